/*
 * Click handler for the episode error dialog's primary button (continue or retry); any click calls
 * onContinue on its DeleteCallback.
 */
package app.bluray.dialog;

import android.view.View;

public final class ContinueClickListener implements View.OnClickListener {

    public final DialogHelper.DeleteCallback callback;

    public ContinueClickListener(DialogHelper.DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.onContinue();
    }
}
