/*
 * Saves, changes and restores TV picture settings driven by JSON configs. applyConfig takes a
 * fastjson object, creates and initialises the MTK backend the first time a config names that
 * manager, then for each setting key present reads the current value into a system field before
 * writing the new one. A config with reset "true" instead calls resetSettings, which writes each
 * saved value back and marks it empty with -1. The backend is one static object shared by all
 * callers, while saved values live on the instance, normally the one from getInstance.
 * MtkPictureQuality maps each setting to one MtkTvConfig entry.
 */
package app.fullscreen;

import com.alibaba.fastjson.JSONObject;
import com.mediatek.twoworlds.tv.MtkTvConfig;
import com.yunos.tv.player.log.SLog;

import java.io.File;

public class PictureQualityManager {
    /**
     * Lazily created shared instance; getInstance creates it and reads it under the class lock.
     */
    public static PictureQualityManager instance;
    /**
     * These eleven system fields each hold the value read from the backend just before applyConfig
     * overwrote that setting, or -1 when nothing is saved; resetSettings writes a saved value back
     * and returns it to -1. A real saved value of -1, which the MTK getters also return without a
     * config, is treated as nothing saved.
     */
    public int systemBacklight;
    public int systemBrightness;
    public int systemColorTemp;
    public int systemContrast;
    public int systemDynamicContrast;
    public int systemHue;
    public int systemMpegNoiseReduction;
    public int systemNoiseReduction;
    public int systemPqMode;
    public int systemSaturation;
    public int systemSharpness;
    /**
     * JSON field names applyConfig looks up; note that sharpness is read from "sharp" and noise
     * reduction from "dnr".
     */
    public static String backlightKey = "backlight";
    /**
     * Static, so the backend created through any manager instance is reused by all of them; it
     * stays null until a config with manager "MTK" initialises successfully.
     */
    public static PictureQualityBackend backend = null;
    public static String brightnessKey = "brightness";
    public static String contrastKey = "contrast";
    public static String dnrKey = "dnr";
    public static String dynamicContrastKey = "dynamic_contrast";
    public static String hueKey = "hue";
    public static String managerKey = "manager";
    public static String modeKey = "mode";
    public static String mpegNrKey = "mpeg_nr";
    public static String resetKey = "reset";
    public static String saturationKey = "saturation";
    public static String sharpnessKey = "sharp";
    public static String temperatureKey = "temperature";


    /**
     * Backend contract used by applyConfig and resetSettings: getters return the current value,
     * int setters return a status the manager only logs, and setDynamicContrast reports success as
     * a boolean. init must succeed before the manager keeps the backend.
     */
    public interface PictureQualityBackend {
        int getBackLight();

        int getBrightness();

        int getColorTemperature();

        int getContrast();

        int getDynamicContrast();

        int getHue();

        int getMpegNoiseReduction();

        int getNoiseReduction();

        int getPictureMode();

        int getSaturation();

        int getSharpness();

        boolean init();

        int setBackLight(int value);

        int setBrightness(int value);

        int setColorTemperature(int value);

        int setContrast(int value);

        boolean setDynamicContrast(int value);

        int setHue(int value);

        int setMpegNoiseReduction(int value);

        int setNoiseReduction(int value);

        int setPictureMode(int value);

        int setSaturation(int value);

        int setSharpness(int value);
    }

    /**
     * The class lock makes concurrent first calls create just one instance, and every call through
     * here returns that same object.
     */
    public static PictureQualityManager getInstance() {
        PictureQualityManager pictureQualityManager;
        synchronized (PictureQualityManager.class) {
            if (instance == null) {
                instance = new PictureQualityManager();
            }
            pictureQualityManager = instance;
        }
        return pictureQualityManager;
    }

    /**
     * All eleven saved values start at -1, so a resetSettings call before any applyConfig restores
     * nothing.
     */
    public PictureQualityManager() {
        this.systemPqMode = -1;
        this.systemSharpness = -1;
        this.systemHue = -1;
        this.systemContrast = -1;
        this.systemBrightness = -1;
        this.systemBacklight = -1;
        this.systemColorTemp = -1;
        this.systemSaturation = -1;
        this.systemNoiseReduction = -1;
        this.systemMpegNoiseReduction = -1;
        this.systemDynamicContrast = -1;
    }

    // Restores the system values saved before the settings were changed.
    public final void resetSettings() {
        // Without a backend nothing is restored and the saved values are kept, so a later reset
        // with a backend can still write them back.
        PictureQualityBackend pictureQualityBackend = backend;
        if (pictureQualityBackend != null) {
            int pqMode = this.systemPqMode;
            // Picture mode is restored first, then the other settings in a fixed order; each is
            // restored only if applyConfig saved it.
            if (pqMode != -1) {
                pictureQualityBackend.setPictureMode(pqMode);
                // Clearing to -1 after writing makes a second reset a no-op for this setting.
                this.systemPqMode = -1;
            }
            int sharpness = this.systemSharpness;
            if (sharpness != -1) {
                backend.setSharpness(sharpness);
                this.systemSharpness = -1;
            }
            int hue = this.systemHue;
            if (hue != -1) {
                backend.setHue(hue);
                this.systemHue = -1;
            }
            int contrast = this.systemContrast;
            if (contrast != -1) {
                backend.setContrast(contrast);
                this.systemContrast = -1;
            }
            int brightness = this.systemBrightness;
            if (brightness != -1) {
                backend.setBrightness(brightness);
                this.systemBrightness = -1;
            }
            int colorTemp = this.systemColorTemp;
            if (colorTemp != -1) {
                backend.setColorTemperature(colorTemp);
                this.systemColorTemp = -1;
            }
            int saturation = this.systemSaturation;
            if (saturation != -1) {
                backend.setSaturation(saturation);
                this.systemSaturation = -1;
            }
            int noiseReduction = this.systemNoiseReduction;
            if (noiseReduction != -1) {
                backend.setNoiseReduction(noiseReduction);
                this.systemNoiseReduction = -1;
            }
            int mpegNoiseReduction = this.systemMpegNoiseReduction;
            if (mpegNoiseReduction != -1) {
                backend.setMpegNoiseReduction(mpegNoiseReduction);
                this.systemMpegNoiseReduction = -1;
            }
            int backlight = this.systemBacklight;
            if (backlight != -1) {
                backend.setBackLight(backlight);
                this.systemBacklight = -1;
            }
            int dynamicContrast = this.systemDynamicContrast;
            if (dynamicContrast != -1) {
                backend.setDynamicContrast(dynamicContrast);
                this.systemDynamicContrast = -1;
            }
        }
    }

    /**
     * applyConfig, json = {
     * "manager" : "MTK",
     * "mode": 0
     * }
     */
    public int applyConfig(JSONObject json) {
        // A null config returns -1 without creating or touching the backend.
        if (json == null) {
            return -1;
        }
        try {
            // The backend is created only when manager equals "MTK" and none exists yet; once it
            // exists, later configs reuse it whatever their manager field says or lacks.
            if (!(json == null || json.getString(managerKey) == null || !json.getString(managerKey).equals("MTK") || backend != null)) {
                backend = new MtkPictureQuality();
                // On init failure the backend is dropped, so the next MTK config builds and
                // initialises a fresh one.
                if (!backend.init()) {
                    backend = null;
                    return -1;
                }
            }
            // Reached when no backend exists, for example a first config whose manager is missing
            // or not "MTK"; the config is logged and -1 returned.
            if (backend == null) {
                SLog.e("PQ", "ProcessPQ failed " + json.toJSONString());
                return -1;
            }
            // A reset config short-circuits: other setting keys in the same object are ignored and
            // the method returns 0 after restoring.
            if (!(json.getString(resetKey) == null || !json.getString(resetKey).equals("true"))) {
                SLog.i("PQ", "to reset PQ, mgr " + backend);
                resetSettings();
                return 0;
            }
            // Each present key follows the same pattern, read current then write new. Example:
            // {"manager":"MTK","mode":0,"contrast":40} on a panel at mode 2 and contrast 50 saves
            // systemPqMode 2 and systemContrast 50, sets mode 0 and contrast 40, and returns 0; a
            // later {"manager":"MTK","reset":"true"} writes 2 and 50 back.
            Integer pictureMode = json.getInteger(modeKey);
            if (pictureMode != null) {
                // The current value must be read before the set, otherwise resetSettings would
                // have nothing to restore.
                this.systemPqMode = backend.getPictureMode();
                backend.setPictureMode(pictureMode.intValue());
                SLog.i("PQ", "get systemPQMode " + this.systemPqMode + ", set " + pictureMode);
            }
            Integer sharpness = json.getInteger(sharpnessKey);
            if (sharpness != null) {
                this.systemSharpness = backend.getSharpness();
                // The setter's status is only logged, so the saved value stays recorded even if
                // the set fails.
                int ret = backend.setSharpness(sharpness.intValue());
                SLog.i("PQ", "get sysSettingSharpness " + this.systemSharpness + ", set " + sharpness + ", ret " + ret);
            }
            Integer hue = json.getInteger(hueKey);
            if (hue != null) {
                this.systemHue = backend.getHue();
                int ret = backend.setHue(hue.intValue());
                SLog.i("PQ", "get sysSettingHue " + this.systemHue + ", set " + hue + ", ret " + ret);
            }
            Integer contrast = json.getInteger(contrastKey);
            if (contrast != null) {
                this.systemContrast = backend.getContrast();
                int ret = backend.setContrast(contrast.intValue());
                SLog.i("PQ", "get sysSettingContrast " + this.systemContrast + ", set " + contrast + ", ret " + ret);
            }
            Integer saturation = json.getInteger(saturationKey);
            if (saturation != null) {
                this.systemSaturation = backend.getSaturation();
                int ret = backend.setSaturation(saturation.intValue());
                SLog.i("PQ", "get sysSettingSaturation " + this.systemSaturation + ", set " + saturation + ", ret " + ret);
            }
            Integer brightness = json.getInteger(brightnessKey);
            if (brightness != null) {
                this.systemBrightness = backend.getBrightness();
                int ret = backend.setBrightness(brightness.intValue());
                SLog.i("PQ", "get sysSettingBrightness " + this.systemBrightness + ", set " + brightness + ", ret " + ret);
            }
            Integer backLight = json.getInteger(backlightKey);
            if (backLight != null) {
                this.systemBacklight = backend.getBackLight();
                int ret = backend.setBackLight(backLight.intValue());
                SLog.i("PQ", "get sysSettingBL " + this.systemBacklight + ", set " + backLight + ", ret " + ret);
            }
            // Colour temperature is read from the "temperature" key.
            Integer temp = json.getInteger(temperatureKey);
            if (temp != null) {
                this.systemColorTemp = backend.getColorTemperature();
                int ret = backend.setColorTemperature(temp.intValue());
                SLog.i("PQ", "get sysSettingColorTemperature " + this.systemColorTemp + ", set " + temp + ", ret " + ret);
            }
            Integer dnr = json.getInteger(dnrKey);
            if (dnr != null) {
                this.systemNoiseReduction = backend.getNoiseReduction();
                int ret = backend.setNoiseReduction(dnr.intValue());
                SLog.i("PQ", "get sysSettingNoiseReduction " + this.systemNoiseReduction + ", set " + dnr + ", ret " + ret);
            }
            Integer mpegnr = json.getInteger(mpegNrKey);
            if (mpegnr != null) {
                this.systemMpegNoiseReduction = backend.getMpegNoiseReduction();
                int ret = backend.setMpegNoiseReduction(mpegnr.intValue());
                SLog.i("PQ", "get sysSettingMpegNoiseReduction " + this.systemMpegNoiseReduction + ", set " + mpegnr + ", ret " + ret);
            }
            // Dynamic contrast is the only setting whose setter reports a boolean, which is logged
            // like the other statuses.
            Integer dynamic_contrast = json.getInteger(dynamicContrastKey);
            if (dynamic_contrast != null) {
                this.systemDynamicContrast = backend.getDynamicContrast();
                boolean ret = backend.setDynamicContrast(dynamic_contrast.intValue());
                SLog.i("PQ", "get sysSettingDynamicContrast " + this.systemDynamicContrast + ", set " + dynamic_contrast + ", ret " + ret);
            }
        } catch (Exception e) {
            // Any exception is logged and processing stops, but settings already applied stay
            // applied and saved, and the method still returns 0.
            SLog.e(" ProcessPQ Exception  " + e.getMessage());
        }
        // 0 means the config was processed, including a partial run that ended in an exception.
        return 0;
    }

    /**
     * MTK backend: every getter and setter reads or writes one fixed MtkTvConfig entry, and each
     * returns -1 when config is null. Being an inner class, it is created from applyConfig and
     * then held in the static backend field.
     */
    public class MtkPictureQuality implements PictureQualityBackend {
        /**
         * Null until init finds the native library and obtains the MtkTvConfig instance.
         */
        public MtkTvConfig config = null;
        public String logTag = "MTKPQImpl";

        @Override
        public int setContrast(int value) {
            if (this.config != null) {
                // Returns whatever status setConfigValue gives; the manager does not interpret it.
                return this.config.setConfigValue("g_fusion_picture__contrast", value);
            }
            return -1;
        }

        @Override
        public int setPictureMode(int value) {
            if (this.config != null) {
                return this.config.setConfigValue("g_video__picture_mode", value);
            }
            return -1;
        }

        @Override
        public int setSharpness(int value) {
            if (this.config != null) {
                return this.config.setConfigValue("g_fusion_picture__sharpness", value);
            }
            return -1;
        }

        @Override
        public int setSaturation(int value) {
            if (this.config != null) {
                return this.config.setConfigValue("g_fusion_picture__color", value);
            }
            return -1;
        }

        @Override
        public int setHue(int value) {
            if (this.config != null) {
                return this.config.setConfigValue("g_video__vid_hue", value);
            }
            return -1;
        }

        @Override
        public int setBrightness(int value) {
            if (this.config != null) {
                return this.config.setConfigValue("g_fusion_picture__brightness", value);
            }
            return -1;
        }

        @Override
        public int setNoiseReduction(int value) {
            if (this.config != null) {
                return this.config.setConfigValue("g_video__vid_nr", value);
            }
            return -1;
        }

        @Override
        public int setMpegNoiseReduction(int value) {
            if (this.config != null) {
                return this.config.setConfigValue("g_video__vid_mpeg_nr", value);
            }
            return -1;
        }

        @Override
        public int setColorTemperature(int value) {
            if (this.config != null) {
                return this.config.setConfigValue("g_video__clr_temp", value);
            }
            return -1;
        }

        @Override
        public int setBackLight(int value) {
            if (this.config != null) {
                return this.config.setConfigValue("g_fusion_picture__backlight", value);
            }
            return -1;
        }

        @Override
        public boolean setDynamicContrast(int value) {
            // True only when a config exists and setConfigValue returns 0; a missing config gives
            // false instead of -1.
            return this.config != null && this.config.setConfigValue("g_fusion_picture__dynamic_contrast", value) == 0;
        }

        @Override
        public int getContrast() {
            if (this.config != null) {
                return this.config.getConfigValue("g_fusion_picture__contrast");
            }
            return -1;
        }

        @Override
        public int getPictureMode() {
            if (this.config != null) {
                // The value read here is what applyConfig stores in systemPqMode before changing
                // the mode.
                return this.config.getConfigValue("g_video__picture_mode");
            }
            return -1;
        }

        @Override
        public int getSharpness() {
            if (this.config != null) {
                return this.config.getConfigValue("g_fusion_picture__sharpness");
            }
            return -1;
        }

        @Override
        public int getSaturation() {
            if (this.config != null) {
                return this.config.getConfigValue("g_fusion_picture__color");
            }
            return -1;
        }

        @Override
        public int getHue() {
            if (this.config != null) {
                return this.config.getConfigValue("g_video__vid_hue");
            }
            return -1;
        }

        @Override
        public int getBrightness() {
            if (this.config != null) {
                return this.config.getConfigValue("g_fusion_picture__brightness");
            }
            return -1;
        }

        @Override
        public int getNoiseReduction() {
            if (this.config != null) {
                return this.config.getConfigValue("g_video__vid_nr");
            }
            return -1;
        }

        @Override
        public int getMpegNoiseReduction() {
            if (this.config != null) {
                return this.config.getConfigValue("g_video__vid_mpeg_nr");
            }
            return -1;
        }

        @Override
        public int getColorTemperature() {
            if (this.config != null) {
                return this.config.getConfigValue("g_video__clr_temp");
            }
            return -1;
        }

        @Override
        public int getBackLight() {
            if (this.config != null) {
                return this.config.getConfigValue("g_fusion_picture__backlight");
            }
            return -1;
        }

        @Override
        public int getDynamicContrast() {
            if (this.config != null) {
                return this.config.getConfigValue("g_fusion_picture__dynamic_contrast");
            }
            return -1;
        }

        /**
         * Returns true once a config is held; repeated calls after success skip the library check
         * and return true.
         */
        @Override
        public boolean init() {
            if (this.config == null) {
                // The native library file is checked before MtkTvConfig.getInstance, and init
                // fails with a log entry when it is absent.
                if (!new File("/vendor/lib/libcom_mediatek_twoworlds_tv_jni.so").exists()) {
                    SLog.e(this.logTag, "new mtk cannot find so files ");
                    return false;
                }
                this.config = MtkTvConfig.getInstance();
            }
            // getInstance returning null also makes init fail.
            return this.config != null;
        }
    }

    // reset PQ json = {"manager" : "MTK", "reset" : "true"}
    // example json = {"manager":"MTK","mode":0,"contrast":40,"sharp":20, "brightness":50}



}
