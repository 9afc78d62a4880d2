/*
 * Marks a FentaTix playback check as having shown its first frame. It sets check step 10, where
 * the error and timeout paths set 5, cancels both timers while ignoring any exception, and calls
 * onCheckEnd. Unlike the error path, it posts no report.
 */
package app.selfcheck.listeners;

import com.youku.bluray.selfcheck.FentaTixCheckerActivity_;
import com.yunos.tv.player.media.IBaseVideo;

public class FentaTixCheckerFirstFrameListener implements IBaseVideo.OnFirstFrameListener {
    public final FentaTixCheckerActivity_ activity;

    public FentaTixCheckerFirstFrameListener(FentaTixCheckerActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstFrame() {
        FentaTixCheckerActivity_.setCheckStep(activity, 10);
        try {
            FentaTixCheckerActivity_.getErrorTimer(activity).cancel();
            FentaTixCheckerActivity_.getTimeoutTimer(activity).cancel();
        } catch (Exception e) {
        }

        FentaTixCheckerActivity_.onCheckEnd(activity);
    }
}
