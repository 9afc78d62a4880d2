// Stand-in for the maker's UI framework (raptor): a colour or gradient that a theme gives a part.
package com.youku.raptor.framework.style;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public interface ISkinColor {
    /** radius: the four corners (top-left, top-right, bottom-right, bottom-left), or null. */
    Drawable getDrawable(GradientDrawable.Orientation orientation, float[] radius);
}
