/*
 * Loads the record for a video id and emits it once. For a multi-episode record, it looks up the
 * episode entry keyed by the video id with the last play index appended (for example, id abc with
 * index 3 gives abc3) and copies that index onto the entry. When a lookup finds nothing, an empty
 * MovieRecord is emitted instead, since RxJava rejects null items.
 */
package app.bluray.download.listeners;

import app.bluray.cache.BlurayDbUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

public class MovieRecordSource implements ObservableOnSubscribe<MovieRecord> {

    public final BlurayDownloadPresenter owner;
    public final String videoId;

    public MovieRecordSource(BlurayDownloadPresenter owner, String videoId) {
        this.owner = owner;
        this.videoId = videoId;
    }

    @Override
    public void subscribe(ObservableEmitter<MovieRecord> emitter) throws Exception {
        MovieRecord movieRecord = BlurayDbUtils.getInstance().getRecordByMovieId(videoId);
        if (movieRecord != null && movieRecord.isMulti()) {
            int lastPlayIndex = movieRecord.getLastPlayIndex();
            movieRecord = BlurayDbUtils.getInstance().getMultiByMovieId(videoId + lastPlayIndex);
            if (movieRecord != null) {
                movieRecord.setLastPlayIndex(lastPlayIndex);
            }
        }
        if (movieRecord == null) {
            movieRecord = new MovieRecord();
        }
        emitter.onNext(movieRecord);
    }

}
