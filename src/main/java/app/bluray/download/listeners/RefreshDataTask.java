/*
 * Runnable that asks the download view to refresh its data, passing true to refreshData.
 */
package app.bluray.download.listeners;

import com.youku.bluray.downloadui.detail.download.BlurayDownloadView;

public class RefreshDataTask implements Runnable {

    public final BlurayDownloadView view;

    public RefreshDataTask(BlurayDownloadView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.refreshData(true);
    }
}
