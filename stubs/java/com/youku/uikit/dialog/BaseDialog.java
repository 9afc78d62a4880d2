// Stand-in for the maker's UI kit (uikit): base of the kit's dialogs; keys reach handleKeyEvent
// first.
package com.youku.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(Context context) {
        super(context);
    }

    /** The page and link the dialog belongs to, for its reports; the reports here name neither. */
    public void setIntent(com.youku.raptor.framework.RaptorContext raptorContext, android.content.Intent intent) {
    }

    /** The dialog's own key handling; true when it took the key. */
    public boolean handleKeyEvent(KeyEvent event) {
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    /** Releases what the dialog holds once it is no longer used. */
    public void destroy() {
    }
}
