/*
 * When run, asks ActivityJumper to start the upgrade service, passing "HomeActivity" as the caller
 * name.
 */
package app.home.activity;

import com.youku.bluray.downloadui.home.activity.HomeActivity_;

import app.bluray.playability.ActivityJumper;

public class StatisticsRunnable implements Runnable {
    private final HomeActivity_ activity;

    public StatisticsRunnable(HomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityJumper.startUpgradeService("HomeActivity");
    }

}
