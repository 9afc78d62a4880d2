/*
 * Click handler for the movie download dialog's cancel button; it ignores the clicked view and
 * calls the callback's onCancel.
 */
package app.bluray.dialog;

import android.view.View;

public final class CancelMovieClickListener implements View.OnClickListener {

    public final DialogHelper.DeleteCallback callback;

    public CancelMovieClickListener(DialogHelper.DeleteCallback callback) {
        this.callback = callback;
    }


    @Override
    public void onClick(View view) {
        callback.onCancel();
    }
}
