/*
 * Runnable that asks the page's presenter to load its data again when run.
 */
package app.episode.dialog;

public class RefreshEpisodesTask implements Runnable {
    public final EpisodeView page;

    public RefreshEpisodesTask(EpisodeView page) {
        this.page = page;
    }

    @Override
    public void run() {
        EpisodeView.getPresenter(page).loadData();
    }
}
