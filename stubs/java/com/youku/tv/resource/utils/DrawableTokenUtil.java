// Stand-in for the maker's theme drawable tokens: a rounded rectangle in the token's colour
// (ColorTokenUtil), with the four given corner radii (top-left, top-right, bottom-right, bottom-left).
package com.youku.tv.resource.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableTokenUtil {
    /** The token's colours with square corners. */
    public static Drawable getDrawable(String token) {
        return getDrawable(token, null, 0);
    }

    public static Drawable getDrawable(String token, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ColorTokenUtil.getColorInt(token));
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }

    /** A token's colours as a drawable takes them: a gradient token has "<token>_start" and "<token>_end". */
    public static class DrawableParam {
        public int[] gradientColors;
        public GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
    }

    public static DrawableParam getDrawableParam(String token, int themeColorSystem) {
        android.content.Context context = com.youku.android.mws.provider.OneService.getAppCxt();
        DrawableParam param = new DrawableParam();
        if (context.getResources().getIdentifier(token + "_start", "color", context.getApplicationContext().getPackageName()) != 0) {
            param.gradientColors = new int[]{ColorTokenUtil.getColorInt(token + "_start", themeColorSystem),
                    ColorTokenUtil.getColorInt(token + "_end", themeColorSystem)};
        } else {
            param.gradientColors = new int[]{ColorTokenUtil.getColorInt(token, themeColorSystem)};
        }
        return param;
    }

    /** radius: the four corners (top-left, top-right, bottom-right, bottom-left), or null. */
    public static Drawable getDrawable(String token, float[] radius, int themeColorSystem) {
        DrawableParam param = getDrawableParam(token, themeColorSystem);
        GradientDrawable drawable = new GradientDrawable();
        if (param.gradientColors.length > 1) {
            drawable.setOrientation(param.orientation);
            drawable.setColors(param.gradientColors);
        } else {
            drawable.setColor(param.gradientColors[0]);
        }
        drawable.setCornerRadii(com.youku.tv.resource.config.entity.ESkinColor.cornerRadii(radius));
        return drawable;
    }
}
