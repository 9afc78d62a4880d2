/*
 * Defines the shared vocabulary for factory audio tuning: numeric bounds for each adjustable
 * setting, enums that name output paths, sound modes and processing stages, and plain mutable
 * holders for basic, Dolby DAP and DTS parameter sets. Several holders size their arrays from a
 * constant or from the ordinal of an enum's terminating entry, so enum declaration order directly
 * sets both array lengths and slot indexes. The only behaviour is in constructors, which fill in
 * starting values, and in the getters and setters of the two value-carrying enums. DtsSrsTable's
 * value lives on enum singletons, so a setValue call is seen by every user of that constant in the
 * process.
 */
package com.mediatek.twoworlds.factory.common;

public final class MtkTvFApiAudioTypes {
    /**
     * Band counts are written as literals here and again as SoundModeGroup.maxPeqBand/maxGeqBand,
     * SoundEffectParams.PEQ_MAX_BANDS/maxGeqBand and
     * BASIC_SND_PARAM_LIMIT.PEQ_BAND_NUM/GEQ_BAND_NUM; nothing links them, so changing one band
     * count means changing every copy or the arrays will disagree in length.
     */
    public final static int MAX_PEQ_BAND_NUM =  13;
    public final static int MAX_GEQ_BAND_NUM =  5;

    /**
     * PEQ gain bounds are symmetric around zero and repeat BASIC_SND_PARAM_LIMIT.PEQ_GAIN_MIN/MAX,
     * which are also the HPF gain bounds there. These are plain constants; nothing in this file
     * clamps a value against them.
     */
    public final static int PEQ_ADJUST_GAIN_MIN =  -180;
    public final static int PEQ_ADJUST_GAIN_MAX =  180;
    /**
     * Centre-frequency bounds 50..20000 match both PEQ_FREQ and HPF_FREQ in BASIC_SND_PARAM_LIMIT.
     */
    public final static int PEQ_ADJUST_FC_MIN =  50;
    public final static int PEQ_ADJUST_FC_MAX =  20000;
    /**
     * The PEQ Q range 5..160 is wider than the HPF Q range 50..90 in BASIC_SND_PARAM_LIMIT, so a Q
     * that passes one check can fail the other.
     */
    public final static int PEQ_ADJUST_QVALUE_MIN =  5;
    public final static int PEQ_ADJUST_QVALUE_MAX =  160;
    /**
     * Type bounds 0..4 allow five filter type codes; they apply to PeqParameter.type and to each
     * element of the peqType arrays.
     */
    public final static int PEQ_ADJUST_TYPE_MIN =  0;
    public final static int PEQ_ADJUST_TYPE_MAX =  4;

    /**
     * 101 is the number of integers in VOLUME_ADJUST_MIN..VOLUME_ADJUST_MAX taken inclusively: 100
     * - 0 + 1 = 101.
     */
    public final static int VOLUME_TABLE_INDEX_NUM =  101;
    /**
     * Prescale is the only signed range in this block; -10..10 inclusive covers 21 values.
     */
    public final static int PRESCALE_ADJUST_MIN =  -10;
    public final static int PRESCALE_ADJUST_MAX =  10;
    public final static int VOLUME_ADJUST_MIN =  0;
    public final static int VOLUME_ADJUST_MAX =  100;
    /**
     * GEQ gain bounds equal BASIC_SND_PARAM_LIMIT.GEQ_GAIN_MIN/MAX.
     */
    public final static int GEQ_ADJUST_GAIN_MIN =  0;
    public final static int GEQ_ADJUST_GAIN_MAX =  100;
    /**
     * Noise-reduction threshold bounds equal BASIC_SND_PARAM_LIMIT.NR_MIN/NR_MAX.
     */
    public final static int NRTHR_ADJUST_MIN =  0;
    public final static int NRTHR_ADJUST_MAX =  1200;
    public final static int DELAY_ADJUST_MIN =  0;
    public final static int DELAY_ADJUST_MAX =  250;
    /**
     * Fine and coarse PEQ adjustments have separate ranges, 0..99 and 0..200; both start at zero.
     */
    public final static int PEQ_ADJUST_FINE_MIN =  0;
    public final static int PEQ_ADJUST_FINE_MAX =  99;
    public final static int PEQ_ADJUST_COARSE_MIN =  0;
    public final static int PEQ_ADJUST_COARSE_MAX =  200;

    /**
     * Like most enums here, the last entry is a MAX terminator whose ordinal equals the number of
     * real entries (2 here); inserting or reordering entries shifts the ordinal of every later
     * one.
     */
    public enum EnumSpeakerDelayOffset
    {
        E_FAPI_DELAY_OFFSET_PCM,
        E_FAPI_DELAY_OFFSET_SPDIF,
        E_FAPI_DELAY_OFFSET_MAX
    }

    /**
     * ALL and LR take ordinals 0 and 1, so the path ordinals do not line up with
     * EnumAudOutputType: SPDIF is 2 here but 0 there, and SCART is 8 here but 6 there.
     */
    public enum EnumAoutPath
    {
        E_FAPI_AUD_PATH_ALL,
        E_FAPI_AUD_PATH_LR,
        E_FAPI_AUD_PATH_SPDIF,
        E_FAPI_AUD_PATH_HDMI_TX,
        E_FAPI_AUD_PATH_MAIN_SPEAKER,
        E_FAPI_AUD_PATH_HEADPHONE,
        E_FAPI_AUD_PATH_LINEOUT,
        E_FAPI_AUD_PATH_HDMI_ARC,
        E_FAPI_AUD_PATH_SCART,
        E_FAPI_AUD_PATH_MAX
    }

    /**
     * Thirteen processing stages, PRESCALE at ordinal 0 through LIMITER at 12, so MAX has ordinal
     * 13.
     */
    public enum EnumBasicSoundType
    {
        E_FAPI_AUD_BASIC_SND_PRESCALE,
        E_FAPI_AUD_BASIC_SND_EQ,
        E_FAPI_AUD_BASIC_SND_PEQ,
        E_FAPI_AUD_BASIC_SND_TREBLE,
        E_FAPI_AUD_BASIC_SND_BASS,
        E_FAPI_AUD_BASIC_SND_AVC,
        E_FAPI_AUD_BASIC_SND_SURROUND,
        E_FAPI_AUD_BASIC_SND_BALANCE,
        E_FAPI_AUD_BASIC_SND_DRC,
        E_FAPI_AUD_BASIC_SND_ECHO,
        E_FAPI_AUD_BASIC_SND_NR,
        E_FAPI_AUD_BASIC_SND_HPF,
        E_FAPI_AUD_BASIC_SND_LIMITER,
        E_FAPI_AUD_BASIC_SND_MAX
    }

    /**
     * USER is ordinal 0 and DEFAULT is 13; MAX at 14 marks the end.
     */
    public enum EnumSoundMode
    {
        E_FAPI_AUD_SOUND_MODE_USER,
        E_FAPI_AUD_SOUND_MODE_STANDARD,
        E_FAPI_AUD_SOUND_MODE_VIVID,
        E_FAPI_AUD_SOUND_MODE_SPORTS,
        E_FAPI_AUD_SOUND_MODE_MOVIE,
        E_FAPI_AUD_SOUND_MODE_MUSIC,
        E_FAPI_AUD_SOUND_MODE_NEWS,
        E_FAPI_AUD_SOUND_MODE_TELEPLAY,
        E_FAPI_AUD_SOUND_MODE_ANIME,
        E_FAPI_AUD_SOUND_MODE_VARTETY,
        E_FAPI_AUD_SOUND_MODE_CHILD,
        E_FAPI_AUD_SOUND_MODE_GAME,
        E_FAPI_AUD_SOUND_MODE_EDUCATION,
        E_FAPI_AUD_SOUND_MODE_DEFAULT,
        E_FAPI_AUD_SOUND_MODE_MAX
    }

    /**
     * Holds one PEQ band. The starting values are inside the bounds above: band 3 is below
     * MAX_PEQ_BAND_NUM (13), gain 120 is within -180..180, freq 8045 is within 50..20000, qValue
     * 80 is within 5..160, and type is left at 0, the lowest type.
     */
    public static class PeqParameter
    {
        public int type;
        public int band = 3;
        public int gain = 120;
        public int freq = 8045;
        public int qValue = 80;
    }

    /**
     * Container for two groups of basic sound parameters: AudioSourceGroup carries the AVC and DRC
     * dynamics fields, and SoundModeGroup carries EQ, tone, surround, high-pass, balance and
     * noise-reduction fields. BasicSndStatus mirrors this split with enable flags.
     */
    public static class BasicSndParams
    {
        /**
         * Every field is an int left at Java's default 0 until set. The AVC fields come twice, for
         * the plain path and a headphone set, and DRC has the same six fields for the high, low
         * and all bands; bounds for each are in BASIC_SND_PARAM_LIMIT under the AVC_ and DRC_
         * prefixes.
         */
        public static class  AudioSourceGroup
        {
            public int    avcHeadphoneAttachStep;
            public int    avcHeadphoneReleaseStep;
            public int    avcHeadphoneRatio;
            public int    avcHeadphonePostGain;
            public int    avcHeadphoneTargetLvl;
            public int    avcHeadphoneProccessMode;
            public int    avcReleaseStep;
            public int    avcRatio;
            public int    avcPostGain;
            public int    avcTargetLvl;
            public int    avcAttachStep;
            public int    avcProccessMode;
            public int    drcHighBand_AttackStepDb;
            public int    drcHighBand_ReleaseStepDb;
            public int    drcHighBand_Ratio;
            public int    drcHighBand_PostGain;
            public int    drcHighBand_TargetLevel;
            public int    drcHighBand_ProccessMode;
            public int    drcLowBand_AttackStepDb;
            public int    drcLowBand_ReleaseStepDb;
            public int    drcLowBand_Ratio;
            public int    drcLowBand_PostGain;
            public int    drcLowBand_TargetLevel;
            public int    drcLowBand_ProccessMode;
            public int    drcAllBand_AttackStepDb;
            public int    drcAllBand_ReleaseStepDb;
            public int    drcAllBand_Ratio;
            public int    drcAllBand_PostGain;
            public int    drcAllBand_TargetLevel;
            public int    drcAllBand_ProccessMode;
        };

        /**
         * The arrays are allocated at full length when the object is built, whatever peqBandNum
         * and geqBandNum say; both counts start at 0 and are stored as short.
         */
        public static class  SoundModeGroup
        {
            /**
             * Repeats MAX_PEQ_BAND_NUM and MAX_GEQ_BAND_NUM as separate literals; these are what
             * actually size the arrays below.
             */
            public static final int maxPeqBand = 13;
            public static final int maxGeqBand = 5;
            public short peqBandNum;
            /**
             * peqGain, peqFrequecny, peqQ and peqType all have length maxPeqBand (13), so one
             * index addresses each of them; valid indexes are 0..12.
             */
            public int[] peqGain = new int[maxPeqBand];
            public int[] peqFrequecny = new int[maxPeqBand];
            public int[] peqQ = new int[maxPeqBand];
            public short geqBandNum;
            /**
             * geqGain has maxGeqBand (5) slots, indexes 0..4.
             */
            public int[] geqGain = new int[maxGeqBand];
            public int bass;
            public int treble;
            public int surroundClarityGain;
            public int surroundLrGain;
            public int surroundCrossTalkGain;
            public int surroundBassGain;
            public int surroundWidthGain;
            public int surroundOutputGain;
            public int surroundFrequency;
            public int hpfFrequency;
            public int hpfQValue;
            public int hpfGain;
            public int balance;
            public int noiseReductionThreshold;
            public int[] peqType = new int[maxPeqBand];
        };

    }



    /**
     * Four sub-processes at ordinals 0..3, with MAX at 4.
     */
    public enum EnumSrsPureSubProcessType
    {
        E_FAPI_AUD_SRS_PURE_SND_HARD_LIMITER,
        E_FAPI_AUD_SRS_PURE_SND_ACTIVE_EQ,
        E_FAPI_AUD_SRS_PURE_SND_HPF,
        E_FAPI_AUD_SRS_PURE_SND_TRUBASS_HD,
        E_FAPI_AUD_SRS_PURE_SND_MAX
    }

    /**
     * The *_MAX entries inside this enum are ordinary constants: TRUVOLUME_HD_MAX is ordinal 4,
     * CC3D_MAX 11, COMMON_MAX 16 and MAX 17. Iterating values() yields these markers as well as
     * the real sub-processes, so code that loops over the enum has to skip them itself.
     */
    public enum EnumSrsTheaterSubProcessType
    {
        E_FAPI_AUD_SRS_THEATER_ALL,
        E_FAPI_AUD_SRS_THEATER_TRUVOLUME_HD,
        E_FAPI_AUD_SRS_THEATER_TRUVOLUME_HD_SMOOTH,
        E_FAPI_AUD_SRS_THEATER_TRUVOLUME_HD_NORMALIZER,
        E_FAPI_AUD_SRS_THEATER_TRUVOLUME_HD_MAX,
        E_FAPI_AUD_SRS_THEATER_CC3D,
        E_FAPI_AUD_SRS_THEATER_CC3D_DEPTH_PROCESS,
        E_FAPI_AUD_SRS_THEATER_CC3D_SURROUND_BOOST,
        E_FAPI_AUD_SRS_THEATER_CC3D_TSHD_MIX,
        E_FAPI_AUD_SRS_THEATER_CC3D_FADE,
        E_FAPI_AUD_SRS_THEATER_CC3D_TRUBASS_HDX,
        E_FAPI_AUD_SRS_THEATER_CC3D_MAX,
        E_FAPI_AUD_SRS_THEATER_TSHD,
        E_FAPI_AUD_SRS_THEATER_GEQ,
        E_FAPI_AUD_SRS_THEATER_TRUDIALOG,
        E_FAPI_AUD_SRS_THEATER_CS,
        E_FAPI_AUD_SRS_THEATER_COMMON_MAX,
        E_FAPI_AUD_SRS_THEATER_MAX
    }

    /**
     * Five sub-processes at ordinals 0..4, with MAX at 5.
     */
    public enum EnumSrsTshdSubProcessType
    {
        E_FAPI_AUD_ADV_SND_SRS_TSHD_TRUBASS,
        E_FAPI_AUD_ADV_SND_SRS_TSHD_DIALOG_CLARITY,
        E_FAPI_AUD_ADV_SND_SRS_TSHD_DEFINITION,
        E_FAPI_AUD_ADV_SND_SRS_TSHD_SURROUND,
        E_FAPI_AUD_ADV_SND_SRS_TSHD_TRUBASS_LEVEL_INDEPENDENT,
        E_FAPI_AUD_ADV_SND_SRS_TSHD_MAX
    }

    /**
     * NONE takes ordinal 0, so the seven processor kinds are ordinals 1..7 and MAX is 8.
     */
    public enum EnumAdvancedSoundType
    {
        E_FAPI_AUD_ADV_SND_NONE,
        E_FAPI_AUD_ADV_SND_SRS_TSHD,
        E_FAPI_AUD_ADV_SND_SRS_THEATER_SND,
        E_FAPI_AUD_ADV_SND_SRS_PURE_SND,
        E_FAPI_AUD_ADV_SND_DBX,
        E_FAPI_AUD_ADV_SND_DOLBY_VOLUME,
        E_FAPI_AUD_ADV_SND_DOLBY_DAP,
        E_FAPI_AUD_ADV_SND_DTS_VIRTUALX_SND,
        E_FAPI_AUD_ADV_SND_MAX
    }

// === dolby dap   ===========================================
public enum EnumDolbyDapSoundMode {
    /**
     * Dolby DAP modes run from OFF at ordinal 0 to USER at 10, with MAX at 11 after them.
     */
    OFF,
    AUTO,
    MOVIE,
    MUSIC,
    GAME,
    NEWS,
    NIGHT,
    VOIP,
    STANDARD,
    STADIUM,
    USER,
    MAX
}

    /**
     * Holds a full DAP parameter set: scalar gains and switches, plus fixed-size band arrays.
     * Every array is allocated at its full declared length, independent of the ieqNbBands,
     * geqNbBands, optimizerNbBands and regNbBands counts.
     */
    public static class DolbyDapParameter {
        /**
         * DAP_MAX_BANDS (20) sizes every per-band array, DAP_MAX_CHANNELS (6) is the outer
         * dimension of aOptBandGain, and BASS_SUB_GAIN (3) sizes virtualBassSubgain. The
         * constructor loops use the same constants as bounds, so resizing here keeps them in step.
         */
        public final static int DAP_MAX_CHANNELS = 6;
        public final static int DAP_MAX_BANDS = 20;
        public final static int BASS_SUB_GAIN = 3;
        public int []aIeqBandCenter = new int[DAP_MAX_BANDS];
        public int []aIeqBandTarget = new int[DAP_MAX_BANDS];
        public int []aGeqBandCenter = new int[DAP_MAX_BANDS];
        public int []aGeqBandTarget = new int[DAP_MAX_BANDS];
        public int []aOptBandCenterFreq = new int[DAP_MAX_BANDS];
        /**
         * Indexed as [channel][band]: 6 rows of 20, so 120 ints in all, with valid indexes
         * [0..5][0..19].
         */
        public int [][]aOptBandGain = new int[DAP_MAX_CHANNELS][DAP_MAX_BANDS];
        public int []aRegBandCenter = new int[DAP_MAX_BANDS];
        public int []aRegLowThresholds = new int[DAP_MAX_BANDS];
        public int []aRegHighThresholds = new int[DAP_MAX_BANDS];
        public int []aRegIsolatedBands = new int[DAP_MAX_BANDS];
        /**
         * Only 3 slots, unlike the 20-slot band arrays above; use BASS_SUB_GAIN, not
         * DAP_MAX_BANDS, as its bound.
         */
        public int []virtualBassSubgain = new int[BASS_SUB_GAIN];
        public int preGain;
        public int postGain;
        public int systemGain;
        public int surroundDecoderEnable;
        public int virtualizerEnable;
        public int headphoneReverb;
        public int speakerAngle;
        public int speakerStart;
        public int surroundBoost;
        public int miIeqEnable;
        public int miDvEnable;
        public int miDeEnable;
        public int miSurroundEnable;
        public int calibrationBoost;
        public int levelerAmount;
        public int levelerInput;
        public int levelerOutput;
        public int levelerEnable;
        public int modelerEnable;
        public int modelerCalibration;
        public int ieqEnable;
        public int ieqAmount;
        /**
         * The band counts are independent ints; a count is only usable as an index bound up to
         * DAP_MAX_BANDS (20), the length of the arrays it goes with.
         */
        public int ieqNbBands;
        public int deEnable;
        public int deAmount;
        public int deDucking;
        public int volmaxBoost;
        public int geqEnable;
        public int geqNbBands;
        public int optimizerEnable;
        public int optimizerNbBands;
        public int bassEnable;
        public int bassBoost;
        public int bassCutoff;
        public int bassWidth;
        public int regNbBands;
        public int regulatorOverdrive;
        public int regulatorTimbre;
        public int regulatorDistortion;
        public int regulatorMode;
        public int regulatorEnable;
        public int virtualBassMode;
        public int virtualBassLowSrcFreq;
        public int virtualBassHighSrcFreq;
        public int virtualBassOverallGain;
        public int virtualBassSlopeGain;
        public int virtualBassMixLowFreq;
        public int virtualBassMixHighFreq;
        public int virtualBassEnable;

        /**
         * Sets every scalar and every array element to zero, following the field groups in order,
         * so a new instance always starts from an all-zero state.
         */
        public DolbyDapParameter() {
            preGain = 0;
            postGain = 0;
            systemGain = 0;
            surroundDecoderEnable = 0;
            virtualizerEnable = 0;
            headphoneReverb = 0;
            speakerAngle = 0;
            speakerStart = 0;
            surroundBoost = 0;
            miIeqEnable = 0;
            miDvEnable = 0;
            miDeEnable = 0;
            miSurroundEnable = 0;
            calibrationBoost = 0;
            levelerAmount = 0;
            levelerInput = 0;
            levelerOutput = 0;
            levelerEnable = 0;
            modelerEnable = 0;
            modelerCalibration = 0;
            ieqEnable = 0;
            ieqAmount = 0;
            ieqNbBands = 0;
            // IEQ centre and target arrays have the same length, so one loop clears both.
            for ( int idx = 0; idx < DAP_MAX_BANDS; idx++ ) {
                aIeqBandCenter[idx] = 0;
                aIeqBandTarget[idx] = 0;
            }
            deEnable = 0;
            deAmount = 0;
            deDucking = 0;
            volmaxBoost = 0;
            geqEnable = 0;
            geqNbBands = 0;
            for ( int idx = 0; idx < DAP_MAX_BANDS; idx++ ) {
                aGeqBandCenter[idx] = 0;
                aGeqBandTarget[idx] = 0;
            }
            optimizerEnable = 0;
            optimizerNbBands = 0;
            for ( int idx = 0; idx < DAP_MAX_BANDS; idx++ ) {
                aOptBandCenterFreq[idx] = 0;
            }
            // Channel is the outer loop and band the inner one, matching the [channel][band]
            // layout of aOptBandGain.
            for ( int idxChannel = 0; idxChannel < DAP_MAX_CHANNELS; idxChannel++ ) {
                for ( int idxBand = 0; idxBand < DAP_MAX_BANDS; idxBand++ ) {
                    aOptBandGain[idxChannel][idxBand] = 0;
                }
            }
            bassEnable = 0;
            bassBoost = 0;
            bassCutoff = 0;
            bassWidth = 0;
            regNbBands = 0;
            // One loop clears all four regulator band arrays, since each has DAP_MAX_BANDS slots.
            for ( int idx = 0; idx < DAP_MAX_BANDS; idx++ ) {
                aRegBandCenter[idx] = 0;
                aRegLowThresholds[idx] = 0;
                aRegHighThresholds[idx] = 0;
                aRegIsolatedBands[idx] = 0;
            }
            regulatorOverdrive = 0;
            regulatorTimbre = 0;
            regulatorDistortion = 0;
            regulatorMode = 0;
            regulatorEnable = 0;
            virtualBassMode = 0;
            virtualBassLowSrcFreq = 0;
            virtualBassHighSrcFreq = 0;
            virtualBassOverallGain = 0;
            virtualBassSlopeGain = 0;
            // Bounded by BASS_SUB_GAIN (3), the length of virtualBassSubgain; DAP_MAX_BANDS here
            // would run past the end of the array.
            for ( int idx = 0; idx < BASS_SUB_GAIN; idx++ ) {
                virtualBassSubgain[idx] = 0;
            }
            virtualBassMixLowFreq = 0;
            virtualBassMixHighFreq = 0;
            virtualBassEnable = 0;
        }
    }

    /**
     * Fifteen sub-types at ordinals 0..14, with MAX at 15. Each name matches a group of
     * DolbyDapParameter fields by prefix, for example IEQ with the ieq fields and VIRTUAL_BASS
     * with the virtualBass fields.
     */
    public enum EnumDolbyDapSubType
    {
        E_FAPI_AUD_DOLBY_DAP_GAIN_PARAMTER,
        E_FAPI_AUD_DOLBY_DAP_SURROUNDVIRTUALIZER_PARAMTER,
        E_FAPI_AUD_DOLBY_DAP_MI_PARAMTER,
        E_FAPI_AUD_DOLBY_DAP_CALIBRATION_BOOST,
        E_FAPI_AUD_DOLBY_DAP_LEVLER_PARAMTER,
        E_FAPI_AUD_DOLBY_DAP_MODELER_PARAMTER,
        E_FAPI_AUD_DOLBY_DAP_IEQ_PARAMTER,
        E_FAPI_AUD_DOLBY_DAP_DE_PARAMTER,
        E_FAPI_AUD_DOLBY_DAP_VOL_MAX_BOOST,
        E_FAPI_AUD_DOLBY_DAP_GEQ_PARAMTER,
        E_FAPI_AUD_DOLBY_DAP_OPTIMIZER_PARAMTER,
        E_FAPI_AUD_DOLBY_DAP_BASS_PARAMTER,
        E_FAPI_AUD_DOLBY_DAP_REG_PARAMTER,
        E_FAPI_AUD_DOLBY_DAP_REGULATOR_PARAMTER,
        E_FAPI_AUD_DOLBY_DAP_VIRTUAL_BASS_PARAMTER,
        E_FAPI_AUD_DOLBY_DAP_MAX
    }
// === end of dolby dap    ===========================================



// === dts vx   ===========================================
public static class DtsVxTable {
    /**
     * Array lengths come from the terminator's ordinal: DTS_VX_VXCLI_ATTR.E_VXCLI_ENUM_MAX is
     * ordinal 61, so aVxCliName and aVxCliAttr have 61 slots each, addressed by attr.ordinal().
     * Name slots start null and value slots start at 0.0.
     */
    public String[] aVxCliName = new String[DTS_VX_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal()];
    public double[] aVxCliAttr = new double[DTS_VX_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal()];
    /**
     * E_TVHDCLI_ENUM_MAX is ordinal 3, giving 3 slots each. These values are int, while aVxCliAttr
     * holds double.
     */
    public String[] aTvhdCliName = new String[DTS_VX_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal()];
    public int[] aTvhdCliAttr = new int[DTS_VX_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal()];
    /**
     * The type code and the Enable_ flags are plain ints that start at 0.
     */
    public int AqType;
    public int Enable_DtsVirtualX;
    public int Enable_TruSurroundX;
    public int Enable_TruVolumeHd;
    public int Enable_TruBassHdx;
    public int Enable_MultibandHardLimiter;
}

    /**
     * Declaration order fixes the slot index of each attribute in DtsVxTable, with
     * E_VXCLI_ENUM_MAX as the length. Adding an entry anywhere except just before E_VXCLI_ENUM_MAX
     * shifts every later slot; for example, E_VXCLI_MBHL_ENABLE is ordinal 18 here.
     */
    public enum DTS_VX_VXCLI_ATTR {
        // dts virtualx
        E_VXCLI_VXLIB_ENABLE,
        E_VXCLI_VXLIB_HEADROOM_GAIN,
        E_VXCLI_VXLIB_PROCESSING_OUTPUT_GAIN,
        E_VXCLI_VXLIB_REF_LEVEL,

        // trusurround attribute
        E_VXCLI_VXLIB_TSX_ENABLE,
        E_VXCLI_VXLIB_TSX_PSSV_MTRX_ENABLE,
        E_VXCLI_VXLIB_TSX_HGHT_UPMIX_ENABLE,
        E_VXCLI_VXLIB_TSX_HORIZNT_EFFECT_CTRL,
        E_VXCLI_VXLIB_TSX_LPR_TO_CTR_MIX_GAIN,
        E_VXCLI_VXLIB_TSX_CTR_GAIN,
        E_VXCLI_VXLIB_TSX_HEIGHT_MIX_COEFF,
        E_VXCLI_VXLIB_TSX_FRONT_CTRL,
        E_VXCLI_VXLIB_TSX_SURROUND_CTRL,
        /**
         * The DISCARD entries take a slot like any other entry, so removing one would renumber
         * everything after it.
         */
        E_VXCLI_VXLIB_TSX_DISCARD,

        // dialog clarity
        E_VXCLI_VXLIB_DIALOG_CLARITY_ENBLE,
        E_VXCLI_VXLIB_DIALOG_CLARITY_LEVEL,
        E_VXCLI_VXLIB_DEFINITION_ENABLE,
        E_VXCLI_VXLIB_DEFINITION_LEVEL,

        // multiband hard limiter
        E_VXCLI_MBHL_ENABLE,
        E_VXCLI_MBHL_BYPASS_GAIN,
        E_VXCLI_MBHL_REF_LEVEL,
        E_VXCLI_MBHL_VOLUME,
        E_VXCLI_MBHL_VOLUME_STEP,
        E_VXCLI_MBHL_BALANCE_STEP,
        E_VXCLI_MBHL_OUTPUT_GAIN,
        E_VXCLI_MBHL_MODE,
        E_VXCLI_MBHL_DISCARD,
        E_VXCLI_MBHL_CROSS_LOW,
        E_VXCLI_MBHL_CROSS_MID,
        E_VXCLI_MBHL_COMP_ATTACK,
        E_VXCLI_MBHL_COMP_LOW_RELEASE,
        E_VXCLI_MBHL_COMP_LOW_RATIO,
        E_VXCLI_MBHL_COMP_LOW_THRESHOLD,
        E_VXCLI_MBHL_COMP_LOW_MAKEUP,
        E_VXCLI_MBHL_COMP_MID_RELEASE,
        E_VXCLI_MBHL_COMP_MID_RATIO,
        E_VXCLI_MBHL_COMP_MID_THRESHOLD,
        E_VXCLI_MBHL_COMP_MID_MAKEUP,
        E_VXCLI_MBHL_COMP_HIGH_RELEASE,
        E_VXCLI_MBHL_COMP_HIGH_RATIO,
        E_VXCLI_MBHL_COMP_HIGH_THRESH,
        E_VXCLI_MBHL_COMP_HIGH_MAKEUP,
        E_VXCLI_MBHL_COMP_GAIN_REDUCTION,
        E_VXCLI_MBHL_BOOST,
        E_VXCLI_MBHL_THRESHOLD,
        E_VXCLI_MBHL_SLOW_OFFSET,
        E_VXCLI_MBHL_FAST_ATTACK,
        E_VXCLI_MBHL_FAST_RELEASE,
        E_VXCLI_MBHL_SLOW_ATTACK,
        E_VXCLI_MBHL_SLOW_RELEASE,
        E_VXCLI_MBHL_DELAY,
        E_VXCLI_MBHL_ENVLP_FREQ,
        /**
         * E_VXCLI_MBHL_GAIN_REDUCTION is ordinal 52, and the TBHDX group that follows takes
         * 53..60.
         */
        E_VXCLI_MBHL_GAIN_REDUCTION,

        // TBHDX
        E_VXCLI_TBHDX_ENABLE,
        E_VXCLI_TBHDX_MONO,
        E_VXCLI_TBHDX_SPEAKER_SIZE,
        E_VXCLI_TBHDX_MAX_GAIN,
        E_VXCLI_TBHDX_HP_ENABLE,
        E_VXCLI_TBHDX_HP_ORDER,
        E_VXCLI_TBHDX_TEMPORAL_GAIN,
        E_VXCLI_TBHDX_DISCARD,

        /* end */
        E_VXCLI_ENUM_MAX
    }

/**
 * Three loudness attributes at ordinals 0..2; E_TVHDCLI_ENUM_MAX (3) sizes the TVHD arrays in
 * DtsVxTable.
 */
public enum DTS_VX_TVHDCLI_ATTR {
    E_TVHDCLI_LOUDNESS_CTRL_ENABLE,
    E_TVHDCLI_LOUDNESS_CTRL_TARGET,
    E_TVHDCLI_LOUDNESS_CTRL_PRETEST,
    /* end */
    E_TVHDCLI_ENUM_MAX
}
// === end of dts vx   ===========================================



// === dts ss2   ===========================================
public static class DtsSs2Table {
    /**
     * Laid out like DtsVxTable but sized from the SS2 enums: DTS_SS2_VXCLI_ATTR.E_VXCLI_ENUM_MAX
     * is ordinal 60, so these arrays have 60 slots, not 61.
     */
    public String[] aVxCliName = new String[DTS_SS2_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal()];
    public double[] aVxCliAttr = new double[DTS_SS2_VXCLI_ATTR.E_VXCLI_ENUM_MAX.ordinal()];
    /**
     * The TVHD arrays again have 3 slots, since DTS_SS2_TVHDCLI_ATTR has three entries before its
     * terminator.
     */
    public String[] aTvhdCliName = new String[DTS_SS2_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal()];
    public int[] aTvhdCliAttr = new int[DTS_SS2_TVHDCLI_ATTR.E_TVHDCLI_ENUM_MAX.ordinal()];
    public int AqType;
    public int Enable_DtsStudioSound2;
    public int Enable_TruSurroundX;
    public int Enable_TruVolumeHd;
    public int Enable_TruBassHdx;
    public int Enable_MultibandHardLimiter;
}

/**
 * Shares constant names with DTS_VX_VXCLI_ATTR but not all ordinals, so an ordinal taken from one
 * enum must not index the other's table.
 */
public enum DTS_SS2_VXCLI_ATTR {
    E_VXCLI_VXLIB_ENABLE,
    E_VXCLI_VXLIB_HEADROOM_GAIN,
    E_VXCLI_VXLIB_PROCESSING_OUTPUT_GAIN,
    E_VXCLI_VXLIB_REF_LEVEL,

    // trusurround attribute
    E_VXCLI_VXLIB_TSX_ENABLE,
    E_VXCLI_VXLIB_TSX_PSSV_MTRX_ENABLE,
    /**
     * DTS_VX_VXCLI_ATTR has an E_VXCLI_VXLIB_TSX_HGHT_UPMIX_ENABLE entry at this position and this
     * enum does not, so from here on each ordinal is one lower than its same-named constant there:
     * E_VXCLI_MBHL_ENABLE is 17 here and 18 there.
     */
    E_VXCLI_VXLIB_TSX_HORIZNT_EFFECT_CTRL,
    E_VXCLI_VXLIB_TSX_LPR_TO_CTR_MIX_GAIN,
    E_VXCLI_VXLIB_TSX_CTR_GAIN,
    E_VXCLI_VXLIB_TSX_HEIGHT_MIX_COEFF,
    E_VXCLI_VXLIB_TSX_FRONT_CTRL,
    E_VXCLI_VXLIB_TSX_SURROUND_CTRL,
    E_VXCLI_VXLIB_TSX_DISCARD,

    // dialog clarity
    E_VXCLI_VXLIB_DIALOG_CLARITY_ENBLE,
    E_VXCLI_VXLIB_DIALOG_CLARITY_LEVEL,
    E_VXCLI_VXLIB_DEFINITION_ENABLE,
    E_VXCLI_VXLIB_DEFINITION_LEVEL,

    // multiband hard limiter
    E_VXCLI_MBHL_ENABLE,
    E_VXCLI_MBHL_BYPASS_GAIN,
    E_VXCLI_MBHL_REF_LEVEL,
    E_VXCLI_MBHL_VOLUME,
    E_VXCLI_MBHL_VOLUME_STEP,
    E_VXCLI_MBHL_BALANCE_STEP,
    E_VXCLI_MBHL_OUTPUT_GAIN,
    E_VXCLI_MBHL_MODE,
    E_VXCLI_MBHL_DISCARD,
    E_VXCLI_MBHL_CROSS_LOW,
    E_VXCLI_MBHL_CROSS_MID,
    E_VXCLI_MBHL_COMP_ATTACK,
    E_VXCLI_MBHL_COMP_LOW_RELEASE,
    E_VXCLI_MBHL_COMP_LOW_RATIO,
    E_VXCLI_MBHL_COMP_LOW_THRESHOLD,
    E_VXCLI_MBHL_COMP_LOW_MAKEUP,
    E_VXCLI_MBHL_COMP_MID_RELEASE,
    E_VXCLI_MBHL_COMP_MID_RATIO,
    E_VXCLI_MBHL_COMP_MID_THRESHOLD,
    E_VXCLI_MBHL_COMP_MID_MAKEUP,
    E_VXCLI_MBHL_COMP_HIGH_RELEASE,
    E_VXCLI_MBHL_COMP_HIGH_RATIO,
    E_VXCLI_MBHL_COMP_HIGH_THRESH,
    E_VXCLI_MBHL_COMP_HIGH_MAKEUP,
    E_VXCLI_MBHL_COMP_GAIN_REDUCTION,
    E_VXCLI_MBHL_BOOST,
    E_VXCLI_MBHL_THRESHOLD,
    E_VXCLI_MBHL_SLOW_OFFSET,
    E_VXCLI_MBHL_FAST_ATTACK,
    E_VXCLI_MBHL_FAST_RELEASE,
    E_VXCLI_MBHL_SLOW_ATTACK,
    E_VXCLI_MBHL_SLOW_RELEASE,
    E_VXCLI_MBHL_DELAY,
    E_VXCLI_MBHL_ENVLP_FREQ,
    E_VXCLI_MBHL_GAIN_REDUCTION,

    // TBHDX
    E_VXCLI_TBHDX_ENABLE,
    E_VXCLI_TBHDX_MONO,
    E_VXCLI_TBHDX_SPEAKER_SIZE,
    E_VXCLI_TBHDX_MAX_GAIN,
    E_VXCLI_TBHDX_HP_ENABLE,
    E_VXCLI_TBHDX_HP_ORDER,
    E_VXCLI_TBHDX_TEMPORAL_GAIN,
    E_VXCLI_TBHDX_DISCARD,

    /* end */
    E_VXCLI_ENUM_MAX
}

/**
 * Same three loudness attributes and ordinals as DTS_VX_TVHDCLI_ATTR, so these two enums do line
 * up.
 */
public enum DTS_SS2_TVHDCLI_ATTR {
    E_TVHDCLI_LOUDNESS_CTRL_ENABLE,
    E_TVHDCLI_LOUDNESS_CTRL_TARGET,
    E_TVHDCLI_LOUDNESS_CTRL_PRETEST,
    /* end */
    E_TVHDCLI_ENUM_MAX
}
// === end of dts ss2   ===========================================



    public enum DtsSrsTable
    {
        /**
         * Each of the 117 constants carries a settable long that starts at 0. DtsSrs_Min (ordinal
         * 0) and DtsSrs_Max (ordinal 116) bracket the real entries, which start with AqType at 1
         * and end at ordinal 115.
         */
        DtsSrs_Min(0L),
        AqType(0L),
        TSHDv1_InputGain(0L),
        TSHDv1_OutputGain(0L),
        TSHDv1_TruBassEnable(0L),
        TSHDv1_TruBassControl(0L),
        TSHDv1_SpeakerSize(0L),
        TSHDv1_DialogClarityEnable(0L),
        TSHDv1_DialogClarityControl(0L),
        TSHDv1_DefinitionEnable(0L),
        TSHDv1_DefinitionControl(0L),
        TSHDv1_SurroundLevel(0L),
        TSHDv2_InputGain(0L),
        TSHDv2_OutputGain(0L),
        TSHDv2_SurroundEnable(0L),
        TSHDv2_SurroundLevelControl(0L),
        TSHDv2_DefinitionEnable(0L),
        TSHDv2_DefinitionLevel(0L),
        TSHDv2_DialogClarityEnable(0L),
        TSHDv2_DialogClarityControl(0L),
        TSHDv2_TruBassFrontEnable(0L),
        TSHDv2_TruBassFrontControl(0L),
        TSHDv2_TruBassLevelIndepthEnable(0L),
        TSHDv2_TruBassSpeakerSize(0L),
        TSHDv2_TruBassCompressorControl(0L),
        TSHDv2_TruBassProcessMode(0L),
        TSHDv2_TruBassSpeakerAudio(0L),
        TSHDv2_TruBassSpeakerAnalysis(0L),
        TheaterSnd3D_Main_InputGain(0L),
        TheaterSnd3D_Main_OutputGain(0L),
        TheaterSnd3D_Main_BypassGain(0L),
        TheaterSnd3D_Main_HeadRoomGain(0L),
        TheaterSnd3D_Main_ProcessPath(0L),
        TheaterSnd3D_TruVolumeHD_Enable(0L),
        TheaterSnd3D_TruVolumeHD_InputGain(0L),
        TheaterSnd3D_TruVolumeHD_OutputGain(0L),
        TheaterSnd3D_TruVolumeHD_BypassGain(0L),
        TheaterSnd3D_TruVolumeHD_Mode(0L),
        TheaterSnd3D_TruVolumeHD_LKFS(0L),
        TheaterSnd3D_TruVolumeHD_NormalizerEnable(0L),
        TheaterSnd3D_TruVolumeHD_MaxGain(0L),
        TheaterSnd3D_TruVolumeHD_NormThreshold(0L),
        TheaterSnd3D_TruVolumeHD_SmoothEnable(0L),
        TheaterSnd3D_TruDialog_Enable(0L),
        TheaterSnd3D_TruDialog_InputGain(0L),
        TheaterSnd3D_TruDialog_OutputGain(0L),
        TheaterSnd3D_TruDialog_BypassGain(0L),
        TheaterSnd3D_TruDialog_ProcessGain(0L),
        TheaterSnd3D_TruDialog_ClarityGain(0L),
        TheaterSnd3D_CC3D_Enable(0L),
        TheaterSnd3D_CC3D_DepthProcessEnable(0L),
        TheaterSnd3D_CC3D_3DSurroundBoostEnable(0L),
        TheaterSnd3D_CC3D_InputGain(0L),
        TheaterSnd3D_CC3D_OutputGain(0L),
        TheaterSnd3D_CC3D_BypassGain(0L),
        TheaterSnd3D_CC3D_TSHD_MixEnable(0L),
        TheaterSnd3D_CC3D_TSHD_MixFadeControl(0L),
        TheaterSnd3D_CS_InputGain(0L),
        TheaterSnd3D_CS_ProcessMode(0L),
        TheaterSnd3D_CS_LR_OutputGain(0L),
        TheaterSnd3D_CS_LsRs_OutputGain(0L),
        TheaterSnd3D_CS_Center_OutputGain(0L),
        TheaterSnd3D_TSHD_Enable(0L),
        TheaterSnd3D_TSHD_InputGain(0L),
        TheaterSnd3D_TSHD_OutputGain(0L),
        TheaterSnd3D_TSHD_SurroundEnable(0L),
        TheaterSnd3D_TSHD_SurroundLevelControl(0L),
        TheaterSnd3D_TSHD_DefinitionEnable(0L),
        TheaterSnd3D_TSHD_DefinitionLevel(0L),
        TheaterSnd3D_TSHD_DialogClarityEnable(0L),
        TheaterSnd3D_TSHD_DialogClarityControl(0L),
        TheaterSnd3D_TSHD_TruBassFrontEnable(0L),
        TheaterSnd3D_TSHD_TruBassFrontControl(0L),
        TheaterSnd3D_TSHD_TruBassLevelIndepthEnable(0L),
        TheaterSnd3D_TSHD_TruBassSpeakerSize(0L),
        TheaterSnd3D_TSHD_TruBassCompressorControl(0L),
        TheaterSnd3D_TSHD_TruBassProcessMode(0L),
        TheaterSnd3D_TSHD_TruBassSpeakerAudio(0L),
        TheaterSnd3D_TSHD_TruBassSpeakerAnalysis(0L),
        TheaterSnd3D_TruBassHDX_Enable(0L),
        TheaterSnd3D_TruBassHDX_InputGain(0L),
        TheaterSnd3D_TruBassHDX_BassLevel(0L),
        TheaterSnd3D_TruBassHDX_SpeakerSize(0L),
        TheaterSnd3D_TruBassHDX_Mode(0L),
        TheaterSnd3D_TruBassHDX_Dynamics(0L),
        TheaterSnd3D_TruBassHDX_HighPassOrder(0L),
        TheaterSnd3D_TruBassHDX_CustomFilter(0L),
        TheaterSnd3D_GEQ_Enable(0L),
        TheaterSnd3D_GEQ_InputGain(0L),
        TheaterSnd3D_GEQ_BandGain1(0L),
        TheaterSnd3D_GEQ_BandGain2(0L),
        TheaterSnd3D_GEQ_BandGain3(0L),
        TheaterSnd3D_GEQ_BandGain4(0L),
        TheaterSnd3D_GEQ_BandGain5(0L),
        TheaterSnd3D_HardLimiter_Enable(0L),
        TheaterSnd3D_HardLimiter_InputGain(0L),
        TheaterSnd3D_HardLimiter_OutputGain(0L),
        TheaterSnd3D_HardLimiter_BypassGain(0L),
        TheaterSnd3D_HardLimiter_LimiterBoostGain(0L),
        TheaterSnd3D_HardLimiter_LimiterControl(0L),
        TheaterSnd3D_HardLimiter_DelayLength(0L),
        PureSound_InputGain(0L),
        PureSound_OutputGain(0L),
        PureSound_TruBassHD_Enable(0L),
        PureSound_TruBassHD_Control(0L),
        PureSound_TruBassHD_SpeakerAudio(0L),
        PureSound_TruBassHD_SpeakerAnalysis(0L),
        PureSound_TruBassHD_CompressorControl(0L),
        PureSound_TruBassHD_LevelIndependentEnable(0L),
        PureSound_HardLimiter_Enable(0L),
        PureSound_HardLimiter_InputGain(0L),
        PureSound_HardLimiter_OutputGain(0L),
        PureSound_HardLimiter_BypassGain(0L),
        PureSound_HardLimiter_LimiterBoostGain(0L),
        PureSound_HardLimiter_LimiterControl(0L),
        PureSound_HardLimiter_DelayLength(0L),
        DtsSrs_Max(0L);

        /**
         * Public and not final, so it can be written directly as well as through setValue. Because
         * each enum constant is one shared instance, a write is seen by every user of that
         * constant.
         */
        public long value;

        /**
         * Every constant passes 0L, so all values start at zero until set.
         */
        private DtsSrsTable(long t)
        {
            this.value=t;
        }

        public long getValue()
        {
            return value;
        }

        /**
         * Stores and then returns the new value, so setValue(5) returns 5 and a later getValue()
         * returns 5 too.
         */
        public long setValue(long t)
        {
            this.value=t;
            return this.value;
        }
    };



    /**
     * Enable flags that follow the same two-group split as BasicSndParams; every constructor
     * starts each flag at 1.
     */
    public static class BasicSndStatus
    {
        /**
         * Covers the DRC and AVC flags, which matches the dynamics fields in
         * BasicSndParams.AudioSourceGroup.
         */
        public static class  AudioSourceGroup
        {
            public int drcEnable;
            public int avcEnable;

            public AudioSourceGroup(){
                drcEnable = 1;
                avcEnable = 1;
            }
        };

        /**
         * Covers the tone, surround, PEQ, HPF and GEQ flags, which matches the filter and tone
         * fields in BasicSndParams.SoundModeGroup.
         */
        public static class  SoundModeGroup
        {
            public int toneEnable;
            public int surroundEnable;
            public int peqEnable;
            public int hpfEnable;
            public int geqEnable;

            public SoundModeGroup(){
                toneEnable = 1;
                surroundEnable = 1;
                peqEnable = 1;
                hpfEnable = 1;
                geqEnable = 1;
            }
        };

    }

    /**
     * Carries the same parameter set as the two BasicSndParams groups combined, but in one object
     * with different names (capitalised, and an a prefix on the PEQ arrays) and a different field
     * order. Copying between the two forms has to map each field by name.
     */
    public static class SoundEffectParams
    {
        /**
         * Another copy of the 13 and 5 band counts; these size the arrays in this class only.
         */
        public final static int PEQ_MAX_BANDS = 13;
        public final static int maxGeqBand = 5;

        public short PeqBandNum;
        /**
         * aPeqGain, aPeqFrequecny, aPeqQ and peqType share the PEQ_MAX_BANDS length, so the same
         * index 0..12 reaches each band's values.
         */
        public int[] aPeqGain = new int[PEQ_MAX_BANDS];
        public int[] aPeqFrequecny = new int[PEQ_MAX_BANDS];
        public int[] aPeqQ = new int[PEQ_MAX_BANDS];
        public short geqBandNum;
        public int[] geqGain = new int[maxGeqBand];
        public int Bass;
        public int Treble;
        public int SurroundFrequency;
        public int SurroundOutputGain;
        /**
         * The all-band release step sits apart from the other all-band DRC fields, so a
         * field-by-field copy should go by name and not by position.
         */
        public int DrcAllBand_ReleaseStepDb;
        public int DrcLowBand_AttackStepDb;
        public int DrcLowBand_ReleaseStepDb;
        public int DrcLowBand_Ratio;
        public int DrcLowBand_PostGain;
        public int DrcLowBand_TargetLevel;
        public int DrcLowBand_ProccessMode;
        public int DrcHighBand_AttackStepDb;
        public int DrcHighBand_ReleaseStepDb;
        public int DrcHighBand_Ratio;
        public int DrcHighBand_PostGain;
        public int DrcHighBand_TargetLevel;
        public int DrcHighBand_ProccessMode;
        public int DrcAllBand_AttackStepDb;
        public int DrcAllBand_Ratio;
        public int DrcAllBand_PostGain;
        public int DrcAllBand_TargetLevel;
        public int DrcAllBand_ProccessMode;
        public int AvcReleaseStep;
        public int AvcRatio;
        public int AvcPostGain;
        public int AvcTargetLvl;
        public int AvcAttachStep;
        public int AvcProccessMode;
        public int AvcHeadphoneTargetLvl;
        public int AvcHeadphoneReleaseStep;
        public int AvcHeadphoneAttachStep;
        public int AvcHeadphoneRatio;
        public int AvcHeadphonePostGain;
        public int AvcHeadphoneProccessMode;
        public int[] peqType = new int[PEQ_MAX_BANDS];
        public int Balance;
        public int NoiseReductionThreshold;
        public int SurroundClarityGain;
        public int SurroundLrGain;
        public int SurroundCrossTalkGain;
        public int SurroundBassGain;
        public int SurroundWidthGain;
        public int HpfFrequency;
        public int HpfQValue;
        public int HpfGain;
    };

    /**
     * Flattens both BasicSndStatus groups into one object: the same seven flags, each also
     * starting at 1.
     */
    public static class BasicSoundEnableStatus
    {
        public int bAvcEnable;
        public int bDrcEnable;
        public int bToneEnable;
        public int bSurroundEnable;
        public int bPeqEnable;
        public int bHpfEnable;
        public int bGeqEnable;

        public BasicSoundEnableStatus(){
            bAvcEnable = 1;
            bDrcEnable = 1;
            bToneEnable = 1;
            bSurroundEnable = 1;
            bPeqEnable = 1;
            bHpfEnable = 1;
            bGeqEnable = 1;
        }
    };

    /**
     * Min/max pairs for every basic sound setting, each read through getValue(). Several pairs
     * repeat the top-level constants (GEQ gain 0..100, PEQ gain -180..180, frequency 50..20000, Q
     * 5..160, NR 0..1200) as separate literals that must be kept equal by hand.
     */
    public enum BASIC_SND_PARAM_LIMIT
    {
        GEQ_BAND_NUM            ( 5 ),
        GEQ_GAIN_MAX            ( 100 ),
        GEQ_GAIN_MIN            ( 0 ),

        PEQ_BAND_NUM            ( 13 ),
        PEQ_GAIN_MAX            ( 180 ),
        PEQ_GAIN_MIN            ( -180 ),
        PEQ_FREQ_MAX            ( 20000 ),
        PEQ_FREQ_MIN            ( 50 ),
        PEQ_Q_MAX               ( 160 ),
        PEQ_Q_MIN               ( 5 ),
        PEQ_TYPE_MAX            ( 4 ),
        PEQ_TYPE_MIN            ( 0 ),

        TREBLE_MAX              ( 100 ),
        TREBLE_MIN              ( 0 ),
        BASS_MAX                ( 100 ),
        BASS_MIN                ( 0 ),

        BALANCE_MAX             ( 100 ),
        BALANCE_MIN             ( 0 ),

        NR_MAX                  ( 1200 ),
        NR_MIN                  ( 0 ),

        HPF_GAIN_MAX            ( 180 ),
        HPF_GAIN_MIN            ( -180 ),
        HPF_FREQ_MAX            ( 20000 ),
        HPF_FREQ_MIN            ( 50 ),
        /**
         * The HPF Q range 50..90 is narrower than the PEQ Q range 5..160 above.
         */
        HPF_Q_MAX               ( 90 ),
        HPF_Q_MIN               ( 50 ),

        /**
         * Short.MAX_VALUE (32767) is widened to int to become the upper bound of each surround
         * gain.
         */
        SURROUND_CROSSTALK_GAIN_MAX        ( Short.MAX_VALUE ),
        SURROUND_CROSSTALK_GAIN_MIN        ( 0 ),

        SURROUND_CLARITY_GAIN_MAX          ( Short.MAX_VALUE ),
        SURROUND_CLARITY_GAIN_MIN          ( 0 ),

        SURROUND_LR_GAIN_MAX               ( Short.MAX_VALUE ),
        SURROUND_LR_GAIN_MIN               ( 0 ),

        SURROUND_WIDTH_GAIN_MAX            ( Short.MAX_VALUE ),
        SURROUND_WIDTH_GAIN_MIN            ( 0 ),

        SURROUND_BASS_GAIN_MAX             ( Short.MAX_VALUE ),
        SURROUND_BASS_GAIN_MIN             ( 0 ),

        SURROUND_OUTPUT_GAIN_MAX           ( Short.MAX_VALUE ),
        SURROUND_OUTPUT_GAIN_MIN           ( 0 ),

        /**
         * This range is only four values wide: 32577, 32578, 32579 and 32580.
         */
        SURROUND_FREQ_MAX               ( 32580 ),
        SURROUND_FREQ_MIN               ( 32577 ),


        /**
         * 8388607 is written here as a literal and elsewhere as (1<<23)-1; both equal 8388608 - 1.
         */
        AVC_TARGET_LVL_MAX              ( 8388607 ),
        AVC_TARGET_LVL_MIN              ( 4096 ),
        AVC_ATTACK_STEP_MAX             ( 49152 ),
        AVC_ATTACK_STEP_MIN             ( 1 ),
        AVC_RELEASE_STEP_MAX            ( 49152 ),
        AVC_RELEASE_STEP_MIN            ( 1 ),
        AVC_RATIO_MAX                   ( 8388607 ),
        AVC_RATIO_MIN                   ( 0 ),
        AVC_POST_GAIN_MAX               ( (1<<23)-1 ),
        AVC_POST_GAIN_MIN               ( 0 ),
        AVC_PROCESS_MODE_MAX            ( 1 ),
        AVC_PROCESS_MODE_MIN            ( 0 ),

        /**
         * The headphone AVC bounds repeat the plain AVC bounds exactly.
         */
        AVC_HEADPHONE_TARGET_LVL_MAX              ( 8388607 ),
        AVC_HEADPHONE_TARGET_LVL_MIN              ( 4096 ),
        AVC_HEADPHONE_ATTACK_STEP_MAX             ( 49152 ),
        AVC_HEADPHONE_ATTACK_STEP_MIN             ( 1 ),
        AVC_HEADPHONE_RELEASE_STEP_MAX            ( 49152 ),
        AVC_HEADPHONE_RELEASE_STEP_MIN            ( 1 ),
        AVC_HEADPHONE_RATIO_MAX                   ( 8388607 ),
        AVC_HEADPHONE_RATIO_MIN                   ( 0 ),
        AVC_HEADPHONE_POST_GAIN_MAX               ( (1<<23)-1 ),
        AVC_HEADPHONE_POST_GAIN_MIN               ( 0 ),
        AVC_HEADPHONE_PROCESS_MODE_MAX            ( 1 ),
        AVC_HEADPHONE_PROCESS_MODE_MIN            ( 0 ),


        /**
         * All three DRC bands use the same bounds. The target level here is written as (1<<23)-1,
         * which equals the literal 8388607 used for the AVC target level.
         */
        DRC_LOWBAND_TARGET_LVL_MAX              ( (1<<23)-1 ),
        DRC_LOWBAND_TARGET_LVL_MIN              ( 4096 ),
        DRC_LOWBAND_ATTACK_STEP_MAX             ( 49152 ),
        DRC_LOWBAND_ATTACK_STEP_MIN             ( 1 ),
        DRC_LOWBAND_RELEASE_STEP_MAX            ( 49152 ),
        DRC_LOWBAND_RELEASE_STEP_MIN            ( 1 ),
        DRC_LOWBAND_RATIO_MAX                   ( (1<<23)-1 ),
        DRC_LOWBAND_RATIO_MIN                   ( 0 ),
        DRC_LOWBAND_POST_GAIN_MAX               ( (1<<23)-1 ),
        DRC_LOWBAND_POST_GAIN_MIN               ( 0 ),
        DRC_LOWBAND_PROCESS_MODE_MAX            ( 1 ),
        DRC_LOWBAND_PROCESS_MODE_MIN            ( 0 ),

        DRC_HIGHBAND_TARGET_LVL_MAX              ( (1<<23)-1 ),
        DRC_HIGHBAND_TARGET_LVL_MIN              ( 4096 ),
        DRC_HIGHBAND_ATTACK_STEP_MAX             ( 49152 ),
        DRC_HIGHBAND_ATTACK_STEP_MIN             ( 1 ),
        DRC_HIGHBAND_RELEASE_STEP_MAX            ( 49152 ),
        DRC_HIGHBAND_RELEASE_STEP_MIN            ( 1 ),
        DRC_HIGHBAND_RATIO_MAX                   ( (1<<23)-1 ),
        DRC_HIGHBAND_RATIO_MIN                   ( 0 ),
        DRC_HIGHBAND_POST_GAIN_MAX               ( (1<<23)-1 ),
        DRC_HIGHBAND_POST_GAIN_MIN               ( 0 ),
        DRC_HIGHBAND_PROCESS_MODE_MAX            ( 1 ),
        DRC_HIGHBAND_PROCESS_MODE_MIN            ( 0 ),

        DRC_ALLBAND_TARGET_LVL_MAX              ( (1<<23)-1 ),
        DRC_ALLBAND_TARGET_LVL_MIN              ( 4096 ),
        DRC_ALLBAND_ATTACK_STEP_MAX             ( 49152 ),
        DRC_ALLBAND_ATTACK_STEP_MIN             ( 1 ),
        DRC_ALLBAND_RELEASE_STEP_MAX            ( 49152 ),
        DRC_ALLBAND_RELEASE_STEP_MIN            ( 1 ),
        DRC_ALLBAND_RATIO_MAX                   ( (1<<23)-1 ),
        DRC_ALLBAND_RATIO_MIN                   ( 0 ),
        DRC_ALLBAND_POST_GAIN_MAX               ( (1<<23)-1 ),
        DRC_ALLBAND_POST_GAIN_MIN               ( 0 ),
        DRC_ALLBAND_PROCESS_MODE_MAX            ( 1 ),
        DRC_ALLBAND_PROCESS_MODE_MIN            ( 0 ),

        /**
         * A terminator with value 0, not a real limit; values() still includes it, so loops over
         * the limits need to skip it.
         */
        ENUM_END                                ( 0 );

        private BASIC_SND_PARAM_LIMIT(int t)
        {
            this.value=t;
        }

        /**
         * Public and not final, so a limit can be changed at runtime for every user of that
         * constant.
         */
        public int value;

        public int getValue()
        {
            return value;
        }

    };

    /**
     * MAX is ordinal 5 but is followed by NONE at 6, so MAX.ordinal() counts only DTV through MM
     * and NONE lies outside that count; values().length is 7.
     */
    public enum AudioInputSource
    {
        DTV,
        ATV,
        HDMI,
        CVBS,
        MM,
        MAX,
        NONE

    };

    /**
     * Seven output types at ordinals 0..6, with MAX at 7. Converting to or from EnumAoutPath has
     * to go by name, because that enum puts ALL and LR first and so shifts each matching entry by
     * two.
     */
    public enum EnumAudOutputType
    {
        SPDIF,
        HDMITX,
        SPEAKER,
        HEADPHONE,
        LINEOUT,
        HDMIARC,
        SCART,
        MAX
    }

};
