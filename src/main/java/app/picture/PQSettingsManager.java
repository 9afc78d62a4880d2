/*
 * Selects one vendor-specific picture-quality backend per process and translates configuration
 * into calls on it. init picks the backend from an exact manager name, or else from the device
 * brand and model, and then requires the backend's initialize() to succeed. The backend, context
 * and device identity are static, so every caller of the singleton shares them. applyConfigString
 * and applyPqConfig then map config keys to setters on that backend and dispatch "d_" keys to its
 * invoke methods by name. restorePqConfig resets the backend and clears the "pq_setting"
 * preference store.
 */
package app.picture;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yunos.tv.player.log.SLog;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

import java.util.HashMap;
import java.util.Map;

public class PQSettingsManager {
    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that first calls getInstance(); that thread needs a Looper.
     */
    public Handler handler = new Handler();
    /**
     * Becomes true only after the backend's initialize() returns true; later init calls then
     * return true at once.
     */
    public boolean initialized = false;
    /**
     * Runnable built around this manager; finalize() posts it to the handler.
     */
    public Runnable finalizeTask = new SettingsRunner(this);
    /**
     * Name of the preference store that applyPqConfig opens and restorePqConfig clears.
     */
    public static String pqSettingsPrefName = "pq_setting";

    /**
     * Config keys read by applyPqConfig: mode_s, temperature_s, dnr_s, skin, color_wheel and
     * audio_mode are read as strings, and the others as integers.
     */
    public static String sharpKey = "sharp";
    public static String modeKey = "mode";
    public static String modeSKey = "mode_s";
    public static String hueKey = "hue";
    public static String contrastKey = "contrast";
    public static String saturationKey = "saturation";
    public static String brightnessKey = "brightness";
    public static String temperatureSKey = "temperature_s";
    public static String temperatureKey = "temperature";
    public static String backlightKey = "backlight";
    public static String dnrKey = "dnr";
    public static String dnrSKey = "dnr_s";
    public static String mpegNrKey = "mpeg_nr";
    public static String gammaKey = "gamma";
    public static String detailKey = "detail";
    public static String skinKey = "skin";
    public static String colorWheelKey = "color_wheel";
    public static String localContrastKey = "local_contrast";
    public static String dynamicContrastKey = "dynamic_contrast";
    public static String dynamicColorKey = "dynamic_color";
    public static String dynamicBacklightKey = "dynamic_backlight";
    public static String autoBacklightEnvKey = "auto_backlight_env";
    public static String eyeProtectionKey = "eye_protection";
    public static String audioModeKey = "audio_mode";
    public static String lightDynamicKey = "light_dynamic";
    public static String colorCorrectKey = "color_correct";
    public static String colorCorrectGainKey = "color_correct_gain";
    public static String wbGainKey = "wb_gain";
    public static String wbOffsetKey = "wb_offset";
    public static String memcKey = "memc";
    public static String managerKey = "manager";

    public Map<String, JSONObject> configCache = null;
    /**
     * Static, so the backend chosen by the first successful selection serves every instance;
     * applyPqConfig calls it without a null check.
     */
    public static PqSettingsImpl pqSettingsImpl;
    public static Context appContext;

    /**
     * A null brand means backend selection has not run yet; it is set before selection, so
     * selection runs at most once per process even when initialize() fails.
     */
    public static String deviceBrand = null;
    public static String deviceModel = null;

    public PQSettingsManager() {

    }

    /**
     * Holder class: the instance is created on first getInstance() under the JVM's
     * class-initialization locking.
     */
    private static class SingletonHolder {
        public static final PQSettingsManager instance = new PQSettingsManager();

        public static PQSettingsManager getInstance() {
            return PQSettingsManager.SingletonHolder.instance;
        }
    }

    public static PQSettingsManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Returns true if already initialized or if the chosen backend initializes; returns false when
     * no backend matches or initialize() fails, and a later call retries initialize() on the same
     * backend without reselecting.
     */
    public boolean init(Context context, String manager) {
        if (initialized) {
            return true;
        }

        // Overwritten on every call until initialization succeeds; applyPqConfig and
        // restorePqConfig use it to open preferences.
        appContext = context;
        LogProviderAsmProxy.e("MIYO", "sDeviceBrand " + deviceBrand + ", managerName " + manager);
        if (deviceBrand == null) {
            deviceBrand = Build.BRAND;
            deviceModel = Build.MODEL;
            // The manager name is matched exactly and case-sensitively: "Amlogic" selects
            // AmlogicPqManager, while "amlogic" matches nothing and falls through to brand
            // detection.
            if (!TextUtils.isEmpty(manager)) {
                if (manager.equals("Konka")) {
                    pqSettingsImpl = PictureQualityFactory.create(context);
                } else if (manager.equals("Amlogic")) {
                    pqSettingsImpl = new AmlogicPqManager(context);
                } else if (manager.equals("Hisense")) {
                    pqSettingsImpl = new PictureSettingsManager(context);
                } else if (manager.equals("TC")) {
                    pqSettingsImpl = new TcPqSettingsManager(context);
                } else if (manager.equals("Sky")) {
                    pqSettingsImpl = new SkyPQSettingsManager(context);
                } else if (manager.equals("Oppo")) {
                    pqSettingsImpl = new OppoPqSettingsManager(context);
                } else if (manager.equals("Letv")) {
                    pqSettingsImpl = new PictureQualitySettingsManager(context);
                } else if (manager.equals("MiTV")) {
                    pqSettingsImpl = new MiTvPqSettingsManager(context);
                } else if (manager.equals("Xgimi")) {
                    pqSettingsImpl = new XgimiPictureQualityManager(context);
                } else if (manager.equals("XgimiTV")) {
                    pqSettingsImpl = new XgimiPqManager(context);
                } else if (manager.equals("MTK")) {
                    pqSettingsImpl = new MtkPictureSettings(context);
                } else if (manager.equals("MTK2")) {
                    pqSettingsImpl = new MtkPqSettingsManager(context);
                } else if (manager.equals("Hisi")) {
                    pqSettingsImpl = new HisiliconPictureQualityManager(context);
                }
            }
            // Brand fallback, used when no name matched. Some checks lowercase the brand and
            // others compare case-sensitively ("HRA", "MOOKA", "KKTV"). Example: brand "Haier"
            // lowercases to "haier" and selects AmlogicPqManager. A brand matching no branch
            // leaves the backend null, and init returns false.
            if (pqSettingsImpl == null) {
                if (deviceBrand.toLowerCase().contains("konka") || deviceBrand.toLowerCase().contains("konka") ||
                        deviceModel.contains("KKTV")) {
                    pqSettingsImpl = PictureQualityFactory.create(context);
                    LogProviderAsmProxy.e("PQSettingsManager", "sPQSettingsImpl: KonkaPQSettingsManager");
                } else if (deviceBrand.toLowerCase().contains("haier") || deviceBrand.startsWith("HRA") || deviceModel.startsWith("HRA") ||
                        deviceBrand.contains("MOOKA") || deviceBrand.contains("WATERFALL") || deviceBrand.contains("METRO") ||
                        deviceModel.contains("MagicProject") || deviceBrand.toLowerCase().contains("casarte")) {
                    pqSettingsImpl = new AmlogicPqManager(context);
                    LogProviderAsmProxy.e("PQSettingsManager", "sPQSettingsImpl: AmlogicPQSettingsManager");
                } else if (deviceBrand.toLowerCase().contains("hisense")) {
                    pqSettingsImpl = new PictureSettingsManager(context);
                    LogProviderAsmProxy.e("PQSettingsManager", "sPQSettingsImpl: HisensePQSettingsManager");
                } else if (deviceBrand.toLowerCase().contains("skyworth")) {
                    // Skyworth devices use TcPqSettingsManager when isTianciSystemPresent() reports
                    // true, and SkyPQSettingsManager otherwise.
                    if (TcPqSettingsManager.isTianciSystemPresent()) {
                        pqSettingsImpl = new TcPqSettingsManager(context);
                        LogProviderAsmProxy.e("PQSettingsManager", "sPQSettingsImpl: TCPQSettingsManager");
                    } else {
                        pqSettingsImpl = new SkyPQSettingsManager(context);
                        LogProviderAsmProxy.e("PQSettingsManager", "sPQSettingsImpl: SkyPQSettingsManager");
                    }
                } else if (deviceBrand.toLowerCase().contains("oppo")) {
                    pqSettingsImpl = new OppoPqSettingsManager(context);
                    LogProviderAsmProxy.e("PQSettingsManager", "sPQSettingsImpl: OppoPQSettingManager");
                } else if (deviceBrand.toLowerCase().contains("letv")) {
                    pqSettingsImpl = new PictureQualitySettingsManager(context);
                    LogProviderAsmProxy.e("PQSettingsManager", "sPQSettingsImpl: LetvPQSettingManager");
                } else if (deviceBrand.toLowerCase().contains("xiaomi")) {
                    pqSettingsImpl = new MiTvPqSettingsManager(context);
                    LogProviderAsmProxy.e("PQSettingsManager", "sPQSettingsImpl: MiTVPQSettingsManager");
                } else if (deviceBrand.toLowerCase().contains("xgimi") || deviceModel.toLowerCase().contains("xgimi")) {
                    // Xgimi devices use XgimiPictureQualityManager when
                    // isPictureManagerAvailable() reports true, and XgimiPqManager otherwise.
                    if (XgimiPictureQualityManager.isPictureManagerAvailable()) {
                        pqSettingsImpl = new XgimiPictureQualityManager(context);
                    } else {
                        pqSettingsImpl = new XgimiPqManager(context);
                    }
                    LogProviderAsmProxy.e("PQSettingsManager", "sPQSettingsImpl: XgimiPQSettingsManager");
                }
                LogProviderAsmProxy.e("PQSettingsManager", "Brand " + deviceBrand + ", model " + deviceModel);
            }
        }
        LogProviderAsmProxy.e("PQSettingsManager", "sPQSettingsImpl: " + pqSettingsImpl);
        // The flag is set only on success, so a failed initialize() leaves init retryable.
        if (pqSettingsImpl != null && pqSettingsImpl.initialize()) {
            initialized = true;
            return true;
        }
        return false;
    }

    /**
     * Posts finalizeTask to the handler when the object is finalized; any exception from posting
     * is swallowed.
     */
    @Override
    public void finalize() {
        try {
            handler.post(finalizeTask);
        } catch (Exception e) {
        }
    }

    /**
     * Splits on commas, then each part on colons, and keeps only parts with exactly two fields.
     * Values stay strings, and a later duplicate key overwrites an earlier one, except
     * "finalgain", whose values are joined with commas. Example:
     * "a:1,finalgain:2,finalgain:3,b,x:1:2" gives {a:"1", finalgain:"2,3"}, because "b" and
     * "x:1:2" are dropped. Returns null for empty input or when no pair survives.
     */
    public static JSONObject parseConfig(String strConfig) {
        if (TextUtils.isEmpty(strConfig)) {
            return null;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        String lstGain = "";
        String[] arr = strConfig.split(",");
        for (String str : arr) {
            String[] pair = str.split(":");
            if (pair.length == 2) {
                if (TextUtils.equals(pair[0], "finalgain")) {
                    if (!TextUtils.isEmpty(lstGain)) {
                        lstGain += (",");
                    }
                    lstGain += pair[1];
                    map.put("finalgain", lstGain);
                } else {
                    map.put(pair[0], pair[1]);
                }
            }
        }

        if (!map.isEmpty()) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putAll(map);
            if (SLog.isEnable()) {
                SLog.i("PQSettingsManager", "PQ Config: " + jsonObject.toString());
            }
            return jsonObject;
        }
        return null;
    }

    /**
     * Same split as parseConfig but without finalgain merging, so a repeated key keeps its last
     * value. Example: "mode:3,sharp:10" is applied as {mode:"3", sharp:"10"}, and applyPqConfig's
     * getInteger converts those strings to integers. Nothing is applied when the input is empty or
     * has no valid pair.
     */
    public void applyConfigString(String strConfig) {
        if (TextUtils.isEmpty(strConfig)) {
            return;
        }

        Map<String, Object> map = new HashMap<String, Object>();
        String[] arr = strConfig.split(",");
        for (String str : arr) {
            String[] pair = str.split(":");
            if (pair.length == 2) {
                map.put(pair[0], pair[1]);
            }
        }

        if (!map.isEmpty()) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putAll(map);
            if (SLog.isEnable()) {
                SLog.i("PQSettingsManager", "PQ Config: " + jsonObject.toString());
            }
            applyPqConfig(jsonObject);
        }
    }

    /**
     * Expects init to have set the backend. Each key runs its setter only when present, in the
     * fixed order below; "d_" keys are dispatched afterwards.
     */
    public final void applyPqConfig(JSONObject jsonConfig) {
        if (jsonConfig == null || !(jsonConfig instanceof JSONObject)) {
            return;
        }
        SLog.i("PQSettingsManager", "processPQ : " + jsonConfig.toString());

        JSONObject pqConfig = jsonConfig;
        try {
            // Round-trips through JSON text with every space removed, so " 3" becomes "3" and a
            // key "mode " becomes "mode". Spaces inside string values are also removed. If
            // re-parsing fails, the original object is used.
            pqConfig = JSON.parseObject(JSON.toJSONString(pqConfig).replace(" ", ""));
        } catch (Exception e) {
        }

        String strTemp;
        Integer tempValue;
        // String values such as the picture mode name are applied only when non-empty.
        strTemp = pqConfig.getString(modeSKey);
        if (strTemp != null && !TextUtils.isEmpty(strTemp)) {
            pqSettingsImpl.setPictureMode(strTemp);
        }

        // getInteger converts numeric strings; a value it cannot convert throws out of this
        // method, so the remaining keys and the "d_" dispatch are skipped.
        tempValue = pqConfig.getInteger(modeKey);
        if (tempValue != null) {
            pqSettingsImpl.setMode(tempValue);
        }

        tempValue = pqConfig.getInteger(sharpKey);
        if (tempValue != null) {
            pqSettingsImpl.setSharpness(tempValue);
        }

        tempValue = pqConfig.getInteger(hueKey);
        if (tempValue != null) {
            pqSettingsImpl.setHue(tempValue);
        }

        tempValue = pqConfig.getInteger(contrastKey);
        if (tempValue != null) {
            pqSettingsImpl.setContrast(tempValue);
        }

        tempValue = pqConfig.getInteger(saturationKey);
        if (tempValue != null) {
            pqSettingsImpl.setSaturation(tempValue);
        }

        tempValue = pqConfig.getInteger(brightnessKey);
        if (tempValue != null) {
            pqSettingsImpl.setBrightness(tempValue);
        }

        tempValue = pqConfig.getInteger(backlightKey);
        if (tempValue != null) {
            pqSettingsImpl.setBacklight(tempValue);
        }

        tempValue = pqConfig.getInteger(gammaKey);
        if (tempValue != null) {
            pqSettingsImpl.setGammaValue(tempValue);
        }

        tempValue = pqConfig.getInteger(detailKey);
        if (tempValue != null) {
            pqSettingsImpl.setDetail(tempValue);
        }

        strTemp = pqConfig.getString(skinKey);
        if (strTemp != null && !TextUtils.isEmpty(strTemp)) {
            pqSettingsImpl.setSkin(strTemp);
        }

        strTemp = pqConfig.getString(colorWheelKey);
        if (strTemp != null && !TextUtils.isEmpty(strTemp)) {
            pqSettingsImpl.setColorWheel(strTemp);
        }

        strTemp = pqConfig.getString(temperatureSKey);
        if (strTemp != null && !TextUtils.isEmpty(strTemp)) {
            pqSettingsImpl.setColorTemperatureMode(strTemp);
        }

        tempValue = pqConfig.getInteger(temperatureKey);
        if (tempValue != null) {
            pqSettingsImpl.setColorTemperature(tempValue);
        }

        tempValue = pqConfig.getInteger(localContrastKey);
        if (tempValue != null) {
            pqSettingsImpl.setLocalContrast(tempValue);
        }

        tempValue = pqConfig.getInteger(dynamicContrastKey);
        if (tempValue != null) {
            pqSettingsImpl.setDynamicContrast(tempValue);
        }

        tempValue = pqConfig.getInteger(dynamicColorKey);
        if (tempValue != null) {
            pqSettingsImpl.setDynamicColor(tempValue);
        }

        tempValue = pqConfig.getInteger(dynamicBacklightKey);
        if (tempValue != null) {
            pqSettingsImpl.setDynamicBacklightMode(tempValue);
        }

        tempValue = pqConfig.getInteger(autoBacklightEnvKey);
        if (tempValue != null) {
            pqSettingsImpl.setAutoBacklightEnv(tempValue);
        }

        tempValue = pqConfig.getInteger(eyeProtectionKey);
        if (tempValue != null) {
            pqSettingsImpl.setEyeProtectionMode(tempValue);
        }

        // Unlike the earlier string keys, dnr_s is passed on even when its value is empty; only a
        // missing key skips it.
        strTemp = pqConfig.getString(dnrSKey);
        if (strTemp != null) {
            pqSettingsImpl.setNoiseReductionMode(strTemp);
        }

        tempValue = pqConfig.getInteger(dnrKey);
        if (tempValue != null) {
            pqSettingsImpl.setNoiseReduction(tempValue);
        }

        // audio_mode is likewise passed on when empty.
        strTemp = pqConfig.getString(audioModeKey);
        if (strTemp != null) {
            pqSettingsImpl.setAudioMode(strTemp);
        }

        tempValue = pqConfig.getInteger(lightDynamicKey);
        if (tempValue != null) {
            pqSettingsImpl.setLightDynamic(tempValue);
        }

        tempValue = pqConfig.getInteger(colorCorrectKey);
        if (tempValue != null) {
            pqSettingsImpl.setColorCorrect(tempValue);
        }

        tempValue = pqConfig.getInteger(colorCorrectGainKey);
        if (tempValue != null) {
            pqSettingsImpl.setColorCorrectGain(tempValue);
        }

        tempValue = pqConfig.getInteger(memcKey);
        if (tempValue != null) {
            pqSettingsImpl.setMemc(tempValue);
        }

        pqConfig.getString(wbGainKey);
        pqConfig.getString(wbOffsetKey);

        // Keys prefixed with "d_" name a function of the implementation; values carry typed arguments (s_, i_, f_, u_)
        try {
            // Example: "d_setFoo":"s_abc" calls invokeStringFunc("setFoo","abc"), and
            // "d_setBar":"i_5|f_1.5" calls invokeMapped("setBar", {Integer:"5", Float:"1.5"}).
            for (Map.Entry<String, Object> entry : pqConfig.entrySet()) {

                // The key is a function name with a two-character prefix, which substring(2)
                // strips before dispatch.
                if (!entry.getKey().toString().startsWith("d_"))
                    continue;
                // A failure on one entry is caught here, so the remaining entries still run.
                try {
                    if (entry.getValue().toString().contains("|")) {
                        // Multi-part values are split on a literal "|", which is escaped because
                        // split takes a regular expression.
                        String[] splitedfParams = entry.getValue().toString().split("\\|");
                        // Keyed by argument type, so two parts with the same prefix keep only the
                        // later value; parts with no known prefix are dropped, and "u_" maps to
                        // Short.
                        Map<Class, String> param = new HashMap<Class, String>(splitedfParams.length);
                        for (String strp : splitedfParams) {

                            if (strp.startsWith("s_")) {
                                param.put(String.class, strp.substring(2));
                            } else if (strp.startsWith("i_")) {
                                param.put(Integer.class, strp.substring(2));
                            } else if (strp.startsWith("f_")) {
                                param.put(Float.class, strp.substring(2));
                            } else if (strp.startsWith("u_")) {
                                param.put(Short.class, strp.substring(2));
                            }
                        }
                        // Called once, with the parameters of every part.
                        pqSettingsImpl.invokeMapped(entry.getKey().toString().substring(2), param);
                    } else {
                        // A single value must start with "s_", "i_" or "f_"; any other value is
                        // ignored.
                        if (entry.getValue().toString().startsWith("s_")) {
                            pqSettingsImpl.invokeStringFunc(entry.getKey().toString().substring(2), entry.getValue().toString().substring(2));
                        } else if (entry.getValue().toString().startsWith("i_")) {
                            // A non-numeric "i_" or "f_" value throws NumberFormatException, which
                            // the per-entry catch absorbs.
                            pqSettingsImpl.invokeIntFunc(entry.getKey().toString().substring(2), Integer.parseInt(entry.getValue().toString().substring(2)));
                        } else if (entry.getValue().toString().startsWith("f_")) {
                            pqSettingsImpl.invokeFloatFunc(entry.getKey().toString().substring(2), Float.parseFloat(entry.getValue().toString().substring(2)));
                        }
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e)
        {

        }
        // Opens the "pq_setting" store through MMKVPluginHelpUtils.change, commits an editor with
        // no changes, then logs how many entries the store holds.
        SharedPreferences prefs = MMKVPluginHelpUtils.change(appContext, pqSettingsPrefName, Context.MODE_PRIVATE);
        prefs.edit().commit();
        LogProviderAsmProxy.e("PQSettingsManager", "SharedPreference commited elements: " + prefs.getAll().size());
    }

    /**
     * Does nothing until init has succeeded. Otherwise the backend restores its parameters first,
     * and then every entry in the "pq_setting" store is cleared and committed synchronously.
     */
    public void restorePqConfig() {
        SLog.i("PQSettingsManager", "RestorePQConfig + sPQSettingsImpl: " + pqSettingsImpl);

        if (!initialized || pqSettingsImpl == null)
            return;

        pqSettingsImpl.restoreParameters();
        SharedPreferences prefs = MMKVPluginHelpUtils.change(appContext, pqSettingsPrefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

}
