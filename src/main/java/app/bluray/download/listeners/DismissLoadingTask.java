/*
 * Runnable that closes the loading dialog of the download view it was given when it runs.
 */
package app.bluray.download.listeners;

import com.youku.bluray.downloadui.detail.download.BlurayDownloadView;

public class DismissLoadingTask implements Runnable {

    public final BlurayDownloadView view;

    public DismissLoadingTask(BlurayDownloadView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.dismissLoadingDialog();
    }
}
