/*
 * Init callback that CacheCleaner.cleanOldCacheWhenReady registers while the download service is
 * unbound; on completion it runs the old-cache check for the saved activity, whether or not init
 * succeeded.
 */
package app.bluray.startup;

import android.app.Activity;

import com.yunos.tv.player.listener.InitListener;

public final class ActivityInitListener implements InitListener {
    public final Activity activity;

    public ActivityInitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitComplete(boolean success) {
        CacheCleaner.cleanOldCache(activity);
    }
}
