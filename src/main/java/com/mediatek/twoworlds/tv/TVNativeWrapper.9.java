package com.mediatek.twoworlds.tv;
import com.mediatek.twoworlds.tv.model.MtkTvChannelInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvDvbsConfigInfoBase;
import com.mediatek.twoworlds.tv.model.MtkTvUpgradeDeliveryTypeBase;
import com.mediatek.twoworlds.tv.model.MtkTvVideoInfoBase;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.List;

/**
 * Static facade over TVNative. Every method follows one pattern. When is_emulator() is true it
 * only writes a debug log and returns the value its local was initialised with. Otherwise it
 * passes the arguments on unchanged and returns whatever TVNative returns. No argument is checked
 * or copied here, so null, empty and out-of-range values reach native code as given. The emulator
 * defaults differ by method. Most int and long calls give 0. setWifiWolCtl_native and
 * addBooking_native give true. The other boolean calls give false.
 * getCurrentInputSourceName_native gives null, and the PVR string getters give an empty string.
 * Callers on the emulator see only these defaults, so changing one changes what they observe.
 */
public class TVNativeWrapper
{ 
    /**
     * Gates unregisterDefaultCallback_native: the native unregister runs only while this is true.
     * It is public, static and not volatile, so any code can read or write it directly. Within
     * this class it is only ever set to false, never to true.
     */
    public static boolean mIsregisterCallback = false;
    
    
    /**
     * On the emulator the key-press info is not read and 0 is returned. Native code receives it
     * unchanged otherwise, null included.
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
     * Release counterpart of setUserCtrlPressed_native, with the same emulator behaviour.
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
     * Returns nothing. On the emulator the time is dropped, and callers cannot tell whether it was
     * applied.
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
     * On the emulator the vendor command is not sent and 0 is returned.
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
     * One-argument overload. The two-argument setVolume_native further down calls a different
     * TVNative overload with an extra leading Param. Both return 0 on the emulator.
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
    
    public static boolean setWifiWolCtl_native( boolean enable)
    {
        // Starts at true, so the emulator reports the wake-on-LAN setting as applied whichever
        // value of enable was passed.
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
     * Both arrays go to native code as the same references, with no length check against noSubAddr
     * here. On the emulator they are left untouched, so anything a caller expects native code to
     * place in them is absent and 0 is returned.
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
     * Takes the same parameter list as the read call, including the array named readLen, and
     * passes it on in the same position.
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
     * Returns nothing. On the emulator the native init never runs.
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
     * appName is passed on as given. On the emulator nothing is launched and 0 is returned.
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
     * The misspelt "_navtive" suffix matches the TVNative method it calls. Renaming one side
     * without the other breaks the call. The same holds for tunerFacQuery_navtive,
     * updateCIKeyEx_navtive and updateCIKey_navtive.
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
     * On the emulator no firmware download begins, and 0 is returned whatever type, fileName or
     * mountPoint hold.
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
     * On the emulator no reboot or upgrade happens and 0 is returned.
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
     * On the emulator neither argument is used and 0 is returned.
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
     * appName is passed on as given. On the emulator nothing is stopped and 0 is returned.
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
     * Overload taking a stop flag. The no-argument stopTimeshift_native further down calls a
     * separate native overload. Both return 0 on the emulator.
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
     * Record and list ids are passed on unchanged. No check here that source and destination
     * differ.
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
     * Both channel ids and both indexes are passed on as given, with no bounds check here.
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
     * The indexes are not range-checked here, and equal values are passed on as they are.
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
     * screenMode may be null or empty. It is passed on unchanged with the blank-screen flag.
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

    
    public static boolean teletextHasTopInfo_native()
    {
        // Starts at false, so on the emulator no top information is reported.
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
     * speed goes to native code as given. Zero, negative, infinite or NaN values are not filtered
     * here.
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
     * On the emulator no upgrade is triggered and 0 is returned.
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
     * Both lists go to native code as the same references. On the emulator they are left as the
     * caller passed them and 0 is returned.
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
            // This branch logs on real hardware as well, before the native call, with the same
            // "(Emu)" tag. The tag alone does not show which branch ran.
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "tunerFacQuery  called");
            result = TVNative.tunerFacQuery_navtive(cable, tunerType, key);
        }
        
        return result;
    } 
       
    
    /**
     * Reaches TVNative at most once for each time the flag is set to true. A repeat call, or any
     * call on the emulator, only logs and returns 0.
     */
    public static int unregisterDefaultCallback_native()
    {      
        int nRet = 0;
        // Either condition alone skips native code. When the flag is false the log line is written
        // on real hardware too, under the emulator tag.
        if (mIsregisterCallback == false 
                || is_emulator() == true)
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "unregisterDefaultCallback_native called");
        }
        else
        {
            // The flag is cleared before the native call and whatever that call returns. A failed
            // unregister is therefore not retried by calling this again unless the flag is first
            // set back to true.
            mIsregisterCallback = false;
            nRet = TVNative.unregisterDefaultCallback_native();
        }
        
        return nRet;
    }
    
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
     * Returns nothing. On the emulator the native update is skipped, so booking state is not
     * refreshed.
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
    
    public static int updateCIKeyEx_navtive(int ckKey )
    {
        int ntRet = 0;
        if (is_emulator())
        {
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "updateCIKeyEx_navtive called ...\n");
        }
        else
        {
            // Device-path log under the emulator tag. It is written before the native call, so it
            // appears even if the native call never returns.
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "updateCIKeyEx_navtive ...\n");    
            ntRet = TVNative.updateCIKeyEx_navtive(ckKey);
        }
        
        return ntRet;
    }
    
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
     * bNeedRetuning and dvbsInfo are passed on as given. On the emulator the satellite record is
     * not updated and 0 is returned.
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
    
    public static boolean addBooking_native( int channelNo, long startTime, int interval, String name )
    {
        // Starts at true, so on the emulator a booking is reported as added although nothing is
        // passed on or stored.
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
     * SourceId and SigState go to native code as given. On the emulator the input source stays as
     * it was.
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
     * channelinfo is passed on unchanged, null included. On the emulator no channel change happens
     * and 0 is returned.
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
    
    public static String getCurrentInputSourceName_native( String Param)
    {
        // Starts at null, unlike the PVR string getters, which start at an empty string. Callers
        // must handle null on the emulator before using the result.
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
    
    
    public static boolean getMute_native( int Param)
    {
        // Starts at false, so on the emulator the sound always reads as not muted.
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
     * The PVR browser getters take either an int index or a String param, depending on the item,
     * and pass it on unchanged. On the emulator every numeric getter returns 0 and every string
     * getter returns an empty string.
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
    
    
    public static String getPvrBrowserItemChannelName_native( int index )
    {
        // An empty string, not null, is what the emulator returns.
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
     * Param is passed on unchanged. On the emulator the volume always reads as 0.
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
     * Param and tflag are passed on unchanged. On the emulator the mute state is not changed and 0
     * is returned.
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
     * Two-argument overload. Param and volValue go to native code unchanged, with no range check
     * here.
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
     * No-argument overload of stopTimeshift_native. Its emulator path logs only and returns 0.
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
    
    

    
    public static int AppTVupdatedSysStatus_native( String busname, int val )
    {     
        int result = 0;
        if (is_emulator())
        {  
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "AppTVupdatedSysStatus_native Emulator called");
        }
        else
        {
            // Logged on hardware as well, under the emulator tag, ahead of the native call.
            LogProviderAsmProxy.d("TVNativeWrapper(Emu)", "AppTVupdatedSysStatus_native  called");
            result = TVNative.AppTVupdatedSysStatus_native(busname, val);
        }
        
        return result;
    } 
}
