// Stand-in for the maker's focus finder: the next view to focus in a direction, as Android's own
// focus search finds it inside the given root; and how focus is searched from a view, kept per view.
package com.youku.raptor.framework.focus;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public class FocusFinder {
    public int mStrictModeDirections;

    /** The directions (a sum of FOCUS_* codes) in which the search stays strict; kept as set. */
    public void setStrictModeInDirection(int directions) {
        mStrictModeDirections = directions;
    }

    public View findNextFocus(ViewGroup root, View focused, int direction) {
        return android.view.FocusFinder.getInstance().findNextFocus(root, focused, direction);
    }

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
