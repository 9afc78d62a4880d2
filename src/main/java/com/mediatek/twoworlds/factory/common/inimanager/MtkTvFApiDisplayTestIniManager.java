/*
 * Holds the display-test module's lookup tables: one ini file path and seven COLORMATRIX_CONFIG
 * key names, each stored at its enum ordinal. When the class is initialized, its single instance
 * is built. That runs the base constructor with the display-test module type, then allocates the
 * two static arrays sized by the MAX sentinels and fills them. The base class's getData and
 * setData call validation, getPath and getKey here to turn integer types into the path and key
 * passed to the information wrapper. Types at or past a MAX ordinal yield -1 or an empty string.
 */
package com.mediatek.twoworlds.factory.common.inimanager;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiDisplayTestIniManager extends MtkTvFApiIniManager {
    public static final String TAG = "MtkTvFApiDisplayTestIniManager";
    /**
     * Static and indexed by ini-type ordinal, so every construction replaces the array that all
     * instances share.
     */
    public static String[] iniPaths;
    public static String[] iniKeys;

    /**
     * Built eagerly at class initialization, so both arrays are already filled before getInstance
     * can return it.
     */
    public static MtkTvFApiDisplayTestIniManager mtkTvFApiDisplayTestIniManager =
            new MtkTvFApiDisplayTestIniManager(MTKTV_FAPI_MODULE_TYPE_ENUM.E_MTK_FAPI_DISPLAY_TEST);

    /**
     * The MAX entry is a count, not a real type; its ordinal of 1 sizes iniPaths and bounds the
     * checks below.
     */
    public enum MTKTV_FAPI_INI_TYPE_DISPLAY_TEST_ENUM {
        E_MTK_FAPI_INI_TYPE_OSDPQCONFIG,
        E_MTK_FAPI_INI_TYPE_DISPLAY_TEST_MAX,
    }

    /**
     * MAX has ordinal 7 and sizes iniKeys. A new key must go before MAX and get an entry in
     * buildKeys, otherwise getKey returns null for it.
     */
    public enum MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM {
        E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_HUE,
        E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_SATURATION,
        E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_RGAIN,
        E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_GGAIN,
        E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_BGAIN,
        E_MTK_FAPI_KEY_TYPE_DISPLAY_TEST_MAX,
    }

    public MtkTvFApiDisplayTestIniManager(MTKTV_FAPI_MODULE_TYPE_ENUM type) {
        super(type);
        // The arrays must exist before buildPaths and buildKeys index into them; if the order is
        // swapped, they throw NullPointerException.
        iniPaths = new String[MTKTV_FAPI_INI_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_INI_TYPE_DISPLAY_TEST_MAX.ordinal()];
        iniKeys = new String[MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_DISPLAY_TEST_MAX.ordinal()];
        buildPaths();
        buildKeys();
    }

    public static void buildPaths() {
        iniPaths[MTKTV_FAPI_INI_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_INI_TYPE_OSDPQCONFIG.ordinal()] =
                "/vendor/tvconfig/config/PQ_general/OSDPQConfig.ini";
    }

    public static void buildKeys() {
        // Each key joins an ini section and an entry name with a colon.
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_HUE.ordinal()] =
                "COLORMATRIX_CONFIG:u16Hue";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_SATURATION.ordinal()] =
                "COLORMATRIX_CONFIG:u16Saturation";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_CONTRAST.ordinal()] =
                "COLORMATRIX_CONFIG:u16Contrast";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_BRIGHTNESS.ordinal()] =
                "COLORMATRIX_CONFIG:u16Brightness";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_RGAIN.ordinal()] =
                "COLORMATRIX_CONFIG:u16RGain";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_GGAIN.ordinal()] =
                "COLORMATRIX_CONFIG:u16GGain";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_BGAIN.ordinal()] =
                "COLORMATRIX_CONFIG:u16BGain";
    }

    public static MtkTvFApiDisplayTestIniManager getInstance() {
        return mtkTvFApiDisplayTestIniManager;
    }

    @Override
    public int validation(int iniType, int keyType) {
        // Returns -1 when either iniType or keyType is at or past its MAX ordinal. Any
        // other pair yields 0.
        if ((iniType >= MTKTV_FAPI_INI_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_INI_TYPE_DISPLAY_TEST_MAX.ordinal()) ||
            (keyType >= MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_DISPLAY_TEST_MAX.ordinal())) {
            LogProviderAsmProxy.d(TAG, "Invalid Display Test Type.");
            return -1;
        }

        return 0;
    }

    @Override
    public String getPath(int iniType) {
        // Only indexes that are less than the array length reach the array; for example, iniType 1
        // equals the MAX ordinal and gets "".
        if (iniType >= MTKTV_FAPI_INI_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_INI_TYPE_DISPLAY_TEST_MAX.ordinal()) {
            LogProviderAsmProxy.d(TAG, "Invalid ini type.");
            return "";
        }

        return iniPaths[iniType];
    }

    @Override
    public String getKey(int keyType) {
        // Valid key types are 0 to 6; keyType 7 gets "", which makes the base class's setData
        // reject the write.
        if (keyType >= MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_DISPLAY_TEST_MAX.ordinal()) {
            LogProviderAsmProxy.d(TAG, "Invalid key type.");
            return "";
        }

        return iniKeys[keyType];
    }
}
