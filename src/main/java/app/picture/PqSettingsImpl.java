/*
 * Base settings class whose setting methods answer with failure values, mostly false or -1, and
 * whose initialize reports failure, so a subclass overrides only what its TV offers. getTvApiClass
 * and getTvApiInstance return null here, which makes the three invoke helpers return -1 unless a
 * subclass supplies an API. The helpers look up a public one-argument method by name on that class
 * and call it on the instance. This lets callers reach API calls that have no setter of their own.
 */
package app.picture;

import com.yunos.tv.player.log.SLog;

import java.lang.reflect.Method;
import java.util.Map;

public class PqSettingsImpl implements PqSettings {

    /**
     * Returns false, so setup fails for the base class.
     */
    public boolean initialize() {
        return false;
    }

    /**
     * Returns null, so the invoke helpers below do nothing unless a subclass overrides this and
     * getTvApiInstance.
     */
    public Class getTvApiClass() {
        return null;
    }

    public Object getTvApiInstance() {
        return null;
    }

    public boolean setUnsupportedFlagB(int i) {
        return false;
    }

    public boolean setUnsupportedFlagD(int i) {
        return false;
    }

    public boolean setUnsupportedFlagE(int i) {
        return false;
    }

    public boolean setUnsupportedFlagH(int i) {
        return false;
    }

    public boolean setUnsupportedFlagJ(int i) {
        return false;
    }

    public boolean setUnsupportedFlagO(int i) {
        return false;
    }

    public boolean isUnsupportedFeature(int i) {
        return false;
    }

    public int getUnsupportedIntR(int i) {
        return -1;
    }

    /**
     * int setters answer -1 and boolean setters false, the same failure values the subclass
     * returns when its API call cannot be made.
     */
    public int setBacklight(int i) {
        return -1;
    }

    public int setBrightness(int i) {
        return -1;
    }

    public int getUnsupportedIntF(int i) {
        return -1;
    }

    /**
     * String overload; setNoiseReductionMode(int) further down is a separate method with the same
     * default, and overriding one does not override the other.
     */
    public int setNoiseReductionMode(String str) {
        return -1;
    }

    public int getUnsupportedIntN(int i) {
        return -1;
    }

    public int getUnsupportedIntP(int i) {
        return -1;
    }

    public int setUnsupportedIntS(int i) {
        return -1;
    }

    public int setUnsupportedIntT(int i) {
        return -1;
    }

    /**
     * String overload; setPictureMode(int) below is separate.
     */
    public int setPictureMode(String str) {
        return -1;
    }

    public int setContrast(int i) {
        return -1;
    }

    public boolean setColorTemperatureMode(String str) {
        return false;
    }

    public boolean setUnsupportedText(String str) {
        return false;
    }

    public boolean setUnsupportedTextF(String str) {
        return false;
    }

    public boolean setDynamicBacklightMode(int i) {
        return false;
    }

    public boolean setDynamicContrast(int i) {
        return false;
    }

    public boolean setEyeProtectionMode(int i) {
        return false;
    }

    public int setGammaValue(int i) {
        return -1;
    }

    public int setSharpness(int i) {
        return -1;
    }

    public int setAudioMode(String str) {
        return -1;
    }

    /**
     * Does nothing, since the base class keeps no values to put back.
     */
    public void restoreParameters() {
    }

    // Settings a backend may support; a backend overrides those its TV offers, the rest answer
    // unsupported (false or -1). PQSettingsManager.applyPqConfig calls the first fifteen by name.
    public boolean setMode(int value) {
        return false;
    }

    public int setHue(int value) {
        return -1;
    }

    public int setSaturation(int value) {
        return -1;
    }

    public int setDetail(int value) {
        return -1;
    }

    public boolean setSkin(String value) {
        return false;
    }

    public boolean setColorWheel(String value) {
        return false;
    }

    public int setColorTemperature(int value) {
        return -1;
    }

    public int setLocalContrast(int value) {
        return -1;
    }

    public int setDynamicColor(int value) {
        return -1;
    }

    public boolean setAutoBacklightEnv(int value) {
        return false;
    }

    public int setNoiseReduction(int value) {
        return -1;
    }

    public boolean setLightDynamic(int value) {
        return false;
    }

    public boolean setColorCorrect(int value) {
        return false;
    }

    public boolean setColorCorrectGain(int value) {
        return false;
    }

    public boolean setMemc(int value) {
        return false;
    }

    /**
     * int overload of setNoiseReductionMode, separate from the String one above.
     */
    public int setNoiseReductionMode(int value) {
        return -1;
    }

    public int setNoiseReductionLevel(int value) {
        return -1;
    }

    /**
     * int overload of setPictureMode, separate from the String one above.
     */
    public int setPictureMode(int value) {
        return -1;
    }

    public boolean applyTextSetting(String value) {
        return false;
    }

    public int getUnsupportedIntS(int value) {
        return -1;
    }

    public int getUnsupportedIntT(int value) {
        return -1;
    }

    public boolean setAutoBacklightAdjustByEnvironment(int value) {
        return false;
    }

    public boolean setBlueLightEnhance(int value) {
        return false;
    }

    public boolean setCe3kToggle(int value) {
        return false;
    }

    public boolean setColorEnhance(int value) {
        return false;
    }

    public boolean setColourCorrection(int value) {
        return false;
    }

    public boolean setColourCorrectionGain(int value) {
        return false;
    }

    public boolean setDisplayMode(String value) {
        return false;
    }

    public int setDynamicContrastMode(int value) {
        return -1;
    }

    public boolean setDynamicMode(int value) {
        return false;
    }

    public boolean setEffectEnabled(int value) {
        return false;
    }

    public boolean setEnhancementEnabled(int value) {
        return false;
    }

    public boolean setExpansionMode(String value) {
        return false;
    }

    public int setExtraLevel(int value) {
        return -1;
    }

    public int setExtraMode(int value) {
        return -1;
    }

    public int setExtraValue(int value) {
        return -1;
    }

    public boolean setEyeProtection(String value) {
        return false;
    }

    public boolean setFeatureEnabled(int value) {
        return false;
    }

    public boolean setFilterEnabled(int value) {
        return false;
    }

    public boolean setHdrMode(int value) {
        return false;
    }

    public boolean setLightDynamicMode(int value) {
        return false;
    }

    public int setLocalContrastMode(int value) {
        return -1;
    }

    public boolean setMemcMode(int value) {
        return false;
    }

    public boolean setMemoryColorMode(int value) {
        return false;
    }

    public boolean setMmpeEnable(int value) {
        return false;
    }

    public boolean setOptionEnabled(int value) {
        return false;
    }

    public int setPQMode(int value) {
        return -1;
    }

    public boolean setPcMode(int value) {
        return false;
    }

    public int setPictureModeValue(int value) {
        return -1;
    }

    public int setPqMode(int value) {
        return -1;
    }

    public int setReservedValue(int value) {
        return -1;
    }

    public boolean setSceneMode(String value) {
        return false;
    }

    public boolean setSharpnessOn(int value) {
        return false;
    }

    public int setSharpnessValue(int value) {
        return -1;
    }

    public boolean setStringFeature(String value) {
        return false;
    }

    public int setStringLevel(String value) {
        return -1;
    }

    public int setStringMode(String value) {
        return -1;
    }

    public boolean setStringOption(String value) {
        return false;
    }

    public boolean setStringSwitch(String value) {
        return false;
    }

    public boolean setSwitchEnabled(int value) {
        return false;
    }

    public boolean setTextSetting(String value) {
        return false;
    }

    public boolean setToneScheme(int value) {
        return false;
    }

    public boolean setUnsupportedOption(int value) {
        return false;
    }

    public boolean setUnsupportedToggle(int value) {
        return false;
    }

    public boolean setVideoMode(String value) {
        return false;
    }

    public boolean setWhiteBalance(int value) {
        return false;
    }

    /**
     * Returns 0 without using its arguments; in the invoke helpers below 0 means the call went
     * through.
     */
    public int invokeMapped(String str, Map<Class, String> map) {
        return 0;
    }

    /**
     * Returns 0 when a public method with this name taking one String exists and runs without
     * throwing, and -1 otherwise; that method's own return value is discarded. Example: a name "n"
     * and param "on" call n("on") on the instance.
     */
    public int invokeStringFunc(String name, String param) {
        if (SLog.isEnable()) {
            SLog.i("PQSettingsImpl", "setDynamicFunc " + name + "(" + param + ")");
        }
        // Goes through the overridable getters, so a subclass can set up its API on first use
        // here.
        Class classes = getTvApiClass();
        Object object = getTvApiInstance();
        if (classes == null || object == null) {
            return -1;
        }
        try {
            // Finds a method only if its single parameter is exactly String. A missing method, an
            // access error or an exception thrown inside the call all end in -1.
            Method method = classes.getMethod(name, String.class);
            method.invoke(object, param);
            return 0;
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * Same as invokeStringFunc, but the lookup matches only a primitive float parameter; a method
     * taking Float or double is not found and the call returns -1.
     */
    public int invokeFloatFunc(String name, float param) {
        if (SLog.isEnable()) {
            SLog.i("PQSettingsImpl", "setDynamicFuncFloat " + name + "(" + param + ")");
        }
        Class classes = getTvApiClass();
        Object object = getTvApiInstance();
        if (classes == null || object == null) {
            return -1;
        }
        try {
            Method method = classes.getMethod(name, float.class);
            method.invoke(object, param);
            return 0;
        } catch (Exception ex) {
            return -1;
        }
    }

    /**
     * Same as invokeFloatFunc, for a primitive int parameter. The int is boxed for invoke and
     * unboxed again by reflection.
     */
    public int invokeIntFunc(String name, int param) {
        if (SLog.isEnable()) {
            SLog.i("PQSettingsImpl", "setDynamicFuncInt " + name + "(" + param + ")");
        }
        Class classes = getTvApiClass();
        Object object = getTvApiInstance();
        if (classes == null || object == null) {
            return -1;
        }
        try {
            Method method = classes.getMethod(name, int.class);
            method.invoke(object, param);
            return  0;
        } catch (Exception ex) {
            return -1;
        }
    }
}
