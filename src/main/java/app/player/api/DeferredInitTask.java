package app.player.api;

/**
 * Runs the holder's voice-control setup once its window is up.
 */
public class DeferredInitTask implements Runnable {
    public final VideoHolderFrame holder;

    public DeferredInitTask(VideoHolderFrame holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.setupAsr();
    }
}
