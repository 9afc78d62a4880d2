package com.mediatek.twoworlds.factory;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * MtkTvFApiInformation is a type of information for factory.
 * It don't have any addition implementation now.
 *
 */
public class MtkTvFApiInformation extends MtkTvFApiInformationBase{
    /** The Constant TAG. */
    public static final String TAG = "MtkTvFApiInformation";

    public static MtkTvFApiInformation fapiInformation;

    public MtkTvFApiInformation() {
        LogProviderAsmProxy.d(TAG, "MtkTvFApiInformation object created.");
    }

    /**
     * Creates the shared instance on the first call and returns that object afterwards. The field
     * and the constructor are both public, so other instances can still exist.
     */
    public static MtkTvFApiInformation getInstance() {
        if (fapiInformation == null) {
            fapiInformation = new MtkTvFApiInformation();
        }
        return fapiInformation;
    }
}
