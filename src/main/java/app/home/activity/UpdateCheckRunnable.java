/*
 * Triggers the service locator's data update check for the activity at most once, using a checked
 * flag stored on the activity.
 */
package app.home.activity;

import com.youku.bluray.downloadui.home.activity.HomeActivity_;
import com.youku.tv.uiutils.log.Log;

import app.cache.usb.ServiceLocator;

public class UpdateCheckRunnable implements Runnable {
    private final HomeActivity_ activity;

    public UpdateCheckRunnable(HomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.i("Router.HomeActivity", "updateRunnable is running, hasRunUpdate=" + HomeActivity_.isDataUpdateChecked(activity));
        if (HomeActivity_.isDataUpdateChecked(activity)) {
            return;
        }
        // The flag is set before the check starts, so a repeated run returns early even if that
        // check fails.
        HomeActivity_.setDataUpdateChecked(activity, true);
        ServiceLocator.getInstance().checkDataUpdate(activity);
    }
}
