// Stand-in for the maker's UI framework frame layout that can dim its content; no caller asks it
// to dim, so it lays out as a plain frame layout.
package com.youku.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DarkeningFrameLayout extends FrameLayout {
    public DarkeningFrameLayout(Context context) {
        super(context);
    }

    public DarkeningFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DarkeningFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Where the focus frame finds the layout's content: its translation, and whether it is in a layout pass. */
    public float getTranslateX() {
        return getTranslationX();
    }

    public float getTranslateY() {
        return getTranslationY();
    }

    public boolean isOnLayout() {
        return false;
    }
}
