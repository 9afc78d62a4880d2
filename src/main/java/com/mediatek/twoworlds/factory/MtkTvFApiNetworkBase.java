/*
 * Handles factory network actions by passing them to the system wrapper. The Ethernet MAC address
 * is written into two eMMC environment variables, and an interface is brought up or down by
 * sending an ifconfig command to the factory service. Both wrappers are static: each is obtained
 * once at class load and shared by every instance. saveNetworkIni saves settings through the
 * network ini manager singleton.
 */
package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiNetworkWrapper;
import com.mediatek.twoworlds.factory.clientwrapper.MtkTvFApiSystemWrapper;
import com.mediatek.twoworlds.factory.common.MtkTvFApiNetworkTypes;
import com.mediatek.twoworlds.factory.common.inimanager.MtkTvFApiNetworkIniManager;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiNetworkBase;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiNetworkWrapper;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiSystemWrapper;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiNetworkBase implements IMtkTvFApiNetworkBase
{
    public static final String TAG = "MtkTvFApiNetworkBase";

    public static IMtkTvFApiNetworkWrapper mtkFApiNetworkImp = MtkTvFApiNetworkWrapper.getInstance();
    public static IMtkTvFApiSystemWrapper mtkFApiSystemImp = MtkTvFApiSystemWrapper.getInstance();

    public MtkTvFApiNetworkBase()
    {
        LogProviderAsmProxy.d(TAG, "MtkTvFApiNetworkBase object created.");
    }

    //Public interfaces for showing FApi Network
    @Override
    public int setEthMACAddress(String addr)
    {
        int retVal = 0;

        LogProviderAsmProxy.i(TAG, "setEthMACAddress()");

        // set emmc enviroment
        LogProviderAsmProxy.i(TAG, "Start writing " + "macaddr" + " " + addr + " to emmc... ");
        // The address is written under macaddr first and ethaddr second. A nonzero status returns
        // at once, so a failed first write leaves ethaddr untouched, while a failed second write
        // leaves macaddr already changed.
        retVal = mtkFApiSystemImp.setEmmcEnvVar("macaddr", addr);
        if (retVal != 0)
        {
            LogProviderAsmProxy.e(TAG, "setEmmcEnvVar result = " + retVal);
            return retVal;
        }

        // set emmc enviroment
        LogProviderAsmProxy.i(TAG, "Start writing " + "ethaddr" + " " + addr + " to emmc... ");
        retVal = mtkFApiSystemImp.setEmmcEnvVar("ethaddr", addr);
        if (retVal != 0)
        {
            LogProviderAsmProxy.e(TAG, "setEmmcEnvVar result = " + retVal);
            return retVal;
        }        
        
        LogProviderAsmProxy.i(TAG, "setEmmcEnvVar result = " + retVal);
        return retVal;
    }

    @Override
    public int setNetworkInterfaceEnable(MtkTvFApiNetworkTypes.EnumNetworkInterfaceType interfaceType, int interfaceId, boolean enableStatus)
    {
        int ret = 0;
        String cmdStr = "";
        String interfaceName = "";

        // A negative id, or a type at or past the MAX marker, returns -1 without sending any
        // command.
        if ((interfaceId < 0) || !(interfaceType.ordinal() < MtkTvFApiNetworkTypes.EnumNetworkInterfaceType.E_FAPI_NET_MAX.ordinal()))
        {
            LogProviderAsmProxy.e(TAG, "Invlid parameter");
            return -1;
        }

        //Concat interface name
        interfaceName = String.format("%s%d", interfaceType.toString(), interfaceId);

        // The interface name is the type's toString() text followed by the id, so id 0 appends
        // "0". The command is ifconfig with that name, followed by up or down.
        if (enableStatus == true)
        {
            LogProviderAsmProxy.i(TAG, "Enable Network Interface: " + interfaceName);
            cmdStr = "ifconfig " + interfaceName + " up";
        }
        else
        {
            LogProviderAsmProxy.i(TAG, "Disable Network Interface: " + interfaceName);
            cmdStr = "ifconfig " + interfaceName + " down";
        }

        // message type 1 sends a system command to the factory service
        ret = mtkFApiSystemImp.sendCmdToFactorySvc(1, cmdStr);
        // The wrapper's status is returned on both paths. This branch only adds an error log for a
        // nonzero result.
        if (ret != 0)
        {
            LogProviderAsmProxy.e(TAG, "sendCmdToFactorySvc failed!");
            return ret;
        }

        return ret;
    }

    //Save ini
    @Override
    public int saveNetworkIni()
    {
        int retval = 0;

        MtkTvFApiNetworkIniManager iniMgr = MtkTvFApiNetworkIniManager.getInstance();
        // The ini manager's save status is returned unchanged.
        retval = iniMgr.saveIni();

        return retval;
    }
}
