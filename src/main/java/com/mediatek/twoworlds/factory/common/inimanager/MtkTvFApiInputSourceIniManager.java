/*
 * Maps input-source enum ordinals to INI file paths and "section:key" strings for tuner VIF and
 * ADC gain/offset settings, and answers lookups on those tables for the MtkTvFApiIniManager base
 * class. Constructing an instance allocates two static arrays, each sized by its enum's MAX
 * ordinal. It then fills them through buildPaths and then buildKeys, so the arrays must exist
 * before either builder runs. The eager static instance does this at class load. getPath and
 * getKey index the arrays by raw int ordinal and return an empty string past the upper bound.
 * validation checks both ordinals together and reports -1 or 0.
 */
package com.mediatek.twoworlds.factory.common.inimanager;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiInputSourceIniManager extends MtkTvFApiIniManager {
    /**
     * Tag passed with every message this class sends to LogProviderAsmProxy.d.
     */
    public static final String TAG = "MtkTvFApiInputSourceIniManager";

    /**
     * Indexed by MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM ordinal, with 45 slots (0 to 44). It is
     * static, so every instance shares it, and constructing any instance replaces it with a
     * freshly built array.
     */
    public static String[] iniKeys;
    /**
     * Indexed by MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM ordinal, with 2 slots. It is shared and
     * rebuilt the same way as iniKeys.
     */
    public static String[] iniPaths;
    /**
     * Created during class initialization, after the two array fields above are declared. Because
     * those fields carry no initializers, nothing resets the arrays the constructor assigns here.
     */
    public static MtkTvFApiInputSourceIniManager mtkTvFApiInputSourceIniManager = new MtkTvFApiInputSourceIniManager(
            MTKTV_FAPI_MODULE_TYPE_ENUM.E_MTK_FAPI_INPUT_SOURCE);

    /**
     * Constant order defines array slots: ordinal 0 is SAW_TYPE, 20 is the China descrambler
     * delay, 21 to 28 are component, 29 to 36 are VGA and 37 to 44 are SCART. Reordering constants
     * moves which string getKey returns for a given int.
     */
    static public enum MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM {
        E_MTK_FAPI_KEY_TYPE_VIF_SAW_TYPE, E_MTK_FAPI_KEY_TYPE_VIF_VERSION,
        E_MTK_FAPI_KEY_TYPE_VIF_ASIA_SIGNAL_OPTION,
        E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_DUAL_SAW,
        E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_EXTERNAL_SINGLE_SAW,
        E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_SILICON_TUNER,
        E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_INTERNAL_SINGLE_SAW_DIF,
        E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_NO_SAW,
        E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_INTERNAL_SINGLE_SAW_VIF,
        E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_DUAL_SAW,
        E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_EXTERNAL_SINGLE_SAW,
        E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_SILICON_TUNER,
        E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_INTERNAL_SINGLE_SAW_DIF,
        E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_NO_SAW,
        E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_INTERNAL_SINGLE_SAW_VIF,
        E_MTK_FAPI_KEY_TYPE_VIF_CR_KI_ASIA, E_MTK_FAPI_KEY_TYPE_VIF_CR_KP_ASIA,
        E_MTK_FAPI_KEY_TYPE_VIF_CR_KI, E_MTK_FAPI_KEY_TYPE_VIF_CR_KP,
        E_MTK_FAPI_KEY_TYPE_VIF_CR_THRESHOLD,
        E_MTK_FAPI_KEY_TYPE_VIF_CHINA_DESCRAMBLER_BOX_DELAY,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_MODE,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_R_GAIN,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_G_GAIN,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_B_GAIN,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_R_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_G_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_B_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_PHASE,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_MODE,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_R_GAIN,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_G_GAIN,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_B_GAIN,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_R_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_G_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_B_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_PHASE,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_MODE,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_R_GAIN,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_G_GAIN,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_B_GAIN,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_R_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_G_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_B_OFFSET,
        E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_PHASE,
        /**
         * Count sentinel with ordinal 45, not a real key. A new constant must go before it and get
         * a matching assignment in buildKeys, or getKey returns null for that slot.
         */
        E_MTK_FAPI_KEY_TYPE_INPUTSOURCE_MAX
    }

    /**
     * VIF_SETTING (ordinal 0) maps to board.ini and ADC_GAINOFFSET_SETTING (ordinal 1) to
     * ADCGainOffset.ini. MAX (ordinal 2) is the array size.
     */
    static public enum MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM {
        E_MTK_FAPI_INI_TYPE_VIF_SETTING, E_MTK_FAPI_INI_TYPE_ADC_GAINOFFSET_SETTING,
        E_MTK_FAPI_INI_TYPE_INPUTSOURCE_MAX
    }

    /**
     * Returns the single instance built at class load; no lazy creation or locking is involved.
     */
    public static MtkTvFApiInputSourceIniManager getInstance() {
        return mtkTvFApiInputSourceIniManager;
    }

    /**
     * The super constructor runs first, then the shared arrays are allocated and filled for this
     * module.
     */
    public MtkTvFApiInputSourceIniManager(MTKTV_FAPI_MODULE_TYPE_ENUM moduleType) {
        super(moduleType);
        // Sizing by the MAX ordinals gives every real constant exactly one slot, so the
        // upper-bound checks in getPath, getKey and validation line up with the array lengths.
        iniPaths = new String[MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_INPUTSOURCE_MAX
                .ordinal()];
        iniKeys = new String[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM
                .E_MTK_FAPI_KEY_TYPE_INPUTSOURCE_MAX.ordinal()];
        // Paths and keys do not depend on each other, but both builders write into arrays that
        // must already be allocated by the two lines above.
        buildPaths();
        buildKeys();
    }

    /**
     * Static, yet it writes into iniPaths. Any outside static call first triggers class
     * initialization, which runs the constructor, so iniPaths is allocated by then.
     */
    public static void buildPaths() {
        iniPaths[MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING.ordinal()] =
                "/vendor/tvconfig/config/board.ini";
        iniPaths[MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_ADC_GAINOFFSET_SETTING.ordinal()] =
                "/vendor/tvconfig/config/PQ_general/ADCGainOffset.ini";
    }

    /**
     * Each value is "Section:Key", with the colon separating the INI section name from the key
     * name. The SAW type lives in BOARD_TV_PARAM and the remaining VIF keys in
     * BOARD_TUNER_VIF_INFO.
     */
    public static void buildKeys() {
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_SAW_TYPE.ordinal()] =
                "BOARD_TV_PARAM:BOARD_SAW_TYPE";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_VERSION.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_VERSION";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_ASIA_SIGNAL_OPTION.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_ASIA_SIGNAL_OPTION";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_DUAL_SAW.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_AGC_REF_NEGATIVE_DUAL_SAW";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_EXTERNAL_SINGLE_SAW.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_AGC_REF_NEGATIVE_EXTERNAL_SINGLE_SAW";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_SILICON_TUNER.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_AGC_REF_NEGATIVE_SILICON_TUNER";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_INTERNAL_SINGLE_SAW_DIF.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_AGC_REF_NEGATIVE_INTERNAL_SINGLE_SAW_DIF";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_NO_SAW.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_AGC_REF_NEGATIVE_NO_SAW";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_INTERNAL_SINGLE_SAW_VIF.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_AGC_REF_NEGATIVE_INTERNAL_SINGLE_SAW_VIF";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_DUAL_SAW.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_DUAL_SAW";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_EXTERNAL_SINGLE_SAW.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_EXTERNAL_SINGLE_SAW";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_SILICON_TUNER.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_SILICON_TUNER";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_INTERNAL_SINGLE_SAW_DIF.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_INTERNAL_SINGLE_SAW_DIF";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_NO_SAW.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_NO_SAW";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_INTERNAL_SINGLE_SAW_VIF.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_INTERNAL_SINGLE_SAW_VIF";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CR_KI_ASIA.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_CR_KI_ASIA";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CR_KP_ASIA.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_CR_KP_ASIA";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CR_KI.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_CR_KI";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CR_KP.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_CR_KP";
        // The stored key name ends in _CR_THR, not _CR_THRESHOLD, so searching config files by the
        // enum name will not find it.
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CR_THRESHOLD.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_CR_THR";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CHINA_DESCRAMBLER_BOX_DELAY.ordinal()] =
                "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_CHINA_DESCRAMBLER_BOX_DELAY";
        // The component group reads section InputSource0. The VGA and SCART groups below repeat
        // the same eight key names under InputSource1 and InputSource2, so only the section prefix
        // tells them apart.
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_MODE.ordinal()] =
                "InputSource0:Adc_Calibration_Mode";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_R_GAIN.ordinal()] =
                "InputSource0:Adc_Red_Gain";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_G_GAIN.ordinal()] =
                "InputSource0:Adc_Green_Gain";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_B_GAIN.ordinal()] =
                "InputSource0:Adc_Blue_Gain";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_R_OFFSET.ordinal()] =
                "InputSource0:Adc_Red_Offset";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_G_OFFSET.ordinal()] =
                "InputSource0:Adc_Green_Offset";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_B_OFFSET.ordinal()] =
                "InputSource0:Adc_Blue_Offset";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_PHASE.ordinal()] =
                "InputSource0:Adc_Phase";

        // VGA group: same key names as the component block, under section InputSource1.
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_MODE.ordinal()] =
                "InputSource1:Adc_Calibration_Mode";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_R_GAIN.ordinal()] =
                "InputSource1:Adc_Red_Gain";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_G_GAIN.ordinal()] =
                "InputSource1:Adc_Green_Gain";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_B_GAIN.ordinal()] =
                "InputSource1:Adc_Blue_Gain";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_R_OFFSET.ordinal()] =
                "InputSource1:Adc_Red_Offset";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_G_OFFSET.ordinal()] =
                "InputSource1:Adc_Green_Offset";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_B_OFFSET.ordinal()] =
                "InputSource1:Adc_Blue_Offset";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_PHASE.ordinal()] =
                "InputSource1:Adc_Phase";
        // SCART group: same key names again, under section InputSource2.
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_MODE.ordinal()] =
                "InputSource2:Adc_Calibration_Mode";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_R_GAIN.ordinal()] =
                "InputSource2:Adc_Red_Gain";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_G_GAIN.ordinal()] =
                "InputSource2:Adc_Green_Gain";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_B_GAIN.ordinal()] =
                "InputSource2:Adc_Blue_Gain";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_R_OFFSET.ordinal()] =
                "InputSource2:Adc_Red_Offset";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_G_OFFSET.ordinal()] =
                "InputSource2:Adc_Green_Offset";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_B_OFFSET.ordinal()] =
                "InputSource2:Adc_Blue_Offset";
        iniKeys[MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_PHASE.ordinal()] =
                "InputSource2:Adc_Phase";

    }

    /**
     * Looks up the file path for an ini-type ordinal. For example, getPath(1) returns the
     * ADCGainOffset.ini path, while getPath(2) logs "Invalid ini type." and returns "".
     */
    @Override
    public String getPath(int iniType) {
        // Empty string is what callers receive whenever the range check fails.
        String path = "";

        // Only the upper bound is tested, so callers must pass a non-negative ordinal. A negative
        // value reaches the array index, and Java rejects it with ArrayIndexOutOfBoundsException.
        if (iniType < MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_INPUTSOURCE_MAX
                .ordinal()) {
            path = iniPaths[iniType];
        } else {
            LogProviderAsmProxy.d(TAG, "Invalid ini type.");
        }
        return path;
    }

    /**
     * Looks up the "Section:Key" string for a key-type ordinal. For example, getKey(19) returns
     * "BOARD_TUNER_VIF_INFO:BOARD_TUNER_VIF_CR_THR", while getKey(45) logs "Invalid key type." and
     * returns "".
     */
    @Override
    public String getKey(int keyType) {
        String key = "";

        // Same upper-bound-only test as getPath, against the 45-slot key array; non-negative input
        // is again the caller's responsibility.
        if (keyType < MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_INPUTSOURCE_MAX
                .ordinal()) {
            key = iniKeys[keyType];
        } else {
            LogProviderAsmProxy.d(TAG, "Invalid key type.");
        }
        return key;
    }

    /**
     * Checks each ordinal against its own enum's MAX independently. It does not check that the key
     * belongs to the chosen file, so validation(0, 21) returns 0 even though ordinal 21 is an
     * InputSource0 ADC key.
     */
    @Override
    public int validation(int iniType, int keyType) {
        if (iniType >= MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_INPUTSOURCE_MAX
                .ordinal()
                || keyType >= MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_INPUTSOURCE_MAX
                    .ordinal()) {
                LogProviderAsmProxy.d(TAG, "Invalid Input Source Type.");
                // Returned when either ordinal is at or beyond its MAX; validation(2, 0) and
                // validation(0, 45) both end here after logging.
                return -1;
        }
        // Both ordinals are below their MAX values, for example validation(1, 44).
        return 0;
    }

}
