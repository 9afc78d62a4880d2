// Stand-in for the player SDK's preloader: nothing is preloaded here, so an account change has nothing to drop.
package com.yunos.tv.player.proxy;

public class MediaPreloadProxy {
    private static final MediaPreloadProxy INSTANCE = new MediaPreloadProxy();

    public static MediaPreloadProxy getInstance() {
        return INSTANCE;
    }

    public void onAccountStateChanged() {
    }

    /** Drops what was preloaded for the page's request. */
    public void clear(String requestId) {
    }

    public void clearFastMediaPreload(String requestId) {
    }

    /** Drops the preloaded play-info answers (an account change makes them stale). */
    public void clearUpsData() {
    }
}
