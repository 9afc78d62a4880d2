// Stand-in for the maker's UI framework (raptor): asks a view's listener whether focus that meets
// the edge of the screen in a direction is used up there.
package com.youku.raptor.framework.focus.managers;

import android.view.View;

import java.util.WeakHashMap;

public class EdgeAnimManager {
    public interface OnReachEdgeListener {
        boolean onReachEdge(int direction, int focusRect, View currView);
    }

    private static final WeakHashMap<View, OnReachEdgeListener> sListeners = new WeakHashMap<>();

    public static void setOnReachEdgeListener(View view, OnReachEdgeListener listener) {
        if (listener == null) {
            sListeners.remove(view);
        } else {
            sListeners.put(view, listener);
        }
    }

    /** True when the view's listener keeps the focus at the edge. */
    public static boolean onReachEdge(View view, int direction) {
        OnReachEdgeListener listener = sListeners.get(view);
        return listener != null && listener.onReachEdge(direction, 0, view);
    }
}
