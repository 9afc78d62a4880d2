// Stand-in for the maker's resource drawables: draws another drawable inset by fixed paddings
// (left, top, right, bottom), leaving the border clear.
package com.youku.tv.resource.drawable;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public class HoleDrawable extends InsetDrawable {
    private final Rect mFixPaddings = new Rect();

    public HoleDrawable(Drawable drawable) {
        super(drawable, 0);
    }

    public void setFixPaddings(int left, int top, int right, int bottom) {
        mFixPaddings.set(left, top, right, bottom);
        onBoundsChange(getBounds());
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (getDrawable() != null) {
            getDrawable().setBounds(bounds.left + mFixPaddings.left, bounds.top + mFixPaddings.top,
                    bounds.right - mFixPaddings.right, bounds.bottom - mFixPaddings.bottom);
        }
    }
}
