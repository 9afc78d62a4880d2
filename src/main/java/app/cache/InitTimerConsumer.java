/*
 * Handles each count tick by logging it. Once CacheManager reports it is initialised, it disposes
 * the manager's init subscription and calls onReady on every registered callback.
 */
package app.cache;

import com.youku.tv.uiutils.log.Log;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class InitTimerConsumer implements Consumer<Long> {

    public final CacheManager manager;

    public InitTimerConsumer(CacheManager cacheManager) {
        this.manager = cacheManager;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        Log.d("YKNCache.YKCacheManager", "init  count = " + aLong);
        if(CacheManager.getInited(manager)){
            CacheManager.getInitDisposable(manager).dispose();
            // Iterates over a copy so callbacks may register or unregister during onReady without
            // disturbing this loop.
            for (CacheService.Callback callback : new ArrayList<>(CacheManager.getListeners(manager))) {
                callback.onReady();
            }
        }
    }
}
