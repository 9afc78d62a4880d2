// Stand-in for the maker's UI framework (raptor): the page's root and its focus render, which moves
// the focus. It draws no focus frame, so its start, stop, frame and listener are taken and not used.
package com.youku.raptor.framework.focus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.youku.raptor.framework.focus.interfaces.ISelector;
import com.youku.raptor.framework.focus.managers.FocusParamManager;

public class FocusRootLayout extends FrameLayout {
    public static class FocusRender {
        public void start() {
        }

        /** Moves the focus frame, and the focus, to the given view. */
        public void setFocus(android.view.View view) {
            if (view != null) {
                view.requestFocus();
            }
        }

        public void stop() {
        }

        private final FocusParamManager mFocusParamManager = new FocusParamManager();

        /** The frame drawn around a focused view that has no selector of its own. */
        public void setDefaultSelector(ISelector selector) {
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

        /** The area the focus frame is drawn in; taken, not used: no frame is drawn here. */
        public void setFocusClipRect(android.graphics.Rect rect) {
        }

        /** The listener told of the focus frame's moves; null for none. */
        public void setFocusAnimListener(Object listener) {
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

    public FocusRootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FocusRender getFocusRender() {
        return mFocusRender;
    }

    /** The page's life: the focus frame it would start and stop is not drawn here. */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
