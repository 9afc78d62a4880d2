// Stand-in for the maker's UI kit: spacing between a grid's items (horizontal, vertical, in pixels).
package com.youku.uikit.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHorizontalSpacing;
    private final int mVerticalSpacing;

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        mHorizontalSpacing = horizontalSpacing;
        mVerticalSpacing = verticalSpacing;
    }

    public int getHorizontalSpace() {
        return mHorizontalSpacing;
    }

    public int getVerticalSpace() {
        return mVerticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = mVerticalSpacing;
            outRect.left = mHorizontalSpacing;
        }
    }
}
