/*
 * Groups the value types passed with analog input-source calls: a mutable holder for VIF
 * parameters, ordinal-based enums naming TV systems, ADC types, tuner VD factory registers and SAW
 * types, enums that carry numeric bounds for ADC gain, offset and phase, and a small holder for a
 * demodulator BER reading. None of these types calls another, and they share no state. The plain
 * enums carry no explicit codes, so any code that passes them by ordinal relies on their
 * declaration order.
 */
package com.mediatek.twoworlds.factory.common;

/**
 * MTK FAPI Input Source Types
 */
public final class MtkTvFApiInputSourceTypes {

    /**
     * The fields are public and mutable, and there is no constructor, so a new instance starts
     * with every int at 0, vifCrThreshold at 0L and vifAsiaOption false until the caller fills
     * them in.
     */
    public static class StructVifParams {

        public int vifAgcRef;

        public int vifCrKp;

        public int vifCrKi;

        public long vifCrThreshold;

        public int vifClampGainOvNegative;

        public int vifChinaDescramblerBoxDelay;

        public boolean vifAsiaOption;
    }

    /**
     * NONE and NUM come after the named systems at ordinals 10 and 11, and inserting an entry
     * earlier would shift every later ordinal.
     */
    public enum EnumTvSystemType {
        E_MTK_FAPI_TV_SYSTEM_NTSC,

        E_MTK_FAPI_TV_SYSTEM_NTSC_443,

        E_MTK_FAPI_TV_SYSTEM_NTSC_J,

        E_MTK_FAPI_TV_SYSTEM_PAL_M,

        E_MTK_FAPI_TV_SYSTEM_PAL_N,

        E_MTK_FAPI_TV_SYSTEM_PAL_NC,

        E_MTK_FAPI_TV_SYSTEM_PAL,

        E_MTK_FAPI_TV_SYSTEM_SECAM,

        E_MTK_FAPI_TV_SYSTEM_NTSC_M,

        E_MTK_FAPI_TV_SYSTEM_PAL_60,

        E_MTK_FAPI_TV_SYSTEM_NONE,

        E_MTK_FAPI_TV_SYSTEM_NUM
    };

    /**
     * Each constant stores its bound in value, and gain and offset share the same 0 to 4095 range.
     * The field is public and not final, so getValue returns whatever it holds at call time.
     */
    public enum EnumAdcGainOffsetRange {
        E_FAPI_INPSRC_ADC_ADJUST_GAIN_MAX(4095),

        E_FAPI_INPSRC_ADC_ADJUST_GAIN_MIN(0),

        E_FAPI_INPSRC_ADC_ADJUST_OFFSET_MAX(4095),

        E_FAPI_INPSRC_ADC_ADJUST_OFFSET_MIN(0);

        public int value = 0;

        private EnumAdcGainOffsetRange(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * This follows the same pattern as EnumAdcGainOffsetRange, with phase bounded by 0 and 255.
     */
    public enum EnumAdcPhaseRange {
        E_FAPI_INPSRC_ADC_PHASE_MAX(255),

        E_FAPI_INPSRC_ADC_PHASE_MIN(0);

        public int value = 0;

        private EnumAdcPhaseRange(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    public enum EnumAdcType {
        E_FAPI_INPSRC_ADC_TYPE_VGA, // set for RGB

        E_FAPI_INPSRC_ADC_TYPE_YPBPR, // set for YPbPr

        E_FAPI_INPSRC_ADC_TYPE_SCART
    };

    /**
     * MIN and MAX bracket the register selectors at ordinals 0 and 17, so the named registers
     * occupy ordinals 1 through 16.
     */
    public enum EnumTunerAtvVdType {
        /**
         * Minimal value.
         *
         */
        E_MI_TUNER_VD_FACTORY_MIN,
        /**
         * Debug group 1 register.
         *
         */
        E_MI_TUNER_VD_FACTORY_DEBUGGROUP1,
        /**
         * Debug group 2 register.
         *
         */
        E_MI_TUNER_VD_FACTORY_DEBUGGROUP2,

        /**
         * Hsync pll speed dpl max.
         *
         */
        E_MI_TUNER_VD_FACTORY_HSYNCPLLSPEEDDPLMAX,

        /**
         * Rf low hsync patch.
         *
         */
        E_MI_TUNER_VD_FACTORY_RFLOWHSYNCPATCH,

        /**
         * Hsync pll speed dpl K1.
         *
         */
        E_MI_TUNER_VD_FACTORY_HSYNCPLLSPEEDDPLK1,

        /**
         * Hsync pll speed dpl K2.
         *
         */
        E_MI_TUNER_VD_FACTORY_HSYNCPLLSPEEDDPLK2,

        /**
         * Fix hvslice level.
         *
         */
        E_MI_TUNER_VD_FACTORY_FIXHVSLICELEVEL,

        /**
         * Vslice level.
         *
         */
        E_MI_TUNER_VD_FACTORY_VSLICELEVEL,

        /**
         * Hslice level.
         *
         */
        E_MI_TUNER_VD_FACTORY_HSLICELEVEL,

        /**
         * Fix gain.
         *
         */
        E_MI_TUNER_VD_FACTORY_FIXGAIN,

        /**
         * Fine gain.
         *
         */
        E_MI_TUNER_VD_FACTORY_FINEGAIN,

        /**
         * StandardDetectionFlag.
         *
         */
        E_MI_TUNER_VD_FACTORY_STANDARDDETECTIONFLAG,

        /**
         * InputType.
         *
         */
        E_MI_TUNER_VD_FACTORY_INPUTTYPE,

        /**
         * JI-LIN Patch.
         *
         */
        E_MI_TUNER_VD_FACTORY_JILINPATCH,

        /**
         * Color kill high bound.
         *
         */
        E_MI_TUNER_VD_FACTORY_COLORKILLHIGHBOUND,

        /**
         * Color kill low bound.
         *
         */
        E_MI_TUNER_VD_FACTORY_COLORKILLLOWBOUND,

        /**
         * Maximal value.
         *
         */
        E_MI_TUNER_VD_FACTORY_MAX
    };

    /**
     * UNKNOWN is last, at ordinal 6, after six named configurations.
     */
    public enum EnumSawType {
        E_FAPI_INPSRC_SAW_TYPE_DUAL_SAW,

        E_FAPI_INPSRC_SAW_TYPE_EXTERNAL_SINGLE_SAW,

        E_FAPI_INPSRC_SAW_TYPE_SILICON_TUNER,

        E_FAPI_INPSRC_SAW_TYPE_INTERNAL_SINGLE_SAW_DIF,

        E_FAPI_INPSRC_SAW_TYPE_NO_SAW,

        E_FAPI_INPSRC_SAW_TYPE_INTERNAL_SINGLE_SAW_VIF,

        E_FAPI_INPSRC_SAW_TYPE_UNKNOWN
    };

    /**
     * ber starts at 0, so a holder that no call has filled reads as zero.
     */
    public static class DemodInform {
        public int ber = 0;
    };
}
