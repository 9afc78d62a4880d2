/*
 * Starts downloading the records from the last played index. An index of 0 or less, such as -1,
 * falls back to the first record's index; when the list is empty, the index passes through
 * unchanged.
 */
package app.bluray.download.listeners;

import com.youku.bluray.downloadui.base.bean.MovieRecord;

import app.loading.LoadingView;
import app.detail.observer.ToastErrorObserver;

import java.util.List;

public class LastPlayIndexSubscriber extends ToastErrorObserver<Integer> {

    public final BlurayDownloadPresenter owner;
    public final List<MovieRecord> records;

    public LastPlayIndexSubscriber(BlurayDownloadPresenter owner, LoadingView loadingView, List<MovieRecord> records) {
        super(loadingView);
        this.owner = owner;
        this.records = records;
    }

    @Override
    public void onNext(Integer index) {
        if (index <= 0 && !records.isEmpty()) {
            index = records.get(0).getIndex();
        }
        owner.downloadRecordsFrom(records, index);
    }
}
