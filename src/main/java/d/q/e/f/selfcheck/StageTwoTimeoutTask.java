/*
 * Runs on the UI thread after StageTwoTimeoutTimer posts it, and asks the activity to refresh its
 * progress thumb.
 */
package d.q.e.f.selfcheck;

import com.youku.bluray.downloadui.selfcheck.SelfCheckActivity_;

public class StageTwoTimeoutTask implements Runnable {
    public final StageTwoTimeoutTimer owner;

    public StageTwoTimeoutTask(StageTwoTimeoutTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SelfCheckActivity_.refreshProgressThumb(this.owner.activity);
    }
}
