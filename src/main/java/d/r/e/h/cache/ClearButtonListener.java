/*
 * Click handler for the clear-cache dialog's confirm button. It runs the dialog's confirm callback
 * when one is set, then dismisses the dialog, so a dialog without a callback just closes.
 */
package d.r.e.h.cache;

import android.view.View;

public class ClearButtonListener implements View.OnClickListener{

    public final ClearCacheDialog dialog;

    public ClearButtonListener(ClearCacheDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onConfirm();
        }
        dialog.dismiss();
    }
}
