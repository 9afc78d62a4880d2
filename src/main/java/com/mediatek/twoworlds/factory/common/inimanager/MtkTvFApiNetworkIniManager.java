/*
 * Holds two lookup tables for the network module of the factory ini managers: the paths of four
 * ini files and 86 section:entry key names, each indexed by an enum ordinal. During class
 * initialization the singleton is created, and its constructor allocates both static arrays, sized
 * by each enum's MAX constant, then fills them through buildPaths and buildKeys. Callers pass an
 * ordinal to getPath or getKey, which index the tables and return an empty string for an ordinal
 * at or above the MAX. validation applies the same two upper bounds to a pair of ordinals and
 * reports 0 or -1. The tables are shared static state, so every constructed instance rebuilds them
 * for all holders.
 */
package com.mediatek.twoworlds.factory.common.inimanager;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Subclass of MtkTvFApiIniManager that supplies the getKey, getPath and validation overrides from
 * its own tables. One instance is made eagerly and handed out by getInstance, though the public
 * constructor allows more.
 */
public class MtkTvFApiNetworkIniManager extends MtkTvFApiIniManager {
    /**
     * Passed along with each out-of-range message in getKey, getPath and validation.
     */
    public final static String TAG = "MtkTvFApiNetworkIniManager";

    /**
     * Indexed by MTKTV_FAPI_INI_TYPE_NETWORK_ENUM ordinal, from 0 for the board file to 3 for the
     * factory file. It has no initializer and is declared above the singleton field, so the array
     * the constructor assigns during class initialization is not replaced afterwards.
     */
    public static String[] iniPaths;

    /**
     * Indexed by MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM ordinal, 0 to 85. Like iniPaths, it is assigned
     * only by the constructor that runs while the singleton field initializes.
     */
    public static String[] iniKeys;

    /**
     * Built while the class initializes, so the first use of any static member, buildPaths and
     * getInstance included, has already run this constructor and left both arrays allocated and
     * filled.
     */
    public static MtkTvFApiNetworkIniManager mtkTvFApiNetworkIniManager = new MtkTvFApiNetworkIniManager(MTKTV_FAPI_MODULE_TYPE_ENUM.E_MTK_FAPI_NETWORK);

    /**
     * Ordinals index iniPaths: BOARD 0, BOOT 1, PANEL 2, FACTORY 3. The final MAX constant
     * (ordinal 4) is both the array length and the exclusive upper bound in getPath and
     * validation, so it must stay last.
     */
    public enum MTKTV_FAPI_INI_TYPE_NETWORK_ENUM {
        E_MTK_FAPI_INI_TYPE_BOARD,
        E_MTK_FAPI_INI_TYPE_BOOT,
        E_MTK_FAPI_INI_TYPE_PANEL,
        E_MTK_FAPI_INI_TYPE_FACTORY,
        /* ======================================================================= */
        /* NETWORK INI MAX */
        /* ======================================================================= */
        E_MTK_FAPI_INI_TYPE_NETWORK_MAX,
    }

    /**
     * Ordinals index iniKeys. System and board entries take 0 to 10; the fourteen I2C devices take
     * three slots each from 11 to 52; panel and overscan take 53 to 61; FactoryExtern takes 62 to
     * 75; SSCAdjust takes 76 to 85; MAX is 86. Inserting a constant shifts every later ordinal,
     * and callers that pass raw ints would then read a different key.
     */
    public enum MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM {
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
        /* ======================================================================= */
        /* NETWORK KEY MAX */
        /* ======================================================================= */
        E_MTK_FAPI_KEY_TYPE_NETWORK_MAX
    }

    /**
     * Fills every slot of iniPaths, one per non-MAX constant. It writes into whichever array is
     * current, so it relies on the constructor having allocated iniPaths first.
     */
    public static void buildPaths() {
        // Slots are written by ordinal, so the array order follows the enum order, not the order
        // of these lines.
        iniPaths[MTKTV_FAPI_INI_TYPE_NETWORK_ENUM.E_MTK_FAPI_INI_TYPE_BOARD.ordinal()] = "/vendor/tvconfig/config/board.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_NETWORK_ENUM.E_MTK_FAPI_INI_TYPE_BOOT.ordinal()] = "/vendor/tvconfig/config/customer/boot.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_NETWORK_ENUM.E_MTK_FAPI_INI_TYPE_PANEL.ordinal()] = "/vendor/tvconfig/config/model/Customer_1.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_NETWORK_ENUM.E_MTK_FAPI_INI_TYPE_FACTORY.ordinal()] = "/vendor/tvconfig/apollo/factory.ini";
    }

    /**
     * Fills all 86 slots of iniKeys, one assignment per non-MAX constant. A constant added to the
     * enum without a matching line here leaves its slot null, and getKey would then return null
     * instead of a string.
     */
    public static void buildKeys() {
        // Each value is a section name and an entry name joined by a colon; here the section is
        // BOARD_CONFIG and the entry is SOFTWARE_VERSION.
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_SW_VERSION.ordinal()] = "BOARD_CONFIG:SOFTWARE_VERSION";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_NAME.ordinal()] = "BOARD_CONFIG:BOARD_NAME";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_TV_PRODUCT.ordinal()] = "BOARD_TV_PARAM:BOARD_TV_PRODUCT_TYPE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ATV_SYSTEM.ordinal()] = "BOARD_TV_PARAM:BOARD_ATV_SYSTEM_TYPE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_DTV_TYPE.ordinal()] = "BOARD_TV_PARAM:BOARD_DTV_TYPE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_AUDIO_SYSTEM.ordinal()] = "BOARD_TV_PARAM:BOARD_AUDIO_SYSTEM_TYPE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_STB_SYSTEM.ordinal()] = "BOARD_TV_PARAM:BOARD_STB_SYSTEM_TYPE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_IP_ENABLE.ordinal()] = "BOARD_TV_PARAM:BOARD_IP_ENABLE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ROUTE_PATH_NUM.ordinal()] = "BOARD_TV_PARAM:BOARD_ROUTE_PATH_NUM";
        // Unlike its neighbours, this entry name ends in an underscore with no suffix after it.
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ROUTE_PATH.ordinal()] = "BOARD_TV_PARAM:BOARD_ROUTE_PATH_";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOOTLOGO_NAME.ordinal()] = "LOGO_CFG:LOGO_NAME";
        // I2C device n uses ordinals 11 + 3n, 12 + 3n and 13 + 3n for its ID, PORT and SLAVE_ID
        // keys; for n = 2 that gives 17, 18 and 19, all in the BOARD_I2C_DEVICE section.
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_0_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_0_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_0_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_0_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_1_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_1_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_1_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_1_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_2_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_2_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_2_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_2_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_3_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_3_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_3_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_3_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_4_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_4_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_4_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_4_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_5_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_5_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_5_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_5_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_6_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_6_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_6_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_6_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_7_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_7_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_7_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_7_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_8_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_8_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_8_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_8_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_9_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_9_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_9_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_9_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_10_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_10_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_10_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_10_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_11_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_11_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_11_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_11_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_12_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_12_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_12_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_12_SLAVE_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_13_ID";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_PORT.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_13_PORT";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_IIC_DEVICE_13_SLAVE_ID.ordinal()] = "BOARD_I2C_DEVICE:BOARD_I2C_DEVICE_13_SLAVE_ID";
        // Panel keys use two sections, panel and IniVersion, and are followed by the Overscan
        // section; together these take ordinals 53 to 61.
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_NAME.ordinal()] = "panel:m_pPanelName";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_VERSION.ordinal()] = "IniVersion:Ver";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_WIDTH.ordinal()] = "panel:m_wPanelWidth";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_HEIGHT.ordinal()] = "panel:m_wPanelHeight";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_TYPE.ordinal()] = "IniVersion:Type";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_OVER_SCAN_X.ordinal()] = "Overscan:x";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_OVER_SCAN_Y.ordinal()] = "Overscan:y";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_OVER_SCAN_WIDTH.ordinal()] = "Overscan:width";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_OVER_SCAN_HEIGHT.ordinal()] = "Overscan:height";
        // FactoryExtern keys take ordinals 62 to 75, with entry names kept in their mixed case
        // exactly as written.
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_TESTPATTERNMODE.ordinal()] = "FactoryExtern:TestPatternMode";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_STPOWERMODE.ordinal()] = "FactoryExtern:stPowerMode";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_DTVAVABNORMALDELAY.ordinal()] = "FactoryExtern:DtvAvAbnormalDelay";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_FACTORYPRESETFEATURE.ordinal()] = "FactoryExtern:FactoryPreSetFeature";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_PANELSWING.ordinal()] = "FactoryExtern:PanelSwing";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIOPRESCALE.ordinal()] = "FactoryExtern:AudioPrescale";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_EHIDEVMODE.ordinal()] = "FactoryExtern:eHidevMode";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_M_BAGINGMODE.ordinal()] = "FactoryExtern:m_bAgingMode";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_VDDSPVERSION.ordinal()] = "FactoryExtern:vdDspVersion";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIONRTHR.ordinal()] = "FactoryExtern:audioNrThr";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIOSIFTHRESHOLD.ordinal()] = "FactoryExtern:audioSifThreshold";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIODSPVERSION.ordinal()] = "FactoryExtern:audioDspVersion";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_BBURNIN.ordinal()] = "FactoryExtern:bBurnIn";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_NOSIGNALAUTOSHUTDOWN.ordinal()] = "FactoryExtern:NoSignalAutoShutdown";
        // SSCAdjust keys take ordinals 76 to 85. MIU and LVDS entries are interleaved in both the
        // enum and this list, and only the ordinal on each side links a constant to its string.
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU_SSCENABLE.ordinal()] = "SSCAdjust:Miu_SscEnable";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_LVDS_SSCSPAN.ordinal()] = "SSCAdjust:Lvds_SscSpan";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_LVDS_SSCSTEP.ordinal()] = "SSCAdjust:Lvds_SscStep";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_LVDS_SSCENABLE.ordinal()] = "SSCAdjust:Lvds_SscEnable";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU_SSCSPAN.ordinal()] = "SSCAdjust:Miu_SscSpan";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU_SSCSTEP.ordinal()] = "SSCAdjust:Miu_SscStep";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU1_SSCSPAN.ordinal()] = "SSCAdjust:Miu1_SscSpan";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU2_SSCSPAN.ordinal()] = "SSCAdjust:Miu2_SscSpan";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU1_SSCSTEP.ordinal()] = "SSCAdjust:Miu1_SscStep";
        iniKeys[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU2_SSCSTEP.ordinal()] = "SSCAdjust:Miu2_SscStep";
    }

    /**
     * Replaces both shared static arrays with fresh ones and refills them, so constructing another
     * instance resets the tables seen by every holder, the singleton included.
     */
    public MtkTvFApiNetworkIniManager(MTKTV_FAPI_MODULE_TYPE_ENUM moduleType) {
        super(moduleType);
        // The length is the MAX ordinal, 4, so indices 0 to 3 are valid. Allocation must come
        // before buildPaths and buildKeys, which index into these arrays.
        iniPaths = new String[MTKTV_FAPI_INI_TYPE_NETWORK_ENUM.E_MTK_FAPI_INI_TYPE_NETWORK_MAX.ordinal()];
        // The length is 86, matching the 86 assignments in buildKeys one for one.
        iniKeys = new String[MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_NETWORK_MAX.ordinal()];
        buildPaths();
        buildKeys();
    }

    /**
     * Returns the instance built during class initialization. No lazy creation or locking is
     * needed, because the JVM runs class initialization once.
     */
    public static MtkTvFApiNetworkIniManager getInstance() {
        return mtkTvFApiNetworkIniManager;
    }

    /**
     * Looks up the section:entry string for a key ordinal. For example, keyType 53 (PANEL_NAME)
     * returns "panel:m_pPanelName", while keyType 86 (MAX) or higher skips the array and returns
     * the empty string.
     */
    @Override
    public String getKey(int keyType) {
        // This is the default result when the bound check fails; no exception is thrown for that
        // case.
        String key = "";
        // Only the upper bound is tested, so a negative keyType reaches the array access and
        // raises ArrayIndexOutOfBoundsException.
        if (keyType < MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_NETWORK_MAX.ordinal()) {
            // Returns the stored reference itself; once buildKeys has run, every index from 0 to
            // 85 holds a non-null string.
            key = iniKeys[keyType];
        } else {
            LogProviderAsmProxy.d(TAG, "Invalid key type.");
        }
        return key;
    }

    /**
     * Works like getKey but over iniPaths. iniType 2 (PANEL) returns the Customer_1.ini path, 4 or
     * more returns the empty string, and a negative value throws ArrayIndexOutOfBoundsException at
     * the array access.
     */
    @Override
    public String getPath(int iniType) {
        String path = "";
        // The bound is 4, the number of real ini types.
        if (iniType < MTKTV_FAPI_INI_TYPE_NETWORK_ENUM.E_MTK_FAPI_INI_TYPE_NETWORK_MAX.ordinal()) {
            path = iniPaths[iniType];
        } else {
            LogProviderAsmProxy.d(TAG, "Invalid ini type.");
        }
        return path;
    }


    /**
     * Checks each ordinal against its own MAX, independently of the other: (3, 85) returns 0,
     * while (4, 0) or (0, 86) returns -1. It does not check that the key belongs to the given ini
     * file, and negative values pass because only upper bounds are compared.
     */
    @Override
    public int validation(int iniType, int keyType) {
        // Both conditions must hold, so a pair with either ordinal at or past its MAX goes to the
        // -1 branch.
        if (!((iniType < MTKTV_FAPI_INI_TYPE_NETWORK_ENUM.E_MTK_FAPI_INI_TYPE_NETWORK_MAX.ordinal())
                && (keyType < MTKTV_FAPI_KEY_TYPE_NETWORK_ENUM.E_MTK_FAPI_KEY_TYPE_NETWORK_MAX.ordinal()))) {
            LogProviderAsmProxy.d(TAG, "Invalid Network Type.");
            // Returns before either table is read.
            return -1;
        }
        return 0;
    }
}
