// Stand-in for the maker's UI framework (raptor): its TV list view, a support RecyclerView that
// keeps the focused row and can centre the selected item.
package com.youku.raptor.framework.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RecyclerView extends android.support.v7.widget.RecyclerView {
    private boolean mSelectedItemAtCenter;
    private boolean mMemoryFocus;
    private boolean mFocusSearchScrollingDisabled;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** A scroll listener told with the framework's own list. */
    public abstract static class OnScrollListener extends android.support.v7.widget.RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(android.support.v7.widget.RecyclerView recyclerView, int newState) {
            if (recyclerView instanceof RecyclerView) {
                onScrollStateChanged((RecyclerView) recyclerView, newState);
            }
        }

        @Override
        public void onScrolled(android.support.v7.widget.RecyclerView recyclerView, int dx, int dy) {
            if (recyclerView instanceof RecyclerView) {
                onScrolled((RecyclerView) recyclerView, dx, dy);
            }
        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public void setSelectedItemAtCenter() {
        mSelectedItemAtCenter = true;
    }

    /**
     * Scrolls to the row and gives it the focus once it is laid out.
     */
    public void setSelection(final int position) {
        scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                ViewHolder holder = findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
            }
        });
    }

    /** The adapter position of the row that holds the focus, or NO_POSITION. */
    public int getSelectedPosition() {
        View focused = getFocusedChild();
        return focused != null ? getChildAdapterPosition(focused) : NO_POSITION;
    }

    public View getClosestViewByAdapterPosition(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        return holder != null ? holder.itemView : null;
    }

    public boolean isScrolling() {
        return getScrollState() != SCROLL_STATE_IDLE;
    }

    public void setMemoryFocus(boolean memoryFocus) {
        mMemoryFocus = memoryFocus;
    }

    public void disableFocusSearchScrolling(boolean disabled) {
        mFocusSearchScrollingDisabled = disabled;
    }

    /** Told when a row gains or loses the focus, and when a row is clicked. */
    public interface OnItemListener {
        void onItemSelected(RecyclerView parent, View itemView, boolean selected, int position);

        void onItemClick(RecyclerView parent, View itemView, int position);
    }

    private OnItemListener mOnItemListener;
    private View mSelectedChild;
    private int mSelectedPosition = NO_POSITION;

    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        // A row's new view taking the focus back in a layout is no new selection.
        boolean sameRow = getChildAdapterPosition(child) != NO_POSITION && getChildAdapterPosition(child) == mSelectedPosition;
        if (mOnItemListener != null && child != mSelectedChild && !sameRow) {
            if (mSelectedChild != null && mSelectedChild.getParent() == this) {
                mOnItemListener.onItemSelected(this, mSelectedChild, false, getChildAdapterPosition(mSelectedChild));
            }
            mOnItemListener.onItemSelected(this, child, true, getChildAdapterPosition(child));
        }
        mSelectedChild = child;
        mSelectedPosition = getChildAdapterPosition(child);
        if (mSelectedItemAtCenter && child != null && !mFocusSearchScrollingDisabled) {
            computeSelectedItemOffset(child, new android.graphics.Rect());
            int dy = child.getTop() - getPaddingTop() - mSelectedItemOffsetStart;
            int dx = (child.getLeft() + child.getRight()) / 2 - getWidth() / 2;
            LayoutManager lm = getLayoutManager();
            smoothScrollBy(lm != null && lm.canScrollHorizontally() ? dx : 0, lm != null && lm.canScrollVertically() ? dy : 0);
        }
    }

    /**
     * With memory focus on, focus entering the list goes back to the row that had it last.
     */
    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        View last = lastFocusedRow();
        if (last != null) {
            return last.requestFocus();
        }
        if (getChildCount() > 0 && getChildAt(0).requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    /** Focus moving into the list from outside goes to the remembered row alone, while memory focus is on. */
    @Override
    public void addFocusables(java.util.ArrayList<View> views, int direction, int focusableMode) {
        View last = hasFocus() ? null : lastFocusedRow();
        if (last != null) {
            last.addFocusables(views, direction, focusableMode);
        } else {
            super.addFocusables(views, direction, focusableMode);
        }
    }

    /** With memory focus on, the row that had the focus last while it is still one of the list's rows. */
    private View lastFocusedRow() {
        return mMemoryFocus && mSelectedChild != null && mSelectedChild.getParent() == this ? mSelectedChild : null;
    }

    /** Scratch bounds of the selected row. */
    public final android.graphics.Rect mTempRect = new android.graphics.Rect();
    /** The space kept above and below the selected row when it is brought into view. */
    public int mSelectedItemOffsetStart;
    public int mSelectedItemOffsetEnd;

    public boolean isSelectedItemAtCenter() {
        return mSelectedItemAtCenter;
    }

    /** The row's bounds with its margins (into bounds) and its margins alone (into margins). */
    public void getFocusBoundsWithMargins(View view, android.graphics.Rect bounds, android.graphics.Rect margins) {
        margins.setEmpty();
        if (view.getLayoutParams() instanceof MarginLayoutParams) {
            MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
            margins.set(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        }
        bounds.set(view.getLeft() - margins.left, view.getTop() - margins.top, view.getRight() + margins.right, view.getBottom() + margins.bottom);
    }

    /** Sets the space above and below the selected row: centred in the free height. */
    public void computeSelectedItemOffset(View view, android.graphics.Rect offset) {
        getFocusBoundsWithMargins(view, mTempRect, offset);
        mSelectedItemOffsetStart = (getFreeHeight() - mTempRect.height()) / 2;
        mSelectedItemOffsetEnd = getFreeHeight() - mTempRect.height() - mSelectedItemOffsetStart;
    }

    /** The height inside the padding. */
    public int getFreeHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    public int getFreeWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }
}
