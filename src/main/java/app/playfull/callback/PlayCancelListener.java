/*
 * Finishes the player page when the dialog is cancelled, as by the back key or a touch outside,
 * but not when it is merely dismissed.
 */
package app.playfull.callback;

import android.content.DialogInterface;

import com.youku.tv.playfull.PlayFullActivity_;

/**
 * Backing out of the VIP dialog leaves the player.
 */
public class PlayCancelListener implements DialogInterface.OnCancelListener {
    public final PlayFullActivity_ activity;

    public PlayCancelListener(PlayFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
