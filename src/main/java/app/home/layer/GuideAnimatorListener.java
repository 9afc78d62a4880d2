/*
 * Listens to the guide layer's exit animation and removes the layer once, either on a normal end
 * or right away on cancel; the cancel flag turns the end callback that follows a cancel into a
 * no-op.
 */
package app.home.layer;

import android.animation.Animator;

class GuideAnimatorListener implements Animator.AnimatorListener {
    final LayerManager layer;
    private boolean cancelled;

    GuideAnimatorListener(LayerManager layer) {
        this.layer = layer;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled) {
            cancelled = false;
            return;
        }
        LayerManager.hideGuideLayerStatic(layer);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
        LayerManager.hideGuideLayerStatic(layer);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
