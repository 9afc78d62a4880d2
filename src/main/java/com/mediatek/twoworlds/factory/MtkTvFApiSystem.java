/*
 * Provides one shared system object, created by getInstance on the first call and kept in a static
 * field for every later call.
 */
package com.mediatek.twoworlds.factory;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiSystem extends MtkTvFApiSystemBase
{
    public static final String TAG = "MtkTvFApiSystem";

    public static MtkTvFApiSystem fapiSystem = null;

    public MtkTvFApiSystem()
    {
        LogProviderAsmProxy.d(TAG, "MtkTvFApiSystem object created.");
    }

    public static MtkTvFApiSystem getInstance()
    {
        if (fapiSystem == null)
        {
            fapiSystem = new MtkTvFApiSystem();
        }

        return fapiSystem;
    }
}
