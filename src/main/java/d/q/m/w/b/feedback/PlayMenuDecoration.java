/*
 * Spaces and labels the rows of a RecyclerView backed by PlayMenuAdapter. getItemOffsets reserves
 * headerHeight above every row when the list spans several groups, and adds rightGap after each
 * group's last row. onDraw paints the group name into that reserved band above each visible
 * group-start row. With any other adapter it adds no offsets and draws nothing.
 */
package d.q.m.w.b.feedback;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.youku.tv.resource.utils.ResUtil;

public class PlayMenuDecoration extends RecyclerView.ItemDecoration {

    public int headerHeight = (int)ResUtil.dp2px(40f);
    public int rightGap = (int)ResUtil.dp2px(24f);

    public Paint paint = null;

    public Rect textBounds = new Rect();

    public PlayMenuDecoration() {
        super();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(ResUtil.dp2px(18.67f));
        // ARGB literal: half alpha over full white, so headers draw as translucent white.
        paint.setColor(0x7FFFFFFF);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getAdapter() instanceof PlayMenuAdapter) {
            PlayMenuAdapter adapter = (PlayMenuAdapter) parent.getAdapter();
            int position = parent.getChildLayoutPosition(view);
            // The top offset goes on every row, not only group starts, so all rows stay aligned.
            // With a single group, no header space is reserved.
            if (adapter.hasMultipleGroups()) {
                outRect.top = headerHeight;
            }
            // This applies to the final row too, since isGroupEnd treats the last position as an
            // end.
            if (adapter.isGroupEnd(position)) {
                outRect.right = rightGap;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getAdapter() instanceof PlayMenuAdapter) {
            PlayMenuAdapter adapter = (PlayMenuAdapter) parent.getAdapter();

            if (!adapter.hasMultipleGroups()) {
                return;
            }

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View child = parent.getChildAt(i);
                int position = parent.getChildLayoutPosition(child);
                boolean isGroupStart = adapter.isGroupStart(position);
                String text = adapter.getItemText(position);
                if (isGroupStart && !TextUtils.isEmpty(text)) {
                    // draw text
                    int textLeft = child.getLeft() + parent.getPaddingLeft();
                    // The text bounds supply the glyph height used to center the label vertically
                    // in the header band.
                    paint.getTextBounds(adapter.getItemText(position), 0, adapter.getItemText(position).length(), textBounds);
                    // The baseline is the band top (child top minus headerHeight) plus half the
                    // band plus half the text height. Example: headerHeight 40 px, child top 100,
                    // text height 20 gives 60 + 20 + 10 = 90.
                    c.drawText(
                        adapter.getItemText(position),
                        textLeft,
                        (child.getTop() - headerHeight) + (headerHeight / 2) + (textBounds.height() / 2),
                        paint
                    );
                }
            }
        }
    }
}
