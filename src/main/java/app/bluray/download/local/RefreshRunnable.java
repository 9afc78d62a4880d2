/*
 * Posted by LocalMovieDialog after it inserts an episode, and asks the dialog's manager to refresh
 * tasks.
 */
package app.bluray.download.local;

public class RefreshRunnable implements Runnable {
    public final LocalMovieDialog dialog;

    public RefreshRunnable(LocalMovieDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.presenter.refreshTasks();
    }
}
