/*
 * Builds and serves lookup tables that turn display-module ini types and key types into file paths
 * and key strings. Loading the class creates one instance. Its constructor fills the shared static
 * item tables, then buildPaths and buildKeys write each path and key into the array slot whose
 * index is the ordinal of its enum constant. getPath and getKey read those slots after a bound
 * check. The three-argument getKey instead composes keys per input source and picture mode for the
 * color tuner range. The loops in buildKeys fill runs of consecutive slots, so the order and block
 * sizes of MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM must match them.
 */
package com.mediatek.twoworlds.factory.common.inimanager;

import com.mediatek.twoworlds.factory.common.MtkTvFApiDisplayTypes;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Holds the ini file paths and ini keys used by the display module.
 */
public class MtkTvFApiDisplayIniManager extends MtkTvFApiIniManager {

    /**
     * Tag passed with every log call in this class. The messages go through LogProviderAsmProxy: e
     * when the color tuner range is asked for by ordinal, and d when a type is out of range.
     */
    public static final String TAG = "MtkTvFApiDisplayIniManager";
    /**
     * Bounds the DLC loop in buildKeys, which writes one key per source starting at
     * DLC_LEVEL_INPUTSOURCE_0. The enum holds exactly 30 such constants, INPUTSOURCE_0 to
     * INPUTSOURCE_29, so this value and that block have to change together or DLC keys spill into
     * the ATV overscan slots that follow.
     */
    public static final int INPUT_SOURCE_NUM = 30;
    public static final int GAMMA_TABLE_FACTOR_NUM = 386;
    /**
     * Static, so every instance reads the same array. Each constructor call reallocates it with
     * one slot per ini type before DISPLAY_MAX, 18 slots in all, and buildPaths fills it. The
     * slots for FACTORY (3) and COLORTUNER (10) get no path and stay null.
     */
    public static String[] iniPaths;
    /**
     * One slot per key type before DISPLAY_MAX, 869 in all, indexed by ordinal. Slots that
     * buildKeys never writes stay null. Examples are OVER_SCAN_X to OVER_SCAN_HEIGHT (22 to 25)
     * and the 21 COLOR_TUNER constants (749 to 769), whose keys are composed on demand instead.
     */
    public static String[] iniKeys;
    /**
     * Suffixes appended to COLOR_TEMP_MODE<id> for each color temperature mode. Gains come before
     * offsets, the same order as the six constants per mode in the key enum. Reordering this array
     * would pair each key string with the wrong constant name.
     */
    public static String[] colorTempItem;
    /**
     * The three component suffixes, hue, saturation and luma, used by the innermost HSY loop.
     * Their order matches the _HUE, _SAT, _LUMA triple that each color has in the HSY constants.
     */
    public static String[] hsyModel;
    /**
     * Color names for the HSY keys. The constructor fills indexes 0 to 6 in the order red, green,
     * blue, cyan, magenta, yellow, flesh, which is also the order of the colors within each
     * source's 21 HSY constants.
     */
    public static String[] hsyModelItem;
    /**
     * IRE level suffixes appended to u8Red, u8Green and u8Blue. They run 5, then 10 to 100 in
     * steps of 10, in the same order as the FACTOR_5 to FACTOR_100 constants of each color.
     */
    public static String[] whitebalanceIreFactorItem;
    /**
     * Length of colorTempItem, so each color temperature mode of each input source gets six keys.
     */
    public final static int COLOR_TEMP_ELEMENTS = 6;
    public final static int COLOR_OSD_PQ_ELEMENTS = 10;
    /**
     * Length of whitebalanceIreFactorItem. Each of the three white balance loops writes this many
     * keys, which must equal the 11 FACTOR constants each color has in the enum.
     */
    public final static int WHITE_BALANCE_FACTOR_ELEMENTS = 11;
    public final static int COLOR_TUNER_OFFSET_GAIN_ELEMENTS = 6;
    /**
     * Length of hsyModel. With the seven colors it gives 7 × 3 = 21 HSY keys per input source, the
     * size of each HSY block in the enum.
     */
    public final static int HSY_MODEL_NUM = 3;
    /**
     * These five counts bound the loops that fill the ATV, DTV, HDMI, YPbPr and VD overscan
     * blocks. Each equals its block's constant count in the enum: 6, 32, 52, 13 and 6. A count and
     * its block have to change together, or keys shift into the next block or slots stay null.
     */
    public static final int ATVOS_MODEL_NUM = 6;
    public static final int DTVOS_MODEL_NUM = 32;
    public static final int HDMIOS_MODEL_NUM = 52;
    public static final int YPBPROS_MODEL_NUM = 13;
    public static final int DVOS_MODEL_NUM = 6;

    /**
     * Created while the class initializes, so the constructor has filled the static tables before
     * any static method of the class returns. The table fields above carry no initializers. A
     * static table field declared below this line with an initializer would be reset after the
     * constructor filled it.
     */
    public static MtkTvFApiDisplayIniManager mtkTvFApiDisplayIniManager =
        new MtkTvFApiDisplayIniManager(MtkTvFApiIniManager.MTKTV_FAPI_MODULE_TYPE_ENUM.E_MTK_FAPI_DISPLAY);

    /**
     * Passes the module type to the superclass, then sizes the tables and fills the item arrays
     * before calling buildPaths and buildKeys. The order matters: buildKeys iterates
     * colorTempItem, hsyModel, hsyModelItem and whitebalanceIreFactorItem, and a for-each over an
     * array that is still null throws NullPointerException. Each new instance replaces the shared
     * static arrays with freshly built ones of the same content.
     */
    public MtkTvFApiDisplayIniManager(MTKTV_FAPI_MODULE_TYPE_ENUM e_mtkTvFApiModuleName) {
        super(e_mtkTvFApiModuleName);
        // DISPLAY_MAX is the last ini type constant, so its ordinal counts the real types. That
        // gives 18 slots, indexes 0 to 17.
        iniPaths = new String[MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_DISPLAY_MAX.ordinal()];
        // DISPLAY_MAX is the last key type constant with ordinal 869, giving one slot for each key
        // type from 0 to 868.
        iniKeys = new String[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_DISPLAY_MAX.ordinal()];
        colorTempItem = new String[COLOR_TEMP_ELEMENTS];
        colorTempItem[0] = "_RED_GAIN";
        colorTempItem[1] = "_GREEN_GAIN";
        colorTempItem[2] = "_BLUE_GAIN";
        colorTempItem[3] = "_RED_OFFSET";
        colorTempItem[4] = "_GREEN_OFFSET";
        colorTempItem[5] = "_BLUE_OFFSET";

        hsyModel = new String[HSY_MODEL_NUM];
        hsyModel[0] = "_HUE";
        hsyModel[1] = "_SAT";
        hsyModel[2] = "_LUMA";

        // The length comes from EnumPqlModelitem, so the HSY loop's color count follows that enum.
        // The seven names set below fill indexes 0 to 6, and they line up with the key enum's 21
        // slots per source only when that MAX ordinal is 7.
        hsyModelItem = new String[MtkTvFApiDisplayTypes.EnumPqlModelitem.E_MTK_FAPI_PQL_MODELITEM_MAX.ordinal()];
        hsyModelItem[0] = "_RED";
        hsyModelItem[1] = "_GREEN";
        hsyModelItem[2] = "_BLUE";
        hsyModelItem[3] = "_CYAN";
        hsyModelItem[4] = "_MAGENTA";
        hsyModelItem[5] = "_YELLOW";
        hsyModelItem[6] = "_FLESH";

        // Index 0 is the only step of 5. Indexes 1 to 10 cover 10 to 100, so index i for i ≥ 1
        // names level 10 × i.
        whitebalanceIreFactorItem = new String[WHITE_BALANCE_FACTOR_ELEMENTS];
        whitebalanceIreFactorItem[0] = "Factor_5";
        whitebalanceIreFactorItem[1] = "Factor_10";
        whitebalanceIreFactorItem[2] = "Factor_20";
        whitebalanceIreFactorItem[3] = "Factor_30";
        whitebalanceIreFactorItem[4] = "Factor_40";
        whitebalanceIreFactorItem[5] = "Factor_50";
        whitebalanceIreFactorItem[6] = "Factor_60";
        whitebalanceIreFactorItem[7] = "Factor_70";
        whitebalanceIreFactorItem[8] = "Factor_80";
        whitebalanceIreFactorItem[9] = "Factor_90";
        whitebalanceIreFactorItem[10] = "Factor_100";

        // Paths first, then keys. Neither step reads the other's array, but both must run after
        // the arrays above exist.
        buildPaths();
        buildKeys();
    }

    /**
     * Returns the instance built during class initialization. The JVM runs that initialization
     * once, so every caller gets the same object with the tables already filled. Further instances
     * made through the public constructor rebuild the shared static arrays.
     */
    public static MtkTvFApiDisplayIniManager getInstance() {
        return mtkTvFApiDisplayIniManager;
    }

    /**
     * Writes one file path per ini type into iniPaths at that type's ordinal, so the order of the
     * statements here does not matter. FACTORY and COLORTUNER get no entry, so getPath returns
     * null for ordinals 3 and 10.
     */
    public static void buildPaths() {
        // BOARD has ordinal 0, so this path lands in slot 0. PQCONFIG, set last, lands in slot 17.
        iniPaths[MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_BOARD.ordinal()] = "/vendor/tvconfig/config/board.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_BOOT.ordinal()] = "/vendor/tvconfig/config/customer/boot.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_PANEL.ordinal()] = "/vendor/tvconfig/config/model/Customer_1.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_OVERSCAN.ordinal()] = "/vendor/tvconfig/apollo/overscan.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_PANELLIGHT.ordinal()] = "/vendor/tvconfig/config/panel/Panel.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_DISPOUTDEV.ordinal()] = "/vendor/tvconfig/config/dispout/DispoutDev.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_GAMMATABLE.ordinal()] = "/vendor/tvconfig/config/PQ_general/gammatable_1.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_OSDMAPPING.ordinal()] = "/vendor/tvcertificate/PQ_general/OsdMapping.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_COLOR.ordinal()] = "/vendor/tvconfig/config/PQ_general/Color.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_WBCORRECTION.ordinal()] = "/vendor/tvconfig/config/PQ_general/WhiteBalanceCorrection.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_NLA.ordinal()] = "/vendor/tvconfig/config/PQ_general/NLA.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_DLC.ordinal()] = "/vendor/tvconfig/config/DLC/DLC.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_COLORMATRIX.ordinal()] = "/vendor/tvconfig/config/ColorMatrix/ColorMatrix.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_ACFG_DEFAULT_VALUE.ordinal()] = "vendor/tvconfig/apollo/ConfigDefaultValue.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_HDR.ordinal()] = "/vendor/tvconfig/config/PQ_general/hdr.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_PQCONFIG.ordinal()] = "/vendor/tvconfig/config/PQ_general/PQConfig.ini";
    }

    /**
     * Writes every fixed key at its enum ordinal, then fills blocks of consecutive slots with
     * loops. Each loop sets nIndex to the ordinal of its block's first constant and advances it by
     * one per key. The loops assume each block's constants sit back to back in the enum, in the
     * order the loop produces them; inserting a constant inside a block shifts every later key of
     * that block by one slot. Keys have the form Section:Entry. Running the method again rewrites
     * the same strings.
     */
    public static void buildKeys() {
        // Board Type
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_SW_VERSION.ordinal()]
                = "BOARD_CONFIG:SOFTWARE_VERSION";
        // Fixed keys are placed by ordinal, so their order here need not follow the enum. For
        // example, TCON_NAME (ordinal 12) is set after the panel keys although it comes before
        // PANEL_NAME (13) in the enum.
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_NAME.ordinal()]
                = "BOARD_CONFIG:BOARD_NAME";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_TV_PRODUCT.ordinal()]
                = "BOARD_TV_PARAM:BOARD_TV_PRODUCT_TYPE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ATV_SYSTEM.ordinal()]
                = "BOARD_TV_PARAM:BOARD_ATV_SYSTEM_TYPE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_DTV_TYPE.ordinal()]
                = "BOARD_TV_PARAM:BOARD_DTV_TYPE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_AUDIO_SYSTEM.ordinal()]
                = "BOARD_TV_PARAM:BOARD_AUDIO_SYSTEM_TYPE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_STB_SYSTEM.ordinal()]
                = "BOARD_TV_PARAM:BOARD_STB_SYSTEM_TYPE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_IP_ENABLE.ordinal()]
                = "BOARD_TV_PARAM:BOARD_IP_ENABLE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ROUTE_PATH_NUM.ordinal()]
                = "BOARD_TV_PARAM:BOARD_ROUTE_PATH_NUM";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ROUTE_PATH.ordinal()]
                = "BOARD_TV_PARAM:BOARD_ROUTE_PATH_";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_EXT_FRC_TYPE.ordinal()]
                = "DispoutConfig:m_u32SupportExtFrcType";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOOTLOGO_NAME.ordinal()]
                = "LOGO_CFG:LOGO_NAME";
        // Panel Type
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_NAME.ordinal()]
                = "panel:m_pPanelName";
        // PANEL_VERSION and PANEL_TYPE share the IniVersion section, while the other panel keys
        // sit in the panel section.
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_VERSION.ordinal()]
                = "IniVersion:Ver";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_WIDTH.ordinal()]
                = "panel:m_wPanelWidth";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_HEIGHT.ordinal()]
                = "panel:m_wPanelHeight";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_SSC_ENABLE.ordinal()]
                = "panel:m_bSpreadSpectrumEnable";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_SSC_STEP.ordinal()]
                = "panel:m_wSpreadSpectrumStep";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_SSC_SPAN.ordinal()]
                = "panel:m_wSpreadSpectrumSpan";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_SWING_LEVEL.ordinal()]
                = "PANEL_SWING_LEVEL:SWING_LEVEL";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_TYPE.ordinal()]
                = "IniVersion:Type";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_TCON_NAME.ordinal()]
                = "TCON_BIN:TCON_FILE";
        // Factory Type
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM
                .E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_TESTPATTERNMODE.ordinal()]
                = "FactoryExtern:TestPatternMode";
        // The FactoryExtern keys, TESTPATTERNMODE through NOSIGNALAUTOSHUTDOWN, fill ordinals 26
        // to 39, fourteen slots with one statement each.
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_STPOWERMODE.ordinal()]
                = "FactoryExtern:stPowerMode";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_DTVAVABNORMALDELAY.ordinal()]
                = "FactoryExtern:DtvAvAbnormalDelay";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_FACTORYPRESETFEATURE.ordinal()]
                = "FactoryExtern:FactoryPreSetFeature";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_PANELSWING.ordinal()]
                = "FactoryExtern:PanelSwing";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIOPRESCALE.ordinal()]
                = "FactoryExtern:AudioPrescale";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_EHIDEVMODE.ordinal()]
                = "FactoryExtern:eHidevMode";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_M_BAGINGMODE.ordinal()]
                = "FactoryExtern:m_bAgingMode";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_VDDSPVERSION.ordinal()]
                = "FactoryExtern:vdDspVersion";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIONRTHR.ordinal()]
                = "FactoryExtern:audioNrThr";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIOSIFTHRESHOLD.ordinal()]
                = "FactoryExtern:audioSifThreshold";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_AUDIODSPVERSION.ordinal()]
                = "FactoryExtern:audioDspVersion";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_BBURNIN.ordinal()]
                = "FactoryExtern:bBurnIn";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_FACTORYEXTERN_NOSIGNALAUTOSHUTDOWN.ordinal()]
                = "FactoryExtern:NoSignalAutoShutdown";

        // The ten SSCAdjust keys fill ordinals 40 to 49. MIU, MIU1, MIU2 and LVDS each have their
        // own span and step entries. Only MIU and LVDS have an enable entry.
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU_SSCENABLE.ordinal()]
                = "SSCAdjust:Miu_SscEnable";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_LVDS_SSCSPAN.ordinal()]
                = "SSCAdjust:Lvds_SscSpan";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_LVDS_SSCSTEP.ordinal()]
                = "SSCAdjust:Lvds_SscStep";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_LVDS_SSCENABLE.ordinal()]
                = "SSCAdjust:Lvds_SscEnable";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU_SSCSPAN.ordinal()]
                = "SSCAdjust:Miu_SscSpan";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU_SSCSTEP.ordinal()]
                = "SSCAdjust:Miu_SscStep";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU1_SSCSPAN.ordinal()]
                = "SSCAdjust:Miu1_SscSpan";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU2_SSCSPAN.ordinal()]
                = "SSCAdjust:Miu2_SscSpan";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU1_SSCSTEP.ordinal()]
                = "SSCAdjust:Miu1_SscStep";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SSCADJUST_MIU2_SSCSTEP.ordinal()]
                = "SSCAdjust:Miu2_SscStep";
        // MFC_LEVEL (ordinal 50) and DISPOUT_DEV_MEMC_EFFECT (771) both resolve to
        // MjcEffect:MEMC_Effect, so the two key types give the same string.
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_MFC_LEVEL.ordinal()]
                ="MjcEffect:MEMC_Effect" ;

        // ColorTuner
        int nIndex = 0;
        // The HSY enable flag, ordinal 51, is the only fixed key in the Color section. The local
        // nIndex declared just above gets its real start before the first loop uses it.
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_COLORTUNER_HSY_ENABLE.ordinal()] = "Color:HSY_Enable";

        // Color temperature, color tuner and picture range keys of every input source
        nIndex = MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_USER_RED_GAIN.ordinal();
        // Runs once for each EnumInputSourceType value before E_NUM, starting at
        // CVBS_COLOR_TEMP_USER_RED_GAIN (ordinal 52). Each source writes six temperature keys per
        // mode, then 6 tuner keys and 10 range keys. The enum reserves 24 + 6 + 10 = 40 slots for
        // each of its 9 sources, CVBS to STORAGE, ordinals 52 to 411. The loop lines up with that
        // only while the source count is 9 and the temperature count is 4.
        for (int nSrc = 0; nSrc < MtkTvFApiDisplayTypes.EnumInputSourceType.E_NUM.ordinal(); nSrc++) {
            // The section name is built from the numeric index, unlike the HSY loop below, which
            // uses the source enum's toString. Source 0 gives InputSource0.
            String source_name = "InputSource" + Integer.toString(nSrc);
            // Mode ids run from 0 up to the temperature count. The first four blocks per source in
            // the enum are USER, WARM, STANDARD and COOL, so mode 0 lands on the USER constants
            // and mode 2 on STANDARD.
            for (int id = 0; id < MtkTvFApiDisplayTypes.EnumColorTemperature.E_MTK_FAPI_COLOR_TEMP_NUM.ordinal(); id++) {
                // Color temp type
                for (String item : colorTempItem) {
                    // Color temp item
                    String temp_name = "COLOR_TEMP_MODE" + Integer.toString(id)
                            + item;
                    // Worked example: for nSrc 1, id 2 and item _BLUE_OFFSET, the key is
                    // InputSource1:COLOR_TEMP_MODE2_BLUE_OFFSET. It is written at 52 + 40 + 2 × 6
                    // + 5 = 109, the SVIDEO_COLOR_TEMP_STANDARD_BLUE_OFFSET slot.
                    String key = source_name + ":" + temp_name;
                    iniKeys[nIndex++] = key;
                }
            }
            // Color tuner type
            String colorTunner_name = "COLOR_TUNER_RED_GAIN";
            String key = source_name + ":" + colorTunner_name;
            iniKeys[nIndex++] = key;
            colorTunner_name = "COLOR_TUNER_GREEN_GAIN";
            key = source_name + ":" + colorTunner_name;
            iniKeys[nIndex++] = key;
            colorTunner_name = "COLOR_TUNER_BLUE_GAIN";
            key = source_name + ":" + colorTunner_name;
            iniKeys[nIndex++] = key;
            colorTunner_name = "COLOR_TUNER_RED_OFFSET";
            key = source_name + ":" + colorTunner_name;
            iniKeys[nIndex++] = key;
            colorTunner_name = "COLOR_TUNER_GREEN_OFFSET";
            key = source_name + ":" + colorTunner_name;
            iniKeys[nIndex++] = key;
            colorTunner_name = "COLOR_TUNER_BLUE_OFFSET";
            key = source_name + ":" + colorTunner_name;
            iniKeys[nIndex++] = key;

            // Min brightness type
            String tempBrightness_name = "u8MinBrightness";
            key = source_name + ":" + tempBrightness_name;
            iniKeys[nIndex++] = key;
            // Max brightness type
            tempBrightness_name = "u8MaxBrightness";
            key = source_name + ":" + tempBrightness_name;
            iniKeys[nIndex++] = key;

            // Min contrast type
            String tempContrast_name = "u8MinContrast";
            key = source_name + ":" + tempContrast_name;
            iniKeys[nIndex++] = key;
            // Max contrast type
            tempContrast_name = "u8MaxContrast";
            key = source_name + ":" + tempContrast_name;
            iniKeys[nIndex++] = key;

            // Min colour type
            String tempColour_name = "u8MinColour";
            key = source_name + ":" + tempColour_name;
            iniKeys[nIndex++] = key;
            // Max colour type
            tempColour_name = "u8MaxColour";
            key = source_name + ":" + tempColour_name;
            iniKeys[nIndex++] = key;

            // Min hue type
            String tempHue_name = "u8MinHue";
            key = source_name + ":" + tempHue_name;
            iniKeys[nIndex++] = key;
            // Max hue type
            tempHue_name = "u8MaxHue";
            key = source_name + ":" + tempHue_name;
            iniKeys[nIndex++] = key;

            // Min sharpness type
            String tempSharpness_name = "u8MinSharpness";
            key = source_name + ":" + tempSharpness_name;
            iniKeys[nIndex++] = key;
            // Max sharpness type
            tempSharpness_name = "u8MaxSharpness";
            key = source_name + ":" + tempSharpness_name;
            iniKeys[nIndex++] = key;
        }

        // HSY
        nIndex = MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_HDMI_HSY_RED_HUE.ordinal();
        // Restarts the cursor at HDMI_HSY_RED_HUE (ordinal 412) and writes 7 colors × 3 components
        // = 21 keys per source, so 9 sources fill 412 to 600. Slot order follows
        // EnumInputSourceType position. The key enum names its blocks HDMI, YPBPR, VGA, CVBS,
        // SVIDEO, SCART, ATV, DTV and OTHERS, but which key lands where is decided by the source's
        // position in the loop, not by these names.
        for (int nSrc = 0; nSrc < MtkTvFApiDisplayTypes.EnumInputSourceType.E_NUM.ordinal(); nSrc++) {
            // values() returns a new array on each call. Indexing it by nSrc gives the source
            // constant, and its toString becomes the section name of every key for that source.
            String source_name = MtkTvFApiDisplayTypes.EnumInputSourceType.values()[nSrc].toString();
            for (String color_item_value : hsyModelItem) {
                // HUE, SAT or LUMA
                for (String value : hsyModel){
                   // Worked example: for the color _CYAN and the component _SAT, the entry is
                   // HSY_CYAN_SAT. For the first source it goes to 412 + 3 × 3 + 1 = 422, the
                   // HDMI_HSY_CYAN_SAT slot.
                   String hsy_name = "HSY" + color_item_value + value;
                   String key = source_name + ":" + hsy_name;
                   iniKeys[nIndex++] = key;
                }
            }
        }

        // DLC
        nIndex = MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_0.ordinal();
        // Writes DLC:InputSource_0 to DLC:InputSource_29 into ordinals 601 to 630. Here all keys
        // share the DLC section, and the source number follows an underscore in the entry name.
        // This differs from InputSource0, used as a section name by the color temperature keys.
        for (int nSrc = 0; nSrc < INPUT_SOURCE_NUM; nSrc++) {
            String source_name = "InputSource_" + Integer.toString(nSrc);
            String key = "DLC:" + source_name;
            iniKeys[nIndex++] = key;
        }

        // Over scan
        nIndex = MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_ATV_OVERSCAN_SIG_NTSC.ordinal();
        // Overscan keys name entries by position only: the i-th constant of a block maps to
        // ResolutionTypeNum[i] in its section. The ATV block starts at 631, so SIG_PAL_M, its
        // fifth constant, gets ATVOverscanSetting:ResolutionTypeNum[4].
        for(int i = 0; i < ATVOS_MODEL_NUM; i++) {
            String attrName = "ResolutionTypeNum[" + i + "]";
            String key = "ATVOverscanSetting:" + attrName;
            iniKeys[nIndex++] = key;
        }
        // DTV block: 32 keys at 637 to 668. DTV_OVERSCAN_720P_60 is the fifth constant and maps to
        // DTVOverscanSetting:ResolutionTypeNum[4].
        nIndex = MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_480I_60.ordinal();
        for(int i = 0; i < DTVOS_MODEL_NUM; i++) {
            String attrName = "ResolutionTypeNum[" + i + "]";
            String key = "DTVOverscanSetting:" + attrName;
            iniKeys[nIndex++] = key;
        }
        // HDMI block: 52 keys at 669 to 720. The last constant, HDMI_OVERSCAN_1080p_25, maps to
        // HDMIOverscanSetting:ResolutionTypeNum[51].
        nIndex = MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_480I_60.ordinal();
        for(int i = 0; i < HDMIOS_MODEL_NUM; i++) {
            String attrName = "ResolutionTypeNum[" + i + "]";
            String key = "HDMIOverscanSetting:" + attrName;
            iniKeys[nIndex++] = key;
        }
        // YPbPr block: 13 keys at 721 to 733, in a section spelled YPbPrOverscanSetting.
        // YPBPR_OVERSCAN_1080P_25, the last constant, gets ResolutionTypeNum[12].
        nIndex = MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_YPBPR_OVERSCAN_480I_60.ordinal();
        for(int i = 0; i < YPBPROS_MODEL_NUM; i++) {
            String attrName = "ResolutionTypeNum[" + i + "]";
            String key = "YPbPrOverscanSetting:" + attrName;
            iniKeys[nIndex++] = key;
        }
        // VD block: 6 keys at 734 to 739, bounded by DVOS_MODEL_NUM. Its signal order NTSC, PAL,
        // SECAM, NTSC_443, PAL_M, PAL_NC is the same as in the ATV block, so both use the same
        // index for the same signal.
        nIndex = MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_VD_OVERSCAN_SIG_NTSC.ordinal();
        for(int i = 0; i < DVOS_MODEL_NUM; i++) {
            String attrName = "ResolutionTypeNum[" + i + "]";
            String key = "VDOverscanSetting:" + attrName;
            iniKeys[nIndex++] = key;
        }

        // NonLinearCurve Type
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_CVBS_NON_LINEAR_CURVE.ordinal()]
                = "InputSource0:NonlinearCurve";
        // The nine curve keys are fixed, at ordinals 740 to 748. The sections InputSource0 to
        // InputSource8 follow the enum order CVBS, SVIDEO, YPBPR, VGA, SCART, HDMI, DTV, ATV and
        // OTHERS.
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SVIDEO_NON_LINEAR_CURVE.ordinal()]
                = "InputSource1:NonlinearCurve";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_YPBPR_NON_LINEAR_CURVE.ordinal()]
                = "InputSource2:NonlinearCurve";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_VGA_NON_LINEAR_CURVE.ordinal()]
                = "InputSource3:NonlinearCurve";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_SCART_NON_LINEAR_CURVE.ordinal()]
                = "InputSource4:NonlinearCurve";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_HDMI_NON_LINEAR_CURVE.ordinal()]
                = "InputSource5:NonlinearCurve";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_DTV_NON_LINEAR_CURVE.ordinal()]
                = "InputSource6:NonlinearCurve";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_ATV_NON_LINEAR_CURVE.ordinal()]
                = "InputSource7:NonlinearCurve";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_OTHERS_NON_LINEAR_CURVE.ordinal()]
                = "InputSource8:NonlinearCurve";

        // Panel Light
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_PANEL_BACKLIGHT.ordinal()]
                = "BackLight:u8PanelLight";
        // Backlight (770) and MEMC (771) come right after the 21 color tuner constants, 749 to
        // 769, which get no key here. getKey(int) refuses that range, and the three-argument
        // getKey composes its keys instead.
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_DISPOUT_DEV_MEMC_EFFECT.ordinal()]
                = "MjcEffect:MEMC_Effect";
        // Gamma
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE0_PARA_R.ordinal()]
                = "gamma_table_0:parameter_r";
        // The four gamma tables, each with R, G and B parameters, fill ordinals 772 to 783. Table
        // n maps to section gamma_table_n.
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE0_PARA_G.ordinal()]
                = "gamma_table_0:parameter_g";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE0_PARA_B.ordinal()]
                = "gamma_table_0:parameter_b";

        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE1_PARA_R.ordinal()]
                = "gamma_table_1:parameter_r";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE1_PARA_G.ordinal()]
                = "gamma_table_1:parameter_g";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE1_PARA_B.ordinal()]
                = "gamma_table_1:parameter_b";

        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE2_PARA_R.ordinal()]
                = "gamma_table_2:parameter_r";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE2_PARA_G.ordinal()]
                = "gamma_table_2:parameter_g";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE2_PARA_B.ordinal()]
                = "gamma_table_2:parameter_b";

        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE3_PARA_R.ordinal()]
                = "gamma_table_3:parameter_r";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE3_PARA_G.ordinal()]
                = "gamma_table_3:parameter_g";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE3_PARA_B.ordinal()]
                = "gamma_table_3:parameter_b";

        // The three IreSetting keys sit at 784 to 786, before the factor loops. The array key
        // names the whole au8IreSetting entry in a single slot.
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM
                .E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_CORRECT_ENABLE.ordinal()]
                = "IreSetting:bWbCorrectEnable";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_POINT.ordinal()]
                = "IreSetting:u8WbPoint";
        iniKeys[MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM
                .E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_ARRAY_IRE_SETTING.ordinal()]
                = "IreSetting:au8IreSetting";
        // Each color loop writes 11 keys starting at its own FACTOR_5 constant: red 787 to 797,
        // green 798 to 808, blue 809 to 819. The entry is the color prefix plus the suffix, so the
        // red loop writes IreRedFactor:u8RedFactor_5 first and IreRedFactor:u8RedFactor_100 last.
        nIndex = MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_RED_FACTOR_5.ordinal();
        for (String color_item_value : whitebalanceIreFactorItem) {
            String white_blanance_item_name = "u8Red" + color_item_value;
            String key = "IreRedFactor:" + white_blanance_item_name;
            iniKeys[nIndex++] = key;
        }
        // Green restarts the cursor from its own FACTOR_5 constant instead of continuing from red.
        // Both give 798 as long as the red block holds exactly 11 constants.
        nIndex = MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_GREEN_FACTOR_5.ordinal();
        for (String color_item_value : whitebalanceIreFactorItem) {
            String white_blanance_item_name = "u8Green" + color_item_value;
            String key = "IreGreenFactor:" + white_blanance_item_name;
            iniKeys[nIndex++] = key;
        }
        // Blue starts at 809 by the same rule, so the IreBlueFactor keys end at 819, just before
        // the default value block.
        nIndex = MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_BLUE_FACTOR_5.ordinal();
        for (String color_item_value : whitebalanceIreFactorItem) {
            String white_blanance_item_name = "u8Blue" + color_item_value;
            String key = "IreBlueFactor:" + white_blanance_item_name;
            iniKeys[nIndex++] = key;
        }

        // Default config values per input source
        nIndex = MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_BRIGHTNESS_TV.ordinal();
        // Seven default value groups each get one key per EnumMtkTvInputSrcIdx value before MAX,
        // in the form Group:InputSourceID[i]. The groups are brightness, contrast, saturation,
        // sharpness, hue, backlight and MEMC. The enum reserves seven constants per group from 820
        // on: TV, COMP, HDMI, DVI, VGA, MMP, MMP_IMG. Index i lands on the i-th of these when MAX
        // is 7. For example, HUE_VGA at 820 + 4 × 7 + 4 = 852 holds Hue:InputSourceID[4].
        for(int i = 0; i < MtkTvFApiDisplayTypes.EnumMtkTvInputSrcIdx.MAX.ordinal(); i++) {
            String attrName = "InputSourceID[" +  Integer.toString(i) + "]";
            String key = "Brightness:" + attrName;
            iniKeys[nIndex++] = key;
        }

        // Each group resets the cursor to its own _TV constant. A group that wrote fewer than
        // seven keys still leaves the next group starting at its reserved slot.
        nIndex = MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_CONTRAST_TV.ordinal();
        for(int i = 0; i < MtkTvFApiDisplayTypes.EnumMtkTvInputSrcIdx.MAX.ordinal(); i++) {
            String attrName = "InputSourceID[" +  Integer.toString(i) + "]";
            String key = "Contrast:" + attrName;
            iniKeys[nIndex++] = key;
        }

        nIndex = MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_SATURATION_TV.ordinal();
        for(int i = 0; i < MtkTvFApiDisplayTypes.EnumMtkTvInputSrcIdx.MAX.ordinal(); i++) {
            String attrName = "InputSourceID[" +  Integer.toString(i) + "]";
            String key = "Saturation:" + attrName;
            iniKeys[nIndex++] = key;
        }

        nIndex = MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_SHARPNESS_TV.ordinal();
        for(int i = 0; i < MtkTvFApiDisplayTypes.EnumMtkTvInputSrcIdx.MAX.ordinal(); i++) {
            String attrName = "InputSourceID[" +  Integer.toString(i) + "]";
            String key = "Sharpness:" + attrName;
            iniKeys[nIndex++] = key;
        }

        nIndex = MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_HUE_TV.ordinal();
        for(int i = 0; i < MtkTvFApiDisplayTypes.EnumMtkTvInputSrcIdx.MAX.ordinal(); i++) {
            String attrName = "InputSourceID[" +  Integer.toString(i) + "]";
            String key = "Hue:" + attrName;
            iniKeys[nIndex++] = key;
        }

        nIndex = MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_BACKLIGHT_TV.ordinal();
        for(int i = 0; i < MtkTvFApiDisplayTypes.EnumMtkTvInputSrcIdx.MAX.ordinal(); i++) {
            String attrName = "InputSourceID[" +  Integer.toString(i) + "]";
            String key = "Backlight:" + attrName;
            iniKeys[nIndex++] = key;
        }

        // The MEMC group uses the MJC section. Its last slot, MEMC_MMP_IMG at 868, is the final
        // key before DISPLAY_MAX.
        nIndex = MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_MEMC_TV.ordinal();
        for(int i = 0; i < MtkTvFApiDisplayTypes.EnumMtkTvInputSrcIdx.MAX.ordinal(); i++) {
            String attrName = "InputSourceID[" +  Integer.toString(i) + "]";
            String key = "MJC:" + attrName;
            iniKeys[nIndex++] = key;
        }
    }

    /**
     * Returns the stored key for a key type ordinal. The color tuner range, 749 to 769, is checked
     * first and gives an empty string with an error log, because those slots are never filled. Any
     * other ordinal below 869 returns iniKeys at that index, which is null for slots buildKeys
     * leaves empty, such as 22 to 25. Ordinals of 869 or more log at debug level and return an
     * empty string. Only the upper bound is compared, so callers pass an ordinal of 0 or more.
     */
    @Override
    public String getKey(int keyType) {
        if ((MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_HUE_R.ordinal() <= keyType)
                && (keyType <= MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_BRI_F.ordinal())) {
            LogProviderAsmProxy.e(TAG, "This keyTyep should not use this API,"
                    + " please use the API getKey(int keyType, int inputSrc, int pictureMode) instead.");
            return "";
        } else if (keyType < MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_DISPLAY_MAX.ordinal()) {
            // Example: keyType 13 returns panel:m_pPanelName, and keyType 601 returns
            // DLC:InputSource_0.
            return iniKeys[keyType];
        } else {
            LogProviderAsmProxy.d(TAG, "Invalid key type.");
            return "";
        }
    }

    /**
     * Composes keys for the color tuner constants from the source number, the picture mode number
     * and the constant's rowKey. Every other constant below DISPLAY_MAX goes to getKey(int), and
     * inputSrc and pictureMode are ignored. For inputSrc 5, pictureMode 2 and COLOR_TUNER_SAT_C
     * the result is InputSource5_PictureMode2:Cyan_Sat_Def. Only DISPLAY_MAX itself reaches the
     * last branch. A null keyType throws NullPointerException at the first ordinal() call.
     */
    public String getKey(int inputSrc, int pictureMode, MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM keyType) {
        if ((MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_HUE_R.ordinal() <= keyType.ordinal())
                && (keyType.ordinal() <= MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_BRI_F.ordinal())) {
            // Any int is accepted for inputSrc and pictureMode and printed as decimal text in the
            // section name. Nothing here checks them against a source or mode count.
            String key = "InputSource" + inputSrc + "_PictureMode" + pictureMode +":" + keyType.getRowKey();
            return key;
        } else if (keyType.ordinal() < MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_DISPLAY_MAX.ordinal()) {
            // Delegating keeps the single-key lookup and its checks in one place. This branch
            // never hits the color tuner rejection in getKey(int), because the first branch has
            // already taken that range.
            return getKey(keyType.ordinal());
        } else {
            LogProviderAsmProxy.d(TAG, "Invalid key type.");
            return "";
        }
    }

    /**
     * Returns the path stored for an ini type ordinal below 18. FACTORY (3) and COLORTUNER (10)
     * return null because buildPaths sets nothing for them. At 18 or more it logs at debug level
     * and returns an empty string, so callers can receive either null or an empty string when no
     * path exists. Only the upper bound is compared.
     */
    @Override
    public String getPath(int iniType) {
        if (iniType < MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_DISPLAY_MAX.ordinal()) {
            return iniPaths[iniType];
        } else {
            LogProviderAsmProxy.d(TAG, "Invalid ini type.");
            return "";
        }
    }

    /**
     * Returns -1 when the ini type or the key type is at or past its MAX. Only when both are in
     * range is the result 0. Negative values are not tested.
     */
    @Override
    public int validation(int iniType, int keyType) {
        // Only ranges are checked, not whether the key type belongs to the given ini file. For
        // example, validation(0, 669), the BOARD file with the first HDMI overscan key, returns 0.
        // The color tuner constants also pass here, although getKey(int) refuses them.
        if ((iniType >= MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM.E_MTK_FAPI_INI_TYPE_DISPLAY_MAX.ordinal())
                || (keyType >= MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM.E_MTK_FAPI_KEY_TYPE_DISPLAY_MAX.ordinal())) {
            LogProviderAsmProxy.d(TAG, "Invalid Display Type.");
            return -1;
        }
        return 0;
    }

    /**
     * Key types of the display module. The key of each type is stored in iniKeys at the type's ordinal;
     * the COLOR_TUNER_* types carry a row key and are resolved per input source and picture mode.
     */
    public enum MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM {
        /**
         * Each constant's position is its slot in iniKeys. SYS_SW_VERSION is 0 and the count runs
         * up to DISPLAY_MAX at 869. Constants outside looped blocks can be moved as long as
         * buildKeys names them. Adding or removing one inside a looped block shifts the keys that
         * loop writes.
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
        E_MTK_FAPI_KEY_TYPE_SYS_BOARD_EXT_FRC_TYPE,
        E_MTK_FAPI_KEY_TYPE_SYS_BOOTLOGO_NAME,
        E_MTK_FAPI_KEY_TYPE_TCON_NAME,
        E_MTK_FAPI_KEY_TYPE_PANEL_NAME,
        E_MTK_FAPI_KEY_TYPE_PANEL_VERSION,
        E_MTK_FAPI_KEY_TYPE_PANEL_WIDTH,
        E_MTK_FAPI_KEY_TYPE_PANEL_HEIGHT,
        E_MTK_FAPI_KEY_TYPE_PANEL_SSC_ENABLE,
        E_MTK_FAPI_KEY_TYPE_PANEL_SSC_STEP,
        E_MTK_FAPI_KEY_TYPE_PANEL_SSC_SPAN,
        E_MTK_FAPI_KEY_TYPE_PANEL_SWING_LEVEL,
        E_MTK_FAPI_KEY_TYPE_PANEL_TYPE,
        /**
         * These four constants, ordinals 22 to 25, get no key in buildKeys, so getKey returns null
         * for them.
         */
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
        E_MTK_FAPI_KEY_TYPE_MFC_LEVEL,

        /**
         * Ordinal 51, set by a fixed statement. The block that begins right after it is where the
         * first loop starts.
         */
        E_MTK_FAPI_KEY_TYPE_COLORTUNER_HSY_ENABLE,

        /**
         * From here, 9 sources × 40 constants, 52 to 411, are filled by the color temperature loop
         * in source order. Within a source the order is four temperature modes of six constants
         * each, six tuner values, then ten min and max ranges.
         */
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_USER_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_USER_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_USER_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_USER_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_USER_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_USER_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_WARM_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_WARM_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_WARM_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_WARM_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_WARM_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_WARM_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_STANDARD_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_STANDARD_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_STANDARD_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_STANDARD_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_STANDARD_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_STANDARD_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_COOL_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_COOL_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_COOL_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_COOL_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_COOL_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TEMP_COOL_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TUNER_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TUNER_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TUNER_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TUNER_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TUNER_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_CVBS_COLOR_TUNER_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_CVBS_MIN_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_CVBS_MAX_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_CVBS_MIN_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_CVBS_MAX_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_CVBS_MIN_COLOUR,
        E_MTK_FAPI_KEY_TYPE_CVBS_MAX_COLOUR,
        E_MTK_FAPI_KEY_TYPE_CVBS_MIN_HUE,
        E_MTK_FAPI_KEY_TYPE_CVBS_MAX_HUE,
        E_MTK_FAPI_KEY_TYPE_CVBS_MIN_SHARPNESS,
        E_MTK_FAPI_KEY_TYPE_CVBS_MAX_SHARPNESS,

        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_USER_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_USER_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_USER_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_USER_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_USER_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_USER_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_WARM_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_WARM_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_WARM_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_WARM_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_WARM_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_WARM_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_STANDARD_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_STANDARD_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_STANDARD_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_STANDARD_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_STANDARD_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_STANDARD_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_COOL_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_COOL_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_COOL_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_COOL_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_COOL_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TEMP_COOL_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TUNER_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TUNER_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TUNER_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TUNER_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TUNER_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_COLOR_TUNER_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_SVIDEO_MIN_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_MAX_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_MIN_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_MAX_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_MIN_COLOUR,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_MAX_COLOUR,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_MIN_HUE,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_MAX_HUE,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_MIN_SHARPNESS,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_MAX_SHARPNESS,

        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_USER_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_USER_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_USER_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_USER_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_USER_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_USER_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_WARM_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_WARM_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_WARM_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_WARM_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_WARM_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_WARM_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_STANDARD_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_STANDARD_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_STANDARD_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_STANDARD_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_STANDARD_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_STANDARD_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_COOL_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_COOL_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_COOL_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_COOL_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_COOL_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TEMP_COOL_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TUNER_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TUNER_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TUNER_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TUNER_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TUNER_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_YPBPR_COLOR_TUNER_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_YPBPR_MIN_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_YPBPR_MAX_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_YPBPR_MIN_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_YPBPR_MAX_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_YPBPR_MIN_COLOUR,
        E_MTK_FAPI_KEY_TYPE_YPBPR_MAX_COLOUR,
        E_MTK_FAPI_KEY_TYPE_YPBPR_MIN_HUE,
        E_MTK_FAPI_KEY_TYPE_YPBPR_MAX_HUE,
        E_MTK_FAPI_KEY_TYPE_YPBPR_MIN_SHARPNESS,
        E_MTK_FAPI_KEY_TYPE_YPBPR_MAX_SHARPNESS,

        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_USER_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_USER_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_USER_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_USER_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_USER_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_USER_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_WARM_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_WARM_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_WARM_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_WARM_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_WARM_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_WARM_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_STANDARD_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_STANDARD_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_STANDARD_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_STANDARD_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_STANDARD_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_STANDARD_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_COOL_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_COOL_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_COOL_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_COOL_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_COOL_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TEMP_COOL_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TUNER_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TUNER_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TUNER_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TUNER_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TUNER_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_VGA_COLOR_TUNER_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_VGA_MIN_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_VGA_MAX_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_VGA_MIN_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_VGA_MAX_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_VGA_MIN_COLOUR,
        E_MTK_FAPI_KEY_TYPE_VGA_MAX_COLOUR,
        E_MTK_FAPI_KEY_TYPE_VGA_MIN_HUE,
        E_MTK_FAPI_KEY_TYPE_VGA_MAX_HUE,
        E_MTK_FAPI_KEY_TYPE_VGA_MIN_SHARPNESS,
        E_MTK_FAPI_KEY_TYPE_VGA_MAX_SHARPNESS,

        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_USER_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_USER_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_USER_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_USER_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_USER_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_USER_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_WARM_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_WARM_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_WARM_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_WARM_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_WARM_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_WARM_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_STANDARD_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_STANDARD_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_STANDARD_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_STANDARD_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_STANDARD_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_STANDARD_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_COOL_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_COOL_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_COOL_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_COOL_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_COOL_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TEMP_COOL_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TUNER_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TUNER_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TUNER_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TUNER_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TUNER_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_SCART_COLOR_TUNER_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_SCART_MIN_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_SCART_MAX_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_SCART_MIN_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_SCART_MAX_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_SCART_MIN_COLOUR,
        E_MTK_FAPI_KEY_TYPE_SCART_MAX_COLOUR,
        E_MTK_FAPI_KEY_TYPE_SCART_MIN_HUE,
        E_MTK_FAPI_KEY_TYPE_SCART_MAX_HUE,
        E_MTK_FAPI_KEY_TYPE_SCART_MIN_SHARPNESS,
        E_MTK_FAPI_KEY_TYPE_SCART_MAX_SHARPNESS,

        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_USER_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_USER_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_USER_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_USER_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_USER_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_USER_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_WARM_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_WARM_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_WARM_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_WARM_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_WARM_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_WARM_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_STANDARD_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_STANDARD_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_STANDARD_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_STANDARD_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_STANDARD_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_STANDARD_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_COOL_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_COOL_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_COOL_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_COOL_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_COOL_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TEMP_COOL_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TUNER_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TUNER_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TUNER_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TUNER_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TUNER_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_HDMI_COLOR_TUNER_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_HDMI_MIN_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_HDMI_MAX_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_HDMI_MIN_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_HDMI_MAX_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_HDMI_MIN_COLOUR,
        E_MTK_FAPI_KEY_TYPE_HDMI_MAX_COLOUR,
        E_MTK_FAPI_KEY_TYPE_HDMI_MIN_HUE,
        E_MTK_FAPI_KEY_TYPE_HDMI_MAX_HUE,
        E_MTK_FAPI_KEY_TYPE_HDMI_MIN_SHARPNESS,
        E_MTK_FAPI_KEY_TYPE_HDMI_MAX_SHARPNESS,

        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_USER_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_USER_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_USER_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_USER_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_USER_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_USER_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_WARM_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_WARM_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_WARM_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_WARM_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_WARM_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_WARM_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_STANDARD_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_STANDARD_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_STANDARD_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_STANDARD_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_STANDARD_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_STANDARD_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_COOL_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_COOL_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_COOL_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_COOL_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_COOL_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TEMP_COOL_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TUNER_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TUNER_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TUNER_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TUNER_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TUNER_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_DTV_COLOR_TUNER_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_DTV_MIN_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_DTV_MAX_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_DTV_MIN_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_DTV_MAX_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_DTV_MIN_COLOUR,
        E_MTK_FAPI_KEY_TYPE_DTV_MAX_COLOUR,
        E_MTK_FAPI_KEY_TYPE_DTV_MIN_HUE,
        E_MTK_FAPI_KEY_TYPE_DTV_MAX_HUE,
        E_MTK_FAPI_KEY_TYPE_DTV_MIN_SHARPNESS,
        E_MTK_FAPI_KEY_TYPE_DTV_MAX_SHARPNESS,

        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_USER_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_USER_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_USER_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_USER_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_USER_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_USER_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_WARM_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_WARM_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_WARM_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_WARM_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_WARM_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_WARM_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_STANDARD_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_STANDARD_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_STANDARD_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_STANDARD_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_STANDARD_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_STANDARD_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_COOL_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_COOL_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_COOL_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_COOL_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_COOL_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TEMP_COOL_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TUNER_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TUNER_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TUNER_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TUNER_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TUNER_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ATV_COLOR_TUNER_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_ATV_MIN_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_ATV_MAX_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_ATV_MIN_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_ATV_MAX_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_ATV_MIN_COLOUR,
        E_MTK_FAPI_KEY_TYPE_ATV_MAX_COLOUR,
        E_MTK_FAPI_KEY_TYPE_ATV_MIN_HUE,
        E_MTK_FAPI_KEY_TYPE_ATV_MAX_HUE,
        E_MTK_FAPI_KEY_TYPE_ATV_MIN_SHARPNESS,
        E_MTK_FAPI_KEY_TYPE_ATV_MAX_SHARPNESS,

        /**
         * STORAGE is the ninth and last source block, 372 to 411. It receives its keys from loop
         * pass nSrc 8.
         */
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_USER_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_USER_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_USER_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_USER_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_USER_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_USER_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_WARM_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_WARM_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_WARM_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_WARM_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_WARM_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_WARM_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_STANDARD_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_STANDARD_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_STANDARD_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_STANDARD_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_STANDARD_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_STANDARD_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_COOL_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_COOL_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_COOL_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_COOL_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_COOL_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TEMP_COOL_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TUNER_RED_GAIN,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TUNER_GREEN_GAIN,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TUNER_BLUE_GAIN,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TUNER_RED_OFFSET,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TUNER_GREEN_OFFSET,
        E_MTK_FAPI_KEY_TYPE_STORAGE_COLOR_TUNER_BLUE_OFFSET,

        E_MTK_FAPI_KEY_TYPE_STORAGE_MIN_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_STORAGE_MAX_BRIGHTNESS,
        E_MTK_FAPI_KEY_TYPE_STORAGE_MIN_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_STORAGE_MAX_CONTRAST,
        E_MTK_FAPI_KEY_TYPE_STORAGE_MIN_COLOUR,
        E_MTK_FAPI_KEY_TYPE_STORAGE_MAX_COLOUR,
        E_MTK_FAPI_KEY_TYPE_STORAGE_MIN_HUE,
        E_MTK_FAPI_KEY_TYPE_STORAGE_MAX_HUE,
        E_MTK_FAPI_KEY_TYPE_STORAGE_MIN_SHARPNESS,
        E_MTK_FAPI_KEY_TYPE_STORAGE_MAX_SHARPNESS,

        // HSY
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_RED_HUE,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_RED_SAT,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_RED_LUMA,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_GREEN_HUE,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_GREEN_SAT,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_GREEN_LUMA,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_BLUE_HUE,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_BLUE_SAT,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_BLUE_LUMA,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_CYAN_HUE,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_CYAN_SAT,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_CYAN_LUMA,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_MAGENTA_HUE,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_MAGENTA_SAT,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_MAGENTA_LUMA,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_YELLOW_HUE,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_YELLOW_SAT,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_YELLOW_LUMA,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_FLESH_HUE,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_FLESH_SAT,
        E_MTK_FAPI_KEY_TYPE_HDMI_HSY_FLESH_LUMA,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_RED_HUE,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_RED_SAT,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_RED_LUMA,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_GREEN_HUE,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_GREEN_SAT,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_GREEN_LUMA,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_BLUE_HUE,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_BLUE_SAT,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_BLUE_LUMA,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_CYAN_HUE,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_CYAN_SAT,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_CYAN_LUMA,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_MAGENTA_HUE,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_MAGENTA_SAT,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_MAGENTA_LUMA,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_YELLOW_HUE,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_YELLOW_SAT,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_YELLOW_LUMA,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_FLESH_HUE,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_FLESH_SAT,
        E_MTK_FAPI_KEY_TYPE_YPBPR_HSY_FLESH_LUMA,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_RED_HUE,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_RED_SAT,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_RED_LUMA,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_GREEN_HUE,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_GREEN_SAT,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_GREEN_LUMA,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_BLUE_HUE,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_BLUE_SAT,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_BLUE_LUMA,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_CYAN_HUE,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_CYAN_SAT,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_CYAN_LUMA,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_MAGENTA_HUE,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_MAGENTA_SAT,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_MAGENTA_LUMA,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_YELLOW_HUE,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_YELLOW_SAT,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_YELLOW_LUMA,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_FLESH_HUE,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_FLESH_SAT,
        E_MTK_FAPI_KEY_TYPE_VGA_HSY_FLESH_LUMA,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_RED_HUE,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_RED_SAT,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_RED_LUMA,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_GREEN_HUE,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_GREEN_SAT,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_GREEN_LUMA,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_BLUE_HUE,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_BLUE_SAT,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_BLUE_LUMA,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_CYAN_HUE,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_CYAN_SAT,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_CYAN_LUMA,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_MAGENTA_HUE,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_MAGENTA_SAT,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_MAGENTA_LUMA,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_YELLOW_HUE,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_YELLOW_SAT,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_YELLOW_LUMA,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_FLESH_HUE,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_FLESH_SAT,
        E_MTK_FAPI_KEY_TYPE_CVBS_HSY_FLESH_LUMA,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_RED_HUE,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_RED_SAT,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_RED_LUMA,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_GREEN_HUE,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_GREEN_SAT,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_GREEN_LUMA,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_BLUE_HUE,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_BLUE_SAT,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_BLUE_LUMA,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_CYAN_HUE,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_CYAN_SAT,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_CYAN_LUMA,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_MAGENTA_HUE,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_MAGENTA_SAT,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_MAGENTA_LUMA,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_YELLOW_HUE,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_YELLOW_SAT,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_YELLOW_LUMA,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_FLESH_HUE,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_FLESH_SAT,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_HSY_FLESH_LUMA,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_RED_HUE,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_RED_SAT,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_RED_LUMA,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_GREEN_HUE,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_GREEN_SAT,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_GREEN_LUMA,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_BLUE_HUE,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_BLUE_SAT,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_BLUE_LUMA,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_CYAN_HUE,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_CYAN_SAT,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_CYAN_LUMA,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_MAGENTA_HUE,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_MAGENTA_SAT,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_MAGENTA_LUMA,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_YELLOW_HUE,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_YELLOW_SAT,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_YELLOW_LUMA,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_FLESH_HUE,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_FLESH_SAT,
        E_MTK_FAPI_KEY_TYPE_SCART_HSY_FLESH_LUMA,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_RED_HUE,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_RED_SAT,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_RED_LUMA,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_GREEN_HUE,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_GREEN_SAT,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_GREEN_LUMA,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_BLUE_HUE,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_BLUE_SAT,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_BLUE_LUMA,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_CYAN_HUE,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_CYAN_SAT,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_CYAN_LUMA,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_MAGENTA_HUE,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_MAGENTA_SAT,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_MAGENTA_LUMA,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_YELLOW_HUE,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_YELLOW_SAT,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_YELLOW_LUMA,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_FLESH_HUE,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_FLESH_SAT,
        E_MTK_FAPI_KEY_TYPE_ATV_HSY_FLESH_LUMA,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_RED_HUE,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_RED_SAT,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_RED_LUMA,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_GREEN_HUE,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_GREEN_SAT,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_GREEN_LUMA,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_BLUE_HUE,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_BLUE_SAT,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_BLUE_LUMA,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_CYAN_HUE,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_CYAN_SAT,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_CYAN_LUMA,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_MAGENTA_HUE,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_MAGENTA_SAT,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_MAGENTA_LUMA,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_YELLOW_HUE,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_YELLOW_SAT,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_YELLOW_LUMA,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_FLESH_HUE,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_FLESH_SAT,
        E_MTK_FAPI_KEY_TYPE_DTV_HSY_FLESH_LUMA,
        /**
         * Ninth HSY block, 580 to 600, filled by loop pass nSrc 8.
         */
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_RED_HUE,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_RED_SAT,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_RED_LUMA,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_GREEN_HUE,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_GREEN_SAT,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_GREEN_LUMA,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_BLUE_HUE,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_BLUE_SAT,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_BLUE_LUMA,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_CYAN_HUE,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_CYAN_SAT,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_CYAN_LUMA,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_MAGENTA_HUE,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_MAGENTA_SAT,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_MAGENTA_LUMA,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_YELLOW_HUE,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_YELLOW_SAT,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_YELLOW_LUMA,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_FLESH_HUE,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_FLESH_SAT,
        E_MTK_FAPI_KEY_TYPE_OTHERS_HSY_FLESH_LUMA,

        // DLC
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_0,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_1,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_2,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_3,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_4,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_5,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_6,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_7,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_8,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_9,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_10,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_11,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_12,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_13,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_14,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_15,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_16,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_17,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_18,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_19,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_20,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_21,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_22,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_23,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_24,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_25,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_26,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_27,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_28,
        E_MTK_FAPI_KEY_TYPE_DLC_LEVEL_INPUTSOURCE_29,

        // ATV overscan
        E_MTK_FAPI_KEY_TYPE_ATV_OVERSCAN_SIG_NTSC,
        E_MTK_FAPI_KEY_TYPE_ATV_OVERSCAN_SIG_PAL,
        E_MTK_FAPI_KEY_TYPE_ATV_OVERSCAN_SIG_SECAM,
        E_MTK_FAPI_KEY_TYPE_ATV_OVERSCAN_SIG_NTSC_443,
        E_MTK_FAPI_KEY_TYPE_ATV_OVERSCAN_SIG_PAL_M,
        E_MTK_FAPI_KEY_TYPE_ATV_OVERSCAN_SIG_PAL_NC,
        // DTV overscan
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_480I_60,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_480P_60,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_576I_50,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_576P_50,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_720P_60,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_720P_50,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_1080I_60,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_1080I_50,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_1080P_60,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_1080P_50,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_1080P_30,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_1080P_24,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_288i_50,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_288p_50,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_352_576i,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_352_576p,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_480_576,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_544_576,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_704_576i,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_704_576p,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_960_1080,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_1280_1080,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_1440_1080,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_2160p_24,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_2160p_25,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_2160p_30,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_2160p_50,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_2160p_60,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_480i_25,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_480p_25,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_576i_25,
        E_MTK_FAPI_KEY_TYPE_DTV_OVERSCAN_576p_25,
        // HDMI overscan
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_480I_60,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_480P_60,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_576I_50,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_576P_50,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_720P_60,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_720P_50,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_1080I_60,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_1080I_50,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_1080P_60,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_1080P_50,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_1080P_30,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_1080P_24,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_1440x480I_60,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_1440x480P_60,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_1440x576I_50,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_1440x576P_50,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_640_480_85,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_720_400_60,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_800_600_56,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_800_600_60,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_800_600_72,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_800_600_75,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_800_600_85,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_1024_768_50,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_1024_768_60,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_1024_768_70,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_1024_768_75,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_1024_768_85,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_1152_864_70,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_1152_864_75,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_1152_864_85,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_1280_960_60,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_1280_960_75,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_1280_960_85,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_1280_800_60,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_1280_768_60,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_1280_1024_60,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_1280_1024_75,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_1280_1024_85,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_1360_768_60,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_PC_1366_768_60,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_2160P_24,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_2160P_25,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_2160P_30,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_2160P_50,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_2160P_60,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_4096_2160P_24,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_4096_2160P_25,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_4096_2160P_30,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_4096_2160P_50,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_4096_2160P_60,
        E_MTK_FAPI_KEY_TYPE_HDMI_OVERSCAN_1080p_25,

        // YPbPr Overscan
        E_MTK_FAPI_KEY_TYPE_YPBPR_OVERSCAN_480I_60,
        E_MTK_FAPI_KEY_TYPE_YPBPR_OVERSCAN_480P_60,
        E_MTK_FAPI_KEY_TYPE_YPBPR_OVERSCAN_576I_50,
        E_MTK_FAPI_KEY_TYPE_YPBPR_OVERSCAN_576P_50,
        E_MTK_FAPI_KEY_TYPE_YPBPR_OVERSCAN_720P_60,
        E_MTK_FAPI_KEY_TYPE_YPBPR_OVERSCAN_720P_50,
        E_MTK_FAPI_KEY_TYPE_YPBPR_OVERSCAN_1080I_60,
        E_MTK_FAPI_KEY_TYPE_YPBPR_OVERSCAN_1080I_50,
        E_MTK_FAPI_KEY_TYPE_YPBPR_OVERSCAN_1080P_60,
        E_MTK_FAPI_KEY_TYPE_YPBPR_OVERSCAN_1080P_50,
        E_MTK_FAPI_KEY_TYPE_YPBPR_OVERSCAN_1080P_30,
        E_MTK_FAPI_KEY_TYPE_YPBPR_OVERSCAN_1080P_24,
        E_MTK_FAPI_KEY_TYPE_YPBPR_OVERSCAN_1080P_25,

        // VD overscan
        E_MTK_FAPI_KEY_TYPE_VD_OVERSCAN_SIG_NTSC,
        E_MTK_FAPI_KEY_TYPE_VD_OVERSCAN_SIG_PAL,
        E_MTK_FAPI_KEY_TYPE_VD_OVERSCAN_SIG_SECAM,
        E_MTK_FAPI_KEY_TYPE_VD_OVERSCAN_SIG_NTSC_443,
        E_MTK_FAPI_KEY_TYPE_VD_OVERSCAN_SIG_PAL_M,
        E_MTK_FAPI_KEY_TYPE_VD_OVERSCAN_SIG_PAL_NC,

        // NonLinearCurve
        E_MTK_FAPI_KEY_TYPE_CVBS_NON_LINEAR_CURVE,
        E_MTK_FAPI_KEY_TYPE_SVIDEO_NON_LINEAR_CURVE,
        E_MTK_FAPI_KEY_TYPE_YPBPR_NON_LINEAR_CURVE,
        E_MTK_FAPI_KEY_TYPE_VGA_NON_LINEAR_CURVE,
        E_MTK_FAPI_KEY_TYPE_SCART_NON_LINEAR_CURVE,
        E_MTK_FAPI_KEY_TYPE_HDMI_NON_LINEAR_CURVE,
        E_MTK_FAPI_KEY_TYPE_DTV_NON_LINEAR_CURVE,
        E_MTK_FAPI_KEY_TYPE_ATV_NON_LINEAR_CURVE,
        E_MTK_FAPI_KEY_TYPE_OTHERS_NON_LINEAR_CURVE,

        //Color Tuner
        //Hue
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_HUE_R("Red_Hue_Def"),
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_HUE_G("Green_Hue_Def"),
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_HUE_B("Blue_Hue_Def"),
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_HUE_C("Cyan_Hue_Def"),
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_HUE_M("Magenta_Hue_Def"),
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_HUE_Y("Yellow_Hue_Def"),
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_HUE_F("Flesh_Hue_Def"),
        //Sat
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_SAT_R("Red_Sat_Def"),
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_SAT_G("Green_Sat_Def"),
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_SAT_B("Blue_Sat_Def"),
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_SAT_C("Cyan_Sat_Def"),
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_SAT_M("Magenta_Sat_Def"),
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_SAT_Y("Yellow_Sat_Def"),
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_SAT_F("Flesh_Sat_Def"),
        //Brightness
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_BRI_R("Red_Luma_Def"),
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_BRI_G("Green_Luma_Def"),
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_BRI_B("Blue_Luma_Def"),
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_BRI_C("Cyan_Luma_Def"),
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_BRI_M("Magenta_Luma_Def"),
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_BRI_Y("Yellow_Luma_Def"),
        E_MTK_FAPI_KEY_TYPE_COLOR_TUNER_BRI_F("Flesh_Luma_Def"),
        /**
         * Backlight at 770 follows the tuner block. Being outside the 749 to 769 range, it is
         * looked up in iniKeys like any fixed key.
         */
        E_MTK_FAPI_KEY_TYPE_PANEL_BACKLIGHT,
        // Memc
        E_MTK_FAPI_KEY_TYPE_DISPOUT_DEV_MEMC_EFFECT,

        // Gamma
        E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE0_PARA_R,
        E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE0_PARA_G,
        E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE0_PARA_B,
        E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE1_PARA_R,
        E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE1_PARA_G,
        E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE1_PARA_B,
        E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE2_PARA_R,
        E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE2_PARA_G,
        E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE2_PARA_B,
        E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE3_PARA_R,
        E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE3_PARA_G,
        E_MTK_FAPI_KEY_TYPE_GAMMA_TABLE3_PARA_B,

        // WB_CORRECTION
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_CORRECT_ENABLE,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_POINT,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_ARRAY_IRE_SETTING,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_RED_FACTOR_5,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_RED_FACTOR_10,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_RED_FACTOR_20,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_RED_FACTOR_30,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_RED_FACTOR_40,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_RED_FACTOR_50,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_RED_FACTOR_60,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_RED_FACTOR_70,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_RED_FACTOR_80,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_RED_FACTOR_90,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_RED_FACTOR_100,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_GREEN_FACTOR_5,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_GREEN_FACTOR_10,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_GREEN_FACTOR_20,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_GREEN_FACTOR_30,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_GREEN_FACTOR_40,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_GREEN_FACTOR_50,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_GREEN_FACTOR_60,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_GREEN_FACTOR_70,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_GREEN_FACTOR_80,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_GREEN_FACTOR_90,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_GREEN_FACTOR_100,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_BLUE_FACTOR_5,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_BLUE_FACTOR_10,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_BLUE_FACTOR_20,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_BLUE_FACTOR_30,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_BLUE_FACTOR_40,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_BLUE_FACTOR_50,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_BLUE_FACTOR_60,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_BLUE_FACTOR_70,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_BLUE_FACTOR_80,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_BLUE_FACTOR_90,
        E_MTK_FAPI_KEY_TYPE_WHITE_BALANCE_BLUE_FACTOR_100,

        // Default config values
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_BRIGHTNESS_TV,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_BRIGHTNESS_COMP,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_BRIGHTNESS_HDMI,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_BRIGHTNESS_DVI,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_BRIGHTNESS_VGA,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_BRIGHTNESS_MMP,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_BRIGHTNESS_MMP_IMG,

        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_CONTRAST_TV,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_CONTRAST_COMP,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_CONTRAST_HDMI,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_CONTRAST_DVI,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_CONTRAST_VGA,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_CONTRAST_MMP,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_CONTRAST_MMP_IMG,

        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_SATURATION_TV,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_SATURATION_COMP,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_SATURATION_HDMI,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_SATURATION_DVI,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_SATURATION_VGA,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_SATURATION_MMP,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_SATURATION_MMP_IMG,

        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_SHARPNESS_TV,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_SHARPNESS_COMP,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_SHARPNESS_HDMI,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_SHARPNESS_DVI,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_SHARPNESS_VGA,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_SHARPNESS_MMP,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_SHARPNESS_MMP_IMG,

        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_HUE_TV,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_HUE_COMP,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_HUE_HDMI,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_HUE_DVI,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_HUE_VGA,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_HUE_MMP,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_HUE_MMP_IMG,

        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_BACKLIGHT_TV,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_BACKLIGHT_COMP,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_BACKLIGHT_HDMI,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_BACKLIGHT_DVI,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_BACKLIGHT_VGA,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_BACKLIGHT_MMP,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_BACKLIGHT_MMP_IMG,

        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_MEMC_TV,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_MEMC_COMP,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_MEMC_HDMI,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_MEMC_DVI,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_MEMC_VGA,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_MEMC_MMP,
        E_MTK_FAPI_KEY_TYPE_ACFG_DEFAULT_MEMC_MMP_IMG,

        /**
         * Must stay last. Its ordinal sizes iniKeys and is the upper bound in getKey, validation
         * and the three-argument getKey. It has no key of its own, and getKey returns an empty
         * string for it.
         */
        E_MTK_FAPI_KEY_TYPE_DISPLAY_MAX;

        /**
         * Set only by the one-argument constructor, so it is null for every constant except the 21
         * color tuner ones. In a composed key it becomes the entry after the colon.
         */
        public String rowKey;

        /**
         * Used by every constant listed without an argument, which leaves rowKey null.
         */
        MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM() {
        }

        /**
         * Returns null for constants built with the no-argument constructor. The three-argument
         * getKey calls it only inside the tuner range, where each constant has a string.
         */
        public String getRowKey() {
            return rowKey;
        }

        /**
         * Called by the 21 color tuner constants. The string is stored unchanged and later becomes
         * the entry name in a composed key.
         */
        MTKTV_FAPI_KEY_TYPE_DISPLAY_ENUM(String rowKey) {
            this.rowKey = rowKey;
        }
    }

    /**
     * Each constant's ordinal is its index in iniPaths. DISPLAY_MAX (18) sizes the array and
     * bounds getPath and validation.
     */
    public enum MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM {
        E_MTK_FAPI_INI_TYPE_BOARD,
        E_MTK_FAPI_INI_TYPE_BOOT,
        E_MTK_FAPI_INI_TYPE_PANEL,
        /**
         * buildPaths sets no path for FACTORY (3), so getPath returns null for it. The same holds
         * for COLORTUNER (10).
         */
        E_MTK_FAPI_INI_TYPE_FACTORY,
        E_MTK_FAPI_INI_TYPE_OSDMAPPING,
        E_MTK_FAPI_INI_TYPE_COLOR,
        E_MTK_FAPI_INI_TYPE_OVERSCAN,
        E_MTK_FAPI_INI_TYPE_PANELLIGHT,
        E_MTK_FAPI_INI_TYPE_DISPOUTDEV,
        E_MTK_FAPI_INI_TYPE_GAMMATABLE,
        E_MTK_FAPI_INI_TYPE_COLORTUNER,
        E_MTK_FAPI_INI_TYPE_WBCORRECTION,
        E_MTK_FAPI_INI_TYPE_NLA,
        E_MTK_FAPI_INI_TYPE_DLC,
        E_MTK_FAPI_INI_TYPE_COLORMATRIX,
        E_MTK_FAPI_INI_TYPE_ACFG_DEFAULT_VALUE,
        E_MTK_FAPI_INI_TYPE_HDR,
        E_MTK_FAPI_INI_TYPE_PQCONFIG,

        E_MTK_FAPI_INI_TYPE_DISPLAY_MAX;

        MTKTV_FAPI_INI_TYPE_DISPLAY_ENUM() {
        }
    }
}
