/*
 * A Runnable on the local activity that refreshes disk and task data when the activity's disk
 * layout and presenter exist, then asks the activity to post a retry.
 */
package app.bluray.download.local;

import com.youku.bluray.downloadui.download.BlurayLocalActivity_;
import app.bluray.playability.BlurayLog;

public class DiskSizeUpdater implements Runnable {
    public final BlurayLocalActivity_ activity;

    public DiskSizeUpdater(BlurayLocalActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BlurayLog.logDebug("BlurayLocalActivity", "updateDiskSize " + activity.remainingRetries);
        // The refresh is skipped while either lookup is null, but the retry below still runs.
        if (BlurayLocalActivity_.getDiskLayout(activity) != null && BlurayLocalActivity_.getPresenterForScroll(activity) != null) {
            BlurayLocalActivity_.getPresenterForFilter(activity).refreshTasks();
        }
        // Called on every run, whether or not the refresh happened.
        BlurayLocalActivity_.postRetryOf(activity, 10);
    }
}
