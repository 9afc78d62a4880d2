/*
 * Top bar form that creates a TopBarViewAdvanced when no view is supplied, lays it out, registers
 * a theme observer and forwards form state changes to the view. Every constructor chains to the
 * five-argument one, which adopts a supplied top bar view, sets mIsExpandable to false, runs
 * initViews, and only then subscribes the top bar subscriber to local events. setTopBarMode and
 * onExposure reach the view only when it is a TopBarViewAdvanced.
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
import com.youku.uikit.widget.topBar.TopBarViewAdvanced;
import com.youku.uikit.widget.topBar.TopBarViewBase;

public class TopBarAdvancedForm extends BaseTopBarForm implements IThemeObserver {
    public static final int MODE_HALL = 2;
    public static final int MODE_HALL_OFFSET = 3;
    public static final int MODE_LAUNCHER = 1;
    public static final int MODE_PROGRAM = 4;
    public static final String TAG = "TopBarVariableFormV2";

    public TopBarAdvancedForm(@NonNull RaptorContext raptorContext, @NonNull ViewGroup viewGroup) {
        this(raptorContext, viewGroup, null, false);
    }

    @Override
    public void initViews(boolean reinit) {
        // A view supplied through the constructor is kept as is; only a missing one is created and
        // configured, 262144 being ViewGroup.FOCUS_AFTER_DESCENDANTS.
        if (this.mTopBarView == null) {
            this.mTopBarView = new TopBarViewAdvanced(this.mRaptorContext);
            this.mTopBarView.setId(2131298395);
            this.mTopBarView.setClipChildren(true);
            this.mTopBarView.setClipToPadding(true);
            this.mTopBarView.setVisibility(0);
            this.mTopBarView.setDescendantFocusability(262144);
        }
        // The collapsed height is read on every initViews call, after the view exists and before
        // layout uses it.
        VALUE_HEIGHT_COLLAPSE = ResUtil.getDimensionPixelSize(2131166141);
        this.mThemeObserveRegister = new ThemeObserveRegister(this.mRaptorContext, this.mTopBarView, this);
        layoutTopBarView();
        setOnStateChangeListener(new Form.OnFormStateChangeListener() {
            @Override
            public void onFormStateChange(Form form, int fromState, int toState) {
                // Checked at call time, so state changes arriving while mTopBarView is null are
                // dropped.
                if (TopBarAdvancedForm.this.mTopBarView != null) {
                    TopBarAdvancedForm.this.mTopBarView.onFormStateChange(form, fromState, toState);
                }
            }
        });
    }

    public void onExposure() {
        TopBarViewBase topBarViewBase = this.mTopBarView;
        // Calls are silently ignored when the view is another TopBarViewBase subclass supplied to
        // the constructor.
        if (topBarViewBase != null && (topBarViewBase instanceof TopBarViewAdvanced)) {
            ((TopBarViewAdvanced) topBarViewBase).onExposure();
        }
    }

    public void setTopBarMode(int mode) {
        TopBarViewBase topBarViewBase = this.mTopBarView;
        if (topBarViewBase != null && (topBarViewBase instanceof TopBarViewAdvanced)) {
            ((TopBarViewAdvanced) topBarViewBase).setTopBarShowState(mode);
        }
    }

    @Override
    public void updateCaseNumber(String caseNumber) {
    }

    public TopBarAdvancedForm(@NonNull RaptorContext raptorContext, @NonNull ViewGroup viewGroup, boolean expandable) {
        this(raptorContext, viewGroup, null, expandable);
    }

    public TopBarAdvancedForm(@NonNull RaptorContext raptorContext, @NonNull ViewGroup viewGroup, TopBarViewBase topBarView, boolean expandable) {
        this(raptorContext, viewGroup, topBarView, null, expandable);
    }

    public TopBarAdvancedForm(@NonNull RaptorContext raptorContext, @NonNull ViewGroup viewGroup, TopBarViewBase topBarView, TopBarViewBase secondaryTopBarView, boolean expandable) {
        super(raptorContext, viewGroup);
        if (topBarView != null) {
            this.mTopBarView = topBarView;
            this.mTopBarView.initContext(raptorContext);
        }
        this.mIsExpandable = false;
        initViews(false);
        // Subscription comes last, after initViews has set up the view the subscriber works with.
        this.mRaptorContext.getEventKit().subscribe(this.mTopBarSubscriber, getLocalSubscribeEventTypes(), 1, false, 0);
    }
}
