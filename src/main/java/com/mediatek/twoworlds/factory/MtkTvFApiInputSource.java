/*
 * Provides one shared input source object: getInstance creates it on the first call, stores it in
 * the static field and returns that same object afterwards.
 */
package com.mediatek.twoworlds.factory;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiInputSource extends MtkTvFApiInputSourceBase
{
    public static final String TAG = "MtkTvFApiInputSource";

    public static MtkTvFApiInputSource fapiInputSource = null;

    public MtkTvFApiInputSource()
    {
        LogProviderAsmProxy.d(TAG, "MtkTvFApiInputSource object created.");
    }

    public static MtkTvFApiInputSource getInstance()
    {
        if (fapiInputSource == null)
        {
            fapiInputSource = new MtkTvFApiInputSource();
        }

        return fapiInputSource;
    }
}
