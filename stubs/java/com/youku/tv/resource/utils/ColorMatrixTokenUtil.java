// Stand-in for the maker's TV resource kit: a drawable tinted with a colour.
package com.youku.tv.resource.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class ColorMatrixTokenUtil {
    public static Drawable getDrawable(int resId, int color) {
        Drawable drawable = ResUtil.getDrawable(resId);
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }
}
