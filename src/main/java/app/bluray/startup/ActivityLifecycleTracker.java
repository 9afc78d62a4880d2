/*
 * Application-wide lifecycle callbacks that drive DownloadStrategyHelper from activity visibility.
 * Started activities are kept as weak references in the helper's shared list. The first one marks
 * the app foreground, sets the cache's max download count to 1000, loads the picture settings and
 * runs the HDMI and display checks. When the list empties, the app is marked background, the count
 * is set to 1001 and the picture settings are restored. While isPidBlurayTrial is true, both the
 * foreground and background steps are skipped.
 */
package app.bluray.startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.youku.tv.playfull.PlayFullActivity_;
import com.youku.tv.uiutils.log.Log;

import app.cache.CacheService;
import app.cache.disk.settings.PlatformUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final DownloadStrategyHelper helper;

    public ActivityLifecycleTracker(DownloadStrategyHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

        // Added before the size test, so a size of one means this is the only started activity,
        // i.e. the app just came to the foreground.
        DownloadStrategyHelper.getActivities(helper).add(new WeakReference<>(activity));
        if (DownloadStrategyHelper.getActivities(helper).size() == 1 && !PlatformUtil.isPidBlurayTrial()) {
            Log.i("DownloadStrategyHelper", "on foreground");
            DownloadStrategyHelper.setForeground(helper, true);
            CacheService cache = DownloadStrategyHelper.getCacheHelper(helper);

            cache.setMaxDownloadCount(1000);

            DownloadStrategyHelper.loadModeSettingFor(helper, activity);
            helper.checkHdmiDevice(activity);
            DownloadStrategyHelper.checkDisplayFor(helper, activity);

        }
        // Checked after the foreground block, so a play activity that is also the first one
        // started ends with 1002, not 1000.
        if (activity instanceof PlayFullActivity_) {
            Log.i("DownloadStrategyHelper", "play activity start");
            DownloadStrategyHelper.getCacheHelper(helper).setMaxDownloadCount(1002);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String name = com.calbetra.agileplugin.redirect.Class.getSimpleName(activity.getClass());
        Log.e("DownloadStrategyHelper", "play activity resume " + name + ", needCheck " + DownloadStrategyHelper.isNeedCheckDisplay(helper));
        // needCheckDisplay stays true while config disables the display check, so this re-runs
        // checkDisplay on every resume until a check actually runs once.
        if (DownloadStrategyHelper.isNeedCheckDisplay(helper)) {
            if (activity != null) {
                DownloadStrategyHelper.checkDisplayFor(helper, activity);
                helper.checkHdmiDevice(activity);
            }
        }
        // Retries loading the picture settings on HomeActivity while they are not on, for example
        // after the background restore cleared them.
        if (!DownloadStrategyHelper.isPqOn(helper) && activity != null && com.calbetra.agileplugin.redirect.Class.getSimpleName(activity.getClass()).equals("HomeActivity")) {
            DownloadStrategyHelper.loadModeSettingFor(helper, activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.i("DownloadStrategyHelper", "play activity Paused " + com.calbetra.agileplugin.redirect.Class.getSimpleName(activity.getClass()));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Matches by identity and removes after the loop, since removing from the list while
        // iterating it would throw ConcurrentModificationException; every reference to this
        // activity goes, including duplicates.
        List<WeakReference<Activity>> removeList = new ArrayList<>();
        if (DownloadStrategyHelper.getActivities(helper).size() > 0) {
            for (WeakReference<Activity> ref : (List<WeakReference<Activity>>) DownloadStrategyHelper.getActivities(helper)) {
                if (ref != null && ref.get() == activity) {
                    ref.clear();
                    removeList.add(ref);
                }
            }
            DownloadStrategyHelper.getActivities(helper).removeAll(removeList);
        }
        // Sets 1000 before the background test, which overrides it with 1001 if this was the last
        // started activity.
        if (activity instanceof PlayFullActivity_) {
            Log.i("DownloadStrategyHelper", "play activity stop");
            DownloadStrategyHelper.getCacheHelper(helper).setMaxDownloadCount(1000);
        }

        // Android starts the next activity before stopping the previous one, so switching screens
        // inside the app does not empty the list; it empties only when no activity remains
        // started.
        if (DownloadStrategyHelper.getActivities(helper).isEmpty() && !PlatformUtil.isPidBlurayTrial()) {
            Log.i("DownloadStrategyHelper", "on background");
            DownloadStrategyHelper.setForeground(helper, false);
            CacheService cache = DownloadStrategyHelper.getCacheHelper(helper);

            cache.setMaxDownloadCount(1001);
            DownloadStrategyHelper.restorePqSettingsFor(helper);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
