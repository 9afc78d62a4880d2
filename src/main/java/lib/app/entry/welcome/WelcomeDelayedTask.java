package lib.app.entry.welcome;

import com.yunos.tv.yingshi.WelcomeActivity_;

/**
 * Posted when the loading page resumes: goes on to the home screen.
 */
public class WelcomeDelayedTask implements Runnable {
    public final WelcomeActivity_ activity;

    public WelcomeDelayedTask(WelcomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isWelcomeResumed() && !activity.isFinishing()) {
            WelcomeActivity_.getHelper(activity).goHome();
        }
    }
}
