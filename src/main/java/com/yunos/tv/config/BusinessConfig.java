/*
 * Holds process-wide static configuration for a TV video app: box identity (pid, ttid, box type),
 * debug and logging switches, user playback settings mirrored from preference stores, and builders
 * for the device and system-info JSON attached to requests. init must run first, because
 * setApplication fills mApplication and mAppContext, which many methods read through
 * getApplicationContext and dereference without a null check. initBoxType then sets ykPid and
 * ykTtid, and the box type is derived from ykTtid. For each setting, an init or apply method reads
 * the stored value into a static field and pushes it to the player proxies; a set*Setting method
 * updates the field, applies the change and persists it on a ThreadProviderProxy task. When the
 * player proxy has not finished initializing, the player-dependent steps are handed to init
 * listeners instead of running immediately.
 */
package com.yunos.tv.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Choreographer;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import anet.channel.AwcnConfig;
import anet.channel.util.ALog;

import anetwork.channel.config.NetworkConfigCenter;

import com.taobao.dp.DeviceSecuritySDK;
import com.taobao.tlog.adapter.AdapterForTLog;
import com.taobao.wireless.security.sdk.SecurityGuardManager;
import com.youku.android.mws.provider.OneService;
import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.android.mws.provider.cache.CacheProxy;
import com.youku.android.mws.provider.config.Config;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.android.mws.provider.env.AppEnvProxy;
import com.youku.android.mws.provider.env.DeviceEnvProxy;
import com.youku.android.mws.provider.env.DeviceExtensionProxy;
import com.youku.android.mws.provider.env.RunningEnvProxy;
import com.youku.android.mws.provider.env.SecurityEnvProxy;
import com.youku.android.mws.provider.log.LogProviderProxy;
import com.youku.android.mws.provider.service.ServiceConfigProxy;
import com.youku.android.mws.provider.sp.SPProxy;
import com.youku.android.mws.provider.threadpool.ThreadProviderProxy;
import com.youku.android.mws.provider.ut.SourceTrackingProxy;
import com.youku.android.mws.provider.ut.UTParams;
import com.youku.android.mws.provider.ut.UTProxy;
import com.youku.tv.biz.config.UserSetConfig;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.app.PackageUtils;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.magicbox.MagicBoxDeviceUtils;
import com.youku.tv.uiutils.network.MacAddressUtils;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.youku.uikit.helpers.AccountHelper;
import com.yunos.tv.app.tools.LoginManager;
import com.yunos.tv.bean.AppKeyType;
import com.yunos.tv.common.common.ShareStringBuilder;
import com.yunos.tv.common.listener.IAbilityAdapter;
import com.yunos.tv.common.utils.BaseAppInfo;
import com.yunos.tv.common.utils.MobileInfo;
import com.yunos.tv.common.utils.StringUtils;
import com.yunos.tv.dao.BusinessMTopDao;
import com.yunos.tv.dao.provider.YingshiProviderMetaData;
import com.yunos.tv.dmode.AliTvConfig;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.manager.TagPropertyManager;
import com.yunos.tv.player.log.SLog;
import com.yunos.tv.player.proxy.CloudConfigProxy;
import com.yunos.tv.player.proxy.OTTPlayerProxy;
import com.yunos.tv.player.proxy.VpmLogProxy;
import com.yunos.tv.sign.SignAuthMaps;
import com.yunos.tv.sign.SignUtils;
import com.yunos.tv.utils.MiscUtils;
import com.yunos.tv.utils.ResUtils;
import com.yunos.tv.utils.SystemProUtils;
import com.yunos.tv.utils.SystemUtil;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

import base.device.identity.emid.EmidManager;
import base.tv.compliance.LocalComplianceStore;
import base.tv.business.security.MwuaAuthCodeEncoder;
import base.tv.business.font.TypefaceLoader;
import base.tv.business.boot.BoxInitInfo;
import base.tv.business.startup.AppInitHelper;
import base.tv.business.setting.AdvanceStreamTask;
import base.tv.business.setting.ChildAirPlayTask;
import base.tv.business.setting.H265PlayTask;
import base.tv.business.setting.LocalComplianceTask;
import base.tv.business.setting.NetSpeedTask;
import base.tv.business.setting.NetWorkTask;
import base.tv.business.setting.Play4kTask;
import base.tv.business.setting.PlayLabInitListener;
import base.tv.business.setting.PlayerInitListener;
import base.tv.business.setting.PlaySpeedTask;
import base.tv.business.setting.RecommendTask;
import base.tv.business.setting.SeekImageTask;
import base.tv.business.setting.VideoFloatTask;
import base.tv.business.play.GoLiveManager;
import base.tv.business.play.PlayGlobalSetter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import mtopsdk.common.util.TBSdkLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so the class serves as a shared store that other modules read and write
 * directly. No field is guarded by a lock; checkAppVersion is the only synchronized method.
 */
@Deprecated
public class BusinessConfig {

    public static final String TAG = "BusinessConfig";
    public static Object mLockForProvider = new Object();
    public static AtomicBoolean mIsRecoveryOk = new AtomicBoolean(false);
    /**
     * mApplication and mAppContext are assigned together by setApplication. Before that runs,
     * methods such as getSWValue, getVersionName and supportBluray dereference null and throw,
     * while getPackageName and getDesktopMode check for null and fall back to defaults.
     */
    public static Application mApplication;
    public static Context mAppContext;
    /**
     * The Choreographer is held through a WeakReference, so the result is null both when nothing
     * was stored and when the referenced instance has been garbage-collected. Callers must
     * null-check the result.
     */
    public static Choreographer getChoreographer(){
        if(mChoreographer != null){
            return mChoreographer.get();
        }
        return null;
    }
    public static WeakReference<Choreographer> mChoreographer;
    public final static String HTTP_PARAMS_ENCODING = "UTF-8";
    //global
    public static boolean DEBUG = SystemUtil.getDebug();
    /**
     * These three flags stay false unless initEnv runs with DEBUG set and the matching debug.log.*
     * property is a positive integer.
     */
    public static boolean DEBUG_UT = false;
    public static boolean DEBUG_NETWORK = false;
    public static boolean DEBUG_TSPROXY = false;

    public static final int IN_DENSITY = 240;
    public static final int IN_TARGET_DENSITY = 160;
    /**
     * 0在线上，1准生产，2测试环境
     */
    public static int SERVER_TYPE = 0;
    /**
     * SERVER_TYPE normally takes one of these three values, but initEnv copies any positive
     * integer from the debug.yingshi.server_type property into it, so code reading SERVER_TYPE can
     * see values outside this range in debug runs.
     */
    public static final int SERVER_TYPE_ONLINE = 0;
    public static final int SERVER_TYPE_PREPARE = 1;
    public static final int SERVER_TYPE_TEST = 2;

    public static String API_VERSION_1 = "1.0";
    public static String API_VERSION_2 = "2.0";
    /**
     * Copies the string value of API_VERSION_2 when the class initializes; assigning API_VERSION_2
     * later does not change API_ORDER_VERSION.
     */
    public static String API_ORDER_VERSION = API_VERSION_2;
    public static String API_DEVICEID_VERSION = "4.0";
    public static String API_VERSION_9 = "9.0";
    public static String IMEI = "D1C91C6EA9E79D50F209D8DCB1359D81";
    public static String IMSI = "D1C91C6EA9E79D50F209D8DCB1359D81";

    public static String TTID = "123@tvhomeshell_yunos_1.0.0";
    public static String APP_KEY_TOKEN = "YOUR_APP_KEY_TOKEN";

    public static final String ALICDN_DOMAIN_AECPM = "aecpm.alicdn.com";
    public static final String ALICDN_DOMAIN_CNVMC = "cn-vmc-images.alicdn.com";
    public static final String ALICDN_DOMAIN_GALITV = "galitv.alicdn.com";
    public static final String TAOBAOCDN_DOMAIN = "taobaocdn.com";

    public static final String ADPREV_KEY_ADF = "ADF";
    public static final String ADPREV_KEY_ADI = "ADI";
    public static final String ADPREV_KEY_ADM = "ADM";
    public static final String ADPREV_KEY_ADP = "ADP";
    public static final int GLOBAL_HULK_MAKE_URL_TIME_OUT = 10;
    public static final int GLOBAL_YK_AD_REQUEST_TIMEOUT = 10000;

    public static final String MAGICBOX_PID = "YOUR_MAGICBOX_PID";
    public static final String MAGICBOX_TTID = "10004277";
    public static final String MAGICBOX_H5_TTID = "10008173";

    public static final String TITAN_PID = "10004396";
    public static final String Haier_Virtual_PID = "YOUR_VIRTUAL_PID";
    public static final String DVB_TTID = "10008172";
    public static final String OTT_TTID = "10008171";
    public static final String OPERATOR_DEFAULT_PID = "YOUR_OPERATOR_PID";

    public static final String RESTRICT_PRE_ADS_COUNT_ADO_PACKAGE_NAME = "com.yunos.adoplayer.service";
    /**
     * getAppVersionCode only logs this value; isHaveAdoPlayer checks whether the package is
     * present without comparing its version code against this constant.
     */
    public static final int RESTRICT_PRE_ADS_COUNT_ADO_VERSION_CODE = 2100208000;

    /**
     * When true, getSystemInfo adds a card_no entry taken from SystemProUtils.getCAId(). Nothing
     * in this class assigns it, so it keeps the default false unless set by another class.
     */
    public static boolean IsHunan;

    /**
     * Each mode has a one-letter code stored in the launcher's preference file. getDesktopMode
     * returns that raw string, not the enum, and falls back to Normal's "F".
     */
    public static enum DesktopMode {
        Normal("F"),
        Child("C"),
        Aged("O");
        public String type;
        DesktopMode(String value) {
            this.type = value;
        }
    }

    public static final String PROPERTY_FILE = "LauncherModeProperty";
    public static final String PROPERTY_MODE = "LauncherMode";
    public static final String LAUNCHER_PACKAGE = "com.yunos.tv.homeshell";
    /**
     * Cached after the first successful createPackageContext, so later calls to getDesktopMode
     * skip creating the package context again.
     */
    public static Context laucherContext;
    /**
     * Reads LauncherMode from the launcher package's preference file through a package context
     * created with CONTEXT_IGNORE_SECURITY. On success the stored string is returned at once,
     * skipping the debug log below. A missing launcher package (createPackageContext throws) or
     * any other exception yields "F", and so does a null mAppContext.
     */
    public static String getDesktopMode() {
        String desktopMode = DesktopMode.Normal.type;
        if(mAppContext != null){
            try {
                if(laucherContext == null){
                    laucherContext = mAppContext.createPackageContext(LAUNCHER_PACKAGE, Context.CONTEXT_IGNORE_SECURITY);
                }
                // The world-readable and multi-process mode flags are passed to
                // MMKVPluginHelpUtils.change together with the launcher's context, so the value is
                // read from the launcher's store rather than this app's own preferences.
                return MMKVPluginHelpUtils.change(laucherContext, PROPERTY_FILE,
                       Context.MODE_WORLD_READABLE | Context.MODE_MULTI_PROCESS).getString(PROPERTY_MODE, DesktopMode.Normal.type);
            } catch (Exception e) {
                desktopMode = DesktopMode.Normal.type;
            }
        }
        if(LogProviderProxy.isLoggable(android.util.Log.DEBUG)) {
            LogProviderProxy.d(TAG,"getCurrentMode: " + desktopMode);
        }
        return desktopMode;
    }

    public static String getRawVersionName() {
        return getVersionName();
    }

    public static IAbilityAdapter abilityAdapter;
    public static void setAbilityAdapter(IAbilityAdapter adapter) {
        if(LogProviderProxy.isLoggable(android.util.Log.DEBUG)) {
            LogProviderProxy.d(TAG,"setAbilityAdapter abilityAdapter=" + adapter);
        }
        abilityAdapter = adapter;
    }

    /**
     * Asks the player proxy for the adapter on every call instead of returning the abilityAdapter
     * field, so setAbilityAdapter has no effect on what getAppMediaAbility sees.
     */
    public static IAbilityAdapter getAbilityAdapter(){
        return OTTPlayerProxy.getInstance().getAbilityAdapter(getApplication());
    }
    /**
     * Returns only the suffix to append, never the combined string. For example, with
     * supportBluray() true and ability "h265,hdr10" the result is ",sdr_hq"; if ability already
     * contains "sdr_hq", or the bluray check is false, the result is "". supportBluray
     * dereferences getApplication(), so init must have run.
     */
    public static String atttachBlurayAbility(String ability){
        String blurayAbi = "";
        if(supportBluray() && (ability==null || !ability.contains("sdr_hq"))){
            blurayAbi += ",sdr_hq";
        }
        return blurayAbi;
    }

    /**
     * Takes one of two paths. With an adapter, its ability string plus the bluray suffix is
     * returned and also persisted through saveSpMediaAbility. Without one, the persisted value is
     * used, or checkMediaAbility rebuilds it when empty, and the suffix is added without saving.
     * For example, an adapter answer of "h265" on a bluray build gives "h265,sdr_hq", which is
     * stored. The adapter is fetched twice, so two proxy calls are made.
     */
    public static String getAppMediaAbility() {
        String media = "";
        if (getAbilityAdapter() != null) {
            media = getAbilityAdapter().getAbility();
            String append = atttachBlurayAbility(media);
            if(!TextUtils.isEmpty(append)){
                media += append;
            }
            saveSpMediaAbility(media);
        } else {
            if (LogProviderProxy.isLoggable(android.util.Log.WARN)) {
                LogProviderProxy.w(TAG, "getAppMediaAbility abilityAdapter is null.");
            }
            media = getSpMediaAbility();
            if(TextUtils.isEmpty(media)) {
                media = checkMediaAbility();
            }
            String append = atttachBlurayAbility(media);
            if(!TextUtils.isEmpty(append)){
                media += append;
            }
        }
        return media;
    }

    /**
     * In-memory copy of the persisted media ability. null means not yet loaded; after a load with
     * nothing stored it becomes "" and is not read again.
     */
    public static String mSpAbility = null;
    /**
     * Skips the write when the cached value is non-empty and equal ignoring case, which avoids a
     * preference write on every getAppMediaAbility call. The memory copy is updated before the
     * write, so it changes even when the write throws.
     */
    public static void saveSpMediaAbility(String spAbility) {
        if(!TextUtils.isEmpty(mSpAbility) && mSpAbility.equalsIgnoreCase(spAbility)) {
            return;
        }
        mSpAbility = spAbility;
        try {
            MMKVPluginHelpUtils.change(getApplicationContext(), getPackageName(), Context.MODE_PRIVATE).edit().putString(SP_KEY_DEVICE_MEDIA, mSpAbility).apply();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static final String SP_KEY_DEVICE_MEDIA = "device_media";
    /**
     * Loads lazily. A failed read leaves the field null, so the next call tries again; a
     * successful read of the "" default caches "", so later calls return "" without rereading.
     */
    public static String getSpMediaAbility() {
        if (mSpAbility == null) {
            try {
                mSpAbility = MMKVPluginHelpUtils.change(getApplicationContext(), getPackageName(), Context.MODE_PRIVATE).getString(SP_KEY_DEVICE_MEDIA, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mSpAbility;
    }

    /**
     * Falls back to a fixed package name when setApplication has not run yet, so callers such as
     * preference lookups still get a non-null name before init.
     */
    public static String getPackageName() {
        if (BusinessConfig.getApplicationContext() != null) {
            return BusinessConfig.getApplicationContext().getPackageName();
        } else {
            return "com.yunos.tv.yingshi.boutique";
        }
    }

    /**
     * Returns the cached value that initSmallPlayPref or setSmallPlay last wrote; it does not read
     * the preference store.
     */
    public static int getSmallPlay() {
        return mSmallPlay;
    }

    //for dvb / ott
    public static AppKeyType boxType = AppKeyType.MAGIC;
    /**
     * boxType is MAGIC by default until setBoxType(Application) derives it from ykTtid during
     * initBoxType.
     */
    public static boolean isDVB() {
        return getBoxType() == AppKeyType.DVB;
    }
    public static boolean isDVBOrOTT(){
        return getBoxType() == AppKeyType.DVB || getBoxType()==AppKeyType.OTT;
    }
    public static AppKeyType getBoxType() {
        return boxType;
    }
    public static void setBoxType(AppKeyType boxType) {
        BusinessConfig.boxType = boxType;
    }
    /**
     * Ignores its Application argument and derives the type from ykTtid. A ttid equal to
     * OTT_TTID's value gives OTT, one equal to DVB_TTID's value gives DVB, and anything else gives
     * MAGIC; the comparison ignores case. Must run after initBoxType has assigned ykTtid, or the
     * default MAGICBOX_TTID decides the result.
     */
    public static void setBoxType(Application application) {
        String strBoxType = ykTtid;
        if ("10008171".equalsIgnoreCase(strBoxType)) {
            setBoxType(AppKeyType.OTT);
        } else if ("10008172".equalsIgnoreCase(strBoxType)) {
            setBoxType(AppKeyType.DVB);
        } else {
            setBoxType(AppKeyType.MAGIC);
        }
        if (LogProviderProxy.isLoggable(android.util.Log.DEBUG)) {
            LogProviderProxy.d(TAG, "setBoxType strBoxType=" + boxType + " boxType=" + getBoxType());
        }
    }

    /**
     * Maps MAGIC to 1, OTT to 2 and every other type, including DVB, to 3. A null boxType makes
     * the enum switch throw NullPointerException.
     */
    public static int getBoxTypeFlag(){
        int flag = 1;//default magic box
        switch (getBoxType()){
            case MAGIC:
                flag = 1;
                break;
            case OTT:
                flag = 2;
                break;
            default:
                flag = 3;
                break;
        }
        return flag;
    }

    /**
     * Defaults until initBoxType replaces them with values from BoxInitInfo or with the operator
     * or box fallbacks.
     */
    public static String ykPid = MAGICBOX_PID;
    public static String ykTtid = MAGICBOX_TTID;

    public static String getTtid() {
        return ykTtid;
    }

    public static String getPid(){
        return ykPid;
    }

    public static String getLiveCcode() {
        return "live01040101";
    }

    public final static String HD4_SWITCH_STATE="hd4KSwitchState";

    /**
     * Name of the preference file whose switch states initFentaTixSet reads and forwards to the
     * player.
     */
    public static String SETTING_PLAY_LAB = "play_lab_config";
    /**
     * Operation codes passed as the first argument of the commonApi methods of VpmLogProxy and
     * OTTPlayerProxy. The S_GET_ and S_CHECK_ codes are queried by the getDeviceSupport* methods
     * and by initFentaTixSet, and the S_USER_SET_ codes carry the play-lab switch states that
     * initFentaTixSet sends.
     */
    public static final int S_CHECK_AUDIO_CODECS = 14;
    public static final int S_GET_DOLBY_CODEC = 15;
    public static final int S_GET_DTS_CODEC = 16;
    public static final int S_GET_DEVICE_HDR_ABILITY = 18;
    public static final int S_GET_DOLBYVISION_CODEC = 20;

    public static final int S_USERSET_ZEAL_INT = 114;
    public static final int S_USER_SET_60FPS = 107;
    public static final int S_USER_SET_DTS = 108;
    public static final int S_USER_SET_DOLBY = 109;

    public static final int S_SET_AUDIO51CH_OUTPUT_MODE = 125;
    public final static String SETTING_PREFER_ZREAL_MUTILI_AUDIO = "ZrealPrefer51Ch";
    public final static String Z_51CH_OUTPUT_MODE="zReal51ChOutputMode";

    public final static String SETTING_PREFER_ZREAL_HDR = "ZrealPreferHDR";
    public static final String SETTING_PREFER_ZREAL_FPS = "ZrealPreferFPS";
    public static final String SETTING_PREFER_WATERMARK = "YingshiPreferWaterMark";
    public static final int S_USERSET_ZEAL10BIT = 122;
    public static final int S_USER_SET_DOLBY_VISION = 128;
    public static final int S_USER_SET_HDR_VIVID = 132;
    public static final int S_USER_SET_HDR10 = 133;
    public static final int S_USER_SET_ATMOS = 117;
    public static final int S_USER_SET_DTSX = 126;
    public static final int S_USER_SET_DTSC = 127;
    public static final int S_USER_SET_AAC51 = 118;

    /**
     * Keys in the SETTING_PLAY_LAB file. initFentaTixSet reads each with a default of -1 meaning
     * never set, and forwards only non-negative stored values, subject to the cloud disable rules.
     */
    public static final String ZREAL_SWITCH_STATE = "zReal4KSwitchState";
    public static final String ZREAL_60FPS_SWITCH_STATE = "zReal60fpsSwitchState";
    public static final String ZREAL_ATMOS_SWITCH_STATE = "zRealAtmosSwitchState";
    public static final String ZREAL_DOLBYVISION_SWITCH_STATE = "zRealDolbyVisionSwitchState";
    public static final String ZREAL_DOLBY_SWITCH_STATE = "zRealDolbySwitchState";
    public static final String ZREAL_DTSC_SWITCH_STATE = "zRealDtsCSwitchState";
    public static final String ZREAL_DTS_SWITCH_STATE = "zRealDtsSwitchState";
    public static final String ZREAL_HDR10_SWITCH_STATE = "zRealHDR10SwitchState";
    public static final String ZREAL_HDRVIVID_SWITCH_STATE = "zRealHDRVividSwitchState";

    /**
     * 高级设置界面的常规开关
     * 0，1，2：0：未设置过，使用服务器下发的档位；1：禁用；2：开启
     */
    public static final int VIDEO_SEEK_PLAYIMAGE_AUTO = 0;
    public static final int VIDEO_SEEK_PLAYIMAGE_FLOAT_DISABLE = 1;
    public static final int VIDEO_SEEK_PLAYIMAGE_FLOAT_ENABLE = 2;

    public static final int VIDEO_NETSPEED_AUTO = 0;
    public static final int VIDEO_NETSPEED_DISABLE = 1;
    public static final int VIDEO_NETSPEED_ENABLE = 2;

    /**
     * The auto, disable and enable values are 0, 1 and 2 in every tri-state group here.
     * getDefaultValue returns VIDEO_NETWORK_ENABLE or VIDEO_NETWORK_DISABLE for net speed, H.265,
     * 4K and play speed alike, which gives correct results only while these numbers stay equal
     * across groups.
     */
    public static final int VIDEO_NETWORK_AUTO = 0;
    public static final int VIDEO_NETWORK_DISABLE = 1;//禁用
    public static final int VIDEO_NETWORK_ENABLE = 2;//启用

    /**
     * setSmallPlay translates these values for UserConfig.setUnFullScreenPlay in reverse: CLOSE
     * (1) becomes 2 and OPEN (2) becomes 1, while AUTO and any other value become 0.
     */
    public static final int SMALL_PLAY_AUTO = 0;//自动
    public static final int SMALL_PLAY_CLOSE = 1;//关闭
    public static final int SMALL_PLAY_OPEN = 2;//开启


    /**
     * Preference file name and key pairs, one pair per setting. The matching init or apply method
     * reads each pair back into its static field at startup.
     */
    public static String Suspension_window_share_name = "window_sus_name";
    public static String Suspension_window_share_key = "window_sus_key";
    public static String Suspension_seek_share_name = "seek_image_name";
    public static String Suspension_seek_share_key = "seek_image_key";
    public static String Net_speed_share_name = "net_speed_name";
    public static String Net_speed_share_key = "net_speed_key";
    public static String Net_work_share_name = "net_work_name";
    public static String Net_work_share_key = "net_work_key";
    public static String small_play_share_name = "small_play_name";
    public static String small_play_share_key = "small_play_key";
    public static String alert_small_play_share_name = "alert_small_play_name";
    public static String alert_small_play_share_key = "alert_small_play_key";

    public static String h265_play_share_name = "h265_play_name";
    public static String h265_play_share_key = "h265_play_key";

    public static String play_4k_share_name = "4k_play_name";
    public static String play_4k_share_key = "4k_play_key";

    public static String recommend_share_name = "recommend_set_name";
    public static String recommend_share_key = "recommend_set_key";
    //小窗口播放
    public static final int VIDEO_FLOAT_AUTO = 0;
    public static final int VIDEO_FLOAT_DISABLE = 1;
    public static final int VIDEO_FLOAT_ENABLE = 2;
    /**
     * The 4K setting has only two named values. set4KPlay treats any value other than
     * PLAY_4k_OPEN, including the 2 that get4KPlaySetting can return, as the non-open case.
     */
    public static final int PLAY_4k_AUTO = 0;
    public static final int PLAY_4k_OPEN = 1;


    /**
     * Preference file holding the DNA player type and the user's Zreal FPS, multichannel audio,
     * HDR and watermark preference strings.
     */
    public static final String SETTING_SHARED_PREFERENCES = "YingshiSetting";
    public static final String SETTING_PLAYER = "YingshiPlayer";
    /**
     * Returns 0 when nothing is stored and also when the store cannot be opened, so 0 is both the
     * default and the failure result.
     */
    public static int getDNAPlayerType() {
        int mode = 0;
        try {
            mode = MMKVPluginHelpUtils.change(getApplicationContext(), SETTING_SHARED_PREFERENCES,
                    Context.MODE_PRIVATE).getInt(SETTING_PLAYER, 0);
        } catch (Exception ex) {
            if (LogProviderProxy.isLoggable(android.util.Log.ERROR))
                LogProviderProxy.e(TAG, "getDNAPlayerType:", ex);
        }
        return mode;
    }
    /**
     * apply() writes asynchronously, so a getDNAPlayerType call right after this may still race
     * the disk write, though the in-memory preference value is updated by the editor.
     */
    public static void setDNAPlayerType(int i) {
        if (LogProviderProxy.isLoggable(android.util.Log.INFO))
            LogProviderProxy.i(TAG, "setDNAPlayerType:" + i);
        try {
            SharedPreferences.Editor editor = MMKVPluginHelpUtils.change(getApplicationContext(), SETTING_SHARED_PREFERENCES,
                    Context.MODE_PRIVATE).edit();
            editor.putInt(SETTING_PLAYER, i).apply();
        } catch (Exception ex) {
            if (LogProviderProxy.isLoggable(android.util.Log.ERROR))
                LogProviderProxy.e(TAG, "setDNAPlayerType:" + i, ex);
        }
    }

    /**
     * Two-level default: the cloud config value, itself defaulting to "60", is used only when no
     * user preference is stored. A stored value always wins, and if the store throws, the cloud
     * value is returned.
     */
    public static String getPreferZrealFPS() {
        String fps = ConfigProxy.getProxy().getValue("zreal_fps_prefer", "60");
        try {
            fps = MMKVPluginHelpUtils.change(getApplicationContext(), SETTING_SHARED_PREFERENCES,
                    Context.MODE_PRIVATE).getString(SETTING_PREFER_ZREAL_FPS, fps);
        } catch (Exception ex) {
            if (LogProviderProxy.isLoggable(android.util.Log.ERROR))
                LogProviderProxy.e(TAG, "getPreferZrealFPS:", ex);
        }
        return fps;
    }

    /**
     * Persists the user's choice; from then on getPreferZrealFPS returns it regardless of the
     * cloud config value. Failures are logged and otherwise ignored.
     */
    public static void setPreferZrealFPS(String fps) {
        if (LogProviderProxy.isLoggable(android.util.Log.INFO))
            LogProviderProxy.i(TAG, "setPreferZrealFPS:" + fps);
        try {
            SharedPreferences.Editor editor = MMKVPluginHelpUtils.change(getApplicationContext(), SETTING_SHARED_PREFERENCES,
                    Context.MODE_PRIVATE).edit();
            editor.putString(SETTING_PREFER_ZREAL_FPS, fps).apply();
        } catch (Exception ex) {
            if (LogProviderProxy.isLoggable(android.util.Log.ERROR))
                LogProviderProxy.e(TAG, "setPreferZrealFPS:" + fps, ex);
        }
    }

    /**
     * Same lookup order as getPreferZrealFPS: stored preference first, then cloud key
     * zreal_multich_audio_prefer, then the literal "cmfa4".
     */
    public static String getPreferZrealMutliChannelAudio() {
        String val = ConfigProxy.getProxy().getValue("zreal_multich_audio_prefer", "cmfa4");
        try {
            val = MMKVPluginHelpUtils.change(getApplicationContext(), SETTING_SHARED_PREFERENCES,
                    Context.MODE_PRIVATE).getString(SETTING_PREFER_ZREAL_MUTILI_AUDIO, val);
        } catch (Exception ex) {
            if (LogProviderProxy.isLoggable(android.util.Log.ERROR))
                LogProviderProxy.e(TAG, "getPreferZrealMutliChannelAudio:", ex);
        }
        return val;
    }

    /**
     * Stores the user's multichannel audio choice under SETTING_PREFER_ZREAL_MUTILI_AUDIO,
     * overriding the cloud default for later reads.
     */
    public static void setPreferZrealMutliChannelAudio(String val) {
        if (LogProviderProxy.isLoggable(android.util.Log.INFO))
            LogProviderProxy.i(TAG, "setPreferZrealMutliChannelAudio:" + val);
        try {
            SharedPreferences.Editor editor = MMKVPluginHelpUtils.change(getApplicationContext(), SETTING_SHARED_PREFERENCES,
                    Context.MODE_PRIVATE).edit();
            editor.putString(SETTING_PREFER_ZREAL_MUTILI_AUDIO, val).apply();
        } catch (Exception ex) {
            if (LogProviderProxy.isLoggable(android.util.Log.ERROR))
                LogProviderProxy.e(TAG, "setPreferZrealMutliChannelAudio:" + val, ex);
        }
    }

    /**
     * Stored watermark preference first, then cloud key watermark_prefer, then "normal".
     */
    public static String getPreferWaterMark() {
        String mark = ConfigProxy.getProxy().getValue("watermark_prefer", "normal");
        try {
            mark = MMKVPluginHelpUtils.change(getApplicationContext(), SETTING_SHARED_PREFERENCES, Context.MODE_PRIVATE).
                    getString(SETTING_PREFER_WATERMARK, mark);
        } catch (Exception ex) {
            if (LogProviderProxy.isLoggable(android.util.Log.ERROR))
                LogProviderProxy.e(TAG, "getPreferWaterMark:", ex);
        }
        return mark;
    }
    /**
     * Stores the watermark choice asynchronously through apply(); errors are only logged.
     */
    public static void setPreferWaterMark(String mark) {
        if (LogProviderProxy.isLoggable(android.util.Log.INFO))
            LogProviderProxy.i(TAG, "setPreferWaterMark:" + mark);
        try {
            SharedPreferences.Editor editor = MMKVPluginHelpUtils.change(getApplicationContext(), SETTING_SHARED_PREFERENCES,
                    Context.MODE_PRIVATE).edit();
            editor.putString(SETTING_PREFER_WATERMARK, mark).apply();
        } catch (Exception ex) {
            if (LogProviderProxy.isLoggable(android.util.Log.ERROR))
                LogProviderProxy.e(TAG, "setPreferWaterMark:" + mark, ex);
        }
    }

    /**
     * Stored HDR preference first, then cloud key zreal_hdr_prefer, then "dolbyvision".
     */
    public static String getPreferZrealHDR() {
        String hdr = ConfigProxy.getProxy().getValue("zreal_hdr_prefer", "dolbyvision");
        try {
            hdr = MMKVPluginHelpUtils.change(getApplicationContext(), SETTING_SHARED_PREFERENCES,
                    Context.MODE_PRIVATE).getString(SETTING_PREFER_ZREAL_HDR, hdr);
        } catch (Exception ex) {
            if (LogProviderProxy.isLoggable(android.util.Log.ERROR))
                LogProviderProxy.e(TAG, "getPreferZrealHDR:", ex);
        }
        return hdr;
    }

    /**
     * Stores the HDR choice, which then takes priority over the cloud default in
     * getPreferZrealHDR.
     */
    public static void setPreferZrealHDR(String hdr) {
        if (LogProviderProxy.isLoggable(android.util.Log.INFO))
            LogProviderProxy.i(TAG, "setPreferZrealHDR:" + hdr);
        try {
            SharedPreferences.Editor editor = MMKVPluginHelpUtils.change(getApplicationContext(), SETTING_SHARED_PREFERENCES,
                    Context.MODE_PRIVATE).edit();
            editor.putString(SETTING_PREFER_ZREAL_HDR, hdr).apply();
        } catch (Exception ex) {
            if (LogProviderProxy.isLoggable(android.util.Log.ERROR))
                LogProviderProxy.e(TAG, "setPreferZrealHDR:" + hdr, ex);
        }
    }

    /**
     * A Boolean reply is returned as is. Any other reply, including null, counts as supported and
     * returns true, while an exception from the proxy returns false. An unknown answer therefore
     * gives different results depending on how the query fails.
     */
    public static boolean getDeviceSupportDolbyAudio(){
        if (LogProviderProxy.isLoggable(android.util.Log.INFO))
            LogProviderProxy.i(TAG, "getDeviceSupportDolbyAudio");
        try {
            Object resultObj = VpmLogProxy.getInstance().commonApi(S_GET_DOLBY_CODEC, new Object());
            if(resultObj instanceof Boolean){
                return (boolean)resultObj;
            }else {
                Log.i(TAG, " getDeviceSupportDolbyAudio return illegal");
                return true;
            }
        } catch (Exception ex) {
            if (LogProviderProxy.isLoggable(android.util.Log.ERROR)) {
                LogProviderProxy.e(TAG, "getDeviceSupportDolbyAudio:" + ex);
            }
        }
        return false;
    }

    /**
     * Same reply handling as getDeviceSupportDolbyAudio, using S_GET_DTS_CODEC: non-Boolean means
     * true, exception means false.
     */
    public static boolean getDeviceSupportDts(){
        if (LogProviderProxy.isLoggable(android.util.Log.INFO))
            LogProviderProxy.i(TAG, "getDeviceSupportDts");
        try {
            Object resultObj = VpmLogProxy.getInstance().commonApi(S_GET_DTS_CODEC, new Object());
            if(resultObj instanceof Boolean){
                return (boolean)resultObj;
            }else {
                Log.i(TAG, " getDeviceSupportDts codec return illegal");
                return true;
            }
        } catch (Exception ex) {
            if (LogProviderProxy.isLoggable(android.util.Log.ERROR)) {
                LogProviderProxy.e(TAG, "getDeviceSupportDts:" + ex);
            }
        }
        return false;
    }

    /**
     * A display state of -1 means the display query failed or gave no usable answer, and then
     * support is assumed without asking about the codec. Otherwise both must agree: state 1 with
     * codec support gives true, and state 0 gives false whatever the codec says.
     */
    public static boolean getDeviceSupportDolbyVision(){
        if (LogProviderProxy.isLoggable(android.util.Log.INFO))
            LogProviderProxy.i(TAG, "getDeviceSupportDolbyVision");
        int state =  getDeviceSupportDolbyVisionDisplay();
        if(state == -1){
            return true;
        }
        boolean codecSupported = getDeviceSupportDolbyVisionCodec();
        return state == 1 && codecSupported;
    }

    /**
     * Unlike getDeviceSupportDolbyAudio, this keeps a local flag: a Boolean reply is used, a
     * non-Boolean reply sets true, and an exception leaves the initial false.
     */
    public static boolean getDeviceSupportDolbyVisionCodec(){
        if (LogProviderProxy.isLoggable(android.util.Log.INFO))
            LogProviderProxy.i(TAG, "getDeviceSupportDolbyVisionCodec");
        boolean codecSupport = false;
        try {
            Object resultObj  = VpmLogProxy.getInstance().commonApi(S_GET_DOLBYVISION_CODEC, new Object());
            if(resultObj instanceof Boolean)
                codecSupport = (boolean)resultObj;
            else {
                Log.i(TAG, " getDeviceSupportDolbyVisionCodec codec return illegal");
                codecSupport = true;
            }
        } catch (Exception ex) {
            if (LogProviderProxy.isLoggable(android.util.Log.ERROR)) {
                LogProviderProxy.e(TAG, "getDeviceSupportDolbyVisionCodec:" + ex);
            }
        }
        Log.i(TAG, "codec support dolby " + codecSupport);
        return codecSupport;
    }

    /**
     * Parses a bracketed, comma-separated reply. For example "[0, 1]" loses its first and last
     * characters to "0, 1", splits into "0" and " 1", spaces are stripped, and a "1" sets the
     * state to 1; "[0]" yields 0. A non-String or empty reply keeps -1. A one-character reply
     * makes substring throw before displayState is set to 0, so the result stays -1.
     */
    public static int getDeviceSupportDolbyVisionDisplay(){
        if (LogProviderProxy.isLoggable(android.util.Log.INFO))
            LogProviderProxy.i(TAG, "getDeviceSupportDolbyVisionDisplay");
        int displayState = -1;
        try {
            Object resultObj = VpmLogProxy.getInstance().commonApi(S_GET_DEVICE_HDR_ABILITY, new Object());
            if (resultObj instanceof String) {
                String result = (String) resultObj;
                if(result != null && !result.equals("")) {
                    result = result.substring(1, result.length() - 1);
                    String[] showSupport = result.split(",");
                    displayState = 0;
                    for (String display : showSupport) {
                        if (display != null) {
                            display = display.replace(" ", "");
                            if (display.equals("1")) {
                                displayState = 1;
                            }
                        }
                    }
                }else {
                    Log.i(TAG, " getDeviceSupportDolbyVision return illegal");
                }
            }else {
                Log.i(TAG, " getDeviceSupportDolbyVision return illegal");
            }
        } catch (Exception ex) {
            if (LogProviderProxy.isLoggable(android.util.Log.ERROR)) {
                LogProviderProxy.e(TAG, "getDeviceSupportDolbyVision:" + ex);
            }
        }
        Log.i(TAG, " display support dv " + displayState);
        return displayState;
    }

    public static boolean isSSLFail = false;
    public static int YINGSHIV5_SERVER_TYPE = SERVER_TYPE_ONLINE;
    public static boolean is1080P = true;
    public static boolean isBusinessConfigInited = false;

    /**
     * Plain HashMap with no synchronization. addAdPreviewId ignores empty task or ad ids, and a
     * repeated taskId replaces the earlier ad id.
     */
    public static HashMap<String,String> mAdPreviewIdMap = new HashMap<String,String>();
    public static void addAdPreviewId(String taskId,String adId){
        if(!TextUtils.isEmpty(taskId)&&!TextUtils.isEmpty(adId)) {
            mAdPreviewIdMap.put(taskId, adId);
        }
    }

    /**
     * Returns null for an unknown taskId, and also after clearAdPreviewId has removed it.
     */
    public static String getAdPreviewId(String taskId){
        return mAdPreviewIdMap.get(taskId);
    }

    public static void clearAdPreviewId(String taskId){
        mAdPreviewIdMap.remove(taskId);
    }

    /**
     * Turns every logging sink back to quiet mode and lowers DEBUG. Unlike openDebug, it does not
     * notify the player proxy or call DebugConfig.openDebug, so player-side debug stays as it was.
     */
    public static void closeDebug() {
        DEBUG = false;
        com.yunos.tv.common.utils.DebugConfig.setDebug(false);
        ALog.setUseTlog(true);
        ALog.setPrintLog(false);
        TBSdkLog.b(TBSdkLog.LogEnable.NoneEnable);
        TBSdkLog.a(false);
        com.taobao.accs.utl.ALog.setPrintLog(false);
        com.taobao.accs.utl.ALog.setUseTlog(true);
        if(LogProviderProxy.getProxy() != null)
            LogProviderProxy.getProxy().setLogLevel(5);
        Log.setLogLevel(5);
        AdapterForTLog.setLogLevel(5);
    }

    public static boolean IsAdPreview = true;

    public static void openDebug() {
        openDebug(true);
    }

    public static void openDebug(boolean bOpenPlayerDebug) {
        // The caller's stack trace is captured first so it can be both logged and attached to the
        // UT event below, showing which code path turned debug on.
        String stack= Log.getStackTraceString(new Throwable());
        Log.e(TAG, "openDebug called:" + stack);
        DEBUG = true;
        if(bOpenPlayerDebug) OTTPlayerProxy.getInstance().openDebug();
        com.yunos.tv.common.utils.DebugConfig.setDebug(true);
        ALog.setUseTlog(false);
        ALog.setPrintLog(true);
        TBSdkLog.b(TBSdkLog.LogEnable.VerboseEnable);
        TBSdkLog.a(true);
        com.taobao.accs.utl.ALog.setPrintLog(true);
        com.taobao.accs.utl.ALog.setUseTlog(false);
        if(LogProviderProxy.getProxy() != null)
           LogProviderProxy.getProxy().setLogLevel(2);
        Log.setLogLevel(2);
        DebugConfig.openDebug(bOpenPlayerDebug);
        // Wrapped in a Throwable catch because System.setProperty can throw, for example
        // SecurityException, and enabling debug should not fail for that reason.
        try{ System.setProperty("enable_videoview_debug", "false"); }catch (Throwable th){}
        // The bug_report_open_debug event is sent only when a UT proxy is registered; the stack
        // string goes in the props map.
        if(UTProxy.getProxy()!=null){
            HashMap<String,String> props = new HashMap<String,String>();
            props.put("stack", stack);
            UTProxy.getProxy().sendEvent(new UTParams().
                    eventId("bug_report_open_debug").
                    pageId("bug_report").
                    tbsInfo(null).
                    props(props));
        }
    }

    /**
     * Switches only the logging sinks to verbose output and also raises AdapterForTLog; it leaves
     * the DEBUG flag and player debug untouched, unlike openDebug.
     */
    public static void openDebugLog() {
        ALog.setUseTlog(false);
        ALog.setPrintLog(true);
        TBSdkLog.b(TBSdkLog.LogEnable.VerboseEnable);
        TBSdkLog.a(true);
        com.taobao.accs.utl.ALog.setPrintLog(true);
        com.taobao.accs.utl.ALog.setUseTlog(false);
        if(LogProviderProxy.getProxy() != null)
            LogProviderProxy.getProxy().setLogLevel(2);
        Log.setLogLevel(2);
        AdapterForTLog.setLogLevel(2);
    }


    public static String getSeriesPackageName(){
        String seriesPackageName = AppEnvProxy.getProxy().getSeriesPkgName();
        return seriesPackageName;
    }

    /**
     * Writes the same package name under both app_package and package_name. In getSystemInfo this
     * runs before attachExtra, so mock values from attachMockInfo overwrite these keys;
     * updateSystemInfo calls it after attachExtra, so there the real names win. JSON errors are
     * swallowed.
     */
    public static void attachSeriesPackageName(JSONObject jsonObject){
        String packageName = getPackageName();
        String series_package_name = getSeriesPackageName();
        try {
            jsonObject.put("series_package_name", series_package_name);
            jsonObject.put("app_package", packageName);
            jsonObject.put("package_name", packageName);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static HashMap<String, String> macCacheMap = new HashMap<String, String>();

    public static String getMacAddress(String name) {
        return MacAddressUtils.getMacAddress(name);
    }

    /**
     * True exactly when getSWValue reports sw720, that is when the display height is below 1080
     * pixels.
     */
    public static boolean needSetInDensity() {
        String sw = getSWValue();
        return sw.equals("sw720");
    }

    /**
     * Uses only heightPixels of the application display metrics. For example a height of 720 gives
     * "sw720", while 1080 or 2160 gives "sw1080". Needs mAppContext, so it throws before init.
     */
    public static String getSWValue() {
        int height = getApplicationContext().getResources().getDisplayMetrics().heightPixels;
        String sw = "sw1080";
        if(height < 1080){
            sw = "sw720";
        }
        return sw;
    }

    public static boolean is4KVideoChargeSwitchOpen(){
        return is4KVideoChargeSwitchOpen;
    }

    /**
     * Interface names passed to MacAddressUtils.getMacAddress by getSystemInfo for the wireless
     * mac and the wired ethmac entries.
     */
    public static String walnmac = "wlan0";
    public static String ethmac = "eth0";
    public static boolean is4KVideoChargeSwitchOpen = true;
    public static boolean isTvtaobaoDialog = true;
    public static boolean isSupportGoLive = false;
    public static boolean TestMango = false;
    public static boolean danmakuSwitchOpen = true;
    /**
     * 5 * 60 * 60 * 1000 = 18,000,000 ms. initEnv can replace it in debug runs with the
     * debug.yingshi.long_time property, read as minutes.
     */
    public static long LongTimePlayDuration = 5 * 60 * 60 * 1000L;

    public static boolean isUpgradable = false;
    public static String s_versionName = "";

    public static boolean isYoukuDebug = false;
    public static boolean isYoukuTestHost = false;
    public static boolean isHuasuAdTestHost = false;
    /**
     * Minimum version code that isHasYouku requires of the checked package.
     */
    public static int yku_vercode = 1807000;

    public static boolean isShortMode = false;
    public static boolean stIsEnableMultiScreen = true;
    public static boolean canShowLiveMessageDialog = false;

    /**
     * Evaluated once when the class loads, so changing the debug.mock.* properties afterwards has
     * no effect until the process restarts. attachMockInfo reads both flags.
     */
    public static boolean ENABLE_MOCK_TAITAN = DebugConfig.DEBUG && SystemProperties.getInt("debug.mock.taitan", 0) == 1;
    public static boolean ENABLE_MOCK_HAIER_TAITAN = DebugConfig.DEBUG && SystemProperties.getInt("debug.mock.haiertaitan", 0) == 1;

    /**
     * Signing-certificate fingerprint cached on first use by getDrmAuthCode or getMwuaAuthCode, so
     * the package manager is queried only once per process.
     */
    public static String stSign = null;
    /**
     * The AUTO value 0 marks a setting that has not been resolved yet; getVideoFloatSetting and
     * getSeekPlayImageSetting replace it with a cloud-derived value on first read.
     */
    public static int mVideoFloat = VIDEO_FLOAT_AUTO;
    public static int mSeekPlayImg = VIDEO_SEEK_PLAYIMAGE_AUTO;
    public static int mNetSpeed = VIDEO_NETSPEED_AUTO;
    /**
     * -1 is the not-loaded sentinel for getNetWorkSetting and initNetWorkPref; once loaded it
     * holds 0, 1 or 2 and the preference is not read again.
     */
    public static int mNetWork = -1;
    public static int mSmallPlay = SMALL_PLAY_AUTO;

    /**
     * Filled by checkAppVersion. homeFirstLaunchTime stays -1 on an ordinary launch where the
     * version code did not change.
     */
    public static long homeFirstLaunchTime = -1;
    public static boolean isHomeFirstLaunch = false;//用户是否是首次启动新版
    public static boolean isHomeFirstInstall = false;
    public static long stLastVersionCode = 0;
    public static boolean hasAppVersionChecked = false;
    public static boolean hasVLoadAnimOpenInit = false;
    public static boolean vLoadAnimOpen = false;

    public static int mH265Play = 0;
    public static boolean needStopVideoOnPause = false;
    public static int m4KPlay = 0;
    public static int mAdvanceStream = 0;
    public static String KEY_ADVANCE_STREAM = "advance_stream_key";
    public static int mRecommendSet = 0;
    /**
     * Default 2 matches the default that initChildAirPlayPref uses when nothing is stored.
     */
    public static int mChildAirPlay = 2;
    public static String KEY_CHILD_AIR_PLAY = "child_air_play_key";
    public static int mPlaySpeed = 0;
    public static String KEY_PLAY_SPEED = "play_speed_key";
    public static String KEY_SERVER_SET_SWITCH = "server_set_switch_key";

    /**
     * Each of these three accessors calls checkAppVersion first; only the first call does the
     * work, and later calls return the cached flags.
     */
    public static boolean isAppFirstLaunch() {
        checkAppVersion();
        return isHomeFirstLaunch;
    }

    public static boolean isAppFirstInstall() {
        checkAppVersion();
        return isHomeFirstInstall;
    }

    public static long getAppFirstInstallTime() {
        checkAppVersion();
        return homeFirstLaunchTime;
    }
    /**
     * Compares the version code stored under "versionCode" with the installed one. Stored 0 means
     * first install, so both flags are set; a different value means first launch after an update;
     * an equal value clears both. For example stored 100 and installed 101 sets isHomeFirstLaunch
     * only, writes 101 and leaves LaunchTime untouched.
     */
    public static synchronized void checkAppVersion() {
        // The done flag is set before the work runs, so a failure inside the try is not retried
        // and the flags keep their false defaults for the rest of the process.
        if(hasAppVersionChecked) return;
        hasAppVersionChecked = true;
        try {
            SharedPreferences sp = MMKVPluginHelpUtils.change(mAppContext, BusinessConfig.getPackageName(), Context.MODE_PRIVATE); //通用设置
            stLastVersionCode = sp.getLong("versionCode", 0);
            final long currentVersionCode = getAppVersionCode(getPackageName());
            Log.i(TAG, "last versioncode is " + stLastVersionCode + "; current versionCode is " + currentVersionCode);
            // If getAppVersionCode cannot find the package it returns 0, so 0 is written back and
            // the next start again counts as a first install.
            if (stLastVersionCode == 0) {
                isHomeFirstInstall = true;
                isHomeFirstLaunch = true;
                homeFirstLaunchTime = System.currentTimeMillis();
            } else if (stLastVersionCode != currentVersionCode) {
                isHomeFirstLaunch = true;
                isHomeFirstInstall = false;
                homeFirstLaunchTime = System.currentTimeMillis();
            } else {
                isHomeFirstLaunch = isHomeFirstInstall = false;
            }
            // The stored code is rewritten only when it changed, and LaunchTime is written only on
            // first install, so it records the original install time across later updates.
            if (isHomeFirstInstall || isHomeFirstLaunch) {
                sp.edit().putLong("versionCode", currentVersionCode).apply();
            }
            if (isHomeFirstInstall) {
                sp.edit().putLong("LaunchTime", homeFirstLaunchTime).apply();
            }
        }catch (Exception ex){
            if(LogProviderProxy.isLoggable(android.util.Log.ERROR)) LogProviderProxy.e(TAG, "isAppFirstLaunch:", ex);
        }
    }

    /**
     * In D mode a fixed auth code from AliTvConfig is returned. Otherwise the MD5 fingerprint of
     * this package's signature is cached in stSign and mapped to a code by SignAuthMaps. Uses
     * mAppContext directly, so it fails before init.
     */
    public static String getDrmAuthCode(){
        if(!AliTvConfig.getInstance().isDModeType()) {
            if (stSign == null) {
                stSign = SignUtils.getMd5FingerprintFromPackage(mAppContext, mAppContext.getPackageName());
            }
            return SignAuthMaps.getSignAuthCode(stSign);
        }else {
            return AliTvConfig.DMODE_SECURITY_AUTHCODE;
        }
    }

    /**
     * D mode returns the fixed auth code prefixed with "mwua_"; otherwise the cached signature
     * fingerprint is passed to MwuaAuthCodeEncoder.
     */
    public static String getMwuaAuthCode(){
        if(AliTvConfig.getInstance().isDModeType()) {
            return "mwua_" + AliTvConfig.DMODE_SECURITY_AUTHCODE;
        }
        if (stSign == null) {
            stSign = SignUtils.getMd5FingerprintFromPackage(mAppContext, mAppContext.getPackageName());
        }
        return MwuaAuthCodeEncoder.encode(stSign);
    }

    /**
     * Builds a comma-separated capability list from system media params. For example params
     * "h265,dolby", DRM type 3 and isNeed4K true give "h265,dolby,drm_type_3,h265_4k2k". When the
     * params are empty, the first appended token leaves a leading comma, as in ",h265_4k2k".
     */
    public static  String checkMediaAbility() {
        String media = SystemProUtils.getMediaParams();
        String appparams = SystemProUtils.getAliPlayerMediaParams();
        int drmType = OTTPlayerProxy.getInstance().getSupportDrmType();
        if(drmType > 0 && drmType != 1){ //drm type, start with 1;
            media += ",drm_type_" + drmType;
        }
        // The cloud 4K flag both adds and removes h265_4k2k. The removal lowercases the whole
        // string before replacing, so every other token in the result comes back lowercase as
        // well.
        if(CloudConfigProxy.getInstance().isNeed4K()){
            if(TextUtils.isEmpty(media) || !media.contains("h265_4k2k")){
                media += ",h265_4k2k";
            }
        }else{
            if(!TextUtils.isEmpty(media) && media.toLowerCase().contains("h265_4k2k")){
                media = media.toLowerCase().replace("h265_4k2k","");
            }
        }
        // isLocalVR forces both VR flags on a matching device model even when the player params do
        // not enable VR.
        boolean localVR = isLocalVR();
        boolean vrNormal = false;
        boolean vrCibulc = false;
        if(appparams.contains("\"vr_cublic\":\"enable:1") || localVR){
            vrCibulc = true;
        }
        if(appparams.contains("\"vr_normal\":\"enable:1") || localVR){
            vrNormal = true;
        }
        // Tokens are added only when the marker token is missing. The substring check against the
        // raw params looks for the exact quoted form "\"vr_cublic\":\"enable:1", so any other
        // spacing or quoting is not detected.
        if(vrCibulc && (TextUtils.isEmpty(media) || !media.contains("pan_cubic"))){
            media += ",pan_cubic,pansize_4k";
        }
        if(vrNormal && (TextUtils.isEmpty(media) || !media.contains("pan_normal"))){
            media += ",pan_cubic,pan_normal";
        }
        // A non-empty stream type from getDolbyStreamType adds dolby_v, so cloud config and debug
        // properties also shape this list.
        String streamType = getDolbyStreamType();
        if(!TextUtils.isEmpty(streamType) && (TextUtils.isEmpty(media) || !media.contains("dolby_v"))){
            media += ",dolby_v";
        }
        return media;
    }

    /**
     * Compares the device model with one fixed model name, ignoring case.
     */
    public static boolean isLocalVR(){
        return "MagicBox_M16S".equalsIgnoreCase(SystemProUtils.getDeviceModel());
    }

    public static boolean isHasAppStore() {
        return PackageUtils.hasPackage(getApplicationContext(), "com.yunos.tv.appstore");
    }

    /**
     * Returns false in D mode without checking packages; otherwise reports whether the data center
     * package is installed.
     */
    public static boolean isHaveDataCenter() {
        if (AliTvConfig.getInstance().isDModeType()) { // D模式不使用
            return false;
        }
        PackageInfo packageInfo = PackageUtils.getPackageInfo(getApplicationContext(), "com.yunos.datacenter", 0);
        if (packageInfo != null) {
            return true;
        }
        return false;
    }

    /**
     * Like isHaveDataCenter, but also requires a version code of at least 2100207000, so an older
     * installed data center returns false.
     */
    public static boolean isHaveDataCenterYouku() {
        if (AliTvConfig.getInstance().isDModeType()) { // D模式不使用
            return false;
        }
        PackageInfo packageInfo = PackageUtils.getPackageInfo(getApplicationContext(), "com.yunos.datacenter", 0);
        if (packageInfo != null && packageInfo.versionCode >= 2100207000) {
            return true;
        }
        return false;
    }

    public static boolean isHaveSearch() {
        return PackageUtils.getPackageInfo(getApplicationContext(), "com.yunos.tv.universalsearch", 0) != null;
    }

    public static boolean isHaveYokuAccount() {
        return true;
    }

    /**
     * Reports presence only; the installed version is not compared with
     * RESTRICT_PRE_ADS_COUNT_ADO_VERSION_CODE.
     */
    public static boolean isHaveAdoPlayer() {
        boolean result = true;
        if (PackageUtils.getPackageInfo(getApplicationContext(), RESTRICT_PRE_ADS_COUNT_ADO_PACKAGE_NAME, 0) == null) {
            result = false;
        }
        return result;
    }

    /**
     * Uses the two-argument getPackageInfo overload of PackageUtils, unlike the other checks,
     * which pass flags 0.
     */
    public static boolean hasAdoCache() {
        boolean result = true;
        if (PackageUtils.getPackageInfo(getApplicationContext(), "com.yunos.tv.adocache") == null) {
            result = false;
        }
        return result;
    }

    public static boolean isPreLoadVideoConfig = true;
    /**
     * All three conditions must hold. initBoxType sets UserConfig.player_type to 1 on DVB and OTT
     * boxes, so preloading is off there unless player_type is changed again later.
     */
    public static boolean isPreLoadVideo(){
        return isPreLoadVideoConfig && (UserConfig.player_type == 2)
                && hasAdoCache();
    }

    public static boolean isHaveYktkTyid(){
        return true;
    }

    /**
     * Despite its name, this returns nothing and stores its result in the isTvtaobaoDialog field.
     * A missing package gives true; an installed one gives true only when its versionCode is at
     * least 2100300100.
     */
    public static void isTvtaobaoDialog() {
        boolean result = false;
        PackageInfo packageInfo = PackageUtils.getPackageInfo(getApplicationContext(), "com.yunos.tvtaobao", 0);
        if (packageInfo != null) {
            int ytvcode = packageInfo.versionCode;
            if (LogProviderProxy.isLoggable(android.util.Log.DEBUG))
                LogProviderProxy.d(TAG, "isTvtaobaoDialog versionCode=" + ytvcode);
             if (ytvcode >= 2100300100) {
                result = true;
            }
        } else {
            result = true;
        }
        isTvtaobaoDialog = result;
    }

    /**
     * In debug builds a non-empty debug.video.load.animation property decides on every call,
     * bypassing the cache. Otherwise the cloud value is read once and cached, so later config
     * updates are ignored until the process restarts.
     */
    public static boolean isVLoadAnimOpen() {
        if (DebugConfig.DEBUG) {
            String videoOpen = SystemProUtils.getSystemProperties("debug.video.load.animation");
            if (!TextUtils.isEmpty(videoOpen)) {
                return "true".equalsIgnoreCase(videoOpen);
            }
        }
        // hasVLoadAnimOpenInit is set only after the value is computed, so the cloud key is read
        // at most once per process on this path.
        if(!hasVLoadAnimOpenInit) {
            vLoadAnimOpen = "true".equalsIgnoreCase(ConfigProxy.getProxy().getValue("video_load_animation", "false"));
            hasVLoadAnimOpenInit = true;
        }
        return vLoadAnimOpen;
    }

    /**
     * Loaded lazily from assets. If loading throws, the field stays null and the next call tries
     * again.
     */
    public static Typeface mDINProTypeface = null;
    public static Typeface getDINProTypeface() {
        if (mDINProTypeface == null) {
            try {
                mDINProTypeface = Typeface.createFromAsset(ResUtils.getAssets(), "font/DINPro-Regular.otf");
            } catch (Exception e) {
                if (LogProviderProxy.isLoggable(android.util.Log.ERROR)) {
                    LogProviderProxy.e(TAG, "getDINProTypeface fail!", e);
                }
            }
        }
        return mDINProTypeface;
    }

    /**
     * Skipped in performance mode, that is a device level below 2, so low-end devices keep the
     * default font.
     */
    public static void setDINProTypeface(TextView textView) {
        if (textView != null && !BusinessConfig.isPerformanceMode() && BusinessConfig.getDINProTypeface() != null) {
            textView.setTypeface(getDINProTypeface());
        }
    }

    /**
     * Not cached here; each call goes through TypefaceLoader.load, and setFZFYSJWRegular calls it
     * twice, once to test and once to apply.
     */
    public static Typeface getFZFYSJWRegular() {
        return TypefaceLoader.load(ResUtils.getAssets(), "font/FZFYSJW.ttf");
    }

    public static void setFZFYSJWRegular(TextView textView) {
        if (textView != null && !BusinessConfig.isPerformanceMode() && BusinessConfig.getFZFYSJWRegular() != null) {
            textView.setTypeface(getFZFYSJWRegular());
        }
    }

    /**
     * ykTtid is non-empty by default, so the D-mode publish channel or MAGICBOX_TTID is used only
     * after ykTtid has been set to null or empty.
     */
    public static String getChannelId() {
        String result="";
        if (!TextUtils.isEmpty(ykTtid)) {
            result=ykTtid;
        }else {
            if (AliTvConfig.getInstance().isDModeType()) {
                result=AliTvConfig.getInstance().publishChannel;
            } else {
                result=MAGICBOX_TTID;
            }
        }
        return result;
    }

    /**
     * True only when the reported total memory is positive and at most TOTAL_512M; a zero or
     * negative reading and any exception give false.
     */
    public static boolean isMemTotal512M() {
        boolean isMemTotal512 = false;
        try {
            long totalMem = MobileInfo.getTotalMemory();
            if (totalMem > 0 && totalMem <= TOTAL_512M) {
                isMemTotal512 = true;
            }
            return isMemTotal512;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isMemTotal512;
    }
    /**
     * The default true survives only when getTotalMemory throws, so a failed read reports low
     * memory. A zero or negative reading gives false, and a reading of at most TOTAL_1G gives
     * true.
     */
    public static boolean isMemTotal1G(){
        boolean isMemTotal512 = true;
        try {
            long totalMem = MobileInfo.getTotalMemory();
            if (totalMem > 0 && totalMem <= TOTAL_1G) {
                isMemTotal512 = true;
            }else{
                isMemTotal512 = false;
            }
            return isMemTotal512;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isMemTotal512;
    }

    /**
     * False only for known memory below 1 GiB combined with a sw1080 display; every other case,
     * including exceptions, gives true. For example 768 MiB on a 1080-pixel-high screen gives
     * false, while the same memory on a 720 screen gives true.
     */
    public static boolean isMemTotal2(){
        boolean result = true;
        try {
            long totalMem = MobileInfo.getTotalMemory();
            String sw = getSWValue();
            if(LogProviderProxy.isLoggable(android.util.Log.DEBUG))
                LogProviderProxy.d(TAG, totalMem + "===isMemTotal2==" + sw);
            if (totalMem > 0 && totalMem < TOTAL_1G && sw.contains("1080")) {
                result = false;
            }else{
                result = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * TOTAL_1G is computed in long arithmetic; the 512M and 768M products are computed as int and
     * fit, being 536,870,912 and 805,306,368, both below 2^31 - 1.
     */
    public static final long TOTAL_1G = 1024L*1024*1024;
    public static final long TOTAL_512M = 512*1024*1024;
    public static final long TOTAL_768M = 768*1024*1024;
    /**
     * -1 means not read yet. Any successful read is cached, including zero, and
     * isMemTotalLessThan768M does not query again.
     */
    public static long totalMemory = -1;
    /**
     * If the first read throws, true is returned and nothing is cached, so the next call tries
     * again. A cached value counts as less than 768 MiB only when it is positive and below
     * TOTAL_768M; zero or negative gives false.
     */
    public static boolean isMemTotalLessThan768M() {
        boolean isMemLessThan768M = true;
        long memTotal = 0;
        if (totalMemory == -1) {
            try {
                totalMemory = MobileInfo.getTotalMemory();
                memTotal = totalMemory;
            }catch (Throwable e) {
                if (LogProviderProxy.isLoggable(android.util.Log.WARN)) {
                    LogProviderProxy.w(TAG, "isMemTotalLessThan768M getTotalMemory error:"+e.getLocalizedMessage());
                }
                return isMemLessThan768M;
            }

        } else {
            memTotal = totalMemory;
        }
        if (memTotal <= 0 || memTotal >= TOTAL_768M) {
            isMemLessThan768M = false;
        }
        return isMemLessThan768M;
    }

    public static int getImageloadThreadCount() {
        Runtime.getRuntime().availableProcessors();
        int threadCount = 2;
        return threadCount;
    }

    /**
     * The token is queried only when SecurityGuardManager returns an instance. The debug log
     * prints "***" in place of the value, keeping it out of logs. Any exception gives null.
     */
    public static String getUmid() {
        String umid = null;
        try {
            if (SecurityGuardManager.getInstance(getApplicationContext()) != null) {
                umid = DeviceSecuritySDK.getInstance(getApplicationContext()).getSecurityToken();
                // The real token is masked in this log line; only whether it was null is visible.
                if(LogProviderProxy.isLoggable(android.util.Log.DEBUG)) LogProviderProxy.d(TAG, "getUmidSync: " + (umid == null ? "null" : "***"));
            }else{
                if (LogProviderProxy.isLoggable(android.util.Log.WARN)){
                    LogProviderProxy.w(TAG, "getUmidSync failed, SecurityGuardManager not inited");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return umid;
    }

    /**
     * Same guard and masking as getUmid; wuaData and aId are passed through to
     * getSecurityBodyData, and failures give null.
     */
    public static String getWua(String wuaData, String aId) {
        String wua = null;
        try {
            if (SecurityGuardManager.getInstance(getApplicationContext()) != null) {
                wua = SecurityGuardManager.getInstance(getApplicationContext()).getSecurityBodyComp().getSecurityBodyData(wuaData, aId);
                if(LogProviderProxy.isLoggable(android.util.Log.DEBUG)) LogProviderProxy.d(TAG, "getWua: " + (wua == null ? "null" : "***"));
            }else{
                if (LogProviderProxy.isLoggable(android.util.Log.WARN)){
                    LogProviderProxy.w(TAG, "getWua failed, SecurityGuardManager not inited");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return wua;
    }

    /**
     * 返回应用的版本号 -1为异常
     * @return
     */
    public static int getVersionCodeFromVersionName() {
        // Relies on getVersionName, so it returns -1 when the version name is empty or the context
        // is missing, the latter through the catch below.
        String versionName = getVersionName();
        int versionCode = -1;
        try {
            if (!TextUtils.isEmpty(versionName)) {
                String[] split = versionName.split("\\.");
                int length = split.length;
                // Exactly four dot-separated parts are required; for example "5.3.1" returns -1
                // without building anything.
                if (length != 4) {
                    return -1;
                }
                ShareStringBuilder vCode = ShareStringBuilder.getStringBuilder();
                vCode.append(2).append(1).append(2);
                String value;
                int num;
                for (int i = 0; i < length; i++) {
                    value = split[i];
                    if (TextUtils.isEmpty(value) || !TextUtils.isDigitsOnly(value)) {
                        return -1;
                    }
                    num = Integer.parseInt(value);
                    // Each part must lie in 0..99 and the third in 0..9, which keeps the result at
                    // ten digits so the final parseInt cannot overflow.
                    if (num > 99 || num < 0) {
                        return -1;
                    }
                    if (i == 2 && num > 9) {
                        return -1;
                    }
                    // Parts of 10 or more, and the third part, are appended as they are; smaller
                    // parts are zero-padded to two digits.
                    if (i == 2 || num >= 10) {
                        if (i == 2) {
                            vCode.append(num);
                        } else {
                            vCode.append(num);
                        }
                    } else {
                        vCode.append("0").append(num);
                    }
                }
                versionCode = Integer.parseInt(vCode.toString());
            }
        } catch (Exception e) {
            if (LogProviderProxy.isLoggable(android.util.Log.WARN))
                LogProviderProxy.w(TAG, "getVersionCodeFromVersionName exception=", e);
            versionCode = -1;
        }
        return versionCode;
    }

    /**
     * A missing or non-numeric license string makes parseInt throw, and the result is then 0.
     */
    public static int getLicense(){
        int license = 0;
        try{
            String str = SystemProUtils.getLicense();
            license = Integer.parseInt(str);
        }catch (Exception e){
            license = 0;
        }
        return license;

    }

    /**
     * Returns 0 both for an empty package name and for a package that is not installed, so callers
     * cannot tell the two apart.
     */
    public static int getAppVersionCode(String packagename) {
        if(TextUtils.isEmpty(packagename)) return 0;
        PackageInfo yingshiInfo = PackageUtils.getPackageInfo(getApplicationContext(), packagename, 0);
        int code = 0;
        if (yingshiInfo != null)
            code = yingshiInfo.versionCode;
        if(LogProviderProxy.isLoggable(android.util.Log.DEBUG)) LogProviderProxy.d(TAG, packagename + " versionCode=" + code +
                ", restrictAdoVersionCode=" + RESTRICT_PRE_ADS_COUNT_ADO_VERSION_CODE);
        return code;
    }

    /**
     * This app's own package, compared ignoring case, goes through the cached getVersionName;
     * other packages are looked up each time and give "" when not installed.
     */
    public static String getAppVersionName(String packagename) {
        if(TextUtils.isEmpty(packagename)) return "";
        PackageInfo yingshiInfo = null;
        if(packagename.equalsIgnoreCase(getApplicationContext().getPackageName())){
            return getVersionName();
        }else{
            yingshiInfo = PackageUtils.getPackageInfo(getApplicationContext(), packagename, 0);
        }
        String name = "";
        if (yingshiInfo != null)
            name = yingshiInfo.versionName;
        if(LogProviderProxy.isLoggable(android.util.Log.DEBUG)) LogProviderProxy.d(TAG, packagename + " versionName=" + name);
        return name;
    }

    /**
     * Only a non-empty name is cached, so a failed lookup returns "" and is retried on the next
     * call. Requires the application context; it throws before init.
     */
    public static String getVersionName() {
        if (!TextUtils.isEmpty(s_versionName)) return s_versionName;
        Context context = getApplicationContext();
        PackageInfo packageInfo = PackageUtils.getPackageInfo(context, context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        String vn = "";
        if (packageInfo != null) {
            vn = packageInfo.versionName;
        }
        if (TextUtils.isEmpty(vn)) return "";
        s_versionName = vn;
        return s_versionName;
    }

    public static boolean isHomeshellPackage() {
        if (LAUNCHER_PACKAGE.equals(getPackageName())) {
            return true;
        }
        return false;
    }

    public static JSONObject getSystemInfo(boolean withToken) {
        JSONObject jsonObject = new JSONObject();
        getSystemInfo(jsonObject, withToken);
        return jsonObject;
    }

    public static void fillModuleConfig(JSONObject jsonObject){
        if(ServiceConfigProxy.getProxy() != null){
            ServiceConfigProxy.getProxy().fillModuleConfig(jsonObject);
        }
    }
    /**
     * Free-disk size is cached in CacheProxy as a Pair of value and SystemClock.uptimeMillis()
     * time. An entry younger than 5 minutes is reused; otherwise BaseAppInfo is asked again and
     * the cache refreshed. The value is divided by 1024 twice, so 3221225472 becomes 3072.
     */
    public static void attachAvailableDisk(JSONObject jsonObject)throws JSONException{
        Object obj = CacheProxy.getProxy().getCacheData("system_free_disk");
        Long d = null;
        if(obj != null&&obj instanceof Pair){
            Pair pair = (Pair)obj;
            // The age check uses uptime, which keeps counting while the device sleeps, so
            // wall-clock changes cannot make a stale entry look fresh.
            if(pair.first instanceof Long && pair.second instanceof Long && (Long) pair.second>SystemClock.uptimeMillis()-5*60*1000L){
                d = (Long) pair.first;
            }
        }
        if(d==null){
            d = BaseAppInfo.getAvailableDataSize();
            CacheProxy.getProxy().appendCacheData("system_free_disk", new Pair<>(d,SystemClock.uptimeMillis()));
        }
        if ( d!=null) {
            jsonObject.put("free_disk",d/1024/1024);
        }
    }
    public static void attachDetailVersion(JSONObject jsonObject) throws JSONException {
        jsonObject.put("detail_version", 2);
    }
    /**
     * Only active when the mock flags were set at class load. Its values overwrite real package,
     * license and device keys put earlier by getSystemInfo, because attachExtra runs last there.
     */
    public static void attachMockInfo(JSONObject jsonObject) {
        if(ENABLE_MOCK_TAITAN){
            // for taitan
            try{
                jsonObject.put("app_package", "com.youku.taitan.tv");
                jsonObject.put("package_name", "com.youku.taitan.tv");
                jsonObject.put("license", "1");
                jsonObject.put("bcp", "1");
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        if(ENABLE_MOCK_HAIER_TAITAN){
            try{
                jsonObject.put("haier_device", 3);
                jsonObject.put("device_model", "CTH811_ALI7G_A");
                jsonObject.put("real_device_model", "CTH811_ALI7G_A");
                jsonObject.put("ykPid", "YOUR_MOCK_PID");
                jsonObject.put("pid", "YOUR_MOCK_PID");
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Order matters: attachMockInfo comes after attachHaierDevice, so a mock haier_device replaces
     * the real one. A JSONException from any step propagates and skips the steps after it;
     * attachMockInfo catches its own errors.
     */
    public static void attachExtra(JSONObject jsonObject) throws JSONException {
        attachAppMode(jsonObject);
        attachAdvanced(jsonObject);
        attachHaierDevice(jsonObject);
        attachMockInfo(jsonObject);
        fillModuleConfig(jsonObject);
        attachDetailVersion(jsonObject);
        attachAvailableDisk(jsonObject);
    }
    /**
     * ottAppType is added only when non-zero, so a zero type leaves any value already present on a
     * reused object in place.
     */
    public static void attachAdvanced(JSONObject jsonObject) throws JSONException {
        if(DModeProxy.getProxy().getOTTAppType()!=0){
            jsonObject.put("ottAppType",DModeProxy.getProxy().getOTTAppType());
        }
    }
    public static void attachAppMode(JSONObject jsonObject) throws JSONException {
        int mode = AppEnvProxy.getProxy().getMode();
        jsonObject.put("app_env_mode", mode);
    }


    /**
     * haier_device is added for bluray-type builds, and for taitan-type builds only when
     * MagicBoxDeviceUtils reports a TV.
     */
    public static void attachHaierDevice(JSONObject jsonObject) throws JSONException{
        if(DModeProxy.getProxy().isBlurayType() || (DModeProxy.getProxy().isTaitanType() && MagicBoxDeviceUtils.isTV(OneService.getAppCxt())) ){
            jsonObject.put("haier_device",DeviceExtensionProxy.getProxy().getHaierDevice());
        }
    }
    /**
     * Fills the object with device and app fields, then attachExtra. A null object is ignored. Any
     * exception stops filling and is only printed, so keys put before the failure remain and later
     * ones are missing.
     */
    public static void getSystemInfo(JSONObject jsonObject, boolean withToken) {
        if (jsonObject == null) {
            return;
        }
        try {
            final Context mContext = getApplicationContext();
            String uuid = getUUID();
            // device_sn is derived from the UUID through StringUtils.getSubStr with length 32,
            // rather than from a separate serial lookup.
            String deviceZeroSN = StringUtils.getSubStr(uuid, 32, false);
            int version_code = getVersionCode(mContext);
            attachSeriesPackageName(jsonObject);
            // version_code and yingshi_version carry the same cached version code, so both keys
            // change together.
            jsonObject.put("version_code", version_code);
            jsonObject.put("version_name", getVersionName());
            jsonObject.put("yingshi_version", version_code);
            jsonObject.put("ykPid", SecurityEnvProxy.getProxy().getPid());
            jsonObject.put("appKey", SecurityEnvProxy.getProxy().getAppKey());
            jsonObject.put("uuid", uuid);
            jsonObject.put("device_model", SystemProUtils.getDeviceName());
            jsonObject.put("device_system_version", SystemProUtils.getSystemVersion());
            jsonObject.put("device_sn", deviceZeroSN);
            jsonObject.put("device_firmware_version", Build.VERSION.RELEASE);
            jsonObject.put("firmware", Build.VERSION.RELEASE);
            //固定值2,3,5,7
            jsonObject.put("charge_type", "2,3,5,7");
            jsonObject.put("sw", BusinessConfig.getSWValue());
            jsonObject.put("ccode", SystemProUtils.getCCode());
            jsonObject.put("device_media", getAppMediaAbility());
            jsonObject.put("mac", MacAddressUtils.getMacAddress(BusinessConfig.walnmac));//wlan0
            jsonObject.put("ethmac", MacAddressUtils.getMacAddress(BusinessConfig.ethmac));//有线
            jsonObject.put("from", SystemProUtils.getContents("0,7,9"));
            // license and bcp both receive the raw license string; the int parsing in getLicense
            // is not used here.
            jsonObject.put("license", SystemProUtils.getLicense());
            jsonObject.put("bcp", SystemProUtils.getLicense());
            if (BusinessConfig.IsHunan) jsonObject.put("card_no", SystemProUtils.getCAId());
            jsonObject.put("v_model", BusinessConfig.getDesktopMode());
            jsonObject.put("chip", SystemProUtils.getChip());
            jsonObject.put("ytid", AccountHelper.getYoukuID());
            // The stoken key is always present: the account token when withToken is true,
            // otherwise "". On a reused object this also clears an earlier token.
            if (withToken)
                jsonObject.put("stoken", AccountProxy.getProxy().getSToken());
            else
                jsonObject.put("stoken", "");
            jsonObject.put("layout_version", "7.0");
            TagPropertyManager.fillTagProperty(jsonObject);
            // Runs last, so mock values and module config can overwrite any key set above.
            attachExtra(jsonObject);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /**
     * Refreshes the fields that can change during a session on an object already built by
     * getSystemInfo: uuid, token, media ability, account and visitor state, emid, model,
     * recommendation flag and extras. A null object is ignored, and an exception stops the refresh
     * partway.
     */
    public static void updateSystemInfo(JSONObject jsonObject, boolean withToken) {
        if (jsonObject == null) {
            return;
        }

        try {
            jsonObject.put("uuid", getUUID());
            if (withToken)
                jsonObject.put("stoken", AccountProxy.getProxy().getSToken());
            else
                jsonObject.put("stoken", "");
            jsonObject.put("device_media", getAppMediaAbility());
            String youkuID = AccountHelper.getYoukuID();
            jsonObject.put("ytid", youkuID);
            // 判断当前用户是否是游客ID，0代表正式用户，1代表游客ID
            boolean visitUser = false;
            if (!TextUtils.isEmpty(youkuID)) {
                visitUser = LoginManager.instance().isVisitor();
            }
            jsonObject.put("isVisitor", visitUser ? "1" : "0");
            String emidValue = EmidManager.getInstance().getEmid();
            // A null emid is sent as "" so the key is always present.
            jsonObject.put("emid", emidValue == null ? "" : emidValue);
            // app_key is added only for IOT package names; for other packages a value left on a
            // reused object stays as it was.
            if (AliTvConfig.getInstance().isIOTPackageName()) {
                jsonObject.put("app_key", BusinessConfig.getAppKey());
            }
            String real_device_model = SystemProUtils.getRealDeviceModel();
            if (!TextUtils.isEmpty(real_device_model)) {
                jsonObject.put("real_device_model", real_device_model);
            } else {
                // An empty real model is sent as the literal string "null" rather than being
                // omitted.
                jsonObject.put("real_device_model", "null");
            }
            // mRecommendSet 1 sends ai "0"; any other value removes the key, so a "0" from an
            // earlier refresh of the same object does not linger.
            if(mRecommendSet == 1) {
                jsonObject.put("ai", "0");
            } else {
                jsonObject.remove("ai");
            }
            jsonObject.put("buildId",AliTvConfig.getInstance().getBuildId());
            attachExtra(jsonObject);
            // Called after attachExtra here, so the real package names overwrite any mock values
            // attachMockInfo just wrote.
            attachSeriesPackageName(jsonObject);
            // landing_id and from_out are added only when the proxy and the value are both
            // non-null; otherwise an earlier value on a reused object is kept.
            if(SourceTrackingProxy.getProxy()!=null && SourceTrackingProxy.getProxy().getLandingId()!=null){
                jsonObject.put("landing_id",SourceTrackingProxy.getProxy().getLandingId());
            }
            if(SourceTrackingProxy.getProxy()!=null && SourceTrackingProxy.getProxy().getFromOut()!=null){
                jsonObject.put("from_out",SourceTrackingProxy.getProxy().getFromOut());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * pid precedence: a non-empty pid from initInfo, then OPERATOR_DEFAULT_PID for operator apps,
     * then MAGICBOX_PID. ttid uses initInfo or MAGICBOX_TTID. For example a ttid equal to
     * DVB_TTID's value makes setBoxType choose DVB, which then sets UserConfig.player_type to 1.
     */
    public static void initBoxType(BoxInitInfo initInfo) {
        if (initInfo != null && !TextUtils.isEmpty(initInfo.getPid())) {
            ykPid = initInfo.getPid();
        } else if (RunningEnvProxy.getProxy().isOperatorApp()) {
            ykPid = OPERATOR_DEFAULT_PID;
        } else {
            ykPid = MAGICBOX_PID;
        }
        if (initInfo != null && !TextUtils.isEmpty(initInfo.getTtid())) {
            ykTtid = initInfo.getTtid();
        } else {
            ykTtid = MAGICBOX_TTID;
        }
        if (LogProviderProxy.isLoggable(android.util.Log.INFO)) LogProviderProxy.i(TAG, "BusinessConfig init ykPid=" + ykPid + ",ykTtid=" + ykTtid);
        // setBoxType reads ykTtid, so it must come after the ttid assignment above.
        BusinessConfig.setBoxType(BusinessConfig.mApplication);
        // DVB and OTT boxes get player type 1, which also disables isPreLoadVideo because that
        // check needs player type 2.
        if(BusinessConfig.getBoxType() == AppKeyType.DVB || BusinessConfig.getBoxType() == AppKeyType.OTT) {
            UserConfig.player_type = 1;
        }
    }

    /**
     * Equivalent to init with null initInfo, so pid and ttid fall back to the operator or box
     * defaults.
     */
    @Deprecated
    public static void init(Application application) {
        init(application, null);
    }

    /**
     * Runs once: the flag is set only after all steps complete, so an exception in a step leaves
     * it false and a later call starts again. setApplication comes first because getSWValue and
     * the box setup need the context. Finally, observers of the history and favourites URIs are
     * notified so they re-query.
     */
    public static void init(Application application, BoxInitInfo initInfo) {
        if (!isBusinessConfigInited) {
            setApplication(application);
            AppInitHelper.init();
            initBoxType(initInfo);
            BusinessMtopConst.initAppKey();
            if (getSWValue().equals("sw720")) {
                is1080P = false;
            } else {
                is1080P = true;
            }
            if (isPerformanceMode()) {
                danmakuSwitchOpen = false;
            }
            isBusinessConfigInited = true;
            // Both null checks guard notifyChange; with an Application set by setApplication,
            // mApplication is non-null here.
            if (mApplication != null && mApplication.getContentResolver() != null) {
                mApplication.getContentResolver().notifyChange(YingshiProviderMetaData.CONTENT_URI_HISTORY_LIST, null);
                mApplication.getContentResolver().notifyChange(YingshiProviderMetaData.CONTENT_URI_FAVOR_LIST, null);
            }
        }
    }

    /**
     * The first non-zero code is cached in VERSION_CODE. The context argument supplies only the
     * package name, while the lookup uses the application context. A missing package leaves 0, and
     * the next call retries.
     */
    public static int getVersionCode(Context context) {
        if (VERSION_CODE != 0) {
            return VERSION_CODE;
        }
        if (context == null) context = getApplicationContext();
        PackageInfo yingshiInfo = PackageUtils.getPackageInfo(getApplicationContext(), context.getPackageName(), 0);
        if (yingshiInfo != null)
            VERSION_CODE = yingshiInfo.versionCode;
        return VERSION_CODE;
    }
    public static int VERSION_CODE = 0;

    /**
     * Returns Haier_Virtual_PID only when the bluray package's version code lies in [2100302017,
     * 2120000000). A missing package gives code 0 and therefore "".
     */
    public static String getVirtualPid() {
        String result = "";
        try {
            int bluverCode = getAppVersionCode("com.yunos.tv.bluray");
            if (bluverCode >= 2100302017 && bluverCode < 2120000000)
            {
                result = Haier_Virtual_PID;
            }
            if (LogProviderProxy.isLoggable(android.util.Log.INFO))
                LogProviderProxy.i(TAG, result + "==getVirtualPid=" + bluverCode);
        } catch (Exception ex) {
            if (LogProviderProxy.isLoggable(android.util.Log.ERROR))
                LogProviderProxy.e(TAG, "getVirtualPid:", ex);
        }
        return result;
    }

    public static String getAppId() {
        return getAppKey() + "@android";
    }

    public static String getAppKey() {
        return AliTvConfig.getInstance().isDModeType() ? AliTvConfig.DMODE_APP_ONLINE_KEY : "YOUR_APP_KEY";
    }

    public static Application getApplication() {
        return mApplication;
    }

    public static Context getApplicationContext() {
        return mAppContext;
    }

    /**
     * Sets both static references, then runs initEnv. A null application throws
     * NullPointerException after mApplication has been set to null.
     */
    public static void setApplication(Application application) {
        mApplication = application;
        mAppContext = application.getApplicationContext();
        initEnv();
    }

    /**
     * Each debug property overrides its field only when its value is positive; 0 or missing keeps
     * the defaults. Runs only while DEBUG is true.
     */
    public static void initEnv() {
        if(DEBUG){
            int mode = 0;
            if((mode = SystemUtil.getInt("debug.yingshi.home_server_type", 0))>0){
                YINGSHIV5_SERVER_TYPE = mode;
            }
            if((mode = SystemUtil.getInt("debug.yingshi.server_type", 0))>0){
                SERVER_TYPE = mode;
            }
            if((mode = SystemUtil.getInt("debug.yingshi.long_time", 0))>0){
                // The property is in minutes; for example 30 gives 30 * 60 * 1000 = 1,800,000 ms.
                long delay = mode * 60 * 1000L;
                if(delay > 0) LongTimePlayDuration = delay;
            }
            DEBUG_NETWORK = SystemUtil.getInt("debug.log.net", 0) > 0;
            DEBUG_UT = SystemUtil.getInt("debug.log.ut", 0) > 0;
            DEBUG_TSPROXY= SystemUtil.getInt("debug.log.ts", 0) > 0;
        }
    }

    public static String getUUID() {
        return SystemProUtils.getUUID();
    }

    /**
     * The context argument is ignored; the value comes from DeviceEnvProxy.
     */
    public static String getUtDid(Context context) {
        return DeviceEnvProxy.getProxy().getUtdid();
    }

    public static String getBoxBuildModel() {
        try {
            return Build.MODEL;
        } catch (Exception e) {
            if (LogProviderProxy.isLoggable(android.util.Log.WARN)) {
                LogProviderProxy.w(TAG, "getBoxBuildModel exception=" + e.toString());
            }
            return "";
        }
    }

    /**
     * The int property is widened to long; 0 when the property is missing.
     */
    public static long getHotpatchDelayTime() {
        int delay = SystemUtil.getInt("hotpatch.yingshi.delaytime", 0);
        if (LogProviderProxy.isLoggable(android.util.Log.DEBUG)) {
            LogProviderProxy.d(TAG, "hotpatch.yingshi.delaytime =" + delay);
        }
        return delay;
    }

    /**
     * Device levels 0 and 1 count as performance mode, which disables danmaku in init and skips
     * the custom fonts.
     */
    public static boolean isPerformanceMode() {
        return MiscUtils.getDeviceLevel() < 2;
    }

    /**
     * Checks only the calendar year of the current clock, so it detects a device whose clock was
     * never set, not small drifts.
     */
    public static boolean isSystemTimeError() {
        return Calendar.getInstance().get(Calendar.YEAR) < 2015;
    }

    /**
     * True when ykTtid matches the MAGICBOX_H5_TTID value, compared ignoring case.
     */
    public static boolean isH5Yingshi() {
        if ("10008173".equalsIgnoreCase(ykTtid))
            return true;
        return false;
    }

    /**
     * When unresolved, the cloud key is_video_float (default true) decides, and the result is
     * written into mVideoFloat. Later calls keep it even if the cloud config changes; it is not
     * persisted.
     */
    public static int getVideoFloatSetting(){
        if(mVideoFloat == VIDEO_FLOAT_AUTO){
            boolean videoFloat = ConfigProxy.getProxy().getBoolValue("is_video_float", true);
            mVideoFloat = videoFloat?VIDEO_FLOAT_ENABLE:VIDEO_FLOAT_DISABLE;
            if(com.yunos.tv.common.utils.DebugConfig.isDebug()) Log.d(TAG, "initVideoFloatPref default=" + mVideoFloat + ",isOpen=" + videoFloat);
        }

        return mVideoFloat;
    }
    /**
     * The cloud flag is inverted here: is_video_snapshot_close true gives DISABLE. The resolved
     * value is cached in mSeekPlayImg like the video float setting.
     */
    public static int getSeekPlayImageSetting(){
        if(mSeekPlayImg == VIDEO_SEEK_PLAYIMAGE_AUTO){
            boolean isClose = ConfigProxy.getProxy().getBoolValue("is_video_snapshot_close", false);
            mSeekPlayImg = isClose?VIDEO_SEEK_PLAYIMAGE_FLOAT_DISABLE:VIDEO_SEEK_PLAYIMAGE_FLOAT_ENABLE;
            if(com.yunos.tv.common.utils.DebugConfig.isDebug()) Log.d(TAG, "initSeekPref default=" + mSeekPlayImg + ",isClose=" + isClose);
        }
        return mSeekPlayImg;
    }
    /**
     * Unlike the float and seek settings, the AUTO case is recomputed from player code 101 on
     * every call and not stored, so mNetSpeed stays AUTO.
     */
    public static int getNetSpeedSetting(){
        if(mNetSpeed == VIDEO_NETSPEED_AUTO){
            Object isOpenObj = OTTPlayerProxy.getInstance().commonApi(101, new Object());
            boolean isOpen = getObjectToBoolean(isOpenObj);
            int defaultValue = getDefaultValue(isOpen);
            if(com.yunos.tv.common.utils.DebugConfig.isDebug()) Log.d(TAG, "getNetSpeedSetting default=" + defaultValue + ",isOpen=" + isOpen);
            return defaultValue;
        }

        return mNetSpeed;
    }
    /**
     * Loads lazily through initNetWorkPref the first time; a failed load sets 0 there, so the
     * sentinel is not hit again.
     */
    public static int getNetWorkSetting(){
        if(mNetWork < 0){
            initNetWorkPref();
        }
        return mNetWork;
    }
    /**
     * Maps a boolean to 2 (enabled) or 1 (disabled).
     */
    public static int getDefaultValue(boolean isOpen){
        if(isOpen){
            return VIDEO_NETWORK_ENABLE;
        }else{
            return VIDEO_NETWORK_DISABLE;
        }
    }
    /**
     * Works on a local copy, so an auto result from player code 96 is returned without changing
     * mH265Play.
     */
    public static int getH265PlaySetting(){
        int h265Play = mH265Play;
        if(h265Play == 0){
            h265Play = getDefaultValue(getObjectToBoolean(OTTPlayerProxy.getInstance().commonApi(96, new Object())));
            if(com.yunos.tv.common.utils.DebugConfig.isDebug()) Log.d(TAG, "getH265PlaySetting default=" + h265Play);
        }
        return h265Play;
    }
    /**
     * The default is enabled when either player code 97 or code 102 answers true. Like net speed,
     * the auto result is not stored in m4KPlay.
     */
    public static int get4KPlaySetting(){
        if(m4KPlay == 0){
            boolean isOpen = getObjectToBoolean(OTTPlayerProxy.getInstance().commonApi(97, new Object()))
                    || getObjectToBoolean(OTTPlayerProxy.getInstance().commonApi(102, new Object()));
            int defaultValue = getDefaultValue(isOpen);
            if(com.yunos.tv.common.utils.DebugConfig.isDebug()) Log.d(TAG, "get4KPlaySetting default=" + defaultValue + ",isOpen=" + isOpen);
            return defaultValue;
        }
        return m4KPlay;
    }


    public static int getRecommendSetting() { return mRecommendSet; }
    public static int getAdvanceStreamSetting() { return mAdvanceStream; }

    public static int getChildAirPlaySetting() { return mChildAirPlay; }

    /**
     * Passes UserSetConfig.getPlayerType() as the argument of player code 98, so the default can
     * differ between player types.
     */
    public static int getPlaySpeedSetting(){
        int playSpeed = mPlaySpeed;
        if(playSpeed == 0){
            int playType = UserSetConfig.getPlayerType();
            Log.d(TAG, "init getPlaySpeedSetting playType=" + playType);
            Object isOpenObj = OTTPlayerProxy.getInstance().commonApi(98, playType);
            boolean isOpen = getObjectToBoolean(isOpenObj);
            playSpeed = getDefaultValue(isOpen);
            if(com.yunos.tv.common.utils.DebugConfig.isDebug()) Log.d(TAG, "initPlaySpeedPref default=" + playSpeed);
        }
        return playSpeed;
    }
    /**
     * A null object fails unboxing with NullPointerException and a non-Boolean fails with
     * ClassCastException; both are caught and give false.
     */
    public static boolean getObjectToBoolean(Object object){
        boolean isOpen = false;
        try {
            isOpen = (boolean) object;
        }catch (Exception e){
            isOpen = false;
        }
        return isOpen;
    }
    /**
     * Writes -1, the marker initSmallPlayPref treats as no saved original value.
     */
    public static void resetOriginSmallPlayWhenAlert(){
        MMKVPluginHelpUtils.change(getApplicationContext(),alert_small_play_share_name, Context.MODE_PRIVATE).edit().putInt(alert_small_play_share_key,-1).apply();
        Log.d("config", "resetOriginSmallPlayWhenAlert==" + -1);
    }

    /**
     * Saves the current small-play value so that initSmallPlayPref can restore it at the next
     * start if the stored setting has changed in between.
     */
    public static void setOriginSmallPlayWhenAlert(){
        MMKVPluginHelpUtils.change(getApplicationContext(),alert_small_play_share_name, Context.MODE_PRIVATE).edit().putInt(alert_small_play_share_key,getSmallPlay()).apply();
        Log.d("config", "setOriginSmallPlayWhenAlert==" + mSmallPlay);
    }

    /**
     * Settings that do not depend on the player are loaded at once. Player-dependent ones
     * (initHighSetPref and initFentaTixSet) run now if the player is initialized, otherwise a
     * PlayLabInitListener is registered for later. initNetWorkPref does nothing if mNetWork is
     * already loaded.
     */
    public static void initSharedPrefs() {
        Log.i(TAG,"hit, initSharedPrefs");
        initVideoFloatPref();
        initSeekPref();
        initNetWorkPref();
        initSmallPlayPref();
        initRecommend();
        initAdvanceStreamPref();
        initChildAirPlayPref();
        // hasInitted decides between running now and deferring, so calling this before the player
        // is ready does not lose the play-lab settings.
        if(OTTPlayerProxy.getInstance().hasInitted()){
            initHighSetPref();
            initFentaTixSet();
        }else{
            OTTPlayerProxy.getInstance().registerInitListener(new PlayLabInitListener());
        }
    }

    public static void initDeviceCapabilityQuery() {
        initFentaTixSet();
    }


    /**
     * Reads net speed and H.265 and pushes them to the player, or defers the work to a
     * PlayerInitListener when the player is not initialized yet.
     */
    public static void applyPlayerRelatedSharePrefs() {
        Log.i(TAG,"hit, applyPlayerRelatedSharePrefs");
        if(OTTPlayerProxy.getInstance().hasInitted()){
            applyNetSpeedPref();
            applyH265PlayPref();
        }else{
            OTTPlayerProxy.getInstance().registerInitListener(new PlayerInitListener());
        }
    }

    /**
     * The stored value is pushed to the player only when it is not AUTO; AUTO leaves the player's
     * own default in place.
     */
    public static void applyNetSpeedPref() {
        try {
            mNetSpeed = MMKVPluginHelpUtils.change(getApplicationContext(), Net_speed_share_name, Context.MODE_PRIVATE).getInt(Net_speed_share_key, BusinessConfig.VIDEO_NETSPEED_AUTO);
            if(mNetSpeed != BusinessConfig.VIDEO_NETSPEED_AUTO) setEnableTsProxy(mNetSpeed);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 0 means no user choice, so only a stored non-zero value is sent to setH265Play.
     */
    public static void applyH265PlayPref() {
        try {
            mH265Play = MMKVPluginHelpUtils.change(getApplicationContext(), h265_play_share_name, Context.MODE_PRIVATE).getInt(h265_play_share_key, 0);
            if(mH265Play != 0) setH265Play(mH265Play);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only loads the field; nothing is pushed to the player for the float setting.
     */
    public static void initVideoFloatPref() {
        try{
            mVideoFloat = MMKVPluginHelpUtils.change(getApplicationContext(), Suspension_window_share_name, Context.MODE_PRIVATE).getInt(Suspension_window_share_key, BusinessConfig.VIDEO_FLOAT_AUTO);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    public static void initSeekPref() {
        try{
            mSeekPlayImg = MMKVPluginHelpUtils.change(getApplicationContext(), Suspension_seek_share_name, Context.MODE_PRIVATE).getInt(Suspension_seek_share_key, VIDEO_SEEK_PLAYIMAGE_AUTO);
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Read-only counterpart of applyNetSpeedPref: loads mNetSpeed without calling
     * setEnableTsProxy.
     */
    public static void initNetSpeedPref() {
        try {
            mNetSpeed = MMKVPluginHelpUtils.change(getApplicationContext(), Net_speed_share_name, Context.MODE_PRIVATE).getInt(Net_speed_share_key, BusinessConfig.VIDEO_NETSPEED_AUTO);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * A non-empty cloud mtop_close_domain forces DISABLE whatever the user stored. The result is
     * applied through setEnableNetWork; if reading fails, mNetWork becomes 0 (AUTO) so the load is
     * not retried.
     */
    public static void initNetWorkPref() {
        if(mNetWork < 0){
            try {
                SharedPreferences sp = MMKVPluginHelpUtils.change(getApplicationContext(), BusinessConfig.Net_work_share_name, Context.MODE_PRIVATE);
                String mtopCloseDomain = ConfigProxy.getProxy().getValue("mtop_close_domain", "");
                if(!TextUtils.isEmpty(mtopCloseDomain)){
                    mNetWork = BusinessConfig.VIDEO_NETWORK_DISABLE;
                }else{
                    mNetWork = sp.getInt(Net_work_share_key, BusinessConfig.VIDEO_NETWORK_AUTO);
                }
                setEnableNetWork(mNetWork);
            }catch (Exception e){
                mNetWork = 0;
                e.printStackTrace();
            }
        }
    }
    public static void initH265PlayPref() {
        try {
            mH265Play = MMKVPluginHelpUtils.change(getApplicationContext(), h265_play_share_name, Context.MODE_PRIVATE).getInt(h265_play_share_key, 0);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Of the three, only initPlaySpeedPref pushes its value to the player; net speed and H.265 are
     * only read into fields here.
     */
    public static void initHighSetPref() {
        initNetSpeedPref();
        initH265PlayPref();
        initPlaySpeedPref();
    }

    /**
     * Reads from the global SPProxy store rather than a named file. A non-zero value goes through
     * setPlaySpeed, which also schedules a PlaySpeedTask with the same value.
     */
    public static void initPlaySpeedPref() {
        try {
            mPlaySpeed = SPProxy.getProxy().getGlobal().getInt(KEY_PLAY_SPEED, 0);
            if(mPlaySpeed != 0) setPlaySpeed(mPlaySpeed);
            if(com.yunos.tv.common.utils.DebugConfig.isDebug()) Log.d(TAG, "initPlaySpeedPref=" + mPlaySpeed);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads the 4K choice and applies any non-AUTO value through set4KPlay.
     */
    public static void init4kPlayPref() {
        try {
            m4KPlay = MMKVPluginHelpUtils.change(getApplicationContext(), play_4k_share_name, Context.MODE_PRIVATE).getInt(play_4k_share_key, PLAY_4k_AUTO);
            if(m4KPlay!=PLAY_4k_AUTO) set4KPlay(m4KPlay);
            if(com.yunos.tv.common.utils.DebugConfig.isDebug()) Log.d(TAG, "init4kPlayPref=" + m4KPlay);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The open case sends false to code 100 and then to code 0; any other mode sends true to code
     * 0 and then to code 100.
     */
    public static void set4KPlay(int mode) {
        try {
            if(com.yunos.tv.common.utils.DebugConfig.isDebug()) Log.d(TAG, "set4KPlay==" + mode);
            if(PLAY_4k_OPEN == mode){
                OTTPlayerProxy.getInstance().commonApi(100, false);
                OTTPlayerProxy.getInstance().commonApi(0, false);
            }else{
                OTTPlayerProxy.getInstance().commonApi(0, true);
                OTTPlayerProxy.getInstance().commonApi(100, true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Updates the field and the player immediately; persistence runs in the background through
     * Play4kTask.
     */
    public static void set4KPlaySetting(int mode) {
        m4KPlay = mode;
        set4KPlay(mode);
        ThreadProviderProxy.getProxy().execute(new Play4kTask(mode));
    }

    /**
     * A saved original value other than -1 replaces the stored setting when they differ. For
     * example stored 1 with origin 2 gives 2, and setSmallPlay(2) then rewrites the stored value
     * to 2 and passes 1 to UserConfig.
     */
    public static void initSmallPlayPref() {
        try {
            SharedPreferences spSmallPlay = MMKVPluginHelpUtils.change(getApplicationContext(), small_play_share_name, Context.MODE_PRIVATE);
            mSmallPlay = spSmallPlay.getInt(small_play_share_key, SMALL_PLAY_AUTO);

            SharedPreferences spSmallPlayWhenALert = MMKVPluginHelpUtils.change(getApplicationContext(), alert_small_play_share_name, Context.MODE_PRIVATE);
            int originSmallPlayWhenAlert = spSmallPlayWhenALert.getInt(alert_small_play_share_key, -1);

            Log.d("config", "mSmallPlay:" + mSmallPlay + ";originalSmallPlayWhenAlert:" + originSmallPlayWhenAlert);
            // The -1 marker is not cleared here, so the same restore can happen again at the next
            // start until resetOriginSmallPlayWhenAlert runs.
            if(-1 != originSmallPlayWhenAlert && mSmallPlay != originSmallPlayWhenAlert){
                mSmallPlay = originSmallPlayWhenAlert;
                Log.d("config", "start regulate small play config!");
            }
            setSmallPlay(mSmallPlay);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void initRecommend() {
        try {
            mRecommendSet = MMKVPluginHelpUtils.change(getApplicationContext(), recommend_share_name, Context.MODE_PRIVATE).getInt(recommend_share_key, 0);
            if(DEBUG) Log.d(TAG, "initRecommend=" + mRecommendSet);
        }catch (Exception e){}
    }

    /**
     * The value is always pushed, even 0; player code 94 receives true only for mode 1.
     */
    public static void initAdvanceStreamPref(){
        try {
            mAdvanceStream = SPProxy.getProxy().getGlobal().getInt(KEY_ADVANCE_STREAM, 0);
            setAdvanceStream(mAdvanceStream);
            if(com.yunos.tv.common.utils.DebugConfig.isDebug()) Log.d(TAG, "initAdvanceStreamPref=" + mAdvanceStream);
        }catch (Exception e){}
    }

    public static void setAdvanceStream(int mode) {
        try {
            if(com.yunos.tv.common.utils.DebugConfig.isDebug()) Log.d(TAG, "setAdvanceStream==" + mode);
            OTTPlayerProxy.getInstance().commonApi(94, mode == 1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Always pushes through setChildAirPlay, which also schedules a ChildAirPlayTask with the
     * loaded value on each init.
     */
    public static void initChildAirPlayPref(){
        try {
            mChildAirPlay = SPProxy.getProxy().getGlobal().getInt(KEY_CHILD_AIR_PLAY, 2);
            setChildAirPlay(mChildAirPlay);
            if(com.yunos.tv.common.utils.DebugConfig.isDebug()) Log.d(TAG, "initChildAirPlayPref=" + mChildAirPlay);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public static void setChildAirPlay(int value) {
        mChildAirPlay = value;
        ThreadProviderProxy.getProxy().execute(new ChildAirPlayTask(value));
    }

    /**
     * Each setter follows the same order: update the static field, apply to the player or network
     * layer synchronously, then persist on a background task, so readers see the new value before
     * it reaches storage.
     */
    public static void setNetSpeedSetting(int type){
        mNetSpeed = type;
        setEnableTsProxy(type);
        ThreadProviderProxy.getProxy().execute(new NetSpeedTask(type));
    }
    public static void setNetWorkSetting(int type){
        mNetWork = type;
        setEnableNetWork(type);
        ThreadProviderProxy.getProxy().execute(new NetWorkTask(type));
    }
    /**
     * Float, seek image and recommendation setters only update the field and persist it; nothing
     * is pushed to the player.
     */
    public static void setVideoFloatSetting(int type){
        mVideoFloat = type;
        ThreadProviderProxy.getProxy().execute(new VideoFloatTask(type));
    }
    public static void setSeekPlayImageSetting(int type){
        mSeekPlayImg = type;
        ThreadProviderProxy.getProxy().execute(new SeekImageTask(type));
    }
    public static void setH265PlaySetting(int type){
        if(com.yunos.tv.common.utils.DebugConfig.isDebug()) Log.d(TAG, "setH265PlaySetting type=" + type);
        mH265Play = type;
        setH265Play(type);
        ThreadProviderProxy.getProxy().execute(new H265PlayTask(type));
    }

    public static void setRecommendSetting(int type) {
        mRecommendSet = type;
        ThreadProviderProxy.getProxy().execute(new RecommendTask(type));
    }

    public static void setAdvanceStreamSetting(int type) {
        mAdvanceStream = type;
        setAdvanceStream(type);
        ThreadProviderProxy.getProxy().execute(new AdvanceStreamTask(type));
    }

    /**
     * ENABLE and AUTO turn HTTPS SNI and HTTP sessions on and clear the domain-failure flags on
     * BusinessMTopDao; DISABLE or any other value does the opposite.
     */
    public static void setEnableNetWork(int flag){
        try {
            Log.d("config", "setEnableNetWork==" + flag);
            if(VIDEO_NETWORK_ENABLE == flag || VIDEO_NETWORK_AUTO == flag) {
                Log.d("config", "setEnableNetWork=true=");
                AwcnConfig.setHttpsSniEnable(true);
                NetworkConfigCenter.setHttpSessionEnable(true);
                BusinessMTopDao.isYoukuDomainFail = false;
                BusinessMTopDao.iswasuDomainFail = false;
            }else {
                Log.d("config", "setEnableNetWork=false=");
                AwcnConfig.setHttpsSniEnable(false);
                NetworkConfigCenter.setHttpSessionEnable(false);
                BusinessMTopDao.isYoukuDomainFail = true;
                BusinessMTopDao.iswasuDomainFail = true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The TS proxy is on for ENABLE and AUTO and off otherwise.
     */
    public static void setEnableTsProxy(int enable){
        if(BusinessConfig.VIDEO_NETSPEED_ENABLE == enable || BusinessConfig.VIDEO_NETSPEED_AUTO == enable){
            OTTPlayerProxy.getInstance().setEnableTsProxy(true);
        }else{
            OTTPlayerProxy.getInstance().setEnableTsProxy(false);
        }
        // The raw setting value, not the boolean, is also passed as the PCDN type.
        OTTPlayerProxy.getInstance().setEnablePcdnType(enable);
    }

    /**
     * 0 and 2 allow H.265 through closeH265(false); 1 or any other value closes it.
     */
    public static void setH265Play(int enable){
        try {
            if(com.yunos.tv.common.utils.DebugConfig.isDebug()) Log.d(TAG, "setH265Play==" + enable);
            if((enable == 0) || (enable == 2)){
                OTTPlayerProxy.getInstance().closeH265(false);
            }else {
                OTTPlayerProxy.getInstance().closeH265(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Code 99 receives true for every type except 1. The field is set before the player call, and
     * persistence is scheduled even if that call throws.
     */
    public static void setPlaySpeed(int type) {
        if(com.yunos.tv.common.utils.DebugConfig.isDebug()) Log.d(TAG, "setPlaySpeed=" + type);
        mPlaySpeed = type;
        try {
            OTTPlayerProxy.getInstance().commonApi(99, 1 != type);
        }catch (Exception e){
            e.printStackTrace();
        }
        ThreadProviderProxy.getProxy().execute(new PlaySpeedTask(type));
    }

    /**
     * Unlike the other setters, this writes the preference directly on the calling thread through
     * apply() instead of through a task.
     */
    public static void setSmallPlay(int arg) {
        try {
            Log.d("config", "setSmallPlay==" + arg);
            mSmallPlay = arg;
            MMKVPluginHelpUtils.change(getApplicationContext(), small_play_share_name, Context.MODE_PRIVATE).edit().putInt(small_play_share_key, arg).apply();
            //0系统默认，1关闭小窗口，2开启小窗口
            if(SMALL_PLAY_CLOSE == arg){
                // UserConfig uses its own numbering, so the two non-zero values are swapped when
                // passed on.
                UserConfig.setUnFullScreenPlay(2);
            }else if(SMALL_PLAY_OPEN == arg){
                UserConfig.setUnFullScreenPlay(1);
            }else{
                UserConfig.setUnFullScreenPlay(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static boolean isNeedStopVideoOnPause() {
        return needStopVideoOnPause;
    }

    public static void setNeedStopVideoOnPause(boolean needStopVideoOnPause) {
        BusinessConfig.needStopVideoOnPause = needStopVideoOnPause;
    }

    /**
     * Requires the package to be installed with version code at least yku_vercode; any exception
     * gives false.
     */
    public static boolean isHasYouku() {
        boolean result = false;
        try {
            PackageInfo ykPackageInfo = PackageUtils.getPackageInfo(getApplicationContext(), "com.youku.tv.ykew", 0);
            if (ykPackageInfo != null && ykPackageInfo.versionCode >= yku_vercode) {
                result = true;

            }
        } catch (Exception ex) {
        }
        return result;
    }


    /**
     * Asks the VPM proxy to check audio codecs, parses cloud disable levels, then forwards each
     * stored play-lab switch that the cloud allows and finally forces codec-dependent switches off
     * when the device reports no support. The capability overrides run after the user values, so
     * they win.
     */
    public static void initFentaTixSet() {
        VpmLogProxy.getInstance().commonApi(S_CHECK_AUDIO_CODECS, new Object());
        Log.i(TAG, "init play lab config set");
        //解析云控vmc参数
        String disable = ConfigProxy.getProxy().getValue("play_ability_v2_disable", "");
        // -1 means the key is absent from the cloud JSON; levels of 2 or more hide a switch, and 1
        // changes how stored values are mapped below.
        int z_real_disable = -1;
        int t10bit_disable = -1;
        int fps_60_disable = -1;
        int dts_disable = -1;
        int dolby_disable = -1;
        int atmos_disable = -1;
        int dtsc_disable = -1;
        int dv_disable = -1;
        int hdr_10_disable = -1;
        int hdr_vivid_disable = -1;
        // An empty cloud value skips parsing; a malformed JSON string throws into the outer catch
        // and leaves every level at -1.
        if (!TextUtils.isEmpty(disable))
            try {
                JSONObject jsonObject = new JSONObject(disable);
                if (jsonObject.has("zreal"))
                    try {
                        z_real_disable = jsonObject.optInt("zreal", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                if (jsonObject.has("bit10"))
                    try {
                        t10bit_disable = jsonObject.optInt("bit10", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                if (jsonObject.has("60fps"))
                    try {
                        fps_60_disable = jsonObject.optInt("60fps", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                if (jsonObject.has("dts"))
                    try {
                        dts_disable = jsonObject.optInt("dts", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                if (jsonObject.has("dolby"))
                    try {
                        dolby_disable = jsonObject.optInt("dolby", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                if (jsonObject.has("atmos"))
                    try {
                        atmos_disable = jsonObject.optInt("atmos", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                if (jsonObject.has("dtsc"))
                    try {
                        dtsc_disable = jsonObject.optInt("dtsc", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                if (jsonObject.has("dtsx"))
                    try {
                        jsonObject.optInt("dtsx", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                if (jsonObject.has("dv"))
                    try {
                        dv_disable = jsonObject.optInt("dv", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                if (jsonObject.has("hdr10"))
                    try {
                        hdr_10_disable = jsonObject.optInt("hdr10", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                if (jsonObject.has("vivid"))
                    try {
                        hdr_vivid_disable = jsonObject.optInt("vivid", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                if (jsonObject.has("aac51"))
                    try {
                        jsonObject.optInt("atmos", -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                // z-real at level 2 or above raises five of the levels to 2. The Dolby Vision,
                // HDR10, vivid and dtsc blocks are still skipped because each of them also checks
                // z_real_disable < 2.
                if (z_real_disable >= 2){
                    t10bit_disable = fps_60_disable = dolby_disable = atmos_disable = dts_disable = 2;
                }

                Log.i(TAG, "play_ability_v2_disable " + z_real_disable + ", " + t10bit_disable + ", " + fps_60_disable + ", " + dts_disable + ", " + dolby_disable + ", " + atmos_disable);
            } catch (Exception e) {
                Log.e(TAG, "parse play_ability_v2_disable failed msg=" + e.getMessage());
            }
        // Each play_lay_hide_* flag, when true, skips its switch entirely; the zreal and dtsx
        // lookups are not stored, so they do not gate anything.
        ConfigProxy.getProxy().getBoolValue("play_lay_hide_zreal_check", false);
        boolean fps_60_check = ConfigProxy.getProxy().getBoolValue("play_lay_hide_60fps_check", false);
        boolean dts_check = ConfigProxy.getProxy().getBoolValue("play_lay_hide_dts_check", false);
        boolean atmos_check = ConfigProxy.getProxy().getBoolValue("play_lay_hide_atmos_check", false);
        boolean dolby_check = ConfigProxy.getProxy().getBoolValue("play_lay_hide_dolby_check", false);
        boolean dv_check = ConfigProxy.getProxy().getBoolValue("play_lay_hide_dolbyvision_check", false);

        boolean dtsc_check = ConfigProxy.getProxy().getBoolValue("play_lay_hide_dtsc_check", false);
        ConfigProxy.getProxy().getBoolValue("play_lay_hide_dtsx_check", false);
        boolean hdr10_check = ConfigProxy.getProxy().getBoolValue("play_lay_hide_hdr10_check", false);
        boolean hdrvivid_check = ConfigProxy.getProxy().getBoolValue("play_lay_hide_hdrvivid_check", false);

        //高级设置界面4k高码率开关
        SharedPreferences appMainSharedPre = MMKVPluginHelpUtils.change(getApplicationContext(), SETTING_PLAY_LAB, Context.MODE_PRIVATE);
        // The 4K high-bitrate switch ignores the cloud disable levels: any stored non-negative
        // value is sent, with 1 as true and anything else as false.
        int h4_k_switch_state = appMainSharedPre.getInt(HD4_SWITCH_STATE, -1);
        if (h4_k_switch_state >= 0) {
            OTTPlayerProxy.getInstance().commonApi(0, 1 == h4_k_switch_state);
        }
        // Each switch below is only applied when the cloud config neither hides it (>= 2) nor hides all of z-real
        int z4k_switch_state = appMainSharedPre.getInt(ZREAL_SWITCH_STATE, -1);
        // Mapping of stored state: level -1 turns a stored 0 into -1; level 1 turns a stored 1
        // into -1 and keeps 0; level 0 keeps the stored value. For example level 1 with stored 1
        // sends -1. The blocks below use the same mapping, plus their hide flag.
        if (z4k_switch_state >= 0 && t10bit_disable < 2 && z_real_disable < 2) {
            if (t10bit_disable == -1 && z4k_switch_state == 0) {
                z4k_switch_state = -1;
            }
            if (t10bit_disable == 1 && z4k_switch_state == 1) {
                z4k_switch_state = -1;
            } else if (t10bit_disable == 1 && z4k_switch_state == 0) {
                z4k_switch_state = 0;
            } // 若 t10_bit_disable不满足，if 内不进行赋值 保持原值
            Log.i(TAG, "FentaTix, S_USERSET_ZEAL_INT " + z4k_switch_state + ", instance " + OTTPlayerProxy.getInstance());
            OTTPlayerProxy.getInstance().commonApi(S_USERSET_ZEAL_INT, z4k_switch_state);
        }
        //60fps 控制
        int fps_60_switch_state = appMainSharedPre.getInt(ZREAL_60FPS_SWITCH_STATE, -1);
        // Same mapping as the z-real block, also skipped when play_lay_hide_60fps_check is true.
        if (!fps_60_check && fps_60_switch_state >= 0 && fps_60_disable < 2 && z_real_disable < 2) {
            if (fps_60_disable == -1 && fps_60_switch_state == 0) {
                fps_60_switch_state = -1;
            }
            if (fps_60_disable == 1 && fps_60_switch_state == 1) {
                fps_60_switch_state = -1;
            } else if (fps_60_disable == 1 && fps_60_switch_state == 0) {
                fps_60_switch_state = 0;
            } // 若 fps_60_disable不满足，if 内不进行赋值 保持原值
            Log.i(TAG, "FentaTix, S_USER_SET_60FPS " + fps_60_switch_state + ", instance " + OTTPlayerProxy.getInstance());
            OTTPlayerProxy.getInstance().commonApi(S_USER_SET_60FPS, fps_60_switch_state);
        }
        //dts控制
        int dts_switch_state = appMainSharedPre.getInt(ZREAL_DTS_SWITCH_STATE, -1);
        if (!dts_check && dts_switch_state >= 0 && dts_disable < 2 && z_real_disable < 2) {
            if (dts_disable == -1 && dts_switch_state == 0) {
                dts_switch_state = -1;
            }
            if (dts_disable == 1 && dts_switch_state == 1) {
                dts_switch_state = -1;
            } else if (dts_disable == 1 && dts_switch_state == 0) {
                dts_switch_state = 0;
            } // 若 dts_disable不满足，if 内不进行赋值 保持原值
            Log.i(TAG, "FentaTix, S_USER_SET_DTS " + dts_switch_state + ", instance " + OTTPlayerProxy.getInstance());
            OTTPlayerProxy.getInstance().commonApi(S_USER_SET_DTS, dts_switch_state);
        }
        int dolby_switch_state = appMainSharedPre.getInt(ZREAL_DOLBY_SWITCH_STATE, -1);
        // Logged before the condition, so the log shows the stored state even when the switch is
        // skipped.
        Log.i(TAG, "FentaTix, S_USER_SET_DOLBY " + dolby_switch_state + ", instance " + OTTPlayerProxy.getInstance() + ", atmosDisable " + dolby_check + ", v2 enable " + dolby_disable);
        if (!dolby_check && dolby_switch_state >= 0 && dolby_disable < 2 && z_real_disable < 2) {
            if (dolby_disable == -1 && dolby_switch_state == 0) {
                dolby_switch_state = -1;
            }
            if (dolby_disable == 1 && dolby_switch_state == 1) {
                dolby_switch_state = -1;
            } else if (dolby_disable == 1 && dolby_switch_state == 0) {
                dolby_switch_state = 0;
            } // 若 dolby_disable不满足，if 内不进行赋值 保持原值
            OTTPlayerProxy.getInstance().commonApi(S_USER_SET_DOLBY, dolby_switch_state);
        }

        int atmos_switch_state = appMainSharedPre.getInt(ZREAL_ATMOS_SWITCH_STATE, -1);
        Log.i(TAG, "FentaTix, S_USER_SET_ATMOS " + atmos_switch_state + ", instance " + OTTPlayerProxy.getInstance() + ", atmosDisable " + atmos_check + ", v2 enable " + atmos_disable);
        if (!atmos_check && atmos_switch_state >= 0 && atmos_disable < 2 && z_real_disable < 2) {
            if (atmos_disable == -1 && atmos_switch_state == 0) {
                atmos_switch_state = -1;
            }
            if (atmos_disable == 1 && atmos_switch_state == 1) {
                atmos_switch_state = -1;
            } else if (atmos_disable == 1 && atmos_switch_state == 0) {
                atmos_switch_state = 0;
            } // 若 atmos_disable不满足，if 内不进行赋值 保持原值
            OTTPlayerProxy.getInstance().commonApi(S_USER_SET_ATMOS, atmos_switch_state);
            // Turning S_USER_SET_ATMOS on also sends 1 for S_USER_SET_DOLBY, overriding whatever
            // the dolby block above just sent.
            if (atmos_switch_state == 1) {
                OTTPlayerProxy.getInstance().commonApi(S_USER_SET_DOLBY, atmos_switch_state);
            }
        }
        int dv_switch_state = appMainSharedPre.getInt(ZREAL_DOLBYVISION_SWITCH_STATE, -1);
        if (!dv_check && dv_switch_state >= 0 && dv_disable < 2 && z_real_disable < 2) {
            if (dv_disable == -1 && dv_switch_state == 0) {
                dv_switch_state = -1;
            }
            if (dv_disable == 1 && dv_switch_state == 1) {
                dv_switch_state = -1;
            } else if (dv_disable == 1 && dv_switch_state == 0) {
                dv_switch_state = 0;
            } // 若 dolby_vision_disable不满足，if 内不进行赋值 保持原值
            Log.i(TAG, "FentaTix, S_USER_SET_DOLBY_VISION " + dv_switch_state + ", instance " + OTTPlayerProxy.getInstance());
            OTTPlayerProxy.getInstance().commonApi(S_USER_SET_DOLBY_VISION, dv_switch_state);
        }
        int hdr_10_switch_state = appMainSharedPre.getInt(ZREAL_HDR10_SWITCH_STATE, -1);
        if (!hdr10_check && hdr_10_switch_state >= 0 && hdr_10_disable < 2 && z_real_disable < 2) {
            if (hdr_10_disable == -1 && hdr_10_switch_state == 0) {
                hdr_10_switch_state = -1;
            }
            if (hdr_10_disable == 1 && hdr_10_switch_state == 1) {
                hdr_10_switch_state = -1;
            } else if (hdr_10_disable == 1 && hdr_10_switch_state == 0) {
                hdr_10_switch_state = 0;
            }
            Log.i(TAG, "FentaTix, S_USER_SET_HDR10 " + hdr_10_switch_state + ", instance " + OTTPlayerProxy.getInstance());
            OTTPlayerProxy.getInstance().commonApi(S_USER_SET_HDR10, hdr_10_switch_state);
        }
        int hdr_vivid_switch_state = appMainSharedPre.getInt(ZREAL_HDRVIVID_SWITCH_STATE, -1);
        if (!hdrvivid_check && hdr_vivid_switch_state >= 0 && hdr_vivid_disable < 2 && z_real_disable < 2) {
            if (hdr_vivid_disable == -1 && hdr_vivid_switch_state == 0) {
                hdr_vivid_switch_state = -1;
            }
            if (hdr_vivid_disable == 1 && hdr_vivid_switch_state == 1) {
                hdr_vivid_switch_state = -1;
            } else if (hdr_vivid_disable == 1 && hdr_vivid_switch_state == 0) {
                hdr_vivid_switch_state = 0;
            }
            Log.i(TAG, "FentaTix, S_USER_SET_HDR_VIVID " + hdr_vivid_switch_state + ", instance " + OTTPlayerProxy.getInstance());
            OTTPlayerProxy.getInstance().commonApi(S_USER_SET_HDR_VIVID, hdr_vivid_switch_state);
        }
        int dtsc_switch_state = appMainSharedPre.getInt(ZREAL_DTSC_SWITCH_STATE, -1);
        if (!dtsc_check && dtsc_switch_state >= 0 && dtsc_disable < 2 && z_real_disable < 2) {
            if (dtsc_disable == -1 && dtsc_switch_state == 0) {
                dtsc_switch_state = -1;
            }
            if (dtsc_disable == 1 && dtsc_switch_state == 1) {
                dtsc_switch_state = -1;
            } else if (dtsc_disable == 1 && dtsc_switch_state == 0) {
                dtsc_switch_state = 0;
            }
            Log.i(TAG, "FentaTix, S_USER_SET_DTSC " + dtsc_switch_state + ", instance " + OTTPlayerProxy.getInstance());
            OTTPlayerProxy.getInstance().commonApi(S_USER_SET_DTSC, dtsc_switch_state);
        }

        // Queried once and shared by the three capability checks below.
        int displayState = getDeviceSupportDolbyVisionDisplay();
        // && binds tighter than ||, so the check runs either in debug with the property set to
        // "true" or whenever the cloud flag is on. With audio unsupported and a known display
        // state (not -1), both S_USER_SET_DOLBY and S_USER_SET_ATMOS are forced to 0 after the
        // user values.
        if (com.yunos.tv.common.utils.DebugConfig.isDebug() && "true".equals(SystemProUtils.getSystemProperties("debug.dolbyaudio_capability_check")) || ConfigProxy.getProxy().getBoolValue("dolbyaudio_capability_check", false)) {
            if (!getDeviceSupportDolbyAudio() && displayState != -1) {
                OTTPlayerProxy.getInstance().commonApi(S_USER_SET_DOLBY, 0);
                OTTPlayerProxy.getInstance().commonApi(S_USER_SET_ATMOS, 0);
            }
        }

        // The vision switch is forced off only when the codec check fails and the display state is
        // exactly 0; a state of -1 or 1 leaves the user value.
        if (com.yunos.tv.common.utils.DebugConfig.isDebug() && "true".equals(SystemProUtils.getSystemProperties("debug.dolbyvision_capability_check")) || ConfigProxy.getProxy().getBoolValue("dolbyvision_capability_check", false)) {
            if (!getDeviceSupportDolbyVisionCodec() && displayState == 0) {
                OTTPlayerProxy.getInstance().commonApi(S_USER_SET_DOLBY_VISION, 0);
            }
        }

        // When the codec is reported unsupported and the display state is known, both
        // S_USER_SET_DTSC and S_USER_SET_DTS are forced to 0.
        if (com.yunos.tv.common.utils.DebugConfig.isDebug() && "true".equals(SystemProUtils.getSystemProperties("debug.dts_capability_check")) || ConfigProxy.getProxy().getBoolValue("dts_capability_check", false)) {
            if (!getDeviceSupportDts() && displayState != -1) {
                OTTPlayerProxy.getInstance().commonApi(S_USER_SET_DTSC, 0);
                OTTPlayerProxy.getInstance().commonApi(S_USER_SET_DTS, 0);
            }
        }

        // The default 0 lies inside the accepted range 0..2, so a mode is sent even when nothing
        // is stored.
        int ch51Mode = appMainSharedPre.getInt(Z_51CH_OUTPUT_MODE, 0);
        if (ch51Mode >= 0 && ch51Mode < 3) {
            Log.i(TAG, "FentaTix, Z_51CH_OUTPUT_MODE " + ch51Mode + ", instance " + OTTPlayerProxy.getInstance());
            OTTPlayerProxy.getInstance().commonApi(S_SET_AUDIO51CH_OUTPUT_MODE, ch51Mode);
        }
    }

    /**
     * Cloud key ottsdk_dolby_stream_type: empty or "disable_dolby" gives "". Any other value gives
     * a fixed stream type when the system media params mention dolby, and the cloud value itself
     * otherwise. checkMediaAbility adds dolby_v when the result is non-empty.
     */
    public static String getDolbyStreamType(){
        String streamType = "";
        Config config = ConfigProxy.getProxy();
        String cloudValue = config.getValue("ottsdk_dolby_stream_type", "");
        if(!TextUtils.isEmpty(cloudValue)) {
            if (cloudValue.equalsIgnoreCase("disable_dolby")) {
                if (DEBUG) SLog.d(TAG, "getDolbyStreamType disable_dolby ");
                streamType = "";
            } else {
                String mediaParam = SystemProUtils.getMediaParams();
                if (!TextUtils.isEmpty(mediaParam) && mediaParam.contains("dolby")) {
                    if (DEBUG) SLog.d(TAG, "getDolbyStreamType yunos has dolby " + mediaParam);
                    streamType = "mp4hd3v2sdr_dolby";
                } else {
                    streamType = cloudValue;
                }
            }
        }
        // In debug builds the debug.ottsdk.dolby_stream_type property replaces the computed result
        // entirely, even when the property is empty.
        if(DEBUG){
            ShareStringBuilder builder = ShareStringBuilder.getStringBuilder();
            builder.append("cloud dolby stream type: ").append(streamType);
            String debugValue = SystemProUtils.getSystemProperties("debug.ottsdk.dolby_stream_type");
            streamType = debugValue;
            builder.append(" debug value: ").append(streamType);
            String msg = builder.toString();
            if(SLog.isEnable()) SLog.d(TAG, msg);
        }
        return streamType;
    }

    /**
     * True for one fixed package name; other packages can enable it only in debug through
     * debug.enable.bluray set to 1. Dereferences getApplication(), so it throws before init.
     */
    public static boolean supportBluray(){
        boolean isSupport = false;
        if("com.youku.bluray.tv".equals(getApplication().getPackageName())){
            isSupport = true;
        }else{
            if(DebugConfig.isDebug()){
                isSupport = (SystemProperties.getInt("debug.enable.bluray", 0) == 1);
            }
        }
        return isSupport;
    }

    /**
     * Only devices at level 0 or below with chip rk3128 or H2, compared ignoring case, get the
     * forced hardware acceleration.
     */
    public static void checkHardwareAcceleration(Window window) {
        String chip = SystemProUtils.getChip();
        int deviceAbility = MiscUtils.getDeviceLevel();
        if (LogProviderProxy.isLoggable(android.util.Log.DEBUG)) {
            LogProviderProxy.d(TAG, "checkHardwareAcceleration, chip: " + chip + ", deviceAbility: " + deviceAbility);
        }
        if (deviceAbility <= 0) {
            if ("rk3128".equalsIgnoreCase(chip)
                    || "H2".equalsIgnoreCase(chip)) {
                tryForceEnableHardwareAcceleration(window);
            }
        }
    }

    /**
     * Reaches the non-public privateFlags field of WindowManager.LayoutParams by reflection. Any
     * failure, such as the field not existing or access being refused, is caught as Throwable and
     * logged, so the window keeps its original attributes.
     */
    public static void tryForceEnableHardwareAcceleration(Window dialogWindow) {
        try {
            WindowManager.LayoutParams attrs = dialogWindow.getAttributes();
            Class clasz = attrs.getClass();
            Field fld = clasz.getDeclaredField("privateFlags");
            if (fld != null) {
                fld.setAccessible(true);
                int flags = (int) fld.get(attrs);
                // set the hidden private flag 0x2 on the window attributes
                fld.set(attrs, flags | 2);
                // setAttributes is called so the window applies the changed params; editing the
                // object alone does not notify the window.
                dialogWindow.setAttributes(attrs);
                if (LogProviderProxy.isLoggable(android.util.Log.DEBUG)) {
                    LogProviderProxy.d(TAG, "tryForceEnableHardwareAcceleration done, before privateFlags: "+flags);
                }
            }
        } catch (Throwable e) {
            if(LogProviderProxy.isLoggable(android.util.Log.ERROR)){
                LogProviderProxy.e(TAG, "tryForceEnableHardwareAcceleration failed. ", e);
            }
        }
    }
    /**
     * Returns false when no GoLiveManager has been registered.
     */
    public static boolean isGoliveProgram(ProgramRBO coverDTO) {
        return mGoLiveManager != null ? mGoLiveManager.isGoliveProgram(coverDTO) : false;
    }
    public static GoLiveManager mGoLiveManager;
    public static void setGoLiveManager(GoLiveManager mgr) {
        mGoLiveManager = mgr;
    }
    /**
     * Without a registered setter, setPlayGlobalFrost does nothing.
     */
    public static PlayGlobalSetter mPlayGlobalSetter;
    public static void setPlayGlobalSetter(PlayGlobalSetter setter) {
        mPlayGlobalSetter = setter;
    }
    public static void setPlayGlobalFrost(Boolean status) {
        if(mPlayGlobalSetter != null) {
            mPlayGlobalSetter.setGlobalFrost(status);
        }
    }

    /**
     * Loaded once by getIpLiveCode and kept for the process lifetime; later preference changes are
     * not seen.
     */
    public static String[] sIpLiveCode = null;

    /**
     * The status is read once into sIpLiveStatus (sentinel -1) from the sp_ip_live store; only a
     * stored value of 2 counts as active.
     */
    public static boolean getIpLiveStatus() {
        if (sIpLiveStatus == -1) {
            SharedPreferences pref = MMKVPluginHelpUtils.change(getApplication(),"sp_ip_live",Context.MODE_PRIVATE);
            sIpLiveStatus = pref.getInt("ip_live_status", 0);
        }
        return sIpLiveStatus == 2;
    }

    public static String[] getIpLiveCode() {
        if (sIpLiveCode == null) {
            SharedPreferences pref = MMKVPluginHelpUtils.change(getApplication(),"sp_ip_live",Context.MODE_PRIVATE);
            String pi = pref.getString("ip_live_operator", "");
            String ci = pref.getString("ip_live_cacard", "");
            sIpLiveCode = new String[2];
            sIpLiveCode[0] = pi;
            sIpLiveCode[1] = ci;
        }
        return sIpLiveCode;
    }

    /**
     * Adds the three IP-live keys only when the status is active and both codes are non-empty. An
     * object that already has extra_operator_code is left unchanged, so repeated calls do not
     * overwrite it.
     */
    public static void setIPLiveProperty(JSONObject json){
        if(LogProviderProxy.isLoggable(android.util.Log.DEBUG)) LogProviderProxy.d(TAG, "setIPLiveProperty ");
        // getIpLiveCode returns a two-element array, so the length checks below pass whenever this
        // point is passed.
        if (json== null ||  json.has("extra_operator_code") ){
            return;
        }
        if(getIpLiveStatus()){
            String[] ipLiveCode = getIpLiveCode();
            if(ipLiveCode!=null && ipLiveCode.length>0) {
                try {
                    String pi = ipLiveCode.length >= 1 ? ipLiveCode[0] : "";
                    String ci = ipLiveCode.length >= 2 ? ipLiveCode[1] : "";
                    if (LogProviderProxy.isLoggable(android.util.Log.DEBUG))
                        LogProviderProxy.d(TAG, "setIPLiveProperty operatorCode : " + pi + " ,cacard : " + ci);
                    // Both operator and card codes must be present; one empty code adds nothing.
                    if (!TextUtils.isEmpty(pi) && !TextUtils.isEmpty(ci)) {
                        json.put("extra_dvb_mode", "dvbip");
                        json.put("extra_operator_code", pi);
                        json.put("extra_cacode", ci);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //inner live info
    public static int sIpLiveStatus = -1;

    /**
     * -1 means not loaded. The stored value is read once and cached, including a stored 0, and
     * negative values are reported as 0.
     */
    public static int stKgPluginVer = -1;
    public static int getKgPluginVersion() {
        if(stKgPluginVer < 0) stKgPluginVer = MMKVPluginHelpUtils.change(OneService.getAppCxt(), "kugou_plugin", Context.MODE_PRIVATE).getInt("plugin_version", 0);
        return stKgPluginVer <= 0 ? 0: stKgPluginVer;
    }
    /**
     * Updates the cache and the kugou_plugin store together, so getKgPluginVersion returns the new
     * value without another read.
     */
    public static void setKgPluginVersion(int ver) {
        stKgPluginVer = ver;
        MMKVPluginHelpUtils.change(OneService.getAppCxt(), "kugou_plugin", Context.MODE_PRIVATE).edit().
                putInt("plugin_version", ver).apply();
    }

    /**
     * Both arguments must be non-empty. The value is put into the in-memory store at once and
     * persisted on a background task, so getLocalCompliance sees it immediately.
     */
    public static void setLocalComplianceData(String module, String json){
        if(com.yunos.tv.common.utils.DebugConfig.isDebug())
            Log.d(TAG, "setLocalComplianceData key=" + module +",value=" + json);
        if(!TextUtils.isEmpty(module) && !TextUtils.isEmpty(json)){
            LocalComplianceStore.getInstance().put(module, json);
            ThreadProviderProxy.getProxy().execute(new LocalComplianceTask(module, json));
        }
    }

    /**
     * Reads from the in-memory store that setLocalComplianceData updates synchronously.
     */
    public static String getLocalCompliance(String module) {
        return LocalComplianceStore.getInstance().get(module);
    }
}
