// Stand-in for the maker's page container: a page with a top bar, a tab strip and one tab page
// under it. It loads the tab list and each tab's page through the page's data presenter, shows
// loading and error states, routes keys and events, and runs the page's resume and stop actions.
package com.youku.pagecontainer.horizontal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.event.EventKit;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.model.Form;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.tv.common.entity.EToolBarInfo;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.form.impl.TopBarVariableForm;
import com.youku.uikit.model.entity.EButtonNode;
import com.youku.uikit.model.entity.ETabNode;
import com.youku.uikit.widget.TabListHorizontalView;
import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.uikit.reporter.BusinessReporter;
import com.youku.uikit.reporter.IReportParamGetter;
import com.youku.uikit.reporter.ReportParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.form.TabListForm;
import app.page.presenter.BaseDataPresenter;
import app.page.presenter.PresenterCallback;

public abstract class MultiTabHorizontalActivity extends BaseActivity implements PresenterCallback {
    public FocusRootLayout mRootView;
    public ViewGroup mContentGroup;
    public TopBarVariableForm mTopBarForm;
    public TabPageForm mTabPageForm;
    public Form mTabStripForm;
    public View mTabListView;
    public BaseDataPresenter mPresenter;
    public String mTabId;
    public boolean mIsGetIntent;
    public boolean mIntentPending;
    public boolean mInBackKeyHandling;
    public boolean mDataChanged;
    public TextView mLoadingView;
    public TextView mErrorView;
    public final Map<String, ENode> mTabPages = new HashMap<>();
    /** The page's background; the pages that draw no picture behind them leave it null. */
    public lib.tv.app.common.manager.BackgroundManager mBackgroundManager;
    /** The page's video windows: the container's pages set none. */
    public final lib.tv.app.common.manager.VideoHolderManager mVideoHolderManager = new lib.tv.app.common.manager.VideoHolderManager();
    public final RefreshManager refreshManager = new RefreshManager();
    /** The top bar and tab strip forms under the names the channel pages use. */
    public TopBarVariableForm topBarForm;
    public com.youku.uikit.form.impl.BaseListForm tabListForm;
    public app.tv.lib.common.tabpage.TabPageFormManager mTabPageFormManager;
    public int pageType;
    /** A page without head and tail space. */
    public boolean simpleMode;
    /** The tabs run across the top (not down the side). */
    public boolean horizontalLayout = true;
    /** The channel of a channel page's link (channelId, channelName). */
    public String channelId;
    public String channelName;
    public boolean mbFirstContentLayoutDone;

    /** The page's refresh helpers, which refresh it when their data change. */
    public static class RefreshManager {
        public final List<app.tv.lib.common.refresh.child.helper.RefreshHelper> helpers = new ArrayList<>();

        public void addHelper(app.tv.lib.common.refresh.child.helper.RefreshHelper helper) {
            helpers.add(helper);
        }
    }
    public final Runnable mShowLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            mLoadingView.setVisibility(View.VISIBLE);
        }
    };
    public final ISubscriber mSubscriber = new ISubscriber() {
        @Override
        public void onEvent(Event event) {
            handleEvent(event);
        }
    };

    /** The page's layout: a focus root. */
    public int getLayoutResId() {
        return com.youku.bluray.tv.R.layout.multi_tab_page;
    }

    public BaseDataPresenter createPresenter() {
        return createDataPresenter();
    }

    /** The page's data presenter, which loads its tabs and their pages. */
    public BaseDataPresenter createDataPresenter() {
        return null;
    }

    /** The tabs the data presenter loaded. */
    public List<ETabNode> loadTabList() {
        return mPresenter.getTabList();
    }

    public String getPageSpm() {
        return null;
    }

    /** The page's raptor context: the one the base page made. */
    public RaptorContext createRaptorContext() {
        return mRaptorContext != null ? mRaptorContext : new RaptorContext(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRaptorContext = createRaptorContext();
        if (mRaptorContext.getReporter() instanceof BusinessReporter) {
            ((BusinessReporter) mRaptorContext.getReporter()).setReportParamGetter(new IReportParamGetter() {
                @Override
                public ReportParam getReportParam() {
                    return MultiTabHorizontalActivity.this.getReportParam();
                }

                @Override
                public TBSInfo getTbsInfo() {
                    return MultiTabHorizontalActivity.this.getTbsInfo();
                }
            });
        }
        initRaptorContextConfig();
        setContentView(getLayoutResId());
        parseIntent(getIntent());
        initDependencies();
        initContentView();
        initLayoutParams();
        initBackground();
        initRefreshHelpers();
        mTabPageFormManager = createTabPageFormManager();
        mPresenter = createPresenter();
        mPresenter.setListForm(mTabStripForm);
        mRaptorContext.getEventKit().subscribe(mSubscriber, getLocalSubscribeEventTypes(), 1, false, 0);
        EventKit.getGlobalInstance().subscribe(mSubscriber, getGlobalSubscribeEventTypes(), 1, false, 0);
        handleIntent(getIntent());
        mPresenter.refreshTabList(false);
        mPresenter.refreshTopBar();
    }

    /** Registers the kit's classic item (type 0) and its parser for the page. */
    public void initDependencies() {
        mRaptorContext.getItemFactory().registerItem(0, new com.youku.raptor.framework.model.factory.ItemCreator() {
            @Override
            public com.youku.raptor.framework.model.Item createItem(RaptorContext raptorContext) {
                return new com.youku.uikit.item.impl.classic.ItemClassicBase(raptorContext);
            }
        });
        mRaptorContext.getNodeParserManager().registerParser(3, "0", new com.youku.uikit.model.parser.item.ItemClassicNodeParser());
    }

    /** Builds the page's views in the layout's focus root; false when the layout has none. */
    public boolean initContentView() {
        View root = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (!(root instanceof FocusRootLayout)) {
            return false;
        }
        mRootView = (FocusRootLayout) root;
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setClipChildren(false);
        mContentGroup = content;
        // The layout may hold the page's own frame (page_root_scrollView); the page is built in it.
        ViewGroup pageRoot = (ViewGroup) mRootView.findViewById(com.youku.bluray.tv.R.id.page_root_scrollView);
        (pageRoot != null ? pageRoot : mRootView).addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTopBarForm = createTopBarForm();
        TabListHorizontalView tabListView = new TabListHorizontalView(this);
        tabListView.setOnTabSelectedListener(new TabListHorizontalView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                switchTab(position);
            }
        });
        mTabListView = tabListView;
        mTabStripForm = new TabListForm(mRaptorContext, content, tabListView);
        content.addView(tabListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mTabPageForm = createTabPageForm(null);
        mTabPageForm.getContentView().setId(com.youku.bluray.tv.R.id.page_recyclerView);
        content.addView(mTabPageForm.getContentView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        topBarForm = mTopBarForm;
        tabListForm = (com.youku.uikit.form.impl.BaseListForm) mTabStripForm;
        mLoadingView = addStateView("加载中…");
        mErrorView = addStateView("加载失败，请稍后重试");
        return true;
    }

    private TextView addStateView(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(View.GONE);
        mRootView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    public TopBarVariableForm createTopBarForm() {
        TopBarVariableForm form = new TopBarVariableForm(mRaptorContext, mContentGroup, null, false);
        form.bindData(new ArrayList<EButtonNode>(), false, false);
        return form;
    }

    public TabPageForm createTabPageForm(String tabId) {
        TabPageForm form = new TabPageForm(mRaptorContext, mContentGroup);
        mRaptorContext.setTabPageForm(form);
        return form;
    }

    public TopBarVariableForm getTopBarVariableForm() {
        return mTopBarForm;
    }

    public void handleIntent(Intent intent) {
    }

    /** Reads the page's link first: a channel page's channel (channelId, channelName). */
    public void parseIntent(Intent intent) {
        android.net.Uri data = intent == null ? null : intent.getData();
        if (data != null && data.isHierarchical()) {
            channelId = data.getQueryParameter("channelId");
            channelName = data.getQueryParameter("channelName");
        }
    }

    /** The page's raptor context settings, before its views are made. */
    public void initRaptorContextConfig() {
    }

    /** The page's layout settings, after its views are made. */
    public void initLayoutParams() {
    }

    public void initBackground() {
    }

    public void initRefreshHelpers() {
    }

    /** The manager of the page's tab page forms; null for the one form of this container. */
    public app.tv.lib.common.tabpage.TabPageFormManager createTabPageFormManager() {
        return null;
    }

    /** Releases what initDependencies made. */
    public void deinitDependencies() {
    }

    /** A clicked item's link was started (true) or not. */
    public void onClickResult(boolean started, Intent intent, ENode node) {
    }

    public TabPageForm getTabPageForm() {
        return mTabPageForm;
    }

    public String getSelectedTabId() {
        return getCurrentTabId();
    }

    /** Another tab was selected. */
    public void onSelectedTabChanged() {
    }

    /** Whether a tab's page is bound again even when the same data is already shown. */
    public boolean isTabPageDataForced() {
        return false;
    }

    /** Shows the tab's page; true when the page form took it. */
    public boolean setTabPageData(String tabId, ENode pageNode, boolean forced) {
        mTabPageForm.bindData(pageNode);
        return mTabPageForm.hasPageData();
    }

    public boolean activityIsOver() {
        return isFinishing() || isDestroyed();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /** The position of the tab to select first among the tabs (a List of ETabNode): the link's channel, else the first. */
    public int findTabPosition(Object tabList) {
        List<?> tabs = (List<?>) tabList;
        for (int i = 0; channelId != null && i < tabs.size(); i++) {
            if (channelId.equals(((ETabNode) tabs.get(i)).id)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public void onTabListLoaded(String srcType) {
        List<ETabNode> tabs = loadTabList();
        ((TabListForm) mTabStripForm).setTabList(tabs);
        if (tabs != null && !tabs.isEmpty()) {
            onTabSelected(findTabPosition(tabs));
        }
    }

    /** Selects the tab at this position of the strip. */
    public void onTabSelected(int position) {
        ((TabListForm) mTabStripForm).selectTab(position);
    }

    /** The strip's selection moved: the page of the new tab is shown and loaded. */
    public void switchTab(int position) {
        String tabId = ((TabListForm) mTabStripForm).getSelectedTabId();
        mTabPageForm.setTabId(tabId);
        ENode page = mTabPages.get(tabId);
        if (page != null) {
            setTabPageData(tabId, page, false);
        }
        onTabChanged();
        onSelectedTabChanged();
        if (mPresenter != null && tabId != null) {
            if (page == null) {
                showLoading("", 0);
            }
            mPresenter.updateTabPage(tabId);
        }
    }

    public void onTabChanged() {
    }

    public String getCurrentTabId() {
        return ((TabListForm) mTabStripForm).getSelectedTabId();
    }

    public ENode getTabNode(String tabId) {
        return mTabPages.get(tabId);
    }

    @Override
    public void onTabPageLoaded(String tabId, ENode pageNode, int pageNo, String srcType) {
        mTabPages.put(tabId, pageNode);
        if (tabId != null && tabId.equals(mTabPageForm.getTabId())) {
            setTabPageData(tabId, pageNode, false);
            hideLoading();
            hideErrorView();
            onTabPageLayoutDone(tabId);
            mbFirstContentLayoutDone = true;
        }
    }

    @Override
    public void onTabPageFailed(String tabId) {
        if (tabId != null && tabId.equals(mTabPageForm.getTabId()) && !mTabPageForm.hasPageData()) {
            hideLoading();
            showErrorView();
        }
    }

    public void onTabPageLayoutDone(String tabId) {
    }

    @Override
    public void onTopBarLoaded(EToolBarInfo toolBarInfo, String srcType) {
        if (mTopBarForm != null && toolBarInfo != null && toolBarInfo.isValid()) {
            mTopBarForm.bindData(toolBarInfo.result, false, "server".equals(srcType));
        }
    }

    public void refreshLogo() {
    }

    public void resetHeadHeight() {
    }

    public boolean hasDialogShowing() {
        return false;
    }

    public void showLoading(String message) {
        showLoading(message, 0);
    }

    public void showLoading(String message, long delay) {
        if (mLoadingView == null) {
            return;
        }
        mLoadingView.removeCallbacks(mShowLoadingRunnable);
        mLoadingView.postDelayed(mShowLoadingRunnable, delay);
    }

    public void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.removeCallbacks(mShowLoadingRunnable);
            mLoadingView.setVisibility(View.GONE);
        }
    }

    public void showErrorView() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    public void hideErrorView() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    public void onFirstFrame() {
    }

    public void onPageReady() {
    }

    public void onTimeout(long time) {
    }

    public void onWindowFocusChanged() {
    }

    public String[] getGlobalSubscribeEventTypes() {
        return new String[0];
    }

    public String[] getLocalSubscribeEventTypes() {
        return new String[0];
    }

    public void handleEvent(Event event) {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    /** True when the key is used up; back (on its press) goes to handleBackKey. */
    public boolean handleKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return event.getAction() != KeyEvent.ACTION_DOWN || handleBackKey();
        }
        return false;
    }

    public boolean handleBackKey() {
        finish();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        doActionOnResume();
    }

    public void doActionOnResume() {
    }

    @Override
    public void onPause() {
        super.onPause();
        doActionOnPause();
    }

    public void doActionOnPause() {
    }

    @Override
    public void onStop() {
        super.onStop();
        doActionOnStop();
    }

    public void doActionOnStop() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mRaptorContext.getEventKit().unsubscribeAll(mSubscriber);
        EventKit.getGlobalInstance().unsubscribeAll(mSubscriber);
        if (mPresenter != null) {
            mPresenter.release();
        }
        deinitDependencies();
    }
}
