/*
 * Applies picture-quality settings on MediaTek TV platforms by reaching the platform's config
 * singleton through reflection and calling its generic integer and string get/set methods with
 * config-name keys. initialize loads the class and instance, looks up the four accessor methods
 * and opens the preferences store; getTvApiInstance and getTvApiClass run it lazily. Each working
 * setter, on its first use, reads the current device value into a per-setting field and persists
 * it, then writes the new value. restoreParameters writes every held value back and clears its
 * field, so the next change captures the device state afresh. Setters with no mapping here return
 * fixed values without touching the device.
 */
package app.picture;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.youku.android.mws.provider.env.AppEnvProxy;
import com.yunos.tv.player.log.SLog;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

import java.lang.reflect.Method;

public class MtkPqSettingsManager extends PqSettingsImpl {
    /**
     * Filled by initialize; when both are non-null, initialize skips loading and the TV API
     * getters return them without reinitialising.
     */
    public Class configClass = null;
    public Object configInstance = null;

    /**
     * Looked up in two separate pairs, so any handle may stay null; each setter checks the handle
     * it needs before invoking and reports failure otherwise.
     */
    public Method getConfigStringMethod = null;
    public Method setConfigStringMethod = null;
    public Method getConfigValueMethod = null;
    public Method setConfigValueMethod = null;

    /**
     * Held original values: -1, or an empty string for picModeName, means nothing is held. A
     * setter fills its field on first use and restoreParameters writes it back and resets it. A
     * device value of -1 cannot be told apart from nothing held, so it is read again on every
     * call.
     */
    public int picMode = -1;
    public String picModeName = "";
    public int sharpness = -1;
    /**
     * The pending fields are read in this class only by restoreParameters, which passes them to
     * methods that return -1 here.
     */
    public int pendingColorTemperature = -1;
    public int contrast = -1;
    public int brightness = -1;
    public int pendingBacklight = -1;
    public int pendingSkinTone = -1;
    public int dynamicContrast = -1;
    public String lastModeName = "";
    public int pendingDynamicRange = -1;
    public int pendingSaturation = -1;
    public int pendingHue = -1;
    public int pendingGamma = -1;
    public String lastSettingString = "";
    public String lastSettingValue = "";
    public int noiseReduction = -1;
    public int mpegNoiseReduction = -1;
    public int localContrast = -1;

    public Context context = null;
    /**
     * Stays null until initialize succeeds; every setter skips persisting while it is null.
     */
    public SharedPreferences prefs = null;

    public MtkPqSettingsManager(Context context) {
        this.context = context;
    }

    @Override
    public boolean initialize() {
        // If the class loaded on an earlier call but the instance did not, both are loaded again
        // here.
        if (configClass == null || configInstance == null) {
            try {
                // MediaTek's config service is only reachable through reflection
                configClass = AppEnvProxy.getProxy().getClass().getClassLoader().loadClass(
                        "com.mediatek.twoworlds.tv.MtkTvConfig");

                // getInstance is invoked with a null receiver, so it must be a static method; any
                // failure leaves configInstance null and initialize returns false.
                Method getConfigManagerMethod = configClass.getMethod("getInstance");
                configInstance = getConfigManagerMethod.invoke(null);
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    SLog.e("MTKPQSettingsManager", "Initialize getPictureManager failed : " + ex.getMessage());
                }
            }
        }

        // While an instance exists, the lookups are repeated on every call. The int pair and the
        // string pair are in separate try blocks, so failure of one leaves the other usable;
        // within a pair, a found getter stays set even if its setter lookup throws.
        if (configInstance != null) {
            try {
                getConfigValueMethod = configClass.getMethod("getConfigValue", String.class);
                setConfigValueMethod = configClass.getMethod("setConfigValue", String.class, int.class);
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "Initialize setConfigValue & GetConfigValue failed : " + ex.getMessage());
                }
            }

            try {
                getConfigStringMethod = configClass.getMethod("getConfigString", String.class);
                setConfigStringMethod = configClass.getMethod("setConfigString", String.class, String.class);
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "Initialize getConfigString & setConfigString failed : " + ex.getMessage());
                }
            }
            // The store is opened under the name shared with PQSettingsManager, whose keys the
            // setters use for the captured originals.
            prefs = MMKVPluginHelpUtils.change(context, PQSettingsManager.pqSettingsPrefName, Context.MODE_PRIVATE);
            // True is returned even when the method lookups failed; the setters then return their
            // failure values.
            return true;
        }

        return false;
    }

    @Override
    public void restoreParameters() {
        if (SLog.isEnable()) {
            SLog.i("MTKPQSettingsManager", "PQManager to restore parameters ");
        }

        // With no instance nothing is written and the held values are kept for a later call.
        if (configInstance == null) {
            return ;
        }

        // Each setter is called while its field still holds the saved value, so its capture step
        // is skipped and the stored original is not overwritten. The reset to -1 comes afterwards,
        // so the next change reads the device again.
        if (sharpness != -1) {
            setSharpness(sharpness);
            sharpness = -1;
        }

        // Colour temperature, backlight and skin tone are handed to methods that return -1 in this
        // class; the fields are cleared anyway.
        if (pendingColorTemperature != -1) {
            getUnsupportedIntN(pendingColorTemperature);
            pendingColorTemperature = -1;
        }

        if (contrast != -1) {
            setContrast(contrast);
            contrast = -1;
        }

        if (brightness != -1) {
            setBrightness(brightness);
            brightness = -1;
        }

        if (pendingBacklight != -1) {
            getUnsupportedIntF(pendingBacklight);
            pendingBacklight = -1;
        }

        if (pendingSkinTone != -1) {
            getUnsupportedIntT(pendingSkinTone);
            pendingSkinTone = -1;
        }

        // The integer mode and the mode name both write the g_video__picture_mode key; when both
        // are held, the name is written last.
        if (picMode != -1) {
            setPictureModeValue(picMode);
            picMode = -1;
        }

        if (!TextUtils.isEmpty(picModeName)) {
            setPictureMode(picModeName);
            picModeName = "";
        }

        if (dynamicContrast != -1) {
            setDynamicContrast(dynamicContrast);
            dynamicContrast = -1;
        }

        if (noiseReduction != -1) {
            setNoiseReduction(noiseReduction);
            noiseReduction = -1;
        }

        if (mpegNoiseReduction != -1) {
            setMpegNoiseReduction(mpegNoiseReduction);
            mpegNoiseReduction = -1;
        }

        if (localContrast != -1) {
            setLocalContrastMode(localContrast);
            localContrast = -1;
        }
    }

    @Override
    public int setBrightness(int value) {
        // Stays -1 unless the write invocation returns without throwing; the config method's own
        // return value is not checked.
        int ret = -1;

        if (SLog.isEnable()) {
            SLog.i("MTKPQSettingsManager", "setBrightness: " + value);
        }

        // Remember the original value once so it can be restored later
        if (brightness == -1 && getConfigValueMethod != null) {
            // Example: device brightness 50, setBrightness(80) reads 50 into the field, persists
            // it and writes 80; a later setBrightness(60) skips the read because the field holds
            // 50; restoreParameters then calls setBrightness(50) and resets the field.
            try {
                // A null or non-Integer result throws inside this try, through unboxing or the
                // cast, and is caught, so the field stays -1.
                brightness = (Integer) getConfigValueMethod.invoke(configInstance, "g_fusion_picture__brightness");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "HiGetBrightness invoke failed : " + ex.getMessage());
                }
            }

            // Runs even after a failed read, so -1 can be persisted; since the field is still -1,
            // the next call tries the read again.
            if (prefs != null) {
                prefs.edit().putInt(PQSettingsManager.brightnessKey, brightness).apply();
            }
        }
        if (setConfigValueMethod != null) {
            try {
                setConfigValueMethod.invoke(configInstance, "g_fusion_picture__brightness", value);
                ret = 0;
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "HiSetBrightness invoke failed : " + ex.getMessage());
                }
            }
        }

        return ret;
    }

    @Override
    public Object getTvApiInstance() {
        // Lazy path: initialize runs only when the class or instance is missing, and null is
        // returned only when it fails.
        if ((configClass == null || configInstance == null) && !initialize()) {
            return null;
        }

        return configInstance;
    }

    @Override
    public int setPictureMode(String pictureMode) {
        int ret = -1;

        if (SLog.isEnable()) {
            SLog.i("MTKPQSettingsManager", "setPQMode: " + pictureMode);
        }

        // The current mode name is read and stored only while no original name is held, so the
        // first name read before any change survives later calls.
        if (TextUtils.isEmpty(picModeName) && getConfigStringMethod != null) {
            try {
                // A null result counts as empty for TextUtils.isEmpty, so the read is retried on
                // the next call and the persisted name may be null.
                picModeName = (String) getConfigStringMethod.invoke(configInstance, "g_video__picture_mode");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "mtkGetConfigStrMid invoke CFG_VIDEO_PIC_MODE failed : " + ex.getMessage());
                }
            }

            if (prefs != null) {
                prefs.edit().putString(PQSettingsManager.modeSKey, picModeName).apply();
            }
        }

        if (setConfigStringMethod != null) {
            try {
                setConfigStringMethod.invoke(configInstance, "g_video__picture_mode", pictureMode);
                ret = 0;
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "mtkSetConfigStrMid CFG_VIDEO_PIC_MODE invoke failed : " + ex.getMessage());
                }
            }
        }

        return ret;
    }

    @Override
    public int setContrast(int value) {
        int ret = -1;

        if (SLog.isEnable()) {
            SLog.i("MTKPQSettingsManager", "setContrast: " + value);
        }

        // Same capture-then-write sequence as setBrightness, keyed by contrastKey.
        if (contrast == -1 && getConfigValueMethod != null) {
            try {
                contrast = (Integer) getConfigValueMethod.invoke(configInstance, "g_fusion_picture__contrast");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "mtkGetConfigValueMid CFG_FISION_PIC_CONTRAST invoke failed : " + ex.getMessage());
                }
            }

            if (prefs != null) {
                prefs.edit().putInt(PQSettingsManager.contrastKey, contrast).apply();
            }
        }
        if (setConfigValueMethod != null) {
            try {
                setConfigValueMethod.invoke(configInstance, "g_fusion_picture__contrast", value);
                ret = 0;
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "mtkSetConfigValueMid CFG_FISION_PIC_CONTRAST invoke failed : " + ex.getMessage());
                }
            }
        }

        return ret;
    }

    @Override
    public boolean setDynamicContrast(int value) {
        // Reports success as a boolean, unlike the int setters that return 0 or -1.
        boolean ret = false;
        if (SLog.isEnable()) {
            SLog.i("MTKPQSettingsManager", "setDynamicContrast: " + value);
        }

        if (dynamicContrast == -1 && getConfigValueMethod != null) {
            try {
                dynamicContrast = (Integer) getConfigValueMethod.invoke(configInstance, "g_fusion_picture__dynamic_contrast");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "mtkGetConfigValueMid CFG_FISION_PIC_DYNAMIC_CONTRAST invoke failed : " + ex.getMessage());
                }
            }

            if (prefs != null) {
                prefs.edit().putInt(PQSettingsManager.dynamicContrastKey, dynamicContrast).apply();
            }
        }
        if (setConfigValueMethod != null) {
            try {
                setConfigValueMethod.invoke(configInstance, "g_fusion_picture__dynamic_contrast", value);
                ret = true;
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "mtkSetConfigValueMid CFG_FISION_PIC_DYNAMIC_CONTRAST invoke failed : " + ex.getMessage());
                }
            }
        }

        return ret;
    }

    /**
     * The value read here is saved into the localContrast field and under localContrastKey.
     */
    @Override
    public int setLocalContrastMode(int strength) {
        // Follows the same capture-then-write sequence; -1 is returned if the handle is missing or
        // the write throws.
        int ret = -1;

        if (SLog.isEnable()) {
            SLog.i("MTKPQSettingsManager", "setLocalContrastMode: " + strength);
        }

        if (localContrast == -1 && getConfigValueMethod != null) {
            try {
                localContrast = (Integer) getConfigValueMethod.invoke(configInstance, "g_video__vid_local_contrast");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "mtkGetConfigValueMid CFG_VIDEO_VID_LOCAL_CONTRAST invoke failed : " + ex.getMessage());
                }
            }

            if (prefs != null) {
                prefs.edit().putInt(PQSettingsManager.localContrastKey, localContrast).apply();
            }
        }
        if (setConfigValueMethod != null) {
            try {
                setConfigValueMethod.invoke(configInstance, "g_video__vid_local_contrast", strength);
                ret = 0;
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "mtkSetConfigValueMid CFG_VIDEO_VID_LOCAL_CONTRAST invoke failed : " + ex.getMessage());
                }
            }
        }

        return ret;
    }

    @Override
    public int setNoiseReduction(int strength) {
        int ret = -1;

        if (SLog.isEnable()) {
            SLog.i("MTKPQSettingsManager", "setNoiseReductionMode: " + strength);
        }

        // The original is persisted under dnrKey, and restoreParameters writes it back through
        // this method.
        if (noiseReduction == -1 && getConfigValueMethod != null) {
            try {
                noiseReduction = (Integer) getConfigValueMethod.invoke(configInstance, "g_video__vid_nr");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "mtkGetConfigValueMid CFG_VIDEO_VID_NR invoke failed : " + ex.getMessage());
                }
            }

            if (prefs != null) {
                prefs.edit().putInt(PQSettingsManager.dnrKey, noiseReduction).apply();
            }
        }
        if (setConfigValueMethod != null) {
            try {
                setConfigValueMethod.invoke(configInstance, "g_video__vid_nr", strength);
                ret = 0;
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "mtkSetConfigValueMid CFG_VIDEO_VID_NR invoke failed : " + ex.getMessage());
                }
            }
        }

        return ret;
    }

    @Override
    public int setPictureModeValue(int strength) {
        int ret = -1;

        if (SLog.isEnable()) {
            SLog.i("MTKPQSettingsManager", "setPQMode: " + strength);
        }

        // Reads the same config name as setPictureMode but as an integer, held in picMode and
        // persisted separately under modeKey.
        if (picMode == -1 && getConfigValueMethod != null) {
            try {
                picMode = (Integer) getConfigValueMethod.invoke(configInstance, "g_video__picture_mode");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "mtkGetConfigValueMid invoke CFG_VIDEO_PIC_MODE failed : " + ex.getMessage());
                }
            }

            if (prefs != null) {
                prefs.edit().putInt(PQSettingsManager.modeKey, picMode).apply();
            }
        }

        if (setConfigValueMethod != null) {
            try {
                setConfigValueMethod.invoke(configInstance, "g_video__picture_mode", strength);
                ret = 0;
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "mtkSetConfigValueMid CFG_VIDEO_PIC_MODE invoke failed : " + ex.getMessage());
                }
            }
        }

        return ret;
    }

    @Override
    public int setSharpness(int strength) {
        int ret = -1;

        if (SLog.isEnable()) {
            SLog.i("MTKPQSettingsManager", "setSharpness: " + strength);
        }

        // Same sequence keyed by sharpKey; on a failed read the field stays -1 and -1 is
        // persisted.
        if (sharpness == -1 && getConfigValueMethod != null) {
            try {
                sharpness = (Integer) getConfigValueMethod.invoke(configInstance, "g_fusion_picture__sharpness");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "mtkSetConfigValueMid CFG_FISION_PIC_SHARPNESS invoke failed : " + ex.getMessage());
                }
            }

            if (prefs != null) {
                prefs.edit().putInt(PQSettingsManager.sharpKey, sharpness).apply();
            }
        }
        if (setConfigValueMethod != null) {
            try {
                setConfigValueMethod.invoke(configInstance, "g_fusion_picture__sharpness", strength);
                ret = 0;
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "mtkSetConfigValueMid CFG_FISION_PIC_SHARPNESS invoke failed : " + ex.getMessage());
                }
            }
        }

        return ret;
    }

    /**
     * Declared here without an override; restoreParameters calls it directly to write back the
     * held MPEG noise-reduction value.
     */
    public int setMpegNoiseReduction(int strength) {
        int ret = -1;

        if (SLog.isEnable()) {
            SLog.i("MTKPQSettingsManager", "setMpegNoiseReductionMode: " + strength);
        }

        if (mpegNoiseReduction == -1 && getConfigValueMethod != null) {
            try {
                mpegNoiseReduction = (Integer) getConfigValueMethod.invoke(configInstance, "g_video__vid_mpeg_nr");
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "mtkGetConfigValueMid CFG_VIDEO_VID_MPEG_NR invoke failed : " + ex.getMessage());
                }
            }

            if (prefs != null) {
                prefs.edit().putInt(PQSettingsManager.mpegNrKey, mpegNoiseReduction).apply();
            }
        }
        if (setConfigValueMethod != null) {
            try {
                setConfigValueMethod.invoke(configInstance, "g_video__vid_mpeg_nr", strength);
                ret = 0;
            } catch (Exception ex) {
                if (SLog.isEnable()) {
                    LogProviderAsmProxy.e("MTKPQSettingsManager", "mtkSetConfigValueMid CFG_VIDEO_VID_MPEG_NR invoke failed : " + ex.getMessage());
                }
            }
        }

        return ret;
    }

    @Override
    public Class getTvApiClass() {
        // Same lazy initialisation as getTvApiInstance, returning the loaded class instead of the
        // singleton.
        if ((configClass == null || configInstance == null) && !initialize()) {
            return null;
        }

        return configClass;
    }

    @Override
    public int setAudioMode(String audioMode) {
        // From here on the overrides make no config calls and return fixed results regardless of
        // input.
        return -1;
    }

    @Override
    public boolean setUnsupportedToggle(int flag) {
        return false;
    }

    @Override
    public int setBacklight(int value) {
        // Returns 0, the value the working setters return on success, without touching the device.
        return 0;
    }

    @Override
    public boolean setColorTemperatureMode(String colorTemp) {
        return false;
    }

    @Override
    public boolean setUnsupportedText(String flag) {
        return false;
    }

    @Override
    public int setNoiseReductionMode(String strength) {
        return -1;
    }

    @Override
    public boolean setUnsupportedFlagD(int flag) {
        return false;
    }

    @Override
    public boolean setUnsupportedFlagE(int flag) {
        return false;
    }

    /**
     * Returns -1 for any input; restoreParameters passes the held backlight value here.
     */
    @Override
    public int getUnsupportedIntF(int value) {
        return -1;
    }

    @Override
    public boolean setUnsupportedTextF(String state) {
        return false;
    }

    @Override
    public boolean setUnsupportedFlagH(int flag) {
        return false;
    }

    @Override
    public boolean setDynamicBacklightMode(int level) {
        return false;
    }

    @Override
    public boolean setUnsupportedFlagJ(int flag) {
        return false;
    }

    @Override
    public boolean setEyeProtectionMode(int level) {
        return false;
    }

    @Override
    public int setGammaValue(int value) {
        return -1;
    }

    /**
     * Returns -1 for any input; restoreParameters passes the held colour-temperature value here.
     */
    @Override
    public int getUnsupportedIntN(int value) {
        return -1;
    }

    @Override
    public boolean setUnsupportedFlagO(int flag) {
        return false;
    }

    /**
     * Returns -1 for any input; restoreParameters passes the held skin-tone value here.
     */
    @Override
    public int getUnsupportedIntT(int value) {
        return -1;
    }
}
