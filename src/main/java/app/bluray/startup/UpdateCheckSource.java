/*
 * Emits whether the update dialog should show, and marks the update done right after a true result
 * so that it is reported once. It then runs the old-cache migration at once if the cache service
 * is ready, or registers a ServiceReadyCallback to run it later. Completion comes only after that
 * step returns.
 */
package app.bluray.startup;

import app.cache.CacheManager;
import d.r.e.h.cache.OldCacheManager;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class UpdateCheckSource implements ObservableOnSubscribe<Boolean> {
    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        boolean shouldUpdate = OldCacheManager.getInstance().shouldShowUpdate();
        emitter.onNext(shouldUpdate);
        if (shouldUpdate) {
            OldCacheManager.getInstance().markOldUpdateDone();
        }
        if (CacheManager.getInstance().isReady()) {
            UpdateHelper.transformOldCacheNow();
        } else {
            CacheManager.getInstance().registerInitCallback(new ServiceReadyCallback(this));
        }
        emitter.onComplete();
    }
}
