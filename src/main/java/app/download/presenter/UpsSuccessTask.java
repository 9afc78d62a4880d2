/*
 * Runs on the presenter's handler and sends a UPS result to one of two static presenter
 * dispatchers, chosen by result.isOnline.
 */
package app.download.presenter;

import com.youku.bluray.ups.bean.UpsResultForHaier;

public class UpsSuccessTask implements Runnable {
    public final UpsResultListener listener;
    public final UpsResultForHaier result;

    public UpsSuccessTask(UpsResultListener listener, UpsResultForHaier result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public void run() {
        // isOnline true goes to dispatchUpsResult; false goes to dispatchSingleUps.
        if (result.isOnline) {
            DownloadPresenter.dispatchUpsResult(listener.presenter, result);
        } else {
            DownloadPresenter.dispatchSingleUps(listener.presenter, result);
        }
    }
}
