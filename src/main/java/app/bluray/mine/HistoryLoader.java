/*
 * Observable source that reads the play history from the database and sorts it by last play time
 * with PlayTimeComparator. It emits the sorted list once, then completes.
 */
package app.bluray.mine;

import app.bluray.cache.BlurayDbUtils;

import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.mine.module.ItemBlurayMineHistory;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Collections;
import java.util.List;

public class HistoryLoader implements ObservableOnSubscribe<List<MovieRecord>> {
    public final ItemBlurayMineHistory history;

    public HistoryLoader(ItemBlurayMineHistory history) {
        this.history = history;
    }

    @Override
    public void subscribe(ObservableEmitter<List<MovieRecord>> emitter) throws Exception {
        List<MovieRecord> historyMovieRecords = BlurayDbUtils.getInstance().getPlayHistory();
        // Sorts the list returned by getPlayHistory in place, so that list must be modifiable.
        Collections.sort(historyMovieRecords, new PlayTimeComparator(this));
        emitter.onNext(historyMovieRecords);
        emitter.onComplete();
    }
}
