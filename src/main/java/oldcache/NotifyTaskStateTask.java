/*
 * A Runnable that reports a deleted old movie to every registered TaskListener.
 * OldCacheManager.deleteMovie posts it through a Handler on the main looper, so the listeners are
 * called on the main thread.
 */
package oldcache;

import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.offline_downloader.model.MovieItem;

import app.offline.core.convert.task.CacheTaskItemFactory;
import app.cache.task.TaskListener;

public class NotifyTaskStateTask implements Runnable {
    public final OldCacheManager manager;
    public final MovieItem movieItem;

    public NotifyTaskStateTask(OldCacheManager manager,MovieItem movieItem) {
        this.manager=manager;
        this.movieItem=movieItem;
    }

    @Override
    public void run() {
        for (TaskListener listener : OldCacheManager.getListeners(manager)) {
            // A fresh item is built for each listener, so a change one listener makes to its item
            // is not seen by the next. The state is always set to 4 before delivery.
            CacheTaskItem item = CacheTaskItemFactory.createTaskItem(movieItem,"");
            item.state = 4;
            Log.d("OldCacheManager",item.toString());
            listener.onTaskStateChange(item);
        }
    }
}
