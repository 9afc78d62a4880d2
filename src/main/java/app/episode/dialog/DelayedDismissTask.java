/*
 * Runnable that, when run, dismisses the loading dialog of the page held by the given download
 * listener.
 */
package app.episode.dialog;

public class DelayedDismissTask implements Runnable {
    public final EpisodeDownloadListener listener;
    public DelayedDismissTask(EpisodeDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.page.dismissLoadingDialog();
    }
}
