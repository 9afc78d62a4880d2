/*
 * Lifecycle callbacks that react only to the full-screen play activity. When it starts, they close
 * other apps and send a history add with start and 1. When it stops, they reopen other apps and
 * send a history add with stop and 1. Every other activity and every other callback is ignored.
 */
package app.bluray.startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.youku.bluray.ykdownload.HomeMediaDataImpl;
import com.youku.tv.playfull.PlayFullActivity_;

import app.bluray.playability.HaierPlayUtils;

/**
 * Activity lifecycle callbacks
 */
public class PlayFullLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public final HomeMediaDataImpl mediaData;

    public PlayFullLifecycleCallbacks(HomeMediaDataImpl data) {
        mediaData = data;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Start and stop pair up, so each closing of other apps is followed by a reopen when this
        // activity stops.
        if (activity instanceof PlayFullActivity_) {
            HaierPlayUtils.closeOtherApps(activity);
            HaierPlayUtils.sendHistoryAdd(activity, "start", 1);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity instanceof PlayFullActivity_) {
            HaierPlayUtils.openOtherApps(activity);
            HaierPlayUtils.sendHistoryAdd(activity, "stop", 1);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
