/*
 * Closes the full-screen player page when run, so a finish can be posted to a handler or the UI
 * thread.
 */
package app.playfull.callback;

import com.youku.tv.playfull.PlayFullActivity_;

public class FinishRunnable implements Runnable {
    public final PlayFullActivity_ activity;

    public FinishRunnable(PlayFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
