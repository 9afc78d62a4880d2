/*
 * Crosses page boundaries when focus reaches the left or right edge of the episode grid. Page tabs
 * come in groups of four slots. Each step of one page refreshes the episodes and moves the chosen
 * slot, and it also changes group when the slot was at the group's end. Focus is then posted to
 * the far row of the new page. If there is no page in that direction, it returns false.
 */
package app.episode.dialog;

import android.view.View;

public class EpisodeKeyListener implements EpisodeAdapter.OnEpisodeKeyListener {
    public final EpisodeView page;

    public EpisodeKeyListener(EpisodeView page) {
        this.page = page;
    }

    @Override
    public boolean onEdgeReached(int keyCode) {
        if (keyCode == View.FOCUS_LEFT &&
                EpisodeView.getPageIndex(page) > 0) {
            EpisodeView.getAndDecrementPageIndex(page);
            //尝试前一页
            EpisodeView.refreshPageEpisodesOf(page);
            // For example, page 4 is group 1, slot 0; going left gives page 3, group 0, slot 3,
            // since 0*4+3 is 3.
            if (EpisodeView.getSelectedSlot(page) == 0) {  //当前组的第1个slot
                //切换到前一组且选中最后1个slot
                EpisodeView.getAndDecrementGroupIndex(page);
                EpisodeView.refreshVisibleGroupsOf(page);
                EpisodeView.setSelectedSlot(page, 3);
                EpisodeView.getVisibleGroups(page).get(EpisodeView.getSelectedSlot(page)).chosen = true;
                EpisodeView.getPageAdapter(page).notifyItemChanged(EpisodeView.getSelectedSlot(page));
            } else {
                //切换当前组内前一个slot
                EpisodeView.getVisibleGroups(page).get(EpisodeView.getSelectedSlot(page)).chosen = false;
                EpisodeView.getPageAdapter(page).notifyItemChanged(EpisodeView.getSelectedSlot(page));
                EpisodeView.getAndDecrementSelectedSlot(page);
                EpisodeView.getVisibleGroups(page).get(EpisodeView.getSelectedSlot(page)).chosen = true;
                EpisodeView.getPageAdapter(page).notifyItemChanged(EpisodeView.getSelectedSlot(page));
            }
            // Posted to the grid so the focus change runs after this key event; it selects the
            // page's last episode and the tab of the current slot.
            EpisodeView.getEpisodeGrid(page).post(new SelectLastRowTask(this));
            return true;
        }

        if (keyCode == View.FOCUS_RIGHT &&
                EpisodeView.getPageIndex(page) < EpisodeView.getPageGroups(page).size() - 1) {
            EpisodeView.getAndIncrementPageIndex(page);
            //尝试下一页
            EpisodeView.refreshPageEpisodesOf(page);
            // The mirror of the left case: slot 3 of group 0 is page 3, and going right gives page
            // 4, group 1, slot 0.
            if (EpisodeView.getSelectedSlot(page) == 3) {  //当前组的最后1个slot
                //切换到下一组且选中第1个slot
                EpisodeView.getAndIncrementGroupIndex(page);
                EpisodeView.refreshVisibleGroupsOf(page);
                EpisodeView.setSelectedSlot(page, 0);
                EpisodeView.getVisibleGroups(page).get(EpisodeView.getSelectedSlot(page)).chosen = true;
                EpisodeView.getPageAdapter(page).notifyItemChanged(EpisodeView.getSelectedSlot(page));
            } else {
                //切换当前组内后一个slot
                EpisodeView.getVisibleGroups(page).get(EpisodeView.getSelectedSlot(page)).chosen = false;
                EpisodeView.getPageAdapter(page).notifyItemChanged(EpisodeView.getSelectedSlot(page));
                EpisodeView.getAndIncrementSelectedSlot(page);
                EpisodeView.getVisibleGroups(page).get(EpisodeView.getSelectedSlot(page)).chosen = true;
                EpisodeView.getPageAdapter(page).notifyItemChanged(EpisodeView.getSelectedSlot(page));
            }
            EpisodeView.getEpisodeGrid(page).post(new SelectFirstRowTask(this));
            return true;
        }
        return false;
    }
}
