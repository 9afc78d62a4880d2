/*
 * Runs a TV playback-ability page that finds the device's audio decoders and output passthrough
 * encodings, launches a separate checker activity with test streams, and keeps every check result
 * in a shared-preferences file. onCreate gathers decoder and output data before any view exists,
 * then builds the views, and initConfig loads the stored results, sends them to the player through
 * OTTPlayerProxy commands and picks one of three layouts: introduction, settings or result. The
 * checker's answer returns through onActivityResult to dealWithCheckResult, which rewrites the
 * stored states and repeats the same apply-and-display steps. Check and switch states share one
 * encoding: -1 pending or off, 0 unsupported, 1 supported or on, and 2 shown as unknown.
 */
package com.youku.tv.lab;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.focus.selectors.StaticSelector;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.file.SharePreferenceUtils;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.dialog.YKDialog;
import com.youku.uikit.router.ActivityJumperUtils;
import com.yunos.tv.player.log.SLog;
import com.yunos.tv.player.proxy.OTTPlayerProxy;
import com.yunos.tv.player.proxy.VpmLogProxy;
import com.yunos.tv.ut.TBSInfo;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import shared.tv.module.common.util.PlayAbilitySettings;
import app.setting.ability.UtReportUtils;
import app.fentatix.ui.HfrSwitchListener;
import app.fentatix.ui.Fps60SwitchListener;
import app.fentatix.ui.NegativeClickListener;
import app.fentatix.ui.PositiveClickListener;
import app.fentatix.ui.ResPageFocusListener;
import app.fentatix.ui.StreamItemFocusListener;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class FentaTixActivity_ extends BaseActivity {
    public com.youku.raptor.framework.focus.FocusRootLayout focusRoot = null;
    public LinearLayout checkLayout = null;
    public LinearLayout sectionLayout = null;
    public LinearLayout settingEntry = null;
    public LinearLayout zrealHintLayout = null;
    public LinearLayout pendingCheckLayout = null;
    public LinearLayout introduceLayout = null;
    public LinearLayout settingLayout = null;
    public LinearLayout resultLayout = null;
    public RelativeLayout zreal4kItem = null;
    public RelativeLayout fps60Item = null;
    public RelativeLayout audio51Item = null;
    public TextView zrealStateText = null;
    public TextView fps60StateText = null;
    public TextView audio51StateText = null;
    public TextView audio51HintText = null;
    public TextView zreal4kValue = null;
    public TextView zreal4kLabel = null;
    public TextView zreal4kHint = null;
    public TextView zreal4kDisabledText = null;
    public TextView fps60Label = null;
    public TextView fps60Hint = null;
    public ImageView zreal4kSwitch = null;
    public ImageView fps60Switch = null;
    public ImageView audio51Switch = null;
    public TextView zrealTipText = null;
    public LinearLayout zrealEntryLayout = null;
    public LinearLayout dolbyEntryLayout = null;
    public View.OnFocusChangeListener introFocusListener = null;
    public View.OnFocusChangeListener itemFocusListener = null;
    /**
     * Stays null until initConfig creates it. Nearly every method reads or writes it, so none of
     * them may run earlier, and getLabPreferences returns null before that point.
     */
    public SharePreferenceUtils prefs = null;
    public YKDialog ykDialog = null;
    /**
     * Hidden flags are set once by initHideCheck from config, debug properties and decoder
     * availability. They then decide which test streams are sent to the checker and which setting
     * rows are disabled.
     */
    public boolean zrealHidden = false;
    public boolean fps60Hidden = false;
    public boolean audio51Hidden = false;
    public boolean dtsHidden = false;
    public boolean atmosHidden = false;
    public boolean dolbyHidden = false;
    public boolean aac51Hidden = false;
    /**
     * True when detectAudioCodecs found at least one matching decoder type, as reported by the
     * hasXCodec methods.
     */
    public boolean dtsCodecAvailable = false;
    public boolean atmosCodecAvailable = false;
    public boolean dolbyCodecAvailable = false;
    /**
     * Levels parsed from the "play_ability_v2_disable" config JSON, or -1 when absent. At 2 or
     * above the matching stored result is not sent to the player. At 1 a result of 1 is sent as
     * -1. A zreal level of 2 or more raises all the others to 2.
     */
    public int zrealDisable = -1;
    public int bit10Disable = -1;
    public int fps60Disable = -1;
    public int dtsDisable = -1;
    public int atmosDisable = -1;
    public int dolbyDisable = -1;
    public int aac51Disable = -1;
    /**
     * Built by detectAudioCodecs as runs of "type:1," entries; the hasXCodec methods read only
     * whether each one is empty.
     */
    public String dtsCodecs = "";
    public String dolbyCodecs = "";
    public String atmosCodecs = "";
    /**
     * The hdmi fields come from the sticky HDMI plug broadcast and the audio fields from the
     * output device scan. Each is either -1 or 1, and onClickCheckAll turns any 1 into a
     * passthrough flag in the checker bundle.
     */
    public int hdmiDts = -1;
    public int hdmiDolby = -1;
    public int hdmiAtmos = -1;
    public int audioDts = -1;
    public int audioDolby = -1;
    public int audioAtmos = -1;
    /**
     * True from the saved instance state or the launch intent extra. It starts the full check as
     * soon as setup ends and keeps the back label at its layout default.
     */
    public boolean directStart = false;
    public TextView introTitleText = null;
    public TextView introSubtitleText = null;
    public TextView checkHintText = null;
    public TextView skipHintText = null;
    public TextView backText = null;
    /**
     * Bound to the main looper and passed to registerReceiver, so any receiver callback runs on
     * the main thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());

    // Accessors used by the listener classes of this page
    public static TextView getIntroTitleText(FentaTixActivity_ activity) {
        return activity.introTitleText;
    }

    public static TextView getIntroSubtitleText(FentaTixActivity_ activity) {
        return activity.introSubtitleText;
    }

    /**
     * Returns the parsed 60fps config level, not a stored check or switch state.
     */
    public static int getFps60ConfigState(FentaTixActivity_ activity) {
        return activity.fps60Disable;
    }

    public static SharePreferenceUtils getLabPreferences(FentaTixActivity_ activity) {
        return activity.prefs;
    }

    /**
     * Returns audio51Switch, the surround-sound switch view.
     */
    public static ImageView getHfrSwitchItem(FentaTixActivity_ activity) {
        return activity.audio51Switch;
    }

    public static TextView getCheckHintText(FentaTixActivity_ activity) {
        return activity.checkHintText;
    }

    public static TextView getBackText(FentaTixActivity_ activity) {
        return activity.backText;
    }

    public static TextView getSkipHintText(FentaTixActivity_ activity) {
        return activity.skipHintText;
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

    public static ImageView getFps60SwitchItem(FentaTixActivity_ activity) {
        return activity.fps60Switch;
    }

    /**
     * Sends the surround setting to the player and stores it, but leaves the switch image as it
     * is; callers that need the image changed use updateSwitchItem.
     */
    public static void applyHfrSwitch(FentaTixActivity_ activity, Boolean state) {
        activity.setAudio51Switch(state);
    }

    /**
     * Delegates to setSelectState, so 1 draws the switch on and any other value draws it off.
     */
    public static void updateSwitchItem(FentaTixActivity_ activity, ImageView switchView, int state) {
        activity.setSelectState(switchView, state);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (DebugConfig.isDebug()) {
            SLog.d("FentaTixActivity", "onCreate");
        }

        // Window features must be requested before setContentView, so this step comes first. The
        // try keeps a failure here from stopping the page from being created.
        try {
            Activity.requestWindowFeature(this, Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);
        // The saved state is read first. The intent extra is consulted only when the saved state
        // did not already set the flag to true.
        if (savedInstanceState != null) {
            this.directStart = savedInstanceState.getBoolean("directStart", false);
        }

        if (!this.directStart) {
            this.directStart = this.getIntent().getBooleanExtra("directStart", false);
        }

        // Decoder detection and both output scans run before views exist, because initHideCheck,
        // reached from initConfig, reads the codec strings through hasXCodec. initView must come
        // before initConfig, since initHideCheck and applyCheckStates write into the views.
        this.detectAudioCodecs();
        this.registerHdmiReceiver();
        this.checkHdmiAudioOutput();
        this.setContentView(2131427397);
        this.initView();
        this.initConfig();
        // Runs after initConfig so that prefs and the hidden flags are ready, passing checkLayout
        // as the clicked view.
        if (this.directStart) {
            this.onClickCheckAll(this.checkLayout);
        }

        this.setNeedShowMenu(false);
    }

    /**
     * On API 23 or higher, walks the output devices AudioManager returns and records their
     * encodings. An encoding of 8 sets audioDts, and 18 or 6 set both audioAtmos and audioDolby.
     * The flags are only ever set to 1, never cleared. Any Throwable is logged and ends the scan
     * with the flags as they were. Below API 23 nothing runs, because getDevices does not exist
     * there.
     */
    public final void checkHdmiAudioOutput() {
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            try {
                AudioManager audioMan = (AudioManager)Raptor.getAppCxt().getSystemService("audio");
                if (audioMan != null) {
                    AudioDeviceInfo[] devs = audioMan.getDevices(2);
                    if (devs != null) {
                        for(int i = 0; i < devs.length; ++i) {
                            // Only devices whose getType() equals 2 are examined; all other
                            // devices are ignored.
                            if (devs[i].getType() == 2) {
                                int[] enchodings = devs[i].getEncodings();

                                for(int k = 0; k < enchodings.length; ++k) {
                                    LogProviderAsmProxy.e("FentaTixLocal", "dtsability encoding: " + enchodings[k]);
                                    // The values match the log labels: 8 for DTS passthrough, and
                                    // 18 or 6 for Atmos and Dolby together.
                                    if (enchodings[k] == 8) {
                                        LogProviderAsmProxy.e("FentaTixLocal", "dtsability support dts passthrough");
                                        this.audioDts = 1;
                                    } else if (enchodings[k] == 18 || enchodings[k] == 6) {
                                        LogProviderAsmProxy.e("FentaTixLocal", "atmosability support atmos & dolby passthrough");
                                        this.audioAtmos = 1;
                                        this.audioDolby = 1;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                LogProviderAsmProxy.e("FentaTixHdmi", " checkAudioOutput err " + e.getMessage());
                e.printStackTrace();
                return;
            }
        }

    }

    /**
     * Scans every MediaCodecList entry, skips encoders, and appends supported MIME types to the
     * three lists by substring match. A type containing "audio/eac3-joc" also contains
     * "audio/eac3", so both ifs match it: "audio/eac3-joc" becomes
     * "audio/eac3-joc:1,audio/eac3-joc:1," in atmosCodecs and dolbyCodecs alike. A plain
     * "audio/eac3" type also fills atmosCodecs. A Throwable ends the scan and keeps whatever was
     * appended before it.
     */
    public final void detectAudioCodecs() {
        try {
            if(android.os.Build.VERSION.SDK_INT >= 16) {
                int numCodecs = MediaCodecList.getCodecCount();
                LogProviderAsmProxy.i("FentaTixActivity", "dtsability all numCodecs:" + numCodecs);

                int j;
                for(int i = 0; i < numCodecs; ++i) {
                    MediaCodecInfo codecInf = MediaCodecList.getCodecInfoAt(i);
                    if (codecInf != null && !codecInf.isEncoder()) {
                        String[] types = codecInf.getSupportedTypes();

                        for(j = 0; j < types.length; ++j) {
                            LogProviderAsmProxy.i("FentaTixActivity", "dtsability all types[j]:" + types[j] + " DTS codec name: " + codecInf.getName());
                            if(types[j].contains("audio/eac3-joc")) {
                                this.atmosCodecs = this.atmosCodecs + types[j] + ":1,";
                                this.dolbyCodecs = this.dolbyCodecs + types[j] + ":1,";
                                LogProviderAsmProxy.i("FentaTixActivity", "Dolby contains types[j]:" + types[j] + " Dolby Atmos codec name: " + codecInf.getName());
                            }

                            if(types[j].contains("audio/eac3")) {
                                this.atmosCodecs = this.atmosCodecs + types[j] + ":1,";
                                this.dolbyCodecs = this.dolbyCodecs + types[j] + ":1,";
                                LogProviderAsmProxy.i("FentaTixActivity", "Dolby contains types[j]:" + types[j] + " Dolby codec name: " + codecInf.getName());
                            }

                            // Types containing "audio/dts" or "audio/dtshd" take the else branch.
                            // Any other type is added only if it contains "audio/vnd.dts", as
                            // "audio/vnd.dts.hd" does. In every case a DTS type is appended once.
                            if(!types[j].contains("audio/dts") && !types[j].contains("audio/dtshd")) {
                                if(types[j].contains("audio/vnd.dts")) {
                                    this.dtsCodecs = this.dtsCodecs + types[j] + ":1,";
                                    LogProviderAsmProxy.i("FentaTixActivity", "dtsability contains types[j]:" + types[j] + " DTS codec name: " + codecInf.getName());
                                }
                            } else {
                                this.dtsCodecs = this.dtsCodecs + types[j] + ":1,";
                                LogProviderAsmProxy.i("FentaTixActivity", "dtsability contains types[j]:" + types[j] + " DTS codec name: " + codecInf.getName());
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            LogProviderAsmProxy.i("FentaTixActivity", "initGetDts exception e:" + e.getMessage());
        }

    }

    /**
     * Marks the next check as a first check, so onClickCheckAll requests every non-hidden stream.
     * It sets the listed check states and the 4K, 60fps and surround switch states back to -1.
     * Keys not listed, such as zRealAudio51CheckState, keep their values.
     */
    public final void resetCheckStates() {
        this.prefs.putBoolean("firstCheck", true);
        this.prefs.putInt("zRealCheckState", -1);
        this.prefs.putInt("zReal4KSwitchState", -1);
        this.prefs.putInt("zReal60fpsSwitchState", -1);
        this.prefs.putInt("zReal60fpsCheckState", -1);
        this.prefs.putInt("zRealAudio51SwitchState", -1);
        this.prefs.putInt("zRealDtsCheckState", -1);
        this.prefs.putInt("zRealDolbyCheckState", -1);
        this.prefs.putInt("zRealAtmosCheckState", -1);
        this.prefs.putInt("zRealAAC51CheckState", -1);
    }

    /**
     * Shows the pending-check entry when checks are not globally hidden and a visible 4K, 60fps or
     * surround check is still -1. Example: 4K state 1 and 60fps state -1 with fps60Hidden false
     * shows it. The 4K hint layout appears once the 4K check has any stored result other than -1.
     */
    public final void updateCheckViews() {
        if(!this.isHideAllChecks() && (-1 == this.prefs.getIntValue("zRealCheckState", -1) && !this.zrealHidden || -1 == this.prefs.getIntValue("zReal60fpsCheckState", -1) && !this.fps60Hidden || -1 == this.prefs.getIntValue("zRealAudio51CheckState", -1) && !this.audio51Hidden)) {
            this.pendingCheckLayout.setVisibility(View.VISIBLE);
        } else {
            this.pendingCheckLayout.setVisibility(View.GONE);
        }

        if(this.prefs.getIntValue("zRealCheckState", -1) == -1) {
            this.zrealHintLayout.setVisibility(View.GONE);
        } else {
            this.zrealHintLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Posts exposure events for the introduction page, its check button and its skip button. A new
     * map is built for each event so the entries of one are not shared with the next.
     */
    public final void reportIntroduceExposure() {
        ConcurrentHashMap<String, String> mapArgs = new ConcurrentHashMap<>();
        mapArgs.put("spm-cnt", "a2o4r.fentatix_introduce.1_1.1");
        UtReportUtils.postExposureEvent("exp_fentatix_introduce", mapArgs, "fentatix_introduce", this.getTBSInfo());
        mapArgs = new ConcurrentHashMap<>();
        mapArgs.put("spm-cnt", "a2o4r.fentatix_introduce.detection.1");
        UtReportUtils.postExposureEvent("exp_detection", mapArgs, "fentatix_introduce", this.getTBSInfo());
        mapArgs = new ConcurrentHashMap<>();
        mapArgs.put("spm-cnt", "a2o4r.fentatix_introduce.skip.1");
        UtReportUtils.postExposureEvent("exp_skip", mapArgs, "fentatix_introduce", this.getTBSInfo());
    }

    /**
     * Looks up the views and attaches focus listeners. zreal4kItem is made neither focusable nor
     * clickable here, so the 4K row only displays its state.
     */
    public final void initView() {
        this.focusRoot = (com.youku.raptor.framework.focus.FocusRootLayout)this.findViewById(2131297714);
        this.introduceLayout = (LinearLayout)this.findViewById(2131296553);
        this.settingLayout = (LinearLayout)this.findViewById(2131296559);
        this.resultLayout = (LinearLayout)this.findViewById(2131296560);
        this.zrealEntryLayout = (LinearLayout)this.findViewById(2131297469);
        this.dolbyEntryLayout = (LinearLayout)this.findViewById(2131297468);
        this.introTitleText = (TextView)this.findViewById(2131298209);
        this.introSubtitleText = (TextView)this.findViewById(2131297800);
        this.checkHintText = (TextView)this.findViewById(2131296563);
        this.skipHintText = (TextView)this.findViewById(2131296555);
        this.backText = (TextView)this.findViewById(2131297875);
        this.introFocusListener = new ResPageFocusListener(this);
        this.settingEntry = (LinearLayout)this.findViewById(2131297874);
        this.settingEntry.setOnFocusChangeListener(this.introFocusListener);
        this.zrealEntryLayout.setOnFocusChangeListener(this.introFocusListener);
        this.dolbyEntryLayout.setOnFocusChangeListener(this.introFocusListener);
        this.zrealHintLayout = (LinearLayout)this.findViewById(2131297798);
        this.zrealHintLayout.setOnFocusChangeListener(this.introFocusListener);
        this.pendingCheckLayout = (LinearLayout)this.findViewById(2131296554);
        this.pendingCheckLayout.setOnFocusChangeListener(this.introFocusListener);
        this.checkLayout = (LinearLayout)this.findViewById(2131297995);
        this.checkLayout.setOnFocusChangeListener(this.introFocusListener);
        this.sectionLayout = (LinearLayout)this.findViewById(2131297984);
        this.sectionLayout.setOnFocusChangeListener(this.introFocusListener);
        this.itemFocusListener = new StreamItemFocusListener(this);
        this.zreal4kItem = (RelativeLayout)this.findViewById(2131299112);
        this.zreal4kItem.setClickable(false);
        this.zreal4kItem.setFocusable(false);
        this.fps60Item = (RelativeLayout)this.findViewById(2131296902);
        this.fps60Item.setOnFocusChangeListener(this.itemFocusListener);
        this.audio51Item = (RelativeLayout)this.findViewById(com.youku.arch.beast.R.string.error_server_advert_end_yet);
        this.audio51Item.setOnFocusChangeListener(this.itemFocusListener);
        this.zreal4kValue = (TextView)this.findViewById(2131299110);
        this.zreal4kLabel = (TextView)this.findViewById(2131296900);
        this.zreal4kHint = (TextView)this.findViewById(com.youku.arch.beast.R.string.error_network_invaild);
        this.zreal4kDisabledText = (TextView)this.findViewById(2131299113);
        this.fps60Label = (TextView)this.findViewById(2131296903);
        this.fps60Hint = (TextView)this.findViewById(com.youku.arch.beast.R.string.error_mtop_http_error);
        this.zrealStateText = (TextView)this.findViewById(2131299111);
        this.fps60StateText = (TextView)this.findViewById(2131296901);
        this.audio51StateText = (TextView)this.findViewById(com.youku.arch.beast.R.string.error_mtop_data_error);
        this.audio51HintText = (TextView)this.findViewById(com.youku.arch.beast.R.string.error_mtop_other_error);
        this.zreal4kSwitch = (ImageView)this.findViewById(2131299109);
        this.fps60Switch = (ImageView)this.findViewById(2131296899);
        this.audio51Switch = (ImageView)this.findViewById(2131296320);
        this.zrealTipText = (TextView)this.findViewById(2131296561);
        // The renderer is set up with a transparent default selector and a 1.1x scale on focused
        // views, and it starts drawing only after start().
        this.focusRoot.getFocusRender().setDefaultSelector(new StaticSelector(new ColorDrawable()));
        this.focusRoot.getFocusRender().getFocusParamManager().getDefaultParams().getScaleParam().setScale(1.1F, 1.1F);
        this.focusRoot.getFocusRender().start();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 matches the startActivityForResult call in onClickCheckAll, and -1 is
        // Activity.RESULT_OK. Any other result leaves the stored states unchanged.
        if(requestCode == 1 && resultCode == -1) {
            Bundle b = intent.getBundleExtra("checkResult");
            this.dealWithCheckResult(b);
        }

    }

    /**
     * Stores each recognized result under both its check key and its switch key; unknown keys
     * store nothing. It then folds the four audio results into one surround state, kept as both
     * the switch and the check value: any value above 0 gives 1, otherwise any 0 gives 0,
     * otherwise -1. Example: dts 0, dolby 1, and atmos and aac51 absent (-1) gives 1. It finishes
     * with the same apply, redraw and layout choice as initConfig.
     */
    public final void dealWithCheckResult(Bundle b) {
        int atmosState = -1;
        int dolbyState = -1;
        int dtsState = -1;
        int aac51State = -1;
        Set<String> keys = b.keySet();
        Iterator<String> audio51State = keys.iterator();

        while(audio51State.hasNext()) {
            String keyState = audio51State.next();
            // Every value the checker returns must be an Integer. Any other type fails the cast,
            // and a null value fails unboxing.
            int key = ((Integer)b.get(keyState)).intValue();
            if(DebugConfig.isDebug()) {
                LogProviderAsmProxy.d("FentaTixActivity", "DealWithCheckResult key=" + keyState + " value=" + key);
            }

            String switchKey = null;
            String checkKey = null;
            if(keyState.equals("zRealCheck")) {
                checkKey = "zRealCheckState";
                switchKey = "zReal4KSwitchState";
            } else if(keyState.equals("zReal60fps")) {
                checkKey = "zReal60fpsCheckState";
                switchKey = "zReal60fpsSwitchState";
            } else if(keyState.equals("zRealDtsCheck")) {
                dtsState = key;
                checkKey = "zRealDtsCheckState";
                switchKey = "zRealDtsSwitchState";
            } else if(keyState.equals("zRealAtmosCheck")) {
                atmosState = key;
                checkKey = "zRealAtmosCheckState";
                switchKey = "zRealAtmosSwitchState";
            } else if(keyState.equals("zRealDolbyCheck")) {
                dolbyState = key;
                checkKey = "zRealDolbyCheckState";
                switchKey = "zRealDolbySwitchState";
            } else if(keyState.equals("zRealAac51Check")) {
                aac51State = key;
                checkKey = "zRealAAC51CheckState";
                switchKey = "zRealAAC51SwitchState";
            }

            if(!TextUtils.isEmpty(checkKey)) {
                this.prefs.putInt(checkKey, key);
            }

            if(!TextUtils.isEmpty(switchKey)) {
                this.prefs.putInt(switchKey, key);
            }
        }

        int audio51Switch = -1;
        if(dtsState > 0 || atmosState > 0 || dolbyState > 0 || aac51State > 0) {
            audio51Switch = 1;
        } else if(dtsState == 0 || atmosState == 0 || dolbyState == 0 || aac51State == 0) {
            audio51Switch = 0;
        }

        LogProviderAsmProxy.i("FentaTixActivity", "atmosState " + atmosState + ", dolbyState " + dolbyState + ", dtsState " + dtsState);
        LogProviderAsmProxy.i("FentaTixActivity", "audio51Switch " + audio51Switch);
        this.prefs.putInt("zRealAudio51SwitchState", audio51Switch);
        this.prefs.putInt("zRealAudio51CheckState", audio51Switch);
        // All three calls read the preferences just written. applyCheckStates updates the texts
        // and sends results to the player, syncSwitchStates redraws the switches, and
        // updateCheckViews decides whether the pending entry shows.
        this.applyCheckStates();
        this.syncSwitchStates();
        this.updateCheckViews();
        this.introduceLayout.setVisibility(View.GONE);
        this.settingLayout.setVisibility(View.VISIBLE);
        // This branch needs firstCheck to be true, but onClickCheckAll sets it to false right
        // after it launches the checker.
        if(this.prefs.getBooleanValue("firstCheck", true) && !this.isHideAllChecks() && (!this.zrealHidden || !this.fps60Hidden || !this.audio51Hidden || !this.dolbyHidden || !this.dtsHidden || !this.aac51Hidden)) {
            this.introduceLayout.setVisibility(View.VISIBLE);
            this.focusRoot.getFocusRender().clearCurrentFocus();
            this.settingLayout.setVisibility(View.GONE);
            this.resultLayout.setVisibility(View.GONE);
            // Focus is requested twice, and settingEntry is the last request made here.
            this.focusRoot.getFocusRender().requestFocus(this.findViewById(2131297995));
            this.reportIntroduceExposure();
            this.focusRoot.getFocusRender().requestFocus(this.settingEntry);
        } else if(this.prefs.getIntValue("zRealCheckState", -1) == 0) {
            this.introduceLayout.setVisibility(View.GONE);
            this.focusRoot.getFocusRender().clearCurrentFocus();
            this.settingLayout.setVisibility(View.GONE);
            this.resultLayout.setVisibility(View.VISIBLE);
            this.focusRoot.getFocusRender().requestFocus(this.zrealEntryLayout);
            this.reportSettingExposure();
            this.resultLayout.requestFocus();
        } else {
            this.introduceLayout.setVisibility(View.GONE);
            this.resultLayout.setVisibility(View.GONE);
            this.focusRoot.getFocusRender().clearCurrentFocus();
            this.settingLayout.setVisibility(View.VISIBLE);
            this.focusRoot.getFocusRender().requestFocus(this.settingEntry);
            this.reportSettingExposure();
        }
    }

    /**
     * prefs is created here, and every later prefs read depends on it. The debug property
     * "debug.reset.fentatix" set to "true" or "1" clears the stored results on each start.
     */
    public final void initConfig() {
        if(DebugConfig.isDebug()) {
            SLog.d("FentaTixActivity", "initConfig start");
        }
        this.prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        String resetValue = SystemProperties.get("debug.reset.fentatix");
        if(!TextUtils.isEmpty(resetValue) && (resetValue.equals("true") || resetValue.equals("1"))) {
            this.resetCheckStates();
        }

        if(DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("FentaTixActivity", "is first check=" + this.prefs.getBooleanValue("firstCheck", true));
        }

        // The back label is replaced only for a normal launch; with directStart it keeps its
        // layout text.
        if(!this.directStart) {
            ((TextView)this.findViewById(2131297875)).setText("返回上一级");
        }

        // initHideCheck runs first so the hidden flags and forced preference values exist.
        // parseAbilityDisable must precede applyCheckStates, because the disable levels decide
        // what is sent to the player. initSwitchState then draws the switches from the stored
        // states.
        this.initHideCheck();
        this.parseAbilityDisable();
        this.applyCheckStates();
        this.initSwitchState();
        this.updateCheckViews();
        // Shows the introduction on a first check when any check is visible, the result layout
        // when the stored 4K result is 0, and the settings layout otherwise. Each branch reports
        // exposure only for the page it shows.
        if(prefs.getBooleanValue("firstCheck", true) && !isHideAllChecks() && (!zrealHidden || !fps60Hidden || !audio51Hidden || !dolbyHidden || !dtsHidden || !aac51Hidden)) {
            this.introduceLayout.setVisibility(View.VISIBLE);
            this.focusRoot.getFocusRender().clearCurrentFocus();
            this.settingLayout.setVisibility(View.GONE);
            this.resultLayout.setVisibility(View.GONE);
            this.focusRoot.getFocusRender().requestFocus(this.findViewById(2131297995));
            this.reportIntroduceExposure();
        } else if(this.prefs.getIntValue("zRealCheckState", -1) == 0) {
            this.introduceLayout.setVisibility(View.GONE);
            this.focusRoot.getFocusRender().clearCurrentFocus();
            this.settingLayout.setVisibility(View.GONE);
            this.resultLayout.setVisibility(View.VISIBLE);
            this.focusRoot.getFocusRender().requestFocus(this.zrealEntryLayout);
            this.reportSettingExposure();
        } else {
            this.introduceLayout.setVisibility(View.GONE);
            this.resultLayout.setVisibility(View.GONE);
            this.focusRoot.getFocusRender().clearCurrentFocus();
            this.settingLayout.setVisibility(View.VISIBLE);
            this.focusRoot.getFocusRender().requestFocus(this.settingEntry);
            this.reportSettingExposure();
        }

        if(DebugConfig.isDebug()) {
            SLog.d("FentaTixActivity", "initConfig end");
        }

    }

    /**
     * Registers a receiver only to obtain the sticky HDMI plug intent that registerReceiver
     * returns, then unregisters it, so later plug events are not seen. An encoding of 8 sets
     * hdmiDts, and 18 or 6 set hdmiAtmos and hdmiDolby. The channel count is only logged, with 8
     * used when the extra is absent. With no intent or no encodings the flags stay -1.
     */
    public final void registerHdmiReceiver() {
        if(android.os.Build.VERSION.SDK_INT >= 16) {
            try {
                HdmiAudioReceiver receiver = new HdmiAudioReceiver();
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.media.action.HDMI_AUDIO_PLUG");
                // The sticky HDMI plug broadcast carries the supported encodings
                Intent intent = Raptor.getAppCxt().registerReceiver(receiver, filter, null, this.mHandler);
                // registerReceiver returns null when no sticky broadcast for this action exists
                // yet.
                if(intent != null) {
                    int[] activeEncodings = intent.getIntArrayExtra("android.media.extra.ENCODINGS");
                    if(activeEncodings != null) {
                        int channelCount = intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", 8);
                        LogProviderAsmProxy.e("FentaTixHdmi", "dtsability channelCount " + channelCount);

                        for(int i = 0; i < activeEncodings.length; ++i) {
                            LogProviderAsmProxy.e("FentaTixHdmi", "dtsability encoding: " + activeEncodings[i]);
                            if(activeEncodings[i] == 8) {
                                LogProviderAsmProxy.e("FentaTixHdmi", "dtsability support dts passthrough");
                                this.hdmiDts = 1;
                            } else if(activeEncodings[i] == 18 || activeEncodings[i] == 6) {
                                LogProviderAsmProxy.e("FentaTixHdmi", "atmosability support atmos & dolby passthrough");
                                this.hdmiAtmos = 1;
                                this.hdmiDolby = 1;
                            }
                        }
                    } else {
                        LogProviderAsmProxy.e("FentaTixHdmi", "undetect hdmi enchodings ");
                    }
                } else {
                    LogProviderAsmProxy.e("FentaTixHdmi", "undetect hdmi ");
                }

                Raptor.getAppCxt().unregisterReceiver(receiver);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Combines the config hide flags with decoder availability. Atmos, DTS and Dolby are also
     * hidden when no matching decoder was found, and surround is hidden once all four codec checks
     * are hidden. Example: with no DTS or E-AC3 decoders and the aac51 config at its default of
     * true, all four are hidden, so audio51Hidden becomes true. It then writes forced states into
     * prefs and disables rows, so it needs both prefs and the views.
     */
    public final void initHideCheck() {
        if(DebugConfig.isDebug()) {
            SLog.d("FentaTixActivity", "initHideCheck start");
        }

        VpmLogProxy.getInstance().commonApi(14, new Object());

        this.zrealHidden = this.isHideZrealCheckConfig();
        this.fps60Hidden = this.isHide60fpsCheck();
        this.audio51Hidden = this.isHideAudio51Check();
        this.dtsHidden = this.isHideDtsCheck();
        this.atmosHidden = this.isHideAtmosCheck();
        this.dolbyHidden = this.isHideDolbyCheck();
        this.aac51Hidden = this.isHideAac51Check();
        this.atmosCodecAvailable = this.hasAtmosCodec();
        this.dolbyCodecAvailable = this.hasDolbyCodec();
        this.dtsCodecAvailable = this.hasDtsCodec();
        if(!this.atmosHidden && !this.atmosCodecAvailable) {
            this.atmosHidden = true;
        }

        if(!this.dtsHidden && !this.dtsCodecAvailable) {
            this.dtsHidden = true;
        }

        if(!this.dolbyHidden && !this.dolbyCodecAvailable) {
            this.dolbyHidden = true;
        }

        if(this.dtsHidden && this.dolbyHidden && this.aac51Hidden && this.atmosHidden) {
            this.audio51Hidden = true;
        }

        if(DebugConfig.isDebug()) {
            SLog.d("FentaTixActivity", "initHideCheck result: zreal=" + this.zrealHidden + ", 60fps=" + this.fps60Hidden + ", config dts=" + this.dtsHidden + ", config atmos=" + this.atmosHidden + ", config dolby=" + this.dolbyHidden + ", config aac51=" + this.aac51Hidden);
        }

        // A hidden 4K check forces its switch to 0 and its check to -1, and greys the row with the
        // unsupported text. The row was already made unfocusable in initView.
        if(this.zrealHidden) {
            this.prefs.putInt("zReal4KSwitchState", 0);
            this.prefs.putInt("zRealCheckState", -1);
            this.zreal4kValue.setTextColor(1728053247);
            this.zreal4kDisabledText.setText("设备不支持开启此功能");
            this.zreal4kItem.setClickable(false);
            this.zreal4kItem.setFocusable(false);
        }

        // The CheckDisable booleans written here and in the surround block are stored only;
        // nothing in this class reads them.
        if(this.fps60Hidden) {
            this.prefs.putInt("zReal60fpsSwitchState", 0);
            this.prefs.putInt("zReal60fpsCheckState", -1);
            this.fps60StateText.setText("设备不支持开启此功能");
            this.fps60Item.setClickable(false);
            this.fps60Item.setFocusable(false);
            this.fps60Switch.setVisibility(View.GONE);
            this.prefs.putBoolean("zReal60fpsCheckDisable", true);
        }

        if(this.audio51Hidden) {
            this.prefs.putInt("zRealAudio51SwitchState", 0);
            this.audio51StateText.setText("设备不支持开启此功能");
            this.audio51Item.setClickable(false);
            this.audio51Item.setFocusable(false);
            this.audio51Switch.setVisibility(View.GONE);
            this.prefs.putBoolean("zRealAudioCheckDisable", true);
        }

        // Resetting a hidden codec check to -1 makes applyCheckStates skip it and leaves it out of
        // the surround fold.
        if(this.dtsHidden) {
            this.prefs.putInt("zRealDtsCheckState", -1);
        }

        if(this.atmosHidden) {
            this.prefs.putInt("zRealAtmosCheckState", -1);
        }

        if(this.dolbyHidden) {
            this.prefs.putInt("zRealDolbyCheckState", -1);
        }

        if(this.aac51Hidden) {
            this.prefs.putInt("zRealAAC51CheckState", -1);
        }

    }

    /**
     * Each key is optional. optInt gives -1 when a key holds something that is not a number, and a
     * key that is absent keeps its field at -1. An empty config value or JSON that fails to parse
     * leaves every level at -1. Example: {"zreal":2,"dts":0} sets zrealDisable to 2 and then
     * raises dts and the others to 2, overriding the 0.
     */
    public final void parseAbilityDisable() {
        String disableStr = ConfigProxy.getProxy().getValue("play_ability_v2_disable", "");
        if(!TextUtils.isEmpty(disableStr)) {
            try {
                JSONObject json = new JSONObject(disableStr);
                if(json.has("zreal")) {
                    try {
                        this.zrealDisable = json.optInt("zreal", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if(json.has("bit10")) {
                    try {
                        this.bit10Disable = json.optInt("bit10", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if(json.has("60fps")) {
                    try {
                        this.fps60Disable = json.optInt("60fps", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if(json.has("dts")) {
                    try {
                        this.dtsDisable = json.optInt("dts", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if(json.has("dolby")) {
                    try {
                        this.dolbyDisable = json.optInt("dolby", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if(json.has("atmos")) {
                    try {
                        this.atmosDisable = json.optInt("atmos", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if(json.has("aac51")) {
                    try {
                        this.aac51Disable = json.optInt("aac51", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if(this.zrealDisable >= 2) {
                    this.aac51Disable = 2;
                    this.atmosDisable = 2;
                    this.dolbyDisable = 2;
                    this.dtsDisable = 2;
                    this.fps60Disable = 2;
                    this.bit10Disable = 2;
                }

                LogProviderAsmProxy.i("FentaTixActivity", "play_ability_v2_disable " + this.zrealDisable + ", " + this.bit10Disable + ", " + this.fps60Disable + ", " + this.dtsDisable + ", " + this.dolbyDisable + ", " + this.atmosDisable);
            } catch (Exception e) {
                LogProviderAsmProxy.e("FentaTixActivity", "parse play_ability_v2_disable failed msg=" + e.getMessage());
            }
        }

        LogProviderAsmProxy.i("FentaTixActivity", "play_ability_v2_disable " + disableStr);
    }

    /**
     * Redraws the three switches from the stored switch states after a check. A stored 4K switch
     * of 0 is rewritten to -1 in prefs, but the view is drawn from the 0 read before, which still
     * shows off. PlayAbilitySettings receives true only for a stored 1.
     */
    public final void syncSwitchStates() {
        int fps60Switch = this.prefs.getIntValue("zReal60fpsSwitchState", -1);
        this.setSelectState(this.fps60Switch, fps60Switch);
        int audio51Switch = this.prefs.getIntValue("zRealAudio51SwitchState", -1);
        this.setSelectState(this.audio51Switch, audio51Switch);
        int zreal4kSwitch = this.prefs.getIntValue("zReal4KSwitchState", -1);
        if(zreal4kSwitch == 0) {
            this.prefs.putInt("zReal4KSwitchState", -1);
        }
        PlayAbilitySettings.setZreal4KEnabled(1 == zreal4kSwitch);
        this.setSelectState(this.zreal4kSwitch, zreal4kSwitch);
    }

    /**
     * Draws the switches from the stored states without changing prefs or the player. The values
     * of 0 that initHideCheck forces draw as off.
     */
    public final void initSwitchState() {
        int zrealSwitch = this.prefs.getIntValue("zReal4KSwitchState", -1);
        if(DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("FentaTixActivity", "initSwitchState zrealSwitch=" + zrealSwitch);
        }

        this.setSelectState(this.zreal4kSwitch, zrealSwitch);
        int fps60Switch = this.prefs.getIntValue("zReal60fpsSwitchState", -1);
        if(DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("FentaTixActivity", "initSwitchState fps60Switch=" + fps60Switch);
        }

        this.setSelectState(this.fps60Switch, fps60Switch);
        int audio51Switch = this.prefs.getIntValue("zRealAudio51SwitchState", -1);
        if(DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("FentaTixActivity", "initSwitchState audio51Switch=" + audio51Switch + " codec atmos " + this.atmosCodecAvailable + ", dolby " + this.dolbyCodecAvailable + ", dts " + this.dtsCodecAvailable);
        }

        this.setSelectState(this.audio51Switch, audio51Switch);
    }

    /**
     * Returns true when detectAudioCodecs found at least one DTS decoder type. An exception from
     * the proxy call is logged and does not change the result.
     */
    public final boolean hasDtsCodec() {
        try {
            Object result = VpmLogProxy.getInstance().commonApi(16, new Object());
            if(result instanceof Boolean) {
                ((Boolean)result).booleanValue();
            }
        } catch (Exception e) {
            LogProviderAsmProxy.e("FentaTixActivity", "get dts codec by vpm commonApi 16 failed msg=" + e.getMessage());
        }

        return !this.dtsCodecs.equals("");
    }

    /**
     * Returns true when at least one E-AC3 decoder type was found; the proxy call has no effect on
     * the result.
     */
    public final boolean hasDolbyCodec() {
        try {
            Object result = VpmLogProxy.getInstance().commonApi(15, new Object());
            if(result instanceof Boolean) {
                ((Boolean)result).booleanValue();
            }
        } catch (Exception e) {
            LogProviderAsmProxy.e("FentaTixActivity", "get dolby codec by vpm commonApi 15 failed msg=" + e.getMessage());
        }

        return !this.dolbyCodecs.equals("");
    }

    /**
     * Returns true when at least one E-AC3 or E-AC3-JOC decoder type was found; the proxy call has
     * no effect on the result.
     */
    public final boolean hasAtmosCodec() {
        try {
            Object result = VpmLogProxy.getInstance().commonApi(15, new Object());
            if(result instanceof Boolean) {
                ((Boolean)result).booleanValue();
            }
        } catch (Exception e) {
            LogProviderAsmProxy.e("FentaTixActivity", "get atmos codec by vpm commonApi 17 failed msg=" + e.getMessage());
        }

        return !this.atmosCodecs.equals("");
    }

    /**
     * For each ability it shows the stored result as text, then maps the value and sends it to the
     * player when the value is 0 or higher and neither its own level nor the zreal level is 2 or
     * more. Mapping rules: level -1 with result 0 sends -1, level 1 with result 1 sends -1, and
     * every other pair sends the result unchanged. Example: bit10Disable 0 and stored 4K result 0
     * sends 0, while bit10Disable -1 sends -1.
     */
    public final void applyCheckStates() {
        int checkZreal = this.prefs.getIntValue("zRealCheckState", -1);
        LogProviderAsmProxy.i("FentaTixActivity", "FentaTix, checkZreal " + checkZreal + ", disable " + this.bit10Disable);
        // The text uses the stored value before mapping, so a result of 0 still reads as
        // unsupported even when -1 is sent.
        this.setCheckStateText(this.zrealStateText, checkZreal, !this.zrealHidden);
        // The 4K result is mapped with bit10Disable, and zrealDisable only gates it.
        if(checkZreal >= 0 && this.bit10Disable < 2 && this.zrealDisable < 2) {
            if(this.bit10Disable == -1 && checkZreal == 0) {
                checkZreal = -1;
            }

            if(this.bit10Disable == 1 && checkZreal == 1) {
                checkZreal = -1;
            } else if(this.bit10Disable == 1 && checkZreal == 0) {
                checkZreal = 0;
            }

            LogProviderAsmProxy.i("FentaTixActivity", "FentaTix, S_USERSET_ZEAL_INT " + checkZreal + ", instance " + OTTPlayerProxy.getInstance());
            OTTPlayerProxy.getInstance().commonApi(114, Integer.valueOf(checkZreal));
        }

        int check60Fps = this.prefs.getIntValue("zReal60fpsCheckState", -1);
        LogProviderAsmProxy.i("FentaTixActivity", "FentaTix, check60Fps " + check60Fps + ", disable " + this.fps60Disable);
        this.setCheckStateText(this.fps60StateText, check60Fps, !this.fps60Hidden);
        if(check60Fps >= 0 && this.fps60Disable < 2 && this.zrealDisable < 2) {
            if(this.fps60Disable == -1 && check60Fps == 0) {
                check60Fps = -1;
            }

            if(this.fps60Disable == 1 && check60Fps == 1) {
                check60Fps = -1;
            } else if(this.fps60Disable == 1 && check60Fps == 0) {
                check60Fps = 0;
            }

            LogProviderAsmProxy.i("FentaTixActivity", "FentaTix, S_USER_SET_60FPS " + check60Fps + ", instance " + OTTPlayerProxy.getInstance());
            OTTPlayerProxy.getInstance().commonApi(107, Integer.valueOf(check60Fps));
        }

        int checkDts = this.prefs.getIntValue("zRealDtsCheckState", -1);
        LogProviderAsmProxy.i("FentaTixActivity", "FentaTix, checkDts " + checkDts + ", disable " + this.dtsDisable);
        if(checkDts >= 0 && this.dtsDisable < 2 && this.zrealDisable < 2) {
            if(this.dtsDisable == -1 && checkDts == 0) {
                checkDts = -1;
            }

            if(this.dtsDisable == 1 && checkDts == 1) {
                checkDts = -1;
            } else if(this.dtsDisable == 1 && checkDts == 0) {
                checkDts = 0;
            }

            LogProviderAsmProxy.i("FentaTixActivity", "FentaTix, S_USER_SET_DTS " + checkDts + ", instance " + OTTPlayerProxy.getInstance());
            OTTPlayerProxy.getInstance().commonApi(108, Integer.valueOf(checkDts));
        }

        int checkAtmos = this.prefs.getIntValue("zRealAtmosCheckState", -1);
        LogProviderAsmProxy.i("FentaTixActivity", "FentaTix, checkAtmos " + checkAtmos + ", disable " + this.atmosDisable);
        if(checkAtmos >= 0 && this.atmosDisable < 2 && this.zrealDisable < 2) {
            if(this.atmosDisable == -1 && checkAtmos == 0) {
                checkAtmos = -1;
            }

            if(this.atmosDisable == 1 && checkAtmos == 1) {
                checkAtmos = -1;
            } else if(this.atmosDisable == 1 && checkAtmos == 0) {
                checkAtmos = 0;
            }

            LogProviderAsmProxy.i("FentaTixActivity", "FentaTix, S_USER_SET_ATMOS " + checkAtmos + ", instance " + OTTPlayerProxy.getInstance());
            // Atmos sends command 117 only as 1 or -1, so 0 becomes -1. A result of 1 also sends
            // 109 with 1, and the Dolby block below may send 109 again in the same pass. Example:
            // Atmos 1 and Dolby 0 ends with 109 set to -1.
            OTTPlayerProxy.getInstance().commonApi(117, Integer.valueOf(checkAtmos == 1 ? 1 : -1));
            if(checkAtmos == 1) {
                OTTPlayerProxy.getInstance().commonApi(109, Integer.valueOf(checkAtmos));
            }
        }

        int checkDobly = this.prefs.getIntValue("zRealDolbyCheckState", -1);
        LogProviderAsmProxy.i("FentaTixActivity", "FentaTix, checkDobly " + checkDobly + ", disable " + this.dolbyDisable);
        if(checkDobly >= 0 && this.dolbyDisable < 2 && this.zrealDisable < 2) {
            if(this.dolbyDisable == -1 && checkDobly == 0) {
                checkDobly = -1;
            }

            if(this.dolbyDisable == 1 && checkDobly == 1) {
                checkDobly = -1;
            } else if(this.dolbyDisable == 1 && checkDobly == 0) {
                checkDobly = 0;
            }

            LogProviderAsmProxy.i("FentaTixActivity", "FentaTix, S_USER_SET_DOLBY " + checkDobly + ", instance " + OTTPlayerProxy.getInstance());
            OTTPlayerProxy.getInstance().commonApi(109, Integer.valueOf(checkDobly == 1 ? 1 : -1));
        }

        int checkAac51 = this.prefs.getIntValue("zRealAAC51CheckState", -1);
        LogProviderAsmProxy.i("FentaTixActivity", "FentaTix, checkAac51 " + checkAac51 + ", disable " + this.aac51Disable);
        if(checkAac51 >= 0 && this.aac51Disable < 2 && this.zrealDisable < 2) {
            if(this.aac51Disable == -1 && checkAac51 == 0) {
                checkAac51 = -1;
            }

            if(this.aac51Disable == 1 && checkAac51 == 1) {
                checkAac51 = -1;
            } else if(this.aac51Disable == 1 && checkAac51 == 0) {
                checkAac51 = 0;
            }

            LogProviderAsmProxy.i("FentaTixActivity", "FentaTix, S_USER_SET_AAC51 " + checkAac51 + ", instance " + OTTPlayerProxy.getInstance());
            OTTPlayerProxy.getInstance().commonApi(118, Integer.valueOf(checkAac51 == 1 ? 1 : -1));
        }

        // Surround sound is supported when any audio check passed, unsupported when any failed, else pending
        int audio51State;
        // The fold uses the values after mapping, not the stored ones. Example: a stored DTS
        // result of 0 with dtsDisable -1 becomes -1 here, so with the other three at -1 the
        // surround text reads pending. Results that skipped the send keep their stored value.
        if(checkDts <= 0 && checkDobly <= 0 && checkAac51 <= 0 && checkAtmos <= 0) {
            if(checkDts != 0 && checkDobly != 0 && checkAac51 != 0 && checkAtmos != 0) {
                audio51State = -1;
            } else {
                audio51State = 0;
            }
        } else {
            audio51State = 1;
        }

        this.setCheckStateText(this.audio51StateText, audio51State, !this.audio51Hidden);
        // With no 4K result the tip asks for the first check to be completed. Otherwise it names
        // the richest supported set of 4K, 60fps and surround. A 4K result of 0 leaves the tip
        // text as it was.
        if(this.prefs.getIntValue("zRealCheckState", -1) == -1) {
            this.zrealTipText.setText("请至少完成第一项播放能力检测");
        } else if(this.prefs.getIntValue("zRealCheckState", -1) > 0 && this.prefs.getIntValue("zReal60fpsCheckState", -1) > 0 && audio51State > 0) {
            this.zrealTipText.setText("您可以享受 4K 60帧 环绕声 播放体验（建议外接音响）");
        } else if(this.prefs.getIntValue("zRealCheckState", -1) > 0 && this.prefs.getIntValue("zReal60fpsCheckState", -1) > 0) {
            this.zrealTipText.setText("您可以享受 4K 60帧 播放体验");
        } else if(this.prefs.getIntValue("zRealCheckState", -1) > 0) {
            this.zrealTipText.setText("您可以享受 4K超高清 播放体验");
        }

        // INVISIBLE hides the hint but keeps its space, so the layout does not shift while
        // surround is pending.
        if(audio51State == -1) {
            this.audio51HintText.setVisibility(View.INVISIBLE);
        } else {
            this.audio51HintText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * needChecked false shows the unsupported text whatever the state is. A state outside -1 to 2
     * leaves both text and color unchanged.
     */
    public final void setCheckStateText(TextView stateText, int state, boolean needChecked) {
        if(DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("FentaTixActivity", "setCheckStateText view=" + stateText + " checkState=" + state + " isEnableCheck=" + needChecked);
        }

        if(!needChecked) {
            stateText.setText("设备不支持开启此功能");
            stateText.setTextColor(1728053247);
        } else {
            switch(state) {
                case -1:
                    stateText.setText("待检测");
                    stateText.setTextColor(1728053247);
                    break;
                case 0:
                    stateText.setText("不支持");
                    stateText.setTextColor(-1);
                    break;
                case 1:
                    stateText.setText("支持");
                    stateText.setTextColor(-1);
                    break;
                case 2:
                    stateText.setText("未知");
                    stateText.setTextColor(-1);
            }
        }

    }

    /**
     * -1 and 0 both draw the switch as off and tag it false, and 1 draws it as on and tags it
     * true. Any other value, such as 2, also draws it as off and tags it false. The click handlers
     * and reportSettingExposure unbox this tag, so each switch must have been set first.
     */
    public final void setSelectState(ImageView switchView, int state) {
        if(DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("FentaTixActivity", "setSelectState view=" + switchView + " selectState=" + state);
        }

        if(state == 1) {
            switchView.setBackgroundDrawable(ResUtil.getDrawable(2131231634));
            switchView.setTag(2131298014, Boolean.valueOf(true));
        } else {
            switchView.setBackgroundDrawable(ResUtil.getDrawable(2131231631));
            switchView.setTag(2131298014, Boolean.valueOf(false));
        }

    }

    /**
     * Builds a confirmation dialog whose buttons hand the callback and isOpen to the listener
     * classes, posts exposure events for both buttons, and then shows it. The dialog is built on
     * the base class's mRaptorContext context.
     */
    public void showSaveDialog(FentaTixActivity_.ConfirmCallback callback, boolean isOpen) {
        if(DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("FentaTixActivity", "call showSaveDialog mYKDialog=" + this.ykDialog);
        }

        Dialog ykDialog = (new YKDialog.Builder(this.mRaptorContext.getContext())).setDialogType(0).setDialogStyle(0).setTitle(ResUtil.getString(2131625201)).setMessage(ResUtil.getString(2131625200)).setNegativeButton(ResUtil.getString(2131625197), new NegativeClickListener(this, callback, isOpen)).setPositiveButton(ResUtil.getString(2131625199), new PositiveClickListener(this, callback, isOpen)).build();
        ConcurrentHashMap<String, String> mapArgs = new ConcurrentHashMap<>();
        mapArgs.put("spm-cnt", "a2o4r.fentatix_setting.dialog_sure.1");
        UtReportUtils.postExposureEvent("exp_dialog_sure", mapArgs, "fentatix_setting", this.getTBSInfo());
        mapArgs = new ConcurrentHashMap<>();
        mapArgs.put("spm-cnt", "a2o4r.fentatix_setting.dialog_cancel.1");
        UtReportUtils.postExposureEvent("exp_dialog_cancle", mapArgs, "fentatix_setting", this.getTBSInfo());
        ykDialog.show();

    }

    @Override
    public String getPageName() {
        // Both the page name and the spm follow settingLayout visibility, so they change as the
        // layouts switch. Before initView, settingLayout is null and the introduction values are
        // returned.
        return this.isSettingPage()? "fentatix_setting" : "fentatix_introduce";
    }

    @Override
    public String getSpm() {
        return this.isSettingPage()? "a2o4r.fentatix_setting" : "a2o4r.fentatix_introduce";
    }

    public boolean isSettingPage() {
        return this.settingLayout != null && this.settingLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * The debug property "debug." plus the key overrides the config in debug builds.
     */
    public final boolean isHideZrealCheckConfig() {
        return this.getConfigBool("play_lay_hide_zreal_check", false, true);
    }

    public final boolean isHideAudio51Check() {
        return this.getConfigBool("play_lay_hide_audio51_check", false, true);
    }

    public final boolean isHide60fpsCheck() {
        return this.getConfigBool("play_lay_hide_60fps_check", false, true);
    }

    public final boolean isHideDtsCheck() {
        return this.getConfigBool("play_lay_hide_dts_check", false, true);
    }

    public final boolean isHideDolbyCheck() {
        return this.getConfigBool("play_lay_hide_dolby_check", false, true);
    }

    public final boolean isHideAtmosCheck() {
        return this.getConfigBool("play_lay_hide_atmos_check", false, true);
    }

    public final boolean isHideAac51Check() {
        // Unlike the other hide checks, AAC 5.1 is hidden by default when the config has no value.
        return this.getConfigBool("play_lay_hide_aac51_check", true, true);
    }

    /**
     * The debug property is read in every build, unlike in getConfigBool. Any non-empty value
     * other than "true" or "1" returns false without consulting the config.
     */
    public final boolean isHideAllChecks() {
        String value = SystemProperties.get("debug.play_lay_hide_check");
        if(!TextUtils.isEmpty(value)) {
            return value.equals("true") || value.equals("1");
        } else {
            return ConfigProxy.getProxy().getBoolValue("play_lay_hide_check", false);
        }
    }

    /**
     * Example: in a debug build, "debug.play_lay_hide_dts_check" set to "yes" returns false and
     * the config is never read. In release builds only the config value is used, or defaultValue
     * when it is not set.
     */
    public boolean getConfigBool(String key, boolean defaultValue, boolean enableDebug) {
        if(enableDebug && DebugConfig.isDebug()) {
            String value = SystemProperties.get("debug." + key);
            if(!TextUtils.isEmpty(value)) {
                LogProviderAsmProxy.d("FentaTixActivity", "getConfigBoolValueOrDebug key=debug." + key + ", value:" + value);
                return value.equals("true") || value.equals("1");
            }
        }

        boolean configValue = ConfigProxy.getProxy().getBoolValue(key, defaultValue);
        if(DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("FentaTixActivity", "getConfigBoolValueOrDebug key = [" + key + "], defValue = [" + defaultValue + "] , value =[" + configValue + "]");
        }

        return configValue;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if(DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("FentaTixActivity", "call dispatchKeyEvent event code=" + event.getKeyCode());
        }

        // BACK and ESCAPE are consumed on both down and up, and never reach the base class; the
        // page closes on the key's release. Every other key goes through normally.
        if(event.getKeyCode() != KeyEvent.KEYCODE_BACK && event.getKeyCode() != KeyEvent.KEYCODE_ESCAPE) {
            return super.dispatchKeyEvent(event);
        } else {
            if(event.getAction() == KeyEvent.ACTION_UP) {
                this.finish();
            }
            return true;
        }
    }

    /**
     * Reports a click for whichever page is visible, picks the test streams from defaults
     * overridden by the "play_lab_stream" config JSON, builds the checker bundle and launches the
     * checker with request code 1. It always clears firstCheck, even when no checker is started.
     */
    public void onClickCheckAll(View view) {
        if(DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("FentaTixActivity", "onClickCheckAll view=" + view);
        }
        String pageName;
        String eventName;
        String spm;
        if(this.settingLayout.getVisibility() == View.VISIBLE) {
            pageName = "fentatix_setting";
            eventName = "click_other_detection";
            spm = "a2o4r.fentatix_setting.other_detection.1";
        } else {
            pageName = "fentatix_introduce";
            eventName = "click_detection";
            spm = "a2o4r.fentatix_introduce.detection.1";
        }
        ConcurrentHashMap<String, String> mapArgs = new ConcurrentHashMap<>();
        mapArgs.put("spm-cnt", spm);
        UtReportUtils.postControlEvent(eventName, mapArgs, pageName, this.getTBSInfo());

        String realStream = "https://media-cdn.example/ott/play_lab/bluray_fentatix_encrypted/encrypted_br1.2-fuchouzhelianmeng4_01_41_30_eng_hq.mp4.mp4.ts";
        String stream60Fps = "https://media-cdn.example/ott/play_lab/bluray_fentatix_encrypted/encrypted_br1.2-suduyujiqing_36_00_eng_hq.mp4.mp4.ts";
        String dtsStream = "https://media-cdn.example/ott/play_lab/bluray_fentatix_encrypted/encrypted_br1.2-xinshenbangyangjian_dtse_hq.mp4.mp4.ts";
        String dolbyStream = "https://media-cdn.example/ott/play_lab/bluray_fentatix_encrypted/encrypted_br1.2-xinshenbangyangjian_ec3_hq.mp4.mp4.ts";
        String atmosStream = "https://media-cdn.example/ott/play_lab/bluray_fentatix_encrypted/encrypted_br1.2-xinshenbangyangjian_atmos_hq.mp4.mp4.ts";
        String aac51Stream = "https://test-video.example/auth_video/TestFPS/xinshengbangyangjian_40_00_final.mp4";
        String drmKey = "DRM_KEY_PLACEHOLDER";
        // If the JSON fails to parse, the defaults stay, along with any overrides already applied
        // before the failure.
        String streamInfo = ConfigProxy.getProxy().getValue("play_lab_stream", "");
        if(!TextUtils.isEmpty(streamInfo)) {
            try {
                JSONObject json = new JSONObject(streamInfo);
                // Debug properties only override streams that the config provides
                if(json.has("zreal") && !TextUtils.isEmpty(json.optString("zreal"))) {
                    realStream = json.optString("zreal");
                    String value = SystemProperties.get("debug.fentatix.25fps");
                    if(value != null && !value.equals("")) {
                        realStream = value;
                    }
                }

                if(json.has("60fps") && !TextUtils.isEmpty(json.optString("60fps"))) {
                    stream60Fps = json.optString("60fps");
                    String value = SystemProperties.get("debug.fentatix.60fps");
                    if(value != null && !value.equals("")) {
                        stream60Fps = value;
                    }
                }

                if(json.has("dts") && !TextUtils.isEmpty(json.optString("dts"))) {
                    dtsStream = json.optString("dts");
                    String value = SystemProperties.get("debug.fentatix.dts");
                    if(value != null && !value.equals("")) {
                        dtsStream = value;
                    }
                }

                if(json.has("dolby") && !TextUtils.isEmpty(json.optString("dolby"))) {
                    dolbyStream = json.optString("dolby");
                }

                if(json.has("atmos") && !TextUtils.isEmpty(json.optString("atmos"))) {
                    atmosStream = json.optString("atmos");
                }

                if(json.has("aac51") && !TextUtils.isEmpty(json.optString("aac51"))) {
                    aac51Stream = json.optString("aac51");
                }

                // A drmkey from the config wins. Otherwise the key is emptied only when the 4K
                // stream lacks "encrypted". With no config at all the default key is kept.
                if(json.has("drmkey") && !TextUtils.isEmpty(json.optString("drmkey"))) {
                    drmKey = json.optString("drmkey");
                } else if(!realStream.contains("encrypted")) {
                    drmKey = "";
                }
            } catch (Exception e) {
                LogProviderAsmProxy.e("FentaTixActivity", "parse play_lab_stream failed msg=" + e.getMessage());
            }
        }

        if(DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("FentaTixActivity", "play lab check stream info=" + streamInfo + " realStream=" + realStream + " fps60Stream=" + stream60Fps + " dtsStream=" + dtsStream + " dolbyStream=" + dolbyStream);
        }

        Bundle check = new Bundle();
        check.putString("zDrmKey", drmKey);
        // Each passthrough flag is added only when true, and either the HDMI broadcast or the
        // output device scan can set it.
        if(this.hdmiDolby > 0 || this.audioDolby > 0) {
            check.putBoolean("dolbyHdmi", true);
        }

        if(this.hdmiAtmos > 0 || this.audioAtmos > 0) {
            check.putBoolean("atmosHdmi", true);
        }

        if(this.hdmiDts > 0 || this.audioDts > 0) {
            check.putBoolean("dtsHdmi", true);
        }

        // On a first check every non-hidden stream is requested. Later checks request only results
        // still at -1, and audio streams only when none of the four audio checks has a result.
        if(this.prefs.getBooleanValue("firstCheck", true)) {
            if(!this.zrealHidden) {
                check.putString("zRealCheck", realStream);
                // quitUnNormalIndex is added with 0 whenever the 4K stream is requested.
                check.putInt("quitUnNormalIndex", 0);
            }

            if(!this.fps60Hidden) {
                check.putString("zReal60fps", stream60Fps);
            }

            if(!this.audio51Hidden) {
                if(!this.dtsHidden) {
                    check.putString("zRealDtsCheck", dtsStream);
                }

                if(!this.dolbyHidden) {
                    check.putString("zRealDolbyCheck", dolbyStream);
                }

                if(!this.atmosHidden) {
                    check.putString("zRealAtmosCheck", atmosStream);
                }

                if(!this.aac51Hidden) {
                    check.putString("zRealAac51Check", aac51Stream);
                }
            }
        } else {
            if(-1 == this.prefs.getIntValue("zRealCheckState", -1) && !this.zrealHidden) {
                check.putString("zRealCheck", realStream);
                check.putInt("quitUnNormalIndex", 0);
            }

            if(-1 == this.prefs.getIntValue("zReal60fpsCheckState", -1) && !this.fps60Hidden) {
                check.putString("zReal60fps", stream60Fps);
            }

            int dtsState = this.prefs.getIntValue("zRealDtsCheckState", -1);
            int atmosState = this.prefs.getIntValue("zRealAtmosCheckState", -1);
            int dolbyState = this.prefs.getIntValue("zRealDolbyCheckState", -1);
            int aac51State = this.prefs.getIntValue("zRealAAC51CheckState", -1);
            if(dtsState == -1 && atmosState == -1 && dolbyState == -1 && aac51State == -1 && !this.audio51Hidden) {
                if(!this.dtsHidden) {
                    check.putString("zRealDtsCheck", dtsStream);
                }

                if(!this.dolbyHidden) {
                    check.putString("zRealDolbyCheck", dolbyStream);
                }

                if(!this.atmosHidden) {
                    check.putString("zRealAtmosCheck", atmosStream);
                }

                if(!this.aac51Hidden) {
                    check.putString("zRealAac51Check", aac51Stream);
                }
            }
        }

        if(DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("FentaTixActivity", "play lab check stream size=" + check.size());
        }

        // The bundle always holds the DRM key; the checker starts only with a stream to check.
        if(check.size() > 1) {
            // The checker is opened by a VIEW intent on the app's own scheme, and the bundle
            // travels as the "checkInfo" extra.
            String checkerUri = DModeProxy.getProxy().getAppScheme() + "://fentatix_checker?";
            Intent i = new Intent("android.intent.action.VIEW", Uri.parse(checkerUri));
            i.putExtra("checkInfo", check);
            this.startActivityForResult(i, 1);
        }

        // This is cleared before the checker's result returns, so dealWithCheckResult reads false.
        this.prefs.putBoolean("firstCheck", false);
    }

    /**
     * Dispatches by the clicked view's id. The handlers read the switch tags, so setSelectState
     * must already have run for these switches.
     */
    public void onClickAbilityItem(View view) {
        if(DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("FentaTixActivity", "onClickAbilityItem view=" + view);
        }
        int stateValue = 0;
        Boolean switchOn = false;

        // Toggling the 4K row flips only its image and tag; nothing is stored or sent. zreal4kItem
        // is also made not clickable in initView.
        if(2131299112 == view.getId()) {
            Boolean newState = !(Boolean)this.zreal4kSwitch.getTag(2131298014);
            this.setSelectState(this.zreal4kSwitch, newState.booleanValue()?1:0);
        } else if(2131296902 == view.getId()) {
            LogProviderAsmProxy.i("FentaTixActivity", "fps60SwitchBtn switch " + switchOn + ", isTest " + this.prefs.getIntValue("zReal60fpsSwitchState", -1));
            Boolean current = (Boolean)this.fps60Switch.getTag(2131298014);
            // Switching on while the stored switch state is not 1 asks for confirmation through
            // Fps60SwitchListener. Switching off, or on when the state is already 1, takes effect
            // at once.
            if(!current && this.prefs.getIntValue("zReal60fpsSwitchState", -1) != 1) {
                this.showSaveDialog(new Fps60SwitchListener(this), current.booleanValue());
            } else {
                Boolean newState = !current;
                this.setSelectState(this.fps60Switch, newState.booleanValue()?1:0);
                int selectValue = newState.booleanValue()?1:0;
                // stateValue starts at 0. Level -1 and off gives -1; level 1 and on gives -1;
                // level 1 and off keeps 0; any other level gives 1 for on and 0 for off. The
                // stored switch is 1 for on and -1 for off, whatever the level.
                if(this.fps60Disable == -1 && !newState) {
                    selectValue = -1;
                }

                if(this.fps60Disable == 1 && newState) {
                    stateValue = -1;
                } else if(this.fps60Disable != 1 || newState) {
                    stateValue = selectValue;
                }

                OTTPlayerProxy.getInstance().commonApi(107, Integer.valueOf(stateValue));
                this.prefs.putInt("zReal60fpsSwitchState", !newState.booleanValue()?-1:1);
                int switchValue = this.prefs.getIntValue("zReal60fpsSwitchState", -1);
                LogProviderAsmProxy.i("FentaTixActivity", "FentaTix, S_USER_SET_60FPS " + stateValue + ", instance " + OTTPlayerProxy.getInstance() + ", getswitch " + switchValue);
                // Both literals are non-empty, so the click event is always posted.
                if(!TextUtils.isEmpty("a2o4r.fentatix_setting.hfr.1") && !TextUtils.isEmpty("click_hfr")) {
                    ConcurrentHashMap<String, String> mapArgs = new ConcurrentHashMap<>();
                    mapArgs.put("spm-cnt", "a2o4r.fentatix_setting.hfr.1");
                    mapArgs.put("type", newState.booleanValue()?"open":"close");
                    UtReportUtils.postControlEvent("click_hfr", mapArgs, "fentatix_setting", this.getTBSInfo());
                }
            }
        } else if(com.youku.arch.beast.R.string.error_server_advert_end_yet == view.getId()) {
            LogProviderAsmProxy.i("FentaTixActivity", "audio51chSwitchBtn switch " + switchOn + ", isTest " + this.prefs.getIntValue("zRealAudio51CheckState", -1));
            Boolean current = (Boolean)this.audio51Switch.getTag(2131298014);
            // The condition reads the stored surround check result, not the switch state. A check
            // that is not 1 sends a switch-on through the HfrSwitchListener dialog.
            if(!current && this.prefs.getIntValue("zRealAudio51CheckState", -1) != 1) {
                this.showSaveDialog(new HfrSwitchListener(this), current.booleanValue());
            } else {
                LogProviderAsmProxy.i("FentaTixActivity", "audio51chSwitchBtn switch " + current);
                Boolean newState = !current;
                this.setSelectState(this.audio51Switch, newState.booleanValue()?1:0);
                this.setAudio51Switch(newState);
            }
        }

    }

    /**
     * Applies the surround choice only to the first available decoder family, in the order Atmos,
     * Dolby, DTS, storing that family's switch state and reporting the click. Example: with an
     * Atmos decoder, atmosDisable -1 and state false, -1 is stored and sent as 117. With a level
     * other than 1 and state true, 117 and 109 both get 1. The surround switch key is written as 1
     * or -1 even when no decoder exists. state must be non-null, since it is unboxed.
     */
    public final void setAudio51Switch(Boolean state) {
        int atmosState;
        int dolbyState;
        int dtsState;
        if(this.atmosCodecAvailable) {
            atmosState = state.booleanValue()?1:0;
            if(this.atmosDisable == -1 && !state.booleanValue()) {
                atmosState = -1;
            }

            if(this.atmosDisable == 1 && state.booleanValue()) {
                // In this branch the value sent for Atmos is held in dtsState.
                dtsState = -1;
            } else if(this.atmosDisable == 1 && !state.booleanValue()) {
                dtsState = 0;
            } else {
                dtsState = atmosState;
            }

            LogProviderAsmProxy.i("FentaTixActivity", "FentaTix, S_USER_SET_ATMOS " + dtsState + ", instance " + OTTPlayerProxy.getInstance());
            this.prefs.putInt("zRealAtmosSwitchState", dtsState);
            OTTPlayerProxy.getInstance().commonApi(117, Integer.valueOf(dtsState));
            if(dtsState == 1) {
                OTTPlayerProxy.getInstance().commonApi(109, Integer.valueOf(dtsState));
            }

            if(!TextUtils.isEmpty("a2o4r.fentatix_setting.Audio51.atmos.1") && !TextUtils.isEmpty("click_Audio51")) {
                ConcurrentHashMap<String, String> mapArgs = new ConcurrentHashMap<>();
                mapArgs.put("spm-cnt", "a2o4r.fentatix_setting.Audio51.atmos.1");
                mapArgs.put("type", !state.booleanValue()?"close":"open");
                UtReportUtils.postControlEvent("click_Audio51", mapArgs, "fentatix_setting", this.getTBSInfo());
            }
        } else if(this.dolbyCodecAvailable) {
            atmosState = state.booleanValue()?1:0;
            if(this.dolbyDisable == -1 && !state.booleanValue()) {
                atmosState = -1;
            }

            if(this.dolbyDisable == 1 && state.booleanValue()) {
                dolbyState = -1;
            } else if(this.dolbyDisable == 1 && !state.booleanValue()) {
                dolbyState = 0;
            } else {
                dolbyState = atmosState;
            }

            LogProviderAsmProxy.i("FentaTixActivity", "FentaTix, S_USER_SET_DOLBY " + dolbyState + ", instance " + OTTPlayerProxy.getInstance());
            this.prefs.putInt("zRealDolbySwitchState", dolbyState);
            OTTPlayerProxy.getInstance().commonApi(109, Integer.valueOf(dolbyState));
            if(!TextUtils.isEmpty("a2o4r.fentatix_setting.Audio51.dolby.1") && !TextUtils.isEmpty("click_Audio51")) {
                ConcurrentHashMap<String, String> mapArgs1 = new ConcurrentHashMap<>();
                mapArgs1.put("spm-cnt", "a2o4r.fentatix_setting.Audio51.dolby.1");
                mapArgs1.put("type", !state.booleanValue()?"close":"open");
                UtReportUtils.postControlEvent("click_Audio51", mapArgs1, "fentatix_setting", this.getTBSInfo());
            }
        } else if(this.dtsCodecAvailable) {
            atmosState = state.booleanValue()?1:0;
            if(this.dtsDisable == -1 && !state.booleanValue()) {
                atmosState = -1;
            }

            if(this.dtsDisable == 1 && state.booleanValue()) {
                dtsState = -1;
            } else if(this.dtsDisable == 1 && !state.booleanValue()) {
                dtsState = 0;
            } else {
                dtsState = atmosState;
            }

            LogProviderAsmProxy.i("FentaTixActivity", "FentaTix, S_USER_SET_DTS " + dtsState + ", instance " + OTTPlayerProxy.getInstance());
            this.prefs.putInt("zRealDtsSwitchState", dtsState);
            OTTPlayerProxy.getInstance().commonApi(108, Integer.valueOf(dtsState));
            if(!TextUtils.isEmpty("a2o4r.fentatix_setting.Audio51.dts.1") && !TextUtils.isEmpty("click_Audio51")) {
                ConcurrentHashMap<String, String> mapArgs2 = new ConcurrentHashMap<>();
                mapArgs2.put("spm-cnt", "a2o4r.fentatix_setting.Audio51.dts.1");
                mapArgs2.put("type", !state.booleanValue()?"close":"open");
                UtReportUtils.postControlEvent("click_Audio51", mapArgs2, "fentatix_setting", this.getTBSInfo());
            }
        }

        this.prefs.putInt("zRealAudio51SwitchState", !state.booleanValue()?-1:1);
    }

    /**
     * Only reports the click and closes the page; each toggle has already stored its setting and
     * sent it to the player.
     */
    public void onClickSave(View view) {
        if(DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("FentaTixActivity", "onClickSave");
        }

        ConcurrentHashMap<String, String> mapArgs = new ConcurrentHashMap<>();
        mapArgs.put("spm-cnt", "a2o4r.fentatix_setting.save.1");
        UtReportUtils.postControlEvent("click_save", mapArgs, "fentatix_setting", this.getTBSInfo());

        this.finish();
    }

    /**
     * Writes blurayFirstCheck as false, opens the home page by its app URI and closes this page.
     */
    public void gotoHome(View view) {
        this.prefs.putBoolean("blurayFirstCheck", false);
        ActivityJumperUtils.startActivityByUri(this, "yunostv_yingshi://bluray_home", new TBSInfo(), false);
        this.finish();
    }

    /**
     * The reset sets firstCheck back to true, so onClickCheckAll requests every non-hidden stream.
     */
    public void onClickReCheck(View view) {
        this.resetCheckStates();
        this.onClickCheckAll(this.checkLayout);
    }

    /**
     * Ends the introduction page for reporting, switches to the settings layout, and clears
     * firstCheck so the next start skips the introduction.
     */
    public void onClickSkip(View view) {
        if(DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("FentaTixActivity", "onClickSkip");
        }

        ConcurrentHashMap<String, String> mapArgs = new ConcurrentHashMap<>();
        mapArgs.put("spm-cnt", "a2o4r.fentatix_introduce");
        UTReporter.getGlobalInstance().pageDisAppear(this, mapArgs);
        mapArgs = new ConcurrentHashMap<>();
        mapArgs.put("spm-cnt", "a2o4r.fentatix_introduce.skip.1");
        UtReportUtils.postControlEvent("click_skip", mapArgs, "fentatix_introduce", this.getTBSInfo());
        this.introduceLayout.setVisibility(View.GONE);
        this.focusRoot.getFocusRender().clearCurrentFocus();
        this.settingLayout.setVisibility(View.VISIBLE);
        this.focusRoot.getFocusRender().requestFocus(this.settingEntry);
        this.prefs.putBoolean("firstCheck", false);
        this.reportSettingExposure();
    }

    /**
     * Posts exposure events for the settings page and its controls. The surround switch state is
     * reported under the DTS event name. The other-detection event is posted only while the
     * settings layout is visible, so the result-layout path skips it.
     */
    public final void reportSettingExposure() {
        ConcurrentHashMap<String, String> mapArgs = new ConcurrentHashMap<>();
        mapArgs.put("spm-cnt", "a2o4r.fentatix_setting.1_1.1");
        UtReportUtils.postExposureEvent("exp_fentatix_setting", mapArgs, "fentatix_setting", this.getTBSInfo());
        mapArgs = new ConcurrentHashMap<>();
        mapArgs.put("spm-cnt", "a2o4r.fentatix_setting.hd.1");
        mapArgs.put("type", ((Boolean)this.zreal4kSwitch.getTag(2131298014)).booleanValue()?"open":"close");
        UtReportUtils.postExposureEvent("exp_hd", mapArgs, "fentatix_setting", this.getTBSInfo());
        mapArgs = new ConcurrentHashMap<>();
        mapArgs.put("spm-cnt", "a2o4r.fentatix_setting.hfr.1");
        mapArgs.put("type", ((Boolean)this.fps60Switch.getTag(2131298014)).booleanValue()?"open":"close");
        UtReportUtils.postExposureEvent("exp_hfr", mapArgs, "fentatix_setting", this.getTBSInfo());
        mapArgs = new ConcurrentHashMap<>();
        mapArgs.put("spm-cnt", "a2o4r.fentatix_setting.DTS.1");
        mapArgs.put("type", !((Boolean)this.audio51Switch.getTag(2131298014)).booleanValue()?"close":"open");
        UtReportUtils.postExposureEvent("exp_DTS", mapArgs, "fentatix_setting", this.getTBSInfo());
        mapArgs = new ConcurrentHashMap<>();
        mapArgs.put("spm-cnt", "a2o4r.fentatix_setting.save.1");
        UtReportUtils.postExposureEvent("exp_save", mapArgs, "fentatix_setting", this.getTBSInfo());
        mapArgs = new ConcurrentHashMap<>();
        mapArgs.put("spm-cnt", "a2o4r.fentatix_setting.reset.1");
        UtReportUtils.postExposureEvent("exp_reset", mapArgs, "fentatix_setting", this.getTBSInfo());
        if(this.settingLayout.getVisibility() == View.VISIBLE) {
            mapArgs = new ConcurrentHashMap<>();
            mapArgs.put("spm-cnt", "a2o4r.fentatix_setting.other_detection.1");
            UtReportUtils.postExposureEvent("exp_other_detection", mapArgs, "fentatix_setting", this.getTBSInfo());
        }

    }

    /**
     * Does nothing on receive; registerHdmiReceiver uses it only to obtain the sticky intent.
     */
    private final class HdmiAudioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * isOpen carries the switch state from the moment the dialog opened, which is false on the
     * switch-on paths that show the dialog.
     */
    public interface ConfirmCallback {
        void onConfirm(boolean isOpen);

        void onCancel(boolean isOpen);
    }
}
