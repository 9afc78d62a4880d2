/*
 * Maps named slots for the system module's configuration files and entries to fixed strings, so
 * other code can ask for a file path or an entry key by enum ordinal instead of writing the text
 * itself. Two enums set the index space, and each ends in a MAX constant whose ordinal serves as
 * both the array length and the exclusive upper bound for lookups. The constructor sizes the
 * static iniPaths and iniKeys arrays from those MAX ordinals, then fills them through buildPaths
 * and buildKeys. One shared instance is built when the class is initialized, and getInstance hands
 * it out. validation, getPath and getKey take plain int indices and check them against the MAX
 * ordinals; an index at or past the bound gets a log call plus -1 or an empty string.
 */
package com.mediatek.twoworlds.factory.common.inimanager;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Overrides validation, getPath and getKey from MtkTvFApiIniManager. The lookup tables live in
 * static fields, so every instance reads and rewrites the same two arrays.
 */
public class MtkTvFApiSystemIniManager extends MtkTvFApiIniManager {

    /**
     * Passed as the first argument to each LogProviderAsmProxy.d call below, so all three
     * rejection messages from this class carry the same label.
     */
    public final static String TAG = "MtkTvFApiSystemIniManager";

    /**
     * Key list for System
     */
    public static String[] iniKeys;

    /**
     * Ini path enum type.
     */
    public enum MTKTV_FAPI_INI_TYPE_SYSTEM_ENUM {
        /**
         * Ordinals run from 0 to 4 in declaration order and index iniPaths directly, so reordering
         * these constants changes which path a stored raw int returns.
         */
        E_MTK_FAPI_INI_TYPE_BOARD,
        E_MTK_FAPI_INI_TYPE_BOOT,
        E_MTK_FAPI_INI_TYPE_PANEL,
        E_MTK_FAPI_INI_TYPE_FACTORY,
        E_MTK_FAPI_INI_TYPE_AUTO_ENTER_FACTORY,
        /**
         * Names no file: its ordinal, 5, equals the number of real entries above it. That value is
         * the length of iniPaths and the exclusive bound in validation and getPath, so a new ini
         * type must go before this constant or it falls outside both.
         */
        E_MTK_FAPI_INI_TYPE_SYSTEM_MAX
    }

    /**
     * Ini path list for System
     */
    public static String[] iniPaths;

    /**
     * Key type enum for System
     */
    public enum MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM {
        /**
         * Ordinals run from 0 here to 97 at FACTORY_DB. buildKeys writes each string at its
         * constant's ordinal, so a constant's position in this enum decides its slot, not the
         * order of the assignments. For example, PANEL_WIDTH sits at ordinal 65, so getKey(65)
         * returns its key.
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
        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU_COUNT,
        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU0_SSC_ENABLE,
        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU0_SSC_FREQ,
        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU0_SSC_RATIO,
        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU1_SSC_ENABLE,
        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU1_SSC_FREQ,
        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU1_SSC_RATIO,
        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU2_SSC_ENABLE,
        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU2_SSC_FREQ,
        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU2_SSC_RATIO,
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
         * PANEL_NAME is ordinal 63. The 21 board, logo and MIU constants come first, then 14 I2C
         * devices with three fields each add 42 more.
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
        E_MTK_FAPI_KEY_TYPE_PANELRELATIVESETTING_BOARD_PWM_PORT,
        E_MTK_FAPI_KEY_TYPE_FACTORY_DB,
        /**
         * Ordinal 98, equal to the count of real key constants. It sizes iniKeys and bounds
         * validation and getKey, so it has to stay last.
         */
        E_MTK_FAPI_KEY_TYPE_SYSTEM_MAX
    };

    /**
     * Runs during class initialization, after the array fields are declared without initializers,
     * so nothing resets the arrays this constructor fills. Any outside call to a static method
     * here first triggers that initialization and finds both tables populated.
     */
    public static MtkTvFApiSystemIniManager mtkTvFApiSystemIniManager =
            new MtkTvFApiSystemIniManager(MTKTV_FAPI_MODULE_TYPE_ENUM.E_MTK_FAPI_SYSTEM);

    /**
     * Each call allocates fresh arrays and replaces the static ones. Building a second instance
     * therefore swaps iniPaths and iniKeys for every instance, though the contents come out
     * identical.
     */
    public MtkTvFApiSystemIniManager(MTKTV_FAPI_MODULE_TYPE_ENUM moduleType) {
        super(moduleType);
        // Length 5 from the MAX ordinal; buildPaths fills all five slots.
        iniPaths = new String[MTKTV_FAPI_INI_TYPE_SYSTEM_ENUM.E_MTK_FAPI_INI_TYPE_SYSTEM_MAX.ordinal()];
        // Length 98. buildKeys writes exactly one string per slot, so no slot is left null after
        // construction.
        iniKeys = new String[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYSTEM_MAX.ordinal()];
        // The allocation has to come before these calls, because both static builders index
        // straight into the arrays and would fail on a null array.
        buildPaths();
        buildKeys();
    }

    /**
     * Each string is a group name, a colon, then an entry name, for example BOARD_MIU_SETTING
     * followed by BOARD_MIU_0_SSC_FREQ. Because each target index comes from an ordinal, the order
     * of the statements below has no effect on the result.
     */
    public static void buildKeys() {
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_SW_VERSION.ordinal()] = "BOARD_CONFIG:SOFTWARE_VERSION";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_NAME.ordinal()] = "BOARD_CONFIG:BOARD_NAME";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_TV_PRODUCT.ordinal()] = "BOARD_TV_PARAM:BOARD_TV_PRODUCT_TYPE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ATV_SYSTEM.ordinal()] = "BOARD_TV_PARAM:BOARD_ATV_SYSTEM_TYPE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_DTV_TYPE.ordinal()] = "BOARD_TV_PARAM:BOARD_DTV_TYPE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_AUDIO_SYSTEM.ordinal()] = "BOARD_TV_PARAM:BOARD_AUDIO_SYSTEM_TYPE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_STB_SYSTEM.ordinal()] = "BOARD_TV_PARAM:BOARD_STB_SYSTEM_TYPE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_IP_ENABLE.ordinal()] = "BOARD_TV_PARAM:BOARD_IP_ENABLE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ROUTE_PATH_NUM.ordinal()] = "BOARD_TV_PARAM:BOARD_ROUTE_PATH_NUM";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ROUTE_PATH.ordinal()] = "BOARD_TV_PARAM:BOARD_ROUTE_PATH_";
        // MIU_COUNT is ordinal 11. Units 0, 1 and 2 follow, each with ENABLE, FREQ and RATIO, at
        // ordinals 12 through 20.
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU_COUNT.ordinal()] = "BOARD_MIU_SETTING:BOARD_MIU_DEVICE_NUM";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU0_SSC_ENABLE.ordinal()] = "BOARD_MIU_SETTING:BOARD_MIU_0_SSC_ENABLE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU0_SSC_FREQ.ordinal()] = "BOARD_MIU_SETTING:BOARD_MIU_0_SSC_FREQ";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU0_SSC_RATIO.ordinal()] = "BOARD_MIU_SETTING:BOARD_MIU_0_SSC_RATIO";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU1_SSC_ENABLE.ordinal()] = "BOARD_MIU_SETTING:BOARD_MIU_1_SSC_ENABLE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU1_SSC_FREQ.ordinal()] = "BOARD_MIU_SETTING:BOARD_MIU_1_SSC_FREQ";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU1_SSC_RATIO.ordinal()] = "BOARD_MIU_SETTING:BOARD_MIU_1_SSC_RATIO";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU2_SSC_ENABLE.ordinal()] = "BOARD_MIU_SETTING:BOARD_MIU_2_SSC_ENABLE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU2_SSC_FREQ.ordinal()] = "BOARD_MIU_SETTING:BOARD_MIU_2_SSC_FREQ";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_MIU2_SSC_RATIO.ordinal()] = "BOARD_MIU_SETTING:BOARD_MIU_2_SSC_RATIO";
        // BOOTLOGO_NAME is ordinal 10 and is declared before MIU_COUNT, yet it is written after
        // the MIU entries. Indexing by ordinal still puts it in slot 10.
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOOTLOGO_NAME.ordinal()] = "LOGO_CFG:LOGO_NAME";
        // Devices 0 through 13 each get ID, PORT and SLAVE_ID, filling ordinals 21 to 62 in steps
        // of three. Device n's ID is at 21 + 3n, so device 13's ID is at 60 and its SLAVE_ID at
        // 62.
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_0_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_0_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_0_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_1_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_1_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_1_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_2_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_2_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_2_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_3_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_3_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_3_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_4_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_4_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_4_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_5_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_5_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_5_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_6_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_6_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_6_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_7_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_7_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_7_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_8_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_8_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_8_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_9_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_9_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_9_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_10_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_10_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_10_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_11_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_11_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_11_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_12_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_12_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_12_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_13_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_13_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_13_SLAVE_ID";
        // The panel keys use other group names than the board keys. Name, width and height sit
        // under panel, while version and type sit under IniVersion.
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_NAME.ordinal()] = "panel:m_pPanelName";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_VERSION.ordinal()] = "IniVersion:Ver";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_WIDTH.ordinal()] = "panel:m_wPanelWidth";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_HEIGHT.ordinal()] = "panel:m_wPanelHeight";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_TYPE.ordinal()] = "IniVersion:Type";
        // The four Overscan keys take ordinals 68 to 71, between the panel keys and the
        // FactoryExtern block.
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_OVER_SCAN_X.ordinal()] = "Overscan:x";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_OVER_SCAN_Y.ordinal()] = "Overscan:y";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_OVER_SCAN_WIDTH.ordinal()] = "Overscan:width";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_OVER_SCAN_HEIGHT.ordinal()] = "Overscan:height";
        // The fourteen FactoryExtern keys fill ordinals 72 to 85, in the same order as their enum
        // constants.
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_TESTPATTERNMODE.ordinal()] = "FactoryExtern:TestPatternMode";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_STPOWERMODE.ordinal()] = "FactoryExtern:stPowerMode";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_DTVAVABNORMALDELAY.ordinal()] = "FactoryExtern:DtvAvAbnormalDelay";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_FACTORYPRESETFEATURE.ordinal()] = "FactoryExtern:FactoryPreSetFeature";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_PANELSWING.ordinal()] = "FactoryExtern:PanelSwing";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIOPRESCALE.ordinal()] = "FactoryExtern:AudioPrescale";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_EHIDEVMODE.ordinal()] = "FactoryExtern:eHidevMode";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_M_BAGINGMODE.ordinal()] = "FactoryExtern:m_bAgingMode";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_VDDSPVERSION.ordinal()] = "FactoryExtern:vdDspVersion";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIONRTHR.ordinal()] = "FactoryExtern:audioNrThr";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIOSIFTHRESHOLD.ordinal()] = "FactoryExtern:audioSifThreshold";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIODSPVERSION.ordinal()] = "FactoryExtern:audioDspVersion";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_BBURNIN.ordinal()] = "FactoryExtern:bBurnIn";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_NOSIGNALAUTOSHUTDOWN.ordinal()] = "FactoryExtern:NoSignalAutoShutdown";
        // The ten SSCAdjust keys are ordinals 86 to 95. Their assignment order matches the enum,
        // where the MIU1 and MIU2 spans come before the MIU1 and MIU2 steps.
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU_SSCENABLE.ordinal()] = "SSCAdjust:Miu_SscEnable";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_LVDS_SSCSPAN.ordinal()] = "SSCAdjust:Lvds_SscSpan";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_LVDS_SSCSTEP.ordinal()] = "SSCAdjust:Lvds_SscStep";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_LVDS_SSCENABLE.ordinal()] = "SSCAdjust:Lvds_SscEnable";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU_SSCSPAN.ordinal()] = "SSCAdjust:Miu_SscSpan";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU_SSCSTEP.ordinal()] = "SSCAdjust:Miu_SscStep";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU1_SSCSPAN.ordinal()] = "SSCAdjust:Miu1_SscSpan";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU2_SSCSPAN.ordinal()] = "SSCAdjust:Miu2_SscSpan";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU1_SSCSTEP.ordinal()] = "SSCAdjust:Miu1_SscStep";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU2_SSCSTEP.ordinal()] = "SSCAdjust:Miu2_SscStep";
        // PANELRELATIVESETTING_BOARD_PWM_PORT at 96 and FACTORY_DB at 97 fill the last two slots
        // below the MAX ordinal.
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_PANELRELATIVESETTING_BOARD_PWM_PORT.ordinal()] = "PanelRelativeSetting:m_u8BOARD_PWM_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORY_DB.ordinal()] = "FactoryDB:DB";
    }

    /**
     * Stores one absolute path under /vendor/tvconfig for each ini type. getPath returns these
     * strings as they are, and the panel slot names a single fixed model file.
     */
    public static void buildPaths() {
        // Ordinal 0, so getPath(0) returns this board file path.
        iniPaths[MTKTV_FAPI_INI_TYPE_SYSTEM_ENUM.E_MTK_FAPI_INI_TYPE_BOARD.ordinal()] = "/vendor/tvconfig/config/board.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_SYSTEM_ENUM.E_MTK_FAPI_INI_TYPE_BOOT.ordinal()] = "/vendor/tvconfig/config/customer/boot.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_SYSTEM_ENUM.E_MTK_FAPI_INI_TYPE_PANEL.ordinal()] = "/vendor/tvconfig/config/model/Customer_1.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_SYSTEM_ENUM.E_MTK_FAPI_INI_TYPE_FACTORY.ordinal()] = "/vendor/tvconfig/apollo/factory.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_SYSTEM_ENUM.E_MTK_FAPI_INI_TYPE_AUTO_ENTER_FACTORY.ordinal()] = "/vendor/tvconfig/apollo/AutoEnterFactory.ini";
    }

    /**
     * Never constructs anything; it returns the object built at class initialization, so repeated
     * calls yield the same instance.
     */
    public static MtkTvFApiSystemIniManager getInstance() {
        return mtkTvFApiSystemIniManager;
    }

    /**
     * Returns 0 only when both indices are below their MAX ordinals; otherwise it logs and returns
     * -1. The two checks are independent: validation(2, 65) gives 0, while validation(5, 0) gives
     * -1 because 5 is not below the ini bound of 5.
     */
    @Override
    public int validation(int nIniType, int nKeyType) {
        // Both bounds are exclusive because each MAX ordinal equals the number of entries declared
        // before it.
        if ((nIniType < MTKTV_FAPI_INI_TYPE_SYSTEM_ENUM.E_MTK_FAPI_INI_TYPE_SYSTEM_MAX.ordinal()) &&
                (nKeyType < MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYSTEM_MAX.ordinal())) {
            return 0;
        }
        LogProviderAsmProxy.d(TAG, "Invalid System Type.");
        // -1 is the only failure value, so a caller cannot tell from it which of the two indices
        // was out of range.
        return -1;
    }

    /**
     * Applies the same ini bound as validation, then reads the path by raw index. getPath(2)
     * returns the Customer_1.ini path, while getPath(5) logs and returns an empty string.
     */
    @Override
    public String getPath(int nIniType) {
        if (nIniType < MTKTV_FAPI_INI_TYPE_SYSTEM_ENUM.E_MTK_FAPI_INI_TYPE_SYSTEM_MAX.ordinal()) {
            return iniPaths[nIniType];
        } else {
            LogProviderAsmProxy.d(TAG, "Invalid ini type.");
            // Returning a string here, rather than indexing past the array, keeps an index of 5 or
            // more from raising an array index exception.
            return "";
        }
    }

    /**
     * Applies only the key bound and then reads iniKeys by raw index. getKey(65) passes 65 < 98
     * and returns panel:m_wPanelWidth; any index of 98 or more logs and returns an empty string.
     */
    @Override
    public String getKey(int nKeyType) {
        if (nKeyType < MTKTV_FAPI_KEY_TYPE_SYSTEM_ENUM.E_MTK_FAPI_KEY_TYPE_SYSTEM_MAX.ordinal()) {
            return iniKeys[nKeyType];
        } else {
            LogProviderAsmProxy.d(TAG, "Invalid key type.");
            // As in getPath, an index at or past the bound yields an empty string in place of an
            // array index exception.
            return "";
        }
    }
}
