package com.mediatek.twoworlds.tv;

import com.mediatek.twoworlds.tv.model.MtkTvChannelInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvChannelQuery;
import com.mediatek.twoworlds.tv.model.MtkTvEventInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvFavoritelistInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvRatingConvert2Goo;
import com.mediatek.twoworlds.tv.model.MtkTvRegionCapability;
import com.mediatek.twoworlds.tv.model.MtkTvUpgradeFirmwareInfoBase;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.List;

/**
 * Every method here passes its arguments unchanged to the TVNative method of the same name. When
 * is_emulator() is true, the native side is never called: a debug line is logged under the
 * "TVNativeWrapper(Emu)" tag and a fixed default is returned. Callers must be able to handle that
 * default on any build.
 */
public class TVNativeWrapper
{
    /**
     * On the emulator this returns 0. The device path returns the native int unchanged.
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
     * iHostID is an output array that only the native call writes. On the emulator it keeps
     * whatever the caller stored in it, and 0 is returned.
     */
    public static int getCIHostID_navtive(int[] iHostID)
    {
        int ret = 0;
        if(is_emulator() ) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCIHostID_navtive called ...\n");
        } else {
            // The device path also logs, under the same emulator tag, before it delegates. This
            // message alone does not show which path ran.
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCIHostID_navtive called ...\n");
            ret =  TVNative.getCIHostID_navtive(iHostID);
        }
        return ret ;
    }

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
     * The emulator result is null here, unlike getCamID_navtive and getCamName_navtive, which
     * default to an empty string. Callers must check for null.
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
     * On the emulator the result is a non-null empty string. On the device, whatever the native
     * call returns is passed through unchanged.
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

    public static String getCamPinCode_navtive(int slot)
    {
        String str = null;
        if(is_emulator()) {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCamPinCode_navtive called...");
        } else {
            // The device path logs too. Only the fixed method name is written; the PIN string
            // returned by the native call never reaches the log.
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getCamPinCode_navtive called...");
            str = TVNative.getCamPinCode_navtive(slot);
        }
        return str;
    }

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
 * cecDevInfo is an output object filled by the native call. On the emulator it is returned
 * untouched, with a result of 0.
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
     * Native code fills the list. On the emulator it is left as passed, so a caller that passes an
     * empty list gets it back empty with a result of 0.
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
     * queryInfo is forwarded as given, without any check. Any handling of a null query depends
     * entirely on the native side.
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
     * On the emulator this returns null for any svlId and channelId pair.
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
     * channelList is filled only on the device path. On the emulator it is left unmodified and 0
     * is returned, as with the other list-filling methods.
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
     * This is the only method that puts an argument, svlId, into the emulator log, so the
     * requested list can be traced there.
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
     * On the emulator this defaults to a non-null empty string, like the CAM ID and name getters,
     * not to null.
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
     * This is the only int getter here whose emulator default is -1 rather than 0, so an emulator
     * result can be told apart from a zero attribute value.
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
     * On the emulator this returns null, not an empty array, so check for null before iterating or
     * reading the length.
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
     * The emulator returns 0 for both the end time and the start time of the active window. A
     * duration computed as end minus start is then 0.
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
     * On the emulator this returns null for every tunerId. Check the result before dereferencing
     * it.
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
     * On the emulator this returns null, as getCurrentChannelFromNav_native does.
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
     * The emulator position is 0, returned as a long.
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
     * OADInfo is written only by the native call. showCode is forwarded without any check here.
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
     * channelInfos is filled by the native call only. Its size after the call, not the return
     * value alone, shows what was returned.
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
     * On the emulator this returns false.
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
     * EASPara is filled by native code only. On the emulator the caller's object keeps its prior
     * field values.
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
     * On the emulator eARC capability reads as false. getEarcStatus_native below does the same for
     * any portIndex.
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
     * This is the only boolean getter here whose emulator default is true. Code that checks this
     * flag will behave as if it were enabled when running on the emulator.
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
     * This method returns nothing, so eventInfo is the only result. On the emulator it keeps its
     * prior contents, so those contents do not show that an event was found.
     */
    public static void getEventByIndex_native(int channelId, int eventIndex, MtkTvEventInfoBase eventInfo)
    {
        if(is_emulator()) { 
           LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "getEventByIndex_native called ...\n");
        } else {
           TVNative.getEventByIndex_native(channelId, eventIndex, eventInfo);
        }
    }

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
     * As with getEventByIndex_native, eventInfo is written only by the native call. The emulator
     * leaves it unchanged.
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
     * listEventInfo is filled only on the device path. startTime, endTime and gap are forwarded
     * without range checks.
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
     * eventInfo is written only on the device path. There is no return value to show whether
     * anything was filled.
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
     * On the emulator this always returns false, so every external device reads as having no
     * signal.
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
     * new String() gives a fresh non-null instance on the emulator path. On the device, the native
     * result replaces it unchanged.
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
     * Each branch returns directly. On the emulator fWVerInfo is not filled and 0 is returned.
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


}
