/*
 * Static helpers for the commentary views: sliding views in and out, swapping two icons with an
 * animation, showing toasts, and limiting how often a tip appears. The show limits reuse the
 * "commentary" preferences that CommentaryTipManager uses, with one counter per tip key.
 * isNeedShowTip checks a counter and markShowed increments it, so a caller pairs them as
 * showChangeVideoTip does.
 */
package com.youku.uikit.item.impl.head.commentary;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.youku.raptor.framework.Raptor;
import com.youku.raptor.leanback.VerticalGridView;
import com.youku.tv.uiutils.file.SharePreferenceUtils;
import com.youku.tv.uiutils.log.Log;

public class CommentaryUtils {
    public static final String TAG = "CommentaryUtils";

    @SuppressLint("NewApi")
    public static void fadeIn(final View view, Long duration, int direction) {
        ViewPropertyAnimator vpa = view.animate().setDuration(duration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (view instanceof VerticalGridView) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (view instanceof VerticalGridView) {
                    view.requestFocus();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (view instanceof VerticalGridView) {
                    view.setVisibility(View.VISIBLE);
                    view.requestFocus();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        if (direction == 1) {
            vpa.translationX(0);
        } else if (direction == 2) {
            vpa.translationY(0);
        } else if (direction == 0) {
            vpa.translationY(0);
        }
        vpa.start();
    }

    @SuppressLint("NewApi")
    public static void fadeOut(final View view, Long duration, int direction) {
        if (view == null) {
            return;
        }
        ViewPropertyAnimator vpa = view.animate().setDuration(duration).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (view instanceof VerticalGridView) {
                    view.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                if (view instanceof VerticalGridView) {
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        if (direction == 1) {
            vpa.translationXBy(-view.getRight());
        } else if (direction == 2) {
            vpa.translationYBy(view.getTop());
        } else if (direction == 0) {
            vpa.translationYBy(-view.getBottom());
        }
        vpa.start();
    }

    /**
     * True while the stored count for tip is below i; counts are kept per key in the "commentary"
     * preferences.
     */
    public static boolean isNeedShowTip(String tip, int i) {
        SharePreferenceUtils pref = new SharePreferenceUtils(Raptor.getAppCxt(), "commentary");
        int hasShown = pref.getIntValue(tip, 0);
        if (hasShown >= i) {
            Log.d(TAG, "It has been displayed:" + hasShown);
            return false;
        }
        return true;
    }

    public static void markShowed(String tip) {
        SharePreferenceUtils userInfoCache = new SharePreferenceUtils(Raptor.getAppCxt(), "commentary");
        int hasShown = userInfoCache.getIntValue(tip, 0);
        userInfoCache.putInt(tip, hasShown + 1);
    }

    /**
     * Runs both halves together over 250 ms: outView turns to -90 degrees, shrinks to 0 and fades
     * out, while inView turns in from 90 degrees, fades in and overshoots to 1.1 scale before
     * settling at 1.
     */
    public static void playStateAnim(View outView, View inView) {
        ObjectAnimator outViewAnim = ObjectAnimator.ofFloat(outView, "rotation", 0f, -90f);
        outViewAnim.setDuration(250);
        ObjectAnimator o3 = ObjectAnimator.ofFloat(outView, "alpha", 1f, 0f);
        o3.setDuration(250);
        ObjectAnimator o1 = ObjectAnimator.ofFloat(outView, "scaleX", 1f, 0f);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(outView, "scaleY", 1f, 0f);
        o1.setDuration(250);
        o2.setDuration(250);

        ObjectAnimator inViewAnim = ObjectAnimator.ofFloat(inView, "rotation", 90f, 0f);
        inViewAnim.setDuration(250);
        ObjectAnimator i3 = ObjectAnimator.ofFloat(inView, "alpha", 0f, 1f);
        i3.setDuration(250);
        ObjectAnimator i1 = ObjectAnimator.ofFloat(inView, "scaleX", 0f, 1.1f, 1f);
        ObjectAnimator i2 = ObjectAnimator.ofFloat(inView, "scaleY", 0f, 1.1f, 1f);
        i1.setDuration(250);
        i2.setDuration(250);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(outViewAnim, o1, o2, o3, inViewAnim, i1, i2, i3);
        set.start();
    }

    public static void showChangeVideoTip(Context ct) {
        // The counter is bumped right after each toast, so the hint appears on at most three
        // calls.
        if (isNeedShowTip("change_tip", 3)) {
            showTip(ct, "按【上/下键】可切换视频");
            markShowed("change_tip");
        }
    }

    public static void showTip(Context ct, String str) {
        Toast toast = Toast.makeText(ct, str, Toast.LENGTH_SHORT);
        // Anchors the toast at the bottom centre, raised by 23 px.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 23);
        toast.show();
    }

    public static void slideAnimation(FrameLayout view) {
        if (view == null) {
            Log.d(TAG, "slideAnimation view:" + view);
            return;
        }
        // Slides the view up from one height below its place to its place over 350 ms; fillAfter
        // is false, so the view stays at its laid-out position afterwards.
        int h = view.getHeight();
        TranslateAnimation animation = new TranslateAnimation(0, 0, h, 0);
        animation.setDuration(350);
        animation.setFillAfter(false);
        view.startAnimation(animation);
    }
}
