package app.bluray.download.local;

import com.youku.android.mws.provider.env.Network;
import com.youku.bluray.downloadui.download.BlurayDownloadingActivity_;
import com.youku.tv.uiutils.log.Log;

public class NetworkChangeListener2 implements Network.INetworkListener {
    public final BlurayDownloadingActivity_ activity;

    public NetworkChangeListener2(BlurayDownloadingActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkChanged(boolean connected, boolean persistent) {
        Log.d("BlurayDownloadingActivity", "onNetworkChanged isConnected:" + connected
                + ", lastIsConnected = " + persistent);
        // Reacts only to a change into connected, when connected is true and persistent is false.
        if (connected && !persistent) {
            long now = System.currentTimeMillis();
            // Reloads at most once per 5000 ms from the stored start time. The time resets after
            // each attempt even when the service is null.
            if (now - BlurayDownloadingActivity_.getStartTime(activity) >= 5000) {
                if (BlurayDownloadingActivity_.getPresenter(activity) != null) {
                    BlurayDownloadingActivity_.getPresenter(activity).loadDownloadingMovies();
                }

                BlurayDownloadingActivity_.setStartTime(activity, System.currentTimeMillis());
            }
        }
    }
}
