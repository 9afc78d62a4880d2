/*
 * The fade runs only while the view is both visible and attached: setVisibility and
 * onAttachedToWindow start it, and hiding or detaching cancels it. A cancelled animator is no
 * longer started, so the next start builds a new one. onAnimationRepeat marks that a cycle has run
 * and tells the listener.
 */
package com.youku.tv.playrecommend.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The loading text of the recommendation page: it fades in and out while it shows, and tells its
 * listener each time a fade cycle ends.
 */
public class AILoadingView extends TextView {
    /**
     * One fade, from full alpha down to 0.3 and back, lasts this long, so the listener hears about
     * once a second.
     */
    public static final long CYCLE_MS = 1000;

    /** Told at the end of each loading cycle. */
    public interface CycleListener {
        void onCycleEnd();
    }

    public CycleListener cycleListener;
    /**
     * Set on the first repeat; nothing here clears it again.
     */
    public boolean executedACycle;
    public ObjectAnimator animator;

    public AILoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingAnimCycleListener(CycleListener listener) {
        cycleListener = listener;
    }

    /** Whether one loading cycle has run to its end. */
    public boolean hasExecuteACycle() {
        return executedACycle;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Checking for attachment keeps a view that is not yet on screen from animating;
        // onAttachedToWindow starts the fade once it is attached.
        if (visibility == VISIBLE && isAttachedToWindow()) {
            start();
        } else if (visibility != VISIBLE && animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            start();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void start() {
        // A running animator is kept, so showing the view twice does not start two fades on the
        // same alpha.
        if (animator != null && animator.isStarted()) {
            return;
        }
        animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.3f, 1f);
        animator.setDuration(CYCLE_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                // With an infinite repeat count onAnimationEnd does not come on its own, so each
                // repeat stands for a cycle's end; the first report comes one CYCLE_MS after the
                // start.
                executedACycle = true;
                if (cycleListener != null) {
                    cycleListener.onCycleEnd();
                }
            }
        });
        animator.start();
    }
}
