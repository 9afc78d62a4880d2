// Stand-in for the maker's UI framework (raptor leanback): told when a grid's selected row changes.
package com.youku.raptor.leanback;

import android.support.v7.widget.RecyclerView;

public abstract class OnChildViewHolderSelectedListener {
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition, boolean isSelected) {
    }

    /** The same, told by one of the framework's own lists. */
    public void onChildViewHolderSelected(com.youku.raptor.framework.layout.RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition, boolean isSelected) {
        onChildViewHolderSelected((RecyclerView) parent, child, position, subposition, isSelected);
    }
}
