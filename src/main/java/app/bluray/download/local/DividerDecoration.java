/*
 * Lays out items side by side with dividerMargin spacing on both sides of each item, and draws a
 * short vertical line to the right of each item except the last.
 */
package app.bluray.download.local;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerDecoration extends RecyclerView.ItemDecoration {
    public Paint dividerPaint = new Paint();
    public int dividerHeight;
    public int dividerMargin;

    public DividerDecoration(int dividerColor, int dividerHeight, int dividerWidth, int dividerMargin) {
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStrokeWidth(dividerWidth);
        this.dividerHeight = dividerHeight;
        this.dividerMargin = dividerMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = dividerMargin;//item之间左边有间隔
        outRect.right = dividerMargin;//item之间右边有间隔
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = parent.getChildCount();
        // Stops before the last visible child, so n visible children get n-1 lines.
        for (int i = 0; i < size - 1; ++i) {
            View view = parent.getChildAt(i);
            float x = view.getRight() + this.dividerMargin;//辅助线向右偏移dividerMargin作为间隔
            // Integer math centres the line. For example, with top 100, bottom 201 and
            // dividerHeight 21, offset is 150 - 10 = 140 and the line runs from 140 to 161.
            float offset = (view.getTop() + view.getBottom()) / 2 - this.dividerHeight / 2;
            float top = offset;//辅助线居中
            float bottom = offset + this.dividerHeight;
            c.drawLine(x, top, x, bottom, this.dividerPaint);
        }
    }
}
