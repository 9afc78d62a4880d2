package com.mediatek.twoworlds.tv;

import com.mediatek.twoworlds.tv.model.MtkTvATSCScanParaBase;
import com.mediatek.twoworlds.tv.model.MtkTvAudioInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvBisskeyInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvChannelInfoBase;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.List;

/*
 * Emulator-aware wrappers around native TV calls, for recording, PVR, satellite list,
 * booking and channel settings. On an emulator the native call is skipped and only logged.
 */
public class TVNativeWrapper {
	public static boolean mIsregisterCallback = false;

	public static long recordGetRecordingFilesize() {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordGetRecordingFilesize called...\n");
			return 0;
		} else
			return TVNative.recordGetRecordingFilesize();
	}

	public static int recordOpenPVR(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordStartPVR called...\n");
			return 0;
		} else
			return TVNative.recordOpenPVR(param1);
	}

	public static int recordOpenPVREx(int param1, boolean param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordStartPVREx called...\n");
			return 0;
		} else
			return TVNative.recordOpenPVREx(param1, param2);
	}

	public static int recordPVRSelectSvc(int param1, int param2, int param3) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordPVRSelectSvc called...\n");
			return 0;
		} else
			return TVNative.recordPVRSelectSvc(param1, param2, param3);
	}

	public static int recordStartPVR(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordStartPVR called...\n");
			return 0;
		} else
			return TVNative.recordStartPVR(param1);
	}

	public static int recordStartPVRByHandle(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordStartPVR called...\n");
			return 0;
		} else
			return TVNative.recordStartPVRByHandle(param1);
	}

	public static boolean recordStartSpeedTest(String param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordStartSpeedTest called...\n");
			return true;
		} else
			return TVNative.recordStartSpeedTest_native(param1, param2);
	}

	public static int recordStopPVR() {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordStopPVR called...\n");
			return 0;
		} else
			return TVNative.recordStopPVR();
	}

	public static int recordStopPVRByHandle(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordStopPVR called...\n");
			return 0;
		} else
			return TVNative.recordStopPVRByHandle(param1);
	}

	public static int recordgetErrorID() {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordgetErrorID called...\n");
			return 0;
		} else
			return TVNative.recordgetErrorID();
	}

	public static int recordgetErrorIDByHandle(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordgetErrorID called...\n");
			return 0;
		} else
			return TVNative.recordgetErrorIDByhandle(param1);
	}

	public static int registerDefaultCallback_native() {
		if (!mIsregisterCallback && !is_emulator()) {
			mIsregisterCallback = true;
			return TVNative.registerDefaultCallback_native();
		} else {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "registerDefaultCallback_native called");
			return 0;
		}
	}

	public static int registerTimeshiftDevice_native(String param1, long param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "registerTimeshiftDevice called...\n");
			return 0;
		} else
			return TVNative.registerTimeshiftDevice_native(param1, param2);
	}

	public static int remindMeLater_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "remindMeLater_native called...");
			return 0;
		} else
			return TVNative.remindMeLater_native();
	}

	public static int removeConfigListener_native(String param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "removeConfigListener_native called");
			return 0;
		} else
			return TVNative.removeConfigListener_native(param1);
	}

	public static int removeFavoritelistChannelByIndexWithoutShowFavIcon_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "removeFavoritelistChannelByIndexWithoutShowFavIcon_native called...\n");
			return 0;
		} else
			return TVNative.removeFavoritelistChannelByIndexWithoutShowFavIcon_native(param1);
	}

	public static int removeFavoritelistChannel_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "removeFavoritelistChannel_native called...\n");
			return 0;
		} else
			return TVNative.removeFavoritelistChannel_native(param1);
	}

	public static int resetConfigValues_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "resetConfigValues_native called");
			return 0;
		} else
			return TVNative.resetConfigValues_native(param1);
	}

	public static void resetDigitKeysHandledFlag_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "resetDigitKeysHandledFlag_native called...\n");
		} else
			TVNative.resetDigitKeysHandledFlag_native();
	}

	public static void resetFac_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "resetFac_native called");
		} else
			TVNative.resetFac_native();
	}

	public static void resetPri_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "resetPri_native called");
		} else
			TVNative.resetPri_native();
	}

	public static void resetPub_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "resetPub_native called");
		} else
			TVNative.resetPub_native();
	}

	public static int restoreSatlSnapshot_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "restoreSatlSnapshot_native called...\n");
			return 0;
		} else
			return TVNative.restoreSatlSnapshot_native(param1);
	}

	public static int restoreSnapshot_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "restoreSnapshot_native called...\n");
			return 0;
		} else
			return TVNative.restoreSnapshot_native(param1);
	}

	public static void rpcCloseClient_native() {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "rpcCloseClient_native called...\n");
		} else {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "TVNative.rpcCloseClient_nativeinvoked");
			TVNative.rpcCloseClient_native();
		}
	}

	public static int satllistCleanDatabase_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "satllistCleanDatabase_native called...\n");
			return 0;
		} else
			return TVNative.satllistCleanDatabase_native(param1);
	}

	public static int satllistLockDatabase_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "satllistLockDatabase_native called...\n");
			return 0;
		} else
			return TVNative.satllistLockDatabase_native(param1);
	}

	public static int satllistReadLockDatabase_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "satllistReadLockDatabase_native called...\n");
			return 0;
		} else
			return TVNative.satllistReadLockDatabase_native(param1);
	}

	public static int satllistReadUnLockDatabase_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "satllistReadUnLockDatabase_native called...\n");
			return 0;
		} else
			return TVNative.satllistReadUnLockDatabase_native(param1);
	}

	public static int satllistUnLockDatabase_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "satllistUnLockDatabase_native called...\n");
			return 0;
		} else
			return TVNative.satllistUnLockDatabase_native(param1);
	}

	public static void saveTimeStamp_native(String param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "saveTimeStamp_native called");
		} else
			TVNative.saveTimeStamp_native(param1);
	}

	public static int sbAtscGetMajorChannelNum_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "sbAtscGetMajorChannelNum_native called...\n");
			return 0;
		} else
			return TVNative.sbAtscGetMajorChannelNum_native(param1);
	}

	public static int sbAtscGetMinorChannelNum_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "sbAtscGetMinorChannelNum_native called...\n");
			return 0;
		} else
			return TVNative.sbAtscGetMinorChannelNum_native(param1);
	}

	public static int sbIsdbGetChannelIndex_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "sbIsdbGetChannelIndex_native called...\n");
			return 0;
		} else
			return TVNative.sbIsdbGetChannelIndex_native(param1);
	}

	public static int sbIsdbGetMajorNumber_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "sbIsdbGetMajorNumber_native called...\n");
			return 0;
		} else
			return TVNative.sbIsdbGetMajorNumber_native(param1);
	}

	public static int sbIsdbGetMinorNumber_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "sbIsdbGetMinorNumber_native called...\n");
			return 0;
		} else
			return TVNative.sbIsdbGetMinorNumber_native(param1);
	}

	public static int seekTimeshift_native(long param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "seekTimeshift_native called...\n");
			return 0;
		} else
			return TVNative.seekTimeshift_native(param1);
	}

	public static int seekTo_native(long param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "seekTo_native called...\n");
			return 0;
		} else
			return TVNative.seekTo_native(param1);
	}

	public static int selectAudioById_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "selectAudioById_native...\n");
			return 0;
		} else
			return TVNative.selectAudioById_native(param1);
	}

	public static int selectMainSubAudioById_native(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "selectMainSubAudioById_native...\n");
			return 0;
		} else
			return TVNative.selectMainSubAudioById_native(param1, param2);
	}

	public static int set2ndCurrentChannelBySvlId_native(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "set2ndCurrentChannelBySvlId_native called...\n");
			return 0;
		} else
			return TVNative.set2ndCurrentChannelBySvlId_native(param1, param2);
	}

	public static int setATSCScanParas(MtkTvATSCScanParaBase param) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setATSCScanParas called...\n");
			return 0;
		} else
			return TVNative.setATSCScanParas(param);
	}

	public static int setAdbStatus_native(boolean param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAdbStatus Emulator called");
			return 0;
		} else {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAdbStatus  called");
			return TVNative.setAdbStatus_native(param1);
		}
	}

	public static int setAtscStorage_native(boolean param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAtscStorage_native called...\n");
			return 0;
		} else
			return TVNative.setAtscStorage_native(param1);
	}

	public static int setAudioFocus_native(String param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAudioFocus_native called");
			return 0;
		} else
			return TVNative.setAudioFocus_native(param1);
	}

	public static int setAudioFocusbySourceid_native(int param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAudioFocusbySourceid_native called");
			return 0;
		} else
			return TVNative.setAudioFocusbySourceid_native(param1);
	}

	public static int setAudioInfoData_native(int param1, MtkTvAudioInfoBase param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAudioInfoData_native...\n");
			return 0;
		} else
			return TVNative.setAudioInfoData_native(param1, param2);
	}

	public static int setAudioInfoValue_native(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAudioInfoValue_native...\n");
			return 0;
		} else
			return TVNative.setAudioInfoValue_native(param1, param2);
	}

	public static int setAutoDetectPlugStatus_native(int param1, boolean param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAutoDetectPlugStatus_native called");
			return 0;
		} else
			return TVNative.setAutoDetectPlugStatus_native(param1, param2);
	}

	public static int setAutoDownload_native(boolean param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAutoDownload_native called...");
			return 0;
		} else
			return TVNative.setAutoDownload_native(param1);
	}

	public static int setAutoRecord_native(boolean param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAutoRecord_native called...\n");
			return 0;
		} else
			return TVNative.setAutoRecord_native(param1);
	}

	public static int setBisskeyInfo_native(int param1, MtkTvBisskeyInfoBase param2, int param3) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBisskeyInfo_native called...\n");
			return 0;
		} else
			return TVNative.setBisskeyInfo_native(param1, param2, param3);
	}

	public static int setBlockUnrated_native(boolean param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBlockUnrated_native called...\n");
			return 0;
		} else
			return TVNative.setBlockUnrated_native(param1);
	}

	public static int setBookingChannelId(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingChannelId called...\n");
			return -1;
		} else
			return TVNative.setBookingChannelId_native(param1, param2);
	}

	public static int setBookingDeviceIndex(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingDeviceIndex called...\n");
			return -1;
		} else
			return TVNative.setBookingDeviceIndex_native(param1, param2);
	}

	public static int setBookingEventTitle(int param1, String param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingEventTitle called...\n");
			return 0;
		} else
			return TVNative.setBookingEventTitle_native(param1, param2);
	}

	public static int setBookingGenre(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingGenre called...\n");
			return -1;
		} else
			return TVNative.setBookingGenre_native(param1, param2);
	}

	public static int setBookingInfoData(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingInfoData called...\n");
			return -1;
		} else
			return TVNative.setBookingInfoData_native(param1, param2);
	}

	public static int setBookingRecordDelay(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingRecordDelay called...\n");
			return -1;
		} else
			return TVNative.setBookingRecordDelay_native(param1, param2);
	}

	public static int setBookingRecordDuration(int param1, long param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingRecordDuration called...\n");
			return -1;
		} else
			return TVNative.setBookingRecordDuration_native(param1, param2);
	}

	public static int setBookingRecordMode(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingRecordMode called...\n");
			return -1;
		} else
			return TVNative.setBookingRecordMode_native(param1, param2);
	}

	public static int setBookingRepeatMode(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingRepeatMode called...\n");
			return -1;
		} else
			return TVNative.setBookingRepeatMode_native(param1, param2);
	}

	public static int setBookingSourceType(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingSourceType called...\n");
			return -1;
		} else
			return TVNative.setBookingSourceType_native(param1, param2);
	}

	public static int setBookingStartTime(int param1, long param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingStartTime called...\n");
			return -1;
		} else
			return TVNative.setBookingStartTime_native(param1, param2);
	}

	public static int setBookingTunerType(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setBookingTunerType called...\n");
			return -1;
		} else
			return TVNative.setBookingTunerType_native(param1, param2);
	}

	public static int setCANEngRatingSettingInfo_native(int param) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setCANEngRatingSettingInfo_native called...\n");
			return 0;
		} else
			return TVNative.setCANEngRatingSettingInfo_native(param);
	}

	public static int setCANFreRatingSettingInfo_native(int param) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setCANFreRatingSettingInfo_native called...\n");
			return 0;
		} else
			return TVNative.setCANFreRatingSettingInfo_native(param);
	}

	public static int setCamPinCode_navtive(int param1, String param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setCamPinCode_navtive called...");
			return 0;
		} else
			return TVNative.setCamPinCode_navtive(param1, param2);
	}

	public static int setChannelListWithoutNotify_native(int param1, int param2,
			List<MtkTvChannelInfoBase> param3) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setChannelListWithoutNotify_native called...\n");
			return 0;
		} else
			return TVNative.setChannelListWithoutNotify_native(param1, param2, param3);
	}

	public static int setChannelList_native(int param1, int param2, List<MtkTvChannelInfoBase> param3) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setChannelList_native called...\n");
			return 0;
		} else
			return TVNative.setChannelList_native(param1, param2, param3);
	}

	public static int setChannelPumpVer_native(int param1, int param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setChannelPumpVer_native called. svlId = " + param1 + ", pumpVer = " + param2);
			return 0;
		} else
			return TVNative.setChannelPumpVer_native(param1, param2);
	}

	public static int setChgSource_native(boolean param1) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setChgSource_native called");
			return 0;
		} else
			return TVNative.setChgSource_native(param1);
	}

	public static int setConfigString_native(String param1, String param2) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setConfigString_native called");
			return 0;
		} else
			return TVNative.setConfigString_native(param1, param2);
	}

	public static int setConfigValue_native(int param1, String param2, int param3, int param4) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setConfigValue_native called");
			return 0;
		} else
			return TVNative.setConfigValue_native(param1, param2, param3, param4);
	}

	public static int setCrntOverscan_native(int param1, int param2, int param3, int param4) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setCrntOverscan_native called ...\n");
			return 0;
		} else
			return TVNative.setCrntOverscan_native(param1, param2, param3, param4);
	}

	public static void setCurrentActiveWindowsInfoEx_native(List<MtkTvChannelInfoBase> param1,
			long param2, long param3) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setCurrentActiveWindowsInfoEx_native called...\n");
		} else
			TVNative.setCurrentActiveWindowsInfoEx_native(param1, param2, param3);
	}

}
