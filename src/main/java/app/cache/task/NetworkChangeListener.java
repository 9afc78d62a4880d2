/*
 * Restarts all cache tasks when the network goes from disconnected to connected, and ignores
 * reconnects that come within five seconds of the last restart.
 */
package app.cache.task;

import com.youku.android.mws.provider.env.Network;
import com.youku.tv.uiutils.log.Log;

import app.cache.CacheHelper;

public class NetworkChangeListener implements Network.INetworkListener {
    private long mLastRefreshTime = 0;

    @Override
    public void onNetworkChanged(boolean curr, boolean last) {
        Log.d("YKNetworkListener" , "onNetworkChanged isConnected:" + curr + ", lastIsConnected = " + last);

        if (curr && !last) {
            Log.d("YKNetworkListener", "mLastRefreshTime = " + mLastRefreshTime);
            // Example: reconnects at 0 s, 3 s and 7 s restart tasks at 0 s and 7 s only. The
            // initial value of 0 lets the first reconnect through. Disconnects and
            // connected-to-connected changes do nothing.
            if (System.currentTimeMillis() - mLastRefreshTime < 5 * 1000) {
                return;
            }
            mLastRefreshTime = System.currentTimeMillis();
            CacheHelper.startAllTask(true);
        }
    }
}
