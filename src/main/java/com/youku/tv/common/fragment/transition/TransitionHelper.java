/*
 * Drives four kinds of fragment transition for one fragment: enter, exit, return and reenter. Each
 * kind can hold an animation for the fragment's root view plus animations keyed by view id. A
 * start method checks that the fragment enables that kind, finds the animation that ends last,
 * hangs the caller's end listener on it and starts everything; when nothing would play, it calls
 * the listener at once. Dispatch methods set or clear the shared running flag and forward start
 * and end events to the fragment, and the four main end events also post a runnable holding this
 * helper. A listener passed to await is held while the flag is set and released once by
 * runAwaiting.
 */
package com.youku.tv.common.fragment.transition;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import com.calbetra.agileplugin.redirect.Class;
import com.youku.tv.common.fragment.BaseFragment;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;

import com.app.tv.common.fragment.transition.EnterAnimEndRunnable;
import com.app.tv.common.fragment.transition.ExitAnimEndRunnable;
import com.app.tv.common.fragment.transition.ReenterAnimEndRunnable;
import com.app.tv.common.fragment.transition.ReturnAnimEndRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransitionHelper {
    private static final String TAG = "TransitionHelper";
    /**
     * Each kind has its own view-animation map, root animation and type string; the fragment
     * decides per kind whether it is enabled.
     */
    public enum TransitionType {ENTER, EXIT, RETURN, REENTER};

    /**
     * Keys are view ids resolved through findTransitionViews; one Animation instance is started on
     * every view found for an id.
     */
    public Map<Integer, Animation> enterViewAnimations = new HashMap();
    /**
     * Played on the fragment's root view, not on views looked up by id.
     */
    public Animation enterAnimation;
    /**
     * Read here only in debug log lines.
     */
    public String enterAnimType;

    public Map<Integer, Animation> exitViewAnimations = new HashMap();
    public Animation exitAnimation;
    public String exitAnimType;

    public Map<Integer, Animation> returnViewAnimations = new HashMap();
    public Animation returnAnimation;
    public String returnAnimType;

    public Map<Integer, Animation> reenterViewAnimations = new HashMap();
    public Animation reenterAnimation;
    public String reenterAnimType;

    public BaseFragment fragment;
    /**
     * One flag for all four kinds: each start dispatch sets it, each end dispatch clears it, and
     * await reads it.
     */
    public boolean isRunning;

    public TransitionHelper(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public boolean hasEnterAnimation() {
        // Needs both the fragment to enable ENTER and either a root animation or at least one
        // per-id animation.
        return isTransitionEnabled(TransitionType.ENTER) && (enterAnimation != null || enterViewAnimations.size() > 0);
    }

    public void dispatchEnterAnimationStart(String exitClassName) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onEnterAnimationStart: this = " + Class.getSimpleName(fragment.getClass()) + ", exitClassName = " + exitClassName + ", animType = " + enterAnimType);
        }
        // Set before the fragment callback, so isAnimating is already true inside
        // onEnterAnimationStart.
        isRunning = true;
        fragment.onEnterAnimationStart(exitClassName);
    }

    public void dispatchExitAnimationEnd(String enterClassName) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onExitAnimationEnd: this = " + Class.getSimpleName(fragment.getClass()) + ", enterClassName = " + enterClassName + ", animType = " + exitAnimType);
        }
        isRunning = false;
        fragment.onExitAnimationEnd(enterClassName);
        // The runnable is queued only when both the context and its weak handler exist; otherwise
        // nothing is posted.
        if (fragment.getRaptorContext() != null && fragment.getRaptorContext().getWeakHandler() != null) {
            fragment.getRaptorContext().getWeakHandler().post(new ExitAnimEndRunnable(this));
        }
    }

    public void dispatchExitAnimationStart(String enterClassName) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onExitAnimationStart: this = " + Class.getSimpleName(fragment.getClass()) + ", enterClassName = " + enterClassName + ", animType = " + exitAnimType);
        }
        isRunning = true;
        fragment.onExitAnimationStart(enterClassName);
    }

    /**
     * The Prev variants change the flag and notify the fragment but post no runnable.
     */
    public void dispatchPrevExitAnimationEnd(String exitClassName) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onPrevExitAnimationEnd: this = " + Class.getSimpleName(fragment.getClass()) + ", exitClassName = " + exitClassName + ", animType = " + enterAnimType);
        }
        isRunning = false;
        fragment.onPrevExitAnimationEnd(exitClassName);
    }

    public void clearEnterAnimations() {
        List<View> views;
        if (fragment.getView() != null) {
            // Views are cleared while the map still holds its ids, since the lookups need them;
            // only then are the animations cancelled and the map emptied.
            fragment.getView().clearAnimation();
        }
        for (Integer i : enterViewAnimations.keySet()) {
            views = findTransitionViews(i.intValue());
            if (views != null && views.size() > 0) {
                for (View v : views) {
                    v.clearAnimation();
                }
            }
        }
        cancelAnimation(enterAnimation);
        enterAnimation = null;
        for (Animation anim : enterViewAnimations.values()) {
            cancelAnimation(anim);
        }
        enterViewAnimations.clear();
    }

    public void clearExitAnimations() {
        List<View> views;
        if (fragment.getView() != null) {
            fragment.getView().clearAnimation();
        }
        // Same order as clearEnterAnimations, applied to the exit set.
        for (Integer i : exitViewAnimations.keySet()) {
            views = findTransitionViews(i.intValue());
            if (views != null && views.size() > 0) {
                for (View v : views) {
                    v.clearAnimation();
                }
            }
        }
        cancelAnimation(exitAnimation);
        exitAnimation = null;
        for (Animation anim : exitViewAnimations.values()) {
            cancelAnimation(anim);
        }
        exitViewAnimations.clear();
    }

    public void clearReenterAnimations() {
        List<View> views;
        if (fragment.getView() != null) {
            fragment.getView().clearAnimation();
        }
        // Same order as clearEnterAnimations, applied to the reenter set.
        for (Integer i : reenterViewAnimations.keySet()) {
            views = findTransitionViews(i.intValue());
            if (views != null && views.size() > 0) {
                for (View v : views) {
                    v.clearAnimation();
                }
            }
        }
        cancelAnimation(reenterAnimation);
        reenterAnimation = null;
        for (Animation anim : reenterViewAnimations.values()) {
            cancelAnimation(anim);
        }
        reenterViewAnimations.clear();
    }

    public void clearReturnAnimations() {
        List<View> views;
        if (fragment.getView() != null) {
            fragment.getView().clearAnimation();
        }
        // Same order as clearEnterAnimations, applied to the return set.
        for (Integer i : returnViewAnimations.keySet()) {
            views = findTransitionViews(i.intValue());
            if (views != null && views.size() > 0) {
                for (View v : views) {
                    v.clearAnimation();
                }
            }
        }
        cancelAnimation(returnAnimation);
        returnAnimation = null;
        for (Animation anim : returnViewAnimations.values()) {
            cancelAnimation(anim);
        }
        returnViewAnimations.clear();
    }

    public void dispatchReenterAnimationStart(String returnClassName) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onReenterAnimationStart: this = " + Class.getSimpleName(fragment.getClass()) + ", returnClassName = " + returnClassName + ", animType = " + reenterAnimType);
        }
        isRunning = true;
        fragment.onReenterAnimationStart(returnClassName);
    }

    public void dispatchReturnAnimationEnd(String reenterClassName) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onReturnAnimationEnd: this = " + Class.getSimpleName(fragment.getClass()) + ", reenterClassName = " + reenterClassName + ", animType = " + returnAnimType);
        }
        isRunning = false;
        // The flag is cleared before the fragment hears the end, so an await made from that
        // callback runs its listener at once.
        fragment.onReturnAnimationEnd(reenterClassName);
        if (fragment.getRaptorContext() != null && fragment.getRaptorContext().getWeakHandler() != null) {
            fragment.getRaptorContext().getWeakHandler().post(new ReturnAnimEndRunnable(this));
        }
    }

    public void dispatchReturnAnimationStart(String reenterClassName) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onReturnAnimationStart: this = " + Class.getSimpleName(fragment.getClass()) + ", reenterClassName = " + reenterClassName + ", animType = " + returnAnimType);
        }
        isRunning = true;
        fragment.onReturnAnimationStart(reenterClassName);
    }

    public void startEnterAnimation(BaseFragment.AnimationEndListener animationEndListener) {
        Animation longest;
        if (hasEnterAnimation() && fragment.getView() != null) {
            // Example: a root animation of 100 ms offset plus 300 ms duration (400) against a
            // visible view's set ending at 500 gives the set. The callback is hung there so it
            // fires once, when the last animation finishes.
            longest = findLongestAnimation(enterAnimation, enterViewAnimations);
            if (longest != null) {
                // An Animation holds one listener, so this replaces any listener already set on
                // the longest one.
                longest.setAnimationListener(new AnimationEndListener(animationEndListener));
                if (enterAnimation != null) {
                    if (DebugConfig.isDebug()) {
                        Log.d(TAG, "startEnterAnimation: getView = " + fragment.getView());
                    }
                    fragment.getView().startAnimation(enterAnimation);
                }
                for (int id : enterViewAnimations.keySet()) {
                    List<View> viewlist = findTransitionViews(id);
                    if (DebugConfig.isDebug()) {
                        Log.d(TAG, "startEnterAnimation: views = " + viewlist + ", id = " + id);
                    }
                    if (viewlist != null && viewlist.size() > 0) {
                        for (View v : viewlist) {
                            // Every view found for the id is started, whether visible or not.
                            v.startAnimation(enterViewAnimations.get(Integer.valueOf(id)));
                        }
                    }
                }
                // Skips the immediate callback below; the listener now waits on the longest
                // animation's end.
                return;
            }
        }
        // Reached when the kind is disabled or empty, the root view is missing, or no animation
        // has a positive length; the listener then runs synchronously.
        if (animationEndListener != null) {
            animationEndListener.onAnimationEnd();
        }
    }

    public boolean hasExitAnimation() {
        return isTransitionEnabled(TransitionType.EXIT) && (exitAnimation != null || exitViewAnimations.size() > 0);
    }

    public boolean hasReturnAnimation() {
        return isTransitionEnabled(TransitionType.RETURN) && (returnAnimation != null || returnViewAnimations.size() > 0);
    }

    public boolean isAnimating() {
        return this.isRunning;
    }

    public void startExitAnimation(BaseFragment.AnimationEndListener animationEndListener) {
        Animation longest;
        if (hasExitAnimation() && fragment.getView() != null) {
            longest = findLongestAnimation(exitAnimation, exitViewAnimations);
            if (longest != null) {
                longest.setAnimationListener(new AnimationEndListener(animationEndListener));
                if (exitAnimation != null) {
                    if (DebugConfig.isDebug()) {
                        Log.d(TAG, "startExitAnimation: getView = " + fragment.getView());
                    }
                    fragment.getView().startAnimation(exitAnimation);
                }
                for (int id : exitViewAnimations.keySet()) {
                    List<View> viewlist = findTransitionViews(id);
                    if (DebugConfig.isDebug()) {
                        Log.d(TAG, "startExitAnimation: views = " + viewlist + ", id = " + id);
                    }
                    if (viewlist != null && viewlist.size() > 0) {
                        for (View v : viewlist) {
                            // Exit plays only on visible views. A hidden view's animation is not
                            // started, but it may still be the one chosen as longest if another
                            // view with the same id is visible and attached.
                            if (v.getVisibility() == View.VISIBLE) {
                                v.startAnimation(exitViewAnimations.get(Integer.valueOf(id)));
                            }
                        }
                    }
                }
                return;
            }
        }
        if (animationEndListener != null) {
            animationEndListener.onAnimationEnd();
        }
    }

    public void startReturnAnimation(BaseFragment.AnimationEndListener animationEndListener) {
        Animation longest;
        if (hasReturnAnimation() && fragment.getView() != null) {
            longest = findLongestAnimation(returnAnimation, returnViewAnimations);
            if (longest != null) {
                longest.setAnimationListener(new AnimationEndListener(animationEndListener));
                if (returnAnimation != null) {
                    if (DebugConfig.isDebug()) {
                        Log.d(TAG, "startReturnAnimation: getView = " + fragment.getView());
                    }
                    fragment.getView().startAnimation(returnAnimation);
                }
                for (int id : returnViewAnimations.keySet()) {
                    List<View> viewlist = findTransitionViews(id);
                    if (DebugConfig.isDebug()) {
                        Log.d(TAG, "startReturnAnimation: views = " + viewlist + ", id = " + id);
                    }
                    if (viewlist != null && viewlist.size() > 0) {
                        for (View v : viewlist) {
                            // Return also requires the view to be attached to a window, the same
                            // test findLongestAnimation uses.
                            if (v.getVisibility() == View.VISIBLE && ViewCompat.isAttachedToWindow(v)) {
                                v.startAnimation(returnViewAnimations.get(Integer.valueOf(id)));
                            }
                        }
                    }
                }
                return;
            }
        }
        if (animationEndListener != null) {
            animationEndListener.onAnimationEnd();
        }
    }

    public boolean hasReenterAnimation() {
        return isTransitionEnabled(TransitionType.REENTER) && (reenterAnimation != null || reenterViewAnimations.size() > 0);
    }

    public void startReenterAnimation(BaseFragment.AnimationEndListener animationEndListener) {
        Animation longest;
        if (hasReenterAnimation() && fragment.getView() != null) {
            longest = findLongestAnimation(reenterAnimation, reenterViewAnimations);
            if (longest != null) {
                longest.setAnimationListener(new AnimationEndListener(animationEndListener));
                if (reenterAnimation != null) {
                    if (DebugConfig.isDebug()) {
                        Log.d(TAG, "startReenterAnimation: getView = " + fragment.getView());
                    }
                    fragment.getView().startAnimation(reenterAnimation);
                }
                for (int id : reenterViewAnimations.keySet()) {
                    List<View> viewlist = findTransitionViews(id);
                    if (DebugConfig.isDebug()) {
                        Log.d(TAG, "startReenterAnimation: views = " + viewlist + ", id = " + id);
                    }
                    if (viewlist != null && viewlist.size() > 0) {
                        for (View v : viewlist) {
                            // Reenter, like exit, starts only visible views and does not check
                            // attachment.
                            if (v.getVisibility() == View.VISIBLE) {
                                v.startAnimation(reenterViewAnimations.get(Integer.valueOf(id)));
                            }
                        }
                    }
                }
                return;
            }
        }
        if (animationEndListener != null) {
            animationEndListener.onAnimationEnd();
        }
    }

    public void dispatchPrevExitAnimationStart(String exitClassName) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onPrevExitAnimationStart: this = " + Class.getSimpleName(fragment.getClass()) + ", exitClassName = " + exitClassName + ", animType = " + enterAnimType);
        }
        // Like the other start dispatches, this marks a transition running before the fragment is
        // told.
        isRunning = true;
        fragment.onPrevExitAnimationStart(exitClassName);
    }

    public void dispatchPrevReturnAnimationEnd(String returnClassName) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onPrevReturnAnimationEnd: this = " + Class.getSimpleName(fragment.getClass()) + ", returnClassName = " + returnClassName + ", animType = " + returnAnimType);
        }
        isRunning = false;
        fragment.onPrevReturnAnimationEnd(returnClassName);
    }

    public void dispatchPrevReturnAnimationStart(String returnClassName) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onPrevReturnAnimationStart: this = " + Class.getSimpleName(fragment.getClass()) + ", returnClassName = " + returnClassName + ", animType = " + returnAnimType);
        }
        isRunning = true;
        fragment.onPrevReturnAnimationStart(returnClassName);
    }

    public void dispatchReenterAnimationEnd(String returnClassName) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onReenterAnimationEnd: this = " + Class.getSimpleName(fragment.getClass()) + ", returnClassName = " + returnClassName + ", animType = " + reenterAnimType);
        }
        isRunning = false;
        fragment.onReenterAnimationEnd(returnClassName);
        if (fragment.getRaptorContext() != null && fragment.getRaptorContext().getWeakHandler() != null) {
            fragment.getRaptorContext().getWeakHandler().post(new ReenterAnimEndRunnable(this));
        }
    }

    public void dispatchEnterAnimationEnd(String exitClassName) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onEnterAnimationEnd: this = " + Class.getSimpleName(fragment.getClass()) + ", exitClassName = " + exitClassName + ", animType = " + enterAnimType);
        }
        this.isRunning = false;
        this.fragment.onEnterAnimationEnd(exitClassName);
        if (this.fragment.getRaptorContext() != null && this.fragment.getRaptorContext().getWeakHandler() != null) {
            this.fragment.getRaptorContext().getWeakHandler().post(new EnterAnimEndRunnable(this));
        }
    }

    // The names the fragment activity drives a transition by: its start and end reach the fragment,
    // and run plays the animation, which calls back when it ends.
    public BaseFragment.AnimationEndListener awaiting;

    public void onEnterStart(String exitClassName) {
        // These on-methods only forward to the matching dispatch methods, so either name has the
        // same effect.
        dispatchEnterAnimationStart(exitClassName);
    }

    public void onEnterEnd(String exitClassName) {
        dispatchEnterAnimationEnd(exitClassName);
    }

    public void onExitStart(String enterClassName) {
        dispatchExitAnimationStart(enterClassName);
    }

    public void onExitEnd(String enterClassName) {
        dispatchExitAnimationEnd(enterClassName);
    }

    public void onReturnStart(String reenterClassName) {
        dispatchReturnAnimationStart(reenterClassName);
    }

    public void onReturnEnd(String reenterClassName) {
        dispatchReturnAnimationEnd(reenterClassName);
    }

    public void onReenterStart(String returnClassName) {
        dispatchReenterAnimationStart(returnClassName);
    }

    public void onReenterEnd(String returnClassName) {
        dispatchReenterAnimationEnd(returnClassName);
    }

    public boolean hasExitTransition() {
        // Same answer as hasExitAnimation: the kind must be enabled and hold an animation.
        return hasExitAnimation();
    }

    public boolean hasReturnTransition() {
        return hasReturnAnimation();
    }

    public void prepareEnterTransition(String exitClassName) {
        // prepareEnterTransition only marks running and notifies the fragment, and
        // runEnterTransition only plays; neither calls the other, so a caller makes both calls.
        dispatchEnterAnimationStart(exitClassName);
    }

    public void runEnterTransition(BaseFragment.AnimationEndListener listener) {
        startEnterAnimation(listener);
    }

    public void prepareReenterTransition(String returnClassName) {
        dispatchReenterAnimationStart(returnClassName);
    }

    public void runReenterTransition(BaseFragment.AnimationEndListener listener) {
        startReenterAnimation(listener);
    }

    /** The listener hears when the running exit animation ends; at once when none runs. */
    public void awaitExitTransition(BaseFragment.AnimationEndListener listener) {
        await(listener);
    }

    /** The listener hears when the running return animation ends; at once when none runs. */
    public void awaitReturnTransition(BaseFragment.AnimationEndListener listener) {
        await(listener);
    }

    private void await(BaseFragment.AnimationEndListener listener) {
        // One slot serves exit and return alike, so a second await while running replaces the
        // first listener, which then never hears.
        if (isRunning) {
            awaiting = listener;
        } else if (listener != null) {
            listener.onAnimationEnd();
        }
    }

    /** An animation's end was posted: the transition that waited for it goes on. */
    public void runAwaiting() {
        BaseFragment.AnimationEndListener listener = awaiting;
        // Cleared before the call, so a listener that awaits again stores its new one without it
        // being wiped here.
        awaiting = null;
        if (listener != null) {
            listener.onAnimationEnd();
        }
    }

    public final boolean isTransitionEnabled(TransitionType transitionType) {
        // Delegates each check to the fragment, so enabling is decided per call, not cached.
        return this.fragment.isTransitionEnable(transitionType);
    }

    // Returns the animation that ends last, counting only view animations whose views are visible and attached.
    public final Animation findLongestAnimation(Animation animation, Map<Integer, Animation> viewAnimations) {
        long maxOffsetAndDuration = 0;
        Animation result = null;
        // A root animation counts only if offset plus duration is above zero; e.g. 0 + 0 leaves
        // result null.
        if (animation != null && animation.getStartOffset() + animation.getDuration() > 0) {
            maxOffsetAndDuration = animation.getStartOffset() + animation.getDuration();
            result = animation;
        }
        if (viewAnimations != null) {
            for (Integer id : viewAnimations.keySet()) {
                boolean isShown = false;
                List<View> viewlist = findTransitionViews(id.intValue());
                if (viewlist != null && viewlist.size() > 0) {
                    for (View v : viewlist) {
                        if (v.getVisibility() == View.VISIBLE && ViewCompat.isAttachedToWindow(v)) {
                            isShown = true;
                            break;
                        }
                    }
                }
                if (isShown) {
                    Animation viewAnim = viewAnimations.get(id);
                    // A set's length is the latest offset-plus-duration among its children; the
                    // set's own offset is not added.
                    if (viewAnim instanceof AnimationSet) {
                        long setLength = 0;
                        for (Animation child : ((AnimationSet) viewAnim).getAnimations()) {
                            // Example: children (0, 200) and (150, 350) give 200 and 500, so
                            // setLength ends at 500.
                            if (child.getStartOffset() + child.getDuration() > setLength) {
                                setLength = child.getStartOffset() + child.getDuration();
                            }
                        }
                        if (setLength > maxOffsetAndDuration) {
                            maxOffsetAndDuration = setLength;
                            result = viewAnim;
                        }
                    } else {
                        // The comparison is strict, so on a tie the earlier candidate, the root
                        // animation first, stays the result.
                        if (viewAnim.getStartOffset() + viewAnim.getDuration() > maxOffsetAndDuration) {
                            maxOffsetAndDuration = viewAnim.getStartOffset() + viewAnim.getDuration();
                            result = viewAnim;
                        }
                    }
                }
            }
        }
        // Null when nothing with positive length was found; callers then call their listener at
        // once.
        return result;
    }

    public final void cancelAnimation(Animation animation) {
        if (animation != null) {
            animation.cancel();
            // Clearing the listener after cancel stops a later run of the same Animation from
            // calling an old callback.
            animation.setAnimationListener(null);
        }
    }

    public List<View> findTransitionViews(int id) {
        // The fragment's own list is preferred; the root view's findViewById is only a fallback
        // when that list is null or empty.
        List<View> viewList = this.fragment.findTransitionViewById(id);
        if (viewList == null || viewList.size() == 0) {
            if (viewList == null) {
                viewList = new ArrayList();
            }
            if (!(this.fragment.getView() == null || this.fragment.getView().findViewById(id) == null)) {
                viewList.add(this.fragment.getView().findViewById(id));
            }
        }
        // Never null: an empty list comes back when neither lookup finds a view.
        return viewList;
    }

    /**
     * Adapts the fragment's end callback to Android's three-method animation listener; start and
     * repeat are ignored.
     */
    private static class AnimationEndListener implements Animation.AnimationListener {
        public BaseFragment.AnimationEndListener callback;

        public AnimationEndListener(BaseFragment.AnimationEndListener callback) {
            this.callback = callback;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (this.callback != null) {
                this.callback.onAnimationEnd();
            }
            if (animation != null) {
                // Detaches itself after firing, so the end callback runs once per attachment.
                animation.setAnimationListener(null);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
    }
}
