/*
 * Runs the old-cache migration synchronously on the subscribing thread, then completes without
 * emitting any item.
 */
package app.bluray.startup;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class OldCacheSource implements ObservableOnSubscribe<Boolean> {
    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        UpdateHelper.transformOldCacheNow();
        emitter.onComplete();
    }
}
