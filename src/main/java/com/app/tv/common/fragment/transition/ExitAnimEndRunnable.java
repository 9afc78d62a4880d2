package com.app.tv.common.fragment.transition;

import com.youku.tv.common.fragment.transition.TransitionHelper;

/**
 * Posted when a fragment's exit animation ended: its animations are cleared, and a transition
 * waiting for its end goes on.
 */
public class ExitAnimEndRunnable implements Runnable {
    public final TransitionHelper helper;

    public ExitAnimEndRunnable(TransitionHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.clearExitAnimations();
        helper.runAwaiting();
    }
}
