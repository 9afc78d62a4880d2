/*
 * Main-thread task posted by OldCacheManager's observer: for each TaskListener it converts the
 * updated movie into a CacheTaskItem, sets its state to 4 and reports it through
 * onTaskStateChange.
 */
package d.r.e.h.cache;

import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.offline_downloader.model.MovieItem;

import app.cache.task.TaskListener;
import app.offline.core.convert.task.CacheTaskItemFactory;

public class TaskStateNotifier implements Runnable {
    public final OldCacheManager cacheManager;
    public final MovieItem item;

    public TaskStateNotifier(OldCacheManager cacheManager, MovieItem item) {
        this.cacheManager = cacheManager;
        this.item = item;
    }

    @Override
    public void run() {
        for (TaskListener listener : cacheManager.taskListeners) {
            // A new item is built for each listener, so one listener changing its copy does not
            // affect the others.
            CacheTaskItem cacheTaskItem = CacheTaskItemFactory.createTaskItem(item, "");
            cacheTaskItem.state = 4;
            Log.d("OldCacheManager", cacheTaskItem.toString());
            listener.onTaskStateChange(cacheTaskItem);
        }
    }
}
