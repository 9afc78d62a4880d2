/*
 * Posted by EpisodeKeyListener after a move to the left. It focuses episode 9, the last of a
 * ten-item range, and reselects the current group slot.
 */
package app.bluray.download.listeners;

public class ScrollToLastEpisodeTask implements Runnable {

    public final EpisodeKeyListener listener;

    public ScrollToLastEpisodeTask(EpisodeKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.view.rvEpisode.setSelectedPosition(9);
        listener.view.rvEpisodeGroup.setSelectedPosition(listener.view.mGroupPos);
    }
}
