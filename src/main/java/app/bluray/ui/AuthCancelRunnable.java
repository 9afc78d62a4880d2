/*
 * Runnable form of the cancel path: it broadcasts authorization result 2 and finishes
 * BlurayAuthActivity_, so the cancel can be posted to a handler.
 */
package app.bluray.ui;

import com.youku.bluray.downloadui.test.BlurayAuthActivity_;

public class AuthCancelRunnable implements Runnable {
    public final BlurayAuthActivity_ activity;

    public AuthCancelRunnable(BlurayAuthActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AuthBroadcaster.broadcastAuthResult(this.activity, 2);
        this.activity.finish();
    }
}
