package app.update;

import app.cache.CacheManager;
import app.cache.CacheService;

/**
 * Deferred trigger for the old-cache transform, registered by UpdateCheckSource when the cache
 * service is not ready yet.
 */
public class UpdateCheckCallback implements CacheService.Callback {
    public final UpdateCheckSource mUpdateCheckSource;

    public UpdateCheckCallback(UpdateCheckSource updateCheckSource) {
        mUpdateCheckSource = updateCheckSource;
    }

    // Runs once the cache service is ready; the callback removes itself afterwards
    @Override
    public void onReady() {
        BlurayUpdateHelper.onCacheTransformRequested();
        CacheManager.getInstance().unregisterInitCallback(this);
    }

}
