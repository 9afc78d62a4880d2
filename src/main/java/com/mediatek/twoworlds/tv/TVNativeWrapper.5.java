package com.mediatek.twoworlds.tv;

import com.mediatek.twoworlds.tv.model.MtkTvBisskeyHeader;
import com.mediatek.twoworlds.tv.model.MtkTvDvbsConfigInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvParserIniInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvRectangle;
import com.mediatek.twoworlds.tv.model.MtkTvRegionCapability;
import com.mediatek.twoworlds.tv.model.MtkTvSrcVideoResolution;
import com.mediatek.twoworlds.tv.model.MtkTvTeletextTopBlockBase;
import com.mediatek.twoworlds.tv.model.MtkTvTeletextTopGroupBase;
import com.mediatek.twoworlds.tv.model.MtkTvTeletextTopPageBase;
import com.mediatek.twoworlds.tv.model.MtkTvUSTvRatingSettingInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvVideoInfoBase;
import com.mediatek.twoworlds.tv.model.TvProviderChannelInfoBase;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.List;

// Static wrappers that return fallback values when running on an emulator and otherwise
// forward the call to the native TVNative layer.
public class TVNativeWrapper {
    public static String getRecordDisk() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getPvrBrowserItemTime_native called...\n");
            // Returns an empty string, not null. Callers can call string methods directly but
            // should test isEmpty() before using the result as a disk path.
            return  "";
        } else {
            return TVNative.GetRecordDisk_native();
        }
    }

    public static int getRecordNumByHeader_native(int recType, MtkTvBisskeyHeader bisskeyHeader) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRecordNumByHeader_native called...\n");
            // Returns 0 without touching bisskeyHeader, so the header contents are not reflected
            // in the result.
            return 0;
        } else {
            return TVNative.getRecordNumByHeader_native(recType,bisskeyHeader);
        }
    }

    public static MtkTvTimeshiftBase.TimeshiftRecordStatus getRecordStatus_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRecordStatus_native called...\n");
            // Returns the UNKNOWN status rather than null, so a switch over the status never sees
            // null from this path.
            return MtkTvTimeshiftBase.TimeshiftRecordStatus.TIMESHIFT_RECORD_UNKNOWN;
        } else {
            return TVNative.getRecordStatus_native();
        }
    }

    public static String getRecordingFileByHandle_native(int hTime) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRecordingFile_native called...\n");
            // Returns an empty string, not null. An empty result means no file name is available.
            return  "";
        } else {
            return TVNative.getRecordingFileByHandle_native(hTime);
        }
    }

    public static String getRecordingFile_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRecordingFile_native called...\n");
            // Returns an empty string, not null, matching the by-handle variant above.
            return  "";
        } else {
            return TVNative.getRecordingFile_native();
        }
    }

    public static int getRecordingPosition() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRecordingPosition called...\n");
            return 0;
        } else {
            return TVNative.getRecordingPosition();
        }
    }

    public static int getRecordingPositionByHandle(int hTime) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRecordingPosition called...\n");
            return 0;
        } else {
            return TVNative.getRecordingPositionByHandle(hTime);
        }
    }

    public static int getRecordsNumber_native(int device) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRecordsNumber_native called...\n");
            // A record count of 0 means loops over recordings run zero times on the emulator.
            return 0;
        } else {
            return TVNative.getRecordsNumber_native(device);
        }
    }

    public static int getSasCbctState_navtive(int identity) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSasCbctState_navtive called...");
            return 0;
        } else {
            // This log line runs on the device path too, under the same "(Emu)" tag. The tag alone
            // does not show that a call came from an emulator.
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSasCbctState_navtive called...");
            return TVNative.getSasCbctState_navtive(identity);
        }
    }

    public static int getSasItvState_navtive(int identity) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSasItvState_navtive called...");
            return 0;
        } else {
            // As in the CBCT getter, the device path logs under the "(Emu)" tag as well.
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSasItvState_navtive called...");
            return TVNative.getSasItvState_navtive(identity);
        }
    }

    public static int getSatlNumRecs_native(int satlRecId) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSatlNumRecs_native called...\n");
            // A count of 0 means callers looping over getSatlRecordByRecIdx_native never call it
            // on the emulator.
            return 0;
        } else {
            return TVNative.getSatlNumRecs_native(satlRecId);
        }
    }

    public static int getSatlRecordByRecIdx_native(int satlRecId, int recIndex, List<MtkTvDvbsConfigInfoBase> config_info_base_list) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSatlRecordByRecIdx_native called...\n");
            // Returns 0 without adding anything to config_info_base_list. Check the list size
            // rather than treating the return value alone as proof the list was filled.
            return 0;
        } else {
            return TVNative.getSatlRecordByRecIdx_native(satlRecId,recIndex,config_info_base_list);
        }
    }

    public static int getSatlRecord_native(int satlRecId, int recId, List<MtkTvDvbsConfigInfoBase> config_info_base_list) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSatlRecordx_native called...\n");
            // Returns 0 and leaves config_info_base_list untouched, as the by-index variant does.
            return 0;
        } else {
            return TVNative.getSatlRecord_native(satlRecId, recId, config_info_base_list);
        }
    }

    public static int getScheduleInfo_native(MtkTvOADBase tempOadInfo) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getScheduleInfo_native called...");
            // Returns 0 and leaves tempOadInfo as the caller built it.
            return 0;
        } else {
            return TVNative.getScheduleInfo_native(tempOadInfo);
        }
    }

    public static int getScreenMode_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getScreenMode_native called ...\n");
            return  0;
        } else {
            return TVNative.getScreenMode_native();
        }
    }

    public static int getScreenOutputDispRect_native(String strType, MtkTvRectangle mtkTvRect) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getScreenOutputDispRect_native called");
            // Returns 0 without writing mtkTvRect, so the caller sees whatever values the
            // rectangle held before the call.
            return 0;
        } else {
            return TVNative.getScreenOutputDispRect_native(strType, mtkTvRect);
        }
    }

    public static int getScreenSourceRect_native(String strType, MtkTvRectangle mtkTvRect) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getScreenSourceRect_native called");
            // Returns 0 and leaves mtkTvRect unchanged, as with the output rectangle above.
            return 0;
        } else {
            return TVNative.getScreenSourceRect_native(strType, mtkTvRect);
        }
    }

    public static int getScrnSvrMsgID_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getScrnSvrMsgID_native is called ... \n");
            return  0;
        } else {
            return TVNative.getScrnSvrMsgID_native();
        }
    }

    public static String getSerialNumber_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSerialNumber_native called");
            // Returns an empty serial number on the emulator. Code that keys data on the serial
            // should allow for "".
            return "";
        } else {
            return TVNative.getSerialNumber_native();
        }
    }

    public static int getSignalLevel_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSignalLevel_native called...\n");
            return 0;
        } else {
            return TVNative.getSignalLevel_native();
        }
    }

    public static int getSignalQuality_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSignalQuality_native called...\n");
            return 0;
        } else {
            return TVNative.getSignalQuality_native();
        }
    }

    public static int getSleepTimerRemainingTime_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSleepTimerRemainingTime_native called...\n");
            return 0;
        } else {
            return TVNative.getSleepTimerRemainingTime_native();
        }
    }

    public static int getSleepTimer_native(boolean convertToSec) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSleepTimer_native called...\n");
            // The convertToSec flag is ignored on the emulator. The result is 0 in either unit.
            return 0;
        } else {
            return TVNative.getSleepTimer_native(convertToSec);
        }
    }

    public static boolean getSlotActive_navtive(int identity) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSlotActive_navtive called...");
            return false;
        } else {
            return TVNative.getSlotActive_navtive(identity);
        }
    }

    public static int getSlotNum_navtive() {
        // Reports no slots, so per-slot queries such as getSlotActive_navtive are normally not
        // reached.
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSlotNum_navtive called...");
            return 0;
        } else {
            return TVNative.getSlotNum_navtive();
        }
    }

    public static int getSoundEffect_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSoundEffect_native called ...\n");
            return  0;
        } else {
            return TVNative.getSoundEffect_native();
        }
    }

    public static int getSrcVideoResolution_native(String strType, MtkTvSrcVideoResolution pSrcResolution) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSrcVideoResolution_native");
            // Returns 0 without filling pSrcResolution, so its fields keep their prior values.
            return 0;
        } else {
            return TVNative.getSrcVideoResolution_native(strType, pSrcResolution);
        }
    }

    public static long getStartPosition_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getStartPosition_native called...\n");
            return 0;
        } else {
            return TVNative.getStartPosition_native();
        }
    }

    public static long getStorageFreeSize_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getStorageFreeSize called...\n");
            // Both storage calls return 0 on the emulator, so any free-to-total ratio must guard
            // against a zero total.
            return  0;
        } else {
            return TVNative.getStorageFreeSize_native();
        }
    }

    public static long getStorageSize_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getStorageSize called...\n");
            // Total size is 0 here. Dividing by it, for example 0 / 0 when computing percent free,
            // needs a guard.
            return  0;
        } else {
            return TVNative.getStorageSize_native();
        }
    }

    public static MtkTvParserIniInfoBase getStringConfigData_native(String tag, String fileName) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getStringConfigData_native called...\n");
            // Returns null rather than an empty object on the emulator. Callers must null-check
            // before reading any field.
            return  null;
        } else {
            return TVNative.getStringConfigData_native(tag, fileName);
        }
    }

    public static String getSysVersion_native(int type, String info) {
         if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getSysVersion_native called");
            // Returns an empty string for every type on the emulator, whatever info was passed in.
            return "";
        } else {
            return TVNative.getSysVersion_native(type, info);
        }
    }

    public static String getTVSrc_native(int eSrcType, int id) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTVSrc called...\n");
            // Returns null, unlike the string getters that fall back to "". Callers must
            // null-check before calling string methods on the result.
            return  null;
        } else {
            return TVNative.getTVSrc_native(eSrcType, id);
        }
    }


    public static int getTeletextTopBlockList_native(List<MtkTvTeletextTopBlockBase> dataList) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTeletextTopBlockList_native called ...\n");
            // Returns 0 and leaves dataList empty if it was empty. The group and page lists below
            // then have no block to start from.
            return 0;
        } else {
            return TVNative.getTeletextTopBlockList_native(dataList);
        }
    }

    public static int getTeletextTopGroupList_native(MtkTvTeletextTopBlockBase bckId, List<MtkTvTeletextTopGroupBase> dataList) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTeletextTopGroupList_native called ...\n");
            // Returns 0 without adding groups to dataList.
            return 0;
        } else {
            return TVNative.getTeletextTopGroupList_native(bckId, dataList);
        }
    }

    public static int getTeletextTopPageList_native(MtkTvTeletextTopGroupBase bckId, List<MtkTvTeletextTopPageBase> dataList) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTeletextTopPageList_native called ...\n");
            // Returns 0 without adding pages to dataList.
            return 0;
        } else {
            return TVNative.getTeletextTopPageList_native(bckId, dataList);
        }
    }

    public static long getTimeOffset_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTimeOffset_native called...\n");
            // A zero offset leaves time arithmetic that adds it unchanged.
            return  0;
        } else {
            return TVNative.getTimeOffset_native();
        }
    }

    public static int getTimeSyncSource_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTimeSyncSource_native called...\n");
            return 0;
        } else {
            return TVNative.getTimeSyncSource_native();
        }
    }

    public static long getTimeZone_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTimeZone_native called...\n");
            // A zero zone leaves times uncorrected on the emulator.
            return  0;
        } else {
            return TVNative.getTimeZone_native();
        }
    }

    public static String getTimer_native(int id, int index) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTimer called...\n");
            // Returns null on the emulator, not "". A caller that splits or parses the timer
            // string needs a null check first.
            return  null;
        } else {
            return TVNative.getTimer_native(id, index);
        }
    }

    public static int getTimeshiftDeviceStatus_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTimeshiftDeviceStatus_native called...\n");
            return 0;
        } else {
            return TVNative.getTimeshiftDeviceStatus_native();
        }
    }

    public static long getTimeshiftDuration_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTimeshiftDuration_native called...\n");
            return  0;
        } else {
            // Duration and position are both 0 on the emulator, so a position/duration progress
            // value must guard against dividing by zero.
            return TVNative.getTimeshiftDuration_native();
        }
    }

    public static int getTimeshiftErrorID_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTimeshiftErrorID_native called...\n");
            return 0;
        } else {
            return TVNative.getTimeshiftErrorID_native();
        }
    }

    public static long getTimeshiftPosition_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTimeshiftPosition_native called...\n");
            // Position is 0 here, matching a 0 duration. Seeking relative to these values has no
            // range to move in.
            return  0;
        } else {
            return TVNative.getTimeshiftPosition_native();
        }
    }

    public static int getTimeshiftRegisterDeviceSchedule_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRegisterDeviceSchedule_native called...\n");
            return 0;
        } else {
            return TVNative.getTimeshiftRegisterDeviceSchedule_native();
        }
    }

    public static int getTvproviderBySvlId_native(int svlId, List<TvProviderChannelInfoBase> infoList) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTvproviderBySvlId_native called...\n");
            // Returns 0 and leaves infoList unchanged. A caller iterating the list gets no
            // channels.
            return 0;
        } else {
            return TVNative.getTvproviderBySvlId_native(svlId, infoList);
        }
    }

    public static int getTvproviderBySvlRecId_native(int svlId, int recId, TvProviderChannelInfoBase channelInfoBase) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTvproviderBySvlRecId_native called...\n");
            // Returns 0 without filling channelInfoBase.
            return 0;
        } else {
            return TVNative.getTvproviderBySvlRecId_native(svlId, recId, channelInfoBase);
        }
    }

    public static int getTvproviderOcl_native(List<TvProviderChannelInfoBase> infoList) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getTvproviderOcl_native called...\n");
            // Returns 0 and leaves infoList unchanged.
            return 0;
        } else {
            return TVNative.getTvproviderOcl_native(infoList);
        }
    }

    public static int getUARTSerialOperationMode_native(int devIdx, int[] mode) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getUARTSerialOperationMode_native called...\n");
            // Returns 0 without writing into mode, so mode[0] keeps whatever the caller stored
            // there.
            return 0;
        } else {
            return TVNative.getUARTSerialOperationMode_native(devIdx, mode);
        }
    }

    public static int getUARTSerialSetting_native(int devIdx, int[] serialData) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getUARTSerialSetting_native called...\n");
            // Returns 0 without writing serialData. The array keeps the caller's initial contents.
            return 0;
        } else {
            return TVNative.getUARTSerialSetting_native(devIdx, serialData);
        }
    }

    public static int getUIMode() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getUIMode called...\n");
            return  0;
        } else {
            return TVNative.getUIMode();
        }
    }

    public static int getUSMovieRatingSettingInfo_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getUSMovieRatingSettingInfo_native called...\n");
            return 0;
        } else {
            return TVNative.getUSMovieRatingSettingInfo_native();
        }
    }

    public static int getUSTvRatingSettingInfo_native(MtkTvUSTvRatingSettingInfoBase pTvRatingSettingInfo) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getUSTvRatingSettingInfo_native called...\n");
            return 0;
        } else {
            // Returns 0 and leaves pTvRatingSettingInfo unfilled.
            return TVNative.getUSTvRatingSettingInfo_native(pTvRatingSettingInfo);
        }
    }

    public static long getUtcTime_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getUtcTime_native called...\n");
            // Returns 0 rather than reading the host clock, so emulator times computed from it
            // start at the zero point of whatever scale the caller uses.
            return  0;
        } else {
            return TVNative.getUtcTime_native();
        }
    }

    public static int getVRRFreq_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getVRRFreq_native called ...\n");
            return 0;
        } else {
            return TVNative.getVRRFreq_native();
        }
    }

    public static int getVRRStatus_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getVRRStatus_native called ...\n");
            return  0;
        } else {
            return TVNative.getVRRStatus_native();
        }
    }

    public static int getVideoInfoData_native(int id, MtkTvVideoInfoBase result) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getVideoBackLight_native...\n");
            // Returns 0 and leaves result unfilled. The log text here is shared with
            // getVideoInfoValue_native, so the two cannot be told apart in the log.
            return 0;
        } else {
            return TVNative.getVideoInfoData_native(id,result);
        }
    }

    public static int getVideoInfoValue_native(int id) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getVideoBackLight_native...\n");
            return 0;
        } else {
            return TVNative.getVideoInfoValue_native(id);
        }
    }

    public static String getVideoInfo_native(int id, int index) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getVideoInfo called...\n");
            // Returns null on the emulator, not "". Guard before parsing.
            return  null;
        } else {
            return TVNative.getVideoInfo_native(id, index);
        }
    }

    public static int getVideoSrcRegionCapability_native(String strType, MtkTvRegionCapability capability) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getVideoSrcRegionCapability_native");
            // Returns 0 without filling capability.
            return 0;
        } else {
            return TVNative.getVideoSrcRegionCapability_native(strType, capability);
        }
    }

    public static String getVirtualChannelInfo_navtive(int identity) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getVirtualChannelInfo_navtive called...");
            // Returns null on the emulator. Treat it as "no information" before using the result.
            return null;
        } else {
            return TVNative.getVirtualChannelInfo_navtive(identity);
        }
    }

    public static int getVolume_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getVolume_native called");
            return 0;
        } else {
            return TVNative.getVolume_native();
        }
    }

    public static int getWakeUpIrKey_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getWakeUpIrKey_native called");
            return 0;
        } else {
            return TVNative.getWakeUpIrKey_native();
        }
    }

    public static int getWakeUpReason_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getWakeUpReason called");
            // The emulator answers 5 here, not 0 like the other getters. Callers that compare
            // against a particular wake-up reason will see this value, so change it only together
            // with the code that reads it.
            return 5;
        } else {
            return TVNative.getWakeUpReason_native();
        }
    }

    public static int[] getWiFiMac_native(String mtype) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getWiFiMac_native called");
            // Returns a null array on the emulator. Check for null before indexing or reading its
            // length.
            return null;
        } else {
            return TVNative.getWiFiMac_native(mtype);
        }
    }

    public static boolean getWifiWolCtl_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getWifiWolCtl_native called...\n");
            // The other boolean getters fall back to false, but this one reports true on the
            // emulator. Code gated on this flag therefore takes its enabled branch even when no
            // hardware is present.
            return  true;
        } else {
            return TVNative.getWifiWolCtl_native();
        }
    }

    public static int hbbtvExchangeData_native(int[] params) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "hbbtvExchangeData_native called...\n");
            return 0;
        } else {
            return TVNative.hbbtvExchangeData_native(params);
        }
    }

    public static int hbbtvSetAudioDescription_native(int iAudioDesc) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "hbbtvExchangeData_native called...\n");
            return 0;
        } else {
            return TVNative.hbbtvSetAudioDescription_native(iAudioDesc);
        }
    }

    public static int hbbtvSetDefaultAudioLang_native(String lang) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "hbbtvSetDefaultAudioLang_native called...\n");
            return 0;
        } else {
            return TVNative.hbbtvSetDefaultAudioLang_native(lang);
        }
    }

    public static int hbbtvSetDefaultSubtitleLang_native(String lang, int uiIndex) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "hbbtvSetDefaultSubtitleLang_native called...\n");
            return 0;
        } else {
            return TVNative.hbbtvSetDefaultSubtitleLang_native(lang, uiIndex);
        }
    }

    public static int hbbtvStmGetAudioCount_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "hbbtvStmGetAudioCount_native called...\n");
            // Reports 0 audio tracks, so index-based calls like hbbtvStmGetAudioLang_native are
            // normally skipped.
            return 0;
        } else {
            return TVNative.hbbtvStmGetAudioCount_native();
        }
    }

    public static String hbbtvStmGetAudioLang_native(int index) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "hbbtvStmGetAudioLang_native called...\n");
            // Returns an empty language code. Since the audio count is also 0 here, this is
            // normally reached only by a direct index.
            return  "";
        } else {
            return TVNative.hbbtvStmGetAudioLang_native(index);
        }
    }

    public static int hbbtvStmGetAudio_native() {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "hbbtvStmGetAudio_native called...\n");
            return  0;
        } else {
            return TVNative.hbbtvStmGetAudio_native();
        }
    }

    public static int hbbtvStmSetAudioIndex_native(int index) {
        if (TVNativeWrapper.is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "hbbtvStmSetAudioIndex_native called...\n");
            return 0;
        } else {
            return TVNative.hbbtvStmSetAudioIndex_native(index);
        }
    }

}
