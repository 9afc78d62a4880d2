/*
 * Receives custom factory-API callbacks through the TvFApiCallback stub and relays each one to the
 * MtkTvFApiCustomEventManager singleton. The single callback turns its four CallbackArgs into
 * MtkTvFApiEventCommonObject copies with casting before notifying. One shared instance of this
 * class is kept and handed out by getInstance.
 */
package com.mediatek.twoworlds.factory.callbackservice;

import com.mediatek.twoworlds.factory.MtkTvFApiCustomEventManager;
import com.mediatek.twoworlds.factory.model.MtkTvFApiEventCommonObject;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import hal.tv.fapi.CallbackArgs;
import hal.tv.fapi.TvFApiCallback;

import java.util.ArrayList;

public final class MtkTvFApiCustomCallbackManagerImp extends TvFApiCallback.Stub {

    public static final String TAG = "MtkTvFApiCustomCallbackManagerImp";

    @Override
    public void a_hidl_mtktvfapi_on_custom_callback_fct(int arg0, CallbackArgs arg1, CallbackArgs arg2, CallbackArgs arg3, CallbackArgs arg4) {
        LogProviderAsmProxy.i(TAG, "a_hidl_a_mtktvapi_tv_callback_fct event: " + arg0);
        // CallbackArgs uses different field names from ArgRecord, but the mapping is the same:
        // integer, then string, then byte list, with the arguments kept in order.
        MtkTvFApiEventCommonObject ag1 = casting(arg1.uint32Arg, arg1.strArg, arg1.vecArg);
        MtkTvFApiEventCommonObject ag2 = casting(arg2.uint32Arg, arg2.strArg, arg2.vecArg);
        MtkTvFApiEventCommonObject ag3 = casting(arg3.uint32Arg, arg3.strArg, arg3.vecArg);
        MtkTvFApiEventCommonObject ag4 = casting(arg4.uint32Arg, arg4.strArg, arg4.vecArg);
        MtkTvFApiCustomEventManager.getInstance().notifyCustomEvent(arg0, ag1, ag2, ag3, ag4);
    }

    /**
     * This field is separate from the field of the same name in MtkTvFApiCallbackManagerImp, so
     * each class holds its own instance.
     */
    public static MtkTvFApiCustomCallbackManagerImp mtkTvFApiCbMngr = null;

    public static MtkTvFApiCustomCallbackManagerImp getInstance() {
        if (null == mtkTvFApiCbMngr) {
            mtkTvFApiCbMngr = new MtkTvFApiCustomCallbackManagerImp();
        }
        return mtkTvFApiCbMngr;
    }

    /**
     * This method matches MtkTvFApiCallbackManagerImp.casting line for line. Changing one
     * conversion without the other would make the two event paths build their objects differently.
     */
    public static MtkTvFApiEventCommonObject casting(int arg1, String arg2, ArrayList<Byte> arg3) {
        MtkTvFApiEventCommonObject commObj = new MtkTvFApiEventCommonObject();
        commObj.u32Arg = arg1;
        commObj.strArg = arg2;
        for (int i = 0; i < arg3.size(); i++) {
            commObj.vecArg.add(arg3.get(i));
        }

        return commObj;
    }
}
