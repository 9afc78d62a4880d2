/*
 * Reloads the program and the episode list when the network comes back, at most once per 5 seconds
 * measured from the activity's last update time.
 */
package app.download.list;

import com.youku.android.mws.provider.env.Network;
import com.youku.bluray.downloadui.mine.MyBlurayMultiActivity_;

import app.bluray.playability.BlurayLog;

public class NetworkChangeListener implements Network.INetworkListener {
    public final MyBlurayMultiActivity_ activity;

    public NetworkChangeListener(MyBlurayMultiActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkChanged(boolean isConnected, boolean lastIsConnected) {
        BlurayLog.logDebug("MyBlurayMultiActivity", "onNetworkChanged isConnected:" + isConnected + ", lastIsConnected = " + lastIsConnected);
        // Only a change from disconnected to connected triggers a reload. Staying connected or
        // losing the connection does nothing.
        if(isConnected && !lastIsConnected) {
            BlurayLog.logDebug("MyBlurayMultiActivity", "mLastRefreshTime = " + MyBlurayMultiActivity_.getLastUpdateTime(activity));
            // Example: a last update at 10,000 ms and a reconnect at 13,000 ms give 3,000 < 5,000,
            // so nothing reloads and the time is left unchanged.
            if(System.currentTimeMillis() - MyBlurayMultiActivity_.getLastUpdateTime(activity) >= 5 * 1000) {
                MyBlurayMultiPresenter presenter = MyBlurayMultiActivity_.getPresenter(activity);
                presenter.loadProgram(MyBlurayMultiActivity_.getShowId(activity));
                presenter.loadEpisodes(MyBlurayMultiActivity_.getShowId(activity));
                MyBlurayMultiActivity_.setLastUpdateTime(activity, System.currentTimeMillis());
            }
        }
    }
}
