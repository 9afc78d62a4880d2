/*
 * When a page tab is selected in the page grid, switches the episode grid to that page and moves
 * the chosen marker to the new slot. It acts only on restored children while no layout is being
 * computed, and does nothing if that page is already shown.
 */
package app.episode.dialog;

import android.support.v7.widget.RecyclerView;

import com.youku.raptor.leanback.OnChildViewHolderSelectedListener;
import com.youku.tv.uiutils.log.Log;

public class EpisodeSelectedListener extends OnChildViewHolderSelectedListener {
    public final EpisodeView page;

    public EpisodeSelectedListener(EpisodeView page) {
        this.page = page;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition, boolean childRestored) {
        if (childRestored && !parent.isComputingLayout()) {
            // Each group holds four pages, so group 2, position 1 gives page 9.
            int pos = EpisodeView.getGroupIndex(page) * 4 + position;
            Log.d("EpisodePageView", "onItemSelected pos=" + EpisodeView.getPageIndex(page) + " choose pos=" + pos + " episodeData=" + EpisodeView.getAllEpisodes(page).size() + " episodes=" + EpisodeView.getPageEpisodes(page).size());
            if (EpisodeView.getPageIndex(page) == pos) {
                return;
            }
            EpisodeView.setPageIndex(page, pos);
            EpisodeView.refreshPageEpisodesOf(page);
            // Skips positions past the visible slots, since a group may hold fewer than four.
            if (EpisodeView.getVisibleGroups(page).size() > position) {
                EpisodeView.getVisibleGroups(page).get(position).chosen = true;
                EpisodeView.getPageAdapter(page).notifyItemChanged(position);
                EpisodeView.getVisibleGroups(page).get(EpisodeView.getSelectedSlot(page)).chosen = false;
                EpisodeView.getPageAdapter(page).notifyItemChanged(EpisodeView.getSelectedSlot(page));
                EpisodeView.setSelectedSlot(page, position);
                // A page holds ten episodes: with page 2 and selected index 23 the range is 20 to
                // 29, so position 3 gets focus; otherwise focus goes to the first episode.
                if (EpisodeView.getSelectedIndex(page) >= EpisodeView.getPageIndex(page) * 10 && EpisodeView.getSelectedIndex(page) < (EpisodeView.getPageIndex(page) + 1) * 10) {
                    EpisodeView.getEpisodeGrid(page).setSelectedPosition(EpisodeView.getSelectedIndex(page) % 10);
                } else {
                    EpisodeView.getEpisodeGrid(page).setSelectedPosition(0);
                }
            }
        }
    }
}
