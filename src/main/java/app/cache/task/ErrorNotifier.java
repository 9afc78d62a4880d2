/*
 * Runnable posted by CacheEventDispatcher to the main looper. It hands one error string to each
 * task listener present when it runs, including listeners added after the post.
 */
package app.cache.task;

import java.util.Iterator;

/**
 * 任务错误通知
 */
public class ErrorNotifier implements Runnable {

    private final CacheEventDispatcher dispatcher;
    private final String errorMessage;

    public ErrorNotifier(CacheEventDispatcher dispatcher, String errorMessage) {
        this.dispatcher = dispatcher;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {

        // 发送任务错误通知
        for (Iterator iterator = dispatcher.getTaskListeners().iterator(); iterator.hasNext();) {
            ((TaskListener) iterator.next()).onTaskError(errorMessage);
        }
    }

}
