/*
 * Runs on the io scheduler, emits first whether old data needs updating, then handles the
 * migration. On a trial platform with no pending update it completes right away. Otherwise it
 * marks a pending update and migrates immediately if the cache service is ready, or registers
 * UpdateCheckCallback to migrate asynchronously later.
 */
package app.update;

import app.cache.disk.settings.PlatformUtil;
import app.cache.CacheManager;
import oldcache.OldCacheManager;

import com.youku.tv.uiutils.log.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class UpdateCheckSource implements ObservableOnSubscribe<Boolean> {

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
        boolean hasUpdate = OldCacheManager.getInstance().needsOldDataUpdate();
        // Emitted before any migration work, so the dialog can appear while the migration is still
        // running.
        emitter.onNext(hasUpdate);

        if (!hasUpdate && PlatformUtil.isPidBlurayTrial()) {
            Log.i("BlurayUpdateHelper", "has update");
            emitter.onComplete();
            return;
        }

        if (hasUpdate) {
            OldCacheManager.getInstance().markOldDataUpdated();
        }

        // Transform now if the cache service is ready, otherwise once it becomes ready
        if (CacheManager.getInstance().isReady()) {
            BlurayUpdateHelper.transformOldCache();
        } else {
            UpdateCheckCallback initCallback = new UpdateCheckCallback(this);
            CacheManager.getInstance().registerInitCallback(initCallback);
        }

        emitter.onComplete();
    }

}
