/*
 * Posted runnable that closes the loading dialog of the panel held by the given PanelTaskListener.
 */
package app.bluray.download.local;

public class LoadingDismissRunnable implements Runnable {
    public final PanelTaskListener owner;

    public LoadingDismissRunnable(PanelTaskListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.panel.dismissLoadingDialog();
    }
}
