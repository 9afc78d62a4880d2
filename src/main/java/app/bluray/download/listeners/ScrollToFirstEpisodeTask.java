/*
 * Posted by EpisodeKeyListener after a move to the right, once the adapters have updated. It
 * focuses the first episode and reselects the current group slot.
 */
package app.bluray.download.listeners;

public class ScrollToFirstEpisodeTask implements Runnable {

    public final EpisodeKeyListener listener;

    public ScrollToFirstEpisodeTask(EpisodeKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.view.rvEpisode.setSelectedPosition(0);
        listener.view.rvEpisodeGroup.setSelectedPosition(listener.view.mGroupPos);
    }
}
