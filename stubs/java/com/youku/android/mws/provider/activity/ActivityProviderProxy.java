// Stand-in for the host's activity provider: which of the app's pages are alive, tracked from the
// application's activity callbacks (the pages' base asks for the provider before it creates a page).
package com.youku.android.mws.provider.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.youku.android.mws.provider.OneService;

import java.util.ArrayList;
import java.util.List;

public class ActivityProviderProxy implements Application.ActivityLifecycleCallbacks {
    private static ActivityProviderProxy sProxy;
    private final List<Activity> mActivities = new ArrayList<>();

    public static synchronized ActivityProviderProxy getProxy() {
        if (sProxy == null) {
            sProxy = new ActivityProviderProxy();
            if (OneService.getAppCxt().getApplicationContext() instanceof Application) {
                ((Application) OneService.getAppCxt().getApplicationContext()).registerActivityLifecycleCallbacks(sProxy);
            }
        }
        return sProxy;
    }

    /** How many of the app's pages are alive. */
    public int getStartedActivityCount() {
        return mActivities.size();
    }

    /** Whether a home page (a class named ...HomeActivity_) is alive. */
    public boolean hasHomeActivity() {
        for (Activity activity : mActivities) {
            if (activity.getClass().getSimpleName().endsWith("HomeActivity_")) {
                return true;
            }
        }
        return false;
    }

    /** The latest of the app's pages that is alive, or null. */
    public Activity getTopActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
