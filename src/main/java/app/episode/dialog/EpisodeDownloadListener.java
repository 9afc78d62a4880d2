/*
 * Mirrors cache task callbacks into the episode page. Events for other shows are dropped;
 * otherwise the page's cache item is updated and the matching record gets the new task. A state
 * change can also schedule a delayed dialog dismissal, and state 4 removes the record and resets
 * its episode. Errors are shown as a toast, and m3u8 responses are ignored.
 */
package app.episode.dialog;

import app.bluray.playability.ToastUtil;
import app.cache.task.TaskListener;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;

public class EpisodeDownloadListener implements TaskListener {
    public final EpisodeView page;

    public EpisodeDownloadListener(EpisodeView page) {
        this.page = page;
    }

    @Override
    public void onTaskProgress(CacheTaskItem item) {
        if (item.showId == null || !item.showId.equals(EpisodeView.getShowId(page))) {
            return;
        }
        String videoId = item.vid;
        page.updateCacheItem(item);
        // Scans the records from the end and stops at the first one with the same video id; if
        // nothing matches, the list is left as it is.
        for (int i = EpisodeView.getRecords(page).size() - 1; i >= 0; i--) {
            if (videoId.equals(EpisodeView.getRecords(page).get(i).getVideoId())) {
                EpisodeView.getRecords(page).get(i).setCacheTaskItem(item);
                break;
            }
        }
    }


    @Override
    public void onTaskStateChange(CacheTaskItem item) {
        if (item.showId == null || !item.showId.equals(EpisodeView.getShowId(page))) {
            return;
        }
        String videoId = item.vid;
        page.updateCacheItem(item);
        for (int i = EpisodeView.getRecords(page).size() - 1; i >= 0; i--) {
            if (videoId.equals(EpisodeView.getRecords(page).get(i).getVideoId())) {
                int sequence = EpisodeView.getRecords(page).get(i).getIndex();
                // This runs before setCacheTaskItem below, so it compares against the record's old
                // status; a change, or state -1, dismisses the dialog 400 ms later.
                if (item.state != EpisodeView.getRecords(page).get(i).getStatus() ||
                        item.state == -1) {
                    EpisodeView.getMainHandler(page).postDelayed(new DelayedDismissTask(this), 400);
                }

                if (item.state == 4) {
                    EpisodeView.getRecords(page).remove(i);
                    // When one record or none remains, the presenter reloads the program instead
                    // of relying on the trimmed list.
                    if (EpisodeView.getRecords(page).size() <= 1) {
                        EpisodeView.getPresenter(page).loadProgram();
                    }
                    // sequence was read before the remove above and is used as 1-based: sequence 3
                    // needs at least 3 episodes and resets get(2).
                    if (EpisodeView.getAllEpisodes(page) != null && EpisodeView.getAllEpisodes(page).size() >= sequence) {
                        EpisodeView.getAllEpisodes(page).get(sequence - 1).reset();
                    }
                } else {
                    EpisodeView.getRecords(page).get(i).setCacheTaskItem(item);
                }
                break;
            }
        }
    }

    @Override
    public void onTaskError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onM3u8Response(CacheTaskItem item, String error, String localPath) {

    }
}
