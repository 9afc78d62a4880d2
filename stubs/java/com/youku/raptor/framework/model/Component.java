// Stand-in for the maker's UI framework (raptor): a component, the row that lays out the items of
// a component node with its padding and margin.
package com.youku.raptor.framework.model;

import android.graphics.Rect;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;

public class Component {
    public RaptorContext mRaptorContext;
    public ENode mData;
    public final Rect mLayoutPadding = new Rect();
    public final Rect mLayoutMargin = new Rect();

    public Component(RaptorContext raptorContext) {
        mRaptorContext = raptorContext;
    }

    public void setLayoutPadding(int left, int top, int right, int bottom) {
        mLayoutPadding.set(left, top, right, bottom);
    }

    public void setLayoutMargin(int left, int top, int right, int bottom) {
        mLayoutMargin.set(left, top, right, bottom);
    }

    public void bindData(ENode data) {
        mData = data;
    }

    public ENode getData() {
        return mData;
    }
}
