package com.youku.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that wraps a stub view until its content is put in.
 */
public class WrapperFrameLayout extends FrameLayout {
    public WrapperFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
