/*
 * Brings the episode grid in line with a newly focused group slot. It turns the slot position into
 * an absolute range index, rebuilds the episodes, moves the chosen marker between slots, and picks
 * which episode gets focus.
 */
package app.bluray.download.listeners;

import android.support.v7.widget.RecyclerView;

import com.youku.bluray.downloadui.detail.download.BlurayDownloadView;
import com.youku.raptor.leanback.OnChildViewHolderSelectedListener;
import com.youku.tv.uiutils.log.Log;

public class EpisodeSelectedListener extends OnChildViewHolderSelectedListener {

    public final BlurayDownloadView view;

    public EpisodeSelectedListener(BlurayDownloadView view) {
        this.view = view;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder viewHolder,
                                          int position, int subPosition, boolean focused) {
        if(!focused || parent.isComputingLayout()) return;
        // groups are shown four per page
        int chooseIndex = position + view.cPos * 4;
        Log.d("BlurayDownloadView", "onItemSelected pos=" + view.pos + " choose pos=" + chooseIndex
                + " episodeData=" + view.episodeData.size() + " episodes=" + view.episodes.size());
        // Reselecting the current range stops here, so the marker and episode focus stay as they
        // are.
        if(view.pos == chooseIndex) return;
        view.pos = chooseIndex;
        view.changeEpisode();

        // A position past the end of chooses stops before the marker is updated.
        if (view.chooses.size() <= position) return;
        view.chooses.get(position).chosen = true;
        view.groupAdapter.notifyItemChanged(position);
        view.chooses.get(view.mGroupPos).chosen = false;
        view.groupAdapter.notifyItemChanged(view.mGroupPos);
        view.mGroupPos = position;
        // Each range holds ten episodes. For example, with mPlayPos 23 and pos 2 the grid focuses
        // item 3, which is the playing episode; in any other case it focuses item 0.
        if(view.isEpOnline && view.mPlayPos >= view.pos * 10 && view.mPlayPos < (view.pos + 1) * 10) {
            view.rvEpisode.setSelectedPosition(view.mPlayPos % 10);
        } else {
            view.rvEpisode.setSelectedPosition(0);
        }
    }
}
