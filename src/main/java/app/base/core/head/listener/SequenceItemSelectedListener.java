package app.base.core.head.listener;

import android.support.v7.widget.RecyclerView;

import com.youku.raptor.leanback.OnChildViewHolderSelectedListener;
import com.youku.tv.detailV3.item.ItemHeadDetailV3;

/**
 * Another episode of the v3 head's list is selected: the episodes in sight are reported.
 */
public class SequenceItemSelectedListener extends OnChildViewHolderSelectedListener {
    public final ItemHeadDetailV3 head;

    public SequenceItemSelectedListener(ItemHeadDetailV3 head) {
        this.head = head;
    }

    @Override
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition, boolean isSelected) {
        if (isSelected) {
            head.handleSequenceExp();
        }
    }
}
