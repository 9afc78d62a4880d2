package app.bluray.startup;

import android.app.Activity;

import app.download.cache.listener.OldCacheInitListener;

/**
 * Once OldCacheManager reports init complete, runs the old-cache check whether or not init
 * succeeded.
 */
public final class ActivityInitListener implements OldCacheInitListener {
    public final Activity activity;

    public ActivityInitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitComplete(boolean success) {
        CacheCleaner.cleanOldCache(activity);
    }
}
