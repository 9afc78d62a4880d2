/*
 * Provides one shared TV object, created on the first getInstance call and reused on every later
 * call.
 */
package com.mediatek.twoworlds.factory;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiTv extends MtkTvFApiTvBase
{
    public static final String TAG = "MtkTvFApiTv";

    public static MtkTvFApiTv fapiTv = null;

    public MtkTvFApiTv()
    {
        LogProviderAsmProxy.d(TAG, "MtkTvFApiTv object created.");
    }

    public static MtkTvFApiTv getInstance()
    {
        if (fapiTv == null)
        {
            fapiTv = new MtkTvFApiTv();
        }

        return fapiTv;
    }
}
