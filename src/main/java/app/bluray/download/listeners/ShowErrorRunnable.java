/*
 * Shows the given message as a toast when run. It is a Runnable, so it can be posted to run later.
 * The view reference is stored but not read.
 */
package app.bluray.download.listeners;

import app.bluray.playability.ToastUtil;

import com.youku.bluray.downloadui.detail.download.BlurayDownloadView;

public class ShowErrorRunnable implements Runnable {

    public final BlurayDownloadView view;
    public final String message;

    public ShowErrorRunnable(BlurayDownloadView view, String message) {
        this.view = view;
        this.message = message;
    }


    @Override
    public void run() {
        ToastUtil.showToast(message);
    }
}
