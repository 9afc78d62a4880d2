/*
 * Handles the three choices of the download error dialog that onEpisodeClick opens for unhandled
 * statuses. Continue hands the video id to removeDownload, ready plays the records from the
 * episode's index, and cancel deletes that episode's record.
 */
package app.episode.dialog;

import android.text.TextUtils;

import app.bluray.dialog.DialogHelper;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.download.DeleteMode;

import java.util.List;

public class EpisodeActionCallback implements DialogHelper.DeleteCallback {
    public final DownloadManager presenter;
    public final List records;
    public final EpisodeItem episode;

    public EpisodeActionCallback(DownloadManager downloadManager, List records, EpisodeItem episode) {
        this.presenter = downloadManager;
        this.records = records;
        this.episode = episode;
    }

    @Override
    public void onContinue() {
        presenter.removeDownload(episode.extVideoStrId);
    }

    @Override
    public void onReady() {
        presenter.dispatchEpisodes(records, episode.index);
    }

    @Override
    public void onCancel() {
        MovieRecord movieRecord;
        // Deletes only the first record whose video id matches and does nothing when none matches;
        // each element is cast to MovieRecord.
        for (Object record : records) {
            movieRecord = (MovieRecord) record;
            if (TextUtils.equals(episode.extVideoStrId, movieRecord.getVideoId())) {
                presenter.deleteRecordAsync(DeleteMode.MODE_EPISODE_ONE, movieRecord);
                break;
            }
        }
    }
}
