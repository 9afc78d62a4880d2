package app.tv.common.detailv3.video;

import android.view.View;

import com.youku.tv.detailV3.video.DetailV3MediaController;

/**
 * The v3 controller's tip that the video goes on from where it stopped.
 */
public class ResumePlayTipRunnable implements Runnable {
    public final DetailV3MediaController controller;

    public ResumePlayTipRunnable(DetailV3MediaController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (controller.tvResumePlayTip != null) {
            controller.tvResumePlayTip.setText(com.youku.bluray.tv.R.string.detail_resume_play_tip);
            controller.tvResumePlayTip.setVisibility(View.VISIBLE);
        }
    }
}
