/*
 * Receives the task count emitted by DownloadCountSource on the main thread and hands it to every
 * registered DownloadCountListener. It iterates a snapshot of the dispatcher's live set.
 */
package app.cache.task;

import com.youku.tv.uiutils.log.Log;

import io.reactivex.functions.Consumer;

import java.util.Set;

public class DownloadCountConsumer implements Consumer<Integer> {

    private final CacheEventDispatcher dispatcher;

    public DownloadCountConsumer(CacheEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void accept(Integer count) throws Exception {

        Log.d("YKNCache.YKCacheListener", "getDownloadingCacheTasks count=" + count);

        Set<DownloadCountListener> set = dispatcher.getCountListeners();
        for (DownloadCountListener listener : set) {
            listener.onDownloadCount(count);
        }
    }
}
