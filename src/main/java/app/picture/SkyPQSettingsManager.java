/*
 * Changes a TV's picture and sound settings by calling a vendor TV API through reflection, and can
 * put the earlier values back later. initialize loads the picture manager class, the video item
 * enum and the audio manager class by name, gets each singleton through its static getInstance,
 * and looks up the getter and setter Method objects. Each implemented setter, on its first call
 * since the last restore, reads the current hardware value into a cached field and stores it in
 * shared preferences, then applies the new value. restoreParameters writes each cached value back
 * and resets each cache to its sentinel, which is -1 or the empty string. The get and apply
 * helpers wrap every reflective call and turn any exception into -1, false or an empty string, so
 * setters do nothing useful until initialize has filled the fields.
 */
package app.picture;

import android.content.Context;
import android.content.SharedPreferences;

import com.yunos.tv.player.log.SLog;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

import java.lang.reflect.Method;

public class SkyPQSettingsManager extends PqSettingsImpl {

    /**
     * Class.forName resolves this name in initialize; its constants pick which picture item
     * setVideoItem and getVideoItem act on, selected by constant name through Enum.valueOf.
     */
    public static String videoItemEnumName = "com.mstar.android.tvapi.common.vo.EnumVideoItem";

    /**
     * Loaded apart from the picture manager, and a failure to load it is only logged, so
     * initialize can still report success with no audio support.
     */
    public static String audioManagerClassName = "com.mstar.android.tv.TvAudioManager";

    /**
     * Class, static getInstance Method and singleton of the picture manager; initialize skips the
     * whole picture-manager lookup once pictureManagerClass is non-null, and its result depends
     * only on this class and instance.
     */
    public Class pictureManagerClass = null;
    public Method pictureManagerGetInstance = null;
    public Object pictureManager = null;

    /**
     * These stay null if the audio lookup fails, and applyAudioMode and getAudioModeName then
     * catch the resulting exception and return -1 or an empty string.
     */
    public Class audioManagerClass = null;
    public Method audioManagerGetInstance = null;
    public Object audioManager = null;

    /**
     * Each getter and setter pair is looked up in one try block with the setter first, so if only
     * the getter lookup throws, the setter stays set and the getter stays null.
     */
    public Method setAudioSoundModeMethod = null;
    public Method getAudioSoundModeMethod = null;
    public Method setPictureModeMethod = null;
    public Method getPictureModeMethod = null;
    public Method setBacklightMethod = null;
    public Method getBacklightMethod = null;
    public Class videoItemEnumClass = null;
    public Method setVideoItemMethod   = null;
    public Method getVideoItemMethod   = null;
    public Method setColorTempMethod   = null;
    public Method getColorTempMethod   = null;
    public Method setNoiseReductionMethod = null;
    public Method getNoiseReductionMethod = null;

    /**
     * A value of -1 means nothing has been saved since the last restore. A setter stores the
     * original hardware value here before its first change. A read that fails also yields -1, so
     * the cache stays empty and the next setter call reads again.
     */
    public int    cachedPictureMode   = -1;
    public int    cachedSharpness     = -1;
    public int    cachedHue           = -1;
    public int    cachedContrast      = -1;
    public int    cachedBrightness    = -1;
    public int    cachedBacklight     = -1;
    public int    cachedSaturation    = -1;
    public int    cachedNoiseReductionMode = -1;
    public int    cachedColorTemp = -1;

    /**
     * The empty string is the no-saved-mode sentinel. getAudioModeName also returns it for unknown
     * codes, so such a mode is never cached or restored.
     */
    public String cachedAudioMode     = "";
    /**
     * preferences is filled only at the end of initialize, so setter calls made before that skip
     * saving the original values.
     */
    public Context context = null;
    public SharedPreferences preferences = null;

    /**
     * Only keeps the context; no class loading or reflection happens until initialize is called.
     */
    public SkyPQSettingsManager(Context runableContext) {
        context = runableContext;
    }

    /**
     * Picks the hue constant by name and passes it with the value to setVideoItem. Any exception
     * becomes false, including a null Method, a null enum class or a null Boolean being unboxed,
     * and so does a false result from the API.
     */
    public final boolean applyHue(int newValue) {
        boolean ret = true;
        try {
            Enum e = Enum.valueOf((Class<Enum>) this.videoItemEnumClass, "MS_VIDEOITEM_HUE");
            ret = (Boolean) setVideoItemMethod.invoke(pictureManager, e, newValue);
        } catch (Exception e) {
            ret = false;
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "skySetHue failed " + e.getMessage());
            }
        }
        return ret;
    }

    /**
     * Calls setNoiseReduction with the raw int and no null check, so a missing method shows up as
     * a caught exception and false. restoreParameters uses this, while setNoiseReduction goes
     * through applyNoiseReductionMode.
     */
    public final boolean applyNoiseReduction(int newValue) {
        boolean ret = true;
        try {
            ret = (Boolean) setNoiseReductionMethod.invoke(pictureManager, newValue);
        } catch (Exception e) {
            ret = false;
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "skySetSaturation failed " + e.getMessage());
            }
        }
        return ret;
    }

    /**
     * The API's Boolean result becomes the return value; if the Method was never found, invoke on
     * null throws and the result is false.
     */
    public final boolean applyPictureMode(int newValue) {
        boolean ret = true;
        try {
            ret = (Boolean) setPictureModeMethod.invoke(pictureManager, newValue);
        } catch (Exception e) {
            ret = false;
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "skySetSaturation failed " + e.getMessage());
            }
        }
        return ret;
    }

    /**
     * Same path as applyHue but with the saturation constant of the video item enum.
     */
    public final boolean applySaturation(int newValue) {
        boolean ret = true;
        try {
            Enum e = Enum.valueOf((Class<Enum>) this.videoItemEnumClass, "MS_VIDEOITEM_SATURATION");
            ret = (Boolean) setVideoItemMethod.invoke(pictureManager, e, newValue);
        } catch (Exception e) {
            ret = false;
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "skySetSaturation failed " + e.getMessage());
            }
        }
        return ret;
    }

    /**
     * Same path as applyHue but with the sharpness constant; restoreParameters calls this first
     * when it writes cached values back.
     */
    public final boolean applySharpness(int newValue) {
        boolean ret = true;
        try {
            Enum e = Enum.valueOf((Class<Enum>) this.videoItemEnumClass, "MS_VIDEOITEM_SHARPNESS");
            ret = (Boolean) setVideoItemMethod.invoke(pictureManager, e, newValue);
        } catch (Exception e) {
            ret = false;
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "skySetSharpness failed " + e.getMessage());
            }
        }
        return ret;
    }

    /**
     * Finds the picture manager in four steps that must happen in order: load the class, check the
     * enum, look up getInstance, then call it. Any failure returns false at once. The audio lookup
     * and each pair of method lookups that follow only log their failures. A Method left null
     * makes the matching apply or get helper fail later, not this method.
     */
    @Override
    public boolean initialize() {
        /***********  check picture manager ***********/
        if (null == pictureManagerClass) {
            try {
                pictureManagerClass = Class.forName("com.mstar.android.tv.TvPictureManager");
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("SkyPQSettingsManager", "cannot not found com.mstar.android.tv.TvPictureManager, " + e.getMessage());
                }
                return false;
            }

			// The values() call's result is thrown away; it only confirms the enum class loaded
			// and exposes its static values method before anything relies on it.
			try {
                this.videoItemEnumClass = Class.forName(videoItemEnumName);
				Method valuesMethod = this.videoItemEnumClass.getDeclaredMethod("values");
                valuesMethod.invoke(null);
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("SkyPQSettingsManager", "cannot not found " + videoItemEnumName + ", " + e.getMessage());
                }
                return false;
            }

            // getMethod finds only public methods, so a non-public getInstance counts as missing
            // and initialize returns false.
            try {
                pictureManagerGetInstance = pictureManagerClass.getMethod("getInstance");
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("SkyPQSettingsManager", "Method getInstance not found " + e.getMessage());
                }
                return false;
            }

            try {
                // A static method is invoked with a null target; the returned singleton is the
                // receiver for every picture Method call in this class.
                pictureManager = pictureManagerGetInstance.invoke(null);
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e("SkyPQSettingsManager", "TVManager Method getInstance invoke failed " + e.getMessage());
                }
                return false;
            }
        }

        try {
            // If this throws, audioManagerClass stays null, so the next two try blocks throw a
            // NullPointerException, log it and leave every audio field null.
            this.audioManagerClass = Class.forName(audioManagerClassName);
        } catch(Exception e1) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "cannot not found " + audioManagerClassName + ", " + e1.getMessage());
            }
        }

        try {
            this.audioManagerGetInstance = this.audioManagerClass.getMethod("getInstance");
            // getInstance is invoked right after the lookup, in the same try, so a failure in
            // either one leaves audioManager null.
            this.audioManager = audioManagerGetInstance.invoke(null);
        } catch (Exception e1) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "Method getInstance not found " + e1.getMessage());
            }
        }

        try {
            // The setter takes an int sound-mode code, and the getter returns the code that
            // getAudioModeName maps back to a name.
            this.setAudioSoundModeMethod = this.audioManagerClass.getMethod("setAudioSoundMode", int.class);
            this.getAudioSoundModeMethod = this.audioManagerClass.getMethod("getAudioSoundMode");
        } catch (Exception e1) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "Method setAudioSoundMode not found ");
            }
        }

        // picture manager methods
        try {
            // By this point pictureManagerClass is non-null, because the block above either set it
            // or returned false. Lookups match names and parameter types exactly.
            this.setPictureModeMethod = this.pictureManagerClass.getMethod("setPictureMode", int.class);
            this.getPictureModeMethod = this.pictureManagerClass.getMethod("getPictureMode");
        } catch (Exception e1) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "Method setPictureMode  or getPictureMode not found " + e1.getMessage());
            }
        }
        try {
            // setBacklight and applyBacklight test these for null before calling them, unlike the
            // video item helpers.
            this.setBacklightMethod   = this.pictureManagerClass.getMethod("setBacklight", int.class);
            this.getBacklightMethod   = this.pictureManagerClass.getMethod("getBacklight");
        } catch (Exception e2) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "Method setBacklight  or getBacklight not found " + e2.getMessage());
            }
        }

        try {
            // The enum class is the first parameter type, so this lookup needs the enum loaded
            // above. One pair serves hue, saturation, sharpness, contrast and brightness.
            this.setVideoItemMethod   = this.pictureManagerClass.getMethod("setVideoItem", this.videoItemEnumClass, int.class);
            this.getVideoItemMethod   = this.pictureManagerClass.getMethod("getVideoItem", this.videoItemEnumClass);

        } catch (Exception e2) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "Method setVideoItem  or getVideoItem not found " + e2.getMessage());
            }
        }

        try {
            // The set and get names must match the API's declared names exactly, because getMethod
            // does no fuzzy matching.
            this.setColorTempMethod = this.pictureManagerClass.getMethod("setColorTemprature", int.class);
            this.getColorTempMethod = this.pictureManagerClass.getMethod("getColorTemprature");
        } catch (Exception e2) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "Method setColorTemprature  or getColorTemprature not found " + e2.getMessage());
            }
        }

        try {
            // If either lookup throws, setNoiseReduction skips its initial read and
            // applyNoiseReductionMode returns false.
            this.setNoiseReductionMethod = this.pictureManagerClass.getMethod("setNoiseReduction", int.class);
            this.getNoiseReductionMethod = this.pictureManagerClass.getMethod("getNoiseReduction");
        } catch (Exception e2) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "Method setNoiseReduction  or getNoiseReduction not found " + e2.getMessage());
            }
        }
        // Opened with PQSettingsManager.pqSettingsPrefName in private mode. This runs even when
        // some method lookups failed, because only the picture-manager steps above return early.
        preferences = MMKVPluginHelpUtils.change(context, PQSettingsManager.pqSettingsPrefName, Context.MODE_PRIVATE);
        // Success means only that the picture manager class and singleton exist; audio and
        // individual method lookups can still have failed.
        return null != pictureManagerClass && null != pictureManager;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setDynamicBacklightMode(int mode) {
        // Unsupported here: returns false without touching the hardware or any cache.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int setDynamicContrastMode(int mode) {
        // Unsupported here, yet it returns 0, the value the int setters use for success, not -1.
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setMmpeEnable(int mode) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int setBacklight(int backlight) {
        if (SLog.isEnable()) {
            SLog.i("SkyPQSettingsManager", "set setBackLight " + backlight);
        }
        // Reads the backlight directly through the getter, skipped when it was not found. If
        // invoke returns null, unboxing throws, the catch runs and the cache stays -1.
        if (cachedBacklight == -1 && getBacklightMethod != null) {
            try {
                cachedBacklight = (Integer) getBacklightMethod.invoke(pictureManager);
                if (null != preferences) {
                    preferences.edit().putInt(PQSettingsManager.backlightKey, cachedBacklight).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("SkyPQSettingsManager", "mitvGetBacklight invoke failed  :" + e.getMessage());
                }
            }
        }

        // applyBacklight already returns 0 or -1, so no conversion is needed here, unlike the
        // boolean-based setters.
        return applyBacklight(backlight);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setMemoryColorMode(int mode) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int setBrightness(int brightness) {
        if (SLog.isEnable()) {
            SLog.i("SkyPQSettingsManager", "set setBrightness " + brightness);
        }
        // getBrightness catches its own exceptions, so a failed read arrives as -1. For example,
        // if the first read fails, -1 is written under brightnessKey, the cache stays -1, and the
        // next call reads the hardware again.
        if (cachedBrightness == -1) {
            try {
                cachedBrightness = getBrightness();
                if (null != preferences) {
                    preferences.edit().putInt(PQSettingsManager.brightnessKey, cachedBrightness).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("SkyPQSettingsManager", "mitvGetBrightness invoke failed  :" + e.getMessage());
                }
            }
        }
        // Maps the boolean result to the int convention used by these setters: true gives 0, false
        // gives -1.
        return applyBrightness(brightness) ? 0 : -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int setContrast(int contrast) {
        if (SLog.isEnable()) {
            SLog.i("SkyPQSettingsManager", "set setContrast " + contrast);
        }
        // Captures the original contrast only once per restore cycle; later calls overwrite the
        // hardware but keep the first cached value.
        if (cachedContrast == -1) {
            try {
                cachedContrast = getContrast();
                if (null != preferences) {
                    preferences.edit().putInt(PQSettingsManager.contrastKey, cachedContrast).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("SkyPQSettingsManager", "mitvGetContrast invoke failed  :" + e.getMessage());
                }
            }
        }
        return applyContrast(contrast) ? 0 : -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setHdrMode(int mode) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int setHue(int hue) {
        if (SLog.isEnable()) {
            SLog.i("SkyPQSettingsManager", "set setHue " + hue);
        }
        // Same capture-once pattern; a hue read that fails leaves the cache at -1, and a -1 is
        // written to preferences.
        if (cachedHue == -1) {
            try {
                cachedHue = getHue();
                if (null != preferences) {
                    preferences.edit().putInt(PQSettingsManager.hueKey, cachedHue).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("SkyPQSettingsManager", "mitvGetHue invoke failed  :" + e.getMessage());
                }
            }
        }
        return applyHue(hue) ? 0 : -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setBlueLightEnhance(int enable) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setColorEnhance(int enable) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setEyeProtectionMode(int newValue) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int setSaturation(int saturation) {
        if (SLog.isEnable()) {
            SLog.i("SkyPQSettingsManager", "set setSaturation " + saturation);
        }
        // Stores the original saturation under saturationKey before the first change so both the
        // cache and preferences hold it.
        if (cachedSaturation == -1) {
            try {
                cachedSaturation = getSaturation();
                if (null != preferences) {
                    preferences.edit().putInt(PQSettingsManager.saturationKey, cachedSaturation).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("SkyPQSettingsManager", "mitvGetColorSaturationGain invoke failed  :" + e.getMessage());
                }
            }
        }

        return applySaturation(saturation) ? 0 : -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int setPqMode(int modeVal) {
        if (SLog.isEnable()) {
            SLog.i("SkyPQSettingsManager", "SetPQMode " + modeVal);
        }
        // getPictureMode returns -1 on any failure, which leaves the cache empty so the next call
        // retries the read.
        if (cachedPictureMode == -1) {
            try {
                cachedPictureMode = getPictureMode();
                if (null != preferences) {
                    preferences.edit().putInt(PQSettingsManager.modeKey, cachedPictureMode).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("SkyPQSettingsManager", "mitvGetPictureMode invoke Failed : " + e.getMessage());
                }
            }
        }
        return applyPictureMode(modeVal) ? 0 : -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int setPictureMode(String mode) {
        // Takes no action for a mode name and reports 0, so callers cannot tell it apart from a
        // successful change.
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int setNoiseReductionMode(String mode) {
        // Mode names are not handled; the int overload setNoiseReduction is the working path.
        return -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int setNoiseReduction(int newValue) {
        if (SLog.isEnable()) {
            SLog.i("SkyPQSettingsManager", "set setNoiseReductionMode " + newValue);
        }
        // Reads the original through the getter only when that Method was found, then applies
        // through applyNoiseReductionMode, which returns false when the setter is missing.
        if (cachedNoiseReductionMode == -1 && getNoiseReductionMethod != null) {
            try {
                cachedNoiseReductionMode = (Integer) getNoiseReductionMethod.invoke(pictureManager);
                if (null != preferences) {
                    preferences.edit().putInt(PQSettingsManager.dnrKey, cachedNoiseReductionMode).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("SkyPQSettingsManager", "mitvGetNoiseReductionModeMid invoke failed  :" + e.getMessage());
                }
            }
        }
        return applyNoiseReductionMode(newValue) ? 0 : -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setColorTemperatureMode(String mode) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setDisplayMode(String mode) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int setColorTemperature(int modeVal) {
        if (SLog.isEnable()) {
            SLog.i("SkyPQSettingsManager", "set setColorTemperatureMode " + modeVal);
        }

        // The guard tests that the setter was found; the read goes through the getter, and any
        // exception there leaves the cache at -1 while the new value is still applied.
        if (cachedColorTemp == -1 && null != setColorTempMethod) {
            try {
                cachedColorTemp = (Integer) getColorTempMethod.invoke(pictureManager);
                if (null != preferences) {
                    preferences.edit().putInt(PQSettingsManager.temperatureKey, cachedColorTemp).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("SkyPQSettingsManager", "skyGetColorTempMid invoke failed  :" + e.getMessage());
                }
            }
        }
        return applyColorTemperature(modeVal) ? 0 : -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setCe3kToggle(int enable) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setSceneMode(String mode) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setDynamicContrast(int enable) {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int setGammaValue(int value) {
        // Gamma is not supported here; -1 signals failure to the caller.
        return -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int setSharpness(int sharpness) {
        if (SLog.isEnable()) {
            SLog.i("SkyPQSettingsManager", "set setSharpness " + sharpness);
        }
        // Captures the original sharpness through getVideoItem with the sharpness constant before
        // applySharpness changes it.
        if (cachedSharpness == -1) {
            try {
                cachedSharpness = getSharpness();
                if (null != preferences) {
                    preferences.edit().putInt(PQSettingsManager.sharpKey, cachedSharpness).apply();
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("SkyPQSettingsManager", "mitvGetSharpness invoke failed  :" + e.getMessage());
                }
            }
        }
        return applySharpness(sharpness) ? 0 : -1;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int setAudioMode(String mode) {
        if (SLog.isEnable()) {
            SLog.i("SkyPQSettingsManager", "setAudioMode " + mode);
        }
        // Saves the current mode name on first use. If the device reports a code outside the six
        // known ones, the result is empty and nothing is effectively cached.
        if (cachedAudioMode == "") {
            cachedAudioMode = getAudioModeName();
            if (null != preferences) {
                preferences.edit().putString(PQSettingsManager.audioModeKey, cachedAudioMode).apply();
            }
        }
        // The result comes straight from applyAudioMode: 0 when the reflective call did not throw,
        // -1 otherwise.
        return applyAudioMode(mode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Class getTvApiClass() {
        // Initializes on demand when the class or singleton is missing, and returns null instead
        // of a half-set class when initialize fails.
        return (null != pictureManagerClass && null != pictureManager) || initialize() ? pictureManagerClass : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getTvApiInstance() {
        // Same on-demand check as getTvApiClass, but it returns the singleton that all picture
        // Method calls are invoked on.
        return (null != pictureManagerClass && null != pictureManager) || initialize() ? pictureManager : null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void restoreParameters() {
        if (SLog.isEnable()) {
            SLog.i("SkyPQSettingsManager", "PQManager to restore parameters");
        }
        // Without the picture manager nothing is restored and no cache is cleared, the audio mode
        // included, so a later call can still restore once it exists.
        if(null == this.pictureManager) {
            return;
        }
        // Each cached value is written back and then reset to -1 whatever the apply result, so a
        // failed restore is not retried and the next setter call saves a fresh original.
        if (cachedSharpness != -1) {
            applySharpness(cachedSharpness);
            cachedSharpness = -1;
        }
        if (cachedPictureMode != -1) {
            applyPictureMode(cachedPictureMode);
            cachedPictureMode = -1;
        }
        if (cachedHue != -1) {
            applyHue(cachedHue);
            cachedHue = -1;
        }
        if (cachedContrast != -1) {
            applyContrast(cachedContrast);
            cachedContrast = -1;
        }
        if (cachedBrightness != -1) {
            applyBrightness(cachedBrightness);
            cachedBrightness = -1;
        }
        if (cachedBacklight != -1) {
            applyBacklight(cachedBacklight);
            cachedBacklight = -1;
        }
        if (cachedSaturation != -1) {
            applySaturation(cachedSaturation);
            cachedSaturation = -1;
        }
        if (cachedNoiseReductionMode != -1) {
            // Restores through applyNoiseReduction, which calls the setter without checking it for
            // null; a missing method is caught there and only logged.
            applyNoiseReduction(cachedNoiseReductionMode);
            cachedNoiseReductionMode = -1;
        }
        if (cachedColorTemp != -1) {
            applyColorTemperature(cachedColorTemp);
            cachedColorTemp = -1;
        }
        // Rewrites the saved audio mode name through the same name-to-code table as setAudioMode,
        // then clears it back to the empty sentinel.
        if(cachedAudioMode != "") {
            applyAudioMode(cachedAudioMode);
            cachedAudioMode = "";
        }
    }

    /** next are local helpers **/

    public final int getSharpness() {
        // Returns the live sharpness from getVideoItem, or -1 on any failure, including a null
        // Integer result or a missing Method.
        int result = (-1);
        try {
            Enum e = Enum.valueOf((Class<Enum>) this.videoItemEnumClass, "MS_VIDEOITEM_SHARPNESS");
            result = (Integer) getVideoItemMethod.invoke(pictureManager, e);
        } catch (Exception e) {
            result = (-1);
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "skyGetSharpness failed "+e.getMessage());
            }
        }
        return result;
    }

    public final int getPictureMode() {
        // Starts at 0 but both paths assign it: the API value on success, -1 on failure.
        int result = 0;
        try {
            result = (Integer) getPictureModeMethod.invoke(pictureManager);
        } catch (Exception e) {
            result = (-1);
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "skySetSaturation failed " + e.getMessage());
            }
        }
        return result;
    }

    public final int getHue() {
        int result = (-1);
        try {
            Enum e = Enum.valueOf((Class<Enum>) this.videoItemEnumClass, "MS_VIDEOITEM_HUE");
            result = (Integer) getVideoItemMethod.invoke(pictureManager, e);
        } catch (Exception e) {
            result = (-1);
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "skyGetHue failed " + e.getMessage());
            }
        }
        return result;
    }

    public final int getSaturation() {
        int result = (-1);
        try {
            Enum e = Enum.valueOf((Class<Enum>) this.videoItemEnumClass, "MS_VIDEOITEM_SATURATION");
            result = (Integer) getVideoItemMethod.invoke(pictureManager, e);
        } catch (Exception e) {
            result = (-1);
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "skyGetSaturation failed " + e.getMessage());
            }
        }
        return result;
    }

    public final int getContrast() {
        // Unlike the other getters, it logs a failure without checking SLog.isEnable first; the -1
        // result is the same.
        int result = (-1);
        try {
            Enum e = Enum.valueOf((Class<Enum>) this.videoItemEnumClass, "MS_VIDEOITEM_CONTRAST");
            result = (Integer) getVideoItemMethod.invoke(pictureManager, e);
        } catch (Exception e) {
            result = (-1);
            LogProviderAsmProxy.e("SkyPQSettingsManager", "skyGetContrast failed "+e.getMessage());
        }
        return result;
    }

    public final int getBrightness() {
        int result = (-1);
        try {
            // Brightness is read through the same getVideoItem Method as the other video items and
            // differs only by the enum constant name.
            Enum e = Enum.valueOf((Class<Enum>) this.videoItemEnumClass, "MS_VIDEOITEM_BRIGHTNESS");
            result = (Integer) getVideoItemMethod.invoke(pictureManager, e);
        } catch (Exception e) {
            result = (-1);
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "skyGetBrightenss failed "+e.getMessage());
            }
        }
        return result;
    }

    /// apply methods
    public final boolean applyContrast(int newValue) {
        boolean ret = true;
        try {
            // The constant name must exist in the loaded enum, or Enum.valueOf throws
            // IllegalArgumentException, which turns into false here.
            Enum<?> e = Enum.valueOf((Class<Enum>) this.videoItemEnumClass, "MS_VIDEOITEM_CONTRAST");
            ret = (Boolean) setVideoItemMethod.invoke(pictureManager, e, newValue);
        } catch (Exception e) {
            ret = false;
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "skySetContrast failed " + e.getMessage());
            }
        }
        return ret;
    }

    public final boolean applyBrightness(int newValue) {
        boolean ret = true;
        try {
            Enum<?> e = Enum.valueOf((Class<Enum>) this.videoItemEnumClass, "MS_VIDEOITEM_BRIGHTNESS");
            // Used both by setBrightness for new values and by restoreParameters to write back the
            // cached original.
            ret = (Boolean) setVideoItemMethod.invoke(pictureManager, e, newValue);
        } catch (Exception e) {
            ret = false;
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "skySetBrightenss failed " + e.getMessage());
            }
        }
        return ret;
    }

    public final int applyAudioMode(String newMode) {
        // A null name returns -1 before any lookup, so restoreParameters and setAudioMode both get
        // a failure code.
        if (null == newMode) {
            return -1;
        }
        int nMode = -1;

        // Maps a name to a device sound-mode code, the reverse of getAudioModeName. For example,
        // "Music" becomes 1 and "News" becomes 0x10. An unknown name leaves nMode at -1, and that
        // value is still passed to the setter.
        if (newMode.equals("Movie")) {
            nMode = 8;
        } else if(newMode.equals("Music")) {
            nMode = 1;
        } else if(newMode.equals("Standard")) {
            nMode = 0;
        } else if(newMode.equals("AI")) {
            nMode = 0x40;
        } else if(newMode.equals("Sport")) {
            nMode = 2;
        } else if(newMode.equals("News")) {
            nMode = 0x10;
        }


        try {
            // The setter's return value is ignored, so 0 means only that the reflective call did
            // not throw.
            setAudioSoundModeMethod.invoke(audioManager, nMode);
            return 0;
        } catch (Exception e) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "skySetAudioMode failed " + e.getMessage());
            }
        }
        return -1;
    }

    public final String getAudioModeName() {
        String audioMode = "";
        int nMode = -1;
        try {
            // A null result fails unboxing and goes to the catch, which returns the empty string,
            // the same as an unknown code.
            nMode = (Integer) getAudioSoundModeMethod.invoke(this.audioManager);
            // Maps the code back to a name. For example, 0x40 becomes "AI" and 2 becomes "Sport".
            // Any code outside these six leaves the result empty.
            if(nMode == 8) {
                audioMode = "Movie";
            } else if(nMode == 1) {
                audioMode = "Music";
            } else if(nMode == 0) {
                audioMode = "Standard";
            } else if(nMode == 0x40) {
                audioMode = "AI";
            } else if(nMode == 2) {
                audioMode = "Sport";
            } else if(nMode == 0x10) {
                audioMode = "News";
            }
        } catch(Exception e) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "skySetAudioModeMid failed " + e.getMessage());
            }
        }
        return audioMode;
    }

    /**
     * Returns 0 only when the setter returned Boolean.TRUE. A missing Method, an exception, false
     * or a null result all give -1.
     */
    public final int applyBacklight(int backlight) {
        int ret = -1;
        if (setBacklightMethod != null) {
            try {
                Boolean result = (Boolean) setBacklightMethod.invoke(this.pictureManager, backlight);
                ret = (null != result && result) ? 0 : -1;
            } catch (Exception e) {
                ret = -1;
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("SkyPQSettingsManager", "setBackLight invoke failed  :" + e.getMessage());
                }
            }
        }
        return ret;
    }

    public final boolean applyColorTemperature(int newValue) {
        boolean result = false;
        // Returns false without a call when the setter was not found, and also when invoke throws,
        // because result is only assigned on success.
        if (null != setColorTempMethod) {
            try {
                result = (Boolean) setColorTempMethod.invoke(this.pictureManager, newValue);
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("SkyPQSettingsManager", "skySetColorTempMid invoke failed  :" + e.getMessage());
                }
            }
        }
        return result;
    }

    public final boolean applyNoiseReductionMode(int newValue) {
        // Checks for the missing Method first, unlike applyNoiseReduction, so no exception is
        // raised or logged in that case.
        if (null == setNoiseReductionMethod) {
            return false;
        }
        boolean result = false;
        try {
            result = (Boolean) setNoiseReductionMethod.invoke(this.pictureManager, newValue);
        } catch (Exception e) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e("SkyPQSettingsManager", "mitvSetNoiseReductionModeMid invoke failed  :" + e.getMessage());
            }
        }
        return result;
    }
}
