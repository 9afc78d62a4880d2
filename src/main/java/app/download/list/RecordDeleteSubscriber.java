/*
 * Source for deleteRecord: it emits one value, the Boolean returned by the presenter's
 * deleteMovieRecord for the record given to the constructor, which RecordDeleteConsumer receives.
 */
package app.download.list;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RecordDeleteSubscriber implements ObservableOnSubscribe<Boolean> {
    public final MyBlurayMultiPresenter presenter;
    public final MovieRecord            record;

    public RecordDeleteSubscriber(MyBlurayMultiPresenter presenter, MovieRecord record) {
        this.presenter = presenter;
        this.record = record;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> e) {
        e.onNext(presenter.deleteMovieRecord(record));
    }
}
