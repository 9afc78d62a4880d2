package com.youku.uikit.form.impl;

import android.view.ViewGroup;

import com.youku.raptor.framework.RaptorContext;
import com.youku.uikit.form.FormBase;
import com.youku.uikit.model.entity.EButtonNode;
import com.youku.uikit.widget.topBar.TopBarViewBase;
import com.youku.uikit.widget.topBar.TopBarViewCommon;

import java.util.List;

/**
 * The page's top bar form: holds a top bar view (a common one when none is given) at the top of
 * its parent and hands it the buttons, logo and layout settings.
 */
public class TopBarVariableForm extends FormBase {
    public TopBarViewBase mTopBarView;

    /** A bar with a second bar under it, which this form does not show. */
    public TopBarVariableForm(RaptorContext raptorContext, ViewGroup viewGroup, TopBarViewBase topBarView,
                              TopBarViewBase secondaryTopBarView, boolean expandable) {
        this(raptorContext, viewGroup, topBarView, expandable);
    }

    public TopBarVariableForm(RaptorContext raptorContext, ViewGroup viewGroup, TopBarViewBase topBarView, boolean expandable) {
        super(raptorContext, viewGroup);
        mTopBarView = topBarView != null ? topBarView : new TopBarViewCommon(raptorContext);
        if (topBarView != null) {
            mTopBarView.initContext(raptorContext);
        }
        if (viewGroup != null && mTopBarView.getParent() == null) {
            viewGroup.addView(mTopBarView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public TopBarViewBase getContentView() {
        return mTopBarView;
    }

    /** Shows the buttons; local ones are added unless the data come from the server only. */
    public void bindData(List<EButtonNode> dataList, boolean forceUpdate, boolean isFromServer) {
        mTopBarView.bindData(dataList, isFromServer);
    }

    /** Shows the buttons of the top bar's info. */
    public void bindData(com.youku.tv.common.entity.EToolBarInfo info, boolean forceUpdate, boolean isFromServer) {
        if (info != null) {
            bindData(info.result, forceUpdate, isFromServer);
        }
    }

    /** The bar shows no VIP badge either way. */
    public void setEnableVipCrm(boolean enable) {
    }

    /** Shows the page's case number as the bar's subtitle. */
    public void updateCaseNumber(String caseNumber) {
        mTopBarView.showTitle(null, caseNumber);
    }

    /** The bar draws no line under it, so the line's colour is not kept. */
    public void changeTopLineColor(String color) {
    }

    public void setLayoutType(int layoutType) {
        mTopBarView.setLayoutType(layoutType);
    }

    public void showTitle(String title) {
        mTopBarView.showTitle(title);
    }

    public void showLogo(int logoType) {
        mTopBarView.showLogo(logoType);
    }

    public void hideLogo(int logoType) {
        mTopBarView.hideLogo(logoType);
    }

    public void release() {
        mTopBarView.release();
    }

    /** The bar draws no line under it either way. */
    public void enableTopLine(boolean enable) {
    }

    public void setLogo(android.graphics.drawable.Drawable logo, int logoType) {
        mTopBarView.setLogo(logo, logoType);
    }
}
