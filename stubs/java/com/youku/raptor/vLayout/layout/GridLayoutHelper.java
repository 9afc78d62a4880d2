// Stand-in for the maker's UI framework (raptor vLayout): items in a grid of a number of columns;
// with auto-expand a short last row stretches its items.
package com.youku.raptor.vLayout.layout;

import com.youku.raptor.vLayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {
    private final int mSpanCount;
    private boolean mAutoExpand = true;

    public GridLayoutHelper(int spanCount) {
        mSpanCount = spanCount;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setAutoExpand(boolean autoExpand) {
        mAutoExpand = autoExpand;
    }

    public boolean isAutoExpand() {
        return mAutoExpand;
    }
}
