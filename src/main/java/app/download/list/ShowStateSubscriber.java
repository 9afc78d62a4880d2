/*
 * Source for removeAllRecords, which CacheTaskListener calls after removing the last row. It
 * deletes the show's database record and emits the result once, and DeleteResultConsumer passes
 * that result to the view.
 */
package app.download.list;

import app.bluray.cache.BlurayDbUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ShowStateSubscriber implements ObservableOnSubscribe<Boolean> {
    public final MyBlurayMultiPresenter presenter;

    public ShowStateSubscriber(MyBlurayMultiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
        BlurayDbUtils blurayDbPa = BlurayDbUtils.getInstance();
        // Deletes the database record stored under the presenter's currentShowId. Its result is emitted
        // unchanged.
        boolean removeResult = blurayDbPa.deleteRecord(
            MyBlurayMultiPresenter.getShowId(presenter)
        );
        e.onNext(removeResult);
    }
}
