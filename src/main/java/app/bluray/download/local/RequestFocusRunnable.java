/*
 * Posted from EpisodeListDialog.onCreate so the episode list takes focus after the current
 * main-thread work ends.
 */
package app.bluray.download.local;

public class RequestFocusRunnable implements Runnable {
    public final EpisodeListDialog dialog;

    public RequestFocusRunnable(EpisodeListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.recyclerView.requestFocus();
    }
}
