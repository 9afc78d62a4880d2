// Stand-in for the maker's drawable helper: a gradient with rounded corners.
package com.youku.tv.resource.widget.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ResourceUtil {
    public static Drawable getDrawable(int startColor, int endColor, GradientDrawable.Orientation orientation, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GradientDrawable drawable = new GradientDrawable(orientation, new int[]{startColor, endColor});
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }
}
