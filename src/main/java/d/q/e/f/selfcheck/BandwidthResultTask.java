/*
 * Finishes a self-check on the UI thread once the bandwidth is known. It queues the bandwidth
 * report on the reporter's thread, fills the progress bar and hands the bandwidth to the activity.
 * It then stops the check timer and zeroes the shared counters.
 */
package d.q.e.f.selfcheck;

import com.youku.bluray.downloadui.selfcheck.SelfCheckActivity_;
import com.youku.raptor.foundation.reporter.UTReporter;

public class BandwidthResultTask implements Runnable {
    public final AnalysisResultListener listener;
    public final long bandwidth;

    public BandwidthResultTask(AnalysisResultListener listener, long bandwidth) {
        this.listener = listener;
        this.bandwidth = bandwidth;
    }

    @Override
    public void run() {
        UTReporter.getGlobalInstance().runOnUTThread(new BandwidthReportTask(this));
        // The bar is set from the stage counter before the counters are reset below, e.g. a
        // counter of 71 gives 7100; after the reset it would read 0.
        SelfCheckActivity_.getProgressBar(this.listener.activity).setProgress(SelfCheckActivity_.getStageCounter(this.listener.activity) * 100);
        SelfCheckActivity_.dispatchCheckFinished(this.listener.activity, this.bandwidth);
        if (SelfCheckActivity_.getCheckTimer(this.listener.activity) != null) {
            try {
                SelfCheckActivity_.getCheckTimer(this.listener.activity).cancel();
                SelfCheckActivity_.setCheckTimer(this.listener.activity, null);
            } catch (Exception e) {
            }
        }
        SelfCheckActivity_.setStageCounter(this.listener.activity, 0);
        SelfCheckActivity_.setCheckedCount(this.listener.activity, 0);
        SelfCheckActivity_.setProgressTicks(this.listener.activity, 0);
    }
}
