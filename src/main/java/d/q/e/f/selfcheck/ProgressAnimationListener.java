/*
 * Feeds each float value of the progress animation to both the storage and the network indicators.
 * This happens only while the self-check is unstarted or in stage 3; in any other state, animation
 * frames leave the indicators untouched.
 */
package d.q.e.f.selfcheck;

import android.animation.ValueAnimator;

import com.youku.bluray.downloadui.selfcheck.SelfCheckActivity_;

public class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SelfCheckActivity_ activity;

    public ProgressAnimationListener(SelfCheckActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator anim) {
        if (SelfCheckActivity_.getStatus(this.activity) == SelfCheckActivity_.SelfCheckStatus.SELF_CHECK_UNSTART || SelfCheckActivity_.getStatus(this.activity) == SelfCheckActivity_.SelfCheckStatus.SELF_CHECK_STAGE3) {
            SelfCheckActivity_.getStorageIndicator(this.activity).reDraw(((Float) anim.getAnimatedValue()));
            SelfCheckActivity_.getNetworkIndicator(this.activity).reDraw(((Float) anim.getAnimatedValue()));
        }
    }
}
