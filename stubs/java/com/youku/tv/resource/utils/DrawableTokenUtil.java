// Stand-in for the maker's theme drawable tokens: a rounded rectangle in the token's colour
// (ColorTokenUtil), with the four given corner radii (top-left, top-right, bottom-right, bottom-left).
package com.youku.tv.resource.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableTokenUtil {
    public static Drawable getDrawable(String token, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ColorTokenUtil.getColorInt(token));
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }
}
