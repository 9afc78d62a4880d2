/*
 * Runs the synchronous old-cache migration when subscribed and then completes without emitting any
 * item.
 */
package app.update;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class OldCacheTransformSource implements ObservableOnSubscribe<Boolean> {

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws
            Exception {
        BlurayUpdateHelper.transformOldCache();
        emitter.onComplete();
    }

}
