/*
 * Posted by EpisodeKeyListener after a move to the next page. It focuses that page's first episode
 * and the page tab of the currently selected slot.
 */
package app.episode.dialog;

public class SelectFirstRowTask implements Runnable {
    public final EpisodeKeyListener keyListener;

    public SelectFirstRowTask(EpisodeKeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public void run() {
        EpisodeView.getEpisodeGrid(keyListener.page).setSelectedPosition(0);
        EpisodeView.getPageGrid(keyListener.page).setSelectedPosition(EpisodeView.getSelectedSlot(keyListener.page));
    }
}
