/*
 * Posted by EpisodeKeyListener after a move to the previous page. It focuses episode 9, the last
 * of a ten-episode page, and the tab of the current slot.
 */
package app.episode.dialog;

public class SelectLastRowTask implements Runnable {
    public final EpisodeKeyListener keyListener;

    public SelectLastRowTask(EpisodeKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public void run() {
        EpisodeView.getEpisodeGrid(keyListener.page).setSelectedPosition(9);
        EpisodeView.getPageGrid(keyListener.page).setSelectedPosition(EpisodeView.getSelectedSlot(keyListener.page));
    }
}
