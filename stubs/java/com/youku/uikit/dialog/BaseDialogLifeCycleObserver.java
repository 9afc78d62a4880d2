// Stand-in for the maker's UI kit: hears of the page's dialogs being shown and dismissed.
package com.youku.uikit.dialog;

import com.youku.raptor.framework.model.interfaces.IDialog;
import com.youku.tv.uiutils.map.ArrayMap;

public abstract class BaseDialogLifeCycleObserver {
    public void onShow(IDialog dialog, String type, String tag, ArrayMap<String, Object> properties) {
    }

    public void onDismiss(IDialog dialog, String type, String tag, ArrayMap<String, Object> properties) {
    }
}
