/*
 * Handles a click on a downloaded movie item. It reports and logs the click, then either shows a
 * network alert and stops, or passes the record to the activity's player presenter.
 */
package app.bluray.download.local;

import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.download.BlurayLocalActivity_;
import com.youku.uikit.widget.alertDialog.NetworkAlertDialog;

import app.bluray.playability.BlurayLog;
import app.download.list.item.ItemActionHost;

public class DownloadItemClickListener implements ItemActionHost.ItemClickCallback {

    public final BlurayLocalActivity_ activity;

    public DownloadItemClickListener(final BlurayLocalActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final MovieRecord movieRecord, final int position) {
        // The click is reported before the network check, so it is counted even when playback is
        // blocked while offline.
        BlurayLocalActivity_.reportItemClickOf(activity, movieRecord, position);
        BlurayLog.logDebug("BlurayLocalActivity", "onItemClick " + movieRecord);
        if (!NetworkProxy.getProxy().isNetworkConnected()) {
            NetworkAlertDialog.showDialog(BlurayLocalActivity_.getHostContext(activity));
            return;
        }
        BlurayLocalActivity_.getPresenterForPlayer(activity).onMovieClicked(movieRecord);
    }//onItemClick
}
