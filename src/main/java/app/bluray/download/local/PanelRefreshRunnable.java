/*
 * Posted work that asks the panel's DownloadManager to reload its data on the handler's thread. It
 * reads downloadManager only at the time it runs.
 */
package app.bluray.download.local;

public class PanelRefreshRunnable implements Runnable {
    public final DownloadingPanel panel;

    public PanelRefreshRunnable(DownloadingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.downloadManager.loadData();
    }
}
