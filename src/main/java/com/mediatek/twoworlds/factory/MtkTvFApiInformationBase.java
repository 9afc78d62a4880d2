/*
 * Serves the factory information interface by reading board details from an ini file and passing
 * other calls to a shared information wrapper. getSwVersion, getBoardType and getTvInformation
 * each ask the information ini manager singleton for the board ini path and key names. They then
 * read values through getIniParameter, which hands path and key to the wrapper. getTvInformation
 * turns those strings into numbers, maps in-range values onto enums and builds the DTV route table
 * from numbered keys. saveIni sends a save request to the ini save method of the matching module
 * class, or to every module in turn.
 */
package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiInformationWrapper;
import com.mediatek.twoworlds.factory.common.MtkTvFApiInformationTypes;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiInformationIniManager;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiInformationBase;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiInformationWrapper;
import com.mediatek.twoworlds.factory.model.MtkTvFApiTvInformation;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiInformationBase implements IMtkTvFApiInformationBase
{
    public static final String TAG = "MtkTvFApiInformationBase";
    /**
     * Obtained once when the class is loaded and shared by every instance. getFApiSwVersion,
     * getIpSupportStatus and the ini get and set calls all delegate to it.
     */
    public static IMtkTvFApiInformationWrapper mtkFApiInformationImp = MtkTvFApiInformationWrapper.getInstance();

    public MtkTvFApiInformationBase()
    {
        LogProviderAsmProxy.d(TAG, "MtkTvFApiInformationBase object created.");
    }

    //Public interfaces for showing FApi Information
    @Override
    public String getFApiSwVersion()
    {
        String retStr = null;

        // Returned exactly as the wrapper gives it, so a null from the wrapper reaches the caller.
        retStr = mtkFApiInformationImp.getFApiSwVersion();
        LogProviderAsmProxy.i(TAG, "FApi SW Version:" + retStr);

        return retStr;
    }

    @Override
    public String getSwVersion()
    {
        String parsedStr = "";

        //Get board info, get path and keys.
        MtkTvFApiInformationIniManager iniMgr = MtkTvFApiInformationIniManager.getInstance();
        String iniPath = iniMgr.getPath(MtkTvFApiInformationIniManager.MTKTV_FAPI_INI_TYPE_INFORMATION_ENUM.E_MTK_FAPI_INI_TYPE_BOARD.ordinal());
        String iniSwVersionKey = iniMgr.getKey(MtkTvFApiInformationIniManager.MTKTV_FAPI_KEY_TYPE_INFORMATION_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_SW_VERSION.ordinal());
        
        // When either the path or the key comes back empty, no read is tried and an empty string
        // is returned instead of null, so callers can test the result with isEmpty().
        if (iniPath.isEmpty() || iniSwVersionKey.isEmpty())
        {
            LogProviderAsmProxy.e(TAG, "Invlid parameter");
            return parsedStr;
        }

        parsedStr = getIniParameter(iniPath, iniSwVersionKey);
        LogProviderAsmProxy.i(TAG, "getSwVersion  = " + parsedStr);

        return parsedStr;
    }

    @Override
    public String getBoardType()
    {
        String parsedStr = "";

        //Get board info, get path and keys.
        MtkTvFApiInformationIniManager iniMgr = MtkTvFApiInformationIniManager.getInstance();
        String iniPath = iniMgr.getPath(MtkTvFApiInformationIniManager.MTKTV_FAPI_INI_TYPE_INFORMATION_ENUM.E_MTK_FAPI_INI_TYPE_BOARD.ordinal());
        String iniBroadTypeKey = iniMgr.getKey(MtkTvFApiInformationIniManager.MTKTV_FAPI_KEY_TYPE_INFORMATION_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_NAME.ordinal());
        
        // Same guard as getSwVersion: an empty path or board-name key gives an empty string
        // without any read.
        if (iniPath.isEmpty() || iniBroadTypeKey.isEmpty())
        {
            LogProviderAsmProxy.e(TAG, "Invlid parameter");
            return parsedStr;
        }

        parsedStr = getIniParameter(iniPath, iniBroadTypeKey);
        LogProviderAsmProxy.i(TAG, "getBoardType  = " + parsedStr);

        return parsedStr;
    }

    @Override
    public Boolean getIpSupportStatus(int IpId)
    {
        boolean mIpSupportStatus;

        // The primitive result is boxed into a Boolean on return, so the returned value is never
        // null.
        mIpSupportStatus = mtkFApiInformationImp.getIpSupportStatus(IpId);
        LogProviderAsmProxy.i(TAG, "Get Ip:" + IpId + ", Support = " + mIpSupportStatus);

        return mIpSupportStatus;
    }

    @Override
    public MtkTvFApiTvInformation getTvInformation()
    {
        MtkTvFApiTvInformation tvInfo = null;

        LogProviderAsmProxy.d(TAG, "getTvInformation()...");

        // Created before any check. On any failure below it is dropped and null is returned, so
        // callers never receive a partly filled object.
        tvInfo = new MtkTvFApiTvInformation();

        //Get board info, get path and keys.
        MtkTvFApiInformationIniManager iniMgr = MtkTvFApiInformationIniManager.getInstance();
        String iniPath = iniMgr.getPath(MtkTvFApiInformationIniManager.MTKTV_FAPI_INI_TYPE_INFORMATION_ENUM.E_MTK_FAPI_INI_TYPE_BOARD.ordinal());
        String iniProductKey = iniMgr.getKey(MtkTvFApiInformationIniManager.MTKTV_FAPI_KEY_TYPE_INFORMATION_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_TV_PRODUCT.ordinal());
        String iniATVsystem = iniMgr.getKey(MtkTvFApiInformationIniManager.MTKTV_FAPI_KEY_TYPE_INFORMATION_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ATV_SYSTEM.ordinal());
        String iniDTVtype = iniMgr.getKey(MtkTvFApiInformationIniManager.MTKTV_FAPI_KEY_TYPE_INFORMATION_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_DTV_TYPE.ordinal());
        String iniAudioSystem = iniMgr.getKey(MtkTvFApiInformationIniManager.MTKTV_FAPI_KEY_TYPE_INFORMATION_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_AUDIO_SYSTEM.ordinal());
        String iniSTBsystem = iniMgr.getKey(MtkTvFApiInformationIniManager.MTKTV_FAPI_KEY_TYPE_INFORMATION_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_STB_SYSTEM.ordinal());
        String iniDTVipEnable = iniMgr.getKey(MtkTvFApiInformationIniManager.MTKTV_FAPI_KEY_TYPE_INFORMATION_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_IP_ENABLE.ordinal());
        String iniDTVRouteNum = iniMgr.getKey(MtkTvFApiInformationIniManager.MTKTV_FAPI_KEY_TYPE_INFORMATION_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ROUTE_PATH_NUM.ordinal());
        String iniRoutePath = iniMgr.getKey(MtkTvFApiInformationIniManager.MTKTV_FAPI_KEY_TYPE_INFORMATION_ENUM.E_MTK_FAPI_KEY_TYPE_SYS_BOARD_ROUTE_PATH.ordinal());

        // Every key name must resolve, and one empty name returns null before any value is read.
        // The route key is only a prefix: it is checked here but read only inside the route loop.
        if (iniPath.isEmpty() ||
            iniProductKey.isEmpty() ||
            iniATVsystem.isEmpty() ||
            iniDTVtype.isEmpty() ||
            iniAudioSystem.isEmpty() ||
            iniSTBsystem.isEmpty() ||
            iniDTVipEnable.isEmpty() ||
            iniDTVRouteNum.isEmpty() ||
            iniRoutePath.isEmpty())
        {
            LogProviderAsmProxy.e(TAG, "Get ini info failed");
            return null;
        }

        String strTvProduct = getIniParameter(iniPath, iniProductKey);
        String strATVSystem = getIniParameter(iniPath, iniATVsystem);
        String strDTVtype = getIniParameter(iniPath, iniDTVtype);
        String strAudioSystem = getIniParameter(iniPath, iniAudioSystem);
        String strSTBsystem = getIniParameter(iniPath, iniSTBsystem);
        String strDTVipEnable = getIniParameter(iniPath, iniDTVipEnable);
        String strDTVRouteNum = getIniParameter(iniPath, iniDTVRouteNum);

        // Only the seven scalar values must be non-empty here. Route entries are checked one by
        // one in the loop.
        if (strTvProduct.isEmpty() ||
            strATVSystem.isEmpty() ||
            strDTVtype.isEmpty() ||
            strAudioSystem.isEmpty() ||
            strSTBsystem.isEmpty() ||
            strDTVipEnable.isEmpty() ||
            strDTVRouteNum.isEmpty())
        {
            LogProviderAsmProxy.e(TAG, "Parser ini parameter failed");
            return  null;
        }

        // These four are parsed as plain decimal. Text that is not a number throws
        // NumberFormatException, which is not caught here and reaches the caller.
        short product = Short.parseShort(strTvProduct);
        short atvSytem = Short.parseShort(strATVSystem);
        short audioSystem = Short.parseShort(strAudioSystem);
        short stbSystem = Short.parseShort(strSTBsystem);
        //DTV type, ipEnable are 16bit bitmask or flag
        short dtvType = Short.decode(strDTVtype);
        short dtvIpEnable = Short.decode(strDTVipEnable);

        //Check product type
        if (product < MtkTvFApiTvInformation.ProductType.PRODUCT_TYPE_MAX.ordinal())
        {
            tvInfo.productType = MtkTvFApiTvInformation.ProductType.values()[product];
            LogProviderAsmProxy.i(TAG, "productType = " + tvInfo.productType.ordinal());
        }

        //Check atv system type
        if (atvSytem < MtkTvFApiTvInformation.AtvSystemType.ATV_SYSTEM_MAX.ordinal())
        {
            tvInfo.atvSystem = MtkTvFApiTvInformation.AtvSystemType.values()[atvSytem];
            LogProviderAsmProxy.i(TAG, "atvSystem = " + tvInfo.atvSystem.ordinal());
        }

        if (audioSystem < MtkTvFApiTvInformation.AudioSystem.AUDIO_SYSTEM_MAX.ordinal())
        {
            tvInfo.audioSystem = MtkTvFApiTvInformation.AudioSystem.values()[audioSystem];
            LogProviderAsmProxy.i(TAG, "audioSystem = " + tvInfo.audioSystem.ordinal());
        }

        if (stbSystem < MtkTvFApiTvInformation.STBSystemType.STB_SYSTEM_TYPE_MAX.ordinal())
        {
            tvInfo.stbSystemType = MtkTvFApiTvInformation.STBSystemType.values()[stbSystem];
            LogProviderAsmProxy.i(TAG, "stbSystemType = " + tvInfo.stbSystemType.ordinal());
        }

        // DTV type and the IP enable mask are stored raw as bitmasks, with no range check.
        tvInfo.dtvSystem = dtvType;
        LogProviderAsmProxy.i(TAG, "dtvSystem = " + (int) dtvType);

        tvInfo.ipEnableMask = dtvIpEnable;
        LogProviderAsmProxy.i(TAG, "ipEnableMas = " + (int) dtvIpEnable);

        //Parser DTV route table.
        short mDtvRouteNum = Short.parseShort(strDTVRouteNum);

        // Route entries live under numbered keys built from the route prefix. With a route count
        // of 3 and prefix P, the keys read are P0, P1 and P2, in that order. A count of 0 or less
        // skips the loop and leaves the table as constructed.
        for (short i = 0; i < mDtvRouteNum; i++)
        {
            //Get Route path.
            String routeKey = iniRoutePath + String.valueOf(i);
            LogProviderAsmProxy.d(TAG, "Get Route of " + routeKey);
            String strRoutePath = getIniParameter(iniPath, routeKey);
            // One missing route discards the whole result, including entries already added to the
            // table.
            if (strRoutePath.isEmpty())
            {
                LogProviderAsmProxy.e(TAG, "Get route error");
                return null;
            }

            LogProviderAsmProxy.i(TAG, "Route " + Short.toString((short)i) + " = " + strRoutePath);
            // Each route is decoded like the masks, so text such as 0x10 is stored as 16.
            tvInfo.dtvRouteTable.add(Short.decode(strRoutePath));
        }

        return tvInfo;
    }

    //Public interfaces for reading and setting ini parameters
    @Override
    public String getIniParameter(String path, String key)
    {
        String retValStr = "";

        // Every ini read in this class passes through here and is logged with its path, key and
        // result. Callers above call isEmpty() on the returned value, so they expect the wrapper
        // to return a string rather than null.
        retValStr = mtkFApiInformationImp.getIniParameter(path, key);
        LogProviderAsmProxy.i(TAG, "getIniParameter from path = " + path + ", key = " + key + ", result = " + retValStr);

        return retValStr;
    }

    @Override
    public int setIniParameter(String path, String key, String value)
    {
        int retval = 0;
        MtkTvFApiInformationIniManager iniMgr = MtkTvFApiInformationIniManager.getInstance();

        // The write goes straight to the wrapper, and its status is logged and passed back
        // unchanged.
        retval = mtkFApiInformationImp.setIniParameter(path, key, value);
        LogProviderAsmProxy.i(TAG, "setIniParameter path:" + path + ", key:" + key + ", data" + value + ", result = " + retval);

        return retval;
    }

    //Save ini
    @Override
    public int saveInformationIni()
    {
        int retval = 0;

        MtkTvFApiInformationIniManager iniMgr = MtkTvFApiInformationIniManager.getInstance();
        // Saves through the same information ini manager singleton that supplies the paths and
        // keys for the readers above. Its status is returned unchanged.
        retval = iniMgr.saveIni();

        return retval;
    }

    @Override
    public int saveIni(MtkTvFApiInformationTypes.EnumSaveModule modules)
    {
        int retValue = 0;

        // Each module case builds a fresh module object only to call its save method, and returns
        // that status. The information case saves through this class's own method. A value that
        // matches no case leaves the result at 0.
        switch (modules)
        {
            case E_MTK_FAPI_SAVE_PERIPHERAL:
                //Peripheral ini.
                MtkTvFApiPeripheralBase fapiPeripheral = new MtkTvFApiPeripheralBase();
                retValue = fapiPeripheral.savePeripheralIni();
                break;

            case E_MTK_FAPI_SAVE_INPUT_SOURCE:
                //Input source ini.
                MtkTvFApiInputSourceBase fapiInputSource = new MtkTvFApiInputSourceBase();
                retValue = fapiInputSource.saveInputSourceIni();
                break;

            case E_MTK_FAPI_SAVE_AUDIO:
                //Audio ini.
                MtkTvFApiAudioBase fapiAudio = new MtkTvFApiAudioBase();
                retValue = fapiAudio.saveAudioIni();
                break;

            case E_MTK_FAPI_SAVE_SYSTEM:
                //System ini.
                MtkTvFApiSystemBase fapiSystem = new MtkTvFApiSystemBase();
                retValue = fapiSystem.saveSystemIni();
                break;

            case E_MTK_FAPI_SAVE_DISPLAY:
                //Display ini.
                MtkTvFApiDisplayBase fapiDisplay = new MtkTvFApiDisplayBase();
                retValue = fapiDisplay.saveDisplayIni();
                break;

            case E_MTK_FAPI_SAVE_DISPLAY_TEST:
                //Display test ini.
                MtkTvFApiDisplayTestBase fapiDisplayTest = new MtkTvFApiDisplayTestBase();
                retValue = fapiDisplayTest.saveDisplayTestIni();
                break;

            case E_MTK_FAPI_SAVE_NETWORK:
                //Newwork ini.
                MtkTvFApiNetworkBase fapiNetwork = new MtkTvFApiNetworkBase();
                retValue = fapiNetwork.saveNetworkIni();
                break;

            case E_MTK_FAPI_SAVE_INFORMATION:
                //information ini.
                retValue = saveInformationIni();
                break;

            case E_MTK_FAPI_SAVE_TV:
                //TV ini.
                MtkTvFApiTvBase fapiTv = new MtkTvFApiTvBase();
                retValue = fapiTv.saveTvIni();
                break;

            // Saves every module in a fixed order and ORs the statuses together. One nonzero
            // status makes the result nonzero, but the later saves still run. Example: statuses 0,
            // 1 and 2 give 3, which shows that a save failed but not which module.
            case E_MTK_FAPI_SAVE_ALL:
                //Save all ini.
                MtkTvFApiAudioBase fapiAudioInit = new MtkTvFApiAudioBase();
                retValue |= fapiAudioInit.saveAudioIni();

                MtkTvFApiDisplayBase fapiDisplayInit = new MtkTvFApiDisplayBase();
                retValue |= fapiDisplayInit.saveDisplayIni();

                MtkTvFApiDisplayTestBase fapiDisplayTestInit = new MtkTvFApiDisplayTestBase();
                retValue |= fapiDisplayTestInit.saveDisplayTestIni();

                new MtkTvFApiInformationBase();
                retValue |= saveInformationIni();

                MtkTvFApiNetworkBase fapiNetworkInit = new MtkTvFApiNetworkBase();
                retValue |= fapiNetworkInit.saveNetworkIni();

                MtkTvFApiPeripheralBase fapiPeripheralInit = new MtkTvFApiPeripheralBase();
                retValue |= fapiPeripheralInit.savePeripheralIni();

                MtkTvFApiInputSourceBase fapiInputSourceInit = new MtkTvFApiInputSourceBase();
                retValue |= fapiInputSourceInit.saveInputSourceIni();

                MtkTvFApiSystemBase fapiSystemInit = new MtkTvFApiSystemBase();
                retValue |= fapiSystemInit.saveSystemIni();

                MtkTvFApiTvBase fapiTvInit = new MtkTvFApiTvBase();
                retValue |= fapiTvInit.saveTvIni();
                break;

            default:
                break;
        }

        return retValue;
    }
}
