// Stand-in for the maker's UI framework (raptor): the page's root that draws the focus frame; the
// render runs between the page's start and stop.
package com.youku.raptor.framework.focus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.youku.raptor.framework.focus.interfaces.ISelector;
import com.youku.raptor.framework.focus.managers.FocusParamManager;

public class FocusRootLayout extends FrameLayout {
    public static class FocusRender {
        private boolean mStarted;
        private Object mFocusAnimListener;

        public void start() {
            mStarted = true;
        }

        /** Moves the focus frame, and the focus, to the given view. */
        public void setFocus(android.view.View view) {
            if (view != null) {
                view.requestFocus();
            }
        }

        public void stop() {
            mStarted = false;
        }

        public boolean isStarted() {
            return mStarted;
        }

        private ISelector mDefaultSelector;
        private final FocusParamManager mFocusParamManager = new FocusParamManager();

        /** The frame drawn around a focused view that has no selector of its own. */
        public void setDefaultSelector(ISelector selector) {
            mDefaultSelector = selector;
        }

        public ISelector getDefaultSelector() {
            return mDefaultSelector;
        }

        public FocusParamManager getFocusParamManager() {
            return mFocusParamManager;
        }

        /** Takes the focus frame, and the focus, off the focused view. */
        public void clearCurrentFocus() {
            android.view.View focused = mRoot == null ? null : mRoot.findFocus();
            if (focused != null) {
                focused.clearFocus();
            }
        }

        /** Moves the focus frame, and the focus, to the given view. */
        public void requestFocus(android.view.View view) {
            setFocus(view);
        }

        private android.view.ViewGroup mRoot;

        /** The listener told of the focus frame's moves; null for none. */
        public void setFocusAnimListener(Object listener) {
            mFocusAnimListener = listener;
        }
    }

    private final FocusRender mFocusRender = new FocusRender();

    {
        mFocusRender.mRoot = this;
    }

    public FocusRootLayout(Context context) {
        super(context);
    }

    public FocusRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusRender getFocusRender() {
        return mFocusRender;
    }
}
