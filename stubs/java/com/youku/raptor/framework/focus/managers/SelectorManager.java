// Stand-in for the maker's UI framework (raptor): shared focus frames.
package com.youku.raptor.framework.focus.managers;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.youku.raptor.framework.focus.interfaces.ISelector;

public class SelectorManager {
    /** A frame that draws nothing. */
    public static final ISelector sEmptySelector = new ISelector() {
        @Override
        public void draw(Canvas canvas, Rect rect) {
        }
    };
}
