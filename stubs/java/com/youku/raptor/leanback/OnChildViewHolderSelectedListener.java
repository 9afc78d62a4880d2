// Stand-in for the maker's UI framework (raptor leanback): told when a grid's selected row changes.
package com.youku.raptor.leanback;

import android.support.v7.widget.RecyclerView;

public abstract class OnChildViewHolderSelectedListener {
    public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition, boolean isSelected) {
    }
}
