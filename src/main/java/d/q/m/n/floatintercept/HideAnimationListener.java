/*
 * Handles the hide animation's side effects. It marks the UI busy on start and idle on end or
 * cancel. In both cases it calls dismiss through finishHide, so the floating view is torn down
 * even when the hide is cut short.
 */
package d.q.m.n.floatintercept;

import android.animation.Animator;

import app.tv.modules.home.util.LogUtil;

public class HideAnimationListener implements Animator.AnimatorListener {
    public final FloatInterceptImpl host;

    public HideAnimationListener(FloatInterceptImpl floatInterceptImpl) {
        this.host = floatInterceptImpl;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        LogUtil.debug(FloatInterceptImpl.getTag(), "onHideAnimationStart");
        // Busy and idle are reported only when the context has a UI state handler, the same one
        // verifyShowCondition reads.
        if (FloatInterceptImpl.getContext(this.host).getUIStateHandler() != null) {
            FloatInterceptImpl.getContext(this.host).getUIStateHandler().triggerUIBusy("float intercept animation");
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        LogUtil.debug(FloatInterceptImpl.getTag(), "onHideAnimationEnd");
        // Android calls onAnimationEnd after onAnimationCancel as well; the second dismiss does
        // nothing because floatingView is already null.
        FloatInterceptImpl.finishHide(this.host);
        if (FloatInterceptImpl.getContext(this.host).getUIStateHandler() != null) {
            FloatInterceptImpl.getContext(this.host).getUIStateHandler().triggerUIIdle("float intercept animation");
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        LogUtil.debug(FloatInterceptImpl.getTag(), "onHideAnimationCancel");
        FloatInterceptImpl.finishHide(this.host);
        if (FloatInterceptImpl.getContext(this.host).getUIStateHandler() != null) {
            FloatInterceptImpl.getContext(this.host).getUIStateHandler().triggerUIIdle("float intercept animation");
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }
}
