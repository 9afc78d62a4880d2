/*
 * Delivers one task state change to each task listener on the main thread. CacheEventDispatcher
 * posts it only when storage.isUsbPath accepts the task's save path.
 */
package app.cache.task;

import com.youku.flash.downloader.jni.model.CacheTaskItem;

import java.util.Iterator;

/**
 * 任务状态变化通知
 */
public class StateChangeNotifier implements Runnable {


    private final CacheEventDispatcher dispatcher;
    private final CacheTaskItem taskItem;

    public StateChangeNotifier(CacheEventDispatcher dispatcher, CacheTaskItem item) {
        this.dispatcher = dispatcher;
        taskItem = item;
    }

    @Override
    public void run() {
        for (Iterator iterator = dispatcher.getTaskListeners().iterator(); iterator.hasNext();) {
            ((TaskListener) iterator.next()).onTaskStateChange(taskItem);

        }
    }
}
