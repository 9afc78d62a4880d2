/*
 * Makes a click on a filter grid item select it, by setting the activity's filter grid selected
 * position to the clicked position.
 */
package app.bluray.download.local;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.youku.bluray.downloadui.download.BlurayLocalActivity_;
import com.youku.raptor.leanback.BaseGridView;

public class ItemClickListener implements BaseGridView.OnItemClickListener {

    public final BlurayLocalActivity_ activity;

    public ItemClickListener(final BlurayLocalActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final RecyclerView parent, final View view, final int position) {
        BlurayLocalActivity_.getFilterGrid(activity).setSelectedPosition(position);
    }
}
