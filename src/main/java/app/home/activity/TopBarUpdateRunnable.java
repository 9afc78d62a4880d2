/*
 * Runnable whose only job is to call updateTopBar on the activity, so that refresh can be posted
 * to a handler or executor.
 */
package app.home.activity;

import com.youku.bluray.downloadui.home.activity.HomeActivity_;

public class TopBarUpdateRunnable implements Runnable {
    private final HomeActivity_ activity;

    public TopBarUpdateRunnable(HomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateTopBar();
    }
}
