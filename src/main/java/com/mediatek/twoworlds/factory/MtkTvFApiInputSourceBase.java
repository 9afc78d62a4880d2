/*
 * Bridges factory input-source requests to a driver wrapper singleton, and keeps ADC calibration
 * and VIF tuning values in an INI store reached through an INI manager singleton. Every INI access
 * goes through getInputSourceIniParameter and setInputSourceIniParameter, which turn enum ordinals
 * into a path and key and treat an empty string as "missing". ADC gain/offset and ADC phase share
 * a per-type mode key: 1 makes the getters read the INI, any other value makes them ask the
 * driver. Writing one set while the mode is 0 first copies the other set into the INI and sets the
 * mode to 1. VIF getters and setters choose their key from the SAW type or the Asia signal option,
 * which are read from the same INI section. getOverscanTimingByType classifies the current width,
 * height, frame rate and interlace flag into an overscan timing for the given source type, and
 * saveInputSourceIni is the only method here that calls saveIni.
 */
package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiInputSourceWrapper;
import com.mediatek.twoworlds.factory.common.MtkTvFApiDisplayTypes.EnumInputSourceType;
import com.mediatek.twoworlds.factory.common.MtkTvFApiDisplayTypes.EnumOverScanTiming;
import com.mediatek.twoworlds.factory.common.MtkTvFApiInputSourceTypes.DemodInform;
import com.mediatek.twoworlds.factory.common.MtkTvFApiInputSourceTypes.EnumAdcGainOffsetRange;
import com.mediatek.twoworlds.factory.common.MtkTvFApiInputSourceTypes.EnumAdcPhaseRange;
import com.mediatek.twoworlds.factory.common.MtkTvFApiInputSourceTypes.EnumAdcType;
import com.mediatek.twoworlds.factory.common.MtkTvFApiInputSourceTypes.EnumSawType;
import com.mediatek.twoworlds.factory.common.MtkTvFApiInputSourceTypes.EnumTunerAtvVdType;
import com.mediatek.twoworlds.factory.common.MtkTvFApiInputSourceTypes.EnumTvSystemType;
import com.mediatek.twoworlds.factory.common.MtkTvFApiInputSourceTypes.StructVifParams;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiInputSourceIniManager;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiInputSourceIniManager.MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiInputSourceIniManager.MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiInputSourceBase;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiInputSourceWrapper;
import com.mediatek.twoworlds.factory.model.MtkTvFApiAdcGainOffset_t;
import com.mediatek.twoworlds.factory.model.MtkTvFApiAdcPhase_t;
import com.mediatek.twoworlds.factory.model.MtkTvFApiDemodInfoParam_t;
import com.mediatek.twoworlds.factory.model.MtkTvFApiVideoTiming;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Holds no instance state; both collaborators are static singletons, so every instance shares the
 * same driver wrapper and the same INI manager and sees each other's INI writes.
 */
public class MtkTvFApiInputSourceBase implements IMtkTvFApiInputSourceBase {
    public static final String TAG = "MtkTvFApiInputSourceBase";
    /**
     * Horizontal size that picks the 4096-wide 2160p timings in the HDMI branch; any width from
     * 3820 to 3860 picks the plain 2160p variants instead.
     */
    public static final int INPUT_4KUHD_HSIZE = 4096;
    /**
     * Driver-side wrapper, fetched once at class initialization; every hardware query and setting
     * in this class goes through it.
     */
    public static IMtkTvFApiInputSourceWrapper mtkFApiInputSourceImp = MtkTvFApiInputSourceWrapper.getInstance();
    /**
     * INI manager used for the getData reads in getInputSourceIniParameter; path and key lookups
     * elsewhere call getInstance directly.
     */
    public static MtkTvFApiInputSourceIniManager mtkTvFapiTvInpSrcIniManager = MtkTvFApiInputSourceIniManager.getInstance();

    /**
     * Only logs; there is nothing to initialize because all collaborators are static fields.
     */
    public MtkTvFApiInputSourceBase() {
        LogProviderAsmProxy.d(TAG, "MtkTvFApiInputSourceBase object created.");
    }

    /**
     * Resolves the enum pair to a path string and a key string through the manager, then reads the
     * value by the same two ordinals. Returns "" when either lookup is empty or when the stored
     * value is empty, so callers can only tell "missing" from "present" and must check isEmpty
     * before parsing.
     */
    public String getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM iniType, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM iniKey) {
        MtkTvFApiInputSourceIniManager iniManager = MtkTvFApiInputSourceIniManager.getInstance();
        String path = iniManager.getPath(iniType.ordinal());
        String key = iniManager.getKey(iniKey.ordinal());
        // Both the path and the key must resolve to non-empty strings; otherwise no read happens
        // and "" is returned.
        if (!path.isEmpty() && !key.isEmpty()) {
            String result = mtkTvFapiTvInpSrcIniManager.getData(iniType.ordinal(), iniKey.ordinal());
            // An empty value is logged as a failure but still returned as "", so the caller
            // decides the fallback (most getters below fall back to 0 or false).
            if (!result.isEmpty()) {
                LogProviderAsmProxy.d(TAG, "getIniParameter path: " + path + " key: " + key + " value: " + result);
            } else {
                LogProviderAsmProxy.e(TAG, "Get ini value failed");
            }
            return result;
        } else {
            LogProviderAsmProxy.d(TAG, "Invlid parameter");
            return "";
        }
    }

    /**
     * Writes one value through the manager after the same path and key resolution as the getter.
     * Returns -1 for an empty path, key or value, otherwise the manager's setData code, where 0
     * means success.
     */
    public int setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM iniType, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM iniKey, String iniValue) {
        MtkTvFApiInputSourceIniManager iniManager = MtkTvFApiInputSourceIniManager.getInstance();
        String path = iniManager.getPath(iniType.ordinal());
        String key = iniManager.getKey(iniKey.ordinal());
        int ret;
        // An empty value is rejected here, so a key can never be cleared to "" through this
        // method.
        if (!path.isEmpty() && !key.isEmpty() && !iniValue.isEmpty()) {
            LogProviderAsmProxy.d(TAG, "setIniParameter path: " + path + " key: " + key + " value: " + iniValue);
            // The setData code is passed straight back; callers below OR several of these codes
            // together, so any nonzero result marks the whole operation as failed.
            ret = iniManager.setData(iniType.ordinal(), iniKey.ordinal(), iniValue);
            if (ret != 0) {
                LogProviderAsmProxy.e(TAG, "IniManager setData failed!");
            }
        } else {
            LogProviderAsmProxy.e(TAG, "Invlid parameter");
            ret = -1;
        }
        return ret;
    }

    /**
     * Convenience overload that reads the live timing from the driver into a fresh object and
     * classifies it. The wrapper's return code is not consulted; classification runs on whatever
     * fields getInputTiming left in vTiming.
     */
    public EnumOverScanTiming getOverscanTimingByType(int srctype) {
        MtkTvFApiVideoTiming vTiming = new MtkTvFApiVideoTiming();
        mtkFApiInputSourceImp.getInputTiming(vTiming);
        return getOverscanTimingByType(srctype, vTiming);
    }

    /**
     * Maps a source type ordinal plus a video timing to an overscan timing. Analog sources are
     * classified by video standard, YPbPr by exact sizes, HDMI and DTV by exact sizes or by
     * tolerance windows, VGA always yields TIMING_MAX, and any case that matches nothing keeps the
     * 480I_60 starting value.
     */
    public EnumOverScanTiming getOverscanTimingByType(int srctype, MtkTvFApiVideoTiming vTiming) {
        int width = vTiming.u32Width;
        int height = vTiming.u32Height;
        // The frame rate is divided by 100 before all comparisons, so thresholds are in these
        // scaled units: a u32FrameRate of 59940 gives rate 599, which lies inside the 590–610
        // window used for 60 Hz, and 50000 gives 500 for the 50 Hz window.
        int rate = vTiming.u32FrameRate / 100;
        boolean isProgressive = !vTiming.bInterlace;
        // Starting value; it is what YPbPr and HDMI return for any timing none of their branches
        // recognizes, and what unlisted source types return.
        EnumOverScanTiming timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_480I_60;

        LogProviderAsmProxy.d(TAG, "getInputTiming result = ["
                + vTiming.u32Width + "][" + vTiming.u32Height + "]["
                + vTiming.u32FrameRate + "][" + vTiming.bInterlace + "]");

        // Accepts ordinals 0 through E_NUM inclusive; anything else skips classification and
        // returns TIMING_MAX. The indexed values() lookup below relies on this check to stay in
        // bounds.
        if (srctype >= 0 && srctype <= EnumInputSourceType.E_NUM.ordinal()) {
            EnumInputSourceType srcType = EnumInputSourceType.values()[srctype];

            LogProviderAsmProxy.d(TAG, "getInputTiming result = ["
                    + srctype + "][" + srcType + "]");

            switch (srcType) {
                case E_ATV:
                case E_CVBS:
                case E_SVIDEO:
                case E_SCART: {
                    // Composite-type sources (ATV, CVBS, S-Video, SCART) ignore the resolution
                    // entirely; the choice depends only on the integer video standard reported by
                    // the driver.
                    int tvSystem = getVideoStandard();

                    // A negative standard or one at or above the NONE ordinal is replaced by 0, so
                    // NONE itself and unknown driver values are classified as whatever
                    // EnumTvSystemType ordinal 0 is.
                    if(tvSystem < 0 || tvSystem >= EnumTvSystemType.E_MTK_FAPI_TV_SYSTEM_NONE.ordinal()) {
                        tvSystem = 0;
                    }
                    EnumTvSystemType iconTvSystemType = EnumTvSystemType.values()[tvSystem];

                    LogProviderAsmProxy.d(TAG, "getInputTiming result = ["
                            + tvSystem + "][" + iconTvSystemType  + "]");

                    // The three NTSC variants share one timing, PAL_N and PAL_NC share PAL_NC,
                    // PAL_60 is given the NTSC_443 timing, and any standard not listed falls back
                    // to PAL.
                    switch (iconTvSystemType) {
                        case E_MTK_FAPI_TV_SYSTEM_PAL: {
                            timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_SIG_PAL;
                            break;
                        }
                        case E_MTK_FAPI_TV_SYSTEM_NTSC:
                        case E_MTK_FAPI_TV_SYSTEM_NTSC_J:
                        case E_MTK_FAPI_TV_SYSTEM_NTSC_M: {
                            timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_SIG_NTSC;
                            break;
                        }
                        case E_MTK_FAPI_TV_SYSTEM_SECAM: {
                            timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_SIG_SECAM;
                            break;
                        }
                        case E_MTK_FAPI_TV_SYSTEM_NTSC_443: {
                            timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_SIG_NTSC_443;
                            break;
                        }
                        case E_MTK_FAPI_TV_SYSTEM_PAL_M: {
                            timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_SIG_PAL_M;
                            break;
                        }
                        case E_MTK_FAPI_TV_SYSTEM_PAL_N:
                        case E_MTK_FAPI_TV_SYSTEM_PAL_NC:{
                            timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_SIG_PAL_NC;
                            break;
                        }
                        case E_MTK_FAPI_TV_SYSTEM_PAL_60: {
                            timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_SIG_NTSC_443;
                            break;
                        }
                        default:
                            timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_SIG_PAL;
                            break;
                    }
                    break;
                }
                case E_YPBPR: {
                    // YPbPr uses exact widths and heights with strict rate windows: 60 Hz means
                    // rate 591–609 and 50 Hz means 491–509. For example 720x576 at rate 500
                    // progressive gives 576P_50; 720x576 at rate 600 matches nothing and keeps
                    // 480I_60.
                    if(width == 720) {
                        if(height == 480 && (rate >590 && rate <610)) {
                            timing = isProgressive ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_480P_60 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_480I_60;
                        } else if (height == 576 && (rate >490 && rate <510)) {
                            timing = isProgressive ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_576P_50 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_576I_50;
                        }

                    } else if(width == 1280) {
                        // Only progressive 1280x720 is recognized; an interlaced 1280x720 signal
                        // leaves the 480I_60 starting value in place.
                        if(height == 720 && (rate >590 && rate <610)) {
                            if (isProgressive) {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_720P_60;
                            }
                        } else if (height == 720 && (rate >490 && rate <510)) {
                            if (isProgressive) {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_720P_50;
                            }
                        }

                    } else if(width == 1920) {
                        // 1920x1080 splits by rate: the 60 and 50 windows honor the interlace
                        // flag, while 30, 24 and 25 are set only for progressive input. The 24
                        // window is 236–244 and the 25 window 246–254, so a rate of exactly 245
                        // matches neither and keeps 480I_60.
                        if(height == 1080 ) {
                            if(rate >590 && rate <610) {
                                timing = isProgressive ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080P_60 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080I_60;
                            } else if (rate >490 && rate <510) {
                                timing = isProgressive ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080P_50 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080I_50;
                            } else if (rate >290 && rate <310) {
                                if (isProgressive) {
                                    timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080P_30;
                                }
                            } else if (rate >235 && rate <245) {
                                if (isProgressive) {
                                    timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080P_24;
                                }
                            } else if (rate >245 && rate <255){
                                if (isProgressive) {
                                    timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080P_25;
                                }
                            }

                        }

                    }
                    break;
                }
                case E_HDMI: {
                    // The && binds tighter than ||, so this matches either a width in 3820–3860 or
                    // exactly 4096. Rates are tested in descending order with open-ended
                    // thresholds: 3840x2160 at rate 599 gives 2160P_60, 4096x2160 at rate 240
                    // gives 4096_2160P_24, and every rate up to 245 lands on the 24 Hz variant.
                    if(width >=3820 && width<=3860 || width == 4096 ) {
                        if(height >=2140 && height<=2180) {
                            if(rate >550) {
                                timing = (width == INPUT_4KUHD_HSIZE) ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_4096_2160P_60 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_2160P_60;
                            } else if(rate >450) {
                                timing = (width == INPUT_4KUHD_HSIZE) ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_4096_2160P_50 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_2160P_50;
                            } else if(rate >270) {
                                timing = (width == INPUT_4KUHD_HSIZE) ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_4096_2160P_30 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_2160P_30;
                            } else if(rate >245) {
                                timing = (width == INPUT_4KUHD_HSIZE) ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_4096_2160P_25 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_2160P_25;
                            } else {
                                timing = (width == INPUT_4KUHD_HSIZE) ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_4096_2160P_24 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_2160P_24;
                            }
                        }
                    } else if(width == 720 && height == 400) {
                        // 720x400 is treated as one PC timing at any rate and regardless of the
                        // interlace flag.
                        timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_720_400_60;

                    } else if(width == 640) {
                        // 640x480 is recognized only above rate 800; a 60 Hz 640x480 signal keeps
                        // the 480I_60 starting value.
                        if(height == 480 && rate >800) {
                            timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_640_480_85;
                        }

                    } else if(width == 800) {//800*600
                        // 800x600 uses a descending ladder where each step catches everything
                        // above its threshold: rate 750 fails >800 and passes >730, giving 75;
                        // rate 560 fails every test and gives 56.
                        if(height == 600) {
                            if(rate >800) {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_800_600_85;
                            } else if(rate >730) {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_800_600_75;
                            } else if(rate >680) {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_800_600_72;
                            } else if(rate >580) {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_800_600_60;
                            }else {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_800_600_56;
                            }
                        }

                    } else if(width == 1024) {//1024*768
                        // Same ladder style as 800x600 but with a 550 step for 60 and a catch-all
                        // 50; for example rate 700 passes >680 and gives the 70 timing.
                        if(height == 768) {
                            if(rate >800) {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_1024_768_85;
                            } else if(rate >730) {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_1024_768_75;
                            } else if(rate >680) {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_1024_768_70;
                            } else if(rate >550) {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_1024_768_60;
                            } else {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_1024_768_50;
                            }

                        }
                    } else if(width == 1152) { //1152*864
                        // Only three 1152x864 variants exist, so every rate of 730 or below is
                        // reported as 70.
                        if(height == 864) {
                            if(rate >800) {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_1152_864_85;
                            } else if(rate >730) {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_1152_864_75;
                            } else {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_1152_864_70;
                            }
                        }

                    }  else if(width == 1280 && height != 720) { // 1280*720 is matched by the 720p range below
                        // 1280x800 and 1280x768 ignore the rate; 960 and 1024 lines use an
                        // 85/75/60 ladder; any other 1280-wide height, such as 1280x1080, keeps
                        // 480I_60.
                        if(height == 800) {//1280*800
                            timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_1280_800_60;
                        } else if(height == 768) {//1280*768
                            timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_1280_768_60;
                        } else if(height == 960) {//1280*960
                            if(rate >800) {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_1280_960_85;
                            } else if(rate >730) {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_1280_960_75;
                            } else {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_1280_960_60;
                            }
                        } else if(height == 1024) {//1280*1024
                            if(rate >800) {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_1280_1024_85;
                            } else if(rate >730) {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_1280_1024_75;
                            } else {
                                timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_1280_1024_60;
                            }
                        }

                    } else if(width == 1360) { //1360*768
                        if(height == 768) {
                            // Exact 1360x768 at any rate maps to the single 60 Hz PC timing.
                            timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_1360_768_60;
                        }

                    } else if(width == 1366) { //1366*768
                        if(height == 768) {
                            // Exact 1366x768 at any rate maps to the single 60 Hz PC timing.
                            timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_PC_1366_768_60;
                        }

                    } else if(width >= 710 && width<=730) {

                        // SD HDMI uses ±10-pixel tolerance windows and ignores the rate, so
                        // 720x576 progressive gives 576P_50 and 712x480 interlaced gives 480I_60.
                        if(height >= 470 && height<=490) {
                            timing = isProgressive ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_480P_60 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_480I_60;
                        } else if(height >= 566 && height<=586) {
                            timing = isProgressive ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_576P_50 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_576I_50;
                        }

                    } else if(width >= 1430 && width<=1450) {

                        if(height >= 470 && height<=490) {
                            // 1440-wide SD follows the same height windows as the 720-wide case
                            // but selects the 1440 timings.
                            timing = isProgressive ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1440_480P_60 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1440_480I_60;
                        } else if(height >= 566 && height<=586) {
                            timing = isProgressive ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1440_576P_50 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1440_576I_50;
                        }

                    } else if(width >= 1270 && width<=1290) {
                        if(height >= 710 && height<=730) {
                            if(rate >550) {
                                // Both arms of each ternary are the same value, so 720-line HDMI
                                // maps to 720P_60 above rate 550 and 720P_50 otherwise, whatever
                                // the interlace flag.
                                timing = isProgressive ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_720P_60 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_720P_60;
                            } else {
                                timing = isProgressive ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_720P_50 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_720P_50;
                            }
                        }

                    } else  if(width >= 1910 && width<=1930 ) {
                        if(height >= 1070 && height<=1090) {
                            // Interlaced 1080 splits only at rate 550. Progressive uses a
                            // descending ladder where 25 Hz (rate 250) falls between 200 and 275
                            // and is reported as 1080P_24; progressive rates of 200 or below keep
                            // 480I_60.
                            if(!isProgressive) {
                                if(rate >550) {
                                    timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080I_60;
                                } else {
                                    timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080I_50;
                                }
                            } else {
                                if(rate >550) {
                                    timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080P_60;
                                } else if(rate >450) {
                                    timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080P_50;
                                } else if(rate >275) {
                                    timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080P_30;
                                } else if(rate >200) {
                                    timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080P_24;
                                }
                            }
                        }
                    }
                    break;
                }
                case E_VGA: {
                    // Returns directly, so the result log below is not written for VGA.
                    return EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_TIMING_MAX;
                }
                case E_DTV: {
                    // DTV starts from a 576 default chosen by the interlace flag instead of
                    // 480I_60, so a DTV size that no window below matches reports 576P_50 or
                    // 576I_50.
                    if(isProgressive) {
                        timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_576P_50;
                    } else {
                        timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_576I_50;
                    }
                    //DTV Timing -Start
                    if(width >= 710 && width <=730) {
                        // The DTV windows repeat the HDMI SD, 720-line and 1080-line tolerance
                        // checks; only the fallback differs.
                        if(height >= 470 && height <=490) {
                            timing = isProgressive ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_480P_60 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_480I_60;
                        } else if(height >= 566 && height <=586) {
                            timing = isProgressive ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_576P_50 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_576I_50;
                        }

                    } else if(width >= 1270 && width <=1290) {
                        if(height >= 710 && height <=730) {
                            if(rate >550) {
                                timing = isProgressive ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_720P_60 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_720P_60;
                            } else {
                                timing = isProgressive ? EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_720P_50 : EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_720P_50;
                            }
                        }

                    } else if(width >= 1910 && width <=1930) {
                        if(height >= 1070 && height <=1090) {
                            // A progressive 1080 DTV stream at rate 200 or below matches no step
                            // and keeps the 576P_50 starting value set above.
                            if(isProgressive) {
                                if(rate >550) {
                                    timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080P_60;
                                } else if(rate >450) {
                                    timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080P_50;
                                } else if(rate >275) {
                                    timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080P_30;
                                } else if(rate >200) {
                                    timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080P_24;
                                }

                            } else {
                                if(rate >550) {
                                    timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080I_60;
                                } else {
                                    timing = EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_1080I_50;
                                }
                            }

                        }

                    }
                    //DTV Timing -End
                    break;
                }
                // Source types without a branch (everything except analog, YPbPr, HDMI, VGA and
                // DTV) return 480I_60.
                default:
                    break;
            }

            LogProviderAsmProxy.d(TAG, "getInputTiming result = " + timing.ordinal());

            return timing;
        } else {
            // Out-of-range source ordinal; TIMING_MAX doubles as the "no timing" answer, the same
            // value VGA gets.
            return EnumOverScanTiming.E_MTK_FAPI_OVERSCAN_TIMING_MAX;
        }
    }

    /**
     * Reads the SAW type used to choose per-SAW VIF keys. The stored value must be a decimal
     * ordinal; in-range ordinals map straight to EnumSawType.
     */
    private EnumSawType _getInputSourceIniSawType() {
        int sawType = 0;
        EnumSawType type = EnumSawType.E_FAPI_INPSRC_SAW_TYPE_UNKNOWN;
        LogProviderAsmProxy.d(TAG, "Read SAW type from InputSource INI");
        String strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_SAW_TYPE);
        if (!strResult.isEmpty()) {
            // Integer.valueOf parses decimal only; a non-numeric entry throws
            // NumberFormatException out of every caller, including the VIF getters and setters.
            sawType = Integer.valueOf(strResult);
        } else {
            LogProviderAsmProxy.e(TAG, "Get ini value failed");
        }
        // Accepts ordinals 0 through the UNKNOWN ordinal and maps anything else to UNKNOWN. A
        // missing key leaves sawType at 0, so it yields values()[0] rather than UNKNOWN.
        if (sawType <= (int)EnumSawType.E_FAPI_INPSRC_SAW_TYPE_UNKNOWN.ordinal() && sawType >= 0)
            type = EnumSawType.values()[sawType];
        else
            type = EnumSawType.E_FAPI_INPSRC_SAW_TYPE_UNKNOWN;
        return type;
    }

    /**
     * Reads the Asia signal option that selects between the regular and the Asia CR KP/KI keys.
     * Boolean.valueOf is true only for "true" in any letter case, so "1" or "yes" read as false,
     * and a missing key also gives false.
     */
    private boolean _getInputSourceIniAsiaSignalOption() {
        boolean asiaOption = false;
        LogProviderAsmProxy.d(TAG, "Read Asia Signal Option from InputSource INI");
        String strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_ASIA_SIGNAL_OPTION);
        if (!strResult.isEmpty()) {
            asiaOption = Boolean.valueOf(strResult);
        } else {
            LogProviderAsmProxy.e(TAG, "Get ini value failed");
        }
        return asiaOption;
    }

    /**
     * Long.decode accepts decimal, "0x"/"#" hex and leading-zero octal: "0x1F4" and "500" both
     * give 500, while "010" gives 8. A missing key yields 0.
     */
    private long _getInputSourceIniCrThreshold() {
        long CrThreshold = 0;
        String strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CR_THRESHOLD);
        if (!strResult.isEmpty()) {
            CrThreshold = Long.decode(strResult);
        } else {
            LogProviderAsmProxy.e(TAG, "Get ini value failed");
        }
        return CrThreshold;
    }

    /**
     * Reads the CR KP value from the key picked by the Asia option; costs two INI reads because
     * the option is re-read on every call.
     */
    private int _getInputSourceIniCrKp() {
        int crKp = 0;
        LogProviderAsmProxy.d(TAG, "Read CR KP from InputSource INI");
        boolean asiaOption = _getInputSourceIniAsiaSignalOption();
        LogProviderAsmProxy.d(TAG, "Asia Signal Option = " + asiaOption);
        String strResult;
        if (asiaOption)
            strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CR_KP_ASIA);
        else
            strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CR_KP);

        if (!strResult.isEmpty()) {
            // Integer.decode accepts hex, so "0x20" gives 32; the setter stores plain decimal,
            // which decode reads back unchanged.
            crKp = Integer.decode(strResult);
        } else {
            LogProviderAsmProxy.e(TAG, "Get ini value failed");
        }
        return crKp;
    }

    /**
     * Same flow as the KP reader but with the KI key pair; the Asia option again picks the key.
     */
    private int _getInputSourceIniCrKi() {
        int crKi = 0;
        LogProviderAsmProxy.d(TAG, "Read CR KI from InputSource INI");
        boolean asiaOption = _getInputSourceIniAsiaSignalOption();
        LogProviderAsmProxy.d(TAG, "Asia Signal Option = " + asiaOption);
        String strResult;
        if (asiaOption)
            strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CR_KI_ASIA);
        else
            strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CR_KI);

        if (!strResult.isEmpty()) {
            crKi = Integer.decode(strResult);
        } else {
            LogProviderAsmProxy.e(TAG, "Get ini value failed");
        }
        return crKi;
    }

    /**
     * Reads the clamp-gain OV negative value for the current SAW type. Each known SAW type has its
     * own key, and UNKNOWN or any other type falls back to the internal single SAW VIF key, the
     * same fallback the matching setter uses.
     */
    private int _getInputSourceIniClampgainGainOvNegative() {
        int ClampgainGainOvNegative = 0;
        EnumSawType type = EnumSawType.E_FAPI_INPSRC_SAW_TYPE_UNKNOWN;
        String strResult;

        LogProviderAsmProxy.d(TAG, "Read Clampgain Gain OV Negative from InputSource INI");
        type = _getInputSourceIniSawType();
        LogProviderAsmProxy.d(TAG, "SAW type = " + type.ordinal());
        switch (type) {
            case E_FAPI_INPSRC_SAW_TYPE_EXTERNAL_SINGLE_SAW:
                strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_EXTERNAL_SINGLE_SAW);
                break;
            case E_FAPI_INPSRC_SAW_TYPE_INTERNAL_SINGLE_SAW_VIF:
                strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_INTERNAL_SINGLE_SAW_VIF);
                break;
            case E_FAPI_INPSRC_SAW_TYPE_INTERNAL_SINGLE_SAW_DIF:
                strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_INTERNAL_SINGLE_SAW_DIF);
                break;
            case E_FAPI_INPSRC_SAW_TYPE_SILICON_TUNER:
                strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_SILICON_TUNER);
                break;
            case E_FAPI_INPSRC_SAW_TYPE_NO_SAW:
                strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_NO_SAW);
                break;
            case E_FAPI_INPSRC_SAW_TYPE_DUAL_SAW:
                strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_DUAL_SAW);
                break;
            default:
                strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_INTERNAL_SINGLE_SAW_VIF);
                break;
        }
        if (!strResult.isEmpty()) {
            // A missing value leaves 0; decode accepts hex and octal forms as in the other numeric
            // readers.
            ClampgainGainOvNegative = Integer.decode(strResult);
        } else {
            LogProviderAsmProxy.e(TAG, "Get ini value failed");
        }
        return ClampgainGainOvNegative;

    }

    /**
     * Reads the negative AGC reference for the current SAW type, with the same per-type key choice
     * and internal single SAW VIF fallback as the clamp-gain reader and the AGC setter.
     */
    private int _getInputSourceIniAgcRef() {
        int agcRefNegative = 0;
        EnumSawType type = EnumSawType.E_FAPI_INPSRC_SAW_TYPE_UNKNOWN;
        String strResult;

        LogProviderAsmProxy.d(TAG, "Read AGC Ref Negative from InputSource INI");
        type = _getInputSourceIniSawType();
        LogProviderAsmProxy.d(TAG, "SAW type = " + type.ordinal());
        switch (type) {
            case E_FAPI_INPSRC_SAW_TYPE_EXTERNAL_SINGLE_SAW:
                strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_EXTERNAL_SINGLE_SAW);
                break;
            case E_FAPI_INPSRC_SAW_TYPE_INTERNAL_SINGLE_SAW_VIF:
                strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_INTERNAL_SINGLE_SAW_VIF);
                break;
            case E_FAPI_INPSRC_SAW_TYPE_INTERNAL_SINGLE_SAW_DIF:
                strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_INTERNAL_SINGLE_SAW_DIF);
                break;
            case E_FAPI_INPSRC_SAW_TYPE_SILICON_TUNER:
                strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_SILICON_TUNER);
                break;
            case E_FAPI_INPSRC_SAW_TYPE_NO_SAW:
                strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_NO_SAW);
                break;
            case E_FAPI_INPSRC_SAW_TYPE_DUAL_SAW:
                strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_DUAL_SAW);
                break;
            default:
                strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_INTERNAL_SINGLE_SAW_VIF);
                break;
        }
        if (!strResult.isEmpty()) {
            // Missing values give 0; a non-numeric value throws NumberFormatException from decode.
            agcRefNegative = Integer.decode(strResult);
        } else {
            LogProviderAsmProxy.e(TAG, "Get ini value failed");
        }
        return agcRefNegative;

    }

    /**
     * Reads the descrambler box delay with Integer.valueOf, so unlike the decode-based readers a
     * hex entry such as "0x10" throws instead of parsing. A missing key yields 0.
     */
    private int _getInputSourceIniChinaDescramblerBoxDelay() {
        int chinaDescramblerBoxDelay = 0;
        LogProviderAsmProxy.d(TAG, "Read China Descrambler Box Delay from InputSource INI");
        String strResult = getInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CHINA_DESCRAMBLER_BOX_DELAY);
        if (!strResult.isEmpty()) {
            chinaDescramblerBoxDelay = Integer.valueOf(strResult);
        } else {
            LogProviderAsmProxy.e(TAG, "Get ini value failed");
        }
        return chinaDescramblerBoxDelay;
    }

    /**
     * Fills every VIF field from the INI and returns 0 in all cases; missing entries leave 0 or
     * false in the struct rather than an error code. The SAW type is read twice and the Asia
     * option three times because each helper does its own lookups.
     */
    @Override
    public int getInputSourceIniVifParams(StructVifParams vif)
    {
        LogProviderAsmProxy.d(TAG, "Read all VIF params from InputSource INI...");
        vif.vifAgcRef = _getInputSourceIniAgcRef();
        vif.vifAsiaOption = _getInputSourceIniAsiaSignalOption();
        vif.vifClampGainOvNegative = _getInputSourceIniClampgainGainOvNegative();
        vif.vifCrKp = _getInputSourceIniCrKp();
        vif.vifCrKi = _getInputSourceIniCrKi();
        vif.vifCrThreshold = _getInputSourceIniCrThreshold();
        vif.vifChinaDescramblerBoxDelay = _getInputSourceIniChinaDescramblerBoxDelay();
        return 0;
    }

    /**
     * Writes the SW-calibration mode plus six gain/offset values for one ADC type into the INI. If
     * the mode is currently HW, the current phase is first copied into the INI so that switching
     * to SW mode keeps the phase too. Returns 0 on success, -1 for out-of-range input or an
     * unusable key range, or the OR of failing write codes.
     */
    private int _updateAdcGainOffsetIni(EnumAdcType type, int gainR, int gainG, int gainB, int offsetR, int offsetG, int offsetB) {
        int ret = -1;
        MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM iniType = MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_ADC_GAINOFFSET_SETTING;
        // Element order must match the INI key order: mode, R/G/B gain, then R/G/B offset. The
        // leading 1 is the SW mode value, so every successful call leaves the mode key at 1.
        int[] inputGainOffset = {1, gainR, gainG, gainB, offsetR, offsetG, offsetB};
        int iniKeyStart = 0, iniKeyEnd =0;
        LogProviderAsmProxy.d(TAG, "_updateAdcGainOffsetIni: inputGainOffset[" +inputGainOffset[0] +", " + type + ", " + gainR +", " + gainG +", "+ gainB
            +", "+ offsetR +", " + offsetG +", " +offsetB +"]");
        // All six values must lie within the gain and offset bounds of EnumAdcGainOffsetRange; a
        // single value outside them returns -1 before any INI access.
        if ((gainR<= EnumAdcGainOffsetRange.E_FAPI_INPSRC_ADC_ADJUST_GAIN_MAX.getValue()) && (gainG <= EnumAdcGainOffsetRange.E_FAPI_INPSRC_ADC_ADJUST_GAIN_MAX.getValue())
            && (gainB <= EnumAdcGainOffsetRange.E_FAPI_INPSRC_ADC_ADJUST_GAIN_MAX.getValue())
            && (gainR >= EnumAdcGainOffsetRange.E_FAPI_INPSRC_ADC_ADJUST_GAIN_MIN.getValue()) && (gainG >= EnumAdcGainOffsetRange.E_FAPI_INPSRC_ADC_ADJUST_GAIN_MIN.getValue())
            && (gainB >= EnumAdcGainOffsetRange.E_FAPI_INPSRC_ADC_ADJUST_GAIN_MIN.getValue())
            && (offsetR <= EnumAdcGainOffsetRange.E_FAPI_INPSRC_ADC_ADJUST_OFFSET_MAX.getValue()) && (offsetG <= EnumAdcGainOffsetRange.E_FAPI_INPSRC_ADC_ADJUST_OFFSET_MAX.getValue())
            && (offsetB <= EnumAdcGainOffsetRange.E_FAPI_INPSRC_ADC_ADJUST_OFFSET_MAX.getValue())
            && (offsetR >= EnumAdcGainOffsetRange.E_FAPI_INPSRC_ADC_ADJUST_OFFSET_MIN.getValue()) && (offsetG >= EnumAdcGainOffsetRange.E_FAPI_INPSRC_ADC_ADJUST_OFFSET_MIN.getValue())
            && (offsetB >= EnumAdcGainOffsetRange.E_FAPI_INPSRC_ADC_ADJUST_OFFSET_MIN.getValue())) {
            // Each ADC type maps to a contiguous run of keys from its MODE key to its B_OFFSET
            // key; other types leave both indices at 0.
            switch (type) {
                case E_FAPI_INPSRC_ADC_TYPE_VGA:
                    iniKeyStart = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_MODE.ordinal();
                    iniKeyEnd = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_B_OFFSET.ordinal();
                    break;
                case E_FAPI_INPSRC_ADC_TYPE_YPBPR:
                    iniKeyStart = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_MODE.ordinal();
                    iniKeyEnd = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_B_OFFSET.ordinal();
                    break;
                case E_FAPI_INPSRC_ADC_TYPE_SCART:
                    iniKeyStart = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_MODE.ordinal();
                    iniKeyEnd = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_B_OFFSET.ordinal();
                    break;
                default:
                    break;
            }
            // From here results are ORed into ret, so one failing write leaves ret nonzero while
            // the remaining writes still run; for example -1 | 0 | 0 gives -1.
            ret = 0;
            //if ADC mode switches from HW to SW, the ADC Phase has to be written to the ini as well.
            String strResult = getInputSourceIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.values()[iniKeyStart]);
            // An empty mode entry counts as 0 (HW); a non-numeric one throws from Integer.valueOf.
            int adcModeRet = strResult.isEmpty() ? 0 : Integer.valueOf(strResult);
            if(adcModeRet == 0) //0: HW; 1: SW
            {
                LogProviderAsmProxy.d(TAG, "ADC mode is changed to SW from HW. Also need update ADC Phase value to ini.");
                MtkTvFApiAdcPhase_t inputPhase =  new MtkTvFApiAdcPhase_t();
                // With the mode still HW, getAdcPhase reads the phase from the driver, which is
                // what gets copied into the INI. If that read fails, this copy is skipped and the
                // gain/offset writes below still proceed.
                if (getAdcPhase(inputPhase, type) == 0) {
                    String valueStr = String.valueOf(1);
                    // The mode is written as 1 before the nested phase update runs; that nested
                    // call reads the mode key itself and only repeats the HW-to-SW copy when it
                    // reads 0.
                    ret |= setInputSourceIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.values()[iniKeyStart], valueStr);
                    ret |= _updateAdcPhaseIni(type, inputPhase.u32PhaseRV);
                }
            }
            // Guards the key arithmetic: the type's key run must hold exactly seven keys. For ADC
            // types outside the three handled, both indices are 0, the run length is 1, and the
            // call returns -1 without writing the values.
            if (inputGainOffset.length == (iniKeyEnd-iniKeyStart+1)) {

                for (int index = 0; index < inputGainOffset.length; index++) {
                    String valueStr = String.valueOf(inputGainOffset[index]);
                    // Writes each value at its offset from the MODE key; a failed write does not
                    // stop the loop, so later keys are still written.
                    ret |= setInputSourceIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.values()[iniKeyStart + index], valueStr);
                }
            }
            else {
                ret = -1;
                LogProviderAsmProxy.e(TAG, "iniKey is invalid. Please check iniKey numbers and the number of input params!");
            }
        }
        else {
            ret = -1;
            LogProviderAsmProxy.d(TAG, "setAdcGainOffset parameter out of range, Gain Max is 4095, Offset Max is 4095, Gain Min is 0, Offset Min is 0");
        }

        return ret;
    }
    /**
     * Writes one phase value for an ADC type into the INI, first copying the current gain/offset
     * set if the mode is still HW. Returns -1 for an out-of-range phase, otherwise the OR of all
     * write codes.
     */
    private int _updateAdcPhaseIni(EnumAdcType type, int phase) {
        int ret = -1;
        MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM iniType = MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_ADC_GAINOFFSET_SETTING;

        LogProviderAsmProxy.d(TAG, "_updateAdcPhaseIni: inputPhase[1, " + type + "," + phase +"]");
        // The phase must lie within EnumAdcPhaseRange; outside it nothing is read or written and
        // ret stays -1.
        if ((phase <= EnumAdcPhaseRange.E_FAPI_INPSRC_ADC_PHASE_MAX.getValue()) && (phase >= EnumAdcPhaseRange.E_FAPI_INPSRC_ADC_PHASE_MIN.getValue())) {
            int iniKeyStart = 0, iniKeyEnd = 0;
            // Here the end index is the type's PHASE key, the only key written at the end of this
            // method; the MODE key is used for the mode check.
            switch (type) {
                case E_FAPI_INPSRC_ADC_TYPE_VGA:
                    iniKeyStart = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_MODE.ordinal();
                    iniKeyEnd = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_PHASE.ordinal();
                    break;
                case E_FAPI_INPSRC_ADC_TYPE_YPBPR:
                    iniKeyStart = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_MODE.ordinal();
                    iniKeyEnd = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_PHASE.ordinal();
                    break;
                case E_FAPI_INPSRC_ADC_TYPE_SCART:
                    iniKeyStart = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_MODE.ordinal();
                    iniKeyEnd = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_PHASE.ordinal();
                    break;
                default:
                    break;
            }
            ret = 0;
            //if ADC mode switches from HW to SW, the ADC GainOffset has to be written to the ini as well.
            String strResult = getInputSourceIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.values()[iniKeyStart]);
            // Same mode convention as the gain/offset writer: empty counts as HW, a non-numeric
            // entry throws.
            int adcModeRet = strResult.isEmpty() ? 0 : Integer.valueOf(strResult);
            if(adcModeRet == 0) //0: HW; 1: SW
            {
                LogProviderAsmProxy.d(TAG, "ADC mode is changed to SW from HW. Also need update ADC GainOffset value to ini.");
                MtkTvFApiAdcGainOffset_t inputGainOffset =  new MtkTvFApiAdcGainOffset_t();
                // In HW mode getAdcGainOffset still requires all seven INI keys to be present,
                // then fetches the values from the driver. If any key is missing it returns -1 and
                // the copy is skipped.
                if (getAdcGainOffset(inputGainOffset, type) == 0) {
                    String valueStr = String.valueOf(1);
                    ret |= setInputSourceIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.values()[iniKeyStart], valueStr);
                    // The nested writer stores mode 1 again along with the six driver values; its
                    // result is ORed in but does not prevent the phase write below.
                    ret |= _updateAdcGainOffsetIni(type, inputGainOffset.u32GainRV, inputGainOffset.u32GainGY,inputGainOffset.u32GainBU,
                        inputGainOffset.u32OffsetRV, inputGainOffset.u32OffsetGY, inputGainOffset.u32OffsetBU);
                }
            }

            // The phase is always written last, whether or not the HW-to-SW copy ran or succeeded.
            ret |= setInputSourceIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.values()[iniKeyEnd], String.valueOf(phase));
        }
        else {
            LogProviderAsmProxy.d(TAG, "setAdcPhase parameter out of range, Phase Max is 255, Phase Min is 0");
        }
        return ret;
    }
    /**
     * Runs the driver's automatic gain/offset calibration and then mirrors the driver's resulting
     * gain/offset and phase into the INI in SW mode. The two early returns pass the wrapper's own
     * codes back and leave the INI untouched.
     */
    @Override
    public int autoAdjustGainOffset(EnumAdcType type) {
        int ret = mtkFApiInputSourceImp.autoAdjustGainOffset(type);

        if(ret != 0) {
            LogProviderAsmProxy.e(TAG, "autoGainOffset fail!");
            return ret;
        }
        MtkTvFApiAdcGainOffset_t inputGainOffset =  new MtkTvFApiAdcGainOffset_t();
        // Reads the driver's settings directly instead of through getAdcGainOffset, so the stored
        // mode cannot redirect this read to older INI values.
        ret = mtkFApiInputSourceImp.getAdcGainOffsetDrvSetting(inputGainOffset, type);
        if( ret != 0)
        {
            LogProviderAsmProxy.e(TAG, "getAdcGainOffsetDrvSetting fail!");
            return ret;
        }
        MtkTvFApiAdcPhase_t inputPhase =  new MtkTvFApiAdcPhase_t();
        // The phase comes straight from the driver; a failure here only sets bits in ret, and both
        // INI updates below still run.
        ret |= mtkFApiInputSourceImp.getAdcPhase(inputPhase, type);
        // Writing gain/offset sets the mode to 1, so afterwards getAdcGainOffset and getAdcPhase
        // return these INI copies instead of querying the driver.
        ret |= _updateAdcGainOffsetIni(type, inputGainOffset.u32GainRV, inputGainOffset.u32GainGY,inputGainOffset.u32GainBU,
            inputGainOffset.u32OffsetRV, inputGainOffset.u32OffsetGY, inputGainOffset.u32OffsetBU);
        // Runs after the gain/offset write, so its own mode check normally reads the freshly
        // written 1 and only stores the phase.
        ret |= _updateAdcPhaseIni(type, inputPhase.u32PhaseRV);
        if (ret != 0) {
            LogProviderAsmProxy.e(TAG, "updateAdcGainOffsetIni fail!");
        }

        LogProviderAsmProxy.d(TAG, "autoGainOffset result = " + ret);
        return ret;
    }

    /**
     * Applies R/G/B phases to the driver and, only if the driver accepts them, stores the R phase
     * in the INI (switching the type to SW mode). Returns -1 for an out-of-range R phase.
     */
    @Override
    public int setAdcPhase(EnumAdcType type,int u32PhaseR, int u32PhaseG, int u32PhaseB) {
        int ret = -1;

        // Only u32PhaseR is range-checked; G and B go to the driver as given.
        if ((u32PhaseR <= EnumAdcPhaseRange.E_FAPI_INPSRC_ADC_PHASE_MAX.getValue()) && (u32PhaseR >= EnumAdcPhaseRange.E_FAPI_INPSRC_ADC_PHASE_MIN.getValue())) {
            ret = mtkFApiInputSourceImp.setAdcPhase(type, u32PhaseR, u32PhaseG, u32PhaseB);

            //Update ini
            if(ret == 0 ) {
                // The INI holds one phase key per ADC type, so only the R phase is persisted; a
                // later SW-mode getAdcPhase reports that single value.
                ret |= _updateAdcPhaseIni(type, u32PhaseR);
            }

            LogProviderAsmProxy.d(TAG, "set_Adc_Phase result = " + ret);

        } else {
            ret = -1;
            LogProviderAsmProxy.d(TAG, "setAdcPhase parameter out of range,  Max is 255, Min is 0 ");
        }

        return ret;
    }

    /**
     * Returns the phase for an ADC type: from the INI when its mode key is 1, otherwise from the
     * driver. The result code is 0 for the INI path and the wrapper's code for the driver path.
     */
    @Override
    public int getAdcPhase(MtkTvFApiAdcPhase_t phase_t, EnumAdcType type) {
        int ret = 0;

        MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM iniType = MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_ADC_GAINOFFSET_SETTING;
        int iniKeyStart = 0, iniKeyPhase =0;
        switch (type) {
            case E_FAPI_INPSRC_ADC_TYPE_VGA:
                iniKeyStart = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_MODE.ordinal();
                iniKeyPhase = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_PHASE.ordinal();
                break;
            case E_FAPI_INPSRC_ADC_TYPE_YPBPR:
                iniKeyStart = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_MODE.ordinal();
                iniKeyPhase = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_PHASE.ordinal();
                break;
            case E_FAPI_INPSRC_ADC_TYPE_SCART:
                iniKeyStart = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_MODE.ordinal();
                iniKeyPhase = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_PHASE.ordinal();
                break;
            default:
                break;
        }
        String strResult = getInputSourceIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.values()[iniKeyStart]);
        // Only a mode of exactly 1 selects the INI; an empty entry, 0 or any other number goes to
        // the driver.
        if (!strResult.isEmpty() && Integer.valueOf(strResult) == 1) { //SW adc calibration
            LogProviderAsmProxy.d(TAG, "ADC SW calibration. Read setting from ini file.");
            String strValue = getInputSourceIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.values()[iniKeyPhase]);
            // In SW mode the phase key must hold a decimal number, since Integer.valueOf is
            // applied to it directly.
            phase_t.u32PhaseRV = Integer.valueOf(strValue);
            LogProviderAsmProxy.d(TAG, "SW ADC Phase = " + phase_t.u32PhaseRV);
        } else {//HW adc calibration
            LogProviderAsmProxy.d(TAG, "ADC HW calibration. Read setting from driver.");
            ret = mtkFApiInputSourceImp.getAdcPhase(phase_t, type);
        }

        LogProviderAsmProxy.d(TAG, "getAdcPhase result = " + ret);
        return ret;
    }

    /**
     * Reads all seven INI keys for the type, then uses them when the mode element is 1 or asks the
     * driver otherwise. offset_t is filled only on success; the INI values are loaded even when
     * the driver will be used.
     */
    @Override
    public int getAdcGainOffset(MtkTvFApiAdcGainOffset_t offset_t, EnumAdcType type) {
        int ret = 0;

        MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM iniType = MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_ADC_GAINOFFSET_SETTING;
        int[] inputGainOffset = {0, 0, 0, 0, 0, 0, 0};
        int iniKeyStart = 0, iniKeyEnd =0;
        switch (type) {
            case E_FAPI_INPSRC_ADC_TYPE_VGA:
                iniKeyStart = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_MODE.ordinal();
                iniKeyEnd = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_VGA_B_OFFSET.ordinal();
                break;
            case E_FAPI_INPSRC_ADC_TYPE_YPBPR:
                iniKeyStart = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_MODE.ordinal();
                iniKeyEnd = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_COMPONENT_B_OFFSET.ordinal();
                break;
            case E_FAPI_INPSRC_ADC_TYPE_SCART:
                iniKeyStart = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_MODE.ordinal();
                iniKeyEnd = MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_ADC_GAINOFFSET_SCART_B_OFFSET.ordinal();
                break;
            default:
                break;
        }

        // Same seven-key run check as the writer; ADC types outside the three handled return -1
        // immediately.
        if (inputGainOffset.length == (iniKeyEnd-iniKeyStart+1)) {
            String strResult = "";
            for (int i = 0; i < inputGainOffset.length; i++) {
                strResult = getInputSourceIniParameter(iniType, MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.values()[iniKeyStart + i]);
                // Every key must be present even in HW mode; the first missing one returns -1 and
                // leaves offset_t unchanged.
                if (!strResult.isEmpty()) {
                    // decode accepts hex and octal forms, so "0x0FF" reads as 255; values written
                    // by this class are plain decimal.
                    inputGainOffset[i] = Integer.decode(strResult);
                } else {
                    ret = -1;
                    LogProviderAsmProxy.e(TAG, "Get ini value failed");
                    return ret;
                }
            }
        }
        else {
            LogProviderAsmProxy.e(TAG, "iniKey is invalid. Please check iniKey numbers and the number of input params!");
            return -1;
        }
        LogProviderAsmProxy.d(TAG, "inputGainOffset[" +inputGainOffset[0] +", " + inputGainOffset[1] +", " + inputGainOffset[2] +", " + inputGainOffset[3]
            +", "+ inputGainOffset[4] +", " + inputGainOffset[5] +", " +inputGainOffset[6] +"]");

        // Element 0 is the MODE key; 1 copies the six INI values into offset_t in R/G/B gain then
        // R/G/B offset order.
        if (inputGainOffset[0] == 1) { //SW adc calibration
            LogProviderAsmProxy.d(TAG, "ADC SW calibration. Read setting from ini file.");
            offset_t.u32GainRV = inputGainOffset[1];
            offset_t.u32GainGY = inputGainOffset[2];
            offset_t.u32GainBU = inputGainOffset[3];
            offset_t.u32OffsetRV =inputGainOffset[4];
            offset_t.u32OffsetGY =inputGainOffset[5];
            offset_t.u32OffsetBU =inputGainOffset[6];
        } else { //HW adc calibration
            LogProviderAsmProxy.d(TAG, "ADC HW calibration. Read setting from driver.");
            // Any other mode defers to the driver's live setting and returns its code.
            ret = mtkFApiInputSourceImp.getAdcGainOffsetDrvSetting(offset_t, type);
        }

        LogProviderAsmProxy.d(TAG, "getAdcGainOffset result = " + ret);
        return ret;
    }

    /**
     * Applies gain and offset to the driver first, then mirrors them into the INI in SW mode only
     * if the driver succeeded. The range check lives in the INI step, so values the driver
     * accepted but outside EnumAdcGainOffsetRange still make this return -1.
     */
    @Override
    public int setAdcGainOffset(EnumAdcType type, int u32GainRV, int u32GainGY, int u32GainBU, int u32OffsetRV, int u32OffsetGY, int u32OffsetBU) {
        int ret = -1;

        ret = mtkFApiInputSourceImp.setAdcGainOffset(type, u32GainRV, u32GainGY, u32GainBU, u32OffsetRV, u32OffsetGY, u32OffsetBU);

        //Update ini
        if(ret == 0) {
            // The result of the INI write replaces the driver's 0, so the caller sees INI
            // failures.
            ret =  _updateAdcGainOffsetIni(type, u32GainRV, u32GainGY, u32GainBU, u32OffsetRV, u32OffsetGY, u32OffsetBU);
        } else {
            // The driver's own failure code is replaced by -1.
            ret = -1;
        }

        LogProviderAsmProxy.d(TAG, "set_AdcGainOffset result = " + ret);
        return ret;
    }

    /**
     * Passes the structure to the driver to be filled and returns the driver's code unchanged.
     */
    @Override
    public int getDemodInfo(MtkTvFApiDemodInfoParam_t demodinfo_t) {
        int ret = 0;

        ret = mtkFApiInputSourceImp.getDemodInfo(demodinfo_t);

        // Logs the structure through its toString after the call.
        LogProviderAsmProxy.d(TAG, "getDemodInfo demodInfo = " + demodinfo_t);

        return ret;
    }

    @Override
    public int getInputTiming(MtkTvFApiVideoTiming timing) {
        int ret = 0;

        ret = mtkFApiInputSourceImp.getInputTiming(timing);

        LogProviderAsmProxy.d(TAG, "getInputTiming result = [" + timing.u32Width + "]["+timing.u32Height + "]["+timing.u32FrameRate +"]"
            + "["+timing.bInterlace +"]");

        return ret;
    }

    @Override
    public int getVideoStandard() {
        int ret = 0;

        ret = mtkFApiInputSourceImp.getVideoStandard();

        LogProviderAsmProxy.d(TAG, "getVideoStandard result = " + ret);

        return ret;
    }

    //Get the Current Input Source
    @Override
    public int getCurrentInputSource() {
        // The driver's value is returned without interpretation.
        int ret = 0;

        ret = mtkFApiInputSourceImp.getCurrentInputSource();

        LogProviderAsmProxy.d(TAG, "getCurrentInputSource result = " + ret);

        return ret;
    }

    //Get current Input source type
    @Override
    public int getCurrentInputSourceType() {
        // The driver's value is returned without interpretation; getOverscanTimingByType expects
        // an EnumInputSourceType ordinal in the same form.
        int ret = 0;

        ret = mtkFApiInputSourceImp.getCurrentInputSourceType();

        LogProviderAsmProxy.d(TAG, "getCurrentInputSourceType result = " + ret);

        return ret;
    }

    @Override
    public int getVDLockStatus() {
        int ret = 0;

        ret = mtkFApiInputSourceImp.getVDLockStatus();

        LogProviderAsmProxy.d(TAG, "getVDLockStatus result = " + ret);

        return ret;
    }

    /**
     * Lets the driver fill the caller's DemodInform, logs its ber field, and returns the driver's
     * code.
     */
    @Override
    public int getDemodBer(DemodInform demodinform) {
        int ret = 0;
        ret = mtkFApiInputSourceImp.getDemodBer(demodinform);
        LogProviderAsmProxy.d(TAG, "getBackBer = " + demodinform.ber);
        LogProviderAsmProxy.d(TAG, "getDemodBer result = " + ret);
        return ret;
    }

   @Override
   public int getFactoryVdPara(EnumTunerAtvVdType tvDeMode) {
       int ret = 0;
       ret = mtkFApiInputSourceImp.getFactoryVdPara(tvDeMode);
       LogProviderAsmProxy.d(TAG, tvDeMode.toString()+" get vdParam = "+ret);
       return ret;
   }

   @Override
   public int setFactoryVdPara(EnumTunerAtvVdType tvDeMode, int para) {
       int ret = 0;
       ret = mtkFApiInputSourceImp.setFactoryVdPara(tvDeMode, para);
       LogProviderAsmProxy.d(TAG, tvDeMode.toString()+" set vdParam = "+para + ", ret: " +ret);
       return ret;
   }

    @Override
    public int initVif() {
        int iResult = 0;

        iResult = mtkFApiInputSourceImp.initVif();

        if (iResult == 0) {
            LogProviderAsmProxy.d(TAG, "Init VIF successed!");
        }else {
             LogProviderAsmProxy.e(TAG, "Init VIF failed!");
        }

        return iResult;
    }

    @Override
    public int setInputSourceIniCrThreshold(long crThreshold
        )
    {
        int ret = 0;
        if(crThreshold <= 65535 && crThreshold >= 0) //setting range: 0x0000,0xFFFF
        {
            String valueStr = String.valueOf(crThreshold);
            ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CR_THRESHOLD, valueStr);
            if (ret != 0) {
                LogProviderAsmProxy.e(TAG, "CR Threshold restore to INI failed!");
            }
        } else {
            ret = -2;
            LogProviderAsmProxy.e(TAG, "Invalid input! vifCrThreshold range: 0x0000 ~ 0xFFFF");
        }
        return ret;
    }

    @Override
    public int setInputSourceIniCrKp(int crKp)
    {
        int ret = 0;
        if(crKp <= 255 && crKp >= 0) //setting range: 0x00,0xFF
        {
            String valueStr = String.valueOf(crKp);
            LogProviderAsmProxy.d(TAG, "Read CR KP from InputSource INI");
            boolean asiaOption = _getInputSourceIniAsiaSignalOption();
            LogProviderAsmProxy.d(TAG, "Asia Signal Option = " + asiaOption);

            if (asiaOption)
                ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                        MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CR_KP_ASIA, valueStr);
            else
                ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                        MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CR_KP, valueStr);

            if (ret != 0) {
                LogProviderAsmProxy.e(TAG, "CR KP restore to INI failed!");
            }
        } else {
            ret = -2;
            LogProviderAsmProxy.e(TAG, "Invalid input! vifCrKp range: 0x00 ~ 0xFF");
        }

        return ret;
    }

    @Override
    public int setInputSourceIniCrKi(int crKi)
    {
        int ret = 0;
        if(crKi <= 255 && crKi >= 0) //setting range: 0x00,0xFF
        {
            String valueStr = String.valueOf(crKi);
            LogProviderAsmProxy.d(TAG, "Read CR KI from InputSource INI");
            boolean asiaOption = _getInputSourceIniAsiaSignalOption();
            LogProviderAsmProxy.d(TAG, "Asia Signal Option = " + asiaOption);

            if (asiaOption)
                ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CR_KI_ASIA, valueStr);
            else
                ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CR_KI, valueStr);

            if (ret != 0) {
                LogProviderAsmProxy.e(TAG, "CR KI restore to INI failed!");
            }
        } else {
            ret = -2;
            LogProviderAsmProxy.e(TAG, "Invalid input! vifCrKi range: 0x00 ~ 0xFF");
        }
        return ret;
    }

    @Override
    public int setInputSourceIniAgcRef(int agcRefNegative)
    {
        EnumSawType type = EnumSawType.E_FAPI_INPSRC_SAW_TYPE_UNKNOWN;
        int ret = 0;
        if(agcRefNegative <= 255 && agcRefNegative >= 0) //setting range: 0x00,0xFF
        {
            String valueStr = String.valueOf(agcRefNegative);

            LogProviderAsmProxy.d(TAG, "Read Clampgain Gain OV Negative from InputSource INI");
            type = _getInputSourceIniSawType();
            LogProviderAsmProxy.d(TAG, "SAW type = " + type.ordinal());
            switch (type) {
                case E_FAPI_INPSRC_SAW_TYPE_EXTERNAL_SINGLE_SAW:
                    ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_EXTERNAL_SINGLE_SAW, valueStr);
                    break;
                case E_FAPI_INPSRC_SAW_TYPE_INTERNAL_SINGLE_SAW_VIF:
                    ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_INTERNAL_SINGLE_SAW_VIF, valueStr);
                    break;
                case E_FAPI_INPSRC_SAW_TYPE_INTERNAL_SINGLE_SAW_DIF:
                    ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_INTERNAL_SINGLE_SAW_DIF, valueStr);
                    break;
                case E_FAPI_INPSRC_SAW_TYPE_SILICON_TUNER:
                    ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_SILICON_TUNER, valueStr);
                    break;
                case E_FAPI_INPSRC_SAW_TYPE_NO_SAW:
                    ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_NO_SAW, valueStr);
                    break;
                case E_FAPI_INPSRC_SAW_TYPE_DUAL_SAW:
                    ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_DUAL_SAW, valueStr);
                    break;
                default:
                    ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_AGC_REF_NEGATIVE_INTERNAL_SINGLE_SAW_VIF, valueStr);
                    break;
            }

            if (ret != 0) {
                LogProviderAsmProxy.e(TAG, "AGC Ref Negative restore to INI failed!");
            }
        } else {
            ret = -2;
            LogProviderAsmProxy.e(TAG, "Invalid input! " + "agcRefNegative range: 0x00 ~ 0xFF");
        }

        return ret;

    }

    @Override
    public int setInputSourceIniClampgainGainOvNegative(int clampgainGainOvNegative
        )
    {
        EnumSawType type = EnumSawType.E_FAPI_INPSRC_SAW_TYPE_UNKNOWN;
        int ret = 0;
        if(clampgainGainOvNegative <= 4095 && clampgainGainOvNegative >= 0) //setting range: 0x000,0xFFF
        {
            String valueStr = String.valueOf(clampgainGainOvNegative);

            LogProviderAsmProxy.d(TAG, "Read Clampgain Gain OV Negative from InputSource INI");
            type = _getInputSourceIniSawType();
            LogProviderAsmProxy.d(TAG, "SAW type = " + type.ordinal());
            switch (type) {
                case E_FAPI_INPSRC_SAW_TYPE_EXTERNAL_SINGLE_SAW:
                    ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_EXTERNAL_SINGLE_SAW, valueStr);
                    break;
                case E_FAPI_INPSRC_SAW_TYPE_INTERNAL_SINGLE_SAW_VIF:
                    ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_INTERNAL_SINGLE_SAW_VIF, valueStr);
                    break;
                case E_FAPI_INPSRC_SAW_TYPE_INTERNAL_SINGLE_SAW_DIF:
                    ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_INTERNAL_SINGLE_SAW_DIF, valueStr);
                    break;
                case E_FAPI_INPSRC_SAW_TYPE_SILICON_TUNER:
                    ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_SILICON_TUNER, valueStr);
                    break;
                case E_FAPI_INPSRC_SAW_TYPE_NO_SAW:
                    ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_NO_SAW, valueStr);
                    break;
                case E_FAPI_INPSRC_SAW_TYPE_DUAL_SAW:
                    ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_DUAL_SAW, valueStr);
                    break;
                default:
                    ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CLAMPGAIN_GAIN_OV_NEGATIVE_INTERNAL_SINGLE_SAW_VIF, valueStr);
                    break;
            }

            if (ret != 0) {
                LogProviderAsmProxy.e(TAG, "Campgain Gain OV Negative restore to INI failed!");
            }
        } else {
            ret = -2;
            LogProviderAsmProxy.e(TAG, "Invalid input! " + "clampgainGainOvNegative range: 0x000 ~ 0xFFF");
        }

        return ret;

    }

    @Override
    public int setInputSourceIniAsiaSignalOption(
        boolean asiaSignalOption)
        {
            String valueStr = String.valueOf(asiaSignalOption);
            int ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_ASIA_SIGNAL_OPTION, valueStr);
            if (ret != 0) {
                LogProviderAsmProxy.e(TAG, "Asia Signal Option restore to INI failed!");
            }

            return ret;

        }

    @Override
    public int setInputSourceIniChinaDescramblerBoxDelay(
        int chinaDescramblerBoxDelay)
        {
        int ret = 0;
        if(chinaDescramblerBoxDelay <= 4095 && chinaDescramblerBoxDelay >= 0) //setting range: 0x000,0xFFF
        {
            String valueStr = String.valueOf(chinaDescramblerBoxDelay);
            ret = setInputSourceIniParameter(MTKTV_FAPI_INI_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_INI_TYPE_VIF_SETTING,
                                    MTKTV_FAPI_KEY_TYPE_INPUTSOURCE_ENUM.E_MTK_FAPI_KEY_TYPE_VIF_CHINA_DESCRAMBLER_BOX_DELAY, valueStr);
            if (ret != 0) {
                LogProviderAsmProxy.e(TAG, "China Descrambler Box Delay restore to INI failed!");
            }
        } else {
            ret = -2;
            LogProviderAsmProxy.e(TAG, "Invalid input! " + "chinaDescramblerBoxDelay range: 0x00 ~ 0xFF");
        }
        return ret;

    }

    @Override
    public int saveInputSourceIni() {
        return MtkTvFApiInputSourceIniManager.getInstance().saveIni();
    }
}
