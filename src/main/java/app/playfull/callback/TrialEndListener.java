package app.playfull.callback;

import com.youku.tv.common.video.VideoMediaController;
import com.youku.tv.playfull.PlayFullActivity_;

/**
 * The end of a trial asks the viewer to become a VIP.
 */
public class TrialEndListener implements VideoMediaController.OnTryEndOpenCashierListener {
    public final PlayFullActivity_ activity;

    public TrialEndListener(PlayFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onTryEndOpenCashier() {
        PlayFullActivity_.triggerConfirmDialog(activity);
    }
}
