/*
 * Click handler for the movie download dialog's primary button (continue or retry); any click
 * calls onContinue on its DeleteCallback.
 */
package app.bluray.dialog;

import android.view.View;

public final class ContinueMovieClickListener implements View.OnClickListener {

    public final DialogHelper.DeleteCallback callback;

    public ContinueMovieClickListener(DialogHelper.DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.onContinue();
    }
}
