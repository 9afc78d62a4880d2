/*
 * Runs each time the download service connects: it reports successful initialization to every
 * InitListener held by OldCacheManager, then registers the manager's observer with the service.
 */
package d.r.e.h.cache;

import com.yunos.tv.player.listener.InitListener;

public class DownloadReadyCallback implements DownloadManager.ServiceReadyListener {
    public final OldCacheManager cacheManager;

    public DownloadReadyCallback(OldCacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public void onServiceReady() {
        for (InitListener listener : cacheManager.initListeners) {
            listener.onInitComplete(true);
        }
        cacheManager.downloadManager.registerObserver(cacheManager.observer, "OldCacheManager");
    }
}
