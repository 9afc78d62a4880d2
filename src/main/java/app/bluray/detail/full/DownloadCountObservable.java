/*
 * Emits the cache manager's current task count once and then completes. It pairs with
 * DownloadCountConsumer to refresh the download list, on whatever scheduler the subscriber
 * chooses.
 */
package app.bluray.detail.full;

import com.youku.bluray.downloadui.detail.BlurayDetailFullActivity_;

import app.cache.CacheManager;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DownloadCountObservable implements ObservableOnSubscribe<Integer> {
    public final BlurayDetailFullActivity_ activity;

    public DownloadCountObservable(BlurayDetailFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> e) throws Exception {
        e.onNext(CacheManager.getInstance().getTaskCount());
        e.onComplete();
    }
}
