/*
 * Holds the shared display and picture-quality value types for the factory API: plain enums
 * identified by name and position, enums with a fixed text label that toString returns, and
 * mutable holder classes with public fields. Most holders have two constructors: one fills every
 * field with a single default, and the other takes each field in declaration order.
 * PictureBoundData, ColorTempData, ColorTunerData and WBCorrectionData compare field by field
 * through an overloaded equals. PglValue compares by identity. No state is shared between types,
 * and each holder instance creates its own arrays. The only lookup method is
 * EnumVideoPictureMode.getEnum, which maps an ordinal back to a constant.
 */
package com.mediatek.twoworlds.factory.common;

/**
 * Only groups nested types, with no fields or methods of its own. Because it is final, it cannot
 * be extended.
 */
public final class MtkTvFApiDisplayTypes {
    /**
     * Plain enum with no label, so name() and toString() both give the constant name and ordinal()
     * gives the position: OSD is 0, VIDEO 1, VIDEO_AND_OSD 2.
     */
    public enum EnumCaptureType
    {
        E_MTK_FAPI_DISP_OSD,
        E_MTK_FAPI_DISP_VIDEO,
        E_MTK_FAPI_DISP_VIDEO_AND_OSD
    }

    /**
     * Ordinals run red 0, green 1, blue 2. Adding or reordering constants changes every later
     * ordinal.
     */
    public enum EnumGammaColorType
    {
        E_MTK_FAPI_DISP_GAMMA_COLOR_RED,
        E_MTK_FAPI_DISP_GAMMA_COLOR_GREEN,
        E_MTK_FAPI_DISP_GAMMA_COLOR_BLUE
    }

    /**
     * ALL comes last at ordinal 2, after the two single-file kinds at 0 and 1.
     */
    public enum EnumPqFilesUpdateType
    {
        E_MTK_FAPI_DISP_PQ_FILES_UPDATE_BIN,
        E_MTK_FAPI_DISP_PQ_FILES_UPDATE_INI,
        E_MTK_FAPI_DISP_PQ_FILES_UPDATE_ALL
    }

    /**
     * DISABLE is ordinal 0 and the three frame-rate choices follow at 1 to 3.
     */
    public enum EnumFreeRunControlType
    {
        /**
         Disable FreeRun timing.
         */
        E_MTK_FAPI_DISP_FREERUN_DISABLE,

        /**
         Use FreeRun timing with frame rate 50Hz.
         */
        E_MTK_FAPI_DISP_FREERUN_FRAMERATE_50,

        /**
         Use FreeRun timing with frame rate 60Hz.
         */
        E_MTK_FAPI_DISP_FREERUN_FRAMERATE_60,

        /**
         Use FreeRun timing with automatic frame rate.
         */
        E_MTK_FAPI_DISP_FREERUN_FRAMERATE_AUTO
    }

    /**
     * MAIN, SUB and SD take ordinals 0 to 2. EnumVideoWinIdx below lists the same windows with
     * labels and an extra MAX entry, but it is a separate type, so a value of one is not a value
     * of the other.
     */
    public enum EnumWindowType
    {
        E_MTK_FAPI_DISP_VIDWIN_MAIN,
        E_MTK_FAPI_DISP_VIDWIN_SUB,
        E_MTK_FAPI_DISP_VIDWIN_SD
    }

    /**
     * OFF is ordinal 0 and the levels follow in declared order up to MAX at 4.
     */
    public enum EnumDlcLevel
    {
        E_MTK_FAPI_DISP_PQL_DLC_OFF,
        E_MTK_FAPI_DISP_PQL_DLC_LOW,
        E_MTK_FAPI_DISP_PQL_DLC_MIDDLE,
        E_MTK_FAPI_DISP_PQL_DLC_HIGH,
        E_MTK_FAPI_DISP_PQL_DLC_MAX
    }

    /**
     * BRIGHT is ordinal 0, MID 1 and DARK 2.
     */
    public enum EnumGammaLevel
    {
        E_MTK_FAPI_DISP_GAMMA_LEVEL_BRIGHT,
        E_MTK_FAPI_DISP_GAMMA_LEVEL_MID,
        E_MTK_FAPI_DISP_GAMMA_LEVEL_DARK
    }

    /**
     * OFF sits at ordinal 0 with LOW, MID and HIGH at 1 to 3. Unlike EnumDlcLevel, there is no MAX
     * sentinel.
     */
    public enum EnumMemcLevel
    {
        E_MTK_FAPI_DISP_MEMC_LEVEL_OFF,
        E_MTK_FAPI_DISP_MEMC_LEVEL_LOW,
        E_MTK_FAPI_DISP_MEMC_LEVEL_MID,
        E_MTK_FAPI_DISP_MEMC_LEVEL_HIGH
    }

    /**
     * Thirty-seven keys with no labels, running from AVG_LUMA at ordinal 0 to NON_LINEAR_SCALING
     * at 36. A key inserted mid-list shifts the ordinal of every key after it.
     */
    public enum EnumPictureParamsType
    {
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_AVG_LUMA,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_BYPASS_PQ_ENABLE,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_COLOR_TEMPERATURE,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_DEMO_MODE,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_DLC_ENABLE,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_DLC_INDEX,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_DYNAMIC_CONTRAST_CURVE,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_DYNAMIC_CONTRAST_ENABLE,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_FILM_MODE_ENABLE,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_GAME_MODE_ENABLE,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_HSB_BYPASS,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_INPUT_COLOR_RANGE,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_MEMC_LEVEL,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_MPEG_NR,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_NR,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_PQ_GRULE,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_SHARPNESS,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_XVYCC_MODE,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_BRIGHTNESS,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_HUE,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_SATURATION,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_CONTRAST,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_HSY_DEFAULT_COLOR_MODEL,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_HSY_COLOR_MODEL,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_HSY_COLOR_MODEL_RANGE,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_BLUE_STRETCH_STRENGTH,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_PRE_GAMMA_GAIN_OFFSET,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_GAMMA_ENABLE,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_GAMMA_CURVE,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_3D_NR_CONTROL_INFO,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_3D_NR_CONTROL_SETTING,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_XVYCC_CONTROL_SETTING,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_CUS_LUMA_CURVE_ENABLE,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_CUS_LUMA_CURVE,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_BLACK_STRETCH_SETTING,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_WHITE_STRETCH_SETTING,
        E_MTK_FAPI_DISP_PICTURE_PARAM_TYPE_NON_LINEAR_SCALING
    }

    /**
     * The list is TV 0, COMPONENT 1, HDMI 2, DVI 3, VGA 4, MMP 5 and MMP_IMG 6, then MAX at 7 and
     * NONE at 8. NONE therefore lies beyond the MAX sentinel rather than before it.
     */
    public enum EnumMtkTvInputSrcIdx {
        TV,
        COMPONENT,
        HDMI,
        DVI,
        VGA,
        MMP,
        MMP_IMG,
        MAX,
        NONE
    };

    /**
     * Twelve attribute keys precede MAX, so MAX has ordinal 12, equal to the number of real keys.
     */
    public enum EnumPanelAttrType
    {
        E_MTK_FAPI_DISPOUT_PANEL_ATTR_TYPE_BACKLIGHT_ENABLE,
        E_MTK_FAPI_DISPOUT_PANEL_ATTR_TYPE_VCC_ENABLE,
        E_MTK_FAPI_DISPOUT_PANEL_ATTR_TYPE_OUTPUT_MODE,
        E_MTK_FAPI_DISPOUT_PANEL_ATTR_TYPE_BACKLIGHT_VALUE,
        E_MTK_FAPI_DISPOUT_PANEL_ATTR_TYPE_PWM_RANGE,
        E_MTK_FAPI_DISPOUT_PANEL_ATTR_TYPE_SSC,
        E_MTK_FAPI_DISPOUT_PANEL_ATTR_TYPE_SWING_LEVEL,
        E_MTK_FAPI_DISPOUT_PANEL_ATTR_TYPE_LDM_STATUS,
        E_MTK_FAPI_DISPOUT_PANEL_ATTR_TYPE_LDM_DEMO_MARQUEE,
        E_MTK_FAPI_DISPOUT_PANEL_ATTR_TYPE_LDM_DEMO_LR,
        E_MTK_FAPI_DISPOUT_PANEL_ATTR_TYPE_LDM_DATA_ADDRESS,
        E_MTK_FAPI_DISPOUT_PANEL_ATTR_TYPE_MUTE,
        E_MTK_FAPI_DISPOUT_PANEL_ATTR_TYPE_MAX
    };

    /**
     * Mutable holder of up to seven ints plus a separate length count. The class never updates
     * length when value is written, so the count is whatever callers assign.
     */
    public static class PglValue {
        /**
         * An instance field rather than a static one, so each object carries its own copy and it
         * is read through an instance. For example, new PglValue().ARRAY_SIZE_MAX is 7.
         */
        public final int ARRAY_SIZE_MAX = 7;
        /**
         * Sized from ARRAY_SIZE_MAX at construction. The field is public and not final, so it can
         * be replaced by an array of another length.
         */
        public int value[] = new int[ARRAY_SIZE_MAX];
        public int length = 0;

        /**
         * Writes zero to all seven slots and to length. These are the values Java already gives a
         * fresh int array and int field, so a new object always starts with every slot 0 and
         * length 0.
         */
        public PglValue() {
            int i;

            for (i = 0; i < ARRAY_SIZE_MAX; i++) {
                value[i] = 0;
            }
            length = 0;
        }

        /**
         * Equality is identity only: two PglValue objects with identical value arrays and length
         * are unequal unless they are the same object. hashCode stays Object's identity hash,
         * which is consistent with this.
         */
        @Override
        public boolean equals(Object o) {
            return this == o;
        }
    }

    /**
     * Holds a min and a max bound for five picture settings, all as public ints. Nothing checks
     * that a min is below its max.
     */
    public static class PictureBoundData {
        public int brightnessMinBound;
        public int brightnessMaxBound;
        public int contrastMinBound;
        public int contrastMaxBound;
        public int saturationMinBound;
        public int saturationMaxBound;
        public int hueMinBound;
        public int hueMaxBound;
        public int sharpnessMinBound;
        public int sharpnessMaxBound;

        /**
         * Puts the same number in all ten bounds. For example, new PictureBoundData(0) gives 0 for
         * every min and max, and it compares equal to the ten-argument form called with ten zeros.
         */
        public PictureBoundData(int defaultBound) {
            brightnessMinBound = defaultBound;
            brightnessMaxBound = defaultBound;
            contrastMinBound = defaultBound;
            contrastMaxBound = defaultBound;
            saturationMinBound = defaultBound;
            saturationMaxBound = defaultBound;
            hueMinBound = defaultBound;
            hueMaxBound = defaultBound;
            sharpnessMinBound = defaultBound;
            sharpnessMaxBound = defaultBound;
        }

        /**
         * Overloads Object.equals instead of overriding it, so it is chosen only when the
         * argument's static type is PictureBoundData. Calls typed as Object, such as those made by
         * collections, fall back to identity. A null argument returns false. Otherwise all ten
         * pairs are combined with &=, which evaluates every comparison instead of stopping at the
         * first mismatch but gives the same result as a chain of &&.
         */
        public boolean equals(PictureBoundData pb) {
            boolean fResult = true;

            if (pb == null) {
                return false;
            }

            fResult &= (brightnessMinBound == pb.brightnessMinBound);
            fResult &= (brightnessMaxBound == pb.brightnessMaxBound);
            fResult &= (contrastMinBound == pb.contrastMinBound);
            fResult &= (contrastMaxBound == pb.contrastMaxBound);
            fResult &= (saturationMinBound == pb.saturationMinBound);
            fResult &= (saturationMaxBound == pb.saturationMaxBound);
            fResult &= (hueMinBound == pb.hueMinBound);
            fResult &= (hueMaxBound == pb.hueMaxBound);
            fResult &= (sharpnessMinBound == pb.sharpnessMinBound);
            fResult &= (sharpnessMaxBound == pb.sharpnessMaxBound);

            return fResult;
         }

        /**
         * Arguments follow field declaration order: brightness, contrast, saturation, hue and
         * sharpness, each with its min before its max. Because all are ints, swapping two
         * arguments still compiles.
         */
        public PictureBoundData(int brightnessMinBound, int brightnessMaxBound, int contrastMinBound, int contrastMaxBound,
                int saturationMinBound, int saturationMaxBound, int hueMinBound, int hueMaxBound, int sharpnessMinBound, int sharpnessMaxBound) {
            this.brightnessMinBound = brightnessMinBound;
            this.brightnessMaxBound = brightnessMaxBound;
            this.contrastMinBound = contrastMinBound;
            this.contrastMaxBound = contrastMaxBound;
            this.saturationMinBound = saturationMinBound;
            this.saturationMaxBound = saturationMaxBound;
            this.hueMinBound = hueMinBound;
            this.hueMaxBound = hueMaxBound;
            this.sharpnessMinBound = sharpnessMinBound;
            this.sharpnessMaxBound = sharpnessMaxBound;
        }
    }

    /**
     * Gain and offset for each of red, green and blue, held as six public ints.
     */
    public static class ColorTempData {
        public int redGain;
        public int greenGain;
        public int blueGain;
        public int redOffset;
        public int greenOffset;
        public int blueOffset;

        /**
         * Fills all six gains and offsets with one value, so new ColorTempData(128) has every
         * field set to 128.
         */
        public ColorTempData(int defaultData) {
            redGain = defaultData;
            greenGain = defaultData;
            blueGain = defaultData;
            redOffset = defaultData;
            greenOffset = defaultData;
            blueOffset = defaultData;
        }

        /**
         * Follows the same overload pattern as PictureBoundData.equals. Null gives false,
         * otherwise all six fields must match, and a call typed as Object uses identity instead.
         */
        public boolean equals(ColorTempData cd) {
            boolean fResult = true;

            if (cd == null) {
                return false;
            }

            fResult &= (redGain == cd.redGain);
            fResult &= (greenGain == cd.greenGain);
            fResult &= (blueGain == cd.blueGain);
            fResult &= (redOffset == cd.redOffset);
            fResult &= (greenOffset == cd.greenOffset);
            fResult &= (blueOffset == cd.blueOffset);

            return fResult;
         }

        /**
         * Takes the three gains in red, green, blue order, then the three offsets in the same
         * order.
         */
        public ColorTempData(int redGain, int greenGain, int blueGain, int redOffset, int greenOffset, int blueOffset) {
            this.redGain = redGain;
            this.greenGain = greenGain;
            this.blueGain = blueGain;
            this.redOffset = redOffset;
            this.greenOffset = greenOffset;
            this.blueOffset = blueOffset;
        }
    }

    /**
     * Holds enable plus 27 tuning ints: RGB gain and offset, then hue, saturation and brightness
     * for each of seven colour items. The items are red, green, blue, cyan, magenta, yellow and
     * flesh tone, the same order as the real entries of EnumPqlModelitem.
     */
    public static class ColorTunerData {
        /**
         * Stored as an int rather than a boolean, so any integer is accepted and equals compares
         * it numerically.
         */
        public int enable;

        public int redGain;
        public int greenGain;
        public int blueGain;
        public int redOffset;
        public int greenOffset;
        public int blueOffset;

        public int huered;
        public int huegreen;
        public int hueblue;
        public int huecyan;
        public int huemagenta;
        public int hueyellow;
        public int huefleshTone;

        public int saturationred;
        public int saturationgreen;
        public int saturationblue;
        public int saturationcyan;
        public int saturationmagenta;
        public int saturationyellow;
        public int saturationfleshTone;

        public int brightnessred;
        public int brightnessgreen;
        public int brightnessblue;
        public int brightnesscyan;
        public int brightnessmagenta;
        public int brightnessyellow;
        public int brightnessfleshTone;

        /**
         * Sets all 28 fields, enable included, to the same value, so new ColorTunerData(0) also
         * has enable 0.
         */
        public ColorTunerData(int defaultData) {
            enable = defaultData;

            redGain = defaultData;
            greenGain = defaultData;
            blueGain = defaultData;
            redOffset = defaultData;
            greenOffset = defaultData;
            blueOffset = defaultData;

            huered = defaultData;
            huegreen = defaultData;
            hueblue = defaultData;
            huecyan = defaultData;
            huemagenta = defaultData;
            hueyellow = defaultData;
            huefleshTone = defaultData;

            saturationred = defaultData;
            saturationgreen = defaultData;
            saturationblue = defaultData;
            saturationcyan = defaultData;
            saturationmagenta = defaultData;
            saturationyellow = defaultData;
            saturationfleshTone = defaultData;

            brightnessred = defaultData;
            brightnessgreen = defaultData;
            brightnessblue = defaultData;
            brightnesscyan = defaultData;
            brightnessmagenta = defaultData;
            brightnessyellow = defaultData;
            brightnessfleshTone = defaultData;
        }

        /**
         * Overloads rather than overrides Object.equals. A null argument returns false, and
         * otherwise all 28 fields must match for the result to be true.
         */
        public boolean equals(ColorTunerData cd) {
            boolean fResult = true;

            if (cd == null) {
                return false;
            }

            fResult &= (enable == cd.enable);

            fResult &= (redGain == cd.redGain);
            fResult &= (greenGain == cd.greenGain);
            fResult &= (blueGain == cd.blueGain);
            fResult &= (redOffset == cd.redOffset);
            fResult &= (greenOffset == cd.greenOffset);
            fResult &= (blueOffset == cd.blueOffset);

            fResult &= (huered == cd.huered);
            fResult &= (huegreen == cd.huegreen);
            fResult &= (hueblue == cd.hueblue);
            fResult &= (huecyan == cd.huecyan);
            fResult &= (huemagenta == cd.huemagenta);
            fResult &= (hueyellow == cd.hueyellow);
            fResult &= (huefleshTone == cd.huefleshTone);

            fResult &= (saturationred == cd.saturationred);
            fResult &= (saturationgreen == cd.saturationgreen);
            fResult &= (saturationblue == cd.saturationblue);
            fResult &= (saturationcyan == cd.saturationcyan);
            fResult &= (saturationmagenta == cd.saturationmagenta);
            fResult &= (saturationyellow == cd.saturationyellow);
            fResult &= (saturationfleshTone == cd.saturationfleshTone);

            fResult &= (brightnessred == cd.brightnessred);
            fResult &= (brightnessgreen == cd.brightnessgreen);
            fResult &= (brightnessblue == cd.brightnessblue);
            fResult &= (brightnesscyan == cd.brightnesscyan);
            fResult &= (brightnessmagenta == cd.brightnessmagenta);
            fResult &= (brightnessyellow == cd.brightnessyellow);
            fResult &= (brightnessfleshTone == cd.brightnessfleshTone);

            return fResult;
         }

        /**
         * The 28 parameters follow field order exactly: enable, the six RGB gain and offset
         * values, then seven hue, seven saturation and seven brightness values. Each group of
         * seven runs red, green, blue, cyan, magenta, yellow, flesh tone.
         */
        public ColorTunerData(int enable, int redGain, int greenGain, int blueGain, int redOffset, int greenOffset, int blueOffset,
                              int huered, int huegreen, int hueblue, int huecyan, int huemagenta, int hueyellow, int huefleshTone,
                              int saturationred, int saturationgreen, int saturationblue, int saturationcyan, int saturationmagenta, int saturationyellow, int saturationfleshTone,
                              int brightnessred, int brightnessgreen, int brightnessblue, int brightnesscyan, int brightnessmagenta, int brightnessyellow, int brightnessfleshTone) {
            this.enable = enable;

            this.redGain = redGain;
            this.greenGain = greenGain;
            this.blueGain = blueGain;
            this.redOffset = redOffset;
            this.greenOffset = greenOffset;
            this.blueOffset = blueOffset;

            this.huered = huered;
            this.huegreen = huegreen;
            this.hueblue = hueblue;
            this.huecyan = huecyan;
            this.huemagenta = huemagenta;
            this.hueyellow = hueyellow;
            this.huefleshTone = huefleshTone;

            this.saturationred = saturationred;
            this.saturationgreen=saturationgreen;
            this.saturationblue = saturationblue;
            this.saturationcyan = saturationcyan;
            this.saturationmagenta = saturationmagenta;
            this.saturationyellow = saturationyellow;
            this.saturationfleshTone = saturationfleshTone;

            this.brightnessred = brightnessred;
            this.brightnessgreen = brightnessgreen;
            this.brightnessblue = brightnessblue;
            this.brightnesscyan = brightnesscyan;
            this.brightnessmagenta = brightnessmagenta;
            this.brightnessyellow = brightnessyellow;
            this.brightnessfleshTone = brightnessfleshTone;
        }
    }

    /**
     * White balance correction data: an enable flag, a point value, a text setting and three
     * 11-slot factor arrays, one per colour channel.
     */
    public static class WBCorrectionData {
        /**
         * An instance field like PglValue's. It fixes the factor arrays at 11 slots each and
         * bounds both the copy loops and the comparison loop.
         */
        public final int ARRAY_SIZE_MAX = 11;
        public boolean wbCorrectEnable;
        public int wbPoint;
        public String ireSetting;

        public int wbRedFactor[] = new int[ARRAY_SIZE_MAX];
        public int wbGreenFactor[] = new int[ARRAY_SIZE_MAX];
        public int wbBlueFactor[] = new int[ARRAY_SIZE_MAX];

        /**
         * Always sets the flag to true, whatever the argument, and stores the number in wbPoint
         * and its decimal text in ireSetting. For example, 3 gives wbPoint 3 and ireSetting "3".
         * The three factor arrays keep Java's zero fill.
         */
        public WBCorrectionData(int defaultData) {
            wbCorrectEnable = true;
            wbPoint = defaultData;
            ireSetting = Integer.toString(defaultData);
        }

        /**
         * Overloaded equals that first returns false for null, then returns false if any factor
         * array on the other object is not 11 long. ireSetting is compared with String.equals
         * called on this object's value, so a null ireSetting here throws NullPointerException,
         * while a null on the other side just yields false. The loop then checks all 33 factor
         * slots.
         */
        public boolean equals(WBCorrectionData wbCD) {
            int i;
            boolean fResult = true;

            if (wbCD == null) {
                return false;
            }
            // The factor arrays are public and can be replaced, so these length checks keep the
            // loop below from indexing past a shorter array on the other object.
            if (ARRAY_SIZE_MAX != wbCD.wbRedFactor.length) {
                return false;
            }
            if (ARRAY_SIZE_MAX != wbCD.wbGreenFactor.length) {
                return false;
            }
            if (ARRAY_SIZE_MAX != wbCD.wbBlueFactor.length) {
                return false;
            }

            fResult &= (wbCorrectEnable == wbCD.wbCorrectEnable);
            fResult &= (wbPoint == wbCD.wbPoint);
            fResult &=  ireSetting.equals(wbCD.ireSetting);

            // Each pass compares one slot of all three channels, and &= keeps the result false
            // once any slot differs.
            for (i = 0; i < ARRAY_SIZE_MAX; i++) {
                fResult &= (wbRedFactor[i] == wbCD.wbRedFactor[i]);
                fResult &= (wbGreenFactor[i] == wbCD.wbGreenFactor[i]);
                fResult &= (wbBlueFactor[i] == wbCD.wbBlueFactor[i]);
            }

            return fResult;
         }

        /**
         * Copies factors element by element, so the new object does not share the caller's arrays
         * and later writes to them have no effect here. Each source is clamped to 11: a 5-element
         * rFactor fills slots 0 to 4 and leaves 5 to 10 at zero, while a 13-element one copies
         * only slots 0 to 10. A null factor array throws NullPointerException when its length is
         * read. ireSetting is stored as given, null included.
         */
        public WBCorrectionData(boolean wbCorrectEnable, int wbPoint, String ireSetting, int rFactor[], int gFactor[], int bFactor[]) {
            int i, j;

            this.wbCorrectEnable = wbCorrectEnable;
            this.wbPoint = wbPoint;
            this.ireSetting = ireSetting;

            // i becomes the smaller of the source length and 11, which is the number of red slots
            // copied. The same clamp repeats for green and blue.
            i = rFactor.length;
            if (ARRAY_SIZE_MAX < i) {
                i = ARRAY_SIZE_MAX;
            }
            for (j = 0; j < i; j++) {
                wbRedFactor[j] = rFactor[j];
            }

            i = gFactor.length;
            if (ARRAY_SIZE_MAX < i) {
                i = ARRAY_SIZE_MAX;
            }
            for (j = 0; j < i; j++) {
                wbGreenFactor[j] = gFactor[j];
            }

            i = bFactor.length;
            if (ARRAY_SIZE_MAX < i) {
                i = ARRAY_SIZE_MAX;
            }
            for (j = 0; j < i; j++) {
                wbBlueFactor[j] = bFactor[j];
            }
        }
    }

    /**
     * Each constant carries a display label that toString returns. name() and valueOf still use
     * the constant names, so valueOf("PQ type: standard") throws IllegalArgumentException.
     */
    public enum EnumPqType {
        PQ_TYPE_STANDARD("PQ type: standard"),
        PQ_TYPE_EXTENSION("PQ type: extension"),
        PQ_TYPE_CUSTOMER("PQ type: customer"),
        PQ_TYPE_UFSC("PQ type: UFSF"),
        PQ_TYPE_CF("PQ type: CF"),
        PQ_TYPE_TMO("PQ type: TMO"),
        PQ_TYPE_HSY("PQ type: HSY"),
        /**
         * MAX is last, with ordinal 7, equal to the count of real PQ types.
         */
        PQ_TYPE_MAX("PQ type: MAX");

        public final String value;

        EnumPqType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }

    /**
     * Labelled counterpart of the window list. VIDEOWIN_MAX at ordinal 3 is a sentinel after the
     * three real windows.
     */
    public enum EnumVideoWinIdx {
        VIDEOWIN_MAIN("Video window: MAIN_WIN"),
        VIDEOWIN_SUB("Video window: SUB_WIN"),
        VIDEOWIN_SD("Video window: SD_WIN"),
        VIDEOWIN_MAX("Video window: MAX");

        public final String value;

        EnumVideoWinIdx(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }

    /**
     * toString gives just the colour word; for example, E_MTK_FAPI_PQL_MODELITEM_FLESH prints
     * FLESH. The seven real items come before MAX at ordinal 7.
     */
    public enum EnumPqlModelitem {
        E_MTK_FAPI_PQL_MODELITEM_RED("RED"),
        E_MTK_FAPI_PQL_MODELITEM_GREEN("GREEN"),
        E_MTK_FAPI_PQL_MODELITEM_BLUE("BLUE"),
        E_MTK_FAPI_PQL_MODELITEM_CYAN("CYAN"),
        E_MTK_FAPI_PQL_MODELITEM_MAGENTA("MAGENTA"),
        E_MTK_FAPI_PQL_MODELITEM_YELLOW("YELLOW"),
        E_MTK_FAPI_PQL_MODELITEM_FLESH("FLESH"),
        E_MTK_FAPI_PQL_MODELITEM_MAX("MAX");

        public final String value;

        EnumPqlModelitem(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }

    /**
     * Some labels are short tags that differ from the constant names, such as SAT for the
     * saturation model and LUMA for luminance, so text built from toString will not match name().
     */
    public enum EnumPqModel {
        E_MTK_FAPI_PQL_MODEL_HSY_HUE("HUE"),
        E_MTK_FAPI_PQL_MODEL_HSY_SATURATION("SAT"),
        E_MTK_FAPI_PQL_MODEL_HSY_LUMINANCE("LUMA"),
        E_MTK_FAPI_PQL_MODEL_GAMMA("GAMMA"),
        E_MTK_FAPI_PQL_MODEL_DLC("DLC"),
        E_MTK_FAPI_PQL_MODEL_MAX("MAX");

        public final String value;

        EnumPqModel (String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }

    /**
     * USER is ordinal 0 and the three presets follow. NUM at ordinal 4 equals the count of the
     * four real temperatures.
     */
    public enum EnumColorTemperature {
        E_MTK_FAPI_COLOR_TEMP_USER("COLOR_TEMP_USER"),
        E_MTK_FAPI_COLOR_TEMP_COOL("COLOR_TEMP_COOL"),
        E_MTK_FAPI_COLOR_TEMP_STANDARD("COLOR_TEMP_STANDARD"),
        E_MTK_FAPI_COLOR_TEMP_WARM("COLOR_TEMP_WARM"),
        E_MTK_FAPI_COLOR_TEMP_NUM("COLOR_TEMP_NUM");

        public final String value;

        EnumColorTemperature(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }

    /**
     * Twenty-two picture modes are followed by NUM at ordinal 22, and getEnum depends on this
     * declaration order.
     */
    public enum EnumVideoPictureMode {
        E_MTK_FAPI_VIDEO_PICTUREMODE_USER("VIDEO_PICTUREMODE_USER"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_CINEMA("VIDEO_PICTUREMODE_CINEMA"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_SPORT("VIDEO_PICTUREMODE_SPORT"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_VIVID("VIDEO_PICTUREMODE_VIVID"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_HIBRIGHT("VIDEO_PICTUREMODE_HIBRIGHT"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_DOVIBRIGHT("VIDEO_PICTUREMODE_DOVIBRIGHT"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_DOVIDARK("VIDEO_PICTUREMODE_DOVIDARK"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_STANDARD("VIDEO_PICTUREMODE_STANDARD"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_NATURAL("VIDEO_PICTUREMODE_NATURAL"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_MOVIE("VIDEO_PICTUREMODE_MOVIE"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_GAME("VIDEO_PICTUREMODE_GAME"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_ENERGYSAVING("VIDEO_PICTUREMODE_ENERGYSAVING"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_AI_PQ("VIDEO_PICTUREMODE_AI_PQ"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_DOVI_VIVID("VIDEO_PICTUREMODE_DOVI_VIVID"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_WIDECOLOR("VIDEO_PICTUREMODE_WIDECOLOR"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_EYEGUARD("VIDEO_PICTUREMODE_EYEGUARD"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_TELEPLAY("VIDEO_PICTUREMODE_TELEPLAY"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_ANIME("VIDEO_PICTUREMODE_ANIME"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_VARIETY("VIDEO_PICTUREMODE_VARIETY"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_NEWS("VIDEO_PICTUREMODE_NEWS"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_CHILD("VIDEO_PICTUREMODE_CHILD"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_EDUCATION("VIDEO_PICTUREMODE_EDUCATION"),
        E_MTK_FAPI_VIDEO_PICTUREMODE_NUM("VIDEO_PICTUREMODE_NUM");

        public final String value;

        EnumVideoPictureMode(String value) {
            this.value = value;
        }

        /**
         * Scans values() in order and returns the constant whose ordinal equals value, so
         * getEnum(7) yields STANDARD and getEnum(22) yields the NUM sentinel. Any value below 0 or
         * above 22 matches nothing and returns null, and calling a method on that result throws
         * NullPointerException.
         */
        public static EnumVideoPictureMode getEnum(int value) {
            for(EnumVideoPictureMode type : EnumVideoPictureMode.values()) {
                if(type.ordinal() == value)
                    return type;
            }
            return null;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }

    /**
     * A shorter picture mode list in a different order from EnumVideoPictureMode. STANDARD is
     * ordinal 1 here but 7 there, so an ordinal from one type does not pick the matching mode in
     * the other.
     */
    public enum EnumColorTunerPictureMode {
        E_MTK_FAPI_PICTUREMODE_USER("COLOR_TUNER_USER"),
        E_MTK_FAPI_PICTUREMODE_STANDARD("COLOR_TUNER_STANDARD"),
        E_MTK_FAPI_PICTUREMODE_VIVID("COLOR_TUNER_VIVID"),
        E_MTK_FAPI_PICTUREMODE_SPORT("COLOR_TUNER_SPORT"),
        E_MTK_FAPI_PICTUREMODE_MOVIE("COLOR_TUNER_MOVIE"),
        E_MTK_FAPI_PICTUREMODE_GAME("COLOR_TUNER_GAME"),
        E_MTK_FAPI_PICTUREMODE_ENERGYSAVING("COLOR_TUNER_ENERGYSAVING"),
        E_MTK_FAPI_PICTUREMODE_NUM("COLOR_TUNER_NUM");

        public final String value;

        EnumColorTunerPictureMode(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }

    /**
     * Has the same eleven names and labels as EnumInputSourceType but in another order. HDMI is
     * ordinal 5 here and 0 there, so an ordinal from one type does not name the same source in the
     * other.
     */
    public enum EnumMtkTvInputSrcType {
        E_CVBS("CVBS"),
        E_SVIDEO("SVIDEO"),
        E_YPBPR("YPBPR"),
        E_VGA("VGA"),
        E_SCART("SCART"),
        E_HDMI("HDMI"),
        E_DTV("DTV"),
        E_ATV("ATV"),
        E_OTHERS("OTHERS"),
        /**
         * NUM comes before NONE, so NONE's ordinal is 10, past the count of nine real source
         * types.
         */
        E_NUM("NUM"),
        E_NONE("NONE");

        public final String value;

        EnumMtkTvInputSrcType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }

    /**
     * HDMI comes first at ordinal 0. As in the type above, NUM is ordinal 9 and NONE is 10.
     */
    public enum EnumInputSourceType {
        E_HDMI("HDMI"),
        E_YPBPR("YPBPR"),
        E_VGA("VGA"),
        E_CVBS("CVBS"),
        E_SVIDEO("SVIDEO"),
        E_SCART("SCART"),
        E_ATV("ATV"),
        E_DTV("DTV"),
        E_OTHERS("OTHERS"),
        E_NUM("NUM"),
        E_NONE("NONE");

        public final String value;

        EnumInputSourceType(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }

    /**
     * Five plain int points with no constructor, so a new curve has all five at zero until they
     * are set.
     */
    public static class NonLinearPqCurve {
        public int v0;
        public int v25;
        public int v50;
        public int v75;
        public int v100;
    }

    /**
     * Six setting kinds, followed by MAX at ordinal 6.
     */
    public enum NonLinearPqType {
        BRIGHTNESS,
        CONTRAST,
        SATURATION,
        SHARPNESS,
        HUE,
        BACKLIGHT,
        MAX
    }

    /**
     * Public fields with no constructor: type and version start as null, and width and height
     * start at 0.
     */
    public static class PanelInfo {
        public String type;
        public String version;
        public int width;
        public int height;
    }

    /**
     * Max and min PWM values, both starting at 0, with no check that PwmMaxVal is at least
     * PwmMinVal.
     */
    public static class PwmRangeVal {
        public int PwmMaxVal;
        public int PwmMinVal;
    }

    /**
     * Timings are grouped as analog signal standards first, then interlaced and progressive video
     * formats, PC modes and 2160p modes. TIMING_MAX ends the list at ordinal 58, the number of
     * real timings.
     */
    public enum EnumOverScanTiming {
        E_MTK_FAPI_OVERSCAN_SIG_NTSC,
        E_MTK_FAPI_OVERSCAN_SIG_PAL,
        E_MTK_FAPI_OVERSCAN_SIG_SECAM,
        E_MTK_FAPI_OVERSCAN_SIG_NTSC_443,
        E_MTK_FAPI_OVERSCAN_SIG_PAL_M,
        E_MTK_FAPI_OVERSCAN_SIG_PAL_NC,
        E_MTK_FAPI_OVERSCAN_480I_60,
        E_MTK_FAPI_OVERSCAN_480P_60,
        E_MTK_FAPI_OVERSCAN_576I_50,
        E_MTK_FAPI_OVERSCAN_576P_50,
        E_MTK_FAPI_OVERSCAN_720P_60,
        E_MTK_FAPI_OVERSCAN_720P_50,
        E_MTK_FAPI_OVERSCAN_1080I_60,
        E_MTK_FAPI_OVERSCAN_1080I_50,
        E_MTK_FAPI_OVERSCAN_1080P_60,
        E_MTK_FAPI_OVERSCAN_1080P_50,
        E_MTK_FAPI_OVERSCAN_1080P_30,
        E_MTK_FAPI_OVERSCAN_1080P_24,
        E_MTK_FAPI_OVERSCAN_1080P_25,
        E_MTK_FAPI_OVERSCAN_1440_480I_60,
        E_MTK_FAPI_OVERSCAN_1440_480P_60,
        E_MTK_FAPI_OVERSCAN_1440_576I_50,
        E_MTK_FAPI_OVERSCAN_1440_576P_50,
        E_MTK_FAPI_OVERSCAN_PC_640_480_85,
        E_MTK_FAPI_OVERSCAN_PC_720_400_60,
        E_MTK_FAPI_OVERSCAN_PC_800_600_56,
        E_MTK_FAPI_OVERSCAN_PC_800_600_60,
        E_MTK_FAPI_OVERSCAN_PC_800_600_72,
        E_MTK_FAPI_OVERSCAN_PC_800_600_75,
        E_MTK_FAPI_OVERSCAN_PC_800_600_85,
        E_MTK_FAPI_OVERSCAN_PC_1024_768_50,
        E_MTK_FAPI_OVERSCAN_PC_1024_768_60,
        E_MTK_FAPI_OVERSCAN_PC_1024_768_70,
        E_MTK_FAPI_OVERSCAN_PC_1024_768_75,
        E_MTK_FAPI_OVERSCAN_PC_1024_768_85,
        E_MTK_FAPI_OVERSCAN_PC_1152_864_70,
        E_MTK_FAPI_OVERSCAN_PC_1152_864_75,
        E_MTK_FAPI_OVERSCAN_PC_1152_864_85,
        E_MTK_FAPI_OVERSCAN_PC_1280_960_60,
        E_MTK_FAPI_OVERSCAN_PC_1280_960_75,
        E_MTK_FAPI_OVERSCAN_PC_1280_960_85,
        E_MTK_FAPI_OVERSCAN_PC_1280_800_60,
        E_MTK_FAPI_OVERSCAN_PC_1280_768_60,
        E_MTK_FAPI_OVERSCAN_PC_1280_1024_60,
        E_MTK_FAPI_OVERSCAN_PC_1280_1024_75,
        E_MTK_FAPI_OVERSCAN_PC_1280_1024_85,
        E_MTK_FAPI_OVERSCAN_PC_1360_768_60,
        E_MTK_FAPI_OVERSCAN_PC_1366_768_60,
        E_MTK_FAPI_OVERSCAN_2160P_24,
        E_MTK_FAPI_OVERSCAN_2160P_25,
        E_MTK_FAPI_OVERSCAN_2160P_30,
        E_MTK_FAPI_OVERSCAN_2160P_50,
        E_MTK_FAPI_OVERSCAN_2160P_60,
        E_MTK_FAPI_OVERSCAN_4096_2160P_24,
        E_MTK_FAPI_OVERSCAN_4096_2160P_25,
        E_MTK_FAPI_OVERSCAN_4096_2160P_30,
        E_MTK_FAPI_OVERSCAN_4096_2160P_50,
        E_MTK_FAPI_OVERSCAN_4096_2160P_60,
        E_MTK_FAPI_OVERSCAN_TIMING_MAX
    }

    /**
     * The trailing comments record each constant's ordinal, so they need updating whenever
     * constants are added or moved.
     */
    public enum EnumOverScanScreenMode
    {
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_DEFAULT, ///< 0,   Default screen mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_16X9, ///< 1,   16 X 9 screen mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_4X3, ///< 2,   4 X 3 screen mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_AUTO, ///< 3,   Automatic screen mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_PANORAMA, ///< 4,   Panorama screen mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_JUSTSCAN, ///< 5,   Just scan screen mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_ZOOM1, ///< 6,   Zoom 1 screen mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_ZOOM2, ///< 7,   Zoom 2 screen mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_14X9, ///< 8,   14 X 9 screen mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_DOTBYDOT, ///< 9,   Dot by dot screen mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_SUBTITLE, ///< 10,  Subtitle mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_MOVIE, ///< 11,  Movie mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_PERSONAL, ///< 12,  Personal mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_4X3_PANSCAN, ///< 13,  (4x3) pan scan screen mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_4X3_LETTERBOX, ///< 14,  (4x3) letter box screen mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_16X9_PILLARBOX, ///< 15,  (16x9) pillar box screen mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_16X9_PANSCAN, ///< 16,  (16x9) pan scan screen mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_4X3_COMBINED, ///< 17,  (4x3) combined scale mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_16X9_COMBINED, ///< 18,  (16x9) combined scale mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_ZOOM_2X, ///< 19,  2x zoom screen mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_ZOOM_3X, ///< 20,  3x zoom screen mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_ZOOM_4X, ///< 21,  4x zoom screen mode.
        E_MTK_FAPI_OVERSCAN_SCREEN_MODE_MAX ///< 22,
    }
}
