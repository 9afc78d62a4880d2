/*
 * Changes TV picture-quality settings by reaching mitv.display.PictureSettingsManager through
 * reflection; when that class is absent, initialize returns false and getTvApiInstance returns
 * null. initialize resolves the class, its getInstance singleton and setter/getter Method handles
 * in pairs, leaving any handle it cannot find null, and the setters and apply helpers check their
 * handle before invoking. Each setter first snapshots the platform's current value into a field
 * and into SharedPreferences, but only while no snapshot is held, then writes the new value
 * through an apply* helper. restoreParameters writes the held snapshots back and clears them, so
 * changes made since the first snapshot can be reverted. Int setters report 0 or -1 and boolean
 * setters report true or false.
 */
package app.picture;

import android.content.Context;
import android.content.SharedPreferences;

import com.yunos.tv.player.log.SLog;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

import java.lang.reflect.Method;

/**
 * State lives in public fields: the reflected class, the platform instance, one Method per
 * platform call, and the snapshot fields that the setters fill and restoreParameters consumes.
 */
public class MiTvPqSettingsManager extends PqSettingsImpl {

    /**
     * Resolved by initialize via Class.forName. Once it is non-null it is never looked up again,
     * and the getTvApi* methods treat null as a cue to retry initialize.
     */
    public Class pictureManagerClass = null;
    /**
     * Result of the static getInstance call and the receiver of every reflected invoke below.
     * initialize does not look up any setting method while this is null.
     */
    public Object pictureManager = null;
    /**
     * Looked up with getDeclaredMethod first and, if that throws NoSuchMethodException, with
     * getMethod, which also finds inherited public methods.
     */
    public Method getInstanceMethod = null;

    /**
     * initialize resolves setter/getter handles in pairs, and each handle stays null when the
     * platform lacks the method. The setter is assigned before its getter is looked up, so a
     * missing getter can leave a usable setter with no snapshot source.
     */
    public Method setSceneModeMethod = null;
    public Method getSceneModeMethod = null;
    public Method setSharpnessMethod = null;
    public Method getSharpnessMethod = null;
    public Method setHueMethod = null;
    public Method setContrastMethod = null;
    public Method setSaturationMethod = null;
    public Method setIntensityMethod = null;  // brightness
    public Method setColorTempMethod = null;
    public Method setBacklightMethod = null;

    public Method getHueMethod = null;
    public Method getContrastMethod = null;
    public Method getSaturationMethod = null;
    public Method getIntensityMethod = null;  // brightness
    public Method getColorTempMethod = null;
    public Method getBacklightMethod = null;
    public Method setDynamicContrastEnableMethod = null;
    public Method getDynamicContrastEnableMethod = null;
    public Method setDynamicColorEnableMethod = null;
    public Method getDynamicColorEnableMethod = null;
    public Method setNoiseReductionModeMethod = null;
    public Method getNoiseReductionModeMethod = null;
    public Method setGammaMethod = null;
    public Method getGammaMethod = null;

    /**
     * Boolean-valued platform calls: each set handle is looked up with a boolean.class parameter,
     * and each is handle takes no arguments and has its result unboxed as boolean.
     */
    public Method setBacklightByPictureMethod = null;
    public Method isBacklightByPictureMethod = null;
    public Method setAutoBacklightByEnvironmentMethod = null;
    public Method isAutoBacklightByEnvironmentMethod = null;
    public Method setEyeProtectionModeMethod = null;
    public Method isEyeProtectionModeMethod = null;
    public Method setMemcStateOnMethod = null;
    public Method isMemcStateOnMethod = null;
    public Method resetPictureMethod = null;

    /**
     * Snapshot of each platform value, taken before the first change. -1 means no snapshot is
     * held: a setter reads the platform only while its field is -1, and restoreParameters writes
     * back only the fields that are not -1.
     */
    public int pqMode = -1;
    public int sharpness = -1;
    public int hue = -1;
    public int contrast = -1;
    public int brightness = -1;
    public int backlight = -1;
    public int saturation = -1;
    /**
     * Starts at -1. In this class it is only checked, passed on and reset by restoreParameters.
     */
    public int flagHValue = -1;
    public int noiseReduction = -1;
    public int colorTemperature = -1;
    public int gamma = -1;
    public int dynamicContrast = -1;
    public int dynamicColor = -1;

    /**
     * Each boolean setting pairs a captured value with a flag. The flag stays false until the
     * matching apply helper succeeds, and the setter snapshots only while it is false.
     * restoreParameters replays the value and clears the flag.
     */
    public boolean backlightByPictureValue = false;
    public boolean backlightByPictureApplied = false;
    public boolean autoBacklightValue = false;
    public boolean autoBacklightPending = false;
    public boolean eyeProtectionValue = false;
    public boolean eyeProtectionApplied = false;

    /**
     * Used only to open preferences during initialize.
     */
    public Context context = null;
    /**
     * Null until initialize reaches its method lookups. Every snapshot write checks it, so when it
     * is null the snapshots still land in the fields but are not persisted.
     */
    public SharedPreferences preferences = null;

    /**
     * Stores the context only. The setters never call initialize themselves: before it runs every
     * handle is null, and the setters that reach the platform return their failure codes, except
     * getUnsupportedIntR, which returns 0.
     */
    public MiTvPqSettingsManager(Context context) {
        this.context = context;
    }

    @Override
    public boolean initialize() {

        if (pictureManagerClass == null) {
            try {
                // A ClassNotFoundException here returns false with pictureManagerClass still null,
                // so a later call tries the lookup again.
                pictureManagerClass = Class.forName("mitv.display.PictureSettingsManager");

                getInstanceMethod = pictureManagerClass.getDeclaredMethod("getInstance");
            } catch (ClassNotFoundException e) {
                if (SLog.isEnable()) {
                    SLog.e("MiTVPQSettingsManager", "Cannot Find MITVPictureManager " + e.getMessage());
                }

                return false;
            } catch (NoSuchMethodException e) {
                // Fallback for a getInstance that is not declared directly on the class. If this
                // also fails, false is returned with pictureManagerClass already set. A later call
                // then goes straight to the instance stage, where invoking the still-null
                // getInstanceMethod throws, is caught, and returns false again.
                try {
                    getInstanceMethod = pictureManagerClass.getMethod("getInstance");
                } catch (Exception ie) {
                    if (SLog.isEnable()) {
                        SLog.e("MiTVPQSettingsManager", "Cannot Find MITVPictureManager getInstance " + e.getMessage());
                    }

                    return false;
                }
            }
            SLog.i("MiTVPQSettingsManager", "getInstance SUC");
        }

        if (pictureManager == null) {
            try {
                // The receiver is null because getInstance is called as a static method. An
                // exception leaves pictureManager null and returns false before any method handles
                // or preferences are set up.
                pictureManager = getInstanceMethod.invoke(null);
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("MiTVPQSettingsManager",
                            "Cannot create MITVPictureManager Instance " + e.getMessage());
                }
                return false;
            }
        }

        // Each setting pair gets its own try, so one missing platform method does not stop the
        // remaining lookups.
        if (pictureManagerClass != null && pictureManager != null) {
            try {

                // getMethod matches parameter types exactly, so a setter looked up with int.class
                // will not match a platform method declared with another primitive type.
                setSceneModeMethod = pictureManagerClass.getMethod("setSceneMode", int.class);

                getSceneModeMethod = pictureManagerClass.getMethod("getSceneMode");
            } catch (Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "Initialize setSceneMode Failed");
                }
            }

            try {
                setSharpnessMethod = pictureManagerClass.getMethod("setSharpness", int.class);

                getSharpnessMethod = pictureManagerClass.getMethod("getSharpness");
            } catch (Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "Initialize setSharpness Failed");
                }
            }

            try {
                setHueMethod = pictureManagerClass.getMethod("setHue", int.class);

                getHueMethod = pictureManagerClass.getMethod("getHue");
            } catch (Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "Initialize setHue Failed");
                }
            }

            try {
                setSaturationMethod = pictureManagerClass.getMethod("setSaturation", int.class);

                getSaturationMethod = pictureManagerClass.getMethod("getSaturation");
            } catch (Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "Initialize mitvSetSaturation Failed");
                }
            }

            try {
                setContrastMethod = pictureManagerClass.getMethod("setContrast", int.class);

                getContrastMethod = pictureManagerClass.getMethod("getContrast");
            } catch (Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "Initialize setContrast Failed");
                }
            }

            try {
                setIntensityMethod = pictureManagerClass.getMethod("setIntensity", int.class);

                getIntensityMethod = pictureManagerClass.getMethod("getIntensity");
            } catch (Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "Initialize setIntensity Failed");
                }
            }

            try {
                setBacklightMethod = pictureManagerClass.getMethod("setBacklight", int.class);

                getBacklightMethod = pictureManagerClass.getMethod("getBacklight");
            } catch (Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "Initialize setBacklight Failed");
                }
            }

            try {
                setColorTempMethod = pictureManagerClass.getMethod("setColorTemp", int.class);

                getColorTempMethod = pictureManagerClass.getMethod("getColorTemp");
            } catch (Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "Initialize setBacklight Failed");
                }
            }

            try {
                setDynamicContrastEnableMethod = pictureManagerClass.getMethod("setDynamicContrastEnable", int.class);

                getDynamicContrastEnableMethod = pictureManagerClass.getMethod("getDynamicContrastEnable");
            } catch (Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "Initialize setDynamicContrastEnable not found ");
                }
            }

            try {
                setDynamicColorEnableMethod = pictureManagerClass.getMethod("setDynamicColorEnable", int.class);

                getDynamicColorEnableMethod = pictureManagerClass.getMethod("getDynamicColorEnable");
            } catch (Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "Initialize setDynamicColorEnable not found ");
                }
            }

            try {
                setNoiseReductionModeMethod = pictureManagerClass.getMethod("setNoiseReductionMode", int.class);

                getNoiseReductionModeMethod = pictureManagerClass.getMethod("getNoiseReductionMode");
            } catch (Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "Initialize setNoiseReductionMode not found ");
                }
            }

            try {
                setGammaMethod = pictureManagerClass.getMethod("setGamma", int.class);

                getGammaMethod = pictureManagerClass.getMethod("getGamma");
            } catch (Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "Initialize setGamma not found ");
                }
            }

            try {
                // The field names differ from the platform method names looked up here; these
                // setters take boolean.class.
                setBacklightByPictureMethod = pictureManagerClass.getMethod("setDynamicBacklightControlByPictureEnabled", boolean.class);

                isBacklightByPictureMethod = pictureManagerClass.getMethod("isDynamicBacklightControlByPictureEnabled");
            } catch (Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "Initialize setDynamicBacklightControlByPictureEnabled not found ");
                }
            }

            try {
                setAutoBacklightByEnvironmentMethod = pictureManagerClass.getMethod("setAutoBacklightAdjustByEnvironmentEnabled", boolean.class);

                isAutoBacklightByEnvironmentMethod = pictureManagerClass.getMethod("isAutoBacklightAdjustByEnvironmentEnabled");
            } catch (Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "Initialize setAutoBacklightAdjustByEnvironmentEnabled not found ");
                }
            }

            try {
                setEyeProtectionModeMethod = pictureManagerClass.getMethod("setEyeProtectionModeEnabled", boolean.class);

                isEyeProtectionModeMethod = pictureManagerClass.getMethod("isEyeProtectionModeEnabled");
            } catch (Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "Initialize setEyeProtectionModeEnabled not found ");
                }
            }

            try {
                setMemcStateOnMethod = pictureManagerClass.getMethod("setMemcStateOn", boolean.class);

                isMemcStateOnMethod = pictureManagerClass.getMethod("isMemcStateOn");
            } catch (Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "Initialize setMemcStateOn not found ");
                }
            }

            // Looked up alone because it has no getter counterpart.
            try {
                resetPictureMethod = pictureManagerClass.getMethod("resetPicture");
            } catch (Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "Initialize resetPicture not found ");
                }
            }

            // Preferences are opened through MMKVPluginHelpUtils.change with
            // PQSettingsManager.pqSettingsPrefName and MODE_PRIVATE. The snapshot writes below use
            // keys defined on PQSettingsManager.
            preferences = MMKVPluginHelpUtils.change(context, PQSettingsManager.pqSettingsPrefName, Context.MODE_PRIVATE);

            if (pictureManagerClass != null && pictureManager != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object getTvApiInstance() {
        if (pictureManagerClass == null || pictureManager == null) {
            if (!initialize()) {
                return null;
            }
        }
        return pictureManager;
    }

    @Override
    public Class getTvApiClass() {
        if (pictureManagerClass == null || pictureManager == null) {
            if (!initialize()) {
                return null;
            }
        }
        return pictureManagerClass;
    }

    @Override
    public int getUnsupportedIntS(int value) {

        if (SLog.isEnable()) {
            SLog.i("MiTVPQSettingsManager", "SetPQMode " + value);
        }

        // As with the other setters, the scene mode is read only while pqMode is -1. pqMode and
        // its stored preference therefore hold the mode in effect before the first change.
        if (pqMode == -1 && getSceneModeMethod != null) {
            try {
                // The returned Object is cast to Integer. A failed call or cast is logged and
                // leaves pqMode at -1, so the next call tries again; the new mode is applied
                // either way.
                pqMode = (Integer) getSceneModeMethod.invoke(pictureManager);

                if (preferences != null) {
                    preferences.edit().putInt(PQSettingsManager.modeKey, pqMode).apply();
                }
            } catch (Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvGetPictureMode invoke Failed : " + e.getMessage());
                }
            }
        }

        return applyPictureMode(value) ? 0 : -1;
    }

    @Override
    public int getUnsupportedIntP(int value) {
        return 0;
    }

    @Override
    public int getUnsupportedIntN(int value) {

        if (SLog.isEnable()) {
            SLog.i("MiTVPQSettingsManager", "set setHue " + value);
        }

        if (hue == -1) {
            if (getHueMethod != null) {
                try {
                    // Any exception from the call or the cast is logged, leaves hue at -1 and
                    // skips the preference write. The new value is still applied.
                    hue = (short) getHueMethod.invoke(pictureManager);
                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.hueKey, hue).apply();
                    }
                } catch (Exception e) {

                    if (SLog.isEnable()) {
                        LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvGetHue invoke failed  :" + e.getMessage());
                    }
                }
            }
        }

        return applyHue(value);
    }

    @Override
    public int getUnsupportedIntT(int value) {
        if (SLog.isEnable()) {
            SLog.i("MiTVPQSettingsManager", "set setSaturation " + value);
        }

        if (saturation == -1) {
            if (getSaturationMethod != null) {
                try {
                    saturation = (short) getSaturationMethod.invoke(pictureManager);

                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.saturationKey, saturation).apply();
                    }
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvGetColorSaturationGain invoke failed  :" + e.getMessage());
                    }
                }
            }
        }
        return applySaturation(value);
    }

    @Override
    public boolean setUnsupportedText(String value) {
        return false;
    }

    @Override
    public boolean setUnsupportedTextF(String value) {
        return false;
    }

    @Override
    public boolean setUnsupportedFlagD(int value) {
        return false;
    }

    @Override
    public boolean setUnsupportedFlagE(int value) {
        return false;
    }

    @Override
    public boolean setUnsupportedToggle(int value) {

        if (SLog.isEnable()) {
            SLog.i("MiTVPQSettingsManager", "setAutoBacklightAdjustByEnvironment " + value);
        }

        if (!autoBacklightPending) {
            if (isAutoBacklightByEnvironmentMethod != null) {
                try {
                    // Stored as 1 or 0 under autoBacklightEnvKey because the preferences hold
                    // ints. If this read fails but the apply succeeds, the flag is still set, and
                    // restoreParameters later replays whatever autoBacklightValue holds, which is
                    // false on first use.
                    autoBacklightValue = (boolean) isAutoBacklightByEnvironmentMethod.invoke(pictureManager);

                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.autoBacklightEnvKey, autoBacklightValue ? 1 : 0).apply();
                    }
                } catch (Exception e) {

                    if (SLog.isEnable()) {
                        LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvGetDynamicBacklightControlByPictureEnabledMid invoke failed " + e.getMessage());
                    }
                }
            }
        }
        return applyAutoBacklight(value == 1);
    }

    @Override
    public boolean setUnsupportedFlagO(int value) {
        return false;
    }

    @Override
    public boolean setUnsupportedFlagH(int value) {
        return false;
    }

    @Override
    public int setAudioMode(String value) {
        return 0;
    }

    @Override
    public boolean setUnsupportedFlagJ(int value) {

        if (dynamicColor == -1) {
            if (getDynamicColorEnableMethod != null) {
                try {
                    dynamicColor = (int) getDynamicColorEnableMethod.invoke(pictureManager);

                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.dynamicColorKey, dynamicColor).apply();
                    }
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvGetDynamicColorEnableMid invoke failed " + e.getMessage());
                    }
                }
            }
        }
        return applyDynamicColor(value);
    }

    @Override
    public boolean setDynamicBacklightMode(int value) {
        if (!backlightByPictureApplied) {
            if (isBacklightByPictureMethod != null) {
                try {
                    backlightByPictureValue = (boolean) isBacklightByPictureMethod.invoke(pictureManager);

                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.dynamicBacklightKey, backlightByPictureValue ? 1 : 0).apply();
                    }
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvGetDynamicBacklightControlByPictureEnabledMid invoke failed " + e.getMessage());
                    }
                }
            }
        }
        return applyBacklightByPicture(value == 1);
    }

    @Override
    public boolean setEyeProtectionMode(int value) {
        if (SLog.isEnable()) {
            SLog.i("MiTVPQSettingsManager", "setEyeProtectionMode " + value);
        }

        if (!eyeProtectionApplied) {
            if (isEyeProtectionModeMethod != null) {
                try {
                    eyeProtectionValue = (boolean) isEyeProtectionModeMethod.invoke(pictureManager);

                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.eyeProtectionKey, eyeProtectionValue ? 1 : 0).apply();
                    }
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvGetEyeProtectionModeEnabledMid invoke failed " + e.getMessage());
                    }
                }
            }
        }
        return applyEyeProtection(value == 1);
    }

    @Override
    public boolean setColorTemperatureMode(String value) {
        return false;
    }

    @Override
    public int setBacklight(int value) {
        SLog.i("MiTVPQSettingsManager", "set setBackLight " + value);

        if (backlight == -1) {
            if (getBacklightMethod != null) {
                try {
                    backlight = (int) getBacklightMethod.invoke(pictureManager);
                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.backlightKey, backlight).apply();
                    }
                } catch (Exception e) {

                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvGetBacklight invoke failed  :" + e.getMessage());
                }
            }
        }
        return applyBacklight(value);
    }

    @Override
    public int setNoiseReductionMode(String value) {
        return -1;
    }

    @Override
    public int getUnsupportedIntR(int value) {

        if (SLog.isEnable()) {
            SLog.i("MiTVPQSettingsManager", "set setNoiseReductionMode " + value);
        }

        if (noiseReduction == -1) {
            if (getNoiseReductionModeMethod != null) {
                try {
                    noiseReduction = (int) getNoiseReductionModeMethod.invoke(pictureManager);

                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.dnrKey, noiseReduction).apply();
                    }
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvGetNoiseReductionModeMid invoke failed  :" + e.getMessage());
                    }
                }
            }
        }

        // Without a setter this returns 0 without calling the platform, the same code callers see
        // for a successful write. With a setter, applyNoiseReduction's boolean maps to 0 or -1.
        if (setNoiseReductionModeMethod != null) {
            if (applyNoiseReduction(value)) {
                return 0;
            } else {
                return -1;
            }
        } else {
            return 0;
        }
    }

    @Override
    public int getUnsupportedIntF(int value) {

        if (SLog.isEnable()) {
            SLog.i("MiTVPQSettingsManager", "set setColorTemperatureMode " + value);
        }

        if (colorTemperature == -1) {
            if (getColorTempMethod != null) {
                try {
                    colorTemperature = (int) getColorTempMethod.invoke(pictureManager);

                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.temperatureKey, colorTemperature).apply();
                    }
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvGetColorTemparetureMode invoke failed  :" + e.getMessage());
                    }
                }
            }
        }

        if (applyColorTemperature(value)) {
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public int setGammaValue(int value) {

        if (SLog.isEnable()) {
            SLog.i("MiTVPQSettingsManager", "set setGammaValue " + value);
        }

        if (gamma == -1) {
            if (getGammaMethod != null) {
                try {
                    gamma = (int) getGammaMethod.invoke(pictureManager);

                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.gammaKey, gamma).apply();
                    }
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvGetColorTemparetureMode invoke failed  :" + e.getMessage());
                    }
                }
            }
        }

        if (setGammaMethod != null) {
            return applyGamma(value);
        } else {
            return -1;
        }
    }

    @Override
    public int setSharpness(int value) {

        if (SLog.isEnable()) {
            SLog.i("MiTVPQSettingsManager", "set setSharpness " + value);
        }

        if (sharpness == -1) {
            if (getSharpnessMethod != null) {
                try {
                    sharpness = (short) getSharpnessMethod.invoke(pictureManager);
                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.sharpKey, sharpness).apply();
                    }
                } catch (Exception e) {

                    if (SLog.isEnable()) {
                        LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvGetSharpness invoke failed  :" + e.getMessage());
                    }
                }
            }
        }

        return applySharpness(value);
    }

    @Override
    public boolean setDynamicContrast(int value) {

        if (SLog.isEnable()) {
            SLog.i("MiTVPQSettingsManager", "setDynamicContrast " + value);
        }

        if (dynamicContrast == -1) {
            if (getDynamicContrastEnableMethod != null) {
                try {
                    dynamicContrast = (int) getDynamicContrastEnableMethod.invoke(pictureManager);

                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.dynamicContrastKey, dynamicContrast).apply();
                    }
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvGetDynamicContrastEnableMid invoke failed " + e.getMessage());
                    }
                }
            }
        }
        return applyDynamicContrast(value);
    }

    @Override
    public int setBrightness(int value) {

        if (SLog.isEnable()) {
            SLog.i("MiTVPQSettingsManager", "set setBrightness " + value);
        }

        if (brightness == -1) {
            if (getIntensityMethod != null) {
                try {
                    brightness = (short) getIntensityMethod.invoke(pictureManager);

                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.brightnessKey, brightness).apply();
                    }
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvGetBrightness invoke failed  :" + e.getMessage());
                    }
                }
            }
        }

        return applyBrightness(value);
    }

    @Override
    public int setContrast(int value) {

        if (SLog.isEnable()) {
            SLog.i("MiTVPQSettingsManager", "set setContrast " + value);
        }

        if (contrast == -1) {
            if (getContrastMethod != null) {
                try {
                    contrast = (short) getContrastMethod.invoke(pictureManager);

                    if (preferences != null) {
                        preferences.edit().putInt(PQSettingsManager.contrastKey, contrast).apply();
                    }
                } catch (Exception e) {

                    if (SLog.isEnable()) {
                        LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvGetContrast invoke failed  :" + e.getMessage());
                    }
                }
            }
        }
        return applyContrast(value);
    }

    @Override
    public int setPictureMode(String mode) {
        return 0;
    }

    @Override
    public void restoreParameters() {

        if (SLog.isEnable()) {
            SLog.i("MiTVPQSettingsManager", "PQManager to restore parameters");
        }

        if (pictureManager == null) {
            return;
        }

        // Int snapshots: the -1 checks skip settings that were never changed or whose read failed.
        if (sharpness != -1) {
            applySharpness(sharpness);
            sharpness = -1;
        }

        if (pqMode != -1) {
            applyPictureMode(pqMode);
            pqMode = -1;
        }

        if (hue != -1) {
            applyHue(hue);
            hue = -1;
        }

        if (contrast != -1) {
            applyContrast(contrast);
            contrast = -1;
        }

        if (brightness != -1) {
            applyBrightness(brightness);
            brightness = -1;
        }

        if (backlight != -1) {
            applyBacklight(backlight);
            backlight = -1;
        }

        if (saturation != -1) {
            applySaturation(saturation);
            saturation = -1;
        }

        if (gamma != -1) {
            applyGamma(gamma);
            gamma = -1;
        }

        if (flagHValue != -1) {
            setUnsupportedFlagH(flagHValue);
            flagHValue = -1;
        }

        if (noiseReduction != -1) {
            applyNoiseReduction(noiseReduction);
            noiseReduction = -1;
        }

        if (colorTemperature != -1) {
            applyColorTemperature(colorTemperature);
            colorTemperature = -1;
        }

        if (dynamicContrast != -1) {
            applyDynamicContrast(dynamicContrast);
            dynamicContrast = -1;
        }

        if (dynamicColor != -1) {
            applyDynamicColor(dynamicColor);
            dynamicColor = -1;
        }

        // Each boolean apply helper sets its flag to true on success, so the flag is cleared after
        // the call rather than before it; clearing it first would leave it true.
        if (backlightByPictureApplied) {
            applyBacklightByPicture(backlightByPictureValue);
            backlightByPictureApplied = false;
        }

        if (autoBacklightPending) {
            applyAutoBacklight(autoBacklightValue);
            autoBacklightPending = false;
        }

        if (eyeProtectionApplied) {
            applyEyeProtection(eyeProtectionValue);
            eyeProtectionApplied = false;
        }
    }

    /**
     * Returns true whenever the invoke does not throw and ignores the platform's own return value.
     * It leaves pqMode untouched, so the snapshot survives.
     */
    public final boolean applyPictureMode(int sceneMode) {
        if (setSceneModeMethod == null) return false;

        try {
            setSceneModeMethod.invoke(pictureManager, sceneMode);
        } catch (Exception e) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvSetPictureMode invoke Failed : " + e.getMessage());
            }
            return false;
        }
        return true;
    }

    /**
     * Narrows value to short before invoking: 70000 becomes 4464, and 40 stays 40. Returns 0 only
     * when the platform returns Boolean true. A false or null result, a non-Boolean result (the
     * cast throws), a thrown call or a missing setter all give -1.
     */
    public final int applySharpness(int value) {
        if (setSharpnessMethod != null) {
            try {
                final Boolean resultBoolean = (Boolean) setSharpnessMethod
                        .invoke(pictureManager, (short) value);
                if (resultBoolean != null && resultBoolean) {
                    return 0;
                } else {
                    return -1;
                }
            } catch (final Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "setSharpness invoke failed  :" + e.getMessage());
                }
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Same contract as applySharpness: the argument is narrowed to short, and only a Boolean true
     * result gives 0.
     */
    public final int applyHue(int value) {
        if (setHueMethod != null) {
            try {
                final Boolean resultBoolean = (Boolean) setHueMethod
                        .invoke(pictureManager, (short) value);
                if (resultBoolean != null && resultBoolean) {
                    return 0;
                } else {
                    return -1;
                }
            } catch (final Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "setHue invoke failed  :" + e.getMessage());
                }
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Same contract as applySharpness: the argument is narrowed to short, and only a Boolean true
     * result gives 0.
     */
    public final int applyContrast(int value) {
        if (setContrastMethod != null) {

            try {

                final Boolean resultBoolean = (Boolean) setContrastMethod.invoke(pictureManager, (short) value);

                if (resultBoolean != null && resultBoolean) {
                    return 0;
                } else {
                    return -1;
                }
            } catch (final Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "setContrast invoke failed  :" + e.getMessage());
                }
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Calls the intensity setter with the same short-narrowed 0 or -1 contract, but its catch logs
     * without checking SLog.isEnable.
     */
    public final int applyBrightness(int value) {
        if (setIntensityMethod != null) {
            try {

                final Boolean resultBoolean = (Boolean) setIntensityMethod
                        .invoke(pictureManager, (short) value);

                if (resultBoolean != null && resultBoolean) {
                    return 0;
                } else {
                    return -1;
                }
            } catch (final Exception e) {

                LogProviderAsmProxy.e("MiTVPQSettingsManager", "setBrightness invoke failed  :" + e.getMessage());
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Same short-narrowed, Boolean-true contract as the other apply helpers that return ints.
     */
    public final int applySaturation(int value) {
        if (setSaturationMethod != null) {
            try {

                final Boolean resultBoolean = (Boolean) setSaturationMethod
                        .invoke(pictureManager, (short) value);

                if (resultBoolean != null && resultBoolean) {
                    return 0;
                } else {
                    return -1;
                }
            } catch (final Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "setSaturation invoke failed  :" + e.getMessage());
                }
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Passes value as an int, so there is no narrowing; otherwise it has the same Boolean-true
     * contract.
     */
    public final int applyBacklight(int value) {
        if (setBacklightMethod != null) {
            try {

                final Boolean resultBoolean = (Boolean) setBacklightMethod
                        .invoke(pictureManager, value);

                if (resultBoolean != null && resultBoolean) {
                    return 0;
                } else {
                    return -1;
                }
            } catch (final Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "setBackLight invoke failed  :" + e.getMessage());
                }
                return -1;
            }
        } else {
            return -1;
        }
    }

    /**
     * Reports 0 whenever the invoke returns, whatever the platform returns. It gives -1 only for a
     * missing setter or an exception.
     */
    public final int applyGamma(int value) {
        if (setGammaMethod != null) {
            try {

                setGammaMethod.invoke(pictureManager, value);
            } catch (final Exception e) {

                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvSetGammaMid invoke failed  :" + e.getMessage());
                }
                return -1;
            }
        } else {
            return -1;
        }
        return 0;
    }

    /**
     * On success, sets backlightByPictureApplied. That stops setDynamicBacklightMode from
     * re-reading the platform and makes restoreParameters replay backlightByPictureValue.
     * restoreParameters itself also goes through here and then clears the flag.
     */
    public final boolean applyBacklightByPicture(boolean enabled) {
        if (setBacklightByPictureMethod == null) return false;

        try {
            setBacklightByPictureMethod.invoke(pictureManager, enabled);
            backlightByPictureApplied = true;
        } catch (Exception e) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("MiTVPQSettingsManager",
                        "mitvSetDynamicBacklightControlByPictureEnabledMid invoke failed " + e.getMessage());
            }
            return false;
        }

        return true;
    }

    /**
     * On success, sets autoBacklightPending. That freezes the snapshot read in
     * setUnsupportedToggle until restoreParameters replays autoBacklightValue through here and
     * clears the flag.
     */
    public final boolean applyAutoBacklight(boolean enabled) {
        if (setAutoBacklightByEnvironmentMethod == null) return false;

        try {
            setAutoBacklightByEnvironmentMethod.invoke(pictureManager, enabled);
            autoBacklightPending = true;
        } catch (Exception e) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("MiTVPQSettingsManager",
                        "mitvSetAutoBacklightAdjustByEnvironmentEnabledMid invoke failed " + e.getMessage());
            }
            return false;
        }

        return true;
    }

    /**
     * On success, sets eyeProtectionApplied. That freezes the snapshot read in
     * setEyeProtectionMode until restoreParameters replays eyeProtectionValue and clears the flag.
     */
    public final boolean applyEyeProtection(boolean enabled) {
        if (setEyeProtectionModeMethod == null) return false;

        try {
            setEyeProtectionModeMethod.invoke(pictureManager, enabled);
            eyeProtectionApplied = true;
        } catch (Exception e) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvSetEyeProtectionModeEnabledMid invoke failed " + e.getMessage());
            }
            return false;
        }

        return true;
    }

    /**
     * Passes the int through unchanged and returns true whenever the invoke does not throw. No
     * flag is set; the -1 check on dynamicContrast gates the snapshot instead.
     */
    public final boolean applyDynamicContrast(int enabled) {
        if (setDynamicContrastEnableMethod == null) return false;

        try {
            setDynamicContrastEnableMethod.invoke(pictureManager, enabled);
        } catch (Exception e) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvSetDynamicContrastEnableMid invoke failed " + e.getMessage());
            }
            return false;
        }

        return true;
    }

    /**
     * Passes the int through unchanged and returns true whenever the invoke does not throw;
     * dynamicColor's -1 check gates the snapshot.
     */
    public final boolean applyDynamicColor(int enabled) {
        if (setDynamicColorEnableMethod == null) return false;

        try {
            setDynamicColorEnableMethod.invoke(pictureManager, enabled);
        } catch (Exception e) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvSetDynamicColorEnableMid invoke failed " + e.getMessage());
            }
            return false;
        }

        return true;
    }

    /**
     * Returns true whenever the invoke does not throw, and false for a missing setter or a thrown
     * call.
     */
    public final boolean applyNoiseReduction(int value) {
        if (setNoiseReductionModeMethod == null) return false;

        try {
            setNoiseReductionModeMethod.invoke(pictureManager, value);
        } catch (Exception e) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvSetNoiseReductionModeMid invoke failed  :" + e.getMessage());
            }
            return false;
        }

        return true;
    }

    /**
     * Returns true from inside the try once the invoke returns; a thrown exception falls through
     * to false.
     */
    public final boolean applyColorTemperature(int value) {
        if (setColorTempMethod == null) return false;

        try {

            setColorTempMethod.invoke(pictureManager, value);
            return true;
        } catch (final Exception e) {

            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("MiTVPQSettingsManager", "mitvSetColorTemparetureMode invoke failed  :" + e.getMessage());
            }
        }
        return false;
    }
}
