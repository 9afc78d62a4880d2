/*
 * Listens to the logo's fade-out animation and, at its end, takes the logo out of the layout;
 * start and repeat need no work.
 */
package app.playfull.callback;

import android.view.View;
import android.view.animation.Animation;

import com.youku.tv.playfull.PlayFullActivity_;

/**
 * Hides the format logo once it has faded out.
 */
public class HideAnimationListener implements Animation.AnimationListener {
    public final PlayFullActivity_ activity;

    public HideAnimationListener(PlayFullActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The page may have no logo view, so the end callback checks for null.
        if (activity.logoView != null) {
            // GONE rather than INVISIBLE, so the faded logo no longer takes up space.
            activity.logoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
