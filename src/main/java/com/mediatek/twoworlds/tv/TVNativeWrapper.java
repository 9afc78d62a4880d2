/*
 * Gives Java callers one static entry point per native TV operation and chooses, on each call,
 * whether the native layer is used at all. Every wrapper first asks is_emulator(), which reads a
 * system property afresh each time. On an emulator the wrapper writes a debug line through
 * LogProviderAsmProxy.d and returns a fixed value, such as 0, -1, 5, true, false, null, an empty
 * string or an enum constant, and leaves any array, list or object argument as the caller passed
 * it. Otherwise the arguments go unchanged to the matching TVNative method. The only shared state
 * is mIsregisterCallback, which pairs default-callback registration with its removal.
 */
package com.mediatek.twoworlds.tv;
import com.mediatek.twoworlds.tv.model.MtkTvBisskeyInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvFreqChgParamBase;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;
import com.mediatek.twoworlds.tv.model.MtkTvAudioApdBase;
import com.mediatek.twoworlds.tv.model.MtkTvAudioInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvCecActiveSourceBase;
import com.mediatek.twoworlds.tv.model.MtkTvCecDevDiscoveryInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvChannelInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvGingaAppInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvTimeRawDataBase;
import com.mediatek.twoworlds.tv.model.MtkTvUpgradeDeliveryTypeBase;
import com.mediatek.twoworlds.tv.model.TvProviderAudioTrackBase;
import com.mediatek.twoworlds.tv.model.TvProviderChannelInfoBase;
import java.util.List;
import com.mediatek.twoworlds.tv.model.MtkTvChannelQuery;
import com.mediatek.twoworlds.tv.model.MtkTvEventInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvFavoritelistInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvRatingConvert2Goo;
import com.mediatek.twoworlds.tv.model.MtkTvRegionCapability;
import com.mediatek.twoworlds.tv.model.MtkTvUpgradeFirmwareInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvBisskeyHeader;
import com.mediatek.twoworlds.tv.model.MtkTvOpenVCHIPInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvOpenVCHIPParaBase;
import com.mediatek.twoworlds.tv.model.MtkTvOpenVCHIPSettingInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvParserIniInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvPixelsReportWindow;
import com.mediatek.twoworlds.tv.model.MtkTvDvbsConfigInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvRectangle;
import com.mediatek.twoworlds.tv.model.MtkTvSrcVideoResolution;
import com.mediatek.twoworlds.tv.model.MtkTvTeletextTopBlockBase;
import com.mediatek.twoworlds.tv.model.MtkTvTeletextTopGroupBase;
import com.mediatek.twoworlds.tv.model.MtkTvTeletextTopPageBase;
import com.mediatek.twoworlds.tv.model.MtkTvUSTvRatingSettingInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvVideoInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvPipPopFucusInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvATSCScanParaBase;
import com.mediatek.twoworlds.tv.model.MtkTvCecRecordSouceInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvCecTimeInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvDvbScanParaBase;
import com.mediatek.twoworlds.tv.model.MtkTvDvbcManualScanParaBase;
import com.mediatek.twoworlds.tv.model.MtkTvDvbcScanParaBase;
import com.mediatek.twoworlds.tv.model.MtkTvDvbsSatelliteSettingBase;
import com.mediatek.twoworlds.tv.model.MtkTvISDBScanParaBase;
import com.mediatek.twoworlds.tv.model.MtkTvNTSCScanParaBase;
import com.mediatek.twoworlds.tv.model.MtkTvTeletextPageBase;

/**
 * Forwards calls to TVNative; on the emulator each call only logs and returns a default value.
 */
public class TVNativeWrapper {

	/**
	 * Log tag used by the wrappers near the top of the class; the later wrappers pass the same
	 * text as a literal, so editing TAG alone does not change their log output.
	 */
	public static final String TAG = "TVNativeWrapper(Emu)";

	/**
	 * Becomes true when registerDefaultCallback_native forwards to TVNative, and false again when
	 * unregisterDefaultCallback_native forwards. It never changes on the emulator because both
	 * methods skip it there. It is public and static, so any code in the process can read or reset
	 * it.
	 */
	public static boolean   mIsregisterCallback;

	/**
	 * Returns null on the emulator, so callers must handle a missing string; on a device it
	 * returns TVNative's string for the given type.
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
	 * Modulation query for the connection named by path; the emulator reports 0, which callers
	 * cannot tell apart from a real 0.
	 */
	public static int GetModulation_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetModulation_native called...\n");
			return 0;
		} else {
			return TVNative.GetModulation_native(path);
		}
	}
	/**
	 * Bit-error-rate query for path; 0 on the emulator, otherwise TVNative's int unchanged.
	 */
	public static int GetSignalBER_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetSignalBER_native called...\n");
			return 0;
		} else {
			return TVNative.GetSignalBER_native(path);
		}
	}
	/**
	 * long-valued connection attribute for path; the emulator returns 0L without calling native
	 * code.
	 */
	public static long GetConnAttrUEC_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetConnAttrUEC_native called...\n");
			return 0L;
		} else {
			return TVNative.GetConnAttrUEC_native(path);
		}
	}
	/**
	 * int-valued BER attribute for path, a sibling of GetSignalBER_native; 0 on the emulator.
	 */
	public static int GetConnAttrBER_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetConnAttrBER_native called...\n");
			return 0;
		} else {
			return TVNative.GetConnAttrBER_native(path);
		}
	}
	/**
	 * long-valued SNR attribute for path; the emulator returns 0L.
	 */
	public static long GetConnAttrDBMSNR_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetConnAttrDBMSNR_native called...\n");
			return 0L;
		} else {
			return TVNative.GetConnAttrDBMSNR_native(path);
		}
	}
	/**
	 * Forwards path to TVNative.GetConnAtrrAGC_native under the same name and returns its long;
	 * the emulator returns 0L.
	 */
	public static long GetConnAtrrAGC_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetConnAtrrAGC_native called...\n");
			return 0L;
		} else {
			return TVNative.GetConnAtrrAGC_native(path);
		}
	}
	/**
	 * Takes no arguments and returns TVNative's long; the emulator returns 0L.
	 */
	public static long GetDrmUiHelpInfo_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetDrmUiHelpInfo_native called...\n");
			return 0L;
		} else {
			return TVNative.GetDrmUiHelpInfo_native();
		}
	}
	/**
	 * Adds to the favourite list through TVNative; on the emulator nothing is added and 0 is
	 * returned.
	 */
	public static int addFavoritelistChannel_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "addFavoritelistChannel_native called...\n");
			return 0;
		} else {
			return TVNative.addFavoritelistChannel_native();
		}
	}
	/**
	 * Index-based form of addFavoritelistChannel_native; the index is passed through without any
	 * range check and the emulator returns 0.
	 */
	public static int addFavoritelistChannelByIndex_native(int index) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "addFavoritelistChannelByIndex_native called...\n");
			return 0;
		} else {
			return TVNative.addFavoritelistChannelByIndex_native(index);
		}
	}
	/**
	 * The int array is handed to TVNative, which may read it, fill it or both; on the emulator the
	 * array stays exactly as passed and 0 is returned.
	 */
	public static int ScanATSCExchangeData_native(int[] AtscScanInfo_res) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ScanATSCExchangeData called...\n");
			return 0;
		} else {
			return TVNative.ScanATSCExchangeData_native(AtscScanInfo_res);
		}
	}
	/**
	 * Same array exchange as the ATSC form, for the ISDB scan; the emulator returns 0 and does not
	 * touch IsdbScanInfo_res.
	 */
	public static int ScanISDBExchangeData_native(int[] IsdbScanInfo_res) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ScanISDBExchangeData called...\n");
			return 0;
		} else {
			return TVNative.ScanISDBExchangeData_native(IsdbScanInfo_res);
		}
	}
	/**
	 * Array exchange for the DVB-S scan; DvbsScanInfo_res is only touched on the device path, and
	 * the emulator returns 0.
	 */
	public static int ScanDvbsExchangeData_native(int[] DvbsScanInfo_res) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ScanDvbsExchangeData called...\n");
			return 0;
		} else {
			return TVNative.ScanDvbsExchangeData_native(DvbsScanInfo_res);
		}
	}
	/**
	 * Array exchange for the DVB-T scan; on the emulator DvbtScanInfo_res keeps its old contents
	 * and 0 is returned.
	 */
	public static int ScanDvbtExchangeData_native(int[] DvbtScanInfo_res) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ScanDvbtExchangeData called...\n");
			return 0;
		} else {
			return TVNative.ScanDvbtExchangeData_native(DvbtScanInfo_res);
		}
	}
	/**
	 * Array exchange for the DVB-C scan; the emulator leaves DvbcScanInfo_res alone and returns 0.
	 */
	public static int ScanDvbcExchangeData_native(int[] DvbcScanInfo_res) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ScanDvbcExchangeData called...\n");
			return 0;
		} else {
			return TVNative.ScanDvbcExchangeData_native(DvbcScanInfo_res);
		}
	}
	/**
	 * Array exchange for the PAL/SECAM scan; the emulator returns 0 with PalSecamScanInfo_res
	 * untouched.
	 */
	public static int ScanPalSecamExchangeData_native(int[] PalSecamScanInfo_res) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ScanPalSecamExchangeData called...\n");
			return 0;
		} else {
			return TVNative.ScanPalSecamExchangeData_native(PalSecamScanInfo_res);
		}
	}
	/**
	 * Array exchange for the Ce scan; the emulator returns 0 and the array is not written.
	 */
	public static int ScanCeExchangeData_native(int[] CeScanInfo_res) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ScanCeExchangeData called... \n");
			return 0;
		} else {
			return TVNative.ScanCeExchangeData_native(CeScanInfo_res);
		}
	}

	/**
	 * Array exchange for the DTMB scan; as with the other exchange wrappers, only TVNative can
	 * change DtmbScanInfo_res.
	 */
	public static int ScanDtmbExchangeData_native(int[] DtmbScanInfo_res) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ScanDtmbExchangeData called... \n");
			return 0;
		} else {
			return TVNative.ScanDtmbExchangeData_native(DtmbScanInfo_res);
		}
	}

	/**
	 * Returns null on the emulator, where the log line has no trailing newline; on a device it
	 * forwards path and returns TVNative's message.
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
	 * The emulator returns a new empty String rather than null, so calls such as length() or
	 * isEmpty() work on the result without a null check.
	 */
	public static String GetDrmRegistrationCode_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetDrmRegistrationCode_native called...\n");
			return new String();
		} else {
			return TVNative.GetDrmRegistrationCode_native();
		}
	}

	/**
	 * Returns a String despite its set-style name; the emulator yields a new empty String and
	 * performs no deactivation.
	 */
	public static String SetDrmDeactivation_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "SetDrmDeactivation_native called...\n");
			return new String();
		} else {
			return TVNative.SetDrmDeactivation_native();
		}
	}

	/**
	 * Logs on both paths, with the emulator message marked Emulator, then forwards all four
	 * arguments in order; the emulator result is 0.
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
	 * Logs on both paths, the device text containing a tab; A is forwarded unchanged and the
	 * emulator returns 0.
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
	 * Forwards the DVD-mode flag to TVNative; the emulator returns 0 and enables nothing.
	 */
	public static int analogCCEnable_native(boolean use_in_dvd_mode) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "analogCCEnable_native called ...\n");
			return 0;
		} else {
			return TVNative.analogCCEnable_native(use_in_dvd_mode);
		}
	}

	/**
	 * Moves to the next analog caption stream on a device; the emulator returns 0 and the stream
	 * does not change.
	 */
	public static int analogCCNextStream_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "analogCCNextStream_native called ...\n");
			return 0;
		} else {
			return TVNative.analogCCNextStream_native();
		}
	}

	/**
	 * The emulator reports index 0, which is the same value a device could return for a real first
	 * index.
	 */
	public static int analogCCGetCcIndex_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "analogCCGetCcIndex_native called ...\n");
			return 0;
		} else {
			return TVNative.analogCCGetCcIndex_native();
		}
	}

	/**
	 * Passes ccVisible through; on the emulator the caption visibility is not changed and 0 is
	 * returned.
	 */
	public static int analogCCSetCcVisible_native(boolean ccVisible) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "analogCCSetCcVisible_native called ...\n");
			return 0;
		} else {
			return TVNative.analogCCSetCcVisible_native(ccVisible);
		}
	}

	/**
	 * ISDB counterpart of analogCCEnable_native; forwards use_in_dvd_mode, emulator returns 0.
	 */
	public static int ISDBCCEnable_native(boolean use_in_dvd_mode) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ISDBCCEnable_native called ...\n");
			return 0;
		} else {
			return TVNative.ISDBCCEnable_native(use_in_dvd_mode);
		}
	}

	/**
	 * ISDB caption next-stream step; 0 on the emulator.
	 */
	public static int ISDBCCNextStream_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ISDBCCNextStream_native called ...\n");
			return 0;
		} else {
			return TVNative.ISDBCCNextStream_native();
		}
	}

	/**
	 * Returns an int, not a string, despite its name; 0 on the emulator.
	 */
	public static int ISDBCCGetCCString_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "ISDBCCGetCCString_native called ...\n");
			return 0;
		} else {
			return TVNative.ISDBCCGetCCString_native();
		}
	}

	/**
	 * ATSC caption enable with the same DVD-mode flag as the analog and ISDB forms; emulator
	 * returns 0.
	 */
	public static int atscCCEnable_native(boolean use_in_dvd_mode) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "atscCCEnable_native called ...\n");
			return 0;
		} else {
			return TVNative.atscCCEnable_native(use_in_dvd_mode);
		}
	}

	/**
	 * ATSC caption next-stream step; the emulator returns 0.
	 */
	public static int atscCCNextStream_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "atscCCNextStream_native called ...\n");
			return 0;
		} else {
			return TVNative.atscCCNextStream_native();
		}
	}

	/**
	 * ATSC caption index query; the emulator answers 0.
	 */
	public static int atscCCGetCCIndex_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "atscCCGetCCIndex_native called ...\n");
			return 0;
		} else {
			return TVNative.atscCCGetCCIndex_native();
		}
	}

	/**
	 * Forwards type_idx and anchor in that order; the emulator returns 0 and shows no demo.
	 */
	public static int atscCCDemoSet_native(int type_idx, int anchor) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "atscCCDemoSet_native called ...\n");
			return 0;
		} else {
			return TVNative.atscCCDemoSet_native(type_idx, anchor);
		}
	}

	/**
	 * ATSC caption visibility switch; the emulator returns 0 without changing anything.
	 */
	public static int atscCCSetCcVisible_native(boolean ccVisible) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "atscCCSetCcVisible_native called ...\n");
			return 0;
		} else {
			return TVNative.atscCCSetCcVisible_native(ccVisible);
		}
	}

	/**
	 * subtitle_info is filled only by TVNative; the emulator returns 0 and leaves the array
	 * untouched, so callers should not read track data from it there.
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
	 * The emulator returns a new empty String, not null, for the current channel's service text.
	 */
	public static String GetCurrentChannelServiceText_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetCurrentChannelServiceText_native called...\n");
			return new String();
		} else {
			return TVNative.GetCurrentChannelServiceText_native();
		}
	}

	/**
	 * Logs on both paths, then forwards svcTx_name; the emulator returns 0.
	 */
	public static int AppTVsaveTimestamp_native(String svcTx_name) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "AppTVsaveTimestamp_native Emulator called");
			return 0;
		} else {
			LogProviderAsmProxy.d(TAG, "AppTVsaveTimestamp_native  called");
			return TVNative.AppTVsaveTimestamp_native(svcTx_name);
		}
	}

	/**
	 * Logs on both paths and forwards svcTx_name; the emulator returns 0 without any adjustment.
	 */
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
	 * Seven ints are forwarded in the same order they are received; the emulator returns 0.
	 */
	public static int HighLevel_native(int TopView, int ItemVal, int SubView, int ItemValSlot, int ItemValWidth, int ItemValHeight, int EndObject) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "HighLevel_native called");
			return 0;
		} else {
			return TVNative.HighLevel_native(TopView, ItemVal, SubView, ItemValSlot, ItemValWidth, ItemValHeight, EndObject);
		}
	}

	/**
	 * svctx_name, the difference u4Diff and the direction flag pos go to TVNative unchanged; both
	 * paths log, and the emulator returns 0.
	 */
	public static int AppTVsetFinetuneFreq_native(String svctx_name, int u4Diff, boolean pos) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "AppTVsetFinetuneFreq_native Emulator called");
			return 0;
		} else {
			LogProviderAsmProxy.d(TAG, "AppTVsetFinetuneFreq_native  called");
			return TVNative.AppTVsetFinetuneFreq_native(svctx_name, u4Diff, pos);
		}
	}

	/**
	 * Colour-system query for arg; 0 on the emulator.
	 */
	public static int GetColorSystem_native(String arg) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetColorSystem_native called...\n");
			return 0;
		} else {
			return TVNative.GetColorSystem_native(arg);
		}
	}
	/**
	 * Takes no arguments; the emulator returns 0 and accepts nothing.
	 */
	public static int acceptSchedule_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "acceptSchedule_native called...");
			return 0;
		} else {
			return TVNative.acceptSchedule_native();
		}
	}

	/**
	 * No-argument pass-through; the emulator returns 0.
	 */
	public static int acceptRestart_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "acceptRestart_native called...");
			return 0;
		} else {
			return TVNative.acceptRestart_native();
		}
	}

	/**
	 * Nothing is sent on the emulator, only a log line is written; on a device keycode and type go
	 * to TVNative.
	 */
	public static void SendKey_native(int keycode, int type) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "SendKey_native called");
		} else {
			TVNative.SendKey_native(keycode, type);
		}
	}

	/**
	 * Single-key click; on the emulator only a log line is written.
	 */
	public static void SendKeyClick_native(int keycode) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "SendKeyClick_native called");
		} else {
			TVNative.SendKeyClick_native(keycode);
		}
	}

	/**
	 * Mouse button event at (coord_x, coord_y); dropped on the emulator after logging.
	 */
	public static void SendMouseButton_native(int coord_x, int coord_y) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "SendMouseButton_native called");
		} else {
			TVNative.SendMouseButton_native(coord_x, coord_y);
		}
	}

	/**
	 * Forwards position, event type and button type; the emulator only logs.
	 */
	public static void SendMouseMove_native(int coord_x, int coord_y, int type, int button_type) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "SendMouseMove_native called");
		} else {
			TVNative.SendMouseMove_native(coord_x, coord_y, type, button_type);
		}
	}

	/**
	 * 3D type of the video source at path; 0 on the emulator.
	 */
	public static int GetVideoSrcTag3DType_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetVideoSrcTag3DType_native called...\n");
			return 0;
		} else {
			return TVNative.GetVideoSrcTag3DType_native(path);
		}
	}

	/**
	 * Symbol rate for path as a long; 0L on the emulator.
	 */
	public static long GetSymRate_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetSymRate_native called...\n");
			return 0L;
		} else {
			return TVNative.GetSymRate_native(path);
		}
	}
	/**
	 * The emulator answers true, so emulator runs behave as though the source is progressive.
	 */
	public static boolean VideoSrcIsProgressive_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "VideoSrcIsProgressive_native called...\n");
			return true;
		} else {
			return TVNative.VideoSrcIsProgressive_native(path);
		}
	}

	/**
	 * The emulator reports false for this feature query.
	 */
	public static boolean GetDivXPlusSupport_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetDivXPlusSupport_native called...\n");
			return false;
		} else {
			return TVNative.GetDivXPlusSupport_native();
		}
	}

	/**
	 * The emulator reports false; on a device TVNative's boolean is returned.
	 */
	public static boolean GetDivXHDSupport_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "GetDivXHDSupport_native called...\n");
			return false;
		} else {
			return TVNative.GetDivXHDSupport_native();
		}
	}

	/**
	 * No-argument pass-through; 0 on the emulator.
	 */
	public static int PWDShow_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "PWDShow_native is called ... \n");
			return 0;
		} else {
			return TVNative.PWDShow_native();
		}
	}

	/**
	 * No listener is registered on the emulator and 0 is returned; on a device path is forwarded.
	 */
	public static int addConfigListener_native(String path) {
		if (is_emulator()) {
			LogProviderAsmProxy.d(TAG, "addConfigListener_native called");
			return 0;
		} else {
			return TVNative.addConfigListener_native(path);
		}
	}

	/**
	 * Forwards gpioNum and TriggerType in that order; 0 on the emulator.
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
	 * The wrapper lacks the _native suffix but forwards to TVNative.SetRecordDisk_native; the
	 * emulator returns true.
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
	 * Handle-based form forwarding to SetRecordDiskByHandle_native; it logs the same text as
	 * SetRecordDisk and also returns true on the emulator.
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
	 * Logs on both paths and forwards svc_name with freq_info; the emulator returns 0 and
	 * freq_info is not read.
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

	/**
	 * Logs on both paths; the emulator returns 0.
	 */
	public static int AppTVsetAutoColor_native(String svc_name) {
	    if (is_emulator()) {
	        LogProviderAsmProxy.d(TAG, "AppTVsetAutoColor_native Emulator called");
	        return 0;
	    } else {
	        LogProviderAsmProxy.d(TAG, "AppTVsetAutoColor_native  called");
	        return TVNative.AppTVsetAutoColor_native(svc_name);
	    }
	}

	/**
	 * Single-int overload; a two-argument overload with a bus name is defined at the end of the
	 * class, and both log on both paths.
	 */
	public static int AppTVupdatedSysStatus_native(int val) {
	    if (is_emulator()) {
	        LogProviderAsmProxy.d(TAG, "AppTVupdatedSysStatus_native Emulator called");
	        return 0;
	    } else {
	        LogProviderAsmProxy.d(TAG, "AppTVupdatedSysStatus_native  called");
	        return TVNative.AppTVupdatedSysStatus_native(val);
	    }
	}

	/**
	 * Logs on both paths, then forwards svctx_name; the emulator returns 0.
	 */
	public static int AppTVunlockService_native(String svctx_name) {
        if (is_emulator()) {
            LogProviderAsmProxy.d(TAG, "AppTVunlockService_native Emulator called");
            return 0;
        } else {
            LogProviderAsmProxy.d(TAG, "AppTVunlockService_native  called");
            return TVNative.AppTVunlockService_native(svctx_name);
        }
    }

	/**
	 * Forwards svctx_name and keep_pip_priority; both paths log, and the emulator returns 0.
	 */
	public static int AppTVunblockSvc_native(String svctx_name, boolean keep_pip_priority) {
        if (is_emulator()) {
            LogProviderAsmProxy.d(TAG, "AppTVunblockSvc_native Emulator called");
            return 0;
        } else {
            LogProviderAsmProxy.d(TAG, "AppTVunblockSvc_native  called");
            return TVNative.AppTVunblockSvc_native(svctx_name, keep_pip_priority);
        }
    }
	/**
	 * Forwards svc_name and is_black; both paths log, and the emulator returns 0.
	 */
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
	 * The emulator returns true for any para; the device path logs and forwards it.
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
	 * Also returns true on the emulator; the device log text omits the AppTV prefix that the
	 * method name carries.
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
	 * Forwards the database selector; the emulator returns 0 and clears nothing.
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
	 * Returns null on the emulator, so callers must check before reading the record.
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
	 * Returns an int, not a boolean; the emulator gives 0 for any two records, including null
	 * ones, since neither is examined.
	 */
	public static int bisskeyIsSameRecord_native(MtkTvBisskeyInfoBase record1, MtkTvBisskeyInfoBase record2) {
	    if (is_emulator()) {
            LogProviderAsmProxy.d(TAG, "bisskeyIsSameRecord_native called...\n");
            return 0;
        } else {
            return TVNative.bisskeyIsSameRecord_native(record1, record2);
        }
	}

	/**
	 * No-argument pass-through; 0 on the emulator.
	 */
	public static int bisskeySetKeyForCurrentChannel_native() {
	    if (is_emulator()) {
            LogProviderAsmProxy.d(TAG, "bisskeySetKeyForCurrentChannel_native called...\n");
            return 0;
        } else {
            return TVNative.bisskeySetKeyForCurrentChannel_native();
        }
	}

	/**
	 * Two-int overload; the emulator returns true. A four-argument overload with start time and
	 * name is defined near the end, and Java picks between them by argument count.
	 */
	public static boolean addBooking_native(int evt_id, int s_t) {
	    if (is_emulator()) {
            LogProviderAsmProxy.d(TAG, "addBooking_native called...\n");
            return true;
        } else {
            return TVNative.addBooking_native(evt_id, s_t);
        }
	}


/**
 * native wrapper
 */

	public static int block_native(
		int mode,
		boolean enable)
	{
		// Forwards mode and enable to TVNative.block_native; the emulator returns 0 and blocks
		// nothing.
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "block_native called");
			return 0;
		}
		else {
			return TVNative.block_native(mode, enable);
		}
	}

	/**
	 * Logs the same message on both paths, then forwards scanID; the emulator returns 0.
	 */
	public static int cancelCamScan_navtive(
		int scanID)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "cancelCamScan_navtive called...");
			return 0;
		}
		else {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "cancelCamScan_navtive called...");
			return TVNative.cancelCamScan_navtive(scanID);
		}
	}

	/**
	 * type is read only by TVNative; the emulator returns 0 and cancels nothing.
	 */
	public static int cancelDownloadFirmware_native(
		MtkTvUpgradeDeliveryTypeBase type)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "cancelDownloadFirmware_native called ...");
			return 0;
		}
		else {
			return TVNative.cancelDownloadFirmware_native(type);
		}
	}

	/**
	 * No-argument pass-through; the emulator returns 0.
	 */
	public static int cancelScan_native(
		)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "cancelScan_native called...\n");
			return 0;
		} else {
			return TVNative.cancelScan_native(
			);
		}
	}

	/**
	 * Forwards mode and param in that order; the emulator returns 0 and param is not read.
	 */
	public static int changeFreq_native(
		String mode,
		MtkTvFreqChgParamBase param)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "changeFreq_native called...\n");
			return 0;
		}
		else {
			return TVNative.changeFreq_native(
				mode,
				param);
		}
	}

	/**
	 * One-argument overload; a form that also passes a signal-state string is defined further
	 * down.
	 */
	public static int changeInputSourcebySourceid_native(
		int id)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "changeInputSourcebySourceid_native called");
			return 0;
		}
		else {
			return TVNative.changeInputSourcebySourceid_native(id);
		}
	}

	/**
	 * notNotify is passed through unchanged; the emulator returns 0 and no channel change happens.
	 */
	public static int channelSelectByChannelId_native(
		int channelId,
		boolean notNotify)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "channelSelectByChannelId_native called...\n");
			return 0;
		} else {
			return TVNative.channelSelectByChannelId_native(channelId,notNotify);
		}
	}

	/**
	 * Major and minor numbers plus notNotify are forwarded in order; the emulator returns 0.
	 */
	public static int channelSelectByChannelNumber_native(
		int majorNumber,
		int minorNumber,
		boolean notNotify)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "channelSelectByChannelNumber_native called...\n");
			return 0;
		} else {
			return TVNative.channelSelectByChannelNumber_native(
				majorNumber, minorNumber,notNotify);
		}
	}

	/**
	 * Key-driven channel selection; the emulator returns 0.
	 */
	public static int channelSelectByKeys_native(
		int key)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "channelSelectByKeys_native called...\n");
			return 0;
		} else {
			return TVNative.channelSelectByKeys_native(key);
		}
	}

	/**
	 * Forwards chInfo and mode; on the emulator chInfo is not read and 0 is returned.
	 */
	public static int channelSelectSilently_native(
		MtkTvChannelInfoBase chInfo,
		int mode)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "channelSelectSilently_native called...\n");
			return 0;
		} else {
			return TVNative.channelSelectSilently_native(chInfo,mode);
		}
	}

	/**
	 * Two-argument overload with notNotify; a three-argument form taking a select int is defined
	 * further down.
	 */
	public static int channelSelect_native(
		MtkTvChannelInfoBase chInfo,
		boolean notNotify)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "channelSelect_native called...\n");
			return 0;
		} else {
			return TVNative.channelSelect_native(chInfo,notNotify);
		}
	}

	/**
	 * The emulator reports false, meaning no ATSC event is ever reported as blocked there.
	 */
	public static boolean checkAtscEventBlock_native(
		int channelId,
		int eventId)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "checkAtscEventBlock_native called ...\n");
			return false;
		}
		else {
			return TVNative.checkAtscEventBlock_native(
				channelId, eventId);
		}
	}

	/**
	 * Returns an int array from TVNative; the emulator returns null, so callers must check before
	 * indexing.
	 */
	public static int[] checkEITStauts_native(
		int slot,
		int eStatus)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "checkEITStauts_native called ...\n");
			return null;
		}
		else {
			return TVNative.checkEITStauts_native(
				slot, eStatus);
		}
	}

	/**
	 * The emulator returns false for every channel and event pair.
	 */
	public static boolean checkEventBlock_native(int channelId, int eventId)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "checkEventBlock called...\n");
			return false;
		} else {
			return TVNative.checkEventBlock_native(channelId,eventId);
		}
	}

	/**
	 * No-argument boolean query; false on the emulator.
	 */
	public static boolean checkPCLWakeupReasonToBGM_native(
		)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "checkPCLWakeupReasonToBGM called");
			return false;
		}
		else {
			return TVNative.checkPCLWakeupReasonToBGM_native(
			);
		}
	}

	/**
	 * The emulator returns false for every pwd, since the string is never examined there.
	 */
	public static boolean checkPWD_native(String pwd)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "checkPWD_native called ...\n");
			return false;
		}
		else {
			return TVNative.checkPWD_native(pwd);
		}
	}

	/**
	 * The emulator answers true for any news string.
	 */
	public static boolean checkRecordRegisterFile_native(
		String news)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "checkRecordRegisterFile_native called...\n");
			return true;
		} else {
			return TVNative.checkRecordRegisterFile_native(news);
		}
	}

	/**
	 * Forwards brdcstType and isMix; the emulator returns 0 and clears no list.
	 */
	public static int cleanChannelList_native(int brdcstType, boolean isMix)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "cleanChannelList_native called...\n");
			return 0;
		} else {
			return TVNative.cleanChannelList_native(brdcstType,isMix);
		}
	}

	/**
	 * No-argument pass-through; 0 on the emulator.
	 */
	public static int clearActiveWindow_native(
		)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "clearActiveWindow_native called...\n");
			return 0;
		} else {
			return TVNative.clearActiveWindow_native(
			);
		}
	}

	/**
	 * No-argument pass-through; the emulator returns 0.
	 */
	public static int clearOadVersion_native(
		)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "clearOadVersion_native called...");
			return 0;
		} else {
			return TVNative.clearOadVersion_native(
			);
		}
	}

	/**
	 * Forwards num; the emulator returns 0 and closes nothing.
	 */
	public static int closeUARTSerial_native(
		int num)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "closeUARTSerial_native called...\n");
			return 0;
		} else {
			return TVNative.closeUARTSerial_native(
				num);
		}
	}

	/**
	 * dateTime is not read on the emulator; the result is 0, the int literal widened to long.
	 */
	public static long convertDTGToSeconds_native(
		MtkTvTimeFormatBase dateTime)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "convertDTGToSeconds_native called...\n");
			return 0;
		} else {
			return TVNative.convertDTGToSeconds_native(
				dateTime);
		}
	}

	/**
	 * Returns 0 milliseconds on the emulator without reading dateTime.
	 */
	public static long convertLocalTimeToMillis_native(
		MtkTvTimeFormatBase dateTime)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "convertLocalTimeToMillis_native called...\n");
			return 0;
		} else {
			return TVNative.convertLocalTimeToMillis_native(
				dateTime);
		}
	}

	/**
	 * Fills out only on the device path; on the emulator out keeps whatever fields it already had.
	 */
	public static void convertMillisToLocalTime_native(long milliTime, MtkTvTimeFormatBase out)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "convertMillisToLocalTime_native called...\n");
		} else {
			TVNative.convertMillisToLocalTime_native(milliTime, out);
		}
	}



	/**
	 * toTime is written only by TVNative; the emulator returns 0 with toTime unchanged.
	 */
	public static int convertTime_native(int fromType, MtkTvTimeFormatBase fromTime, MtkTvTimeFormatBase toTime)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "convertTime_native called...\n");
			return 0;
		} else {
			return TVNative.convertTime_native(fromType, fromTime, toTime);
		}
	}

	/**
	 * out is filled only on a device; the emulator returns 0 and leaves out as it was.
	 */
	public static int convertUTCSecToDTG_native(long second, MtkTvTimeFormatBase out)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "convertUTCSecToDTG_native called...\n");
			return 0;
		} else {
			return TVNative.convertUTCSecToDTG_native(second, out);
		}
	}

	/**
	 * Void wrapper; the explicit return after logging ends the emulator path before the native
	 * call.
	 */
	public static void createMonitorInst_native(
		byte handle)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "createMonitorInst_native called...\n");
			return ;
		} else {
			TVNative.createMonitorInst_native(
				handle);
		}
	}

	/**
	 * Forwards id; the emulator returns 0.
	 */
	public static int createSatlSnapshot_native(int id)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "createSatlSnapshot_native called...\n");
			return 0;
		} else {
			return TVNative.createSatlSnapshot_native(id);
		}
	}

	/**
	 * Forwards id; 0 on the emulator, with no snapshot taken.
	 */
	public static int createSnapshot_native(int id)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "createSnapshot_native called...\n");
			return 0;
		} else {
			return TVNative.createSnapshot_native(id);
		}
	}

	/**
	 * No-argument overload; the overload taking isHdmiSondImgMute is defined near the end.
	 */
	public static int decrVolume_native(
		)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "decrVolume_native called");
			return 0;
		}
		else {
			return TVNative.decrVolume_native(
			);
		}
	}

	/**
	 * The emulator returns -1 here, unlike most wrappers, which return 0.
	 */
	public static int delBooking_native(
		int index)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "delBooking_native called...\n");
			return -1;
		} else {
			return TVNative.delBooking_native(
				index);
		}
	}

	/**
	 * Forwards type, sat and rac in order; the emulator returns 0 and deletes nothing.
	 */
	public static int deleteChannelByBrdcstType_native(
		int type,
		int sat,
		boolean rac)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "deleteChannelByBrdcstType called...\n");
			return 0;
		} else {
			return TVNative.deleteChannelByBrdcstType_native(
				type, sat, rac);
		}
	}

	/**
	 * Void wrapper; on the emulator only a log line is written.
	 */
	public static void deleteMonitorInst_native(
		byte handle)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "deleteMonitorInst_native called...\n");
		} else {
			TVNative.deleteMonitorInst_native(
				handle);
		}
	}

	/**
	 * Forwards index; the emulator returns 0 and deletes no file.
	 */
	public static int deletePvrBrowserFileByIndex_native(
		int index)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "deletePvrBrowserFileByIndex_native called...\n");
			return 0;
		} else {
			return TVNative.deletePvrBrowserFileByIndex_native(
				index);
		}
	}

	/**
	 * info is read only by TVNative; the emulator returns 0.
	 */
	public static int discoveryDevice_native(
		MtkTvCecDevDiscoveryInfoBase info)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "discoveryDevice_native called...\n");
			return 0;
		} else {
			return TVNative.discoveryDevice_native(
				info);
		}
	}

	/**
	 * Void wrapper; the emulator logs and returns before the native call.
	 */
	public static void enterMMI_navtive(
		int scanID)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "enterMMI_navtive called...");
			return ;
		} else {
			TVNative.enterMMI_navtive(
				scanID);
		}
	}

	/**
	 * No-argument pass-through; 0 on the emulator.
	 */
	public static int enter_native(
		)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "enter called...\n");
			return 0;
		} else {
			return TVNative.enter_native(
			);
		}
	}

	/**
	 * No-argument pass-through; the emulator returns 0 and erases nothing.
	 */
	public static int eraseCIKey_navtive(
		)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "eraseCIKey_navtive called ...\n");
			return 0;
		}
		else {
			return TVNative.eraseCIKey_navtive();
		}
	}

	/**
	 * Forwards routine; 0 on the emulator.
	 */
	public static int factoryCheckKey_native(String routine)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "factoryCheckKey_native called...\n");
			return 0;
		} else {
			return TVNative.factoryCheckKey_native(routine);
		}
	}

	/**
	 * No-argument pass-through; 0 on the emulator.
	 */
	public static int factoryWriteKeyFinish_native(
		)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "factoryWriteKeyFinish_native called...\n");
			return 0;
		} else {
			return TVNative.factoryWriteKeyFinish_native(
			);
		}
	}

	/**
	 * Forwards routine and value in order; the emulator returns 0 and writes nothing.
	 */
	public static int factoryWriteKey_native(
		String routine,
		String value)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "factoryWriteKey_native called...\n");
			return 0;
		} else {
			return TVNative.factoryWriteKey_native(
				routine, value);
		}
	}

	/**
	 * Forwards eventID; 0 on the emulator.
	 */
	public static int freeEvent_native(
		int eventID)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "freeEvent_native called ...\n");
			return 0;
		}
		else {
			return TVNative.freeEvent_native(eventID);
		}
	}

	/**
	 * Forwards id; 0 on the emulator.
	 */
	public static int freeSatlSnapshot_native(
		int id)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "freeSatlSnapshot_native called...\n");
			return 0;
		} else {
			return TVNative.freeSatlSnapshot_native(
				id);
		}
	}

	/**
	 * Forwards id; 0 on the emulator.
	 */
	public static int freeSnapshot_native(
		int id)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "freeSnapshot_native called...\n");
			return 0;
		} else {
			return TVNative.freeSnapshot_native(
				id);
		}
	}

	/**
	 * info is filled only on a device; the emulator returns 0 with info unchanged.
	 */
	public static int getActiveSourceInfo_native(
		MtkTvCecActiveSourceBase info)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getActiveSourceInfo_native called...\n");
			return 0;
		} else {
			return TVNative.getActiveSourceInfo_native(
				info);
		}
	}

	/**
	 * Logs on both paths; the emulator reports false.
	 */
	public static boolean getAdbStatus_native(
		)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getAdbStatus Emulator called");
			return false;
		}
		else {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getAdbStatus  called");
			return TVNative.getAdbStatus_native();
		}
	}

	/**
	 * Returns null on the emulator, not an empty array, so callers must check before using length.
	 */
	public static int[] getAllPictureMode_native(
		)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getAllPictureMode_native called ...\n");
			return null;
		} else {
			return TVNative.getAllPictureMode_native(
			);
		}
	}

	/**
	 * Returns null on the emulator instead of an array.
	 */
	public static int[] getAllScreenMode_native(
		)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getAllScreenMode_native called ...\n");
			return null;
		} else {
			return TVNative.getAllScreenMode_native(
			);
		}
	}

	/**
	 * Returns null on the emulator instead of an array.
	 */
	public static int[] getAllSoundEffect_native(
		)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getAllSoundEffect_native called ...\n");
			return null;
		} else {
			return TVNative.getAllSoundEffect_native(
			);
		}
	}

	/**
	 * out is filled only by TVNative; the emulator returns 0 and the list keeps its old contents.
	 */
	public static int getAllTvprovider_native(List<TvProviderChannelInfoBase> out)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getAllTvprovider_native called...\n");
			return 0;
		} else {
			return TVNative.getAllTvprovider_native(out);
		}

	}

	/**
	 * apdBase is filled only by TVNative; the emulator returns 0 with the object unchanged.
	 */
	public static int getApdText_native(int streamId, MtkTvAudioApdBase apdBase)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCurrentAudio_native...\n");
			return 0;
		} else {
			return TVNative.getApdText_native(streamId,apdBase);
		}
	}

	/**
	 * out is filled only on a device; the emulator returns 0 and the list stays as passed.
	 */
	public static int getApplicationInfoList_native(List<MtkTvGingaAppInfoBase> out)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getApplicationInfoList_native called ...\n");
			return 0;
		} else {
			return TVNative.getApplicationInfoList_native(
				out);
		}
	}

	/**
	 * No-argument pass-through; 0 on the emulator.
	 */
	public static int getApplicationInfo_native(
		)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getApplicationInfo_native called ...\n");
			return 0;
		} else {
			return TVNative.getApplicationInfo_native(
			);
		}
	}

	/**
	 * Void; tracks is filled only by TVNative, so on the emulator the list keeps its old contents.
	 */
	public static void getAudioAvailableRecord_native(List<TvProviderAudioTrackBase> tracks)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getAudioAvailableRecord_native...\n");
		} else {
			TVNative.getAudioAvailableRecord_native(tracks);
		}
	}

	/**
	 * No-argument query; 0 on the emulator.
	 */
	public static int getAudioDecType_native()
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getAudioDecType_native...\n");
			return 0;
		} else {
			return TVNative.getAudioDecType_native();
		}
	}

	/**
	 * No-argument query; 0 on the emulator.
	 */
	public static int getAudioFocus_native(
		)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getAudioFocus_native called");
			return 0;
		}
		else {
			return TVNative.getAudioFocus_native(
			);
		}
	}

	/**
	 * out is filled only on a device; the emulator returns 0.
	 */
	public static int getAudioInfoData_native(int id, MtkTvAudioInfoBase out)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getAudioInfoData_native...\n");
			return 0;
		} else {
			return TVNative.getAudioInfoData_native(id,out);
		}
	}

	/**
	 * Forwards id and returns TVNative's int; 0 on the emulator.
	 */
	public static int getAudioInfoValue_native(int id)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getAudioInfoValue_native...\n");
			return 0;
		} else {
			return TVNative.getAudioInfoValue_native(id);
		}
	}

	/**
	 * Forwards index and col; the emulator returns null.
	 */
	public static String getAudioInfo_native(
		int index,
		int col)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getAudioInfo called...\n");
			return null;
		} else {
			return TVNative.getAudioInfo_native(
				index, col);
		}
	}

	/**
	 * Void; pModes is filled only by TVNative and left unchanged on the emulator.
	 */
	public static void getAudioLang_native(MtkTvAVModeBase pModes)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getAudioLang_native...\n");
		} else {
			TVNative.getAudioLang_native(pModes);
		}
	}

	/**
	 * The emulator reports false.
	 */
	public static boolean getBlockUnrated_native()
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getBlockUnrated_native called...\n");
			return false;
		}
		else {
			return TVNative.getBlockUnrated_native();
		}
	}

	/**
	 * Booking getters from here through getBookingTunerType drop the _native suffix, forward to
	 * the matching TVNative ..._native method, and return -1 on the emulator rather than 0.
	 */
	public static int getBookingChannelId(
		int index)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getBookingChannelId called...\n");
			return -1;
		}
		else {
			return TVNative.getBookingChannelId_native(index);
		}
	}

	/**
	 * The emulator returns 0, so a loop that walks bookings from 0 to this count does no work
	 * there.
	 */
	public static int getBookingCount_native()
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getBookingCount_native called...\n");
			return 0;
		}
		else {
			return TVNative.getBookingCount_native();
		}
	}

	/**
	 * Forwards to getBookingDeviceIndex_native; -1 on the emulator.
	 */
	public static int getBookingDeviceIndex(
		int index)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getBookingDeviceIndex called...\n");
			return -1;
		}
		else {
			return TVNative.getBookingDeviceIndex_native(index);
		}
	}

	/**
	 * The emulator returns an empty string, not null.
	 */
	public static String getBookingEventTitle(int index)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getBookingEventTitle called...\n");
			return "";
		}
		else {
			return TVNative.getBookingEventTitle_native(index);
		}
	}

	/**
	 * Forwards to getBookingGenre_native; -1 on the emulator.
	 */
	public static int getBookingGenre(
		int index)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getBookingGenre called...\n");
			return -1;
		}
		else {
			return TVNative.getBookingGenre_native(index);
		}
	}

	/**
	 * Forwards to getBookingID_native; -1 on the emulator.
	 */
	public static int getBookingID(
		int index)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getBookingID called...\n");
			return -1;
		}
		else {
			return TVNative.getBookingID_native(index);
		}
	}

	/**
	 * Forwards to getBookingInfoData_native; -1 on the emulator.
	 */
	public static int getBookingInfoData(
		int index)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getBookingInfoData called...\n");
			return -1;
		}
		else {
			return TVNative.getBookingInfoData_native(index);
		}
	}

	/**
	 * Forwards to getBookingRecordDelay_native; -1 on the emulator.
	 */
	public static int getBookingRecordDelay(
		int index )
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getBookingRecordDelay called...\n");
			return -1;
		}
		else {
			return TVNative.getBookingRecordDelay_native(index);
		}
	}

	/**
	 * Returns a long; the emulator's -1 is widened to -1L.
	 */
	public static long getBookingRecordDuration(
		int index )
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getBookingRecordDuration called...\n");
			return -1;
		}
		else {
			return TVNative.getBookingRecordDuration_native(index);
		}
	}

	/**
	 * Forwards to getBookingRecordMode_native; -1 on the emulator.
	 */
	public static int getBookingRecordMode(
		int index )
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getBookingRecordMode called...\n");
			return -1;
		}
		else {
			return TVNative.getBookingRecordMode_native(index);
		}
	}

	/**
	 * Forwards to getBookingRepeatMode_native; -1 on the emulator.
	 */
	public static int getBookingRepeatMode(
		int index )
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getBookingRepeatMode called...\n");
			return -1;
		}
		else {
			return TVNative.getBookingRepeatMode_native(index);
		}
	}

	/**
	 * Forwards to getBookingSourceType_native; -1 on the emulator.
	 */
	public static int getBookingSourceType(
		int index )
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getBookingSourceType called...\n");
			return -1;
		}
		else {
			return TVNative.getBookingSourceType_native(index);
		}
	}

	/**
	 * Returns a long start time; the emulator gives -1L, and its log text names
	 * getBookingDeviceIndex.
	 */
	public static long getBookingStartTime(
		int index)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getBookingDeviceIndex called...\n");
			return -1;
		}
		else {
			return TVNative.getBookingStartTime_native(index);
		}
	}

	/**
	 * Forwards to getBookingTunerType_native; -1 on the emulator.
	 */
	public static int getBookingTunerType(
		int index )
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getBookingTunerType called...\n");
			return -1;
		}
		else {
			return TVNative.getBookingTunerType_native(index);
		}
	}

	/**
	 * Returns null on the emulator, so callers must check before reading raw data.
	 */
	public static MtkTvTimeRawDataBase getBrdcstRawData_native()
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getBrdcstRawData_native called...\n");
			return null;
		}
		else {
			return TVNative.getBrdcstRawData_native();
		}
	}

	/**
	 * Returns 0L on the emulator without filling time.
	 */
	public static long getBroadcastTime_native(MtkTvTimeFormatBase time)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getBroadcastTime_native called...\n");
			return 0L;
		}
		else {
			return TVNative.getBroadcastTime_native(time);
		}
	}
    /**
     * From here many wrappers preset a result variable to the emulator value and overwrite it only
     * on the device path; the preset here is 0.
     */
    public static int getCANEngRatingSettingInfo_native()
    {
        int ret = 0;
        if(is_emulator()) {
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCANEngRatingSettingInfo_native called...\n");
        } else {
           ret = TVNative.getCANEngRatingSettingInfo_native();
        }
        return ret;
    }

    /**
     * Preset 0 is returned on the emulator; a device returns TVNative's value.
     */
    public static int getCANFreRatingSettingInfo_native()
    {
        int ret = 0;
        if(is_emulator()) {
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCANFreRatingSettingInfo_native called...\n");
        } else {
           ret = TVNative.getCANFreRatingSettingInfo_native();
        }
        return ret;
    }

    /**
     * Logs on both paths; iHostID is filled only by TVNative, and the emulator result is the
     * preset 0.
     */
    public static int getCIHostID_navtive(int[] iHostID)
    {
        int ret = 0;
        if(is_emulator() ) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCIHostID_navtive called ...\n");
        } else {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCIHostID_navtive called ...\n");
            ret =  TVNative.getCIHostID_navtive(iHostID);
        }
        return ret ;
    }

    /**
     * Logs on both paths; the preset false is returned on the emulator.
     */
    public static boolean getCIKeyStatus_navtive()
    {
        boolean bRet = false;
        if(is_emulator() ) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCIKeyStatus_navtive called ...\n");
        } else {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCIKeyStatus_navtive called ...\n");
            bRet = TVNative.getCIKeyStatus_navtive();
        }
        return bRet ;
    }

    /**
     * Preset null is returned on the emulator.
     */
    public static String getCIKeyinfo_navtive()
    {
        String strRes = null;
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCIKeyinfo_navtive called ...\n");
        } else {
            strRes = TVNative.getCIKeyinfo_navtive();
        }
        return strRes;
    }

    /**
     * The emulator branch assigns 0 again over the preset 0, so the result is 0 either way.
     */
    public static int getCaSystemIDMatch_navtive(int index)
    {
        int ret  = 0;
        if(is_emulator() ) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCaSystemIDMatch_navtive called...");
            ret = 0;
        } else {
            ret =   TVNative.getCaSystemIDMatch_navtive(index);
        }
        return ret ;
    }

    /**
     * Preset is an empty string, so the emulator returns "" rather than null.
     */
    public static String getCamID_navtive(int slot)
    {
        String str   = "";
        if(is_emulator() ) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCamID_navtive called...");
        } else {
            str = TVNative.getCamID_navtive(slot);
        }
        return str;
    }

    /**
     * Emulator result is the preset empty string.
     */
    public static String getCamName_navtive(int slot)
    {
        String str = "";
        if(is_emulator() ) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCamName_navtive called...");
        } else {
            str = TVNative.getCamName_navtive(slot);
        }
        return str;
    }


    /**
     * Emulator result is 0; the log text there names getEnqID_navtive.
     */
    public static int getCamPinCaps_navtive()
    {
        int ret  = 0;
        if(is_emulator() ) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getEnqID_navtive called...");
            ret = 0;
        } else {
            ret = TVNative.getCamPinCaps_navtive();
        }
        return ret ;
    }

    /**
     * Logs on both paths; the emulator returns the preset null.
     */
    public static String getCamPinCode_navtive(int slot)
    {
        String str = null;
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCamPinCode_navtive called...");
        } else {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCamPinCode_navtive called...");
            str = TVNative.getCamPinCode_navtive(slot);
        }
        return str;
    }

    /**
     * Forwards slot; the emulator returns 0.
     */
    public static int getCamRatingValue_navtive(int slot)
    {
        int ret = 0;
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCamRatingValue_navtive called...");
        } else {
            ret = TVNative.getCamRatingValue_navtive(slot);
        }
        return ret;
    }

    /**
     * Forwards nID and index; null on the emulator.
     */
    public static String getCaption_native(int nID, int index)
    {
        String str = null;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCaption called...\n");
        }
        else {
           str = TVNative.getCaption_native(nID, index);
        }
        return str;
    }


/**
 * cecDevInfo is filled only on a device; the emulator returns 0 with it unchanged.
 */
public static int getCecDevInfo_native( int targetAddr, com.mediatek.twoworlds.tv.MtkTvCecBase.CecDevInfo cecDevInfo )
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCecDevInfo_native called...\n");
        } else {
           ret = TVNative.getCecDevInfo_native(targetAddr,cecDevInfo);
        }
        return ret;
    }

    /**
     * cecDevInfos is filled only by TVNative; the emulator returns 0 and the list keeps its old
     * contents.
     */
    public static int getCecDevListInfo_native(List<MtkTvCecBase.CecDevInfo> cecDevInfos)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCecDevListInfo_native called...\n");
        } else {
           ret = TVNative.getCecDevListInfo_native(cecDevInfos);
        }
        return ret;
    }

    /**
     * Count query by broadcast type, list and mask; the emulator returns 0 channels.
     */
    public static int getChannelCountByBrdcst_native(int type, int svl, int bmask)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getChannelCountByMask_native called...\n");
        } else {
           ret = TVNative.getChannelCountByBrdcst_native(type, svl, bmask);
        }
        return ret;
    }
    
    /**
     * Count by filter id and value; 0 on the emulator.
     */
    public static int getChannelCountByFilter_native(int filterId, int filterValue)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getChannelCountByFilter_native called...\n");
        } else {
           ret = TVNative.getChannelCountByFilter_native(filterId, filterValue);
        }
        return ret;
    }

    /**
     * Forwards the four ints in order; 0 on the emulator.
     */
    public static int getChannelCountByMask_native(int triple, int type, int mask, int bmask)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getChannelCountByMask_native called...\n");
        } else {
           ret = TVNative.getChannelCountByMask_native(triple, type, mask, bmask);
        }
        return ret;
    }


    /**
     * queryInfo is read only by TVNative; the emulator reports 0 channels.
     */
    public static int getChannelCountByQueryInfo_native(int svlId, MtkTvChannelQuery queryInfo)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getChannelCountByQueryInfo_native called...\n");
        } else {
           ret = TVNative.getChannelCountByQueryInfo_native(svlId, queryInfo);
        }
        return ret;
    }

    /**
     * channelInfo is filled only on a device; the emulator returns 0 with it unchanged.
     */
    public static int getChannelInfoByChannelId_native( int channelId, com.mediatek.twoworlds.tv.model.MtkTvChannelInfoBase channelInfo )
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getChannelInfoByChannelId_native called...\n");
        } else {
           ret = TVNative.getChannelInfoByChannelId_native(channelId,channelInfo);
        }
        return ret;
    }

    /**
     * Returns null on the emulator, so callers must check before reading channel fields.
     */
    public static com.mediatek.twoworlds.tv.model.MtkTvChannelInfoBase getChannelInfoBySvlRecId_native(int svlId, int channelId)
    {
        com.mediatek.twoworlds.tv.model.MtkTvChannelInfoBase channelInfo = null;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getChannelInfoBySvlRecId_native called...\n");
        } else {
           channelInfo = TVNative.getChannelInfoBySvlRecId_native(svlId, channelId);
        }
        return channelInfo;
    }


    /**
     * channelList is filled only by TVNative; the emulator returns 0 and adds nothing.
     */
    public static int getChannelListByBrdcst_native(int type, int svl, int bmask, int mode, List<MtkTvChannelInfoBase> channelList)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getChannelCountByMask_native called...\n");
        } else {
           ret = TVNative.getChannelListByBrdcst_native(type, svl, bmask, mode, channelList);
        }
        return ret;
    }

    /**
     * Forwards the filter, sort and favourite arguments in order; channelInfos stays unchanged on
     * the emulator.
     */
    public static int getChannelListByFilter_native(int filterId, int filterValue, int sortType, int sortOrder, int nFavIdx, List<MtkTvChannelInfoBase> channelInfos)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getChannelListByFilter_native called...\n");
        } else {
           ret = TVNative.getChannelListByFilter_native(filterId, filterValue, sortType, sortOrder, nFavIdx, channelInfos);
        }
        return ret;
    }

    /**
     * Eight arguments are forwarded in order; on the emulator channelInfos is not filled and 0 is
     * returned.
     */
    public static int getChannelListByMask_native(int triple, int type, int mask, int svl, int sortType, int sortOrder, int nFavIdx, List<MtkTvChannelInfoBase> channelInfos)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getChannelListByMask_native called...\n");
        } else {
           ret = TVNative.getChannelListByMask_native(triple, type, mask, svl, sortType, sortOrder, nFavIdx, channelInfos);
        }
        return ret;
    }

    /**
     * queryInfo and channelInfos go to TVNative; the emulator returns 0 with the list untouched.
     */
    public static int getChannelListByQueryInfo_native(int svlId, MtkTvChannelQuery queryInfo, List<MtkTvChannelInfoBase> channelInfos)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getChannelListByQueryInfo_native called...\n");
        } else {
           ret = TVNative.getChannelListByQueryInfo_native(svlId, queryInfo, channelInfos);
        }
        return ret;
    }
    
    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getChannelListMode_native()
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getChannelListMode_native called...\n");
        } else {
           ret = TVNative.getChannelListMode_native();
        }
        return ret;
    }
    
    /**
     * channelInfos is filled only on a device; the emulator returns 0.
     */
    public static int getChannelList_native(int svl, List<MtkTvChannelInfoBase> channelInfos)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getChannelList_native called...\n");
        } else {
           ret = TVNative.getChannelList_native(svl, channelInfos);
        }
        return ret;
    }


    /**
     * Forwards nID and index; null on the emulator.
     */
    public static String getChannelName_native(int nID, int index)
    {
        String str = null;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getChannelName called...\n");
        }
        else {
           str = TVNative.getChannelName_native(nID, index);
        }

        return str;
    }


    /**
     * Forwards nID and index; null on the emulator.
     */
    public static String getChannelNumber_native(int nID, int index)
    {
        String str = null;

        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getChannelNumber called...\n");
        }
        else {
           str = TVNative.getChannelNumber_native(nID, index);
        }
        return str ;
    }
    
    /**
     * The emulator log includes svlId by string concatenation; the result there is 0.
     */
    public static int getChannelPumpVer_native(int svlId)
    {
        int ret = 0;

        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getChannelPumpVer_native called. svlId = " + svlId);
        }
        else {
           ret = TVNative.getChannelPumpVer_native(svlId);
        }

        return ret ;
    }

    
    /**
     * Forwards svlId, rvcChIdx and eServiceType in order; 0 on the emulator.
     */
    public static int getChannelRFInfo_native(int svlId, int rvcChIdx, int eServiceType)
    {
        int ret=0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "queryCurrentChannelRFInfo_native called...\n");
        } else {
           ret=TVNative.getChannelRFInfo_native(svlId, rvcChIdx, eServiceType);
        }
        return ret;
    }
    
    /**
     * Forwards index; 0 on the emulator.
     */
    public static int getChannelType_native(int index)
    {    
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getChannelType_native called...\n");
        } else {
           ret=TVNative.getChannelType_native(index);
        } 
        return ret;
    }
    
    /**
     * Preset empty string is returned on the emulator.
     */
    public static String getConfigString_native(String path)
    {    
        String strRet = "";
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getConfigString_native called");
        } else {
            strRet =  TVNative.getConfigString_native(path);
        }
        return strRet;
    }
    
    /**
     * Forwards which and path; the emulator returns 0.
     */
    public static int getConfigValue_native(int which, String path)
    {
        int ret = 0;

        if(is_emulator()) { 
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getConfigValue_native called");
        } else {
            ret =  TVNative.getConfigValue_native(which, path);
        }
        
        return ret;
    }
    
    /**
     * The preset here is -1, not 0, so the emulator reports -1 for every tag and attribute.
     */
    public static int getConnectAttr_native(String tagName, int attriId)
    {
        int ret = -1;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getConnectAttr_native called...\n");
        } else {
           ret = TVNative.getConnectAttr_native(tagName ,attriId);
        }
        return ret;
    }
    
    /**
     * sOs is filled only on a device; the emulator returns 0.
     */
    public static int getCrntOverscan_native(com.mediatek.twoworlds.tv.model.MtkTvScreenModeOverscan sOs)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCrntOverscan_native called ...\n");
        } else {
           ret = TVNative.getCrntOverscan_native(sOs);
        }
        return ret ;
    }

    /**
     * ratingInfo is filled only by TVNative; 0 on the emulator.
     */
    public static int getCrntRatingInfo_native(MtkTvRatingConvert2Goo ratingInfo)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCrntRatingInfo_native called...\n");
        } else {
           ret = TVNative.getCrntRatingInfo_native(ratingInfo);
        }
        return ret;
    }

    /**
     * Returns null on the emulator instead of an index array.
     */
    public static int[] getCurrentActiveWinChannelList_native()
    {
        int[] nChIdxs = null;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCurrentActiveWinChannelList called...\n");
        } else {
           nChIdxs = TVNative.getCurrentActiveWinChannelList_native();
        }
        return nChIdxs;
    }
    
    /**
     * Returns 0 on the emulator; the preset is written with a lower-case long suffix.
     */
    public static long getCurrentActiveWinEndTime_native()
    {  
        long ret = 0l;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCurrentActiveWinEndTime called...\n");
        } else {
            ret = TVNative.getCurrentActiveWinEndTime_native();
        }

        return ret ;
    }
    
    /**
     * Returns 0 on the emulator.
     */
    public static long getCurrentActiveWinStartTime_native()
    {  
        long ret = 0l;
        if(is_emulator() ) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCurrentActiveWinStartTime called...\n");
        } else {
           ret = TVNative.getCurrentActiveWinStartTime_native();
        }
        return ret;
    }
    
    
    /**
     * adTrack is filled only on a device; the emulator returns 0.
     */
    public static int getCurrentAd_native(com.mediatek.twoworlds.tv.model.TvProviderAudioTrackBase adTrack)
    {
        int ret = 0;
        if(is_emulator()) { 
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCurrentAudio_native...\n");
        } else {
            ret = TVNative.getCurrentAd_native(adTrack);
        }
        return ret;
    }

    /**
     * audioTrack is filled only on a device; the emulator returns 0.
     */
    public static int getCurrentAudio_native(com.mediatek.twoworlds.tv.model.TvProviderAudioTrackBase audioTrack)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCurrentAudio_native...\n");
        } else {
           ret = TVNative.getCurrentAudio_native(audioTrack);
        }
        return ret;
    }


    /**
     * Forwards tunerId; null on the emulator.
     */
    public static com.mediatek.twoworlds.tv.model.MtkTvChannelInfoBase getCurrentChannelFromNav_native(int tunerId)
{
    com.mediatek.twoworlds.tv.model.MtkTvChannelInfoBase channelInfo = null; 

    if(is_emulator()) { 
        LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCurrentChannelFromNav_native called...\n");
    }
    else {
        channelInfo = TVNative.getCurrentChannelFromNav_native(tunerId);
    }
    
    return channelInfo;
    }


    /**
     * The emulator reports channel id 0.
     */
    public static int getCurrentChannelId_native()
    { 
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCurrentChannelId_native called...\n");
        } else {
           ret = TVNative.getCurrentChannelId_native();
        }
        return ret;
    }


    /**
     * Returns null on the emulator, so callers must check before reading it.
     */
    public static com.mediatek.twoworlds.tv.model.MtkTvChannelInfoBase getCurrentChannel_native()
    {
        com.mediatek.twoworlds.tv.model.MtkTvChannelInfoBase channelInfo = null; 

        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCurrentChannel_native called...\n");
        } else {
           channelInfo =  TVNative.getCurrentChannel_native();
        }
        
        return channelInfo;
    }

    /**
     * No-argument overload; null on the emulator. A String-parameter overload is defined near the
     * end.
     */
    public static String getCurrentInputSourceName_native()
    {
       String strResult = null;
       
       if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCurrentInputSourceName_native called");
        } else {
           strResult = TVNative.getCurrentInputSourceName_native();
        } 
       
       return strResult;
    }

    
    /**
     * Returns 0 on the emulator.
     */
    public static long getCurrentPosition_native()
    {
        long ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCurrentPosition_native called...\n");
        } else {
           ret = TVNative.getCurrentPosition_native();
        }
        return ret ;
    }
    
    /**
     * teletextPageBase is filled only by TVNative; 0 on the emulator.
     */
    public static int getCurrentTeletextPage_native(com.mediatek.twoworlds.tv.model.MtkTvTeletextPageBase teletextPageBase)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCurrentTeletextPage_native called ...\n");
        } else {
           ret = TVNative.getCurrentTeletextPage_native(teletextPageBase) ;
        }
        return ret ;
    }
    
    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getDVBAgeRatingSetting_native()
{
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getDVBAgeRatingSetting_native called...\n");
        } else {
            ret = TVNative.getDVBAgeRatingSetting_native();
        }
        return ret;
    }


    /**
     * OADInfo is filled only on a device; the emulator returns 0.
     */
    public static int getDataInfo_native(MtkTvOADBase OADInfo,int showCode)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getDataInfo_native called...");
            
        } else {
           ret = TVNative.getDataInfo_native(OADInfo, showCode);
        }
        return ret;
    }
    
    /**
     * channelInfos is filled only by TVNative; the emulator returns 0 with the list unchanged.
     */
    public static int getDigitalFavoritesList_native(int svlId, int type, int favIdx, List<MtkTvChannelInfoBase> channelInfos)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getDigitalFavoritesList_native called...\n");
        } else {
            ret = TVNative.getDigitalFavoritesList_native(svlId, type, favIdx, channelInfos);

        }
        return ret ;
    }

    /**
     * paramVal is filled only on a device; the emulator returns 0.
     */
    public static int getDispRegionCapability_native(String paramName, MtkTvRegionCapability paramVal)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getDispRegionCapability_native");
        } else {
           ret = TVNative.getDispRegionCapability_native(paramName , paramVal);
        }
        return ret;
    }


    /**
     * The emulator returns false.
     */
    public static boolean getEASAndroidLaunchStatus_native()
{
        boolean bRet = false;
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getEASAndroidLaunchStatus_native called ...\n"); 
        } else {
            bRet = TVNative.getEASAndroidLaunchStatus_native();
        }
        return bRet;
    }

    /**
     * EASPara is filled only on a device; the emulator returns 0.
     */
    public static int getEASCurrentStatus_native(com.mediatek.twoworlds.tv.model.MtkTvEASParaBase EASPara)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getEASCurrentStatus called...\n");
        } else {
           ret = TVNative.getEASCurrentStatus_native(EASPara);
        }
        return ret ; 
    }
    
    /**
     * The emulator returns false.
     */
    public static boolean getEarcCaps_native()
    {
        boolean bRet = false;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getEarcCaps_native called...\n");
        } else {
           bRet = TVNative.getEarcCaps_native();
        }
        return bRet ;
    }
    
    /**
     * Forwards portIndex; false on the emulator.
     */
    public static boolean getEarcStatus_native(int portIndex)
    {
        boolean bRet = false;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getEarcStatus_native called...\n");
        } else {
           bRet = TVNative.getEarcStatus_native(portIndex);
        }
        return bRet ;
    }

    /**
     * The emulator branch reassigns 0, so the result there is 0.
     */
    public static int getEnqID_navtive()
    {
        int ret  = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getEnqID_navtive called...");
            ret = 0;
        } else {
           ret = TVNative.getEnqID_navtive();
        }
        return ret;
    }

    /**
     * Preset is true, so the emulator reports this control as on; its log text names
     * getWifiWolCtl_native.
     */
    public static boolean getEthernetWolCtl_native()
    {
        boolean bRet = true;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getWifiWolCtl_native called...\n");
        } else {
           bRet = TVNative.getEthernetWolCtl_native();
        }
        return bRet;
    }


    /**
     * Void; eventInfo is filled only by TVNative and left unchanged on the emulator.
     */
    public static void getEventByIndex_native(int channelId, int eventIndex, MtkTvEventInfoBase eventInfo)
    {
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getEventByIndex_native called ...\n");
        } else {
           TVNative.getEventByIndex_native(channelId, eventIndex, eventInfo);
        }
    }

    /**
     * Forwards nChannelIdx and nEventIdx; null on the emulator.
     */
    public static String getEventDetailByIndex_native(int nChannelIdx, int nEventIdx)
    {
        String strRet = null;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getEventDetailByIndex_native called ...\n");
        } else {
           strRet = TVNative.getEventDetailByIndex_native(nChannelIdx, nEventIdx);
        }
        return strRet;
    }
    
    /**
     * Void; eventInfo is filled only on a device.
     */
    public static void getEventInfoByEventId_native(int channelId, int eventId, MtkTvEventInfoBase eventInfo)
    {
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getEventInfoByEventId_native called...\n");
        } else {
           TVNative.getEventInfoByEventId_native(channelId,eventId,eventInfo);
        }
    }

    /**
     * Forwards channelId, the start and end times and gap; listEventInfo is filled only by
     * TVNative, and the emulator returns 0.
     */
    public static int getEventListByChannelId_native(int channelId, long startTime, long endTime, int gap, List<MtkTvEventInfoBase> listEventInfo)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getEventListByChannelId_native called...\n");
        } else {
           ret = TVNative.getEventListByChannelId_native(channelId, startTime,endTime,gap,listEventInfo);
        }
        return ret ;
    }

    /**
     * The emulator reports 0 events.
     */
    public static int getEventNumberInEIT_native(int channelId)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getEventNumberInEIT_native called ...\n");
        } else {
           ret = TVNative.getEventNumberInEIT_native(channelId);
        }
        return ret;
    }

    /**
     * ratingInfo is filled only on a device; 0 on the emulator.
     */
    public static int getEventRatingMapById_native(int chId, int eventId, MtkTvRatingConvert2Goo ratingInfo)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getEventRatingMapById_native called...\n");
        } else {
           ret = TVNative.getEventRatingMapById_native(chId, eventId, ratingInfo);
        }
        return ret;
    }

    /**
     * Index-based form of the rating map lookup; ratingInfo is unchanged on the emulator.
     */
    public static int getEventRatingMapByIndex_native(int chId, int eventIndex, MtkTvRatingConvert2Goo ratingInfo)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getEventRatingMapByIndex_native called ...\n");
        } else {
           ret = TVNative.getEventRatingMapByIndex_native(chId, eventIndex, ratingInfo);
        }
        return ret;
    }
    
    /**
     * Void; eventInfo is filled only by TVNative.
     */
    public static void getEvent_native(int channelId,MtkTvEventInfoBase eventInfo)
    {
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getEvent_native called ...\n");
        } else {
           TVNative.getEvent_native(channelId,eventInfo);
        }
    }
    
    /**
     * Forwards inputDeviceType and devId; false on the emulator.
     */
    public static boolean getExternalDeviceHasSignal_native(MtkTvInputSourceBase.InputDeviceType inputDeviceType, int devId)
    {
        boolean result = false;
        
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getExternalDeviceHasSignal_native called");
        } else {
           result = TVNative.getExternalDeviceHasSignal_native(inputDeviceType, devId);
        }
    
        return result;
    }
    
    /**
     * favInfo is filled only on a device; the emulator returns 0 and leaves the list as passed.
     */
    public static int getFavoritelistByFilter_native(List<MtkTvFavoritelistInfoBase> favInfo)
    {
        int ret = 0;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getFavoritelistByFilter_native called...\n");
        } else {
           ret = TVNative.getFavoritelistByFilter_native(favInfo);
        }
        return ret;
    }

    /**
     * Preset is a new empty String, so the emulator returns "" rather than null.
     */
    public static String getFileBasePath_native()
    {
        String strRes = new String();
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getFileBasePath_native called...\n");
        } else {
           strRes =  TVNative.getFileBasePath_native();
        }
        return strRes;
    }

    /**
     * Returns early on both paths; fWVerInfo is filled only by TVNative, and the emulator returns
     * 0 with a log text naming triggerUpgrade_native.
     */
    public static int getFirmwareInfo_native(MtkTvUpgradeFirmwareInfoBase fWVerInfo) 
    {
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "triggerUpgrade_native called ...");
            return 0;
        } else { 
           return TVNative.getFirmwareInfo_native(fWVerInfo);
        }
    }

    /**
     * The emulator returns false.
     */
    public static boolean getGingaScreenModeisEnable_native()
    {
        boolean bRet = false;
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getGingaScreenModeisEnable_native called ...\n");
        } else {
           bRet = TVNative.getGingaScreenModeisEnable_native();
        }
        return bRet;
    }


// Static wrapper methods that log and return emulator defaults when running on an
// emulator, and otherwise forward the call to TVNative.
    public static int getHostQuietTuneStatus_navtive(int ptr) {
        // Logs the same line on both paths; the emulator returns 0, while the device path forwards
        // ptr and returns TVNative's int.
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getHostQuietTuneStatus_navtive called...");

            return 0;
        }
        LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                              "getHostQuietTuneStatus_navtive called...");
        return TVNative.getHostQuietTuneStatus_navtive(ptr);
    }

    /**
     * Logs on both paths; the emulator returns 0.
     */
    public static int getHostTuneBrdcstStatus_navtive(int ptr) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getHostTuneBrdcstStatus_navtive called...");

            return 0;
        }
        LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                              "getHostTuneBrdcstStatus_navtive called...");
        return TVNative.getHostTuneBrdcstStatus_navtive(ptr);
    }

    /**
     * Logs on both paths; ptr is forwarded only on a device.
     */
    public static int getHostTuneStatus_navtive(int ptr) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getHostTuneStatus_navtive called...");

            return 0;
        }
        LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getHostTuneStatus_navtive called...");
        return TVNative.getHostTuneStatus_navtive(ptr);
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getISDBAgeRatingSetting_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getISDBAgeRatingSetting_native called...\n");

            return 0;
        } else {
            return TVNative.getISDBAgeRatingSetting_native();
        }
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getISDBContentRatingSetting_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getISDBContentRatingSetting_native called...\n");

            return 0;
        } else {
            return TVNative.getISDBContentRatingSetting_native();
        }
    }

    /**
     * Void; theData is filled only by TVNative, so on the emulator it keeps its old contents.
     */
    public static void getInfo_native(byte infoType, int data, int[] theData) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getInfo_native called...\n");
        } else {
            TVNative.getInfo_native(infoType, data, theData);
        }
    }

    /**
     * Forwards skInput; 0 on the emulator.
     */
    public static int getInputLabelIdx_native(int skInput) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getInputLabelIdx_native called");

            return 0;
        }
        return TVNative.getInputLabelIdx_native(skInput);
    }

    /**
     * Returns null on the emulator.
     */
    public static String getInputLabelUserDefName_native(int skInput) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getInputLabelUserDefName_native called");

            return null;
        }
        return TVNative.getInputLabelUserDefName_native(skInput);
    }

    /**
     * Void; audioTrackList is filled only on a device.
     */
    public static void getInputSourceAudioAvailableRecord_native(List<TvProviderAudioTrackBase> audioTrackList) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getInputSourceAudioAvailableRecord_native...\n");
        } else {
            TVNative.getInputSourceAudioAvailableRecord_native(audioTrackList);
        }
    }

    /**
     * audio is filled only by TVNative; the emulator returns 0, with a log text naming
     * getHDMICurrentAudio_native.
     */
    public static int getInputSourceCurrentAudio_native(TvProviderAudioTrackBase audio) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getHDMICurrentAudio_native...\n");

            return 0;
        }
        return TVNative.getInputSourceCurrentAudio_native(audio);
    }

    /**
     * Returns null on the emulator.
     */
    public static String getInputSourceNamebySourceid_native(int inputSrcId) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getInputSourceNamebySourceid_native called");

            return null;
        }
        return TVNative.getInputSourceNamebySourceid_native(inputSrcId);
    }

    /**
     * inputSourceInfo is filled only on a device; 0 on the emulator.
     */
    public static int getInputSourceRecbyidx_native(int idx, MtkTvInputSourceBase.InputSourceRecord inputSourceInfo) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getInputSourceRecbyidx_native called");

            return 0;
        }
        return TVNative.getInputSourceRecbyidx_native(idx, inputSourceInfo);
    }

    /**
     * The emulator reports 0 input sources, so loops over sources do nothing there.
     */
    public static int getInputSourceTotalNumber_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getInputSourceTotalNumber_native called");

            return 0;
        }
        return TVNative.getInputSourceTotalNumber_native();
    }

    /**
     * Forwards pcType and pcSubType; null on the emulator.
     */
    public static MtkTvParserIniInfoBase getIntConfigData_native(String pcType,
                                                                 String pcSubType) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getIntConfigData_native called...\n");

            return null;
        } else {
            return TVNative.getIntConfigData_native(pcType, pcSubType);
        }
    }

    /**
     * Void; info is filled only by TVNative.
     */
    public static void getInternalScrnMode_native(MtkTvMHEG5Base info) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getInternalScrnMode called...\n");
        } else {
            TVNative.getInternalScrnMode_native(info);
        }
    }

    /**
     * Forwards count and data; null on the emulator.
     */
    public static String getIptChannelNumber_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getIptChannelNumber called...\n");

            return null;
        }
        return TVNative.getIptChannelNumber_native(count, data);
    }

    /**
     * Forwards count and data; null on the emulator.
     */
    public static String getIptsCC_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getIptsCC called...\n");

            return null;
        }
        return TVNative.getIptsCC_native(count, data);
    }

    /**
     * Forwards count and data; null on the emulator.
     */
    public static String getIptsName_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getIptsName called...\n");

            return null;
        }
        return TVNative.getIptsName_native(count, data);
    }

    /**
     * Forwards count and data; null on the emulator.
     */
    public static String getIptsRating_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getIptsRating called...\n");

            return null;
        }
        return TVNative.getIptsRating_native(count, data);
    }

    /**
     * Forwards count and data; null on the emulator.
     */
    public static String getIptsRslt_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getIptsRslt called...\n");

            return null;
        }
        return TVNative.getIptsRslt_native(count, data);
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getLumaAvg_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getLumaAvg_native called ...\n");

            return 0;
        } else {
            return TVNative.getLumaAvg_native();
        }
    }

    /**
     * The emulator returns an empty string, not null.
     */
    public static String getMacAddress_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getMacAddress_native called");

            return "";
        }
        return TVNative.getMacAddress_native();
    }

    /**
     * Has no _native suffix and calls TVNative.getMarketRegion under the same name; 0 on the
     * emulator.
     */
    public static int getMarketRegion() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getMarketRegion called...\n");

            return 0;
        } else {
            return TVNative.getMarketRegion();
        }
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getMenuListID_navtive() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getMenuListID_navtive called...");

            return 0;
        }
        return TVNative.getMenuListID_navtive();
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getMhlPortNum_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getMhlPortNum_native called");

            return 0;
        }
        return TVNative.getMhlPortNum_native();
    }

    /**
     * Forwards eItemId and eMmode; 0 on the emulator.
     */
    public static int getMinMaxConfigValue_native(int eItemId, String eMmode) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getMinMaxConfigValue_native called");

            return 0;
        }
        return TVNative.getMinMaxConfigValue_native(eItemId, eMmode);
    }

    /**
     * Forwards count and data; null on the emulator.
     */
    public static String getMsg_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getMsg called...\n");

            return null;
        }
        return TVNative.getMsg_native(count, data);
    }

    /**
     * No-argument overload; false on the emulator, with a log text naming setMute_native. An int
     * overload is defined near the end.
     */
    public static boolean getMute_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setMute_native called");

            return false;
        }
        return TVNative.getMute_native();
    }

    /**
     * Forwards count and data; null on the emulator.
     */
    public static String getNextProgTime_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getNextProgTime called...\n");

            return null;
        }
        return TVNative.getNextProgTime_native(count, data);
    }

    /**
     * Forwards count and data; null on the emulator.
     */
    public static String getNextProgTitle_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getNextProgTitle called...\n");

            return null;
        }
        return TVNative.getNextProgTitle_native(count, data);
    }

    /**
     * para is read and info filled only by TVNative; the emulator returns 0.
     */
    public static int getOpenVCHIPInfo_native(MtkTvOpenVCHIPParaBase para,
                                              MtkTvOpenVCHIPInfoBase info) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getOpenVCHIPInfo_native called...\n");

            return 0;
        }
        return TVNative.getOpenVCHIPInfo_native(para, info);
    }

    /**
     * setting_info is filled only on a device; 0 on the emulator.
     */
    public static int getOpenVCHIPSettingInfo_native(MtkTvOpenVCHIPSettingInfoBase setting_info) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getOpenVCHIPSettingInfo_native called...\n");

            return 0;
        }
        return TVNative.getOpenVCHIPSettingInfo_native(
                 setting_info);
    }

    /**
     * Forwards channel_id and is_following; epg_info is filled only by TVNative, and the emulator
     * returns 0.
     */
    public static int getPFEventInfoByChannel_native(int channel_id, boolean is_following,
                                                     MtkTvEventInfoBase epg_info) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPFEventInfoByChannel called...\n");

            return 0;
        }
        return TVNative.getPFEventInfoByChannel_native(channel_id, is_following, epg_info);
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getPOPTunerFocus_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPOPTunerFocus_native called");

            return 0;
        }
        return TVNative.getPOPTunerFocus_native();
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getPclWakeupSetup_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPclWakeupSetup_native called");

            return 0;
        }
        return TVNative.getPclWakeupSetup_native();
    }

    /**
     * Void; info is filled only on a device.
     */
    public static void getPfgInfo_native(MtkTvMHEG5Base info) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getPfgString called...\n");
        } else {
            TVNative.getPfgInfo_native(info);
        }
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getPictureMode_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getPictureMode_native called ...\n");

            return 0;
        } else {
            return TVNative.getPictureMode_native();
        }
    }

    /**
     * info is filled only by TVNative; 0 on the emulator.
     */
    public static int getPixelsReportWindow_native(MtkTvPixelsReportWindow info) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPixelsReportWindow_native...\n");

            return 0;
        }
        return TVNative.getPixelsReportWindow_native(info);
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getPowerOnStatus_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPowerOnStatus_native called...");

            return 0;
        }
        return TVNative.getPowerOnStatus_native();
    }

    /**
     * Logs on both paths; the emulator returns an empty string.
     */
    public static String getProfileISO639LangCode_navtive(int ptr) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProfileISO639LangCode_navtive called...");

            return "";
        }
        LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProfileISO639LangCode_navtive called...");
        return TVNative.getProfileISO639LangCode_navtive(ptr);
    }

    /**
     * Logs on both paths; the emulator returns null, unlike the language-code query beside it,
     * which returns "".
     */
    public static String getProfileName_navtive(int ptr) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProfileName_navtive called...");

            return null;
        }
        LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProfileName_navtive called...");
        return TVNative.getProfileName_navtive(ptr);
    }

    /**
     * Logs on both paths; 0 on the emulator.
     */
    public static int getProfileResourceIsOpen_navtive(int ptr) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProfileResourceIsOpen_navtive called...");

            return 0;
        }
        LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                              "getProfileResourceIsOpen_navtive called...");
        return TVNative.getProfileResourceIsOpen_navtive(ptr);
    }

    /**
     * Logs on both paths and forwards ptr with profileType; 0 on the emulator.
     */
    public static int getProfileSupport_navtive(int ptr, int profileType) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProfileSupport_navtive called...");

            return 0;
        }
        LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProfileSupport_navtive called...");
        return TVNative.getProfileSupport_navtive(ptr, profileType);
    }

    /**
     * Logs on both paths; 0 on the emulator.
     */
    public static int getProfileValid_navtive(int ptr) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProfileValid_navtive called...");

            return 0;
        }
        LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProfileValid_navtive called...");
        return TVNative.getProfileValid_navtive(ptr);
    }

    /**
     * Returns a String despite the Idx in its name; null on the emulator.
     */
    public static String getProgCategoryIdx_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getProgCategoryIdx called...\n");

            return null;
        }
        return TVNative.getProgCategoryIdx_native(count, data);
    }

    /**
     * Forwards count and data; null on the emulator.
     */
    public static String getProgCategory_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProgCategory called...\n");

            return null;
        }
        return TVNative.getProgCategory_native(count, data);
    }

    /**
     * Forwards count and data; null on the emulator.
     */
    public static String getProgDetailPageIdx_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getProgDetailPageIdx called...\n");

            return null;
        }
        return TVNative.getProgDetailPageIdx_native(count, data);
    }

    /**
     * Forwards count and data; null on the emulator.
     */
    public static String getProgDetail_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProgDetail called...\n");

            return null;
        }
        return TVNative.getProgDetail_native(count, data);
    }

    /**
     * Forwards count and data; null on the emulator.
     */
    public static String getProgTime_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProgTime called...\n");

            return null;
        }
        return TVNative.getProgTime_native(count, data);
    }

    /**
     * Forwards count and data; null on the emulator.
     */
    public static String getProgTitle_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProgTitle called...\n");

            return null;
        }
        return TVNative.getProgTitle_native(count, data);
    }

    /**
     * int-parameter overload; a String-parameter overload is defined near the end, and Java picks
     * between them by the argument's static type. The emulator returns 0.
     */
    public static long getPvrBrowserItemChannelId_native(int index) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemChannelId_native called...\n");

            return 0;
        }
        return TVNative.getPvrBrowserItemChannelId_native(index);
    }

    /**
     * String-parameter overload; an int-parameter form appears near the end. The emulator returns
     * "".
     */
    public static String getPvrBrowserItemChannelName_native(String path) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemChannelName_native called...\n");

            return "";
        }
        return TVNative.getPvrBrowserItemChannelName_native(path);
    }

    /**
     * No-argument count; 0 on the emulator, so loops over browser items do nothing there.
     */
    public static int getPvrBrowserItemCount_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserCount_native called...\n");

            return 0;
        }
        return TVNative.getPvrBrowserItemCount_native();
    }

    /**
     * int-parameter overload; the String form is near the end. Empty string on the emulator.
     */
    public static String getPvrBrowserItemDate_native(int index) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemDate_native called...\n");

            return "";
        }
        return TVNative.getPvrBrowserItemDate_native(index);
    }

    /**
     * String-parameter overload; the int form is near the end. 0 on the emulator.
     */
    public static long getPvrBrowserItemDuration_native(String path) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemDuration_native called...\n");

            return 0;
        }
        return TVNative.getPvrBrowserItemDuration_native(path);
    }

    /**
     * int-parameter overload; the String form is near the end. 0 on the emulator.
     */
    public static long getPvrBrowserItemFirstRatingRange_native(int index) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemFirstRatingRange_native called...\n");

            return 0;
        }
        return TVNative.getPvrBrowserItemFirstRatingRange_native(index);
    }

    /**
     * int-parameter overload; the String form is near the end. 0 on the emulator.
     */
    public static int getPvrBrowserItemMajorChannelNum_native(int index) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemMajorChannelNum_native called...\n");

            return 0;
        }
        return TVNative.getPvrBrowserItemMajorChannelNum_native(index);
    }

    /**
     * int-parameter overload; the String form is near the end. 0 on the emulator.
     */
    public static int getPvrBrowserItemMinorChannelNum_native(int index) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemMinorChannelNum_native called...\n");

            return 0;
        }
        return TVNative.getPvrBrowserItemMinorChannelNum_native(index);
    }

    /**
     * Looks up an item's path by index; empty string on the emulator.
     */
    public static String getPvrBrowserItemPath_native(int index) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemPath_native called...\n");

            return "";
        }
        return TVNative.getPvrBrowserItemPath_native(index);
    }

    /**
     * String-parameter overload; the int form is near the end. Empty string on the emulator.
     */
    public static String getPvrBrowserItemProgramName_native(String path) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemProgramName_native called...\n");

            return "";
        }
        return TVNative.getPvrBrowserItemProgramName_native(path);
    }

    /**
     * int-parameter overload; the String form is near the end. 0 on the emulator.
     */
    public static long getPvrBrowserItemRentention_native(int index) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemRentention_native called...\n");

            return 0;
        }
        return TVNative.getPvrBrowserItemRentention_native(index);
    }

    /**
     * String-parameter overload; the int form is near the end. 0 on the emulator.
     */
    public static long getPvrBrowserItemStartTime_native(String path) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemStartTime_native called...\n");

            return 0;
        }
        return TVNative.getPvrBrowserItemStartTime_native(path);
    }

    /**
     * int-parameter overload; the String form is near the end. Empty string on the emulator.
     */
    public static String getPvrBrowserItemTime_native(int index) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemTime_native called...\n");

            return "";
        }
        return TVNative.getPvrBrowserItemTime_native(index);
    }

    /**
     * int-parameter overload; the String form is near the end. Empty string on the emulator.
     */
    public static String getPvrBrowserItemWeek_native(int index) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemWeek_native called...\n");

            return "";
        }
        return TVNative.getPvrBrowserItemWeek_native(index);
    }

    /**
     * No-argument count; 0 on the emulator.
     */
    public static int getPvrBrowserRecordingFileCount_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserRecordingFileCount_native called...\n");

            return 0;
        }
        return TVNative.getPvrBrowserRecordingFileCount_native();
    }

    /**
     * Forwards index; empty string on the emulator, with a log text naming
     * getPvrBrowserItemTime_native.
     */
    public static String getPvrBrowserRecordingFileName_native(int index) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemTime_native called...\n");

            return "";
        }
        return TVNative.getPvrBrowserRecordingFileName_native(index);
    }

    /**
     * The emulator returns false.
     */
    public static boolean getRatingEnable_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getRatingEnable_native called...\n");

            return false;
        }
        return TVNative.getRatingEnable_native();
    }

    /**
     * Forwards count and data; null on the emulator.
     */
    public static String getRating_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRating called...\n");

            return null;
        }
        return TVNative.getRating_native(count, data);
    }

    /**
     * Forwards srcIdx and buflen; null on the emulator.
     */
    public static MtkTvBisskeyInfoBase getRecordByBslRecId_native(int srcIdx, int buflen) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getRecordByBslRecId_native called...\n");

            return null;
        }
        return TVNative.getRecordByBslRecId_native(srcIdx, buflen);
    }

    /**
     * Forwards index, key_header and buflen in order; null on the emulator.
     */
    public static MtkTvBisskeyInfoBase getRecordByHeader_native(int index,
                                                                MtkTvBisskeyHeader key_header,
                                                                int buflen) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getRecordByHeader_native called...\n");

            return null;
        }
        return TVNative.getRecordByHeader_native(index, key_header,
                                                 buflen);
    }

    /**
     * Forwards index and buflen; null on the emulator.
     */
    public static MtkTvBisskeyInfoBase getRecordByIndex_native(int index, int buflen) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getRecordByIndex_native called...\n");

            return null;
        }
        return TVNative.getRecordByIndex_native(index, buflen);
    }
// Static wrappers that return fallback values when running on an emulator and otherwise
// forward the call to the native TVNative layer.
    public static String getRecordDisk() {
        // Has no _native suffix and forwards to TVNative.GetRecordDisk_native; the emulator
        // returns an empty string. The class-qualified is_emulator call used from here on is the
        // same static method.
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getPvrBrowserItemTime_native called...\n");
            return  "";
        } else {
            return TVNative.GetRecordDisk_native();
        }
    }

    /**
     * bisskeyHeader is read only by TVNative; 0 on the emulator.
     */
    public static int getRecordNumByHeader_native(int recType, MtkTvBisskeyHeader bisskeyHeader) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRecordNumByHeader_native called...\n");
            return 0;
        } else {
            return TVNative.getRecordNumByHeader_native(recType,bisskeyHeader);
        }
    }

    /**
     * The emulator returns the TIMESHIFT_RECORD_UNKNOWN constant, so callers switching on the
     * status always get a non-null value there.
     */
    public static MtkTvTimeshiftBase.TimeshiftRecordStatus getRecordStatus_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRecordStatus_native called...\n");
            return MtkTvTimeshiftBase.TimeshiftRecordStatus.TIMESHIFT_RECORD_UNKNOWN;
        } else {
            return TVNative.getRecordStatus_native();
        }
    }

    /**
     * Forwards hTime; empty string on the emulator.
     */
    public static String getRecordingFileByHandle_native(int hTime) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRecordingFile_native called...\n");
            return  "";
        } else {
            return TVNative.getRecordingFileByHandle_native(hTime);
        }
    }

    /**
     * No-argument query; empty string on the emulator.
     */
    public static String getRecordingFile_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRecordingFile_native called...\n");
            return  "";
        } else {
            return TVNative.getRecordingFile_native();
        }
    }

    /**
     * Calls TVNative.getRecordingPosition under the same name; 0 on the emulator.
     */
    public static int getRecordingPosition() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRecordingPosition called...\n");
            return 0;
        } else {
            return TVNative.getRecordingPosition();
        }
    }

    /**
     * Handle-based form; forwards hTime and returns 0 on the emulator.
     */
    public static int getRecordingPositionByHandle(int hTime) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRecordingPosition called...\n");
            return 0;
        } else {
            return TVNative.getRecordingPositionByHandle(hTime);
        }
    }

    /**
     * Forwards device; 0 on the emulator.
     */
    public static int getRecordsNumber_native(int device) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRecordsNumber_native called...\n");
            return 0;
        } else {
            return TVNative.getRecordsNumber_native(device);
        }
    }

    /**
     * Logs on both paths; 0 on the emulator.
     */
    public static int getSasCbctState_navtive(int identity) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSasCbctState_navtive called...");
            return 0;
        } else {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSasCbctState_navtive called...");
            return TVNative.getSasCbctState_navtive(identity);
        }
    }

    /**
     * Logs on both paths; 0 on the emulator.
     */
    public static int getSasItvState_navtive(int identity) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSasItvState_navtive called...");
            return 0;
        } else {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSasItvState_navtive called...");
            return TVNative.getSasItvState_navtive(identity);
        }
    }

    /**
     * Forwards satlRecId; 0 records on the emulator.
     */
    public static int getSatlNumRecs_native(int satlRecId) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSatlNumRecs_native called...\n");
            return 0;
        } else {
            return TVNative.getSatlNumRecs_native(satlRecId);
        }
    }

    /**
     * config_info_base_list is filled only by TVNative; the emulator returns 0 and the list stays
     * as passed.
     */
    public static int getSatlRecordByRecIdx_native(int satlRecId, int recIndex, List<MtkTvDvbsConfigInfoBase> config_info_base_list) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSatlRecordByRecIdx_native called...\n");
            return 0;
        } else {
            return TVNative.getSatlRecordByRecIdx_native(satlRecId,recIndex,config_info_base_list);
        }
    }

    /**
     * Same list-filling contract as the by-index form; 0 on the emulator.
     */
    public static int getSatlRecord_native(int satlRecId, int recId, List<MtkTvDvbsConfigInfoBase> config_info_base_list) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSatlRecordx_native called...\n");
            return 0;
        } else {
            return TVNative.getSatlRecord_native(satlRecId, recId, config_info_base_list);
        }
    }

    /**
     * tempOadInfo is filled only on a device; 0 on the emulator.
     */
    public static int getScheduleInfo_native(MtkTvOADBase tempOadInfo) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getScheduleInfo_native called...");
            return 0;
        } else {
            return TVNative.getScheduleInfo_native(tempOadInfo);
        }
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getScreenMode_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getScreenMode_native called ...\n");
            return  0;
        } else {
            return TVNative.getScreenMode_native();
        }
    }

    /**
     * mtkTvRect is filled only by TVNative; the emulator returns 0 with it unchanged.
     */
    public static int getScreenOutputDispRect_native(String strType, MtkTvRectangle mtkTvRect) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getScreenOutputDispRect_native called");
            return 0;
        } else {
            return TVNative.getScreenOutputDispRect_native(strType, mtkTvRect);
        }
    }

    /**
     * mtkTvRect is filled only by TVNative; 0 on the emulator.
     */
    public static int getScreenSourceRect_native(String strType, MtkTvRectangle mtkTvRect) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getScreenSourceRect_native called");
            return 0;
        } else {
            return TVNative.getScreenSourceRect_native(strType, mtkTvRect);
        }
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getScrnSvrMsgID_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getScrnSvrMsgID_native is called ... \n");
            return  0;
        } else {
            return TVNative.getScrnSvrMsgID_native();
        }
    }

    /**
     * Empty string on the emulator.
     */
    public static String getSerialNumber_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSerialNumber_native called");
            return "";
        } else {
            return TVNative.getSerialNumber_native();
        }
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getSignalLevel_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSignalLevel_native called...\n");
            return 0;
        } else {
            return TVNative.getSignalLevel_native();
        }
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getSignalQuality_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSignalQuality_native called...\n");
            return 0;
        } else {
            return TVNative.getSignalQuality_native();
        }
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getSleepTimerRemainingTime_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSleepTimerRemainingTime_native called...\n");
            return 0;
        } else {
            return TVNative.getSleepTimerRemainingTime_native();
        }
    }

    /**
     * Forwards convertToSec; 0 on the emulator.
     */
    public static int getSleepTimer_native(boolean convertToSec) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSleepTimer_native called...\n");
            return 0;
        } else {
            return TVNative.getSleepTimer_native(convertToSec);
        }
    }

    /**
     * Forwards identity; false on the emulator.
     */
    public static boolean getSlotActive_navtive(int identity) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSlotActive_navtive called...");
            return false;
        } else {
            return TVNative.getSlotActive_navtive(identity);
        }
    }

    /**
     * The emulator reports 0 slots.
     */
    public static int getSlotNum_navtive() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSlotNum_navtive called...");
            return 0;
        } else {
            return TVNative.getSlotNum_navtive();
        }
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getSoundEffect_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSoundEffect_native called ...\n");
            return  0;
        } else {
            return TVNative.getSoundEffect_native();
        }
    }

    /**
     * pSrcResolution is filled only on a device; 0 on the emulator.
     */
    public static int getSrcVideoResolution_native(String strType, MtkTvSrcVideoResolution pSrcResolution) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSrcVideoResolution_native");
            return 0;
        } else {
            return TVNative.getSrcVideoResolution_native(strType, pSrcResolution);
        }
    }

    /**
     * long position; 0 on the emulator.
     */
    public static long getStartPosition_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getStartPosition_native called...\n");
            return 0;
        } else {
            return TVNative.getStartPosition_native();
        }
    }

    /**
     * long size; 0 on the emulator.
     */
    public static long getStorageFreeSize_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getStorageFreeSize called...\n");
            return  0;
        } else {
            return TVNative.getStorageFreeSize_native();
        }
    }

    /**
     * long size; 0 on the emulator.
     */
    public static long getStorageSize_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getStorageSize called...\n");
            return  0;
        } else {
            return TVNative.getStorageSize_native();
        }
    }

    /**
     * Forwards tag and fileName; null on the emulator.
     */
    public static MtkTvParserIniInfoBase getStringConfigData_native(String tag, String fileName) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getStringConfigData_native called...\n");
            return  null;
        } else {
            return TVNative.getStringConfigData_native(tag, fileName);
        }
    }

    /**
     * Forwards type and info; empty string on the emulator.
     */
    public static String getSysVersion_native(int type, String info) {
         if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSysVersion_native called");
            return "";
        } else {
            return TVNative.getSysVersion_native(type, info);
        }
    }

    /**
     * Forwards eSrcType and id; null on the emulator.
     */
    public static String getTVSrc_native(int eSrcType, int id) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTVSrc called...\n");
            return  null;
        } else {
            return TVNative.getTVSrc_native(eSrcType, id);
        }
    }


    /**
     * dataList is filled only by TVNative; 0 on the emulator.
     */
    public static int getTeletextTopBlockList_native(List<MtkTvTeletextTopBlockBase> dataList) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTeletextTopBlockList_native called ...\n");
            return 0;
        } else {
            return TVNative.getTeletextTopBlockList_native(dataList);
        }
    }

    /**
     * dataList is filled only on a device; bckId is not read on the emulator, which returns 0.
     */
    public static int getTeletextTopGroupList_native(MtkTvTeletextTopBlockBase bckId, List<MtkTvTeletextTopGroupBase> dataList) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTeletextTopGroupList_native called ...\n");
            return 0;
        } else {
            return TVNative.getTeletextTopGroupList_native(bckId, dataList);
        }
    }

    /**
     * dataList is filled only on a device; 0 on the emulator.
     */
    public static int getTeletextTopPageList_native(MtkTvTeletextTopGroupBase bckId, List<MtkTvTeletextTopPageBase> dataList) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTeletextTopPageList_native called ...\n");
            return 0;
        } else {
            return TVNative.getTeletextTopPageList_native(bckId, dataList);
        }
    }

    /**
     * long offset; 0 on the emulator.
     */
    public static long getTimeOffset_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTimeOffset_native called...\n");
            return  0;
        } else {
            return TVNative.getTimeOffset_native();
        }
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getTimeSyncSource_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTimeSyncSource_native called...\n");
            return 0;
        } else {
            return TVNative.getTimeSyncSource_native();
        }
    }

    /**
     * long time zone value; 0 on the emulator.
     */
    public static long getTimeZone_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTimeZone_native called...\n");
            return  0;
        } else {
            return TVNative.getTimeZone_native();
        }
    }

    /**
     * Forwards id and index; null on the emulator.
     */
    public static String getTimer_native(int id, int index) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTimer called...\n");
            return  null;
        } else {
            return TVNative.getTimer_native(id, index);
        }
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getTimeshiftDeviceStatus_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTimeshiftDeviceStatus_native called...\n");
            return 0;
        } else {
            return TVNative.getTimeshiftDeviceStatus_native();
        }
    }

    /**
     * long duration; 0 on the emulator.
     */
    public static long getTimeshiftDuration_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTimeshiftDuration_native called...\n");
            return  0;
        } else {
            return TVNative.getTimeshiftDuration_native();
        }
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getTimeshiftErrorID_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTimeshiftErrorID_native called...\n");
            return 0;
        } else {
            return TVNative.getTimeshiftErrorID_native();
        }
    }

    /**
     * long position; 0 on the emulator.
     */
    public static long getTimeshiftPosition_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTimeshiftPosition_native called...\n");
            return  0;
        } else {
            return TVNative.getTimeshiftPosition_native();
        }
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getTimeshiftRegisterDeviceSchedule_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRegisterDeviceSchedule_native called...\n");
            return 0;
        } else {
            return TVNative.getTimeshiftRegisterDeviceSchedule_native();
        }
    }

    /**
     * infoList is filled only by TVNative; the emulator returns 0 and leaves the list unchanged.
     */
    public static int getTvproviderBySvlId_native(int svlId, List<TvProviderChannelInfoBase> infoList) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTvproviderBySvlId_native called...\n");
            return 0;
        } else {
            return TVNative.getTvproviderBySvlId_native(svlId, infoList);
        }
    }

    /**
     * channelInfoBase is filled only on a device; 0 on the emulator.
     */
    public static int getTvproviderBySvlRecId_native(int svlId, int recId, TvProviderChannelInfoBase channelInfoBase) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTvproviderBySvlRecId_native called...\n");
            return 0;
        } else {
            return TVNative.getTvproviderBySvlRecId_native(svlId, recId, channelInfoBase);
        }
    }

    /**
     * infoList is filled only by TVNative; 0 on the emulator.
     */
    public static int getTvproviderOcl_native(List<TvProviderChannelInfoBase> infoList) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTvproviderOcl_native called...\n");
            return 0;
        } else {
            return TVNative.getTvproviderOcl_native(infoList);
        }
    }

    /**
     * mode is an out array filled only by TVNative; the emulator returns 0 with the array
     * untouched.
     */
    public static int getUARTSerialOperationMode_native(int devIdx, int[] mode) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getUARTSerialOperationMode_native called...\n");
            return 0;
        } else {
            return TVNative.getUARTSerialOperationMode_native(devIdx, mode);
        }
    }

    /**
     * serialData is filled only on a device; 0 on the emulator.
     */
    public static int getUARTSerialSetting_native(int devIdx, int[] serialData) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getUARTSerialSetting_native called...\n");
            return 0;
        } else {
            return TVNative.getUARTSerialSetting_native(devIdx, serialData);
        }
    }

    /**
     * Calls TVNative.getUIMode under the same name; 0 on the emulator.
     */
    public static int getUIMode() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getUIMode called...\n");
            return  0;
        } else {
            return TVNative.getUIMode();
        }
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getUSMovieRatingSettingInfo_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getUSMovieRatingSettingInfo_native called...\n");
            return 0;
        } else {
            return TVNative.getUSMovieRatingSettingInfo_native();
        }
    }

    /**
     * pTvRatingSettingInfo is filled only by TVNative; 0 on the emulator.
     */
    public static int getUSTvRatingSettingInfo_native(MtkTvUSTvRatingSettingInfoBase pTvRatingSettingInfo) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getUSTvRatingSettingInfo_native called...\n");
            return 0;
        } else {
            return TVNative.getUSTvRatingSettingInfo_native(pTvRatingSettingInfo);
        }
    }

    /**
     * long UTC time; 0 on the emulator.
     */
    public static long getUtcTime_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getUtcTime_native called...\n");
            return  0;
        } else {
            return TVNative.getUtcTime_native();
        }
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getVRRFreq_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getVRRFreq_native called ...\n");
            return 0;
        } else {
            return TVNative.getVRRFreq_native();
        }
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getVRRStatus_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getVRRStatus_native called ...\n");
            return  0;
        } else {
            return TVNative.getVRRStatus_native();
        }
    }

    /**
     * result is filled only on a device; 0 on the emulator.
     */
    public static int getVideoInfoData_native(int id, MtkTvVideoInfoBase result) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getVideoBackLight_native...\n");
            return 0;
        } else {
            return TVNative.getVideoInfoData_native(id,result);
        }
    }

    /**
     * Forwards id; 0 on the emulator.
     */
    public static int getVideoInfoValue_native(int id) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getVideoBackLight_native...\n");
            return 0;
        } else {
            return TVNative.getVideoInfoValue_native(id);
        }
    }

    /**
     * Forwards id and index; null on the emulator.
     */
    public static String getVideoInfo_native(int id, int index) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getVideoInfo called...\n");
            return  null;
        } else {
            return TVNative.getVideoInfo_native(id, index);
        }
    }

    /**
     * capability is filled only by TVNative; 0 on the emulator.
     */
    public static int getVideoSrcRegionCapability_native(String strType, MtkTvRegionCapability capability) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getVideoSrcRegionCapability_native");
            return 0;
        } else {
            return TVNative.getVideoSrcRegionCapability_native(strType, capability);
        }
    }

    /**
     * Forwards identity; null on the emulator.
     */
    public static String getVirtualChannelInfo_navtive(int identity) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getVirtualChannelInfo_navtive called...");
            return null;
        } else {
            return TVNative.getVirtualChannelInfo_navtive(identity);
        }
    }

    /**
     * No-argument overload; 0 on the emulator. An int overload is defined near the end.
     */
    public static int getVolume_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getVolume_native called");
            return 0;
        } else {
            return TVNative.getVolume_native();
        }
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int getWakeUpIrKey_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getWakeUpIrKey_native called");
            return 0;
        } else {
            return TVNative.getWakeUpIrKey_native();
        }
    }

    /**
     * The emulator returns 5 rather than 0, so this fixed value is the only wake-up reason
     * emulator callers ever see.
     */
    public static int getWakeUpReason_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getWakeUpReason called");
            return 5;
        } else {
            return TVNative.getWakeUpReason_native();
        }
    }

    /**
     * Forwards mtype; null on the emulator, so callers must check before indexing.
     */
    public static int[] getWiFiMac_native(String mtype) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getWiFiMac_native called");
            return null;
        } else {
            return TVNative.getWiFiMac_native(mtype);
        }
    }

    /**
     * The emulator returns true.
     */
    public static boolean getWifiWolCtl_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getWifiWolCtl_native called...\n");
            return  true;
        } else {
            return TVNative.getWifiWolCtl_native();
        }
    }

    /**
     * params is passed to TVNative, which may read or fill it; the emulator returns 0 and leaves
     * it alone.
     */
    public static int hbbtvExchangeData_native(int[] params) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "hbbtvExchangeData_native called...\n");
            return 0;
        } else {
            return TVNative.hbbtvExchangeData_native(params);
        }
    }

    /**
     * Forwards iAudioDesc; 0 on the emulator, with a log text naming hbbtvExchangeData_native.
     */
    public static int hbbtvSetAudioDescription_native(int iAudioDesc) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "hbbtvExchangeData_native called...\n");
            return 0;
        } else {
            return TVNative.hbbtvSetAudioDescription_native(iAudioDesc);
        }
    }

    /**
     * Forwards lang; 0 on the emulator.
     */
    public static int hbbtvSetDefaultAudioLang_native(String lang) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "hbbtvSetDefaultAudioLang_native called...\n");
            return 0;
        } else {
            return TVNative.hbbtvSetDefaultAudioLang_native(lang);
        }
    }

    /**
     * Forwards lang and uiIndex; 0 on the emulator.
     */
    public static int hbbtvSetDefaultSubtitleLang_native(String lang, int uiIndex) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "hbbtvSetDefaultSubtitleLang_native called...\n");
            return 0;
        } else {
            return TVNative.hbbtvSetDefaultSubtitleLang_native(lang, uiIndex);
        }
    }

    /**
     * The emulator reports 0 audio streams.
     */
    public static int hbbtvStmGetAudioCount_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "hbbtvStmGetAudioCount_native called...\n");
            return 0;
        } else {
            return TVNative.hbbtvStmGetAudioCount_native();
        }
    }

    /**
     * Forwards index; empty string on the emulator.
     */
    public static String hbbtvStmGetAudioLang_native(int index) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "hbbtvStmGetAudioLang_native called...\n");
            return  "";
        } else {
            return TVNative.hbbtvStmGetAudioLang_native(index);
        }
    }

    /**
     * No-argument query; 0 on the emulator.
     */
    public static int hbbtvStmGetAudio_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "hbbtvStmGetAudio_native called...\n");
            return  0;
        } else {
            return TVNative.hbbtvStmGetAudio_native();
        }
    }

    /**
     * Forwards index; 0 on the emulator.
     */
    public static int hbbtvStmSetAudioIndex_native(int index) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "hbbtvStmSetAudioIndex_native called...\n");
            return 0;
        } else {
            return TVNative.hbbtvStmSetAudioIndex_native(index);
        }
    }

/*
 * Static wrapper methods that check whether the code runs on an emulator and, if so, log and
 * return a fixed value; otherwise they forward the call to the native TVNative class.
 */

    /**
     * @return is emulator or not
     */
    public static boolean is_emulator() {
        // Reads the property on every call without caching, calling SystemProperties.get up to
        // twice. An unset or empty value has length 0 and gives true; a value of "0" also gives
        // true; any other value, such as "1", gives false and sends wrappers to TVNative. Since
        // every wrapper calls this first, a property change takes effect from the next call.
        return (SystemProperties.get("vendor.mtk.inside").length() == 0 
            || "0".equals(SystemProperties.get("vendor.mtk.inside"))) ? true : false;
    }
    
    /**
     * Forwards name and input; 0 on the emulator.
     */
    public static int inputSyncStop_native(String name, boolean input) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "inputSyncStop_native called...\n");
            return 0;
        }
        return TVNative.inputSyncStop_native(name, input);      
    }
    
    /**
     * No-argument overload; 0 on the emulator. An int overload is defined near the end.
     */
    public static int incrVolume_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "incrVolume_native called");
            return 0;
        }
        return TVNative.incrVolume_native();
    }
    
    /**
     * Forwards deviceId; false on the emulator.
     */
    public static boolean isAutoDetectPlugStatus_native(int deviceId) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isAutoDetectPlugStatus_native called");
            return false;
        }
        return TVNative.isAutoDetectPlugStatus_native(deviceId);
    }
    
    /**
     * Forwards flag; false on the emulator.
     */
    public static boolean isBGMapplicable_native(boolean flag) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isBGMapplicable_native called");
            return false;
        }
        return TVNative.isBGMapplicable_native(flag);
    }
    
    /**
     * Forwards deviceId; false on the emulator.
     */
    public static boolean isBlockEx_native(int deviceId) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isBlockEx_native called");
            return false;
        }
        return TVNative.isBlockEx_native(deviceId);
    }
    
    /**
     * Forwards deviceId; false on the emulator.
     */
    public static boolean isBlock_native(int deviceId) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isBlock_native called");
            return false;
        }
        return TVNative.isBlock_native(deviceId);
    }
    
    /**
     * The emulator reports false.
     */
    public static boolean isCamInstalled_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isCamInstalled_native called...\n");
            return false;
        }
        return TVNative.isCamInstalled_native();
    }
    
    /**
     * Logs on both paths; false on the emulator.
     */
    public static boolean isCaptureLogo_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isCaptureLogo Emulator called");
            return false;
        }
        else {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isCaptureLogo  called");
            return TVNative.isCaptureLogo_native();
        }
    }
    
    /**
     * The emulator answers true for every svlId and channel number.
     */
    public static boolean isChannelNumberExsit_native(int svlId, int channelNumber) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isChannelNumberExsit_native called...\n");
            return true;
        }
        return TVNative.isChannelNumberExsit_native(svlId, channelNumber);
    }
    
    /**
     * config is read or filled only by TVNative; the emulator returns 0.
     */
    public static int isConfigItemsEnabled_native(int configType, String name, MtkTvConfigBase config) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isConfigItemsEnabled_native called");
            return 0;
        }
        return TVNative.isConfigItemsEnabled_native(configType, name, config);
    }
    
    /**
     * Returns an int, not a boolean; 0 on the emulator.
     */
    public static int isDeviceExist_native(int deviceId) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDeviceExist_native called...\n");
            return 0;
        }
        return TVNative.isDeviceExist_native(deviceId);
    }

    /**
     * The emulator returns true.
     */
    public static boolean isDigitKeysHandled_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDigitKeysHandled_native called...\n");
            return true;
        }
        return TVNative.isDigitKeysHandled_native();
    }
    
    /**
     * Each isDisplay wrapper from here through isDisplayTtxIcon_native forwards type and index and
     * answers true on the emulator.
     */
    public static boolean isDisplayADAtmos_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayADAtmos called...\n");
            return true;
        }
        return TVNative.isDisplayADAtmos_native(type, index);
    }
    
    /**
     * Forwards type and index; true on the emulator.
     */
    public static boolean isDisplayADEarIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayADEarIcon called...\n");
            return true;
        }
        return TVNative.isDisplayADEarIcon_native(type, index);
    }
    
    /**
     * Forwards type and index; true on the emulator.
     */
    public static boolean isDisplayADEyeIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayADEyeIcon called...\n");
            return true;
        }
        return TVNative.isDisplayADEyeIcon_native(type, index);
    }
    
    /**
     * Forwards type and index; true on the emulator.
     */
    public static boolean isDisplayBanner_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayBanner called...\n");
            return true;
        }
        return TVNative.isDisplayBanner_native(type, index);
    }
    
    /**
     * Forwards type and index; true on the emulator.
     */
    public static boolean isDisplayCaptionIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayCaptionIcon called...\n");
            return true;
        }
        return TVNative.isDisplayCaptionIcon_native(type, index);
    }
    
    /**
     * Forwards type and index; true on the emulator.
     */
    public static boolean isDisplayFavIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayFavIcon called...\n");
            return true;
        }
        return TVNative.isDisplayFavIcon_native(type, index);
    }
    
    /**
     * Forwards type and index; true on the emulator.
     */
    public static boolean isDisplayFrmCH_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayFrmCH called...\n");
            return true;
        }
        return TVNative.isDisplayFrmCH_native(type, index);
    }
    
    /**
     * Forwards type and index; true on the emulator.
     */
    public static boolean isDisplayFrmDetail_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayFrmDetail called...\n");
            return true;
        }
        return TVNative.isDisplayFrmDetail_native(type, index);
    }
    
    /**
     * Forwards type and index; true on the emulator.
     */
    public static boolean isDisplayFrmInfo_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayFrmInfo called...\n");
            return true;
        }
        return TVNative.isDisplayFrmInfo_native(type, index);
    }
    
    /**
     * Forwards type and index; true on the emulator.
     */
    public static boolean isDisplayGingaIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayGingaIcon called...\n");
            return true;
        }
        return TVNative.isDisplayGingaIcon_native(type, index);
    }
    
    /**
     * Forwards type and index; true on the emulator.
     */
    public static boolean isDisplayIptsLockIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayIptsLockIcon called...\n");
            return true;
        }
        return TVNative.isDisplayIptsLockIcon_native(type, index);
    }
    
    /**
     * Forwards type and index; true on the emulator.
     */
    public static boolean isDisplayLogoIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayLogoIcon called...\n");
            return true;
        }
        return TVNative.isDisplayLogoIcon_native(type, index);
    }
    
    /**
     * Forwards type and index; true on the emulator.
     */
    public static boolean isDisplayProgDetailDownIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayProgDetailDownIcon called...\n");
            return true;
        }
        return TVNative.isDisplayProgDetailDownIcon_native(type, index);
    }
    
    /**
     * Forwards type and index; true on the emulator.
     */
    public static boolean isDisplayProgDetailUpIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayProgDetailUpIcon called...\n");
            return true;
        }
        return TVNative.isDisplayProgDetailUpIcon_native(type, index);
    }
    
    /**
     * Forwards type and index; true on the emulator.
     */
    public static boolean isDisplayTVLockIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayTVLockIcon called...\n");
            return true;
        }
        return TVNative.isDisplayTVLockIcon_native(type, index);
    }
    
    /**
     * Last of the isDisplay group; true on the emulator.
     */
    public static boolean isDisplayTtxIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayTtxIcon called...\n");
            return true;
        }
        return TVNative.isDisplayTtxIcon_native(type, index);
    }
    
    /**
     * Forwards name; false on the emulator.
     */
    public static boolean isFreeze_native(String name) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isFreeze_native called ...\n");
            return false;
        }
        return TVNative.isFreeze_native(name);
    }
    
    /**
     * Forwards inputId and name; false on the emulator.
     */
    public static boolean isMultiviewInputsourceAvailable_native(int inputId, String name) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isMultiviewInputsourceAvailable_native called");
            return false;
        }
        return TVNative.isMultiviewInputsourceAvailable_native(inputId, name);
    }
    
    /**
     * The emulator returns false.
     */
    public static boolean isOpenVCHIPInfoAvailable_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isOpenVCHIPInfoAvailable_native called...\n");
            return false;
        }
        return TVNative.isOpenVCHIPInfoAvailable_native();
    }
    
    /**
     * Forwards name and type; false on the emulator.
     */
    public static boolean isOrigScrambleStrm_native(String name, int type) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isOrigScrambleStrm_native called...\n");
            return false;
        }
        return TVNative.isOrigScrambleStrm_native(name, type);
    }
    
    /**
     * The emulator returns false.
     */
    public static boolean isScaning_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isScaning_native called...\n");
            return false;
        }
        return TVNative.isScaning_native();
    }
    
    /**
     * The emulator returns false.
     */
    public static boolean isSignalLoss_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isSignalLoss_native called...\n");
            return false;
        }
        return TVNative.isSignalLoss_native();
    }
    
    /**
     * The emulator returns false.
     */
    public static boolean isSupport4DigitsChannelNo_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isSupport4DigitsChannelNo_native called...\n");
            return false;
        }
        return TVNative.isSupport4DigitsChannelNo_native();
    }
    
    /**
     * The emulator returns false.
     */
    public static boolean isZoomEnable_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isZoomEnable_native called ...\n");
            return false;
        }
        return TVNative.isZoomEnable_native();
    }
    
    /**
     * Forwards svlId, svlRecId and type; null on the emulator.
     */
    public static String isdbCDTGetChannelLogo_native(int svlId, int svlRecId, int type) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isdbCDTGetChannelLogo_native called ...\n");
            return null;
        }
        return TVNative.isdbCDTGetChannelLogo_native(svlId, svlRecId, type);
    }
    
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int nextStream_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "nextStream_native called ...\n");
            return 0;
        }
        return TVNative.nextStream_native();
    }
    
    /**
     * The emulator log appends both ids through string concatenation; the result there is 0.
     */
    public static int oneChannelListAddToMax_native(int svlId, int svlRecId) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                    "oneChannelListAddToMax_native called. svlId = " + svlId + ", svlRecId = " + svlRecId);
            return 0;
        }
        return TVNative.oneChannelListAddToMax_native(svlId, svlRecId);
    }
    
    /**
     * The emulator log appends svlIdT and svlIdC; 0 on the emulator.
     */
    public static int oneChannelListArrange_native(int svlIdT, int svlIdC) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                    "getTvproviderOcl_native called... svlIdT=\n" + svlIdT + ", svlIdC=" + svlIdC);
            return 0;
        }
        return TVNative.oneChannelListArrange_native(svlIdT, svlIdC);
    }
    
    /**
     * Forwards name; 0 on the emulator.
     */
    public static int onlyChgFocus_native(String name) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "onlyChgFocus_native called");
            return 0;
        }
        return TVNative.onlyChgFocus_native(name);
    }
    
    /**
     * Logs on both paths; true on the emulator.
     */
    public static boolean popGetPipFocusId_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "popGetPipFocusId_native Emulator called");
            return true;
        }
        else {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "popGetPipFocusId_native  called");
            return TVNative.popGetPipFocusId_native();
        }
    }

    /**
     * Logs on both paths; info is filled only by TVNative, and the emulator returns 0.
     */
    public static int popGetFocusInfo_native(MtkTvPipPopFucusInfoBase info) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "popGetFocusInfo_native Emulator called");
            return 0;
        }
        else {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "popGetFocusInfo_native  called");
            return TVNative.popGetFocusInfo_native(info);
        }

    }

    
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int popEnterNextTvMode_native() {
    	if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "popEnterNextTvMode_native Emulator called");
            return 0;
        }
        else {
        	return TVNative.popEnterNextTvMode_native();
        }
    } 
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int popSwitchAudioFocus_native() {
    	if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "popSwitchAudioFocus_native Emulator called");
            return 0;
        }
        else {
        	return TVNative.popSwitchAudioFocus_native();
        }
    } 
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int popSwapWindow_native() {
    	if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "popSwapWindow_native Emulator called");
            return 0;
        }
        else {
        	return TVNative.popSwapWindow_native();
        }
    } 
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int popNextPipWindowSize_native() {
    	if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "popNextPipWindowSize_native Emulator called");
            return 0;
        }
        else {
        	return TVNative.popNextPipWindowSize_native();
        }
    } 
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int popNextPipWindowPosition_native() {
    	if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "popNextPipWindowPosition_native Emulator called");
            return 0;
        }
        else {
        	return TVNative.popNextPipWindowPosition_native();
        }
    } 
    
    
    /**
     * Forwards sourceType; 0 on the emulator.
     */
    public static int playStream_native(int sourceType) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "playStream_native called ...\n");
            return 0;
        }
        return TVNative.playStream_native(sourceType);
    }
    
    /**
     * Returns an int; 0 on the emulator.
     */
    public static int isConfigVisible_native(int configType, String name) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isConfigVisible_native called");
            return 0;
        }
        return TVNative.isConfigVisible_native(configType, name);
    }
    
    /**
     * Returns an int; 0 on the emulator.
     */
    public static int isConfigEnabled_native(int configType, String name) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isConfigEnabled_native called");
            return 0;
        }
        return TVNative.isConfigEnabled_native(configType, name);
    }

    /**
     * Forwards channelSrcType and channelId; 0 on the emulator.
     */
    public static int loadEventByEIT_native(int channelSrcType, int channelId) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "loadEventByEIT_native called ...\n");
            return 0;
        }
        return TVNative.loadEventByEIT_native(channelSrcType, channelId);
    }
    
    /**
     * Forwards the source type, start time and range; null on the emulator.
     */
    public static int[] loadEvents_native(int channelSrcType, long startTime, int range) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "loadEvents_native called ...\n");
            return null;
        }
        return TVNative.loadEvents_native(channelSrcType, startTime, range);
    }
    
    /**
     * The emulator returns false.
     */
    public static boolean isReceivedTOT_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isReceivedTOT_native called...\n");
            return false;
        }
        return TVNative.isReceivedTOT_native();
    }
    
    /**
     * The emulator returns true.
     */
    public static boolean menuIsTvBlock_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "menuIsTvBlock_native called...\n");
            return true;
        }
        return TVNative.menuIsTvBlock_native();
    }
    
    /**
     * The emulator returns true.
     */
    public static boolean isTimeEditable_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isTimeEditable_native called...\n");
            return true;
        }
        return TVNative.isTimeEditable_native();
    }

    /**
     * The emulator returns true.
     */
    public static boolean isTimeZoneEditable_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isTimeZoneEditable_native called...\n");
            return true;
        }
        return TVNative.isTimeZoneEditable_native();
    }

    /**
     * The emulator returns true.
     */
    public static boolean isTimeOffsetEditable_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isTimeOffsetEditable_native called...\n");
            return true;
        }
        return TVNative.isTimeOffsetEditable_native();
    }

    /**
     * The emulator returns true.
     */
    public static boolean pauseTimeshift_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "pauseTimeshift_native called...\n");
            return true;
        }
        return TVNative.pauseTimeshift_native();
    }
    
    /**
     * The emulator returns true.
     */
    public static boolean playTimeshift_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "playTimeshift_native called...\n");
            return true;
        }
        return TVNative.playTimeshift_native();
    }

    /**
     * Calls TVNative.recordGetPVRStatus under the same name; 0 on the emulator.
     */
    public static int recordGetPVRStatus() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordGetPVRStatus called...\n");
            return 0;
        }
        return TVNative.recordGetPVRStatus();
    }
    
    /**
     * Same-name pass-through; 0 on the emulator.
     */
    public static int recordGetPVRSrcType() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordGetPVRSrcType called...\n");
            return 0;
        }
        return TVNative.recordGetPVRSrcType();
    }
    
	/**
	 * Forwards recordHandle; 0 on the emulator.
	 */
	public static int recordClosePVR(int recordHandle) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordClosePVR called...\n");
			return 0;
		}
		return TVNative.recordClosePVR(recordHandle);
	}

	/**
	 * Handle-based status query; 0 on the emulator.
	 */
	public static int recordGetPVRStatusByHandle(int recordHandle) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordGetPVRStatus called...\n");
			return 0;
		}
		return TVNative.recordGetPVRStatusByHandle(recordHandle);
	}

	/**
	 * Handle-based source-type query; 0 on the emulator.
	 */
	public static int recordGetPVRSrcTypeByHandle(int recordHandle) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordGetPVRSrcType called...\n");
			return 0;
		}
		return TVNative.recordGetPVRSrcTypeByHandle(recordHandle);
	}
    
    /**
     * Forwards interval and advCount; false on the emulator.
     */
    public static boolean queryConflict_native(int interval, int advCount) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "queryConflict_native called");
            return false;
        }
        return TVNative.queryConflict_native(interval, advCount);
    }
    
    /**
     * Forwards gpioId and value; 0 on the emulator.
     */
    public static int queryGpioStatus_native(int gpioId, int value) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "queryGpioStatus_native called...\n");
            return 0;
        }
        return TVNative.queryGpioStatus_native(gpioId, value);
    }
    
    /**
     * deliveryType is read only by TVNative; 0 on the emulator.
     */
    public static int queryUpgradeResult_native(MtkTvUpgradeDeliveryTypeBase deliveryType) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "queryUpgradeResult_native called ...");
            return 0;
        }
        return TVNative.queryUpgradeResult_native(deliveryType);
    }
    
    /**
     * Forwards the three strings in order; 0 on the emulator.
     */
    public static int launchHbbtv_native(String url, String note, String url2) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "launchHbbtv_native called");
            return 0;
        }
        return TVNative.launchHbbtv_native(url, note, url2);
    }

    /**
     * Forwards name; false on the emulator, with a log text naming setAudioFocus_native.
     */
    public static boolean isTvRunning_native(String name) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAudioFocus_native called");
            return false;
        }
        return TVNative.isTvRunning_native(name);
    }
    
    /**
     * Void; on the emulator only a log line is written.
     */
    public static void notifyTextChange_native(String text) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "notifyTextChange_native called...\n");
        }
        else {
            TVNative.notifyTextChange_native(text);
        }
    }
    
    /**
     * Void; status reaches TVNative only on a device.
     */
    public static void notifySoftKeyboardStatusChange_native(int status) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "notifySoftKeyboardStatusChange_native called...\n");
        }
        else {
            TVNative.notifySoftKeyboardStatusChange_native(status);
        }
    }
    
    /**
     * Forwards dataStartPos and data; 0 on the emulator, and nothing is written to the serial
     * port.
     */
    public static int outputUARTSerial_native(int dataStartPos, byte[] data) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "outputUARTSerial_native called...\n");
            return 0;
        }
        return TVNative.outputUARTSerial_native(dataStartPos, data);       
    }
    
    /**
     * Forwards flag and both arrays; 0 on the emulator.
     */
    public static int openUARTSerial_native(int flag, int[] param, int[] param2) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "openUARTSerial_native called...\n");
            return 0;
        }
        return TVNative.openUARTSerial_native(flag, param, param2);       
    }
    
    /**
     * Forwards name, type and name2; 0 on the emulator.
     */
    public static int notifyCecCompInfo_native(String name, int type, String name2) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "notifyCecCompInfo_native called...\n");
            return 0;
        }
        return TVNative.notifyCecCompInfo_native(name, type, name2);
        
    }

    /**
     * Forwards data; 0 on the emulator.
     */
    public static int powerOnDeviceByLogicAddr_native(int data) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "powerOnDeviceByLogicAddr_native called...\n");
            return 0;
        }
        return TVNative.powerOnDeviceByLogicAddr_native(data);           
    }
/*
 * Emulator-aware wrappers around native TV calls, for recording, PVR, satellite list,
 * booking and channel settings. On an emulator the native call is skipped and only logged.
 */

	public static long recordGetRecordingFilesize() {
		// Same-name long pass-through; 0 on the emulator.
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordGetRecordingFilesize called...\n");
			return 0;
		} else
			return TVNative.recordGetRecordingFilesize();
	}

	/**
	 * Same-name pass-through; 0 on the emulator, with a log text naming recordStartPVR.
	 */
	public static int recordOpenPVR(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordStartPVR called...\n");
			return 0;
		} else
			return TVNative.recordOpenPVR(param1);
	}

	/**
	 * Forwards both arguments; 0 on the emulator.
	 */
	public static int recordOpenPVREx(int param1, boolean param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordStartPVREx called...\n");
			return 0;
		} else
			return TVNative.recordOpenPVREx(param1, param2);
	}

	/**
	 * Forwards three ints in order; 0 on the emulator.
	 */
	public static int recordPVRSelectSvc(int param1, int param2, int param3) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordPVRSelectSvc called...\n");
			return 0;
		} else
			return TVNative.recordPVRSelectSvc(param1, param2, param3);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int recordStartPVR(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordStartPVR called...\n");
			return 0;
		} else
			return TVNative.recordStartPVR(param1);
	}

	/**
	 * Handle-based start; 0 on the emulator.
	 */
	public static int recordStartPVRByHandle(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordStartPVR called...\n");
			return 0;
		} else
			return TVNative.recordStartPVRByHandle(param1);
	}

	/**
	 * Forwards to TVNative.recordStartSpeedTest_native; true on the emulator.
	 */
	public static boolean recordStartSpeedTest(String param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordStartSpeedTest called...\n");
			return true;
		} else
			return TVNative.recordStartSpeedTest_native(param1, param2);
	}

	/**
	 * No-argument pass-through; 0 on the emulator.
	 */
	public static int recordStopPVR() {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordStopPVR called...\n");
			return 0;
		} else
			return TVNative.recordStopPVR();
	}

	/**
	 * Handle-based stop; 0 on the emulator.
	 */
	public static int recordStopPVRByHandle(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordStopPVR called...\n");
			return 0;
		} else
			return TVNative.recordStopPVRByHandle(param1);
	}

	/**
	 * No-argument pass-through; 0 on the emulator.
	 */
	public static int recordgetErrorID() {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordgetErrorID called...\n");
			return 0;
		} else
			return TVNative.recordgetErrorID();
	}

	/**
	 * Forwards to TVNative.recordgetErrorIDByhandle, whose name has a lower-case h; 0 on the
	 * emulator.
	 */
	public static int recordgetErrorIDByHandle(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordgetErrorID called...\n");
			return 0;
		} else
			return TVNative.recordgetErrorIDByhandle(param1);
	}

	/**
	 * Registers the default callback at most once per process until it is unregistered. Example:
	 * with the flag false on a device, the first call sets it and returns TVNative's result; a
	 * second call finds it true, logs and returns 0.
	 */
	public static int registerDefaultCallback_native() {
		if (!mIsregisterCallback && !is_emulator()) {
			// The flag is set before the native call, so it stays true whatever TVNative returns,
			// and later calls skip native registration.
			mIsregisterCallback = true;
			return TVNative.registerDefaultCallback_native();
		} else {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "registerDefaultCallback_native called");
			return 0;
		}
	}

	/**
	 * Forwards the device string and size; 0 on the emulator.
	 */
	public static int registerTimeshiftDevice_native(String param1, long param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "registerTimeshiftDevice called...\n");
			return 0;
		} else
			return TVNative.registerTimeshiftDevice_native(param1, param2);
	}

	/**
	 * No-argument pass-through; 0 on the emulator.
	 */
	public static int remindMeLater_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "remindMeLater_native called...");
			return 0;
		} else
			return TVNative.remindMeLater_native();
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int removeConfigListener_native(String param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "removeConfigListener_native called");
			return 0;
		} else
			return TVNative.removeConfigListener_native(param1);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int removeFavoritelistChannelByIndexWithoutShowFavIcon_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "removeFavoritelistChannelByIndexWithoutShowFavIcon_native called...\n");
			return 0;
		} else
			return TVNative.removeFavoritelistChannelByIndexWithoutShowFavIcon_native(param1);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int removeFavoritelistChannel_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "removeFavoritelistChannel_native called...\n");
			return 0;
		} else
			return TVNative.removeFavoritelistChannel_native(param1);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int resetConfigValues_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "resetConfigValues_native called");
			return 0;
		} else
			return TVNative.resetConfigValues_native(param1);
	}

	/**
	 * Void; on the emulator only a log line is written.
	 */
	public static void resetDigitKeysHandledFlag_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "resetDigitKeysHandledFlag_native called...\n");
		} else
			TVNative.resetDigitKeysHandledFlag_native();
	}

	/**
	 * Void; on the emulator nothing is reset.
	 */
	public static void resetFac_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "resetFac_native called");
		} else
			TVNative.resetFac_native();
	}

	/**
	 * Void; on the emulator nothing is reset.
	 */
	public static void resetPri_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "resetPri_native called");
		} else
			TVNative.resetPri_native();
	}

	/**
	 * Void; on the emulator nothing is reset.
	 */
	public static void resetPub_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "resetPub_native called");
		} else
			TVNative.resetPub_native();
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int restoreSatlSnapshot_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "restoreSatlSnapshot_native called...\n");
			return 0;
		} else
			return TVNative.restoreSatlSnapshot_native(param1);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int restoreSnapshot_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "restoreSnapshot_native called...\n");
			return 0;
		} else
			return TVNative.restoreSnapshot_native(param1);
	}

	/**
	 * Void; logs on both paths before the device call.
	 */
	public static void rpcCloseClient_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "rpcCloseClient_native called...\n");
		} else {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "TVNative.rpcCloseClient_nativeinvoked");
			TVNative.rpcCloseClient_native();
		}
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int satllistCleanDatabase_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "satllistCleanDatabase_native called...\n");
			return 0;
		} else
			return TVNative.satllistCleanDatabase_native(param1);
	}

	/**
	 * Lock and unlock wrappers are independent pass-throughs; the emulator keeps no lock state, so
	 * pairing calls is left to the caller. 0 on the emulator.
	 */
	public static int satllistLockDatabase_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "satllistLockDatabase_native called...\n");
			return 0;
		} else
			return TVNative.satllistLockDatabase_native(param1);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int satllistReadLockDatabase_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "satllistReadLockDatabase_native called...\n");
			return 0;
		} else
			return TVNative.satllistReadLockDatabase_native(param1);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int satllistReadUnLockDatabase_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "satllistReadUnLockDatabase_native called...\n");
			return 0;
		} else
			return TVNative.satllistReadUnLockDatabase_native(param1);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int satllistUnLockDatabase_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "satllistUnLockDatabase_native called...\n");
			return 0;
		} else
			return TVNative.satllistUnLockDatabase_native(param1);
	}

	/**
	 * Void; param1 reaches TVNative only on a device.
	 */
	public static void saveTimeStamp_native(String param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "saveTimeStamp_native called");
		} else
			TVNative.saveTimeStamp_native(param1);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int sbAtscGetMajorChannelNum_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "sbAtscGetMajorChannelNum_native called...\n");
			return 0;
		} else
			return TVNative.sbAtscGetMajorChannelNum_native(param1);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int sbAtscGetMinorChannelNum_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "sbAtscGetMinorChannelNum_native called...\n");
			return 0;
		} else
			return TVNative.sbAtscGetMinorChannelNum_native(param1);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int sbIsdbGetChannelIndex_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "sbIsdbGetChannelIndex_native called...\n");
			return 0;
		} else
			return TVNative.sbIsdbGetChannelIndex_native(param1);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int sbIsdbGetMajorNumber_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "sbIsdbGetMajorNumber_native called...\n");
			return 0;
		} else
			return TVNative.sbIsdbGetMajorNumber_native(param1);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int sbIsdbGetMinorNumber_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "sbIsdbGetMinorNumber_native called...\n");
			return 0;
		} else
			return TVNative.sbIsdbGetMinorNumber_native(param1);
	}

	/**
	 * Forwards the long position; 0 on the emulator.
	 */
	public static int seekTimeshift_native(long param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "seekTimeshift_native called...\n");
			return 0;
		} else
			return TVNative.seekTimeshift_native(param1);
	}

	/**
	 * Forwards the long position; 0 on the emulator.
	 */
	public static int seekTo_native(long param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "seekTo_native called...\n");
			return 0;
		} else
			return TVNative.seekTo_native(param1);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int selectAudioById_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "selectAudioById_native...\n");
			return 0;
		} else
			return TVNative.selectAudioById_native(param1);
	}

	/**
	 * Forwards both ids; 0 on the emulator.
	 */
	public static int selectMainSubAudioById_native(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "selectMainSubAudioById_native...\n");
			return 0;
		} else
			return TVNative.selectMainSubAudioById_native(param1, param2);
	}

	/**
	 * Forwards both ints; 0 on the emulator.
	 */
	public static int set2ndCurrentChannelBySvlId_native(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "set2ndCurrentChannelBySvlId_native called...\n");
			return 0;
		} else
			return TVNative.set2ndCurrentChannelBySvlId_native(param1, param2);
	}

	/**
	 * Same-name pass-through; param is read only by TVNative, and the emulator returns 0.
	 */
	public static int setATSCScanParas(MtkTvATSCScanParaBase param) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setATSCScanParas called...\n");
			return 0;
		} else
			return TVNative.setATSCScanParas(param);
	}

	/**
	 * Logs on both paths; 0 on the emulator.
	 */
	public static int setAdbStatus_native(boolean param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAdbStatus Emulator called");
			return 0;
		} else {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAdbStatus  called");
			return TVNative.setAdbStatus_native(param1);
		}
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int setAtscStorage_native(boolean param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAtscStorage_native called...\n");
			return 0;
		} else
			return TVNative.setAtscStorage_native(param1);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int setAudioFocus_native(String param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAudioFocus_native called");
			return 0;
		} else
			return TVNative.setAudioFocus_native(param1);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int setAudioFocusbySourceid_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAudioFocusbySourceid_native called");
			return 0;
		} else
			return TVNative.setAudioFocusbySourceid_native(param1);
	}

	/**
	 * param2 is read only by TVNative; 0 on the emulator.
	 */
	public static int setAudioInfoData_native(int param1, MtkTvAudioInfoBase param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAudioInfoData_native...\n");
			return 0;
		} else
			return TVNative.setAudioInfoData_native(param1, param2);
	}

	/**
	 * Forwards both ints; 0 on the emulator.
	 */
	public static int setAudioInfoValue_native(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAudioInfoValue_native...\n");
			return 0;
		} else
			return TVNative.setAudioInfoValue_native(param1, param2);
	}

	/**
	 * Forwards both arguments; 0 on the emulator.
	 */
	public static int setAutoDetectPlugStatus_native(int param1, boolean param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAutoDetectPlugStatus_native called");
			return 0;
		} else
			return TVNative.setAutoDetectPlugStatus_native(param1, param2);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int setAutoDownload_native(boolean param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAutoDownload_native called...");
			return 0;
		} else
			return TVNative.setAutoDownload_native(param1);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int setAutoRecord_native(boolean param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAutoRecord_native called...\n");
			return 0;
		} else
			return TVNative.setAutoRecord_native(param1);
	}

	/**
	 * Forwards three arguments in order; 0 on the emulator.
	 */
	public static int setBisskeyInfo_native(int param1, MtkTvBisskeyInfoBase param2, int param3) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBisskeyInfo_native called...\n");
			return 0;
		} else
			return TVNative.setBisskeyInfo_native(param1, param2, param3);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int setBlockUnrated_native(boolean param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBlockUnrated_native called...\n");
			return 0;
		} else
			return TVNative.setBlockUnrated_native(param1);
	}

	/**
	 * Booking setters from here through setBookingTunerType forward to the matching ..._native
	 * method; most return -1 on the emulator.
	 */
	public static int setBookingChannelId(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingChannelId called...\n");
			return -1;
		} else
			return TVNative.setBookingChannelId_native(param1, param2);
	}

	/**
	 * Forwards to setBookingDeviceIndex_native; -1 on the emulator.
	 */
	public static int setBookingDeviceIndex(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingDeviceIndex called...\n");
			return -1;
		} else
			return TVNative.setBookingDeviceIndex_native(param1, param2);
	}

	/**
	 * Unlike its neighbours, this setter returns 0 on the emulator.
	 */
	public static int setBookingEventTitle(int param1, String param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingEventTitle called...\n");
			return 0;
		} else
			return TVNative.setBookingEventTitle_native(param1, param2);
	}

	/**
	 * Forwards to setBookingGenre_native; -1 on the emulator.
	 */
	public static int setBookingGenre(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingGenre called...\n");
			return -1;
		} else
			return TVNative.setBookingGenre_native(param1, param2);
	}

	/**
	 * Forwards to setBookingInfoData_native; -1 on the emulator.
	 */
	public static int setBookingInfoData(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingInfoData called...\n");
			return -1;
		} else
			return TVNative.setBookingInfoData_native(param1, param2);
	}

	/**
	 * Forwards to setBookingRecordDelay_native; -1 on the emulator.
	 */
	public static int setBookingRecordDelay(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingRecordDelay called...\n");
			return -1;
		} else
			return TVNative.setBookingRecordDelay_native(param1, param2);
	}

	/**
	 * Takes a long duration; -1 on the emulator.
	 */
	public static int setBookingRecordDuration(int param1, long param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingRecordDuration called...\n");
			return -1;
		} else
			return TVNative.setBookingRecordDuration_native(param1, param2);
	}

	/**
	 * Forwards to setBookingRecordMode_native; -1 on the emulator.
	 */
	public static int setBookingRecordMode(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingRecordMode called...\n");
			return -1;
		} else
			return TVNative.setBookingRecordMode_native(param1, param2);
	}

	/**
	 * Forwards to setBookingRepeatMode_native; -1 on the emulator.
	 */
	public static int setBookingRepeatMode(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingRepeatMode called...\n");
			return -1;
		} else
			return TVNative.setBookingRepeatMode_native(param1, param2);
	}

	/**
	 * Forwards to setBookingSourceType_native; -1 on the emulator.
	 */
	public static int setBookingSourceType(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingSourceType called...\n");
			return -1;
		} else
			return TVNative.setBookingSourceType_native(param1, param2);
	}

	/**
	 * Takes a long start time; -1 on the emulator.
	 */
	public static int setBookingStartTime(int param1, long param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingStartTime called...\n");
			return -1;
		} else
			return TVNative.setBookingStartTime_native(param1, param2);
	}

	/**
	 * Forwards to setBookingTunerType_native; -1 on the emulator.
	 */
	public static int setBookingTunerType(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingTunerType called...\n");
			return -1;
		} else
			return TVNative.setBookingTunerType_native(param1, param2);
	}

	/**
	 * Forwards param; 0 on the emulator.
	 */
	public static int setCANEngRatingSettingInfo_native(int param) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setCANEngRatingSettingInfo_native called...\n");
			return 0;
		} else
			return TVNative.setCANEngRatingSettingInfo_native(param);
	}

	/**
	 * Forwards param; 0 on the emulator.
	 */
	public static int setCANFreRatingSettingInfo_native(int param) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setCANFreRatingSettingInfo_native called...\n");
			return 0;
		} else
			return TVNative.setCANFreRatingSettingInfo_native(param);
	}

	/**
	 * Forwards param1 and param2; 0 on the emulator.
	 */
	public static int setCamPinCode_navtive(int param1, String param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setCamPinCode_navtive called...");
			return 0;
		} else
			return TVNative.setCamPinCode_navtive(param1, param2);
	}

	/**
	 * Forwards both ints and the list; 0 on the emulator.
	 */
	public static int setChannelListWithoutNotify_native(int param1, int param2,
			List<MtkTvChannelInfoBase> param3) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setChannelListWithoutNotify_native called...\n");
			return 0;
		} else
			return TVNative.setChannelListWithoutNotify_native(param1, param2, param3);
	}

	/**
	 * Forwards both ints and the list; 0 on the emulator.
	 */
	public static int setChannelList_native(int param1, int param2, List<MtkTvChannelInfoBase> param3) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setChannelList_native called...\n");
			return 0;
		} else
			return TVNative.setChannelList_native(param1, param2, param3);
	}

	/**
	 * The emulator log names both values as svlId and pumpVer; 0 on the emulator.
	 */
	public static int setChannelPumpVer_native(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setChannelPumpVer_native called. svlId = " + param1 + ", pumpVer = " + param2);
			return 0;
		} else
			return TVNative.setChannelPumpVer_native(param1, param2);
	}

	/**
	 * Forwards param1; 0 on the emulator.
	 */
	public static int setChgSource_native(boolean param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setChgSource_native called");
			return 0;
		} else
			return TVNative.setChgSource_native(param1);
	}

	/**
	 * Forwards both strings; 0 on the emulator.
	 */
	public static int setConfigString_native(String param1, String param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setConfigString_native called");
			return 0;
		} else
			return TVNative.setConfigString_native(param1, param2);
	}

	/**
	 * Forwards four arguments in order; 0 on the emulator.
	 */
	public static int setConfigValue_native(int param1, String param2, int param3, int param4) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setConfigValue_native called");
			return 0;
		} else
			return TVNative.setConfigValue_native(param1, param2, param3, param4);
	}

	/**
	 * Forwards four ints in order; 0 on the emulator.
	 */
	public static int setCrntOverscan_native(int param1, int param2, int param3, int param4) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setCrntOverscan_native called ...\n");
			return 0;
		} else
			return TVNative.setCrntOverscan_native(param1, param2, param3, param4);
	}

	/**
	 * Void; the list and both longs reach TVNative only on a device.
	 */
	public static void setCurrentActiveWindowsInfoEx_native(List<MtkTvChannelInfoBase> param1,
			long param2, long param3) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setCurrentActiveWindowsInfoEx_native called...\n");
		} else
			TVNative.setCurrentActiveWindowsInfoEx_native(param1, param2, param3);
	}

    /**
     * Void; mtkTvWinMappingInfo and main reach TVNative only on a device.
     */
    public static void setCurrentActiveWindowsInfo_native(List<MtkTvChannelInfoBase> mtkTvWinMappingInfo,
                                                                                 long main) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setCurrentActiveWindowsInfo_native called...\n");
        } else {
            TVNative.setCurrentActiveWindowsInfo_native(mtkTvWinMappingInfo, main);
        }
    }

    /**
     * Forwards svlId and svlRecId; 0 on the emulator.
     */
    public static int setCurrentChannelBySvlId_native(int svlId, int svlRecId) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setCurrentChannelBySvlId_native called...\n");
            return 0;
        } else {
            return TVNative.setCurrentChannelBySvlId_native(svlId, svlRecId);
        }
    }

    /**
     * Forwards ch_id; 0 on the emulator.
     */
    public static int setCurrentChannel_native(int ch_id) {
         if (is_emulator()) {
             LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setCurrentChannel_native called...\n");
             return 0;
        } else {
            return TVNative.setCurrentChannel_native(ch_id);
        }
    }

    /**
     * Forwards ageLimit; 0 on the emulator.
     */
    public static int setDVBAgeRatingSetting_native(int ageLimit) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setDVBAgeRatingSetting_native called...\n");
            return 0;
        } else {
            return TVNative.setDVBAgeRatingSetting_native(ageLimit);
        }
    }

    /**
     * Five arguments are forwarded in order; 0 on the emulator.
     */
    public static int setDigitalFavoritesList_native(int iMaxEventNumber, int eEventId,
            int eFavoriteList, final List<MtkTvChannelInfoBase> pisChannelList, int iSvlId) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setDigitalFavoritesList_native called...\n");
            return 0;
        } else {
            return TVNative.setDigitalFavoritesList_native(iMaxEventNumber,eEventId,
                    eFavoriteList,pisChannelList,iSvlId);
        }
    }

    /**
     * Same-name pass-through; 0 on the emulator.
     */
    public static int setDvbScanParas(MtkTvDvbScanParaBase dvb) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setDvbScanParas called...\n");
            return 0;
        } else {
            return TVNative.setDvbScanParas(dvb);
        }
    }

    /**
     * Same-name pass-through; 0 on the emulator.
     */
    public static int setDvbcManualScanParas(MtkTvDvbcManualScanParaBase dvbc_manual) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setDvbcManualScanParas called...\n");
            return 0;
        } else {
            return TVNative.setDvbcManualScanParas(dvbc_manual);
        }
    }

    /**
     * Same-name pass-through; 0 on the emulator.
     */
    public static int setDvbcScanParas(MtkTvDvbcScanParaBase dvbc) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setDvbcScanParas called...\n");
            return 0;
        } else {
            return TVNative.setDvbcScanParas(dvbc);
        }
    }

    /**
     * Forwards bFastLaunch; 0 on the emulator.
     */
    public static int setEASAndroidLaunchStatus_native(boolean bFastLaunch) {
        if (is_emulator()){
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setEASAndroidLaunchStatus_native called ...\n");
            return 0;
        } else {
            return TVNative.setEASAndroidLaunchStatus_native(bFastLaunch);
        }
    }

    /**
     * Forwards bEnable; 0 on the emulator.
     */
    public static int setEarcEnable_native(boolean bEnable) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setEarcEnable_native called...\n");
            return 0;
        } else {
            return TVNative.setEarcEnable_native(bEnable);
        }
    }

    /**
     * Forwards sessionId, immediate, answerLen and answer in order; 0 on the emulator.
     */
    public static int setEnqAnswer_navtive(int sessionId, int immediate, int answerLen, String answer) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setEnqAnswer_navtive called...");
            return 0;
        } else {
            return TVNative.setEnqAnswer_navtive(sessionId, immediate, answerLen, answer);
        }
    }

    /**
     * The emulator returns true.
     */
    public static boolean setEthernetWolCtl_native(boolean bEnable) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setEthernetWolCtl called...\n");
            return true;
        } else {
            return TVNative.setEthernetWolCtl_native(bEnable);
        }
    }

    /**
     * Void; on the emulator only a log line is written.
     */
    public static void setEventCallback_native(boolean bCallback) {
        if (is_emulator()){
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setEventCallback_native called...\n");
        } else {
            TVNative.setEventCallback_native(bCallback);
        }
    }

    /**
     * Forwards window and enable; 0 on the emulator.
     */
    public static int setFreeze_native(String window, boolean enable) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setFreeze_native called ...\n");
            return 0;
        } else {
            return TVNative.setFreeze_native(window, enable);
        }
    }

    /**
     * Logs on both paths; 0 on the emulator.
     */
    public static int setHDSConfirm_navtive(int sessionId, int ok_cancel_flag) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setHDSConfirm_navtive called...");
            return 0;
        } else {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setHDSConfirm_navtive called...");
            return TVNative.setHDSConfirm_navtive(sessionId, ok_cancel_flag);
        }
    }


    /**
     * Void; bHbbtvEnabled reaches TVNative only on a device.
     */
    public static void setHbbtvStatus_native(boolean bHbbtvEnabled) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setHbbtvStatus_native called...\n");
        } else {
            TVNative.setHbbtvStatus_native(bHbbtvEnabled);
        }
    }

    /**
     * Forwards Setting; 0 on the emulator.
     */
    public static int setISDBAgeRatingSetting_native(int Setting) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setISDBAgeRatingSetting_native called...\n");
            return 0;
        } else {
            return TVNative.setISDBAgeRatingSetting_native(Setting);
        }
    }

    /**
     * Forwards Setting; 0 on the emulator.
     */
    public static int setISDBContentRatingSetting_native(int Setting) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setISDBContentRatingSetting_native called...\n");
            return 0;
        } else {
            return TVNative.setISDBContentRatingSetting_native(Setting);
        }
    }

    /**
     * Same-name pass-through; 0 on the emulator.
     */
    public static int setISDBScanParas(MtkTvISDBScanParaBase isdb) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setISDBScanParas called...\n");
            return 0;
        } else {
            return TVNative.setISDBScanParas(isdb);
        }
    }


    /**
     * Void; type, index and msg reach TVNative only on a device.
     */
    public static void setInfo_native(byte type, int index, int[] msg) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setInfo_native called...\n");
        } else {
            TVNative.setInfo_native(type, index, msg);
        }
    }


    /**
     * Forwards inputSrcIdx and labelIdx; 0 on the emulator.
     */
    public static int setInputLabelIdx_native(int inputSrcIdx, int labelIdx) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setInputLabelIdx_native called");
            return 0;
        } else {
            return TVNative.setInputLabelIdx_native(inputSrcIdx, labelIdx);
        }
    }

    /**
     * Forwards inputSrcIdx and name; 0 on the emulator.
     */
    public static int setInputLabelUserDefName_native(int inputSrcIdx, String name) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setInputLabelUserDefName_native called");
            return 0;
        } else {
            return TVNative.setInputLabelUserDefName_native(inputSrcIdx, name);
        }
    }

    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int setLinuxBGMStart_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setLinuxBGMStart_native called");
            return 0;
        } else {
            return TVNative.setLinuxBGMStart_native();
        }
    }

    /**
     * Void; keyValue reaches TVNative only on a device.
     */
    public static void setLinuxKeyReceive_native(int keyValue) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setLinuxKeyReceive_native called");
        } else {
            TVNative.setLinuxKeyReceive_native(keyValue);
        }
    }

    /**
     * Void; strZone reaches TVNative only on a device.
     */
    public static void setLocalTimeZone_native(String strZone) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setLocalTimeZone_native called...\n");
        } else {
            TVNative.setLocalTimeZone_native(strZone);
        }
    }

    /**
     * Void; sessionId reaches TVNative only on a device.
     */
    public static void setMMICloseDone_navtive(int sessionId) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setMMICloseDone_navtive called...");
        } else {
            TVNative.setMMICloseDone_navtive(sessionId);
        }
    }

    /**
     * Void; sessionId reaches TVNative only on a device.
     */
    public static void setMMIClose_navtive(int sessionId) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setMMIClose_navtive called...");
        } else {
            TVNative.setMMIClose_navtive(sessionId);
        }
    }

    /**
     * Forwards sessionId, answerLen and answer; 0 on the emulator.
     */
    public static int setMenuAnswer_navtive(int sessionId, int answerLen, int answer) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setMenuAnswer_navtive called...");
            return 0;
        } else {
            return TVNative.setMenuAnswer_navtive(sessionId, answerLen, answer);
        }
    }

    /**
     * Void; on the emulator only a log line is written.
     */
    public static void setMheg5Disable_native() {
        if (is_emulator()){
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setMheg5Disable_native called...\n");
        } else {
            TVNative.setMheg5Disable_native();
        }
    }

    /**
     * Void; on the emulator only a log line is written.
     */
    public static void setMheg5Enable_native() {
        if (is_emulator()){
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setMheg5Enable_native called...\n");
        } else {
            TVNative.setMheg5Enable_native();
        }
    }

    /**
     * Void; four ints reach TVNative only on a device.
     */
    public static void setMheg5Status_native(int mediumId, int pid, int type, int compTag) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setMheg5Status called...\n");
        } else {
            TVNative.setMheg5Status_native(mediumId, pid, type, compTag);
        }
    }

    /**
     * Boolean overload; 0 on the emulator. A two-argument overload is defined near the end.
     */
    public static int setMute_native(boolean bOnOff) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setMute_native called");
            return 0;
        } else {
            return TVNative.setMute_native(bOnOff);
        }
    }

    /**
     * Same-name pass-through; 0 on the emulator.
     */
    public static int setNTSCScanParas(MtkTvNTSCScanParaBase ntsc_scan) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setNTSCScanParas called...\n");
            return 0;
        } else {
            return TVNative.setNTSCScanParas(ntsc_scan);
        }
    }

    /**
     * Forwards MtkTvMode; 0 on the emulator.
     */
    public static int setNewTvMode_native(int MtkTvMode) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setNewTvMode_native called");
            return 0;
        } else {
            return TVNative.setNewTvMode_native(MtkTvMode);
        }
    }

    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int  setNextAudioLang_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setNextAudioLang_native...\n");
           return 0;
        } else {
            return TVNative.setNextAudioLang_native();
        }
    }

    /**
     * The emulator returns false.
     */
    public static boolean setOSDOpacity_native(int opacity) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setOSDOpacity_native called");
            return false;
        } else {
            return TVNative.setOSDOpacity_native(opacity);
        }
     }

    /**
     * Forwards info; 0 on the emulator.
     */
    public static int setOpenVCHIPSettingInfo_native(MtkTvOpenVCHIPSettingInfoBase info) {
         if (is_emulator()) {
             LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setOpenVCHIPSettingInfo_native called...\n");
             return 0;
        } else {
            return TVNative.setOpenVCHIPSettingInfo_native(info);
        }
    }

    /**
     * Forwards bWakeup; 0 on the emulator.
     */
    public static int setPclWakeupSetup_native(int bWakeup) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setPclWakeupSetup_native called");
            return 0;
        } else {
            return TVNative.setPclWakeupSetup_native(bWakeup);
        }
    }

     /**
      * Void; fgEnable reaches TVNative only on a device.
      */
     public static void setPfgResult_native(boolean fgEnable) {
         if (is_emulator()) {
             LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setPfgResult called...\n");
        } else {
            TVNative.setPfgResult_native(fgEnable);
        }
    }

    /**
     * Forwards mtkTvPictureMode; 0 on the emulator.
     */
    public static int setPictureMode_native(int mtkTvPictureMode) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setPictureMode_native called ...\n");
            return 0;
        } else {
            return TVNative.setPictureMode_native(mtkTvPictureMode);
        }
    }

    /**
     * Forwards value; 0 on the emulator.
     */
    public static int setPipConfig_native(int value){
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setPipConfig_native called");
            return 0;
        } else {
            return TVNative.setPipConfig_native(value);
        }
    }

    /**
     * Forwards x, y, width, height and winId in order; 0 on the emulator.
     */
    public static int setPixelsReportWindow_native(int x, int y, int width, int height, int winId) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setPixelsReportWindow_native...\n");
            return 0;
        } else {
            return TVNative.setPixelsReportWindow_native(x,y,width,height,winId);
        }
    }

    /**
     * Forwards strName; 0 on the emulator.
     */
    public static int setPkgPathname_native(String strName) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setPkgPathname_native called...");
            return 0;
        } else {
            return TVNative.setPkgPathname_native(strName);
        }
    }

    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int  setPlaybackPause_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setPlaybackPause_native called...\n");
            return 0;
        } else {
            return TVNative.setPlaybackPause_native();
        }
    }

    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int  setPlaybackResume_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setPlaybackResume_native called...\n");
            return 0;
        } else {
            return TVNative.setPlaybackResume_native();
        }
    }

    /**
     * Forwards playSpeed; 0 on the emulator.
     */
    public static int setPlaybackSpeed_native(MtkTvTimeshiftBase.TimeshiftPlaybackSpeed playSpeed) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setPlaybackSpeed_native called...\n");
            return 0;
        } else {
            return TVNative.setPlaybackSpeed_native(playSpeed);
        }
    }

    /**
     * Forwards bRatingOnOff; 0 on the emulator.
     */
    public static int setRatingEnable_native(boolean bRatingOnOff) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setRatingEnable_native called...\n");
            return 0;
        } else {
            return TVNative.setRatingEnable_native(bRatingOnOff);
        }
    }



    /**
     * Forwards iMtkTvSource; 0 on the emulator.
     */
    public static int setRecordOff_native(int iMtkTvSource) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setRecordOff_native called...\n");
            return 0;
        } else {
            return TVNative.setRecordOff_native(iMtkTvSource);
        }
    }

    /**
     * Forwards the source and record-source info; 0 on the emulator.
     */
    public static int setRecordOn_native(int iMtkTvSource,final MtkTvCecRecordSouceInfoBase iMtkTvRecordSouce) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setRecordOn_native called...\n");
            return 0;
        } else {
            return TVNative.setRecordOn_native(iMtkTvSource, iMtkTvRecordSouce);
        }
    }

    /**
     * The emulator returns true.
     */
    public static boolean setRecordRegisterFile_native(String fileName) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setRecordRegisterFile_native called...\n");
            return true;
        } else {
            return TVNative.setRecordRegisterFile_native(fileName);
        }
    }

    /**
     * Logs on both paths; 0 on the emulator.
     */
    public static int setSasForceItvExit_navtive(int souceAppVersion) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setSasForceItvExit_navtive called...");
            return 0;
        } else {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setSasForceItvExit_navtive called...");
            return TVNative.setSasForceItvExit_navtive(souceAppVersion);
        }
    }

    /**
     * Same-name pass-through; 0 on the emulator.
     */
    public static int setSatelliteSetting(MtkTvDvbsSatelliteSettingBase gSatelliteSetting) {
         if (is_emulator()) {
             LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setSatelliteSetting called...\n");
             return 0;
        } else {
            return TVNative.setSatelliteSetting(gSatelliteSetting);
        }
    }

    /**
     * Logs on both paths; 0 on the emulator.
     */
    public static int setScanComplete_navtive(int sessionId) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setScanComplete_navtive called...");
            return 0;
        } else {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setScanComplete_navtive called...");
            return TVNative.setScanComplete_navtive(sessionId);
        }
    }

    /**
     * Forwards bScartAutoJumpOnOff; 0 on the emulator.
     */
    public static int setScartAutoJump_native(boolean bScartAutoJumpOnOff) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setScartAutoJump_native called");
            return 0;
        } else {
            return TVNative.setScartAutoJump_native(bScartAutoJumpOnOff);
        }
    }

    /**
     * Forwards mtkTvScreenMode; 0 on the emulator.
     */
    public static int setScreenMode_native(int mtkTvScreenMode) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setScreenMode_native called ...\n");
            return 0;
        } else {
            return TVNative.setScreenMode_native(mtkTvScreenMode);
        }
    }

    /**
     * Forwards uiInput and stDispRect; 0 on the emulator.
     */
    public static int setScreenOutputDispRect_native(String uiInput,final MtkTvRectangle stDispRect) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setScreenOutputDispRect_native called");
            return 0;
        } else {
            return TVNative.setScreenOutputDispRect_native(uiInput,stDispRect);
        }
    }

    /**
     * Forwards uiInput and stSrcBarData; 0 on the emulator.
     */
    public static int setScreenSourceRect_native(String uiInput, final MtkTvRectangle stSrcBarData) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setScreenSourceRect_native called");
            return 0;
        } else {
            return TVNative.setScreenSourceRect_native(uiInput,stSrcBarData);
        }
    }

    /**
     * Void; signalMonitorSwitch reaches TVNative only on a device.
     */
    public static void setSignalMonitor_native(boolean  signalMonitorSwitch) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setSignalMonitor_native called");
        } else {
            TVNative.setSignalMonitor_native(signalMonitorSwitch);
        }
    }

    /**
     * Void; min reaches TVNative only on a device.
     */
    public static void setSleepTimer_native(int min) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setSleepTimer_native called...\n");
        } else {
            TVNative.setSleepTimer_native(min);
        }
    }

    /**
     * Forwards effect; 0 on the emulator.
     */
    public static int setSoundEffect_native(int effect) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setSoundEffect_native called ...\n");
            return 0;
        } else {
            return TVNative.setSoundEffect_native(effect);
        }
    }

    /**
     * Forwards bEnable; 0 on the emulator.
     */
    public static int setStandbyToAll_native(boolean bEnable) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setStandbyToAll_native called...\n");
            return 0;
        } else {
            return TVNative.setStandbyToAll_native(bEnable);
        }
    }

    /**
     * Forwards iStandby; 0 on the emulator.
     */
    public static int setStandby_native(int iStandby) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setStandby_native called...\n");
            return 0;
        } else {
            return TVNative.setStandby_native(iStandby);
        }
    }

    /**
     * Forwards iStatus; 0 on the emulator.
     */
    public static int setSystemAudioModeRequest_native(int iStatus) {
         if (is_emulator()) {
             LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setSystemAudioModeRequest_native called...\n");
             return 0;
        } else {
            return TVNative.setSystemAudioModeRequest_native(iStatus);
        }
    }

    /**
     * Forwards a name and value pair; 0 on the emulator, where nothing is written.
     */
    public static int setSystemProperties_native(String strLookUpName, String strLookUpValue) {
         if (is_emulator()) {
             LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setSystemProperties_native called...\n");
             return 0;
        } else {
            return TVNative.setSystemProperties_native(strLookUpName, strLookUpValue);
        }
    }

    /**
     * Forwards page; 0 on the emulator.
     */
    public static int setTeletextPage_native(final MtkTvTeletextPageBase page) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setTeletextPage_native called ...\n");
            return 0;
        } else {
            return TVNative.setTeletextPage_native(page);
        }
    }

    /**
     * Void; offset reaches TVNative only on a device.
     */
    public static void setTimeOffset_native(long offset) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setTimeOffset_native called...\n");
        } else {
            TVNative.setTimeOffset_native(offset);
        }
    }

    /**
     * Void; tsyncsrc reaches TVNative only on a device.
     */
    public static void setTimeSyncSource_native(int tsyncsrc) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setTimeSyncSource_native called...\n");
        } else {
            TVNative.setTimeSyncSource_native(tsyncsrc);
        }
    }

    /**
     * Void; trd reaches TVNative only on a device.
     */
    public static void setTimeZone_native(long trd) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setTimeZone_native called...\n");
        } else {
            TVNative.setTimeZone_native(trd);
        }
    }


    /**
     * Forwards timerId and timeInfo; 0 on the emulator.
     */
    public static int setTimer_native(int timerId, MtkTvCecTimeInfoBase timeInfo) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setTimer_native called...\n");
            return 0;
        } else {
            return TVNative.setTimer_native(timerId, timeInfo);
        }
    }

    /**
     * Forwards uartNo and mode; 0 on the emulator.
     */
    public static int setUARTSerialOperationMode_native(int uartNo, int mode) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setUARTSerialOperationMode_native called...\n");
            return 0;
        } else {
            return TVNative.setUARTSerialOperationMode_native(uartNo, mode);
        }
    }

 	/**
 	 * Forwards uartNo and settings; 0 on the emulator.
 	 */
 	public static int setUARTSerialSetting_native(int uartNo, int[] settings) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setUARTSerialSetting_native called...\n");
            return 0;
        } else {
            return TVNative.setUARTSerialSetting_native(uartNo, settings);
        }
    }

    /**
     * Forwards level; 0 on the emulator.
     */
    public static int setUSMovieRatingSettingInfo_native(int level) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setUSMovieRatingSettingInfo_native called...\n");
            return 0;
        } else {
            return TVNative.setUSMovieRatingSettingInfo_native(level);
        }
    }

    /**
     * Forwards info; 0 on the emulator.
     */
    public static int setUSTvRatingSettingInfo_native(MtkTvUSTvRatingSettingInfoBase info) {
         if (is_emulator()) {
             LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setUSTvRatingSettingInfo_native called...\n");
             return 0;
        } else {
            return TVNative.setUSTvRatingSettingInfo_native(info);
        }
    }

    
    
    /**
     * result keeps its preset 0 on the emulator and takes TVNative's value on a device.
     */
    public static int setUserCtrlPressed_native ( MtkTvCecBase.CecUserCtrlInfo CecUserCtrl )
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setUserCtrlPressed_native called...\n");
        }
        else
        {
            result = TVNative.setUserCtrlPressed_native( CecUserCtrl );
        }
            
        return result;
    }
    
    /**
     * Preset 0 is returned on the emulator.
     */
    public static int setUserCtrlReleased_native ( MtkTvCecBase.CecUserCtrlInfo CecUserCtrl )
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setUserCtrlReleased_native called...\n");
        }
        else
        {
            result = TVNative.setUserCtrlReleased_native( CecUserCtrl );
        }
            
        return result;
    }  

    
    /**
     * Void; time reaches TVNative only on a device.
     */
    public static void setUtcTime_native ( long time )
    {
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setUtcTime_native called...\n");
        }
        else
        {
            TVNative.setUtcTime_native( time );
        }
            
    }   
    
    /**
     * Preset 0 is returned on the emulator.
     */
    public static int setVendorCmdWithId_native ( MtkTvCecBase.CecVndrCmdWithIdInfo cecVndrCmd )
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setVendorCmdWithId_native called...\n");
        }
        else
        {
            result = TVNative.setVendorCmdWithId_native( cecVndrCmd );
        }
            
        return result;
    }  
        
    
    /**
     * Preset 0 is returned on the emulator, with a log text naming setVideoBackLight_native.
     */
    public static int setVideoInfoData_native(int eVideoInfoType, MtkTvVideoInfoBase stDispInfo)
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setVideoBackLight_native...\n");
        }
        else
        {
            result = TVNative.setVideoInfoData_native (eVideoInfoType, stDispInfo);
        }
        
        return result;
    }
    
    /**
     * Preset 0 is returned on the emulator.
     */
    public static int setVideoInfoValue_native(int eVideoInfoType, int value)
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setVideoBackLight_native...\n");
        }
        else
        {
            result = TVNative.setVideoInfoValue_native (eVideoInfoType, value);
        }
        
        return result;
    }
          
    
    /**
     * int overload; 0 on the emulator. A two-int overload is defined near the end.
     */
    public static int setVolume_native( int volume)
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setVolume_native called");
        }
        else
        {        
            result = TVNative.setVolume_native( volume);
        }
        
        return result;
    }
    
    /**
     * Preset true is returned on the emulator.
     */
    public static boolean setWifiWolCtl_native( boolean enable)
    {
        boolean result = true;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setWifiWolCtl_native called...\n");
        }
        else
        {        
            result = TVNative.setWifiWolCtl_native( enable);
        }
        
        return result;
    }
    
    /**
     * Has no _native suffix and forwards to sifReadMultipleSubAddr_native; the two byte arrays are
     * only touched by TVNative, and the emulator returns 0.
     */
    public static int sifReadMultipleSubAddr ( int u2SifAddr, int slvAddr, byte noSubAddr, byte[] subAddr, byte[] readLen )
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "sifReadMultipleSubAddr called...\n");
        }
        else
        {
            result = TVNative.sifReadMultipleSubAddr_native(u2SifAddr, slvAddr, noSubAddr, subAddr, readLen);
        }
        
        return result;
    }
    
    /**
     * Forwards to sifWriteMultipleSubAddr_native with the same arguments; 0 on the emulator.
     */
    public static int sifWriteMultipleSubAddr ( int u2SifAddr, int slvAddr, byte noSubAddr, byte[] subAddr, byte[] readLen )
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "sifWriteMultipleSubAddr called...\n");
        }
        else
        {
            result = TVNative.sifWriteMultipleSubAddr_native(u2SifAddr, slvAddr, noSubAddr, subAddr, readLen);
        }
        
        return result;
    }
    
    /**
     * Forwards channelId, maximumValue and value; 0 on the emulator.
     */
    public static int slideForOnePartChannelId_native ( int channelId, int maximumValue, int value )
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getChannelListByMask_native called...\n");
        }
        else
        {
            result = TVNative.slideForOnePartChannelId_native( channelId, maximumValue, value );
        }
            
        return result;
    } 
    
     
    /**
     * Void; on the emulator only a log line is written.
     */
    public static void softKeyboardInit_native ()
    {
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "softKeyboardInit_native called...\n");
        }
        else
        {
            TVNative.softKeyboardInit_native();
        }
            
    }
    
    /**
     * Forwards appName; 0 on the emulator.
     */
    public static int startApplication_native ( String appName )
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "startApplication_native called ...\n");
        }
        else
        {
            result = TVNative.startApplication_native( appName );
        }
        
        return result;
    }
    
     
    /**
     * Forwards start and iscamScan; 0 on the emulator.
     */
    public static int startCamScan_navtive(int start, boolean iscamScan)
    {
        int result = 0;
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "startCamScan_navtive called...");
        }
        else
        {
            result = TVNative.startCamScan_navtive(start, iscamScan);
        }
        
        return result;
    }
            
    
    /**
     * Forwards type, fileName and mountPoint; 0 on the emulator.
     */
    public static int startDownloadFirmware_native( MtkTvUpgradeDeliveryTypeBase type, String fileName, String mountPoint )
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "startDownloadFirmware_native called ...");
        }
        else
        {
            result = TVNative.startDownloadFirmware_native( type, fileName, mountPoint );
        }
        
        return result;
    }
    
    
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int startDownload_native()
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "startDownload_native called...");
        }
        else
        {
            result = TVNative.startDownload_native();
        }
        
        return result;
    }
    
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int startFlash_native()
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "startFlash_native called...");
        }
        else
        {
            result = TVNative.startFlash_native();
        }
        
        return result;
    }
    
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int startGinga_native()
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "startGinga_native called ...\n");
        }
        else
        {
            result = TVNative.startGinga_native();
        }
        
        return result;
    }

    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int startJumpChannel_native()
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "startJumpChannel_native called...");
        }
        else
        {
            result = TVNative.startJumpChannel_native();
        }
        
        return result;
    }
    
    
    /**
     * Forwards plane and stRegionInfo; 0 on the emulator.
     */
    public static int startMainVideo_native(int plane , MtkTvMultiViewBase.Region_Info_T  stRegionInfo )
    {
        int result = 0;
         
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "startMainVideo_native called");
        }
        else
        {
            result = TVNative.startMainVideo_native(plane, stRegionInfo);
        }
        
        return result;
    }
    
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int startManualDetect_native()
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "startManualDetect_native called...");
        }
        else
        {
            result = TVNative.startManualDetect_native();
        }
        
        return result;
    }
            
    
    /**
     * Forwards type; 0 on the emulator.
     */
    public static int startRebootUpgrade_native( MtkTvUpgradeDeliveryTypeBase type )
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "startRebootUpgrade_native called ...");
        }
        else
        {
            result = TVNative.startRebootUpgrade_native( type );
        }
        
        return result;
    }
            
    
    /**
     * Forwards start, action and completeScan; 0 on the emulator.
     */
    public static int startScan_native(int start, int action, boolean completeScan)
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "startScan_native called...\n");
        }
        else
        {
            result = TVNative.startScan_native(start, action, completeScan);
        }
        
        return result;
    }
    
    
    /**
     * Forwards plane and stRegionInfo; 0 on the emulator.
     */
    public static int startSubVideo_native(int plane , MtkTvMultiViewBase.Region_Info_T  stRegionInfo )
    {
        int result = 0;
         
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "startSubVideo_native called");
        }
        else
        {        
            result = TVNative.startSubVideo_native( plane, stRegionInfo );
        }
        
        return result;
    }
    
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int startTimeshift_native()
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "startTimeshift_native called...\n");
        }
        else
        {
            result = TVNative.startTimeshift_native();
        }
            
        return result;
    }
    
    /**
     * Forwards nativeDeliType and mode_status; 0 on the emulator.
     */
    public static int startUpgrade_native(MtkTvUpgradeDeliveryTypeBase nativeDeliType, boolean mode_status)
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "startUpgrade_native called ...");
        }
        else
        {
            result = TVNative.startUpgrade_native(nativeDeliType,mode_status);
        }
        
        return result;
    }
    
    /**
     * Forwards appName; 0 on the emulator.
     */
    public static int stopApplication_native ( String appName )
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "stopApplication_native called ...\n");
        }
        else
        {
            result = TVNative.stopApplication_native( appName );
        }
        
        return result;
    }

    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int stopDownload_native()
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "stopDownload_native called...");
        }
        else
        {
            result = TVNative.stopDownload_native();
        }
        
        return result;
    }
    
    
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int stopGinga_native()
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "stopGinga_native called ...\n");
        }
        else
        {
            result = TVNative.stopGinga_native();
        }
        
        return result;
    }
    
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int stopMainVideo_native()
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "stopMainVideo_native called");
        }
        else
        {
            result = TVNative.stopMainVideo_native();
        }
        
        return result;
    }
    
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int stopManualDetect_native()
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "stopManualDetect_native called...");
        }
        else
        {
            result = TVNative.stopManualDetect_native();
        }
        
        return result;
    }
    
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int stopSubVideo_native()
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "stopSubVideo_native called");
        }
        else
        {
            result = TVNative.stopSubVideo_native();
        }
        
        return result;
    }
        
    
    /**
     * Overload taking a stop flag; a no-argument overload is defined at the end. 0 on the
     * emulator.
     */
    public static int stopTimeshift_native(MtkTvTimeshiftBase.TimeshiftStopFlag flag)
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRecordStatus_native called...\n");
        }
        else
        {
            result = TVNative.stopTimeshift_native( flag );
        }
            
        return result;
    }
    
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int storeFavoritelistChannel_native ()
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "storeFavoritelistChannel_native called...\n");
        }
        else
        {
            result = TVNative.storeFavoritelistChannel_native();
        }
        
        return result;
    }
    
    /**
     * Forwards the source and destination record ids and lst_id; 0 on the emulator.
     */
    public static int swapChannelInfo_native(int src_svl_rec_id, int dst_svl_rec_id, int lst_id )
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "swapChannelInfo_native called...\n");
        }
        else
        {
            result = TVNative.swapChannelInfo_native( src_svl_rec_id, dst_svl_rec_id, lst_id );
        }

        return result;
    }
    
    /**
     * Forwards four ints in order; 0 on the emulator.
     */
    public static int swapDigitalFavorites_native(int channelId1, int channelId2 , int fromIndex, int toIndex)
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "swapDigitalFavorites_native called...\n");
        }
        else
        {
            result = TVNative.swapDigitalFavorites_native( channelId1, channelId2, fromIndex, toIndex );
        }

        return result;
    }
    
    
    
    /**
     * Forwards fromIndex and toIndex; 0 on the emulator.
     */
    public static int swapFavoritelistByIndex_native (int fromIndex, int toIndex)
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "swapFavoritelistByIndex_native called...\n");
        }
        else
        {
            result = TVNative.swapFavoritelistByIndex_native(fromIndex, toIndex);
        }

        return result;
    }
    
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int switchInputToTvSource_native()
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "switchInputToTvSource_native called...\n");
        }
        else
        {
            result = TVNative.switchInputToTvSource_native();
        }

        return result;
    }
    

    /**
     * Forwards screenMode and blank_screen; 0 on the emulator.
     */
    public static int syncStop_native ( String screenMode, boolean blank_screen )
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "syncStop_native called...\n");
        }
        else
        {
             result = TVNative.syncStop_native( screenMode, blank_screen );
        }

        return result;
    }

    
    /**
     * The emulator returns false.
     */
    public static boolean teletextHasTopInfo_native()
    {
        boolean retBool = false;
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "teletextHasTopInfo_native called ...\n");
        }
        else
        {
            retBool = TVNative.teletextHasTopInfo_native();
        }

        return retBool;
    }
    
    /**
     * Forwards the double speed unchanged; 0 on the emulator.
     */
    public static int trickPlayTimeshift_native(double speed)
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "trickPlayTimeshift_native called...\n");
        }
        else
        {
            result = TVNative.trickPlayTimeshift_native(speed);
        }

        return result;
    }
    
    
    /**
     * Forwards type; 0 on the emulator.
     */
    public static int triggerUpgrade_native( MtkTvUpgradeDeliveryTypeBase type )
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "triggerUpgrade_native called ...");
        }
        else
        {
            result = TVNative.triggerUpgrade_native( type );
        }
        
        return result;
    }    

    

         
    /**
     * Logs on both paths; the two lists are filled only by TVNative, and the emulator returns 0.
     */
    public static int tunerFacQuery_navtive(boolean cable, List<String> tunerType, List<String> key)
    {
        int result = 0;
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "tunerFacQuery Emulator called");
        }
        else
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "tunerFacQuery  called");
            result = TVNative.tunerFacQuery_navtive(cable, tunerType, key);
        }
        
        return result;
    } 
       
    
    /**
     * Removes the default callback only if this class registered it on a device. Example: after
     * one registerDefaultCallback_native call the flag is true, so this clears it and returns
     * TVNative's result; a second call logs and returns 0.
     */
    public static int unregisterDefaultCallback_native()
    {      
        int nRet = 0;
        if (mIsregisterCallback == false 
                || is_emulator() == true)
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "unregisterDefaultCallback_native called");
        }
        else
        {
            // Clearing the flag before the native call lets a later registerDefaultCallback_native
            // reach TVNative again.
            mIsregisterCallback = false;
            nRet = TVNative.unregisterDefaultCallback_native();
        }
        
        return nRet;
    }
    
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int unselectAudio_native()
    {
        int result =0;
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "unselectAudio_native...\n");
        }
        else
        {
            result = TVNative.unselectAudio_native();
        }
        
        return result; 
    }
    
    /**
     * Void; on the emulator only a log line is written.
     */
    public static void updateBooking_native()
    {
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "updateBooking_native called...\n");
        }
        else
        {
            TVNative.updateBooking_native();
        }
    }
    
    /**
     * Logs on both paths; 0 on the emulator.
     */
    public static int updateCIKeyEx_navtive(int ckKey )
    {
        int ntRet = 0;
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "updateCIKeyEx_navtive called ...\n");
        }
        else
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "updateCIKeyEx_navtive ...\n");    
            ntRet = TVNative.updateCIKeyEx_navtive(ckKey);
        }
        
        return ntRet;
    }
    
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int updateCIKey_navtive()
    {
        int ntRet = 0;
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "updateCIKey_navtive called ...\n");
        }
        else
        {
            ntRet = TVNative.updateCIKey_navtive();
        }
        
        return ntRet;
    }
    
    
    /**
     * No-argument pass-through; 0 on the emulator.
     */
    public static int updateOverscanIni_native()
    {
        int ret =0;
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "updateOverscanIni_native called ...\n");
        }
        else
        {
            ret =  TVNative.updateOverscanIni_native();
        }
        
        return ret;
        
    }
    
    /**
     * Forwards targetId, dvbsInfo and bNeedRetuning; 0 on the emulator.
     */
    public static int updateSatlRecord_native( int targetId, MtkTvDvbsConfigInfoBase dvbsInfo,
            boolean bNeedRetuning )
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "updateSatlRecord_native called...\n");
        }
        else
        {
            result = TVNative.updateSatlRecord_native( targetId, dvbsInfo, bNeedRetuning );
        }
        
        return result;
    }

    
    /**
     * Forwards bStart; 0 on the emulator.
     */
    public static int warningStartCC_native( boolean bStart )
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "warningStartCC_native called ...\n");
        }
        else
        {
            result = TVNative.warningStartCC_native( bStart );
        }

        return result;
    }
    
    /**
     * Forwards bStart; 0 on the emulator.
     */
    public static int warningStartGingaApp_native( boolean bStart )
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "warningStartGingaApp_native called ...\n");
        }
        else
        {
              result = TVNative.warningStartGingaApp_native( bStart );
        }

        return result;
    }
    
    /**
     * Four-argument overload of addBooking_native; preset true is returned on the emulator.
     */
    public static boolean addBooking_native( int channelNo, long startTime, int interval, String name )
    {
        boolean result = true;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "addBooking_native called...\n");
        }
        else
        {
            result = TVNative.addBooking_native( channelNo, startTime, interval, name );
        }
        
        return result;
    }
    
    /**
     * Two-argument overload that also forwards SigState; 0 on the emulator.
     */
    public static int changeInputSourcebySourceid_native(int SourceId, String SigState)
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "changeInputSourcebySourceid_native called");
        }
        else
        {
            result = TVNative.changeInputSourcebySourceid_native(SourceId, SigState);
        }
        
        return result;
    }
    
    /**
     * Three-argument overload of channelSelect_native; forwards channelOnly and select, and
     * returns 0 on the emulator.
     */
    public static int channelSelect_native( MtkTvChannelInfoBase channelinfo, 
            boolean channelOnly , int select)
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "channelSelect_native called...\n");
        }
        else
        {
            result = TVNative.channelSelect_native( channelinfo, channelOnly, select );
        }
            
        return result;
    }

    
    /**
     * int overload of decrVolume_native; 0 on the emulator.
     */
    public static int decrVolume_native( int isHdmiSondImgMute)
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "decrVolume_native called");
        }
        else
        {        
            result = TVNative.decrVolume_native( isHdmiSondImgMute);
        }
        
        return result;
    }
    
    /**
     * String overload of getCurrentInputSourceName_native; null on the emulator.
     */
    public static String getCurrentInputSourceName_native( String Param)
    {
        String result = null;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCurrentInputSourceName_native called");
        }
        else
        {        
            result = TVNative.getCurrentInputSourceName_native( Param);
        }
        
        return result;
    }
    
    
    /**
     * int overload of getMute_native; false on the emulator.
     */
    public static boolean getMute_native( int Param)
    {
        boolean result = false;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setMute_native called");
        }
        else
        {        
            result = TVNative.getMute_native( Param);
        }
        
        return result;
    }
    
    
    /**
     * String overload of the channel-id lookup; 0 on the emulator.
     */
    public static long getPvrBrowserItemChannelId_native( String param )
    {
        long nret = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getPvrBrowserItemChannelId_native called...\n");
        }
        else
        {
            nret = TVNative.getPvrBrowserItemChannelId_native( param );
        }
            
        return nret;
    }
    
    
    /**
     * int overload of the channel-name lookup; empty string on the emulator.
     */
    public static String getPvrBrowserItemChannelName_native( int index )
    {
        String strRet = "";

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getPvrBrowserItemChannelName_native called...\n");
        }
        else
        {
            strRet = TVNative.getPvrBrowserItemChannelName_native( index );
        }
            
        return strRet;
    }
    
    
    /**
     * String overload of the date lookup; empty string on the emulator.
     */
    public static String getPvrBrowserItemDate_native( String param )
    {
        String strRet = "";

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getPvrBrowserItemDate_native called...\n");
        }
        else
        {
            strRet = TVNative.getPvrBrowserItemDate_native( param );
        }
            
        return strRet;
    }
    
    
    /**
     * int overload of the duration lookup; 0 on the emulator.
     */
    public static long getPvrBrowserItemDuration_native( int index )
    {
        long nret = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getPvrBrowserItemDuration_native called...\n");
        }
        else
        {
            nret = TVNative.getPvrBrowserItemDuration_native( index );
        }
            
        return nret;
    }
    
    /**
     * String overload of the rating-range lookup; 0 on the emulator.
     */
    public static long getPvrBrowserItemFirstRatingRange_native( String param )
    {
        long nret = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getPvrBrowserItemFirstRatingRange_native called...\n");
        }
        else
        {
            nret = TVNative.getPvrBrowserItemFirstRatingRange_native( param );
        }
            
        return nret;
    }
    
    


     
    /**
     * String overload of the major-number lookup; 0 on the emulator.
     */
    public static int getPvrBrowserItemMajorChannelNum_native( String param )
    {
        int nRet = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getPvrBrowserItemMajorChannelNum_native called...\n");
        }
        else
        {
            nRet = TVNative.getPvrBrowserItemMajorChannelNum_native( param );
        }
            
        return nRet;
    }
    
    
    /**
     * String overload of the minor-number lookup; 0 on the emulator.
     */
    public static int getPvrBrowserItemMinorChannelNum_native( String param )
    {
        int nRet = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getPvrBrowserItemMinorChannelNum_native called...\n");
        }
        else
        {
            nRet = TVNative.getPvrBrowserItemMinorChannelNum_native( param );
        }
            
        return nRet;
    }
    
    
    /**
     * int overload of the program-name lookup; empty string on the emulator.
     */
    public static String getPvrBrowserItemProgramName_native( int index )
    {
        String strRet = "";

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getPvrBrowserItemProgramName_native called...\n");
        }
        else
        {
            strRet = TVNative.getPvrBrowserItemProgramName_native( index );
        }
            
        return strRet;
    }
    
        
    /**
     * String overload of the retention lookup; 0 on the emulator.
     */
    public static long getPvrBrowserItemRentention_native( String param )
    {
        long nret = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getPvrBrowserItemRentention_native called...\n");
        }
        else
        {
            nret = TVNative.getPvrBrowserItemRentention_native( param );
        }
            
        return nret;
    }

    
    /**
     * int overload of the start-time lookup; 0 on the emulator.
     */
    public static long getPvrBrowserItemStartTime_native( int index )
    {
        long nRet = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getPvrBrowserItemStartTime_native called...\n");
        }
        else
        {
            nRet = TVNative.getPvrBrowserItemStartTime_native( index );
        }
            
        return nRet;
    }
    
    
    /**
     * String overload of the time lookup; empty string on the emulator.
     */
    public static String getPvrBrowserItemTime_native( String param )
    {
        String strRet = "";

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getPvrBrowserItemTime_native called...\n");
        }
        else
        {
            strRet = TVNative.getPvrBrowserItemTime_native( param );
        }
            
        return strRet;
    } 
    
    /**
     * String overload of the week lookup; empty string on the emulator.
     */
    public static String getPvrBrowserItemWeek_native( String param )
    {
        String strRet = "";

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getPvrBrowserItemWeek_native called...\n");
        }
        else
        {
            strRet = TVNative.getPvrBrowserItemWeek_native( param );
        }
            
        return strRet;
    } 

    
    
    /**
     * int overload of getVolume_native; 0 on the emulator.
     */
    public static int getVolume_native( int Param)
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getVolume_native called");
        }
        else
        {
            result = TVNative.getVolume_native( Param);
        }
        
        return result;
    }
    
    /**
     * int overload of incrVolume_native; 0 on the emulator.
     */
    public static int incrVolume_native( int isgHdmiSondImgMute )
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "incrVolume_native called");
        }
        else
        {        
            result = TVNative.incrVolume_native( isgHdmiSondImgMute );
        }
        
        return result;
    }
    
    /**
     * Two-argument overload of setMute_native; 0 on the emulator.
     */
    public static int setMute_native( int Param, boolean tflag)
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setMute_native called");
        }
        else
        {        
            result = TVNative.setMute_native( Param, tflag);
        }
        
        return result;
    }
    
    /**
     * Two-int overload of setVolume_native; 0 on the emulator.
     */
    public static int setVolume_native( int Param, int volValue)
    {
        int result = 0;
        
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setVolume_native called");
        }
        else
        {        
            result = TVNative.setVolume_native( Param, volValue);
        }
        
        return result;
    }
            
    
    
    /**
     * No-argument overload of stopTimeshift_native; 0 on the emulator.
     */
    public static int stopTimeshift_native()
    {
        int result = 0;

        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "stopTimeshift_native called...\n");
        }
        else
        {
            result = TVNative.stopTimeshift_native();
        }
            
        return result;
    }
    
    

    
    /**
     * Two-argument overload that adds busname; logs on both paths, and the emulator returns 0.
     */
    public static int AppTVupdatedSysStatus_native( String busname, int val )
    {     
        int result = 0;
        if (is_emulator())
        {  
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "AppTVupdatedSysStatus_native Emulator called");
        }
        else
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "AppTVupdatedSysStatus_native  called");
            result = TVNative.AppTVupdatedSysStatus_native(busname, val);
        }
        
        return result;
    } 
}
