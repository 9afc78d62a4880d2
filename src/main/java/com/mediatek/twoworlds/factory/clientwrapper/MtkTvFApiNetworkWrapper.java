/*
 * Forwards two network settings to a remote Network2 object that the constructor fetches once from
 * MtkTvFApiManagerProxy and that a lazily created shared instance holds. Each method returns the
 * remote call's int result, or -1 when the proxy is null or the call throws RemoteException.
 */
package com.mediatek.twoworlds.factory.clientwrapper;

import android.os.RemoteException;

import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiNetworkWrapper;

import app.tv.factory.Network2;

public class MtkTvFApiNetworkWrapper implements IMtkTvFApiNetworkWrapper {

    public static final String TAG = "MtkTvFApiNetworkWrapper";
    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    public static MtkTvFApiNetworkWrapper mtkTvFApiNetwork;
    /**
     * Stays null if the manager supplies no network object; both methods then skip the remote
     * call.
     */
    public Network2 netHidlProxy = null;

    public MtkTvFApiNetworkWrapper() {
        netHidlProxy = MtkTvFApiManagerProxy.getInstance().getMtkTvFApiNetwork();
    }

    public static MtkTvFApiNetworkWrapper getInstance() {
        if (mtkTvFApiNetwork == null) {
            mtkTvFApiNetwork = new MtkTvFApiNetworkWrapper();
        }
        return mtkTvFApiNetwork;
    }

    @Override
    public int setEthMACAddress(String macAddress) {
        // Keeps -1 when the proxy is missing or the remote call throws, because the exception is
        // only printed.
        int ret = -1;
        if (netHidlProxy != null) {
            try {
                ret = netHidlProxy.connect(macAddress);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    @Override
    public int setNetworkInterfaceEnable(String interfaceName, boolean en) {
        int ret = -1;
        if (netHidlProxy != null) {
            try {
                ret = netHidlProxy.connectWithFlag(interfaceName, en);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return ret;
    }
}
