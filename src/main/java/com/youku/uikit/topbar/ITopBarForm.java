/*
 * Declares the contract a top navigation bar form must meet for its host page. The host forwards
 * Activity-style lifecycle callbacks, key events, window focus, visibility and screen-on changes
 * to the form, and gives it button data through the bindData overloads. The form in turn exposes
 * its content view, its state, its focus position and its bound data. No implementation is shown,
 * so call order and thread rules come from the host that drives it.
 */
package com.youku.uikit.topbar;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.interfaces.ISelector;
import com.youku.raptor.framework.model.Form;
import com.youku.uikit.model.entity.EButtonNode;
import com.youku.uikit.model.entity.ESecondFloor;

import java.util.List;

/**
 * 导航栏接口,所有实现导航栏功能的类，需要实现此接口。
 */
public interface ITopBarForm {

    /**
     * 设置状态改变的监听
     * @param onStateChangeListener
     */
    public void setOnStateChangeListener(Form.OnFormStateChangeListener onStateChangeListener);

    public RaptorContext getRaptorContext();

    public ViewGroup getContentView();

    public void updateSelector(ISelector selector);

    public boolean dispatchKeyEvent(KeyEvent event);

    /**
     * Overload that also receives whether the event was already handled before reaching this form.
     */
    public boolean dispatchKeyEvent(KeyEvent event, boolean handled);

    public boolean gotoDefaultPosition();

    public void requestFocus();

    /**
     * The state is a plain int whose values are set through setState and reported to the listener
     * given to setOnStateChangeListener.
     */
    public int getState();

    public void setState(int state);

    public boolean isExpanded();

    public boolean isOnForeground();

    public boolean isOnBackground();

    public boolean hasData();

    public boolean isScrolling();

    public boolean hasFocus();

    public void onWindowFocusChanged(boolean hasFocus);

    public boolean isDefaultPosition();

    /**
     * The force flags are passed through to the implementation and have no shared meaning defined
     * at this level.
     */
    public void expandButtonLayout(boolean forceExpand);

    public void collapseButtonLayout(boolean forceCollapse);

    public boolean bindData(Object data, boolean clearCache);

    /**
     * Adds a flag that controls whether layout data is refreshed along with the bound data; the
     * two-argument form leaves that choice to the implementation.
     */
    public boolean bindData(Object data, boolean clearCache, boolean updateLayoutData);

    public void updateCaseNumber(String caseNumber);

    /**
     * Lifecycle entry points named after the Activity callbacks, plus release, which sits outside
     * that set.
     */
    public void onCreate();

    public void onStart();

    public void onActivityNewIntent();

    public void onStop();

    public void onRestart();

    public void onResume();

    public void onPause();

    public void onDestroy();

    public void release();

    public View getTopDividerLine();

    public List<EButtonNode> getData();

    public void closeTopEdgeListenDirection(List<Integer> directionList);

    public void setLayoutType(int layoutType);

    public void setLeftRightMargin(int margin);

    /** 监控vip的crm推荐 */
    public void setEnableVipCrm(boolean enable);

    public void handleVisibleChange(boolean isInVisible);

    public void onScreenOn();

    /**
     * Paired with isCanDispatchKey so the host can read back the key-dispatch gate it set.
     */
    public void setCanDispatchKey(boolean canDispatch);

    public boolean isCanDispatchKey();

    public void setContainerPage(String p);

    public void setFromCustomChannel(boolean isFromCustomChannel);

    public void setLastFocusView(View focusView);

    public void setRightFixedView(View v);

    public void bindTopEntranceData(ESecondFloor data);

    public boolean hasUpdateFromServer();

    public void enableTopLine(boolean enable);

    public void setPageContentView(ViewGroup pageContentView);

}
