/*
 * Forwards a cache download's progress into the full-screen player. Only when the activity is not
 * playing online and the task's vid equals the activity's video id is the progress stored as a
 * percentage and pushed to the video holder and to the controller's secondary progress bar.
 */
package app.playfull.callback;

import app.cache.task.EmptyTaskListener;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.playfull.PlayFullActivity_;

public class CacheProgressListener extends EmptyTaskListener {
    public final PlayFullActivity_ activity;

    public CacheProgressListener(PlayFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onTaskProgress(CacheTaskItem item) {
        if (!PlayFullActivity_.getOnlinePlay(activity) && item.vid.equals(PlayFullActivity_.getVideoId(activity))) {

            // The progress is scaled by 100, so 0.4237 is stored as 42.37f, and the int cast below
            // shows it as 42.
            PlayFullActivity_.setDownloadProgress(activity, (float) (item.progress * 100.0));
            if (PlayFullActivity_.getVideoHolder(activity) != null) {
                PlayFullActivity_.getVideoHolder(activity).setCacheTask(item);
            }
            if (PlayFullActivity_.getMediaController(activity) != null) {
                PlayFullActivity_.getMediaController(activity).setSecondProgress((int) PlayFullActivity_.getDownloadProgress(activity));
            }
        }
    }

}
