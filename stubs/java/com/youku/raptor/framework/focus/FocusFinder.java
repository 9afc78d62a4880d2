// Stand-in for the maker's focus finder: the next view to focus in a direction, as Android's own
// focus search finds it inside the given root.
package com.youku.raptor.framework.focus;

import android.view.View;
import android.view.ViewGroup;

public class FocusFinder {
    public int mStrictModeDirections;

    /** The directions (a sum of FOCUS_* codes) in which the search stays strict; kept as set. */
    public void setStrictModeInDirection(int directions) {
        mStrictModeDirections = directions;
    }

    public View findNextFocus(ViewGroup root, View focused, int direction) {
        return android.view.FocusFinder.getInstance().findNextFocus(root, focused, direction);
    }
}
