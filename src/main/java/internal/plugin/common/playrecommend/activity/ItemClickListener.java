/*
 * Passes a grid click to the menu controller, together with the recommendation at the clicked
 * position.
 */
package internal.plugin.common.playrecommend.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.youku.raptor.leanback.BaseGridView;
import com.youku.tv.playrecommend.activity.PlayRecommendActivity_;

/** In touch mode a tapped item opens its menu at once. */
public class ItemClickListener implements BaseGridView.OnItemClickListener {
    public final PlayRecommendActivity_ activity;

    public ItemClickListener(PlayRecommendActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // Without a list, with an empty list, or at a negative position, the click does nothing.
        if (activity.listInfo == null || activity.listInfo.recommendInfos.isEmpty() || position < 0) {
            return;
        }
        // The modulo wraps positions past the end, so with 5 recommendations position 7 picks
        // index 2.
        activity.menuController.onItemClick(
                activity.listInfo.recommendInfos.get(position % activity.listInfo.recommendInfos.size()), view);
    }
}
