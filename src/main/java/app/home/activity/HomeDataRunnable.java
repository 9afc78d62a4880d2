/*
 * When run, asks for SD card permission on the activity and then opens the local database through
 * its shared instance, in that order, on whatever thread runs it.
 */
package app.home.activity;

import com.youku.bluray.downloadui.home.activity.HomeActivity_;

import app.bluray.cache.BlurayDbUtils;
import app.cache.disk.settings.PermissionUtils;

public class HomeDataRunnable implements Runnable {
    private final HomeActivity_ activity;

    public HomeDataRunnable(HomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PermissionUtils.requestSdcardPermission(activity);

        BlurayDbUtils.getInstance().openDatabase();
    }
}
