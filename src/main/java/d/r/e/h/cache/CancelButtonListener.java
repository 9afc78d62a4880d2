/*
 * Click handler for the clear-cache dialog's cancel button; it dismisses the dialog and never
 * invokes the confirm callback.
 */
package d.r.e.h.cache;

import android.view.View;

public class CancelButtonListener implements View.OnClickListener{
    public final ClearCacheDialog dialog;

    public CancelButtonListener(ClearCacheDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
