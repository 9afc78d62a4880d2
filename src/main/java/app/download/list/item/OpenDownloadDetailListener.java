package app.download.list.item;

import android.view.View;

import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.uikit.widget.alertDialog.NetworkAlertDialog;

import app.bluray.playability.ActivityJumper;

/**
 * Opens the detail page for one downloaded title when the network is up, then reports the click.
 * When offline, it shows the network alert and does nothing else.
 */
public class OpenDownloadDetailListener implements View.OnClickListener {
    public final DownloadGridAdapter adapter;
    public final String showId;
    public final int position;

    public OpenDownloadDetailListener(DownloadGridAdapter adapter, String showId, int position) {
            this.adapter = adapter;
            this.showId = showId;
            this.position = position;
    }
    @Override
    public void onClick(View v) {
        // Returning here skips both navigation and reporting, so offline taps are never counted.
        if (!NetworkProxy.getProxy().isNetworkConnected()) {
            NetworkAlertDialog.showDialog(DownloadGridAdapter.getContext(adapter));
            return;
        }
        // The showId is appended unchanged, so a null id becomes the text "null" in the URL.
        String pageUrl = "bluraytv_yingshi://bluray_detail_full?id=" + showId;
        ActivityJumper.openDetail(DownloadGridAdapter.getContext(adapter),pageUrl);
        DownloadGridAdapter.trackClick(adapter,showId,position);
    }
}
