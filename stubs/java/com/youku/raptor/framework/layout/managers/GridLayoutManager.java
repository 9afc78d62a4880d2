// Stand-in for the maker's UI framework (raptor): its grid layout manager.
package com.youku.raptor.framework.layout.managers;

import android.content.Context;

public class GridLayoutManager extends android.support.v7.widget.GridLayoutManager {
    public GridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
