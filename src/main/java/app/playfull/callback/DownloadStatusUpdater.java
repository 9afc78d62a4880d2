package app.playfull.callback;

import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.playfull.PlayFullActivity_;

import app.cache.CacheManager;

/**
 * Once the video is prepared, the download task of a local video is looked up off the UI thread
 * and handed to the holder, whose cache dialog and eject check use it.
 */
public class DownloadStatusUpdater implements Runnable {
    public final PlayFullActivity_ activity;

    public DownloadStatusUpdater(PlayFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (PlayFullActivity_.getOnlinePlay(activity)) {
            return;
        }
        final CacheTaskItem task = CacheManager.getInstance().getTaskByVid(PlayFullActivity_.getVideoId(activity));
        if (task == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PlayFullActivity_.getVideoHolder(activity) != null) {
                    PlayFullActivity_.getVideoHolder(activity).setCacheTask(task);
                }
            }
        });
    }
}
