package com.youku.tv.home.customnav.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youku.raptor.framework.focus.FocusRootLayout;

/** The navigation page's root: its top bar, edit entry and tab list. */
public class NavigationLayout extends FocusRootLayout {
    public NavigationLayout(Context context) {
        super(context);
    }

    public NavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
