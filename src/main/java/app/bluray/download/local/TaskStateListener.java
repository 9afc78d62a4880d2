/*
 * Task listener for LocalMovieDialog that reloads the dialog's episode list when a task for its
 * show reaches state 4 or 1. All other callbacks are ignored.
 */
package app.bluray.download.local;

import com.youku.flash.downloader.jni.model.CacheTaskItem;

import app.cache.task.TaskListener;
import app.episode.dialog.DownloadManager;

public class TaskStateListener implements TaskListener {
    public final LocalMovieDialog dialog;

    public TaskStateListener(LocalMovieDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTaskStateChange(CacheTaskItem item) {
        String showId = item.showId;
        // Tasks with a null show id, or for another show, are ignored.
        if (showId != null && showId.equals(dialog.showRecord.getShowId())) {
            int state = item.state;
            // Reloads this show's downloaded episodes on state 4 or 1 only. Does nothing once the
            // dialog has dropped its manager.
            if (state == 4 || state == 1) {
                DownloadManager presenter = dialog.presenter;
                if (presenter != null) {
                    presenter.loadDownloadedList(dialog.showRecord.getShowId());
                }
            }
        }
    }

    /**
     * The error, m3u8 and progress callbacks are deliberately empty, so progress does not reload
     * the list.
     */
    @Override
    public void onTaskError(String error) {
    }

    @Override
    public void onM3u8Response(CacheTaskItem item, String m3u8Url, String ext) {
    }

    @Override
    public void onTaskProgress(CacheTaskItem item) {
    }
}
