/*
 * Draws a vertical scrollbar for a RecyclerView grid: a track drawable fills the whole view, and a
 * thumb drawable is placed using two fractions of the view height. bindItem attaches a scroll
 * listener. Each onScrolled adds dy to a running pixel offset, and when scrolling goes idle with
 * an ItemBlurayHeadMovieList bound, the offset is reset from that item's last row index times the
 * row height. After every such event, computeScrollScale rebuilds the range from item count,
 * column count and the first child's height. It then derives the thumb length, the thumb top and a
 * START/END/SCROLLING state, and invalidates so onDraw repaints.
 */
package com.youku.uikit.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.youku.raptor.leanback.GridLayoutManager;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.item.ItemBase;
import com.youku.uikit.item.impl.head.ItemBlurayHeadMovieList;

import java.math.BigDecimal;

public class BlurayHeadScrollBar extends View {
    public static final String TAG = "wuji.dhw-BlurayHeadScrollBar";
    /**
     * Read once when the class loads; only a property value of 1 turns on the debug logging below.
     */
    public static final boolean DEBUG = SystemProperties.getInt("debug.head.scrollbar", 0) == 1;
    /**
     * mScrollState holds exactly one of these, and onDraw uses it to decide which thumb edges are
     * stretched to the track ends.
     */
    public static final int START = 1, END = 2, SCROLLING = 4;
    public int mScrollState = START;
    public ItemBase mBindItem;
    @Nullable
    public RecyclerView mRecyclerView;
    public Drawable trackBackground;
    public Drawable thumbBackground;
    /**
     * Pixel offset built up from onScrolled deltas, not read back from the RecyclerView, so it
     * only tracks scrolls the listener actually receives.
     */
    public int mTotalVerticalScrollOffset;
    /**
     * One row's height including margins and item decorations, measured from the first attached
     * child; it is 0 when there is no child.
     */
    public int mItemViewHeight;

    public Rect trackRect = new Rect();
    /**
     * Both are fractions of the view height: thumbScale is the thumb's length and scrollScale is
     * its top; they stay 0 until first computed.
     */
    public float thumbScale = 0, scrollScale = 0;
    /**
     * Used to turn the adapter's item count into a row count; with 0 the range is only the
     * padding.
     */
    public int mColumnCount = 0;

    public BlurayHeadScrollBar(Context context) {
        this(context, null);
    }

    public BlurayHeadScrollBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("Recycle")
    public BlurayHeadScrollBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // index 0: thumb drawable, index 1: track drawable
        // The attrs 0x7f0400f3 and 0x7f0400f7: aapt gives attrs type 0x01, so they go by name.
        int[] res = new int[] {com.youku.uikit.R.attr.bluray_head_scroll_bar_thumb, com.youku.uikit.R.attr.bluray_head_scroll_bar_track};
        TypedArray a = context.obtainStyledAttributes(attrs, res);
        trackBackground = a.getDrawable(1);
        thumbBackground = a.getDrawable(0);
        a.recycle();
    }

    /**
     * Binding the same RecyclerView again returns early, so the item and column count are not
     * updated in that case. The old listener is removed before switching so the bar never listens
     * to two lists, and passing null just detaches.
     */
    public void bindItem(ItemBase item, @Nullable RecyclerView recyclerView, int columnCount) {
        if (mRecyclerView == recyclerView) {
            return;
        }
        mBindItem = item;
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(mScrollListener);
        }
        mRecyclerView = recyclerView;
        mColumnCount = columnCount;
        if (mRecyclerView != null) {
            setCallbacks();
        }
    }

    /**
     * With the offset reset to 0, computeScrollScale sets START, so the thumb is drawn from the
     * top of the track.
     */
    public void gotoDefaultPosition() {
        mTotalVerticalScrollOffset = 0;
        thumbScale = scrollScale = 0;
        computeScrollScale();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (trackBackground != null) {
            trackRect.set(0, 0, width, height);
            trackBackground.setBounds(trackRect);
            trackBackground.draw(canvas);
        }
        // Example: height 200, scrollScale 0.25 and thumbScale 0.5 give thumbTop 50 and
        // thumbBottom 150.
        int thumbTop = (int) (scrollScale * height);
        int thumbBottom = (int) (thumbTop + thumbScale * height);
        if (DEBUG) {
            Log.d(TAG, "onDraw width=" + width + ", height=" + height + ", thumbTop=" + thumbTop + ", thumbBottom=" + thumbBottom);
        }
        if (thumbBackground != null) {
            // START stretches the thumb up to the track top and END stretches it down to the track
            // bottom, so at either edge it sits flush with the track end; SCROLLING uses the exact
            // computed span.
            switch (mScrollState) {
                case START:
                    trackRect.set(0, 0, width, thumbBottom);
                    break;
                case END:
                    trackRect.set(0, thumbTop, width, height);
                    break;
                case SCROLLING:
                    trackRect.set(0, thumbTop, width, thumbBottom);
                    break;
            }
            // trackRect is reused here, overwriting the track bounds set above, so no Rect is
            // allocated per frame.
            thumbBackground.setBounds(trackRect);
            thumbBackground.draw(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureHandler(widthMeasureSpec);
        int height = measureHandler(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY and AT_MOST both take the spec size; UNSPECIFIED yields 0, so under an unconstrained
     * parent the bar measures to zero.
     */
    private int measureHandler(int measureSpecMode) {
        int result = 0;
        int specMode = View.MeasureSpec.getMode(measureSpecMode);
        int specSize = View.MeasureSpec.getSize(measureSpecMode);
        switch (specMode) {
            case View.MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case View.MeasureSpec.AT_MOST:
                result = Math.max(specSize, 0);
                break;
            default:
            case View.MeasureSpec.UNSPECIFIED:
                break;
        }
        return result;
    }

    /**
     * The visible extent is the list's height minus its vertical padding; it is 0 for a null list
     * or one that has not been laid out.
     */
    private int computeVerticalScrollExtent(RecyclerView recyclerView) {
        int result = 0;
        if (recyclerView != null) {
            int realHeight = recyclerView.getHeight();
            int realScrollExtent = realHeight - recyclerView.getPaddingTop() - recyclerView.getPaddingBottom();
            result = realScrollExtent;
            if (DEBUG) {
                Log.d(TAG, "computeVerticalScrollExtent originExtent=" + recyclerView.computeVerticalScrollExtent() + ", extent=" + result);
            }
        }
        return result;
    }

    /**
     * Returns the tracked offset instead of the list's own; the list argument is only read for the
     * debug log.
     */
    private int computeVerticalScrollOffset(RecyclerView recyclerView) {
        int offset = mTotalVerticalScrollOffset;
        if (DEBUG) {
            Log.d(TAG, "computeVerticalScrollOffset originOffset=" + recyclerView.computeVerticalScrollOffset() + ", offset=" + offset);
        }
        return offset;
    }

    private int computeVerticalScrollRange(RecyclerView recyclerView) {
        int range = 0;
        if (recyclerView != null) {
            int offset = recyclerView.getPaddingTop() + recyclerView.getPaddingBottom();
            int itemCount = 0, rowCount = 0;
            if (recyclerView.getAdapter() != null) {
                itemCount = recyclerView.getAdapter().getItemCount();
            }
            // Rounds up: 10 items in 4 columns leave a remainder of 2, so rowCount is 2 + 1 = 3.
            if (itemCount != 0 && mColumnCount != 0) {
                if (itemCount % mColumnCount == 0) {
                    rowCount = itemCount / mColumnCount;
                } else {
                    rowCount = itemCount / mColumnCount + 1;
                }
            }
            // Every row is counted at the first attached child's height; the casts need a
            // GridLayoutManager and MarginLayoutParams on that child.
            View itemView = recyclerView.getChildAt(0);
            mItemViewHeight = 0;
            if (itemView != null) {
                GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                mItemViewHeight = itemView.getHeight() + layoutParams.topMargin + layoutParams.bottomMargin + layoutManager.getTopDecorationHeight(itemView) + layoutManager.getBottomDecorationHeight(itemView);
            }
            // Example: padding 20 + 20 and 3 rows of 100 give a range of 340.
            range = offset + rowCount * mItemViewHeight;
            if (DEBUG) {
                Log.d(TAG, "computeVerticalScrollRange originRange=" + recyclerView.computeVerticalScrollRange() + ", range=" + range + ", itemCount=" + itemCount
                        + ", columnCount=" + mColumnCount + ", rowCount=" + rowCount + ", itemView=" + itemView + ", mItemViewHeight=" + mItemViewHeight);
            }
        }
        return range;
    }

    public RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // On idle the summed deltas are replaced by a row-aligned value, e.g. last row index 2
            // with row height 100 gives 200; other states and other bound item types keep the
            // running sum.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mBindItem instanceof ItemBlurayHeadMovieList) {
                ItemBlurayHeadMovieList movieList = (ItemBlurayHeadMovieList) mBindItem;
                mTotalVerticalScrollOffset = movieList.getLastRowIndex() * mItemViewHeight;
            }
            if (DEBUG) {
                Log.d(TAG, "onScrollStateChanged newState=" + newState + ", mTotalVerticalScrollOffset=" + mTotalVerticalScrollOffset);
            }
            computeScrollScale();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy is positive when content scrolls down, so the offset grows toward the end of the
            // list.
            mTotalVerticalScrollOffset += dy;
            if (DEBUG) {
                Log.d(TAG, "onScrolled mTotalVerticalScrollOffset=" + mTotalVerticalScrollOffset + ", dy=" + dy);
            }
            computeScrollScale();
        }
    };

    private void setCallbacks() {
        mRecyclerView.addOnScrollListener(mScrollListener);
    }

    private void computeScrollScale() {
        if (mRecyclerView == null) {
            return;
        }
        // Extent and range are recomputed on every call because the row height and item count can
        // change between scrolls.
        float extent = computeVerticalScrollExtent(mRecyclerView);
        float range = computeVerticalScrollRange(mRecyclerView);

        // Each fraction is only updated when its inputs are nonzero, otherwise it keeps its last
        // value; at offset 0 the stale top does not matter, because START stretches the thumb to
        // the track top.
        if (range != 0 && extent != 0) {
            thumbScale = extent / range;
        }

        float offset = computeVerticalScrollOffset(mRecyclerView);
        if (offset != 0 && range != 0) {
            scrollScale = offset / range;
        }
        if (DEBUG) {
            Log.d(TAG, "computeScrollScale scrollExtent=" + extent + ", scrollRange=" + range + ", offset="
                    + offset + ", thumbScale=" + thumbScale + ", scrollScale=" + scrollScale);
        }
        // A zero offset is always START; any other offset is compared with the largest possible
        // offset, range minus extent.
        if (offset == 0) {
            mScrollState = START;
        } else {
            // END only when the offset equals range minus extent exactly, e.g. range 340 and
            // extent 140 give END at offset 200; any other nonzero offset, including one past 200,
            // is SCROLLING.
            BigDecimal bigRange = BigDecimal.valueOf(Float.valueOf(range - extent));
            BigDecimal bigOffset = BigDecimal.valueOf(Float.valueOf(offset));
            if (bigRange.equals(bigOffset)) {
                mScrollState = END;
            } else {
                mScrollState = SCROLLING;
            }
        }
        // Schedules onDraw so the new fractions and state are painted.
        invalidate();
    }
}
