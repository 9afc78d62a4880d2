/*
 * Moves between groups of page tabs when focus reaches the left or right edge of the page grid.
 * The page index steps by one, so focus crosses into the end slot of the neighbouring group. Focus
 * is then reset by a posted task.
 */
package app.episode.dialog;

import android.view.View;

public class PageKeyListener implements GroupAdapter.OnGroupKeyListener {
    public final EpisodeView page;

    public PageKeyListener(EpisodeView page) {
        this.page = page;
    }

    @Override
    public boolean onEdgeReached(int keyCode) {
        // Starting from group 1, slot 0, which is page 4, going left gives group 0, slot 3 and
        // page 3.
        if (keyCode == View.FOCUS_LEFT &&
                EpisodeView.getGroupIndex(page) > 0) {
            EpisodeView.getAndDecrementGroupIndex(page);
            EpisodeView.refreshVisibleGroupsOf(page);
            //切换当前组内最后1个slot
            EpisodeView.setSelectedSlot(page, 3);
            EpisodeView.getVisibleGroups(page).get(EpisodeView.getSelectedSlot(page)).chosen = true;
            EpisodeView.getPageAdapter(page).notifyItemChanged(EpisodeView.getSelectedSlot(page));
            EpisodeView.getAndDecrementPageIndex(page);
            EpisodeView.refreshPageEpisodesOf(page);
            EpisodeView.getPageGrid(page).post(new ResetSelectionTask(this));
            return true;
        }

        // The last group is (pages - 1) / 4, so ten pages give groups 0 to 2.
        if (keyCode == View.FOCUS_RIGHT &&
                EpisodeView.getGroupIndex(page) < (EpisodeView.getPageGroups(page).size() - 1) / 4) {
            EpisodeView.getAndIncrementGroupIndex(page);
            EpisodeView.refreshVisibleGroupsOf(page);
            //切换当前组内第1个slot
            EpisodeView.setSelectedSlot(page, 0);
            EpisodeView.getVisibleGroups(page).get(EpisodeView.getSelectedSlot(page)).chosen = true;
            EpisodeView.getPageAdapter(page).notifyItemChanged(EpisodeView.getSelectedSlot(page));
            EpisodeView.getAndIncrementPageIndex(page);
            EpisodeView.refreshPageEpisodesOf(page);
            EpisodeView.getPageGrid(page).post(new ResetFirstRowTask(this));
            return true;
        }
        return false;
    }
}
