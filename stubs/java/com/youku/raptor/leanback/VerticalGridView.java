// Stand-in for the maker's UI framework (raptor leanback): a grid that scrolls up and down.
package com.youku.raptor.leanback;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalGridView extends BaseGridView {
    public VerticalGridView(Context context) {
        this(context, null);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs, VERTICAL);
    }

    /** Space between rows, in pixels. */
    public void setVerticalMargin(int margin) {
        addItemDecoration(new android.support.v7.widget.RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(android.graphics.Rect outRect, android.view.View view, android.support.v7.widget.RecyclerView parent, android.support.v7.widget.RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.top = margin;
                }
            }
        });
    }
}
