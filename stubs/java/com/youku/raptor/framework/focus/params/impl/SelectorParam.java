// Stand-in for the maker's UI framework (raptor): where the focus frame is drawn.
package com.youku.raptor.framework.focus.params.impl;

import android.graphics.Rect;

public class SelectorParam {
    public boolean atBottom;
    private final Rect mManualPaddingRect = new Rect();

    public void setAtBottom(boolean atBottom) {
        this.atBottom = atBottom;
    }

    public Rect getManualPaddingRect() {
        return mManualPaddingRect;
    }
}
