package app.picture;

import com.yunos.tv.player.log.SLog;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Base for settings backends. It adds name-based reflective calls on the TV API instance returned
 * by the subclass.
 */
public abstract class PqSettingsImpl implements PqSettings {

    public abstract boolean initialize();

    public abstract Class getTvApiClass();

    public abstract Object getTvApiInstance();

    public abstract boolean setUnsupportedFlagB(int i);

    public abstract boolean setUnsupportedFlagD(int i);

    public abstract boolean setUnsupportedFlagE(int i);

    public abstract boolean setUnsupportedFlagH(int i);

    public abstract boolean setUnsupportedFlagJ(int i);

    public abstract boolean setUnsupportedFlagO(int i);

    /**
     * Defaults to false unless a subclass overrides it.
     */
    public boolean isUnsupportedFeature(int i) {
        return false;
    }

    public abstract int getUnsupportedIntR(int i);

    public abstract int setBacklight(int i);

    public abstract int setBrightness(int i);

    public abstract int getUnsupportedIntF(int i);

    public abstract int setNoiseReductionMode(String str);

    public abstract int getUnsupportedIntN(int i);

    public abstract int getUnsupportedIntP(int i);

    public abstract int setUnsupportedIntS(int i);

    public abstract int setUnsupportedIntT(int i);

    public abstract int setPictureMode(String str);

    public abstract int setContrast(int i);

    public abstract boolean setColorTemperatureMode(String str);

    public abstract boolean setUnsupportedText(String str);

    public abstract boolean setUnsupportedTextF(String str);

    public abstract boolean setDynamicBacklightMode(int i);

    public abstract boolean setDynamicContrast(int i);

    public abstract boolean setEyeProtectionMode(int i);

    public abstract int setGammaValue(int i);

    public abstract int setSharpness(int i);

    public abstract int setAudioMode(String str);

    public abstract void restoreParameters();

    /**
     * Always returns 0 here.
     */
    public int invokeMapped(String str, Map<Class, String> map) {
        return 0;
    }

    /**
     * Calls the public one-argument String method with this name on the TV API instance. It
     * returns 0 if the call completes and -1 if the API is unavailable or the lookup or call
     * fails. The method's own result is discarded.
     */
    public int invokeStringFunc(String name, String param) {
        if (SLog.isEnable()) {
            SLog.i("PQSettingsImpl", "setDynamicFunc " + name + "(" + param + ")");
        }
        // May run initialize as a side effect through the subclass getters.
        Class classes = getTvApiClass();
        Object object = getTvApiInstance();
        if (classes == null || object == null) {
            return -1;
        }
        try {
            Method method = classes.getMethod(name, String.class);
            method.invoke(object, param);
            return 0;
        } catch (Exception ex) {
            return -1;
        }
    }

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
            // The parameter type must be primitive float. A method declared with Float does not
            // match.
            Method method = classes.getMethod(name, float.class);
            method.invoke(object, param);
            return 0;
        } catch (Exception ex) {
            return -1;
        }
    }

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
            // The parameter type must be primitive int. A method declared with Integer does not
            // match.
            Method method = classes.getMethod(name, int.class);
            method.invoke(object, param);
            return  0;
        } catch (Exception ex) {
            return -1;
        }
    }
}
