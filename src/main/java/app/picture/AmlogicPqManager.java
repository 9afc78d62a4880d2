/*
 * Adjusts TV picture-quality settings through a SystemControlManager object that is reached only
 * by reflection. It loads that class either from the runtime class path or from a jar on the
 * vendor partition. initialize() resolves the class, gets an instance and looks up getter/setter
 * pairs into Method fields, leaving a field null when its lookup fails; each adjusting method
 * checks its Method for null before invoking it. Before a setting is first changed, its current
 * device value is read once into a matching cache field, which holds -1 while nothing is captured.
 * restoreParameters() writes each captured value back through the same adjusting methods and
 * clears the caches, so the expected order is initialize, adjustments, then restore.
 */
package app.picture;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.yunos.tv.player.log.SLog;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Amlogic特有的tv图像参数调节接口说明:
 */

public class AmlogicPqManager extends PqSettingsImpl {
    /**
     * Used in three places: as the constructor argument below SDK 24, to build the DexClassLoader
     * output directory path, and to send the broadcast in restoreParameters().
     */
    public Context context = null;
    private final static String TAG = "AmlogicPQManager";
    /**
     * managerClass and managerInstance both non-null is the test used by initialize(),
     * getTvApiInstance() and getTvApiClass() to mean the device API is available.
     */
    public Class managerClass = null;
    public Object managerInstance = null;
    /**
     * Non-null only after the jar fallback in initialize() has run; it is then reused to load the
     * local-contrast enum, which Class.forName cannot see in that case.
     */
    public DexClassLoader classLoader = null;

    //for final gain default config
    public boolean pqConfigDirty = false;
    /**
     * File name appended to the sysfs directory path in the broadcast sent by restoreParameters().
     */
    private static final String CMD_PQ_MODE            = "yk_pq_mode";

    /**
     * Each Method field stays null until initialize() finds the matching method, and a null field
     * makes the related adjusting method skip the device call and return -1 or false.
     */
    public Method setPqModeMethod = null;
    public Method getPqModeMethod = null;
    public Method setSharpnessMethod = null;
    public Method getSharpnessMethod = null;
    public Method setContrastMethod = null;
    public Method getContrastMethod = null;
    public Method setSaturationMethod = null;
    public Method getSaturationMethod = null;
    public Method setBrightnessMethod = null;
    public Method getBrightnessMethod = null;
    public Method setHueMethod = null;
    public Method getHueMethod = null;
    public Method setBacklightMethod = null;
    public Method getBacklightMethod = null;
    public Method setColorTemperatureMethod = null;
    public Method getColorTemperatureMethod = null;
    public Method setGammaValueMethod = null;
    public Method getGammaValueMethod = null;
    public Method setLocalContrastModeMethod = null;
    public Method getLocalContrastModeMethod = null;
    // HDR模式设置
    public Method setHdrModeMethod = null;
    public Method setNoiseReductionModeMethod = null;
    public Method getNoiseReductionModeMethod = null;
    public Method setMemcModeMethod = null;
    public Method getMemcModeMethod = null;


    /**
     * Holds the enum type that SetLocalContrastMode takes as its first parameter; it is needed
     * both to look that method up and to turn a mode name into a constant with Enum.valueOf.
     */
    public Class localContrastModeClass = null;



    /**
     * Each cache holds the device value read before the first change of that setting, with -1
     * meaning nothing is captured; a device value of -1 therefore looks uncaptured, is read again
     * on the next call and is not restored.
     */
    public int pqModeCache = -1;
    public int sharpnessCache = -1;
    public int hueCache = -1;
    public int contrastCache = -1;
    public int brightnessCache = -1;
    public int backlightCache = -1;
    public int saturationCache = -1;
    public int gammaCache = -1;
    public int localContrastModeCache = -1;
    public int colorTemperatureCache = -1;
    public int noiseReductionModeCache = -1;
    public int memcModeCache = -1;

    /**
     * Stores only the context; no class loading or method lookup happens until initialize(),
     * getTvApiInstance() or getTvApiClass() is called.
     */
    public AmlogicPqManager(Context context) {
        this.context = context;
    }

    @Override
    public boolean initialize() {
        //反射方式获取类对象
        String className = "com.droidlogic.app.SystemControlManager";
        // Empty signature and argument arrays select and call the no-argument getInstance.
        Class[] EMPTY_SIGNAWRE = {};
        Object[] EMPTY_PARAM = {};
        try {
            managerClass = Class.forName(className);
            // From SDK 24 the instance comes from a getInstance() factory, and below it from a
            // public constructor taking a Context, so the same class is reached two ways.
            if (Build.VERSION.SDK_INT >= 24){
                Method method = managerClass.getDeclaredMethod("getInstance", EMPTY_SIGNAWRE);
                managerInstance = method.invoke(EMPTY_PARAM, EMPTY_PARAM);
            } else {
                Constructor constructor = managerClass.getConstructor(Context.class);
                managerInstance = constructor.newInstance(context);
            }
        } catch (Exception e) {
            // Any failure of the first attempt, from a missing class to a failed getInstance,
            // drops into the jar fallback below.
            if (SLog.isEnable()) SLog.e(TAG, "AmlogicPQManager Initialize error", e);
            // Try load SystemControlManager class from droidlogic.jar
            try {
                // Loads the jar with this class's own loader as parent and uses the app's data
                // directory as the optimized output directory; if this also fails, the fields keep
                // whatever values they had and initialize() returns false unless both are set.
                classLoader = new DexClassLoader("/vendor/framework/droidlogic.jar", "/data/data/"+context.getPackageName()+"/", null,this.getClass().getClassLoader());
                managerClass = classLoader.loadClass(className);
                if (Build.VERSION.SDK_INT >= 24){
                    Method method = managerClass.getDeclaredMethod("getInstance", EMPTY_SIGNAWRE);
                    managerInstance = method.invoke(EMPTY_PARAM, EMPTY_PARAM);
                }else {
                    Constructor constructor = managerClass.getConstructor(Context.class);
                    managerInstance = constructor.newInstance(context);
                }
            }catch (Exception e3) {
                if (SLog.isEnable()) SLog.e(TAG, "AmlogicPQManager LoadClass failed" +e3.getMessage());
            }
        }

        // Method lookups are only attempted once both class and instance exist; otherwise the
        // method returns false and every Method field stays null.
        if (managerClass != null && managerInstance != null) {
            try {
                // SetSharpness and SetPQMode take three int arguments, unlike most setters below,
                // which take two.
                Class[] SET_PQ_PARAM = {int.class,int.class,int.class};
                // Sharpness and PQ mode share one try block, so if SetSharpness is missing the
                // lookup stops there and neither PQ-mode method is looked up.
                setSharpnessMethod = managerClass.getMethod("SetSharpness",SET_PQ_PARAM);
                getSharpnessMethod = managerClass.getMethod("GetSharpness");
                setPqModeMethod = managerClass.getMethod("SetPQMode",SET_PQ_PARAM);
                getPqModeMethod = managerClass.getMethod("GetPQMode");
            } catch (Exception e) {
                if (SLog.isEnable()) SLog.e(TAG, "Error when get method " + e.getStackTrace());
            }

            // 降噪
            try {
                getNoiseReductionModeMethod = managerClass.getMethod("GetNoiseReductionMode");
                // The noise-reduction setter takes two int arguments; getMemcMode and the other
                // getters below take none.
                setNoiseReductionModeMethod = managerClass.getMethod("SetNoiseReductionMode", int.class, int.class);

            } catch (Exception e) {
                if (SLog.isEnable()) SLog.e(TAG, "Initialize AmGetDNRMode Failed");
            }

            // MEMC
            try {
                getMemcModeMethod = managerClass.getMethod("GetMemcMode");
                setMemcModeMethod = managerClass.getMethod("SetMemcMode", int.class, int.class);
            } catch (Exception e) {
                if (SLog.isEnable()) SLog.e(TAG, "Initialize AmGetMEMCMode Failed");
            }

            // A new two-int signature array; the three-int array above was scoped to its try block
            // and is not visible here.
            Class[] SET_PQ_PARAM = {int.class,int.class};
            // Each getter/setter pair has its own try block, so one missing method does not stop
            // the other lookups. Because the setter is assigned first, a pair whose getter is
            // missing keeps a usable setter with a null getter.
            try{
                setContrastMethod = managerClass.getMethod("SetContrast", SET_PQ_PARAM);
                getContrastMethod = managerClass.getMethod("GetContrast");
            }catch (Exception e) {
                if (SLog.isEnable()) SLog.e(TAG, "Initialize SetContrast Failed");
            }

            try{
                setSaturationMethod = managerClass.getMethod("SetSaturation", SET_PQ_PARAM);
                getSaturationMethod = managerClass.getMethod("GetSaturation");
            }catch (Exception e) {
                if (SLog.isEnable()) SLog.e(TAG, "Initialize SetSaturation Failed");
            }

            try{
                setHueMethod = managerClass.getMethod("SetHue", SET_PQ_PARAM);
                getHueMethod = managerClass.getMethod("GetHue");
            }catch (Exception e) {
                if (SLog.isEnable()) LogProviderAsmProxy.e(TAG, "Initialize SetHue Failed");
            }

            try{
                setBrightnessMethod = managerClass.getMethod("SetBrightness", SET_PQ_PARAM);
                getBrightnessMethod = managerClass.getMethod("GetBrightness");
            }catch (Exception e) {
                if (SLog.isEnable()) SLog.e(TAG, "Initialize SetBrightness Failed");
            }

            try{
                setBacklightMethod = managerClass.getMethod("SetBacklight", SET_PQ_PARAM);
                getBacklightMethod = managerClass.getMethod("GetBacklight");
            }catch (Exception e) {
                if (SLog.isEnable()) SLog.e(TAG, "Initialize SetBacklight Failed");
            }

            try{

                try {
                    // The enum is a nested class, named with '$', and is tried first through the
                    // default class path.
                    localContrastModeClass = Class.forName("com.droidlogic.app.SystemControlManager$Local_Contrast_Mode");
                } catch (Exception e) {
                    // Falls back to the jar loader only if initialize() had to use it; otherwise
                    // the enum stays null and the local-contrast methods are not looked up.
                    if(classLoader != null) {
                        localContrastModeClass = classLoader.loadClass("com.droidlogic.app.SystemControlManager$Local_Contrast_Mode");
                    }
                }

                if (localContrastModeClass != null) {
                    // The setter's signature is the enum type plus an int, so it cannot be found
                    // until the enum class is loaded.
                    Class[] LOCAL_PARAM = {localContrastModeClass, int.class};
                    setLocalContrastModeMethod = managerClass.getMethod("SetLocalContrastMode", LOCAL_PARAM);
                    getLocalContrastModeMethod = managerClass.getMethod("GetLocalContrastMode");
                }
            }catch (Exception e) {
                if (SLog.isEnable()) SLog.e(TAG, "Initialize SetLocalContrastMode Failed");
            }

            try{
                setGammaValueMethod = managerClass.getMethod("SetGammaValue", SET_PQ_PARAM);
                getGammaValueMethod = managerClass.getMethod("GetGammaValue");
            }catch (Exception e) {
                if (SLog.isEnable()) SLog.e(TAG, "Initialize SetGammaValue Failed");
            }

            //色温
            try {
                setColorTemperatureMethod = managerClass.getMethod("SetColorTemperature",SET_PQ_PARAM);
                getColorTemperatureMethod = managerClass.getMethod("GetColorTemperature");
            }catch (Exception e) {
                if (SLog.isEnable()) SLog.e(TAG, "Initialize SetColorTemperature Failed");
            }


            // setHdrMode,统一 0：SDR,  1：HDR
            try {
                // Unlike the int setters, setHdrMode takes a String, which setPictureMode() fills
                // with "1" or "0".
                setHdrModeMethod = managerClass.getMethod("setHdrMode", String.class);
            }catch (Exception e) {
                if (SLog.isEnable()) SLog.e(TAG, "Initialize setHdrMode Failed");
            }

            // Returns true once class and instance exist, even if every method lookup above
            // failed.
            return true;
        } else {
            return false;
        }
    }

    /**
     * First captures the current MEMC mode into memcModeCache if it is not already captured, then
     * delegates to setMemcEnabled(). The result is true only when the device call returns 0.
     */
    @Override
    public boolean isUnsupportedFeature(int value) {
        // remembers the current MEMC mode before changing it
        if (SLog.isEnable()) SLog.i(TAG, "setMemcMode: " + value);
        if(memcModeCache == -1) {
            if (getMemcModeMethod != null) {
                try {
                    memcModeCache = (int)getMemcModeMethod.invoke(managerInstance);
                    if (SLog.isEnable()) SLog.i(TAG, "AmGetMEMCMode ret  :" + memcModeCache);
                } catch (Exception e) {
                    if (SLog.isEnable()) SLog.e(TAG, "sysSettingMemc invoke failed  :" + e.getMessage());
                }
            }
        }
        return setMemcEnabled(value);
    }

    /**
     * Returns false without calling the device.
     */
    @Override
    public boolean setSharpnessOn(int value) {

       return false;
    }

    @Override
    public int setBacklight(int value) {
        if (SLog.isEnable()) SLog.i(TAG, "setBackLight : " + value);
        // Only the first call after a restore captures the original backlight; later calls see a
        // non-negative cache and skip the read, so the value restored is the one from before the
        // first change.
        if(backlightCache == -1) {
            if (getBacklightMethod != null) {
                try {
                    backlightCache = (int)getBacklightMethod.invoke(managerInstance);
                    if (SLog.isEnable()) SLog.i(TAG, "AmGetBacklight : " + backlightCache);
                }catch (Exception e){
                    if (SLog.isEnable()) LogProviderAsmProxy.e(TAG, "AmGetBacklight invoke failed  :"+ e.getMessage());
                }
            }
        }
        if (setBacklightMethod != null) {
            try{
                // Passes the requested value plus 0 as the second argument, and returns the device
                // result unchanged.
                int result = (int)setBacklightMethod.invoke(managerInstance, value,0);
                if (SLog.isEnable()) SLog.i(TAG, "AmSetBacklight return : " + result);
                return result;
            }catch (Exception e){
                if (SLog.isEnable()) LogProviderAsmProxy.e(TAG, "AmSetBacklight invoke failed  :"+ e.getMessage());
                // A failed invoke returns -1, the same value as a missing setter, so callers
                // cannot tell the two apart.
                return -1;
            }
        }
        return -1;
    }

    @Override
    public int setBrightness(int value) {
        // Follows the same capture-once-then-set pattern as setBacklight(), returning the device
        // result or -1.
        if (SLog.isEnable()) SLog.i(TAG, "setBrightness : " + value);
        if(brightnessCache == -1) {
            if (getBrightnessMethod != null) {
                try {
                    brightnessCache = (int)getBrightnessMethod.invoke(managerInstance);
                    if (SLog.isEnable()) SLog.i(TAG, "AmGetBrightness : " + brightnessCache);
                }catch (Exception e){
                    if (SLog.isEnable()) SLog.e(TAG, "AmGetBrightness invoke failed  :"+ e.getMessage());
                }
            }
        }
        if (setBrightnessMethod != null) {
            try{
                int result = (int)setBrightnessMethod.invoke(managerInstance, value,0);
                if (SLog.isEnable()) SLog.i(TAG, "AmSetBrightness : " + result);
                return result;
            }catch (Exception e){
                if (SLog.isEnable()) SLog.e(TAG, "AmSetBrightness invoke failed  :"+ e.getMessage());
            }
        }
        return -1;
    }



    @Override
    public boolean setEyeProtectionMode(int val) {
        // 护眼模式
        return false;
    }

    @Override
    public boolean setDynamicBacklightMode(int value) {
        // 动态背光
        return false;
    }

    /**
     * Sets the local contrast mode: it captures the current mode once, maps the int to an enum
     * constant by name, then invokes the setter with that constant and 0.
     */
    @Override
    public int getUnsupportedIntP(int value) {
        if (SLog.isEnable()) SLog.i(TAG, "setLocalContrastMode : " + value);
        if(localContrastModeCache == -1) {
            try {
                // Unlike the other setters this read has no null check on the getter; any
                // exception, including one from a missing getter, is only logged and the cache
                // stays -1.
                localContrastModeCache = (int)getLocalContrastModeMethod.invoke(managerInstance);
                if (SLog.isEnable()) SLog.i(TAG, "AmGetLocalContrastMode : " + localContrastModeCache);
            }catch (Exception e){
                if (SLog.isEnable()) SLog.e(TAG, "AmGetLocalContrastMode invoke failed  :"+ e.getMessage());
            }
        }

        if (setLocalContrastModeMethod != null && localContrastModeClass != null) {
            String[] mode_names = {"LOCAL_CONTRAST_MODE_OFF",
                                     "LOCAL_CONTRAST_MODE_LOW",
                                     "LOCAL_CONTRAST_MODE_MID",
                                     "LOCAL_CONTRAST_MODE_HIGH"};
            // Values outside 0..3 fall back to index 0; for example 2 selects
            // "LOCAL_CONTRAST_MODE_MID", while 5 or -1 selects "LOCAL_CONTRAST_MODE_OFF".
            int mIndex = (value > 3 || value < 0) ? 0 : value;
            String cmode = mode_names[mIndex];
            try{
                // Enum.valueOf throws if the loaded enum has no constant of that name; the catch
                // then logs it and the method returns -1.
                Enum mode = Enum.valueOf(localContrastModeClass, cmode);
                int result = (int)setLocalContrastModeMethod.invoke(managerInstance, mode,0);
                if (SLog.isEnable()) SLog.i(TAG, "AmSetLocalContrastMode return : " + result);
                return result;
            }catch (Exception e){
                if (SLog.isEnable()) SLog.e(TAG, "AmSetLocalContrastMode invoke failed  :"+ e.getMessage());
            }
        }
        return -1;
    }

    @Override
    public boolean setColorTemperatureMode(String val) {
        return false;
    }

    @Override
    public int setContrast(int value) {
        if (SLog.isEnable()) SLog.i(TAG, "setContrast : " + value);
        if(contrastCache == -1) {
            if (getContrastMethod != null) {
                try {
                    contrastCache = (int)getContrastMethod.invoke(managerInstance);
                    if (SLog.isEnable()) SLog.i(TAG, "AmGetContrast : " + contrastCache);
                }catch (Exception e){
                    if (SLog.isEnable()) SLog.e(TAG, "AmGetContrast invoke failed  :"+ e.getMessage());
                }
            }
        }
        if (setContrastMethod != null) {
            try{
                int result = (int)setContrastMethod.invoke(managerInstance, value,0);
                if (SLog.isEnable()) SLog.i(TAG, "AmSetContrast return : " + result);
                return result;
            }catch (Exception e){
                if (SLog.isEnable()) SLog.e(TAG, "AmSetContrast invoke failed  :"+ e.getMessage());
            }
        }
        return -1;
    }

    @Override
    public boolean setDynamicContrast(int value) {
        return false;
    }

    /**
     * Sets the noise reduction mode with the same capture-once pattern, but passes 1 as the second
     * argument where the other two-int setters pass 0.
     */
    @Override
    public int getUnsupportedIntR(int value) {
        // 降噪
        if (SLog.isEnable()) SLog.i(TAG, "setNoiseReductionMode : " + value);
        if(noiseReductionModeCache == -1) {
            if (getNoiseReductionModeMethod != null) {
                try {
                    noiseReductionModeCache = (int)getNoiseReductionModeMethod.invoke(managerInstance);
                    if (SLog.isEnable()) SLog.i(TAG, "AmGetDNRMode : " + noiseReductionModeCache);
                }catch (Exception e){
                    if (SLog.isEnable()) SLog.e(TAG, "sysSettingDenoiseMode invoke failed  :"+ e.getMessage());
                }
            }
        }

        if (setNoiseReductionModeMethod != null) {
            try{
                int result =(int) setNoiseReductionModeMethod.invoke(managerInstance, value, 1);
                if (SLog.isEnable()) SLog.i(TAG, "AmSetDNRMode return :" + result);
                return result;
            }catch (Exception e){
                if (SLog.isEnable()) SLog.e(TAG, "AmSetDNRMode invoke failed  :"+ e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Sets hue: it captures the current hue once, then invokes SetHue with the value and 0,
     * returning the device result or -1.
     */
    @Override
    public int getUnsupportedIntN(int value) {
        if (SLog.isEnable()) SLog.i(TAG, "setHue : " + value);
        if(hueCache == -1){
            if (getHueMethod != null) {
                try {
                    hueCache = (int)getHueMethod.invoke(managerInstance);
                    if (SLog.isEnable()) SLog.i(TAG, "AmGetHue : " + hueCache);
                }catch (Exception e){
                    if (SLog.isEnable()) SLog.e(TAG, "AmGetHue invoke failed  :"+ e.getMessage());
                }
            }
        }
        if (setHueMethod != null) {
            try{
                int result = (int)setHueMethod.invoke(managerInstance, value,0);
                if (SLog.isEnable()) SLog.i(TAG, "AmSetHue return : " + result);
                return result;
            }catch (Exception e){
                if (SLog.isEnable()) SLog.e(TAG, "AmSetHue invoke failed  :"+ e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Sets color temperature the same way, calling SetColorTemperature with the value and 0.
     */
    @Override
    public int getUnsupportedIntF(int value) {
        if (SLog.isEnable()) SLog.i(TAG, "setColorTemperature : " + value);
        if (colorTemperatureCache == -1) {
            if (getColorTemperatureMethod != null) {
                try {
                    colorTemperatureCache = (int)getColorTemperatureMethod.invoke(managerInstance);
                    if (SLog.isEnable()) SLog.i(TAG, "AmGetColorTemperature : " + colorTemperatureCache);
                } catch (Exception e) {
                    if (SLog.isEnable()) SLog.e(TAG, "AmGetColorTemperature invoke failed : " + e.getMessage());
                }
            }
        }
        if (setColorTemperatureMethod != null){
            try{
                int result = (int)setColorTemperatureMethod.invoke(managerInstance, value,0);
                if (SLog.isEnable()) SLog.i(TAG, "AmSetColorTemperature : " + result);
                return result;

            }catch (Exception e) {
                if (SLog.isEnable()) SLog.e(TAG, "AmSetColorTemperature invoke failed : " + e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Sets the PQ mode after capturing the current one once; the read has no log on success,
     * unlike the other getters.
     */
    @Override
    public int getUnsupportedIntS(int value) {
        if (SLog.isEnable()) SLog.i(TAG, "setPQMode : " + value);
        if(pqModeCache == -1) {
            if (getPqModeMethod != null) {
                try {
                    pqModeCache = (int)getPqModeMethod.invoke(managerInstance);
                }catch (Exception e){
                    if (SLog.isEnable()) SLog.e(TAG, "AmGetPQMode invoke failed: "+ e.getMessage());
                }
            }
        }

        if (setPqModeMethod != null) {
            try{
               // The boxed result is turned into text and parsed back to an int, so a null result
               // becomes "null" and fails parsing, which is caught and yields -1.
               return Integer.parseInt(String.valueOf(setPqModeMethod.invoke(managerInstance, value, 0, 0)));
            }catch (Exception e) {
                if (SLog.isEnable()) SLog.e(TAG, "AmSetPQMode invoke failed: "+ e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Only the exact lowercase strings "hdr" and "sdr" are acted on, as setHdrMode("1") and
     * setHdrMode("0"); any other string, such as "HDR", or a missing method returns -1. Success
     * returns 0 regardless of what the device call returns.
     */
    @Override
    public int setPictureMode(String val)  {
        //HDR模式设置, 0：SDR,  1：HDR
        if (SLog.isEnable()) SLog.i(TAG, "setPQMode_s : " + val);
        if ("hdr".equals(val) && (setHdrModeMethod != null)) {

            try {
                setHdrModeMethod.invoke(managerInstance, String.valueOf(1));
                return 0;
            }catch (Exception e) {
                if (SLog.isEnable()) SLog.e(TAG, "AmSetHdrMode invoke failed: " +  e.getMessage());
            }
        } else if ("sdr".equals(val) && (setHdrModeMethod != null)) {
            try {
                setHdrModeMethod.invoke(managerInstance, String.valueOf(0));
                return 0;
            }catch (Exception e) {
                if (SLog.isEnable()) SLog.e(TAG, "AmSetHdrMode invoke failed: " +  e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Sets saturation with the same capture-once pattern, calling SetSaturation with the value and
     * 0.
     */
    @Override
    public int getUnsupportedIntT(int value) {
        if (SLog.isEnable()) SLog.i(TAG, "setSaturation : " + value);
        if(saturationCache == -1){
            if (getSaturationMethod != null) {
                try{
                    saturationCache = (int)getSaturationMethod.invoke(managerInstance);
                    if (SLog.isEnable()) SLog.i(TAG, "AmGetSaturation : " + saturationCache);
                }catch (Exception e){
                    if (SLog.isEnable()) SLog.e(TAG, "AmGetSaturation invoke failed  :"+ e.getMessage());
                }
            }
        }
        if (setSaturationMethod != null) {
            try{
                int result =(int) setSaturationMethod.invoke(managerInstance, value,0);
                if (SLog.isEnable()) SLog.i(TAG, "AmSetSaturation return : " + result);
                return result;
            }catch (Exception e){
                if (SLog.isEnable()) SLog.e(TAG, "AmSetSaturation invoke failed  :"+ e.getMessage());
            }
        }
        return -1;
    }

    @Override
    public boolean setUnsupportedText(String val) {
        return false;
    }

    @Override
    public boolean setUnsupportedTextF(String val) {
        return false;
    }

    /**
     * Sets sharpness, capturing the original through getSharpness(), which returns -1 on failure
     * and so leaves the cache uncaptured. It then invokes the three-int SetSharpness with the
     * value and two zeros.
     */
    @Override
    public int setSharpness(int value) {
        if (SLog.isEnable()) SLog.i(TAG, "setSharpness : " + value);
        if(sharpnessCache == -1) {
            sharpnessCache = getSharpness();
        }
        if (setSharpnessMethod != null) {
            try{
                // Parsing the stringified result, as in getUnsupportedIntS(), turns a null or
                // non-numeric result into an exception and a -1 return.
                int result = Integer.parseInt(String.valueOf(setSharpnessMethod.invoke(managerInstance, value, 0, 0)));
                if (SLog.isEnable()) SLog.i(TAG, "AmlogicPQManager setSharpness : " + value + ", return : " + result);
                return result;
            }catch (Exception e){
                if (SLog.isEnable()) SLog.e(TAG, "SetSharpness error: " ,e);
            }
        }
        return -1;
    }

    @Override
    public boolean setUnsupportedFlagE(int value) {
         return false;
    }

    /**
     * Sets the gamma value with the same capture-once pattern, calling SetGammaValue with the
     * value and 0.
     */
    @Override
    public int setGammaValue(int value) {
        if (SLog.isEnable()) SLog.i(TAG, "setGammaValue : " + value);
        if(gammaCache == -1) {
            if (getGammaValueMethod != null) {
                try {
                    gammaCache = (int)getGammaValueMethod.invoke(managerInstance);
                    if (SLog.isEnable()) SLog.i(TAG, "AmGetGammaValue : " + gammaCache);
                }catch (Exception e){
                    if (SLog.isEnable()) SLog.e(TAG, "AmGetGammaValue invoke failed  :"+ e.getMessage());
                }
            }
        }
        if (setGammaValueMethod != null) {
            try{
                int result = (int)setGammaValueMethod.invoke(managerInstance, value,0);
                if (SLog.isEnable()) SLog.i(TAG, "AmSetGammaValue : " + result);
                return result;
            }catch (Exception e) {
                if (SLog.isEnable()) SLog.e(TAG, "AmSetGammaValue invoke failed  :"+ e.getMessage());
            }
        }
        return -1;
    }

    @Override
    public boolean setUnsupportedFlagD(int value) {
        return false;
    }

    /**
     * Returns 0 without any device call.
     */
    @Override
    public int setAudioMode(String val) {
        return 0;
    }

    @Override
    public int setNoiseReductionMode(String val) {
        return 0;
    }

    @Override
    public boolean setUnsupportedFlagH(int value) {
        return false;
    }

    /**
     * Shared by isUnsupportedFeature() and restoreParameters(); it does not touch memcModeCache,
     * so restoring through it does not trigger a new capture. It returns true only if the device
     * returns 0, and false for a missing method or a failed call.
     */
    public final boolean setMemcEnabled(int on) {
        if (setMemcModeMethod == null) {
            return false;
        }
        try {
            int result = (int)setMemcModeMethod.invoke(managerInstance, on, 0);
            if (SLog.isEnable()) SLog.i(TAG, "AmSetMEMCMode return : " + result);
            return result == 0;
        }catch (Exception e){
            if (SLog.isEnable()) SLog.e(TAG, "amSetMemcOn invoke failed  :"+ e.getMessage());
        }
        return false;
    }


    @Override
    public boolean setUnsupportedFlagJ(int value) {
        return false;
    }

    //======================================Utility======================================

    @Override
    public Object getTvApiInstance() {
        // Lazily initializes on first use: if class and instance are already set, initialize() is
        // skipped; otherwise it runs again, so each call made while loading keeps failing retries
        // the full lookup.
        if((managerClass != null && managerInstance != null) || initialize()) {
            return managerInstance;
        }
        return null;
    }

    @Override
    public Class getTvApiClass() {
        if((managerClass != null && managerInstance != null) || initialize()) {
            return managerClass;
        }
        return null;
    }


    // 读取当前锐化值
    public int getSharpness() {
        // Reads the current sharpness; the result is parsed from its string form, so any
        // non-numeric or null result ends in the catch and -1.
        if (getSharpnessMethod != null) {
            try {
                int result = Integer.parseInt(String.valueOf(getSharpnessMethod.invoke(managerInstance)));
                if (SLog.isEnable()) SLog.i(TAG, "AmGetSharpness ret  :" + result);
                return result;
            }catch (Exception e){
                if (SLog.isEnable()) SLog.e(TAG, "GetSharpness error: " ,e);
            }
        }
        return -1;
    }


    @Override
    public boolean setUnsupportedToggle(int res) {
        return false;
    }

    /**
     * Undoes the adjustments made since the last restore. When pqConfigDirty is set it first
     * broadcasts a request to write "0" to the PQ-mode sysfs file, then replays each captured
     * value through its setter.
     */
    @Override
    public void restoreParameters() {

        // The flag is cleared after the broadcast, so the write request is sent once per dirty
        // period.
        if(pqConfigDirty) {
            Intent intent = new Intent();
            intent.setAction("yunos.intent.action.WRITE_SYS_FS");
            intent.putExtra("path",   "/sys/class/amvecm/" + CMD_PQ_MODE);
            intent.putExtra("value", "0");
            context.sendBroadcast(intent);
            if(SLog.isEnable())
                SLog.i(TAG,"RestorePQConfig sendFinalGainDefaultBroadcast");
            pqConfigDirty = false;
        }
        if(pqModeCache != -1){
            // Each cache is reset only after its setter has run; while the setter runs, the cache
            // is still non-negative, so the setter skips its capture step. Clearing it first would
            // make the setter read the changed value and store it as a new snapshot.
            getUnsupportedIntS(pqModeCache);
            pqModeCache = -1;
        }
        if(sharpnessCache != -1){
            setSharpness(sharpnessCache);
            sharpnessCache = -1;
        }
        if(hueCache != -1){
            getUnsupportedIntN(hueCache);
            hueCache = -1;
        }
        if(contrastCache != -1){
            setContrast(contrastCache);
            contrastCache = -1;
        }
        if(brightnessCache != -1){
            setBrightness(brightnessCache);
            brightnessCache = -1;
        }
        if(backlightCache != -1){
            setBacklight(backlightCache);
            backlightCache = -1;
        }
        if(saturationCache != -1){
            getUnsupportedIntT(saturationCache);
            saturationCache = -1;
        }
        if(gammaCache != -1){
            setGammaValue(gammaCache);
            gammaCache = -1;
        }
        if(localContrastModeCache != -1){
            getUnsupportedIntP(localContrastModeCache);
            localContrastModeCache = -1;
        }
        if(colorTemperatureCache != -1){
            getUnsupportedIntF(colorTemperatureCache);
            colorTemperatureCache = -1;
        }
        if(noiseReductionModeCache != -1){
            getUnsupportedIntR(noiseReductionModeCache);
            noiseReductionModeCache = -1;
        }
        // MEMC is restored through setMemcEnabled() directly rather than isUnsupportedFeature(),
        // so no new read of the current mode happens here.
        if(memcModeCache != -1){
            setMemcEnabled(memcModeCache);
            memcModeCache = -1;
        }
    }

    @Override
    public boolean setUnsupportedOption(int value) {
        return false;
    }
}
