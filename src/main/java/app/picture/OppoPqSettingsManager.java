/*
 * Changes a TV's picture and audio settings through a TvApiManager object found by reflection, and
 * remembers each setting's value from before the first change so restoreParameters can put it
 * back. initialize loads the class, gets the instance returned by its static getInstance, looks up
 * disPatchCommand and query, and opens the shared preferences. Each public set method first reads
 * the current value with a query-based getter, but only once. It keeps that value in a field and
 * in preferences, then writes the new value with an apply method that dispatches a command.
 * restoreParameters writes every kept value back through the same apply methods and resets each
 * field to its empty marker, so the next set reads the value again.
 */
package app.picture;

import android.content.Context;
import android.content.SharedPreferences;

import com.yunos.tv.player.log.SLog;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

import java.lang.reflect.Method;
import java.util.Arrays;

public class OppoPqSettingsManager extends PqSettingsImpl {
    /**
     * Values applyEyeProtectMode sends, as the strings "1" and "0".
     */
    private static final int ON = 1;
    private static final int OFF = 0;
    /**
     * Module names passed as the first argument of every query and dispatch; only the audio sound
     * mode uses AUDIO.
     */
    private static final String PICTURE = "ModulePicture";
    private static final String AUDIO = "ModuleAudio";

    // TvApiCommand 定义
    private static final int CMD_PICTURE_MODE = 0;
    /**
     * Command numbers go to query and disPatchCommand together with a module name, and each number
     * is read within its module, so the audio sound mode and the picture mode can both use 0.
     */
    private static final int CMD_CONTRAST = 2;
    private static final int CMD_BRIGHTNESS = 3;
    private static final int CMD_BACKLIGHT = 1;
    private static final int CMD_GAMMA = 4;
    /**
     * Used only for reading in isEyeProtectMode; writing eye care uses CMD_EYE_PROTECTION_MODE
     * with "1" or "0".
     */
    private static final int CMD_EYE_PROTECTION = 0;
    private static final int CMD_SHARPNESS = 7;
    private static final int CMD_COLOR_TEMPERATURE = 8;
    private static final int CMD_ADAPTIVE_CONTRAST = 13;
    private static final int CMD_DYNAMIC_BACKLIGHT = 14;
    private static final int CMD_NOISE_REDUCTION = 15;
    private static final int CMD_AUDIO_SOUND_MODE = 0;
    private static final int CMD_EYE_PROTECTION_MODE = 57;


    // 反射对象
    public Class tvApiClass = null;
    /**
     * Filled by initialize. Only tvApiClass and tvApiInstance must be set for initialize to
     * succeed. disPatchCommandMethod and queryMethod may stay null, and then every apply returns
     * -1 and every getter returns its failure value.
     */
    public Method getInstanceMethod = null;
    public Object tvApiInstance = null;
    public Method disPatchCommandMethod = null;
    public Method queryMethod = null;
    
    /**
     * Values kept from before the first change, for restoreParameters. In an int field -1 means
     * nothing is kept, and in a String field the empty string means the same. restoreParameters
     * puts each field back to that marker after writing it.
     */
    public String pictureMode = "";
    public int sharpness = -1;
    public int contrast = -1;
    public int backlight = -1;
    public int brightness = -1;
    /**
     * eyeProtect holds the eye-care state kept from before the first change. eyeProtectPending
     * turns true once applyEyeProtectMode reaches its dispatch call, which stops
     * setEyeProtectionMode from reading again over the kept state; restoreParameters clears it.
     */
    public boolean eyeProtect = false;
    public boolean eyeProtectPending = false;
    
    /**
     * adaptiveContrastMode and dynamicBacklightMode keep the device's mode strings, while
     * preferences receive those modes as positions 0 to 3.
     */
    public String adaptiveContrastMode = "";
    public String colorTemperatureMode = "";
    public String dynamicBacklightMode = "";
    public String noiseReductionMode = "";
    public String audioMode = "";
    public int gamma = -1;
    
    /**
     * context is used only by initialize to open preferences. preferences stays null until
     * initialize gets that far, which is why every set method checks it.
     */
    public Context context = null;
    public SharedPreferences preferences = null;

    /**
     * Does no reflection, so until initialize or getTvApiInstance has run, every set method
     * returns -1 or false.
     */
    public OppoPqSettingsManager(Context context) {
        this.context = context;
    }

    /**
     * 初始化反射客户端
     */
    @Override
    public boolean initialize() {
        // A missing class or a failed getInstance returns false before preferences are opened, so
        // preferences stays null in those cases.
        try {
            tvApiClass = Class.forName("com.oneplus.tvapi.TvApiManager");
        } catch (ClassNotFoundException ex) {
            if (SLog.isEnable()) {
                SLog.e("OppoPQSettingsManager", "cannot not found com.oneplus.tvapi.TvApiManager, " + ex.getMessage());
            }
            return false;
        }
        
        try {
            getInstanceMethod = tvApiClass.getMethod("getInstance");
            // The target is null because getInstance is invoked as a static method.
            tvApiInstance = getInstanceMethod.invoke(null);
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                SLog.e("OppoPQSettingsManager", "Method TVApiManager GetInstance failed " + ex.getMessage());
            }
            return false;
        }
        
        try {
            // A missing disPatchCommand or query is only logged and does not make initialize fail.
            disPatchCommandMethod = tvApiClass.getMethod("disPatchCommand", String.class, int.class, String[].class, boolean.class);
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "Method disPatchCommand not found ");
            }
        }
        
        try {
            queryMethod = tvApiClass.getMethod("query", String.class, int.class, String[].class);
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "Method query not found ");
            }
        }
        
        // Opened only once the instance exists; the key names come from PQSettingsManager.
        preferences = MMKVPluginHelpUtils.change(context, PQSettingsManager.pqSettingsPrefName, Context.MODE_PRIVATE);
        // True whenever the class and instance were found, even if disPatchCommandMethod or
        // queryMethod is null.
        return tvApiClass != null && tvApiInstance != null;
    }

    /**
     * 设置背光
     */
    @Override
    public int setBacklight(int param) {
        if (SLog.isEnable()) {
            SLog.i("OppoPQSettingsManager", "set setBackLight " + param);
        }
        // Reads the current backlight only on the first change since the last restore, so later
        // calls keep the first value. Example: with the device at 50, setBacklight(80) and then
        // setBacklight(30) leave backlight at 50, and restore writes 50.
        if (backlight == -1) {
            backlight = getBacklight();
            if (preferences != null) {
                preferences.edit().putInt(PQSettingsManager.backlightKey, backlight).apply();
            }
        }

        // Returns the dispatch result, or -1 when the API or the dispatch method is missing or the
        // call throws.
        return applyBacklight(param);
    }

    /**
     * 设置亮度
     */
    @Override
    public int setBrightness(int param) {
        if (SLog.isEnable()) {
            SLog.i("OppoPQSettingsManager", "set setBrightness " + param);
        }
        // Same read-once rule as setBacklight: a failed read leaves -1, so the next call reads
        // again.
        if (brightness == -1) {
            brightness = getBrightness();
            if (preferences != null) {
                preferences.edit().putInt(PQSettingsManager.brightnessKey, brightness).apply();
            }
        }
        return applyBrightness(param);
    }

    /**
     * 设置噪点模式
     */
    @Override
    public int setNoiseReductionMode(String param) {
        if (SLog.isEnable()) {
            SLog.i("OppoPQSettingsManager", "set setNoiseReductionMode " + param);
        }
        // Reads the current noise reduction mode once; if the read fails, getNoiseReductionMode
        // returns its empty string, nothing is kept and restore skips this setting.
        if (noiseReductionMode == "") {
            noiseReductionMode = getNoiseReductionMode();
            if (preferences != null) {
                // Also stores the original in preferences under dnrSKey.
                preferences.edit().putString(PQSettingsManager.dnrSKey, noiseReductionMode).apply();
            }
        }
        return applyNoiseReduction(param);
    }

    
    

    /**
     * 设置图像模式
     */
    @Override
    public int setPictureMode(String param) {
        if (SLog.isEnable()) {
            SLog.i("OppoPQSettingsManager", "SetPQMode_s " + param);
        }
        // Reads the current picture mode once; restoreParameters writes it back before any single
        // value.
        if (pictureMode == "") {
            pictureMode = getPictureMode();
            if (preferences != null) {
                preferences.edit().putString(PQSettingsManager.modeSKey, pictureMode).apply();
            }
        }
        return applyPictureMode(param);


    }


    /**
     * Reads the adaptive contrast mode string through query, which fills element 0 of the array
     * passed to it. Returns null when the API or query method is missing or the call throws, and
     * setDynamicContrast turns that null into the empty string.
     */
    public String getAdaptiveContrast() {
        String value = null;
        try {
            if (tvApiInstance != null && queryMethod != null) {
                String[] getValue = {null};
                queryMethod.invoke(tvApiInstance, PICTURE, CMD_ADAPTIVE_CONTRAST, getValue);
                value = getValue[0];
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "getAdaptiveContrast failed " + ex.getMessage());
            }
        }
        return value;
    }


    /**
     * 设置对比度
     */
    @Override
    public int setContrast(int param) {
        if (SLog.isEnable()) {
            SLog.i("OppoPQSettingsManager", "set setContrast " + param);
        }
        // Same read-once rule as the other numeric setters, stored under contrastKey.
        if (contrast == -1) {
            contrast = getContrast();
            if (preferences != null) {
                preferences.edit().putInt(PQSettingsManager.contrastKey, contrast).apply();
            }
        }
        return applyContrast(param);
    }

    /**
     * 查询背光
     */
    public final int getBacklight() {
        // Like getSharpness, getContrast and getGamma, this returns -1 on any failure.
        // setBacklight then queries again later, and restoreParameters skips backlight.
        int result = -1;
        String[] getValue = {null};
        try {
            if (tvApiInstance != null && queryMethod != null) {
                // query writes its answer into getValue[0]. parseInt on a null or non-numeric
                // answer throws, which is caught and leaves -1.
                queryMethod.invoke(tvApiInstance, PICTURE, CMD_BACKLIGHT, getValue);
                result = Integer.parseInt(getValue[0]);
                LogProviderAsmProxy.d("OppoPQSettingsManager", "getBacklight = " + result + ", ret = " + Arrays.toString(getValue));
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "getOppoBacklight failed " + ex.getMessage());
            }
        }
        return result;
    }


    /**
     * 设置动态背光模式
     */
    @Override
    public boolean setDynamicBacklightMode(int param) {
        if (SLog.isEnable()) {
            SLog.i("OppoPQSettingsManager", "set setDynamicBacklightControlByPicture " + param);
        }
        // result stays -1 for a param outside 0 to 3, so such a call returns false.
        int result = -1;
        if (dynamicBacklightMode == "") {
            dynamicBacklightMode = getDynamicBacklightMode();
            // A failed read gives null. Replacing it with the empty string keeps the setting
            // marked as not kept, so restore skips it and the next call reads again.
            if (dynamicBacklightMode == null) {
                dynamicBacklightMode = "";
            }
            // Preferences keep a position, not the mode string: "low" is 1, "Medium" 2, "High" 3,
            // and any other answer, including a failed read, is 0.
            int dynamicBacklightPosition = 0;
            if ("low".equals(dynamicBacklightMode)) {
                dynamicBacklightPosition = 1;
            } else if ("Medium".equals(dynamicBacklightMode)) {
                dynamicBacklightPosition = 2;
            } else if ("High".equals(dynamicBacklightMode)) {
                dynamicBacklightPosition = 3;
            }
            if (preferences != null) {
                preferences.edit().putInt(PQSettingsManager.dynamicBacklightKey, dynamicBacklightPosition).apply();
            }
        }
        // Maps the position back to the device string. Example: param 2 sends "Medium", and a
        // dispatch result of 0 makes the method return true.
        if (param == 0) {
            result = applyDynamicBacklightMode("off");
        } else if (param == 1) {
            result = applyDynamicBacklightMode("low");
        } else if (param == 2) {
            result = applyDynamicBacklightMode("Medium");
        } else if (param == 3) {
            result = applyDynamicBacklightMode("High");
        }
        return result == 0;
    }

    //色温模式    返回值:String
    public String getColorTempMode() {
        // Starts at the empty string, so a missing API or an exception leaves the color
        // temperature not kept.
        String  value = "";
        try {
            if (tvApiInstance != null && queryMethod != null) {
                String[] getValue = {null};
                queryMethod.invoke(tvApiInstance, PICTURE, CMD_COLOR_TEMPERATURE, getValue);
                value = getValue[0];
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "getOppoColorTempMode failed " + ex.getMessage());
            }
        }
        return value;
    }

    /**
     * 动态对比度
     */
    @Override
    public boolean setDynamicContrast(int param) {
        if (SLog.isEnable()) {
            SLog.i("OppoPQSettingsManager", "set setDynamicContrast " + param);
        }
        
        int result = -1;
        // Same read-once pattern as setDynamicBacklightMode, using getAdaptiveContrast and
        // dynamicContrastKey.
        if (adaptiveContrastMode == "") {
            adaptiveContrastMode = getAdaptiveContrast();
            if (adaptiveContrastMode == null) {
                adaptiveContrastMode = "";
            }
            // "Low" is stored as 1, "Medium" as 2, "High" as 3 and any other answer as 0.
            int dynamicContrastPosition = 0;
            if ("Low".equals(adaptiveContrastMode)) {
                dynamicContrastPosition = 1;
            } else if ("Medium".equals(adaptiveContrastMode)) {
                dynamicContrastPosition = 2;
            } else if ("High".equals(adaptiveContrastMode)) {
                dynamicContrastPosition = 3;
            }
            if (preferences != null) {
                preferences.edit().putInt(PQSettingsManager.dynamicContrastKey, dynamicContrastPosition).apply();
            }
        }
        // 0 sends "OFF", and 1 to 3 send "Low", "Medium" and "High"; any other param leaves result
        // at -1 and returns false.
        if (param == 0) {
            result = applyAdaptiveContrast("OFF");
        } else if (param == 1) {
            result = applyAdaptiveContrast("Low");
        } else if (param == 2) {
            result = applyAdaptiveContrast("Medium");
        } else if (param == 3) {
            result = applyAdaptiveContrast("High");
        }
        return result == 0;
    }

    /**
     * 护眼模式
     */
    @Override
    public boolean setEyeProtectionMode(int param) {
        if (SLog.isEnable()) {
            SLog.i("OppoPQSettingsManager", "set setEyeProtectionMode " + param);
        }
        // Reads the current eye-care state only while no eye-care write is pending, that is, until
        // applyEyeProtectMode has reached dispatch once since the last restore.
        if (!eyeProtectPending) {
            eyeProtect  = isEyeProtectMode();
            if (preferences != null) {
                // Stored as 1 for on and 0 for off.
                preferences.edit().putInt(PQSettingsManager.eyeProtectionKey, eyeProtect ? 1 : 0).apply();
            }
        }
        // Any param other than 1 turns eye care off; returns true only when dispatch returns 0.
        int result = applyEyeProtectMode(param == 1);
        return result == 0;

    }

    /**
     * 设置Gamma值
     */
    @Override
    public int setGammaValue(int param) {
        if (SLog.isEnable()) {
            SLog.i("OppoPQSettingsManager", "set setGammaValue " + param);
        }
        // Same read-once rule, stored under gammaKey.
        if (gamma == -1) {
            gamma = getGamma();
            if (preferences != null) {
                preferences.edit().putInt(PQSettingsManager.gammaKey, gamma).apply();
            }
        }
        
        return applyGamma(param);
    }

    /**
     * 获取锐度
     */
    public final int getSharpness() {
        // Same read pattern as getBacklight: -1 when the API is missing, the call throws or the
        // answer does not parse as an int.
        int result = -1;
        String[] getValue = {null};
        try {
            if (tvApiInstance != null && queryMethod != null) {
                queryMethod.invoke(tvApiInstance, PICTURE, CMD_SHARPNESS, getValue);
                result = Integer.parseInt(getValue[0]);
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "getOppoSharpness failed " + ex.getMessage());
            }
        }
        return result;
    }

    /**
     * Reads the noise reduction mode string; returns the empty string when the API is missing or
     * the call throws.
     */
    public String getNoiseReductionMode() {
        String value = "";
        try {
            if (tvApiInstance != null && queryMethod != null) {
                String[] getValue = {null};
                queryMethod.invoke(tvApiInstance, PICTURE, CMD_NOISE_REDUCTION, getValue);
                value = getValue[0];
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "getRandomNoise failed " + ex.getMessage());
            }
        }
        return value;
    }

    /**
     * 获取护眼模式
     */
    public boolean isEyeProtectMode() {
        
        // Eye care counts as on only when the picture-module query answers exactly "Eye_Care".
        String result = "";
        String value_get[] = {null};
        
        if (tvApiInstance != null && queryMethod != null) {
            try {
                queryMethod.invoke(tvApiInstance, PICTURE, CMD_EYE_PROTECTION, value_get);
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("OppoPQSettingsManager", "isOppoEyeProtectMode failed " + ex.getMessage());
                }
            }
            // Read after the try, so an exception leaves null here, which compares as false, as
            // does a missing API.
            result = value_get[0];
        }
        return "Eye_Care".equals(result);
    }

    /**
     * 设置锐度
     */
    @Override
    public int setSharpness(int param) {
        if (SLog.isEnable()) {
            SLog.i("OppoPQSettingsManager", "set setSharpness " + param);
        }
        
        // Same read-once rule, stored under sharpKey.
        if (sharpness == -1) {
            sharpness = getSharpness();
            if (preferences != null) {
                preferences.edit().putInt(PQSettingsManager.sharpKey, sharpness).apply();
            }
        }
        return applySharpness(param);
    }

    /**
     * 设置背光
     */
    public final int applyBacklight(int mode) {
        // Sends the level as a decimal string, as every numeric apply here does. result is the
        // dispatch return value unboxed to int, or -1 when the call is skipped or throws.
        int result = -1;
        try {
            if (tvApiInstance != null && disPatchCommandMethod != null) {
                result = (int) disPatchCommandMethod.invoke(tvApiInstance, PICTURE, CMD_BACKLIGHT, new String[]{Integer.toString(mode)}, false);
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "setOppoBacklight failed " + ex.getMessage());
            }
        }
        return result;
    }

    /**
     * @return 设置OPPO亮度
     */
    public final int applyBrightness(int level) {
        // Same dispatch pattern as applyBacklight, with CMD_BRIGHTNESS.
        int result = -1;
        try {
            if (tvApiInstance != null && disPatchCommandMethod != null) {
                result = (int) disPatchCommandMethod.invoke(tvApiInstance, PICTURE, CMD_BRIGHTNESS, new String[]{Integer.toString(level)}, false);
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "setOppoBrightness failed " + ex.getMessage());
            }
        }
        return result;
    }

    /**
     * @return 设置OPPO对比度
     */
    public final int applyContrast(int level) {
        int result = -1;
        try {
            if (tvApiInstance != null && disPatchCommandMethod != null) {
                // The dispatch return value is passed back, like the other apply methods.
                result = (int) disPatchCommandMethod.invoke(tvApiInstance, PICTURE, CMD_CONTRAST, new String[]{Integer.toString(level)}, false);
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "setOppoContrast failed " + ex.getMessage());
            }
        }
        return result;
    }

    /**
     * 设置Gamma.
     */
    public int applyGamma(int gamma) {
        int result = -1;
        // The parameter hides the gamma field, so the argument is sent, not the kept value.
        String gamma_params[] = {Integer.toString(gamma)};
        try {
            if (tvApiInstance != null && disPatchCommandMethod != null) {
                result = (int) disPatchCommandMethod.invoke(tvApiInstance, PICTURE, CMD_GAMMA, gamma_params, false);
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "setOppoGamma failed " + ex.getMessage());
            }
        }
        return result;
    }

    /**
     * 设置OPPO锐度
     */
    public final int applySharpness(int level) {
        // Same dispatch pattern as applyBacklight, with CMD_SHARPNESS.
        int result = -1;

        try {
            if (tvApiInstance != null && disPatchCommandMethod != null) {
                result = (int) disPatchCommandMethod.invoke(tvApiInstance, PICTURE, CMD_SHARPNESS, new String[]{Integer.toString(level)}, false);
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "setOppoSharpness failed " + ex.getMessage());
            }
        }
        return result;
    }

    /**
     * 设置色温模式
     */
    public int applyColorTempMode(String mode) {
        
        // Sends the mode string unchanged; restoreParameters also calls this with the kept mode.
        int result = -1;
        String colorTempMode[] = {mode};
        try {
            if (tvApiInstance != null && disPatchCommandMethod != null) {
                result = (int) disPatchCommandMethod.invoke(tvApiInstance, PICTURE, CMD_COLOR_TEMPERATURE, colorTempMode, false);
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "setOppoColorTempMode failed " + ex.getMessage());
            }
        }
        return result;
    }

    //色温模式    设置值:String
    @Override
    public boolean setColorTemperatureMode(String param) {
        
        if (SLog.isEnable()) {
            SLog.i("OppoPQSettingsManager", "set setColorTemperatureMode " + param);
        }
        // Reads the current color temperature mode once and stores it under temperatureSKey.
        if (colorTemperatureMode == "") {
            colorTemperatureMode = getColorTempMode();
            if (preferences != null) {
                preferences.edit().putString(PQSettingsManager.temperatureSKey, colorTemperatureMode).apply();
            }
        }
        int result = applyColorTempMode(param);
        // True only when dispatch returns 0, so a missing API gives false.
        return result == 0;
    }

    /**
     * @return tv api class
     */
    @Override
    public Class getTvApiClass() {
        // Runs initialize again whenever the class or instance is missing, so a failed setup is
        // retried on every call; returns null while it keeps failing. The base class's invoke
        // helpers reach the API through this method and getTvApiInstance.
        if ((tvApiClass == null || tvApiInstance == null) && (!initialize())) {
            return null;
        }
        return tvApiClass;
    }

    /**
     * @return tv api instance
     */
    @Override
    public Object getTvApiInstance() {
        // Same lazy retry as getTvApiClass.
        if ((tvApiClass == null || tvApiInstance == null) && (!initialize())) {
            return null;
        }
        return tvApiInstance;
    }

    /**
     * 获取动态背光模式
     */
    public String getDynamicBacklightMode() {
        // Returns null when the API is missing or the call fails; a failure prints a stack trace
        // instead of going through SLog.
        String value = null;
        try {
            if (tvApiInstance != null && queryMethod != null) {
                String[] getValue = {null};
                queryMethod.invoke(tvApiInstance, PICTURE, CMD_DYNAMIC_BACKLIGHT, getValue);
                value = getValue[0];

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return value;
    }

    /**
     * 设置动态背光模式
     */
    public int applyDynamicBacklightMode(String mode) {

        // Sends the mode string as given; restoreParameters passes the kept device string, not a
        // position.
        int result = -1;
        String backlightDynamicLevel[] = {mode};
        try {
            if (tvApiInstance != null && disPatchCommandMethod != null) {
                result = (int) disPatchCommandMethod.invoke(tvApiInstance, PICTURE, CMD_DYNAMIC_BACKLIGHT, backlightDynamicLevel, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }


    /**
     * 获取Gamma.
     */
    public int getGamma() {

        // Same read pattern as getBacklight, with CMD_GAMMA.
        int result = -1;
        String value_get[] = {null};
        try {
            if (tvApiInstance != null && queryMethod != null) {
                queryMethod.invoke(tvApiInstance, PICTURE, CMD_GAMMA, value_get);
                result = Integer.parseInt(value_get[0]);
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "getOppoGamma failed " + ex.getMessage());
            }
        }
        return result;
    }

    /**
     * 获取OPPO图像模式.
     */
    public final String getPictureMode() {

        // The empty string on failure leaves the picture mode not kept.
        String value = "";
        String value_get[] = {null};
        try {
            if (tvApiInstance != null && queryMethod != null) {
                queryMethod.invoke(tvApiInstance, PICTURE, CMD_PICTURE_MODE, value_get);
                value = value_get[0];
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "getOppoPictureMode failed " + ex.getMessage());
            }
        }
        return value;
    }

    //获取音效模式
    public String getAudioSoundMode() {
        // The only query here made to the AUDIO module; returns the empty string on failure.
        String value = "";
        String value_get[] = {null};
        try {
            if (tvApiInstance != null && queryMethod != null) {
                queryMethod.invoke(tvApiInstance, AUDIO, CMD_AUDIO_SOUND_MODE, value_get);
                value = value_get[0];
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "getOppoAudioSoundMode failed " + ex.getMessage());
            }
        }
        return value;
    }


    /**
     * 动态对比度
     */
    public int applyAdaptiveContrast(String mode) {
        // Sends the mode string as given, for example "Low", or the kept mode during restore.
        int result = -1;
        String adaptiveContrast[] = {mode};
        try {
            if (tvApiInstance != null && disPatchCommandMethod != null) {
                result = (int) disPatchCommandMethod.invoke(tvApiInstance, PICTURE, CMD_ADAPTIVE_CONTRAST, adaptiveContrast, false);
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "setAdaptiveContrast failed " + ex.getMessage());
            }
        }
        return result;
    }

    /**
     * 查询亮度
     */
    public int getBrightness() {
        // Returns -1 when the API or query method is missing, when the call throws, or when
        // the value does not parse.
        int result = -1;
        String value_get[] = {null};
        try {
            if (tvApiInstance != null && queryMethod != null) {
                queryMethod.invoke(tvApiInstance, PICTURE, CMD_BRIGHTNESS, value_get);
                result = Integer.parseInt(value_get[0]);
            } else {
                result = -1;
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "getOppoBrightness failed " + ex.getMessage());
            }
        }
        return result;
    }

    /**
     * 查询对比度
     */
    public final int getContrast() {
        // Same read pattern as getBacklight, with CMD_CONTRAST.
        int result = -1;
        String value_get[] = {null};
        try {
            if (tvApiInstance != null && queryMethod != null) {
                queryMethod.invoke(tvApiInstance, PICTURE, CMD_CONTRAST, value_get);
                result = Integer.parseInt(value_get[0]);
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "getOppoContrast failed " + ex.getMessage());
            }
        }
        return result;
    }

    /**
     *  设置随机噪声.
     */
    public final int applyNoiseReduction(String mode) {
        // Sends the mode string as given; ret is -1 when the call is skipped or throws.
        int ret = -1;
        String value_set[] = {mode};
        try {
            if (tvApiInstance != null && disPatchCommandMethod != null) {
                ret = (int) disPatchCommandMethod.invoke(tvApiInstance, PICTURE, CMD_NOISE_REDUCTION, value_set, false);
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "setOppoRandomNoise failed " + ex.getMessage());
            }
        }
        return ret;
    }

    /**
     * Writes each kept value back, then resets its field to the not-kept marker whether the write
     * succeeded or not.
     */
    @Override
    public void restoreParameters() {

        if (SLog.isEnable()) {
            SLog.i("OppoPQSettingsManager", "PQManager to restore parameters");
        }
        
        // Returns before touching any field when the API is missing, so the kept values remain for
        // a later restore.
        if (tvApiInstance == null) {
            return;
        }

        // Picture mode is written first, so every single value below is written after it.
        if (pictureMode != "") {
            applyPictureMode(pictureMode);
            pictureMode = "";
        }

        if (sharpness != -1) {
            applySharpness(sharpness);
            sharpness = -1;
        }

        if (contrast != -1) {
            applyContrast(contrast);
            contrast = -1;
        }

        if (colorTemperatureMode != "") {
            applyColorTempMode(colorTemperatureMode);
            colorTemperatureMode = "";
        }
        if (backlight != -1) {
            applyBacklight(backlight);
            backlight = -1;
        }

        if (brightness != -1) {
            applyBrightness(brightness);
            brightness = -1;
        }

        if (gamma != -1) {
            applyGamma(gamma);
            gamma = -1;
        }

        // applyEyeProtectMode sets eyeProtectPending back to true, so the flag must be cleared
        // after the call, not before.
        if (eyeProtectPending) {
            applyEyeProtectMode(eyeProtect);
            eyeProtectPending = false;
        }

        if (adaptiveContrastMode != "") {
            applyAdaptiveContrast(adaptiveContrastMode);
            adaptiveContrastMode = "";
        }
        
        if (dynamicBacklightMode != "") {
            applyDynamicBacklightMode(dynamicBacklightMode);
            dynamicBacklightMode = "";
        }
        
        if (noiseReductionMode != "") {
            applyNoiseReduction(noiseReductionMode);
            noiseReductionMode = "";
        }
        
        // The audio mode goes to the AUDIO module last.
        if (audioMode != "") {
            applyAudioSoundMode(audioMode);
            audioMode = "";
        }
    }

    // 设置音效模式
    @Override
    public int setAudioMode(String param) {

        if (SLog.isEnable()) {
            SLog.i("OppoPQSettingsManager", "set audioMode " + param);
        }
        // Same read-once pattern, stored under audioModeKey.
        if (audioMode == "") {
            audioMode = getAudioSoundMode();
            if (preferences != null) {
                preferences.edit().putString(PQSettingsManager.audioModeKey, audioMode).apply();
            }
        }

        return applyAudioSoundMode(param);
    }

    // 音效模式
    public int applyAudioSoundMode(String  mode) {

        // Same dispatch pattern as the picture applies, but sent to the AUDIO module with
        // CMD_AUDIO_SOUND_MODE.
        int result = -1;

        try {
            String[] audioSoundMode = {mode};

            if (tvApiInstance != null && disPatchCommandMethod != null) {
                result = (int) disPatchCommandMethod.invoke(tvApiInstance, AUDIO, CMD_AUDIO_SOUND_MODE, audioSoundMode, false);

            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "setOppoAudioSoundMode failed " + ex.getMessage());
            }
        }
        return result;
    }


    /**
     * getUnsupportedIntN, S, T and F return -1 as in PqSettingsImpl.
     */
    @Override
    public int getUnsupportedIntN(int param) {
        return -1;
    }

    /**
     * Answers 0 where the base class answers -1; getUnsupportedIntR below does the same.
     */
    @Override
    public int getUnsupportedIntP(int param) {
        return 0;
    }

    @Override
    public int setUnsupportedIntS(int param) {
        return -1;
    }

    @Override
    public int setUnsupportedIntT(int param) {
        return -1;
    }


    /**
     * 图像模式
     */
    public final int applyPictureMode(String mode) {
        // Also called by restoreParameters with the kept picture mode.
        int result = -1;
        String pictureModeArray[] = {mode};
        try {
            if (tvApiInstance != null && disPatchCommandMethod != null) {
                result = (int) disPatchCommandMethod.invoke(tvApiInstance, PICTURE, CMD_PICTURE_MODE, pictureModeArray, false);
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "setOppoPictureMode failed " + ex.getMessage());
            }
        }
        return result;
    }

    /**
     * @return 设置护眼模式开关是否成功
     */
    public int applyEyeProtectMode(boolean isEnable) {
        int result = -1;
        int eye = isEnable ? ON : OFF;
        try {
            if (tvApiInstance != null && disPatchCommandMethod != null) {
                // Set before the call, so even a dispatch that throws counts as pending and blocks
                // a later read in setEyeProtectionMode. A missing API leaves the flag unchanged.
                eyeProtectPending = true;
                result = (int) disPatchCommandMethod.invoke(tvApiInstance, PICTURE, CMD_EYE_PROTECTION_MODE,
                        new String[] {Integer.toString(eye)}, false);
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("OppoPQSettingsManager", "setOppoEyeProtectMode failed " + ex.getMessage());
            }
        }
        return result;
    }

    /**
     * The setUnsupportedFlag and setUnsupportedText overrides all return false, the same as the
     * base class.
     */
    @Override
    public boolean setUnsupportedFlagB(int param) {
        return false;
    }

    @Override
    public boolean setUnsupportedFlagD(int param) {
        return false;
    }

    @Override
    public boolean setUnsupportedFlagE(int param) {
        return false;
    }

    @Override
    public boolean setUnsupportedFlagH(int param) {
        return false;
    }

    @Override
    public boolean setUnsupportedFlagJ(int param) {
        return false;
    }

    @Override
    public boolean setUnsupportedFlagO(int param) {
        return false;
    }

    @Override
    public int getUnsupportedIntR(int param) {
        return 0;
    }

    @Override
    public int getUnsupportedIntF(int param) {
        return -1;
    }

    @Override
    public boolean setUnsupportedText(String param) {
        return false;
    }

    @Override
    public boolean setUnsupportedTextF(String param) {
        return false;
    }
}
