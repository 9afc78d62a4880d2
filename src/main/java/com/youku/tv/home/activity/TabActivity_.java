/*
 * Multi-tab horizontal channel page that adds a header controller, a state manager and a tab-form
 * data loader on top of its base activity. initDependencies registers modules on the shared raptor
 * context and creates the header and the loader. onCreate creates the state manager once the base
 * onCreate returns, and deinitDependencies releases all three. setTabPageData updates the header
 * and the state manager before the base call, and on success posts a TriggerPrepareTask.
 * prepareData does its work once per instance. Resume, pause and stop are forwarded to these
 * helpers, and a baby-info observer is registered only when the launch URI asks for it.
 */
package com.youku.tv.home.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.pagecontainer.horizontal.MultiTabHorizontalActivity;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.params.FormParam;
import com.youku.tv.service.apis.child.IBabyManager;
import com.youku.tv.service.apis.child.IChildSpecialRefreshHelper;
import com.youku.tv.service.engine.router.Router;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.form.impl.BaseListForm;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.form.impl.TopBarVariableForm;
import com.youku.uikit.model.entity.ETabNode;
import com.youku.uikit.reporter.ReportParam;
import com.youku.uikit.utils.UriUtil;

import app.tv.lib.common.refresh.child.helper.RefreshHelper;
import app.tv.lib.common.tabpage.TabPageFormManager;
import lib.tv.app.common.manager.BackgroundManager;
import app.tv.lib.common.state.StateManager;
import app.tv.lib.common.builder.TabPageFormManagerBuilder;
import app.page.presenter.BaseDataPresenter;
import app.tv.lib.common.nav.GoHomeHelper;
import app.tv.lib.home.task.DelayedLoadTask;
import app.tv.lib.home.task.TabDataCallback;
import app.tv.lib.home.task.TabStateCallback;
import app.tv.lib.home.task.TriggerPrepareTask;
import app.tv.lib.home.header.TabHeaderController;
import app.tv.lib.home.util.ModeSwitchUtils;
import app.tv.lib.home.util.TabDataLoaderFactory;
import app.tv.lib.home.util.TabHeaderFactory;
import app.tv.lib.home.inject.modules.ContextModule;
import app.tv.lib.home.inject.modules.ImageModule;
import app.tv.lib.home.inject.modules.NetworkModule;
import app.tv.lib.home.inject.modules.StyleModule;
import app.tv.lib.home.inject.modules.ThemeModule;
import app.tv.lib.home.inject.modules.ModeModule;
import app.tv.lib.home.inject.modules.EventModule;
import app.tv.lib.home.inject.modules.DownloadingView;
import app.tv.lib.home.inject.modules.CacheModule;
import app.tv.lib.home.inject.modules.ReportModule;
import app.tv.lib.home.inject.modules.ConfigModule;
import app.tv.lib.home.inject.modules.UpsResponseData;
import app.tv.lib.home.inject.modules.UpsResultHolder;
import app.tv.lib.home.log.LogUtil;
import app.tv.lib.home.data.presenter.TabDataPresenter;
import home.tabform.api.TabFormController;
import home.virtualchannel.CloudViewLabUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class TabActivity_ extends MultiTabHorizontalActivity implements IBabyManager.BabyInfoObserver {
    /**
     * Log tag used by every log call in this class.
     */
    public static String TAG = "TabActivity";
    /**
     * Created together with the field so it already exists when onCreate passes it to the new
     * StateManager.
     */
    public StateManager.Callback stateCallback = new TabStateCallback(this);
    /**
     * Created in onCreate after super.onCreate returns and released in deinitDependencies; most
     * methods here check it for null before use.
     */
    public StateManager stateManager;
    /**
     * Built in initDependencies from dataCallback. It is bound to the current tab page form on
     * each resume and notified once from prepareData.
     */
    public TabFormController dataLoader;
    /**
     * Built with this activity and passed to TabDataLoaderFactory when dataLoader is created.
     */
    public TabFormController.TabFormToken dataCallback = new TabDataCallback(this);
    public TabHeaderController headerController;
    /**
     * Posted on the main handler with a 1000 ms delay from prepareData, and only in horizontal
     * layout.
     */
    public Runnable delayedLoadTask = new DelayedLoadTask(this);
    /**
     * Guards prepareData so its work runs at most once per activity instance; nothing in this
     * class resets it.
     */
    public boolean loadStarted;
    /**
     * Read from the launch URI in parseIntent. It decides both whether the baby-info observer is
     * registered there and whether it is unregistered in onDestroy.
     */
    public boolean refreshOnBabyInfoChanged = false;

    @Override
    public void initDependencies() {
        // Base dependencies are set up first and each module then registers on mRaptorContext. The
        // header is created from mRootView and told right away that the activity resumed, and the
        // loader is created last.
        super.initDependencies();
        ContextModule.register(this.mRaptorContext);
        UpsResultHolder.register(this.mRaptorContext);
        ImageModule.register(this.mRaptorContext);
        NetworkModule.register(this.mRaptorContext);
        StyleModule.register(this.mRaptorContext);
        UpsResponseData.register(this.mRaptorContext);
        ThemeModule.register(this.mRaptorContext);
        ModeModule.register(this.mRaptorContext);
        EventModule.register(this.mRaptorContext);
        DownloadingView.register(this.mRaptorContext);
        CacheModule.register(this.mRaptorContext);
        ReportModule.register(this.mRaptorContext);
        ConfigModule.register(this.mRaptorContext);
        // headerController is checked for null at each use in this class.
        this.headerController = TabHeaderFactory.create(this.mRaptorContext, this.mRootView);
        TabHeaderController tabHeaderController = this.headerController;
        if (tabHeaderController != null) {
            tabHeaderController.onActivityResume();
        }
        BackgroundManager backgroundManager = this.mBackgroundManager;
        if (backgroundManager != null) {
            backgroundManager.setDimAlpha(0.75f);
        }
        this.dataLoader = TabDataLoaderFactory.create(this.dataCallback);
    }

    @Override
    public void deinitDependencies() {
        // The header, state manager and loader are released after the base teardown; each is
        // null-checked because it may never have been created.
        super.deinitDependencies();
        TabHeaderController tabHeaderController = this.headerController;
        if (tabHeaderController != null) {
            tabHeaderController.release();
        }
        StateManager stateManager = this.stateManager;
        if (stateManager != null) {
            stateManager.release();
        }
        TabFormController tabFormController = this.dataLoader;
        if (tabFormController != null) {
            tabFormController.release();
        }
    }

    @Override
    public boolean initContentView() {
        // The base result is returned unchanged, and the focus clip is applied only when it is
        // true.
        boolean initContentView = super.initContentView();
        if (initContentView) {
            // Focus is clipped below the top area, down to the bottom of the screen.
            this.mRootView.getFocusRender().setFocusClipRect(new Rect(0, this.mRaptorContext.getResourceKit().getDimensionPixelSize(2131166127), ScreenResolutionProxy.getProxy().getScreenWidth(), ScreenResolutionProxy.getProxy().getScreenHeight()));
        }
        return initContentView;
    }

    @Override
    public String getPageName() {
        return "yingshi_channel";
    }

    @Override
    public String getPageSpm() {
        return "a2o4r.yingshi_channel.0.0";
    }

    @Override
    public ReportParam getReportParam() {
        // Built once and cached in mReportParam, so later calls return the same object.
        if (this.mReportParam == null) {
            this.mReportParam = new ReportParam("yingshi_channel", "yingshichannel_operation", "click_yingshi_channel", "exp_yingshi_channel", "exp_yingshi_channel");
        }
        return this.mReportParam;
    }

    @Override
    public void onClickResult(boolean started, Intent intent, ENode eNode) {
        // Only clicks whose intent was actually started are handed to ModeSwitchUtils.
        if (started) {
            ModeSwitchUtils.handleIntent(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created only after super.onCreate returns, so stateManager is null until then.
        this.stateManager = new StateManager(this.mRaptorContext, this.stateCallback);
    }

    @Override
    public boolean handleKeyEvent(KeyEvent keyEvent) {
        TabHeaderController tabHeaderController = this.headerController;
        if (tabHeaderController != null && tabHeaderController.handleKeyEvent(keyEvent)) {
            return true;
        }
        if (this.mVideoHolderManager.getVideoHolder() != null && this.mVideoHolderManager.getVideoHolder().handleKeyEvent(keyEvent)) {
            LogUtil.log(TAG, "handleKeyEvent, mVideoWindowHolder handle it, ignore.");
            return true;
        }
        StateManager stateManager = this.stateManager;
        if (stateManager == null || !stateManager.handleKeyEvent(keyEvent)) {
            return super.handleKeyEvent(keyEvent);
        }
        LogUtil.log(TAG, "handleKeyEvent, mStateManager handle it, ignore.");
        return true;
    }

    @Override
    public TabPageFormManager createTabPageFormManager() {
        TabPageFormManagerBuilder.Builder builder = new TabPageFormManagerBuilder.Builder(this.mRaptorContext);
        builder.setHost(this);
        builder.setPageType(this.pageType);
        if (this.simpleMode) {
            builder.setPageType(0);
        }
        return builder.build();
    }

    @Override
    public void onSelectedTabChanged() {
        // In horizontal layout the header follows tab selection here; in vertical layout
        // setTabPageData tells it instead.
        super.onSelectedTabChanged();
        if (this.horizontalLayout && this.headerController != null) {
            this.headerController.onTabChanged(getSelectedTabId());
        }
    }

    @Override
    public boolean setTabPageData(String tabId, ENode eNode, boolean forced) {
        // The base call below receives isTabPageDataForced(), not the forced argument.
        boolean pageDataForced = isTabPageDataForced();
        if (this.headerController != null) {
            if (!this.horizontalLayout) {
                this.headerController.onTabChanged(tabId);
            }
            this.headerController.bindNode(eNode);
        }
        if (this.stateManager != null) {
            ETabNode eTabNode = new ETabNode();
            eTabNode.id = tabId;
            // When the first child node has type "170", the tab node given to the state manager
            // gets type 16. A null eNode, or one without nodes, leaves the type at its default.
            if (eNode != null && eNode.hasNodes() && "170".equals(eNode.nodes.get(0).type)) {
                eTabNode.type = 16;
            }
            this.stateManager.setTabNode(eTabNode);
        }
        boolean tabPageData = super.setTabPageData(tabId, eNode, pageDataForced);
        if (tabPageData) {
            // Only a successful base call posts a TriggerPrepareTask on the weak handler, so that
            // task runs on a later message rather than inside this call.
            this.mRaptorContext.getWeakHandler().post(new TriggerPrepareTask(this));
        }
        return tabPageData;
    }

    @Override
    public void initLayoutParams() {
        // Simple mode removes the head and tail empty space. Otherwise the header's first two
        // margins are 54 dp and either 124 dp (horizontal) or 74 dp (vertical), converted to
        // pixels, and the other two are 0.
        super.initLayoutParams();
        if (this.simpleMode) {
            this.mRaptorContext.getComponentParam().mHeadEmptyHeightDP = 0;
            this.mRaptorContext.getComponentParam().mTailEmptyHeightDP = 0;
        } else if (this.headerController != null) {
            this.headerController.setLayoutMargins(this.mRaptorContext.getResourceKit().dpToPixel(54.0f), this.horizontalLayout ? this.mRaptorContext.getResourceKit().dpToPixel(124.0f) : this.mRaptorContext.getResourceKit().dpToPixel(74.0f), 0, 0);
        }
    }

    @Override
    public void initRefreshHelpers() {
        super.initRefreshHelpers();
        // A missing router service or a null helper list adds nothing; otherwise each helper is
        // added to refreshManager in list order.
        IChildSpecialRefreshHelper iChildSpecialRefreshHelper = Router.getInstance().getService(IChildSpecialRefreshHelper.class);
        if (iChildSpecialRefreshHelper != null) {
            ArrayList<RefreshHelper> createRefreshHelpers = iChildSpecialRefreshHelper.createRefreshHelpers(this.mRaptorContext);
            if (createRefreshHelpers != null) {
                Iterator<RefreshHelper> it = createRefreshHelpers.iterator();
                while (it.hasNext()) {
                    this.refreshManager.addHelper(it.next());
                }
            }
        }
    }

    @Override
    public void initRaptorContextConfig() {
        // Base config is applied first, then layout version 11 and both theme flags are set on top
        // of it.
        super.initRaptorContextConfig();
        this.mRaptorContext.setLayoutVersion(FormParam.LAYOUT_VERSION.VERSION_11);
        this.mRaptorContext.getThemeConfigParam().setThemeConfigEnable(true);
        this.mRaptorContext.getThemeConfigParam().setTokenThemeEnable(true);
    }

    @Override
    public void initBackground() {
        // With a background manager, the background is applied with a null argument; without one,
        // the UIKit default drawable is set directly.
        BackgroundManager backgroundManager = this.mBackgroundManager;
        if (backgroundManager != null) {
            backgroundManager.applyBackground(null);
        } else {
            setBackgroundDrawable(UIKitConfig.getDefaultBackgroundDrawable());
        }
    }

    @Override
    public BaseDataPresenter createDataPresenter() {
        return new TabDataPresenter("tab", this);
    }

    @Override
    public void doActionOnResume() {
        // The child-lock check comes first. When the lock is on, the page goes home and finishes,
        // skipping the base resume, the header resume and the loader binding.
        if (ModeSwitchUtils.isChildLockOn()) {
            LogUtil.log(TAG, "doActionOnResume: child lock, goHome");
            GoHomeHelper.goHome(this);
            finish();
            return;
        }
        super.doActionOnResume();
        TabHeaderController tabHeaderController = this.headerController;
        if (tabHeaderController != null) {
            tabHeaderController.onActivityResume();
        }
        TabFormController tabFormController = this.dataLoader;
        if (tabFormController != null) {
            // The loader is rebound to the current tab page form on every resume.
            tabFormController.bindTabForm(getTabPageForm());
        }
    }

    @Override
    public void doActionOnPause() {
        super.doActionOnPause();
        TabHeaderController tabHeaderController = this.headerController;
        if (tabHeaderController != null) {
            tabHeaderController.onActivityPause();
        }
    }

    @Override
    public void doActionOnStop() {
        super.doActionOnStop();
        StateManager stateManager = this.stateManager;
        if (stateManager != null) {
            stateManager.onStop();
        }
    }

    /**
     * The static methods from here on take the activity as an argument and either read one of its
     * members or call prepareData.
     */
    public static void triggerPrepare(TabActivity_ tabActivity_) {
        tabActivity_.prepareData();
    }

    public static boolean checkActivityOver(TabActivity_ tabActivity_) {
        return tabActivity_.activityIsOver();
    }

    /**
     * Several accessors below return the same field under different names; each one only reads the
     * field and returns it.
     */
    public static TabPageForm peekTabPageForm(TabActivity_ tabActivity_) {
        return tabActivity_.mTabPageForm;
    }

    public static TabPageForm fetchTabPageForm(TabActivity_ tabActivity_) {
        return tabActivity_.mTabPageForm;
    }

    public static BaseListForm listFormOfE(TabActivity_ tabActivity_) {
        return tabActivity_.tabListForm;
    }

    public static FocusRootLayout rootLayoutOfF(TabActivity_ tabActivity_) {
        return tabActivity_.mRootView;
    }

    public static FocusRootLayout rootLayoutOfG(TabActivity_ tabActivity_) {
        return tabActivity_.mRootView;
    }

    public static BaseListForm listFormOfH(TabActivity_ tabActivity_) {
        return tabActivity_.tabListForm;
    }

    public static BaseListForm listFormOfI(TabActivity_ tabActivity_) {
        return tabActivity_.tabListForm;
    }

    public static BaseListForm listFormOfJ(TabActivity_ tabActivity_) {
        return tabActivity_.tabListForm;
    }

    public static TopBarVariableForm topBarFormOfK(TabActivity_ tabActivity_) {
        return tabActivity_.topBarForm;
    }

    public static TopBarVariableForm topBarFormOfL(TabActivity_ tabActivity_) {
        return tabActivity_.topBarForm;
    }

    public static TopBarVariableForm topBarFormOfM(TabActivity_ tabActivity_) {
        return tabActivity_.topBarForm;
    }

    public static TopBarVariableForm topBarFormOfN(TabActivity_ tabActivity_) {
        return tabActivity_.topBarForm;
    }

    public static TopBarVariableForm topBarFormOfO(TabActivity_ tabActivity_) {
        return tabActivity_.topBarForm;
    }

    public static TabPageForm tabPageFormOfP(TabActivity_ tabActivity_) {
        return tabActivity_.mTabPageForm;
    }

    public static TabPageForm tabPageFormOfQ(TabActivity_ tabActivity_) {
        return tabActivity_.mTabPageForm;
    }

    public static TabPageForm tabPageFormOfR(TabActivity_ tabActivity_) {
        return tabActivity_.mTabPageForm;
    }

    public static boolean isHorizontalLayout(TabActivity_ tabActivity_) {
        return tabActivity_.horizontalLayout;
    }

    public static TabPageForm tabPageFormOfT(TabActivity_ tabActivity_) {
        return tabActivity_.mTabPageForm;
    }

    public static TabPageForm tabPageFormOfU(TabActivity_ tabActivity_) {
        return tabActivity_.mTabPageForm;
    }

    public static TabPageForm tabPageFormOfV(TabActivity_ tabActivity_) {
        return tabActivity_.mTabPageForm;
    }

    public static TabPageForm tabPageFormOfW(TabActivity_ tabActivity_) {
        return tabActivity_.mTabPageForm;
    }

    public static boolean isHorizontalLayoutX(TabActivity_ tabActivity_) {
        return tabActivity_.horizontalLayout;
    }

    public static TabPageForm tabPageFormOfY(TabActivity_ tabActivity_) {
        return tabActivity_.mTabPageForm;
    }

    public final void prepareData() {
        // The first call does the work, and every later call returns at once because loadStarted
        // stays true.
        if (this.loadStarted) {
            return;
        }
        this.loadStarted = true;
        if (this.horizontalLayout) {
            // In horizontal layout delayedLoadTask is queued to run 1000 ms later, while the
            // loader is notified right away in both layouts.
            this.mMainHandler.postDelayed(this.delayedLoadTask, 1000L);
        }
        TabFormController tabFormController = this.dataLoader;
        if (tabFormController != null) {
            tabFormController.onPrepared();
        }
    }

    @Override
    public void onTabPageLayoutDone(String tabId) {
        // Until the first content layout is done, the state manager is switched to state 2 with
        // the reason string; after that, layout callbacks only reach the base class.
        if (!this.mbFirstContentLayoutDone) {
            this.stateManager.switchState(2, "onTabPageLayoutDone");
        }
        super.onTabPageLayoutDone(tabId);
    }

    @Override
    public void parseIntent(Intent intent) {
        super.parseIntent(intent);
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                // Android treats the values false and 0 as false and any other present value as
                // true, so refresh_on_baby_info_changed=1 also enables the observer, and a missing
                // parameter leaves it off.
                this.refreshOnBabyInfoChanged = data.getBooleanQueryParameter("refresh_on_baby_info_changed", false);
            }
        }
        if (this.refreshOnBabyInfoChanged) {
            IBabyManager iBabyManager = Router.getInstance().getService(IBabyManager.class);
            if (iBabyManager != null) {
                iBabyManager.registerObserver(this);
            }
        }
        // A non-empty cloud view lab name for channelId replaces channelName; an empty result
        // keeps the name set by the base parsing.
        String cloudViewLabName = CloudViewLabUtils.getCloudViewLabName(this.channelId);
        if (!TextUtils.isEmpty(cloudViewLabName)) {
            this.channelName = cloudViewLabName;
        }
    }

    @Override
    public void startActivity(Intent intent) {
        if (intent != null) {
            Uri data = intent.getData();
            // Item detail links are sent to the app's own detail page when this page was opened with isYouKuTao=true.
            if (data != null && "tvtaobao".equals(data.getScheme()) && "home".equals(data.getHost()) && "detail".equals(data.getQueryParameter("module"))) {
                Uri pageData = getIntent().getData();
                if (pageData != null && "true".equals(pageData.getQueryParameter("isYouKuTao"))) {
                    String queryParameter = data.getQueryParameter("itemId");
                    intent.setData(Uri.parse(UriUtil.APP_SCHEME + "://taobao_detail?itemId=" + queryParameter));
                }
            }
        }
        super.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters under the same flag that registered the observer in parseIntent, so the two
        // calls stay paired.
        if (this.refreshOnBabyInfoChanged) {
            IBabyManager iBabyManager = Router.getInstance().getService(IBabyManager.class);
            if (iBabyManager != null) {
                iBabyManager.unRegisterObserver(this);
            }
        }
    }
}
