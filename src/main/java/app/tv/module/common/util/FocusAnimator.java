package app.tv.module.common.util;

import android.view.View;

/**
 * Grows a view that takes the focus (and shrinks it back), at once or animated.
 */
public class FocusAnimator {
    public static final long DURATION = 150;

    public static void animateScale(View view, float scaleX, float scaleY, boolean animate) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        if (animate) {
            view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(DURATION).start();
        } else {
            view.setScaleX(scaleX);
            view.setScaleY(scaleY);
        }
    }
}
