/*
 * Fills cached records with duration, last play position and extra data taken from the database.
 * The changes are made in place on the given list, and the loader completes without emitting
 * anything. A mode below 1 uses the single-movie lookup; any other mode uses the multi lookup.
 */
package app.download.presenter;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import app.bluray.cache.BlurayDbUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class RecordInfoLoader implements ObservableOnSubscribe<List<MovieRecord>> {
    public final DownloadPresenter presenter;
    public final List records;
    /**
     * Chooses the lookup: 0 or below goes to getRecordByMovieId, and 1 or above goes to
     * getMultiByMovieId.
     */
    public final int mode;

    public RecordInfoLoader(DownloadPresenter presenter, List records, int mode) {
        this.presenter = presenter;
        this.records = records;
        this.mode = mode;
    }

    @Override
    public void subscribe(ObservableEmitter<List<MovieRecord>> emitter) throws Exception {
        // The raw list is cast to MovieRecord, so it must only hold MovieRecords.
        for (MovieRecord cacheRecord : (List<MovieRecord>) records) {
            MovieRecord dbRecord;
            if (mode < 1) {
                dbRecord = BlurayDbUtils.getInstance().getRecordByMovieId(cacheRecord.getMoveId());
            } else {
                dbRecord = BlurayDbUtils.getInstance().getMultiByMovieId(cacheRecord.getMoveId());
            }
            // A record with no database match keeps its current values.
            if (dbRecord != null) {
                cacheRecord.setDuration(dbRecord.getDuration());
                cacheRecord.setLastplayPosition(dbRecord.getLastplayPosition());
                cacheRecord.setExtra(dbRecord.getExtra());
            }
        }
        // Results are only visible through the records list passed in; no list is emitted.
        emitter.onComplete();
    }
}
