// Stand-in for the maker's UI framework (raptor leanback): the grid's layout manager, and who hears
// of the grid's selection. Focus leaves the grid as Android's focus search lets it, so the settings
// of where it may leave, and of how many rows it keeps before the focused one, are taken and not used.
package com.youku.raptor.leanback;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class GridLayoutManager extends android.support.v7.widget.GridLayoutManager {
    private OnChildViewHolderSelectedListener mSelectedListener;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /** Told when a layout pass of the grid is done. */
    public interface LayoutCallBack {
        void onLayoutCompleted(RecyclerView.State state);
    }

    private LayoutCallBack mLayoutCallBack;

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
    }

    public int getFirstVisiblePos() {
        return findFirstVisibleItemPosition();
    }

    public int getLastVisiblePos() {
        return findLastVisibleItemPosition();
    }

    public void setFocusOutAllowed(boolean throughFront, boolean throughEnd) {
    }

    public void setFocusOutSideAllowed(boolean throughStart, boolean throughEnd) {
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
