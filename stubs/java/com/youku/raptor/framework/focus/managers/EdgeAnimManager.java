// Stand-in for the maker's UI framework (raptor): the listeners asked whether focus that meets the
// edge of the screen in a direction is used up there. This stand-in's focus moves as Android's own
// does, which asks no such listener, so a listener set here is taken and not used.
package com.youku.raptor.framework.focus.managers;

import android.view.View;

public class EdgeAnimManager {
    public interface OnReachEdgeListener {
        boolean onReachEdge(int direction, int focusRect, View currView);
    }

    public static void setOnReachEdgeListener(View view, OnReachEdgeListener listener) {
    }
}
