/*
 * Handles registration when the cache service was not ready at helper init. On onReady it attaches
 * the helper's task listener and then unregisters itself, so that registration happens once.
 */
package app.download.trial;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.cache.CacheService;

public class TrialInitCallback implements CacheService.Callback {

    public final TrialDeleteHelper helper;

    public TrialInitCallback(TrialDeleteHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onReady() {
        LogProviderAsmProxy.d("TrialDeleteHelper", "is init");
        CacheService cacheTaskManager = TrialDeleteHelper.getManager(helper);
        cacheTaskManager.registerObserver(TrialDeleteHelper.getObserver(helper));
        cacheTaskManager.unregisterInitCallback(this);
    }
}
