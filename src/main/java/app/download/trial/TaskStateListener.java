/*
 * Watches cache task state changes. When a non-trial task reaches state 1, it asks its
 * TrialDeleteHelper to remove the matching trial record, and it ignores every other change.
 */
package app.download.trial;

import com.youku.flash.downloader.jni.model.CacheTaskItem;

import app.cache.disk.settings.CacheTaskUtils;
import app.cache.task.EmptyTaskListener;

public class TaskStateListener extends EmptyTaskListener {

    public final TrialDeleteHelper helper;

    public TaskStateListener(TrialDeleteHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onTaskStateChange(CacheTaskItem taskItem) {
        if (taskItem.state == 1 && !CacheTaskUtils.isTrial(taskItem)) {
            TrialDeleteHelper.handleTaskState(helper, taskItem);
        }
    }
}
