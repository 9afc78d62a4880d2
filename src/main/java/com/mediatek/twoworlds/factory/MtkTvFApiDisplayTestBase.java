/*
 * Drives factory display tests: it draws GOP test patterns such as colour bars and grey scales,
 * sets video test patterns, and keeps GOP picture attributes in a display-test INI store. Most
 * methods pass their arguments to the shared display-test wrapper and return its int status, often
 * logging it. Attributes go through the INI manager: getGopTestPatternAttr reads seven values, and
 * setGopTestPatternAttr range-checks them, writes each one back, then applies them through the
 * wrapper. The colour bar and grey scale generators draw their rectangles first, then run that
 * read-then-write cycle to reapply the stored attributes. Checks made in this class return -2 for
 * bad arguments and -1 for INI failures or a refused layer.
 */
package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiDisplayTestWrapper;
import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiInformationWrapper;
import com.mediatek.twoworlds.factory.common.MtkTvFApiDisplayTestTypes.EnumGammaIreType;
import com.mediatek.twoworlds.factory.common.MtkTvFApiDisplayTestTypes.EnumMuteColor;
import com.mediatek.twoworlds.factory.common.MtkTvFApiDisplayTestTypes.EnumOsdLayerType;
import com.mediatek.twoworlds.factory.common.MtkTvFApiDisplayTestTypes.GopPatternAttr;
import com.mediatek.twoworlds.factory.common.MtkTvFApiDisplayTestTypes.GopTestPatternBitmap;
import com.mediatek.twoworlds.factory.common.MtkTvFApiDisplayTestTypes.GopTestPatternLine;
import com.mediatek.twoworlds.factory.common.MtkTvFApiDisplayTestTypes.GopTestPatternRect;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiDisplayTestIniManager;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiDisplayTestBase;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiDisplayTestWrapper;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiInformationWrapper;
import com.mediatek.twoworlds.factory.model.MtkTvFApiColor;
import com.mediatek.twoworlds.factory.model.MtkTvFApiDispTstPattern;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.ArrayList;

/**
 * Holds no instance state; every method works through the static singletons below, so all
 * instances share the same wrapper and INI data.
 */
public class MtkTvFApiDisplayTestBase implements IMtkTvFApiDisplayTestBase {
    public static final String TAG = "MtkTvFApiDisplayTestBase";
    /**
     * Pattern-mode codes passed as the type argument of generateTestPattern; within this class
     * setIrePattern sends XC_VOP2_PATTERN_MODE and setVideoTestPattern sends
     * VIDEO_MUTE_COLOR_MODE.
     */
    public static final int MVOP_PATTERN_MODE = 0;
    public static final int XC_ADC_PATTERN_MODE = 1;
    public static final int XC_IPMUX_PATTERN_MODE = 2;
    public static final int XC_IP_PATTERN_MODE = 3;
    public static final int XC_OP_LINEBUFF_PATTERN_MODE = 4;
    public static final int XC_OP_HVSP_PATTERN_MODE = 5;
    public static final int XC_VOP_PATTERN_MODE = 6;
    public static final int XC_VOP2_PATTERN_MODE = 7;
    public static final int XC_MOD_PATTERN_MODE = 8;
    public static final int XC_WHITE_BALANCE_PATTERN_MODE = 9;
    public static final int VIDEO_MUTE_COLOR_MODE = 10;

    /**
     * Ten levels read by setIrePattern, which multiplies the chosen entry by 4, so index 0 gives
     * 0x19 * 4 = 100 and index 9 gives 0xFF * 4 = 1020 on each channel.
     */
    public static final int[] _u32PointsOfIre= {0x19, 0x33, 0x4C, 0x66, 0x7F, 0x99, 0xB2, 0xCC, 0xE5, 0xFF};

    /**
     * Shared display-test wrapper singleton that performs every hardware-facing call made by this
     * class.
     */
    public static IMtkTvFApiDisplayTestWrapper mtkFApiDisplayTestImp =
            MtkTvFApiDisplayTestWrapper.getInstance();
    public static IMtkTvFApiInformationWrapper mtkFApiInformationImp =
            MtkTvFApiInformationWrapper.getInstance();

    /**
     * INI store for the OSD PQ config values; getDispTstIniParameter and setDispTstIniParameter
     * read and write through it, and saveDisplayTestIni asks it to save.
     */
    public static MtkTvFApiDisplayTestIniManager mtkTvFapiDisplayTestIniManager =
        MtkTvFApiDisplayTestIniManager.getInstance();

    public MtkTvFApiDisplayTestBase() {
        LogProviderAsmProxy.d(TAG, "MtkTvFApiDisplayTestBase object created.");
    }

    /**
     * Reapplies the GOP attributes held in the INI store: it reads them with getGopTestPatternAttr
     * and hands them to setGopTestPatternAttr, which validates them, writes the same values back
     * and applies them through the wrapper. Returns the first non-zero code, so -1 when a key is
     * empty and -2 when a stored value is out of range.
     */
    private int setDefaultGopTestPatternAttr() {
        int ret = 0;
        GopPatternAttr attr = new GopPatternAttr();

        ret = getGopTestPatternAttr(attr);
        if (ret != 0) {
            LogProviderAsmProxy.e(TAG, "Get GOP test pattern default attr from INI file fail!");
            return ret;
        }

        ret = setGopTestPatternAttr(attr, true);
        if (ret != 0) {
            LogProviderAsmProxy.e(TAG, "Set GOP test pattern default attr from INI file fail!");
            return ret;
        }

        return ret;
    }

    /**
     * Passes the bitmap path and size on unchanged; the 1280x720 clamp used by the colour bar and
     * grey scale generators is not applied here.
     */
    @Override
    public int generateGopTestPatternByBmp(String path, int width , int height) {
        return mtkFApiDisplayTestImp.generateGopTestPatternByBmp(path, width , height);
    }

    @Override
    public int generateGopTestPatternColorBar(int width , int height) {
        GopTestPatternRect rect = new GopTestPatternRect();
        int gopW = 0;
        int gopH = 0;

        // Clamps the drawing area to at most 1280x720; a 1920x1080 request draws on 1280x720,
        // while 1024x600 is used as given.
        if (width > 1280) //FIXME define to config
        {
            gopW = 1280;
        } else {
            gopW = width;
        }

        if (height > 720) {
            gopH = 720;
        } else {
            gopH = height;
        }
        /* show color bar */
        int barLen = gopW / 8;
        // One four-byte colour row per bar, handed to setColor in order. Bar width is gopW / 8, so
        // 1280 gives 160-pixel bars; a width not divisible by 8 leaves the remainder undrawn at
        // the right, e.g. 1001 gives 125-pixel bars and one spare column.
        byte[][] barColor = new byte[][]{
            {0x00, 0x00, 0x00, (byte)0xFF},
            {0x00, 0x00, (byte)0xFF, (byte)0xFF},
            {0x00, (byte)0xFF, 0x00, (byte)0xFF},
            {0x00, (byte)0xFF, (byte)0xFF, (byte)0xFF},
            {(byte)0xFF, 0x00, 0x00, (byte)0xFF},
            {(byte)0xFF, 0x00, (byte)0xFF, (byte)0xFF},
            {(byte)0xFF, (byte)0xFF, 0x00, (byte)0xFF},
            {(byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF}
        };


        // The same rect object is reset with setRect and setColor before each draw; bars sit side
        // by side from x = 0, and each spans the full clamped height.
        for (int i = 0; i < 8; i++) {
            int posX = 0;
            int posY = 0;

            posX = i * barLen;
            rect.setRect(posX, posY, barLen, gopH);
            rect.setColor(barColor[i][0], barColor[i][1], barColor[i][2], barColor[i][3]);
            mtkFApiDisplayTestImp.generateGopTestPatternDrawRect(rect);
        }
        // Draw return codes are not checked, so the caller receives only the status of the
        // attribute step that runs after all bars are drawn.
        return setDefaultGopTestPatternAttr();
    }

    /**
     * Bitmap, line and rectangle drawing are passed to the wrapper as given, with no clamping or
     * validation in this class.
     */
    @Override
    public int generateGopTestPatternDrawBitmap(GopTestPatternBitmap bitmap) {
        return mtkFApiDisplayTestImp.generateGopTestPatternDrawBitmap(bitmap);
    }

    @Override
    public int generateGopTestPatternDrawLine(GopTestPatternLine line) {
        return mtkFApiDisplayTestImp.generateGopTestPatternDrawLine(line);
    }

    @Override
    public int generateGopTestPatternDrawRect(GopTestPatternRect rect) {
        return mtkFApiDisplayTestImp.generateGopTestPatternDrawRect(rect);
    }

    @Override
    public int generateGopTestPatternGreyScale(int width , int height) {
        int gopW = 0;
        int gopH = 0;
        GopTestPatternRect rect = new GopTestPatternRect();

        // Same 1280x720 clamp as the colour bar generator.
        if (width > 1280) //FIXME define to config
        {
            gopW = 1280;
        } else {
            gopW = width;
        }

        if (height > 720) {
            gopH = 720; //use 720p
        } else {
            gopH = height;
        }

        /* show grey scale bar */
        int scaleBarLen = gopW / 16;
        // Sixteen bars of width gopW / 16, which is 80 pixels at 1280.
        for (int i = 0; i < 16; i++) {
            int posX = 0;
            int posY = 0;
            // 0x10 * i + i equals 0x11 * i, stepping the level evenly from 0x00 at i = 0 to 0xFF
            // at i = 15; i = 8 gives 0x88. The cast keeps the bit pattern, so levels above 0x7F
            // become negative byte values.
            int color = 0x10 * i + i;
            byte colorByte = (byte)color;

            posX = i * scaleBarLen;
            rect.setRect(posX, posY, scaleBarLen, gopH);
            // All three colour bytes take the same level, so each bar is grey; the fourth byte is
            // fixed at 0xFF, as in the colour bar rows.
            rect.setColor(colorByte, colorByte, colorByte, (byte)0xFF);
            mtkFApiDisplayTestImp.generateGopTestPatternDrawRect(rect);
        }

        return setDefaultGopTestPatternAttr();
    }

    /**
     * Hide, show, on and off are forwarded straight to the wrapper; generateGopTestPatternOn
     * passes its format and mix alpha value on unchanged.
     */
    @Override
    public int generateGopTestPatternHide() {
        return mtkFApiDisplayTestImp.generateGopTestPatternHide();
    }

    @Override
    public int generateGopTestPatternOff() {
        return mtkFApiDisplayTestImp.generateGopTestPatternOff();
    }

    @Override
    public int generateGopTestPatternOn(int format, int mixAlphaVal) {
        return mtkFApiDisplayTestImp.generateGopTestPatternOn(format, mixAlphaVal);
    }

    @Override
    public int generateGopTestPatternShow() {
        return mtkFApiDisplayTestImp.generateGopTestPatternShow();
    }

    /**
     * Generic entry point: type is one of the *_PATTERN_MODE codes above, and the pattern object
     * carries the data for that mode; setIrePattern and setVideoTestPattern build such objects
     * themselves.
     */
    @Override
    public int generateTestPattern(int type, MtkTvFApiDispTstPattern pattern) {
        int ret = mtkFApiDisplayTestImp.generateTestPattern(type, pattern);
        LogProviderAsmProxy.d(TAG, "generateTestPattern result = " + ret);
        return ret;
    }

    /**
     * iniType and iniId are ordinals of the INI manager's enums, built the way
     * getGopTestPatternAttr builds them.
     */
    public String getDispTstIniParameter(int iniType, int iniId)
    {
        return mtkTvFapiDisplayTestIniManager.getData(iniType, iniId);
    }

    @Override
    public  int getGopTestPatternAttr(GopPatternAttr attr) {
        boolean isSuccess = true;
        GopPatternAttr patternAttr = new GopPatternAttr();

        // All seven keys live in the OSD PQ config section, so this one iniType serves every
        // lookup below.
        int iniType = MtkTvFApiDisplayTestIniManager.MTKTV_FAPI_INI_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_INI_TYPE_OSDPQCONFIG.ordinal();
        String tempStr = getDispTstIniParameter(
            iniType, MtkTvFApiDisplayTestIniManager.MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_HUE.ordinal());
        // An empty value marks the read as failed, but reading goes on so every key is checked
        // before returning. Integer.decode accepts decimal, 0x-prefixed hex and leading-zero
        // octal, so "0x40" and "64" both give 64; text that is not a number throws
        // NumberFormatException out of this method.
        if (!tempStr.isEmpty())
        {
            patternAttr.hue = Integer.decode(tempStr);
        } else {
            isSuccess = false;
        }

        tempStr = getDispTstIniParameter(
            iniType, MtkTvFApiDisplayTestIniManager.MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_SATURATION.ordinal());
        if (!tempStr.isEmpty())
        {
            patternAttr.saturation = Integer.decode(tempStr);
        } else {
            isSuccess = false;
        }

        tempStr = getDispTstIniParameter(
            iniType, MtkTvFApiDisplayTestIniManager.MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_CONTRAST.ordinal());
        if (!tempStr.isEmpty())
        {
            patternAttr.contrast = Integer.decode(tempStr);
        } else {
            isSuccess = false;
        }

        tempStr = getDispTstIniParameter(
            iniType, MtkTvFApiDisplayTestIniManager.MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_BRIGHTNESS.ordinal());
        if (!tempStr.isEmpty())
        {
            patternAttr.brightness = Integer.decode(tempStr);
        } else {
            isSuccess = false;
        }

        tempStr = getDispTstIniParameter(
            iniType, MtkTvFApiDisplayTestIniManager.MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_RGAIN.ordinal());
        if (!tempStr.isEmpty())
        {
            patternAttr.redGain = Integer.decode(tempStr);
        } else {
            isSuccess = false;
        }

        tempStr = getDispTstIniParameter(
            iniType, MtkTvFApiDisplayTestIniManager.MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_GGAIN.ordinal());
        if (!tempStr.isEmpty())
        {
            patternAttr.greenGain = Integer.decode(tempStr);
        } else {
            isSuccess = false;
        }

        tempStr = getDispTstIniParameter(
            iniType, MtkTvFApiDisplayTestIniManager.MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_BGAIN.ordinal());
        if (!tempStr.isEmpty())
        {
            patternAttr.blueGain = Integer.decode(tempStr);
        } else {
            isSuccess = false;
        }

        // The caller's attr is changed only when all seven values were read, so on -1 it keeps
        // whatever it held before.
        if (!isSuccess)
        {
            LogProviderAsmProxy.e(TAG, "Get ini value failed");
            return -1;
        }

        /* all values read, copy them to the caller's object */
        attr.hue = patternAttr.hue;
        attr.saturation = patternAttr.saturation;
        attr.contrast = patternAttr.contrast;
        attr.brightness = patternAttr.brightness;
        attr.redGain = patternAttr.redGain;
        attr.greenGain = patternAttr.greenGain;
        attr.blueGain = patternAttr.blueGain;

        return 0;
    }

    /**
     * Forwards to the INI manager's saveIni and returns its status unchanged.
     */
    @Override
    public int saveDisplayTestIni() {
        return mtkTvFapiDisplayTestIniManager.saveIni();
    }

    @Override
    public int setBurningMode(boolean isOn) {
        int ret = mtkFApiDisplayTestImp.setBurningMode(isOn);
        LogProviderAsmProxy.d(TAG, "setBurningMode result = " + ret);
        return ret;
    }

    @Override
    public int setBurningModeAdv(boolean isOn, byte index, ArrayList<MtkTvFApiColor> colors) {
        // colors must be non-null, because size() is called on it before any check.
        int arrayLen = colors.size();
        // index is a signed byte, so values above 127 arrive negative and are refused along with
        // 0; an empty colour list is refused too, all with -2 before the wrapper is called.
        if (index <= 0 || arrayLen == 0) {
            LogProviderAsmProxy.d(TAG, "Invalid parameters.");
            return -2;
        }
        int ret = mtkFApiDisplayTestImp.setBurningModeAdv(isOn, index, colors);
        LogProviderAsmProxy.d(TAG, "setBurningModeAdv result = " + ret);
        return ret;
    }

    /**
     * Counterpart of getDispTstIniParameter; setGopTestPatternAttr treats any non-zero status from
     * it as a write failure.
     */
    public int setDispTstIniParameter(int iniType, int iniId, String parameter)
    {
        return mtkTvFapiDisplayTestIniManager.setData(iniType, iniId, parameter);
    }

    @Override
    public  int setGopTestPatternAttr(GopPatternAttr attr, boolean isSaved) {
        int ret = -1;
        /* parameters valid check */
        if (attr.hue < 0 || attr.hue > 100) {
            LogProviderAsmProxy.e(TAG, "Invalid parameters(HUE)");
            return -2;
        }
        if (attr.saturation < 0 || attr.saturation > 255) {
            LogProviderAsmProxy.e(TAG, "Invalid parameters(Saturation)");
            return -2;
        }
        if (attr.contrast < 0 || attr.contrast > 0x7FF) {
            LogProviderAsmProxy.e(TAG, "Invalid parameters(Contrast)");
            return -2;
        }
        if (attr.brightness< 0 || attr.brightness> 0x7FF) {
            LogProviderAsmProxy.e(TAG, "Invalid parameters(Brightness)");
            return -2;
        }
        if (attr.redGain < 0 || attr.redGain > 0x7FF) {
            LogProviderAsmProxy.e(TAG, "Invalid parameters(Red gain)");
            return -2;
        }
        if (attr.greenGain < 0 || attr.greenGain > 0x7FF) {
            LogProviderAsmProxy.e(TAG, "Invalid parameters(Green gain)");
            return -2;
        }
        if (attr.blueGain < 0 || attr.blueGain> 0x7FF) {
            LogProviderAsmProxy.e(TAG, "Invalid parameters(Blue gain)");
            return -2;
        }

        // Values are written in decimal through String.valueOf, a form that getGopTestPatternAttr
        // decodes back to the same numbers.
        int iniType = MtkTvFApiDisplayTestIniManager.MTKTV_FAPI_INI_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_INI_TYPE_OSDPQCONFIG.ordinal();
        int iniId = MtkTvFApiDisplayTestIniManager.MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_HUE.ordinal();

        /* Write the attributes to the INI file */
        ret = setDispTstIniParameter(iniType, iniId, String.valueOf(attr.hue));
        // Writes stop at the first failure and return -1; keys written before that failure keep
        // their new values.
        if (ret != 0) {
            LogProviderAsmProxy.e(TAG, "Write INI file fail(HUE)");
            return -1;
        }

        iniId = MtkTvFApiDisplayTestIniManager.MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_SATURATION.ordinal();
        ret = setDispTstIniParameter(iniType, iniId, String.valueOf(attr.saturation));
        if (ret != 0) {
            LogProviderAsmProxy.e(TAG, "Write INI file fail(Saturation)");
            return -1;
        }

        iniId = MtkTvFApiDisplayTestIniManager.MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_CONTRAST.ordinal();
        ret = setDispTstIniParameter(iniType, iniId, String.valueOf(attr.contrast));
        if (ret != 0) {
            LogProviderAsmProxy.e(TAG, "Write INI file fail(Contrast)");
            return -1;
        }

        iniId = MtkTvFApiDisplayTestIniManager.MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_BRIGHTNESS.ordinal();
        ret = setDispTstIniParameter(iniType, iniId, String.valueOf(attr.brightness));
        if (ret != 0) {
            LogProviderAsmProxy.e(TAG, "Write INI file fail(Brightness)");
            return -1;
        }

        iniId = MtkTvFApiDisplayTestIniManager.MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_RGAIN.ordinal();
        ret = setDispTstIniParameter(iniType, iniId, String.valueOf(attr.redGain));
        if (ret != 0) {
            LogProviderAsmProxy.e(TAG, "Write INI file fail(Red gain)");
            return -1;
        }

        iniId = MtkTvFApiDisplayTestIniManager.MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_GGAIN.ordinal();
        ret = setDispTstIniParameter(iniType, iniId, String.valueOf(attr.greenGain));
        if (ret != 0) {
            LogProviderAsmProxy.e(TAG, "Write INI file fail(Green gain)");
            return -1;
        }

        iniId = MtkTvFApiDisplayTestIniManager.MTKTV_FAPI_KEY_TYPE_DISPLAY_TEST_ENUM.E_MTK_FAPI_KEY_TYPE_OSD_PQ_CONFIG_BGAIN.ordinal();
        ret = setDispTstIniParameter(iniType, iniId, String.valueOf(attr.blueGain));
        if (ret != 0) {
            LogProviderAsmProxy.e(TAG, "Write INI file fail(Blue gain)");
            return -1;
        }

        // The wrapper is called only after all seven INI writes succeeded, and its status becomes
        // the result.
        ret = mtkFApiDisplayTestImp.setGopTestPatternAttr(attr, true);
        LogProviderAsmProxy.d(TAG, "setGopTestPatternAttr result = " + ret);
        return ret;
    }

    @Override
    public int setIrePattern(int index) {
        MtkTvFApiDispTstPattern pattern = new MtkTvFApiDispTstPattern();

        // An index below E_GAMMA_IRE_MAX picks a level from _u32PointsOfIre scaled by 4, e.g.
        // index 4 gives 0x7F * 4 = 508 on R, G and B; any larger index turns the VOP2 pattern off
        // with zero data. A negative index reaches the array and throws
        // ArrayIndexOutOfBoundsException.
        if (index < EnumGammaIreType.E_GAMMA_IRE_MAX.ordinal())
        {
            pattern.mIsVop2Enable = true;
            pattern.mVop2RData = _u32PointsOfIre[index] * 4;
            pattern.mVop2GData = _u32PointsOfIre[index] * 4;
            pattern.mVop2BData = _u32PointsOfIre[index] * 4;
        } else
        {
            pattern.mIsVop2Enable = false;
            pattern.mVop2RData = 0;
            pattern.mVop2GData = 0;
            pattern.mVop2BData = 0;
        }

        // Sent as XC_VOP2_PATTERN_MODE, the mode that matches the mVop2 fields filled above.
        int ret = mtkFApiDisplayTestImp.generateTestPattern(XC_VOP2_PATTERN_MODE, pattern);
        LogProviderAsmProxy.d(TAG, "setIrePattern result = " + ret);
        return ret;
    }

    @Override
    public int  setOsdLayerOnOff(EnumOsdLayerType osdLayerType, boolean isOn) {
        LogProviderAsmProxy.d(TAG, "setOsdLayerOnOff osdLayerType = " + osdLayerType.ordinal() + ", enable = " + isOn);
        // E_OSD_LAYER_MAX is a bound, not a layer, so it is refused with -1 without calling the
        // wrapper.
        if (osdLayerType == EnumOsdLayerType.E_OSD_LAYER_MAX) {
            LogProviderAsmProxy.d(TAG, "osdLayerType already reached maximum value, setOsdLayerOnOff return fail");
            return -1;
        }
        int ret = mtkFApiDisplayTestImp.setOsdLayerOnOff(osdLayerType, isOn);
        LogProviderAsmProxy.d(TAG, "setOsdLayerOnOff result = " + ret);
        return ret;
    }

    @Override
    public int setPqOnOff(boolean enable) {
        LogProviderAsmProxy.d(TAG, "setPqOnOff enable = " + enable);
        int ret = mtkFApiDisplayTestImp.setPqOnOff(enable);
        LogProviderAsmProxy.d(TAG, "setPqOnOff result = " + ret);
        return ret;
    }

    @Override
    public int setVideoTestPattern(int color) {
        int ret = 0;
        MtkTvFApiDispTstPattern pattern = new MtkTvFApiDispTstPattern();

        // Accepts ordinals from E_MTK_FAPI_SCREEN_MUTE_WHITE up to, but not including,
        // E_MTK_FAPI_SCREEN_MUTE_NUMBER, returning -2 otherwise. The check must come before
        // values()[color], which would throw for an index outside the enum.
        if (color < EnumMuteColor.E_MTK_FAPI_SCREEN_MUTE_WHITE.ordinal() ||
            color >= EnumMuteColor.E_MTK_FAPI_SCREEN_MUTE_NUMBER.ordinal()) {
            LogProviderAsmProxy.e(TAG, "colorPattern out of bounds");
            return -2;
        }

        /* fill back frame color */
        EnumMuteColor muteColor = EnumMuteColor.values()[color];

        // The MOD pattern starts enabled; only the OFF case clears it.
        pattern.mIsModEnable = true;
        // Each colour sets every channel to full (0xFF) or zero, so RED gives R 0xFF, G 0x00, B
        // 0x00; OFF disables the pattern and zeros all three channels.
        switch (muteColor) {
        case E_MTK_FAPI_SCREEN_MUTE_WHITE:
            pattern.mModRData = 0xFF;
            pattern.mModGData = 0xFF;
            pattern.mModBData = 0xFF;
            break;
        case E_MTK_FAPI_SCREEN_MUTE_RED:
            pattern.mModRData = 0xFF;
            pattern.mModGData = 0x00;
            pattern.mModBData = 0x00;
            break;
        case E_MTK_FAPI_SCREEN_MUTE_GREEN:
            pattern.mModRData = 0x00;
            pattern.mModGData = 0xFF;
            pattern.mModBData = 0x00;
            break;
        case E_MTK_FAPI_SCREEN_MUTE_BLUE:
            pattern.mModRData = 0x00;
            pattern.mModGData = 0x00;
            pattern.mModBData = 0xFF;
            break;
        case E_MTK_FAPI_SCREEN_MUTE_BLACK:
            pattern.mModRData = 0x00;
            pattern.mModGData = 0x00;
            pattern.mModBData = 0x00;
            break;
        case E_MTK_FAPI_SCREEN_MUTE_OFF:
            pattern.mIsModEnable = false;
            pattern.mModRData = 0x00;
            pattern.mModGData = 0x00;
            pattern.mModBData = 0x00;
            break;
        default:
            break;
        }

        // ret starts at 0, so the OR leaves exactly the wrapper's status.
        ret |= mtkFApiDisplayTestImp.generateTestPattern(VIDEO_MUTE_COLOR_MODE, pattern);
        LogProviderAsmProxy.d(TAG, "setVideoTestPattern result = " + ret);
        return ret;
    }
}
