/*
 * On playback completion, triggers the activity's confirm dialog when the play was a trial and
 * UpsApiLoader does not report a real VIP, then saves playback progress.
 */
package app.playfull.callback;

import app.cache.net.UpsApiLoader;
import app.player.api.VideoHolderFrame;
import com.youku.tv.playfull.PlayFullActivity_;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.UIKitConfig;

public class CompletionListener implements VideoHolderFrame.CompletionListener {

    public final PlayFullActivity_ activity;

    public CompletionListener(PlayFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(Object mediaPlayer) {
        if (UIKitConfig.isDebugMode())
            Log.d("PlayFullActivity", "onCompletion==");
        if (PlayFullActivity_.isTrialPlay(activity)) {
            if (!UpsApiLoader.getInstance().isZRealVip()) {
                PlayFullActivity_.triggerConfirmDialog(activity);
            }
        }
        // This save runs on every completion, whether or not the dialog was triggered.
        PlayFullActivity_.triggerSaveProgress(activity);
    }
}
