/*
 * Delivers one progress event to each task listener on the main thread. It then asks storage to
 * refresh free and used space at most once every ten seconds, using the dispatcher's
 * lastProgressTime as the shared clock.
 */
package app.cache.task;

import app.cache.activity.disk.DiskManagerApi;

import com.youku.flash.downloader.jni.model.CacheTaskItem;

import java.util.Iterator;

/**
 * 进度更新通知
 * 定时检查一次磁盘
 */
public class ProgressNotifier implements Runnable {

    private final CacheEventDispatcher dispatcher;
    private final CacheTaskItem taskItem;

    public ProgressNotifier(CacheEventDispatcher dispatcher, CacheTaskItem item) {
        this.dispatcher = dispatcher;
        taskItem = item;
    }

    @Override
    public void run() {

        // 发送进度更新广播
        for (Iterator iterator = dispatcher.getTaskListeners().iterator(); iterator.hasNext();) {
            ((TaskListener) iterator.next()).onTaskProgress(taskItem);

        }

        // 更新可用磁盘空间，下载空间占用
        if (System.currentTimeMillis() - dispatcher.getLastProgressTime() > 10 * 1000L) {//定时10秒
            // Example: progress at 0 s, 4 s and 11 s refreshes at 0 s, because lastProgressTime
            // starts at 0, and again at 11 s. A gap of exactly 10 s does not refresh.
            dispatcher.setLastProgressTime(System.currentTimeMillis());
            DiskManagerApi storage = dispatcher.getStorage();
            storage.notifyStorageRefresh();
        }
    }

}
