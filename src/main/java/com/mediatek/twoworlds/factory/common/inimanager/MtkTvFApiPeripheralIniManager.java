/*
 * Maps peripheral configuration enum values to ini file paths and colon-joined key strings,
 * through one shared instance built when the class is initialized. The constructor sizes two
 * static String arrays from the ordinal of each enum's MAX sentinel. It then fills every slot by
 * writing at the matching enum ordinal, so an enum's ordinal is the integer callers pass back in.
 * getPath and getKey return one entry after an upper-bound check, and otherwise log at debug level
 * and return an empty string. validation applies the same two bounds to an ini/key pair and
 * reports -1 or 0.
 */
package com.mediatek.twoworlds.factory.common.inimanager;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Holds no per-instance data of its own. All lookups read the static arrays, so every instance
 * sees whatever the most recent constructor call wrote.
 */
public class MtkTvFApiPeripheralIniManager extends MtkTvFApiIniManager {
    /**
     * Log tag passed with every debug message from the three lookup methods below.
     */
    public static final String TAG = "MtkTvFApiPeripheralIniManager";

    // Device ini paths.
    public static String[] iniPaths;

    // Device ini keys.
    public static String[] iniKeys;

    /**
     * Created during static initialization, so the arrays are filled before any static method of
     * this class can run. The two array fields above have no initializers, so nothing resets them
     * after this constructor fills them.
     */
    public static MtkTvFApiPeripheralIniManager mtkTvFApiPeripheralIniManager = new MtkTvFApiPeripheralIniManager(
            MtkTvFApiIniManager.MTKTV_FAPI_MODULE_TYPE_ENUM.E_MTK_FAPI_PERIPHERAL);

    // Ini types
    public enum MTKTV_FAPI_INI_TYPE_PERIPHERAL_ENUM {
        /**
         * Ordinals here are the indexes into iniPaths: BOARD is 0, BOOT 1, PANEL 2 and FACTORY 3.
         * Reordering these constants changes which path each integer returns.
         */
        E_MTK_FAPI_INI_TYPE_BOARD,

        E_MTK_FAPI_INI_TYPE_BOOT,

        E_MTK_FAPI_INI_TYPE_PANEL,

        E_MTK_FAPI_INI_TYPE_FACTORY,

        /**
         * Must stay the last constant. Its ordinal, 4, is the length of iniPaths and the exclusive
         * upper bound checked by getPath and validation. A constant added before it enlarges the
         * array automatically, but it needs its own assignment in buildPaths, or that slot stays
         * null.
         */
        E_MTK_FAPI_INI_TYPE_PERIPHERAL_MAX,
    }

    // Key types
    public enum MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM {
        /**
         * Ordinals here are the indexes into iniKeys, so SYS_SW_VERSION is 0 and SYS_BOARD_NAME is
         * 1. The first eleven constants, through SYS_BOOTLOGO_NAME at 10, cover board and logo
         * settings.
         */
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
         * The I2C entries run in groups of three per device, 0 to 13. Device n's ID sits at
         * ordinal 11+3n, its PORT at 12+3n and its SLAVE_ID at 13+3n. Device 2's ID, for example,
         * is 11+6 = 17.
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
         * Panel entries take ordinals 53 to 57, and the four overscan entries take 58 to 61.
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

        /**
         * The FactoryExtern entries take ordinals 62 to 75, in the order listed.
         */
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

        /**
         * The SSC entries take ordinals 76 to 85. They are not grouped by MIU or LVDS, so each
         * must be looked up by name rather than assumed from its neighbours.
         */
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
         * Must stay the last constant. Its ordinal, 86, is the length of iniKeys and the exclusive
         * bound checked in getKey and validation. Any constant added before it without a matching
         * assignment in buildKeys leaves a null slot, and getKey returns that null.
         */
        E_MTK_FAPI_KEY_TYPE_PERIPHERAL_MAX,
    }

    /**
     * Public, so every call, not only the singleton's creation, replaces both static arrays with
     * fresh ones and refills them.
     */
    public MtkTvFApiPeripheralIniManager(MTKTV_FAPI_MODULE_TYPE_ENUM fapi_type) {
        super(fapi_type);
        // Allocates 4 slots, one for each ini type before the sentinel.
        iniPaths = new String[MTKTV_FAPI_INI_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_INI_TYPE_PERIPHERAL_MAX
                .ordinal()];
        // Allocates 86 slots, all null until buildKeys writes them.
        iniKeys = new String[MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_PERIPHERAL_MAX
                .ordinal()];
        // Both build methods write into the arrays just allocated, so they must run after the two
        // allocations. Their order relative to each other does not matter.
        buildPaths();
        buildKeys();
    }

    /**
     * Writes each key string at the ordinal of its enum constant. Because each write is addressed
     * by name, the order of the statements does not have to follow the enum's order.
     */
    public static void buildKeys() {
        // Reassigned before every write, so the starting value is never used as an index.
        int index = 0;

        // SYS
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_SW_VERSION.ordinal();
        // Each key string joins two parts with a colon, here BOARD_CONFIG and SOFTWARE_VERSION.
        // This class never splits or changes the string; getKey hands it out whole.
        iniKeys[index] = "BOARD_CONFIG:SOFTWARE_VERSION";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_NAME.ordinal();
        iniKeys[index] = "BOARD_CONFIG:BOARD_NAME";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_TV_PRODUCT.ordinal();
        iniKeys[index] = "BOARD_TV_PARAM:BOARD_TV_PRODUCT_TYPE";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ATV_SYSTEM.ordinal();
        iniKeys[index] = "BOARD_TV_PARAM:BOARD_ATV_SYSTEM_TYPE";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_DTV_TYPE.ordinal();
        iniKeys[index] = "BOARD_TV_PARAM:BOARD_DTV_TYPE";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_AUDIO_SYSTEM
                .ordinal();
        iniKeys[index] = "BOARD_TV_PARAM:BOARD_AUDIO_SYSTEM_TYPE";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_STB_SYSTEM
                .ordinal();
        iniKeys[index] = "BOARD_TV_PARAM:BOARD_STB_SYSTEM_TYPE";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_IP_ENABLE
                .ordinal();
        iniKeys[index] = "BOARD_TV_PARAM:BOARD_IP_ENABLE";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ROUTE_PATH_NUM
                .ordinal();
        iniKeys[index] = "BOARD_TV_PARAM:BOARD_ROUTE_PATH_NUM";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ROUTE_PATH
                .ordinal();
        // Unlike its neighbours, this string ends in an underscore. It is stored and returned
        // exactly as written, with nothing appended here.
        iniKeys[index] = "BOARD_TV_PARAM:BOARD_ROUTE_PATH_";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOOTLOGO_NAME.ordinal();
        iniKeys[index] = "LOGO_CFG:LOGO_NAME";

        // SYS-IIC
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_ID
                .ordinal();
        // The device number appears twice in each I2C string: once in the enum name and once in
        // the key text, which must stay in step. Device 0 maps to BOARD_I2C_DEVICE_0_ID at ordinal
        // 11.
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_0_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_PORT
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_0_PORT";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_SLAVE_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_0_SLAVE_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_1_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_PORT
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_1_PORT";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_SLAVE_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_1_SLAVE_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_2_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_PORT
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_2_PORT";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_SLAVE_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_2_SLAVE_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_3_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_PORT
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_3_PORT";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_SLAVE_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_3_SLAVE_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_4_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_PORT
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_4_PORT";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_SLAVE_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_4_SLAVE_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_5_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_PORT
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_5_PORT";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_SLAVE_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_5_SLAVE_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_6_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_PORT
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_6_PORT";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_SLAVE_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_6_SLAVE_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_7_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_PORT
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_7_PORT";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_SLAVE_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_7_SLAVE_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_8_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_PORT
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_8_PORT";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_SLAVE_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_8_SLAVE_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_9_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_PORT
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_9_PORT";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_SLAVE_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_9_SLAVE_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_10_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_PORT
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_10_PORT";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_SLAVE_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_10_SLAVE_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_11_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_PORT
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_11_PORT";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_SLAVE_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_11_SLAVE_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_12_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_PORT
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_12_PORT";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_SLAVE_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_12_SLAVE_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_13_ID";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_PORT
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_13_PORT";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_SLAVE_ID
                .ordinal();
        iniKeys[index] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_13_SLAVE_ID";

        // PANEL
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_NAME.ordinal();
        // The panel keys use two different prefixes, panel and IniVersion. The version at 434 and
        // the type at 445 both fall under IniVersion.
        iniKeys[index] = "panel:m_pPanelName";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_VERSION.ordinal();
        iniKeys[index] = "IniVersion:Ver";

        // PANEL-SIZE
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_WIDTH.ordinal();
        iniKeys[index] = "panel:m_wPanelWidth";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_HEIGHT.ordinal();
        iniKeys[index] = "panel:m_wPanelHeight";

        // PANEL-TYPE
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_TYPE.ordinal();
        iniKeys[index] = "IniVersion:Type";

        // OVER_SCAN
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_OVER_SCAN_X.ordinal();
        // Lower-case names are stored as written; no case conversion happens anywhere in this
        // class.
        iniKeys[index] = "Overscan:x";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_OVER_SCAN_Y.ordinal();
        iniKeys[index] = "Overscan:y";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_OVER_SCAN_WIDTH.ordinal();
        iniKeys[index] = "Overscan:width";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_OVER_SCAN_HEIGHT.ordinal();
        iniKeys[index] = "Overscan:height";

        // FACTORYEXTERN-TESTPATTERNMODE
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_TESTPATTERNMODE
                .ordinal();
        // Each FactoryExtern string keeps the mixed casing of its entry name, for example
        // stPowerMode and m_bAgingMode, and these are returned verbatim.
        iniKeys[index] = "FactoryExtern:TestPatternMode";

        // FACTORYEXTERN-stPowerMode
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_STPOWERMODE
                .ordinal();
        iniKeys[index] = "FactoryExtern:stPowerMode";

        // FACTORYEXTERN-dtvAvAbnormalDelay
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_DTVAVABNORMALDELAY
                .ordinal();
        iniKeys[index] = "FactoryExtern:DtvAvAbnormalDelay";

        // FACTORYEXTERN-factoryPreSetFeature
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_FACTORYPRESETFEATURE
                .ordinal();
        iniKeys[index] = "FactoryExtern:FactoryPreSetFeature";

        // FACTORYEXTERN-PanelSwing
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_PANELSWING
                .ordinal();
        iniKeys[index] = "FactoryExtern:PanelSwing";

        // FACTORYEXTERN-AudioPrescale
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIOPRESCALE
                .ordinal();
        iniKeys[index] = "FactoryExtern:AudioPrescale";

        // FACTORYEXTERN-eHidevMode
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_EHIDEVMODE
                .ordinal();
        iniKeys[index] = "FactoryExtern:eHidevMode";

        // FACTORYEXTERN-m_bAgingMode
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_M_BAGINGMODE
                .ordinal();
        iniKeys[index] = "FactoryExtern:m_bAgingMode";

        // FACTORYEXTERN-vdDspVersion
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_VDDSPVERSION
                .ordinal();
        iniKeys[index] = "FactoryExtern:vdDspVersion";

        // FACTORYEXTERN-audioNrThr
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIONRTHR
                .ordinal();
        iniKeys[index] = "FactoryExtern:audioNrThr";

        // FACTORYEXTERN-audioSifThreshold
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIOSIFTHRESHOLD
                .ordinal();
        iniKeys[index] = "FactoryExtern:audioSifThreshold";

        // FACTORYEXTERN-audioDspVersion
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIODSPVERSION
                .ordinal();
        iniKeys[index] = "FactoryExtern:audioDspVersion";

        // FACTORYEXTERN-bBurnIn
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_BBURNIN
                .ordinal();
        iniKeys[index] = "FactoryExtern:bBurnIn";

        // FACTORYEXTERN-NoSignalAutoShutdown
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_NOSIGNALAUTOSHUTDOWN
                .ordinal();
        iniKeys[index] = "FactoryExtern:NoSignalAutoShutdown";

        // SSCADJUST
        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU_SSCENABLE
                .ordinal();
        // The MIU, MIU1, MIU2 and LVDS variants differ only by prefix inside the string, so each
        // enum constant must point at its own distinct text.
        iniKeys[index] = "SSCAdjust:Miu_SscEnable";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_LVDS_SSCSPAN
                .ordinal();
        iniKeys[index] = "SSCAdjust:Lvds_SscSpan";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_LVDS_SSCSTEP
                .ordinal();
        iniKeys[index] = "SSCAdjust:Lvds_SscStep";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_LVDS_SSCENABLE
                .ordinal();
        iniKeys[index] = "SSCAdjust:Lvds_SscEnable";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU_SSCSPAN
                .ordinal();
        iniKeys[index] = "SSCAdjust:Miu_SscSpan";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU_SSCSTEP
                .ordinal();
        iniKeys[index] = "SSCAdjust:Miu_SscStep";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU1_SSCSPAN
                .ordinal();
        iniKeys[index] = "SSCAdjust:Miu1_SscSpan";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU2_SSCSPAN
                .ordinal();
        iniKeys[index] = "SSCAdjust:Miu2_SscSpan";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU1_SSCSTEP
                .ordinal();
        iniKeys[index] = "SSCAdjust:Miu1_SscStep";

        index = MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU2_SSCSTEP
                .ordinal();
        // This is the last write. Every constant from 0 through 85 now has a non-null string.
        iniKeys[index] = "SSCAdjust:Miu2_SscStep";
    }

    /**
     * Fills the four path slots by enum ordinal, the same way buildKeys fills the keys. Nothing
     * here links a key to the file it belongs in.
     */
    public static void buildPaths() {
        int index = 0;

        index = MTKTV_FAPI_INI_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_INI_TYPE_BOARD.ordinal();
        // The paths are absolute, and three of them sit under the same tvconfig config directory.
        iniPaths[index] = "/vendor/tvconfig/config/board.ini";

        index = MTKTV_FAPI_INI_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_INI_TYPE_BOOT.ordinal();
        iniPaths[index] = "/vendor/tvconfig/config/customer/boot.ini";

        index = MTKTV_FAPI_INI_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_INI_TYPE_PANEL.ordinal();
        // The PANEL type resolves to this single fixed file.
        iniPaths[index] = "/vendor/tvconfig/config/model/Customer_1.ini";

        index = MTKTV_FAPI_INI_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_INI_TYPE_FACTORY.ordinal();
        iniPaths[index] = "/vendor/tvconfig/apollo/factory.ini";
    }

    /**
     * Returns the instance built during class initialization, so the result is never null once the
     * class is loaded.
     */
    public static MtkTvFApiPeripheralIniManager getInstance() {
        return mtkTvFApiPeripheralIniManager;
    }

    /**
     * Overrides the parent's lookup. It takes the raw ordinal of a
     * MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM constant, so getKey(1) returns BOARD_CONFIG:BOARD_NAME.
     */
    @Override
    public String getKey(int keyType) {
        // Only the upper bound is tested. A negative keyType reaches the array index, where Java
        // raises ArrayIndexOutOfBoundsException.
        if (keyType < MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_PERIPHERAL_MAX
                .ordinal()) {
            // Returns the shared array entry itself, which is null only for a constant that
            // buildKeys never assigns.
            return iniKeys[keyType];
        }
        // Reached when keyType is 86 or more. The empty string returned next lets callers tell an
        // out-of-range type apart from a real key.
        LogProviderAsmProxy.d(TAG, "Invalid key type.");
        return "";
    }

    /**
     * Overrides the parent's lookup by ini-type ordinal. getPath(3) returns the factory.ini path,
     * and getPath(4) logs and returns an empty string.
     */
    @Override
    public String getPath(int iniType) {
        // The same single upper-bound check as in getKey, against 4.
        if (iniType < MTKTV_FAPI_INI_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_INI_TYPE_PERIPHERAL_MAX
                .ordinal()) {
            return iniPaths[iniType];
        }
        LogProviderAsmProxy.d(TAG, "Invalid ini type.");
        return "";
    }

    /**
     * Checks each argument against its own sentinel and returns -1 if either is out of range, or 0
     * otherwise. It does not check that a key belongs to the given file, so validation(0, 53), a
     * board path with a panel key, returns 0.
     */
    @Override
    public int validation(int iniType, int keyType) {
        // The two tests are joined by OR, so one bad argument is enough. For example,
        // validation(4, 0) returns -1 because of the ini type alone.
        if (iniType >= MTKTV_FAPI_INI_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_INI_TYPE_PERIPHERAL_MAX
                .ordinal()
                || keyType >= MTKTV_FAPI_KEY_TYPE_PERIPHERAL_ENUM.E_MTK_FAPI_KEY_TYPE_PERIPHERAL_MAX
                .ordinal()) {
            LogProviderAsmProxy.d(TAG, "Invalid Peripheral Type.");
            return -1;
        }
        // Negative arguments also reach this line, because only upper bounds are compared above.
        return 0;
    }
}
