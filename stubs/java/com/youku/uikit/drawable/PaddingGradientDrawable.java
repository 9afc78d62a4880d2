// Stand-in for the maker's UI kit (uikit): a shape drawn inside its bounds moved in by the given
// padding on each side (negative values draw outside, as a focus border around a view).
package com.youku.uikit.drawable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

import com.youku.tv.resource.config.entity.ESkinColor;

public class PaddingGradientDrawable extends GradientDrawable {
    private final Rect mPadding;

    public PaddingGradientDrawable(int left, int top, int right, int bottom) {
        mPadding = new Rect(left, top, right, bottom);
    }

    /** radius: four corners (top-left, top-right, bottom-right, bottom-left) or eight radii. */
    @Override
    public void setCornerRadii(float[] radius) {
        super.setCornerRadii(ESkinColor.cornerRadii(radius));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = new Rect(getBounds());
        setBounds(bounds.left + mPadding.left, bounds.top + mPadding.top, bounds.right - mPadding.right, bounds.bottom - mPadding.bottom);
        super.draw(canvas);
        setBounds(bounds);
    }
}
