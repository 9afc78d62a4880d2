/*
 * Runs a fragment that shows one page form per top-level tab. A tab list form (mTabListForm)
 * drives which tab is selected, and a page switcher that subclasses create lazily holds the page
 * forms for the tabs. The switcher reports switch start and end back through onPageSwitchStart and
 * onPageSwitchEnd. setTabPageForm swaps the current form by stopping the old one and starting the
 * new one. checkTabPageFormState decides each form's start, resume, pause and stop calls from the
 * fragment's state and the selected ids. Page data enters through setTabPageData, focus requests
 * are deferred with shared waiting flags that onTabContentOffset settles, and registered UI types
 * are merged into a cache that a delayed message later processes.
 */
package com.youku.tv.common.fragment.impl;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Scroller;

import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.framework.layout.RecyclerView;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.common.MessageID;
import com.youku.tv.common.fragment.defination.FragmentState;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.defination.EventDef;
import com.youku.uikit.defination.TypeDef;
import com.youku.uikit.form.impl.BaseListForm;
import com.youku.uikit.form.impl.BasePageForm;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.form.impl.adapter.TabPageAdapter;
import com.youku.uikit.model.entity.ETabNode;
import com.youku.uikit.model.entity.page.EPageData;
import com.youku.uikit.topbar.BaseTopBarForm;
import com.youku.uikit.utils.NodeUtil;
import com.yunos.tv.bitmap.ImageLoader;

import d.p.p.j.f.d.e_2;
import d.p.p.j.f_2;
import d.p.p.j.g.i_2;
import d.p.p.j.g.k;
import d.p.p.j.h.j_2;
import d.p.p.j.h.m;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fragment支持多页面(多个tab页)
 */
public abstract class MultiPageFragment<T extends BaseListForm> extends PageFragment implements i_2,
        d.p.p.j.n.a.a_2 {
    /**
     * Log tag for this class's messages; it is a non-final static, so an assignment from anywhere
     * changes the tag for every instance.
     */
    public static String TAG = "MultiPageFragment";
    /** 缓存的已经注册UI类型 */
    public Map<Integer, Set<String>> mCachedRegisteredTypes = new HashMap<>();
    /** 是否已收到第一次tabList布局完成消息 */
    public boolean mbFirstTabListLayoutDone;
    /** 页面切换管理 */
    public k mPageSwitcher;
    /** 上一个页面Form */
    public BasePageForm mLastPageForm;
    /** 顶层选项卡 */
    public T mTabListForm;
    /** 顶bar */
    public BaseTopBarForm mTopBarForm;
    /** 焦点是否在tab列表上(切换tab后) */
    public boolean mTabListWaitingFocus;
    /** 焦点是否在子列表上(切换tab后) */
    public boolean mSubTabListWaitingFocus;
    /** 是否第一次返回子列表 */
    public boolean mFirstBackToSubList;
    /** 是否平滑滚动到初始位置 */
    public boolean mSmoothScrollToStart;
    /** 是否启用切换页面时页面数据同步 */
    public boolean mEnableBindDataWhenSwitch;
    /** 是否在切换页面的过程中 */
    public boolean mIsPageSwitching;
    /** 页面资源需要预加载的个数 */
    public int mPreloadResourceCount;
    /** 页面资源预加载管理器 */
    public j_2 mPageResPreloadManager;
    /**
     * Null until initDependencies runs, which is why every caller in this class null-checks it;
     * deInitDependencies calls d() on it but does not clear the reference.
     */
    public m mPageStyleManager;
    //============================================Override===========================================================

    @Override
    public String[] getLocalSubscribeEventTypes() {
        // Tab-list events plus six f_2 event types; handleEvent dispatches every one of them, and
        // the parent's types are appended so its own subscriptions stay active.
        String[] types = {
                EventDef.EventTabChanged.getEventType(),
                EventDef.EventTabClick.getEventType(),
                EventDef.EventTabListLongPressBegin.getEventType(),
                EventDef.EventSwitchToNext.getEventType(),
                EventDef.EventTabListLayoutDone.getEventType(),
                f_2.e.eventType(),
                f_2.g.eventType(),
                f_2.h.eventType(),
                f_2.i.eventType(),
                f_2.j.eventType(),
                f_2.k.eventType(),
        };

        return arrayConcat(types, super.getLocalSubscribeEventTypes());
    }

    @Override
    public String[] getGlobalSubscribeEventTypes() {
        // f_2.a and the preference-changed event are subscribed only globally, while the other f_2
        // types listed here also appear in the local list above.
        String[] types = {
                EventDef.EventPreferenceChanged.getEventType(),
                f_2.a.eventType(),
                f_2.e.eventType(),
                f_2.g.eventType(),
                f_2.h.eventType(),
                f_2.i.eventType(),
                f_2.j.eventType(),
                f_2.k.eventType(),
        };

        return arrayConcat(types, super.getGlobalSubscribeEventTypes());
    }

    @Override
    public boolean setTabPageForm(BasePageForm form) {
        // A null form leaves the current form untouched and reports failure.
        if (form == null) {
            Log.w(TAG, "setTabPageForm, form is null");
            return false;
        }

        // Re-selecting the same form returns true without the stop and start below, so a live form
        // is not paused and restarted.
        if (mTabPageForm == form) {
            Log.d(TAG, "setTabPageForm, set the same form, ignore");
            return true;
        }

        Log.d(TAG, "setTabPageForm, form id is " + form.getTabId());
        // The outgoing form is kept in mLastPageForm so that onPageSwitchEnd can hand it to
        // handlePrevFormWhenSwitchDone after the switch animation. The old form is stopped before
        // the new one is started.
        mLastPageForm = mTabPageForm;
        mTabPageForm = form;
        // 关闭之前页面
        stopPageForm(mLastPageForm);
        // 打开当前页面
        startPageForm(mTabPageForm);

        // Exposure is only scheduled when the new form already has content; an empty form waits
        // for its data.
        if (!mTabPageForm.isEmpty()) {
            exposureItemsDelay(1, "switch");
        }

        // Tells the page form which neighbours exist. For example, with 5 tabs and index 0
        // selected, canSwitchTabByOffset(-1) is false and canSwitchTabByOffset(1) is true.
        if (mTabPageForm instanceof TabPageForm) {
            ((TabPageForm) mTabPageForm).setCanSwitchToNext(canSwitchTabByOffset(-1), canSwitchTabByOffset(1));
        }

        // Loading is hidden only for a form with content, but the error view is hidden for any
        // form that was set.
        if (mTabPageForm != null && !mTabPageForm.isEmpty()) {
            this.hideLoading();
        }
        this.hideErrorView();

        return true;
    }

    @Override
    public boolean setTabPageData(String tabId, ENode node, boolean resetPositionIfExist) {
        // An empty tab id or a null node binds nothing and returns false.
        if (TextUtils.isEmpty(tabId) || node == null) {
            return false;
        }

        // A tab counts as selected when its id matches either the selected top tab or the selected
        // sub-tab, and both checks feed the branches below.
        boolean isSelectedTab = TextUtils.equals(tabId, getSelectedTabId());
        boolean isSelectedSubTab = TextUtils.equals(tabId, getSelectedSubTabId());
        // 获取缓存的Form
        BasePageForm cacheTabPageForm = getPageSwitcher().a(tabId);
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "setTabPageData: tabId = " + tabId + ", resetPosition: " +
                    resetPositionIfExist + ", isSelectedTab = " + isSelectedTab + ", isSelectedSubTab = " +
                    isSelectedSubTab + ", cacheTabPageForm = " + cacheTabPageForm);
        }

        // Starts as true, so a call that matches neither a sub-tab nor a form still reports
        // success.
        boolean result = true;
        // 先绑定子tab数据
        if (mTabPageForm != null && isSelectedSubTab) {
            // Sub-tab data goes into the current form. Its result is overwritten below when the
            // switcher also has a form for this id.
            result = mTabPageForm.bindSubChannelData(tabId, node, resetPositionIfExist);
        }

        if (cacheTabPageForm != null) {
            // For an unselected form, further binding is paused unless checkPreloadPageBindData
            // allows it (false by default). Resources are preloaded only when this tab is the
            // neighbour in the current switch direction.
            if (!isSelectedTab && !isSelectedSubTab) {
                // PageForm未被选中，暂停后续数据同步
                if (!checkPreloadPageBindData()) {
                    cacheTabPageForm.pauseBindData();
                }

                // 即将选中的PageForm预加载资源
                if (checkPreloadPageResource(tabId)) {
                    mPageResPreloadManager.c(node);
                }
            } else if (mTabPageForm == null) { // 初始化当前Form
                // The first selected form seen while none is current becomes current here, and
                // setTabPageForm starts it before bindData runs.
                setTabPageForm(cacheTabPageForm);
            }

            // The bind result of the switcher's form replaces the sub-tab result as the return
            // value.
            result = cacheTabPageForm.bindData(node, resetPositionIfExist);
        }

        // The page style is applied only when binding succeeded for a selected tab or sub-tab.
        if (result && (isSelectedTab || isSelectedSubTab)) {
            // 设置页面样式
            if (mPageStyleManager != null) {
                mPageStyleManager.a();
            }
        }
        return result;
    }

    /**
     * 检测是否预加载页面数据
     *
     * @return 是否
     */
    public boolean checkPreloadPageBindData() {
        // Default false. When overridden to true, unselected forms keep binding in setTabPageData,
        // and handlePrevFormWhenSwitchDone passes false to onPageUnselected.
        return false;
    }

    /**
     * Builds a new form for a tab id, preferring the one b_2.a().a returns for the tab node and
     * falling back to a plain TabPageForm. The form is configured and created, and its lifecycle
     * is synced to the current selection before it is returned.
     */
    @Override
    public BasePageForm createTabPageForm(String tabId) {
        // 查找对应tab info
        ETabNode tabInfo = null;
        // tabInfo stays null when there is no tab list or the id is empty; that null is passed to
        // b_2.a().a and gives a null tab name below.
        if (mTabListForm != null && !TextUtils.isEmpty(tabId)) {
            tabInfo = mTabListForm.getTabNodeById(tabId);
        }

        BasePageForm form = d.p.p.j.j.a.b_2.a().a(tabInfo, mRaptorContext, getRootView());
        if (form == null) {
            form = new TabPageForm(mRaptorContext, getRootView()); // 默认使用TabPageForm
        }

        if (form instanceof TabPageForm) {
            TabPageForm tabPageForm = (TabPageForm) form;
            tabPageForm.setPageViewContainer(getContainer());
            tabPageForm.setTabId(tabId);
            tabPageForm.setTabName(tabInfo == null ? null : tabInfo.title);
            tabPageForm.setEnableBottomTip(true);
            tabPageForm.setEnableFirstTitle(false);
            tabPageForm.setEnableSwitchTab(true);
            tabPageForm.setEnableMinimumRefresh(true);
        }

        // The hidden-when-unselected flag is looked up by form type, so it applies to fallback
        // forms as well as forms from b_2.
        form.setHiddenUnSelected(d.p.p.j.j.a.b_2.a().c(form.getFormType()));

        if (DebugConfig.isDebug()) {
            Log.d("PageForm-State", "onCreate: " + form);
        }
        // onCreate must come before checkTabPageFormState, because the state check may call
        // onStart or onResume right away.
        form.onCreate(); // 初始化
        // 根据状态进行相应的调用
        checkTabPageFormState(form);

        return form;
    }

    /**
     * 打开页面Form对应的内容浮层
     *
     * @param form 待操作的PageForm
     */
    public void startPageForm(BasePageForm form) {
        // Any exception from these steps is logged and swallowed, so setTabPageForm still finishes
        // its remaining steps.
        try {
            if (DebugConfig.isDebug()) {
                Log.d(TAG, "startPageForm, form: " + form);
            }

            if (form == null) {
                return;
            }

            // Runs the lifecycle check before the form is marked selected; the selection test
            // there uses the tab list's ids, not this flag.
            checkTabPageFormState(form);

            // 恢复组件选中状态
            if (form instanceof TabPageForm) {
                ((TabPageForm) form).resetComponentSelectedState();
            }

            // 设置form已选中
            form.setFormSelected(true);
            // The exposure hook receives the tab list's previous tab id, not the id of the form
            // being started.
            exposureCurrentTab(mTabListForm.getLastTabId());
        } catch (Exception e) {
            Log.w(TAG, "startPageForm failed: " + Log.getSimpleMsgOfThrowable(e));
        }
    }

    /**
     * 显示当前tab页时的页面曝光上报
     *
     * @param tabId 上一个选中的tab
     */
    public void exposureCurrentTab(String tabId) {
        // do nothing...
    }

    /**
     * 检测是否预加载页面资源
     *
     * @param tabId tab id
     * @return boolean
     */
    public boolean checkPreloadPageResource(String tabId) {
        // True only when a preload manager exists and tabId is the neighbour in the switcher's
        // current direction. For example, after a rightward move, only the next tab id qualifies.
        return mPageResPreloadManager != null && TextUtils.equals(tabId, getNextTabIdInDirection());
    }

    /**
     * 关闭页面Form对应的内容浮层
     *
     * @param form 待操作的PageForm
     */
    public void stopPageForm(BasePageForm form) {
        // In setTabPageForm this runs after mTabPageForm has been replaced; the lifecycle check
        // still works from the tab list's selected ids. Exceptions are logged and swallowed.
        try {
            if (DebugConfig.isDebug()) {
                Log.d(TAG, "stopPageForm, form: " + form);
            }

            if (form == null) {
                return;
            }

            checkTabPageFormState(form);

            // 设置form未选中
            form.setFormSelected(false);
        } catch (Exception e) {
            Log.w(TAG, "stopPageForm failed: " + Log.getSimpleMsgOfThrowable(e));
        }
    }

    @Override
    public void gotoPageTop(final boolean needFocusTab) {
        if (DebugConfig.isDebug()) {
            Log.i(TAG, "gotoPageTop: needFocusTab = " + needFocusTab + ", isSmooth = " + mSmoothScrollToStart);
        }
        // Clears any focus request left over from an earlier call before deciding again.
        mTabListWaitingFocus = false;

        // 将tab list滚动到初始位置
        if (mTabListForm != null) {
            if (mSmoothScrollToStart) {
                // A page already at its default position will not scroll, so focus can move to the
                // tab list at once instead of waiting for an offset callback.
                if (mTabPageForm == null || mTabPageForm.isDefaultPosition()) {
                    // tab list直接获得焦点
                    if (needFocusTab) {
                        mTabListForm.setVisibility(View.VISIBLE);
                        mTabListForm.requestFocus();
                    }
                } else {
                    if (needFocusTab) {
                        // Focus is deferred, and the content RecyclerView is blocked from taking
                        // focus so the scroll does not pull focus into it; onTabContentOffset
                        // lifts the block.
                        mTabListWaitingFocus = true;
                        // 屏蔽tab内容获取焦点
                        if (mTabPageForm.getContentView() instanceof RecyclerView) {
                            ((RecyclerView) mTabPageForm.getContentView()).disableRequestFocusInDescendants(true);
                        }
                    }
                }
            } else {
                if (needFocusTab) {
                    mTabListForm.setVisibility(View.VISIBLE);
                    mTabListForm.requestFocus();
                    // After an immediate jump, the posted offset callback with offsetDefault=false
                    // runs later on the handler, which lets onTabContentOffset settle any waiting
                    // flags and notify cached forms.
                    mRaptorContext.getWeakHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            onTabContentOffset(mTabPageForm.getTabId(), false);
                        }
                    });
                }
            }
        }

        if (mTabPageForm != null) {
            // 焦点会通过tab 焦点变化间接求取
            mTabPageForm.gotoDefaultPosition(mSmoothScrollToStart, !(needFocusTab || mTabListWaitingFocus || mSubTabListWaitingFocus));
        }
        // 延迟2s曝光页面所有展示的item
        exposureItemsDelay(0, "scroll", 2000L);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Window focus changes are forwarded to the tab list and the top bar after the parent
        // handles them.
        super.onWindowFocusChanged(hasFocus);

        if (mTabListForm != null) {
            mTabListForm.onWindowFocusChanged(hasFocus);
        }

        if (mTopBarForm != null) {
            mTopBarForm.onWindowFocusChanged(hasFocus);
        }
    }

    /**
     * 当前选中的tab是否为默认位置
     *
     * @return 是否为默认位置
     */
    @Override
    public boolean isDefaultTabSelected() {
        // False when there is no tab list yet.
        return mTabListForm != null && mTabListForm.isDefaultPosition();
    }

    @Override
    public boolean onBackPressed() {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onBackPressed");
        }
        if (mTabPageForm != null && mTabListForm != null) {
            // Cleared on every press so a sub-list focus request from an earlier press cannot fire
            // late.
            mSubTabListWaitingFocus = false;
            if (mTabPageForm.hasFocus()) {
                if (mTabPageForm.handleBackKey()) {
                    return true;
                }

                // With mFirstBackToSubList set and a sub-list present, focus returns to the
                // sub-list instead of the tab list; otherwise gotoPageTop(true) sends it to the
                // tab list.
                if (mFirstBackToSubList && mTabPageForm.hasSubList() && mTabPageForm.getSubListView() != null) {
                    if (mSmoothScrollToStart) {
                        if (mTabPageForm.isDefaultPosition()) {
                            // sub list直接获得焦点
                            mTabPageForm.getSubListView().requestFocus();
                        } else {
                            // Same deferral as in gotoPageTop: onTabContentOffset gives focus to
                            // the sub-list once the page is back at its start.
                            mSubTabListWaitingFocus = true;
                            // 屏蔽tab内容获取焦点
                            if (mTabPageForm.getContentView() instanceof RecyclerView) {
                                ((RecyclerView) mTabPageForm.getContentView()).disableRequestFocusInDescendants(true);
                            }
                        }
                    } else {
                        mTabPageForm.getSubListView().requestFocus();
                        mRaptorContext.getWeakHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                onTabContentOffset(mTabPageForm.getTabId(), false);
                            }
                        });
                    }

                    // Scrolls to the top without asking for tab-list focus, because the sub-list
                    // is the focus target here.
                    gotoPageTop(false);
                    if (mTabListForm != null) {
                        mTabListForm.setVisibility(View.VISIBLE);
                    }
                } else {
                    gotoPageTop(true);
                }
            } else {
                // Back on a focused tab list first returns the list to its default tab; only a
                // second back at the default returns false.
                if (mTabListForm.hasFocus()) { // tabList有焦点
                    if (!mTabListForm.isDefaultPosition()) {
                        mTabListForm.gotoDefaultPosition();
                    } else {
                        return false;
                    }
                } else {
                    // In touch mode nothing holds focus, so back resets the page first, then the
                    // tab list, and returns false only when both are at their defaults.
                    if (getFragmentContainer().g() != null && getFragmentContainer().g().isInTouchMode()) {
                        if (!mTabPageForm.isDefaultPosition()) {
                            mTabPageForm.gotoDefaultPosition();
                        } else {
                            if (!mTabListForm.isDefaultPosition()) {
                                mTabListForm.gotoDefaultPosition();
                            } else {
                                return false;
                            }
                        }
                    } else {
                        mTabListForm.requestFocus();
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        // While the tab list has focus, it alone receives key events; otherwise the parent handles
        // them.
        if (mTabListForm != null && mTabListForm.hasFocus()) {
            return mTabListForm.dispatchKeyEvent(event);
        }
        return super.handleKeyEvent(event);
    }

    @Override
    public void handleEvent(Event event) {
        // Invalid events and events after destruction are dropped. The parent then sees every
        // event before the checks below, and each f_2 branch returns early so the switch only
        // handles the remaining events.
        if (event == null || !event.isValid()) {
            Log.w(TAG, "handleEvent failed: event is null or invalid");
            return;
        }

        if (isDestroyed()) { // 已销毁
            Log.w(TAG, "handleEvent failed: fragment is destroyed");
            return;
        }

        super.handleEvent(event);

        if (f_2.a.match(event)) {
            Object param = f_2.a.getParam(event, "types");
            receivedSubModuleUIRegistered(param);
            return;
        }

        // A "types" parameter is handled like a registration event; without one, the selected tab
        // page is refreshed instead.
        if (f_2.e.match(event)) {
            Object param = f_2.e.getParam(event, "types");
            if (param != null) {
                receivedSubModuleUIRegistered(param);
            } else {
                // 刷新当前显示tab页面
                updateSelectedTabPage();
            }
            return;
        }

        if (f_2.g.match(event)) {
            // 更新顶tab列表
            updateTabList();
            return;
        }

        if (f_2.h.match(event)) {
            // 刷新顶tab列表
            refreshTabList(3000);
            return;
        }

        // The event parameter carries the tab id to refresh.
        if (f_2.i.match(event)) {
            String tabId = f_2.i.getParam(event);
            updateTabPageById(tabId);
            return;
        }

        if (f_2.j.match(event)) {
            Integer type = f_2.j.getParam(event);
            // A null type is ignored rather than unboxed.
            if (type != null) {
                updateTabPageByType(type);
            }
            return;
        }

        if (f_2.k.match(event)) {
            expireAllTabData();
            return;
        }

        // These literal strings must equal the EventDef event types subscribed above; a mismatch
        // would let those events fall through to default.
        switch (event.eventType) {
            case "tabList_tabChanged": {
                onTabChanged();
                break;
            }
            case "tabList_tabClick": {
                onTabClick((String) event.param);
                break;
            }
            case "tabList_long_press_begin": {
                onTabListLongPressBegin();
                break;
            }
            case "tabPage_switch_next": {
                EventDef.EventSwitchToNext info = (EventDef.EventSwitchToNext) event;
                // A true parameter means move to the next tab (offset +1), false means the
                // previous one (offset -1).
                switchTabByOffset((Boolean) event.param ? 1 : -1, info.needListFocused);
                break;
            }
            case "tabList_layoutDone": {
                // 布局完成
                onTabListLayoutDone();
                break;
            }
            case "profile_preference_changed": {
                onProfilePrefChanged();
                break;
            }
            default:
                break;
        }
    }

    /**
     * tabList布局完成
     */
    public void onTabListLayoutDone() {
        // Set once and never reset in this class.
        if (!mbFirstTabListLayoutDone) {
            mbFirstTabListLayoutDone = true;
        }
    }

    /**
     * Tab PageForm 切换结束
     *
     * @param isSmooth 是否平滑
     */
    @Override
    public void onPageSwitchEnd(boolean isSmooth) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onPageSwitchEnd");
        }

        if (mTabPageForm != null && mTabPageForm.isEmpty()) {
            // An empty form shows loading after a 100 ms draw delay.
            this.showLoading(100);
        }

        if (isSmooth) {
            // 处理上个PageForm
            handlePrevFormWhenSwitchDone(mLastPageForm);
            // 检测PageForm的Update
            checkPageFormUpdateAfterSwitchEnd();

            if (mTabPageForm != null) {
                mTabPageForm.onPageSelected();
                // 触发更新
                onTabContentOffset(mTabPageForm.getTabId(), !mTabPageForm.isDefaultPosition());
            }

            // 设置页面样式
            if (mPageStyleManager != null) {
                // Without a style manager, the form is asked to change its background itself.
                mPageStyleManager.b();
            } else if (mTabPageForm != null) {
                mTabPageForm.triggerBackgroundChanged(0, true);
            }
        } else {
            if (mTabPageForm != null && !mEnableBindDataWhenSwitch) {
                // Resumes binding that onPageSwitchStart paused when mEnableBindDataWhenSwitch is
                // false.
                mTabPageForm.resumeBindData();
            }
        }

        if (mRaptorContext.getUIStateHandler() != null) {
            // Pairs with the busy trigger that onTabChanged sets for animated switches.
            mRaptorContext.getUIStateHandler().triggerUIIdle("Page Switch animation");
        }

        ImageLoader.trimGPUMemory();

        // 图片按场景回收
        if (getFragmentContainer() != null) {
            // An empty Bundle is passed for the scene update.
            Bundle bundle = new Bundle();
            getFragmentContainer().asrUpdateAppScene(bundle);
        }

        // The flag guards the hook so it sees one true and one false per switch, even if start or
        // end fire more than once.
        if (mIsPageSwitching) {
            mIsPageSwitching = false;
            onPageSwitchingStateChanged(false);
        }
    }

    @Override
    public void onPageSwitchStart(boolean isSmooth) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onPageSwitchStart, isSmooth = " + isSmooth);
        }

        // 暂停相应数据填充
        if (mTabPageForm != null && !mEnableBindDataWhenSwitch) {
            mTabPageForm.pauseBindData();
        }

        if (getFragmentContainer() != null && getFragmentContainer().i() != null) {
            getFragmentContainer().i().cancel();
        }

        // 切换页面时，清掉之前可能的页面背景动画
        if (mPageStyleManager != null) {
            mPageStyleManager.c();
        }

        if (!mIsPageSwitching) {
            mIsPageSwitching = true;
            onPageSwitchingStateChanged(true);
        }
    }

    /**
     * Hook with the switching state; empty here.
     */
    public void onPageSwitchingStateChanged(boolean isSwitching) {
        // do nothing...
    }

    @Override
    public void onPageSwitchRunning(Scroller scroller) {
        // do nothing...
    }

    @Override
    public void onPageSwitcherFocusChange(View v, boolean hasFocus) {
        // do nothing...
    }

    @Override
    public void initDependencies() {
        // Returns early when mHasDependenciesInit is already set, so the managers are built once
        // per init cycle. mPreloadResourceCount is only read here, so it must be set before this
        // runs.
        if (mHasDependenciesInit) {
            return;
        }

        super.initDependencies();

        // 创建页面资源预加载管理器
        mPageResPreloadManager = new j_2(mRaptorContext);
        // 设置预加载个数
        mPageResPreloadManager.a(mPreloadResourceCount);

        // 创建页面样式管理器
        mPageStyleManager = new m(mRaptorContext, mPageStyleContainer);
    }

    @Override
    public void deInitDependencies() {
        // Does nothing unless dependencies were initialised; the parent runs first, then each
        // manager is released.
        if (!mHasDependenciesInit) {
            return;
        }

        super.deInitDependencies();

        if (mPageResPreloadManager != null) {
            mPageResPreloadManager.c();
        }

        if (mPageStyleManager != null) {
            mPageStyleManager.d();
        }
    }

    /**
     * tab页面样式管理器的View容器
     */
    public m.a_2 mPageStyleContainer = new e_2(this);

    @Override
    public void handleUIStateBusy() {
        // The parent handles the busy state first, then the preload manager is told through a().
        super.handleUIStateBusy();

        // 取消页面相关任务
        if (mPageResPreloadManager != null) {
            mPageResPreloadManager.a();
        }
    }

    @Override
    public void onStackTopChanged(boolean isTop) {
        // After the parent handles the change, the style manager is re-applied with a(), the same
        // call setTabPageData uses.
        super.onStackTopChanged(isTop);

        // 栈顶变化，相应调整动画
        if (mPageStyleManager != null) {
            mPageStyleManager.a();
        }
    }

    @Override
    public void doActionOnPause() {
        super.doActionOnPause();

        if (mTabListForm != null) {
            mTabListForm.onPause();
        }
        if (mTopBarForm != null) {
            mTopBarForm.onPause();
        }
    }

    @Override
    public void doActionOnResume() {
        // After resuming the tab list and top bar, every form the switcher holds is told the
        // activity is in the foreground.
        super.doActionOnResume();

        if (mTabListForm != null) {
            mTabListForm.onResume();
        }
        if (mTopBarForm != null) {
            mTopBarForm.onResume();
        }

        List<BasePageForm> list = getAllCachedTabPageForm();
        if (list != null) {
            // 通知页面Form
            for (BasePageForm form : list) {
                form.onActivityForegroundChanged(true);
            }
        }
    }

    @Override
    public void doActionOnStop() {
        // Mirror of resume: forms are told the activity left the foreground.
        super.doActionOnStop();

        if (mTabListForm != null) {
            mTabListForm.onStop();
        }
        if (mTopBarForm != null) {
            mTopBarForm.onStop();
        }

        List<BasePageForm> list = getAllCachedTabPageForm();
        if (list != null) {
            // 通知页面Form
            for (BasePageForm form : list) {
                form.onActivityForegroundChanged(false);
            }
        }

        // The preload manager's b() is skipped when DModeProxy reports the advanced type, and runs
        // otherwise.
        if (mPageResPreloadManager != null && !DModeProxy.getProxy().isAdvancedType()) {
            // 取消页面相关任务
            mPageResPreloadManager.b();
        }
    }

    @Override
    public void doActionOnDestroy() {
        // Releases the switcher and the top bar after the parent's destroy work.
        super.doActionOnDestroy();

        if (mPageSwitcher != null) {
            mPageSwitcher.release();
        }

        if (mTopBarForm != null) {
            mTopBarForm.release();
        }
    }

    //============================================Form回调===========================================================
    @Override
    public int getPageFormState(String tabId) {
        // Returns state 4 for an empty id or when no form matches. The current form is checked
        // before the switcher's list, so it wins if both match.
        if (TextUtils.isEmpty(tabId)) {
            return 4;
        }

        if (mTabPageForm != null && mTabPageForm.isMatchTabId(tabId)) {
            return mTabPageForm.getState();
        }

        // 从切换器中查找
        List<BasePageForm> pageFormList = getPageSwitcher().b();
        for (BasePageForm form : pageFormList) {
            if (form.isMatchTabId(tabId)) {
                return form.getState();
            }
        }

        return 4;
    }

    @Override
    public int getSelectedPageFormState() {
        // State 4 when there is no current form, the same value getPageFormState uses for no
        // match.
        return mTabPageForm != null ? mTabPageForm.getState() : 4;
    }

    @Override
    public boolean isPageFormOnTrimMemory(String tabId, Item item) {
        // Same lookup order as getPageFormState, with false when the id is empty or unmatched.
        if (TextUtils.isEmpty(tabId)) {
            return false;
        }

        if (mTabPageForm != null && mTabPageForm.isMatchTabId(tabId)){
            return mTabPageForm.isOnTrimMemory(item);
        }

        List<BasePageForm> pageFormList = getPageSwitcher().b();
        for (BasePageForm form : pageFormList) {
            if (form.isMatchTabId(tabId)) {
                return form.isOnTrimMemory(item);
            }
        }
        return false;
    }

    public boolean isPageFormSelected(String tabId) {
        // TextUtils.equals tolerates a null selected tab id, and tabId.equals(null) is false, so
        // null selections never match.
        return !TextUtils.isEmpty(tabId) &&
                (TextUtils.equals(tabId, getSelectedTabId()) || tabId.equals(getSelectedSubTabId()));
    }

    /**
     * 页面Form是否存在(已缓存或为选中的子tab)
     *
     * @param tabId tab id
     * @return 是否存在
     */
    public boolean isPageFormExist(String tabId) {
        // A form counts as existing if the switcher returns one for the id, or if the id is the
        // selected sub-tab even without such a form.
        return !TextUtils.isEmpty(tabId) &&
                (getPageSwitcher().a(tabId) != null || tabId.equals(getSelectedSubTabId()));
    }


    @Override
    public void checkPageFormUpdate() {
        // An empty current form shows loading and is filled through setTabPageData(tabId, true),
        // which binds only if the switcher's form for that id is still empty. Otherwise the data
        // for the current valid id is requested with isLast true, and the returned node is
        // ignored.
        if (mTabPageForm == null) {
            return;
        }

        if (DebugConfig.isDebug()) {
            Log.d(TAG, "checkPageFormUpdate: isEmpty = " + mTabPageForm.isEmpty() +
                    ", hasSubList = " + mTabPageForm.hasSubList());
        }

        if (mTabPageForm.isEmpty()) {
            showLoading(100);
            setTabPageData(mTabPageForm.getTabId(), true);
            return;
        }
        getTabPageData(mTabPageForm.getCurValidTabId(), true);
    }

    @Override
    public void checkTabPageFormState(BasePageForm pageForm) {
        // Drives a form's lifecycle from its selection and the fragment's readiness. A selected
        // form in a ready fragment goes to onStart unless it is foreground or in state 3, then to
        // onResume when the fragment is RESUMED and the form is in state 3. Otherwise the form is
        // paused unless it is in background or state 5, and stopped when in state 5. A selected
        // form stops only if the fragment is STOPPED.
        if (pageForm == null) {
            return;
        }

        // Computed for the debug log only; the decision below does not use it.
        boolean isOnLongPressed = mTabListForm != null && mTabListForm.isOnLeftRightKeyLongPressed();
        boolean isSelectedTab = TextUtils.equals(pageForm.getTabId(), getSelectedTabId());
        boolean isSelectedSubTab = TextUtils.equals(pageForm.getTabId(), getSelectedSubTabId());
        if (DebugConfig.isDebug()) {
            Log.d("PageForm-State", "checkTabPageFormState: pageForm = " + pageForm +
                    ", getState = " + getState() + ", isOnForeground = " + isOnForeground() +
                    ", checkPagePrepared = " + checkPagePrepared() + ", checkUpLayerShowed = " +
                    checkUpLayerShowed() + ", checkPageIntercepted = " + checkPageIntercepted() +
                    ", isSelectedTab = " + isSelectedTab + ", isSelectedSubTab = " + isSelectedSubTab +
                    ", isOnLongPressed = " + isOnLongPressed);
        }

        // Either the top-tab or the sub-tab match makes the form selected.
        if (isSelectedTab || isSelectedSubTab) {
            // 被选中
            if (!isOnForeground() || !checkPagePrepared() || checkUpLayerShowed() || checkPageIntercepted()) {
                //去除windowFocus状态
                if (null!=getVideoHolderManager()) {
                    // While the page cannot be shown, the video holder loses window focus before
                    // the form pauses.
                    getVideoHolderManager().a().onWindowFocusChanged(false);
                }
                // 页面没准备好或界面已不在前台或浮层在显示或页面被拦截
                if (!pageForm.isOnBackground() && pageForm.getState() != 5) {
                    if (DebugConfig.isDebug()) {
                        Log.d("PageForm-State", "onPause: " + pageForm);
                    }
                    pageForm.onPause();
                }

                // A selected form is only stopped when the fragment itself is STOPPED; otherwise
                // it stays paused.
                if (getState() == FragmentState.STOPPED && pageForm.getState() == 5) {
                    if (DebugConfig.isDebug()) {
                        Log.d("PageForm-State", "onStop: " + pageForm);
                    }
                    pageForm.onStop();
                }
            } else {
                if (null!=getVideoHolderManager()) {
                    //获取焦点
                    getVideoHolderManager().a(mRaptorContext,getVideoHolderManager().b() , null).onWindowFocusChanged(true);
                }
                if (!pageForm.isOnForeground() && pageForm.getState() != 3) {
                    if (DebugConfig.isDebug()) {
                        Log.d("PageForm-State", "onStart: " + pageForm);
                    }
                    pageForm.onStart();
                }

                // onStart may have just moved the form to state 3, so a fresh form can be started
                // and resumed in one call.
                if (getState() == FragmentState.RESUMED && pageForm.getState() == 3) {
                    if (DebugConfig.isDebug()) {
                        Log.d("PageForm-State", "onResume: " + pageForm);
                    }
                    pageForm.onResume();
                }
            }
        } else {
            // 未被选中
            if (!pageForm.isOnBackground() && pageForm.getState() != 5) {
                if (DebugConfig.isDebug()) {
                    Log.d("PageForm-State", "onPause: " + pageForm);
                }
                pageForm.onPause();
            }

            // An unselected form is stopped whenever it is in state 5, regardless of the
            // fragment's state.
            if (pageForm.getState() == 5) {
                if (DebugConfig.isDebug()) {
                    Log.d("PageForm-State", "onStop: " + pageForm);
                }
                pageForm.onStop();
            }
        }
    }

    @Override
    public void onChangeBackground(String tabId, ENode pageNode, Boolean selectedTab) {
        // Background changes are passed to the parent only for the tab currently selected in the
        // tab list.
        if (mTabListForm != null && TextUtils.equals(mTabListForm.getSelectedTabId(), tabId)) {
            super.onChangeBackground(tabId, pageNode, selectedTab);
        }
    }

    @Override
    public void onPageFormDestroy(BasePageForm pageForm) {
        // onDestroy is skipped for a null form or one already in state 7, so repeated callbacks do
        // not destroy twice.
        if (pageForm != null && pageForm.getState() != 7) {
            if (DebugConfig.isDebug()) {
                Log.d("PageForm-State", "onDestroy: " + pageForm);
            }
            pageForm.onDestroy();
        }
    }

    @Override
    public void onPageFormInstantiate(final BasePageForm pageForm) {
        // Without a weak handler the form gets no foreground notification here. With one, the post
        // runs after the switcher finishes, and isOnForeground is read at run time.
        if (mRaptorContext.getWeakHandler() != null) {
            // 提前初始化每个PageForm
            mRaptorContext.getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    // 触发各组件刷新
                    pageForm.onActivityForegroundChanged(isOnForeground());
                }
            });
        }
    }

    @Override
    public void onPageFormRecycle(BasePageForm pageForm) {
        // Brings a recycled form down the same way as an unselected one (pause, then stop in state
        // 5) before clear() empties it.
        if (pageForm != null) {
            if (!pageForm.isOnBackground() && pageForm.getState() != 5) {
                if (DebugConfig.isDebug()) {
                    Log.d("PageForm-State", "onPause: " + pageForm);
                }
                pageForm.onPause();
            }

            if (pageForm.getState() == 5) {
                if (DebugConfig.isDebug()) {
                    Log.d("PageForm-State", "onStop: " + pageForm);
                }
                pageForm.onStop();
            }
            pageForm.clear();
        }
    }

    @Override
    public void showLoading(int drawDelay) {
        // Nothing is shown while a dialog is showing; otherwise any error view is removed before
        // loading appears.
        if (!hasDialogShowing()) {
            hideErrorView();
            super.showLoading(drawDelay);
        }
    }

    /**
     * profile偏好设置
     */
    public void onProfilePrefChanged() {
        // 根据当前tab信息，判断是否需要刷新
        if (isRecommendTabSelected()) {
            if (DebugConfig.isDebug()) {
                Log.i(TAG, "onProfilePrefChanged");
            }
            // 重置本地时间戳
            if (mTabPageForm != null) {
                mTabPageForm.resetPageDataLocalTimeStamp();
            }
            // 刷新tab页面数据
            updateSelectedTabPage();
        }
    }

    /**
     * 返回是否是推荐tab
     *
     * @return 是否
     */
    public boolean isRecommendTabSelected() {
        // 根据页面类型进行判断
        if (mTabPageForm != null) {
            ENode node = mTabPageForm.getPageData();
            if (node != null && node.data != null) {
                Serializable type = node.data.s_data;
                if (type instanceof EPageData) {
                    int channelType = ((EPageData) type).channelType;
                    return channelType == 12;
                }
            }
        }
        return false;
    }

    /**
     * 检测TagPageForm的内容更新，在切换Page结束时
     */
    public void checkPageFormUpdateAfterSwitchEnd() {
        // Called by onPageSwitchEnd after a smooth switch; it only delegates, so subclasses can
        // change what happens after a switch.
        checkPageFormUpdate();
    }

    /**
     * 处理切换完成上个页面的处理
     *
     * @param lastPageForm 上一个page form
     */
    public void handlePrevFormWhenSwitchDone(BasePageForm lastPageForm) {
        // Only a non-null previous form is handled. The video holder's c() runs first, then
        // onPageUnselected gets true unless checkPreloadPageBindData allows unselected binding.
        if (lastPageForm != null) {
            if (null!=getVideoHolderManager()) {
                getVideoHolderManager().c();
            }
            lastPageForm.onPageUnselected(!checkPreloadPageBindData()); // 非预加载需要暂停后续数据填充
        }
    }

    @Override
    public void onModuleDataChanged(ENode moduleNode, TypeDef.NodeUpdateType type) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onModuleDataChanged: " + moduleNode + ", updateType = " + type);
        }

        // Only modules whose parent is a page node are handled, and nothing happens before a
        // current form exists.
        if (mTabPageForm == null || moduleNode == null || moduleNode.parent == null || !moduleNode.parent.isPageNode()) {
            return;
        }

        // 页面数据变化，需要把对应的PageForm更新
        List<BasePageForm> pageFormList = new ArrayList<>();
        // The parent page id is compared with the selected sub-tab, because sub-tab content lives
        // in the current form and not in the switcher's form for that id.
        boolean isSelectedSubTab = TextUtils.equals(moduleNode.parent.id, this.getSelectedSubTabId());

        // 1. update tabForm
        BasePageForm tabForm = getPageSwitcher().a(moduleNode.parent.id);
        if (tabForm != null) {
            pageFormList.add(tabForm);
        }

        // 2. update subTabForm
        if (isSelectedSubTab) {
            pageFormList.add(mTabPageForm);
        }

        if (pageFormList.size() == 0) {
            return;
        }

        // Updates off the main thread are posted to the handler so the forms are only touched on
        // the main looper; on the main thread they run at once.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            mRaptorContext.getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < pageFormList.size(); i++) {
                        BasePageForm pageForm = pageFormList.get(i);
                        pageForm.updateModuleData(moduleNode, type);
                    }
                }
            });
        } else {
            for (int i = 0; i < pageFormList.size(); i++) {
                BasePageForm pageForm = pageFormList.get(i);
                pageForm.updateModuleData(moduleNode, type);
            }
        }
    }

    @Override
    public void onPageDataLoaded(String pageId, int pageNo, ENode channelNode) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onPageDataLoaded: tabId = " + pageId + ", pageNo = " + pageNo +
                    ", selectedTabId = " + getSelectedTabId() + ", selectedSubTabId = " + getSelectedSubTabId());
        }

        // An empty page id is ignored.
        if (TextUtils.isEmpty(pageId)) {
            return;
        }

        // tab id需匹配
        if (channelNode != null && (pageId.equals(getSelectedTabId()) || pageId.equals(getSelectedSubTabId()))) {
            super.onPageDataLoaded(pageId, pageNo, channelNode);
            return;
        }

        // 未选中的页面，重置加载状态
        BasePageForm form = getPageSwitcher().a(pageId);
        // Data for an unselected page is not applied here; its TabPageForm is set back to
        // NOT_STARTED instead.
        if (form instanceof TabPageForm) {
            ((TabPageForm) form).setPageLoadingStatus(TabPageAdapter.LoadingState.NOT_STARTED);
        }
    }

    //============================================数据相关===========================================================
    /**
     * 获取顶tab页面数据
     *
     * @param tabId  tabId
     * @param isLast 是否上次选中tab
     * @return 返回对应的Tab Node
     */
    public abstract ENode getTabPageData(String tabId, boolean isLast);

    /**
     * 获取顶tab页面内存数据
     *
     * @param tabId tabId
     * @return 返回对应的TabNode
     */
    public ENode getMemTabPageData(String tabId) {
        // Default null; with it, setMemTabPageData binds nothing and shows loading.
        return null;
    }

    /**
     * 为空的缓存页面设置数据
     *
     * @param tabId  tabId
     * @param isLast 是否上次选中tab
     * @return 是否成功
     */
    @Override
    public boolean setTabPageData(String tabId, boolean isLast) {
        // Fills only a form the switcher has and that is still empty; a null or filled form
        // returns false without requesting data.
        BasePageForm pageForm = getPageSwitcher().a(tabId);
        if (pageForm != null && pageForm.isEmpty()) {
            return setTabPageData(tabId, getTabPageData(tabId, isLast), false);
        }
        return false;
    }

    /**
     * 设置显示Tab列表的内容
     *
     * @param tabNode 页面数据
     */
    public void setTabListData(Object tabNode) {
        setTabListData(tabNode, 0);
    }

    /**
     * 设置显示Tab列表的内容
     *
     * @param tabNode    页面数据
     * @param extraFlags Tab 页扩展标识
     */
    public void setTabListData(Object tabNode, int extraFlags) {
        // Without a container nothing is bound, and the tab list form is not created.
        if (getContainer() == null) {
            return;
        }

        // The tab list is created on first use and its lifecycle and window focus are matched to
        // the fragment's current state, so a list created while in background starts paused.
        if (mTabListForm == null) {
            mTabListForm = initTabListForm();
            mTabListForm.onCreate(); // 初始化
            if (isOnForeground()) { // 前台
                mTabListForm.onResume();
            } else {
                mTabListForm.onPause();
            }
            mTabListForm.onWindowFocusChanged(hasWindowFocus());
        }

        // 填充数据
        mTabListForm.bindData(tabNode, false);
        // The switcher receives the same tab node with the extra flags after the list is bound.
        getPageSwitcher().a(tabNode, extraFlags);
    }


    /**
     * 刷新Tab列表的内容
     */
    public void updateTabList() {
        //do nothing ...
    }

    /**
     * 刷新顶bar
     */
    public void updateTopBar() {
        //do nothing ...
    }


    /**
     * 删除Tab
     *
     * @param tabId id
     */
    public void removeTab(String tabId) {
        // After removing the tab, the switcher gets the list's remaining data with flags 0, so any
        // extra flags from setTabListData are not passed on here.
        if (mTabListForm != null) {
            mTabListForm.removeTab(tabId);
            getPageSwitcher().a(mTabListForm.getData(), 0);
        }
    }

    /**
     * 刷新Tab列表
     */
    public void refreshTabList(int delayTime) {
        // do nothing...
    }

    /**
     * 切换Tab页面
     *
     * @param tabId        tabId
     * @param fromUserEvent tab列表是否需要获取焦点
     */
    @Override
    public void switchToTab(String tabId, boolean fromUserEvent) {
        // Ignored until both the current form and the tab list exist. The order is to focus the
        // tab list if asked, reset the page, then select the tab.
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "switchToTab: " + tabId + ", needFocusTab = " + fromUserEvent);
        }

        if (mTabPageForm == null || mTabListForm == null) {
            return;
        }

        if (fromUserEvent) {
            //1、tabList获取焦点
            mTabListForm.requestFocus();
        }
        //2、tabPage恢复默认值
        mTabPageForm.gotoDefaultPosition();

        // 3、选中指定tab
        mTabListForm.selectTab(tabId);
    }

    /**
     * 切换到指定偏移量的页面TAB
     * @param offset offset
     * @param needFocus tab列表是否需要获取焦点
     */
    public void switchTabByOffset(int offset, boolean needFocus) {
        // Ignored while not in the foreground. The target index is clamped to the list. For
        // example, with 5 tabs at index 4, offset +1 gives 5, clamped to 4, so no selection
        // happens, but focus is still requested when needFocus is set.
        if (mTabListForm == null || mTabPageForm == null) {
            return;
        }

        if (!isOnForeground()) {
            return;
        }

        // 1、获取当前正在显示的tab pos
        int currTabPos = mTabListForm.getSelectedTabIndex();
        // 2、计算目标index
        int dstTabPos = currTabPos + offset;
        int count = mTabListForm.getTabCount();
        if (dstTabPos < 0) {
            dstTabPos = 0;
        } else if (dstTabPos >= count) {
            dstTabPos = count - 1;
        }

        if (DebugConfig.isDebug()) {
            Log.d(TAG, "switchTabByOffset, currTabIndex: " + currTabPos + ", dstTabIndex: " + dstTabPos +
                    ", count: " + count);
        }

        // 3、选中指定tab
        if (dstTabPos != currTabPos) {
            mTabListForm.selectTab(dstTabPos);
        }

        if (needFocus && !mTabListForm.hasFocus()) {
            mTabListForm.requestFocus();
        }
    }

    /**
     * 刷新指定的Tab页面数据,包括其缓存页
     *
     * @param tabId tab id
     */
    public void updateTabPageById(String tabId) {

    }

    /**
     * 根据页面内容模块类型刷新页面数据
     *
     * @param type   UI type
     */
    public void updateTabPageByType(int type) {

    }

    /**
     * 更新刷新选中Tab数据
     */
    public void updateSelectedTabPage() {
        // The selected sub-tab id wins over the top tab id when one is set.
        if (mTabListForm != null) {
            updateTabPageById(TextUtils.isEmpty(getSelectedSubTabId()) ?
                    mTabListForm.getSelectedTabId() : getSelectedSubTabId());
        }
    }

    /**
     * 处理页面内容模块注册类型
     *
     * @param data  注册的UI推types
     */
    public void receivedSubModuleUIRegistered(Object data) {
        // Merges registered UI types from an event into mCachedRegisteredTypes and debounces the
        // processing. For example, {1:[a]} followed within the delay by {1:[b],2:[c]} leaves
        // {1:{a,b},2:{c}} and a single pending message. A non-Map or an empty map changes nothing.
        if (!(data instanceof Map)) {
            return;
        }

        if (DebugConfig.isDebug()) {
            Log.d(TAG, "received subModuleUIRegistered: registered types = " + data);
        }

        Map moduleUIRegisterData = null;
        try {
            moduleUIRegisterData = (Map) data;
            if (moduleUIRegisterData.size() == 0) {
                return;
            }
        } catch (Exception e) {
            // 类型出问题
        }

        // 缓存上报的类型
        Set<Integer> keys = (Set<Integer>) moduleUIRegisterData.keySet();
        for (Integer key : keys) {
            // Each key gets a HashSet on first use, so repeated type names are stored once.
            Set<String> totalTypes = mCachedRegisteredTypes.get(key);
            if (totalTypes == null) {
                totalTypes = new HashSet<>();
                mCachedRegisteredTypes.put(key, totalTypes);
            }

            Collection regTypes = (Collection) moduleUIRegisterData.get(key);
            totalTypes.addAll(regTypes);
        }

        // 延迟去处理上报的数据
        removeMessages(MessageID.MSG_ID_HANDLE_UI_REGISTER.id);
        MessageID messageID = MessageID.MSG_ID_HANDLE_UI_REGISTER;
        sendMessage(messageID.id, null, messageID.delay);
    }

    /**
     * 处理页面内容模块注册类型
     *
     * @param data  注册的UI推types
     */
    public void handleSubModuleUIRegistered(Map<Integer, Set<String>> data) {
        // Null or empty data is ignored.
        if (data == null || data.size() == 0) {
            return;
        }

        if (DebugConfig.isDebug()) {
            Log.d(TAG, "handle subModuleUIRegistered: registered types = " + data);
        }

        //分页面更新
        List<BasePageForm> pageForms = getAllCachedTabPageForm();
        if (pageForms != null) {
            for (BasePageForm pageForm : pageForms) {
                // Each form the switcher holds is refreshed with notifyDataSetChanged only when
                // NodeUtil.isNodeContainType matches its page data against the registered types.
                if (NodeUtil.isNodeContainType(pageForm.getPageData(), data)) {
                    Log.d(TAG, "handle subModuleUIRegistered: tabPageForm " + pageForm.getTabId() + " contain types, update it");
                    pageForm.notifyDataSetChanged();
                } else {
                    Log.d(TAG, "handle subModuleUIRegistered: tabPageForm " + pageForm.getTabId() + " not contain types");
                }
            }
        }

    }

    @Override
    public void handleMessage(Message msg) {
        // Messages after destruction are ignored; the parent sees every other message first.
        int what = msg.what;
        if (isDestroyed()) {
            return;
        }

        super.handleMessage(msg);

        int registerMsgId = MessageID.MSG_ID_HANDLE_UI_REGISTER.id;
        if (what == registerMsgId) {
            // Any duplicate queued message is dropped, and the cache is copied before handling and
            // cleared afterwards, so the handler works on a stable snapshot.
            removeMessages(registerMsgId);

            Map<Integer, Set<String>> types = new HashMap<>(mCachedRegisteredTypes);
            // 处理类型
            handleSubModuleUIRegistered(types);
            mCachedRegisteredTypes.clear();
        }
    }

    /**
     * 切换Tab页面方向
     *
     * @param offset 相对于当前选中页面偏移量
     * @return 是否可以切换
     */
    public boolean canSwitchTabByOffset(int offset) {
        // Uses the same clamping as switchTabByOffset. For example, with 3 tabs at index 0, offset
        // -1 clamps to 0 and returns false, while offset 1 gives 1 and returns true. It is false
        // when there is no tab list.
        if (mTabListForm == null) {
            return false;
        }

        int currTabPos = mTabListForm.getSelectedTabIndex(); // 当前位置
        int dstTabPos = currTabPos + offset; // 将要去的位置
        int count = mTabListForm.getTabCount(); // tab总数

        if (dstTabPos < 0) {
            dstTabPos = 0;
        } else if (dstTabPos >= count) {
            dstTabPos = count - 1;
        }

        return dstTabPos != currTabPos;
    }

    /**
     * Hook for the f_2.k event; empty here.
     */
    public void expireAllTabData() {
    }

    //============================================通知管理===========================================================
    @Override
    public void onTabPageLayoutDone(String tabId) {
        // Layout callbacks are passed to the parent only for the current form's tab.
        if (mTabPageForm != null && mTabPageForm.isMatchTabId(tabId)) {
            super.onTabPageLayoutDone(tabId);
        }
    }

    @Override
    public void onTabPageLayoutChange(String tabId) {
        // Same filter as onTabPageLayoutDone.
        if (mTabPageForm != null && mTabPageForm.isMatchTabId(tabId)) {
            super.onTabPageLayoutChange(tabId);
        }
    }

    /**
     * On a long press in the tab list, the current form is stopped through stopPageForm and any
     * page style animation is cleared with c(). mTabPageForm itself stays set.
     */
    public void onTabListLongPressBegin() {
        if (mTabPageForm != null) {
            Log.d(TAG, "onTabListLongPressBegin");
            stopPageForm(mTabPageForm);

            if (mPageStyleManager != null) {
                mPageStyleManager.c();
            }
        }
    }

    /**
     * tab列表选中状态变化通知
     */
    public void onTabChanged() {
        onTabChanged(true);
    }

    /**
     * Passes the tab list's selection to the switcher. A switch counts as changed only when a
     * previous id exists and differs, so the first selection, with a null last id, is never
     * animated and never marks the UI busy.
     */
    public void onTabChanged(boolean smoothScroll) {
        if (mTabListForm == null) {
            return;
        }

        int currTabPos = mTabListForm.getSelectedTabIndex(); // 当前tab pos
        String currTabId = mTabListForm.getSelectedTabId(); // 当前tabID
        String currTabName = mTabListForm.getSelectedTabName(); //当前tabName
        String lastTabId = mTabListForm.getLastTabId(); // 上次tab ID
        boolean isTabChanged = (lastTabId != null && !TextUtils.equals(lastTabId, currTabId));

        if (DebugConfig.isDebug()) {
            Log.d(TAG, "onTabChanged, currTabPos: " + currTabPos + ", currTabId: " + currTabId + ", currTabName: "
                    + currTabName + ", lastTabId = " + lastTabId + ", isTabChanged = " + isTabChanged +
                    ", smoothScroll = " + smoothScroll);
        }
        // Busy is raised only for animated switches; onPageSwitchEnd marks the UI idle again.
        if (isTabChanged && smoothScroll && mRaptorContext.getUIStateHandler() != null) {
            mRaptorContext.getUIStateHandler().triggerUIBusy("Page Switch animation");
        }
        // 切换
        getPageSwitcher().switchToTab(currTabId, isTabChanged && smoothScroll);
    }

    /**
     * tab被点击
     *
     * @param tabId 被点击的tab id
     */
    public void onTabClick(String tabId) {
        // Clicking the already selected tab outside touch mode, after the page has laid out,
        // resets the page to its start, clears its selected position and gives it focus. Any other
        // click does nothing here.
        if (TextUtils.isEmpty(tabId)) {
            return;
        }

        // 点击当前选中的tab时，页面回到初始位置并获取焦点
        if (mTabPageForm != null && mTabPageForm.hasLayoutDone() && tabId.equals(getSelectedTabId())
                && getContainer() != null && getFragmentContainer().g() != null
                && !getFragmentContainer().g().isInTouchMode()) {
            mTabPageForm.gotoDefaultPosition();
            mTabPageForm.resetSelectedPosition();
            mTabPageForm.requestFocus();
        }
    }

    /**
     * 创建顶tab列表容器
     *
     * @return 顶tab列表容器
     */
    public abstract T initTabListForm();

    public abstract void createTopBarForm();

    public abstract k createPageSwitcher();

    /**
     * Created on first access by the subclass and then reused; the lookups in this class go
     * through this getter.
     */
    public k getPageSwitcher() {
        if (mPageSwitcher == null) {
            mPageSwitcher = createPageSwitcher();
        }
        return mPageSwitcher;
    }

    /**
     * get the selected tab id
     *
     * @return id
     */
    @Override
    public String getSelectedTabId() {
        // Null when the tab list does not exist yet.
        return mTabListForm != null ? mTabListForm.getSelectedTabId() : null;
    }

    /**
     * get the selected tab name
     *
     * @return name
     */
    public String getSelectedTabName() {
        return mTabListForm != null ? mTabListForm.getSelectedTabName() : null;
    }

    /**
     * get the selected tab index
     *
     * @return selected index
     */
    public int getSelectedTabIndex() {
        // -1 when the tab list does not exist yet.
        return mTabListForm != null ? mTabListForm.getSelectedTabIndex() : -1;
    }

    /**
     * 获取tab 选中节点
     *
     * @return ETabNode
     */
    public ETabNode getSelectedTabNode() {
        return mTabListForm != null ? mTabListForm.getSelectedTabNode() : null;
    }

    /**
     * 得到默认tab节点
     *
     * @return ETabNode
     */
    public ETabNode getDefaultTabNode() {
        return mTabListForm != null ? mTabListForm.getDefaultTabNode() : null;
    }

    /**
     * Whatever the switcher's b() returns; callers here treat a null result as no forms.
     */
    public List<BasePageForm> getAllCachedTabPageForm() {
        return getPageSwitcher().b();
    }

    /**
     * 得到相邻tab（包括子tab）
     *
     * @return 包括子tab在内的所有Tab
     */
    public List<String> getNeighbouringTabs() {
        // Order is selected tab, selected sub-tab, previous tab, then next tab. Empty ids are
        // skipped and duplicates are kept.
        List<String> list = new ArrayList<>(4);
        if (!TextUtils.isEmpty(getSelectedTabId())) {
            list.add(getSelectedTabId());
        }

        if (!TextUtils.isEmpty(getSelectedSubTabId())) {
            list.add(getSelectedSubTabId());
        }

        if (mTabListForm != null) {
            if (!TextUtils.isEmpty(mTabListForm.getPrevTabId())) {
                list.add(mTabListForm.getPrevTabId());
            }
            if (!TextUtils.isEmpty(mTabListForm.getNextTabId())) {
                list.add(mTabListForm.getNextTabId());
            }
        }

        return list;
    }

    /**
     * Reads the direction from the switcher's a() and maps FOCUS_LEFT to the previous tab and
     * FOCUS_RIGHT to the next; any other value gives null.
     */
    public String getNextTabIdInDirection() {
        String nextTabID = null;
        int direction = mPageSwitcher.a();
        if (direction == View.FOCUS_LEFT) {
            nextTabID = mTabListForm.getPrevTabId();
        } else if (direction == View.FOCUS_RIGHT) {
            nextTabID = mTabListForm.getNextTabId();
        }

        return nextTabID;
    }

    /**
     * 页面内容偏离初始位置
     */
    @Override
    public void onTabContentOffset(String tabId, boolean offsetDefault) {
        // The parent is always notified. The rest runs only for the current form's tab and only
        // once it is back at its default position (offsetDefault false), which is when deferred
        // focus can be granted.
        super.onTabContentOffset(tabId, offsetDefault);
        if (mTabListForm == null || mTabPageForm == null || !TextUtils.equals(mTabPageForm.getTabId(), tabId)) {
            return;
        }

        if (offsetDefault) {
            return;
        }

        // Settles a deferral set by onBackPressed: the sub-list gets focus if it still exists, and
        // the content's focus block is lifted even when it does not.
        if (mSubTabListWaitingFocus) { // 需要子列表获取焦点
            mSubTabListWaitingFocus = false;
            if (mTabPageForm.hasSubList() && mTabPageForm.getSubListView() != null) {
                mTabPageForm.getSubListView().requestFocus();
            }
            // 恢复tab内容获取焦点
            if (mTabPageForm.getContentView() instanceof RecyclerView) {
                ((RecyclerView) mTabPageForm.getContentView()).disableRequestFocusInDescendants(false);
            }
        }

        // Settles a deferral set by gotoPageTop. If both flags were set, the tab list requests
        // focus last and ends up with it.
        if (mTabListWaitingFocus) {
            mTabListWaitingFocus = false;
            // 焦点给tabList
            mTabListForm.requestFocus();
            // 恢复tab内容可以获取焦点
            if (mTabPageForm.getContentView() instanceof RecyclerView) {
                ((RecyclerView) mTabPageForm.getContentView()).disableRequestFocusInDescendants(false);
            }
        }
        // Cached forms hear that the content is at its start only when the current page has
        // stopped scrolling.
        if (mTabPageForm != null && !mTabPageForm.isScrolling()) {
            List<BasePageForm> list = getAllCachedTabPageForm();
            if (list != null && list.size() > 0) {
                for (BasePageForm tabPageForm : list) {
                    tabPageForm.onActivityContentOffsetChanged(false);
                }
            }
        }
    }

    @Override
    public void onTabPageScrollStateChanged(boolean busy) {
        // When scrolling goes idle, every cached form is told whether the current page is away
        // from its default position; busy states are not forwarded.
        super.onTabPageScrollStateChanged(busy);

        // 通知所有PageForm
        if (!busy) {
            List<BasePageForm> list = getAllCachedTabPageForm();
            if (list != null && list.size() > 0) {
                for (BasePageForm tabPageForm : list) {
                    tabPageForm.onActivityContentOffsetChanged(mTabPageForm != null && !mTabPageForm.isDefaultPosition());
                }
            }
        }
    }

    /**
     * 设置缓存数据
     *
     * @param tabId 指定tabId
     * @return 是否成功
     */
    @Override
    public boolean setMemTabPageData(String tabId) {
        // Like setTabPageData(tabId, isLast), but it uses the in-memory data. Loading is hidden on
        // success and shown after 400 ms when nothing could be bound. It returns false, without
        // changing loading, when the form is missing or already filled.
        BasePageForm pageForm = getPageSwitcher().a(tabId);
        if (pageForm != null && pageForm.isEmpty()) {
            boolean done = setTabPageData(tabId, getMemTabPageData(tabId), false);
            if (done) {
                hideLoading();
                return true;
            }else{
                showLoading(400);
            }
        }
        return false;
    }

}
