/*
 * Wraps a call to CacheManager.pauseAndRestartTask for one captured status and path as an RxJava
 * source. Subscribing runs that call on the subscribing thread, then emits true once, without
 * onComplete.
 */
package app.cache;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class MountEventSubscriber implements ObservableOnSubscribe<Boolean> {
    public final CacheManager manager;
    public final int mountStatus;
    public final String mountPath;

    public MountEventSubscriber(CacheManager manager, int mountStatus, String mountPath) {
        this.manager = manager;
        this.mountStatus = mountStatus;
        this.mountPath = mountPath;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        CacheManager.triggerPauseAndRestart(this.manager, mountStatus, mountPath);
        emitter.onNext(true);
    }
}
