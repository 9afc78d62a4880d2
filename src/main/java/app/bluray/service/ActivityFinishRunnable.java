/*
 * Wraps a OnePixelActivity_ so that its finish() call can be posted as a Runnable, closing that
 * activity when the Runnable is run.
 */
package app.bluray.service;

import com.youku.bluray.downloadui.service.OnePixelActivity_;

public class ActivityFinishRunnable implements Runnable {
    public final OnePixelActivity_ activity;

    public ActivityFinishRunnable(OnePixelActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
