/*
 * Moves the self-check progress bar on the UI thread after each timer tick, taking the bar value
 * as the tick count times the progress value, cast to int.
 */
package d.q.e.f.selfcheck;

import com.youku.bluray.downloadui.selfcheck.SelfCheckActivity_;
import com.youku.tv.uiutils.log.Log;

public class ProgressUpdateTask implements Runnable {
    public final ProgressTimerTask owner;

    public ProgressUpdateTask(ProgressTimerTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        int currentProgress = (int) (SelfCheckActivity_.getProgressTicks(this.owner.activity) * SelfCheckActivity_.getProgressValue(this.owner.activity));
        Log.i("SelfCheckActivity", "last progress " + SelfCheckActivity_.getCheckedCount(this.owner.activity) + " , " + SelfCheckActivity_.getStageCounter(this.owner.activity) + "," + currentProgress);
        // The bar moves only when the value exceeds the last computed one and stays within the
        // stage counter times 100, e.g. 10 ticks at 5.0 give 50, shown if the last value was 40
        // and the counter is at least 1.
        if (currentProgress > SelfCheckActivity_.getCheckedCount(this.owner.activity) && currentProgress <= SelfCheckActivity_.getStageCounter(this.owner.activity) * 100) {
            SelfCheckActivity_.getProgressBar(this.owner.activity).setProgress(currentProgress);
        }
        // The computed value is stored even when the bar was not moved.
        SelfCheckActivity_.setCheckedCount(this.owner.activity, currentProgress);
    }
}
