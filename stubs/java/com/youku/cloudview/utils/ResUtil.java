// Stand-in for the maker's CloudView engine: drawables built from colour strings.
package com.youku.cloudview.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ResUtil {
    /** A linear gradient of the "#AARRGGBB" colours with the four corner radii. */
    public static Drawable getLinearGradientDrawable(String[] colors, GradientDrawable.Orientation orientation,
                                                     float topLeft, float topRight, float bottomRight, float bottomLeft) {
        int[] values = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            values[i] = Color.parseColor(colors[i]);
        }
        GradientDrawable drawable = new GradientDrawable(orientation, values);
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }

    /** A linear gradient of the colours at the given positions with the four corner radii. */
    public static Drawable getLinearGradientDrawable(int[] colors, float[] positions, GradientDrawable.Orientation orientation,
                                                     float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        drawable.setColors(colors, positions);
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }
}
