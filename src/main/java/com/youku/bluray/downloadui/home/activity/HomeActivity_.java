package com.youku.bluray.downloadui.home.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youku.android.mws.provider.account.Account;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.bluray.downloadui.mine.module.ItemBlurayMineInfo;
import com.youku.bluray.selfcheck.LabAbilityUtils;
import com.youku.pagecontainer.horizontal.MultiTabHorizontalActivity;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.entity.EReport;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.tv.common.entity.EToolBarInfo;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.file.SharePreferenceUtils;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.form.impl.TabPageForm;
import com.youku.uikit.form.impl.TopBarVariableForm;
import com.youku.uikit.item.impl.head.commentary.ItemBlurayHeadCommentary;
import com.youku.uikit.model.entity.EButtonNode;
import com.youku.uikit.model.entity.ETabNode;
import com.youku.uikit.reporter.ReportParam;
import com.youku.uikit.router.ActivityJumperUtils;
import com.youku.uikit.widget.TabListHorizontalView;
import com.youku.uikit.widget.topBar.TopBarViewBase;
import com.youku.uikit.widget.topBtn.TopBtnBlurayClassic;
import com.yunos.tv.ut.TBSInfo;

import app.bluray.account.BlurayVipManager;
import app.bluray.cache.BlurayDbUtils;
import app.bus.MessageBus;
import app.cache.CacheManager;
import app.cache.CacheService;
import app.device.DeviceEnv;
import app.download.list.VipNodeRouter;
import app.bluray.mine.MineModuleRegistrar;
import app.form.TabListForm;
import bluray.head.register.BlurayHeadComponentRegistrar;
import bluray.head.register.BlurayHeadItemRegistrar;
import app.home.activity.HomeDataRunnable;
import app.home.activity.TopBarUpdateRunnable;
import app.home.activity.BootLogoCallback;
import app.home.activity.HomeStartCallback;
import app.home.activity.PlayabilityReceiver;
import app.home.activity.ResumeRunnable;
import app.home.activity.SalesPromotionRunnable;
import app.home.activity.StatisticsRunnable;
import app.home.activity.ToolbarInfoRunnable;
import app.home.activity.UpdateCheckRunnable;
import app.home.activity.UpgradeCheckRunnable;
import app.home.config.BlurayHeadConfig;
import app.bluray.home.data.BlurayHomePresenter;
import app.home.layer.LayerManager;
import app.guide.layer.listener.GuideVisibilityListener;
import app.page.PageEvents;
import app.page.presenter.BaseDataPresenter;
import app.page.stat.TabTracker;
import app.bluray.playability.BlurayConfig;
import app.bluray.playability.PlayAbilityConfig;
import app.bluray.playability.ToastUtil;
import app.ui.provider.DrawableProviderLoader;
import app.cache.usb.ServiceLocator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bluray home screen with a tab strip placed inside the top bar. While the layer manager has a
 * background pending or a guide layer showing, loading and error views are held back and only
 * recorded in mLoadingMessage and errorHeld.
 */
public class HomeActivity_
  extends MultiTabHorizontalActivity
  implements Account.OnAccountStateChangedListener
{
  public LayerManager rootController;
  public String mLoadingMessage;
  public boolean errorHeld;
  public boolean needSelfCheck = false;
  public Runnable mSalesPromotionRunnable;
  public Runnable mUpdateCheckRunnable;
  public TextView tvCase;
  public List<ETabNode> mTabList;
  public CacheService.Callback mDataListener;
  public TabTracker mTabTracker;
  public String mDefaultTabId = "default";
  public SharePreferenceUtils labPrefs = null;
  public boolean mPureInner = false;
  public boolean mSalesPromotionShown = false;
  public boolean mCanInstall;
  public HomeActivity_.DividerDecoration mDividerDecoration;
  public Drawable mDividerDrawable;
  public int mTabBarWidth;
  public int mTabGap;
  public BroadcastReceiver mPlayabilityReceiver;
  public Runnable mSelfCheckRunnable;
  public GuideVisibilityListener mLayerListener;
  public long mResetTimstamp;
  
  public HomeActivity_()
  {
    mCanInstall = DeviceEnv.isSystemInstallAllowed() || DeviceEnv.isSilentInstallAllowed();
    mDividerDecoration = new DividerDecoration();
    mDividerDrawable = ResourceKit.getGlobalInstance().getDrawable(2131230775);
    // Tab bar width in dp. 183 is used when the tabs come from the built-in defaults; loadTabList
    // recomputes it for configured tabs.
    mTabBarWidth = 183;
    mTabGap = 23;
    mPlayabilityReceiver = new PlayabilityReceiver(this);
    mSelfCheckRunnable = new UpdateCheckRunnable(this);
    mLayerListener = new BootLogoCallback(this);
    mResetTimstamp = 0L;
  }
  
  /**
   * Static accessors let helper runnables and listeners built with this activity reach its fields.
   * The setters return the value they assign.
   */
  public static boolean isTabLoadPending(HomeActivity_ paramHomeActivity_)
  {
    return paramHomeActivity_.mPureInner;
  }
  
  public static ViewGroup getContentGroup(HomeActivity_ paramHomeActivity_)
  {
    return paramHomeActivity_.mContentGroup;
  }
  
  public static String getLoadingMessage(HomeActivity_ paramHomeActivity_)
  {
    return paramHomeActivity_.mLoadingMessage;
  }
  
  public static boolean isErrorHeld(HomeActivity_ paramHomeActivity_)
  {
    return paramHomeActivity_.errorHeld;
  }
  
  public static FocusRootLayout getRootView(HomeActivity_ paramHomeActivity_)
  {
    return paramHomeActivity_.mRootView;
  }
  
  public static TopBarVariableForm getTopBarForm(HomeActivity_ paramHomeActivity_)
  {
    return paramHomeActivity_.mTopBarForm;
  }
  
  public static RaptorContext getRaptorContext(HomeActivity_ paramHomeActivity_)
  {
    return paramHomeActivity_.mRaptorContext;
  }
  
  public static Drawable getDividerDrawable(HomeActivity_ paramHomeActivity_)
  {
    return paramHomeActivity_.mDividerDrawable;
  }
  
  public static boolean setTabLoadPending(HomeActivity_ paramHomeActivity_, boolean paramBoolean)
  {
    paramHomeActivity_.mPureInner = paramBoolean;
    return paramBoolean;
  }
  
  public static boolean setCanInstall(HomeActivity_ paramHomeActivity_, boolean paramBoolean)
  {
    paramHomeActivity_.mCanInstall = paramBoolean;
    return paramBoolean;
  }
  
  public static boolean setSalesPromoPending(HomeActivity_ paramHomeActivity_, boolean paramBoolean)
  {
    paramHomeActivity_.mSalesPromotionShown = paramBoolean;
    return paramBoolean;
  }
  
  public static void applyTopBarInfo(HomeActivity_ paramHomeActivity_, EToolBarInfo paramEToolBarInfo, String paramString)
  {
    paramHomeActivity_.bindTopBarInfo(paramEToolBarInfo, paramString);
  }
  
  public void asyncUpdateTabPage(String paramString)
  {
    // Loading is shown only when no dialog is open and the current page has no data, so existing
    // content is not covered. It runs before the presenter check, so it appears even when no
    // update follows.
    if ((!hasDialogShowing()) && ((mTabPageForm == null) || (!mTabPageForm.hasPageData()))) {
      showLoading("", 1000L);
    }
    if (mPresenter == null) {
      return;
    }
    if (BlurayHeadConfig.debugMode) {
      Log.d("Router.HomeActivity", "asyncUpdateTabPage: " + paramString);
    }
    // An empty tab id shows loading but requests no update.
    if (!TextUtils.isEmpty(paramString)) {
      mPresenter.updateTabPage(paramString);
    }
  }
  
  public final void attachTabListToTopBar()
  {
    if ((mTopBarForm == null) || (mTopBarForm.getContentView() == null))
    {
      Log.d("Router.HomeActivity", "TopBarForm is null");
      return;
    }
    if (DebugConfig.isDebug()) {
      Log.d("Router.HomeActivity", "tag_TabList:" + String.valueOf(mTopBarForm.getContentView().findViewWithTag("tag_TabList")));
    }
    // loadTabList must run before the layout params below, because it sets mTabBarWidth.
    loadTabList();
    Object localObject;
    // The tab list is added only if no view tagged tag_TabList is present, so repeated calls never
    // add it twice.
    if (mTopBarForm.getContentView().findViewWithTag("tag_TabList") == null)
    {
      mTabListView.setVisibility(0);
      mTabListView.setTag("tag_TabList");
      if ((mTopBarForm.getContentView() instanceof TopBarViewBase)) {
        ((TopBarViewBase)mTopBarForm.getContentView()).setFocusUpView(mTabListView);
      }
      if ((mTabListView instanceof TabListHorizontalView)) {
        ((TabListHorizontalView)mTabListView).setInterceptFocusSearchDirection(33);
      }
      mTopBarForm.getContentView().setClipChildren(false);
      mTopBarForm.getContentView().setClipToPadding(false);
      View localView = mTopBarForm.getContentView().findViewWithTag("LeftLogo");
      // If no LeftLogo view is found, the anchor id stays 0.
      int i = 0;
      if (localView != null) {
        i = localView.getId();
      }
      localView = mTabListView;
      localObject = new RelativeLayout.LayoutParams(ResourceKit.getGlobalInstance().dpToPixel(mTabBarWidth), ResourceKit.getGlobalInstance().dpToPixel(70.0F));
      ((RelativeLayout.LayoutParams)localObject).topMargin = ResUtil.dp2px(16.0F);
      ((RelativeLayout.LayoutParams)localObject).addRule(1, i);
      mTopBarForm.getContentView().addView(localView, (ViewGroup.LayoutParams)localObject);
      tvCase = new TextView(this);
      tvCase.setText(BlurayConfig.getCaseNumberText());
      tvCase.setTextColor(ResUtil.getColor(2131100183));
      // Unit 1 is dip.
      tvCase.setTextSize(1, 13.0F);
      localObject = new RelativeLayout.LayoutParams(-2, -2);
      ((RelativeLayout.LayoutParams)localObject).topMargin = ResUtil.dp2px(5.0F);
      ((RelativeLayout.LayoutParams)localObject).rightMargin = ResUtil.getDimensionPixelSize(2131166131);
      ((RelativeLayout.LayoutParams)localObject).addRule(10, -1);
      ((RelativeLayout.LayoutParams)localObject).addRule(11, -1);
      mTopBarForm.getContentView().addView(tvCase, (ViewGroup.LayoutParams)localObject);
    }
  }
  
  public final void bindTopBarInfo(EToolBarInfo paramEToolBarInfo, String paramString)
  {
    // judgeRefreshTopBar runs before binding so the sales promotion runnable is set from the same
    // buttons. The last bindData flag is true only for server data.
    if ((mTopBarForm != null) && (paramEToolBarInfo != null) && (paramEToolBarInfo.isValid()))
    {
      judgeRefreshTopBar(paramEToolBarInfo.result);
      mTopBarForm.bindData(paramEToolBarInfo.result, false, "server".equals(paramString));
    }
  }
  
  @Override
  public int findTabPosition(Object paramObject)
  {
    // The argument must be a List of ETabNode. Falls back to position 0 when no id matches
    // mDefaultTabId.
    List localList = (List)paramObject;
    int j = localList.size();
    int i = 0;
    while (i < j)
    {
      if (((ETabNode)localList.get(i)).id.equals(mDefaultTabId)) {
        return i;
      }
      i += 1;
    }
    return 0;
  }
  
  public final void judgeRefreshTopBar(List<EButtonNode> paramList)
  {
    for (EButtonNode localEButtonNode : paramList)
    {
      if (DebugConfig.isDebug()) {
        Log.d("Router.HomeActivity", "judgeRefreshTopBar:" + localEButtonNode.uri);
      }
      String str = localEButtonNode.uri;
      // Only the first sales_promotion button creates the runnable; later matches are ignored.
      if ((str != null) && (str.contains("sales_promotion")) && (mSalesPromotionRunnable == null)) {
        mSalesPromotionRunnable = new SalesPromotionRunnable(this, localEButtonNode);
      }
    }
  }
  
  @Override
  public List<ETabNode> loadTabList()
  {
    // The list is built once per instance; once it is non-empty, later calls return it without
    // reading the config again.
    if ((mTabList != null) && (mTabList.size() > 0)) {
      return mTabList;
    }
    String str = ConfigProxy.getProxy().getValue("bluray_tabs", "");
    mTabList = new ArrayList();
    if (!TextUtils.isEmpty(str))
    {
      // Configured tabs are "id-title" entries separated by '|'
      String[] arrayOfString = str.split("\\|");
      if ((arrayOfString != null) && (arrayOfString.length > 0))
      {
        // The width is rebuilt from zero for configured tabs. Each tab adds 92 for a 3-character
        // title, 104 for 4 characters and 80 otherwise, plus mTabGap between tabs. For titles of
        // 2, 3 and 4 characters: 80 + 92 + 104 + 23 * 2 = 322.
        mTabBarWidth = 0;
        int j = arrayOfString.length;
        int i = 0;
        while (i < j)
        {
          String[] arrayOfTab = arrayOfString[i].split("-");
          ETabNode localETabNode = new ETabNode();
          localETabNode.id = arrayOfTab[0];
          localETabNode.title = arrayOfTab[1];
          localETabNode.themeId = "96";
          localETabNode.themeScope = "0";
          localETabNode.tokenTheme = 0;
          mTabList.add(localETabNode);
          if ((arrayOfTab[1] != null) && (arrayOfTab[1].length() == 3)) {
            mTabBarWidth += 92;
          } else if ((arrayOfTab[1] != null) && (arrayOfTab[1].length() == 4)) {
            mTabBarWidth += 104;
          } else {
            mTabBarWidth += 80;
          }
          i += 1;
        }
        mTabBarWidth += mTabGap * (j - 1);
        return mTabList;
      }
    }
    // Built-in fallback when the config value is empty: "我的" (3045) first and "default" second.
    // onTabSelected relies on this order.
    ETabNode localETabNode = new ETabNode();
    localETabNode.id = "3045";
    localETabNode.title = "我的";
    localETabNode.themeId = "96";
    localETabNode.themeScope = "0";
    localETabNode.tokenTheme = 0;
    mTabList.add(localETabNode);
    localETabNode = new ETabNode();
    localETabNode.id = "default";
    localETabNode.title = "首页";
    localETabNode.themeId = "96";
    localETabNode.themeScope = "0";
    localETabNode.tokenTheme = 0;
    mTabList.add(localETabNode);
    if (ConfigProxy.getProxy().getBoolValue("bluray_tab_taopian", false))
    {
      localETabNode = new ETabNode();
      localETabNode.id = "3208";
      localETabNode.title = "淘好片";
      localETabNode.themeId = "96";
      localETabNode.themeScope = "0";
      localETabNode.tokenTheme = 0;
      mTabList.add(localETabNode);
      // Adds to the current width, so with the initial 183 and a gap of 23 this gives 183 + 92 +
      // 23 = 298.
      mTabBarWidth = mTabBarWidth + 92 + mTabGap;
    }
    if (DebugConfig.isDebug()) {
      Log.d("Router.HomeActivity", "mTabList=" + mTabList.size());
    }
    return mTabList;
  }
  
  public final void resetSelfCheckState()
  {
    if (labPrefs == null) {
      labPrefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
    }
    // -1, "" and false mark every stored check as not yet run. The preferences object is created
    // lazily and shared with showSelfCheckIfNeeded.
    labPrefs.putInt("zRealNetworkState", -1);
    labPrefs.putString("zRealStorageState", "");
    labPrefs.putBoolean("firstCheck", true);
    labPrefs.putInt("zRealCheckState", -1);
    labPrefs.putInt("zReal4KSwitchState", -1);
    labPrefs.putInt("zReal60fpsSwitchState", -1);
    labPrefs.putInt("zReal60fpsCheckState", -1);
    labPrefs.putInt("zRealAudio51SwitchState", -1);
    labPrefs.putInt("zRealDtsCheckState", -1);
    labPrefs.putInt("zRealDolbyCheckState", -1);
    labPrefs.putInt("zRealAtmosCheckState", -1);
    labPrefs.putInt("zRealAAC51CheckState", -1);
    labPrefs.putBoolean("zReal60fpsCheckDisable", false);
    labPrefs.putBoolean("zRealAudioCheckDisable", false);
  }
  
  public final void scheduleDelayedAction()
  {
    postDelayed(new ResumeRunnable(this), 2000L);
  }
  
  public final void scheduleUpdateCheck()
  {
    Log.d("Router.HomeActivity", "checkUpdate last canInstall=" + mCanInstall);
    // Skipped entirely when neither system nor silent install is allowed.
    if (!mCanInstall) {
      return;
    }
    if (mUpdateCheckRunnable == null) {
      mUpdateCheckRunnable = new UpgradeCheckRunnable(this);
    }
    // Removing the runnable first turns repeated calls into a single check 3 s after the last one.
    mRaptorContext.getWeakHandler().removeCallbacks(mUpdateCheckRunnable);
    mRaptorContext.getWeakHandler().postDelayed(mUpdateCheckRunnable, 3000L);
  }
  
  public final void showSelfCheckIfNeeded()
  {
    if (labPrefs == null) {
      labPrefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
    }
    boolean bool1 = LabAbilityUtils.getConfigBoolValueOrDebug("bluray_selfcheck_hide", false, DebugConfig.isDebug());
    // When hidden by config or on these device types, blurayFirstCheck is cleared so the
    // self-check page is never opened.
    if ((bool1) || (DeviceEnv.isLiteDevice()) || (DeviceEnv.isThirdPartyDevice()) || (DeviceEnv.isOperatorDevice()) || (DeviceEnv.isCustomDevice()))
    {
      labPrefs.putBoolean("blurayFirstCheck", false);
      return;
    }
    if (DebugConfig.isDebug())
    {
      Object localObject = SystemProperties.get("debug.reset.selfcheck");
      if ((!TextUtils.isEmpty((CharSequence)localObject)) && ((((String)localObject).equals("true")) || (((String)localObject).equals("1"))))
      {
        resetSelfCheckState();
        labPrefs.putBoolean("blurayFirstCheck", true);
      }
    }
    needSelfCheck = labPrefs.getBooleanValue("blurayFirstCheck", true);
    // The page opens only on first check while zRealCheckState is still -1, which is the value
    // resetSelfCheckState writes. onCreate reads needSelfCheck to decide whether to schedule the
    // ability update.
    if ((needSelfCheck) && (labPrefs.getIntValue("zRealCheckState", -1) == -1)) {
      bool1 = true;
    } else {
      bool1 = false;
    }
    needSelfCheck = bool1;
    if (bool1)
    {
      Intent localIntent = new Intent("android.intent.action.VIEW");
      localIntent.setData(Uri.parse(DModeProxy.getProxy().replaceScheme("yunostv_yingshi://bluray_selfcheck")));
      ActivityJumperUtils.startActivityByIntent(this, localIntent, new TBSInfo(), false);
    }
  }
  
  public void updateTopBar()
  {
    Log.i("Router.HomeActivity", "updateTopBar");
    BaseDataPresenter localPresenter = mPresenter;
    if (localPresenter == null) {
      return;
    }
    localPresenter.refreshTopBar();
  }
  
  @Override
  public TabPageForm createTabPageForm(String paramString)
  {
    TabPageForm localTabPageForm = super.createTabPageForm(paramString);
    if (localTabPageForm != null) {
      localTabPageForm.setEnableLoadTip(false);
    }
    return localTabPageForm;
  }
  
  @Override
  public TopBarVariableForm createTopBarForm()
  {
    TopBarVariableForm localTopBarVariableForm = super.createTopBarForm();
    if (localTopBarVariableForm != null) {
      localTopBarVariableForm.changeTopLineColor("#ffc1a2");
    }
    Log.i("Router.HomeActivity", "createTopBarForm");
    if (localTopBarVariableForm != null) {
      localTopBarVariableForm.setLayoutType(2);
    }
    return localTopBarVariableForm;
  }
  
  @Override
  public BaseDataPresenter createPresenter()
  {
    return new BlurayHomePresenter("bluray_home", this);
  }
  
  @Override
  public RaptorContext createRaptorContext()
  {
    RaptorContext localRaptorContext = super.createRaptorContext();
    localRaptorContext.getThemeConfigParam().setThemeConfigEnable(true);
    localRaptorContext.getThemeConfigParam().setTokenThemeEnable(true);
    return localRaptorContext;
  }
  
  @Override
  public void doActionOnResume()
  {
    if (mTabTracker != null) {
      mTabTracker.start();
    }
    // After a data change the 3045 tab is force-refreshed; the update check is scheduled only when
    // nothing changed.
    if (mDataChanged)
    {
      BaseDataPresenter localPresenter = mPresenter;
      if (localPresenter != null) {
        localPresenter.refreshTabPage("3045", true);
      }
      scheduleDelayedAction();
      mRaptorContext.getWeakHandler().postDelayed(new HomeDataRunnable(this), 1000L);
    }
    else
    {
      scheduleUpdateCheck();
    }
    super.doActionOnResume();
    showSelfCheckIfNeeded();
    if (!TextUtils.equals("default", mTabId)) {
      asyncUpdateTabPage(mTabId);
    }
    updateTopBar();
    if (tvCase != null) {
      tvCase.setText(BlurayConfig.getCaseNumberText());
    }
    BlurayVipManager.getInstance().getMemberInfo();
    if ((ServiceLocator.getInstance() != null) && (!mPureInner))
    {
      // Removing before posting keeps repeated resumes from stacking runnables. onPause removes it
      // too.
      mRaptorContext.getWeakHandler().removeCallbacks(mSelfCheckRunnable);
      mRaptorContext.getWeakHandler().postDelayed(mSelfCheckRunnable, 3000L);
    }
    // Repeats on every resume until mSalesPromotionShown is set. The runnable exists only if a
    // top-bar button URI contained sales_promotion.
    if ((!mSalesPromotionShown) && (mSalesPromotionRunnable != null))
    {
      mRaptorContext.getWeakHandler().removeCallbacks(mSalesPromotionRunnable);
      mRaptorContext.getWeakHandler().postDelayed(mSalesPromotionRunnable, 3000L);
    }
  }
  
  @Override
  public void doActionOnStop()
  {
    super.doActionOnStop();
    MessageBus.post(this, "stop");
    if (mRootView != null) {
      mRootView.getFocusRender().setFocusAnimListener(null);
    }
  }
  
  @Override
  public void finish()
  {
    // A second back press within three seconds really exits
    if (System.currentTimeMillis() - mResetTimstamp > 3000L)
    {
      // mResetTimstamp starts at 0, so the first call always shows the toast. Every finish() call
      // is gated this way, not just the back key.
      ToastUtil.showToast("再按一下返回键退出");
      mResetTimstamp = System.currentTimeMillis();
      return;
    }
    super.finish();
  }
  
  @Override
  public String[] getGlobalSubscribeEventTypes()
  {
    return arrayConcat(new String[] { "logo_brand_updated" }, super.getGlobalSubscribeEventTypes());
  }
  
  @Override
  public String[] getLocalSubscribeEventTypes()
  {
    return arrayConcat(new String[] { PageEvents.PAGE_EVENT.getEventType(), ItemBlurayHeadCommentary.EventRefreshTab.getEventType() }, super.getLocalSubscribeEventTypes());
  }
  
  @Override
  public String getPageName()
  {
    return "4KBlueray_homepage";
  }
  
  @Override
  public String getPageSpm()
  {
    return "a2o4r.b42207885";
  }
  
  @Override
  public ReportParam getReportParam()
  {
    if (mReportParam == null) {
      mReportParam = new ReportParam(getPageName(), "4KBlueray_homepage_operation", "click_4KBlueray_homepage", "exp_4KBlueray_homepage", "exp_4KBlueray_homepage");
    }
    return mReportParam;
  }
  
  @Override
  public boolean handleBackKey()
  {
    // The previous flag is restored rather than cleared, so a nested call does not reset an outer
    // handler's state.
    boolean bool = mInBackKeyHandling;
    mInBackKeyHandling = true;
    boolean bool2 = super.handleBackKey();
    mInBackKeyHandling = bool;
    return bool2;
  }
  
  @Override
  public void handleEvent(Event paramEvent)
  {
    if ((paramEvent == null) || (!paramEvent.isValid()))
    {
      Log.w("Router.HomeActivity", "handleEvent failed: event is null or invalid");
      return;
    }
    if (isDestroyed())
    {
      Log.w("Router.HomeActivity", "handleEvent failed: activity is destroyed");
      return;
    }
    // This event is dropped before the base class sees it. All other valid events reach
    // super.handleEvent first and then get the extra handling below.
    if (TextUtils.equals("refresh_tab_page_selected", paramEvent.eventType))
    {
      Log.w("Router.HomeActivity", "ignore refresh_tab_page_selected event handle");
      return;
    }
    super.handleEvent(paramEvent);
    if ("logo_brand_updated".equals(paramEvent.eventType))
    {
      Log.d("Router.HomeActivity", "refresh logo");
      refreshLogo();
    }
    if ("refresh_top_bar".equals(paramEvent.eventType)) {
      updateTopBar();
    }
    if ("event_refresh_tab".equals(paramEvent.eventType)) {
      // The refresh-tab event always updates tab 3208, whatever tab is current.
      asyncUpdateTabPage("3208");
    }
  }
  
  @Override
  public void handleIntent(Intent paramIntent)
  {
    mIsGetIntent = true;
    mIntentPending = true;
    // Each intent starts from "default". A bluray_mine host picks 3045, and bluray_home takes its
    // tabid query value.
    mTabId = "default";
    if (paramIntent != null)
    {
      Uri localUri = paramIntent.getData();
      if (BlurayHeadConfig.debugMode) {
        Log.i("Router.HomeActivity", "onHandleIntent, uri: " + localUri);
      }
      if (localUri != null)
      {
        if ("bluray_mine".equals(localUri.getHost()))
        {
          mTabId = "3045";
        }
        else if ("bluray_home".equals(localUri.getHost()))
        {
          String str = localUri.getQueryParameter("tabid");
          // tabid 0 selects the last tab
          if ((!TextUtils.isEmpty(str)) && ("0".equals(str)) && (mTabList != null) && (mTabList.size() > 0)) {
            // tabid 0 maps to the last tab only if the tab list is already loaded; otherwise
            // mTabId stays "0".
            str = ((ETabNode)mTabList.get(mTabList.size() - 1)).id;
          }
          if (TextUtils.isEmpty(str)) {
            str = "default";
          }
          mTabId = str;
        }
      }
    }
    // Logs the previous default tab id, before it is overwritten.
    Log.i("Router.HomeActivity", "onHandleIntent, defaultTabId: " + mDefaultTabId);
    mDefaultTabId = mTabId;
    if (mTabStripForm != null) {
      ((TabListForm)mTabStripForm).selectTab(mDefaultTabId);
    }
  }
  
  @Override
  public boolean handleKeyEvent(KeyEvent paramKeyEvent)
  {
    if (rootController.onKeyEvent(paramKeyEvent)) {
      return true;
    }
    return super.handleKeyEvent(paramKeyEvent);
  }
  
  @Override
  public void hideErrorView()
  {
    Log.d("Router.HomeActivity", "hideErrorView");
    errorHeld = false;
    super.hideErrorView();
  }
  
  @Override
  public void hideLoading()
  {
    Log.d("Router.HomeActivity", "hideLoading");
    mLoadingMessage = null;
    super.hideLoading();
  }
  
  @Override
  public boolean initContentView()
  {
    boolean bool = super.initContentView();
    if (bool)
    {
      // rootController exists only when super.initContentView succeeds; showLoading checks it for
      // null because it can be called earlier.
      rootController = new LayerManager(mRaptorContext, mRootView);
      rootController.setListener(mLayerListener);
      rootController.startWaiting();
    }
    // The tab list is removed from the content group so attachTabListToTopBar can re-add it inside
    // the top bar. This happens even when super.initContentView returns false.
    mContentGroup.removeView(mTabListView);
    attachTabListToTopBar();
    return bool;
  }
  
  @Override
  public void initDependencies()
  {
    super.initDependencies();
    BlurayHeadComponentRegistrar.registerComponents(mRaptorContext);
    BlurayHeadItemRegistrar.registerItems(mRaptorContext);
    MineModuleRegistrar.registerAll(mRaptorContext);
  }
  
  @Override
  public void onAccountStateChanged()
  {
    if (BlurayHeadConfig.debugMode) {
      Log.d("Router.HomeActivity", "onAccountStateChanged: isLogin = " + AccountProxy.getProxy().isLogin());
    }
    // The current tab is refreshed, and the default tab is refreshed as well whenever it is not
    // current.
    asyncUpdateTabPage(mTabId);
    if (!TextUtils.equals("default", mTabId)) {
      selectDefaultTab();
    }
    updateTopBar();
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    if ((DeviceEnv.isBackgroundCustomized()) && (DrawableProviderLoader.getInstance() != null)) {
      setBackgroundDrawable(DrawableProviderLoader.getInstance().getBackgroundDrawable());
    }
    BlurayHeadConfig.loadProperties();
    BlurayDbUtils.getInstance().openDatabase();
    super.onCreate(paramBundle);
    AccountProxy.getProxy().registerLoginChangedListener(this);
    showSelfCheckIfNeeded();
    mDataListener = new HomeStartCallback(this);
    // The callback is registered before isReady is checked. If the cache is already ready, the
    // callback is dropped and the ability update starts here; otherwise HomeStartCallback stays
    // registered until onDestroy.
    CacheManager.getInstance().registerInitCallback(mDataListener);
    if (CacheManager.getInstance().isReady())
    {
      CacheManager.getInstance().unregisterInitCallback(mDataListener);
      PlayAbilityConfig.startPureAbilityUpdate();
      // The periodic update is not scheduled while the self-check page is pending.
      if (!needSelfCheck) {
        PlayAbilityConfig.scheduleAbilityUpdate(3);
      }
    }
    mRaptorContext.getWeakHandler().postDelayed(new StatisticsRunnable(this), 3000L);
    IntentFilter localIntentFilter = new IntentFilter("com.youku.bluray.playability.update");
    LocalBroadcastManager.getInstance(this).registerReceiver(mPlayabilityReceiver, localIntentFilter);
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    if (rootController != null) {
      rootController.release();
    }
    AccountProxy.getProxy().unregisterLoginChangedListener(this);
    LocalBroadcastManager.getInstance(this).unregisterReceiver(mPlayabilityReceiver);
    CacheManager.getInstance().unregisterInitCallback(mDataListener);
  }
  
  @Override
  public void onFirstFrame() {}
  
  @Override
  public void onNetworkChanged(boolean paramBoolean1, boolean paramBoolean2)
  {
    if (BlurayHeadConfig.debugMode) {
      Log.i("Router.HomeActivity", "onNetworkChanged, isConnected: " + paramBoolean1 + ", lastIsConnected: " + paramBoolean2);
    }
    // Acts only on a transition from disconnected to connected.
    if ((!paramBoolean2) && (paramBoolean1))
    {
      asyncUpdateTabPage(mTabId);
      updateTopBar();
    }
  }
  
  @Override
  public void onNewIntent(Intent paramIntent)
  {
    super.onNewIntent(paramIntent);
    handleIntent(paramIntent);
  }
  
  @Override
  public void onPageReady() {}
  
  @Override
  public void onPause()
  {
    super.onPause();
    if (mTabTracker != null) {
      mTabTracker.stop();
    }
    mRaptorContext.getWeakHandler().removeCallbacks(mSelfCheckRunnable);
  }
  
  @Override
  public void onTimeout(long paramLong) {}
  
  @Override
  public void onWindowFocusChanged(boolean paramBoolean)
  {
    super.onWindowFocusChanged(paramBoolean);
    if (UIKitConfig.isDebugMode()) {
      Log.d("Router.HomeActivity", "onWindowFocusChanged=" + paramBoolean);
    }
    if ((paramBoolean) && (getTopBarVariableForm().getContentView() != null))
    {
      View localView = getTopBarVariableForm().getContentView().getFocusedChild();
      paramBoolean = false;
      // The delayed runnable is posted only when focus returns to a VIP-style top-bar button.
      if ((localView instanceof TopBtnBlurayClassic)) {
        paramBoolean = ((TopBtnBlurayClassic)localView).isVipStyleButton();
      }
      if (paramBoolean) {
        mTopBarForm.getContentView().postDelayed(new TopBarUpdateRunnable(this), 500L);
      }
    }
  }
  
  @Override
  public void onTabChanged()
  {
    super.onTabChanged();
    String str = getCurrentTabId();
    // The tab tracker is replaced only when the tab id actually changes. Reselecting the same tab
    // keeps the running tracker.
    boolean bool = !TextUtils.equals(str, mTabId);
    if ((bool) && (mTabTracker != null))
    {
      mTabTracker.stop();
      mTabTracker = null;
    }
    mTabId = str;
    if (DebugConfig.isDebug()) {
      Log.d("Router.HomeActivity", "onTabChanged mTabId=" + mTabId + " ,mTabPageForm=" + mTabPageForm);
    }
    // Every tab change clears the background; only tab 3045 with a RecyclerView page gets the
    // divider drawable back.
    mContentGroup.setBackgroundDrawable(null);
    if (("3045".equals(mTabId)) && (mTabPageForm != null) && ((mTabPageForm.getContentView() instanceof RecyclerView)))
    {
      mContentGroup.setBackgroundDrawable(mDividerDrawable);
      ((RecyclerView)mTabPageForm.getContentView()).removeItemDecoration(mDividerDecoration);
      ((RecyclerView)mTabPageForm.getContentView()).addItemDecoration(mDividerDecoration);
    }
    if (bool)
    {
      String str1 = "blurayhome_chnl_" + mTabId;
      ENode localENode = getTabNode(mTabId);
      // The tab node's report values are copied into a fresh map for the new tracker.
      ConcurrentHashMap<String, String> localMap = new ConcurrentHashMap<>();
      if (localENode != null)
      {
        EReport localEReport = localENode.report;
        if (localEReport != null) {
          MapUtils.putMap(localMap, localEReport.getMap());
        }
      }
      mTabTracker = new TabTracker(str1, localMap);
      mTabTracker.start();
    }
  }
  
  @Override
  public void onTabPageLoaded(String paramString1, ENode paramENode, int paramInt, String paramString2)
  {
    super.onTabPageLoaded(paramString1, paramENode, paramInt, paramString2);
    // The VIP node is updated only from server data for tab 3045, not from cached data.
    if ((paramENode != null) && ("server".equals(paramString2)) && ("3045".equals(paramString1)))
    {
      VipNodeRouter.updateVipNode(paramENode);
      Log.d("Router.HomeActivity", "onTabPageLoaded update vip node");
    }
  }
  
  @Override
  public void onTabSelected(int paramInt)
  {
    int i;
    // The incoming position is ignored. Index 0 is chosen when the default tab is 3045 and index 1
    // otherwise, which matches the built-in tab order.
    if ("3045".equals(mDefaultTabId)) {
      i = 0;
    } else {
      i = 1;
    }
    super.onTabSelected(i);
  }
  
  @Override
  public void onTopBarLoaded(EToolBarInfo paramEToolBarInfo, String paramString)
  {
    if (BlurayHeadConfig.debugMode) {
      Log.d("Router.HomeActivity", "onTopBarLoaded: toolBarInfo = " + paramEToolBarInfo + ", srcType = " + paramString);
    }
    if ((paramEToolBarInfo != null) && (paramEToolBarInfo.isValid())) {
      // Posted with runOnUiThread so the binding always happens on the UI thread.
      runOnUiThread(new ToolbarInfoRunnable(this, paramEToolBarInfo, paramString));
    }
  }
  
  @Override
  public void onWindowFocusChanged() {}
  
  @Override
  public int getLayoutResId()
  {
    return 2131427335;
  }
  
  @Override
  public void refreshLogo()
  {
    if ((!hasDialogShowing()) && ((mTabPageForm == null) || (!mTabPageForm.hasPageData()))) {
      showLoading("", 1000L);
    }
    BaseDataPresenter localPresenter = mPresenter;
    if (localPresenter == null) {
      return;
    }
    // The current tab page is refreshed only for a non-empty tab id; the tab list is always
    // refreshed.
    if (!TextUtils.isEmpty(mTabId)) {
      localPresenter.refreshTabPage(mTabId, true);
    }
    localPresenter.refreshTabList(true);
  }
  
  @Override
  public void resetHeadHeight()
  {
    mRaptorContext.getComponentParam().mHeadEmptyHeightDP = 0;
  }
  
  public void selectDefaultTab()
  {
    asyncUpdateTabPage("default");
  }
  
  @Override
  public void showErrorView()
  {
    // The error is recorded in errorHeld instead of shown; hideErrorView clears the flag.
    if ((rootController.isBackgroundPending()) || (rootController.isGuideLayerShowing()))
    {
      errorHeld = true;
      Log.d("Router.HomeActivity", "hold showError");
      return;
    }
    super.showErrorView();
    onTabPageLayoutDone(null);
    if (mTopBarForm != null) {
      mTopBarForm.requestFocus();
    }
  }
  
  @Override
  public void showLoading(String paramString, long paramLong)
  {
    // Held while a background or guide layer is pending. A null message is stored as "" so a
    // recorded hold always has a non-null message; hideLoading clears it.
    if ((rootController != null) && ((rootController.isBackgroundPending()) || (rootController.isGuideLayerShowing())))
    {
      String str = paramString;
      if (paramString == null) {
        str = "";
      }
      mLoadingMessage = str;
      if (BlurayHeadConfig.debugMode) {
        Log.d("Router.HomeActivity", "hold showLoading: loadingMessage = " + mLoadingMessage);
      }
      return;
    }
    super.showLoading(paramString, paramLong);
  }
  
  /**
   * Draws the divider only while the first visible child is ItemBlurayMineInfo, so it disappears
   * once that item scrolls off.
   */
  public class DividerDecoration
    extends RecyclerView.ItemDecoration
  {
    @Override
    public void onDrawOver(Canvas paramCanvas, RecyclerView paramRecyclerView, RecyclerView.State paramState)
    {
      if (mDividerDrawable == null) {
        return;
      }
      if (paramRecyclerView.getChildCount() > 0)
      {
        View localView = paramRecyclerView.getChildAt(0);
        if ((localView instanceof ItemBlurayMineInfo))
        {
          int[] arrayOfInt = new int[2];
          localView.getLocationOnScreen(arrayOfInt);
          // Divider sits just below the mine info item
          int i = arrayOfInt[1] + localView.getHeight() + 32;
          mDividerDrawable.setBounds(0, i - mDividerDrawable.getIntrinsicHeight(), paramRecyclerView.getWidth(), i);
          // The drawable is the content group's background set in onTabChanged, so the group is
          // invalidated rather than drawn on the canvas.
          mContentGroup.postInvalidate();
        }
      }
    }
  }
}
