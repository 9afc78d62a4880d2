/*
 * Provides one shared peripheral object: getInstance builds it on the first call, keeps it in the
 * static field and returns it on every later call.
 */
package com.mediatek.twoworlds.factory;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiPeripheral extends MtkTvFApiPeripheralBase
{
    public static final String TAG = "MtkTvFApiPeripheral";

    public static MtkTvFApiPeripheral fapiPeripheral = null;

    public MtkTvFApiPeripheral()
    {
        LogProviderAsmProxy.d(TAG, "MtkTvFApiPeripheral object created.");
    }

    public static MtkTvFApiPeripheral getInstance()
    {
        if (fapiPeripheral == null)
        {
            fapiPeripheral = new MtkTvFApiPeripheral();
        }

        return fapiPeripheral;
    }
}
