package com.youku.tv.home.customnav.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** The navigation's tab list: a grid of tabs, six to a row. */
public class NavigationRecyclerView extends RecyclerView {
    public static final int COLUMNS = 6;

    public NavigationRecyclerView(Context context) {
        this(context, null);
    }

    public NavigationRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, COLUMNS));
    }
}
