/*
 * Delivers one engine m3u8 response to each task listener on the main thread. It carries the task
 * item, the URL and a string captured when the callback arrived.
 */
package app.cache.task;

import com.youku.flash.downloader.jni.model.CacheTaskItem;

public class M3u8Notifier implements Runnable {

    private final CacheEventDispatcher dispatcher;
    private final CacheTaskItem taskItem;
    private final String m3u8Url;
    /**
     * Holds the drmKeyStr value from CacheEventDispatcher and is passed as the listener's third
     * argument.
     */
    private final String m3u8Text;


    public M3u8Notifier(CacheEventDispatcher dispatcher,
                        CacheTaskItem item, String url, String m3u8Text) {
        this.dispatcher = dispatcher;
        taskItem = item;
        this.m3u8Url = url;
        this.m3u8Text = m3u8Text;
    }

    @Override
    public void run() {

        // 发送 m3u8 响应通知
        for (TaskListener listener : dispatcher.getTaskListeners()) {
            listener.onM3u8Response(taskItem, m3u8Url, m3u8Text);
        }
    }

}
