package app.tv.common.utils;

import android.view.View;

public class ViewTreeUtils {
    /** Whether the view is the group itself or lies somewhere below it. */
    public static boolean isInside(View view, View group) {
        if (view == null || group == null) {
            return false;
        }
        for (Object current = view; current instanceof View; current = ((View) current).getParent()) {
            if (current == group) {
                return true;
            }
        }
        return false;
    }
}
