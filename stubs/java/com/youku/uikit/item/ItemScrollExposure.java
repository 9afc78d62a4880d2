// Stand-in for the maker's UI kit (uikit): an item that holds a scrolling list of child items,
// which its content adapter makes from the item's child nodes.
package com.youku.uikit.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.holder.ItemHolder;

public abstract class ItemScrollExposure extends ItemBase {
    /** The adapter of the item's list. */
    public abstract static class ItemScrollAdapter extends RecyclerView.Adapter<ItemHolder> {
    }

    public ItemScrollExposure(Context context) {
        super(context);
    }

    public ItemScrollExposure(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemScrollExposure(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemScrollExposure(RaptorContext raptorContext) {
        super(raptorContext);
    }

    public abstract ItemScrollAdapter getContentAdapter();
}
