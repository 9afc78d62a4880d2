package app.player.api;

/**
 * Hides the top and bottom masks of the video window with their animation.
 */
public class HideMaskTask implements Runnable {
    public final VideoHolderFrame holder;

    public HideMaskTask(VideoHolderFrame holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.hideMask(true);
    }
}
