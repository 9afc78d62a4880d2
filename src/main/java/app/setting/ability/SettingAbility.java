/*
 * Works out which audio and video capability switches a device supports and exposes them to a
 * settings screen. refreshAllAbilities loads support flags through loadUpsAbility, then stores one
 * SwitchStatus per switch in the shared static switchStatusMap, which checkAbility later reads,
 * resolving NEED_CHECK entries from stored check and switch states. getLinkedSettings ties each
 * preference value to the switches it needs, so the getPreferred* methods and fillItemInfo can
 * tell whether a preference is usable and fall back to one that is. saveItemToAbility writes a
 * switch state or submits a preference task to the thread provider.
 */
package app.setting.ability;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.threadpool.ThreadProviderProxy;
import com.youku.bluray.selfcheck.LabAbilityUtils;
import com.youku.bluray.usersettings.SetItemInfo;
import com.youku.bluray.usersettings.SetItemInfo.SwitchStatus;
import com.yunos.tv.common.utils.DebugConfig;
import com.yunos.tv.config.BusinessConfig;
import com.yunos.tv.player.proxy.OTTPlayerProxy;
import com.yunos.tv.utils.SystemProUtils;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.bluray.playability.PlayAbilityConfig;

import java.util.HashMap;
import java.util.Map;

public class SettingAbility {
    /**
     * Gates the debug-level status logging throughout this class; it starts true, so those logs
     * are written unless something sets it false.
     */
    public static boolean debugLog = true;

    /**
     * Keyed by switch name such as SET_VA_HDR10 and valued by SwitchStatus; refreshAllAbilities
     * clears and refills it with all eight switches, and checkAbility casts entries back to
     * SwitchStatus.
     */
    public static Map<String, Object> switchStatusMap = new HashMap<String, Object>();
    public static String TAG = "SettingSpUtils";
    public static boolean initializing = false;

    //杜比亮听AA
    public static boolean dolbyDdplusSupported = false;
    //原子声AA
    public static boolean dolbyAtmosSupported = false;
    //杜比视界VA
    public static boolean dolbyVisionSupported = false;
    //帧率
    public static boolean fps60Supported = false;
    //HDR 类型
    public static boolean hdr10Supported = false;
    /**
     * Not read from the ability JSON; only the player query in loadUpsAbility can set it, and
     * nothing in this class sets it back to false.
     */
    public static boolean hdrVividSupported = false;
    //DTS系列
    public static boolean dtsCSupported = false;
    /**
     * Set only from the dtsx key of the ability JSON; unlike the other flags it has no
     * player-query fallback in loadUpsAbility.
     */
    public static boolean dtsXSupported = false;

    /**
     * checkAbility reads the entries this fills, so a switch needs an entry from here before it is
     * checked. Each switch becomes ABILITY_ENABLE when its support flag is set, otherwise
     * ABILITY_DISABLE when its hidden flag is set, otherwise NEED_CHECK; for Dolby audio, DTS and
     * Dolby Vision a failed capability-check gate then forces ABILITY_DISABLE.
     */
    public static void refreshAllAbilities() {
        initializing = true;

        //初始化所有的Capabilities
        LabAbilityUtils.initCapabilities();

        switchStatusMap.clear();

        // Runs before any status is computed because the blocks below read the support flags it
        // sets.
        loadUpsAbility();

        //杜比音频能力检查未通过时，原子声和亮听都不可用
        boolean dolbyAudioCheckFailed = (DebugConfig.isDebug()
                && "true".equals(SystemProUtils.getSystemProperties("debug.dolbyaudio_capability_check"))
                || ConfigProxy.getProxy().getBoolValue("dolbyaudio_capability_check", false))
                && !BusinessConfig.getDeviceSupportDolbyAudio();

        //杜比原子声(AA)
        boolean dolbyAtmosAbility = dolbyAtmosSupported;
        // The Dolby audio gate above is true only when the check is requested, by the debug system
        // property on a debug build or by the remote config flag, and the device does not report
        // Dolby audio support; && binds tighter than ||, so the property and debug test form one
        // term.
        boolean dolbyAtmosHide = LabAbilityUtils.atmosHidden;
        // Example: not supported and not hidden gives NEED_CHECK, which checkAbility later refines
        // into CHECK_PASS, CHECK_FAIL or NEED_CHECK from the stored check state.
        SwitchStatus atmosSwitchStatus = dolbyAtmosAbility ? SwitchStatus.ABILITY_ENABLE :
                (dolbyAtmosHide ? SwitchStatus.ABILITY_DISABLE : SwitchStatus.NEED_CHECK);
        // A failed gate overrides even a supported device, so Atmos shows ABILITY_DISABLE
        // regardless of the flags.
        atmosSwitchStatus = dolbyAudioCheckFailed ? SwitchStatus.ABILITY_DISABLE : atmosSwitchStatus;
        switchStatusMap.put("SET_AA_DOLBYATMOS", atmosSwitchStatus);
        if (debugLog) {
            LogProviderAsmProxy.d(TAG, "atmosAbility:" + dolbyAtmosAbility + " hide:" + dolbyAtmosHide
                    + " status:" + atmosSwitchStatus);
        }

        //杜比亮听 (AA)
        dolbyDdplusSupported = dolbyAtmosSupported || dolbyDdplusSupported;
        // The merge just above makes Atmos support imply DDPLUS support and writes it back to the
        // static flag; e.g. dolby=0 with dolby_atmos=1 still yields ABILITY_ENABLE here unless the
        // gate fails.
        boolean dolbyAbility = dolbyDdplusSupported;
        boolean dolbyHide = LabAbilityUtils.dolbyHidden;
        SwitchStatus dolbySwitchStatus = dolbyAbility ? SwitchStatus.ABILITY_ENABLE :
                (dolbyHide ? SwitchStatus.ABILITY_DISABLE : SwitchStatus.NEED_CHECK);
        dolbySwitchStatus = dolbyAudioCheckFailed ? SwitchStatus.ABILITY_DISABLE : dolbySwitchStatus;
        switchStatusMap.put("SET_AA_DOLBYDDPLUS", dolbySwitchStatus);

        //dts-x(AA)
        boolean dtsCheckFailed = (DebugConfig.isDebug()
                && "true".equals(SystemProUtils.getSystemProperties("debug.dts_capability_check"))
                || ConfigProxy.getProxy().getBoolValue("dts_capability_check", false))
                && !BusinessConfig.getDeviceSupportDts();
        // dtsCheckFailed mirrors the Dolby audio gate with the DTS property, config key and device
        // flag, and it disables both the DTSX and DTSHD switches.
        boolean dtsAbility = dtsXSupported;
        boolean dtsHide = LabAbilityUtils.dtsxHidden;
        SwitchStatus dtsSwitchStatus = dtsAbility ? SwitchStatus.ABILITY_ENABLE :
                (dtsHide ? SwitchStatus.ABILITY_DISABLE : SwitchStatus.NEED_CHECK);
        dtsSwitchStatus = dtsCheckFailed ? SwitchStatus.ABILITY_DISABLE : dtsSwitchStatus;
        switchStatusMap.put("SET_AA_DTSX", dtsSwitchStatus);

        //dtshd(AA)
        boolean dtshdAbility = dtsCSupported;
        // The DTSHD entry is derived from dtsCSupported and dtscHidden, the flags loadUpsAbility
        // fills from the dtsc key and its player query.
        boolean dtshdHide = LabAbilityUtils.dtscHidden;
        SwitchStatus dtshdSwitchStatus = dtshdAbility ? SwitchStatus.ABILITY_ENABLE :
                (dtshdHide ? SwitchStatus.ABILITY_DISABLE : SwitchStatus.NEED_CHECK);
        dtshdSwitchStatus = dtsCheckFailed ? SwitchStatus.ABILITY_DISABLE : dtshdSwitchStatus;
        switchStatusMap.put("SET_AA_DTSHD", dtshdSwitchStatus);

        //60帧(VA)
        boolean fps60Ability = fps60Supported;
        // The 60 fps, HDR10 and HDR Vivid switches have no capability-check gate, so only the
        // support and hidden flags decide their status.
        boolean fps60Hide = LabAbilityUtils.fps60Hidden;
        SwitchStatus fps60SwitchStatus = fps60Ability ? SwitchStatus.ABILITY_ENABLE :
                (fps60Hide ? SwitchStatus.ABILITY_DISABLE : SwitchStatus.NEED_CHECK);
        switchStatusMap.put("SET_VA_60FPS", fps60SwitchStatus);
        if (debugLog) {
            LogProviderAsmProxy.d(TAG, "fps60Ability:" + fps60Ability + " hide:" + fps60Hide
                    + " status:" + fps60SwitchStatus);
        }

        //杜比视界(VA)
        boolean dolbyvisionCheckFailed = (DebugConfig.isDebug()
                && "true".equals(SystemProUtils.getSystemProperties("debug.dolbyvision_capability_check"))
                || ConfigProxy.getProxy().getBoolValue("dolbyvision_capability_check", false))
                && !BusinessConfig.getDeviceSupportDolbyVision();
        // dolbyvisionCheckFailed follows the same gate pattern using the Dolby Vision property,
        // config key and device flag.
        boolean dolbyvisionAbility = dolbyVisionSupported;
        boolean dolbyvisionHide = LabAbilityUtils.dolbyVisionHidden;
        SwitchStatus dolbyvisionSwitchStatus = dolbyvisionAbility ? SwitchStatus.ABILITY_ENABLE :
                (dolbyvisionHide ? SwitchStatus.ABILITY_DISABLE : SwitchStatus.NEED_CHECK);
        dolbyvisionSwitchStatus = dolbyvisionCheckFailed ? SwitchStatus.ABILITY_DISABLE : dolbyvisionSwitchStatus;
        switchStatusMap.put("SET_VA_DOLBYVISION", dolbyvisionSwitchStatus);
        if (debugLog) {
            LogProviderAsmProxy.d(TAG, "dolbyvisionAblity:" + dolbyvisionAbility + " hide:" + dolbyvisionHide
                    + " status:" + dolbyvisionSwitchStatus);
        }

        //HDR10(VA)
        boolean hdr10Ability = hdr10Supported;
        boolean hdr10Hide = LabAbilityUtils.hdr10Hidden;
        SwitchStatus hdr10SwitchStatus = hdr10Ability ? SwitchStatus.ABILITY_ENABLE :
                (hdr10Hide ? SwitchStatus.ABILITY_DISABLE : SwitchStatus.NEED_CHECK);
        switchStatusMap.put("SET_VA_HDR10", hdr10SwitchStatus);

        //HDR Vivid(VA)
        boolean hdrvividAbility = hdrVividSupported;
        boolean hdrvividHide = LabAbilityUtils.vividHidden;
        SwitchStatus hdrvividSwitchStatus = hdrvividAbility ? SwitchStatus.ABILITY_ENABLE :
                (hdrvividHide ? SwitchStatus.ABILITY_DISABLE : SwitchStatus.NEED_CHECK);
        switchStatusMap.put("SET_VA_HDRVIVID", hdrvividSwitchStatus);
    }

    /**
     * Unboxes object as a Boolean; any other type fails the cast and null fails the unboxing, and
     * both exceptions are swallowed, giving false. E.g. Boolean.TRUE gives true, while Integer 1
     * or the String true gives false.
     */
    public static boolean toBoolean(Object object) {
        boolean ret = false;
        try {
            ret = (Boolean) object;
        } catch (Exception ex) {
        }
        return ret;
    }

    /**
     * The JSON stage counts a key as supported only when its int value is 1, and a missing key
     * reads as 0, so it sets the flag false. The player-query stage then asks, per switch, only
     * when the stored switch state is -1 and the flag is still false. An empty ability string
     * skips the JSON stage, so flags keep values from earlier calls.
     */
    public static void loadUpsAbility() {
        String ability = PlayAbilityConfig.getPureAbility();

        if (!TextUtils.isEmpty(ability)) {
            try {
                // If parsing or reading throws, the error is logged with the raw string, flags
                // assigned before the failure keep their new values and the rest keep their old
                // ones.
                JSONObject jsonObject = JSON.parseObject(ability);
                fps60Supported = jsonObject.getIntValue("fps60") == 1;

                dolbyDdplusSupported = jsonObject.getIntValue("dolby") == 1;
                dolbyAtmosSupported = jsonObject.getIntValue("dolby_atmos") == 1;
                dolbyVisionSupported = jsonObject.getIntValue("dolby_vision") == 1;

                dtsCSupported = jsonObject.getIntValue("dtsc") == 1;
                dtsXSupported = jsonObject.getIntValue("dtsx") == 1;

                hdr10Supported = jsonObject.getIntValue("hdr10") == 1;

            } catch (Exception e) {
                LogProviderAsmProxy.e(TAG, "parse ups ability failed " + e.getMessage() + ", " + ability);
            }
            if (DebugConfig.isDebug()) {
                LogProviderAsmProxy.i(TAG, "getUpsAbility pure " + ability);
            }
        }
        // These keys are the switch-state keys from getAbilityKey, not the check-state keys used
        // by getCheckState.
        if (LabAbilityUtils.getCheckStateValue("zRealAtmosSwitchState") == -1 && !dolbyAtmosSupported) {
            // The reply goes through toBoolean, so a null or non-Boolean reply counts as
            // unsupported.
            dolbyAtmosSupported = toBoolean(OTTPlayerProxy.getInstance().commonApi(120, new Object()));
        }
        if (LabAbilityUtils.getCheckStateValue("zRealDolbySwitchState") == -1 && !dolbyDdplusSupported) {
            dolbyDdplusSupported = toBoolean(OTTPlayerProxy.getInstance().commonApi(112, new Object()));
            // Atmos support forces DDPLUS support again, but only when this player query ran.
            if (dolbyAtmosSupported) {
                dolbyDdplusSupported = true;
            }
        }
        if (LabAbilityUtils.getCheckStateValue("zReal60fpsSwitchState") == -1 && !fps60Supported) {
            fps60Supported = toBoolean(OTTPlayerProxy.getInstance().commonApi(110, new Object()));
        }
        if (LabAbilityUtils.getCheckStateValue("zRealDtsCSwitchState") == -1 && !dtsCSupported) {
            dtsCSupported = toBoolean(OTTPlayerProxy.getInstance().commonApi(131, new Object()));
        }
        if (LabAbilityUtils.getCheckStateValue("zRealDolbyVisionSwitchState") == -1 && !dolbyVisionSupported) {
            dolbyVisionSupported = toBoolean(OTTPlayerProxy.getInstance().commonApi(129, new Object()));
        }
        if (LabAbilityUtils.getCheckStateValue("zRealHDR10SwitchState") == -1 && !hdr10Supported) {
            hdr10Supported = toBoolean(OTTPlayerProxy.getInstance().commonApi(135, new Object()));
        }
        if (LabAbilityUtils.getCheckStateValue("zRealHDRVividSwitchState") == -1 && !hdrVividSupported) {
            hdrVividSupported = toBoolean(OTTPlayerProxy.getInstance().commonApi(134, new Object()));
        }
    }

    /**
     * 偏好参数
     */
    public static void saveWaterMark(String info) {
        // Each preference setter wraps the value in its own task and submits it to the thread
        // provider instead of writing it directly; the getPreferred* methods also call these
        // setters to save a fallback value.
        PreferWaterMarkTask task = new PreferWaterMarkTask(info);
        ThreadProviderProxy.getProxy().execute(task);
    }

    public static void setPreferredHdr(String value) {
        PreferZrealHdrTask task = new PreferZrealHdrTask(value);
        ThreadProviderProxy.getProxy().execute(task);
    }

    public static void setPreferredFps(String value) {
        PreferZrealFpsTask task = new PreferZrealFpsTask(value);
        ThreadProviderProxy.getProxy().execute(task);
    }

    public static void setPreferredAudio(String value) {
        PreferMultiChannelAudioTask task = new PreferMultiChannelAudioTask(value);
        ThreadProviderProxy.getProxy().execute(task);
    }


    public static String getWaterMark() {
        return BusinessConfig.getPreferWaterMark();
    }

    /**
     * Returns the stored HDR preference when it is still usable, otherwise the first usable value
     * from dolbyvision, hdrvivid, hdr10, sdr, saving it through setPreferredHdr before returning
     * it. A value is usable when getLinkedSettings gives null for it or any switch it links to
     * passes checkAbility.
     */
    public static String getPreferredHdr() {
        // 先取偏好参数
        String configValue = BusinessConfig.getPreferZrealHDR();
        // 查询配置是否还在能力列表里面
        boolean checkConfigValid = false;
        // An empty or null stored value skips validation and goes straight to the fallback loop.
        if (!TextUtils.isEmpty(configValue)) {
            String[] linkedINfos = SettingAbility.getLinkedSettings("SET_V_PREF_HDR", configValue);
            if (linkedINfos == null) {
                checkConfigValid = true;
            }
            if (!checkConfigValid) {
                for (String info : linkedINfos) {
                    // checkAbility with a null item only returns the result, though for a
                    // NEED_CHECK switch with a negative stored switch state it also writes a
                    // default state.
                    if (SettingAbility.checkAbility(info, null)) {
                        checkConfigValid = true;
                        break;
                    }
                }
            }
        }
        if (!checkConfigValid) {
            // 如果配置值无效，就查找当前可用的有效值
            String[] values = new String[]{"dolbyvision", "hdrvivid", "hdr10", "sdr"};
            // Because sdr links to no switch, the loop stops at sdr at the latest. Example: stored
            // hdr10 whose switch fails, dolbyvision fails, hdrvivid passes, so hdrvivid is saved
            // and returned.
            for (int i = 0; i < values.length; i++) {
                String[] linkedINfos = SettingAbility.getLinkedSettings("SET_V_PREF_HDR", values[i]);
                if (linkedINfos == null) {
                    checkConfigValid = true;
                }
                if (!checkConfigValid) {
                    for (String info : linkedINfos) {
                        if (SettingAbility.checkAbility(info, null)) {
                            checkConfigValid = true;
                            break;
                        }
                    }
                }
                if (checkConfigValid) {
                    setPreferredHdr(values[i]);
                    return values[i];
                }
            }
        }
        return configValue;
    }

    /**
     * Same scheme as getPreferredHdr for frame rate, with fallback order 60 then 25; since only 60
     * links to a switch, 25 is chosen and saved whenever the 60 fps switch does not pass.
     */
    public static String getPreferredFps() {
        // 先取偏好参数
        String configValue = BusinessConfig.getPreferZrealFPS();
        // 查询配置是否还在能力列表里面
        boolean checkConfigValid = false;
        if (!TextUtils.isEmpty(configValue)) {
            String[] linkedINfos = SettingAbility.getLinkedSettings("SET_V_PREF_FPS", configValue);
            if (linkedINfos == null) {
                checkConfigValid = true;
            }
            if (!checkConfigValid) {
                for (String info : linkedINfos) {
                    if (SettingAbility.checkAbility(info, null)) {
                        checkConfigValid = true;
                        break;
                    }
                }
            }
        }
        if (!checkConfigValid) {
            // 如果配置值无效，就查找当前可用的有效值
            String[] values = new String[]{"60", "25"};
            for (int i = 0; i < values.length; i++) {
                String[] linkedINfos = SettingAbility.getLinkedSettings("SET_V_PREF_FPS", values[i]);
                if (linkedINfos == null) {
                    checkConfigValid = true;
                }
                if (!checkConfigValid) {
                    for (String info : linkedINfos) {
                        if (SettingAbility.checkAbility(info, null)) {
                            checkConfigValid = true;
                            break;
                        }
                    }
                }
                if (checkConfigValid) {
                    setPreferredFps(values[i]);
                    return values[i];
                }
            }
        }
        return configValue;
    }

    /**
     * Same scheme for the multichannel audio preference with fallback order cmfa4, cmfa3, cmfa1:
     * cmfa4 passes if either Dolby switch passes, cmfa3 if either DTS switch passes, and cmfa1
     * links to none, so it ends the loop.
     */
    public static String getPreferredAudio() {
        // 先取偏好参数
        String configValue = BusinessConfig.getPreferZrealMutliChannelAudio();
        // 查询配置是否还在能力列表里面
        boolean checkConfigValid = false;
        if (!TextUtils.isEmpty(configValue)) {
            String[] linkedINfos = SettingAbility.getLinkedSettings("SET_A_PREF", configValue);
            if (linkedINfos == null) {
                checkConfigValid = true;
            }
            if (!checkConfigValid) {
                for (String info : linkedINfos) {
                    if (SettingAbility.checkAbility(info, null)) {
                        checkConfigValid = true;
                        break;
                    }
                }
            }
        }
        if (!checkConfigValid) {
            // 如果配置值无效，就查找当前可用的有效值
            String[] values = new String[]{"cmfa4", "cmfa3", "cmfa1"};
            for (int i = 0; i < values.length; i++) {
                String[] linkedINfos = SettingAbility.getLinkedSettings("SET_A_PREF", values[i]);
                if (linkedINfos == null) {
                    checkConfigValid = true;
                }
                if (!checkConfigValid) {
                    for (String info : linkedINfos) {
                        if (SettingAbility.checkAbility(info, null)) {
                            checkConfigValid = true;
                            break;
                        }
                    }
                }
                if (checkConfigValid) {
                    setPreferredAudio(values[i]);
                    return values[i];
                }
            }
        }
        return configValue;
    }

    /**
     * Fills a setting item for display. Switch items get isSelect and statusValue from
     * checkAbility; other items are treated as preference options, compared with the current
     * preference and marked clickable when usable.
     */
    public static void fillItemInfo(SetItemInfo itemInfo) {
        if (itemInfo.itemType == SetItemInfo.ItemType.SWITCH.ordinal()) {
            checkAbility(itemInfo.setType, itemInfo);
        } else {
            //偏好
            String configValue = null;

            // Reading the HDR, fps or audio preference here can save a fallback value as a side
            // effect; an unlisted setType leaves configValue null, so isSelect becomes false.
            switch (itemInfo.setType) {
                case "SET_A_PREF":
                    configValue = getPreferredAudio();
                    break;
                case "SET_V_PREF_FPS":
                    configValue = getPreferredFps();
                    break;
                case "SET_V_PREF_HDR":
                    configValue = getPreferredHdr();
                    break;
                case "SET_A_PREF_MODE":
                    configValue = LabAbilityUtils.getChOutputMode();
                    break;
                case "SET_WATERMARK":
                    configValue = getWaterMark();
                    break;
                default:
                    break;
            }

            itemInfo.isSelect = (configValue != null && configValue.equals(itemInfo.spValue));
            // Clickability uses the same rule as the getPreferred* methods: no linked switches, as
            // for watermark and output-mode items, means always clickable; otherwise one passing
            // switch is enough.
            String[] relatedSettings = SettingAbility.getLinkedSettings(itemInfo.setType, itemInfo.spValue);
            boolean r = (relatedSettings == null);
            if (!r) {
                for (String item : relatedSettings) {
                    if (SettingAbility.checkAbility(item, null)) {
                        r = true;
                        break;
                    }
                }
            }
            itemInfo.isClickable = r;

            if (debugLog) {
                LogProviderAsmProxy.d(TAG, "perfer " + itemInfo.setType + " spValue:" + itemInfo.spValue
                        + " isSelect:" + itemInfo.isSelect + " isClickable:" + itemInfo.isClickable);
            }
        }
    }

    /**
     * Maps each of the eight switch names to the key under which its on/off switch state is
     * stored; any other name gives the empty string. checkAbility reads and writes this key and
     * saveItemToAbility writes it.
     */
    public static String getAbilityKey(String spAbility) {
        String switchConfig = "";
        switch (spAbility) {
            case "SET_AA_DOLBYATMOS":
                switchConfig = "zRealAtmosSwitchState";
                break;
            case "SET_AA_DOLBYDDPLUS":
                switchConfig = "zRealDolbySwitchState";
                break;
            case "SET_AA_DTSHD":
                switchConfig = "zRealDtsCSwitchState";
                break;
            case "SET_AA_DTSX":
                switchConfig = "zRealDtsXSwitchState";
                break;
            case "SET_VA_60FPS":
                switchConfig = "zReal60fpsSwitchState";
                break;
            case "SET_VA_DOLBYVISION":
                switchConfig = "zRealDolbyVisionSwitchState";
                break;
            case "SET_VA_HDR10":
                switchConfig = "zRealHDR10SwitchState";
                break;
            case "SET_VA_HDRVIVID":
                switchConfig = "zRealHDRVividSwitchState";
                break;
            default:
                break;
        }
        return switchConfig;
    }

    /**
     * Returns the stored check result for a switch, or -1 for any other name. checkAbility treats
     * 1 as pass, 0 as fail and every other value as still unchecked. Audio switches use dedicated
     * LabAbilityUtils getters, video switches read check-state keys by name.
     */
    public static int getCheckState(String ability) {
        int ret = -1;
        switch (ability) {
            case "SET_AA_DOLBYATMOS":
                ret = LabAbilityUtils.getAtmosCheckState();
                break;
            case "SET_AA_DOLBYDDPLUS":
                ret = LabAbilityUtils.getDolbyCheckState();
                break;
            case "SET_AA_DTSHD":
                ret = LabAbilityUtils.getDtsCCheckState();
                break;
            case "SET_AA_DTSX":
                ret = LabAbilityUtils.getDtsXCheckState();
                break;
            case "SET_VA_60FPS":
                ret = LabAbilityUtils.getCheckStateValue("zReal60fpsCheckState");
                break;
            case "SET_VA_DOLBYVISION":
                ret = LabAbilityUtils.getCheckStateValue("zRealDolbyVisionCheckState");
                break;
            case "SET_VA_HDR10":
                ret = LabAbilityUtils.getCheckStateValue("zRealHDR10CheckState");
                break;
            case "SET_VA_HDRVIVID":
                ret = LabAbilityUtils.getCheckStateValue("zRealHDRVividCheckState");
                break;
            default:
                break;
        }

        return ret;
    }

    /*
     * 偏好值关联的能力项
     */
    public static String[] getLinkedSettings(String setType, String value) {
        // Returns the switches a preference value depends on, or null when it depends on none: an
        // unlisted setType, SET_WATERMARK, SET_A_PREF_MODE, or a value such as sdr, 25 or cmfa1.
        // Callers treat null as always usable. setType must not be null, since a switch on a null
        // String throws, and value must not be null for the HDR, fps and audio types, where equals
        // is called on it.
        switch (setType) {
            case "SET_V_PREF_HDR":
                String[] hdrStrong = new String[]{"SET_VA_DOLBYVISION"};
                String[] hdr10 = new String[]{"SET_VA_HDR10"};
                String[] hdrvivid = new String[]{"SET_VA_HDRVIVID"};
                if (value.equals("dolbyvision")) {
                    return hdrStrong;
                } else if (value.equals("hdr10")) {
                    return hdr10;
                } else if (value.equals("hdrvivid")) {
                    return hdrvivid;
                }
                break;
            case "SET_V_PREF_FPS":
                String[] pref3String = new String[]{"SET_VA_60FPS"};
                if (value.equals("60")) {
                    return pref3String;
                }
                break;
            case "SET_WATERMARK":
                break;
            case "SET_A_PREF_MODE":
                break;
            case "SET_A_PREF":
                // cmfa4 needs either Dolby switch and cmfa3 either DTS switch; callers accept the
                // value if any one of them passes.
                String[] atmos = new String[]{"SET_AA_DOLBYATMOS", "SET_AA_DOLBYDDPLUS"};
                String[] dtshd = new String[]{"SET_AA_DTSX", "SET_AA_DTSHD"};
                if (value.equals("cmfa4")) {
                    return atmos;
                } else if (value.equals("cmfa3")) {
                    return dtshd;
                }
                break;
        }
        return null;
    }

    /**
     * Classifies how a changed switch, named by value, relates to the item srcInfo. It first looks
     * up the preference and preference value that switch belongs to, then, failing a match, its
     * paired audio switch; a switch with neither gives NONE.
     */
    public static SetItemInfo.RelatedType getRelatedType(SetItemInfo srcInfo, String value) {
        SetItemInfo.RelatedType type = SetItemInfo.RelatedType.NONE;
        // 先找偏好
        String relatedPref = null;
        String relatedPrefValue = null;
        switch (value) {
            case "SET_AA_DOLBYATMOS":
            case "SET_AA_DOLBYDDPLUS":
                relatedPref = "SET_A_PREF";
                relatedPrefValue = "cmfa4";
                break;
            case "SET_AA_DTSX":
            case "SET_AA_DTSHD":
                relatedPref = "SET_A_PREF";
                relatedPrefValue = "cmfa3";
                break;
            case "SET_VA_DOLBYVISION":
                relatedPref = "SET_V_PREF_HDR";
                relatedPrefValue = "dolbyvision";
                break;
            case "SET_VA_HDR10":
                relatedPref = "SET_V_PREF_HDR";
                relatedPrefValue = "hdr10";
                break;
            case "SET_VA_HDRVIVID":
                relatedPref = "SET_V_PREF_HDR";
                relatedPrefValue = "hdrvivid";
                break;
            case "SET_VA_60FPS":
                relatedPref = "SET_V_PREF_FPS";
                relatedPrefValue = "60";
                break;
            default:
                break;
        }

        //查找当前的选择值和当前的变更值是否同属于某个偏好
        //如果否，就查找是否同属于某个开关
        //如果否，就宣布没有关联性
        if (relatedPref != null && relatedPref.equals(srcInfo.setType)) {
            // srcInfo is an option of that same preference: STRONG when it is the option this
            // switch backs, WEEK otherwise. Example: value SET_VA_HDR10 with srcInfo
            // SET_V_PREF_HDR and spValue hdr10 gives STRONG, with spValue dolbyvision gives WEEK.
            if (relatedPrefValue != null && relatedPrefValue.equals(srcInfo.spValue)) {
                return SetItemInfo.RelatedType.STRONG;
            } else {
                return SetItemInfo.RelatedType.WEEK;
            }
        }

        String relatedSwitchKey = null;
        switch (value) {
            case "SET_AA_DOLBYATMOS":
                relatedSwitchKey = "SET_AA_DOLBYDDPLUS";
                break;
            case "SET_AA_DOLBYDDPLUS":
                relatedSwitchKey = "SET_AA_DOLBYATMOS";
                break;
            case "SET_AA_DTSX":
                relatedSwitchKey = "SET_AA_DTSHD";
                break;
            case "SET_AA_DTSHD":
                relatedSwitchKey = "SET_AA_DTSX";
                break;
            default:
                break;
        }

        // A partner match is always WEEK; e.g. value SET_AA_DTSX with srcInfo SET_AA_DTSHD gives
        // WEEK, while SET_VA_60FPS with any switch item gives NONE.
        if (relatedSwitchKey != null && relatedSwitchKey.equals(srcInfo.setType)) {
            type = SetItemInfo.RelatedType.WEEK;
        }
        return type;
    }

    /**
     * Persists an item the user changed. Switch items store isSelect under the key from
     * getAbilityKey, which is empty for a setType outside the eight switches. Preference types are
     * matched ignoring case, unlike the exact-case switches in getLinkedSettings and fillItemInfo,
     * and an unmatched type saves nothing.
     */
    public static void saveItemToAbility(SetItemInfo itemInfo) {
        if (itemInfo.itemType == SetItemInfo.ItemType.SWITCH.ordinal()) {
            String key = getAbilityKey(itemInfo.setType);
            LabAbilityUtils.setSwitchState(key, itemInfo.isSelect);
            if (debugLog) {
                LogProviderAsmProxy.d(TAG, "setItemInfoToAbility SWITCH:" + key +
                        " isSelect:" + itemInfo.isSelect);
            }
        } else {
            //偏好
            if ("SET_V_PREF_HDR".equalsIgnoreCase(itemInfo.setType)) {
                setPreferredHdr(itemInfo.spValue);
            } else if ("SET_V_PREF_FPS".equalsIgnoreCase(itemInfo.setType)) {
                setPreferredFps(itemInfo.spValue);
            } else if ("SET_A_PREF".equalsIgnoreCase(itemInfo.setType)) {
                setPreferredAudio(itemInfo.spValue);
            } else if ("SET_A_PREF_MODE".equalsIgnoreCase(itemInfo.setType)) {
                LabAbilityUtils.setChOutputMode(itemInfo.spValue);
            } else if ("SET_WATERMARK".equalsIgnoreCase(itemInfo.setType)) {
                saveWaterMark(itemInfo.spValue);
            }
        }
    }

    /*
     * 检测某一项的可用性
     */
    public static boolean checkAbility(String ability, SetItemInfo itemInfo) {
        // Returns whether a switch counts as selected and, when itemInfo is given, copies that
        // result and a status ordinal into it. ABILITY_ENABLE and ABILITY_DISABLE entries decide
        // directly; a NEED_CHECK entry is refined from the stored check state and the stored
        // switch state.
        boolean isSelect = false;
        int status = 0;
        String abilityKey = getAbilityKey(ability);

        SwitchStatus switchStatus = (SwitchStatus) switchStatusMap.get(ability);
        if (SwitchStatus.NEED_CHECK.equals(switchStatus)) {
            //需要监测
            int checkState = getCheckState(ability);
            SwitchStatus newSwitchStatus = null;
            // Example: check state 1 gives CHECK_PASS, 0 gives CHECK_FAIL, and -1 or any other
            // value keeps NEED_CHECK.
            if (checkState == 1) {
                newSwitchStatus = SwitchStatus.CHECK_PASS;
            } else if (checkState == 0) {
                newSwitchStatus = SwitchStatus.CHECK_FAIL;
            } else {
                newSwitchStatus = SwitchStatus.NEED_CHECK;
            }

            // A negative stored switch state is replaced by a default taken from the check result,
            // 1 for CHECK_PASS and 0 otherwise, and that default is written back through
            // setSwitchState; e.g. check state 1 with stored -1 gives defaultValue 1 and a saved
            // true.
            int defaultValue = LabAbilityUtils.getIntSetting(abilityKey);
            if (defaultValue < 0) {
                defaultValue = SwitchStatus.CHECK_PASS.equals(newSwitchStatus) ? 1 : 0;
                LabAbilityUtils.setSwitchState(abilityKey, defaultValue == 1 ? true :
                        false);
            }

            if (defaultValue >= 0) {
                // isSelect is true only for a value of exactly 1; any other non-negative stored
                // value, such as 0 or 2, means not selected.
                isSelect = (defaultValue == 1);
            } else {
                isSelect = SwitchStatus.CHECK_PASS.equals(newSwitchStatus);
            }

            // statusValue reports the refined status, not the map entry, and the map keeps
            // NEED_CHECK, so the next call refines it again.
            status = newSwitchStatus.ordinal();
            if (debugLog) {
                LogProviderAsmProxy.d(TAG, "ability " + ability + " new status:" + status + " switchState:" + defaultValue +
                        " isSelect:" + isSelect);
            }
        } else {
            // Only ABILITY_ENABLE counts as selected; the entry's own ordinal becomes the status.
            isSelect = SwitchStatus.ABILITY_ENABLE.equals(switchStatus);
            status = switchStatus.ordinal();
            if (debugLog) {
                LogProviderAsmProxy.d(TAG, "ability " + ability + " status:" + status + " isSelect:" + isSelect);
            }
        }

        // With a null itemInfo, as from the getPreferred* methods and fillItemInfo, only the
        // return value carries the result.
        if (itemInfo != null) {
            itemInfo.isSelect = isSelect;
            itemInfo.statusValue = status;
        }
        return isSelect;
    }

}
