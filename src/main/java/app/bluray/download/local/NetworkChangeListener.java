/*
 * Listens for network changes on the local activity and reloads local movies when the connection
 * returns, at most once every 5 seconds.
 */
package app.bluray.download.local;

import com.youku.android.mws.provider.env.Network;
import com.youku.bluray.downloadui.download.BlurayLocalActivity_;
import com.youku.tv.uiutils.log.Log;

public class NetworkChangeListener implements Network.INetworkListener {
    public final BlurayLocalActivity_ activity;

    public NetworkChangeListener(BlurayLocalActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkChanged(boolean isConnected, boolean lastStatus) {
        Log.d("BlurayLocalActivity", "onNetworkChanged isConnected:" + isConnected + ", lastIsConnected = " + lastStatus);
        // Reload once the network comes back, at most every 5 seconds
        if (isConnected && !lastStatus) {
            // Example: last check at 10000 ms and reconnect at 13000 ms is skipped, leaving the
            // time unchanged. A reconnect at 15000 ms reloads.
            if (System.currentTimeMillis() - BlurayLocalActivity_.getLastCheckTime(activity) >= 5000L) {
                if (BlurayLocalActivity_.getPresenterForDelete(activity) != null) {
                    BlurayLocalActivity_.getPresenterForManage(activity).loadLocalMovies();
                }
                // Updated even when no reload happened, so the 5 second window still starts.
                BlurayLocalActivity_.setLastCheckTime(activity, System.currentTimeMillis());
            }
        }
    }
}
