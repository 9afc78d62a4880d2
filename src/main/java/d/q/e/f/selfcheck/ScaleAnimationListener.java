/*
 * Scales the self-check progress thumb equally on both axes to each animated value; the animator
 * must produce Float values, since anything else fails the cast.
 */
package d.q.e.f.selfcheck;

import android.animation.ValueAnimator;

import com.youku.bluray.downloadui.selfcheck.SelfCheckActivity_;

public class ScaleAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SelfCheckActivity_ activity;

    public ScaleAnimationListener(SelfCheckActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator anim) {
        SelfCheckActivity_.getProgressThumbView(this.activity).setScaleX((Float) anim.getAnimatedValue());
        SelfCheckActivity_.getProgressThumbView(this.activity).setScaleY((Float) anim.getAnimatedValue());
    }
}
