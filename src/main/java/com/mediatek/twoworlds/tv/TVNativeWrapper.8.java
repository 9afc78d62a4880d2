package com.mediatek.twoworlds.tv;
import com.mediatek.twoworlds.tv.model.MtkTvCecRecordSouceInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvCecTimeInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvChannelInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvDvbScanParaBase;
import com.mediatek.twoworlds.tv.model.MtkTvDvbcManualScanParaBase;
import com.mediatek.twoworlds.tv.model.MtkTvDvbcScanParaBase;
import com.mediatek.twoworlds.tv.model.MtkTvDvbsSatelliteSettingBase;
import com.mediatek.twoworlds.tv.model.MtkTvISDBScanParaBase;
import com.mediatek.twoworlds.tv.model.MtkTvNTSCScanParaBase;
import com.mediatek.twoworlds.tv.model.MtkTvOpenVCHIPSettingInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvRectangle;
import com.mediatek.twoworlds.tv.model.MtkTvTeletextPageBase;
import com.mediatek.twoworlds.tv.model.MtkTvUSTvRatingSettingInfoBase;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.List;

/**
 * Static pass-through to TVNative. Every method calls is_emulator() on each call, so the branch is
 * picked per call, not once. When it is true, the call is only logged and a fixed value is
 * returned: 0 for most int methods, with the boolean exceptions noted on their methods. Otherwise
 * the arguments go to the TVNative method of the same name, and its result comes back unchanged.
 * No method checks, copies or stores its arguments, so null, empty or out-of-range values reach
 * the native call exactly as given. A new method should keep this shape so the emulator path never
 * calls TVNative.
 */
public class TVNativeWrapper
{
    /**
     * On the emulator the mapping list is neither read nor written. On hardware the same list
     * reference goes to the native call.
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
     * A 0 from the emulator branch only means the call was skipped. It does not show that the
     * native side accepted svlId and svlRecId.
     */
    public static int setCurrentChannelBySvlId_native(int svlId, int svlRecId) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setCurrentChannelBySvlId_native called...\n");
            return 0;
        } else {
            return TVNative.setCurrentChannelBySvlId_native(svlId, svlRecId);
        }
    }

    public static int setCurrentChannel_native(int ch_id) {
         if (is_emulator()) {
             LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setCurrentChannel_native called...\n");
             return 0;
        } else {
            return TVNative.setCurrentChannel_native(ch_id);
        }
    }

    public static int setDVBAgeRatingSetting_native(int ageLimit) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setDVBAgeRatingSetting_native called...\n");
            return 0;
        } else {
            return TVNative.setDVBAgeRatingSetting_native(ageLimit);
        }
    }

    /**
     * pisChannelList goes to the native call by reference, with no null or size check against
     * iMaxEventNumber here. The emulator branch leaves it untouched.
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
     * The scan parameter object goes to the native call unchanged. The same pattern holds for the
     * DVB-C, ISDB and NTSC variants below.
     */
    public static int setDvbScanParas(MtkTvDvbScanParaBase dvb) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setDvbScanParas called...\n");
            return 0;
        } else {
            return TVNative.setDvbScanParas(dvb);
        }
    }

    public static int setDvbcManualScanParas(MtkTvDvbcManualScanParaBase dvbc_manual) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setDvbcManualScanParas called...\n");
            return 0;
        } else {
            return TVNative.setDvbcManualScanParas(dvbc_manual);
        }
    }

    public static int setDvbcScanParas(MtkTvDvbcScanParaBase dvbc) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setDvbcScanParas called...\n");
            return 0;
        } else {
            return TVNative.setDvbcScanParas(dvbc);
        }
    }

    public static int setEASAndroidLaunchStatus_native(boolean bFastLaunch) {
        if (is_emulator()){
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setEASAndroidLaunchStatus_native called ...\n");
            return 0;
        } else {
            return TVNative.setEASAndroidLaunchStatus_native(bFastLaunch);
        }
    }

    public static int setEarcEnable_native(boolean bEnable) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setEarcEnable_native called...\n");
            return 0;
        } else {
            return TVNative.setEarcEnable_native(bEnable);
        }
    }

    /**
     * answerLen is passed separately from answer. Nothing here checks that it matches the string's
     * length, or that answer is non-null.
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
     * On the emulator this returns true, not 0 or false. A caller that checks the result sees the
     * wake-on-LAN setting as applied, even though TVNative was never called.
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
     * On the emulator the flag is only logged, so the native callback setting keeps its previous
     * state.
     */
    public static void setEventCallback_native(boolean bCallback) {
        if (is_emulator()){
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setEventCallback_native called...\n");
        } else {
            TVNative.setEventCallback_native(bCallback);
        }
    }

    public static int setFreeze_native(String window, boolean enable) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setFreeze_native called ...\n");
            return 0;
        } else {
            return TVNative.setFreeze_native(window, enable);
        }
    }

    /**
     * Unlike most methods here, this one logs on the hardware path as well, before the native
     * call. The same message then shows up on both paths, under the same tag.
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


    public static void setHbbtvStatus_native(boolean bHbbtvEnabled) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setHbbtvStatus_native called...\n");
        } else {
            TVNative.setHbbtvStatus_native(bHbbtvEnabled);
        }
    }

    public static int setISDBAgeRatingSetting_native(int Setting) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setISDBAgeRatingSetting_native called...\n");
            return 0;
        } else {
            return TVNative.setISDBAgeRatingSetting_native(Setting);
        }
    }

    public static int setISDBContentRatingSetting_native(int Setting) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setISDBContentRatingSetting_native called...\n");
            return 0;
        } else {
            return TVNative.setISDBContentRatingSetting_native(Setting);
        }
    }

    public static int setISDBScanParas(MtkTvISDBScanParaBase isdb) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setISDBScanParas called...\n");
            return 0;
        } else {
            return TVNative.setISDBScanParas(isdb);
        }
    }


    /**
     * msg goes through as the same array reference. On the emulator it is neither read nor filled,
     * so a caller expecting output in it sees its own values.
     */
    public static void setInfo_native(byte type, int index, int[] msg) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setInfo_native called...\n");
        } else {
            TVNative.setInfo_native(type, index, msg);
        }
    }


    public static int setInputLabelIdx_native(int inputSrcIdx, int labelIdx) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setInputLabelIdx_native called");
            return 0;
        } else {
            return TVNative.setInputLabelIdx_native(inputSrcIdx, labelIdx);
        }
    }

    /**
     * name is passed without a null or length check.
     */
    public static int setInputLabelUserDefName_native(int inputSrcIdx, String name) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setInputLabelUserDefName_native called");
            return 0;
        } else {
            return TVNative.setInputLabelUserDefName_native(inputSrcIdx, name);
        }
    }

    public static int setLinuxBGMStart_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setLinuxBGMStart_native called");
            return 0;
        } else {
            return TVNative.setLinuxBGMStart_native();
        }
    }

    /**
     * keyValue goes through unchanged. On the emulator the key is dropped after logging.
     */
    public static void setLinuxKeyReceive_native(int keyValue) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setLinuxKeyReceive_native called");
        } else {
            TVNative.setLinuxKeyReceive_native(keyValue);
        }
    }

    /**
     * strZone is not checked for null or empty before the native call.
     */
    public static void setLocalTimeZone_native(String strZone) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setLocalTimeZone_native called...\n");
        } else {
            TVNative.setLocalTimeZone_native(strZone);
        }
    }

    public static void setMMICloseDone_navtive(int sessionId) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setMMICloseDone_navtive called...");
        } else {
            TVNative.setMMICloseDone_navtive(sessionId);
        }
    }

    public static void setMMIClose_navtive(int sessionId) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setMMIClose_navtive called...");
        } else {
            TVNative.setMMIClose_navtive(sessionId);
        }
    }

    public static int setMenuAnswer_navtive(int sessionId, int answerLen, int answer) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setMenuAnswer_navtive called...");
            return 0;
        } else {
            return TVNative.setMenuAnswer_navtive(sessionId, answerLen, answer);
        }
    }

    /**
     * Enable and disable both only log on the emulator, so switching them there leaves no state to
     * read back.
     */
    public static void setMheg5Disable_native() {
        if (is_emulator()){
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setMheg5Disable_native called...\n");
        } else {
            TVNative.setMheg5Disable_native();
        }
    }

    public static void setMheg5Enable_native() {
        if (is_emulator()){
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setMheg5Enable_native called...\n");
        } else {
            TVNative.setMheg5Enable_native();
        }
    }

    public static void setMheg5Status_native(int mediumId, int pid, int type, int compTag) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setMheg5Status called...\n");
        } else {
            TVNative.setMheg5Status_native(mediumId, pid, type, compTag);
        }
    }

    /**
     * Returns 0 on the emulator whether bOnOff is true or false.
     */
    public static int setMute_native(boolean bOnOff) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setMute_native called");
            return 0;
        } else {
            return TVNative.setMute_native(bOnOff);
        }
    }

    public static int setNTSCScanParas(MtkTvNTSCScanParaBase ntsc_scan) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setNTSCScanParas called...\n");
            return 0;
        } else {
            return TVNative.setNTSCScanParas(ntsc_scan);
        }
    }

    public static int setNewTvMode_native(int MtkTvMode) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setNewTvMode_native called");
            return 0;
        } else {
            return TVNative.setNewTvMode_native(MtkTvMode);
        }
    }

    public static int  setNextAudioLang_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setNextAudioLang_native...\n");
           return 0;
        } else {
            return TVNative.setNextAudioLang_native();
        }
    }

    /**
     * The emulator branch returns false, the opposite of setEthernetWolCtl_native and
     * setRecordRegisterFile_native. Code that branches on this result takes its false path on the
     * emulator.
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
     * info goes through as is. A 0 from the emulator branch does not mean any setting was stored.
     */
    public static int setOpenVCHIPSettingInfo_native(MtkTvOpenVCHIPSettingInfoBase info) {
         if (is_emulator()) {
             LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setOpenVCHIPSettingInfo_native called...\n");
             return 0;
        } else {
            return TVNative.setOpenVCHIPSettingInfo_native(info);
        }
    }

    public static int setPclWakeupSetup_native(int bWakeup) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setPclWakeupSetup_native called");
            return 0;
        } else {
            return TVNative.setPclWakeupSetup_native(bWakeup);
        }
    }

     public static void setPfgResult_native(boolean fgEnable) {
         if (is_emulator()) {
             LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setPfgResult called...\n");
        } else {
            TVNative.setPfgResult_native(fgEnable);
        }
    }

    public static int setPictureMode_native(int mtkTvPictureMode) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setPictureMode_native called ...\n");
            return 0;
        } else {
            return TVNative.setPictureMode_native(mtkTvPictureMode);
        }
    }

    public static int setPipConfig_native(int value){
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setPipConfig_native called");
            return 0;
        } else {
            return TVNative.setPipConfig_native(value);
        }
    }

    /**
     * Position and size pass through unchanged. Zero or negative width and height are not rejected
     * here.
     */
    public static int setPixelsReportWindow_native(int x, int y, int width, int height, int winId) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setPixelsReportWindow_native...\n");
            return 0;
        } else {
            return TVNative.setPixelsReportWindow_native(x,y,width,height,winId);
        }
    }

    public static int setPkgPathname_native(String strName) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setPkgPathname_native called...");
            return 0;
        } else {
            return TVNative.setPkgPathname_native(strName);
        }
    }

    public static int  setPlaybackPause_native() {
        // Pause and resume both return 0 on the emulator without touching playback state.
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setPlaybackPause_native called...\n");
            return 0;
        } else {
            return TVNative.setPlaybackPause_native();
        }
    }

    public static int  setPlaybackResume_native() {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setPlaybackResume_native called...\n");
            return 0;
        } else {
            return TVNative.setPlaybackResume_native();
        }
    }

    /**
     * MtkTvTimeshiftBase has no import, so it resolves from this package. A null playSpeed is
     * passed on as is.
     */
    public static int setPlaybackSpeed_native(MtkTvTimeshiftBase.TimeshiftPlaybackSpeed playSpeed) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setPlaybackSpeed_native called...\n");
            return 0;
        } else {
            return TVNative.setPlaybackSpeed_native(playSpeed);
        }
    }

    public static int setRatingEnable_native(boolean bRatingOnOff) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setRatingEnable_native called...\n");
            return 0;
        } else {
            return TVNative.setRatingEnable_native(bRatingOnOff);
        }
    }



    /**
     * The emulator branch reports 0 without stopping anything, matching setRecordOn_native.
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
     * iMtkTvRecordSouce is not checked for null. The emulator branch reports 0 without starting a
     * recording.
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
     * The emulator branch returns true without registering anything, so a caller checking the
     * result cannot tell that no file was handed to the native side.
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
     * Logs on both paths, like setHDSConfirm_navtive, so the message appears whether or not the
     * native call runs.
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
     * gSatelliteSetting is not checked for null here.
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
     * Logs on both paths, so the trace alone does not show which branch ran.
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

    public static int setScartAutoJump_native(boolean bScartAutoJumpOnOff) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setScartAutoJump_native called");
            return 0;
        } else {
            return TVNative.setScartAutoJump_native(bScartAutoJumpOnOff);
        }
    }

    public static int setScreenMode_native(int mtkTvScreenMode) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setScreenMode_native called ...\n");
            return 0;
        } else {
            return TVNative.setScreenMode_native(mtkTvScreenMode);
        }
    }

    /**
     * stDispRect is passed by reference and not copied, so later changes by the caller are not
     * isolated from the native call.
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
     * Same as setScreenOutputDispRect_native: uiInput and the rectangle pass through unchecked.
     */
    public static int setScreenSourceRect_native(String uiInput, final MtkTvRectangle stSrcBarData) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setScreenSourceRect_native called");
            return 0;
        } else {
            return TVNative.setScreenSourceRect_native(uiInput,stSrcBarData);
        }
    }

    public static void setSignalMonitor_native(boolean  signalMonitorSwitch) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setSignalMonitor_native called");
        } else {
            TVNative.setSignalMonitor_native(signalMonitorSwitch);
        }
    }

    /**
     * min is passed unchanged. Zero and negative values are not filtered here.
     */
    public static void setSleepTimer_native(int min) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setSleepTimer_native called...\n");
        } else {
            TVNative.setSleepTimer_native(min);
        }
    }

    public static int setSoundEffect_native(int effect) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setSoundEffect_native called ...\n");
            return 0;
        } else {
            return TVNative.setSoundEffect_native(effect);
        }
    }

    /**
     * On the emulator neither value of bEnable has any effect, and 0 is returned for both.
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
     * iStandby passes through unchanged, with no range check.
     */
    public static int setStandby_native(int iStandby) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setStandby_native called...\n");
            return 0;
        } else {
            return TVNative.setStandby_native(iStandby);
        }
    }

    public static int setSystemAudioModeRequest_native(int iStatus) {
         if (is_emulator()) {
             LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setSystemAudioModeRequest_native called...\n");
             return 0;
        } else {
            return TVNative.setSystemAudioModeRequest_native(iStatus);
        }
    }

    /**
     * Neither string is checked. On the emulator no property is written.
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
     * page is passed as the same reference. The emulator branch does not read it.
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
     * offset is a long and goes through without unit conversion. On the emulator the offset stays
     * as it was.
     */
    public static void setTimeOffset_native(long offset) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setTimeOffset_native called...\n");
        } else {
            TVNative.setTimeOffset_native(offset);
        }
    }

    public static void setTimeSyncSource_native(int tsyncsrc) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setTimeSyncSource_native called...\n");
        } else {
            TVNative.setTimeSyncSource_native(tsyncsrc);
        }
    }

    /**
     * trd is passed as a long, unchanged. On the emulator no time zone is applied.
     */
    public static void setTimeZone_native(long trd) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setTimeZone_native called...\n");
        } else {
            TVNative.setTimeZone_native(trd);
        }
    }


    /**
     * timeInfo is not checked for null here. The emulator branch returns 0 with no timer set.
     */
    public static int setTimer_native(int timerId, MtkTvCecTimeInfoBase timeInfo) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setTimer_native called...\n");
            return 0;
        } else {
            return TVNative.setTimer_native(timerId, timeInfo);
        }
    }

    public static int setUARTSerialOperationMode_native(int uartNo, int mode) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setUARTSerialOperationMode_native called...\n");
            return 0;
        } else {
            return TVNative.setUARTSerialOperationMode_native(uartNo, mode);
        }
    }

 	/**
 	 * settings is handed over without a length check. On the emulator it is ignored.
 	 */
 	public static int setUARTSerialSetting_native(int uartNo, int[] settings) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setUARTSerialSetting_native called...\n");
            return 0;
        } else {
            return TVNative.setUARTSerialSetting_native(uartNo, settings);
        }
    }

    public static int setUSMovieRatingSettingInfo_native(int level) {
        if (is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setUSMovieRatingSettingInfo_native called...\n");
            return 0;
        } else {
            return TVNative.setUSMovieRatingSettingInfo_native(level);
        }
    }

    /**
     * info goes through as is. The emulator branch reports 0 without applying any rating.
     */
    public static int setUSTvRatingSettingInfo_native(MtkTvUSTvRatingSettingInfoBase info) {
         if (is_emulator()) {
             LogProviderAsmProxy.d("TVNativeWrapper(Emu)",  "setUSTvRatingSettingInfo_native called...\n");
             return 0;
        } else {
            return TVNative.setUSTvRatingSettingInfo_native(info);
        }
    }

}
