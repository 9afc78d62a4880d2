/*
 * Click handler for the episode error dialog's cancel button; any click calls onCancel on the
 * DeleteCallback it was built with.
 */
package app.bluray.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final DialogHelper.DeleteCallback callback;

    public CancelClickListener(DialogHelper.DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.onCancel();
    }
}
