/*
 * Runnable whose only job is to show the holder's trial dialog when executed.
 */
package app.fullscreen;

public class StartTask implements Runnable {
    public final FullVideoHolder holder;

    public StartTask(FullVideoHolder videoHolder) {
        this.holder = videoHolder;
    }

    @Override
    public void run() {
        this.holder.showTrialDialog();
    }
}
