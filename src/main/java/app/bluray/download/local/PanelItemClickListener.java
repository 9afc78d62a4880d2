/*
 * Handles a click on an episode in the downloading panel's grid by handing that episode and the
 * panel's current records to the panel's DownloadManager.
 */
package app.bluray.download.local;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.raptor.leanback.BaseGridView;
import com.youku.uikit.widget.alertDialog.NetworkAlertDialog;

import app.episode.dialog.EpisodeItem;

public class PanelItemClickListener implements BaseGridView.OnItemClickListener {
    public final DownloadingPanel panel;

    public PanelItemClickListener(DownloadingPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(RecyclerView parent, View itemView, final int position) {
        // Without a network only the alert dialog appears, and nothing reaches the manager.
        if (!NetworkProxy.getProxy().isNetworkConnected()) {
            NetworkAlertDialog.showDialog(panel.context);
            return;
        }
        // The grid position is used directly as an index into downloadItems, the list the adapter
        // was built on.
        EpisodeItem item = DownloadingPanel.getDownloadItems(panel).get(position);
        // Items whose external video id is null or empty are ignored, and no report is sent for
        // them.
        if (item.extVideoStrId == null || item.extVideoStrId.equals("")) {
            return;
        }

        // The click is handled with the current records, then reported.
        panel.downloadManager.onEpisodeClick(item, DownloadingPanel.getRecords(panel));
        panel.downloadManager.reportClick(panel.context, item);
    }
}
