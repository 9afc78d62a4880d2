/*
 * Switches the download view between online play and episode download as focus moves across the
 * play-mode list. Position 0 means online mode, and the choice is saved under the epOnlineMode
 * preference, pushed to the episode adapter's highlighting and shown in the tip text. On every
 * call, focused or not, the row's checked state is set from its focus.
 */
package app.bluray.download.listeners;

import android.support.v7.widget.RecyclerView;

import app.bluray.playability.BlurayConfig;

import com.youku.bluray.downloadui.detail.download.BlurayDownloadView;
import com.youku.raptor.leanback.OnChildViewHolderSelectedListener;
import com.youku.tv.resource.utils.ResUtil;

public class EpOnlineSelectedListener extends OnChildViewHolderSelectedListener {

    public final BlurayDownloadView view;

    public EpOnlineSelectedListener(BlurayDownloadView view) {
        this.view = view;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder viewHolder,
                                          int position, int subPosition, boolean focused) {
        // Callbacks during a layout pass are ignored because notifying the adapter mid-layout is
        // not allowed.
        if(focused && !parent.isComputingLayout()){
            view.isEpOnline = position == 0;
            view.preferenceUtils.putBoolean("epOnlineMode", view.isEpOnline);
            if(view.episodeAdapter != null) {
                view.episodeAdapter.setHighlightCurrent(view.isEpOnline);
                view.episodeAdapter.notifyItemRangeChanged(0, view.episodeAdapter.getItemCount());
            }
            view.mEpisodeTips.setText(view.isEpOnline ? ResUtil.getString(2131625065) : "下载" + BlurayConfig.progressInterval + "%可边下边看");
        }
        ((PlayModeAdapter.ModeViewHolder)viewHolder).text.setChecked(focused);
    }

}
