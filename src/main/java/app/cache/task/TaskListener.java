/*
 * Task callbacks that CacheEventDispatcher's notifiers invoke on the main thread for m3u8
 * responses, state changes, progress and errors.
 */
package app.cache.task;

import com.youku.flash.downloader.jni.model.CacheTaskItem;

public interface TaskListener {
    void onM3u8Response(CacheTaskItem taskItem, String m3u8, String drmKeyStr);

    void onTaskStateChange(CacheTaskItem taskItem);

    void onTaskProgress(CacheTaskItem taskItem);

    void onTaskError(String error);
}
