/*
 * Creates and holds the full detail page's top bar: an inflated layout view, the
 * DetailFullTopBarView inside it, and a TopBarVariableForm that drives it within the parent view.
 * createTopBar must run first. Until then the fields are null, so bindButtons, showTopBar,
 * hideTopBar and resetClickView do nothing, and getFocusedView returns null. release drops all
 * three references, releasing the form and the bar.
 */
package app.bluray.detail.full;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbetra.agileplugin.redirect.Resources;
import com.youku.bluray.downloadui.detail.DetailFullTopBarView;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.uikit.form.impl.TopBarVariableForm;
import com.youku.uikit.model.entity.EButtonNode;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.Iterator;
import java.util.List;

public class TopBarController {

    public DetailFullTopBarView topBar;
    public BaseActivity activity;
    public TopBarVariableForm topBarForm;
    public View topBarView;
    public boolean visible = true;
    public ViewGroup parentView;

    public TopBarController(Context context, View view) {
        // The context must be a BaseActivity or this cast throws ClassCastException; a view that
        // is not a ViewGroup leaves parentView null.
        this.activity = (BaseActivity) context;
        if (view != null && view instanceof ViewGroup) {
            parentView = (ViewGroup) view;
        }
    }

    public View getTopBarView() {
        return this.topBarView;
    }

    /**
     * 绑定数据
     */
    public void bindButtons(List<EButtonNode> buttons) {
        LogProviderAsmProxy.d("TopBarForm", "topBarBindData");
        // Null or empty lists are ignored, leaving previously bound buttons in place.
        if (topBar == null || buttons == null || buttons.size() <= 0) {
            return;
        }
        Iterator<EButtonNode> iterator = buttons.iterator();
        while (iterator.hasNext()) {
            EButtonNode eButtonNode = iterator.next();
            // Each button node in the caller's list is marked with localType 1 before binding.
            eButtonNode.localType = 1;
        }
        topBar.bindData(buttons);
    }

    /**
     * 隐藏顶部栏
     */
    public void hideTopBar() {
        if (topBarForm != null) {
            topBarForm.enableTopLine(false);
        }
        if (topBarView != null) {
            topBarView.setVisibility(View.GONE);
        }
    }

    public void createTopBar() {
        // The view is inflated without a parent, so it appears only once a caller adds
        // getTopBarView() to a layout.
        topBarView = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(LayoutInflater.from(activity), 2131427689, null);
        topBar = (DetailFullTopBarView) topBarView.findViewById(2131296697);
        topBar.setVisibility(View.VISIBLE);
        topBarForm = new TopBarVariableForm(activity.getRaptorContext(), parentView, topBar, false);
        topBarForm.enableTopLine(false);
        topBarForm.changeTopLineColor("#ffc1a2");
        //topbar的对齐方式
        topBarForm.setLayoutType(0);
        topBar.setLeftLogo(true);
        topBarForm.hideLogo(2);
        topBarForm.setLogo(Resources.getDrawable(activity.getResources(), 2131231323), 1);
    }

    /**
     * 释放指定对象
     */
    public void release() {
        if (topBarView != null) {
            topBarView = null;
        }
        if (topBarForm != null) {
            topBarForm.release();
            topBarForm = null;
        }
        if (topBar != null) {
            topBar.release();
            topBar = null;
        }
    }

    public void resetClickView() {
        if (topBar != null) {
            topBar.resetClickView();
        }
    }

    public void showTopBar() {
        if (topBarView != null) {
            topBarView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 返回顶部栏当前获焦的子View，没有则返回点击过的View
     */
    public View getFocusedView() {
        if (topBar != null) {
            View focusView = topBar.getFocusedChild();
            if (focusView != null) {
                return focusView;
            }
            return topBar.getClickView();
        }
        return null;
    }

}
