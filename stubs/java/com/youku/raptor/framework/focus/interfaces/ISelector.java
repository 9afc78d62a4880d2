// Stand-in for the maker's UI framework (raptor): the frame drawn around a focused view.
package com.youku.raptor.framework.focus.interfaces;

import android.graphics.Canvas;
import android.graphics.Rect;

public interface ISelector {
    /** Draws the frame around the rect; a selector that keeps its own rect (setRect) draws in draw(Canvas). */
    default void draw(Canvas canvas, Rect rect) {
    }

    default void setRect(Rect rect, Rect offsetRect) {
    }

    default void draw(Canvas canvas) {
    }

    default boolean isVisible() {
        return true;
    }

    default void setVisible(boolean visible) {
    }

    default boolean isAlphaEnabled() {
        return false;
    }

    default void setAlphaEnabled(boolean enabled) {
    }

    default void setAlpha(float alpha) {
    }

    default float getAlpha() {
        return 1f;
    }

    default void setClipRect(Rect clipRect) {
    }

    default void release() {
    }
}
