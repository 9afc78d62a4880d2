/*
 * Runs a self-check screen that measures network speed and free internal storage, then shows a
 * status line for each of three playback ability checks, using saved preferences and a parsed
 * ability JSON. A SelfCheckStatus value drives the flow. initViewsWithData picks the status from
 * saved results and auth state, then either redraws stored results or calls startChecking, which
 * starts a repeating timer task and registers an analysis listener. onCheckFinished saves the new
 * results and redraws. updateResultTexts sets the button labels, and onClick compares against
 * those labels to decide what to do. Static accessors read or set counters, the timer, the status
 * and views on a given instance.
 */
package com.youku.bluray.downloadui.selfcheck;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.bluray.base.BaseActivity;
import com.youku.bluray.downloadui.base.widget.CheckingCircleImageView;
import com.youku.bluray.downloadui.base.widget.LightingAnimationView;
import com.youku.bluray.downloadui.base.widget.SimpleProgressbar;
import com.youku.bluray.selfcheck.LabAbilityUtils;
import com.youku.bluray.tv.R;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.focus.selectors.StaticSelector;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.file.SharePreferenceUtils;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.reporter.ReportParam;
import com.youku.uikit.router.ActivityJumperUtils;
import com.yunos.tv.player.proxy.OTTPlayerProxy;
import com.yunos.tv.ut.TBSInfo;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.core.bluray.download.auth.AuthStateHelper;
import app.cache.CacheManager;
import app.cache.CacheService;
import app.bluray.playability.PlayAbilityConfig;
import app.setting.ability.UtReportUtils;
import d.q.e.f.selfcheck.AnalysisResultListener;
import d.q.e.f.selfcheck.ProgressAnimationListener;
import d.q.e.f.selfcheck.ProgressTimerTask;
import d.q.e.f.selfcheck.QuitCallback;
import d.q.e.f.selfcheck.ScaleAnimationListener;
import d.q.e.f.selfcheck.StageTwoTimeoutTimer;
import d.q.e.f.selfcheck.StorageReportTask;
import app.core.message.MessageCenter;

import java.io.File;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Of the listener interfaces implemented here, only the click and focus callbacks do work. The
 * Animation callbacks at the end of the class are empty.
 */
public class SelfCheckActivity_ extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener, Animation.AnimationListener {

    /**
     * initViewsWithData chooses the value. UNSTART means no saved result and not authed. STAGE12
     * means a saved result, checkState below zero and not authed. STAGE3 means authed with no
     * saved result. STAGE123 means a saved result plus checkState of zero or more, or authed.
     * onCheckFinished moves STAGE3 to STAGE123 and any other value to STAGE12.
     */
    public enum SelfCheckStatus {
        SELF_CHECK_UNSTART,
        SELF_CHECK_STAGE12,
        SELF_CHECK_STAGE3,
        SELF_CHECK_STAGE123,
    }

    /**
     * Starts as UNSTART, so onStart runs initViewsWithData when no timer is running. onResume
     * skips its refresh until a stage has finished.
     */
    public SelfCheckStatus status = SelfCheckStatus.SELF_CHECK_UNSTART;
    /**
     * The six support flags are set only by readUpsAbility, and each one is true only when its
     * JSON key equals 1. A failed or empty parse leaves them as they were.
     */
    public boolean support10Bit = false;
    public boolean support60Fps = false;
    public boolean support4K = false;
    public boolean supportAtmos = false;
    public boolean supportDolby = false;
    public boolean supportDtsc = false;
    public long startTime = 0;

    public TextView titleText;
    public View progressLayout;
    public SimpleProgressbar progressBar;
    public View primaryButton;
    public View secondaryButton;
    public FocusRootLayout focusRoot;
    public TextView primaryButtonText;
    public TextView secondaryButtonText;
    public TextView speedText;
    public TextView speedLevelText;
    public TextView storageText;
    public TextView storageLevelText;

    public LightingAnimationView lightingView = null;

    public View loadingContainer = null;
    public View loadingLayout = null;
    public View resultContainer = null;
    public View resultLayout = null;
    public CheckingCircleImageView networkIndicator = null;
    public CheckingCircleImageView storageIndicator = null;
    public TextView hintText;

    public TextView hintTextView = null;

    /**
     * Preference store named "play_lab_config". All saved check results and the first-check flag
     * are read from it and written to it.
     */
    public SharePreferenceUtils prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
    /**
     * Measured speed truncated to int. -1 means no result, and only values above 0 count as a
     * saved result or get persisted.
     */
    public int networkState = -1;
    /**
     * Formatted free-space text for internal storage. An empty string means no result.
     */
    public String storageState = "";
    /**
     * Loaded from "blurayFirstCheck" with a default of true. While it is true the back key is
     * swallowed. The finish button writes false before closing.
     */
    public boolean firstCheck = true;
    public boolean authed = false;
    /**
     * -1 means not checked and 0 means checked but unsupported. 1 or more counts as success in
     * updateResultTexts. A value of 0 also sets remainToCheck to 0 in loadCheckState.
     */
    public int checkState = -1;
    public int fps60CheckState = -1;
    public int abilityState = -1;
    public int dolbyAbilityState = -1;
    /**
     * The three audio ability states are combined into audioCheckState by loadCheckState.
     * dolbyAbilityState is refreshed only when abilityState is not 1; otherwise it keeps its
     * earlier value, which is -1 at first.
     */
    public int primaryAbility = -1;
    public boolean fps60CheckDisabled = false;
    public boolean audioCheckDisabled = false;
    public int audioCheckState = -1;
    /**
     * Set to 35.5 for UNSTART and 50 for STAGE3 by initViewsWithData. Code outside the class reads
     * it through getProgressValue.
     */
    public float progressValue = 35.5f;

    public Drawable progressThumb = null;
    public Drawable progressThumbActive = null;
    public View progressThumbView = null;

    public int extraCounter = 0;
    public int extraCounterTwo = 0;

    public View abilityContainer = null;
    public LinearLayout upsAbilityLayout = null;
    public TextView loadingText = null;

    public TextView stageOneStatusText = null;
    public TextView stageTwoStatusText = null;
    public TextView stageThreeStatusText = null;

    public CacheService.Callback checkCallback;

    public ValueAnimator sweepAnimator;
    public ValueAnimator alphaAnimator;

    public int checkedCount = 0;
    /**
     * Reset to 0 by startChecking before the timer task starts.
     */
    public int progressTicks = 0;

    /**
     * Non-null while a check timer is scheduled. onStop cancels it and sets it to null, and
     * onStart restarts a check only when it is null.
     */
    public Timer checkTimer = null;

    /**
     * How many of the three checks are still pending, as computed by loadCheckState. It stays -1
     * until the first load. updateResultTexts multiplies it by 10 to get a time estimate in
     * seconds.
     */
    public int remainToCheck = -1;
    public int stageCounter = 0;

    public static int getProgressTicks(SelfCheckActivity_ activity) {
        return activity.progressTicks;
    }

    /**
     * Post-increment, so the value before the increment is returned. With ticks at 4 it returns 4
     * and leaves the field at 5.
     */
    public static int incrementProgressTicks(SelfCheckActivity_ activity) {
        return activity.progressTicks++;
    }

    public static float getProgressValue(SelfCheckActivity_ activity) {
        return activity.progressValue;
    }

    public static CheckingCircleImageView getStorageIndicator(SelfCheckActivity_ activity) {
        return activity.storageIndicator;
    }

    public static CheckingCircleImageView getNetworkIndicator(SelfCheckActivity_ activity) {
        return activity.networkIndicator;
    }

    public static int getCheckedCount(SelfCheckActivity_ activity) {
        return activity.checkedCount;
    }

    public static int getStageCounter(SelfCheckActivity_ activity) {
        return activity.stageCounter;
    }

    public static SimpleProgressbar getProgressBar(SelfCheckActivity_ activity) {
        return activity.progressBar;
    }

    public static SelfCheckStatus getStatus(SelfCheckActivity_ activity) {
        return activity.status;
    }

    public static Timer getCheckTimer(SelfCheckActivity_ activity) {
        return activity.checkTimer;
    }

    public static void refreshProgressThumb(SelfCheckActivity_ activity) {
        activity.updateProgressThumb();
    }

    public static View getProgressThumbView(SelfCheckActivity_ activity) {
        return activity.progressThumbView;
    }

    /**
     * Like the other setters below, this returns the value it assigns, so a caller can use the
     * assignment inside an expression.
     */
    public static int setProgressTicks(SelfCheckActivity_ activity, int ticks) {
        activity.progressTicks = ticks;
        return ticks;
    }

    public static int setCheckedCount(SelfCheckActivity_ activity, int count) {
        activity.checkedCount = count;
        return count;
    }

    public static int setStageCounter(SelfCheckActivity_ activity, int counter) {
        activity.stageCounter = counter;
        return counter;
    }

    /**
     * Forwards a measured speed to onCheckFinished, which saves the result and redraws the screen.
     */
    public static void dispatchCheckFinished(SelfCheckActivity_ activity, float speed) {
        activity.onCheckFinished(speed);
    }

    public static Timer setCheckTimer(SelfCheckActivity_ activity, Timer timer) {
        activity.checkTimer = timer;
        return timer;
    }

    // ut
    public final void reportControlEvent(String type) {
        String spmCnt = "a2o4r.selfcheck_click.1_1.1";
        ConcurrentHashMap<String, String> pageArgs = new ConcurrentHashMap<>();
        pageArgs.put("spm-cnt", spmCnt);
        pageArgs.put("type", type);
        UtReportUtils.postControlEvent("selfcheck_click", pageArgs, "bluray_selfcheck", getTBSInfo());
    }

    public final void reportIntroduceView() {
        String spmCnt = "a2o4r.selfcheck_introduce.1_1.1";
        ConcurrentHashMap<String, String> pageArgs = new ConcurrentHashMap<>();
        pageArgs.put("spm-cnt", spmCnt);

        UtReportUtils.postExposureEvent("selfcheck_introduce", pageArgs, "bluray_selfcheck", getTBSInfo());
    }

    /**
     * The type string is built without a colon after "network". For example, networkState 51200
     * and storageState "12.3 GB" give "network51200;storage:12.3 GB".
     */
    public final void reportStage12Stats() {
        ConcurrentHashMap<String, String> pageArgs = new ConcurrentHashMap<>();

        String spmCnt = "a2o4r.selfcheck_stage12.1_1.1";
        pageArgs.put("spm-cnt", spmCnt);
        String reportInfo = "network" + networkState + ";storage:" + storageState;
        pageArgs.put("type", reportInfo);

        UtReportUtils.postExposureEvent("selfcheck_stats", pageArgs, "bluray_selfcheck", getTBSInfo());
    }

    /**
     * Pass-through of quit, either straight to scheduleAbilityUpdate or held inside a new
     * QuitCallback. The old checkCallback is unregistered before it is replaced, so this activity
     * never leaves two init callbacks registered.
     */
    public final void registerCheckCallback(boolean quit) {
        if (CacheManager.getInstance().isReady()) {
            PlayAbilityConfig.scheduleAbilityUpdate(0, quit);
        } else {
            CacheManager.getInstance().unregisterInitCallback(checkCallback);
            checkCallback = new QuitCallback(this, quit);
            CacheManager.getInstance().registerInitCallback(checkCallback);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && firstCheck) {
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public String getPageName() {
        return "4KBlueray_my";
    }

    @Override
    public String getSpm() {
        return "a2o4r.b38045441";
    }

    @Override
    public ReportParam getReportParam() {
        // Built once and then reused from mReportParam on later calls.
        if (mReportParam == null) {
            mReportParam = new ReportParam(getPageName(), "4KBluray_selfcheck", "click_4KBlueray_my_other", "4KBlueray_my_other", "exp_4KBlueray_my_other");
        }
        return mReportParam;
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_self_check;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View view) {
        if (view == primaryButton) {
            if (primaryButtonText.getText().equals(ResUtil.getString(R.string.self_check_start_z_real_check))) {
                reportControlEvent("check_remain_fentatix");
                openFentaTix(true);
            } else if (primaryButtonText.getText().equals(ResUtil.getString(R.string.self_check_finish_check))) {
                // Clears the first-check flag before closing, so the next visit shows the recheck
                // titles and the back key works.
                prefs.putBoolean("blurayFirstCheck", false);
                finish();
            } else if (primaryButtonText.getText().equals(ResUtil.getString(R.string.self_check_start_recheck))) {
                reportControlEvent("recheck_all");
                // Order matters here. resetCheckState clears the saved network and storage values
                // first, so initViewsWithData finds no saved result and falls through to UNSTART
                // or STAGE3, which starts a new measurement.
                resetPlayerState();
                resetCheckState();
                initViewsWithData();
            }
        } else if (view == secondaryButton) {
            if (secondaryButtonText.getText().equals(ResUtil.getString(R.string.self_check_start_check))) {
                reportControlEvent("check_fentatix");
                openFentaTix(true);
            } else if (secondaryButtonText.getText().equals(ResUtil.getString(R.string.self_check_view_result))) {
                reportControlEvent("view_fentatix_dtl");
                openFentaTix(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNeedShowMenu(false);

        // finish() does not return from onCreate, so the introduce exposure below is still
        // reported when the screen is hidden by config.
        if (LabAbilityUtils.getConfigBoolValueOrDebug("bluray_selfcheck_hide", false, DebugConfig.isDebug())) {
            finish();
        }

        reportIntroduceView();
    }

    @Override
    public void onDestroy() {
        // With the cache ready, the ability update is scheduled at once with quit set. Otherwise
        // it is deferred through QuitCallback until the cache finishes initialising.
        // Removes any callback left pending earlier, so only the one registered below remains.
        CacheManager.getInstance().unregisterInitCallback(checkCallback);
        registerCheckCallback(true);

        // Both animators are created and started in initViews with long repeat counts. They are
        // cancelled and their listeners dropped here so that no update reaches this activity after
        // it is destroyed.
        alphaAnimator.cancel();
        alphaAnimator.removeAllUpdateListeners();
        sweepAnimator.cancel();
        sweepAnimator.removeAllUpdateListeners();

        super.onDestroy();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Focus on the primary button highlights it, shows the lighting view and, if the label is
        // the z-real check prompt, shows the hint. Focus on any other view restyles the primary
        // button text and hides the lighting view. Losing focus only resets that view's
        // background.
        if (hasFocus) {
            if (view == primaryButton) {
                view.setBackgroundDrawable(ResUtil.getDrawable(R.drawable.selfcheck_button_focus_background));
                primaryButtonText.setTextColor(ResUtil.getColor(R.color.self_check_primary_button_accept));
                hintText.setTextColor(ResUtil.getColor(R.color.self_check_hint_accept));
                if (((String) primaryButtonText.getText()).equals(ResUtil.getString(R.string.self_check_start_z_real_check))) {
                    hintTextView.setVisibility(View.VISIBLE);
                }

                lightingView.setVisibility(View.VISIBLE);
            } else {
                view.setBackgroundDrawable(ResUtil.getDrawable(R.drawable.selfcheck_button_focus_background_2));
                primaryButtonText.setTextColor(ResUtil.getColor(R.color.self_check_primary_button_text_focus));
                hintText.setTextColor(ResUtil.getColor(R.color.self_check_status_inactive));
                lightingView.setVisibility(View.INVISIBLE);
            }
        } else {
            view.setBackgroundDrawable(ResUtil.getDrawable(R.drawable.selfcheck_button_unfocus_background));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = super.onKeyDown(keyCode, event);
        return handled;
    }

    @Override
    public void onResume() {
        firstCheck = prefs.getBooleanValue("blurayFirstCheck", true);
        Log.e("SelfCheckActivity", "onresume first " + firstCheck + ", status " + status);
        if (status != SelfCheckStatus.SELF_CHECK_UNSTART && status != SelfCheckStatus.SELF_CHECK_STAGE3) {
            boolean haveResult = hasSavedResult();
            loadCheckState();
            updateAbilityVisibility(haveResult, remainToCheck);

            updateResultTexts();
        }

        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (status == SelfCheckStatus.SELF_CHECK_UNSTART || status == SelfCheckStatus.SELF_CHECK_STAGE3) {
            if (checkTimer == null) {
                initViewsWithData();
            }
        }
    }

    @Override
    public void onStop() {
        // A cancel failure is ignored, and the field is cleared only when cancel returns normally.
        if (checkTimer != null) {
            try {
                checkTimer.cancel();
                checkTimer = null;
            } catch (Exception ignored) {}
        }

        // Removes the listener that startChecking registered under id 10, together with every
        // other MessageCenter registration.
        MessageCenter.getInstance().unregisterAll();

        super.onStop();
    }

    @Override
    public void initViews() {
        PlayAbilityConfig.startPureAbilityUpdate();

        firstCheck = prefs.getBooleanValue("blurayFirstCheck", true);
        titleText = (TextView) findViewById(R.id.title);
        if (prefs != null && firstCheck) {
            titleText.setText(ResUtil.getString(R.string.self_check_title_first_check));
        }
        applyGradientText(titleText);

        focusRoot = (FocusRootLayout) findViewById(R.id.focus_container);
        primaryButton = findViewById(R.id.primary_button);
        primaryButton.setOnClickListener(this);
        primaryButton.setOnFocusChangeListener(this);
        primaryButtonText = (TextView) findViewById(R.id.primary_button_text);
        hintText = (TextView) findViewById(R.id.hint_text);

        lightingView = (LightingAnimationView) findViewById(R.id.lighting_view);

        secondaryButton = findViewById(R.id.secondary_button);
        secondaryButton.setOnFocusChangeListener(this);
        secondaryButton.setOnClickListener(this);
        secondaryButtonText = (TextView) findViewById(R.id.secondary_button_text);
        speedText = (TextView) findViewById(R.id.speed_text);
        speedLevelText = (TextView) findViewById(R.id.speed_level_text);
        resultContainer = findViewById(R.id.result_container);
        loadingLayout = findViewById(R.id.loading_layout);
        networkIndicator = (CheckingCircleImageView) findViewById(R.id.network_indicator);

        storageText = (TextView) findViewById(R.id.local_storage_text);
        storageLevelText = (TextView) findViewById(R.id.local_storage_level_text);
        resultLayout = findViewById(R.id.result_layout);
        loadingContainer = findViewById(R.id.loading_container);
        storageIndicator = (CheckingCircleImageView) findViewById(R.id.local_storage_indicator);

        abilityContainer = findViewById(R.id.ability_container);
        upsAbilityLayout = (LinearLayout) findViewById(R.id.ups_ability_layout);
        loadingText = (TextView) findViewById(R.id.ups_ability_loading_text);

        stageOneStatusText = (TextView) findViewById(R.id.stage1_status_text);
        stageTwoStatusText = (TextView) findViewById(R.id.stage2_status_text);
        stageThreeStatusText = (TextView) findViewById(R.id.stage3_status_text);

        hintTextView = (TextView) findViewById(R.id.hint_layout);

        progressLayout = findViewById(R.id.progress_layout);
        progressBar = (SimpleProgressbar) findViewById(R.id.progress_bar);
        progressThumbView = findViewById(R.id.progress_thumb);

        progressThumb = ResUtil.getDrawable(R.drawable.selfcheck_progress_thumb);
        progressThumbActive = ResUtil.getDrawable(R.drawable.selfcheck_progress_thumb_active);

        // Each animator runs 1000 ms per pass, reversing, with 1000 repeats. That makes 1001
        // passes, or about 16.7 minutes, unless onDestroy cancels it first.
        sweepAnimator = ValueAnimator.ofFloat(0.1f, 1.0f);
        sweepAnimator.setDuration(1000);
        sweepAnimator.addUpdateListener(new ScaleAnimationListener(this));
        sweepAnimator.setRepeatCount(1000);
        sweepAnimator.setRepeatMode(ValueAnimator.REVERSE);
        sweepAnimator.start();

        alphaAnimator = ValueAnimator.ofFloat(0.5f, 1.0f);
        alphaAnimator.setDuration(1000);
        alphaAnimator.addUpdateListener(new ProgressAnimationListener(this));
        alphaAnimator.setRepeatCount(1000);
        alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
        alphaAnimator.start();

        initViewsWithData();

        // A blank ColorDrawable is the default focus selector, so focus shows only as the 1.1
        // scale plus the backgrounds set in onFocusChange.
        focusRoot.getFocusRender().setDefaultSelector(new StaticSelector(new ColorDrawable()));
        focusRoot.getFocusRender().getFocusParamManager().getDefaultParams().getScaleParam().setScale(1.1f, 1.1f);
        focusRoot.getFocusRender().start();
    }

    /**
     * The three loaders run in this order. hasSavedResult fills networkState and storageState,
     * loadCheckState fills the check states and remainToCheck, and readUpsAbility sets authed and
     * the support flags. The status decision below needs all three.
     */
    public final void initViewsWithData() {
        boolean haveSavedResult = hasSavedResult();
        loadCheckState();
        readUpsAbility();

        // In debug builds the "debug.zreal.authed" system property set to "true" or "1" forces
        // authed, even when the auth state and ability JSON say otherwise.
        if (DebugConfig.isDebug()) {
            String debugAuthed = SystemProperties.get("debug.zreal.authed");
            Log.i("SelfCheckActivity", "debug open " + DebugConfig.isDebug() + ", debugAuthed " + debugAuthed);
            if (!TextUtils.isEmpty(debugAuthed) && (debugAuthed.equals("true") || debugAuthed.equals("1"))) {
                authed = true;
            }
        }

        // Example: with a saved network of 51200 and storage "12 GB", checkState -1 and authed
        // false, the second branch picks STAGE12. The same saved data with authed true picks
        // STAGE123.
        if (haveSavedResult && (checkState >= 0 || authed)) {
            status = SelfCheckStatus.SELF_CHECK_STAGE123;
        } else if (haveSavedResult && checkState < 0 && !authed) {
            status = SelfCheckStatus.SELF_CHECK_STAGE12;
        } else if (authed) {
            status = SelfCheckStatus.SELF_CHECK_STAGE3;
            progressValue = 50.0f;
        } else {
            status = SelfCheckStatus.SELF_CHECK_UNSTART;
            progressValue = 35.5f;
        }
        Log.i("SelfCheckActivity", "initViewsWithData stage12 done " + haveSavedResult + ", playabilityRemainToCheck " + remainToCheck + ", mstatus " + status);
        showResultLayout(haveSavedResult);
        updateAbilityVisibility(haveSavedResult, remainToCheck);
        if (status != SelfCheckStatus.SELF_CHECK_UNSTART && status != SelfCheckStatus.SELF_CHECK_STAGE3) {
            if (status == SelfCheckStatus.SELF_CHECK_STAGE12) {
                // STAGE12 shows the saved speed and sets the bar to 7100. It then schedules a
                // one-shot task after 1000 ms on a new Timer that is not kept in checkTimer, so
                // onStop does not cancel it.
                showSpeedResult(networkState);
                progressBar.setProgress(7100);
                Log.i("SelfCheckActivity", "SELF_CHECK_STAGE12 setpropgress");
                Timer timer = new Timer();
                timer.schedule(new StageTwoTimeoutTimer(this), 1000);

                updateResultTexts();
                primaryButton.requestFocus();
                hintTextView.setText(ResUtil.getString(R.string.self_check_hint_text));
            } else {
                // STAGE123 redraws the saved results, hides the progress bar and shows the refresh
                // image in place of the loading image.
                showSpeedResult(networkState);
                progressBar.setVisibility(View.GONE);
                findViewById(R.id.result_refresh_image).setVisibility(View.VISIBLE);
                findViewById(R.id.loading_image).setVisibility(View.GONE);

                updateResultTexts();
            }
        } else {
            startChecking();
        }
    }

    /**
     * Hides both buttons until a result arrives and resets networkState to -1 and the tick count
     * to 0. It then starts the progress task on the timer thread, first after 500 ms and then
     * every 50 ms, and listens for message id 10.
     */
    public final void startChecking() {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        primaryButton.setVisibility(View.INVISIBLE);
        secondaryButton.setVisibility(View.INVISIBLE);

        progressThumbView.setVisibility(View.INVISIBLE);

        networkState = -1;
        progressTicks = 0;
        checkTimer = new Timer();
        checkTimer.schedule(new ProgressTimerTask(this), 500, 50);

        MessageCenter.getInstance().register(10, new AnalysisResultListener(this));
    }

    /**
     * Calls the hidden StorageManager.getVolumePaths method through reflection. volumeId 0 gives
     * the first path, and 1 gives the second only when there are at least two. Any other id gives
     * null. Any reflection failure, or an empty array for id 0, is caught and gives null.
     */
    public static String getVolumePath(Context context, int volumeId) {
        String volume = null;
        StorageManager sm = (StorageManager)context.getSystemService(Context.STORAGE_SERVICE);
        Method method;
        try {
            method = sm.getClass().getMethod("getVolumePaths");
            String[] cardPaths = (String[])method.invoke(sm);

            if (volumeId == 0) {
                volume = cardPaths[volumeId];
            } else if (volumeId == 1) {
                if (cardPaths.length > 1) {
                    volume = cardPaths[volumeId];
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return volume;
    }

    /**
     * Returns available bytes at index 0 and total bytes at index 1. The block values are
     * multiplied as long, so large volumes do not overflow: 4096-byte blocks times 2,441,406 gives
     * about 10,000,000,000. A null path makes the File constructor throw, and that failure, like
     * any StatFs failure, yields {0, 0}.
     */
    public static Long[] getStorageSizes(Context context, int volumeId) {
        String volume = getVolumePath(context, volumeId);

        long[] cardStroageLongs = {0, 0};
        Long[] cardLongs = new Long[] {0L, 0L};
        try {
            File file = new File(volume);
            StatFs sf = new StatFs(file.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getBlockCount();
            long availCount = sf.getAvailableBlocks();
            cardStroageLongs[0] = availCount * blockSize;
            cardStroageLongs[1] = blockCount * blockSize;

            cardLongs[0] = cardStroageLongs[0];
            cardLongs[1] = cardStroageLongs[1];
        } catch (Exception e) {
            cardLongs[0] = 0L;
            cardLongs[1] = 0L;
        }

        return cardLongs;
    }

    /**
     * showSpeedResult must run before saveCheckState, because it sets the networkState and
     * storageState values that get persisted and reported. readUpsAbility then refreshes authed
     * before visibility and labels are redrawn.
     */
    public final void onCheckFinished(float speed) {
        showSpeedResult(speed);
        saveCheckState();

        if (status == SelfCheckStatus.SELF_CHECK_STAGE3) {
            status = SelfCheckStatus.SELF_CHECK_STAGE123;
        } else {
            status = SelfCheckStatus.SELF_CHECK_STAGE12;
        }

        readUpsAbility();
        updateAbilityVisibility(true, remainToCheck);
        updateProgressThumb();
        updateResultTexts();
        primaryButton.requestFocus();
        hintTextView.setText(ResUtil.getString(R.string.self_check_hint_text));
    }

    /**
     * Divides speed by 1024 to get the displayed Mb figure. For example, 102400 gives 100.0, which
     * is level two. The bands are: -1 or less means no network and replaces the number text, below
     * 50 is level one, 50 up to 200 is level two, and 200 or more is level three. A value between
     * -1 and 0 falls into level one.
     */
    public final boolean showSpeedResult(float speed) {
        float feedMb = speed / 1024.0f;
        DecimalFormat format = new DecimalFormat("0.0");
        speedText.setText(format.format(feedMb) + "Mb/秒");
        if (speed <= -1.0f) {
            speedText.setText(ResUtil.getString(R.string.self_check_error_no_network));
            speedLevelText.setText(ResUtil.getString(R.string.self_check_network_not_connectable));
        } else if (feedMb < 50) {
            speedLevelText.setText(ResUtil.getString(R.string.self_check_network_level_one));
        } else if (feedMb >= 50 && feedMb < 200) {
            speedLevelText.setText(ResUtil.getString(R.string.self_check_network_level_two));
        } else {
            speedLevelText.setText(ResUtil.getString(R.string.self_check_network_level_three));
        }

        // Only internal volume 0 is measured. Free space above 100,000,000,000 bytes gets level
        // two, and anything else, including the {0, 0} failure result, gets level one.
        Long[] cardSizes = getStorageSizes(this, 0);
        String internalFormat = Formatter.formatFileSize(this, cardSizes[0]);
        storageText.setText(internalFormat);

        UTReporter utReporter = UTReporter.getGlobalInstance();
        utReporter.runOnUTThread(new StorageReportTask(this, internalFormat));

        if (cardSizes[0] > 100000000000L) {
            storageLevelText.setText(ResUtil.getString(R.string.self_check_local_storage_level_two));
        } else {
            storageLevelText.setText(ResUtil.getString(R.string.self_check_local_storage_level_one));
        }

        storageState = internalFormat;
        // The cast truncates, so 51200.7 is stored as 51200, and a failed measurement of -1 stays
        // -1, which saveCheckState will not persist.
        networkState = (int) speed;
        resultContainer.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        return true;
    }

    /**
     * The gradient runs from (0,0) toward 160 degrees over one text size. At 40 px it ends near
     * (13.7, -37.6), since sin gives 0.342 and cos gives -0.940. Past that point CLAMP repeats the
     * end colour.
     */
    public final void applyGradientText(TextView textView) {
        double angle = Math.toRadians(160.0d);
        double textSize = textView.getPaint().getTextSize();
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, (float) (Math.sin(angle) * textSize), (float) (Math.cos(angle) * textSize), Color.parseColor("#FFFFFFFF"), Color.parseColor("#FF8CABFF"), Shader.TileMode.CLAMP);
        TextPaint paint = textView.getPaint();
        paint.setShader(linearGradient);
        textView.invalidate();
    }

    /**
     * Besides its result, this overwrites storageState and networkState with the saved values, and
     * later code uses those fields directly. It returns true only when the saved storage text is
     * non-empty and the saved network value is above 0.
     */
    public final boolean hasSavedResult() {
        if (prefs == null) {
            prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        }

        if (prefs == null) {
            return false;
        }

        boolean savedResultExist = false;

        storageState = prefs.getStringValue("zRealStorageState", "");
        networkState = prefs.getIntValue("zRealNetworkState", -1);

        if (storageState != null && !storageState.equals("") && networkState > 0) {
            savedResultExist = true;
        }
        return savedResultExist;
    }

    /**
     * remainToCheck starts at 3 and drops by one for each check whose state is 0 or more. Example:
     * checkState 1, fps60 -1 and audio -1 give 2. A checkState of 0 forces 0 whatever the others
     * are. When fps60 is disabled its state is treated as 0, which counts as done.
     */
    public final void loadCheckState() {
        if (prefs == null) {
            prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        }

        if (prefs == null) {
            return;
        }

        remainToCheck = 3;
        checkState = prefs.getIntValue("zRealCheckState", -1);
        fps60CheckState = prefs.getIntValue("zReal60fpsCheckState", -1);
        primaryAbility = LabAbilityUtils.getDtsCheckState();
        abilityState = LabAbilityUtils.getAtmosCheckState();
        if (abilityState != 1) {
            dolbyAbilityState = LabAbilityUtils.getDolbyCheckState();
        }

        fps60CheckDisabled = prefs.getBooleanValue("zReal60fpsCheckDisable", false);
        audioCheckDisabled = prefs.getBooleanValue("zRealAudioCheckDisable", false);
        fps60CheckState = fps60CheckDisabled ? 0 : fps60CheckState;
        // 1: some audio ability supported, 0: checked without support or check disabled, -1: not checked
        audioCheckState = ((primaryAbility > 0 || abilityState > 0 || dolbyAbilityState > 0) ? 1
                : (primaryAbility == 0 || abilityState == 0 || dolbyAbilityState == 0 || audioCheckDisabled) ? 0
                : -1);

        if (checkState >= 0) {
            --remainToCheck;
        }
        if (fps60CheckState >= 0) {
            --remainToCheck;
        }
        if (audioCheckState >= 0) {
            --remainToCheck;
        }

        if (checkState == 0) {
            remainToCheck = 0;
        }

        // Can only upgrade a status that was already STAGE12. The status chosen in
        // initViewsWithData is set after this runs.
        if (status == SelfCheckStatus.SELF_CHECK_STAGE12 && checkState >= 0) {
            status = SelfCheckStatus.SELF_CHECK_STAGE123;
        }

        Log.i("SelfCheckActivity", "SelfCheckSP " + checkState + ", " + fps60CheckState + ", " + primaryAbility + ", " + abilityState + ", " + dolbyAbilityState);
    }

    /**
     * Clearing the network and storage keys makes hasSavedResult return false until a new
     * measurement is saved.
     */
    public final void resetCheckState() {
        if (prefs == null) {
            prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        }

        if (prefs != null) {
            prefs.putInt("zRealNetworkState", -1);
            prefs.putString("zRealStorageState", "");
            prefs.putBoolean("firstCheck", true);

            prefs.putInt("zRealCheckState", -1);
            prefs.putInt("zReal4KSwitchState", -1);
            prefs.putInt("zReal60fpsSwitchState", -1);
            prefs.putInt("zReal60fpsCheckState", -1);
        }
    }

    /**
     * Sends -1 with three commonApi codes to the player proxy. On recheck this runs before the
     * saved check state is cleared.
     */
    public final void resetPlayerState() {
        OTTPlayerProxy.getInstance().commonApi(114, -1);
        OTTPlayerProxy.getInstance().commonApi(122, -1);
        OTTPlayerProxy.getInstance().commonApi(107, -1);
    }

    /**
     * Writes only a non-empty storage text and a positive speed, so a failed measurement keeps
     * whatever is already stored. The stats report is posted on every call, even when nothing was
     * written.
     */
    public final void saveCheckState() {
        if (prefs == null) {
            prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        }

        if (prefs == null) {
            return;
        }

        if (storageState != null && !storageState.equals("")) {
            prefs.putString("zRealStorageState", storageState);
        }

        if (networkState > 0) {
            prefs.putInt("zRealNetworkState", networkState);
        }

        reportStage12Stats();
    }

    /**
     * For each stage, a true support flag means success. Otherwise the state maps -1 to error, 0
     * to unsupported and anything else to success. The green colour needs a support flag or a
     * state of 1 or more.
     */
    public final void updateResultTexts() {
        String errorText = ResUtil.getString(R.string.self_check_ability_error);
        String successText = ResUtil.getString(R.string.self_check_ability_success);
        String unsupportedText = ResUtil.getString(R.string.self_check_ability_not_supported);

        int green = ResUtil.getColor(R.color.self_check_status_success);
        int gray = ResUtil.getColor(R.color.self_check_status_inactive);

        String stage1StatusText = successText;
        if (support4K && support10Bit) {
            stage1StatusText = successText;
        } else {
            if (checkState == -1) {
                stage1StatusText = errorText;
            } else if (checkState == 0) {
                stage1StatusText = unsupportedText;
            } else {
                stage1StatusText = successText;
            }
        }

        int stage1Color = gray;
        if ((support4K && support10Bit) || checkState >= 1) {
            stage1Color = green;
        }
        stageOneStatusText.setText(stage1StatusText);
        stageOneStatusText.setTextColor(stage1Color);

        String stage2StatusText = successText;
        if (support60Fps) {
            stage2StatusText = successText;
        } else {
            if (fps60CheckState == -1) {
                stage2StatusText = errorText;
            } else if (fps60CheckState == 0) {
                stage2StatusText = unsupportedText;
            } else {
                stage2StatusText = successText;
            }
        }

        int stage2Color = gray;
        if (support60Fps || fps60CheckState >= 1) {
            stage2Color = green;
        }
        stageTwoStatusText.setText(stage2StatusText);
        stageTwoStatusText.setTextColor(stage2Color);

        String stage3StatusText = successText;
        if (supportAtmos || supportDolby || supportDtsc) {
            stage3StatusText = successText;
        } else {
            if (audioCheckState == -1) {
                stage3StatusText = errorText;
            } else if (audioCheckState == 0) {
                stage3StatusText = unsupportedText;
            } else {
                stage3StatusText = successText;
            }
        }
        int stage3Color = gray;
        if ((supportAtmos || supportDolby || supportDtsc) || audioCheckState >= 1) {
            stage3Color = green;
        }
        stageThreeStatusText.setText(stage3StatusText);
        stageThreeStatusText.setTextColor(stage3Color);

        // Ten seconds per pending check. With remainToCheck at 2 the hint shows 20.
        int estimateDuration = 10 * remainToCheck;

        // On a first check with no passed check and no auth, the primary button offers the z-real
        // check. Otherwise it becomes the finish button, and the secondary button shows either the
        // view-result label or the start label.
        if (firstCheck) {
            if (checkState <= 0 && !authed) {
                primaryButtonText.setText(ResUtil.getString(R.string.self_check_start_z_real_check));
                hintText.setVisibility(View.VISIBLE);
                hintText.setText("（约" + estimateDuration + "秒）");
                primaryButton.setVisibility(View.VISIBLE);
                secondaryButton.setVisibility(View.GONE);
            } else {
                titleText.setText(ResUtil.getString(R.string.self_check_title_first_check) + "结果");
                primaryButtonText.setText(ResUtil.getString(R.string.self_check_finish_check));
                hintTextView.setVisibility(View.INVISIBLE);
                primaryButton.setVisibility(View.VISIBLE);
                hintText.setVisibility(View.GONE);
                progressBar.setVisibility(View.INVISIBLE);
                progressThumbView.setVisibility(View.INVISIBLE);

                if (checkState > 0) {
                    secondaryButtonText.setText(ResUtil.getString(R.string.self_check_view_result));
                    secondaryButton.setVisibility(View.VISIBLE);
                } else {
                    secondaryButtonText.setText(ResUtil.getString(R.string.self_check_start_check));
                    secondaryButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (checkState > 0 || authed) {
                titleText.setText(ResUtil.getString(R.string.self_check_title_recheck) + "结果");
            }

            // Later visits: STAGE12 offers the z-real check, and any other status offers a full
            // recheck. The secondary button shows view-result when checkState is 0 or more, the
            // start label when only authed, and is hidden otherwise.
            if (status == SelfCheckStatus.SELF_CHECK_STAGE12) {
                primaryButtonText.setText(ResUtil.getString(R.string.self_check_start_z_real_check));
                hintText.setText("（约" + estimateDuration + "秒）");
                hintText.setVisibility(View.VISIBLE);
            } else {
                primaryButtonText.setText(ResUtil.getString(R.string.self_check_start_recheck));
                hintText.setVisibility(View.GONE);
                hintTextView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                progressThumbView.setVisibility(View.INVISIBLE);
            }

            primaryButton.setVisibility(View.VISIBLE);
            if (checkState >= 0) {
                secondaryButtonText.setText(ResUtil.getString(R.string.self_check_view_result));
                secondaryButton.setVisibility(View.VISIBLE);
            } else if (authed) {
                secondaryButtonText.setText(ResUtil.getString(R.string.self_check_start_check));
                secondaryButton.setVisibility(View.VISIBLE);
            } else {
                secondaryButton.setVisibility(View.GONE);
            }
        }

        // Only GONE counts as hidden here. Outside a first check, focus goes to the secondary
        // button whenever it is shown and to the primary button otherwise.
        if (!firstCheck && secondaryButton.getVisibility() != View.GONE) {
            secondaryButton.requestFocus();
        } else {
            primaryButton.requestFocus();
        }
    }

    /**
     * authed is reset from the auth state, 2 meaning authed, before the JSON is read. It can then
     * only be turned on, by z4k together with z10bit or fps60. An empty string leaves the support
     * flags unchanged. If parsing throws, flags assigned before the failure keep their new values.
     */
    public final void readUpsAbility() {
        Log.i("SelfCheckActivity", " readDefaultUpsAbility zreal 60p " + support60Fps);
        authed = AuthStateHelper.getAuthState() == 2;

        String playabilityStr = PlayAbilityConfig.getPureAbility();

        if (!TextUtils.isEmpty(playabilityStr)) {
            try {
                JSONObject jsonObject = JSON.parseObject(playabilityStr);
                support60Fps = jsonObject.getIntValue("fps60") == 1;
                support10Bit = jsonObject.getIntValue("z10bit") == 1;
                support4K = jsonObject.getIntValue("z4k") == 1;

                supportAtmos = jsonObject.getIntValue("dolby_atmos") == 1;
                supportDolby = jsonObject.getIntValue("dolby") == 1;
                supportDtsc = jsonObject.getIntValue("dtsc") == 1;
                authed = (support4K && (support10Bit || support60Fps)) || authed;
            } catch (Exception e) {
                LogProviderAsmProxy.e("SelfCheckActivity", "parse ups ability failed " + e.getMessage() + ", " + playabilityStr);
            }
        }
    }

    /**
     * Without a stage one and two result, only the loading text shows. With one, the ability
     * container shows, and the ups ability layout is added only when authed and checkState is
     * below 0.
     */
    public final void updateAbilityVisibility(boolean stage12Passed, int progressCount) {
        if (!stage12Passed) {
            loadingText.setVisibility(View.VISIBLE);
            abilityContainer.setVisibility(View.GONE);
            upsAbilityLayout.setVisibility(View.GONE);
        } else {
            boolean haveUpsAbility = authed && checkState < 0;
            if (haveUpsAbility) {
                loadingText.setVisibility(View.GONE);
                abilityContainer.setVisibility(View.VISIBLE);
                upsAbilityLayout.setVisibility(View.VISIBLE);
            } else {
                loadingText.setVisibility(View.GONE);
                abilityContainer.setVisibility(View.VISIBLE);
                upsAbilityLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches between the result views and the loading views. The loading side also shows the
     * progress bar and sets the hint about automatic detection.
     */
    public final void showResultLayout(boolean stage12Passed) {
        if (stage12Passed) {
            resultContainer.setVisibility(View.VISIBLE);
            resultLayout.setVisibility(View.VISIBLE);
            loadingContainer.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
        } else {
            resultContainer.setVisibility(View.GONE);
            resultLayout.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            hintTextView.setText("自动检测过程约需要 10 秒");
        }
    }

    /**
     * The thumb's left margin is width times progress divided by max, minus 7 dp. For example,
     * width 1000 px, progress 7100 and max 10000 give 710 px minus 7 dp. Multiplying before the
     * integer division keeps precision; the division truncates.
     */
    public final void updateProgressThumb() {
        progressBar.setThumb(progressThumb);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) progressThumbView.getLayoutParams();
        int deltaStart = progressBar.getWidth() * progressBar.getProgress();
        int deltaEnd = progressBar.getMax();
        lp.setMargins((deltaStart / deltaEnd) - ResUtil.dp2px(7.0F), 0, 0, 0);
        progressThumbView.setLayoutParams(lp);
        progressThumbView.setVisibility(View.VISIBLE);
    }

    /**
     * directStart is true from the start-check buttons and false from the view-result button. The
     * URI goes through replaceScheme before the jump.
     */
    public final void openFentaTix(boolean directStart) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.putExtra("directStart", directStart);
        intent.setData(Uri.parse(DModeProxy.getProxy().replaceScheme("yunostv_yingshi://bluray_fentatix")));
        ActivityJumperUtils.startActivityByIntent(this, intent, new TBSInfo(), false);
    }

    /**
     * No-ops. The animation here is driven by ValueAnimator update listeners.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
