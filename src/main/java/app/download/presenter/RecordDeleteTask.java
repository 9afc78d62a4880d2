package app.download.presenter;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

import app.download.trial.RecordDeleter;

/**
 * Gives the records to be played their local play url and DRM key, and completes without emitting
 * any item, so subscribers only see completion or an error.
 */
public class RecordDeleteTask implements ObservableOnSubscribe<MovieRecord> {
    public final DownloadPresenter presenter;
    public final List records;

    public RecordDeleteTask(DownloadPresenter presenter, List records) {
        this.presenter = presenter;
        this.records = records;
    }

    @Override
    public void subscribe(ObservableEmitter<MovieRecord> emitter) throws Exception {
        RecordDeleter.buildPlayUrls(records);
        emitter.onComplete();
    }
}
