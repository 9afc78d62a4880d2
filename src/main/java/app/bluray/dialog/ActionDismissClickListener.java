/*
 * Wraps one of ActionDialog's handlers so a click reaches the caller's handler if there is one,
 * and the dialog closes even when no handler was given.
 */
package app.bluray.dialog;

import android.view.View;

// Forwards the click and then closes the dialog
class ActionDismissClickListener implements View.OnClickListener {

    private final ActionDialog dialog;
    private final View.OnClickListener listener;

    ActionDismissClickListener(ActionDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onClick(v);
        dialog.dismiss();
    }
}
