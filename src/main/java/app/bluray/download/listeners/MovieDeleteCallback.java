package app.bluray.download.listeners;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.download.DeleteMode;

import app.bluray.dialog.DialogHelper.DeleteCallback;

/**
 * Delete choices for a single movie. It has no group, so onDeleteGroup does nothing.
 */
public class MovieDeleteCallback implements DeleteCallback {

    public final BlurayDownloadPresenter owner;
    public final MovieRecord record;

    public MovieDeleteCallback(BlurayDownloadPresenter owner, MovieRecord record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public void onRemoveHistory() {
        // Removing history drops the task keyed by the record's video id.
        owner.getTaskManagerAlt2().remove(record.getVideoId());
    }

    @Override
    public void onDeleteSingle() {
        owner.deleteRecord(DeleteMode.MODE_MOVIE, record);
    }

    @Override
    public void onDeleteGroup() {
    }
}
