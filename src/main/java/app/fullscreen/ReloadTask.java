package app.fullscreen;

/**
 * Runnable that calls the holder's replayCurrent when run.
 */
public class ReloadTask implements Runnable {
    public final FullVideoHolder holder;

    public ReloadTask(FullVideoHolder videoHolder) {
        this.holder = videoHolder;
    }

    @Override
    public void run() {
        this.holder.replayCurrent();
    }
}
