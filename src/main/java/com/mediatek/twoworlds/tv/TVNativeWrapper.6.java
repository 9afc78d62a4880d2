package com.mediatek.twoworlds.tv;

import com.mediatek.twoworlds.tv.model.MtkTvPipPopFucusInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvUpgradeDeliveryTypeBase;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/*
 * Static wrapper methods that check whether the code runs on an emulator and, if so, log and
 * return a fixed value; otherwise they forward the call to the native TVNative class.
 */
public class TVNativeWrapper {

    /**
     * @return is emulator or not
     */
    public static boolean is_emulator() {
        // An empty vendor.mtk.inside or the value "0" selects the emulator path. Any other value,
        // such as "1", sends calls on to TVNative. The property is read again on every wrapper
        // call and the result is never cached, so a changed value takes effect on the next call.
        // The second read happens only when the first value was non-empty.
        return (SystemProperties.get("vendor.mtk.inside").length() == 0 
            || "0".equals(SystemProperties.get("vendor.mtk.inside"))) ? true : false;
    }
    
    /**
     * On the emulator nothing is stopped and the result is a fixed 0 for any name and flag.
     */
    public static int inputSyncStop_native(String name, boolean input) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "inputSyncStop_native called...\n");
            return 0;
        }
        return TVNative.inputSyncStop_native(name, input);      
    }
    
    /**
     * On the emulator the volume is not changed; the result is a fixed 0.
     */
    public static int incrVolume_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "incrVolume_native called");
            return 0;
        }
        return TVNative.incrVolume_native();
    }
    
    public static boolean isAutoDetectPlugStatus_native(int deviceId) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isAutoDetectPlugStatus_native called");
            return false;
        }
        return TVNative.isAutoDetectPlugStatus_native(deviceId);
    }
    
    public static boolean isBGMapplicable_native(boolean flag) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isBGMapplicable_native called");
            return false;
        }
        return TVNative.isBGMapplicable_native(flag);
    }
    
    public static boolean isBlockEx_native(int deviceId) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isBlockEx_native called");
            return false;
        }
        return TVNative.isBlockEx_native(deviceId);
    }
    
    public static boolean isBlock_native(int deviceId) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isBlock_native called");
            return false;
        }
        return TVNative.isBlock_native(deviceId);
    }
    
    public static boolean isCamInstalled_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isCamInstalled_native called...\n");
            return false;
        }
        return TVNative.isCamInstalled_native();
    }
    
    /**
     * Both branches log under the Emu tag. Only the message text, with or without "Emulator",
     * shows which path ran.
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
     * Unlike most boolean probes in this class, this reports true on the emulator for any svlId
     * and channelNumber.
     */
    public static boolean isChannelNumberExsit_native(int svlId, int channelNumber) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isChannelNumberExsit_native called...\n");
            return true;
        }
        return TVNative.isChannelNumberExsit_native(svlId, channelNumber);
    }
    
    /**
     * On the emulator the config object is never written, so a caller reading it after the fixed 0
     * sees only what it held before the call.
     */
    public static int isConfigItemsEnabled_native(int configType, String name, MtkTvConfigBase config) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isConfigItemsEnabled_native called");
            return 0;
        }
        return TVNative.isConfigItemsEnabled_native(configType, name, config);
    }
    
    /**
     * On the emulator this gives a fixed 0 for every deviceId.
     */
    public static int isDeviceExist_native(int deviceId) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDeviceExist_native called...\n");
            return 0;
        }
        return TVNative.isDeviceExist_native(deviceId);
    }

    /**
     * This is one of the few probes whose emulator answer is true rather than false.
     */
    public static boolean isDigitKeysHandled_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDigitKeysHandled_native called...\n");
            return true;
        }
        return TVNative.isDigitKeysHandled_native();
    }
    
    /**
     * Every isDisplay*_native wrapper from here through isDisplayTtxIcon_native answers true on
     * the emulator, whatever the type and index.
     */
    public static boolean isDisplayADAtmos_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayADAtmos called...\n");
            return true;
        }
        return TVNative.isDisplayADAtmos_native(type, index);
    }
    
    public static boolean isDisplayADEarIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayADEarIcon called...\n");
            return true;
        }
        return TVNative.isDisplayADEarIcon_native(type, index);
    }
    
    public static boolean isDisplayADEyeIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayADEyeIcon called...\n");
            return true;
        }
        return TVNative.isDisplayADEyeIcon_native(type, index);
    }
    
    public static boolean isDisplayBanner_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayBanner called...\n");
            return true;
        }
        return TVNative.isDisplayBanner_native(type, index);
    }
    
    public static boolean isDisplayCaptionIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayCaptionIcon called...\n");
            return true;
        }
        return TVNative.isDisplayCaptionIcon_native(type, index);
    }
    
    public static boolean isDisplayFavIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayFavIcon called...\n");
            return true;
        }
        return TVNative.isDisplayFavIcon_native(type, index);
    }
    
    public static boolean isDisplayFrmCH_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayFrmCH called...\n");
            return true;
        }
        return TVNative.isDisplayFrmCH_native(type, index);
    }
    
    public static boolean isDisplayFrmDetail_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayFrmDetail called...\n");
            return true;
        }
        return TVNative.isDisplayFrmDetail_native(type, index);
    }
    
    public static boolean isDisplayFrmInfo_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayFrmInfo called...\n");
            return true;
        }
        return TVNative.isDisplayFrmInfo_native(type, index);
    }
    
    public static boolean isDisplayGingaIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayGingaIcon called...\n");
            return true;
        }
        return TVNative.isDisplayGingaIcon_native(type, index);
    }
    
    public static boolean isDisplayIptsLockIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayIptsLockIcon called...\n");
            return true;
        }
        return TVNative.isDisplayIptsLockIcon_native(type, index);
    }
    
    public static boolean isDisplayLogoIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayLogoIcon called...\n");
            return true;
        }
        return TVNative.isDisplayLogoIcon_native(type, index);
    }
    
    public static boolean isDisplayProgDetailDownIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayProgDetailDownIcon called...\n");
            return true;
        }
        return TVNative.isDisplayProgDetailDownIcon_native(type, index);
    }
    
    public static boolean isDisplayProgDetailUpIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayProgDetailUpIcon called...\n");
            return true;
        }
        return TVNative.isDisplayProgDetailUpIcon_native(type, index);
    }
    
    public static boolean isDisplayTVLockIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayTVLockIcon called...\n");
            return true;
        }
        return TVNative.isDisplayTVLockIcon_native(type, index);
    }
    
    public static boolean isDisplayTtxIcon_native(int type, int index) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isDisplayTtxIcon called...\n");
            return true;
        }
        return TVNative.isDisplayTtxIcon_native(type, index);
    }
    
    /**
     * On the emulator this always reports false.
     */
    public static boolean isFreeze_native(String name) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isFreeze_native called ...\n");
            return false;
        }
        return TVNative.isFreeze_native(name);
    }
    
    public static boolean isMultiviewInputsourceAvailable_native(int inputId, String name) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isMultiviewInputsourceAvailable_native called");
            return false;
        }
        return TVNative.isMultiviewInputsourceAvailable_native(inputId, name);
    }
    
    public static boolean isOpenVCHIPInfoAvailable_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isOpenVCHIPInfoAvailable_native called...\n");
            return false;
        }
        return TVNative.isOpenVCHIPInfoAvailable_native();
    }
    
    public static boolean isOrigScrambleStrm_native(String name, int type) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isOrigScrambleStrm_native called...\n");
            return false;
        }
        return TVNative.isOrigScrambleStrm_native(name, type);
    }
    
    /**
     * On the emulator this always reports false, so no scan ever appears to be running there.
     */
    public static boolean isScaning_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isScaning_native called...\n");
            return false;
        }
        return TVNative.isScaning_native();
    }
    
    /**
     * On the emulator this always reports false, so the signal never appears lost there.
     */
    public static boolean isSignalLoss_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isSignalLoss_native called...\n");
            return false;
        }
        return TVNative.isSignalLoss_native();
    }
    
    public static boolean isSupport4DigitsChannelNo_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isSupport4DigitsChannelNo_native called...\n");
            return false;
        }
        return TVNative.isSupport4DigitsChannelNo_native();
    }
    
    public static boolean isZoomEnable_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isZoomEnable_native called ...\n");
            return false;
        }
        return TVNative.isZoomEnable_native();
    }
    
    /**
     * This returns null on the emulator, so every caller needs a null check before using the logo
     * string.
     */
    public static String isdbCDTGetChannelLogo_native(int svlId, int svlRecId, int type) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isdbCDTGetChannelLogo_native called ...\n");
            return null;
        }
        return TVNative.isdbCDTGetChannelLogo_native(svlId, svlRecId, type);
    }
    
    public static int nextStream_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "nextStream_native called ...\n");
            return 0;
        }
        return TVNative.nextStream_native();
    }
    
    /**
     * This is one of the few wrappers that put their arguments in the emulator log. For example,
     * svlId 1 and svlRecId 5 log as "svlId = 1, svlRecId = 5".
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
     * On the emulator the ids are only logged and the result is a fixed 0.
     */
    public static int oneChannelListArrange_native(int svlIdT, int svlIdC) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)",
                    "getTvproviderOcl_native called... svlIdT=\n" + svlIdT + ", svlIdC=" + svlIdC);
            return 0;
        }
        return TVNative.oneChannelListArrange_native(svlIdT, svlIdC);
    }
    
    public static int onlyChgFocus_native(String name) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "onlyChgFocus_native called");
            return 0;
        }
        return TVNative.onlyChgFocus_native(name);
    }
    
    /**
     * On the emulator this returns a fixed true. Both branches log under the Emu tag, so the tag
     * alone does not tell the two paths apart.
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
     * On the emulator info is left exactly as passed in. Callers must not treat the fixed 0 as a
     * sign that the focus fields were filled. Both branches log under the Emu tag, so this tag
     * also appears on real hardware.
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
     * Unlike popGetFocusInfo_native, the pop* wrappers from here to
     * popNextPipWindowPosition_native log only on the emulator path and return a fixed 0 there.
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
    public static int popSwitchAudioFocus_native() {
    	if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "popSwitchAudioFocus_native Emulator called");
            return 0;
        }
        else {
        	return TVNative.popSwitchAudioFocus_native();
        }
    } 
    public static int popSwapWindow_native() {
    	if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "popSwapWindow_native Emulator called");
            return 0;
        }
        else {
        	return TVNative.popSwapWindow_native();
        }
    } 
    public static int popNextPipWindowSize_native() {
    	if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "popNextPipWindowSize_native Emulator called");
            return 0;
        }
        else {
        	return TVNative.popNextPipWindowSize_native();
        }
    } 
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
     * On the emulator sourceType is ignored and nothing plays.
     */
    public static int playStream_native(int sourceType) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "playStream_native called ...\n");
            return 0;
        }
        return TVNative.playStream_native(sourceType);
    }
    
    /**
     * On the emulator this gives a fixed 0 for every configType and name.
     */
    public static int isConfigVisible_native(int configType, String name) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isConfigVisible_native called");
            return 0;
        }
        return TVNative.isConfigVisible_native(configType, name);
    }
    
    /**
     * On the emulator this gives a fixed 0 for every configType and name.
     */
    public static int isConfigEnabled_native(int configType, String name) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isConfigEnabled_native called");
            return 0;
        }
        return TVNative.isConfigEnabled_native(configType, name);
    }

    /**
     * On the emulator no events are loaded; the result is a fixed 0.
     */
    public static int loadEventByEIT_native(int channelSrcType, int channelId) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "loadEventByEIT_native called ...\n");
            return 0;
        }
        return TVNative.loadEventByEIT_native(channelSrcType, channelId);
    }
    
    /**
     * On the emulator this returns null rather than an empty array, so callers that loop over the
     * result must check for null first.
     */
    public static int[] loadEvents_native(int channelSrcType, long startTime, int range) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "loadEvents_native called ...\n");
            return null;
        }
        return TVNative.loadEvents_native(channelSrcType, startTime, range);
    }
    
    public static boolean isReceivedTOT_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isReceivedTOT_native called...\n");
            return false;
        }
        return TVNative.isReceivedTOT_native();
    }
    
    /**
     * On the emulator this always reports true, so code branching on this result takes the blocked
     * branch there.
     */
    public static boolean menuIsTvBlock_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "menuIsTvBlock_native called...\n");
            return true;
        }
        return TVNative.menuIsTvBlock_native();
    }
    
    /**
     * The three time-editability probes all answer true on the emulator, so every time setting
     * counts as editable there.
     */
    public static boolean isTimeEditable_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isTimeEditable_native called...\n");
            return true;
        }
        return TVNative.isTimeEditable_native();
    }

    public static boolean isTimeZoneEditable_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isTimeZoneEditable_native called...\n");
            return true;
        }
        return TVNative.isTimeZoneEditable_native();
    }

    public static boolean isTimeOffsetEditable_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "isTimeOffsetEditable_native called...\n");
            return true;
        }
        return TVNative.isTimeOffsetEditable_native();
    }

    /**
     * On the emulator this returns true without pausing anything; callers see success with no
     * state change.
     */
    public static boolean pauseTimeshift_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "pauseTimeshift_native called...\n");
            return true;
        }
        return TVNative.pauseTimeshift_native();
    }
    
    /**
     * On the emulator this returns true without starting playback.
     */
    public static boolean playTimeshift_native() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "playTimeshift_native called...\n");
            return true;
        }
        return TVNative.playTimeshift_native();
    }

    /**
     * On the emulator this is a fixed 0, the same value the by-handle variant returns.
     */
    public static int recordGetPVRStatus() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordGetPVRStatus called...\n");
            return 0;
        }
        return TVNative.recordGetPVRStatus();
    }
    
    public static int recordGetPVRSrcType() {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordGetPVRSrcType called...\n");
            return 0;
        }
        return TVNative.recordGetPVRSrcType();
    }
    
	/**
	 * On the emulator no handle is closed and 0 comes back for any recordHandle, including ones
	 * that were never opened.
	 */
	public static int recordClosePVR(int recordHandle) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordClosePVR called...\n");
			return 0;
		}
		return TVNative.recordClosePVR(recordHandle);
	}

	/**
	 * On the emulator recordHandle is ignored and the status is a fixed 0.
	 */
	public static int recordGetPVRStatusByHandle(int recordHandle) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordGetPVRStatus called...\n");
			return 0;
		}
		return TVNative.recordGetPVRStatusByHandle(recordHandle);
	}

	/**
	 * On the emulator recordHandle is ignored and the source type is a fixed 0.
	 */
	public static int recordGetPVRSrcTypeByHandle(int recordHandle) {
		if (is_emulator()) {
			LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "recordGetPVRSrcType called...\n");
			return 0;
		}
		return TVNative.recordGetPVRSrcTypeByHandle(recordHandle);
	}
    
    /**
     * On the emulator this always reports false, whatever the interval and count.
     */
    public static boolean queryConflict_native(int interval, int advCount) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "queryConflict_native called");
            return false;
        }
        return TVNative.queryConflict_native(interval, advCount);
    }
    
    /**
     * On the emulator the answer is a fixed 0, whatever the values of gpioId and value.
     */
    public static int queryGpioStatus_native(int gpioId, int value) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "queryGpioStatus_native called...\n");
            return 0;
        }
        return TVNative.queryGpioStatus_native(gpioId, value);
    }
    
    /**
     * On the emulator deliveryType is neither read nor filled, and the result is a fixed 0.
     */
    public static int queryUpgradeResult_native(MtkTvUpgradeDeliveryTypeBase deliveryType) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "queryUpgradeResult_native called ...");
            return 0;
        }
        return TVNative.queryUpgradeResult_native(deliveryType);
    }
    
    /**
     * On the emulator none of the three strings is logged or used.
     */
    public static int launchHbbtv_native(String url, String note, String url2) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "launchHbbtv_native called");
            return 0;
        }
        return TVNative.launchHbbtv_native(url, note, url2);
    }

    /**
     * On the emulator this always reports false for any name.
     */
    public static boolean isTvRunning_native(String name) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "setAudioFocus_native called");
            return false;
        }
        return TVNative.isTvRunning_native(name);
    }
    
    /**
     * This method returns nothing, so on the emulator the text is dropped after the log line and
     * the caller gets no signal of it.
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
     * On the emulator the status value is dropped silently after logging.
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
     * On the emulator data and dataStartPos are ignored; nothing is sent and 0 comes back
     * regardless of the array length.
     */
    public static int outputUARTSerial_native(int dataStartPos, byte[] data) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "outputUARTSerial_native called...\n");
            return 0;
        }
        return TVNative.outputUARTSerial_native(dataStartPos, data);       
    }
    
    /**
     * On the emulator neither param nor param2 is read or written, so any output the caller
     * expects in these arrays stays unchanged.
     */
    public static int openUARTSerial_native(int flag, int[] param, int[] param2) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "openUARTSerial_native called...\n");
            return 0;
        }
        return TVNative.openUARTSerial_native(flag, param, param2);       
    }
    
    /**
     * On the emulator both strings and the type are ignored.
     */
    public static int notifyCecCompInfo_native(String name, int type, String name2) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "notifyCecCompInfo_native called...\n");
            return 0;
        }
        return TVNative.notifyCecCompInfo_native(name, type, name2);
        
    }

    /**
     * On the emulator no device is powered on, whatever the address value.
     */
    public static int powerOnDeviceByLogicAddr_native(int data) {
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "powerOnDeviceByLogicAddr_native called...\n");
            return 0;
        }
        return TVNative.powerOnDeviceByLogicAddr_native(data);           
    }
}
