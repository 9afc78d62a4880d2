/*
 * Top bar form that creates a TopBarViewLeft when no view is supplied, lays it out, registers a
 * theme observer and forwards form state changes to the view. Every constructor chains to the
 * five-argument one, which sets the collapsed height, adopts a supplied top bar view, sets
 * mIsExpandable to false, runs initViews and finally subscribes to local events.
 */
package com.youku.uikit.form.impl;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.Form;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.uikit.theme.observer.IThemeObserver;
import com.youku.uikit.theme.observer.ThemeObserveRegister;
import com.youku.uikit.topbar.BaseTopBarForm;
import com.youku.uikit.widget.topBar.TopBarViewBase;
import com.youku.uikit.widget.topBar.TopBarViewLeft;

public class TopBarLeftForm extends BaseTopBarForm implements IThemeObserver {
    public static final String TAG = "TopBarVariableFormV2";

    public TopBarLeftForm(@NonNull RaptorContext raptorContext, @NonNull ViewGroup viewGroup) {
        this(raptorContext, viewGroup, null, false);
    }

    @Override
    public void initViews(boolean reinit) {
        // A view supplied through the constructor is kept; only a missing one is created, with
        // focus going to descendants first (262144 is ViewGroup.FOCUS_AFTER_DESCENDANTS).
        if (this.mTopBarView == null) {
            this.mTopBarView = new TopBarViewLeft(this.mRaptorContext);
            this.mTopBarView.setId(2131298395);
            this.mTopBarView.setClipChildren(true);
            this.mTopBarView.setClipToPadding(true);
            this.mTopBarView.setVisibility(0);
            this.mTopBarView.setDescendantFocusability(262144);
        }
        this.mThemeObserveRegister = new ThemeObserveRegister(this.mRaptorContext, this.mTopBarView, this);
        layoutTopBarView();
        setOnStateChangeListener(new Form.OnFormStateChangeListener() {
            @Override
            public void onFormStateChange(Form form, int fromState, int toState) {
                // Checked at call time, so state changes arriving while mTopBarView is null are
                // dropped.
                if (TopBarLeftForm.this.mTopBarView != null) {
                    TopBarLeftForm.this.mTopBarView.onFormStateChange(form, fromState, toState);
                }
            }
        });
    }

    public TopBarLeftForm(@NonNull RaptorContext raptorContext, @NonNull ViewGroup viewGroup, boolean expandable) {
        this(raptorContext, viewGroup, null, expandable);
    }

    public TopBarLeftForm(@NonNull RaptorContext raptorContext, @NonNull ViewGroup viewGroup, TopBarViewBase topBarView, boolean expandable) {
        this(raptorContext, viewGroup, topBarView, null, expandable);
    }

    public TopBarLeftForm(@NonNull RaptorContext raptorContext, @NonNull ViewGroup viewGroup, TopBarViewBase topBarView, TopBarViewBase secondaryTopBarView, boolean expandable) {
        super(raptorContext, viewGroup);
        // The collapsed height is set before initViews runs, so layout inside initViews already
        // sees it.
        VALUE_HEIGHT_COLLAPSE = ResUtil.getDimensionPixelSize(2131166149);
        if (topBarView != null) {
            this.mTopBarView = topBarView;
            this.mTopBarView.initContext(raptorContext);
        }
        this.mIsExpandable = false;
        initViews(false);
        // Subscription comes last, after the view is built and laid out.
        this.mRaptorContext.getEventKit().subscribe(this.mTopBarSubscriber, getLocalSubscribeEventTypes(), 1, false, 0);
    }
}
