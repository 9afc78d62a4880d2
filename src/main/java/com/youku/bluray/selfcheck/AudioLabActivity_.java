/*
 * Runs an audio lab screen that checks, for Atmos, Dolby, DTS, DTS-C and DTS:X, whether native
 * decoding and passthrough work, stores each result pair in shared preferences, and pushes the
 * stored choices to the player through OTTPlayerProxy.commonApi. onCreate binds views in initView
 * and then calls initConfig, which hides unsupported formats, sends the settings, draws every row
 * and picks the intro or the result page. Checks run in a separate checker activity opened by URI
 * with request code 1, and its answer comes back through onActivityResult into handleCheckResult,
 * which repeats the send and redraw steps. State shared with LabAbilityUtils is static, including
 * prefs, the hidden flags and the per-format levels. The stored "firstAudioCheck" flag decides
 * which page is shown.
 */
package com.youku.bluray.selfcheck;

import android.app.Activity;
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

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.focus.FocusRootLayout;
import com.youku.raptor.framework.focus.selectors.StaticSelector;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.file.SharePreferenceUtils;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.dialog.YKDialog;
import com.yunos.tv.player.log.SLog;
import com.yunos.tv.player.proxy.OTTPlayerProxy;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.setting.ability.UtReportUtils;
import app.selfcheck.listeners.AudioLabResFocusListener;
import app.selfcheck.listeners.AudioLabStreamFocusListener;
import app.selfcheck.listeners.AudioLabTextFocusListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Extends LabAbilityUtils but reaches its preferences, hidden flags and levels through static
 * members, so those values are shared by every instance in the process rather than held per
 * activity.
 */
public class AudioLabActivity_ extends LabAbilityUtils {
    /**
     * Owns the focus render. initView sets it up and starts it, and each page switch first clears
     * the current focus and then requests focus on the first item of the page that is now visible.
     */
    public FocusRootLayout focusRoot = null;
    public LinearLayout checkAllLayout = null;
    public LinearLayout bottomLayout = null;
    /**
     * First focus target of the result page, bound to R.id.dtscheck_layout and focused whenever
     * the result page is shown.
     */
    public LinearLayout resultFirstItem = null;
    /**
     * Visible only when the stored "zRealCheckState" is something other than -1; a missing key
     * reads as -1 and hides it.
     */
    public LinearLayout stateLayout = null;
    /**
     * Recheck entry. updateCheckVisibility shows it only while hide-check is off and at least one
     * unhidden Atmos, Dolby or DTS-C state is still -1.
     */
    public LinearLayout recheckLayout = null;
    /**
     * The intro and result pages; each code path that switches pages makes one of the pair visible
     * and the other gone.
     */
    public LinearLayout introLayout = null;
    public LinearLayout resultLayout = null;
    /**
     * Per-format row containers that share switchFocusListener; hideUnsupportedFormats makes a
     * hidden format's row neither clickable nor focusable.
     */
    public RelativeLayout atmosItem = null;
    public RelativeLayout dolbyItem = null;
    public RelativeLayout dtsItem = null;
    public RelativeLayout dtscItem = null;
    public RelativeLayout dtsxItem = null;
    /**
     * Per-format status lines showing the check result text from setSelectState, or the
     * unsupported text set in hideUnsupportedFormats.
     */
    public TextView atmosStatus = null;
    public TextView dolbyStatus = null;
    public TextView dtsStatus = null;
    public TextView dtscStatus = null;
    public TextView dtsxStatus = null;
    public TextView atmosTitle = null;
    public TextView dolbyTitle = null;
    public TextView dtsTitle = null;
    public TextView dtscTitle = null;
    public TextView dtsxTitle = null;
    /**
     * Per-format toggle labels. setSelectState sets their text and colour and stores under
     * R.id.right_view whether either side of the result is 1.
     */
    public TextView atmosToggle = null;
    public TextView dolbyToggle = null;
    public TextView dtsToggle = null;
    public TextView dtscToggle = null;
    public TextView dtsxToggle = null;
    /**
     * Icons whose background drawable reflects the result: green when untested, red when any side
     * is supported, gray when a side is unsupported.
     */
    public ImageView atmosIcon = null;
    public ImageView dolbyIcon = null;
    public ImageView dtsIcon = null;
    public ImageView dtsxIcon = null;
    public ImageView dtscIcon = null;
    /**
     * Per-format check buttons whose ids onCheckItem matches to choose the check mode;
     * dtseCheckItem is the one bound to the DTS row.
     */
    public LinearLayout atmosCheckItem = null;
    public LinearLayout dolbyCheckItem = null;
    public LinearLayout dtseCheckItem = null;
    public LinearLayout dtscCheckItem = null;
    public LinearLayout dtsxCheckItem = null;
    public TextView bottomText = null;
    /**
     * Hint lines that initView passes through applyTextGradient right after binding.
     */
    public TextView hintTextOne = null;
    public TextView hintTextTwo = null;
    /**
     * Created in initView with this activity and shared by the page-level entries: the first
     * result item, the state, recheck, check-all and bottom layouts.
     */
    public View.OnFocusChangeListener itemFocusListener = null;
    /**
     * Created in initView and shared by all five format rows.
     */
    public View.OnFocusChangeListener switchFocusListener = null;
    public YKDialog dialog = null;
    public boolean pendingFlag = false;
    /**
     * True when the screen should start a full check on its own; onCreate reads it from the saved
     * state first and then from the intent extra.
     */
    public boolean directStart = false;
    public TextView stateText = null;
    public TextView recheckText = null;
    public TextView resultFirstText = null;
    public TextView checkAllText = null;
    public TextView checkAllSubText = null;
    public TextView bottomLayoutText = null;

    /**
     * Unlike the other two listeners, created at field initialisation, before onCreate, and shared
     * by all five check buttons.
     */
    public View.OnFocusChangeListener checkItemFocusListener = new AudioLabTextFocusListener(this);

    /**
     * Static getters give the focus listener classes, which are built with this activity, access
     * to the views; each returns null until initView has bound it.
     */
    public static TextView getAtmosToggle(AudioLabActivity_ audioLabActivity) {
        return audioLabActivity.atmosToggle;
    }

    public static TextView getDolbyToggle(AudioLabActivity_ audioLabActivity) {
        return audioLabActivity.dolbyToggle;
    }

    /**
     * Named for a back text but returns the bottom layout's text view (R.id.related_offers).
     */
    public static TextView getBackText(AudioLabActivity_ audioLabActivity) {
        return audioLabActivity.bottomLayoutText;
    }

    public static TextView getAtmosStatus(AudioLabActivity_ audioLabActivity) {
        return audioLabActivity.atmosStatus;
    }

    public static TextView getDolbyStatus(AudioLabActivity_ audioLabActivity) {
        return audioLabActivity.dolbyStatus;
    }

    public static TextView getDtsStatus(AudioLabActivity_ audioLabActivity) {
        return audioLabActivity.dtsStatus;
    }

    public static TextView getDtscStatus(AudioLabActivity_ audioLabActivity) {
        return audioLabActivity.dtscStatus;
    }

    public static TextView getDtsxStatus(AudioLabActivity_ audioLabActivity) {
        return audioLabActivity.dtsxStatus;
    }

    public static TextView getDtsxToggle(AudioLabActivity_ audioLabActivity) {
        return audioLabActivity.dtsxToggle;
    }

    public static TextView getDtscToggle(AudioLabActivity_ audioLabActivity) {
        return audioLabActivity.dtscToggle;
    }

    public static TextView getDtsToggle(AudioLabActivity_ audioLabActivity) {
        return audioLabActivity.dtsToggle;
    }

    /**
     * Returns stateText, bound to R.id.intro_helper.
     */
    public static TextView getHelpText(AudioLabActivity_ audioLabActivity) {
        return audioLabActivity.stateText;
    }

    /**
     * Returns resultFirstText, the helper text of the result page.
     */
    public static TextView getDetectText(AudioLabActivity_ audioLabActivity) {
        return audioLabActivity.resultFirstText;
    }

    /**
     * Returns recheckText, bound to R.id.intro_bottom_helper.
     */
    public static TextView getResetText(AudioLabActivity_ audioLabActivity) {
        return audioLabActivity.recheckText;
    }

    /**
     * Returns the check-all title, and getCommonSubText below returns its subtitle.
     */
    public static TextView getCommonTitleText(AudioLabActivity_ audioLabActivity) {
        return audioLabActivity.checkAllText;
    }

    public static TextView getCommonSubText(AudioLabActivity_ audioLabActivity) {
        return audioLabActivity.checkAllSubText;
    }

    /**
     * Sends a settings-page exposure event whose "type" value packs the stored [native,
     * passthrough] pairs of DTS-C, Atmos and Dolby. Each array is read at indexes 0 and 1.
     */
    public final void reportAudioSetting() {
        ConcurrentHashMap<String, String> args = new ConcurrentHashMap<String, String>();
        int[] dtscSwitch = LabAbilityUtils.getCheckStates("zRealDtsCCheckState");
        int[] atmosSwitch = LabAbilityUtils.getCheckStates("zRealAtmosCheckState");
        int[] ddpSwitch = LabAbilityUtils.getCheckStates("zRealDolbyCheckState");
        // The "dts" label carries the DTS-C pair. Example: DTS-C [1,0], Atmos [-1,-1], Dolby [0,1]
        // gives "dts:1-0,atmos:-1--1,ddp:0-1".
        String typeStr = "dts:" + dtscSwitch[0] + "-" + dtscSwitch[1] + ",atmos:" + atmosSwitch[0] + "-" + atmosSwitch[1] +
        		",ddp:" + ddpSwitch[0] + "-" + ddpSwitch[1];
        args.put("spm-cnt", "a2o4r.audiolab_setting.1_1.1");
        args.put("type", typeStr);
        UtReportUtils.postExposureEvent("exp_audio_setting", args, "audio_setting", getTBSInfo());
    }

    // Pushes the checked audio capabilities to the player
    public final void applyAudioSettings() {
        // Each format below follows the same steps: read the stored state, log it with the
        // format's disable level, filter it, remap it and send it. The blocks run in a fixed order
        // that later blocks rely on.
        int checkDtsX = LabAbilityUtils.getDtsXCheckState();
        LogProviderAsmProxy.i("AudioLabActivity", "FentaTix, checkDtsX " + checkDtsX + ", disable " + LabAbilityUtils.dtsxLevel);
        // Only a non-negative stored state is sent, and only while both this format's disable
        // level and the zreal level are below 2. With dtsxLevel -1, a stored 0 is sent as -1. With
        // dtsxLevel 1, a stored 1 is sent as -1 and a 0 stays 0. Any other disable value passes
        // the state through unchanged.
        if (checkDtsX >= 0 && LabAbilityUtils.dtsxLevel < 2 && LabAbilityUtils.zRealLevel < 2) {
            if (LabAbilityUtils.dtsxLevel == -1 && checkDtsX == 0) {
                checkDtsX = -1;
            }
            if (LabAbilityUtils.dtsxLevel == 1 && checkDtsX == 1) {
                checkDtsX = -1;
            } else if (LabAbilityUtils.dtsxLevel == 1 && checkDtsX == 0) {
                checkDtsX = 0;
            }
            LogProviderAsmProxy.i("AudioLabActivity", "FentaTix, S_USER_SET_DTSX " + checkDtsX + ", instance " + OTTPlayerProxy.getInstance());
            // The remapped value can be -1, 0 or 1 and is sent as is.
            OTTPlayerProxy.getInstance().commonApi(126, checkDtsX);

            // Only an enabled DTS:X also sends 1 to the two ids that the DTS-C and DTS blocks use.
            // Those blocks run afterwards, so whenever their own filter passes, their value is the
            // last one sent for 127 and 108.
            if (checkDtsX == 1) {
                OTTPlayerProxy.getInstance().commonApi(127, checkDtsX);
                OTTPlayerProxy.getInstance().commonApi(108, checkDtsX);
            }
        }

        // DTS-C block, with the same gate and remapping as DTS:X but using dtscLevel.
        int checkDtsC = LabAbilityUtils.getDtsCCheckState();
        LogProviderAsmProxy.i("AudioLabActivity", "FentaTix, checkDtsC " + checkDtsC + ", disable " + LabAbilityUtils.dtscLevel);
        if (checkDtsC >= 0 && LabAbilityUtils.dtscLevel < 2 && LabAbilityUtils.zRealLevel < 2) {
            if (LabAbilityUtils.dtscLevel == -1 && checkDtsC == 0) {
                checkDtsC = -1;
            }
            if (LabAbilityUtils.dtscLevel == 1 && checkDtsC == 1) {
                checkDtsC = -1;
            } else if (LabAbilityUtils.dtscLevel == 1 && checkDtsC == 0) {
                checkDtsC = 0;
            }
            LogProviderAsmProxy.i("AudioLabActivity", "FentaTix, S_USER_SET_DTSC " + checkDtsC + ", instance " + OTTPlayerProxy.getInstance());
            // Sent after the DTS:X block, so it replaces the 1 an enabled DTS:X sent to the same
            // id. Example: DTS:X 1 and DTS-C stored 0 at level 0 send 1 and then 0 to id 127.
            OTTPlayerProxy.getInstance().commonApi(127, checkDtsC);
        }
        
        // DTS block, gated and remapped with dtsLevel.
        int checkDts = LabAbilityUtils.getDtsCheckState();
        LogProviderAsmProxy.i("AudioLabActivity", "FentaTix, checkDts " + checkDts + ", disable " + LabAbilityUtils.dtsLevel);
        if (checkDts >= 0 && LabAbilityUtils.dtsLevel < 2 && LabAbilityUtils.zRealLevel < 2) {
            if (LabAbilityUtils.dtsLevel == -1 && checkDts == 0) {
                checkDts = -1;
            }
            if (LabAbilityUtils.dtsLevel == 1 && checkDts == 1) {
                checkDts = -1;
            } else if (LabAbilityUtils.dtsLevel == 1 && checkDts == 0) {
                checkDts = 0;
            }
            LogProviderAsmProxy.i("AudioLabActivity", "FentaTix, S_USER_SET_DTS " + checkDts + ", instance " + OTTPlayerProxy.getInstance());
            // Also sent after DTS:X, so a passing DTS state is the last value for id 108.
            OTTPlayerProxy.getInstance().commonApi(108, checkDts);
        }

        // Atmos block, gated and remapped with atmosLevel.
        int checkAtmos = LabAbilityUtils.getAtmosCheckState();
        LogProviderAsmProxy.i("AudioLabActivity", "FentaTix, checkAtmos " + checkAtmos + ", disable " + LabAbilityUtils.atmosLevel);
        if (checkAtmos >= 0 && LabAbilityUtils.atmosLevel < 2 && LabAbilityUtils.zRealLevel < 2) {
            if (LabAbilityUtils.atmosLevel == -1 && checkAtmos == 0) {
                checkAtmos = -1;
            }
            if (LabAbilityUtils.atmosLevel == 1 && checkAtmos == 1) {
                checkAtmos = -1;
            } else if (LabAbilityUtils.atmosLevel == 1 && checkAtmos == 0) {
                checkAtmos = 0;
            }
            LogProviderAsmProxy.i("AudioLabActivity", "FentaTix, S_USER_SET_ATMOS " + checkAtmos + ", instance " + OTTPlayerProxy.getInstance());
            // Atmos is narrowed to 1 or -1, so a remapped 0 is sent as -1. Example: level 0 and
            // stored 0 send -1; stored 1 sends 1.
            OTTPlayerProxy.getInstance().commonApi(117, checkAtmos == 1 ? checkAtmos : -1);

            if (checkAtmos == 1) {
                // Shares id 109 with the Dolby block that runs next. Example: Atmos 1 sends 1
                // here, then Dolby stored 0 at level 0 sends -1 to the same id.
                OTTPlayerProxy.getInstance().commonApi(109, checkAtmos);
            }
        }

        // Dolby block, gated and remapped with dolbyLevel.
        int checkDobly = LabAbilityUtils.getDolbyCheckState();
        LogProviderAsmProxy.i("AudioLabActivity", "FentaTix, checkDobly " + checkDobly + ", disable " + LabAbilityUtils.dolbyLevel);
        if (checkDobly >= 0 && LabAbilityUtils.dolbyLevel < 2 && LabAbilityUtils.zRealLevel < 2) {
            if (LabAbilityUtils.dolbyLevel == -1 && checkDobly == 0) {
                checkDobly = -1;
            }
            if (LabAbilityUtils.dolbyLevel == 1 && checkDobly == 1) {
                checkDobly = -1;
            } else if (LabAbilityUtils.dolbyLevel == 1 && checkDobly == 0) {
                checkDobly = 0;
            }
            LogProviderAsmProxy.i("AudioLabActivity", "FentaTix, S_USER_SET_DOLBY " + checkDobly + ", instance " + OTTPlayerProxy.getInstance());
            // Like Atmos, only 1 or -1 leaves this block, so 0 becomes -1.
            OTTPlayerProxy.getInstance().commonApi(109, checkDobly == 1 ? 1 : -1);
        }
    }

    /**
     * Sets up the stored state and the first page. It needs initView to have run, because it
     * touches the bound views and the focus root.
     */
    public final void initConfig() {
        if (DebugConfig.isDebug()) {
            SLog.d("AudioLabActivity", "initConfig start");
        }
        // The "play_lab_config" store is opened on every call and assigned to the static prefs
        // that every method here reads.
        LabAbilityUtils.prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        // A debug system property of "true" or "1" wipes all stored results, including setting
        // firstAudioCheck back to true, before anything reads them. Any other value, or an empty
        // one, leaves them as they are.
        String debugStr = SystemProperties.get("debug.reset.fentatix");
        if (!TextUtils.isEmpty(debugStr)) {
            if (debugStr.equals("true") || debugStr.equals("1")) {
                resetCheckStates();
            }
        }
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("AudioLabActivity", "is first check=" + LabAbilityUtils.prefs.getBooleanValue("firstAudioCheck", true));
        }
        // Order matters. prefs must exist before the debug reset and every read below.
        // hideUnsupportedFormats writes -1 for hidden formats before applyAudioSettings and
        // initSwitchState read the states. All of these need the views bound in initView.
        boolean isDirectStart = directStart;
        hideUnsupportedFormats();
        parsePlayAbilityDisable();
        applyAudioSettings();
        initSwitchState();
        updateCheckVisibility();
        // hideUnsupportedFormats may already have cleared this flag, when DTS:X, DTS-C, Atmos and Dolby
        // are all hidden. In that case the intro is skipped and the result page opens.
        if (!LabAbilityUtils.prefs.getBooleanValue("firstAudioCheck", true)) {
            introLayout.setVisibility(View.GONE);
            focusRoot.getFocusRender().clearCurrentFocus();
            resultLayout.setVisibility(View.VISIBLE);
            focusRoot.getFocusRender().requestFocus(resultFirstItem);
            reportAudioSetting();
        } else {
            introLayout.setVisibility(View.VISIBLE);
            focusRoot.getFocusRender().clearCurrentFocus();
            resultLayout.setVisibility(View.GONE);
            // R.id.lab_check_layout is the same view that initView binds as checkAllLayout, so the
            // intro page opens focused on the check-all entry.
            focusRoot.getFocusRender().requestFocus(findViewById(R.id.lab_check_layout));
            reportIntroExposure();
        }
        
        if (DebugConfig.isDebug()) {
            SLog.d("AudioLabActivity", "initConfig end");
        }
    }

    /**
     * Shows every format flagged hidden after LabAbilityUtils.initHideCheck runs as unsupported.
     * It also resets that format's stored state and passthrough state to -1, so later reads of
     * those keys see "not checked".
     */
    public final void hideUnsupportedFormats() {
        if (DebugConfig.isDebug()) {
            SLog.d("AudioLabActivity", "initHideCheck start");
        }
        LabAbilityUtils.initHideCheck();
        if (DebugConfig.isDebug()) {
            SLog.d("AudioLabActivity", "initHideCheck, config dts=" + LabAbilityUtils.dtsHidden
                    + ", config dtsc=" + LabAbilityUtils.dtscHidden + ", config atmos=" + LabAbilityUtils.atmosHidden
                    + ", config dolby=" + LabAbilityUtils.dolbyHidden
                    + ", config aac51=" + LabAbilityUtils.aac51Hidden);
        }
        if (LabAbilityUtils.dtsxHidden) {
            // This text survives the later initSwitchState pass because setSelectState returns
            // early for hidden formats.
            dtsxStatus.setText("设备不支持开启此功能");
            dtsxItem.setClickable(false);
            dtsxItem.setFocusable(false);
            dtsxIcon.setVisibility(View.GONE);
            dtsxToggle.setVisibility(View.GONE);
            dtsxCheckItem.setVisibility(View.GONE);
            // Both the state key and its "_Through" twin are reset, matching the pair that
            // resetCheckStates clears.
            LabAbilityUtils.prefs.putInt("zRealDtsXCheckState", -1);
            LabAbilityUtils.prefs.putInt("zRealDtsXCheckState_Through", -1);
        }
        if (LabAbilityUtils.dtscHidden) {
            dtscStatus.setText("设备不支持开启此功能");
            dtscItem.setClickable(false);
            dtscItem.setFocusable(false);
            dtscIcon.setVisibility(View.GONE);
            dtscToggle.setVisibility(View.GONE);
            dtscCheckItem.setVisibility(View.GONE);
            LabAbilityUtils.prefs.putInt("zRealDtsCCheckState", -1);
            LabAbilityUtils.prefs.putInt("zRealDtsCCheckState_Through", -1);
        }
        if (LabAbilityUtils.dtsHidden) {
            dtsStatus.setText("设备不支持开启此功能");
            dtsItem.setClickable(false);
            dtsItem.setFocusable(false);
            dtsIcon.setVisibility(View.GONE);
            dtsToggle.setVisibility(View.GONE);
            dtseCheckItem.setVisibility(View.GONE);
            LabAbilityUtils.prefs.putInt("zRealDtsCheckState", -1);
            LabAbilityUtils.prefs.putInt("zRealDtsCheckState_Through", -1);
        }
        if (LabAbilityUtils.atmosHidden) {
            atmosStatus.setText("设备不支持开启此功能");
            atmosItem.setClickable(false);
            atmosItem.setFocusable(false);
            atmosIcon.setVisibility(View.GONE);
            atmosToggle.setVisibility(View.GONE);
            atmosCheckItem.setVisibility(View.GONE);
            LabAbilityUtils.prefs.putInt("zRealAtmosCheckState", -1);
            LabAbilityUtils.prefs.putInt("zRealAtmosCheckState_Through", -1);
        }
        if (LabAbilityUtils.dolbyHidden) {
            dolbyStatus.setText("设备不支持开启此功能");
            dolbyItem.setClickable(false);
            dolbyItem.setFocusable(false);
            dolbyIcon.setVisibility(View.GONE);
            dolbyToggle.setVisibility(View.GONE);
            dolbyCheckItem.setVisibility(View.GONE);
            LabAbilityUtils.prefs.putInt("zRealDolbyCheckState", -1);
            LabAbilityUtils.prefs.putInt("zRealDolbyCheckState_Through", -1);
        }
        // AAC 5.1 has no row on this screen, so only its stored state is reset.
        if (LabAbilityUtils.aac51Hidden) {
            LabAbilityUtils.prefs.putInt("zRealAAC51CheckState", -1);
        }
        // The DTS and AAC 5.1 flags take no part in this test. Example: DTS:X, DTS-C, Atmos and
        // Dolby hidden with DTS shown still marks the first check done.
        if (LabAbilityUtils.dtsxHidden && LabAbilityUtils.dtscHidden && LabAbilityUtils.atmosHidden && LabAbilityUtils.dolbyHidden) {
            LabAbilityUtils.prefs.putBoolean("firstAudioCheck", false);
        }
    }

    /**
     * Redraws all five rows from the stored pairs through setSelectState, passing each hidden flag
     * so unsupported rows keep their text. It has to run after applyCheckResultQuiet or
     * hideUnsupportedFormats has written the states.
     */
    public final void initSwitchState() {
        int[] atmosSwitch = LabAbilityUtils.getCheckStates("zRealAtmosCheckState");
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("AudioLabActivity", "initSwitchState atmosSwitch=" + atmosSwitch);
        }
        setSelectState(atmosToggle, atmosIcon, atmosStatus, atmosSwitch, LabAbilityUtils.atmosHidden);
        int[] ddpSwitch = LabAbilityUtils.getCheckStates("zRealDolbyCheckState");
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("AudioLabActivity", "initSwitchState ddpSwitch=" + ddpSwitch);
        }
        setSelectState(dolbyToggle, dolbyIcon, dolbyStatus, ddpSwitch, LabAbilityUtils.dolbyHidden);
        int[] dtsSwitch = LabAbilityUtils.getCheckStates("zRealDtsCheckState");
        setSelectState(dtsToggle, dtsIcon, dtsStatus, dtsSwitch, LabAbilityUtils.dtsHidden);
        int[] dtsxSwitch = LabAbilityUtils.getCheckStates("zRealDtsXCheckState");
        setSelectState(dtsxToggle, dtsxIcon, dtsxStatus, dtsxSwitch, LabAbilityUtils.dtsxHidden);
        int[] dtscSwitch = LabAbilityUtils.getCheckStates("zRealDtsCCheckState");
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("AudioLabActivity", "initSwitchState dtscSwitch=" + dtscSwitch
                    + " codec atmos " + LabAbilityUtils.atmosCodecSupported
                    + ", dolby " + LabAbilityUtils.dolbyCodecSupported
                    + ", dts " + LabAbilityUtils.dtsCodecSupported);
        }
        setSelectState(dtscToggle, dtscIcon, dtscStatus, dtscSwitch, LabAbilityUtils.dtscHidden);
    }
    
    /**
     * A non-empty debug property takes priority over the remote config. Only "true" or "1" give
     * true, so "0" or "yes" return false without consulting the config, whose default is false.
     */
    public final boolean isHideCheckEnabled() {
        String debugStr = SystemProperties.get("debug.audio_lay_hide_check");
        if (!TextUtils.isEmpty(debugStr)) {
            return (debugStr.equals("true") || debugStr.equals("1"));
        }
        return ConfigProxy.getProxy().getBoolValue("play_lay_hide_check", false);
    }

    /**
     * Null-safe so that getPageName and getSpm can run before initView; in that case they report
     * the intro page.
     */
    public boolean isResultShown() {
        return (resultLayout != null && resultLayout.getVisibility() == View.VISIBLE);
    }

    /**
     * Writes -1 to every per-format state and passthrough key, plus the 5.1 and AAC 5.1 keys, and
     * sets firstAudioCheck to true. It neither redraws views nor touches "zRealCheckState", so
     * callers must refresh the screen themselves.
     */
    public final void resetCheckStates() {
        LabAbilityUtils.prefs.putBoolean("firstAudioCheck", true);
        LabAbilityUtils.prefs.putInt("zRealAudio51SwitchState", -1);
        LabAbilityUtils.prefs.putInt("zRealDtsCheckState", -1);
        LabAbilityUtils.prefs.putInt("zRealDtsCCheckState", -1);
        LabAbilityUtils.prefs.putInt("zRealDtsXCheckState", -1);
        LabAbilityUtils.prefs.putInt("zRealDolbyCheckState", -1);
        LabAbilityUtils.prefs.putInt("zRealAtmosCheckState", -1);
        LabAbilityUtils.prefs.putInt("zRealDtsCheckState_Through", -1);
        LabAbilityUtils.prefs.putInt("zRealDtsCCheckState_Through", -1);
        LabAbilityUtils.prefs.putInt("zRealDtsXCheckState_Through", -1);
        LabAbilityUtils.prefs.putInt("zRealDolbyCheckState_Through", -1);
        LabAbilityUtils.prefs.putInt("zRealAtmosCheckState_Through", -1);
        LabAbilityUtils.prefs.putInt("zRealAAC51CheckState", -1);
    }

    /**
     * Recheck entry example: hide-check off, Atmos hidden, Dolby 1 and DTS-C -1 shows it. DTS and
     * DTS:X states never count, and a missing key reads as -1.
     */
    public final void updateCheckVisibility() {
        boolean hide = isHideCheckEnabled();
        if (!hide && ((-1 == LabAbilityUtils.prefs.getIntValue("zRealAtmosCheckState", -1) &&
                !LabAbilityUtils.atmosHidden) || (-1 == LabAbilityUtils.prefs.getIntValue("zRealDolbyCheckState", -1) &&
                !LabAbilityUtils.dolbyHidden) ||
                (-1 == LabAbilityUtils.prefs.getIntValue("zRealDtsCCheckState", -1) &&
                        !LabAbilityUtils.dtscHidden))) {
            recheckLayout.setVisibility(View.VISIBLE);
        } else {
            recheckLayout.setVisibility(View.GONE);
        }
        if (LabAbilityUtils.prefs.getIntValue("zRealCheckState", -1) == -1) {
            stateLayout.setVisibility(View.GONE);
        } else {
            stateLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Exposure event for the intro page, sent whenever the intro page becomes the visible one.
     */
    public final void reportIntroExposure() {
        ConcurrentHashMap<String, String> args = new ConcurrentHashMap<String, String>();
        args.put("spm-cnt", "a2o4r.audiolab_introduce.1_1.1");
        UtReportUtils.postExposureEvent("exp_audiolab_introduce", args, "audiolab_introduce", getTBSInfo());
    }

    /**
     * Page name and spm below follow whichever page is visible at the moment of the call, through
     * isResultShown.
     */
    @Override
    public String getPageName() {
        return isResultShown() ? "audiolab_setting" : "audiolab_introduce";
    }

    @Override
    public String getSpm() {
        return isResultShown() ? "a2o4r.audiolab_setting" : "a2o4r.audiolab_introduce";
    }

    /**
     * Marks the first check done before leaving, so the next initConfig opens the result page
     * instead of the intro.
     */
    public void gotoHome(View view) {
        LabAbilityUtils.prefs.putBoolean("firstAudioCheck", false);
        openBlurayHome(this);
        finish();
    }

    /**
     * Must run after setContentView and before initConfig. It binds every view and attaches the
     * three focus listeners: page entries, format rows and per-format check buttons.
     */
    public final void initView() {
        focusRoot = (FocusRootLayout) findViewById(R.id.focus_root);
        introLayout = (LinearLayout) findViewById(R.id.introduce_layout);
        resultLayout = (LinearLayout) findViewById(R.id.result_layout);
        stateText = (TextView) findViewById(R.id.intro_helper);
        recheckText = (TextView) findViewById(R.id.intro_bottom_helper);
        resultFirstText = (TextView) findViewById(R.id.result_helper);
        hintTextOne = (TextView) findViewById(R.id.hint_text_one);
        hintTextTwo = (TextView) findViewById(R.id.hint_text_two);
        applyTextGradient(hintTextOne);
        applyTextGradient(hintTextTwo);
        itemFocusListener = new AudioLabResFocusListener(this);
        resultFirstItem = (LinearLayout) findViewById(R.id.dtscheck_layout);
        resultFirstItem.setOnFocusChangeListener(itemFocusListener);
        stateLayout = (LinearLayout) findViewById(R.id.lab_pending_check);
        stateLayout.setOnFocusChangeListener(itemFocusListener);
        recheckLayout = (LinearLayout) findViewById(R.id.lab_setting_entry);
        recheckLayout.setOnFocusChangeListener(itemFocusListener);
        checkAllText = (TextView) findViewById(R.id.intro_text);
        checkAllSubText = (TextView) findViewById(R.id.text);
        checkAllLayout = (LinearLayout) findViewById(R.id.lab_check_layout);
        checkAllLayout.setOnFocusChangeListener(itemFocusListener);
        bottomLayoutText = (TextView) findViewById(R.id.related_offers);
        bottomLayout = (LinearLayout) findViewById(R.id.lab_section_layout);
        bottomLayout.setOnFocusChangeListener(itemFocusListener);
        switchFocusListener = new AudioLabStreamFocusListener(this);
        atmosItem = (RelativeLayout) findViewById(R.id.atmos_layout);
        atmosItem.setOnFocusChangeListener(switchFocusListener);
        dolbyItem = (RelativeLayout) findViewById(R.id.dbddp_layout);
        dolbyItem.setOnFocusChangeListener(switchFocusListener);
        dtsItem = (RelativeLayout) findViewById(R.id.dts_layout);
        dtsItem.setOnFocusChangeListener(switchFocusListener);
        dtscItem = (RelativeLayout) findViewById(R.id.dtsc_layout);
        dtscItem.setOnFocusChangeListener(switchFocusListener);
        dtsxItem = (RelativeLayout) findViewById(R.id.dtsx_layout);
        dtsxItem.setOnFocusChangeListener(switchFocusListener);
        atmosTitle = (TextView) findViewById(R.id.atmos_title);
        dolbyTitle = (TextView) findViewById(R.id.dbddp_title);
        dtsTitle = (TextView) findViewById(R.id.dts_title);
        dtscTitle = (TextView) findViewById(R.id.dtsc_title);
        dtsxTitle = (TextView) findViewById(R.id.dtsx_title);
        atmosStatus = (TextView) findViewById(R.id.atmos_status);
        dolbyStatus = (TextView) findViewById(R.id.dbddp_status);
        dtsStatus = (TextView) findViewById(R.id.dts_status);
        dtscStatus = (TextView) findViewById(R.id.dtsc_status);
        dtsxStatus = (TextView) findViewById(R.id.dtsx_status);
        atmosToggle = (TextView) findViewById(R.id.atmos_toggle);
        dolbyToggle = (TextView) findViewById(R.id.dbddp_toggle);
        dtsToggle = (TextView) findViewById(R.id.dts_toggle);
        dtscToggle = (TextView) findViewById(R.id.dtsc_toggle);
        dtsxToggle = (TextView) findViewById(R.id.dtsx_toggle);
        atmosCheckItem = (LinearLayout) findViewById(R.id.atmos_check_item);
        dolbyCheckItem = (LinearLayout) findViewById(R.id.dbddp_check_item);
        dtseCheckItem = (LinearLayout) findViewById(R.id.dts_check_item);
        dtscCheckItem = (LinearLayout) findViewById(R.id.dtsc_check_item);
        dtsxCheckItem = (LinearLayout) findViewById(R.id.dtsx_check_item);
        atmosCheckItem.setOnFocusChangeListener(checkItemFocusListener);
        dolbyCheckItem.setOnFocusChangeListener(checkItemFocusListener);
        dtseCheckItem.setOnFocusChangeListener(checkItemFocusListener);
        dtscCheckItem.setOnFocusChangeListener(checkItemFocusListener);
        dtsxCheckItem.setOnFocusChangeListener(checkItemFocusListener);
        atmosIcon = (ImageView) findViewById(R.id.atmos_icon);
        dolbyIcon = (ImageView) findViewById(R.id.dbddp_icon);
        dtsxIcon = (ImageView) findViewById(R.id.dtsx_icon);
        dtscIcon = (ImageView) findViewById(R.id.dtsc_icon);
        dtsIcon = (ImageView) findViewById(R.id.dts_icon);
        bottomText = (TextView) findViewById(R.id.about_bluray_button);
        // A ColorDrawable with no colour is transparent, so focus shows only through the 1.1 scale
        // set on the next line. start() runs after both settings are in place.
        focusRoot.getFocusRender().setDefaultSelector(new StaticSelector(new ColorDrawable()));
        focusRoot.getFocusRender().getFocusParamManager().getDefaultParams().getScaleParam().setScale(1.1f, 1.1f);
        focusRoot.getFocusRender().start();
    }

    /**
     * Request code 1 is the one both checker launches use. Any other code, or a result other than
     * RESULT_OK such as a cancel, leaves the stored states and pages untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getBundleExtra("checkResult");
            handleCheckResult(bundle);
        }
    }

    /**
     * Maps the clicked check button to a check mode and a report label, asks requestChecksWithMode
     * to fill the bundle, logs the click and opens the checker. Example: R.id.dts_check_item uses
     * mode 16 and reports "item:dtse".
     */
    public void onCheckItem(View view) {
        Bundle bundle = new Bundle();
        String typeStr = "atmos";
        if (view.getId() == R.id.atmos_check_item) {
            LabAbilityUtils.requestChecksWithMode(4, bundle, 3, true);
            typeStr = "atmos";
        } else if (view.getId() == R.id.dbddp_check_item) {
            LabAbilityUtils.requestChecksWithMode(8, bundle, 3, true);
            typeStr = "ddp";
        } else if (view.getId() == R.id.dtsx_check_item) {
            LabAbilityUtils.requestChecksWithMode(64, bundle, 3, true);
            typeStr = "dtsx";
        } else if (view.getId() == R.id.dtsc_check_item) {
            LabAbilityUtils.requestChecksWithMode(32, bundle, 3, true);
            typeStr = "dtsc";
        } else if (view.getId() == R.id.dts_check_item) {
            LabAbilityUtils.requestChecksWithMode(16, bundle, 3, true);
            typeStr = "dtse";
        }
        ConcurrentHashMap<String, String> args = new ConcurrentHashMap<String, String>();
        args.put("spm-cnt", "a2o4r.audiolab.checkitem.1");
        args.put("type", "item:" + typeStr);
        UtReportUtils.postControlEvent("audiolab_click", args, "audiolab", getTBSInfo());
        // An empty bundle means requestChecksWithMode added no request, so no checker is opened
        // and only an error is logged.
        if (bundle.size() > 0) {
            // The checker is reached through the app scheme returned by DModeProxy followed by
            // "://bluray_labchecker?", with the bundle attached as "checkInfo".
            String selfCheckUrl = DModeProxy.getProxy().getAppScheme() + "://bluray_labchecker?";
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(selfCheckUrl));
            intent.putExtra("checkInfo", bundle);
            startActivityForResult(intent, 1);
        } else {
            LogProviderAsmProxy.e("AudioLabActivity", "handleSwitchCheck bundle size 0");
        }
    }

    /**
     * Runs the full check with mode 44 and final argument false, unlike the single-item path,
     * which passes true.
     */
    public void onClickCheckAll(View view) {
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("AudioLabActivity", "onClickCheckAll view=" + view);
        }
        Bundle bundle = new Bundle();
        LabAbilityUtils.requestChecksWithMode(44, bundle, 3, false);
        if (bundle.size() > 0) {
            String selfCheckUrl = DModeProxy.getProxy().getAppScheme() + "://bluray_labchecker?";
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(selfCheckUrl));
            intent.putExtra("checkInfo", bundle);
            startActivityForResult(intent, 1);
        }
        // Written after the launch and whether or not a checker opened. When the result arrives,
        // handleCheckResult therefore finds the flag false and shows the result page.
        LabAbilityUtils.prefs.putBoolean("firstAudioCheck", false);
    }

    /**
     * Order matters. The reset sets firstAudioCheck to true, and onClickCheckAll then sets it back
     * to false, so the returning result opens the result page with all rows redrawn from fresh
     * data.
     */
    public void onClickReCheck(View view) {
        resetCheckStates();
        ConcurrentHashMap<String, String> args = new ConcurrentHashMap<String, String>();
        args.put("spm-cnt", "a2o4r.audiolab.recheck.1");
        UtReportUtils.postControlEvent("audiolab_click", args, "audiolab", getTBSInfo());
        onClickCheckAll(checkAllLayout);
    }

    /**
     * Results are already stored and sent to the player as they arrive, so saving only closes the
     * screen.
     */
    public void onClickSave(View view) {
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("AudioLabActivity", "onClickSave");
        }
        finish();
    }

    /**
     * Leaves the intro without checking. It ends the intro page for tracking, reports the skip,
     * shows the result page and marks the first check done, so later launches open the result
     * page.
     */
    public void onClickSkip(View view) {
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("AudioLabActivity", "onClickSkip");
        }
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<String, String>();
        params.put("spm-cnt", "a2o4r.audiolab_introduce");
        UTReporter.getGlobalInstance().pageDisAppear(this, params);
        ConcurrentHashMap<String, String> args = new ConcurrentHashMap<String, String>();
        args.put("spm-cnt", "a2o4r.audiolab_introduce.skip.1");
        UtReportUtils.postControlEvent("click_skip", args, "audiolab_introduce", getTBSInfo());
        introLayout.setVisibility(View.GONE);
        focusRoot.getFocusRender().clearCurrentFocus();
        resultLayout.setVisibility(View.VISIBLE);
        focusRoot.getFocusRender().requestFocus(resultFirstItem);
        LabAbilityUtils.prefs.putBoolean("firstAudioCheck", false);
        // Sent last, after the result page is visible, so getPageName and getSpm already report
        // the settings page.
        reportAudioSetting();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (DebugConfig.isDebug()) {
            SLog.d("AudioLabActivity", "onCreate");
        }
        try {
            // Window features must be requested before super.onCreate and setContentView. A
            // failure is only printed, and the activity continues with the default window.
            com.calbetra.agileplugin.redirect.Activity.requestWindowFeature(this, Window.FEATURE_NO_TITLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        // A saved true wins. Otherwise the intent extra decides. Example: saved false and intent
        // true gives true, and neither present gives false.
        if (savedInstanceState != null) {
            directStart = savedInstanceState.getBoolean("directStart", false);
        }
        if (!directStart) {
            directStart = getIntent().getBooleanExtra("directStart", false);
        }
        // These probes run before the layout and initConfig, so anything they record in
        // LabAbilityUtils is in place when initConfig reads it.
        LabAbilityUtils.scanDtsCodecs();
        LabAbilityUtils.checkHdmiAudioPlug();
        LabAbilityUtils.checkAudioOutput();
        setContentView(R.layout.activity_audio_lab);
        initView();
        initConfig();
        
        // Runs after initConfig has chosen the page, then reports an auto-check click and starts
        // the full check as if the check-all entry had been clicked.
        if (directStart) {
            ConcurrentHashMap<String, String> args = new ConcurrentHashMap<String, String>();
            args.put("spm-cnt", "a2o4r.audiolab.autocheck.1");
            UtReportUtils.postControlEvent("audiolab_click", args, "audiolab", getTBSInfo());
            onClickCheckAll(checkAllLayout);
        }
        setNeedShowMenu(false);
    }

    /**
     * Reports the click, opens the settings screen and closes this one without changing stored
     * state.
     */
    public void onGoSetting(View view) {
        ConcurrentHashMap<String, String> args = new ConcurrentHashMap<String, String>();
        args.put("spm-cnt", "a2o4r.audiolab.gotosetting.1");
        UtReportUtils.postControlEvent("audiolab_click", args, "audiolab", getTBSInfo());
        openBluraySettings(this);
        finish();
    }

    /**
     * Shows the check result of one audio format.
     *
     * @param selectState [native decoding, passthrough]; -1 not checked, 0 not supported, 1 supported
     * @param hide        the format is not available on this device, only the tag is reset
     */
    public final void setSelectState(TextView targetToggle, ImageView targetIcon, TextView targetStatus, int[] selectState, boolean hide) {
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("AudioLabActivity", "setSelectState view=" + targetToggle + " selectState=" + selectState);
        }
        // The tag is cleared first, so a hidden or unsupported row never keeps a true tag from an
        // earlier draw.
        targetToggle.setTag(R.id.right_view, Boolean.valueOf(false));
        // Returns before any text is set, so the unsupported-device status written in
        // hideUnsupportedFormats stays in place.
        if (hide) {
            return;
        }
        // Both sides -1 means never checked: green icon, the toggle "立即检测" in a brighter colour
        // (alpha 0xdf), and the status "待检测".
        if (selectState[0] == -1 && selectState[1] == -1) {
            targetIcon.setBackgroundDrawable(ResUtil.getDrawable(R.drawable.audio_result_green));
            targetToggle.setText("立即检测");
            targetToggle.setTextColor(0xdfffffff);
            targetStatus.setText("待检测");
        } else {
            // Support on either side wins for the icon. Example: [1,0] is red and tagged true. If
            // neither side is 0 or 1, as in [-1,2], the icon is left as it was.
            if (selectState[0] == 1 || selectState[1] == 1) {
                targetToggle.setTag(R.id.right_view, Boolean.valueOf(true));
                targetIcon.setBackgroundDrawable(ResUtil.getDrawable(R.drawable.audio_result_red));
            } else if (selectState[0] == 0 || selectState[1] == 0) {
                targetIcon.setBackgroundDrawable(ResUtil.getDrawable(R.drawable.audio_result_gray));
            }
            String statusStr;
            // Fully known pairs are matched first, then a single known side. Example: [1,-1] falls
            // to the native-only branch and shows "支持  本机解码", with two spaces. [-1,0] shows
            // "不支持透传".
            if (selectState[0] == 1 && selectState[1] == 1) {
                statusStr = "支持本机解码、透传";
            } else if (selectState[0] == 0 && selectState[1] == 0) {
                statusStr = "不支持本机解码、透传";
            } else if (selectState[0] == 1 && selectState[1] == 0) {
                statusStr = "支持本机解码、不支持透传";
            } else if (selectState[0] == 0 && selectState[1] == 1) {
                statusStr = "不支持本机解码、支持透传";
            } else if (selectState[0] != -1) {
                statusStr = (selectState[0] == 1 ? "支持" + "  " : "不支持") + "本机解码";
            } else if (selectState[1] != -1) {
                statusStr = (selectState[1] == 1 ? "支持" + "  " : "不支持") + "透传";
            } else {
                statusStr = "";
            }
            targetStatus.setText(statusStr);
            // Any checked state turns the toggle into "重新检测" with a dimmer colour (alpha 0x66).
            targetToggle.setText("重新检测");
            targetToggle.setTextColor(0x66ffffff);
        }
    }

    /**
     * Stores the checker's answer quietly, then repeats the send, redraw and visibility steps from
     * initConfig in the same order, so the player and the rows reflect the new results before a
     * page is chosen.
     */
    public final void handleCheckResult(Bundle bundle) {
        LabAbilityUtils.applyCheckResultQuiet(bundle);
        applyAudioSettings();
        initSwitchState();
        updateCheckVisibility();
        introLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        // The intro returns only while firstAudioCheck is still true, hide-check is off and at
        // least one of the six formats, AAC 5.1 included, is not hidden. Otherwise the result page
        // gains focus and its exposure is reported.
        if (LabAbilityUtils.prefs.getBooleanValue("firstAudioCheck", true) &&
                 !isHideCheckEnabled() && (LabAbilityUtils.atmosHidden == false || LabAbilityUtils.dolbyHidden == false ||
                LabAbilityUtils.dtsxHidden == false || LabAbilityUtils.dtscHidden == false || LabAbilityUtils.dtsHidden == false ||
                LabAbilityUtils.aac51Hidden == false)) {
            introLayout.setVisibility(View.VISIBLE);
            focusRoot.getFocusRender().clearCurrentFocus();
            resultLayout.setVisibility(View.GONE);
            focusRoot.getFocusRender().requestFocus(findViewById(R.id.lab_check_layout));
            reportIntroExposure();
        } else {
            introLayout.setVisibility(View.GONE);
            focusRoot.getFocusRender().clearCurrentFocus();
            resultLayout.setVisibility(View.VISIBLE);
            focusRoot.getFocusRender().requestFocus(resultFirstItem);
            reportAudioSetting();
        }
    }
}
