/*
 * Observable source that emits one value, whether OldCacheManager reports old movies, computed on
 * the subscribing scheduler, which CacheCleaner sets to the io pool.
 */
package app.bluray.startup;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import d.r.e.h.cache.OldCacheManager;

public final class CacheCheckSubscriber implements ObservableOnSubscribe<Boolean> {
    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        emitter.onNext(OldCacheManager.getInstance().hasOldMovies());
    }
}
