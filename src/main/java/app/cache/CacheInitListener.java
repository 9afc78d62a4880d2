/*
 * Receives the player library's init result and, only when it succeeded, calls
 * CacheManager.triggerStartInit to continue cache setup; a failure is just logged.
 */
package app.cache;

import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.player.listener.InitListener;

public class CacheInitListener implements InitListener {

    public final CacheManager manager;

    public CacheInitListener(CacheManager cacheManager) {
        this.manager = cacheManager;
    }

    @Override
    public void onInitComplete(boolean succeed) {
        Log.v("YKNCache.YKCacheManager", "onInitComplete succeed:" + succeed);
        if (succeed) {
            CacheManager.triggerStartInit(manager);
        }
    }
}
