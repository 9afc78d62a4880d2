package com.mediatek.twoworlds.tv;

import com.mediatek.twoworlds.tv.model.MtkTvAudioApdBase;
import com.mediatek.twoworlds.tv.model.MtkTvAudioInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvCecActiveSourceBase;
import com.mediatek.twoworlds.tv.model.MtkTvCecDevDiscoveryInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvChannelInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvFreqChgParamBase;
import com.mediatek.twoworlds.tv.model.MtkTvGingaAppInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvTimeRawDataBase;
import com.mediatek.twoworlds.tv.model.MtkTvUpgradeDeliveryTypeBase;
import com.mediatek.twoworlds.tv.model.TvProviderAudioTrackBase;
import com.mediatek.twoworlds.tv.model.TvProviderChannelInfoBase;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.List;

/**
 * native wrapper
 */
public class TVNativeWrapper {

	/**
	 * Every method here follows one rule: when is_emulator() is true it logs and returns a fixed
	 * value without calling native code, otherwise it forwards its arguments unchanged to the
	 * TVNative method of the same name. A changed emulator return value affects only emulator
	 * runs.
	 */
	public static int block_native(
		int mode,
		boolean enable)
	{
		// is_emulator() is checked again on each call, so the branch taken follows whatever it
		// reports at that moment.
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "block_native called");
			return 0;
		}
		else {
			return TVNative.block_native(mode, enable);
		}
	}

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
	 * notNotify is passed to native code unchanged; on the emulator it has no effect.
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
	 * On the emulator this reports false for any channel and event, so nothing is treated as
	 * blocked.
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
	 * On the emulator this returns null, not an empty array, so callers must check for null before
	 * reading its length.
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
	 * On the emulator this always returns false, whatever the channel and event ids.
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
	 * On the emulator every password, including null, is answered with false.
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
	 * Unlike the other check methods, the emulator branch answers true here.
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

	public static int cleanChannelList_native(int brdcstType, boolean isMix)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "cleanChannelList_native called...\n");
			return 0;
		} else {
			return TVNative.cleanChannelList_native(brdcstType,isMix);
		}
	}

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
	 * The emulator branch returns 0, which callers cannot tell apart from a native result of 0.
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
	 * On the emulator out is never written, so it keeps whatever the caller put in it.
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
	 * On the emulator toTime is not written and 0 is returned, so callers must not read toTime as
	 * converted only because the result was 0.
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
	 * On the emulator out is left as passed in, even though the result is 0.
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
	 * On the emulator the handle is ignored and no monitor instance is created, so a later
	 * deleteMonitorInst_native for it is also ignored there.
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

	public static int createSatlSnapshot_native(int id)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "createSatlSnapshot_native called...\n");
			return 0;
		} else {
			return TVNative.createSatlSnapshot_native(id);
		}
	}

	public static int createSnapshot_native(int id)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "createSnapshot_native called...\n");
			return 0;
		} else {
			return TVNative.createSnapshot_native(id);
		}
	}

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
	 * Unlike most emulator branches that return 0, this one returns -1, so a delete on the
	 * emulator looks like a failure to callers that test for 0.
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
	 * Void on both paths, so callers get no sign of whether native code ran.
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

	public static int factoryCheckKey_native(String routine)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "factoryCheckKey_native called...\n");
			return 0;
		} else {
			return TVNative.factoryCheckKey_native(routine);
		}
	}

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
	 * This logs in both branches, so the log line alone does not show whether native code ran.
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
	 * On the emulator this returns null, not an empty array.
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
	 * On the emulator this returns null, not an empty array.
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
	 * On the emulator this returns null, not an empty array.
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
	 * On the emulator out is not filled and 0 is returned, so the list keeps whatever the caller
	 * passed in.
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
	 * On the emulator out is not filled and 0 is returned, so the list keeps whatever the caller
	 * passed in.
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
	 * On the emulator tracks is not touched, so a list passed in empty stays empty.
	 */
	public static void getAudioAvailableRecord_native(List<TvProviderAudioTrackBase> tracks)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getAudioAvailableRecord_native...\n");
		} else {
			TVNative.getAudioAvailableRecord_native(tracks);
		}
	}

	public static int getAudioDecType_native()
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getAudioDecType_native...\n");
			return 0;
		} else {
			return TVNative.getAudioDecType_native();
		}
	}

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
	 * On the emulator out is not filled even though 0 is returned.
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
	 * On the emulator this returns null for every index and col.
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
	 * On the emulator pModes is left as the caller passed it.
	 */
	public static void getAudioLang_native(MtkTvAVModeBase pModes)
	{
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getAudioLang_native...\n");
		} else {
			TVNative.getAudioLang_native(pModes);
		}
	}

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
	 * The booking getters below return -1 on the emulator for any index. getBookingCount_native
	 * returns 0 there, so a loop from 0 to the count never reaches them.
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
	 * 0 on the emulator, so index loops over bookings run zero times.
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
	 * On the emulator this returns an empty string rather than null. On the device the native
	 * result is returned as is.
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
	 * The emulator value is -1 widened to long.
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
	 * The emulator value is -1 widened to long.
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
	 * On the emulator this returns null, so callers must check before use.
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
	 * On the emulator time is not filled and 0L is returned.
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
}
