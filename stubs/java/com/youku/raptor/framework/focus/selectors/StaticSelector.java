// Stand-in for the maker's UI framework (raptor): a focus frame drawn with one drawable.
package com.youku.raptor.framework.focus.selectors;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.youku.raptor.framework.focus.interfaces.ISelector;

public class StaticSelector implements ISelector {
    private final Drawable mDrawable;

    public StaticSelector(Drawable drawable) {
        mDrawable = drawable;
    }

    @Override
    public void draw(Canvas canvas, Rect rect) {
        if (mDrawable != null) {
            mDrawable.setBounds(rect);
            mDrawable.draw(canvas);
        }
    }
}
