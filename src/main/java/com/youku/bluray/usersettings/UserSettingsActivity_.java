/*
 * Hosts the user settings screen, where a tab list form and a settings page form share one focus
 * root and one settings data provider. onCreate sets up the window, inflates the layout and calls
 * init. init reads the launching URI, builds and links the two forms, fills the tabs from remote
 * config and picks the tab to select first. Each lifecycle callback forwards to both forms after
 * null checks, and onDestroy also refreshes account-dependent play ability. Key handling counts
 * consecutive presses to open a debug dialog and keeps a rolling history of key codes.
 */
package com.youku.bluray.usersettings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.calbetra.agileplugin.redirect.Activity;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.log.LogProviderProxy;
import com.youku.bluray.selfcheck.LabAbilityUtils;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.focus.selectors.StaticSelector;
import com.youku.raptor.framework.model.Form;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.resource.widget.YKToast;
import com.youku.uikit.model.entity.ETabNode;
import com.yunos.tv.player.proxy.MediaPreloadProxy;

import app.bluray.playability.PlayAbilityConfig;
import app.cache.CacheManager;
import app.cache.CacheService;
import app.setting.ability.ActivityCallback;
import app.setting.ability.DismissDialogListener;
import app.setting.ability.KillProcessListener;
import app.setting.ability.OpenDebugListener;
import app.setting.ability.SetDataProvider;
import app.setting.ability.SetTabListForm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserSettingsActivity_ extends BaseActivity {
  public SetTabListForm mainForm;
  
  public SetPageForm setPageForm;
  
  public FocusRootLayout focusRootLayout;
  
  /**
   * Init callback registered with CacheManager while the cache is not ready; it is kept so a later
   * syncAccountState can unregister it before registering a replacement.
   */
  public CacheService.Callback stateListener;
  
  /**
   * Consecutive menu presses; reset to 0 by any other counted key, or after reaching 5.
   */
  public int menuKeyTimes = 0;
  
  /**
   * Consecutive right presses; the fifth sets debugMode and resets this to 0.
   */
  public int rightKeyTimes = 0;
  
  public int leftKeyTimes = 0;
  
  /**
   * Set by five right presses in a row and cleared by the next counted key that is not left.
   */
  public boolean debugMode = false;
  
  /**
   * True when the launching URI host is bluray_audio_settings; then the audio tab is preselected
   * and pageId is ignored.
   */
  public boolean audioSettingsRequested = false;
  
  public SetDataProvider dataManager;
  
  /**
   * Tab type requested by the id query parameter; it becomes null when the URI lacks it, which
   * TextUtils.isEmpty tolerates in loadTabNodes.
   */
  public String pageId = "";
  
  /**
   * Index of the tab selected at start, set by loadTabNodes and applied in init.
   */
  public int selectedTabIndex = 0;
  
  /**
   * Fallback JSON for the tab list, used when the config key has no value: two tabs of types 0 and
   * 1.
   */
  public String defaultTabData = "[{\"title\":\"画质\",\"type\":\"0\"},{\"title\":\"音效\",\"type\":\"1\"}]";
  
  public ArrayList<Integer> keyCodeHistory = new ArrayList<Integer>();
  
  /**
   * Window size for keyCodeHistory; the pattern check reads indexes 0 to 7, so it must stay at
   * least 8.
   */
  public int maxKeyHistory = 8;
  
  /**
   * Builds and shows a three-button dialog; what each button does is handled by OpenDebugListener,
   * DismissDialogListener and KillProcessListener, each given this activity.
   */
  public final void showDebugConfirmDialog(Context context) {
    (new AlertDialog.Builder(context)).setTitle("确认进入调试模式").setMessage("您的应用将进入调试模式，用于分析诊断，如果想退出调试模式请点击重启应用").setPositiveButton("确定", new OpenDebugListener(this)).setNegativeButton("取消", new DismissDialogListener(this)).setNeutralButton("重启应用", new KillProcessListener(this)).create().show();
  }
  
  // Keeps the last key codes; the history is cleared once it holds up, down, left, right twice.
  public final void recordKeyCode(int keyCode) {
    int i = this.keyCodeHistory.size();
    // Trace with maxKeyHistory 8: sizes 0 to 6 just append, size 7 appends to reach 8, and size 8
    // drops the oldest first, so the list never exceeds 8 and the pattern check only runs on a
    // full window.
    if (i + 1 < this.maxKeyHistory) {
      this.keyCodeHistory.add(Integer.valueOf(keyCode));
      return;
    } 
    if (i == this.maxKeyHistory)
      this.keyCodeHistory.remove(0); 
    this.keyCodeHistory.add(Integer.valueOf(keyCode));
    // Codes 19 to 22 are KeyEvent up, down, left and right; reading indexes 0 to 7 is in range
    // because the list holds exactly 8 entries here.
    if (this.keyCodeHistory.get(0).intValue() == 19 && this.keyCodeHistory.get(1).intValue() == 20 && this.keyCodeHistory.get(2).intValue() == 21 && this.keyCodeHistory.get(3).intValue() == 22 && this.keyCodeHistory.get(4).intValue() == 19 && this.keyCodeHistory.get(5).intValue() == 20 && this.keyCodeHistory.get(6).intValue() == 21 && this.keyCodeHistory.get(7).intValue() == 22)
      this.keyCodeHistory.clear(); 
  }
  
  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // The tab form sees every event first, but its return value is ignored and the event always
    // continues to the superclass.
    SetTabListForm setTabListForm = this.mainForm;
    if (setTabListForm != null)
      setTabListForm.dispatchKeyEvent(event); 
    // Counters change only on the first down event of a press, so held keys and up events neither
    // count nor reset anything; key code 451 is skipped entirely.
    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0 && event.getKeyCode() != 451) {
      // Five menu presses in a row open the debug mode dialog.
      if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
        int i = this.menuKeyTimes + 1;
        this.menuKeyTimes = i;
        if (LogProviderProxy.isLoggable(4))
          LogProviderProxy.i("UserSettingsActivity", "start high menuKeyTimes:" + this.menuKeyTimes); 
        if (i >= 5) {
          this.menuKeyTimes = 0;
          showDebugConfirmDialog(this);
        } 
      } else {
        this.menuKeyTimes = 0;
      }  
      // This block runs before the right-key block, so a right press made while debugMode is true
      // clears it and then starts a new right count at 1.
      if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && this.debugMode) {
        this.leftKeyTimes++;
      } else if (this.debugMode) {
        this.leftKeyTimes = 0;
        this.debugMode = false;
      } 
      if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
        int i = this.rightKeyTimes + 1;
        this.rightKeyTimes = i;
        if (i >= 5) {
          this.debugMode = true;
          this.rightKeyTimes = 0;
        } 
      } else {
        this.rightKeyTimes = 0;
      } 
    }
    return super.dispatchKeyEvent(event);
  }
  
  @Override
  public String getPageName() {
    return "yingshi_setting";
  }
  
  @Override
  public String getSpm() {
    return "a2o4r.yingshi_setting.0.0";
  }
  
  public void init() {
    // Needs the layout set by setContentView in onCreate; without the focus root nothing can be
    // built, so the activity finishes.
    this.focusRootLayout = (FocusRootLayout) findViewById(2131298471);
    if (this.focusRootLayout == null) {
      if (LogProviderProxy.isLoggable(3))
        LogProviderProxy.d("UserSettingsActivity", "mFmg null return"); 
      finish();
      return;
    } 
    // For example, a URI whose host is bluray_audio_settings sets the audio flag, and ?id=1 sets
    // pageId to "1".
    if (getIntent() != null) {
      Uri uri = getIntent().getData();
      if (uri != null) {
        this.audioSettingsRequested = "bluray_audio_settings".equalsIgnoreCase(uri.getHost());
        this.pageId = uri.getQueryParameter("id");
      } 
    } 
    // Settings data is loaded before the page form receives the provider.
    this.dataManager = new SetDataProvider();
    this.dataManager.reloadSetData();
    this.mainForm = new SetTabListForm(this.mRaptorContext, this.focusRootLayout);
    this.mainForm.onCreate();
    this.setPageForm = new SetPageForm(this.mRaptorContext, this.focusRootLayout);
    this.setPageForm.setSettingManager(this.dataManager);
    this.setPageForm.onCreate();
    // The forms are linked both ways: the page form gets the tab list as its focus target, and the
    // tab list holds the page form.
    this.setPageForm.setFocusTarget(this.mainForm);
    this.mainForm.setPageForm(this.setPageForm);
    // loadTabNodes must run before the next line because it sets selectedTabIndex.
    this.mainForm.setTabNodes(loadTabNodes());
    this.mainForm.selectPositionSilently(this.selectedTabIndex);
    // Uses a transparent default focus selector and scales focused views up by 5 percent, then
    // starts the focus render.
    this.focusRootLayout.getFocusRender().setDefaultSelector(new StaticSelector(new ColorDrawable()));
    this.focusRootLayout.getFocusRender().getFocusParamManager().getDefaultParams().getScaleParam().setScale(1.05F, 1.05F);
    this.focusRootLayout.getFocusRender().start();
  }
  
  @Override
  public boolean isSupportSwipeBack() {
    return super.isSupportSwipeBack();
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Handles only request code 1 with RESULT_OK (-1), passing the outcome of the checkResult
    // bundle to the page form switch.
    if (requestCode == 1 && resultCode == -1) {
      int result = LabAbilityUtils.applyCheckResult(data.getBundleExtra("checkResult"), true);
      this.setPageForm.applySwitch(result);
    } 
  }
  
  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    PlayAbilityConfig.startPureAbilityUpdate();
    try {
      // Feature 1 is FEATURE_NO_TITLE and flag 1024 is FLAG_FULLSCREEN, both applied before
      // setContentView; any failure is only printed, so creation continues.
      Activity.requestWindowFeature(this, 1);
      getWindow().setFlags(1024, 1024);
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    super.onCreate(savedInstanceState);
    setContentView(2131427347);
    init();
    showOrHideLogos(false);
  }
  
  @Override
  public void onDestroy() {
    MediaPreloadProxy.getInstance().onAccountStateChanged();
    // With the cache ready this schedules the update at once; otherwise it waits for cache init
    // through a registered callback.
    syncAccountState(true);
    Form form = this.mainForm;
    if (form != null)
      form.onDestroy(); 
    SetPageForm setPageForm = this.setPageForm;
    if (setPageForm != null)
      setPageForm.onDestroy(); 
    super.onDestroy();
    // Settings data is cleared after super.onDestroy, once both forms are gone.
    SetDataProvider setDataProvider = this.dataManager;
    if (setDataProvider != null)
      setDataProvider.clearSetData(); 
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    recordKeyCode(keyCode);
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public void onPause() {
    super.onPause();
    Form form = this.mainForm;
    if (form != null)
      form.onPause(); 
    SetPageForm setPageForm = this.setPageForm;
    if (setPageForm != null)
      setPageForm.onPause(); 
  }
  
  @Override
  public void onResume() {
    super.onResume();
    SetTabListForm setTabListForm = this.mainForm;
    if (setTabListForm != null)
      setTabListForm.onResume(); 
    SetPageForm setPageForm = this.setPageForm;
    if (setPageForm != null)
      setPageForm.onResume(); 
  }
  
  @Override
  public void onStop() {
    super.onStop();
    Form form = this.mainForm;
    if (form != null)
      form.onStop(); 
    SetPageForm setPageForm = this.setPageForm;
    if (setPageForm != null)
      setPageForm.onStop(); 
  }
  
  /**
   * Parses the tab config into nodes and records which one to preselect: the audio page type when
   * the audio URI was used, otherwise the tab whose type equals pageId; later matches override
   * earlier ones. With the default data and pageId "1", the second node (type 1) matches and
   * selectedTabIndex becomes 1. Entries that are not objects are skipped, and a parse error prints
   * and returns the nodes built so far, possibly none, leaving selectedTabIndex unchanged.
   */
  public final List<ETabNode> loadTabNodes() {
    ArrayList<ETabNode> arrayList = new ArrayList<ETabNode>();
    try {
      JSONArray tabArray = new JSONArray(ConfigProxy.getProxy().getValue("user_set_tab_data", this.defaultTabData));
      if (tabArray.length() > 0)
        for (int i = 0; i < tabArray.length(); i++) {
          JSONObject tabObject = tabArray.optJSONObject(i);
          if (tabObject != null) {
            ETabNode tabNode = new ETabNode();
            tabNode.title = tabObject.optString("title");
            tabNode.type = tabObject.optInt("type");
            arrayList.add(tabNode);
            if ((this.audioSettingsRequested && SetPageForm.PageType.AUDIO_SET.ordinal() == tabNode.type) || (!this.audioSettingsRequested && !TextUtils.isEmpty(this.pageId) && this.pageId.equalsIgnoreCase(String.valueOf(tabNode.type))))
              this.selectedTabIndex = i; 
          } 
        }  
    } catch (Exception exception) {
      exception.printStackTrace();
    } 
    return arrayList;
  }
  
  public void showToast(String text) {
    (new YKToast.YKToastBuilder()).setContext(this).setDuration(1).addText(text).build().show();
  }
  
  /**
   * If the cache is ready, schedules an immediate ability update with flag; otherwise it drops any
   * earlier init callback and registers a new ActivityCallback carrying flag, so at most one from
   * this activity is pending.
   */
  public final void syncAccountState(boolean flag) {
    if (CacheManager.getInstance().isReady()) {
      PlayAbilityConfig.scheduleAbilityUpdate(0, flag);
    } else {
      CacheManager.getInstance().unregisterInitCallback(this.stateListener);
      this.stateListener = new ActivityCallback(this, flag);
      CacheManager.getInstance().registerInitCallback(this.stateListener);
    } 
  }
}
