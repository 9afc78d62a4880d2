/*
 * Posted by PageKeyListener after a move right. It sets both the episode grid and the page grid to
 * position 0, which matches the slot 0 it marked chosen.
 */
package app.episode.dialog;

/**
 * 重置组首个分页按钮为焦点
 */
public class ResetFirstRowTask implements Runnable {
    public final PageKeyListener pageKeyListener;

    public ResetFirstRowTask(PageKeyListener pageKeyListener) {
        this.pageKeyListener = pageKeyListener;
    }

    @Override
    public void run() {
        EpisodeView.getEpisodeGrid(pageKeyListener.page).setSelectedPosition(0);
        EpisodeView.getPageGrid(pageKeyListener.page).setSelectedPosition(0);
    }
}
