// Stand-in for the maker's UI framework (raptor): how focus is searched from a view, kept per view.
package com.youku.raptor.framework.focus;

import android.view.View;

import java.util.WeakHashMap;

public class FocusFinder {
    /** The directions (a bit set) that search strictly in line, and the priority of the view below. */
    public static class FocusSearchParam {
        public int strictModeDirection;
        public int downPriority;
    }

    private static final WeakHashMap<View, FocusSearchParam> sParams = new WeakHashMap<>();

    public static void setFocusSearchParam(View view, FocusSearchParam param) {
        sParams.put(view, param);
    }

    public static FocusSearchParam getFocusSearchParam(View view) {
        return sParams.get(view);
    }
}
