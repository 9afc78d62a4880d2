// Stand-in for the maker's focus finder: the next view to focus in a direction, as Android's own
// focus search finds it inside the given root. Its strict search settings are taken and not used.
package com.youku.raptor.framework.focus;

import android.view.View;
import android.view.ViewGroup;

public class FocusFinder {
    /** The directions (a sum of FOCUS_* codes) in which the search stays strict. */
    public void setStrictModeInDirection(int directions) {
    }

    public View findNextFocus(ViewGroup root, View focused, int direction) {
        return android.view.FocusFinder.getInstance().findNextFocus(root, focused, direction);
    }

    /** The directions (a bit set) that search strictly in line, and the priority of the view below. */
    public static class FocusSearchParam {
        public int strictModeDirection;
        public int downPriority;
    }

    public static void setFocusSearchParam(View view, FocusSearchParam param) {
    }
}
