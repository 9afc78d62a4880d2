/*
 * Posted by PageKeyListener after a move left. It focuses the first episode and page tab 3, the
 * slot it marked chosen in the previous group.
 */
package app.episode.dialog;

/**
 * 重置页组选中状态
 */
public class ResetSelectionTask implements Runnable {
    public final PageKeyListener pageKeyListener;

    public ResetSelectionTask(PageKeyListener pageKeyListener) {
        this.pageKeyListener = pageKeyListener;
    }

    @Override
    public void run() {
        EpisodeView.getEpisodeGrid(pageKeyListener.page).setSelectedPosition(0);
        EpisodeView.getPageGrid(pageKeyListener.page).setSelectedPosition(3);
    }
}
