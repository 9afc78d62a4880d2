/*
 * Sets picture-quality values (brightness, contrast, sharpness, saturation, hue, color
 * temperature, picture mode, noise reduction, dynamic and local contrast) through an MtkTvConfig
 * handle, and can later put back the values that were there before. initialize() must run first:
 * it obtains the handle and the SharedPreferences store, and every read or write helper returns -1
 * while the handle is null. Each setter saves the current hardware value into a field the first
 * time it runs, copies that value into prefs, and then writes the new value. restoreParameters()
 * writes each saved value back and resets its field to -1, so the next setter call takes a fresh
 * snapshot. Methods that are not supported return false, -1, 0 or null without touching the
 * hardware.
 */
package app.picture;

import android.content.Context;
import android.content.SharedPreferences;

import com.mediatek.twoworlds.tv.MtkTvConfig;
import com.yunos.tv.player.log.SLog;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;
import com.yunos.tv.yingshi.boutique.MMKVPluginHelpUtils;

/**
 * MTK画质设置
 */

public class MtkPictureSettings extends PqSettingsImpl {
    /**
     * Log tag passed to every SLog and LogProviderAsmProxy call in this class.
     */
    private static final String TAG = "MTKHaierPQSettings";

    /**
     * Only stores the context, which initialize() later needs to open prefs. Field initializers
     * run before a constructor body, so the later "context = null" declaration does not undo this
     * assignment.
     */
    public MtkPictureSettings(Context applicationContext) {
        context = applicationContext;
    }

    /**
     * Not supported here: returns 0 and never touches tvConfig.
     */
    @Override
    public int setBacklight(int useless) {
        return 0;
    }

    /**
     * Not supported: always returns -1, the same value the write helpers use to report failure.
     */
    @Override
    public int setGammaValue(int useless) {
        return -1;
    }

    /**
     * Not supported: returns false so callers see the mode as not applied.
     */
    @Override
    public boolean setColorTemperatureMode(String strsetColorTemperatureMode) {
        return false;
    }

    @Override
    public boolean setUnsupportedFlagD(int val) {
        return false;
    }

    @Override
    public boolean setUnsupportedFlagE(int val) {
        return false;
    }

    /**
     * Not supported: the string form of the picture mode is ignored; getUnsupportedIntS writes the
     * mode from an int instead.
     */
    @Override
    public int setPictureMode(String strsetPictureMode) {
        return -1;
    }

    @Override
    public int setNoiseReductionMode(String strsetNoiseReductionMode) {
        return -1;
    }

    @Override
    public boolean setTextSetting(String value) {
        return false;
    }

    @Override
    public boolean applyTextSetting(String value) {
        return false;
    }

    /**
     * Shared hardware handle. It stays null until initialize() succeeds, and every read and write
     * helper checks it before use.
     */
    public MtkTvConfig tvConfig = null;
    /**
     * Snapshot fields from here to pictureMode: -1 means no original value has been saved yet. The
     * first call to the matching setter fills one in, and restoreParameters() writes it back and
     * sets it to -1 again. A hardware value that really is -1 cannot be told apart from "not
     * saved".
     */
    public int brightness = -1;
    public int contrast = -1;
    public int sharpness = -1;
    public int saturation = -1;
    public int hue = -1;
    public int colorTemperature = -1;
    public int pictureMode = -1;
    public String lastSetting = "";
    public Context context = null;

    /**
     * Returns true once the handle exists and prefs has been opened, and false if
     * MtkTvConfig.getInstance() throws. Calling it again does not replace a handle that already
     * exists.
     */
    @Override
    public boolean initialize() {
        if (tvConfig == null) {
            try {
                if (SLog.isEnable()) {
                    SLog.i(TAG, "sMTKTvConfig to create instance ");
                }
                tvConfig = MtkTvConfig.getInstance();
                if (SLog.isEnable()) {
                    SLog.i(TAG, "sMTKTvConfig instance done" + tvConfig);
                }
            } catch (Exception e) {
                if (SLog.isEnable()) {
                    SLog.e(TAG, "sMTKTvConfig create failed " + e.getMessage());
                }
                // Returning here leaves prefs unset, so the setters later skip saving their
                // snapshots.
                return false;
            }
        }
        // Runs on every call, even when tvConfig already existed, so a repeated initialize() opens
        // prefs again under PQSettingsManager.pqSettingsPrefName.
        prefs = MMKVPluginHelpUtils.change(context, PQSettingsManager.pqSettingsPrefName, Context.MODE_PRIVATE);
        if (SLog.isEnable()) {
            SLog.i(TAG, "PQ init done " + tvConfig);
        }
        return true;
    }

    /**
     * Writes each saved original back to the hardware in the order below and resets its snapshot
     * to -1. The write result is ignored, so a failed write still clears the snapshot.
     */
    @Override
    public void restoreParameters() {
        if (SLog.isEnable()) {
            SLog.i(TAG, "PQManager to restore parameters ");
        }
        // Without a handle nothing can be written, so the snapshots are kept for a later call made
        // after initialize().
        if (tvConfig == null) {
            return;
        }
        //恢复首次修改前保存的原值
        if (sharpness != -1) {
            // Example: sharpness holds 10 from the first setSharpness call, so 10 is written back
            // and the field becomes -1. A second restore then skips this block.
            writeSharpness(sharpness);
            sharpness = -1;
        }
        if (hue != -1) {
            writeHue(hue);
            hue = -1;
        }
        if (contrast != -1) {
            writeContrast(contrast);
            contrast = -1;
        }
        if (brightness != -1) {
            writeBrightness(brightness);
            brightness = -1;
        }
        if (colorTemperature != -1) {
            writeColorTemperature(colorTemperature);
            colorTemperature = -1;
        }
        if (saturation != -1) {
            writeSaturation(saturation);
            saturation = -1;
        }
        if (pictureMode != -1) {
            writePictureMode(pictureMode);
            pictureMode = -1;
        }
        // dynamicContrast, noiseReduction, mpegNr and localContrast are declared further down but
        // follow the same -1 rule as the fields above.
        if (dynamicContrast != -1) {
            writeDynamicContrast(dynamicContrast);
            dynamicContrast = -1;
        }
        if (noiseReduction != -1) {
            writeNoiseReduction(noiseReduction);
            noiseReduction = -1;
        }

        if (mpegNr != -1) {
            writeMpegNr(mpegNr);
            mpegNr = -1;
        }
        if (localContrast != -1) {
            writeLocalContrast(localContrast);
            localContrast = -1;
        }


    }

    @Override
    public boolean setUnsupportedToggle(int unuseFlag) {
        return false;
    }

    /**
     * Example: with no snapshot and hardware brightness at 50, setBrightness(70) reads 50, keeps
     * it and stores it under brightnessKey, then writes 70. A later setBrightness(80) keeps the
     * snapshot at 50, so restoreParameters() returns the hardware to 50. The return value is what
     * writeBrightness parsed, or -1.
     */
    @Override
    public int setBrightness(int intBrightnessVal) {

        if (SLog.isEnable()) {
            SLog.i(TAG, "setBrightness: " + intBrightnessVal);
        }

        // The snapshot is only taken while the field is -1. If readBrightness fails it returns -1,
        // the field stays -1, and the next call tries the read again. That -1 is also put into
        // prefs.
        if (brightness == -1) {
            brightness = readBrightness();
            if (prefs != null) {
                try {
                    // apply() saves in the background, and any exception is swallowed so that a
                    // prefs failure never stops the hardware write below.
                    prefs.edit().putInt(PQSettingsManager.brightnessKey, brightness).apply();
                } catch (Exception e) {

                }
            }
        }
        //要写入
        return writeBrightness(intBrightnessVal);
    }

    /**
     * Same snapshot-then-write flow as setBrightness, using readContrast, contrastKey and
     * writeContrast.
     */
    @Override
    //用MTK设置 对比度
    public int setContrast(int intContrastVal) {
        if (SLog.isEnable()) {
            SLog.i(TAG, "setContrast: " + intContrastVal);
        }
        if (contrast == -1) {
            contrast = readContrast();
            if (prefs != null) {
                try {
                    prefs.edit().putInt(PQSettingsManager.contrastKey, contrast).apply();
                } catch (Exception e) {

                }
            }
        }

        return writeContrast(intContrastVal);
    }

    /**
     * Same flow as setBrightness, but a failure to save into prefs is logged instead of silently
     * dropped.
     */
    @Override
    //锐度
    public int setSharpness(int intSharpnessVal) {
        if (SLog.isEnable()) {
            SLog.i(TAG, "setSharpness: " + intSharpnessVal);
        }

        if (sharpness == -1) {
            sharpness = readSharpness();
            if (prefs != null) {
                try {
                    prefs.edit().putInt(PQSettingsManager.sharpKey, sharpness).apply();
                } catch (Exception e) {
                    if (SLog.isEnable()) {
                        SLog.e(TAG, "sp set failed" + e.getMessage());
                    }
                }
            }
        }

        try {
            if (prefs != null) {
                prefs.getInt(PQSettingsManager.sharpKey, -1);
            }

        } catch (Exception e) {

        }


        return writeSharpness(intSharpnessVal);
    }

    /**
     * Snapshots color temperature into colorTemperature and temperatureKey on first use, then
     * writes the argument as the new color temperature through writeColorTemperature.
     */
    @Override
    public int getUnsupportedIntF(int unuseFlag) {
        if (SLog.isEnable()) {
            SLog.i(TAG, "setColorTemperature: " + unuseFlag);
        }
        if (colorTemperature == -1) {
            colorTemperature = readColorTemperature();
            if (prefs != null) {
                try {
                    prefs.edit().putInt(PQSettingsManager.temperatureKey, colorTemperature).apply();
                } catch (Exception e) {

                }
            }
        }
        return writeColorTemperature(unuseFlag);
    }

    /**
     * Snapshots hue on first use under hueKey, then writes the argument through writeHue. The
     * return value is writeHue's result, with -1 meaning failure.
     */
    @Override
    public int getUnsupportedIntN(int unuseFlag) {

        if (SLog.isEnable()) {
            SLog.i(TAG, "setHue: " + unuseFlag);
        }
        if (hue == -1) {
            hue = readHue();
            if (prefs != null) {
                try {
                    prefs.edit().putInt(PQSettingsManager.hueKey, hue).apply();
                } catch (Exception e) {

                }
            }
        }
        return writeHue(unuseFlag);
    }

    /**
     * Local contrast has no dedicated read helper, so the snapshot comes from readConfigInt using
     * the same key that writeLocalContrast writes.
     */
    @Override
    public int getUnsupportedIntP(int unuseFlag) {
        if (SLog.isEnable()) {
            SLog.i(TAG, "setLocalContrastMode: " + unuseFlag);
        }

        if (localContrast == -1) {
            localContrast = readConfigInt("g_video__vid_local_contrast");
            if (prefs != null) {
                try {
                    prefs.edit().putInt(PQSettingsManager.localContrastKey, localContrast).apply();
                } catch (Exception e) {

                }
            }
        }


        return writeLocalContrast(unuseFlag);
    }

    @Override
    public boolean setUnsupportedTextF(String strSetUnsupportedTextF) {
        return false;
    }

    /**
     * Snapshots noise reduction under dnrKey on first use, then writes the argument through
     * writeNoiseReduction.
     */
    @Override
    public int getUnsupportedIntR(int unuseFlag) {
        if (SLog.isEnable()) {
            SLog.i(TAG, "setNoiseReductionMode: " + unuseFlag);
        }

        if (noiseReduction == -1) {
            noiseReduction = readNoiseReduction();
            if (prefs != null) {
                try {
                    prefs.edit().putInt(PQSettingsManager.dnrKey, noiseReduction).apply();
                } catch (Exception e) {

                }
            }
        }

        try {
            if (prefs != null) {
                prefs.getInt(PQSettingsManager.dnrKey, -1);
            }

        } catch (Exception e) {

        }


        return writeNoiseReduction(unuseFlag);
    }

    @Override
    public boolean setUnsupportedFlagH(int unuseFlag) {
        return false;
    }

    @Override
    public boolean setDynamicBacklightMode(int useless) {
        return false;
    }

    /**
     * Converts the int result into a boolean: any parsed result other than -1 counts as success,
     * so a failed write, a missing handle or a result of -1 all give false.
     */
    @Override
    public boolean setDynamicContrast(int unuseFlag) {
        if (SLog.isEnable()) {
            SLog.i(TAG, "setDynamicContrast: " + unuseFlag);
        }
        if (dynamicContrast == -1) {
            // Read through readConfigInt because there is no dedicated read helper. The key
            // matches the one used by writeDynamicContrast.
            dynamicContrast = readConfigInt("g_fusion_picture__dynamic_contrast");
            if (prefs != null) {
                try {
                    prefs.edit().putInt(PQSettingsManager.dynamicContrastKey, dynamicContrast).apply();
                } catch (Exception e) {

                }
            }
        }

        return writeDynamicContrast(unuseFlag) != -1;
    }

    @Override
    public boolean setUnsupportedFlagJ(int unuseFlag) {

        return false;
    }

    @Override
    public boolean setEyeProtectionMode(int useless) {
        return false;
    }

    @Override
    public boolean setUnsupportedFlagO(int version) {
        return false;
    }

    /**
     * Snapshots the current picture mode under modeKey on first use, then writes val through
     * writePictureMode.
     */
    @Override
    public int getUnsupportedIntS(int val) {
        if (SLog.isEnable()) {
            SLog.i(TAG, "setPQMode: " + val);
        }

        if (pictureMode == -1) {
            pictureMode = readPictureMode();
            if (prefs != null) {
                try {
                    prefs.edit().putInt(PQSettingsManager.modeKey, pictureMode).apply();
                } catch (Exception e) {

                }
            }
        }

        return writePictureMode(val);
    }

    /**
     * Snapshots saturation on first use. The hardware key used is the "color" entry shared by
     * readSaturation and writeSaturation.
     */
    @Override
    public int getUnsupportedIntT(int unuseFlag) {
        if (SLog.isEnable()) {
            SLog.i(TAG, "setSaturation: " + unuseFlag);
        }

        if (saturation == -1) {
            saturation = readSaturation();
            if (prefs != null) {
                try {
                    prefs.edit().putInt(PQSettingsManager.saturationKey, saturation).apply();
                } catch (Exception e) {

                }
            }
        }
        return writeSaturation(unuseFlag);
    }

    /**
     * Parses the config string as an int. A null handle, a parse failure or any other exception
     * gives -1. Unlike the other helpers, its error log goes through LogProviderAsmProxy without
     * checking SLog.isEnable().
     */
    public final int readPictureMode() {
        int pqMode = -1;
        try {
            if (tvConfig != null) {
                pqMode = Integer.valueOf(tvConfig.getConfigValue("g_video__picture_mode"));
                if (SLog.isEnable()) {
                    SLog.i(TAG, " get MTK mode " + pqMode);
                }
                return pqMode;
            }

        } catch (Exception e) {
            LogProviderAsmProxy.e(TAG, " getMTKPQMode failed " + e.getMessage());

        }
        return -1;
    }

    /**
     * Reads the current sharpness the same way, returning -1 if there is no handle or the value
     * fails to parse.
     */
    public final int readSharpness() {
        int sharpness = -1;
        try {
            if (tvConfig != null) {
                sharpness = Integer.valueOf(tvConfig.getConfigValue("g_fusion_picture__sharpness"));
                if (SLog.isEnable()) {
                    SLog.i(TAG, "Get CFG_FISION_PIC_SHARPNESS: " + sharpness);
                }
                return sharpness;
            }

        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.e(TAG, " getMTKSharpness failed " + e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Returns -1 on a missing handle or on any exception thrown while reading.
     */
    public final int readContrast() {
        int contrast = -1;
        try {
            if (tvConfig != null) {

                contrast = tvConfig.getConfigValue("g_fusion_picture__contrast");
                if (SLog.isEnable()) {
                    SLog.i(TAG, "Get CFG_FISION_PIC_CONTRAST: " + contrast);
                }
                return contrast;
            }

        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.e(TAG, " getMTKContrast failed " + e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Reads the brightness that setBrightness snapshots, using the same key that writeBrightness
     * writes.
     */
    public final int readBrightness() {
        int brightness = -1;
        try {

            if (tvConfig != null) {
                brightness = Integer.valueOf(tvConfig.getConfigValue("g_fusion_picture__brightness"));
                if (SLog.isEnable()) {
                    SLog.i(TAG, "Get CFG_FISION_PIC_BRIGHTNESS: " + brightness);
                }
                return brightness;
            }

        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.e(TAG, " getMTKBrightness failed " + e.getMessage());
            }
        }

        return -1;
    }

    /**
     * Reads the color temperature snapshotted by getUnsupportedIntF, returning -1 on failure.
     */
    public final int readColorTemperature() {
        int temperature = -1;
        try {
            if (tvConfig != null) {
                temperature = Integer.valueOf(tvConfig.getConfigValue("g_video__clr_temp"));
                if (SLog.isEnable()) {
                    SLog.i(TAG, "Get CFG_VIDEO_CLR_TEMP: " + temperature);
                }
                return temperature;
            }

        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.e(TAG, " getMTKColorTemperature failed " + e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Reads the "color" key, which this class treats as saturation.
     */
    public final int readSaturation() {

        int saturation = -1;
        try {
            if (tvConfig != null) {
                saturation = Integer.valueOf(tvConfig.getConfigValue("g_fusion_picture__color"));
                if (SLog.isEnable()) {
                    SLog.i(TAG, "Get CFG_FISION_PIC_COLOR: " + saturation);
                }
                return saturation;
            }

        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.e(TAG, " getMTKSaturation failed " + e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Returns null: no platform API object is exposed for this implementation.
     */
    @Override
    public Object getTvApiInstance() {
        return null;
    }

    @Override
    public Class getTvApiClass() {
        return null;
    }

    /**
     * Returns the parsed result of setConfigValue, not the requested value, and -1 if there is no
     * handle or an exception is thrown. The parameter is reused to hold that result.
     */
    public final int writePictureMode(int pqMode) {
        try {

            if (tvConfig != null) {
                pqMode = Integer.valueOf(tvConfig.setConfigValue("g_video__picture_mode", pqMode));
                if (SLog.isEnable()) {
                    SLog.i(TAG, " set MTK mode " + pqMode);
                }
                return pqMode;
            }

        } catch (Exception e) {

            if (SLog.isEnable()) {
                SLog.e(TAG, " setMTKPQMode failed " + e.getMessage());
            }


        }
        return -1;
    }

    /**
     * Each write helper from here on follows writePictureMode: it writes one key, parses the
     * result, and returns -1 on a null handle or an exception. restoreParameters() and the setters
     * depend on them never throwing.
     */
    public final int writeSharpness(int sharpness) {
        try {
            if (tvConfig != null) {
                sharpness = Integer.valueOf(tvConfig.setConfigValue("g_fusion_picture__sharpness", sharpness));
                if (SLog.isEnable()) {
                    SLog.i(TAG, "Set CFG_FISION_PIC_SHARPNESS: " + sharpness);
                }
                return sharpness;
            }


        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.e(TAG, " setMTKSharpness failed " + e.getMessage());
            }
        }
        return -1;
    }

    public final int writeContrast(int contrast) {
        try {

            if (tvConfig != null) {
                contrast = Integer.valueOf(tvConfig.setConfigValue("g_fusion_picture__contrast", contrast));
                if (SLog.isEnable()) {
                    SLog.i(TAG, "Set CFG_FISION_PIC_CONTRAST: " + contrast);
                }
                return contrast;
            }

        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.e(TAG, " setMTKContrast failed " + e.getMessage());
            }
        }
        return -1;
    }

    public final int writeBrightness(int brightness) {

        try {

            if (tvConfig != null) {
                brightness = Integer.valueOf(tvConfig.setConfigValue("g_fusion_picture__brightness", brightness));
                if (SLog.isEnable()) {
                    SLog.i(TAG, "Set CFG_FISION_PIC_BRIGHTNESS: " + brightness);
                }
                return brightness;
            }

        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.e(TAG, " setMTKBrightness failed " + e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Returns the result of setConfigValue directly without parsing it. Failures are logged
     * through LogProviderAsmProxy, and only when SLog.isEnable() is true.
     */
    public final int writeColorTemperature(int temperature) {

        try {
            if (tvConfig != null) {
                temperature = tvConfig.setConfigValue("g_video__clr_temp", temperature);
                if (SLog.isEnable()) {
                    SLog.i(TAG, "Set CFG_VIDEO_CLR_TEMP: " + temperature);
                }
                return temperature;
            }

        } catch (Exception e) {
            if (SLog.isEnable()) {
                LogProviderAsmProxy.e(TAG, " setMTKColorTemperature failed " + e.getMessage());
            }
        }
        return -1;

    }

    /**
     * Writes to the "color" key, the same key that readSaturation reads.
     */
    public final int writeSaturation(int saturation) {
        try {
            if (tvConfig != null) {
                saturation = Integer.valueOf(tvConfig.setConfigValue("g_fusion_picture__color", saturation));
                if (SLog.isEnable()) {
                    SLog.i(TAG, "Set CFG_FISION_PIC_COLOR: " + saturation);
                }
                return saturation;
            }

        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.e(TAG, " setMTKSaturation failed " + e.getMessage());
            }
        }
        return -1;

    }

    /**
     * Snapshot fields for the additional settings, following the same -1 "not saved" rule as the
     * fields declared above.
     */
    public int dynamicContrast = -1;
    public int noiseReduction = -1;
    public int mpegNr = -1;
    public int localContrast = -1;
    /**
     * Copy of the snapshots that survives the object. It is null until initialize() succeeds, and
     * every setter checks it before writing.
     */
    public SharedPreferences prefs = null;
    //MPEG降噪
    public final int readMpegNr() {
        // Reads MPEG noise reduction, returning -1 if there is no handle or the value fails to
        // parse.
        int nr = -1;
        try {
            if (tvConfig != null) {
                nr = Integer.valueOf(tvConfig.getConfigValue("g_video__vid_mpeg_nr"));
                if (SLog.isEnable()) {
                    SLog.i(TAG, "Get CFG_VIDEO_VID_MPEG_NR ret: " + nr);
                }
                return nr;
            }

        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.e(TAG, " getMTKMpegNr failed " + e.getMessage());
            }
        }
        return -1;
    }

    //MPEG降噪
    public final int writeMpegNr(int mpegNr) {
        // Writes the MPEG noise reduction value. restoreParameters() calls it only when the mpegNr
        // field is not -1.
        try {

            if (tvConfig != null) {
                mpegNr = Integer.valueOf(tvConfig.setConfigValue("g_video__vid_mpeg_nr", mpegNr));
                if (SLog.isEnable()) {
                    SLog.i(TAG, "Set CFG_VIDEO_VID_MPEG_NR ret: " + mpegNr);
                }
                return mpegNr;
            }

        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.e(TAG, " setMTKMpegNr failed " + e.getMessage());
            }
        }
        return -1;
    }

    //动态对比度
    public final int writeDynamicContrast(int dynamicContrast) {
        // Used both by setDynamicContrast, which tests the result against -1, and by
        // restoreParameters().
        try {
            if (tvConfig != null) {
                dynamicContrast = Integer.valueOf(tvConfig.setConfigValue("g_fusion_picture__dynamic_contrast", dynamicContrast));
                if (SLog.isEnable()) {
                    SLog.i(TAG, "Get CFG_FISION_PIC_DYNAMIC_CONTRAST ret: " + dynamicContrast);
                }
                return dynamicContrast;
            }

        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.e(TAG, " setMTKDynamicContrast failed " + e.getMessage());
            }
        }
        return -1;
    }

    //降噪
    public final int readNoiseReduction() {
        // Reads the value that getUnsupportedIntR snapshots before it writes a new one.
        int nr = -1;
        try {
            if (tvConfig != null) {
                nr = Integer.valueOf(tvConfig.getConfigValue("g_video__vid_nr"));
                if (SLog.isEnable()) {
                    SLog.i(TAG, "Get CFG_VIDEO_VID_NR ret: " + nr);
                }
                return nr;
            }

        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.e(TAG, " getMTKNr failed " + e.getMessage());
            }
        }
        return -1;
    }

    //降噪
    public final int writeNoiseReduction(int nr) {
        // Returns the parsed result of the write, with -1 meaning no handle or a failure.
        try {

            if (tvConfig != null) {
                nr = Integer.valueOf(tvConfig.setConfigValue("g_video__vid_nr", nr));
                if (SLog.isEnable()) {
                    SLog.i(TAG, "Set CFG_VIDEO_VID_NR ret: " + nr);
                }
                return nr;
            }

        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.e(TAG, " setMTKNr failed " + e.getMessage());
            }
        }
        return -1;

    }

    //色调
    public final int readHue() {
        // Provides the hue snapshot taken by getUnsupportedIntN.
        int hue = -1;
        try {
            if (tvConfig != null) {
                hue = Integer.valueOf(tvConfig.getConfigValue("g_video__vid_hue"));
                if (SLog.isEnable()) {
                    SLog.i(TAG, "Get CFG_VIDEO_VID_HUE: " + hue);
                }
                return hue;
            }

        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.e(TAG, " getMTKHue failed " + e.getMessage());
            }
        }
        return -1;
    }

    //色调
    public final int writeHue(int hue) {
        // Writes the hue key and returns the parsed result of the write, or -1.
        try {
            if (tvConfig != null) {
                hue = Integer.valueOf(tvConfig.setConfigValue("g_video__vid_hue", hue));
                if (SLog.isEnable()) {
                    SLog.i(TAG, "Set CFG_VIDEO_VID_HUE: " + hue);
                }
                return hue;
            }

        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.e(TAG, " setMTKHue failed " + e.getMessage());
            }
        }
        return -1;
    }

    //局部对比度
    public final int writeLocalContrast(int contrast) {

        // Writes the local-contrast key that readConfigInt reads in getUnsupportedIntP.
        try {
            if (tvConfig != null) {
                contrast = Integer.valueOf(tvConfig.setConfigValue("g_video__vid_local_contrast", contrast));
                if (SLog.isEnable()) {
                    SLog.i(TAG, "Set CFG_VIDEO_VID_LOCAL_CONTRAST: " + contrast);
                }
                return contrast;
            }

        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.e(TAG, " setMTKLocalContrastMode failed " + e.getMessage());
            }
        }
        return -1;

    }

    /**
     * General read for any key. It returns the parsed int, or -1 when there is no handle or
     * parsing or the call throws, and its error log includes the key name.
     */
    private int readConfigInt(String name) {
        try {
            if (tvConfig != null) {
                return Integer.valueOf(tvConfig.getConfigValue(name));
            }
        } catch (Exception e) {
            if (SLog.isEnable()) {
                SLog.e(TAG, " get " + name + " failed " + e.getMessage());
            }
        }
        return -1;
    }
}
