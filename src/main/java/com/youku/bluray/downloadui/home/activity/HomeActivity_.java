/*
 * Drives a multi-tab horizontal home screen whose tabs come from the "bluray_tabs" config string
 * or a fixed fallback list, with the tab strip moved out of the content area into the top bar.
 * Android lifecycle hooks post delayed work on the context's weak handler (update checks, data
 * checks, promotions, statistics) and cancel some of it on pause. A LayerManager created in
 * initContentView gets each key event first and, while its background is pending or its guide
 * layer is showing, makes showLoading and showErrorView record their request instead of showing
 * it. mTabId follows the selected tab and decides which page is refreshed on resume, network
 * return and account change. The tab "3045" also gets a divider drawn through a RecyclerView
 * decoration and feeds server page data to VipNodeRouter.
 */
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
import android.util.TypedValue;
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

public class HomeActivity_
  extends MultiTabHorizontalActivity
  implements Account.OnAccountStateChangedListener
{
  /**
   * Created only when super.initContentView succeeds; handleKeyEvent and showErrorView use it
   * without a null check, so they rely on that call having run first.
   */
  public LayerManager rootController;
  /**
   * Message of a loading request held back while the layer manager was busy, stored as "" when the
   * request passed null; hideLoading resets it to null.
   */
  public String mLoadingMessage;
  /**
   * True while a showErrorView call is being held back by the layer manager; hideErrorView clears
   * it.
   */
  public boolean errorHeld;
  /**
   * Set by showSelfCheckIfNeeded; onCreate reads it to skip the scheduled ability update when the
   * self-check screen is being opened.
   */
  public boolean needSelfCheck = false;
  /**
   * Built at most once, by judgeRefreshTopBar for the first top-bar button whose URI contains
   * "sales_promotion", then reposted on every resume.
   */
  public Runnable mSalesPromotionRunnable;
  public Runnable mUpdateCheckRunnable;
  public TextView tvCase;
  /**
   * Cache for loadTabList; once it holds at least one tab, the config is not read again.
   */
  public List<ETabNode> mTabList;
  public CacheService.Callback mDataListener;
  /**
   * One tracker per selected tab: replaced in onTabChanged when the tab id changes, stopped in
   * onPause and restarted in doActionOnResume.
   */
  public TabTracker mTabTracker;
  /**
   * Tab id taken from the last intent; findTabPosition and onTabSelected choose the starting tab
   * from it.
   */
  public String mDefaultTabId = "default";
  public SharePreferenceUtils labPrefs = null;
  /**
   * While false, each resume posts mDataUpdateRunnable (if a ServiceLocator instance exists).
   */
  public boolean mDataUpdateChecked = false;
  public boolean mSalesPromotionLimitReached = false;
  /**
   * Starts true if either system or silent install is allowed; scheduleUpdateCheck does nothing
   * while it is false.
   */
  public boolean mCanInstall;
  public HomeActivity_.DividerDecoration mDividerDecoration;
  public Drawable mDividerDrawable;
  /**
   * Tab strip width in dp used for its layout params; 183 until loadTabList recomputes it from
   * configured titles or adds room for the optional third fallback tab.
   */
  public int mTabBarWidth;
  /**
   * Gap in dp added between neighbouring tabs when loadTabList sums the strip width.
   */
  public int mTabGap;
  public BroadcastReceiver mPlayabilityReceiver;
  public Runnable mDataUpdateRunnable;
  public GuideVisibilityListener mLayerListener;
  /**
   * Time of the last "press again" toast; starting at 0 makes the first finish call always show
   * the toast.
   */
  public long mResetTimstamp;
  
  /**
   * Runs before onCreate, so the divider drawable and install flags come from global state rather
   * than this activity's resources.
   */
  public HomeActivity_()
  {
    mCanInstall = DeviceEnv.isSystemInstallAllowed() || DeviceEnv.isSilentInstallAllowed();
    mDividerDecoration = new DividerDecoration();
    mDividerDrawable = ResourceKit.getGlobalInstance().getDrawable(2131230775);
    mTabBarWidth = 183;
    mTabGap = 23;
    mPlayabilityReceiver = new PlayabilityReceiver(this);
    mDataUpdateRunnable = new UpdateCheckRunnable(this);
    mLayerListener = new BootLogoCallback(this);
    mResetTimstamp = 0L;
  }
  
  /**
   * Static read helpers that take the activity as an argument and return the named field
   * unchanged.
   */
  public static boolean isDataUpdateChecked(HomeActivity_ activity)
  {
    return activity.mDataUpdateChecked;
  }
  
  public static ViewGroup getContentGroup(HomeActivity_ activity)
  {
    return activity.mContentGroup;
  }
  
  public static String getLoadingMessage(HomeActivity_ activity)
  {
    return activity.mLoadingMessage;
  }
  
  public static boolean isErrorHeld(HomeActivity_ activity)
  {
    return activity.errorHeld;
  }
  
  public static FocusRootLayout getRootView(HomeActivity_ activity)
  {
    return activity.mRootView;
  }
  
  public static TopBarVariableForm getTopBarForm(HomeActivity_ activity)
  {
    return activity.mTopBarForm;
  }
  
  public static RaptorContext getRaptorContext(HomeActivity_ activity)
  {
    return activity.mRaptorContext;
  }
  
  public static Drawable getDividerDrawable(HomeActivity_ activity)
  {
    return activity.mDividerDrawable;
  }
  
  /**
   * Static setters return the value they stored, so a caller can assign and test in one
   * expression.
   */
  public static boolean setDataUpdateChecked(HomeActivity_ activity, boolean value)
  {
    activity.mDataUpdateChecked = value;
    return value;
  }
  
  public static boolean setCanInstall(HomeActivity_ activity, boolean value)
  {
    activity.mCanInstall = value;
    return value;
  }
  
  public static boolean setSalesPromotionLimitReached(HomeActivity_ activity, boolean value)
  {
    activity.mSalesPromotionLimitReached = value;
    return value;
  }
  
  public static void applyTopBarInfo(HomeActivity_ activity, EToolBarInfo toolBarInfo, String srcType)
  {
    activity.bindTopBarInfo(toolBarInfo, srcType);
  }
  
  /**
   * Shows a delayed loading view only when no dialog is up and the current page has no data, even
   * if there is no presenter; an empty tabId still gets the loading view but no update request.
   */
  public void asyncUpdateTabPage(String tabId)
  {
    if ((!hasDialogShowing()) && ((mTabPageForm == null) || (!mTabPageForm.hasPageData()))) {
      showLoading("", 1000L);
    }
    if (mPresenter == null) {
      return;
    }
    if (BlurayHeadConfig.debugMode) {
      Log.d("Router.HomeActivity", "asyncUpdateTabPage: " + tabId);
    }
    if (!TextUtils.isEmpty(tabId)) {
      mPresenter.updateTabPage(tabId);
    }
  }
  
  /**
   * Moves the tab list into the top bar, right of the logo, and adds the case-number text at the
   * top right; the "tag_TabList" check makes repeat calls add nothing.
   */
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
    // Must run before the layout params are built, since it sets mTabBarWidth.
    loadTabList();
    RelativeLayout.LayoutParams layoutParams;
    if (mTopBarForm.getContentView().findViewWithTag("tag_TabList") == null)
    {
      mTabListView.setVisibility(View.VISIBLE);
      mTabListView.setTag("tag_TabList");
      if ((mTopBarForm.getContentView() instanceof TopBarViewBase)) {
        ((TopBarViewBase)mTopBarForm.getContentView()).setFocusUpView(mTabListView);
      }
      if ((mTabListView instanceof TabListHorizontalView)) {
        ((TabListHorizontalView)mTabListView).setInterceptFocusSearchDirection(View.FOCUS_UP);
      }
      // Turning clipping off lets the tab list and its children draw outside the top bar's bounds.
      mTopBarForm.getContentView().setClipChildren(false);
      mTopBarForm.getContentView().setClipToPadding(false);
      View logoView = mTopBarForm.getContentView().findViewWithTag("LeftLogo");
      // With no logo view the anchor id stays 0, which RelativeLayout treats as no RIGHT_OF rule.
      int i = 0;
      if (logoView != null) {
        i = logoView.getId();
      }
      layoutParams = new RelativeLayout.LayoutParams(ResourceKit.getGlobalInstance().dpToPixel(mTabBarWidth), ResourceKit.getGlobalInstance().dpToPixel(70.0F));
      layoutParams.topMargin = ResUtil.dp2px(16.0F);
      layoutParams.addRule(RelativeLayout.RIGHT_OF, i);
      mTopBarForm.getContentView().addView(mTabListView, layoutParams);
      tvCase = new TextView(this);
      tvCase.setText(BlurayConfig.getCaseNumberText());
      tvCase.setTextColor(ResUtil.getColor(2131100183));
      tvCase.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
      layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.topMargin = ResUtil.dp2px(5.0F);
      layoutParams.rightMargin = ResUtil.getDimensionPixelSize(2131166131);
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
      mTopBarForm.getContentView().addView(tvCase, layoutParams);
    }
  }
  
  /**
   * Scans the buttons for a sales-promotion entry before binding; the last argument is true only
   * when the data came from the server.
   */
  public final void bindTopBarInfo(EToolBarInfo toolBarInfo, String srcType)
  {
    if ((mTopBarForm != null) && (toolBarInfo != null) && (toolBarInfo.isValid()))
    {
      judgeRefreshTopBar(toolBarInfo.result);
      mTopBarForm.bindData(toolBarInfo.result, false, "server".equals(srcType));
    }
  }
  
  /**
   * Linear search for mDefaultTabId by id; an unknown id falls back to position 0.
   */
  @Override
  public int findTabPosition(Object tabList)
  {
    List tabs = (List)tabList;
    int j = tabs.size();
    int i = 0;
    while (i < j)
    {
      if (((ETabNode)tabs.get(i)).id.equals(mDefaultTabId)) {
        return i;
      }
      i += 1;
    }
    return 0;
  }
  
  /**
   * Only the first matching button creates the runnable; later matches and later top-bar refreshes
   * keep that first one.
   */
  public final void judgeRefreshTopBar(List<EButtonNode> buttonNodes)
  {
    for (EButtonNode buttonNode : buttonNodes)
    {
      if (DebugConfig.isDebug()) {
        Log.d("Router.HomeActivity", "judgeRefreshTopBar:" + buttonNode.uri);
      }
      String uri = buttonNode.uri;
      if ((uri != null) && (uri.contains("sales_promotion")) && (mSalesPromotionRunnable == null)) {
        mSalesPromotionRunnable = new SalesPromotionRunnable(this, buttonNode);
      }
    }
  }
  
  /**
   * Builds tabs from "bluray_tabs" when it is non-empty, otherwise from a fixed list of two tabs
   * plus an optional third. Each configured entry needs a '-' and a title; extra '-' fields are
   * ignored.
   */
  @Override
  public List<ETabNode> loadTabList()
  {
    if ((mTabList != null) && (mTabList.size() > 0)) {
      return mTabList;
    }
    String tabsConfig = ConfigProxy.getProxy().getValue("bluray_tabs", "");
    mTabList = new ArrayList();
    if (!TextUtils.isEmpty(tabsConfig))
    {
      // Configured tabs are "id-title" entries separated by '|'
      String[] tabEntries = tabsConfig.split("\\|");
      if ((tabEntries != null) && (tabEntries.length > 0))
      {
        // The configured width is rebuilt from zero: 92 dp per 3-character title, 104 per
        // 4-character title, 80 otherwise, plus one gap between each pair. For "a-abc|b-abcd" that
        // is 92 + 104 + 23 = 219.
        mTabBarWidth = 0;
        int j = tabEntries.length;
        int i = 0;
        while (i < j)
        {
          String[] tabFields = tabEntries[i].split("-");
          ETabNode tabNode = new ETabNode();
          tabNode.id = tabFields[0];
          tabNode.title = tabFields[1];
          tabNode.themeId = "96";
          tabNode.themeScope = "0";
          tabNode.tokenTheme = 0;
          mTabList.add(tabNode);
          if ((tabFields[1] != null) && (tabFields[1].length() == 3)) {
            mTabBarWidth += 92;
          } else if ((tabFields[1] != null) && (tabFields[1].length() == 4)) {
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
    // Fallback tabs keep the width already set (183 from the constructor) for the first two; the
    // optional third adds 92 + 23, giving 298.
    ETabNode tabNode = new ETabNode();
    tabNode.id = "3045";
    tabNode.title = "我的";
    tabNode.themeId = "96";
    tabNode.themeScope = "0";
    tabNode.tokenTheme = 0;
    mTabList.add(tabNode);
    tabNode = new ETabNode();
    tabNode.id = "default";
    tabNode.title = "首页";
    tabNode.themeId = "96";
    tabNode.themeScope = "0";
    tabNode.tokenTheme = 0;
    mTabList.add(tabNode);
    if (ConfigProxy.getProxy().getBoolValue("bluray_tab_taopian", false))
    {
      tabNode = new ETabNode();
      tabNode.id = "3208";
      tabNode.title = "淘好片";
      tabNode.themeId = "96";
      tabNode.themeScope = "0";
      tabNode.tokenTheme = 0;
      mTabList.add(tabNode);
      mTabBarWidth = mTabBarWidth + 92 + mTabGap;
    }
    if (DebugConfig.isDebug()) {
      Log.d("Router.HomeActivity", "mTabList=" + mTabList.size());
    }
    return mTabList;
  }
  
  /**
   * Puts every self-check key back to its unchecked value; a zRealCheckState of -1 is what
   * showSelfCheckIfNeeded treats as never checked.
   */
  public final void resetSelfCheckState()
  {
    if (labPrefs == null) {
      labPrefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
    }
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
  
  /**
   * Uses the activity's own postDelayed rather than the weak handler, so onPause does not cancel
   * it.
   */
  public final void scheduleDelayedAction()
  {
    postDelayed(new ResumeRunnable(this), 2000L);
  }
  
  /**
   * Removing before posting keeps a single pending check that fires 3 s after the latest call.
   */
  public final void scheduleUpdateCheck()
  {
    Log.d("Router.HomeActivity", "checkUpdate last canInstall=" + mCanInstall);
    if (!mCanInstall) {
      return;
    }
    if (mUpdateCheckRunnable == null) {
      mUpdateCheckRunnable = new UpgradeCheckRunnable(this);
    }
    mRaptorContext.getWeakHandler().removeCallbacks(mUpdateCheckRunnable);
    mRaptorContext.getWeakHandler().postDelayed(mUpdateCheckRunnable, 3000L);
  }
  
  /**
   * Runs from onCreate and every resume. Excluded or hidden setups clear "blurayFirstCheck" for
   * good; otherwise the self-check screen opens only while that flag is true and zRealCheckState
   * is still -1.
   */
  public final void showSelfCheckIfNeeded()
  {
    if (labPrefs == null) {
      labPrefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
    }
    boolean selfCheckHidden = LabAbilityUtils.getConfigBoolValueOrDebug("bluray_selfcheck_hide", false, DebugConfig.isDebug());
    if ((selfCheckHidden) || (DeviceEnv.isLiteDevice()) || (DeviceEnv.isThirdPartyDevice()) || (DeviceEnv.isOperatorDevice()) || (DeviceEnv.isCustomDevice()))
    {
      labPrefs.putBoolean("blurayFirstCheck", false);
      return;
    }
    if (DebugConfig.isDebug())
    {
      // On debug builds the property value "true" or "1" wipes the stored results and re-arms the
      // first check, so the screen opens again.
      String resetValue = SystemProperties.get("debug.reset.selfcheck");
      if ((!TextUtils.isEmpty(resetValue)) && ((resetValue.equals("true")) || (resetValue.equals("1"))))
      {
        resetSelfCheckState();
        labPrefs.putBoolean("blurayFirstCheck", true);
      }
    }
    needSelfCheck = labPrefs.getBooleanValue("blurayFirstCheck", true);
    boolean openSelfCheck;
    if ((needSelfCheck) && (labPrefs.getIntValue("zRealCheckState", -1) == -1)) {
      openSelfCheck = true;
    } else {
      openSelfCheck = false;
    }
    needSelfCheck = openSelfCheck;
    if (openSelfCheck)
    {
      Intent intent = new Intent("android.intent.action.VIEW");
      intent.setData(Uri.parse(DModeProxy.getProxy().replaceScheme("yunostv_yingshi://bluray_selfcheck")));
      ActivityJumperUtils.startActivityByIntent(this, intent, new TBSInfo(), false);
    }
  }
  
  public void updateTopBar()
  {
    Log.i("Router.HomeActivity", "updateTopBar");
    BaseDataPresenter presenter = mPresenter;
    if (presenter == null) {
      return;
    }
    presenter.refreshTopBar();
  }
  
  /**
   * The base form is kept, with only its load tip turned off.
   */
  @Override
  public TabPageForm createTabPageForm(String tabId)
  {
    TabPageForm tabPageForm = super.createTabPageForm(tabId);
    if (tabPageForm != null) {
      tabPageForm.setEnableLoadTip(false);
    }
    return tabPageForm;
  }
  
  @Override
  public TopBarVariableForm createTopBarForm()
  {
    TopBarVariableForm topBarForm = super.createTopBarForm();
    if (topBarForm != null) {
      topBarForm.changeTopLineColor("#ffc1a2");
    }
    Log.i("Router.HomeActivity", "createTopBarForm");
    if (topBarForm != null) {
      topBarForm.setLayoutType(2);
    }
    return topBarForm;
  }
  
  @Override
  public BaseDataPresenter createPresenter()
  {
    return new BlurayHomePresenter("bluray_home", this);
  }
  
  /**
   * Turns on theme config and token themes on the context from the base class before it is used.
   */
  @Override
  public RaptorContext createRaptorContext()
  {
    RaptorContext raptorContext = super.createRaptorContext();
    raptorContext.getThemeConfigParam().setThemeConfigEnable(true);
    raptorContext.getThemeConfigParam().setTokenThemeEnable(true);
    return raptorContext;
  }
  
  /**
   * Restarts tab tracking, then either refreshes the 3045 page and posts data work when
   * mDataChanged is set, or schedules an update check. After super it repeats the self-check test,
   * refreshes a non-default tab and the top bar, and reposts the data-update and promotion
   * runnables where their flags allow.
   */
  @Override
  public void doActionOnResume()
  {
    if (mTabTracker != null) {
      mTabTracker.start();
    }
    if (mDataChanged)
    {
      BaseDataPresenter presenter = mPresenter;
      if (presenter != null) {
        presenter.refreshTabPage("3045", true);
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
    if ((ServiceLocator.getInstance() != null) && (!mDataUpdateChecked))
    {
      mRaptorContext.getWeakHandler().removeCallbacks(mDataUpdateRunnable);
      mRaptorContext.getWeakHandler().postDelayed(mDataUpdateRunnable, 3000L);
    }
    // Repeats on every resume until mSalesPromotionLimitReached is set. The runnable exists only if a
    // top-bar button URI contained sales_promotion.
    if ((!mSalesPromotionLimitReached) && (mSalesPromotionRunnable != null))
    {
      mRaptorContext.getWeakHandler().removeCallbacks(mSalesPromotionRunnable);
      mRaptorContext.getWeakHandler().postDelayed(mSalesPromotionRunnable, 3000L);
    }
  }
  
  /**
   * Removes the focus animation listener from the root view's focus renderer after broadcasting
   * "stop".
   */
  @Override
  public void doActionOnStop()
  {
    super.doActionOnStop();
    MessageBus.post(this, "stop");
    if (mRootView != null) {
      mRootView.getFocusRender().setFocusAnimListener(null);
    }
  }
  
  /**
   * Covers every caller of finish, not only the back key: the first call starts a 3000 ms window
   * and only a call inside it closes the activity.
   */
  @Override
  public void finish()
  {
    // A second back press within three seconds really exits
    if (System.currentTimeMillis() - mResetTimstamp > 3000L)
    {
      ToastUtil.showToast("再按一下返回键退出");
      mResetTimstamp = System.currentTimeMillis();
      return;
    }
    super.finish();
  }
  
  /**
   * Adds the logo brand event, which handleEvent answers with refreshLogo.
   */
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
  
  /**
   * Built on first use and reused afterwards.
   */
  @Override
  public ReportParam getReportParam()
  {
    if (mReportParam == null) {
      mReportParam = new ReportParam(getPageName(), "4KBlueray_homepage_operation", "click_4KBlueray_homepage", "exp_4KBlueray_homepage", "exp_4KBlueray_homepage");
    }
    return mReportParam;
  }
  
  /**
   * Saves and restores the flag rather than clearing it, so a nested call leaves the outer call's
   * state intact.
   */
  @Override
  public boolean handleBackKey()
  {
    boolean wasHandling = mInBackKeyHandling;
    mInBackKeyHandling = true;
    boolean handled = super.handleBackKey();
    mInBackKeyHandling = wasHandling;
    return handled;
  }
  
  /**
   * Invalid events, a destroyed activity and "refresh_tab_page_selected" all stop before the base
   * handler; the remaining types are handled by super first and then by the extra cases below.
   */
  @Override
  public void handleEvent(Event event)
  {
    if ((event == null) || (!event.isValid()))
    {
      Log.w("Router.HomeActivity", "handleEvent failed: event is null or invalid");
      return;
    }
    if (isDestroyed())
    {
      Log.w("Router.HomeActivity", "handleEvent failed: activity is destroyed");
      return;
    }
    if (TextUtils.equals("refresh_tab_page_selected", event.eventType))
    {
      Log.w("Router.HomeActivity", "ignore refresh_tab_page_selected event handle");
      return;
    }
    super.handleEvent(event);
    if ("logo_brand_updated".equals(event.eventType))
    {
      Log.d("Router.HomeActivity", "refresh logo");
      refreshLogo();
    }
    if ("refresh_top_bar".equals(event.eventType)) {
      updateTopBar();
    }
    if ("event_refresh_tab".equals(event.eventType)) {
      asyncUpdateTabPage("3208");
    }
  }
  
  /**
   * Every intent first resets mTabId to "default". Host "bluray_mine" picks 3045 and "bluray_home"
   * takes its tabid query value. With tabs [3045, default, 3208], tabid=0 selects 3208.
   */
  @Override
  public void handleIntent(Intent intent)
  {
    mIsGetIntent = true;
    mIntentPending = true;
    mTabId = "default";
    if (intent != null)
    {
      Uri uri = intent.getData();
      if (BlurayHeadConfig.debugMode) {
        Log.i("Router.HomeActivity", "onHandleIntent, uri: " + uri);
      }
      if (uri != null)
      {
        if ("bluray_mine".equals(uri.getHost()))
        {
          mTabId = "3045";
        }
        else if ("bluray_home".equals(uri.getHost()))
        {
          String tabId = uri.getQueryParameter("tabid");
          // tabid 0 selects the last tab
          if ((!TextUtils.isEmpty(tabId)) && ("0".equals(tabId)) && (mTabList != null) && (mTabList.size() > 0)) {
            tabId = mTabList.get(mTabList.size() - 1).id;
          }
          if (TextUtils.isEmpty(tabId)) {
            tabId = "default";
          }
          mTabId = tabId;
        }
      }
    }
    // Logs the previous default tab id, before it is overwritten below.
    Log.i("Router.HomeActivity", "onHandleIntent, defaultTabId: " + mDefaultTabId);
    mDefaultTabId = mTabId;
    if (mTabStripForm != null) {
      ((TabListForm)mTabStripForm).selectTab(mDefaultTabId);
    }
  }
  
  /**
   * The layer manager sees each key first; the base handler runs only if it declines the event.
   */
  @Override
  public boolean handleKeyEvent(KeyEvent event)
  {
    if (rootController.onKeyEvent(event)) {
      return true;
    }
    return super.handleKeyEvent(event);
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
  
  /**
   * The tab list is taken out of the content group and re-attached to the top bar whether or not
   * the base setup succeeded.
   */
  @Override
  public boolean initContentView()
  {
    boolean initialized = super.initContentView();
    if (initialized)
    {
      rootController = new LayerManager(mRaptorContext, mRootView);
      rootController.setListener(mLayerListener);
      rootController.startWaiting();
    }
    mContentGroup.removeView(mTabListView);
    attachTabListToTopBar();
    return initialized;
  }
  
  /**
   * Registers the head components, head items and mine modules on the context after the base
   * dependencies.
   */
  @Override
  public void initDependencies()
  {
    super.initDependencies();
    BlurayHeadComponentRegistrar.registerComponents(mRaptorContext);
    BlurayHeadItemRegistrar.registerItems(mRaptorContext);
    MineModuleRegistrar.registerAll(mRaptorContext);
  }
  
  /**
   * Refreshes the current tab's page; for a non-default tab it also requests the default page,
   * which leaves mTabId and the selection unchanged.
   */
  @Override
  public void onAccountStateChanged()
  {
    if (BlurayHeadConfig.debugMode) {
      Log.d("Router.HomeActivity", "onAccountStateChanged: isLogin = " + AccountProxy.getProxy().isLogin());
    }
    asyncUpdateTabPage(mTabId);
    if (!TextUtils.equals("default", mTabId)) {
      selectDefaultTab();
    }
    updateTopBar();
  }
  
  /**
   * Background, head properties and database are set up before super.onCreate. The self-check test
   * runs before the cache check so needSelfCheck is known there. If the cache is already ready,
   * its init callback is dropped and the ability updates start at once.
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    if ((DeviceEnv.isBackgroundCustomized()) && (DrawableProviderLoader.getInstance() != null)) {
      setBackgroundDrawable(DrawableProviderLoader.getInstance().getBackgroundDrawable());
    }
    BlurayHeadConfig.loadProperties();
    BlurayDbUtils.getInstance().openDatabase();
    super.onCreate(savedInstanceState);
    AccountProxy.getProxy().registerLoginChangedListener(this);
    showSelfCheckIfNeeded();
    mDataListener = new HomeStartCallback(this);
    CacheManager.getInstance().registerInitCallback(mDataListener);
    if (CacheManager.getInstance().isReady())
    {
      CacheManager.getInstance().unregisterInitCallback(mDataListener);
      PlayAbilityConfig.startPureAbilityUpdate();
      if (!needSelfCheck) {
        PlayAbilityConfig.scheduleAbilityUpdate(3);
      }
    }
    mRaptorContext.getWeakHandler().postDelayed(new StatisticsRunnable(this), 3000L);
    LocalBroadcastManager.getInstance(this).registerReceiver(mPlayabilityReceiver, new IntentFilter("com.youku.bluray.playability.update"));
  }
  
  /**
   * Undoes each registration made in onCreate after releasing the layer manager.
   */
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
  
  /**
   * Reloads only on an offline-to-online transition; other changes are ignored.
   */
  @Override
  public void onNetworkChanged(boolean isConnected, boolean lastIsConnected)
  {
    if (BlurayHeadConfig.debugMode) {
      Log.i("Router.HomeActivity", "onNetworkChanged, isConnected: " + isConnected + ", lastIsConnected: " + lastIsConnected);
    }
    if ((!lastIsConnected) && (isConnected))
    {
      asyncUpdateTabPage(mTabId);
      updateTopBar();
    }
  }
  
  @Override
  public void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    handleIntent(intent);
  }
  
  @Override
  public void onPageReady() {}
  
  /**
   * Cancels only the data-update runnable; other posted work stays pending.
   */
  @Override
  public void onPause()
  {
    super.onPause();
    if (mTabTracker != null) {
      mTabTracker.stop();
    }
    mRaptorContext.getWeakHandler().removeCallbacks(mDataUpdateRunnable);
  }
  
  @Override
  public void onTimeout(long time) {}
  
  /**
   * On regaining focus with a VIP-style top button focused, schedules a top-bar update 500 ms
   * later.
   */
  @Override
  public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);
    if (UIKitConfig.isDebugMode()) {
      Log.d("Router.HomeActivity", "onWindowFocusChanged=" + hasFocus);
    }
    if ((hasFocus) && (getTopBarVariableForm().getContentView() != null))
    {
      View focusedView = getTopBarVariableForm().getContentView().getFocusedChild();
      boolean vipButtonFocused = false;
      if ((focusedView instanceof TopBtnBlurayClassic)) {
        vipButtonFocused = ((TopBtnBlurayClassic)focusedView).isVipStyleButton();
      }
      if (vipButtonFocused) {
        mTopBarForm.getContentView().postDelayed(new TopBarUpdateRunnable(this), 500L);
      }
    }
  }
  
  /**
   * Compares the new tab id with the previous mTabId before overwriting it; only a real change
   * replaces the tracker.
   */
  @Override
  public void onTabChanged()
  {
    super.onTabChanged();
    String tabId = getCurrentTabId();
    boolean tabChanged = !TextUtils.equals(tabId, mTabId);
    if ((tabChanged) && (mTabTracker != null))
    {
      mTabTracker.stop();
      mTabTracker = null;
    }
    mTabId = tabId;
    if (DebugConfig.isDebug()) {
      Log.d("Router.HomeActivity", "onTabChanged mTabId=" + mTabId + " ,mTabPageForm=" + mTabPageForm);
    }
    // Cleared on every tab change, then set again only for the 3045 tab, whose divider is the
    // content group's background.
    mContentGroup.setBackgroundDrawable(null);
    if (("3045".equals(mTabId)) && (mTabPageForm != null) && ((mTabPageForm.getContentView() instanceof RecyclerView)))
    {
      // Removing before adding keeps one copy of the decoration on the list after repeated visits.
      mContentGroup.setBackgroundDrawable(mDividerDrawable);
      ((RecyclerView)mTabPageForm.getContentView()).removeItemDecoration(mDividerDecoration);
      ((RecyclerView)mTabPageForm.getContentView()).addItemDecoration(mDividerDecoration);
    }
    if (tabChanged)
    {
      // Tracker names follow the tab id, e.g. "blurayhome_chnl_3208", with the tab node's report
      // map copied in when present.
      String pageName = "blurayhome_chnl_" + mTabId;
      ENode tabNode = getTabNode(mTabId);
      ConcurrentHashMap<String, String> properties = new ConcurrentHashMap<>();
      if (tabNode != null)
      {
        EReport report = tabNode.report;
        if (report != null) {
          MapUtils.putMap(properties, report.getMap());
        }
      }
      mTabTracker = new TabTracker(pageName, properties);
      mTabTracker.start();
    }
  }
  
  /**
   * Only server data for the 3045 tab updates the VIP node; cached loads are skipped.
   */
  @Override
  public void onTabPageLoaded(String tabId, ENode pageNode, int pageNo, String srcType)
  {
    super.onTabPageLoaded(tabId, pageNode, pageNo, srcType);
    if ((pageNode != null) && ("server".equals(srcType)) && ("3045".equals(tabId)))
    {
      VipNodeRouter.updateVipNode(pageNode);
      Log.d("Router.HomeActivity", "onTabPageLoaded update vip node");
    }
  }
  
  /**
   * Ignores the position passed in: 0 when the default tab is 3045, 1 for any other id, matching
   * the fallback order where 3045 is first and "default" second.
   */
  @Override
  public void onTabSelected(int position)
  {
    int i;
    if ("3045".equals(mDefaultTabId)) {
      i = 0;
    } else {
      i = 1;
    }
    super.onTabSelected(i);
  }
  
  /**
   * Valid data is passed to the UI thread, where it is bound through bindTopBarInfo.
   */
  @Override
  public void onTopBarLoaded(EToolBarInfo toolBarInfo, String srcType)
  {
    if (BlurayHeadConfig.debugMode) {
      Log.d("Router.HomeActivity", "onTopBarLoaded: toolBarInfo = " + toolBarInfo + ", srcType = " + srcType);
    }
    if ((toolBarInfo != null) && (toolBarInfo.isValid())) {
      runOnUiThread(new ToolbarInfoRunnable(this, toolBarInfo, srcType));
    }
  }
  
  @Override
  public void onWindowFocusChanged() {}
  
  @Override
  public int getLayoutResId()
  {
    return 2131427335;
  }
  
  /**
   * Like asyncUpdateTabPage, but forces a refresh of the current page and then of the tab list.
   */
  @Override
  public void refreshLogo()
  {
    if ((!hasDialogShowing()) && ((mTabPageForm == null) || (!mTabPageForm.hasPageData()))) {
      showLoading("", 1000L);
    }
    BaseDataPresenter presenter = mPresenter;
    if (presenter == null) {
      return;
    }
    if (!TextUtils.isEmpty(mTabId)) {
      presenter.refreshTabPage(mTabId, true);
    }
    presenter.refreshTabList(true);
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
  
  /**
   * Held while the layer manager is busy. After showing, the page layout is reported done and
   * focus moves to the top bar.
   */
  @Override
  public void showErrorView()
  {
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
  
  /**
   * Before initContentView there is no layer manager, so loading shows at once; later it is held
   * while a background is pending or a guide layer shows.
   */
  @Override
  public void showLoading(String message, long delay)
  {
    if ((rootController != null) && ((rootController.isBackgroundPending()) || (rootController.isGuideLayerShowing())))
    {
      String heldMessage = message;
      if (message == null) {
        heldMessage = "";
      }
      mLoadingMessage = heldMessage;
      if (BlurayHeadConfig.debugMode) {
        Log.d("Router.HomeActivity", "hold showLoading: loadingMessage = " + mLoadingMessage);
      }
      return;
    }
    super.showLoading(message, delay);
  }
  
  /**
   * Positions the shared divider drawable, which onTabChanged set as the content group background,
   * below the first item when that item is an ItemBlurayMineInfo; it does not draw on the canvas
   * itself.
   */
  public class DividerDecoration
    extends RecyclerView.ItemDecoration
  {
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state)
    {
      if (mDividerDrawable == null) {
        return;
      }
      if (parent.getChildCount() > 0)
      {
        View firstChild = parent.getChildAt(0);
        if ((firstChild instanceof ItemBlurayMineInfo))
        {
          int[] location = new int[2];
          // Screen coordinates in pixels: an item at y 200 with height 300 puts the divider's
          // bottom edge at 532 and its top one intrinsic height above.
          firstChild.getLocationOnScreen(location);
          // Divider sits just below the mine info item
          int i = location[1] + firstChild.getHeight() + 32;
          mDividerDrawable.setBounds(0, i - mDividerDrawable.getIntrinsicHeight(), parent.getWidth(), i);
          // The content group is invalidated so its background redraws at the new bounds.
          mContentGroup.postInvalidate();
        }
      }
    }
  }
}
