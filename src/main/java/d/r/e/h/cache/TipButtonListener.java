/*
 * Click handler for TipDialog's button: it runs the dialog's confirm callback when one is set,
 * then dismisses the dialog.
 */
package d.r.e.h.cache;

import android.view.View;

public class TipButtonListener implements View.OnClickListener{

    public final TipDialog dialog;

    public TipButtonListener(TipDialog dialog) {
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
