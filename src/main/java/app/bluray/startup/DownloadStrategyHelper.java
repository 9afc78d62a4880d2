/*
 * Process-wide singleton that adjusts cache download limits and device output around activity
 * visibility. Construction takes the CacheManager instance and registers an
 * ActivityLifecycleTracker on the application. That tracker calls back through the static
 * accessors below to track started activities, set the foreground flag, load or restore picture
 * settings and run the one-time HDMI and display checks. PqConfigLoader loads the picture settings
 * on its own thread, so the volatile flags carry state between that thread and the lifecycle
 * callbacks.
 */
package app.bluray.startup;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.env.DeviceEnvProxy;
import com.youku.bluray.utils.DisplayUtil;
import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.file.SharePreferenceUtils;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.properties.SystemProperties;
import com.yunos.tv.player.proxy.OTTPlayerProxy;

import app.bluray.playability.EdidUtil;
import app.cache.CacheManager;
import app.cache.CacheService;
import app.picture.PQSettingsManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DownloadStrategyHelper {
    public CacheService cacheHelper;

    /**
     * Mutated in place by ActivityLifecycleTracker via getActivities; empty means no activity is
     * currently started.
     */
    public List<WeakReference<Activity>> foregroundActivities = new ArrayList<WeakReference<Activity>>();
    public boolean foreground = false;

    /**
     * Assigned in loadModeSetting and cleared by restorePqSettings, so PqConfigLoader starts once
     * each time the settings are applied.
     */
    public volatile PQSettingsManager pqManager = null;
    /**
     * Set true by PqConfigLoader when it finishes, whatever the outcome; loadModeSetting then
     * returns early, and restorePqSettings can act.
     */
    public volatile boolean pqOn = false;
    /**
     * Cleared only after a check that config enabled has actually run, so a disabled check leaves
     * it true.
     */
    public volatile boolean needCheckDisplay = true;
    /**
     * Cleared at the end of every checkHdmiDevice call, so only the first call can do any work,
     * even if that call skipped the check.
     */
    public volatile boolean needCheckHdmi = true;

    public DownloadStrategyHelper() {
        initialize();
    }

    public final void initialize() {
        cacheHelper = CacheManager.getInstance();
        registerLifecycleCallbacks();
    }

    public final void registerLifecycleCallbacks() {
        // Each construction registers another tracker, so a second instance would double every
        // callback; instances come from getInstance.
        Raptor.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
    }

    public final void loadModeSetting(Context context) {
        // An empty config, from the debug property or remote config, turns picture settings off
        // entirely.
        String configJson = getConfigStringOrDebug("ott_am_post_process_config", "", true);
        if (!configJson.equals("")) {
            Log.i("DownloadStrategyHelper", "enter get modeSetting " + configJson + ", pq on " + this.pqOn + ", manager " + this.pqManager);
            if (pqOn) {
                return;
            }
            // pqManager set with pqOn false means a loader is still running, so no second thread
            // starts; two quick HomeActivity resumes start only one PqConfigLoader.
            if (pqManager == null) {
                pqManager = PQSettingsManager.getInstance();
                new Thread(new PqConfigLoader(this, configJson, context)).start();
            }
        }
    }

    public final void restorePqSettings() {
        Log.i("DownloadStrategyHelper", "enter restorePQSettings " + pqManager + ", pq on " + pqOn);
        // Needs both fields set: if the loader has not finished, nothing is restored and the state
        // is kept.
        if (pqManager != null && pqOn) {
            pqManager.restorePqConfig();
            pqManager = null;
            pqOn = false;
        }
    }

    /**
     * Resets the stored atmos/dolby check states once when the connected HDMI device changed.
     */
    public void checkHdmiDevice(Activity activity) {
        String currentDeviceId = "";
        String model = Build.MODEL;
        // Comma-separated feature tags; two device models default to atmos,dolby and all others to
        // empty, which skips the check unless config or a debug property supplies a list.
        String deviceIdList = getConfigStringOrDebug("bluray_check_advice_hdmi_deviceid", "MagicBox_M_31_T".equals(model) || "MagicBox_M_31_G".equals(model) ? "atmos,dolby" : "", true);
        if (needCheckHdmi && !deviceIdList.isEmpty()) {
            SharePreferenceUtils preferences = new SharePreferenceUtils(Raptor.getAppCxt(), "play_lab_config");
            String deviceId = preferences.getStringValue("device_id", "");
            // The EDID summary is read only on API 19 and later; older devices go straight to
            // clearing needCheckHdmi.
            if (Build.VERSION.SDK_INT >= 19) {
                currentDeviceId = EdidUtil.parseEdidSummary();

                Log.e("DownloadStrategyHelper", "EDID sp device_id " + deviceId + ", edid device_id " + currentDeviceId);
                if (!currentDeviceId.isEmpty()) {
                    // Resets only when a different device was stored before; a first run with no
                    // stored id just records the current one. Example: stored A, now B, list
                    // atmos,dolby: both sets of states become -1.
                    if (!(deviceId.isEmpty() || deviceId.equals(currentDeviceId))) {
                        String[] ids = deviceIdList.split(",");
                        for (String id : ids) {
                            // Tags match by substring, and a tag containing both words resets only
                            // the atmos states.
                            if (id.contains("atmos")) {
                                preferences.putInt("zRealAtmosSwitchState", -1);
                                preferences.putInt("zRealAtmosCheckState", -1);
                                preferences.putInt("zRealAtmosCheckState_Through", -1);
                                OTTPlayerProxy.getInstance().commonApi(117, -1);
                            } else if (id.contains("dolby")) {
                                preferences.putInt("zRealDolbySwitchState", -1);
                                preferences.putInt("zRealDolbyCheckState", -1);
                                preferences.putInt("zRealDolbyCheckState_Through", -1);
                                OTTPlayerProxy.getInstance().commonApi(109, -1);
                            }
                        }
                    }
                    preferences.putString("device_id", currentDeviceId);
                    Log.e("DownloadStrategyHelper", "put device_id " + currentDeviceId);
                }
            }
        }
        needCheckHdmi = false;
    }

    /**
     * Warns once when the display output is not 3840x2160P 60Hz.
     */
    public final void checkDisplay(Context context) {
        // The check is on by default for one device name only; config or the debug property can
        // enable it elsewhere.
        boolean def = "CM511-1Pro".equals(DeviceEnvProxy.getProxy().getDeviceName());
        boolean enableCheck = getConfigBoolOrDebug("ott_check_display", def, true);

        Log.e("DownloadStrategyHelper", "ott_check_display enableCheck " + enableCheck);
        if (needCheckDisplay && enableCheck) {
            DisplayUtil.DisplayStandard currentSettings = DisplayUtil.getCurrentStandard(context);
            // A null standard raises no warning but still counts as checked.
            if (currentSettings != null && !currentSettings.equals(DisplayUtil.DisplayStandard.DISPLAY_STANDARD_3840_2160P_60)) {
                Log.e("DownloadStrategyHelper", "alert !!!! current display setting not correct!");
                String standardNames = DisplayUtil.getAllStandardsText(context);
                // The dialog is posted to the context's main looper, so this method can run off
                // the UI thread.
                Handler mainHandler = new Handler(context.getMainLooper());
                mainHandler.post(new ResolutionWarningRunnable(this, context, standardNames));
            }
            needCheckDisplay = false;
        }
    }

    /**
     * In a debug build with prefixAll, the debug.-prefixed system property replaces remote config
     * outright and falls back to defaultVal, not to config; with no property set,
     * ott_check_display returns its default.
     */
    public final boolean getConfigBoolOrDebug(String configKey, boolean defaultVal, boolean prefixAll) {
        if (prefixAll && DebugConfig.isDebug()) {
            return SystemProperties.getBoolean("debug." + configKey, defaultVal);
        }
        boolean value = ConfigProxy.getProxy().getBoolValue(configKey, defaultVal);
        if (DebugConfig.isDebug()) {
            Log.d("DownloadStrategyHelper", "getConfigBoolValueOrDebug key = [" + configKey + "], defValue = [" + defaultVal + "] , value =[" + value + "]");
        }
        return value;
    }

    /**
     * Unlike the boolean version, an empty or unset debug property falls through to remote config.
     */
    public final String getConfigStringOrDebug(String configKey, String defaultVal, boolean prefixAll) {
        if (prefixAll && DebugConfig.isDebug()) {
            String prefixedValue = SystemProperties.get("debug." + configKey);
            if (!TextUtils.isEmpty(prefixedValue)) {
                return prefixedValue;
            }
        }
        String value = ConfigProxy.getProxy().getValue(configKey, defaultVal);
        if (DebugConfig.isDebug()) {
            Log.d("DownloadStrategyHelper", "getConfigBoolValueOrDebug key = [" + configKey + "], defValue = [" + defaultVal + "] , value =[" + value + "]");
        }
        return value;
    }

    /**
     * Returns the live list, not a copy, so callers add and remove through it; the raw type leaves
     * them to cast.
     */
    public static List getActivities(DownloadStrategyHelper helper) {
        return helper.foregroundActivities;
    }

    public static CacheService getCacheHelper(DownloadStrategyHelper helper) {
        return helper.cacheHelper;
    }

    public static boolean isNeedCheckDisplay(DownloadStrategyHelper helper) {
        return helper.needCheckDisplay;
    }

    public static boolean isPqOn(DownloadStrategyHelper helper) {
        return helper.pqOn;
    }

    public static void restorePqSettingsFor(DownloadStrategyHelper helper) {
        helper.restorePqSettings();
    }

    public static void loadModeSettingFor(DownloadStrategyHelper helper, Context context) {
        helper.loadModeSetting(context);
    }

    public static void checkDisplayFor(DownloadStrategyHelper helper, Context context) {
        helper.checkDisplay(context);
    }

    public static boolean setForeground(DownloadStrategyHelper helper, boolean foreground) {
        helper.foreground = foreground;
        return foreground;
    }

    public static boolean setPqOn(DownloadStrategyHelper helper, boolean pqOn) {
        helper.pqOn = pqOn;
        return pqOn;
    }

    public static DownloadStrategyHelper getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization runs that creation once, even across threads.
     */
    private static class SingletonHolder {
        public static final DownloadStrategyHelper INSTANCE = new DownloadStrategyHelper();

        public static DownloadStrategyHelper getInstance() {
            return SingletonHolder.INSTANCE;
        }

    }
}
