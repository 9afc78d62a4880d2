/*
 * Turns the page of group slots when focus reaches the edge of the group row. Left moves to slot 3
 * of the previous page, and right moves to slot 0 of the next page. In both cases pos steps by one
 * range and the episodes are rebuilt before a posted task restores the selections.
 */
package app.bluray.download.listeners;

import android.view.View;

import com.youku.bluray.downloadui.detail.download.BlurayDownloadView;

import app.episode.dialog.GroupAdapter.OnGroupKeyListener;

public class GroupKeyListener implements OnGroupKeyListener {

    public final BlurayDownloadView view;

    public GroupKeyListener(BlurayDownloadView view) {
        this.view = view;
    }

    @Override
    public boolean onEdgeReached(int keyCode) {
        if (keyCode == View.FOCUS_LEFT) {
            if (view.cPos <= 0) {
                return false;
            }
            view.cPos--;
            view.changeChooses();
            view.mGroupPos = 3;
            view.chooses.get(view.mGroupPos).chosen = true;
            view.groupAdapter.notifyItemChanged(view.mGroupPos);
            // 修改当前位置
            view.pos--;
            view.changeEpisode();
            view.rvEpisodeGroup.post(new ScrollToGroupLastTask(this));
            return true;
        }else if (keyCode == View.FOCUS_RIGHT) {
            // The last page index is (size - 1) / 4. For example, 10 ranges give pages 0 to 2, so
            // right is refused on page 2.
            if (view.cPos >= (view.choosesData.size() - 1)/4) {
                return false;
            }
            view.cPos++;
            view.changeChooses();
            view.mGroupPos = 0;
            view.chooses.get(view.mGroupPos).chosen = true;
            view.groupAdapter.notifyItemChanged(view.mGroupPos);
            // 修改当前位置
            view.pos++;
            view.changeEpisode();
            view.rvEpisodeGroup.post(new ScrollToGroupFirstTask(this));
            return true;
        }
        return false;
    }

}
