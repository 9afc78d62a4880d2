/*
 * Shows the results of the device's playback capability checks (4K, 60 fps, 5.1 audio and several
 * audio codecs), pushes the stored results to the player and starts the external checker screen.
 * onCreate probes codecs and outputs, inflates the layout, then initView binds every view before
 * initConfig reads them. initConfig opens the "play_lab_config" preference store and runs a fixed
 * chain: initHideCheck3, initAbilityStates, initSwitchState, applyCheckStates,
 * updateLayoutVisibility. It then picks one of three panels: intro, unsupported or results.
 * onClickCheckAll starts the checker with request code 1, and handleCheckResult reruns the same
 * chain on the returned bundle. The hidden flags, levels and labConfig live in LabAbilityUtils and
 * are shared by every step.
 */
package com.youku.bluray.selfcheck;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbetra.agileplugin.redirect.Activity;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.focus.selectors.StaticSelector;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.file.SharePreferenceUtils;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.yunos.tv.player.log.SLog;
import com.yunos.tv.player.proxy.OTTPlayerProxy;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.selfcheck.listeners.FentaTixResFocusListener;
import app.selfcheck.listeners.FentaTixStreamFocusListener;
import app.selfcheck.listeners.FentaTixTextFocusListener;
import app.setting.ability.UtReportUtils;

import java.util.concurrent.ConcurrentHashMap;

public class FentaTixActivity_ extends LabAbilityUtils {
    private static final String TAG = "FentaTixActivity";
    /**
     * The view fields start as null and are bound only in initView, so any method that touches
     * them must run after initView.
     */
    public FocusRootLayout focusRootLayout = null;
    public LinearLayout checkAllLayout = null;
    public LinearLayout settingLayout = null;
    public LinearLayout backLayout = null;
    public LinearLayout resetLayout = null;
    public LinearLayout firstCheckLayout = null;
    public LinearLayout unfinishedLayout = null;
    public LinearLayout introLayout = null;
    public LinearLayout resultLayout = null;
    public LinearLayout unsupportedLayout = null;

    public RelativeLayout zrealItem = null;
    public RelativeLayout fps60Item = null;
    public RelativeLayout audio51Item = null;

    public TextView zrealStateText = null;
    public TextView fps60StateText = null;
    public TextView audio51StateText = null;
    public TextView zrealTitleText = null;
    public TextView backText = null;
    public TextView fps60DescText = null;
    public TextView codecText = null;
    public TextView zrealDescText = null;
    public TextView hfrDescText = null;
    public TextView audio51DescText = null;
    public ImageView zrealSwitchIcon = null;
    public ImageView fps60SwitchIcon = null;
    public ImageView audio51SwitchIcon = null;
    public TextView tipText = null;
    public TextView checkAllText = null;
    public TextView recheckText = null;
    public TextView settingText = null;
    public TextView hfrInfoText = null;
    public LinearLayout unsupportedFocusLayout = null;
    public LinearLayout unsupportedItemLayout = null;
    public LinearLayout firstFocusLayout = null;
    public ImageView codecIcon = null;
    public TextView introText = null;

    public View.OnFocusChangeListener commonFocusListener = null;
    public View.OnFocusChangeListener itemFocusListener = null;
    /**
     * True when the screen is opened to start a check at once; read from the saved state, or else
     * from the launching intent, in onCreate.
     */
    public boolean directStart = false;
    public TextView titleText = null;
    public TextView hfrTitleText = null;
    public TextView audio51TitleText = null;
    public TextView zrealHintText = null;
    public TextView backTitleText = null;
    public TextView dtsTitleText = null;
    public TextView codecNameText = null;

    /**
     * Raw result strings copied from the checker's bundle in handleCheckResult; both stay empty
     * until a check returns.
     */
    public String zrealResult = "";
    /**
     * When not empty, applyCheckStates shows it in hfrInfoText, and reportSettingSuccess appends
     * it to the "type" parameter after "hfrInfo:".
     */
    public String fps60Result = "";

    /**
     * Snapshot of the stored "firstCheck" flag, taken at the end of onCreate after initConfig has
     * run, so updateLayoutVisibility sees false during the first pass.
     */
    public boolean firstCheck = false;
    /**
     * Built at field initialisation with this activity; initView attaches it to firstFocusLayout.
     */
    public View.OnFocusChangeListener introFocusListener = new FentaTixTextFocusListener(this);

    /**
     * Sends the exposure event for the unsupported panel; initConfig and handleCheckResult call it
     * when the stored 4K state is 0.
     */
    public final void reportSettingFail(){
        ConcurrentHashMap<String,String> params = new ConcurrentHashMap<>();
        params.put("spm-cnt", "a2o4r.fentatix_setting_fail.1_1.1");
        UtReportUtils.postExposureEvent("exp_fentatix_setting", params,"fentatix_setting_fail",getTBSInfo());
    }

    /**
     * Sends the exposure event for the results panel, with the check states packed into one "type"
     * string.
     */
    public final void reportSettingSuccess(){
        ConcurrentHashMap<String,String> params = new ConcurrentHashMap<>();
        params.put("spm-cnt", "a2o4r.fentatix_setting_suc.1_1.1");
        // The 60 fps state is read straight from the store, while the three audio entries each
        // come back from getCheckStates as a two-element array that is joined with a dash.
        int zreal60FpsCheckState = labConfig.getIntValue("zReal60fpsCheckState", -1);
        int[] dtsStates = getCheckStates("zRealDtsCCheckState");
        int[] atmosStates = getCheckStates("zRealAtmosCheckState");
        int[] dolbyStates = getCheckStates("zRealDolbyCheckState");
        // Example: 60 fps state 1, DTS array {1, -1} and the other arrays {-1, -1} give
        // "hfr:1,dts:1--1,atmos:-1--1,ddp:-1--1,hfrInfo:" followed by fps60Result.
        StringBuilder typeBuffer = new StringBuilder();
        typeBuffer.append("hfr:").append(zreal60FpsCheckState)
                .append(",dts:").append(dtsStates[0]).append("-").append(dtsStates[1])
                .append(",atmos:").append(atmosStates[0]).append("-").append(atmosStates[1])
                .append(",ddp:").append(dolbyStates[0]).append("-").append(dolbyStates[1])
                .append(",hfrInfo:").append(fps60Result);

        params.put("type", typeBuffer.toString());
        UtReportUtils.postExposureEvent("exp_fentatix_setting", params,"fentatix_setting_suc",getTBSInfo());
    }

    /**
     * Turns each stored check state into the on-screen text and a player setting. Each feature is
     * sent only when its state is 0 or 1 and both its own level and commonLevel are below 2. The
     * level then remaps the value: level -1 turns 0 into -1, level 1 turns 1 into -1, and level 0
     * keeps it. For example, state 1 at level -1 sends 1, while the same state at level 1 sends
     * -1.
     */
    public final void applyCheckStates() {
        // zreal
        int zrealSwitch = labConfig.getIntValue("zRealCheckState", -1);
        LogProviderAsmProxy.i(TAG, "FentaTix, checkZreal " + zrealSwitch + ", disable " + zrealLevel);
        // The text shows the stored value before any remapping; only the value sent to the player
        // is changed below.
        setCheckStateText(zrealStateText, zrealSwitch, !zRealHidden);
        if (zrealSwitch >= 0 && zrealLevel < 2 && commonLevel < 2) {
            if (zrealLevel == -1 && zrealSwitch == 0) {
                zrealSwitch = -1;
            }
            if (zrealLevel == 1 && zrealSwitch == 1) {
                zrealSwitch = -1;
            } else if (zrealLevel == 1 && zrealSwitch == 0) {
                zrealSwitch = 0;
            }
            LogProviderAsmProxy.i(TAG, "FentaTix, S_USERSET_ZEAL_INT " + zrealSwitch + ", instance " + OTTPlayerProxy.getInstance());
            // The remapped value goes to the player under code 114, just as the log line above
            // records it.
            OTTPlayerProxy.getInstance().commonApi(114, zrealSwitch);
        }

        int fps60Switch = labConfig.getIntValue("zReal60fpsCheckState", -1);
        LogProviderAsmProxy.i(TAG, "FentaTix, check60Fps " + fps60Switch + ", disable " + fps60Level);
        setCheckStateText(fps60StateText, fps60Switch, !fps60Hidden);
        // The 60 fps detail line is shown only after a check has returned a non-empty result, and
        // is hidden otherwise.
        if (!TextUtils.isEmpty(fps60Result)) {
            hfrInfoText.setText(fps60Result);
            hfrInfoText.setVisibility(View.VISIBLE);
        } else {
            hfrInfoText.setVisibility(View.GONE);
        }
        if (fps60Switch >= 0 && fps60Level < 2 && commonLevel < 2) {
            if (fps60Level == -1 && fps60Switch == 0) {
                fps60Switch = -1;
            }
            if (fps60Level == 1 && fps60Switch == 1) {
                fps60Switch = -1;
            } else if (fps60Level == 1 && fps60Switch == 0) {
                fps60Switch = 0;
            }
            LogProviderAsmProxy.i(TAG, "FentaTix, S_USER_SET_60FPS " + fps60Switch + ", instance " + OTTPlayerProxy.getInstance());
            // Same gating and remapping as the 4K block, but sent under code 107.
            OTTPlayerProxy.getInstance().commonApi(107, fps60Switch);
        }

        // dts
        int dtsSwitch = labConfig.getIntValue("zRealDtsCheckState", -1);
        // Each audio codec has a direct state and a "_Through" state. A 1 in either one wins, then
        // a 0 in either one, and otherwise the result is -1. Example: direct -1 and through 0 give
        // 0.
        int dtsCheckThrough = labConfig.getIntValue("zRealDtsCheckState_Through", -1);
        LogProviderAsmProxy.i(TAG, "FentaTix, checkDts " + dtsSwitch + " | through " + dtsCheckThrough + ", disable " + dtsLevel);
        if (dtsSwitch == 1 || dtsCheckThrough == 1) {
            dtsSwitch = 1;
        } else if (dtsSwitch == 0 || dtsCheckThrough == 0) {
            dtsSwitch = 0;
        } else {
            dtsSwitch = -1;
        }
        if (dtsSwitch >= 0 && dtsLevel < 2 && commonLevel < 2) {
            if (dtsLevel == -1 && dtsSwitch == 0) {
                dtsSwitch = -1;
            }
            if (dtsLevel == 1 && dtsSwitch == 1) {
                dtsSwitch = -1;
            } else if (dtsLevel == 1 && dtsSwitch == 0) {
                dtsSwitch = 0;
            }
            LogProviderAsmProxy.i(TAG, "FentaTix, S_USER_SET_DTS " + dtsSwitch + ", instance " + OTTPlayerProxy.getInstance());
            OTTPlayerProxy.getInstance().commonApi(108, dtsSwitch);
            // codecText is overwritten by every audio block that passes its gate, so the last one
            // wins, in this order: DTS Express, DTS HD, Atmos, Dolby Digital Plus.
            codecText.setText("DTS Express 5.1ch");
        }

        int dtscSwitch = labConfig.getIntValue("zRealDtsCCheckState", -1);
        int dtscCheckThrough = labConfig.getIntValue("zRealDtsCCheckState_Through", -1);
        LogProviderAsmProxy.i(TAG, "FentaTix, checkDtsC " + dtscSwitch + " | through " + dtscCheckThrough + ", disable " + dtscLevel);
        if (dtscSwitch == 1 || dtscCheckThrough == 1) {
            dtscSwitch = 1;
        } else if (dtscSwitch == 0 || dtscCheckThrough == 0) {
            dtscSwitch = 0;
        } else {
            dtscSwitch = -1;
        }
        if (dtscSwitch >= 0 && dtscLevel < 2 && commonLevel < 2) {
            if (dtscLevel == -1 && dtscSwitch == 0) {
                dtscSwitch = -1;
            }
            if (dtscLevel == 1 && dtscSwitch == 1) {
                dtscSwitch = -1;
            } else if (dtscLevel == 1 && dtscSwitch == 0) {
                dtscSwitch = 0;
            }
            LogProviderAsmProxy.i(TAG, "FentaTix, S_USER_SET_DTS " + dtscSwitch + ", instance " + OTTPlayerProxy.getInstance());
            // The DTS HD block is the same as the DTS block but sends code 127.
            OTTPlayerProxy.getInstance().commonApi(127, dtscSwitch);
            codecText.setText("DTS HD 5.1ch");
        }

        // atmos
        int atmosSwitch = labConfig.getIntValue("zRealAtmosCheckState", -1);
        int atmosCheckThrough = labConfig.getIntValue("zRealAtmosCheckState_Through", -1);
        LogProviderAsmProxy.i(TAG, "FentaTix, checkAtmos " + atmosSwitch + " | through " + atmosCheckThrough + ", disable " + atmosLevel);
        if (atmosSwitch == 1 || atmosCheckThrough == 1) {
            atmosSwitch = 1;
        } else if (atmosSwitch == 0 || atmosCheckThrough == 0) {
            atmosSwitch = 0;
        } else {
            atmosSwitch = -1;
        }
        if (atmosSwitch >= 0 && atmosLevel < 2 && commonLevel < 2) {
            if (atmosLevel == -1 && atmosSwitch == 0) {
                atmosSwitch = -1;
            }
            if (atmosLevel == 1 && atmosSwitch == 1) {
                atmosSwitch = -1;
            } else if (atmosLevel == 1 && atmosSwitch == 0) {
                atmosSwitch = 0;
            }
            LogProviderAsmProxy.i(TAG, "FentaTix, S_USER_SET_ATMOS " + atmosSwitch + ", instance " + OTTPlayerProxy.getInstance());
            // Code 117 only ever receives 1 or -1, so a remapped 0 is sent as -1. Code 109 is sent
            // here only when Atmos is 1, and the Dolby block below also sends to code 109 when its
            // own gate passes.
            OTTPlayerProxy.getInstance().commonApi(117, atmosSwitch == 1 ? 1 : -1);
            if (atmosSwitch == 1) {
                OTTPlayerProxy.getInstance().commonApi(109, atmosSwitch);
            }
            codecText.setText("Dolby Atmos");
        }

        // dolby
        int dolbySwitch = labConfig.getIntValue("zRealDolbyCheckState", -1);
        int dolbyCheckThrough = labConfig.getIntValue("zRealDolbyCheckState_Through", -1);
        LogProviderAsmProxy.i(TAG, "FentaTix, checkDobly " + dolbySwitch + " | through " + dolbyCheckThrough + ", disable " + dolbyLevel);
        if (dolbySwitch == 1 || dolbyCheckThrough == 1) {
            dolbySwitch = 1;
        } else if (dolbySwitch == 0 || dolbyCheckThrough == 0) {
            dolbySwitch = 0;
        } else {
            dolbySwitch = -1;
        }
        if (dolbySwitch >= 0 && dolbyLevel < 2 && commonLevel < 2) {
            if (dolbyLevel == -1 && dolbySwitch == 0) {
                dolbySwitch = -1;
            }
            if (dolbyLevel == 1 && dolbySwitch == 1) {
                dolbySwitch = -1;
            } else if (dolbyLevel == 1 && dolbySwitch == 0) {
                dolbySwitch = 0;
            }
            LogProviderAsmProxy.i(TAG, "FentaTix, S_USER_SET_DOLBY " + dolbySwitch + ", instance " + OTTPlayerProxy.getInstance());
            // Like Atmos, Dolby collapses every value other than 1 to -1 before sending it.
            OTTPlayerProxy.getInstance().commonApi(109, dolbySwitch == 1 ? 1 : -1);
            codecText.setText("Dolby Digital Plus 5.1");
        }

        // aac
        int aac51Switch = labConfig.getIntValue("zRealAAC51CheckState", -1);
        LogProviderAsmProxy.i(TAG, "FentaTix, checkAac51 " + aac51Switch + ", disable " + aac51Level);
        // AAC 5.1 has no "_Through" key and sets no codec text; only its player setting under code
        // 118 is sent.
        if (aac51Switch >= 0 && aac51Level < 2 && commonLevel < 2) {
            if (aac51Level == -1 && aac51Switch == 0) {
                aac51Switch = -1;
            }
            if (aac51Level == 1 && aac51Switch == 1) {
                aac51Switch = -1;
            } else if (aac51Level == 1 && aac51Switch == 0) {
                aac51Switch = 0;
            }
            LogProviderAsmProxy.i(TAG, "FentaTix, S_USER_SET_AAC51 " + aac51Switch + ", instance " + OTTPlayerProxy.getInstance());
            OTTPlayerProxy.getInstance().commonApi(118, aac51Switch == 1 ? 1 : -1);
        }

        // audio51
        int audio51Switch = labConfig.getIntValue("zRealAudio51CheckState", -1);
        // The audio 5.1 state is only displayed, never sent to the player. Both callers run
        // initSwitchState first, so a derivable state is already stored here.
        setCheckStateText(audio51StateText, audio51Switch, !audio51Hidden);

        // tip text from the 4K, 60fps and surround sound results
        if (labConfig.getIntValue("zRealCheckState", -1) == -1) {
            // If the 4K check is still pending, the tip asks the user to finish at least the first
            // check. Each later branch requires a positive 4K state plus further positive results,
            // and a 4K state of 0 matches no branch, which leaves the tip text unchanged.
            tipText.setText("请至少完成第一项播放能力检测");
        } else if (labConfig.getIntValue("zRealCheckState", -1) > 0 && labConfig.getIntValue("zReal60fpsCheckState", -1) > 0 && audio51Switch > 0) {
            tipText.setText("您可以享受 4K 60帧 环绕声 播放体验（建议外接音响）");
        } else if (labConfig.getIntValue("zRealCheckState", -1) > 0 && labConfig.getIntValue("zReal60fpsCheckState", -1) > 0) {
            tipText.setText("您可以享受 4K 60帧 播放体验");
        } else if (labConfig.getIntValue("zRealCheckState", -1) > 0) {
            tipText.setText("您可以享受 4K超高清 播放体验");
        }
    }

    /**
     * Loads the stored state, shows it and chooses which panel gets focus. It must run after
     * initView, because every step dereferences view fields.
     */
    public final void initConfig() {
        if (DebugConfig.isDebug()) {
            SLog.d(TAG, "initConfig start");
        }

        // Every later read and write in this class goes through this store, so it has to be
        // assigned before the reset and the init chain below.
        labConfig = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");

        // Setting the debug.reset.fentatix system property to "true" or "1" wipes the results on
        // every launch.
        String resetStates = SystemProperties.get("debug.reset.fentatix");
        if (!TextUtils.isEmpty(resetStates)
                && (resetStates.equals("true") || resetStates.equals("1"))) {
            resetCheckStates();
        }
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(TAG, "is first check=" + labConfig.getBooleanValue("firstCheck", true));
        }
        // Only a screen that was not opened for a direct start relabels the back entry; a direct
        // start keeps the layout's text.
        if (!directStart) {
            TextView backView = (TextView)findViewById(R.id.back_title_text);
            backView.setText("返回上一级");
        }
        
        // The order matters. Hiding resets the stored states of unsupported checks to -1 before
        // initSwitchState derives the audio 5.1 state from them and applyCheckStates reads them.
        initHideCheck3();
        initAbilityStates();
        initSwitchState();
        applyCheckStates();
        updateLayoutVisibility();

        // The intro panel is shown while the stored "firstCheck" flag is true, unless the
        // hide-check switch is on or all six listed checks are hidden. In that case focus goes to
        // the check-all button and the method returns early.
        if (labConfig.getBooleanValue("firstCheck", true) && !isHideCheck()){
            if (zRealHidden && fps60Hidden && audio51Hidden && dolbyHidden && dtscHidden && aac51Hidden){
                // every check is hidden, nothing to introduce
            } else {
                introLayout.setVisibility(View.VISIBLE);
                focusRootLayout.getFocusRender().clearCurrentFocus();
                resultLayout.setVisibility(View.GONE);
                unsupportedLayout.setVisibility(View.GONE);
                focusRootLayout.getFocusRender().requestFocus(findViewById(R.id.check_all_layout));
                reportIntroduce();
                if (DebugConfig.isDebug()) {
                    SLog.d(TAG, "initConfig end");
                }
                return;
            }
        }

        // Without the intro, a 4K result of 0 leads to the unsupported panel, and any other value,
        // pending included, leads to the results panel.
        if (labConfig.getIntValue("zRealCheckState", -1) == 0) {
            introLayout.setVisibility(View.GONE);
            focusRootLayout.getFocusRender().clearCurrentFocus();
            resultLayout.setVisibility(View.GONE);
            unsupportedLayout.setVisibility(View.VISIBLE);
            focusRootLayout.getFocusRender().requestFocus(unsupportedFocusLayout);
            reportSettingFail();
        } else {
            introLayout.setVisibility(View.GONE);
            unsupportedLayout.setVisibility(View.GONE);
            focusRootLayout.getFocusRender().clearCurrentFocus();
            resultLayout.setVisibility(View.VISIBLE);
            focusRootLayout.getFocusRender().requestFocus(backLayout);
            reportSettingSuccess();
        }

        if (DebugConfig.isDebug()) {
            SLog.d(TAG, "initConfig end");
        }
    }

    /**
     * Runs the shared hide detection and then applies it to this screen, disabling items and
     * clearing stored states for hidden checks.
     */
    public final void initHideCheck3() {
        if (DebugConfig.isDebug()) {
            SLog.d(TAG, "initHideCheck start");
        }
        LabAbilityUtils.initHideCheck();

        // The audio 5.1 row is hidden only when DTS, Dolby, AAC 5.1 and Atmos are all hidden; any
        // one supported codec keeps it visible.
        if (dtsHidden && dolbyHidden && aac51Hidden && atmosHidden) {
            audio51Hidden = true;
        }

        if (zRealHidden) {
            // Writing -1 makes the hidden check read as pending everywhere, so applyCheckStates
            // never forwards an old result to the player.
            labConfig.putInt("zRealCheckState", -1);
            zrealTitleText.setTextColor(0x66ffffff);
            zrealDescText.setText("设备不支持开启此功能");
            zrealItem.setClickable(false);
            zrealItem.setFocusable(false);
        }

        if (fps60Hidden) {
            labConfig.putInt("zReal60fpsCheckState", -1);
            fps60StateText.setText("设备不支持开启此功能");
            fps60Item.setClickable(false);
            fps60Item.setFocusable(false);
            fps60SwitchIcon.setVisibility(View.GONE);

            // The disable flags are only ever set to true here and never cleared in this class.
            labConfig.putBoolean("zReal60fpsCheckDisable", true);
        }

        if (dtscHidden) {
            labConfig.putInt("zRealDtsCCheckState", -1);
            labConfig.putInt("zRealDtsCCheckState_Through", -1);
        }

        if (atmosHidden) {
            labConfig.putInt("zRealAtmosCheckState", -1);
            labConfig.putInt("zRealAtmosCheckState_Through", -1);
        }

        if (dolbyHidden) {
            labConfig.putInt("zRealDolbyCheckState", -1);
            labConfig.putInt("zRealDolbyCheckState_Through", -1);
        }

        if (dtsxHidden) {
            labConfig.putInt("zRealDtsXCheckState", -1);
        }

        if (aac51Hidden) {
            labConfig.putInt("zRealAAC51CheckState", -1);
        }

        if (audio51Hidden) {
            audio51StateText.setText("设备不支持开启此功能");
            audio51SwitchIcon.setVisibility(View.GONE);

            labConfig.putBoolean("zRealAudioCheckDisable", true);
        }
    }
    
    /**
     * Sets the three switch icons from the stored states, and derives and stores the audio 5.1
     * state when it is still -1.
     */
    public final void initSwitchState() {
        int zrealSwitch = labConfig.getIntValue("zRealCheckState", -1);
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(TAG, "initSwitchState zrealSwitch=" + zrealSwitch);
        }
        setSelectState(zrealSwitchIcon, zrealSwitch);

        int fps60Switch = labConfig.getIntValue("zReal60fpsCheckState", -1);
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(TAG, "initSwitchState fps60Switch=" + fps60Switch);
        }
        setSelectState(fps60SwitchIcon, fps60Switch);

        int audio51Switch = labConfig.getIntValue("zRealAudio51CheckState", -1);
        // Any positive codec state gives 1, otherwise any 0 gives 0, and otherwise the value stays
        // -1. Example: DTS HD -1, Atmos 0 and Dolby -1 give 0. The result is stored even when it
        // is -1.
        if (audio51Switch == -1) {
            int dtsSwitch = LabAbilityUtils.getDtsCCheckState();
            int atmosSwitch = LabAbilityUtils.getAtmosCheckState();
            int dolbySwitch = LabAbilityUtils.getDolbyCheckState();
            if (dtsSwitch > 0 || atmosSwitch > 0 || dolbySwitch > 0) {
                audio51Switch  = 1;
            } else if (dtsSwitch == 0 || atmosSwitch == 0 || dolbySwitch == 0) {
                audio51Switch = 0;
            }

            labConfig.putInt("zRealAudio51CheckState", audio51Switch);
        }

        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(TAG, "initSwitchState audio51Switch=" + audio51Switch
                    + " codec atmos " + atmosCodecSupported
                    + ", dolby " + dolbyCodecSupported
                    + ", dts " + dtsCodecSupported);
        }
        setSelectState(audio51SwitchIcon, audio51Switch);
    }

    /**
     * A non-empty system property decides on its own, as true only for "true" or "1", so any other
     * value such as "false" returns false without consulting the remote config. Only an empty
     * property falls back to the config value, which defaults to false.
     */
    public final boolean isHideCheck() {
        boolean hideCheck = false;
        String play_lay_hide_check = SystemProperties.get("debug.play_lay_hide_check");
        if (!TextUtils.isEmpty(play_lay_hide_check)) {
            hideCheck = play_lay_hide_check.equals("true") || play_lay_hide_check.equals("1");
        } else {
            hideCheck = ConfigProxy.getProxy().getBoolValue("play_lay_hide_check", false);
        }
        return hideCheck;
    }

    /**
     * Clears the check results to pending and turns the first-check flag back on, so the next
     * initConfig shows the intro panel again.
     */
    public final void resetCheckStates() {
        labConfig.putBoolean("firstCheck", true);
        labConfig.putInt("zRealCheckState", -1);
        labConfig.putInt("zReal4KSwitchState", -1);
        labConfig.putInt("zReal60fpsSwitchState", -1);
        labConfig.putInt("zReal60fpsCheckState", -1);
        labConfig.putInt("zRealAudio51SwitchState", -1);
        labConfig.putInt("zRealAudio51CheckState", -1);
        labConfig.putInt("zRealDtsCheckState", -1);
        labConfig.putInt("zRealDtsCheckState_Through", -1);
        labConfig.putInt("zRealDolbyCheckState", -1);
        labConfig.putInt("zRealDolbyCheckState_Through", -1);
        labConfig.putInt("zRealAtmosCheckState", -1);
        labConfig.putInt("zRealAtmosCheckState_Through", -1);
        labConfig.putInt("zRealAAC51CheckState", -1);
    }

    /**
     * The unfinished prompt appears when hide-check is off and at least one visible check among
     * 4K, 60 fps and audio 5.1 is still -1. In that case the first-check prompt is hidden.
     */
    public final void updateLayoutVisibility() {
        if (!isHideCheck() && (-1 == labConfig.getIntValue("zRealCheckState", -1) && !zRealHidden ||
                -1 == labConfig.getIntValue("zReal60fpsCheckState", -1) && !fps60Hidden ||
                -1 == labConfig.getIntValue("zRealAudio51CheckState", -1) && !audio51Hidden)) {
            unfinishedLayout.setVisibility(View.VISIBLE);
            firstCheckLayout.setVisibility(View.GONE);
        } else {
            unfinishedLayout.setVisibility(View.GONE);

            // This only ever shows the first-check prompt and never hides it, and it depends on
            // the field snapshot rather than the stored flag.
            if (firstCheck) {
                firstCheckLayout.setVisibility(View.VISIBLE);
            }
        }

        // The reset entry is offered only once the 4K check has a result.
        if (labConfig.getIntValue("zRealCheckState", -1) == -1) {
            resetLayout.setVisibility(View.GONE);
        } else {
            resetLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Sends the exposure event for the intro panel; it is called whenever that panel is chosen.
     */
    public final void reportIntroduce() {
        ConcurrentHashMap<String,String> params = new ConcurrentHashMap<>();
        params.put("spm-cnt", "a2o4r.fentatix_introduce.1_1.1");
        UtReportUtils.postExposureEvent("exp_fentatix_introduce", params,"fentatix_introduce",getTBSInfo());
    }

    /**
     * Binds every view field and wires up the focus listeners; it has to run before initConfig and
     * every later method.
     */
    public final void initView() {
        focusRootLayout = (FocusRootLayout) findViewById(R.id.focus_root_layout);
        introLayout = (LinearLayout) findViewById(2131296553);
        resultLayout = (LinearLayout) findViewById(2131296559);
        unsupportedLayout = (LinearLayout) findViewById(2131296560);
        unsupportedFocusLayout = (LinearLayout) findViewById(R.id.unsupported_focus_layout);
        unsupportedItemLayout = (LinearLayout) findViewById(R.id.unsupported_item_layout);
        titleText = (TextView) findViewById(R.id.title_text);
        hfrTitleText = (TextView) findViewById(R.id.hfr_title_text);
        dtsTitleText = (TextView) findViewById(R.id.dts_title_text);
        audio51TitleText = (TextView) findViewById(R.id.audio_51_title_text);
        zrealHintText = (TextView) findViewById(R.id.zreal_hint_text);
        backTitleText = (TextView) findViewById(R.id.back_title_text);

        firstFocusLayout = (LinearLayout) findViewById(R.id.first_focus_layout);
        // The intro entry has its own listener, while the buttons below share commonFocusListener
        // and the two stream rows share itemFocusListener.
        firstFocusLayout.setOnFocusChangeListener(introFocusListener);
        codecIcon = (ImageView) findViewById(R.id.codec_icon);
        introText = (TextView) findViewById(R.id.intro_text);
        codecNameText = (TextView) findViewById(R.id.codec_name);
        applyTextGradient(codecNameText);

        hfrInfoText = (TextView) findViewById(R.id.hfr_info_text);
        commonFocusListener = new FentaTixResFocusListener(this);
        backLayout = (LinearLayout) findViewById(2131297874);
        backLayout.setOnFocusChangeListener(commonFocusListener);
        unsupportedFocusLayout.setOnFocusChangeListener(commonFocusListener);
        unsupportedItemLayout.setOnFocusChangeListener(commonFocusListener);
        resetLayout = (LinearLayout) findViewById(R.id.reset_layout);
        resetLayout.setOnFocusChangeListener(commonFocusListener);
        firstCheckLayout = (LinearLayout) findViewById(R.id.first_check_layout);
        firstCheckLayout.setOnFocusChangeListener(commonFocusListener);
        unfinishedLayout = (LinearLayout) findViewById(2131296554);
        unfinishedLayout.setOnFocusChangeListener(commonFocusListener);

        checkAllLayout = (LinearLayout) findViewById(R.id.check_all_layout);
        checkAllText = (TextView) findViewById(R.id.check_all_text);
        recheckText = (TextView) findViewById(R.id.recheck_text);
        checkAllLayout.setOnFocusChangeListener(commonFocusListener);

        settingLayout = (LinearLayout) findViewById(R.id.setting_layout);
        settingText = (TextView) findViewById(R.id.setting_text);
        settingLayout.setOnFocusChangeListener(commonFocusListener);

        itemFocusListener = new FentaTixStreamFocusListener(this);

        zrealItem = (RelativeLayout) findViewById(R.id.zreal_layout);
        // The 4K row is never clickable or focusable, and initHideCheck3 sets the same values
        // again when 4K is hidden.
        zrealItem.setClickable(false);
        zrealItem.setFocusable(false);

        fps60Item = (RelativeLayout) findViewById(R.id.fps_60_layout);
        fps60Item.setOnFocusChangeListener(itemFocusListener);
        audio51Item = (RelativeLayout) findViewById(R.id.audio51_layout);
        audio51Item.setOnFocusChangeListener(itemFocusListener);

        zrealTitleText = (TextView) findViewById(R.id.zreal_title_text);
        backText = (TextView) findViewById(2131296900);
        fps60DescText = (TextView) findViewById(R.id.fps60_desc_text);
        codecText = (TextView) findViewById(R.id.codec_text);
        zrealDescText = (TextView) findViewById(R.id.zreal_desc_text);
        hfrDescText = (TextView) findViewById(R.id.hfr_desc_text);
        audio51DescText = (TextView) findViewById(R.id.audio51_desc_text);

        zrealStateText = (TextView) findViewById(R.id.zreal_state_text);
        fps60StateText = (TextView) findViewById(R.id.fps60_state_text);
        audio51StateText = (TextView) findViewById(R.id.audio51_state_text);

        zrealSwitchIcon = (ImageView) findViewById(R.id.zreal_switch_icon);
        fps60SwitchIcon = (ImageView) findViewById(R.id.fps60_switch_icon);
        audio51SwitchIcon = (ImageView) findViewById(R.id.audio51_switch_icon);

        tipText= (TextView) findViewById(R.id.play_lab_result_tip);

        // An empty ColorDrawable serves as the default focus selector, and focused views are
        // scaled to 101 percent; the renderer starts only after both are set.
        focusRootLayout.getFocusRender().setDefaultSelector(new StaticSelector(new ColorDrawable()));
        focusRootLayout.getFocusRender().getFocusParamManager().getDefaultParams().getScaleParam().setScale(1.01f, 1.01f);
        focusRootLayout.getFocusRender().start();

        firstFocusLayout.requestFocus();
    }

    /**
     * Shows a check state as text. When showState is false, the unsupported text in dim white wins
     * over any state. Pending is dim white, while supported, unsupported and unknown (2) are full
     * white. Any other value leaves the text and colour unchanged.
     */
    public final void setCheckStateText(TextView textView, int state, boolean showState) {
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(TAG, "setCheckStateText view=" + textView + " checkState=" + state + " isEnableCheck=" + showState);
        }
        if (!showState) {
            textView.setText("设备不支持开启此功能");
            // 0x66 alpha is about 40 percent opacity, which dims the text next to the opaque
            // 0xffffffff used for results.
            textView.setTextColor(0x66ffffff);
            return;
        }
        switch (state) {
            case -1:
                textView.setText("待检测");
                textView.setTextColor(0x66ffffff);
                break;
            case 1:
                textView.setText("支持");
                textView.setTextColor(0xffffffff);
                break;
            case 0:
                textView.setText("不支持");
                textView.setTextColor(0xffffffff);
                break;
            case 2:
                textView.setText("未知");
                textView.setTextColor(0xffffffff);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, the checker started by onClickCheckAll, is handled, and only when
        // it returns RESULT_OK. Every other result is dropped without calling the superclass.
        switch(requestCode) {
            case 1:
                if (resultCode == android.app.Activity.RESULT_OK) {
                    handleCheckResult(data.getBundleExtra("checkResult"));
                }
                return;
        }
    }

    /**
     * applyCheckResultQuiet in the superclass runs first, so the chain below reads states that
     * already include the returned results.
     */
    public final void handleCheckResult(Bundle result) {
        applyCheckResultQuiet(result);
        for (String key : result.keySet()) {
            if (key.equals("zRealCheck-Result")) {
                // The values are cast to String, so these two keys must carry string values in the
                // bundle.
                zrealResult = (String) result.get(key);
            } else if (key.equals("zReal60fps-Result")) {
                fps60Result = (String) result.get(key);
            }
        }

        // This is the same chain as in initConfig, minus the hide step, so the icons, texts and
        // player settings follow the new results.
        initSwitchState();
        applyCheckStates();
        updateLayoutVisibility();

        introLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        // onClickCheckAll stores "firstCheck" as false right after starting the checker, so this
        // intro branch runs only if that flag was set back to true in the meantime.
        if (labConfig.getBooleanValue("firstCheck", true) && !isHideCheck()){
            if (zRealHidden && fps60Hidden && audio51Hidden && dolbyHidden && dtscHidden && aac51Hidden){
                // every check is hidden, nothing to introduce
            } else {
                introLayout.setVisibility(View.VISIBLE);
                focusRootLayout.getFocusRender().clearCurrentFocus();
                resultLayout.setVisibility(View.GONE);
                unsupportedLayout.setVisibility(View.GONE);
                // The first focus request is followed at once by one for the check-all button,
                // which is where focus ends up.
                focusRootLayout.getFocusRender().requestFocus(backLayout);
                focusRootLayout.getFocusRender().requestFocus(findViewById(R.id.check_all_layout));
                reportIntroduce();
                return;
            }
        }

        // As in initConfig, a 4K result of 0 routes to the unsupported panel; this path also asks
        // that layout to take the platform focus.
        if (labConfig.getIntValue("zRealCheckState", -1) == 0) {
            introLayout.setVisibility(View.GONE);
            focusRootLayout.getFocusRender().clearCurrentFocus();
            resultLayout.setVisibility(View.GONE);
            unsupportedLayout.setVisibility(View.VISIBLE);
            focusRootLayout.getFocusRender().requestFocus(unsupportedFocusLayout);
            reportSettingFail();
            unsupportedLayout.requestFocus();
        } else {
            introLayout.setVisibility(View.GONE);
            unsupportedLayout.setVisibility(View.GONE);
            focusRootLayout.getFocusRender().clearCurrentFocus();
            resultLayout.setVisibility(View.VISIBLE);
            focusRootLayout.getFocusRender().requestFocus(backLayout);
            reportSettingSuccess();
        }
    }

    // start check
    public void onClickCheckAll(View view) {
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(TAG, "onClickCheckAll view=" + view);
        }
        Bundle param = new Bundle();
        // The check type starts at 3 and is replaced by the first pending, visible codec in a
        // fixed order: Atmos gives 7, then Dolby gives 11, then DTS HD gives 35. Only one of these
        // can apply per call.
        int checkType = 3;
        if (!atmosHidden &&
                -1 == labConfig.getIntValue("zRealAtmosCheckState", -1)) {
            checkType = 7;
        } else if (!dolbyHidden &&
                -1 == labConfig.getIntValue("zRealDolbyCheckState", -1)) {
            checkType = 11;
        } else if (!dtscHidden &&
                -1 == labConfig.getIntValue("zRealDtsCCheckState", -1)) {
            checkType = 35;
        }
        // requestChecks fills param; when it stays empty, no checker is started.
        LabAbilityUtils.requestChecks(checkType, param);
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(TAG, "play lab check stream size=" + param.size());
        }
        if (param.size() > 0) {
            // The checker is opened through the app's own scheme, and the result comes back
            // through onActivityResult under request code 1.
            String inParamUri = DModeProxy.getProxy().getAppScheme() + "://bluray_labchecker?";
            Intent startIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(inParamUri));
            startIntent.putExtra("checkInfo", param);
            startActivityForResult(startIntent, 1);
        }

        // The first-check flag is cleared even when no checker was launched.
        labConfig.putBoolean("firstCheck", false);
    }

    /**
     * Clears all stored results, reports the click, and then runs the same path as the check-all
     * button.
     */
    public void onClickReCheck(View view) {
        resetCheckStates();
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();
        String spm = "a2o4r.fentatix.recheck" + ".1";
        params.put("spm-cnt", spm);
        UtReportUtils.postControlEvent("fentatix_click", params, "fentatix",getTBSInfo());
        onClickCheckAll(checkAllLayout);
    }

    /**
     * Reports the click, opens the settings screen through the superclass, and closes this screen.
     */
    public void onGoSetting(View view) {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();
        String spm = "a2o4r.fentatix.gotosetting" + ".1";
        params.put("spm-cnt", spm);
        UtReportUtils.postControlEvent("fentatix_click", params, "fentatix",getTBSInfo());
        openBluraySettings((android.app.Activity) this);
        finish();
    }

    /**
     * Same pattern as onGoSetting, but it opens the audio lab screen instead.
     */
    public void onGoAudioLab(View view) {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();
        String spm = "a2o4r.fentatix.gotoaudiolab" + ".1";
        params.put("spm-cnt", spm);
        UtReportUtils.postControlEvent("fentatix_click", params, "fentatix",getTBSInfo());
        openBlurayAudioLab((android.app.Activity) this);
        finish();
    }

    /**
     * Picks one of three backgrounds for -1, 0 and 1. Only 1 stores a true selection tag on the
     * view, and any other state leaves the view unchanged.
     */
    public final void setSelectState(ImageView imageView, int state) {
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(TAG, "setSelectState view=" + imageView + " selectState=" + state);
        }
        switch (state) {
            case -1:
                imageView.setBackgroundDrawable(ResUtil.getDrawable(2131231558));
                imageView.setTag(R.id.product_selector_state_tag, Boolean.valueOf(false));
                break;
            case 0:
                imageView.setBackgroundDrawable(ResUtil.getDrawable(2131231556));
                imageView.setTag(R.id.product_selector_state_tag, Boolean.valueOf(false));
                break;
            case 1:
                imageView.setBackgroundDrawable(ResUtil.getDrawable(2131231557));
                imageView.setTag(R.id.product_selector_state_tag, Boolean.valueOf(true));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (DebugConfig.isDebug()) {
            SLog.d(TAG, "onCreate");
        }
        try {
            // The title and fullscreen flags are set before super.onCreate and setContentView; any
            // failure is only printed, so the screen still opens.
            Activity.requestWindowFeature(this, Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e){
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);
        // A saved state with true wins; otherwise the launching intent's extra is used, with false
        // as the default.
        if (savedInstanceState != null) {
            directStart = savedInstanceState.getBoolean("directStart", false);
        }
        if (!directStart) {
            directStart = getIntent().getBooleanExtra("directStart", false);
        }

        // The codec scan and the audio output probes run before initConfig, whose ability and hide
        // steps come after them.
        LabAbilityUtils.scanDtsCodecs();
        LabAbilityUtils.checkHdmiAudioPlug();
        LabAbilityUtils.checkAudioOutput();

        // setContentView, initView and initConfig must stay in this order, because each step needs
        // the views bound by the one before it.
        setContentView(2131427343);
        initView();
        initConfig();

        // A direct start reports an auto-check click and starts the checker at once, after the
        // panels have been set up.
        if (directStart) {
            ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();
            String spm = "a2o4r.fentatix.autocheck" + ".1";
            params.put("spm-cnt", spm);
            UtReportUtils.postControlEvent("fentatix_click", params, "fentatix",getTBSInfo());
            onClickCheckAll(checkAllLayout);
        }
        setNeedShowMenu(false);
        // Taken after initConfig and any auto-check, so if onClickCheckAll ran above, this
        // snapshot already reads false.
        firstCheck = labConfig.getBooleanValue("firstCheck", true);
    }

    @Override
    public String getPageName() {
        return "fentatix";
    }

    @Override
    public String getSpm() {
        // Returns an empty spm for this page.
        return "";
    }
    /**
     * Closes the screen without writing anything; results are already stored as each check
     * completes.
     */
    public void onClickSave(View view) {
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d(TAG, "onClickSave");
        }

        finish();
    }

    /**
     * These static accessors return the view fields as they stand, so they give null before
     * initView has run.
     */
    public static ImageView getCodecIcon(FentaTixActivity_ activity) {
        return activity.codecIcon;
    }

    public static TextView getIntroText(FentaTixActivity_ activity) {
        return activity.introText;
    }

    public static TextView getSettingText(FentaTixActivity_ activity) {
        return activity.settingText;
    }

    public static TextView getZrealStateText(FentaTixActivity_ activity) {
        return activity.zrealStateText;
    }

    public static TextView getFps60StateText(FentaTixActivity_ activity) {
        return activity.fps60StateText;
    }

    public static TextView getAudio51StateText(FentaTixActivity_ activity) {
        return activity.audio51StateText;
    }

    public static TextView getTitleText(FentaTixActivity_ activity) {
        return activity.titleText;
    }

    public static TextView getHfrTitleText(FentaTixActivity_ activity) {
        return activity.hfrTitleText;
    }

    public static TextView getDtsTitleText(FentaTixActivity_ activity) {
        return activity.dtsTitleText;
    }

    public static TextView getAudio51TitleText(FentaTixActivity_ activity) {
        return activity.audio51TitleText;
    }

    public static TextView getBackTitleText(FentaTixActivity_ activity) {
        return activity.backTitleText;
    }

    public static TextView getZrealHintText(FentaTixActivity_ activity) {
        return activity.zrealHintText;
    }

    public static TextView getCheckAllText(FentaTixActivity_ activity) {
        return activity.checkAllText;
    }

    public static TextView getRecheckText(FentaTixActivity_ activity) {
        return activity.recheckText;
    }
}
