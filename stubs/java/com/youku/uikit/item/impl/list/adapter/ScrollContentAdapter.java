// Stand-in for the maker's UI kit (uikit): makes a list's child items from their nodes, each by
// its type through the page's item factory, sized as set, and binds each node to its item.
package com.youku.uikit.item.impl.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.holder.ItemHolder;
import com.youku.raptor.framework.model.interfaces.IDataHandleDelegate;
import com.youku.uikit.item.ItemScrollExposure;

import java.util.ArrayList;
import java.util.List;

public class ScrollContentAdapter extends ItemScrollExposure.ItemScrollAdapter {
    public RaptorContext mRaptorContext;
    public final List<ENode> mData = new ArrayList<>();
    public IDataHandleDelegate mDataHandleDelegate;
    public int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public ScrollContentAdapter(RaptorContext raptorContext) {
        mRaptorContext = raptorContext;
    }

    public void setContext(RaptorContext raptorContext) {
        mRaptorContext = raptorContext;
    }

    public void setDataHandleDelegate(IDataHandleDelegate delegate) {
        mDataHandleDelegate = delegate;
    }

    public void setData(List<ENode> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Adds the nodes after the shown ones. */
    public void updateList(List<ENode> data) {
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public ENode getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            return Integer.parseInt(mData.get(position).type);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mRaptorContext.getItemFactory().createItem(mRaptorContext, viewType);
        if (view == null) {
            view = new FrameLayout(parent.getContext());
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(mWidth, mHeight));
        return new ItemHolder(view);
    }

    /** Called before a child item is bound to its node. */
    public void beforeChildBindData(ItemHolder holder, int position, ENode node) {
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ENode node = mData.get(position);
        beforeChildBindData(holder, position, node);
        if (mDataHandleDelegate != null) {
            mDataHandleDelegate.bindData(holder, node);
        } else if (holder.itemView instanceof Item) {
            ((Item) holder.itemView).bindData(node);
        }
    }

    @Override
    public void onViewRecycled(ItemHolder holder) {
        if (mDataHandleDelegate != null) {
            mDataHandleDelegate.unBindData(holder);
        } else if (holder.itemView instanceof Item) {
            ((Item) holder.itemView).unbindData();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
