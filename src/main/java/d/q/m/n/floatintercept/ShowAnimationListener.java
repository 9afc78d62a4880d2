/*
 * Handles the show animation's side effects. It marks the UI busy while the animation runs. On end
 * or cancel it calls showWithoutAnimation through finishShow, so the view, page offset, gradient
 * and focus always land in the shown state.
 */
package d.q.m.n.floatintercept;

import android.animation.Animator;

import app.tv.modules.home.util.LogUtil;

public class ShowAnimationListener implements Animator.AnimatorListener {
    public final FloatInterceptImpl host;

    public ShowAnimationListener(FloatInterceptImpl floatInterceptImpl) {
        this.host = floatInterceptImpl;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        LogUtil.debug(FloatInterceptImpl.getTag(), "onShowAnimationStart");
        // Reported only when the context has a UI state handler; the label matches the one used by
        // the hide listener, so busy and idle pair up.
        if (FloatInterceptImpl.getContext(this.host).getUIStateHandler() != null) {
            FloatInterceptImpl.getContext(this.host).getUIStateHandler().triggerUIBusy("float intercept animation");
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        LogUtil.debug(FloatInterceptImpl.getTag(), "onShowAnimationEnd");
        FloatInterceptImpl.finishShow(this.host);
        if (FloatInterceptImpl.getContext(this.host).getUIStateHandler() != null) {
            FloatInterceptImpl.getContext(this.host).getUIStateHandler().triggerUIIdle("float intercept animation");
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        LogUtil.debug(FloatInterceptImpl.getTag(), "onShowAnimationCancel");
        // A cancelled show still finishes in the shown state rather than rolling back.
        FloatInterceptImpl.finishShow(this.host);
        if (FloatInterceptImpl.getContext(this.host).getUIStateHandler() != null) {
            FloatInterceptImpl.getContext(this.host).getUIStateHandler().triggerUIIdle("float intercept animation");
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }
}
