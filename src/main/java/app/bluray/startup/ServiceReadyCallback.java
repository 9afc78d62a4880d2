/*
 * One-shot callback: once the cache service reports ready, it schedules the old-cache migration in
 * the background and unregisters itself, so later ready events do not repeat it.
 */
package app.bluray.startup;

import app.cache.CacheManager;
import app.cache.CacheService;

public class ServiceReadyCallback implements CacheService.Callback {
    public final UpdateCheckSource source;

    public ServiceReadyCallback(UpdateCheckSource source) {
        this.source = source;
    }

    @Override
    public void onReady() {
        UpdateHelper.transformOldCacheAsync();
        CacheManager.getInstance().unregisterInitCallback(this);
    }
}
