/*
 * Handles a click on an episode of the current page. Without a network it shows the network alert.
 * Otherwise it passes the episode to the item listener if one is set, or else to the presenter.
 */
package app.episode.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.raptor.leanback.BaseGridView;
import com.youku.uikit.widget.alertDialog.NetworkAlertDialog;

public class EpisodeItemClickListener implements BaseGridView.OnItemClickListener {
    public final EpisodeView page;

    public EpisodeItemClickListener(EpisodeView page) {
        this.page = page;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        //处理无网络逻辑
        if (!NetworkProxy.getProxy().isNetworkConnected()) {
            NetworkAlertDialog.showDialog(EpisodeView.getContext(page));
        } else {
            EpisodeItem entity = EpisodeView.getPageEpisodes(page).get(position);
            if (EpisodeView.getItemListener(page) != null) {
                EpisodeView.getItemListener(page).onEpisodeSelected(entity);
            } else if (EpisodeView.getPresenter(page) != null) {
                // selectedIndex is 0-based and index is 1-based, so selectedIndex 4 matches index
                // 5; clicking the already selected episode only closes the host.
                if (entity.index == EpisodeView.getSelectedIndex(page) + 1) {             //同一个视频
                    EpisodeView.getHost(page).dismiss();
                    return;
                }
                String id = entity.extVideoStrId;           //视频strId
                // An episode with no video id is ignored, so neither onEpisodeClick nor
                // reportClick runs for it.
                if (id == null || id.equals("")) {
                    return;
                }
                EpisodeView.getPresenter(page).onEpisodeClick(entity, EpisodeView.getRecords(page));
                EpisodeView.getPresenter(page).reportClick(EpisodeView.getContext(page), entity);
            }
        }
    }
}
