// Stand-in for the maker's UI framework (raptor): the frame drawn around a focused view.
package com.youku.raptor.framework.focus.interfaces;

import android.graphics.Canvas;
import android.graphics.Rect;

public interface ISelector {
    void draw(Canvas canvas, Rect rect);
}
