/*
 * Wraps the UT proxy's page-appear call for the welcome activity in a Runnable, holding the
 * activity until the task runs.
 */
package lib.app.entry.welcome;

import com.youku.android.mws.provider.ut.UTProxy;
import com.yunos.tv.yingshi.WelcomeActivity_;

/**
 * Reports that the loading page is shown.
 */
public class WelcomeResumeUTTask implements Runnable {
    public final WelcomeActivity_ activity;

    public WelcomeResumeUTTask(WelcomeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UTProxy.getProxy().pageAppear(activity);
    }
}
