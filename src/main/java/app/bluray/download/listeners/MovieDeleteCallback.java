package app.bluray.download.listeners;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.download.DeleteMode;

import app.bluray.dialog.DialogHelper.DeleteCallback;

/**
 * Choices for a single movie whose download stopped. It is never ready to play here, so onReady does nothing.
 */
public class MovieDeleteCallback implements DeleteCallback {

    public final BlurayDownloadPresenter owner;
    public final MovieRecord record;

    public MovieDeleteCallback(BlurayDownloadPresenter owner, MovieRecord record) {
        this.owner = owner;
        this.record = record;
    }

    @Override
    public void onContinue() {
        // Continuing starts the task keyed by the record's video id again.
        owner.getTaskManager().setRootDir(record.getVideoId());
    }

    @Override
    public void onCancel() {
        owner.deleteRecord(DeleteMode.MODE_MOVIE, record);
    }

    @Override
    public void onReady() {
    }
}
