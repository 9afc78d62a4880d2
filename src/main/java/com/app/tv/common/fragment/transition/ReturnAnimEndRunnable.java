package com.app.tv.common.fragment.transition;

import com.youku.tv.common.fragment.transition.TransitionHelper;

/**
 * Posted when a fragment's return animation ended: its animations are cleared, and a transition
 * waiting for its end goes on.
 */
public class ReturnAnimEndRunnable implements Runnable {
    public final TransitionHelper helper;

    public ReturnAnimEndRunnable(TransitionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.clearReturnAnimations();
        helper.runAwaiting();
    }
}
