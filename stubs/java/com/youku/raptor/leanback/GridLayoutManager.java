// Stand-in for the maker's UI framework (raptor leanback): the grid's layout manager; whether focus
// may leave the grid at its edges, and who hears of the grid's selection.
package com.youku.raptor.leanback;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class GridLayoutManager extends android.support.v7.widget.GridLayoutManager {
    public boolean focusOutFront = true;
    public boolean focusOutEnd = true;
    public boolean focusOutSideStart = true;
    public boolean focusOutSideEnd = true;
    private OnChildViewHolderSelectedListener mSelectedListener;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /** Told when a layout pass of the grid is done. */
    public interface LayoutCallBack {
        void onLayoutCompleted(RecyclerView.State state);
    }

    private LayoutCallBack mLayoutCallBack;
    public int mFocusAlignedItems;

    public void setLayoutCallBack(LayoutCallBack callBack) {
        mLayoutCallBack = callBack;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (mLayoutCallBack != null) {
            mLayoutCallBack.onLayoutCompleted(state);
        }
    }

    /** How many rows from the start the focused row is kept at. */
    public void setFocusAlignedItems(int count) {
        mFocusAlignedItems = count;
    }

    public int getFirstVisiblePos() {
        return findFirstVisibleItemPosition();
    }

    public int getLastVisiblePos() {
        return findLastVisibleItemPosition();
    }

    public void setFocusOutAllowed(boolean throughFront, boolean throughEnd) {
        focusOutFront = throughFront;
        focusOutEnd = throughEnd;
    }

    public void setFocusOutSideAllowed(boolean throughStart, boolean throughEnd) {
        focusOutSideStart = throughStart;
        focusOutSideEnd = throughEnd;
    }

    /** The grid this manager lays out tells the listener of its selection. */
    public void addOnChildViewHolderSelectedListener(OnChildViewHolderSelectedListener listener) {
        mSelectedListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (mSelectedListener != null && view instanceof BaseGridView) {
            ((BaseGridView) view).setOnChildViewHolderSelectedListener(mSelectedListener);
        }
    }
}
