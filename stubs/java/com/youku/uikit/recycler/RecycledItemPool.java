// Stand-in for the maker's UI kit (uikit): the pool of item views that a page's lists share.
package com.youku.uikit.recycler;

import android.support.v7.widget.RecyclerView;

import com.youku.raptor.framework.RaptorContext;

public class RecycledItemPool extends RecyclerView.RecycledViewPool {
    public RecycledItemPool(RaptorContext raptorContext) {
    }
}
