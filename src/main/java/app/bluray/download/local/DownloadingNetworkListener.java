/*
 * Reloads the downloading list when the network comes back. It does so at most once per five
 * seconds, measured from the activity's stored start time, which it moves to now after each
 * reload.
 */
package app.bluray.download.local;

import com.youku.android.mws.provider.env.Network;
import com.youku.bluray.downloadui.download.BlurayDownloadingActivity_;
import com.youku.tv.uiutils.log.Log;

public class DownloadingNetworkListener implements Network.INetworkListener {
    public final BlurayDownloadingActivity_ activity;

    public DownloadingNetworkListener(BlurayDownloadingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkChanged(boolean connected, boolean lastConnected) {
        Log.d("BlurayDownloadingActivity", "onNetworkChanged isConnected:" + connected
                + ", lastIsConnected = " + lastConnected);
        // Reacts only to a change into connected, when connected is true and lastConnected is false.
        if (connected && !lastConnected) {
            long now = System.currentTimeMillis();
            // Example: a reconnect 3000 ms after the start time is ignored and leaves the time as
            // it is, while one at 6000 ms reloads and moves the start time to now.
            if (now - BlurayDownloadingActivity_.getStartTime(activity) >= 5000) {
                if (BlurayDownloadingActivity_.getPresenter(activity) != null) {
                    BlurayDownloadingActivity_.getPresenter(activity).loadDownloadingMovies();
                }

                // The time is reset even when there is no presenter, so the next reconnect must
                // wait again.
                BlurayDownloadingActivity_.setStartTime(activity, System.currentTimeMillis());
            }
        }
    }
}
