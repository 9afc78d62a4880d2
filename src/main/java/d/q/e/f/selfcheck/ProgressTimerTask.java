/*
 * Timer tick for the self-check progress. It counts a tick on the timer thread, then posts a
 * ProgressUpdateTask so that the bar is redrawn on the UI thread.
 */
package d.q.e.f.selfcheck;

import com.youku.bluray.downloadui.selfcheck.SelfCheckActivity_;

import java.util.TimerTask;

public class ProgressTimerTask extends TimerTask {
    public final SelfCheckActivity_ activity;

    public ProgressTimerTask(SelfCheckActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SelfCheckActivity_.incrementProgressTicks(this.activity);
        this.activity.runOnUiThread(new ProgressUpdateTask(this));
    }
}
