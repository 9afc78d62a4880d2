/*
 * Callback through which the dispatcher reports the current task count on the main thread.
 */
package app.cache.task;

public interface DownloadCountListener {
    public void onDownloadCount(int count);
}
