/*
 * Adapts a TV picture manager that is reached only through reflection to the PictureQualityFactory
 * setter interface. initialize loads the manager class, obtains its instance through a static
 * getInstance(Context), and looks up getter and setter pairs one feature at a time, so a failed
 * lookup disables only that feature. Each backed setter first reads the current device value once
 * into a field and writes it to shared preferences, then applies the new value. restoreParameters
 * replays those captured values through the same setters and clears them. Setters therefore act
 * only after a successful initialize, and restoreParameters undoes only what setters captured
 * before it.
 */
package app.picture;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yunos.tv.player.log.SLog;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

import java.lang.reflect.Method;

/**
 * Drives the Konka picture manager through reflection. Each setter first caches the
 * current value so that restoreParameters can put the original settings back.
 */
public class KonkaPictureSettings extends PictureQualityFactory {
    /**
     * Loaded by name in initialize. Together with pictureManager, a non-null value is what
     * getTvApiInstance and getTvApiClass take as proof that initialization already succeeded.
     */
    public Class pictureManagerClass = null;
    public Class pictureModeClass = null;
    /**
     * Instance returned by the static getInstance(Context). Every reflective getter and setter
     * below is invoked on it, and restoreParameters does nothing while it is null.
     */
    public Object pictureManager = null;
    /**
     * Looked up first among the class's declared methods. If that throws NoSuchMethodException, it
     * is looked up again among public methods, which also covers inherited ones.
     */
    public Method getInstanceMethod = null;

    /**
     * Nested enum types loaded by binary name, in the Outer$Inner form. The apply methods turn a
     * mode string into one of their constants with Enum.valueOf.
     */
    public Class dnrModeClass = null;
    public Class colorWheelModeClass = null;
    public Class colorTempModeClass = null;
    public Class skinToneModeClass = null;

    /**
     * Each pair is resolved in its own try block. If a lookup fails, fields assigned earlier in
     * that block keep their values and the rest stay null. Each setter checks its own method for
     * null before use.
     */
    public Method setPictureModeMethod = null;
    public Method getPictureModeMethod = null;
    public Method setSharpnessMethod = null;
    public Method getSharpnessMethod = null;
    public Method setHueMethod = null;
    public Method setContrastMethod = null;
    public Method setSaturationMethod = null;
    public Method setBrightnessMethod = null;
    public Method setDnrModeMethod = null;
    public Method setColorWheelModeMethod = null;
    public Method setColorTempModeMethod = null;
    public Method setBacklightMethod = null;
    public Method setSkinToneModeMethod = null;
    public Method setDetailEnhanceMethod = null;
    public Method getHueMethod = null;
    public Method getContrastMethod = null;
    public Method getSaturationMethod = null;
    public Method getBrightnessMethod = null;
    public Method getDnrModeMethod = null;
    public Method getColorWheelModeMethod = null;
    public Method getColorTempModeMethod = null;
    public Method isDetailEnhanceMethod = null;
    public Method getBacklightMethod = null;
    public Method getSkinToneModeMethod = null;

    /**
     * String state uses the empty string to mean not captured. A setter reads the device value
     * only while its field is empty, so only the first change after a restore is recorded.
     */
    public String pictureModeValue = "";
    /**
     * Numeric state uses -1 to mean not captured. restoreParameters skips any field still at -1
     * and resets each replayed field to -1.
     */
    public int sharpnessValue = -1;
    public int hueValue = -1;
    public int contrastValue = -1;
    public int brightnessValue = -1;
    public int backlightValue = -1;
    public int saturationValue = -1;
    public int detailEnhanceValue = -1;
    public String colorWheelValue = "";
    public String skinToneValue = "";
    public String dnrModeValue = "";
    public String colorTempValue = "";

    /**
     * Context passed to getInstance and used to open the preferences store.
     */
    public Context appContext = null;
    /**
     * Opened at the end of a successful initialize. Each first capture writes its value here under
     * a PQSettingsManager key. While this is null, captures are kept only in memory.
     */
    public SharedPreferences preferences = null;

    public KonkaPictureSettings(Context context) {
        super(context);
        appContext = context;
    }

    @Override
    public boolean initialize() {
        // The class and getInstance lookup run once. Later calls reuse the cached values and go
        // straight to instance creation or method lookup.
        if (pictureManagerClass == null) {
            try {
                // A ClassNotFoundException here ends initialize with false, and every method field
                // stays null. All setters then return -1 or false.
                pictureManagerClass = Class.forName("com.konka.android.tv.KKPictureManager");
                getInstanceMethod = pictureManagerClass.getDeclaredMethod("getInstance", Context.class);
            } catch (ClassNotFoundException ex1) {
                if (SLog.isEnable()) {
                    SLog.e("KonkaPQSettingsHackAPI", "Cannot Find KKPictureManager " + ex1.getMessage());
                }
                return false;
            } catch (NoSuchMethodException ex2) {
                // Fallback through getMethod. If this also fails, initialize returns false without
                // creating an instance.
                try {
                    getInstanceMethod = pictureManagerClass.getMethod("getInstance", Context.class);
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        SLog.e("KonkaPQSettingsHackAPI", "Cannot Find KKPictureManager getInstance " + ex2.getMessage());
                    }
                    return false;
                }
            }
        }
        // The instance is created once and cached. invoke with a null receiver is valid only for a
        // static method. Any failure here, including an exception thrown inside getInstance and
        // wrapped in InvocationTargetException, returns false.
        if (pictureManager == null) {
            try {
                pictureManager = getInstanceMethod.invoke(null, appContext);
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    SLog.e("KonkaPQSettingsHackAPI", "Cannot create PictureManager Instance " + ex.getMessage());
                }
                return false;
            }
        }
        if (pictureManagerClass != null && pictureManager != null) {
            try {
                // The enum type must be loaded before the setter lookup, because getMethod matches
                // on exact parameter types.
                pictureModeClass = Class.forName("com.konka.android.tv.KKPictureManager$EN_KK_PICTURE_MODE");
                setPictureModeMethod = pictureManagerClass.getMethod("setPictureMode", pictureModeClass);
                getPictureModeMethod = pictureManagerClass.getMethod("getPictureMode");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "Initialize setPictureMode Failed");
                }
            }

            try {
                // The numeric setters take a primitive short. invoke unboxes a Short argument to
                // match, which is why every caller casts its int to short before passing it.
                setSharpnessMethod = pictureManagerClass.getMethod("setSharpness",short.class);
                getSharpnessMethod = pictureManagerClass.getMethod("getSharpness");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "Initialize setSharpness Failed");
                }
            }

            try {
                setHueMethod = pictureManagerClass.getMethod("setHue",short.class);
                getHueMethod = pictureManagerClass.getMethod("getHue");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "Initialize setHue Failed");
                }
            }

            try {
                // Saturation is mapped onto the manager's setColor and getColor pair.
                setSaturationMethod = pictureManagerClass.getMethod("setColor", short.class);
                getSaturationMethod = pictureManagerClass.getMethod("getColor");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "Initialize kkSetSaturation Failed");
                }
            }

            try {
                setContrastMethod = pictureManagerClass.getMethod("setContrast",short.class);
                getContrastMethod = pictureManagerClass.getMethod("getContrast");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "Initialize setContrast Failed");
                }
            }

            try {
                setBrightnessMethod = pictureManagerClass.getMethod("setBrightness", short.class);
                getBrightnessMethod = pictureManagerClass.getMethod("getBrightness");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "Initialize setBrightness Failed");
                }
            }

            try {
                setBacklightMethod = pictureManagerClass.getMethod("setBacklight", short.class);
                getBacklightMethod = pictureManagerClass.getMethod("getBacklight");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "Initialize setBacklight Failed");
                }
            }

            try {
                // Detail enhancement is switched with a primitive boolean, not a short level.
                setDetailEnhanceMethod = pictureManagerClass.getMethod("setDetailEnhanceEnable",boolean.class);
                isDetailEnhanceMethod = pictureManagerClass.getMethod("isDetailEnhanceEnable");
            } catch (Exception ex) {
                LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "Initialize setDetailEnhanceEnable Failed");
            }

            try {
                dnrModeClass = Class.forName("com.konka.android.tv.KKPictureManager$EN_KK_DNR_MODE");
                setDnrModeMethod = pictureManagerClass.getMethod("setDNRMode", dnrModeClass);
                getDnrModeMethod = pictureManagerClass.getMethod("getDNRMode");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "Initialize setDNRMode Failed");
                }
            }

            try {
                colorWheelModeClass = Class.forName("com.konka.android.tv.KKPictureManager$EN_KK_COLOR_WHEEL_MODE");
                setColorWheelModeMethod = pictureManagerClass.getMethod("setColorWheelMode", colorWheelModeClass);
                getColorWheelModeMethod = pictureManagerClass.getMethod("getColorWheelMode");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "Initialize setColorWheelMode Failed");
                }
            }

            try {
                colorTempModeClass = Class.forName("com.konka.android.tv.KKPictureManager$EN_KK_COLOR_TEMPERATURE_MODE");
                setColorTempModeMethod = pictureManagerClass.getMethod("setColorTemperatureMode", colorTempModeClass);
                getColorTempModeMethod = pictureManagerClass.getMethod("getColorTemperatureMode");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "Initialize setColorTemperatureMode Failed");
                }
            }

            try {
                skinToneModeClass = Class.forName("com.konka.android.tv.KKPictureManager$EN_KK_SKIN_TONE_CORRECT_MODE");
                setSkinToneModeMethod = pictureManagerClass.getMethod("setSkinToneCorrectMode", skinToneModeClass);
                getSkinToneModeMethod = pictureManagerClass.getMethod("getSkinToneCorrectMode");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "Initialize setSkinToneCorrectMode Failed");
                }
            }

            // Preferences are opened only once both the class and the instance exist. Setters skip
            // the write when this is null.
            preferences = MMKVPluginHelpUtils.change(appContext, PQSettingsManager.pqSettingsPrefName, Context.MODE_PRIVATE);

            if (pictureManagerClass != null && pictureManager != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int setBacklight(int value) {
        if(SLog.isEnable()) {
            SLog.i("KonkaPQSettingsHackAPI", "set setBackLight " + value);
        }

        // Runs on the first call only, to record the current backlight so restoreParameters can
        // put it back. The getter's Object result is unboxed as a Short and widened to int, so a
        // returned 80 becomes backlightValue 80. A result of another type throws
        // ClassCastException, which is caught.
        if(backlightValue == -1 && getBacklightMethod != null) {
            try {
                backlightValue = ((short) getBacklightMethod.invoke(pictureManager));
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "kkGetBacklight invoke failed  :" + ex.getMessage());
                }
            }

            // The write also happens when the read threw. In that case -1 is stored. commit writes
            // synchronously before the setter continues.
            if (preferences != null) {
                preferences.edit().putInt(PQSettingsManager.backlightKey, backlightValue).commit();
            }
        }

        if (setBacklightMethod != null) {
            try {
                // Narrowing to short keeps only the low 16 bits, so 70000 becomes 4464. Only a
                // Boolean true from the manager yields 0. False, null or any exception falls
                // through to -1.
                Boolean result = (Boolean) setBacklightMethod.invoke(pictureManager, (short) value);
                if (result != null && result) {
                    return 0;
                }
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "setBackLight invoke failed  :" + ex.getMessage());
                }
            }
        }
        return -1;
    }

    @Override
    public int setBrightness(int value) {
        if(SLog.isEnable()) {
            SLog.i("KonkaPQSettingsHackAPI", "set setBrightness " + value);
        }

        // Same capture-once step as setBacklight, stored under brightnessKey.
        if(brightnessValue == -1 && getBrightnessMethod != null) {
            try {
                brightnessValue = ((short) getBrightnessMethod.invoke(pictureManager));
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "kkGetBrightness invoke failed  :" + ex.getMessage());
                }
            }

            if(preferences != null) {
                preferences.edit().putInt(PQSettingsManager.brightnessKey, brightnessValue).commit();
            }
        }

        if (setBrightnessMethod != null) {
            try {
                Boolean result = (Boolean) (setBrightnessMethod.invoke(pictureManager, (short)value));
                if (result != null && result) {
                    return 0;
                }
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "setBrightness invoke failed  :" + ex.getMessage());
                }
            }
        }

        return - 1;
    }

    @Override
    public int setNoiseReductionMode(String value) {
        if(SLog.isEnable()) {
            SLog.i("KonkaPQSettingsHackAPI", "set setNoiseReductionMode " + value);
        }

        // The mode is captured as the enum's toString text. restoreParameters later passes it
        // back, and applyDnrMode matches it against fixed constant names.
        if(TextUtils.isEmpty(dnrModeValue) && getDnrModeMethod != null) {
            try {
                dnrModeValue = (getDnrModeMethod.invoke(pictureManager)).toString();
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "kkGetDNRMode invoke failed  :" + ex.getMessage());
                }
            }

            if(preferences != null) {
                preferences.edit().putString(PQSettingsManager.dnrSKey, dnrModeValue).commit();
            }
        }

        // An empty or null value returns -1 without touching the device. The current mode may
        // still have been captured above.
        if (!TextUtils.isEmpty(value) && setDnrModeMethod != null) {
            boolean result = applyDnrMode(value);
            return result ? 0 : -1;
        } else {
            return -1;
        }
    }

    @Override
    public int setPictureMode(String value) {
        if(SLog.isEnable()) {
            SLog.i("KonkaPQSettingsHackAPI", "set PQMode_s " + value);
        }
        // Unlike the other setters, an empty value skips both capture and apply. The method
        // returns 0 for an empty value, and otherwise 0 or -1 as applyPictureMode reports.
        if (!TextUtils.isEmpty(value)) {
            // Capture happens only inside the non-empty branch, so a call with an empty value
            // leaves pictureModeValue as it was.
            if(TextUtils.isEmpty(pictureModeValue) && getPictureModeMethod != null) {
                try {
                    pictureModeValue = getPictureModeMethod.invoke(pictureManager).toString();
                } catch (Exception ex) {
                    if (SLog.isEnable()) {
                        LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "kkGetPictureMode invoke Failed : " + ex.getMessage());
                    }
                }

                if(preferences != null) {
                    preferences.edit().putString(PQSettingsManager.modeSKey, pictureModeValue).commit();
                }
            }
            return applyPictureMode(value) ? 0 : -1;
        }

        return 0;
    }

    @Override
    public boolean setUnsupportedTextF(String value) {
        if(SLog.isEnable()) {
            SLog.i("KonkaPQSettingsHackAPI", "set setSkinToneCorrect " + value);
        }

        // Captures the current skin-tone correction mode the first time, stored under skinKey.
        if(TextUtils.isEmpty(skinToneValue) && getSkinToneModeMethod != null) {
            try {
                skinToneValue = (getSkinToneModeMethod.invoke(pictureManager)).toString();
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "kkGetSkinToneCorrectMode invoke failed  :" + ex.getMessage());
                }
            }

            if(preferences != null) {
                preferences.edit().putString(PQSettingsManager.skinKey, skinToneValue).commit();
            }
        }

        // A null value reaches applySkinToneMode, where value.equals throws. The catch there turns
        // this into false.
        if (setSkinToneModeMethod != null) {
            return applySkinToneMode(value);
        }
        return false;
    }

    @Override
    public int setContrast(int value) {
        if(SLog.isEnable()) {
            SLog.i("KonkaPQSettingsHackAPI", "set setContrast " + value);
        }

        // Same capture-once step for contrast, stored under contrastKey.
        if(contrastValue == -1 && getContrastMethod != null) {
            try {
                contrastValue = (short)getContrastMethod.invoke(pictureManager);
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "kkGetContrast invoke failed  :" + ex.getMessage());
                }
            }

            if(preferences != null) {
                preferences.edit().putInt(PQSettingsManager.contrastKey, contrastValue).commit();
            }
        }

        if (setContrastMethod != null) {
            try {
                Boolean result = (Boolean) (setContrastMethod.invoke(pictureManager, (short)value));
                if (result != null && result) {
                    return 0;
                }
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "setContrast invoke failed  :" + ex.getMessage());
                }
            }
        }

        return - 1;
    }

    @Override
    public boolean setUnsupportedFlagH(int value) {
        if (SLog.isEnable()) {
            SLog.i("KonkaPQSettingsHackAPI", "set setDetailEnhance " + value);
        }

        // The boolean getter is stored as 1 for true, 0 for false and -1 for null. Because -1 also
        // means not captured, a null read is retried on the next call.
        if(detailEnhanceValue == -1 && isDetailEnhanceMethod != null) {
            try {
                Boolean result = (Boolean)isDetailEnhanceMethod.invoke(pictureManager);
                detailEnhanceValue = (result == null ? -1: result ? 1 : 0);
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "kkGetdetailEnhance invoke failed  :" + ex.getMessage());
                }
            }

            if(preferences != null) {
                preferences.edit().putInt(PQSettingsManager.detailKey, detailEnhanceValue).commit();
            }
        }

        if (setDetailEnhanceMethod != null) {
            // Any positive value enables detail enhancement, and 0 or a negative value disables
            // it. So a replayed 1 turns it on and a replayed 0 turns it off.
            boolean state = (value > 0);
            try {
                Boolean result = (Boolean) setDetailEnhanceMethod.invoke(pictureManager, state);

                // A null result cannot unbox into the boolean return. The resulting
                // NullPointerException is caught below, and the method returns false.
                return result;
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "setDetailEnhance invoke failed  :" + ex.getMessage());
                }
            }
        }
        return false;
    }

    /**
     * Maps OFF, LOW, MIDDLE, HIGH or AUTO to the same-named constant of the noise-reduction enum
     * and invokes the setter. Matching is case-sensitive, so "off" returns false without any call.
     * This method does not check setDnrModeMethod for null, so its caller does.
     */
    public final boolean applyDnrMode(String value) {
        try {
            if (value.equals("OFF")) {
                Object enumValue = Enum.valueOf(dnrModeClass, "OFF");
                Boolean result = (Boolean) (setDnrModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            } else if (value.equals("LOW")) {
                Object enumValue = Enum.valueOf(dnrModeClass, "LOW");
                Boolean result = (Boolean) (setDnrModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            } else if (value.equals("MIDDLE")) {
                Object enumValue = Enum.valueOf(dnrModeClass, "MIDDLE");
                Boolean result = (Boolean) (setDnrModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            } else if (value.equals("HIGH")) {
                Object enumValue = Enum.valueOf(dnrModeClass, "HIGH");
                Boolean result = (Boolean) (setDnrModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            } else if (value.equals("AUTO")) {
                Object enumValue = Enum.valueOf(dnrModeClass, "AUTO");
                Boolean result = (Boolean) (setDnrModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            } else {
                return false;
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "kkSetDNRMode invoke failed  :" + ex.getMessage());
            }
        }
        return false;
    }

    /**
     * Accepts USER, VIVID, SOFT, NORMAL, DYNAMIC and SPORT, each mapped to the same-named
     * picture-mode constant. Other strings, or a missing setter, give false. A false or null reply
     * from the manager also gives false, which setPictureMode reports as -1.
     */
    public final boolean applyPictureMode(String value) {
        if(setPictureModeMethod == null) {
            return false;
        }
        try {
            if (value.equals("USER")) {
                Object enumValue = Enum.valueOf(pictureModeClass, "USER");
                Boolean result = (Boolean)(setPictureModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            } else if (value.equals("VIVID")) {
                Object enumValue = Enum.valueOf(pictureModeClass, "VIVID");
                Boolean result = (Boolean)(setPictureModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            } else if (value.equals("SOFT")) {
                Object enumValue = Enum.valueOf(pictureModeClass, "SOFT");
                Boolean result = (Boolean)(setPictureModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            } else if (value.equals("NORMAL")) {
                Object enumValue = Enum.valueOf(pictureModeClass, "NORMAL");
                Boolean result = (Boolean)(setPictureModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            } else if (value.equals("DYNAMIC")) {
                Object enumValue = Enum.valueOf(pictureModeClass, "DYNAMIC");
                Boolean result = (Boolean)(setPictureModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            } else if (value.equals("SPORT")) {
                Object enumValue = Enum.valueOf(pictureModeClass, "SPORT");
                Boolean result = (Boolean)(setPictureModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            } else {
                return false;
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "kkSetPictureMode invoke failed  :" + ex.getMessage());
            }
        }
        return false;
    }

    /**
     * Accepts OFF, RED_CORRECT and YELLOW_CORRECT, each mapped to the same-named skin-tone enum
     * constant. Any other string returns false without invoking the setter.
     */
    public final boolean applySkinToneMode(String value) {
        try {
            if (value.equals("OFF")) {
                Object enumValue = Enum.valueOf(skinToneModeClass, "OFF");
                Boolean result = (Boolean) (setSkinToneModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            } else if (value.equals("RED_CORRECT")) {
                Object enumValue = Enum.valueOf(skinToneModeClass, "RED_CORRECT");
                Boolean result = (Boolean) (setSkinToneModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            } else if (value.equals("YELLOW_CORRECT")) {
                Object enumValue = Enum.valueOf(skinToneModeClass, "YELLOW_CORRECT");
                Boolean result = (Boolean) (setSkinToneModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            } else {
                return false;
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "kkSetSkinToneCorrectMode invoke failed  :" + ex.getMessage());
            }
        }
        return false;
    }

    @Override
    public int setHue(int value) {
        if(SLog.isEnable()) {
            SLog.i("KonkaPQSettingsHackAPI", "set setHue " + value);
        }

        // Same capture-once step for hue, stored under hueKey. The int cast follows the same
        // narrowing as the other short setters.
        if(hueValue == -1 && getHueMethod != null) {
            try {
                hueValue = (short) getHueMethod.invoke(pictureManager);
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "kkGetHue invoke failed  :" + ex.getMessage());
                }
            }

            if(preferences != null) {
                preferences.edit().putInt(PQSettingsManager.hueKey, hueValue).commit();
            }
        }

        if (setHueMethod != null) {
            try {
                Boolean result = (Boolean) (setHueMethod.invoke(pictureManager, (short)value));
                if(result != null && result) {
                    return 0;
                }
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "setHue invoke failed  :" + ex.getMessage());
                }
            }
        }

        return -1;
    }

    @Override
    public int setSaturation(int value) {
        if(SLog.isEnable()) {
            SLog.i("KonkaPQSettingsHackAPI", "set setSaturation " + value);
        }

        // Captures the value from the manager's getColor, stored under saturationKey.
        if(saturationValue == -1 && getSaturationMethod != null) {
            try {
                saturationValue = (short) getSaturationMethod.invoke(pictureManager);
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "kkGetColorSaturationGain invoke failed  :" + ex.getMessage());
                }
            }

            if(preferences != null) {
                preferences.edit().putInt(PQSettingsManager.saturationKey, saturationValue).commit();
            }
        }

        if (setSaturationMethod != null) {
            try {
                Boolean result = (Boolean) (setSaturationMethod.invoke(pictureManager, (short)value));
                if (result != null && result) {
                    return 0;
                }
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "setSaturation invoke failed  :" +ex.getMessage());
                }
            }
        }

        return -1;
    }

    @Override
    public int setSharpness(int value) {
        if(SLog.isEnable()) {
            SLog.i("KonkaPQSettingsHackAPI", "set setSharpness " + value);
        }

        // Same capture-once step for sharpness, stored under sharpKey.
        if(sharpnessValue == -1 && getSharpnessMethod != null) {
            try {
                sharpnessValue = (short) getSharpnessMethod.invoke(pictureManager);
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "kkGetSharpness invoke failed  :" + ex.getMessage());
                }
            }

            if(preferences != null) {
                preferences.edit().putInt(PQSettingsManager.sharpKey, sharpnessValue).commit();
            }
        }

        if(setSharpnessMethod != null) {
            try {
                Boolean result = (Boolean)(setSharpnessMethod.invoke(pictureManager, (short)value));
                if (result != null && result) {
                    return 0;
                }
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "setSharpness invoke failed  :" + ex.getMessage());
                }
            }
        }
        return -1;
    }

    @Override
    public Object getTvApiInstance() {
        // && binds tighter than ||, so initialize runs only while the class or the instance is
        // still missing. If initialize fails, null is returned.
        if (pictureManagerClass != null && pictureManager != null
                || initialize()) {
            return pictureManager;
        }
        return null;
    }

    @Override
    public boolean setColorTemperatureMode(String value) {
        if (SLog.isEnable()) {
            SLog.i("KonkaPQSettingsHackAPI", "set setColorTemperatureMode " + value);
        }

        // Captures the current color temperature mode's text on the first call, stored under
        // temperatureSKey.
        if(TextUtils.isEmpty(colorTempValue) && getColorTempModeMethod != null) {
            try {
                colorTempValue = (getColorTempModeMethod.invoke(pictureManager)).toString();
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "kkGetColorTemparetureMode invoke failed  :" + ex.getMessage());
                }
            }

            if(preferences != null) {
                preferences.edit().putString(PQSettingsManager.temperatureSKey, colorTempValue).commit();
            }
        }

        // An empty or null value is rejected here before applyColorTempMode, so it returns false
        // after the capture above.
        if (setColorTempModeMethod != null && !TextUtils.isEmpty(value)) {
            return applyColorTempMode(value);
        }

        return false;
    }

    @Override
    public boolean setUnsupportedText(String value) {
        if(SLog.isEnable()) {
            SLog.i("KonkaPQSettingsHackAPI", "set setColorWheel " + value);
        }

        // Captures the current color wheel mode's text on the first call, stored under
        // colorWheelKey. Unlike the color temperature setter, an empty value is not filtered here.
        // It reaches applyColorWheelMode, matches neither name and gives false.
        if(TextUtils.isEmpty(colorWheelValue) && getColorWheelModeMethod != null) {
            try {
                colorWheelValue = (getColorWheelModeMethod.invoke(pictureManager)).toString();
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "kkGetColorWheelMode invoke failed  :" + ex.getMessage());
                }
            }

            if(preferences != null) {
                preferences.edit().putString(PQSettingsManager.colorWheelKey, colorWheelValue).commit();
            }
        }

        if (setColorWheelModeMethod != null) {
            return applyColorWheelMode(value);
        }
        return false;
    }

    /**
     * Accepts COOL, STANDARD and WARM. Any other string falls out of the if chain to the final
     * return false without invoking the setter.
     */
    public final boolean applyColorTempMode(String value) {
        try {
            if (value.equals("COOL")) {
                Object enumValue = Enum.valueOf(colorTempModeClass, "COOL");
                Boolean result = (Boolean) (setColorTempModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            } else if (value.equals("STANDARD")) {
                Object enumValue = Enum.valueOf(colorTempModeClass, "STANDARD");
                Boolean result = (Boolean) (setColorTempModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            } else if (value.equals("WARM")) {
                Object enumValue = Enum.valueOf(colorTempModeClass, "WARM");
                Boolean result = (Boolean) (setColorTempModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "kkSetColorTemparetureMode invoke failed  :" + ex.getMessage());
            }
        }
        return false;
    }

    /**
     * Accepts only OFF and ON for the color wheel enum. It logs the requested value itself, so one
     * setUnsupportedText call produces two info lines.
     */
    public final boolean applyColorWheelMode(String value) {
        if (SLog.isEnable()) {
            SLog.i("KonkaPQSettingsHackAPI", "set setColorWheelMode " + value);
        }
        try {
            if (value.equals("OFF")) {
                Object enumValue = Enum.valueOf(colorWheelModeClass, "OFF");
                Boolean result = (Boolean) (setColorWheelModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            } else if (value.equals("ON")) {
                Object enumValue = Enum.valueOf(colorWheelModeClass, "ON");
                Boolean result = (Boolean) (setColorWheelModeMethod.invoke(pictureManager, enumValue));
                return result == null ? false : result;
            }
        } catch (Exception ex) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("KonkaPQSettingsHackAPI", "kkSetColorWheelMode invoke failed  :" + ex.getMessage());
            }
        }
        return false;
    }

    @Override
    public void restoreParameters() {
        if (SLog.isEnable()) {
            SLog.i("KonkaPQSettingsHackAPI", "PQManager to restore parameters");
        }

        // Without an instance no getter could have run and no setter can act, so there is nothing
        // to replay.
        if(pictureManager == null) {
            return;
        }

        // Each replay goes through the public setter while the field still holds the captured
        // value, so the setter skips its capture step. The field is cleared only afterwards.
        // Clearing first would make the setter read the current, changed value and overwrite the
        // stored original in preferences.
        if(sharpnessValue != -1) {
            setSharpness(sharpnessValue);
            sharpnessValue = -1;
        }

        if(hueValue != -1) {
            setHue(hueValue);
            hueValue = -1;
        }

        if(contrastValue != -1) {
            setContrast(contrastValue);
            contrastValue = -1;
        }

        if(brightnessValue != -1) {
            setBrightness(brightnessValue);
            brightnessValue = -1;
        }

        if(backlightValue != -1) {
            setBacklight(backlightValue);
            backlightValue = -1;
        }

        if(saturationValue != -1) {
            setSaturation(saturationValue);
            saturationValue = -1;
        }

        if(detailEnhanceValue != -1) {
            // A replayed 1 re-enables and a replayed 0 disables detail enhancement, through the
            // value > 0 test in the setter.
            setUnsupportedFlagH(detailEnhanceValue);
            detailEnhanceValue = -1;
        }

        // String modes replay the same way. The captured toString text is handed back to the apply
        // method's name matching, and a name it does not list leaves the device unchanged.
        if(!TextUtils.isEmpty(colorWheelValue)) {
            setUnsupportedText(colorWheelValue);
            colorWheelValue = "";
        }

        if(!TextUtils.isEmpty(skinToneValue)) {
            setUnsupportedTextF(skinToneValue);
            skinToneValue = "";
        }

        if(!TextUtils.isEmpty(dnrModeValue)) {
            setNoiseReductionMode(dnrModeValue);
            dnrModeValue = "";
        }

        if(!TextUtils.isEmpty(colorTempValue)) {
            setColorTemperatureMode(colorTempValue);
            colorTempValue = "";
        }

        // Picture mode is replayed last, after every individual value and mode above has been
        // applied.
        if(!TextUtils.isEmpty(pictureModeValue)) {
            setPictureMode(pictureModeValue);
            pictureModeValue = "";
        }
    }

    @Override
    public Class getTvApiClass() {
        // Same lazy initialization as getTvApiInstance, but it returns the loaded class instead of
        // the instance.
        if (pictureManagerClass != null && pictureManager != null || initialize()) {
            return pictureManagerClass;
        }

        return null;
    }

    /**
     * This and the remaining overrides touch no device state. They return a fixed 0 for int
     * results and false for boolean results, and capture nothing for restoreParameters.
     */
    @Override
    public int setAudioMode(String value) {
        return 0;
    }

    @Override
    public boolean setUnsupportedToggle(int value) {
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
    public int getUnsupportedIntF(int value) {
        return 0;
    }

    @Override
    public boolean setDynamicBacklightMode(int value) {
        return false;
    }

    @Override
    public boolean setUnsupportedFlagJ(int value) {
        return false;
    }

    @Override
    public boolean setDynamicContrast(int value) {
        return false;
    }

    @Override
    public boolean setEyeProtectionMode(int value) {
        return false;
    }

    @Override
    public int setGammaValue(int value) {
        return 0;
    }

    @Override
    public boolean setUnsupportedFlagO(int value) {
        return false;
    }

    @Override
    public int getUnsupportedIntP(int value) {
        return 0;
    }

    @Override
    public int getUnsupportedIntR(int value) {
        return 0;
    }

    @Override
    public int getUnsupportedIntS(int value) {
        return 0;
    }
}
