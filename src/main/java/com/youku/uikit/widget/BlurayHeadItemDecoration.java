/*
 * Adds spacing around items of a five-column grid and doubles the gap at the outer edges. Items in
 * the first and last columns get twice the horizontal space on their outer side, items in the
 * first row get twice the vertical space on top, and every item gets one vertical space below. The
 * column is position % 5, and the row is found against the row count derived from the adapter's
 * item count, so positions are read as filling rows left to right. The base spacing values come
 * from GridSpacingItemDecoration's getters.
 */
package com.youku.uikit.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BlurayHeadItemDecoration extends GridSpacingItemDecoration {
    public static final int COLUMN_SPAN_COUNT = 5;
    public static final String TAG = "wuji.dhw-BlurayHeadItemDecoration";

    public BlurayHeadItemDecoration(int horizontalSpace, int verticalSpace) {
        super(horizontalSpace, verticalSpace);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean isLeftEdge;
        boolean isRightEdge;
        // For a view without a layout position this is -1, and -1 % 5 is -1, so the item is
        // treated as neither a left nor a right edge.
        int position = parent.getChildLayoutPosition(view);
        int columnIndex = getColumnIndex(position);
        // For example, position 7 is in column 2, so it is neither edge and gets one horizontal
        // space on each side.
        if (columnIndex == 0) {
            isLeftEdge = true;
        } else {
            isLeftEdge = false;
        }
        if (columnIndex == 4) {
            isRightEdge = true;
        } else {
            isRightEdge = false;
        }
        // Positions 0..4 make up the top row and get a doubled top gap.
        boolean isTopEdge = getRowIndex(parent, position) == 0;
        if (isLeftEdge) {
            outRect.left = getHorizontalSpace() * 2;
        } else {
            outRect.left = getHorizontalSpace();
        }
        if (isRightEdge) {
            outRect.right = getHorizontalSpace() * 2;
        } else {
            outRect.right = getHorizontalSpace();
        }
        if (isTopEdge) {
            outRect.top = getVerticalSpace() * 2;
        } else {
            outRect.top = getVerticalSpace();
        }
        outRect.bottom = getVerticalSpace();
    }

    private int getColumnIndex(int index) {
        return index % 5;
    }

    private int getRowIndex(RecyclerView parent, int itemPosition) {
        int totalRow = getRowCount(parent);
        // Returns the first row i with position < (i + 1) * 5, which is position / 5 for any
        // position inside the data. A position beyond the last row returns -1 and is not treated
        // as top.
        for (int i = 0; i < totalRow; i++) {
            if (itemPosition < (i + 1) * 5) {
                return i;
            }
        }
        return -1;
    }

    private int getRowCount(RecyclerView parent) {
        int mItemCount = parent != null && parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
        // A negative count is treated as no items, giving 0 rows.
        if (mItemCount < 0) {
            mItemCount = 0;
        }
        // Rounds up, so 12 items make 3 rows and 10 items make 2.
        return mItemCount % 5 == 0 ? mItemCount / 5 : (mItemCount / 5) + 1;
    }
}
