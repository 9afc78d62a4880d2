/*
 * Emits a single value, the task count read from the CacheManager singleton, and then completes.
 * CacheEventDispatcher subscribes it on the IO scheduler, so the read happens off the main thread.
 */
package app.cache.task;

import app.cache.CacheManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DownloadCountSource implements ObservableOnSubscribe<Integer> {

    private final CacheEventDispatcher dispatcher;

    public DownloadCountSource(CacheEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

        Integer count = CacheManager.getInstance().getTaskCount();
        emitter.onNext(count);
        emitter.onComplete();
    }
}
