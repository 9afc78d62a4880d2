/*
 * Keeps a TvApi proxy, fetched once from MtkTvFApiManagerProxy in the constructor, inside one
 * lazily created instance shared through getInstance.
 */
package com.mediatek.twoworlds.factory.clientwrapper;

import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiTvWrapper;

import app.tv.factory.TvApi;

public class MtkTvFApiTvWrapper implements IMtkTvFApiTvWrapper {
    public static final String TAG = "MtkTvFApiTvWrapper";
    public TvApi tvHidlProxy = null;

    public static MtkTvFApiTvWrapper mtkTvFApiTv;

    public MtkTvFApiTvWrapper() {
        tvHidlProxy = MtkTvFApiManagerProxy.getInstance().getMtkTvFApiTv();
    }

    /**
     * Only the first call constructs the instance. A proxy that was null then stays null for every
     * later caller.
     */
    public static MtkTvFApiTvWrapper getInstance() {
        if (mtkTvFApiTv == null) {
            mtkTvFApiTv = new MtkTvFApiTvWrapper();
        }
        return mtkTvFApiTv;
    }
}
