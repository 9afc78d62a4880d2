package app.player.api;

/**
 * Plays the current video again from its start, for single-video loops.
 */
public class LoopTask implements Runnable {
    public final VideoHolderFrame holder;

    public LoopTask(VideoHolderFrame holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.replayCurrent();
    }
}
