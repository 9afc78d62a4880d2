// Stand-in for the maker's UI kit (uikit): tells a list which of its item views it may recycle;
// here every view may be, as the list decides.
package com.youku.uikit.recycler;

import android.support.v7.widget.RecyclerView;

public class RecycledStrategyProvider {
    public RecycledStrategyProvider(RecyclerView recyclerView) {
    }
}
