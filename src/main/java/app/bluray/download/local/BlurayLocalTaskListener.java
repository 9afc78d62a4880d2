/*
 * Receives download task callbacks for the local Bluray activity and acts only on state changes.
 * Each state change is logged together with the activity's records. States 1 and 4 dismiss the
 * loading dialog and, when getPresenter returns non-null, reload the local movies. State 4 also
 * schedules a retry and sets the resume-download flag. Progress, m3u8 and error callbacks do
 * nothing.
 */
package app.bluray.download.local;

import com.youku.bluray.downloadui.download.BlurayLocalActivity_;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.log.Log;
import app.cache.task.TaskListener;

public class BlurayLocalTaskListener implements TaskListener {

    private final BlurayLocalActivity_ activity;

    public BlurayLocalTaskListener(BlurayLocalActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskStateChange(CacheTaskItem task) {
        Log.d("BlurayLocalActivity", "onTaskStateChange VID:" + task.vid + ", state:" + task.state + " errorCode:" + task.errorCode);
        Log.d("BlurayLocalActivity", "onTaskStateChange mMovieList=" + BlurayLocalActivity_.getAllRecords(activity));
        if (task.state == 4 || task.state == 1) {
            activity.dismissLoadingDialog();
            if (BlurayLocalActivity_.getPresenter(activity) != null) {
                BlurayLocalActivity_.getPresenterForRecords(activity).loadLocalMovies();
            }
        }
        // Runs after the reload above, so state 4 both refreshes the list and schedules the retry
        // with argument 0x06.
        if (task.state == 4) {
            BlurayLocalActivity_.scheduleRetryOf(activity, 0x06);
            BlurayLocalActivity_.setShouldResumeDownload(activity, true);
        }
    }

    @Override
    public void onTaskProgress(CacheTaskItem task) {

    }

    @Override
    public void onM3u8Response(CacheTaskItem task, String extra, String retryCount) {

    }

    @Override
    public void onTaskError(String taskId) {

    }
}
