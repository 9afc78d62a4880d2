/*
 * Holds the page and an animation, and when run starts that animation on the page's logo view.
 */
package app.playfull.callback;

import android.view.animation.Animation;

import com.youku.tv.playfull.PlayFullActivity_;

/**
 * Starts the format logo's fade-out.
 */
public class StartAnimationRunnable implements Runnable {
    public final PlayFullActivity_ activity;
    public final Animation animation;

    public StartAnimationRunnable(PlayFullActivity_ activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void run() {
        // The logo view can be null, and then the run does nothing.
        if (activity.logoView != null) {
            activity.logoView.startAnimation(animation);
        }
    }
}
