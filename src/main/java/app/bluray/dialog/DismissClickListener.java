/*
 * Wraps an optional caller listener so that each click first runs that listener, if one was given,
 * and then dismisses the owning MessageDialog.
 */
package app.bluray.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    private final MessageDialog dialog;
    private final View.OnClickListener clickListener;

    public DismissClickListener(MessageDialog dialog, View.OnClickListener clickListener) {
        this.dialog = dialog;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        // Dismissal runs even when the wrapped listener is null, so any view bound with this class
        // closes the dialog on click.
        dialog.dismiss();
    }
}
