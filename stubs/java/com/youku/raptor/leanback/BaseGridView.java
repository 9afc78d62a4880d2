// Stand-in for the maker's UI framework (raptor leanback): a focus-driven grid whose focused child
// is the selected position; it reports clicks and selection changes.
package com.youku.raptor.leanback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.youku.raptor.framework.layout.RecyclerView;

public class BaseGridView extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(android.support.v7.widget.RecyclerView parent, View view, int position);
    }

    /** Sees each touch event first; true keeps it from the grid. */
    public interface OnTouchInterceptListener {
        boolean onInterceptTouchEvent(android.view.MotionEvent event);
    }

    private OnTouchInterceptListener mOnTouchInterceptListener;

    public void setOnTouchInterceptListener(OnTouchInterceptListener listener) {
        mOnTouchInterceptListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent event) {
        if (mOnTouchInterceptListener != null && mOnTouchInterceptListener.onInterceptTouchEvent(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    /** Focus entering the grid goes to the selected child, as in the maker's grids. */
    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        ViewHolder holder = mSelectedPosition < 0 ? null : findViewHolderForAdapterPosition(mSelectedPosition);
        if (holder != null && holder.itemView.requestFocus(direction, previouslyFocusedRect)) {
            return true;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    /** Forgets the selected position, so the next focused child becomes it. */
    public void resetSelectedPosition() {
        mSelectedPosition = -1;
    }

    private OnItemClickListener mOnItemClickListener;
    private OnChildViewHolderSelectedListener mSelectedListener;
    private int mSelectedPosition = -1;

    public BaseGridView(Context context, AttributeSet attrs, int orientation) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 1, orientation, false));
        setFocusable(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    /** The layout manager measures the grid by its children. */
    public void setAutoMeasureEnabled(boolean enabled) {
        getLayoutManager().setAutoMeasureEnabled(enabled);
    }

    /** The selected row stays at the low edge of the window. */
    public static final int WINDOW_ALIGN_LOW_EDGE = 1;

    // The maker's grid sizes its columns and aligns its selected row by these settings; this
    // stand-in's grid lays out and scrolls as the support grid does, so they are taken and not used.

    public void setColumnWidth(int width) {
    }

    /** Where the selected row stays in the window: an edge or the offset below. */
    public void setWindowAlignment(int alignment) {
    }

    public void setWindowAlignmentOffset(int offset) {
    }

    public void setWindowAlignmentOffsetPercent(float percent) {
    }

    public void setItemAlignmentOffsetPercent(float percent) {
    }

    /** Focus goes back to the row that had it when it enters the grid again. */
    public void setForceRememberFocus(boolean remember) {
        setMemoryFocus(remember);
    }

    /** Whether the grid asks for the focus of its selected row once its rows are laid out; it always does here. */
    public void setAskFocusAfterLayoutChildren(boolean ask) {
    }

    public void setOnRecycledStrategyProvider(com.youku.uikit.recycler.RecycledStrategyProvider provider) {
    }

    /** Scrolls smoothly to the position and selects it. */
    public void setSelectedPositionSmooth(int position) {
        smoothScrollToPosition(position);
        setSelectedPosition(position);
    }

    public void setNumColumns(int columns) {
        ((GridLayoutManager) getLayoutManager()).setSpanCount(columns);
    }

    private RecyclerView.ItemDecoration mItemMargin;

    /** The space between the grid's rows (between its columns in a horizontal grid), in pixels. */
    public void setItemMargin(final int margin) {
        if (mItemMargin != null) {
            removeItemDecoration(mItemMargin);
        }
        mItemMargin = new ItemDecoration() {
            @Override
            public void getItemOffsets(android.graphics.Rect outRect, View view, android.support.v7.widget.RecyclerView parent, State state) {
                if (parent.getChildAdapterPosition(view) > 0) {
                    if (getLayoutManager() != null && getLayoutManager().canScrollHorizontally()) {
                        outRect.left = margin;
                    } else {
                        outRect.top = margin;
                    }
                }
            }
        };
        addItemDecoration(mItemMargin);
    }

    /** The grid's right edge fades out over the length, when asked. */
    public void setFadingRightEdge(boolean fading) {
        setHorizontalFadingEdgeEnabled(fading);
    }

    public void setFadingRightEdgeLength(int length) {
        setFadingEdgeLength(length);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnChildViewHolderSelectedListener(OnChildViewHolderSelectedListener listener) {
        mSelectedListener = listener;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    private final java.util.List<OnChildViewHolderSelectedListener> mSelectedListeners = new java.util.ArrayList<OnChildViewHolderSelectedListener>();

    /** Another listener told when the selected row changes, beside the one that is set. */
    public void addOnChildViewHolderSelectedListener(OnChildViewHolderSelectedListener listener) {
        if (!mSelectedListeners.contains(listener)) {
            mSelectedListeners.add(listener);
        }
    }

    public void removeOnChildViewHolderSelectedListener(OnChildViewHolderSelectedListener listener) {
        mSelectedListeners.remove(listener);
    }

    public void setSelectedPosition(int position) {
        if (position == mSelectedPosition) {
            return;
        }
        int old = mSelectedPosition;
        mSelectedPosition = position;
        java.util.List<OnChildViewHolderSelectedListener> listeners = new java.util.ArrayList<OnChildViewHolderSelectedListener>(mSelectedListeners);
        if (mSelectedListener != null) {
            listeners.add(0, mSelectedListener);
        }
        for (OnChildViewHolderSelectedListener listener : listeners) {
            ViewHolder oldHolder = old < 0 ? null : findViewHolderForAdapterPosition(old);
            if (oldHolder != null) {
                listener.onChildViewHolderSelected(this, oldHolder, old, 0, false);
            }
            ViewHolder holder = findViewHolderForAdapterPosition(position);
            if (holder != null) {
                listener.onChildViewHolderSelected(this, holder, position, 0, true);
            }
        }
    }

    @Override
    public void onChildAttachedToWindow(final View child) {
        super.onChildAttachedToWindow(child);
        final ViewHolder holder = getChildViewHolder(child);
        if (mSelectedListener != null && holder.getAdapterPosition() == mSelectedPosition) {
            mSelectedListener.onChildViewHolderSelected(this, holder, mSelectedPosition, 0, true);
        }
        child.setFocusable(true);
        // A grid that holds the focus itself hands it to its selected row once that row is there.
        if (isFocused() && holder.getAdapterPosition() == Math.max(0, mSelectedPosition)) {
            child.requestFocus();
        }
        // A row keeps its own click listener unless the grid reports clicks itself.
        if (mOnItemClickListener != null) {
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(BaseGridView.this, v, getChildAdapterPosition(v));
                }
            });
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int position = getChildAdapterPosition(child);
        if (position >= 0) {
            setSelectedPosition(position);
        }
    }
}
