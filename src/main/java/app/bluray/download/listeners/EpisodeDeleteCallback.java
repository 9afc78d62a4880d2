/*
 * Dialog choices for one episode of a show whose download stopped. Continuing sets the task
 * manager's root directory to the episode's video id. Ready downloads the records from the
 * episode's index. Cancel deletes the first record that matches the episode's video id, in
 * single-episode mode.
 */
package app.bluray.download.listeners;

import android.text.TextUtils;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.download.DeleteMode;

import app.bluray.dialog.DialogHelper.DeleteCallback;
import app.episode.dialog.EpisodeItem;

import java.util.List;

public class EpisodeDeleteCallback implements DeleteCallback {

    public final BlurayDownloadPresenter owner;
    public final List<MovieRecord> records;
    public final EpisodeItem episode;

    public EpisodeDeleteCallback(BlurayDownloadPresenter owner, List<MovieRecord> records, EpisodeItem episode) {
        this.owner = owner;
        this.records = records;
        this.episode = episode;
    }

    @Override
    public void onContinue() {
        owner.getTaskManager().setRootDir(episode.extVideoStrId);
    }

    @Override
    public void onReady() {
        owner.downloadRecordsFromIndex(records, episode.index);
    }

    @Override
    public void onCancel() {
        for(MovieRecord record : records) {
            // TextUtils.equals treats two nulls as equal, so an episode without an id matches a
            // record without one.
            if(TextUtils.equals(episode.extVideoStrId, record.getVideoId())) {
                owner.deleteRecord(DeleteMode.MODE_EPISODE_ONE, record);
                break;
            }
        }
    }
}
