// Stand-in for the maker's UI framework (raptor vLayout): a block laid out in a fixed number of columns.
package com.youku.raptor.vLayout.layout;

import com.youku.raptor.vLayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {
    private final int mSpanCount;
    private boolean mAutoExpand = true;

    public GridLayoutHelper(int spanCount) {
        mSpanCount = spanCount;
    }

    /** Whether a short last row is stretched across the columns. */
    public void setAutoExpand(boolean autoExpand) {
        mAutoExpand = autoExpand;
    }

    public boolean isAutoExpand() {
        return mAutoExpand;
    }

    @Override
    public int getSpanCount() {
        return mSpanCount;
    }
}
