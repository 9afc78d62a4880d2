package com.youku.uikit.item.impl.video;

import android.content.Context;
import android.util.AttributeSet;

import com.youku.uikit.item.ItemBase;

/**
 * Base of the items that play a video in their window.
 */
public class ItemVideoBase extends ItemBase {
    /** Whether the user closed the small video windows for good. */
    public static boolean sSmallWindowClosed;

    public ItemVideoBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean isSmallWindowClosed() {
        return sSmallWindowClosed;
    }
}
