package app.download.list.item;

import android.view.View;

import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.uikit.widget.alertDialog.NetworkAlertDialog;

import app.bluray.playability.ActivityJumper;

/**
 * Opens the detail page for one play-history title when the network is up, then reports the click.
 * Offline taps only show the network alert.
 */
public class OpenHistoryDetailListener implements View.OnClickListener {
    public final HistoryGridAdapter adapter;
    public final String showId;
    public final int position;

    public OpenHistoryDetailListener(HistoryGridAdapter adapter, String showId, int position) {
            this.adapter = adapter;
            this.showId = showId;
            this.position = position;
    }
    @Override
    public void onClick(View v) {
        // Returning here skips navigation and click reporting alike.
        if (!NetworkProxy.getProxy().isNetworkConnected()) {
            NetworkAlertDialog.showDialog(HistoryGridAdapter.getContext(adapter));
            return;
        }
        // The showId is appended as is, so a null id appears as "null" in the URL.
        String pageUrl = "bluraytv_yingshi://bluray_detail_full?id=" + showId;
        ActivityJumper.openDetail(HistoryGridAdapter.getContext(adapter),pageUrl);
        HistoryGridAdapter.trackClick(adapter,showId,position);
    }
}
