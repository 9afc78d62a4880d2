/*
 * Moves to another episode range when focus reaches the left or right edge of the episode grid.
 * The view's pos indexes a range in choosesData. The group row shows four ranges per page; cPos is
 * the page and mGroupPos is the slot, 0 to 3, within it. Each step of pos also steps the
 * highlighted slot and turns the page when the slot runs off either end. A posted task then
 * restores the grid and group selections after the rebuild.
 */
package app.bluray.download.listeners;

import android.view.View;

import com.youku.bluray.downloadui.detail.download.BlurayDownloadView;

import app.episode.dialog.EpisodeAdapter.OnEpisodeKeyListener;

public class EpisodeKeyListener implements OnEpisodeKeyListener {

    public final BlurayDownloadView view;

    public EpisodeKeyListener(BlurayDownloadView view) {
        this.view = view;
    }

    @Override
    public boolean onEdgeReached(int keyCode) {
        if (keyCode == View.FOCUS_LEFT) {
            if (view.pos <= 0) {
                return false;
            }
            view.pos--;
            view.changeEpisode();
            // From slot 0, the previous range is the last slot of the previous page; for example,
            // cPos 2 slot 0 becomes cPos 1 slot 3.
            if (view.mGroupPos == 0) {
                view.cPos--;
                view.changeChooses();
                view.mGroupPos = 3;
                view.chooses.get(view.mGroupPos).chosen = true;
                view.groupAdapter.notifyItemChanged(view.mGroupPos);
            } else {
                view.chooses.get(view.mGroupPos).chosen = false;
                view.groupAdapter.notifyItemChanged(view.mGroupPos);
                view.mGroupPos--;
                view.chooses.get(view.mGroupPos).chosen = true;
                view.groupAdapter.notifyItemChanged(view.mGroupPos);
            }
            view.rvEpisode.post(new ScrollToLastEpisodeTask(this));
            return true;
        }else if (keyCode == View.FOCUS_RIGHT) {
            if (view.pos >= view.choosesData.size() - 1) {
                return false;
            }
            view.pos++;
            view.changeEpisode();
            if (view.mGroupPos == 3) {
                view.cPos++;
                view.changeChooses();
                view.mGroupPos = 0;
                view.chooses.get(view.mGroupPos).chosen = true;
                view.groupAdapter.notifyItemChanged(view.mGroupPos);
            } else {
                view.chooses.get(view.mGroupPos).chosen = false;
                view.groupAdapter.notifyItemChanged(view.mGroupPos);
                view.mGroupPos++;
                view.chooses.get(view.mGroupPos).chosen = true;
                view.groupAdapter.notifyItemChanged(view.mGroupPos);
            }
            // Posting waits until the adapters have applied the changes, then focuses episode 0 of
            // the new range.
            view.rvEpisode.post(new ScrollToFirstEpisodeTask(this));
            return true;
        }
        return false;
    }

}
