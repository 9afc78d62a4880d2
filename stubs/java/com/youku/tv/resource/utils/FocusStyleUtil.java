// Stand-in for the maker's focus styles: the background of a focused function view, a rounded
// rectangle in the "color_bg_focus" token colour.
package com.youku.tv.resource.utils;

import android.graphics.drawable.Drawable;

public class FocusStyleUtil {
    public static Drawable getFuncViewBackgroundFocus(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        return DrawableTokenUtil.getDrawable("color_bg_focus", topLeft, topRight, bottomRight, bottomLeft);
    }
}
