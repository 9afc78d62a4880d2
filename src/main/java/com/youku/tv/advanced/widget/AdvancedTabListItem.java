/*
 * Frame layout that inherits all behavior from TransitionFrameLayout and only adds two shared
 * pixel sizes, converted from 15dp and 16dp through the global ResourceKit.
 */
package com.youku.tv.advanced.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.home.widget.TransitionFrameLayout;

public class AdvancedTabListItem extends TransitionFrameLayout{

    /**
     * Computed once when the class is initialized, so the global ResourceKit must be usable by
     * then.
     */
    public static final int FOCUS_REGION_PADDING = ResourceKit.getGlobalInstance().dpToPixel(15f);

    public static final int FOCUS_TEXT_PADDING = ResourceKit.getGlobalInstance().dpToPixel(16f);
    public AdvancedTabListItem(@NonNull Context context) {
        super(context);
    }

    public AdvancedTabListItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedTabListItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
