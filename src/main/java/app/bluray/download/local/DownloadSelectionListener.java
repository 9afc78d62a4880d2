/*
 * Keeps the filter category row in step with selection. Selecting a position applies that filter
 * in the activity, and every selection change sets the label's checked state and bold text to
 * match.
 */
package app.bluray.download.local;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.youku.bluray.downloadui.download.BlurayLocalActivity_;
import com.youku.raptor.leanback.OnChildViewHolderSelectedListener;
import com.youku.tv.uiutils.view.ViewUtils;

public class DownloadSelectionListener extends OnChildViewHolderSelectedListener {

    public final BlurayLocalActivity_ activity;

    public DownloadSelectionListener(final BlurayLocalActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onChildViewHolderSelected(final RecyclerView parent, final RecyclerView.ViewHolder view, final int position, final int subposition, final boolean isSelected) {
        if (isSelected) {
            BlurayLocalActivity_.applyFilterOf(activity, position);
        }//if
        ((CategoryAdapter.CategoryViewHolder) view).label.setChecked(isSelected);
        ViewUtils.setFakeBoldText((TextView) view.itemView, isSelected);
    }
}
