/*
 * When run, posts a "resume" message for the activity on the message bus; any Exception from the
 * bus is swallowed so it does not reach the thread running this.
 */
package app.home.activity;

import com.youku.bluray.downloadui.home.activity.HomeActivity_;

import app.bus.MessageBus;

public class ResumeRunnable implements Runnable {

    private final HomeActivity_ activity;

    public ResumeRunnable(HomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            MessageBus.post(this.activity, "resume");
        } catch (Exception ignored) {
        }
    }
}
