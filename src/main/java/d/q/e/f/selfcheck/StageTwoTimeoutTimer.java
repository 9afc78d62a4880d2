/*
 * Timer task that posts a StageTwoTimeoutTask to the UI thread only while the self-check status is
 * SELF_CHECK_STAGE12; in any other status, the firing does nothing.
 */
package d.q.e.f.selfcheck;

import com.youku.bluray.downloadui.selfcheck.SelfCheckActivity_;

import java.util.TimerTask;

public class StageTwoTimeoutTimer extends TimerTask {
    public final SelfCheckActivity_ activity;

    public StageTwoTimeoutTimer(SelfCheckActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (SelfCheckActivity_.getStatus(this.activity) == SelfCheckActivity_.SelfCheckStatus.SELF_CHECK_STAGE12) {
            this.activity.runOnUiThread(new StageTwoTimeoutTask(this));
        }
    }
}
