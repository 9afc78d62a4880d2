// Stand-in for the maker's UI kit (uikit): a page's dialogs kept by key. This app's pages show their
// dialogs directly and keep none by key, so none is found, shows or is dismissed here.
package com.youku.uikit.dialog;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.interfaces.IDialog;

public class IDialogManager {
    public static IDialog findIDialogInCache(RaptorContext raptorContext, String dialogKey) {
        return null;
    }

    public static boolean isShowing(RaptorContext raptorContext, String dialogKey) {
        return false;
    }

    public static void dismissAllDialogCache(RaptorContext raptorContext) {
    }
}
