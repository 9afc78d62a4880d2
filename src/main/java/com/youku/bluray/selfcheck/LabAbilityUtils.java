/*
 * Probes the device's audio and video decoding and output abilities, decides which lab self-check
 * playback tests to show or hide, and stores the test results in the "play_lab_config"
 * preferences. initCapabilities runs the one-shot probes: the codec scan, the sticky HDMI plug
 * broadcast and the output device list, then initHideCheck, which turns config flags and the scan
 * results into the static hidden flags. requestChecksWithMode uses those flags, the stored states
 * and the probed passthrough flags to fill a Bundle with stream URLs. applyCheckResult reads a
 * result Bundle back, persists check and switch states and can push them to the player through
 * commonApi. Almost all state is static and shared, and prefs doubles as the lock for the
 * preference accessors.
 */
package com.youku.bluray.selfcheck;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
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
import android.widget.TextView;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.raptor.framework.Raptor;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.file.SharePreferenceUtils;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.router.ActivityJumperUtils;
import com.yunos.tv.player.log.SLog;
import com.yunos.tv.player.proxy.OTTPlayerProxy;
import com.yunos.tv.player.proxy.VpmLogProxy;
import com.yunos.tv.ut.TBSInfo;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Set;

import org.json.JSONObject;

/**
 * Abstract activity base whose static members hold process-wide capability and self-check state;
 * its instance methods open lab deep links, style text and parse the ability-level config.
 */
public abstract class LabAbilityUtils extends BaseActivity {


    /**
     * Created lazily by most accessors with the application context and also used as their
     * monitor. requestChecksWithMode and queryHdmiAudioSupport read it without creating it, so one
     * of the creating methods must have run first.
     */
    public static SharePreferenceUtils prefs = null;


    /**
     * Each isHide* method reads one boolean config key through getConfigBoolValueOrDebug, so in a
     * debug build a "debug."-prefixed system property wins over config. All of them default to not
     * hidden except the AAC 5.1 check.
     */
    public static boolean isHideAudio51Check() {
        return getConfigBoolValueOrDebug("play_lay_hide_audio51_check", false, true);
    }

    public static boolean isHide60fpsCheck() {
        return getConfigBoolValueOrDebug("play_lay_hide_60fps_check", false, true);
    }

    public static boolean isHideAtmosCheck() {
        return getConfigBoolValueOrDebug("play_lay_hide_atmos_check", false, true);
    }

    public static boolean isHideDolbyCheck() {
        return getConfigBoolValueOrDebug("play_lay_hide_dolby_check", false, true);
    }

    public static boolean isHideDtscCheck() {
        return getConfigBoolValueOrDebug("play_lay_hide_dtsc_check", false, true);
    }

    public static boolean isHideDtsCheck() {
        return getConfigBoolValueOrDebug("play_lay_hide_dts_check", false, true);
    }

    public static boolean isHideDtsxCheck() {
        return getConfigBoolValueOrDebug("play_lay_hide_dtsx_check", false, true);
    }

    public static boolean isHideDolbyVisionCheck() {
        return getConfigBoolValueOrDebug("play_lay_hide_dolbyvision_check", false, true);
    }

    public static boolean isHideHdrVividCheck() {
        return getConfigBoolValueOrDebug("play_lay_hide_hdrvivid_check", false, true);
    }

    public static boolean isHideHdr10Check() {
        return getConfigBoolValueOrDebug("play_lay_hide_hdr10_check", false, true);
    }

    /**
     * The only hide flag whose default is true, so the AAC 5.1 check stays hidden unless config
     * sets the key to false.
     */
    public static boolean isHideAac51Check() {
        return getConfigBoolValueOrDebug("play_lay_hide_aac51_check", true, true);
    }

    /**
     * The order matters: scanDtsCodecs fills the codec type strings that the has*Codec calls
     * inside initHideCheck read. The two output probes set the passthrough and speaker flags that
     * requestChecksWithMode reads later. The three probes are guarded by pending flags and run
     * once per process. initHideCheck has no guard and recomputes every hidden flag on each call.
     */
    public static void initCapabilities() {
        scanDtsCodecs();
        checkHdmiAudioPlug();
        checkAudioOutput();
        initHideCheck();
    }

    static {
        // Runs once when the class loads; initHideCheck issues the same VpmLogProxy call again
        // each time it runs.
        VpmLogProxy.getInstance().commonApi(14, new Object());
    }


    /**
     * -1 means the level was not set by config. parsePlayAbilityDisable fills these from JSON, and
     * setSwitchState uses them to turn a user toggle into the state sent to the player.
     */
    public static int dolbyVisionLevel = -1;
    public static int hdrVividLevel = -1;
    public static int hdr10Level = -1;
    public static int aac51Level = -1;

    /**
     * Uses mode 0 and non-silent, so only checks that have no stored state and whose capability
     * decides the variant are queued.
     */
    public static void requestChecks(int checkMask, Bundle param) {
        requestChecksWithMode(checkMask, param, 0, false);
    }

    /**
     * Bits of checkMask select tests: 1 full check, 2 60fps, 4 Atmos, 8 Dolby, 16 DTS, 32 DTS-C,
     * 64 DTS:X, 128 Dolby Vision, 256 HDR10, 512 HDR Vivid. A test is queued only when its hidden
     * flag is false and its stored state is -1 (never recorded) or silent is true. Bit 1 of
     * throughMode forces the passthrough variant and bit 2 forces the decode variant. Each queued
     * test becomes a Bundle string whose key is the check name and whose value is its stream URL.
     */
    public static void requestChecksWithMode(int checkMask, Bundle selfCheck, int throughMode, boolean silent) {

        if (needsConfigLoad) {
            loadStreamConfig();
            needsConfigLoad = false;
        }
        // Put on every call, even when no test is queued and even when loadStreamConfig has
        // cleared the key to empty.
        selfCheck.putString("zDrmKey", drmKey);
        // Stored states read here are written by applyCheckResult under the "...State" keys, so a
        // recorded 0 or 1 suppresses the test until silent is passed.
        if (((-1 == prefs.getIntValue("zRealCheckState", -1)) || silent) && !zRealHidden && (checkMask & 1) == 1) {
            // The one-time config load has already run above, so the audio and video branches
            // below, which read the URL fields directly, see config values.
            String streamUrl = getStreamUrl("zRealCheck");
            selfCheck.putString("zRealCheck", streamUrl);
            selfCheck.putInt("quitUnNormalIndex", 0);
        }

        if (((-1 == prefs.getIntValue("zReal60fpsCheckState", -1)) || silent) && !fps60Hidden && (checkMask & 2) == 2) {
            selfCheck.putString("zReal60fps", getStreamUrl("zReal60fps"));
        }

        // The passthrough check is queued only when nothing forces a mode and a DTS capable output was found
        if ((((checkMask & 16) == 16) && !dtsHidden)) {
            // Example with throughMode 0, not silent, no stored "_Through" state and
            // dtsPassthrough 1: all three parts are false, so the else branch queues the
            // passthrough URL. With no DTS-capable HDMI sink or speaker, both flags are still -1,
            // so the first branch runs and queues the decode check if its state is unset. Any
            // non-zero throughMode also enters the first branch, but there the inner test needs
            // throughMode 0 and adds nothing. The forced variants are added below instead.
            if ((-1 != prefs.getIntValue("zRealDtsCheckState_Through", -1) && !silent) || throughMode != 0 || (dtsPassthrough <= 0 && speakerDtsSupport <= 0)) {

                if (((-1 == prefs.getIntValue("zRealDtsCheckState", -1)) || silent) && ((throughMode == 0) && dtsPassthrough <= 0 && speakerDtsSupport <= 0)) {
                    selfCheck.putString("zRealDtsCheck", dtsUrl);
                }
            } else {
                selfCheck.putString("zRealDtsCheck_Through", dtsUrl);
            }
            // A forced mode adds its variant whatever the probed capability is, still gated by the
            // stored state or silent. Writing the same key twice is harmless because the Bundle
            // keeps one value per key.
            if ((-1 == prefs.getIntValue("zRealDtsCheckState_Through", -1)) || silent) {
                if ((throughMode & 1) == 1) {
                    selfCheck.putString("zRealDtsCheck_Through", dtsUrl);
                }
            }
            if ((-1 == prefs.getIntValue("zRealDtsCheckState", -1)) || silent) {
                if ((throughMode & 2) == 2) {
                    selfCheck.putString("zRealDtsCheck", dtsUrl);
                }
            }
        }

        // Same selection as DTS, keyed to the DTS:X URL; it uses the same DTS passthrough and
        // speaker flags, because the probes record only one DTS-family flag.
        if (((checkMask & 64) == 64) && !dtsxHidden) {
            if ((-1 != prefs.getIntValue("zRealDtsXCheckState_Through", -1) && !silent) || throughMode != 0 || (dtsPassthrough <= 0 && speakerDtsSupport <= 0)) {
                if (((-1 == prefs.getIntValue("zRealDtsXCheckState", -1)) || silent) && ((throughMode == 0) && dtsPassthrough <= 0 && speakerDtsSupport <= 0)) {
                    selfCheck.putString("zRealDtsXCheck", dtsxUrl);
                }
            } else {
                selfCheck.putString("zRealDtsXCheck_Through", dtsxUrl);
            }
            if ((-1 == prefs.getIntValue("zRealDtsXCheckState_Through", -1)) || silent) {
                if ((throughMode & 1) == 1) {
                    selfCheck.putString("zRealDtsXCheck_Through", dtsxUrl);
                }
            }
            if ((-1 == prefs.getIntValue("zRealDtsXCheckState", -1)) || silent) {
                if ((throughMode & 2) == 2) {
                    selfCheck.putString("zRealDtsXCheck", dtsxUrl);
                }
            }
        }
        // Same selection again for DTS-C, also driven by the shared DTS capability flags.
        if (((checkMask & 32) == 32) && !dtscHidden) {
            if ((-1 != prefs.getIntValue("zRealDtsCCheckState_Through", -1) && !silent) || throughMode != 0 || (dtsPassthrough <= 0 && speakerDtsSupport <= 0)) {

                if (((-1 == prefs.getIntValue("zRealDtsCCheckState", -1)) || silent) && ((throughMode == 0) && dtsPassthrough <= 0 && speakerDtsSupport <= 0)) {
                    selfCheck.putString("zRealDtsCCheck", dtscUrl);
                }
            } else {
                selfCheck.putString("zRealDtsCCheck_Through", dtscUrl);
            }
            if ((-1 == prefs.getIntValue("zRealDtsCCheckState_Through", -1)) || silent) {
                if ((throughMode & 1) == 1) {
                    selfCheck.putString("zRealDtsCCheck_Through", dtscUrl);
                }
            }
            if ((-1 == prefs.getIntValue("zRealDtsCCheckState", -1)) || silent) {
                if ((throughMode & 2) == 2) {
                    selfCheck.putString("zRealDtsCCheck", dtscUrl);
                }
            }
        }
        // Atmos uses the flags set by the E-AC3 family encodings in checkHdmiAudioPlug and
        // checkAudioOutput.
        if (((checkMask & 4) == 4) && !atmosHidden) {
            if ((-1 != prefs.getIntValue("zRealAtmosCheckState_Through", -1) && !silent) || throughMode != 0 || (atmosPassthrough <= 0 && speakerAtmosSupport <= 0)) {
                if (((-1 == prefs.getIntValue("zRealAtmosCheckState", -1)) || silent) && ((throughMode == 0) && atmosPassthrough <= 0 && speakerAtmosSupport <= 0)) {
                    selfCheck.putString("zRealAtmosCheck", atmosUrl);
                }
            } else {
                selfCheck.putString("zRealAtmosCheck_Through", atmosUrl);
            }
            if ((-1 == prefs.getIntValue("zRealAtmosCheckState_Through", -1)) || silent) {
                if ((throughMode & 1) == 1) {
                    selfCheck.putString("zRealAtmosCheck_Through", atmosUrl);
                }
            }
            if ((-1 == prefs.getIntValue("zRealAtmosCheckState", -1)) || silent) {
                if ((throughMode & 2) == 2) {
                    selfCheck.putString("zRealAtmosCheck", atmosUrl);
                }
            }
        }
        // Dolby is decided by the same Atmos passthrough and speaker flags, since the probes
        // record no separate Dolby flag.
        if ((((checkMask & 8) == 8) && !dolbyHidden)) {
            if ((-1 != prefs.getIntValue("zRealDolbyCheckState_Through", -1) && !silent) || throughMode != 0 || (atmosPassthrough <= 0 && speakerAtmosSupport <= 0)) {
                if (((-1 == prefs.getIntValue("zRealDolbyCheckState", -1)) || silent) && ((throughMode == 0) && atmosPassthrough <= 0 && speakerAtmosSupport <= 0)) {
                    selfCheck.putString("zRealDolbyCheck", dolbyUrl);
                }
            } else {
                selfCheck.putString("zRealDolbyCheck_Through", dolbyUrl);
            }
            if ((-1 == prefs.getIntValue("zRealDolbyCheckState_Through", -1)) || silent) {
                if ((throughMode & 1) == 1) {
                    selfCheck.putString("zRealDolbyCheck_Through", dolbyUrl);
                }
            }
            if ((-1 == prefs.getIntValue("zRealDolbyCheckState", -1)) || silent) {
                if ((throughMode & 2) == 2) {
                    selfCheck.putString("zRealDolbyCheck", dolbyUrl);
                }
            }
        }

        // The video checks have only a decode variant, so throughMode and the probed audio flags
        // do not affect them.
        if (((-1 == prefs.getIntValue("zRealDolbyVisionCheckState", -1)) || silent) && !dolbyVisionHidden && (checkMask & 128) == 128) {
            selfCheck.putString("zRealDolbyVisionCheck", dolbyVisionUrl);
        }

        if (((-1 == prefs.getIntValue("zRealHDR10CheckState", -1)) || silent) && !hdr10Hidden && (checkMask & 256) == 256) {
            selfCheck.putString("zRealHDR10Check", hdr10Url);
        }

        if (((-1 == prefs.getIntValue("zRealHDRVividCheckState", -1)) || silent) && !vividHidden && (checkMask & 512) == 512) {
            // This key is spelled "HDRvivid" while its stored state uses "HDRVivid".
            // applyCheckResult and getStreamUrl use exactly this spelling, so any rename has to
            // change all three.
            selfCheck.putString("zRealHDRvividCheck", vividUrl);
        }

        // Echoed back by the tester and returned from applyCheckResult as the checked mask.
        selfCheck.putInt("CheckedArrays", checkMask);
    }

    /**
     * Same -1 "not configured" convention as the levels above. Only parsePlayAbilityDisable writes
     * these, and the 4K and 10-bit levels are not read anywhere in this class.
     */
    public static int zRealLevel = -1;
    public static int bit10Level = -1;
    public static int fps60Level = -1;
    public static int dtsLevel = -1;
    public static int dtsxLevel = -1;
    public static int dtscLevel = -1;
    public static int atmosLevel = -1;
    public static int dolbyLevel = -1;

    /**
     * Reads the "play_ability_v2_disable" JSON and overwrites only the levels whose key is
     * present, so absent keys keep whatever earlier calls or defaults left. optInt returns -1 for
     * a value that is not a number. Malformed JSON throws from the constructor, which leaves every
     * level unchanged.
     */
    public void parsePlayAbilityDisable() {
        String s = ConfigProxy.getProxy().getValue("play_ability_v2_disable", "");
        if (!TextUtils.isEmpty(s)) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.has("zreal")) {
                    zRealLevel = jsonObject.optInt("zreal", -1);
                }
                if (jsonObject.has("bit10")) {
                    bit10Level = jsonObject.optInt("bit10", -1);
                }
                if (jsonObject.has("60fps")) {
                    fps60Level = jsonObject.optInt("60fps", -1);
                }
                if (jsonObject.has("dts")) {
                    dtsLevel = jsonObject.optInt("dts", -1);
                }
                if (jsonObject.has("dtsc")) {
                    dtscLevel = jsonObject.optInt("dtsc", -1);
                }
                if (jsonObject.has("dtsx")) {
                    dtsxLevel = jsonObject.optInt("dtsx", -1);
                }

                if (jsonObject.has("dolby")) {
                    dolbyLevel = jsonObject.optInt("dolby", -1);
                }
                if (jsonObject.has("atmos")) {
                    atmosLevel = jsonObject.optInt("atmos", -1);
                }
                if (jsonObject.has("aac51")) {
                    aac51Level = jsonObject.optInt("aac51", -1);
                }
                if (jsonObject.has("dv")) {
                    dolbyVisionLevel = jsonObject.optInt("dv", -1);
                }
                if (jsonObject.has("hdr10")) {
                    hdr10Level = jsonObject.optInt("hdr10", -1);
                }
                if (jsonObject.has("vivid")) {
                    hdrVividLevel = jsonObject.optInt("vivid", -1);
                }
                // Example: {"zreal":2,"dts":0} first sets dtsLevel to 0, then this promotion
                // overwrites it and the other audio, 60fps and 10-bit levels with 2. The Dolby
                // Vision, HDR10 and Vivid levels are not part of the promotion.
                if (zRealLevel >= 2) {
                    atmosLevel = dolbyLevel = dtscLevel = dtsxLevel = dtsLevel = fps60Level = aac51Level = bit10Level = 2;
                }

                LogProviderAsmProxy.i("FentaTix", "play_ability_v2_disable " + zRealLevel + ", " + bit10Level + ", " + fps60Level + ", " + dtscLevel + ", " + dolbyLevel + ", " + atmosLevel);
            } catch (Exception e) {
                LogProviderAsmProxy.e("FentaTix", "parse play_ability_v2_disable failed msg=" + e.getMessage());
            }
        }
        // Logs the raw config string on every call, including when it is empty and parsing was
        // skipped.
        LogProviderAsmProxy.i("FentaTix", "play_ability_v2_disable " + s);
    }

    /**
     * Default stream URLs, replaced by loadStreamConfig on the first config load.
     */
    public static String zRealUrl = "https://cdn.example/ott/play_lab/bluray_fentatix_encrypted/encrypted_fuchouzhelianmeng4_01_41_30_eng_hq.ts";
    public static String fps60Url = "https://cdn.example/ott/play_lab/bluray_fentatix_encrypted/encrypted_br1.2-suduyujiqing_36_00_eng_hq.mp4.mp4.ts";
    public static String dtsUrl = "https://cdn.example/ott/play_lab/bluray_fentatix_encrypted/encrypted_br1.2-xinshenbangyangjian_dtse_hq.mp4.mp4.ts";
    public static String dtscUrl = "https://cdn.example/ott/play_lab/bluray_fentatix_encrypted/zreal_dtsc_test_v2.mp4";
    public static String dtsxUrl = "https://cdn.example/ott/play_lab/bluray_fentatix_encrypted/zreal_dtsc_test_v2.mp4";
    public static String dolbyUrl = "https://cdn.example/ott/play_lab/bluray_fentatix_encrypted/encrypted_br1.2-xinshenbangyangjian_ec3_hq.mp4.mp4.ts";
    public static String atmosUrl = "https://cdn.example/ott/play_lab/bluray_fentatix_encrypted/encrypted_br1.2-xinshenbangyangjian_atmos_hq.mp4.mp4.ts";
    public static String hdr10Url = "https://cdn.example/ott/play_lab/bluray_fentatix_encrypted/zreal_hd4_hdr_hbr.mp4.drm.mp4";
    public static String vividUrl = "https://cdn.example/ott/play_lab/bluray_fentatix_encrypted/zreal_hd4_hdr_hbr.mp4.drm.mp4";
    public static String dolbyVisionUrl = "https://cdn.example/ott/play_lab/bluray_fentatix_encrypted/zreal_dv5_aac_art_glass.mp4";

    /**
     * Only reachable through getStreamUrl("zRealAac51Check"); requestChecksWithMode has no branch
     * that queues it.
     */
    public static String aac51Url = "https://storage.example/auth_video/TestFPS/xinshengbangyangjian_40_00_final.mp4";

    /**
     * Sent as "zDrmKey" with every request. loadStreamConfig replaces it from the "drmkey" config
     * entry, or empties it when no key is configured and the full-check URL does not contain
     * "encrypted".
     */
    public static String drmKey = "DRM_KEY_ID_PLACEHOLDER,DRM_KEY_PLACEHOLDER,DRM_IV_PLACEHOLDER";
    /**
     * Cleared after the first config load, so later config changes are not picked up in this
     * process.
     */
    public static boolean needsConfigLoad = true;


    /**
     * Overwrites each stream URL whose key is present and non-empty in the "audio_lab_stream"
     * JSON; missing keys keep their defaults, and an empty config changes nothing. It is called
     * once through needsConfigLoad. Callers clear that flag even when parsing fails, so a failed
     * parse is not retried and the defaults stay in use.
     */
    public static void loadStreamConfig() {
        String s = ConfigProxy.getProxy().getValue("audio_lab_stream", "");
        if (!TextUtils.isEmpty(s)) {
            try {
                JSONObject jsonObject = new JSONObject(s);
                if (jsonObject.has("zreal") && !TextUtils.isEmpty(jsonObject.optString("zreal"))) {
                    zRealUrl = jsonObject.optString("zreal");
                    // The system property override is read only when config also supplies this
                    // key, and it is not limited to debug builds. Dolby, Atmos, AAC, HDR10, Dolby
                    // Vision and Vivid have no property override.
                    String debugZrealUrl = SystemProperties.get("debug.fentatix.25fps");
                    if (debugZrealUrl != null && !debugZrealUrl.equals("")) zRealUrl = debugZrealUrl;
                }
                if (jsonObject.has("60fps") && !TextUtils.isEmpty(jsonObject.optString("60fps"))) {
                    fps60Url = jsonObject.optString("60fps");
                    String debugfps60 = SystemProperties.get("debug.fentatix.60fps");
                    if (debugfps60 != null && !debugfps60.equals("")) fps60Url = debugfps60;
                }
                if (jsonObject.has("dts") && !TextUtils.isEmpty(jsonObject.optString("dts"))) {
                    dtsUrl = jsonObject.optString("dts");
                    String debugDts = SystemProperties.get("debug.fentatix.dts");
                    if (debugDts != null && !debugDts.equals("")) dtsUrl = debugDts;
                }
                if (jsonObject.has("dtsc") && !TextUtils.isEmpty(jsonObject.optString("dtsc"))) {
                    dtscUrl = jsonObject.optString("dtsc");
                    String debugDtsc = SystemProperties.get("debug.fentatix.dtsc");
                    if (debugDtsc != null && !debugDtsc.equals("")) dtscUrl = debugDtsc;
                }
                if (jsonObject.has("dtsx") && !TextUtils.isEmpty(jsonObject.optString("dtsx"))) {
                    dtsxUrl = jsonObject.optString("dtsx");
                    String debugDtsx = SystemProperties.get("debug.fentatix.dtsx");
                    if (debugDtsx != null && !debugDtsx.equals("")) dtsxUrl = debugDtsx;
                }
                if (jsonObject.has("dolby") && !TextUtils.isEmpty(jsonObject.optString("dolby")))
                    dolbyUrl = jsonObject.optString("dolby");
                if (jsonObject.has("atmos") && !TextUtils.isEmpty(jsonObject.optString("atmos")))
                    atmosUrl = jsonObject.optString("atmos");
                if (jsonObject.has("aac51") && !TextUtils.isEmpty(jsonObject.optString("aac51")))
                    aac51Url = jsonObject.optString("aac51");
                if (jsonObject.has("hdr10") && !TextUtils.isEmpty(jsonObject.optString("hdr10")))
                    hdr10Url = jsonObject.optString("hdr10");
                if (jsonObject.has("dv") && !TextUtils.isEmpty(jsonObject.optString("dv")))
                    dolbyVisionUrl = jsonObject.optString("dv");
                if (jsonObject.has("vivid") && !TextUtils.isEmpty(jsonObject.optString("vivid")))
                    vividUrl = jsonObject.optString("vivid");
                // The drmkey decision runs after zRealUrl is final, so the "encrypted" test below
                // sees the configured or overridden URL rather than the default.
                if (jsonObject.has("drmkey") && !TextUtils.isEmpty(jsonObject.optString("drmkey")))
                    drmKey = jsonObject.optString("drmkey");
                else if (!zRealUrl.contains("encrypted")) {
                    drmKey = "";
                }
            } catch (Exception e) {
                LogProviderAsmProxy.e("FentaTix", "parse audio_lab_stream failed msg=" + e.getMessage());
            }
        }
    }

    /**
     * Loads config on first use, then maps a check key to its URL. Decode and "_Through" keys
     * share one URL because the variants differ only in how the player outputs audio. An unknown
     * key, including the "_Through" form of HDR10 or Vivid, returns an empty string.
     */
    public static String getStreamUrl(String paramKey) {
        if (needsConfigLoad) {
            loadStreamConfig();
            needsConfigLoad = false;
        }

        switch (paramKey) {
            case "zRealCheck":
                return zRealUrl;
            case "zReal60fps":
                return fps60Url;
            case "zRealAtmosCheck_Through":
            case "zRealAtmosCheck":
                return atmosUrl;
            case "zRealDolbyCheck_Through":
            case "zRealDolbyCheck":
                return dolbyUrl;
            case "zRealDtsXCheck_Through":
            case "zRealDtsXCheck":
                return dtsxUrl;
            case "zRealDtsCCheck_Through":
            case "zRealDtsCCheck":
                return dtscUrl;
            case "zRealDtsCheck_Through":
            case "zRealDtsCheck":
                return dtsUrl;
            case "zRealDolbyVisionCheck_Through":
            case "zRealDolbyVisionCheck":
                return dolbyVisionUrl;
            case "zRealHDR10Check":
                return hdr10Url;
            case "zRealHDRvividCheck":
                return vividUrl;
            case "zRealAac51Check":
                return aac51Url;
        }
        return "";
    }


    /**
     * Same as applyCheckResult with silent false: states are stored but results are not pushed one
     * by one to the player.
     */
    public static int applyCheckResultQuiet(Bundle checkResult) {
        return applyCheckResult(checkResult, false);
    }

    /**
     * Walks every key of the result Bundle. It maps each known check key to its stored state key,
     * an optional switch key and a player command, and remembers each audio result for the
     * combined states written after the loop. A known key whose value is missing or not an Integer
     * throws out of the method, because the unboxing cast is not guarded. The whole update runs
     * under the prefs lock.
     */
    public static int applyCheckResult(Bundle checkResult, boolean silent) {
        int checkedMask = -1;
        int atmosCheck = -1;
        int dolbyCheck = -1;
        int dtsCheck = -1;
        int dtsPassThrough = -1;
        int dtsXCheck = -1;
        int dtsXPassThrough = -1;
        int dtscCheck = -1;
        int dtscPassThrough = -1;
        int atmosPassThrough = -1;
        int dolbyPassThrough = -1;
        if (prefs == null) {
            prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        }
        synchronized (prefs) {

            Set<String> keys = checkResult.keySet();
            for (String key : keys) {

                // Keys containing "Result" are skipped before matching, so companion result
                // entries never reach the casts below.
                if (key.contains("Result")) {
                    continue;
                }
                int intValue = -1;
                String checkStateKey = null;
                String switchStateKey = null;
                int cmd = -1;
                if (key.equals("CheckedArrays")) {
                    try {
                        // If CheckedArrays is absent or not an Integer, checkedMask stays -1 and
                        // that is what the method returns.
                        checkedMask = (Integer) checkResult.get(key);
                    } catch (Exception e) {
                    }
                    continue;
                } else if (key.equals("zRealCheck")) {
                    checkStateKey = "zRealCheckState";
                    intValue = (Integer) checkResult.get(key);
                    switchStateKey = "zReal4KSwitchState";
                    cmd = 122;

                } else if (key.equals("zReal60fps")) {
                    checkStateKey = "zReal60fpsCheckState";
                    intValue = (Integer) checkResult.get(key);
                    switchStateKey = "zReal60fpsSwitchState";
                    cmd = 107;

                } else if (key.equals("zRealDolbyVisionCheck")) {
                    checkStateKey = "zRealDolbyVisionCheckState";
                    intValue = (Integer) checkResult.get(key);
                    switchStateKey = "zRealDolbyVisionSwitchState";
                    cmd = 128;
                } else if (key.equals("zRealHDR10Check")) {
                    checkStateKey = "zRealHDR10CheckState";
                    intValue = (Integer) checkResult.get(key);
                    switchStateKey = "zRealHDR10SwitchState";
                    cmd = 133;
                } else if (key.equals("zRealHDRvividCheck")) {
                    checkStateKey = "zRealHDRVividCheckState";
                    intValue = (Integer) checkResult.get(key);
                    switchStateKey = "zRealHDRVividSwitchState";
                    cmd = 132;
                } else if (key.equals("zRealDtsCCheck")) {
                    checkStateKey = "zRealDtsCCheckState";
                    intValue = (Integer) checkResult.get(key);
                    cmd = 127;
                    dtscCheck = intValue;
                } else if (key.equals("zRealDtsCCheck_Through")) {
                    checkStateKey = "zRealDtsCCheckState_Through";
                    intValue = (Integer) checkResult.get(key);
                    cmd = 127;
                    dtscPassThrough = intValue;
                } else if (key.equals("zRealDtsCheck")) {
                    checkStateKey = "zRealDtsCheckState";
                    intValue = (Integer) checkResult.get(key);
                    cmd = 108;
                    dtsCheck = intValue;
                } else if (key.equals("zRealDtsCheck_Through")) {
                    checkStateKey = "zRealDtsCheckState_Through";
                    switchStateKey = "zRealDtsSwitchState";
                    intValue = (Integer) checkResult.get(key);
                    cmd = 108;
                    dtsPassThrough = intValue;
                } else if (key.equals("zRealDtsXCheck")) {
                    checkStateKey = "zRealDtsXCheckState";
                    intValue = (Integer) checkResult.get(key);
                    cmd = 126;
                    dtsXCheck = intValue;
                } else if (key.equals("zRealDtsXCheck_Through")) {
                    checkStateKey = "zRealDtsXCheckState_Through";
                    intValue = (Integer) checkResult.get(key);
                    cmd = 126;
                    dtsXPassThrough = intValue;
                } else if (key.equals("zRealAtmosCheck")) {
                    checkStateKey = "zRealAtmosCheckState";
                    atmosCheck = (Integer) checkResult.get(key);
                    cmd = 117;
                    intValue = atmosCheck;
                } else if (key.equals("zRealAtmosCheck_Through")) {
                    checkStateKey = "zRealAtmosCheckState_Through";
                    intValue = (Integer) checkResult.get(key);
                    cmd = 117;
                    atmosPassThrough = intValue;
                } else if (key.equals("zRealDolbyCheck")) {
                    checkStateKey = "zRealDolbyCheckState";
                    intValue = (Integer) checkResult.get(key);
                    cmd = 109;
                    dolbyCheck = intValue;
                } else if (key.equals("zRealDolbyCheck_Through")) {
                    checkStateKey = "zRealDolbyCheckState_Through";
                    intValue = (Integer) checkResult.get(key);
                    cmd = 109;
                    dolbyPassThrough = intValue;
                }
                if (DebugConfig.isDebug()) {
                    LogProviderAsmProxy.d("FentaTix", "DealWithCheckResult key=" + key + " value=" + intValue);
                }

                // A result of -1 is not stored, so an inconclusive run keeps the previously
                // recorded state. Unknown keys leave checkStateKey null and are only logged.
                if (!TextUtils.isEmpty(checkStateKey) && intValue != -1) {
                    prefs.putInt(checkStateKey, intValue);
                    LogProviderAsmProxy.e("FentaTix", "--------- set checkState " + checkStateKey + ", " + intValue);
                }
                // Switch states are written even for -1. Only the full check, 60fps, Dolby Vision,
                // HDR10, Vivid and DTS passthrough set a switch key, and the DTS switch is
                // overwritten again after the loop.
                if (!TextUtils.isEmpty(switchStateKey)) {
                    prefs.putInt(switchStateKey, intValue);
                    LogProviderAsmProxy.e("FentaTix", "--------- set switchState " + switchStateKey + ", " + intValue);
                }


                // With silent set, each conclusive result is sent at once as commonApi(cmd,
                // value); decode and passthrough results of one format share a command.
                if (silent && cmd != -1 && intValue != -1) {
                    OTTPlayerProxy.getInstance().commonApi(cmd, intValue);
                }
            }

            // A passed Atmos check implies Dolby support
            if (atmosCheck == 1) {
                // The Dolby decode state is marked passed without a Dolby test having run, and
                // dolbyCheck is updated so the combined Dolby switch below sees it.
                prefs.putInt("zRealDolbyCheckState", atmosCheck);
                dolbyCheck = 1;
            }
            if (atmosPassThrough == 1) {
                prefs.putInt("zRealDolbyCheckState_Through", atmosPassThrough);
                dolbyPassThrough = 1;
            }
            // This Dolby enable is sent whether or not silent is set. Bit 8 is ORed into the mask,
            // which leaves a mask of -1 unchanged.
            if (atmosCheck == 1 || atmosPassThrough == 1) {
                OTTPlayerProxy.getInstance().commonApi(109, 1);
                checkedMask |= 8;
            }
            // Each format gets 1 if either variant passed, otherwise 0 if either failed, otherwise
            // -1; for example decode 0 with passthrough -1 gives 0. These five keys are written on
            // every call, so a Bundle with only video results resets all of them to -1.
            prefs.putInt("zRealDtsSwitchState", dtsCheck == 1 || dtsPassThrough == 1 ? 1 : (dtsCheck == 0 || dtsPassThrough == 0 ? 0 : -1));
            prefs.putInt("zRealAtmosSwitchState", atmosCheck == 1 || atmosPassThrough == 1 ? 1 : (atmosCheck == 0 || atmosPassThrough == 0 ? 0 : -1));
            prefs.putInt("zRealDolbySwitchState", dolbyCheck == 1 || dolbyPassThrough == 1 ? 1 : (dolbyCheck == 0 || dolbyPassThrough == 0 ? 0 : -1));
            prefs.putInt("zRealDtsXSwitchState", dtsXCheck == 1 || dtsXPassThrough == 1 ? 1 : (dtsXCheck == 0 || dtsXPassThrough == 0 ? 0 : -1));
            prefs.putInt("zRealDtsCSwitchState", dtscCheck == 1 || dtscPassThrough == 1 ? 1 : (dtscCheck == 0 || dtscPassThrough == 0 ? 0 : -1));

            // 1 if any listed audio result passed; -1 if none of the DTS-C, Atmos, Dolby and DTS:X
            // results is 0; otherwise 0. Example: Atmos decode 0 with everything else -1 gives 0.
            int audioSwitch = 0;
            if (dtscCheck > 0 || dtscPassThrough > 0 || dtsPassThrough > 0 || atmosCheck > 0 || atmosPassThrough > 0 || dolbyCheck > 0 || dolbyPassThrough > 0 || dtsXCheck > 0 || dtsXPassThrough > 0) {
                audioSwitch = 1;
            } else if (dtscCheck != 0 && dtscPassThrough != 0 && atmosCheck != 0 && atmosPassThrough != 0 && dolbyCheck != 0 && dolbyPassThrough != 0 && dtsXCheck != 0 && dtsXPassThrough != 0) {
                audioSwitch = -1;
            }

            LogProviderAsmProxy.i("FentaTix", "atmosState " + atmosCheck + ", dolbyState " + dolbyCheck + ", dtscState " + dtscCheck);
            LogProviderAsmProxy.i("FentaTix", "audio51Switch " + audioSwitch);
            // The same combined value is stored as both the 5.1 switch and the 5.1 check state.
            prefs.putInt("zRealAudio51SwitchState", audioSwitch);
            prefs.putInt("zRealAudio51CheckState", audioSwitch);

        }
        return checkedMask;
    }


    /**
     * Stores the raw toggle as 1 or 0, then derives the player state from the config level of that
     * feature. Example: enabled with level 0 or -1 sends 1; enabled with level 1 or 2 sends -1;
     * disabled with level 0 or 1 sends 0; disabled with level -1 or 2 sends -1. Keys without a
     * case, such as the 4K or 5.1 switches, are only stored.
     */
    public static void setSwitchState(String key, boolean enabled) {
        if (prefs == null) {
            prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        }
        synchronized (prefs) {
            prefs.putInt(key, enabled ? 1 : 0);
            int state = 0;
            switch (key) {
                case "zRealDtsXSwitchState":
                    if (enabled && dtsxLevel <= 0) {
                        state = 1;
                    } else {
                        state = (enabled || (dtsxLevel != 0 && dtsxLevel != 1)) ? -1 : 0;
                    }
                    OTTPlayerProxy.getInstance().commonApi(126, state);
                    // Turning DTS:X on also sends the DTS-C command with 1; turning it off does
                    // not touch DTS-C.
                    if (state == 1) {
                        OTTPlayerProxy.getInstance().commonApi(127, state);
                    }
                    break;
                case "zRealDtsCSwitchState":
                    if (enabled && dtscLevel <= 0) {
                        state = 1;
                    } else {
                        state = (enabled || (dtscLevel != 0 && dtscLevel != 1)) ? -1 : 0;
                    }
                    OTTPlayerProxy.getInstance().commonApi(127, state);
                    break;
                case "zRealDolbySwitchState":
                    if (enabled && dolbyLevel <= 0) {
                        state = 1;
                    } else {
                        state = (enabled || (dolbyLevel != 0 && dolbyLevel != 1)) ? -1 : 0;
                    }

                    OTTPlayerProxy.getInstance().commonApi(109, state);
                    break;
                case "zRealAtmosSwitchState":
                    if (enabled && atmosLevel <= 0) {
                        state = 1;
                    } else {
                        state = (enabled || (atmosLevel != 0 && atmosLevel != 1)) ? -1 : 0;
                    }

                    OTTPlayerProxy.getInstance().commonApi(117, state);
                    // Turning Atmos on also enables Dolby, which matches the Atmos-implies-Dolby
                    // rule in applyCheckResult.
                    if (state == 1) {
                        OTTPlayerProxy.getInstance().commonApi(109, state);
                    }
                    break;
                case "zRealDolbyVisionSwitchState":
                    if (enabled && dolbyVisionLevel <= 0) {
                        state = 1;
                    } else {
                        state = (enabled || (dolbyVisionLevel != 0 && dolbyVisionLevel != 1)) ? -1 : 0;
                    }

                    OTTPlayerProxy.getInstance().commonApi(128, state);
                    break;
                case "zRealHDR10SwitchState":
                    if (enabled && hdr10Level <= 0) {
                        state = 1;
                    } else {
                        state = (enabled || (hdr10Level != 0 && hdr10Level != 1)) ? -1 : 0;
                    }

                    OTTPlayerProxy.getInstance().commonApi(133, state);
                    break;
                case "zRealHDRVividSwitchState":
                    if (enabled && hdrVividLevel <= 0) {
                        state = 1;
                    } else {
                        state = (enabled || (hdrVividLevel != 0 && hdrVividLevel != 1)) ? -1 : 0;
                    }

                    OTTPlayerProxy.getInstance().commonApi(132, state);
                    break;
                case "zReal60fpsSwitchState":
                    if (enabled && fps60Level <= 0) {
                        state = 1;
                    } else {
                        state = (enabled || (fps60Level != 0 && fps60Level != 1)) ? -1 : 0;
                    }

                    OTTPlayerProxy.getInstance().commonApi(107, state);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Main-looper handler passed to registerReceiver, so any broadcast for the HDMI receiver is
     * delivered on the main thread.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Filled lazily by queryHdmiAudioSupport; checkAudioOutput calls that first so that getDevices
     * has a manager to use.
     */
    public static AudioManager audioManager;

    /**
     * Returns {decode state, passthrough state} for a base state key such as "zRealDtsCheckState",
     * each -1 when never recorded.
     */
    public static int[] getCheckStates(String str) {
        if (prefs == null) {
            prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        }
        int[] intArray = new int[2];
        synchronized (prefs) {
            intArray[0] = prefs.getIntValue(str, -1);
            intArray[1] = prefs.getIntValue(str + "_Through", -1);

        }
        return intArray;
    }

    /**
     * -1 means not detected. The probes only ever set these to 1 and never reset them, so a sink
     * or speaker found once counts for the rest of the process.
     */
    public static int dtsPassthrough = -1;
    public static int atmosPassthrough = -1;
    public static int speakerDtsSupport = -1;
    public static int speakerAtmosSupport = -1;

    /**
     * One-shot guards; each probe clears its own flag at the end, even after an exception or on an
     * SDK too old to probe, so a probe is never retried.
     */
    public static boolean codecScanPending = true;
    public static boolean audioOutputCheckPending = true;

    /**
     * Registering for the HDMI audio plug action returns the last sticky broadcast without
     * waiting. Its encodings array sets the DTS and Atmos passthrough flags, and the receiver is
     * unregistered right away. The receiver itself does nothing; registration is only a way to
     * read that intent.
     */
    public static void checkHdmiAudioPlug() {
        if (!hdmiCheckPending) return;
        if (Build.VERSION.SDK_INT >= 16) {
            try {
                HdmiAudioPlugBroadcastReceiver hdmiAudioPlugBroadcastReceiver = new HdmiAudioPlugBroadcastReceiver();
                IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG);
                // The sticky HDMI plug broadcast carries the encodings of the connected sink
                Intent intent = Raptor.getAppCxt().registerReceiver(hdmiAudioPlugBroadcastReceiver, intentFilter, null, mHandler);
                // Null means no HDMI plug broadcast has been sent since boot, so both passthrough
                // flags stay -1.
                if (intent == null) {
                    LogProviderAsmProxy.e("FentaTixHdmi", "undetect hdmi ");
                } else {
                    int[] encodes = intent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS);
                    if (encodes != null) {
                        // The default of 8 only affects this log line; the channel count is not
                        // used for any decision.
                        LogProviderAsmProxy.e("FentaTixHdmi", "dtsability channelCount " + intent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, 8));

                        for (int j = 0; j < encodes.length; j++) {
                            LogProviderAsmProxy.e("FentaTixHdmi", "dtsability encoding: " + encodes[j]);
                            // DTS family encodings
                            if (encodes[j] == 7
                                    || encodes[j] == 30
                                    || encodes[j] == 8) {
                                LogProviderAsmProxy.e("FentaTixHdmi", "dtsability support dts passthrough");
                                dtsPassthrough = 1;
                            // E-AC3 JOC or E-AC3
                            } else if (encodes[j] == 18
                                    || encodes[j] == 6) {
                                LogProviderAsmProxy.e("FentaTixHdmi", "atmosability support atmos passthrough");
                                atmosPassthrough = 1;
                            }
                        }
                    } else {
                        LogProviderAsmProxy.e("FentaTixHdmi", "undetect hdmi enchodings ");
                    }
                }
                // Skipped if registration itself threw, because the catch below swallows the error
                // and the flag is still cleared.
                Raptor.getAppCxt().unregisterReceiver(hdmiAudioPlugBroadcastReceiver);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        hdmiCheckPending = false;
    }

    public static boolean hdmiCheckPending = true;

    /**
     * Needs API 23 for getDevices. Only the built-in speaker changes state, by setting the speaker
     * DTS and Atmos flags from its encodings; every other output type is only logged. Errors are
     * logged and the pending flag is cleared either way.
     */
    public static void checkAudioOutput() {
        if (!audioOutputCheckPending) return;
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                // Called for its side effects: it creates audioManager and records the current
                // HDMI system audio state, with no listener to notify.
                queryHdmiAudioSupport(null);
                if (audioManager != null) {
                    AudioDeviceInfo[] audioDeviceInfos = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
                    if (audioDeviceInfos != null) {
                        for (AudioDeviceInfo ad : audioDeviceInfos) {
                            if (ad.getType() == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                                int encodings[] = ad.getEncodings();
                                LogProviderAsmProxy.e("LabAbilityUtils", " speaker support encodings " + Arrays.toString(encodings));
                                for (int j = 0; j < encodings.length; j++) {
                                    // DTS family encodings
                                    if (encodings[j] == 7
                                            || encodings[j] == 30
                                            || encodings[j] == 8) {
                                        speakerDtsSupport = 1;
                                    // E-AC3 JOC or E-AC3
                                    } else if (encodings[j] == 18
                                            || encodings[j] == 6) {
                                        speakerAtmosSupport = 1;
                                    }
                                }
                            } else if (ad.getType() == 10 || ad.getType() == 29) {
                                int encodings[] = ad.getEncodings();
                                LogProviderAsmProxy.e("LabAbilityUtils", " hdmi eARC/ARC " + ad.getType());
                                LogProviderAsmProxy.e("LabAbilityUtils", " hdmi eARC/ARC support encodings " + Arrays.toString(encodings));
                                LogProviderAsmProxy.e("LabAbilityUtils", " hdmi eARC/ARC product " + ad.getProductName());
                            } else {
                                int encodings[] = ad.getEncodings();
                                LogProviderAsmProxy.e("LabAbilityUtils", " other audio output " + ad.getType());
                                LogProviderAsmProxy.e("LabAbilityUtils", " hdmi " + ad.getType());
                                LogProviderAsmProxy.e("LabAbilityUtils", " hdmi support encodings " + Arrays.toString(encodings));

                                LogProviderAsmProxy.e("LabAbilityUtils", " hdmi product " + ad.getProductName());
                            }

                        }
                    }
                }
            } catch (Throwable t) {
                LogProviderAsmProxy.e("LabAbilityUtils", " checkAudioOutput err " + t.getMessage());
                t.printStackTrace();
            }
        }
        audioOutputCheckPending = false;

    }

    /**
     * The deep link goes through replaceScheme before parsing, so the scheme that is actually
     * launched is decided by the provider.
     */
    public void openBluraySettings(Activity context) {
        TBSInfo tBSInfo = new TBSInfo();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String encodValue = DModeProxy.getProxy().replaceScheme("yunostv_yingshi://bluray_settings");

        intent.setData(Uri.parse(encodValue));
        ActivityJumperUtils.startActivityByIntent(context, intent, tBSInfo, false);
    }

    /**
     * Maps "auto", "pass" and "pcm" to 0, 1 and 2; null or any other string falls back to 0. The
     * mode is stored and sent to the player as command 125, and getChOutputMode maps it back.
     */
    public static void setChOutputMode(String outPutMode) {
        if (prefs == null) {
            prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        }
        synchronized (prefs) {
            int mode = 0;
            if (outPutMode != null) {
                if (outPutMode.equals("auto")) {
                    mode = 0;
                } else if (outPutMode.equals("pass")) {
                    mode = 1;
                } else if (outPutMode.equals("pcm")) {
                    mode = 2;
                }
            }
            prefs.putInt("zReal51ChOutputMode", mode);
            OTTPlayerProxy.getInstance().commonApi(125, mode);
        }
    }

    /**
     * The result depends only on whether scanDtsCodecs found an E-AC3 type. Because that scan
     * always appends to the Atmos and Dolby strings together, this method and hasDolbyCodec always
     * agree, and both return false before the scan has run.
     */
    public static boolean hasAtmosCodec() {
        try {
            Object result = VpmLogProxy.getInstance().commonApi(15, new Object());
            if (result instanceof Boolean) {
                ((Boolean) result).booleanValue();
            }
        } catch (Exception e) {
            LogProviderAsmProxy.e("FentaTix", "get atmos codec by vpm commonApi 17 failed msg=" + e.getMessage());
        }

        return !atmosCodecTypes.equals("");
    }

    public static boolean hasDolbyCodec() {
        try {
            Object result = VpmLogProxy.getInstance().commonApi(15, new Object());
            if (result instanceof Boolean) {
                ((Boolean) result).booleanValue();
            }
        } catch (Exception e) {
            LogProviderAsmProxy.e("FentaTix", "get dolby codec by vpm commonApi 15 failed msg=" + e.getMessage());
        }

        return !dolbyCodecTypes.equals("");
    }

    /**
     * Returns the Boolean from VpmLogProxy command 20. A non-Boolean result or any exception
     * leaves the answer false.
     */
    public static boolean hasAudioPassthroughCodec() {
        boolean supported = false;
        try {
            Object flags = VpmLogProxy.getInstance().commonApi(18, new Object());
            if (flags instanceof String) {
                for (String str : ((String) flags).substring(1, ((String) flags).length() - 1).split(",")) {
                    if (str != null && str.replace(" ", "").equals("1")) {
                        break;
                    }
                }
            }
            Object result = VpmLogProxy.getInstance().commonApi(20, new Object());
            if (result instanceof Boolean) {
                supported = ((Boolean) result).booleanValue();
            }
        } catch (Exception e) {
        }
        return supported;
    }

    /**
     * True once scanDtsCodecs has recorded at least one DTS-family decoder type.
     */
    public static boolean hasDtsCodec() {
        try {
            Object result = VpmLogProxy.getInstance().commonApi(16, new Object());
            if (result instanceof Boolean) {
                ((Boolean) result).booleanValue();
            }
        } catch (Exception e) {
            LogProviderAsmProxy.e("FentaTix", "get dts codec by vpm commonApi 16 failed msg=" + e.getMessage());
        }

        return !dtsCodecTypes.equals("");
    }

    /**
     * Requires the exact substring "audio/vnd.dts.uhd;profile=p2" in the scanned DTS types;
     * initHideCheck stores the result in atmosProfileSupported.
     */
    public static boolean hasDtsUhdProfile() {
        try {
            Object result = VpmLogProxy.getInstance().commonApi(19, new Object());
            if (result instanceof Boolean) {
                ((Boolean) result).booleanValue();
            }
        } catch (Exception e) {
            LogProviderAsmProxy.e("FentaTix", "get dts codec by vpm commonApi 19 failed msg=" + e.getMessage());
        }
        return !dtsCodecTypes.equals("") && dtsCodecTypes.contains("audio/vnd.dts.uhd;profile=p2");
    }

    /**
     * Written only by initHideCheck, and false until it runs.
     */
    public static boolean dtsCodecSupported;
    public static boolean atmosCodecSupported;
    public static boolean dolbyCodecSupported;
    public static boolean dtsCodecSupportedAlt;
    public static boolean atmosProfileSupported;
    public static boolean audioPassthroughSupported;

    /**
     * Written by initHideCheck and read by requestChecksWithMode; a hidden check is never queued,
     * even in silent mode.
     */
    public static boolean audio51Hidden;
    public static boolean fps60Hidden;
    public static boolean dtsHidden;
    public static boolean dtscHidden;
    public static boolean dtsxHidden;
    public static boolean atmosHidden;
    public static boolean dolbyHidden;
    public static boolean aac51Hidden;
    public static boolean dolbyVisionHidden;
    public static boolean vividHidden;
    public static boolean hdr10Hidden;
    public static boolean zRealHidden;


    /**
     * Returns -1 for a key that was never written; getCheckStateValue below behaves identically.
     */
    public static int getIntSetting(String settingKey) {
        if (prefs == null) {
            prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        }
        synchronized (prefs) {
            return prefs.getIntValue(settingKey, -1);
        }
    }

    public static int getCheckStateValue(String settingKey) {
        if (prefs == null) {
            prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        }
        synchronized (prefs) {
            return prefs.getIntValue(settingKey, -1);
        }
    }

    /**
     * Combines the two Atmos states with the same rule applyCheckResult uses: (0, 1) gives 1, (0,
     * -1) gives 0, (-1, -1) gives -1.
     */
    public static int getAtmosCheckState() {
        if (prefs == null) {
            prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        }
        synchronized (prefs) {
            int state = -1;
            int atmosState = prefs.getIntValue("zRealAtmosCheckState", -1);
            int atmosThroughState = prefs.getIntValue("zRealAtmosCheckState_Through", -1);
            state = (atmosState == 1 || atmosThroughState == 1) ? 1 : (atmosState == 0 || atmosThroughState == 0 ? 0 : -1);
            return state;
        }
    }

    /**
     * An unset value reads as 0 and so as "auto"; any stored value other than 1 or 2 also reads as
     * "auto".
     */
    public static String getChOutputMode() {
        if (prefs == null) {
            prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        }
        synchronized (prefs) {
            int mode = prefs.getIntValue("zReal51ChOutputMode", 0);
            if (mode == 1) {
                return "pass";
            } else if (mode == 2) {
                return "pcm";
            }
            return "auto";
        }

    }

    /**
     * The Dolby states can be 1 without a Dolby test having run, because a passed Atmos result
     * also writes them.
     */
    public static int getDolbyCheckState() {
        if (prefs == null) {
            prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        }
        synchronized (prefs) {
            int state = -1;
            int atmosState = prefs.getIntValue("zRealDolbyCheckState", -1);
            int atmosThroughState = prefs.getIntValue("zRealDolbyCheckState_Through", -1);
            state = (atmosState == 1 || atmosThroughState == 1) ? 1 : (atmosState == 0 || atmosThroughState == 0 ? 0 : -1);
            return state;
        }
    }

    public static int getDtsCCheckState() {
        if (prefs == null) {
            prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        }
        synchronized (prefs) {
            int state = -1;
            int atmosState = prefs.getIntValue("zRealDtsCCheckState", -1);
            int atmosThroughState = prefs.getIntValue("zRealDtsCCheckState_Through", -1);
            state = (atmosState == 1 || atmosThroughState == 1) ? 1 : (atmosState == 0 || atmosThroughState == 0 ? 0 : -1);
            return state;
        }
    }

    /**
     * Same combination rule as the Atmos and Dolby getters, applied to the DTS decode and
     * passthrough states.
     */
    public static int getDtsCheckState() {
        if (prefs == null) {
            prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        }
        synchronized (prefs) {
            int state = -1;
            int dtsCheck = prefs.getIntValue("zRealDtsCheckState", -1);
            int dtsPassThrough = prefs.getIntValue("zRealDtsCheckState_Through", -1);
            state = (dtsCheck == 1 || dtsPassThrough == 1) ? 1 : (dtsCheck == 0 || dtsPassThrough == 0 ? 0 : -1);
            return state;
        }
    }

    public static int getDtsXCheckState() {
        if (prefs == null) {
            prefs = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
        }
        synchronized (prefs) {
            int state = -1;
            int dtsCheck = prefs.getIntValue("zRealDtsXCheckState", -1);
            int dtsPassThrough = prefs.getIntValue("zRealDtsXCheckState_Through", -1);
            state = (dtsCheck == 1 || dtsPassThrough == 1) ? 1 : (dtsCheck == 0 || dtsPassThrough == 0 ? 0 : -1);
            return state;
        }
    }

    /**
     * Walks every decoder from MediaCodecList and appends "type:1," to the matching type strings.
     * "audio/eac3-joc" also contains "audio/eac3", so a JOC decoder is appended twice to each
     * Dolby string. The has*Codec methods test these strings only for emptiness, so the duplicates
     * do not change their answers. The pending flag is cleared even after an exception, keeping
     * whatever types were appended before it.
     */
    public static void scanDtsCodecs() {
        if (!codecScanPending) return;
        try {
            if (Build.VERSION.SDK_INT >= 16) {
                int numCodecs = MediaCodecList.getCodecCount();
                LogProviderAsmProxy.i("FentaTix", "dtsability all numCodecs:" + numCodecs);
                for (int i = 0; i < numCodecs; i++) {
                    MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
                    if (codecInfo != null && !codecInfo.isEncoder()) {
                        String[] types = codecInfo.getSupportedTypes();
                        for (int j = 0; j < types.length; j++) {
                            String codecName = codecInfo.getName();
                            LogProviderAsmProxy.i("FentaTix", "dtsability all types[j]:" + types[j] + " DTS codec name: " + codecName);
                            if (types[j].contains("audio/eac3-joc")) {
                                atmosCodecTypes = atmosCodecTypes + types[j] + ":1,";
                                dolbyCodecTypes = dolbyCodecTypes + types[j] + ":1,";
                                LogProviderAsmProxy.i("FentaTix", "Dolby contains types[j]:" + types[j] + " Dolby Atmos codec name: " + codecInfo.getName());
                            }
                            if (types[j].contains("audio/eac3")) {
                                atmosCodecTypes = atmosCodecTypes + types[j] + ":1,";
                                dolbyCodecTypes = dolbyCodecTypes + types[j] + ":1,";
                                LogProviderAsmProxy.i("FentaTix", "Dolby contains types[j]:" + types[j] + " Dolby codec name: " + codecInfo.getName());

                            }
                            // A type such as "audio/vnd.dts.uhd;profile=p2" matches through the
                            // "audio/vnd.dts" test, which is the substring hasDtsUhdProfile later
                            // looks for.
                            if (types[j].contains("audio/dts") || types[j].contains("audio/dtshd") || types[j].contains("audio/vnd.dts")) {
                                dtsCodecTypes = dtsCodecTypes + types[j] + ":1,";
                                LogProviderAsmProxy.i("FentaTix", "dtsability contains types[j]:" + types[j] + " DTS codec name: " + codecInfo.getName());
                            }


                        }
                    }
                }
            }
        } catch (Throwable t) {
            LogProviderAsmProxy.i("FentaTix", "initGetDts exception e:" + t.getMessage());
        }
        codecScanPending = false;
    }

    /**
     * Accumulated by scanDtsCodecs and empty until it runs, which the has*Codec methods read as no
     * decoder.
     */
    public static String atmosCodecTypes = "";
    public static String dolbyCodecTypes = "";
    public static String dtsCodecTypes = "";

    /**
     * Starts from the config hide flags, then also hides every audio check whose decoder was not
     * found and Dolby Vision when passthrough is unsupported. The 60fps, HDR10 and Vivid flags
     * come from config only. Because the codec strings come from scanDtsCodecs, calling this
     * before the scan hides every DTS, Dolby and Atmos check.
     */
    public static void initHideCheck() {
        if (DebugConfig.isDebug()) {
            SLog.d("FentaTix", "initHideCheck start");
        }
        VpmLogProxy.getInstance().commonApi(14, new Object());

        audio51Hidden = isHideAudio51Check();
        fps60Hidden = isHide60fpsCheck();
        dtsHidden = isHideDtsCheck();
        dtscHidden = isHideDtscCheck();
        dtsxHidden = isHideDtsxCheck();
        atmosHidden = isHideAtmosCheck();
        dolbyHidden = isHideDolbyCheck();
        aac51Hidden = isHideAac51Check();
        dolbyVisionHidden = isHideDolbyVisionCheck();
        hdr10Hidden = isHideHdr10Check();
        vividHidden = isHideHdrVividCheck();
        atmosCodecSupported = hasAtmosCodec();
        dolbyCodecSupported = hasDolbyCodec();
        dtsCodecSupported = hasDtsCodec();
        dtsCodecSupportedAlt = hasDtsCodec();
        atmosProfileSupported = hasDtsUhdProfile();
        audioPassthroughSupported = hasAudioPassthroughCodec();
        // Checks without a matching decoder are hidden as well
        atmosHidden = atmosHidden || !atmosCodecSupported;
        dtsxHidden = dtsxHidden || !dtsCodecSupported;
        dtscHidden = dtscHidden || !dtsCodecSupported;
        dtsHidden = dtsHidden || !dtsCodecSupported;
        dolbyHidden = dolbyHidden || !dolbyCodecSupported;
        dolbyVisionHidden = dolbyVisionHidden || !audioPassthroughSupported;
        // Example: if DTS-C, DTS, Dolby, AAC and Atmos all end up hidden, the 5.1 group is hidden
        // too. Conversely, a hidden 5.1 group forces all five hidden, while DTS:X keeps its own
        // flag.
        if (dtscHidden && dtsHidden && dolbyHidden && aac51Hidden && atmosHidden) {
            audio51Hidden = true;
        }
        if (audio51Hidden) {
            dtscHidden = dtsHidden = dolbyHidden = atmosHidden = aac51Hidden = true;
        }
    }

    /**
     * When isDebug is set and the build is in debug mode, a non-empty property "debug."+key
     * decides alone: "true" or "1" gives true and any other text gives false. Example:
     * debug.play_lay_hide_dts_check=0 returns false without reading config. Otherwise the config
     * value is returned, with defValue as its fallback.
     */
    public static boolean getConfigBoolValueOrDebug(String key, boolean defValue, boolean isDebug) {
        boolean value = defValue;
        if (isDebug && DebugConfig.isDebug()) {
            String debugKey = "debug." + key;
            String newVal = SystemProperties.get(debugKey);
            if (!TextUtils.isEmpty(newVal)) {
                LogProviderAsmProxy.d("FentaTix", "getConfigBoolValueOrDebug key=" + debugKey + ", value:" + newVal);
                return (newVal.equals("true") || newVal.equals("1"));
            }
        }
        value = ConfigProxy.getProxy().getBoolValue(key, defValue);
        if (DebugConfig.isDebug()) {
            LogProviderAsmProxy.d("FentaTix", "getConfigBoolValueOrDebug key = [" + key + "], defValue = [" + defValue + "] , value =[" + value + "]");
        }
        return value;
    }

    /**
     * Same launch path as openBluraySettings, with the audio lab link.
     */
    public void openBlurayAudioLab(Activity context) {
        TBSInfo tBSInfo = new TBSInfo();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String encodValue = DModeProxy.getProxy().replaceScheme("yunostv_yingshi://bluray_audiolab");

        intent.setData(Uri.parse(encodValue));
        ActivityJumperUtils.startActivityByIntent(context, intent, tBSInfo, false);
    }


    /**
     * Same launch path again, with the home link.
     */
    public void openBlurayHome(Activity context) {
        TBSInfo tBSInfo = new TBSInfo();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String encodValue = DModeProxy.getProxy().replaceScheme("yunostv_yingshi://bluray_home");

        intent.setData(Uri.parse(encodValue));
        ActivityJumperUtils.startActivityByIntent(context, intent, tBSInfo, false);

    }

    /**
     * Points the gradient vector 160 degrees from the text origin, with a length equal to the text
     * size. For a size of 40 it ends near (13.7, -37.6), since sin 160° is about 0.342 and cos
     * 160° is about -0.940. CLAMP keeps the end colours beyond the vector, and invalidate redraws
     * with the new shader.
     */
    public void applyTextGradient(TextView tv) {
        float degree = 160;
        double radian = Math.toRadians(degree);
        double v = tv.getPaint().getTextSize();
        double w = Math.sin(radian) * v;
        double h = Math.cos(radian) * v;
        Shader mShader = new LinearGradient(0, 0, (float) w, (float) h,
                Color.parseColor("#FFFFFFFF"), Color.parseColor("#FF8CABFF"),
                Shader.TileMode.CLAMP);
        tv.getPaint().setShader(mShader);
        tv.invalidate();
    }

    /**
     * Reads the HDMI system audio state by reflection and returns it, or false when the method is
     * missing or fails. prefs is used here without being created; if it is still null, the inner
     * catch logs the exception and false is returned. The listener fires only when a previous
     * state was stored and differs: stored 1 and now off calls it and then stores 0, while a first
     * call stores the state silently.
     */
    public static boolean queryHdmiAudioSupport(HdmiStateListener listener) {
        boolean isSupported = false;
        try {
            if (audioManager == null) {
                audioManager = (AudioManager) Raptor.getAppCxt().getSystemService(Context.AUDIO_SERVICE);
            }
            if (audioManager != null) {
                try {
                    // Hidden API, reached by reflection
                    Method method = audioManager.getClass().getMethod("isHdmiSystemAudioSupported");
                    Boolean isOn = (Boolean) method.invoke(audioManager);

                    if (isOn != null) {
                        int hdmiState = prefs.getIntValue("hdmiAudio", -1);

                        if (listener != null) {
                            if (hdmiState != -1) {
                                if (isOn != (hdmiState == 1)) {
                                    listener.onHdmiAudioChanged();
                                }
                            }
                        }
                        prefs.putInt("hdmiAudio", isOn ? 1 : 0);
                        isSupported = isOn;
                    } else {
                        LogProviderAsmProxy.e("LabAbilityUtils", "is Hdmi on " + isOn);
                    }
                } catch (Exception t) {
                    LogProviderAsmProxy.e("LabAbilityUtils", "is Hdmi on exception " + t.getMessage());
                }
            }
        } catch (Throwable t) {
        }

        return isSupported;
    }

    /**
     * Callback for queryHdmiAudioSupport, invoked on the caller's thread when the HDMI system
     * audio state differs from the last stored one.
     */
    public interface HdmiStateListener {
        void onHdmiAudioChanged();
    }

    /**
     * Exists only so checkHdmiAudioPlug can register for the sticky plug intent; it is
     * unregistered right after, and onReceive does nothing.
     */
    public static final class HdmiAudioPlugBroadcastReceiver extends BroadcastReceiver {
        public HdmiAudioPlugBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
}
