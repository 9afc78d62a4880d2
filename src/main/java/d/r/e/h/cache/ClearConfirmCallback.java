/*
 * Confirm callback for the clear-cache dialog; it starts deleting every old cached movie through
 * OldCacheManager.deleteOldCache.
 */
package d.r.e.h.cache;

public class ClearConfirmCallback implements ClearCacheDialog.ConfirmCallback {
    public final OldCacheManager cacheManager;

    public ClearConfirmCallback(OldCacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }


    @Override
    public void onConfirm() {
        cacheManager.deleteOldCache();
    }
}
