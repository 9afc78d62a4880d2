/*
 * Maps integer path and key indexes to fixed ini file locations and "section:key" strings for the
 * TV module, using two enums whose ordinals act as array indexes. One instance is built when the
 * class loads. Its constructor sizes the static arrays iniPaths and iniKeys from each enum's MAX
 * ordinal, then fills them through buildPaths and buildKeys, so every lookup reads shared static
 * state. validation, getKey and getPath take plain ints and compare them with the MAX ordinals; an
 * index at or past the end gets -1 or an empty string plus a debug log. Nothing here pairs a key
 * with a path.
 */
package com.mediatek.twoworlds.factory.common.inimanager;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/*
 * ini path/key manager of the TV module
 *
 * When add new Ini Path Type Enum,
 * please add corresponding one in buildPaths().
 *
 * When add new Ini Key Type Enum,
 * please add corresponding one in buildKeys().
 *
 * Key: "section:key" string inside an ini file.
 */

public class MtkTvFApiTvIniManager extends MtkTvFApiIniManager {
    /**
     * Tag given to LogProviderAsmProxy.d for the three invalid-index messages logged below.
     */
    public static final String TAG = "MtkTvFApiTvIniManager";
    /**
     * Created during class initialization, and declared above iniPaths and iniKeys, so its
     * constructor runs while those fields are still null. This works because those fields have no
     * initializers of their own: static initializers run in text order, and an explicit "= null"
     * on either one would erase the array the constructor just built.
     */
    public static MtkTvFApiTvIniManager mtkTvFApiTvIniManager  =
            new MtkTvFApiTvIniManager(
                    MTKTV_FAPI_MODULE_TYPE_ENUM.E_MTK_FAPI_TV);
    /**
     * Indexed by MTKTV_FAPI_INI_TYPE_TV_ENUM ordinals, with length 4 (BOARD, BOOT, PANEL, FACTORY)
     * because MAX has ordinal 4. It is static, so all instances share it and the most recent
     * constructor call replaces it.
     */
    public static String[] iniPaths;
    /**
     * Indexed by MTKTV_FAPI_KEY_TYPE_TV_ENUM ordinals; MAX has ordinal 86, so the array holds 86
     * "section:key" strings, one per constant before MAX.
     */
    public static String[] iniKeys;

    /**
     * Public, so more instances can be made; each one allocates fresh static arrays and refills
     * them with the same strings, replacing the array objects the singleton was using.
     */
    public MtkTvFApiTvIniManager(MTKTV_FAPI_MODULE_TYPE_ENUM module) {
        super(module);
        // Allocation has to come before buildPaths and buildKeys, which write into these arrays by
        // index and would throw NullPointerException on first class load while the fields are
        // still null.
        iniPaths = new String[MTKTV_FAPI_INI_TYPE_TV_ENUM.E_MTK_FAPI_INI_TYPE_TV_MAX.ordinal()];
        iniKeys = new String[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_TV_MAX.ordinal()];
        buildPaths();
        buildKeys();
    }

    /**
     * get current instance of this class
     */
    public static MtkTvFApiTvIniManager getInstance() {
        // Returns the object built by the static initializer, with no lazy creation or locking, so
        // each call yields whatever the public static field currently holds.
        return mtkTvFApiTvIniManager;
    }

    /**
     * These ordinals are the path indexes used by getPath and validation, so reordering constants
     * changes which file each int selects. E_MTK_FAPI_INI_TYPE_TV_MAX must stay last because its
     * ordinal is both the array length and the upper bound.
     */
    public enum MTKTV_FAPI_INI_TYPE_TV_ENUM {
        E_MTK_FAPI_INI_TYPE_BOARD,

        E_MTK_FAPI_INI_TYPE_BOOT,

        E_MTK_FAPI_INI_TYPE_PANEL,

        E_MTK_FAPI_INI_TYPE_FACTORY,

        /**
         * Count marker only, ordinal 4; getPath(4) logs and returns an empty string.
         */
        E_MTK_FAPI_INI_TYPE_TV_MAX
    }

    /**
     * Same scheme as the path enum: each ordinal indexes iniKeys, and MAX at ordinal 86 sets its
     * length. A constant added before MAX without a matching line in buildKeys leaves its slot
     * null, so getKey would return null rather than a string.
     */
    public enum MTKTV_FAPI_KEY_TYPE_TV_ENUM {
        E_MTK_FAPI_KEY_TYPE_SYS_SW_VERSION,

        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_NAME,

        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_TV_PRODUCT,

        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ATV_SYSTEM,

        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_DTV_TYPE,

        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_AUDIO_SYSTEM,

        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_STB_SYSTEM,

        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_IP_ENABLE,

        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ROUTE_PATH_NUM,

        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ROUTE_PATH,

        E_MTK_FAPI_KEY_TYPE_SYS_BOOTLOGO_NAME,

        /**
         * The fourteen I2C devices, 0 to 13, each take three consecutive ordinals in ID, PORT,
         * SLAVE_ID order, covering 11 to 52. Device n's ID sits at 11 + 3n, so device 4's ID is
         * ordinal 23.
         */
        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_PORT,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_SLAVE_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_PORT,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_SLAVE_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_PORT,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_SLAVE_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_PORT,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_SLAVE_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_PORT,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_SLAVE_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_PORT,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_SLAVE_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_PORT,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_SLAVE_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_PORT,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_SLAVE_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_PORT,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_SLAVE_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_PORT,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_SLAVE_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_PORT,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_SLAVE_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_PORT,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_SLAVE_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_PORT,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_SLAVE_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_ID,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_PORT,

        E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_SLAVE_ID,

        /**
         * Panel keys start at ordinal 53, right after the last I2C entry; the panel, overscan,
         * FactoryExtern and SSCAdjust groups then run in order through ordinal 85.
         */
        E_MTK_FAPI_KEY_TYPE_PANEL_NAME,

        E_MTK_FAPI_KEY_TYPE_PANEL_VERSION,

        E_MTK_FAPI_KEY_TYPE_PANEL_WIDTH,

        E_MTK_FAPI_KEY_TYPE_PANEL_HEIGHT,

        E_MTK_FAPI_KEY_TYPE_PANEL_TYPE,

        E_MTK_FAPI_KEY_TYPE_OVER_SCAN_X,

        E_MTK_FAPI_KEY_TYPE_OVER_SCAN_Y,

        E_MTK_FAPI_KEY_TYPE_OVER_SCAN_WIDTH,

        E_MTK_FAPI_KEY_TYPE_OVER_SCAN_HEIGHT,

        E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_TESTPATTERNMODE,

        E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_STPOWERMODE,

        E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_DTVAVABNORMALDELAY,

        E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_FACTORYPRESETFEATURE,

        E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_PANELSWING,

        E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIOPRESCALE,

        E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_EHIDEVMODE,

        E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_M_BAGINGMODE,

        E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_VDDSPVERSION,

        E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIONRTHR,

        E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIOSIFTHRESHOLD,

        E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIODSPVERSION,

        E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_BBURNIN,

        E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_NOSIGNALAUTOSHUTDOWN,

        E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU_SSCENABLE,

        E_MTK_FAPI_KEY_TYPE_SSCADJUST_LVDS_SSCSPAN,

        E_MTK_FAPI_KEY_TYPE_SSCADJUST_LVDS_SSCSTEP,

        E_MTK_FAPI_KEY_TYPE_SSCADJUST_LVDS_SSCENABLE,

        E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU_SSCSPAN,

        E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU_SSCSTEP,

        E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU1_SSCSPAN,

        E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU2_SSCSPAN,

        E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU1_SSCSTEP,

        E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU2_SSCSTEP,

        /**
         * Count marker at ordinal 86; it has no entry in buildKeys, and getKey and validation
         * reject it.
         */
        E_MTK_FAPI_KEY_TYPE_TV_MAX
    }

    /**
     * Returns 0 when both indexes are below their MAX ordinals and -1 otherwise, logging the same
     * message for either failure, so the return value does not say which argument was out of
     * range. Example: validation(3, 85) gives 0, while validation(4, 0) and validation(0, 86) each
     * give -1.
     */
    @Override
    public int validation(int iniPathType, int iniKeyType) {
        if ((iniPathType >= MTKTV_FAPI_INI_TYPE_TV_ENUM.E_MTK_FAPI_INI_TYPE_TV_MAX.ordinal()) ||
            (iniKeyType >= MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_TV_MAX.ordinal())) {
            LogProviderAsmProxy.d(TAG, "Invalid Tv Type.");
            return -1;
        }
        return 0;
    }

    @Override
    public String getKey(int keyType) {
        // The bound is the key enum's MAX ordinal, which equals iniKeys.length, so indexes 0 to 85
        // land inside the array. getKey(0) returns "BOARD_CONFIG:SOFTWARE_VERSION" and getKey(53)
        // returns "panel:m_pPanelName".
        if (keyType < MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_TV_MAX.ordinal()) {
            return iniKeys[keyType];
        }

        LogProviderAsmProxy.d(TAG, "Invalid key type.");
        // An empty string marks a rejected index. Every string stored by buildKeys contains a
        // colon, so "" never matches a real key.
        return "";
    }

    @Override
    public String getPath(int iniType) {
        // Same bound pattern as getKey, against the path enum: getPath(0) returns
        // "/vendor/tvconfig/config/board.ini", and getPath(4) or higher logs and returns "".
        if (iniType < MTKTV_FAPI_INI_TYPE_TV_ENUM.E_MTK_FAPI_INI_TYPE_TV_MAX.ordinal()) {
            return iniPaths[iniType];
        }

        LogProviderAsmProxy.d(TAG, "Invalid ini type.");
        return "";
    }

    /**
     * Static, but it writes to iniPaths, so it needs the array the constructor allocates first.
     * Each assignment is keyed by enum ordinal rather than by position, so the order of these
     * lines does not affect the result.
     */
    public static void buildPaths() {
        iniPaths[MTKTV_FAPI_INI_TYPE_TV_ENUM.E_MTK_FAPI_INI_TYPE_BOARD.ordinal()] =
                "/vendor/tvconfig/config/board.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_TV_ENUM.E_MTK_FAPI_INI_TYPE_BOOT.ordinal()] =
                "/vendor/tvconfig/config/customer/boot.ini";
        // The panel and overscan keys, ordinals 53 to 61, use sections such as panel, IniVersion
        // and Overscan. Which file they are read from depends on the path index the caller passes,
        // not on anything in this class.
        iniPaths[MTKTV_FAPI_INI_TYPE_TV_ENUM.E_MTK_FAPI_INI_TYPE_PANEL.ordinal()] =
                "/vendor/tvconfig/config/model/Customer_1.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_TV_ENUM.E_MTK_FAPI_INI_TYPE_FACTORY.ordinal()] =
                "/vendor/tvconfig/apollo/factory.ini";
    }

    /**
     * Fills all 86 slots with one assignment per constant before MAX, each written as section,
     * colon, key name. It has the same precondition as buildPaths, and running it again rewrites
     * identical values.
     */
    public static void buildKeys() {
        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_SW_VERSION.ordinal()] =
                "BOARD_CONFIG:SOFTWARE_VERSION";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_NAME.ordinal()] =
                "BOARD_CONFIG:BOARD_NAME";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_TV_PRODUCT.ordinal()] =
                "BOARD_TV_PARAM:BOARD_TV_PRODUCT_TYPE";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ATV_SYSTEM.ordinal()] =
                "BOARD_TV_PARAM:BOARD_ATV_SYSTEM_TYPE";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_DTV_TYPE.ordinal()] =
                "BOARD_TV_PARAM:BOARD_DTV_TYPE";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_AUDIO_SYSTEM.ordinal()] =
                "BOARD_TV_PARAM:BOARD_AUDIO_SYSTEM_TYPE";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_STB_SYSTEM.ordinal()] =
                "BOARD_TV_PARAM:BOARD_STB_SYSTEM_TYPE";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_IP_ENABLE.ordinal()] =
                "BOARD_TV_PARAM:BOARD_IP_ENABLE";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ROUTE_PATH_NUM.ordinal()] =
                "BOARD_TV_PARAM:BOARD_ROUTE_PATH_NUM";

        // This string stops at "BOARD_ROUTE_PATH_", with a trailing underscore and no number,
        // unlike the ROUTE_PATH_NUM entry above; it is stored and returned exactly as written.
        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ROUTE_PATH.ordinal()] =
                "BOARD_TV_PARAM:BOARD_ROUTE_PATH_";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOOTLOGO_NAME.ordinal()] =
                "LOGO_CFG:LOGO_NAME";

        // The 42 I2C entries differ only in device number and suffix. Adding a device means adding
        // three enum constants and three assignments together, since a constant with no assignment
        // leaves its slot null.
        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_0_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_PORT.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_0_PORT";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_SLAVE_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_0_SLAVE_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_1_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_PORT.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_1_PORT";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_SLAVE_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_1_SLAVE_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_2_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_PORT.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_2_PORT";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_SLAVE_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_2_SLAVE_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_3_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_PORT.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_3_PORT";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_SLAVE_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_3_SLAVE_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_4_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_PORT.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_4_PORT";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_SLAVE_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_4_SLAVE_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_5_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_PORT.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_5_PORT";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_SLAVE_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_5_SLAVE_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_6_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_PORT.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_6_PORT";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_SLAVE_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_6_SLAVE_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_7_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_PORT.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_7_PORT";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_SLAVE_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_7_SLAVE_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_8_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_PORT.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_8_PORT";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_SLAVE_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_8_SLAVE_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_9_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_PORT.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_9_PORT";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_SLAVE_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_9_SLAVE_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_10_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_PORT.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_10_PORT";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_SLAVE_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_10_SLAVE_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_11_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_PORT.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_11_PORT";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_SLAVE_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_11_SLAVE_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_12_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_PORT.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_12_PORT";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_SLAVE_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_12_SLAVE_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_13_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_PORT.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_13_PORT";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_SLAVE_ID.ordinal()] =
                "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_13_SLAVE_ID";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_NAME.ordinal()] =
                "panel:m_pPanelName";

        // PANEL_VERSION and PANEL_TYPE both use the IniVersion section, with keys Ver and Type, so
        // two constants of the panel group point outside the panel section.
        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_VERSION.ordinal()] =
                "IniVersion:Ver";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_WIDTH.ordinal()] =
                "panel:m_wPanelWidth";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_HEIGHT.ordinal()] =
                "panel:m_wPanelHeight";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_TYPE.ordinal()] =
                "IniVersion:Type";

        // Overscan keys fill ordinals 58 to 61 in x, y, width, height order, matching the enum
        // order above.
        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_OVER_SCAN_X.ordinal()] =
                "Overscan:x";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_OVER_SCAN_Y.ordinal()] =
                "Overscan:y";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_OVER_SCAN_WIDTH.ordinal()] =
                "Overscan:width";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_OVER_SCAN_HEIGHT.ordinal()] =
                "Overscan:height";

        // FactoryExtern keys fill ordinals 62 to 75. Key names mix casing, such as stPowerMode and
        // m_bAgingMode, and are stored verbatim.
        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_TESTPATTERNMODE.ordinal()] =
                "FactoryExtern:TestPatternMode";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_STPOWERMODE.ordinal()] =
                "FactoryExtern:stPowerMode";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_DTVAVABNORMALDELAY.ordinal()] =
                "FactoryExtern:DtvAvAbnormalDelay";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_FACTORYPRESETFEATURE.ordinal()] =
                "FactoryExtern:FactoryPreSetFeature";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_PANELSWING.ordinal()] =
                "FactoryExtern:PanelSwing";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIOPRESCALE.ordinal()] =
                "FactoryExtern:AudioPrescale";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_EHIDEVMODE.ordinal()] =
                "FactoryExtern:eHidevMode";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_M_BAGINGMODE.ordinal()] =
                "FactoryExtern:m_bAgingMode";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_VDDSPVERSION.ordinal()] =
                "FactoryExtern:vdDspVersion";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIONRTHR.ordinal()] =
                "FactoryExtern:audioNrThr";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIOSIFTHRESHOLD.ordinal()] =
                "FactoryExtern:audioSifThreshold";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIODSPVERSION.ordinal()] =
                "FactoryExtern:audioDspVersion";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_BBURNIN.ordinal()] =
                "FactoryExtern:bBurnIn";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_NOSIGNALAUTOSHUTDOWN.ordinal()] =
                "FactoryExtern:NoSignalAutoShutdown";

        // SSCAdjust keys fill ordinals 76 to 85, and the enum order does not group MIU and LVDS.
        // Miu_SscEnable at 76 is followed by three LVDS keys before Miu_SscSpan at 80, so an
        // ordinal cannot be worked out from the name alone.
        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU_SSCENABLE.ordinal()] =
                "SSCAdjust:Miu_SscEnable";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_LVDS_SSCSPAN.ordinal()] =
                "SSCAdjust:Lvds_SscSpan";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_LVDS_SSCSTEP.ordinal()] =
                "SSCAdjust:Lvds_SscStep";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_LVDS_SSCENABLE.ordinal()] =
                "SSCAdjust:Lvds_SscEnable";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU_SSCSPAN.ordinal()] =
                "SSCAdjust:Miu_SscSpan";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU_SSCSTEP.ordinal()] =
                "SSCAdjust:Miu_SscStep";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU1_SSCSPAN.ordinal()] =
                "SSCAdjust:Miu1_SscSpan";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU2_SSCSPAN.ordinal()] =
                "SSCAdjust:Miu2_SscSpan";

        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU1_SSCSTEP.ordinal()] =
                "SSCAdjust:Miu1_SscStep";

        // This is the last slot filled, index 85, one below the MAX ordinal. A new key must be
        // declared before E_MTK_FAPI_KEY_TYPE_TV_MAX in the enum so the array grows to hold it.
        iniKeys[MTKTV_FAPI_KEY_TYPE_TV_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU2_SSCSTEP.ordinal()] =
                "SSCAdjust:Miu2_SscStep";
    }
}
