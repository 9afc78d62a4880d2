/*
 * Handles a click on an episode: it checks the network, then checks entitlement, then either
 * passes the episode to the presenter or sends the viewer to the charge screen.
 */
package app.bluray.download.listeners;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.bluray.downloadui.detail.download.BlurayDownloadView;
import com.youku.raptor.leanback.BaseGridView;
import com.youku.uikit.widget.alertDialog.NetworkAlertDialog;

import app.episode.dialog.EpisodeItem;

public class EpisodeItemClickListener implements BaseGridView.OnItemClickListener {

    public final BlurayDownloadView view;

    public EpisodeItemClickListener(BlurayDownloadView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(RecyclerView parent, View itemView, int position) {
        if(!NetworkProxy.getProxy().isNetworkConnected()) {
            NetworkAlertDialog.showDialog(view.mContext);
            return;
        }

        // The order of the checks matters: checkLogin runs only for a free show, and only when the
        // viewer is neither a Bluray VIP nor has paid for the video.
        if (view.isBlurayVip || view.isVideoPaid() || (view.isFreeShow() && view.checkLogin("ep_" + position))) {
            EpisodeItem episodeItem = view.episodes.get(position);
            if (view.mPresenter != null) {
                if (episodeItem.extVideoStrId != null && !episodeItem.extVideoStrId.equals("")) {
                    // Online mode is requested only when the view is in online mode and the
                    // episode's status is not 1.
                    view.mPresenter.handleTaskInfo(episodeItem, view.mRecordList, view.isEpOnline && episodeItem.status != 1);
                }
            }
            return;
        }

        if (view.showPaid == 1) {
            view.gotoVipChargeActivity();
        }
    }

}
