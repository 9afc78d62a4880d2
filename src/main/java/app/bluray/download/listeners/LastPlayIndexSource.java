/*
 * Emits, once and without completing, the last played index of the stored record for the current
 * show key, or -1 when no record is stored.
 */
package app.bluray.download.listeners;

import app.bluray.cache.BlurayDbUtils;
import app.bluray.playability.BlurayLog;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

public class LastPlayIndexSource implements ObservableOnSubscribe<Integer> {

    public final BlurayDownloadPresenter owner;

    public LastPlayIndexSource(BlurayDownloadPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        MovieRecord movieRecord = BlurayDbUtils.getInstance().getRecordByMovieId(owner.getShowKey());
        BlurayLog.logDebug("BlurayDownloadView", "movieRecord=" + movieRecord);
        // LastPlayIndexSubscriber replaces any value of 0 or less with the first record's index.
        emitter.onNext(movieRecord != null ? movieRecord.getLastPlayIndex() : -1);
    }
}
