// Stand-in for the maker's UI framework (raptor): whether the page's UI is busy (a transition, a
// scroll). The first busy reason and the last one ending tell the page, which pauses and resumes
// work that would slow its frames.
package com.youku.raptor.framework.handler;

import com.youku.raptor.framework.RaptorContext;

import java.util.HashSet;
import java.util.Set;

public class UIStateHandler {
    public interface IUIStateListener {
        void handleUIStateBusy();

        void handleUIStateIdle();
    }

    private final IUIStateListener mListener;
    private final Set<String> mBusyReasons = new HashSet<String>();

    public UIStateHandler(IUIStateListener listener) {
        mListener = listener;
    }

    /** A page's context starts sharing this handler; it needs nothing of the context. */
    public void init(RaptorContext raptorContext) {
    }

    public void triggerUIBusy(String reason, boolean force) {
        boolean wasBusy = !mBusyReasons.isEmpty();
        mBusyReasons.add(reason);
        if (!wasBusy && mListener != null) {
            mListener.handleUIStateBusy();
        }
    }

    public void triggerUIIdle(String reason) {
        if (mBusyReasons.remove(reason) && mBusyReasons.isEmpty() && mListener != null) {
            mListener.handleUIStateIdle();
        }
    }

    public boolean isUIBusy() {
        return !mBusyReasons.isEmpty();
    }
}
