/*
 * Provides one shared network object, created by getInstance on the first call and kept in a
 * static field for every later call.
 */
package com.mediatek.twoworlds.factory;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiNetwork extends MtkTvFApiNetworkBase
{
    public static final String TAG = "MtkTvFApiNetwork";

    public static MtkTvFApiNetwork fapiNetwrok = null;

    public MtkTvFApiNetwork()
    {
        LogProviderAsmProxy.d(TAG, "MtkTvFApiNetwork object created.");
    }

    public static MtkTvFApiNetwork getInstance()
    {
        if (fapiNetwrok == null)
        {
            fapiNetwrok = new MtkTvFApiNetwork();
        }

        return fapiNetwrok;
    }
}
