/*
 * Implements every TaskListener callback as a no-op. An instance can be registered without
 * reacting to events, and a subclass needs to override only the callbacks it uses.
 */
package app.cache.task;

import com.youku.flash.downloader.jni.model.CacheTaskItem;

/**
 * 空的 TaskListener 实现
 */
public class EmptyTaskListener implements TaskListener {

    @Override
    public void onM3u8Response(CacheTaskItem taskItem, String m3u8, String drmKeyStr) {

    }

    @Override
    public void onTaskStateChange(CacheTaskItem taskItem) {

    }

    @Override
    public void onTaskProgress(CacheTaskItem taskItem) {

    }

    @Override
    public void onTaskError(String error) {

    }
}
