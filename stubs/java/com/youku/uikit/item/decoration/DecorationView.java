// Stand-in for the maker's UI kit (uikit): a view laid over an item; it may take the item's click
// and follows the item's focus.
package com.youku.uikit.item.decoration;

import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.youku.raptor.framework.RaptorContext;

public class DecorationView extends FrameLayout {
    public RaptorContext mRaptorContext;
    public Object mData;

    public DecorationView(RaptorContext raptorContext) {
        this(raptorContext, null);
    }

    public DecorationView(RaptorContext raptorContext, AttributeSet attrs) {
        this(raptorContext, attrs, 0);
    }

    public DecorationView(RaptorContext raptorContext, AttributeSet attrs, int defStyle) {
        super(raptorContext.getContext(), attrs, defStyle);
        init(raptorContext);
    }

    public void init(RaptorContext raptorContext) {
        mRaptorContext = raptorContext;
    }

    public void bindData(Object data) {
        mData = data;
    }

    /** True when the decoration took the item's click. */
    public boolean handleClick() {
        return false;
    }

    public void onFocusChange(boolean hasFocus) {
    }
}
