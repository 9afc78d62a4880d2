package com.mediatek.twoworlds.tv;
import com.mediatek.twoworlds.tv.model.MtkTvBisskeyInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvFreqChgParamBase;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * Forwards calls to TVNative; on the emulator each call only logs and returns a default value.
 */
public class TVNativeWrapper {

	/**
	 * Every method checks is_emulator() before touching TVNative. Java initializes a class only
	 * when it is first used, so a run that stays on the emulator path never initializes TVNative
	 * through this class. The tag keeps its "(Emu)" suffix on both paths, so device logs carry it
	 * too.
	 */
	public static final String TAG = "TVNativeWrapper(Emu)";

	public static boolean   mIsregisterCallback;

	/**
	 * On the emulator this returns null, not an empty string, so callers must null-check the
	 * result before using it.
	 */
	public static String ScanDvbcGetStrData_native(int type) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ScanDvbcGetStrData called...\n");
			return null;
		} else {
			return TVNative.ScanDvbcGetStrData_native(type);
		}
	}
	/**
	 * The emulator path returns 0. The int and long signal getters that follow do the same, so a 0
	 * reading alone cannot tell an emulator run from a real measurement.
	 */
	public static int GetModulation_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetModulation_native called...\n");
			return 0;
		} else {
			return TVNative.GetModulation_native(path);
		}
	}
	public static int GetSignalBER_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetSignalBER_native called...\n");
			return 0;
		} else {
			return TVNative.GetSignalBER_native(path);
		}
	}
	public static long GetConnAttrUEC_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetConnAttrUEC_native called...\n");
			return 0L;
		} else {
			return TVNative.GetConnAttrUEC_native(path);
		}
	}
	public static int GetConnAttrBER_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetConnAttrBER_native called...\n");
			return 0;
		} else {
			return TVNative.GetConnAttrBER_native(path);
		}
	}
	public static long GetConnAttrDBMSNR_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetConnAttrDBMSNR_native called...\n");
			return 0L;
		} else {
			return TVNative.GetConnAttrDBMSNR_native(path);
		}
	}
	public static long GetConnAtrrAGC_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetConnAtrrAGC_native called...\n");
			return 0L;
		} else {
			return TVNative.GetConnAtrrAGC_native(path);
		}
	}
	public static long GetDrmUiHelpInfo_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetDrmUiHelpInfo_native called...\n");
			return 0L;
		} else {
			return TVNative.GetDrmUiHelpInfo_native();
		}
	}
	public static int addFavoritelistChannel_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "addFavoritelistChannel_native called...\n");
			return 0;
		} else {
			return TVNative.addFavoritelistChannel_native();
		}
	}
	public static int addFavoritelistChannelByIndex_native(int index) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "addFavoritelistChannelByIndex_native called...\n");
			return 0;
		} else {
			return TVNative.addFavoritelistChannelByIndex_native(index);
		}
	}
	/**
	 * TVNative is handed the caller's array to fill. On the emulator the array is left exactly as
	 * passed, so its contents are whatever the caller put there. The other Scan*ExchangeData
	 * methods below follow the same rule.
	 */
	public static int ScanATSCExchangeData_native(int[] AtscScanInfo_res) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ScanATSCExchangeData called...\n");
			return 0;
		} else {
			return TVNative.ScanATSCExchangeData_native(AtscScanInfo_res);
		}
	}
	public static int ScanISDBExchangeData_native(int[] IsdbScanInfo_res) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ScanISDBExchangeData called...\n");
			return 0;
		} else {
			return TVNative.ScanISDBExchangeData_native(IsdbScanInfo_res);
		}
	}
	public static int ScanDvbsExchangeData_native(int[] DvbsScanInfo_res) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ScanDvbsExchangeData called...\n");
			return 0;
		} else {
			return TVNative.ScanDvbsExchangeData_native(DvbsScanInfo_res);
		}
	}
	public static int ScanDvbtExchangeData_native(int[] DvbtScanInfo_res) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ScanDvbtExchangeData called...\n");
			return 0;
		} else {
			return TVNative.ScanDvbtExchangeData_native(DvbtScanInfo_res);
		}
	}
	public static int ScanDvbcExchangeData_native(int[] DvbcScanInfo_res) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ScanDvbcExchangeData called...\n");
			return 0;
		} else {
			return TVNative.ScanDvbcExchangeData_native(DvbcScanInfo_res);
		}
	}
	public static int ScanPalSecamExchangeData_native(int[] PalSecamScanInfo_res) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ScanPalSecamExchangeData called...\n");
			return 0;
		} else {
			return TVNative.ScanPalSecamExchangeData_native(PalSecamScanInfo_res);
		}
	}
	public static int ScanCeExchangeData_native(int[] CeScanInfo_res) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ScanCeExchangeData called... \n");
			return 0;
		} else {
			return TVNative.ScanCeExchangeData_native(CeScanInfo_res);
		}
	}

	public static int ScanDtmbExchangeData_native(int[] DtmbScanInfo_res) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ScanDtmbExchangeData called... \n");
			return 0;
		} else {
			return TVNative.ScanDtmbExchangeData_native(DtmbScanInfo_res);
		}
	}

	/**
	 * Like ScanDvbcGetStrData_native, the emulator path yields null rather than an empty string.
	 */
	public static String ScanDvbsgetUserMessage_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ScanDvbsgetUserMessage_native called");
			return null;
		} else {
			return TVNative.ScanDvbsgetUserMessage_native(path);
		}
	}
	/**
	 * Unlike the scan string getters, the emulator path returns a new empty string and never null,
	 * so callers cannot use null to detect the emulator case.
	 */
	public static String GetDrmRegistrationCode_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetDrmRegistrationCode_native called...\n");
			return new String();
		} else {
			return TVNative.GetDrmRegistrationCode_native();
		}
	}

	public static String SetDrmDeactivation_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "SetDrmDeactivation_native called...\n");
			return new String();
		} else {
			return TVNative.SetDrmDeactivation_native();
		}
	}

	/**
	 * The AppTV methods log on both branches. "Emulator" in the message shows which branch ran;
	 * the device branch logs before the native call, so the line appears even if that call does
	 * not return.
	 */
	public static int AppTVgetMatchedChannel_native(int h_service, boolean is_apply_query_type, int op_mask, int channel_type) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "AppTVgetMatchedChannel_native Emulator called");
			return 0;
		} else {
			LogProviderAsmProxy.d(TAG, "AppTVgetMatchedChannel_native  called");
			return TVNative.AppTVgetMatchedChannel_native(h_service, is_apply_query_type, op_mask, channel_type);
		}
	}

	/**
	 * The single-letter parameter is passed through unchanged.
	 */
	public static int AppTV_swapTmpUnlockInfo_native(int A) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "AppTV_swapTmpUnlockInfo_native Emulator called");
			return 0;
		} else {
			LogProviderAsmProxy.d(TAG, "AppTV_swapTmpUnlockInfo_native\tcalled");
			return TVNative.AppTV_swapTmpUnlockInfo_native(A);
		}
	}

	/**
	 * On the emulator use_in_dvd_mode is ignored and 0 is returned. The other CC enable,
	 * next-stream and visibility calls below follow the same pattern.
	 */
	public static int analogCCEnable_native(boolean use_in_dvd_mode) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "analogCCEnable_native called ...\n");
			return 0;
		} else {
			return TVNative.analogCCEnable_native(use_in_dvd_mode);
		}
	}

	public static int analogCCNextStream_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "analogCCNextStream_native called ...\n");
			return 0;
		} else {
			return TVNative.analogCCNextStream_native();
		}
	}

	public static int analogCCGetCcIndex_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "analogCCGetCcIndex_native called ...\n");
			return 0;
		} else {
			return TVNative.analogCCGetCcIndex_native();
		}
	}

	public static int analogCCSetCcVisible_native(boolean ccVisible) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "analogCCSetCcVisible_native called ...\n");
			return 0;
		} else {
			return TVNative.analogCCSetCcVisible_native(ccVisible);
		}
	}

	public static int ISDBCCEnable_native(boolean use_in_dvd_mode) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ISDBCCEnable_native called ...\n");
			return 0;
		} else {
			return TVNative.ISDBCCEnable_native(use_in_dvd_mode);
		}
	}

	public static int ISDBCCNextStream_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ISDBCCNextStream_native called ...\n");
			return 0;
		} else {
			return TVNative.ISDBCCNextStream_native();
		}
	}

	public static int ISDBCCGetCCString_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ISDBCCGetCCString_native called ...\n");
			return 0;
		} else {
			return TVNative.ISDBCCGetCCString_native();
		}
	}

	public static int atscCCEnable_native(boolean use_in_dvd_mode) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "atscCCEnable_native called ...\n");
			return 0;
		} else {
			return TVNative.atscCCEnable_native(use_in_dvd_mode);
		}
	}

	public static int atscCCNextStream_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "atscCCNextStream_native called ...\n");
			return 0;
		} else {
			return TVNative.atscCCNextStream_native();
		}
	}

	public static int atscCCGetCCIndex_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "atscCCGetCCIndex_native called ...\n");
			return 0;
		} else {
			return TVNative.atscCCGetCCIndex_native();
		}
	}

	public static int atscCCDemoSet_native(int type_idx, int anchor) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "atscCCDemoSet_native called ...\n");
			return 0;
		} else {
			return TVNative.atscCCDemoSet_native(type_idx, anchor);
		}
	}

	public static int atscCCSetCcVisible_native(boolean ccVisible) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "atscCCSetCcVisible_native called ...\n");
			return 0;
		} else {
			return TVNative.atscCCSetCcVisible_native(ccVisible);
		}
	}

	/**
	 * On the emulator subtitle_info is not written, so it keeps the caller's values while the
	 * method returns 0.
	 */
	public static int SubtitleGetTracks_native(int[] subtitle_info) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "SubtitleGetTracks_native called ...\n");
			return 0;
		} else {
			return TVNative.SubtitleGetTracks_native(subtitle_info);
		}
	}

	/**
	 * The emulator path returns an empty string, never null.
	 */
	public static String GetCurrentChannelServiceText_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetCurrentChannelServiceText_native called...\n");
			return new String();
		} else {
			return TVNative.GetCurrentChannelServiceText_native();
		}
	}

	public static int AppTVsaveTimestamp_native(String svcTx_name) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "AppTVsaveTimestamp_native Emulator called");
			return 0;
		} else {
			LogProviderAsmProxy.d(TAG, "AppTVsaveTimestamp_native  called");
			return TVNative.AppTVsaveTimestamp_native(svcTx_name);
		}
	}

	public static int AppTVsetAutoClockPhasePostion_native(String svcTx_name) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "AppTVsetAutoClockPhasePostion_native Emulator called");
			return 0;
		} else {
			LogProviderAsmProxy.d(TAG, "AppTVsetAutoClockPhasePostion_native  called");
			return TVNative.AppTVsetAutoClockPhasePostion_native(svcTx_name);
		}
	}

	/**
	 * All seven arguments go to TVNative in the same order. The emulator ignores them and returns
	 * 0.
	 */
	public static int HighLevel_native(int TopView, int ItemVal, int SubView, int ItemValSlot, int ItemValWidth, int ItemValHeight, int EndObject) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "HighLevel_native called");
			return 0;
		} else {
			return TVNative.HighLevel_native(TopView, ItemVal, SubView, ItemValSlot, ItemValWidth, ItemValHeight, EndObject);
		}
	}

	public static int AppTVsetFinetuneFreq_native(String svctx_name, int u4Diff, boolean pos) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "AppTVsetFinetuneFreq_native Emulator called");
			return 0;
		} else {
			LogProviderAsmProxy.d(TAG, "AppTVsetFinetuneFreq_native  called");
			return TVNative.AppTVsetFinetuneFreq_native(svctx_name, u4Diff, pos);
		}
	}

	public static int GetColorSystem_native(String arg) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetColorSystem_native called...\n");
			return 0;
		} else {
			return TVNative.GetColorSystem_native(arg);
		}
	}
	public static int acceptSchedule_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "acceptSchedule_native called...");
			return 0;
		} else {
			return TVNative.acceptSchedule_native();
		}
	}

	public static int acceptRestart_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "acceptRestart_native called...");
			return 0;
		} else {
			return TVNative.acceptRestart_native();
		}
	}

	/**
	 * This returns nothing, so the emulator path only logs and the key event has no effect. The
	 * mouse and key-click senders below behave the same.
	 */
	public static void SendKey_native(int keycode, int type) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "SendKey_native called");
		} else {
			TVNative.SendKey_native(keycode, type);
		}
	}

	public static void SendKeyClick_native(int keycode) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "SendKeyClick_native called");
		} else {
			TVNative.SendKeyClick_native(keycode);
		}
	}

	public static void SendMouseButton_native(int coord_x, int coord_y) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "SendMouseButton_native called");
		} else {
			TVNative.SendMouseButton_native(coord_x, coord_y);
		}
	}

	public static void SendMouseMove_native(int coord_x, int coord_y, int type, int button_type) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "SendMouseMove_native called");
		} else {
			TVNative.SendMouseMove_native(coord_x, coord_y, type, button_type);
		}
	}

	public static int GetVideoSrcTag3DType_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetVideoSrcTag3DType_native called...\n");
			return 0;
		} else {
			return TVNative.GetVideoSrcTag3DType_native(path);
		}
	}

	public static long GetSymRate_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetSymRate_native called...\n");
			return 0L;
		} else {
			return TVNative.GetSymRate_native(path);
		}
	}
	/**
	 * On the emulator the source is reported as progressive (true). The DivX support queries below
	 * report false instead, so emulator defaults are not uniformly true or false.
	 */
	public static boolean VideoSrcIsProgressive_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "VideoSrcIsProgressive_native called...\n");
			return true;
		} else {
			return TVNative.VideoSrcIsProgressive_native(path);
		}
	}

	public static boolean GetDivXPlusSupport_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetDivXPlusSupport_native called...\n");
			return false;
		} else {
			return TVNative.GetDivXPlusSupport_native();
		}
	}

	public static boolean GetDivXHDSupport_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetDivXHDSupport_native called...\n");
			return false;
		} else {
			return TVNative.GetDivXHDSupport_native();
		}
	}

	public static int PWDShow_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "PWDShow_native is called ... \n");
			return 0;
		} else {
			return TVNative.PWDShow_native();
		}
	}

	public static int addConfigListener_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "addConfigListener_native called");
			return 0;
		} else {
			return TVNative.addConfigListener_native(path);
		}
	}

	/**
	 * On the emulator no GPIO is touched; the return is 0 for any gpioNum and TriggerType.
	 */
	public static int applyGpioStatus_native(int gpioNum, int TriggerType) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "applyGpioStatus_native called...\n");
			return 0;
		} else {
			return TVNative.applyGpioStatus_native(gpioNum, TriggerType);
		}
	}


	/**
	 * The public name drops the _native suffix, yet the call goes to
	 * TVNative.SetRecordDisk_native. On the emulator it reports success (true) for any path,
	 * including null, because the path is never used.
	 */
	public static boolean SetRecordDisk(String path) {
	    if (is_emulator()) {
	        LogProviderAsmProxy.d(TAG, "SetRecordDisk called...\n");
	        return true;
	    } else {
	        return TVNative.SetRecordDisk_native(path);
	    }
    }

	/**
	 * The emulator returns true and logs the same text as SetRecordDisk, so log lines alone do not
	 * show which of the two was called.
	 */
	public static boolean SetRecordDiskByHandle(int handle, String path) {
        if (is_emulator()) {
            LogProviderAsmProxy.d(TAG, "SetRecordDisk called...\n");
            return true;
        } else {
            return TVNative.SetRecordDiskByHandle_native(handle, path);
        }
    }

	/**
	 * freq_info is passed to TVNative as given. The emulator path neither reads nor changes it.
	 */
	public static int AppTVchangeFreq_native(String svc_name, MtkTvFreqChgParamBase freq_info) {
	    if (is_emulator()) {
	        LogProviderAsmProxy.d(TAG, "AppTVchangeFreq_native Emulator called");
	        return 0;
	    } else {
	        LogProviderAsmProxy.d(TAG, "AppTVchangeFreq_native  called");
	        return TVNative.AppTVchangeFreq_native(svc_name, freq_info);
	    }
	}

	public static int AppTVsetAutoColor_native(String svc_name) {
	    if (is_emulator()) {
	        LogProviderAsmProxy.d(TAG, "AppTVsetAutoColor_native Emulator called");
	        return 0;
	    } else {
	        LogProviderAsmProxy.d(TAG, "AppTVsetAutoColor_native  called");
	        return TVNative.AppTVsetAutoColor_native(svc_name);
	    }
	}

	public static int AppTVupdatedSysStatus_native(int val) {
	    if (is_emulator()) {
	        LogProviderAsmProxy.d(TAG, "AppTVupdatedSysStatus_native Emulator called");
	        return 0;
	    } else {
	        LogProviderAsmProxy.d(TAG, "AppTVupdatedSysStatus_native  called");
	        return TVNative.AppTVupdatedSysStatus_native(val);
	    }
	}

	public static int AppTVunlockService_native(String svctx_name) {
        if (is_emulator()) {
            LogProviderAsmProxy.d(TAG, "AppTVunlockService_native Emulator called");
            return 0;
        } else {
            LogProviderAsmProxy.d(TAG, "AppTVunlockService_native  called");
            return TVNative.AppTVunlockService_native(svctx_name);
        }
    }

	public static int AppTVunblockSvc_native(String svctx_name, boolean keep_pip_priority) {
        if (is_emulator()) {
            LogProviderAsmProxy.d(TAG, "AppTVunblockSvc_native Emulator called");
            return 0;
        } else {
            LogProviderAsmProxy.d(TAG, "AppTVunblockSvc_native  called");
            return TVNative.AppTVunblockSvc_native(svctx_name, keep_pip_priority);
        }
    }
	public static int AppTVsetVideoMute_native(String svc_name, boolean is_black) {
        if (is_emulator()) {
            LogProviderAsmProxy.d(TAG, "AppTVsetVideoMute_native Emulator called");
            return 0;
        } else {
            LogProviderAsmProxy.d(TAG, "AppTVsetVideoMute_native  called");
            return TVNative.AppTVsetVideoMute_native(svc_name, is_black);
        }
    }

	/**
	 * On the emulator the condition always reports success (true), so flows gated on it proceed.
	 */
	public static boolean AppTVAutoColorCondSuccess_native(String para) {
        if (is_emulator()) {
            LogProviderAsmProxy.d(TAG, "AppTVAutoColorCondSuccess_native Emulator called");
            return true;
        } else {
            LogProviderAsmProxy.d(TAG, "AppTVAutoColorCondSuccess_native  called");
            return TVNative.AppTVAutoColorCondSuccess_native(para);
        }
    }

	/**
	 * The emulator returns true. On the device branch the log text leaves out the "AppTV" prefix
	 * the method name carries.
	 */
	public static boolean AppTVAutoClockPhasePostionCondSuccess_native(String para) {
        if (is_emulator()) {
            LogProviderAsmProxy.d(TAG, "AppTVAutoClockPhasePostionCondSuccess_native Emulator called");
            return true;
        } else {
            LogProviderAsmProxy.d(TAG, "AutoClockPhasePostionCondSuccess_native  called");
            return TVNative.AppTVAutoClockPhasePostionCondSuccess_native(para);
        }
    }
	/**
	 * The database selector is forwarded unchanged. The emulator clears nothing and returns 0.
	 */
	public static int bisskeyClean_native(int database) {
	    if (is_emulator()) {
            LogProviderAsmProxy.d(TAG, "bisskeyClean_native called...\n");
            return 0;
        } else {
            return TVNative.bisskeyClean_native(database);
        }
	}

	/**
	 * The emulator path returns null, so any caller that reads fields of the record needs a null
	 * check first.
	 */
	public static MtkTvBisskeyInfoBase bisskeyGetDefaultRecord_native() {
	    if (is_emulator()) {
            LogProviderAsmProxy.d(TAG, "bisskeyGetDefaultRecord_native called...\n");
            return null;
        } else {
            return TVNative.bisskeyGetDefaultRecord_native();
        }
	}

	/**
	 * On the emulator the result is always 0, whatever the two records hold, so there it says
	 * nothing about whether they match.
	 */
	public static int bisskeyIsSameRecord_native(MtkTvBisskeyInfoBase record1, MtkTvBisskeyInfoBase record2) {
	    if (is_emulator()) {
            LogProviderAsmProxy.d(TAG, "bisskeyIsSameRecord_native called...\n");
            return 0;
        } else {
            return TVNative.bisskeyIsSameRecord_native(record1, record2);
        }
	}

	public static int bisskeySetKeyForCurrentChannel_native() {
	    if (is_emulator()) {
            LogProviderAsmProxy.d(TAG, "bisskeySetKeyForCurrentChannel_native called...\n");
            return 0;
        } else {
            return TVNative.bisskeySetKeyForCurrentChannel_native();
        }
	}

	/**
	 * The emulator reports the booking as accepted (true) for any evt_id and s_t, without storing
	 * anything.
	 */
	public static boolean addBooking_native(int evt_id, int s_t) {
	    if (is_emulator()) {
            LogProviderAsmProxy.d(TAG, "addBooking_native called...\n");
            return true;
        } else {
            return TVNative.addBooking_native(evt_id, s_t);
        }
	}


}
