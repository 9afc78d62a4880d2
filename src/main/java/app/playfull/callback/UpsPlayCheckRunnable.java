/*
 * Asks the play-info API whether the given video may still be played; a pass is only logged, and
 * only the login-but-no-right error stops the video and opens the confirm dialog on the UI thread.
 */
package app.playfull.callback;

import com.youku.bluray.ups.UpsApi;
import com.youku.tv.playfull.PlayFullActivity_;
import com.youku.tv.uiutils.log.Log;

import app.cache.net.UpsApiLoader;

/**
 * The play check of a downloaded video: whether the viewer may still play it. A refusal stops
 * playback and shows the VIP dialog.
 */
public class UpsPlayCheckRunnable implements Runnable {
    public final PlayFullActivity_ activity;
    public final String videoId;

    public UpsPlayCheckRunnable(PlayFullActivity_ activity, String videoId) {
        this.activity = activity;
        this.videoId = videoId;
    }

    @Override
    public void run() {
        UpsApi api = UpsApiLoader.getInstance();
        // Without a loaded API no check is made and playback goes on.
        if (api == null) {
            return;
        }
        api.upsPlayCheck(videoId, new UpsApi.UpsPlayCheckCallback() {
            @Override
            public void onSuccess() {
                Log.d("PlayFullActivity", "play check passed " + videoId);
            }

            @Override
            public void onError(int errorCode, int errorExtra, String errorMsg) {
                Log.w("PlayFullActivity", "play check refused " + errorCode + " " + errorMsg);
                // Every other error code is only logged and leaves playback running.
                if (errorCode == UpsApi.ERROR_CODE_LOGIN_BUT_NO_RIGHT) {
                    // The callback may arrive off the UI thread, so stopping the player and
                    // showing the dialog are posted to it.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PlayFullActivity_.getVideoHolder(activity).stopPlay();
                            PlayFullActivity_.triggerConfirmDialog(activity);
                        }
                    });
                }
            }
        });
    }
}
