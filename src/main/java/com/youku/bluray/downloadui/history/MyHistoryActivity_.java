/*
 * Hosts the history page. It shows tabbed content through its page activity base and implements
 * HistoryView for a history repository and presenter. onCreate builds the focus controller, cache
 * manager, repository and presenter, and every onResume reloads tab "0". A long center/enter
 * press, MENU or BACK toggles a selection mode; each toggle first asks the repository whether the
 * current tab is editable and then refreshes that tab. Child-view-click events from delete buttons
 * are turned into repository delete or open calls.
 */
package com.youku.bluray.downloadui.history;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.youku.alixplayer.R;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.common.activity.PageActivity;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.uikit.defination.EventDef;
import com.youku.uikit.dialog.YKDialog;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.model.entity.EButtonNode;
import com.yunos.tv.ut.TBSInfo;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.history.HistoryCacheManager;
import app.history.HistoryDataListener;
import app.history.HistoryFocusController;
import app.history.HistoryPresenter;
import app.history.HistoryPresenterImpl;
import app.history.HistoryRepository;
import app.history.HistoryView;
import app.history.NegativeClickListener;
import app.history.PositiveClickListener;
import app.history.ShowLoadingTask;
import app.history.ShowToastTask;
import app.history.TabPageLayoutTask;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MyHistoryActivity_ extends PageActivity implements HistoryView {
    private static final String TAG = "MyHistoryActivity";
    public HistoryFocusController mFocusHelper;
    public boolean selectionMode;
    /**
     * Set when showDataPage focuses the default item; while it is true, each layout change
     * refocuses the tab page and schedules a TabPageLayoutTask.
     */
    public boolean needsRefresh = false;
    public HistoryRepository historyRepository;
    public HistoryCacheManager cacheManager;
    public HistoryPresenter presenter;
    public YKDialog confirmDialog;
    /**
     * Together with lastKeyDownTime, this tracks one center/enter press across its repeated
     * key-downs and its key-up.
     */
    public boolean longPressHandled = false;
    public long lastKeyDownTime;

    /**
     * Sets the flag and returns the same value it was given.
     */
    public static boolean setNeedsRefresh(MyHistoryActivity_ activity, boolean needsRefresh) {
        activity.needsRefresh = needsRefresh;
        return needsRefresh;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDependencies();
        setContentView(R.layout.activity_my_history);
        // The focus controller needs this root, so the lookup must come after setContentView.
        mRootView = (FocusRootLayout) findViewById(R.id.new_globalsearch_search_input_toast);
        mFocusHelper = new HistoryFocusController(this, mRootView);
        cacheManager = new HistoryCacheManager(mRaptorContext);
        cacheManager.init();
        // The repository is built with this activity and must exist before setRepository hands it
        // to the presenter.
        historyRepository = new HistoryDataListener(this);
        presenter = new HistoryPresenterImpl(mRaptorContext);
        presenter.setRepository(historyRepository);
        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d(TAG, "onCreate ++++ ");
        }
    }

    @Override
    public void onDestroy() {
        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d(TAG, "onDestroy ++++ ");
        }
        deinitDependencies();
        super.onDestroy();
        // The cache manager is released after the base teardown, which matches the init call it
        // received in onCreate.
        cacheManager.release();
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d(TAG, "onNewIntent ++++ ");
        }
        // Replaces the stored intent so later getIntent calls see the new one.
        this.setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads tab "0", whichever tab was showing, and leaves selection mode.
        loadTab("0", false);
    }

    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        long currentUpTime = 0L;
        //判断是否为长按
        if (DebugConfig.isDebug())
            LogProviderAsmProxy.i(TAG, "==dispatchKeyEvent getAction==" + event.getAction() + ",event.getKeyCode()==" + event.getKeyCode() + ",event.getRepeatCount()==" + event.getRepeatCount());
        int keyCode = event.getKeyCode();
        // 兼容 【DPAD_CENTER】， 【ENTER】。
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getRepeatCount() == 0) {
                    longPressHandled = false;
                    lastKeyDownTime = SystemClock.uptimeMillis();
                } else {
                    currentUpTime = SystemClock.uptimeMillis();
                    if (currentUpTime - lastKeyDownTime > 1000) {
                        //长按时:
                        if (!isSelectionMode()) {
                            toggleSelectionMode();
                        }
                        // The flag is set even when toggleSelectionMode refused because the tab is
                        // not editable, so the key-up is still swallowed.
                        longPressHandled = true;
                        // 不分发
                        return true;
                    }
                }
            }
            // 非 ACTION_DOWN 时：已长按则不分发
            else {
                if (longPressHandled) {
                    return true;
                }
            }
        }
        // In selection mode, BACK leaves the mode on key-up. The key-down returns false without
        // reaching super, so the base class never sees that BACK.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && isSelectionMode()) { //返回
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return toggleSelectionMode();
            }
            return false;
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            // MENU toggles on key-up only; its key-down goes to super.
            if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) { //菜单
                return toggleSelectionMode();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public boolean toggleSelectionMode() {
        // If the current tab cannot be edited, the mode stays unchanged and false tells the caller
        // nothing was handled.
        final boolean canHandle = historyRepository.canEdit(getCurrentTabId());
        if (!canHandle) {
            return false;
        }
        setSelectionMode(!isSelectionMode());
        if (null != historyRepository) {
            // The tab is refreshed with false, whereas loadTab refreshes with true.
            historyRepository.refresh(getCurrentTabId(), false);
        }
        return true;
    }


    public final void setSelectionMode(final boolean selectionMode) {
        this.selectionMode = selectionMode;
        if (null != mFocusHelper) {
            // The focus controller is told about every mode change, including those from loadTab
            // and showErrorPage.
            mFocusHelper.refreshState();
        }
    }

    @Override
    public boolean isSelectionMode() {
        return selectionMode;
    }

    @Override
    public String getCurrentTabId() {
        if (null == mTabPageForm) {
            // Falls back to "0" before the tab form exists, the same id that onResume loads.
            return "0";
        }
        return mTabPageForm.getTabId();
    }

    @Override
    public String getSpm() {
        return "a2o4r.8556561.0.0";
    }

    @Override
    public List<EButtonNode> getListTopBarButton() {
        return null;
    }

    @Override
    public String[] getGlobalSubscribeEventTypes() {
        // Adds the child-view-click type to the base subscriptions, so events posted globally,
        // such as those from DeleteView, reach handleEvent.
        return arrayConcat(new String[]{
                        EventDef.EventItemChildViewClick.getEventType()},
                super.getGlobalSubscribeEventTypes());
    }

    @Override
    public void handleEvent(final Event event) {
        super.handleEvent(event);
        switch (event.eventType) {
            // The literal must equal EventItemChildViewClick.getEventType(), or this case never
            // runs.
            case "event_item_child_view_click":
                EventDef.EventItemChildViewClick itemClick = (EventDef.EventItemChildViewClick) event;
                handleItemChildViewClick(itemClick.viewId, itemClick.itemNode);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadSubPage(final String tabId) {
        super.loadSubPage(tabId);
    }

    @Override
    public void onTabPageLayoutDone(final String tabId) {
        // Focus is moved to the tab page only before the first content layout has finished.
        if (!mbFirstContentLayoutDone) {
            focusTabPage();
        }
        super.onTabPageLayoutDone(tabId);
    }

    @Override
    public void onTabPageLayoutChange(final String tabId) {
        if (needsRefresh) {
            focusTabPage();
            // The task runs 500ms later on the main handler, after the refocus.
            mMainHandler.postDelayed(new TabPageLayoutTask(this), 500);
        }
    }

    public final void focusTabPage() {
        if (null != mTabPageForm) {
            mTabPageForm.requestFocus();
        }
    }

    public final void handleItemChildViewClick(final int viewId, final ENode node) {
        // A null node is ignored. Otherwise a view id equal to R.id.app_6_1_8 deletes the node
        // from the current tab, and any other id opens it.
        if (null == node) {
            return;
        }
        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d(TAG, "handleItemChildViewClick viewId " + viewId);
        }
        if (viewId == R.id.app_6_1_8) {
            historyRepository.deleteItem(getCurrentTabId(), node);
        } else {
            historyRepository.openItem(getCurrentTabId(), node);
        }
    }

    public void showClearConfirmDialog() {
        String title = historyRepository.getClearMessage(getCurrentTabId());
        // The dialog is built once and reused. Only the message is refreshed on each call, from
        // the repository's text for the current tab.
        if (null == confirmDialog) {
            confirmDialog = new YKDialog.Builder(this)
                    .setDialogType(0)
                    .setDialogStyle(0)
                    .setTitle("确认清空?")
                    .setPositiveButton("确认", new PositiveClickListener(this))
                    .setNegativeButton("取消", new NegativeClickListener(this))
                    .build();
        }
        confirmDialog.setMessage(title);
        confirmDialog.show();
    }

    @Override
    public HistoryPresenter getTabContent(final String tabId) {
        // Every tab id gets the same presenter.
        return presenter;
    }

    @Override
    public void showErrorPage(final String tabId, final ENode node, final String refreshType) {
        // On error the data is set without default focus, selection mode is forced off and the
        // focus controller is told the load failed.
        setTabPageData(tabId, node, false);
        setSelectionMode(false);
        if (mFocusHelper != null) {
            mFocusHelper.onDataLoaded(false);
        }
        reportPageLaunch(null);
    }

    @Override
    public void showDataPage(final String tabId, final ENode node, final boolean nodataLoad, final boolean focusDefaultTabPageItem) {
        if (null != mTabPageForm) {
            // nodataLoad only switches the form's minimum-refresh mode; the node is set either
            // way.
            mTabPageForm.setEnableMinimumRefresh(nodataLoad);
        }
        setTabPageData(tabId, node, focusDefaultTabPageItem);
        exposureItemsDelay(1);
        if (focusDefaultTabPageItem) {
            needsRefresh = true;
        }
        if (mFocusHelper != null) {
            mFocusHelper.onDataLoaded(true);
        }
        reportPageLaunch(null);
    }

    public ENode loadTab(final String tabId, final boolean refreshData) {
        // Selection mode is cleared even when tabId is empty. An empty or null id then returns
        // without a refresh. refreshData is only logged, and the method always returns null.
        setSelectionMode(false);
        if (DebugConfig.DEBUG) {
            LogProviderAsmProxy.d(TAG, "tabId:" + tabId + " loadServer:" + refreshData);
        }
        if (TextUtils.isEmpty(tabId)) {
            return null;
        }
        historyRepository.refresh(tabId, true);
        return null;
    }

    @Override
    public RaptorContext createRaptorContext() {
        final RaptorContext ctx = super.createRaptorContext();
        ctx.getFormParam().mIsKeyDownClickEnable = false;
        return ctx;
    }

    @Override
    public void showToast(final String content) {
        // Both this and setLoading post a task to the main handler rather than acting directly, so
        // the change happens later on that handler's looper.
        mMainHandler.post(new ShowToastTask(this, content));
    }

    @Override
    public void setLoading(final boolean show) {
        getMainHandler().post(new ShowLoadingTask(this, show));
    }

    @Override
    public void trackClick(ConcurrentHashMap<String, String> map, String tabId, int clickX) {
        // Mutates the caller's map by adding the login state, the tab id and the position; a null
        // tabId is stored as the text "null".
        final String login = String.valueOf(AccountProxy.getProxy().isLogin());
        MapUtils.putValue(map, "is_login", login);
        String tabIdStr = String.valueOf(tabId);
        MapUtils.putValue(map, "tabId", tabIdStr);
        String clickXStr = String.valueOf(clickX);
        MapUtils.putValue(map, "position", clickXStr);
        String tabCode = historyRepository.getSpmCode(tabId);
        TBSInfo tbsInfo = getTBSInfo();
        if (null != tbsInfo) {
            // The tab's spm code and the click index are appended to the fixed prefix; for
            // example, code "1" with clickX 3 gives "a2o4r.8556561.1.3".
            tbsInfo.setSelfSpm("a2o4r.8556561." + tabCode + "." + clickX);
        }
        com.youku.android.mws.provider.ut.TBSInfo.getUTFromMap(map, tbsInfo);
        UTReporter.getGlobalInstance().reportClickEvent("Click_History_Favor_All", map,
                getPageName(), tbsInfo);
    }

    @Override
    public boolean handleBackKey() {
        return false;
    }

    @Override
    public String getPageName() {
        return "History_Favor_All";
    }
}
