// Stand-in for the maker's UI utilities (uiutils): tints a drawable with a colour.
package com.youku.tv.uiutils.drawable;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class DrawableUtil {
    public static Drawable getDrawableFromColorMatrix(Drawable drawable, int color) {
        if (drawable != null) {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }
}
