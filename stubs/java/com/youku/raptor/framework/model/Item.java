// Stand-in for the maker's UI framework (raptor): a view that shows one item node.
package com.youku.raptor.framework.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;

public abstract class Item extends FrameLayout {
    public RaptorContext mRaptorContext;
    public ENode mData;

    public Item(Context context) {
        super(context);
    }

    public Item(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Item(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Item(RaptorContext raptorContext) {
        super(raptorContext.getContext());
        mRaptorContext = raptorContext;
    }

    public void init(RaptorContext raptorContext) {
        mRaptorContext = raptorContext;
    }

    public RaptorContext getRaptorContext() {
        return mRaptorContext;
    }

    /** The item type of the bound node, -1 when none. */
    public int getItemType() {
        try {
            return Integer.parseInt(mData.type);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public ENode getData() {
        return mData;
    }

    public void bindData(ENode data) {
        mData = data;
    }

    public void unbindData() {
        mData = null;
    }

    /** The focus root that holds the item, null while it is not attached to one. */
    public com.youku.raptor.framework.focus.FocusRootLayout getParentRootView() {
        for (android.view.ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof com.youku.raptor.framework.focus.FocusRootLayout) {
                return (com.youku.raptor.framework.focus.FocusRootLayout) parent;
            }
        }
        return null;
    }
}
