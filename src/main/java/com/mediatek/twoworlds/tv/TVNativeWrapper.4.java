package com.mediatek.twoworlds.tv;

import com.mediatek.twoworlds.tv.model.MtkTvBisskeyHeader;
import com.mediatek.twoworlds.tv.model.MtkTvBisskeyInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvEventInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvOpenVCHIPInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvOpenVCHIPParaBase;
import com.mediatek.twoworlds.tv.model.MtkTvOpenVCHIPSettingInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvParserIniInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvPixelsReportWindow;
import com.mediatek.twoworlds.tv.model.TvProviderAudioTrackBase;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.List;

// Static wrapper methods that log and return emulator defaults when running on an
// emulator, and otherwise forward the call to TVNative.
public class TVNativeWrapper {
    /**
     * Unlike most wrappers here, the _navtive methods write the debug line on both paths, so each
     * call appears in the log whether or not it reaches TVNative.
     */
    public static int getHostQuietTuneStatus_navtive(int ptr) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getHostQuietTuneStatus_navtive called...");

            return 0;
        }
        LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                              "getHostQuietTuneStatus_navtive called...");
        return TVNative.getHostQuietTuneStatus_navtive(ptr);
    }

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

    public static int getHostTuneStatus_navtive(int ptr) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getHostTuneStatus_navtive called...");

            return 0;
        }
        LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getHostTuneStatus_navtive called...");
        return TVNative.getHostTuneStatus_navtive(ptr);
    }

    /**
     * On a device the call goes straight to TVNative with no log line. Only the emulator path
     * logs.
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
     * On the emulator nothing is written into theData, so the caller reads back whatever the array
     * held before the call.
     */
    public static void getInfo_native(byte infoType, int data, int[] theData) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getInfo_native called...\n");
        } else {
            TVNative.getInfo_native(infoType, data, theData);
        }
    }

    public static int getInputLabelIdx_native(int skInput) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getInputLabelIdx_native called");

            return 0;
        }
        return TVNative.getInputLabelIdx_native(skInput);
    }

    /**
     * Returns null on the emulator, so callers must null-check before using the label. Some other
     * String wrappers in this class return "" instead.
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
     * On the emulator the list is not touched, so it keeps exactly the entries the caller passed
     * in.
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
     * On the emulator audio is not filled in and 0 is returned, so a caller cannot tell from the
     * return value alone that no track data arrived.
     */
    public static int getInputSourceCurrentAudio_native(TvProviderAudioTrackBase audio) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getHDMICurrentAudio_native...\n");

            return 0;
        }
        return TVNative.getInputSourceCurrentAudio_native(audio);
    }

    public static String getInputSourceNamebySourceid_native(int inputSrcId) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getInputSourceNamebySourceid_native called");

            return null;
        }
        return TVNative.getInputSourceNamebySourceid_native(inputSrcId);
    }

    /**
     * On the emulator inputSourceInfo is left unfilled and 0 is returned, whatever idx is.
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
     * The emulator reports zero input sources, so no idx has a matching record from
     * getInputSourceRecbyidx_native.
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
     * Returns null on the emulator, so callers must null-check before reading config fields. On a
     * device pcType and pcSubType go through unchanged.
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
     * On the emulator info is not filled, so its fields keep whatever values they had before the
     * call.
     */
    public static void getInternalScrnMode_native(MtkTvMHEG5Base info) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getInternalScrnMode called...\n");
        } else {
            TVNative.getInternalScrnMode_native(info);
        }
    }

    /**
     * count and data are ignored on the emulator and null is returned. On a device they go through
     * unchanged.
     */
    public static String getIptChannelNumber_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getIptChannelNumber called...\n");

            return null;
        }
        return TVNative.getIptChannelNumber_native(count, data);
    }

    public static String getIptsCC_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getIptsCC called...\n");

            return null;
        }
        return TVNative.getIptsCC_native(count, data);
    }

    public static String getIptsName_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getIptsName called...\n");

            return null;
        }
        return TVNative.getIptsName_native(count, data);
    }

    public static String getIptsRating_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getIptsRating called...\n");

            return null;
        }
        return TVNative.getIptsRating_native(count, data);
    }

    public static String getIptsRslt_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getIptsRslt called...\n");

            return null;
        }
        return TVNative.getIptsRslt_native(count, data);
    }

    public static int getLumaAvg_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getLumaAvg_native called ...\n");

            return 0;
        } else {
            return TVNative.getLumaAvg_native();
        }
    }

    /**
     * The emulator default here is an empty string, not null like most String wrappers in this
     * class.
     */
    public static String getMacAddress_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getMacAddress_native called");

            return "";
        }
        return TVNative.getMacAddress_native();
    }

    public static int getMarketRegion() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getMarketRegion called...\n");

            return 0;
        } else {
            return TVNative.getMarketRegion();
        }
    }

    /**
     * The emulator default is 0 and the call is also logged when it goes to TVNative.
     */
    public static int getMenuListID_navtive() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getMenuListID_navtive called...");

            return 0;
        }
        return TVNative.getMenuListID_navtive();
    }

    public static int getMhlPortNum_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getMhlPortNum_native called");

            return 0;
        }
        return TVNative.getMhlPortNum_native();
    }

    /**
     * eItemId and eMmode are ignored on the emulator, and 0 is returned for any item.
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
     * On the emulator the message is null, not "", so string operations need a null check first.
     */
    public static String getMsg_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getMsg called...\n");

            return null;
        }
        return TVNative.getMsg_native(count, data);
    }

    /**
     * The emulator always reports the audio as not muted.
     */
    public static boolean getMute_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setMute_native called");

            return false;
        }
        return TVNative.getMute_native();
    }

    public static String getNextProgTime_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getNextProgTime called...\n");

            return null;
        }
        return TVNative.getNextProgTime_native(count, data);
    }

    public static String getNextProgTitle_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getNextProgTitle called...\n");

            return null;
        }
        return TVNative.getNextProgTitle_native(count, data);
    }

    /**
     * On the emulator neither para nor info is passed on, so info keeps its prior contents while
     * the call still returns 0.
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
     * On the emulator setting_info is not filled in, and the result is 0.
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
     * On the emulator epg_info is left as passed in for both present and following requests, and 0
     * is returned.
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
     * On the emulator the focus value is always 0, whatever tuner state exists.
     */
    public static int getPOPTunerFocus_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPOPTunerFocus_native called");

            return 0;
        }
        return TVNative.getPOPTunerFocus_native();
    }

    public static int getPclWakeupSetup_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPclWakeupSetup_native called");

            return 0;
        }
        return TVNative.getPclWakeupSetup_native();
    }

    /**
     * As with getInternalScrnMode_native, on the emulator info is left unfilled and keeps its
     * prior field values.
     */
    public static void getPfgInfo_native(MtkTvMHEG5Base info) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getPfgString called...\n");
        } else {
            TVNative.getPfgInfo_native(info);
        }
    }

    public static int getPictureMode_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getPictureMode_native called ...\n");

            return 0;
        } else {
            return TVNative.getPictureMode_native();
        }
    }

    /**
     * On the emulator the window fields in info are not filled in, and 0 is returned.
     */
    public static int getPixelsReportWindow_native(MtkTvPixelsReportWindow info) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPixelsReportWindow_native...\n");

            return 0;
        }
        return TVNative.getPixelsReportWindow_native(info);
    }

    public static int getPowerOnStatus_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPowerOnStatus_native called...");

            return 0;
        }
        return TVNative.getPowerOnStatus_native();
    }

    /**
     * Returns "" on the emulator, while the sibling getProfileName_navtive returns null, so each
     * needs its own empty check.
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
     * Returns null on the emulator, not "" like getProfileISO639LangCode_navtive.
     */
    public static String getProfileName_navtive(int ptr) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProfileName_navtive called...");

            return null;
        }
        LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProfileName_navtive called...");
        return TVNative.getProfileName_navtive(ptr);
    }

    public static int getProfileResourceIsOpen_navtive(int ptr) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProfileResourceIsOpen_navtive called...");

            return 0;
        }
        LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                              "getProfileResourceIsOpen_navtive called...");
        return TVNative.getProfileResourceIsOpen_navtive(ptr);
    }

    public static int getProfileSupport_navtive(int ptr, int profileType) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProfileSupport_navtive called...");

            return 0;
        }
        LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProfileSupport_navtive called...");
        return TVNative.getProfileSupport_navtive(ptr, profileType);
    }

    public static int getProfileValid_navtive(int ptr) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProfileValid_navtive called...");

            return 0;
        }
        LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProfileValid_navtive called...");
        return TVNative.getProfileValid_navtive(ptr);
    }

    /**
     * Like the other program-info String getters here, this yields null on the emulator, not "".
     */
    public static String getProgCategoryIdx_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getProgCategoryIdx called...\n");

            return null;
        }
        return TVNative.getProgCategoryIdx_native(count, data);
    }

    public static String getProgCategory_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProgCategory called...\n");

            return null;
        }
        return TVNative.getProgCategory_native(count, data);
    }

    public static String getProgDetailPageIdx_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getProgDetailPageIdx called...\n");

            return null;
        }
        return TVNative.getProgDetailPageIdx_native(count, data);
    }

    public static String getProgDetail_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProgDetail called...\n");

            return null;
        }
        return TVNative.getProgDetail_native(count, data);
    }

    public static String getProgTime_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProgTime called...\n");

            return null;
        }
        return TVNative.getProgTime_native(count, data);
    }

    public static String getProgTitle_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getProgTitle called...\n");

            return null;
        }
        return TVNative.getProgTitle_native(count, data);
    }

    /**
     * The int 0 widens to a long 0L, the emulator default for every long-returning wrapper here.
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
     * All PVR browser String getters in this class return "" on the emulator and never null.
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
     * The emulator reports an empty browser list, so the per-index item getters have no valid
     * index there.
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
     * The emulator default is "", so a formatter that concatenates date, time and week gets empty
     * text rather than a null.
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
     * The emulator reports a zero duration for any path, so ratios built on it must guard against
     * division by zero.
     */
    public static long getPvrBrowserItemDuration_native(String path) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemDuration_native called...\n");

            return 0;
        }
        return TVNative.getPvrBrowserItemDuration_native(path);
    }

    public static long getPvrBrowserItemFirstRatingRange_native(int index) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemFirstRatingRange_native called...\n");

            return 0;
        }
        return TVNative.getPvrBrowserItemFirstRatingRange_native(index);
    }

    public static int getPvrBrowserItemMajorChannelNum_native(int index) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemMajorChannelNum_native called...\n");

            return 0;
        }
        return TVNative.getPvrBrowserItemMajorChannelNum_native(index);
    }

    public static int getPvrBrowserItemMinorChannelNum_native(int index) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemMinorChannelNum_native called...\n");

            return 0;
        }
        return TVNative.getPvrBrowserItemMinorChannelNum_native(index);
    }

    public static String getPvrBrowserItemPath_native(int index) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemPath_native called...\n");

            return "";
        }
        return TVNative.getPvrBrowserItemPath_native(index);
    }

    public static String getPvrBrowserItemProgramName_native(String path) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemProgramName_native called...\n");

            return "";
        }
        return TVNative.getPvrBrowserItemProgramName_native(path);
    }

    public static long getPvrBrowserItemRentention_native(int index) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemRentention_native called...\n");

            return 0;
        }
        return TVNative.getPvrBrowserItemRentention_native(index);
    }

    public static long getPvrBrowserItemStartTime_native(String path) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemStartTime_native called...\n");

            return 0;
        }
        return TVNative.getPvrBrowserItemStartTime_native(path);
    }

    public static String getPvrBrowserItemTime_native(int index) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemTime_native called...\n");

            return "";
        }
        return TVNative.getPvrBrowserItemTime_native(index);
    }

    public static String getPvrBrowserItemWeek_native(int index) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getPvrBrowserItemWeek_native called...\n");

            return "";
        }
        return TVNative.getPvrBrowserItemWeek_native(index);
    }

    /**
     * Zero recording files on the emulator, so getPvrBrowserRecordingFileName_native has no valid
     * index there.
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
     * Returns "" on the emulator, matching the other PVR browser String getters.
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
     * The emulator always reports rating control as disabled, so checks that depend on it are
     * skipped there.
     */
    public static boolean getRatingEnable_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getRatingEnable_native called...\n");

            return false;
        }
        return TVNative.getRatingEnable_native();
    }

    public static String getRating_native(int count, int data) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getRating called...\n");

            return null;
        }
        return TVNative.getRating_native(count, data);
    }

    /**
     * On the emulator the Bisskey lookups build no record and return null, so callers must
     * null-check before reading fields.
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
     * Returns null on the emulator regardless of index, key_header or buflen.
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
     * Returns null on the emulator for any index and buflen.
     */
    public static MtkTvBisskeyInfoBase getRecordByIndex_native(int index, int buflen) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                                  "getRecordByIndex_native called...\n");

            return null;
        }
        return TVNative.getRecordByIndex_native(index, buflen);
    }
}
