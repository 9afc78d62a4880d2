// Stand-in for the maker's UI framework (raptor): a form, one part of a page (tab strip, top bar,
// tab page) that owns its content view inside a parent view.
package com.youku.raptor.framework.model;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.interfaces.ISelector;

public abstract class Form {
    public RaptorContext mRaptorContext;
    public ViewGroup mRootView;

    public Form(RaptorContext raptorContext, ViewGroup rootView) {
        mRaptorContext = raptorContext;
        mRootView = rootView;
    }

    /** A form that builds its own content view. */
    public Form(RaptorContext raptorContext) {
        this(raptorContext, null);
    }

    /** Builds the form's views. */
    public void onCreate() {
    }

    /** Releases the form's views and tasks. */
    public void onDestroy() {
    }

    public Context getContext() {
        return mRaptorContext.getContext();
    }

    public RaptorContext getRaptorContext() {
        return mRaptorContext;
    }

    public abstract View getContentView();

    public void requestFocus() {
        View view = getContentView();
        if (view != null) {
            view.requestFocus();
        }
    }

    public boolean hasFocus() {
        View view = getContentView();
        return view != null && view.hasFocus();
    }

    /** Keys reach a form before the page; a form that takes none lets them pass (false). */
    public boolean dispatchKeyEvent(KeyEvent event) {
        return false;
    }

    /** Binds the form's data; a form with no data of its own takes none (false). */
    public boolean bindData(Object data, boolean resetPosition) {
        return false;
    }

    public void updateSelector(ISelector selector) {
    }

    public boolean isScrolling() {
        return false;
    }

    public boolean isDefaultPosition() {
        return true;
    }

    public boolean gotoDefaultPosition() {
        return false;
    }

    // The form's life, following its page's.
    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }
}
