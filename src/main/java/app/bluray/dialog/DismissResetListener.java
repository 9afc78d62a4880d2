/*
 * On dismiss, clears DialogHelper's clean-dialog flag so a later clean-up prompt can be shown
 * again.
 */
package app.bluray.dialog;

import android.content.DialogInterface;

public final class DismissResetListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        DialogHelper.setCleanDialogShowing(false);
    }
}
