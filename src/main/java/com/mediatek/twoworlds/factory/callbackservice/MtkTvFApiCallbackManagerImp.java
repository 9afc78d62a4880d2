/*
 * Receives factory-API callbacks through the CallbackManager stub and relays them to the
 * MtkTvFApiEventManager singleton. Each of the nine callback methods logs its event number and
 * converts its four ArgRecord values into MtkTvFApiEventCommonObject copies with casting. It then
 * calls the one notify method that matches its category: audio, display, display test,
 * information, input source, network, peripheral, system or TV. One shared instance of the class
 * is kept in a static field and handed out by getInstance.
 */
package com.mediatek.twoworlds.factory.callbackservice;

import com.mediatek.twoworlds.factory.MtkTvFApiEventManager;
import com.mediatek.twoworlds.factory.model.MtkTvFApiEventCommonObject;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.tv.factory.ArgRecord;
import app.tv.factory.CallbackManager;

import java.util.ArrayList;

/**
 * Every override below has the same shape and differs only in the notify method it calls, so a
 * change to how records are converted must be repeated in each one.
 */
public final class MtkTvFApiCallbackManagerImp extends CallbackManager.Stub {

    public static final String TAG = "MtkTvFApiCallbackManagerImp";

    @Override
    public void a_hidl_a_mtktvapi_aud_callback_fct(int arg0, ArgRecord arg1, ArgRecord arg2, ArgRecord arg3, ArgRecord arg4) {
        // The event number is logged before any conversion, so it still appears in the log if a
        // null record or null byte list makes a later line throw.
        LogProviderAsmProxy.i(TAG, "a_hidl_a_mtktvapi_aud_callback_fct event: " + arg0);
        // Each record's arg, label and vector map to the integer, string and byte-list fields of
        // the common object, and the records keep their positions, so ag1 to ag4 line up with arg1
        // to arg4.
        MtkTvFApiEventCommonObject ag1 = casting(arg1.arg, arg1.label, arg1.vector);
        MtkTvFApiEventCommonObject ag2 = casting(arg2.arg, arg2.label, arg2.vector);
        MtkTvFApiEventCommonObject ag3 = casting(arg3.arg, arg3.label, arg3.vector);
        MtkTvFApiEventCommonObject ag4 = casting(arg4.arg, arg4.label, arg4.vector);
        // The notify method is called directly on the thread that delivered the callback. arg0
        // passes through unchanged, and only the converted copies are handed on, not the ArgRecord
        // objects.
        MtkTvFApiEventManager.getInstance().notifyAudioEvent(arg0, ag1, ag2, ag3, ag4);
    }

    @Override
    public void a_hidl_a_mtktvapi_disp_callback_fct(int arg0, ArgRecord arg1, ArgRecord arg2, ArgRecord arg3, ArgRecord arg4) {
        LogProviderAsmProxy.i(TAG, "a_hidl_a_mtktvapi_disp_callback_fct event: " + arg0);
        MtkTvFApiEventCommonObject ag1 = casting(arg1.arg, arg1.label, arg1.vector);
        MtkTvFApiEventCommonObject ag2 = casting(arg2.arg, arg2.label, arg2.vector);
        MtkTvFApiEventCommonObject ag3 = casting(arg3.arg, arg3.label, arg3.vector);
        MtkTvFApiEventCommonObject ag4 = casting(arg4.arg, arg4.label, arg4.vector);
        MtkTvFApiEventManager.getInstance().notifyDisplayEvent(arg0, ag1, ag2, ag3, ag4);
    }

    @Override
    public void a_hidl_a_mtktvapi_disptst_callback_fct(int arg0, ArgRecord arg1, ArgRecord arg2, ArgRecord arg3, ArgRecord arg4) {
        LogProviderAsmProxy.i(TAG, "a_hidl_a_mtktvapi_disptst_callback_fct event: " + arg0);
        MtkTvFApiEventCommonObject ag1 = casting(arg1.arg, arg1.label, arg1.vector);
        MtkTvFApiEventCommonObject ag2 = casting(arg2.arg, arg2.label, arg2.vector);
        MtkTvFApiEventCommonObject ag3 = casting(arg3.arg, arg3.label, arg3.vector);
        MtkTvFApiEventCommonObject ag4 = casting(arg4.arg, arg4.label, arg4.vector);
        MtkTvFApiEventManager.getInstance().notifyDisplayTestEvent(arg0, ag1, ag2, ag3, ag4);
    }


    @Override
    public void a_hidl_a_mtktvapi_info_callback_fct(int arg0, ArgRecord arg1, ArgRecord arg2, ArgRecord arg3, ArgRecord arg4) {
        LogProviderAsmProxy.i(TAG, "a_hidl_a_mtktvapi_info_callback_fct event: " + arg0);
        MtkTvFApiEventCommonObject ag1 = casting(arg1.arg, arg1.label, arg1.vector);
        MtkTvFApiEventCommonObject ag2 = casting(arg2.arg, arg2.label, arg2.vector);
        MtkTvFApiEventCommonObject ag3 = casting(arg3.arg, arg3.label, arg3.vector);
        MtkTvFApiEventCommonObject ag4 = casting(arg4.arg, arg4.label, arg4.vector);
        // Reached only after all four conversions succeed; if any record is null, no notify call
        // is made for this event.
        MtkTvFApiEventManager.getInstance().notifyInformationEvent(arg0, ag1, ag2, ag3, ag4);
    }

    @Override
    public void a_hidl_a_mtktvapi_inpsrc_callback_fct(int arg0, ArgRecord arg1, ArgRecord arg2, ArgRecord arg3, ArgRecord arg4) {
        LogProviderAsmProxy.i(TAG, "a_hidl_a_mtktvapi_inpsrc_callback_fct event: " + arg0);
        MtkTvFApiEventCommonObject ag1 = casting(arg1.arg, arg1.label, arg1.vector);
        MtkTvFApiEventCommonObject ag2 = casting(arg2.arg, arg2.label, arg2.vector);
        MtkTvFApiEventCommonObject ag3 = casting(arg3.arg, arg3.label, arg3.vector);
        MtkTvFApiEventCommonObject ag4 = casting(arg4.arg, arg4.label, arg4.vector);
        MtkTvFApiEventManager.getInstance().notifyInputSourceEvent(arg0, ag1, ag2, ag3, ag4);
    }

    @Override
    public void a_hidl_a_mtktvapi_net_callback_fct(int arg0, ArgRecord arg1, ArgRecord arg2, ArgRecord arg3, ArgRecord arg4) {
        LogProviderAsmProxy.i(TAG, "a_hidl_a_mtktvapi_net_callback_fct event: " + arg0);
        MtkTvFApiEventCommonObject ag1 = casting(arg1.arg, arg1.label, arg1.vector);
        MtkTvFApiEventCommonObject ag2 = casting(arg2.arg, arg2.label, arg2.vector);
        MtkTvFApiEventCommonObject ag3 = casting(arg3.arg, arg3.label, arg3.vector);
        MtkTvFApiEventCommonObject ag4 = casting(arg4.arg, arg4.label, arg4.vector);
        // Network events take the same conversion path as every other category; only the target
        // method differs.
        MtkTvFApiEventManager.getInstance().notifyNetworkEvent(arg0, ag1, ag2, ag3, ag4);
    }

    @Override
    public void a_hidl_a_mtktvapi_prphrl_callback_fct(int arg0, ArgRecord arg1, ArgRecord arg2, ArgRecord arg3, ArgRecord arg4) {
        LogProviderAsmProxy.i(TAG, "a_hidl_a_mtktvapi_prphrl_callback_fct event: " + arg0);
        MtkTvFApiEventCommonObject ag1 = casting(arg1.arg, arg1.label, arg1.vector);
        MtkTvFApiEventCommonObject ag2 = casting(arg2.arg, arg2.label, arg2.vector);
        MtkTvFApiEventCommonObject ag3 = casting(arg3.arg, arg3.label, arg3.vector);
        MtkTvFApiEventCommonObject ag4 = casting(arg4.arg, arg4.label, arg4.vector);
        MtkTvFApiEventManager.getInstance().notifyPeripheralEvent(arg0, ag1, ag2, ag3, ag4);
    }

    @Override
    public void a_hidl_a_mtktvapi_sys_callback_fct(int arg0, ArgRecord arg1, ArgRecord arg2, ArgRecord arg3, ArgRecord arg4) {
        LogProviderAsmProxy.i(TAG, "a_hidl_a_mtktvapi_sys_callback_fct event: " + arg0);
        MtkTvFApiEventCommonObject ag1 = casting(arg1.arg, arg1.label, arg1.vector);
        MtkTvFApiEventCommonObject ag2 = casting(arg2.arg, arg2.label, arg2.vector);
        MtkTvFApiEventCommonObject ag3 = casting(arg3.arg, arg3.label, arg3.vector);
        MtkTvFApiEventCommonObject ag4 = casting(arg4.arg, arg4.label, arg4.vector);
        // System events are relayed with the same event number and argument order as received.
        MtkTvFApiEventManager.getInstance().notifySystemEvent(arg0, ag1, ag2, ag3, ag4);
    }

    @Override
    public void a_hidl_a_mtktvapi_tv_callback_fct(int arg0, ArgRecord arg1, ArgRecord arg2, ArgRecord arg3, ArgRecord arg4) {
        LogProviderAsmProxy.i(TAG, "a_hidl_a_mtktvapi_tv_callback_fct event: " + arg0);
        MtkTvFApiEventCommonObject ag1 = casting(arg1.arg, arg1.label, arg1.vector);
        MtkTvFApiEventCommonObject ag2 = casting(arg2.arg, arg2.label, arg2.vector);
        MtkTvFApiEventCommonObject ag3 = casting(arg3.arg, arg3.label, arg3.vector);
        MtkTvFApiEventCommonObject ag4 = casting(arg4.arg, arg4.label, arg4.vector);
        // TV events go to notifyTvEvent, the last of the nine category-specific relays.
        MtkTvFApiEventManager.getInstance().notifyTvEvent(arg0, ag1, ag2, ag3, ag4);
    }

    /**
     * The shared instance is created lazily by getInstance. Because the field is public and not
     * final, any assignment to it changes what getInstance returns afterwards, and setting it to
     * null makes the next call build a fresh object.
     */
    public static MtkTvFApiCallbackManagerImp mtkTvFApiCbMngr = null;

    /**
     * The first call, made while the field is null, constructs the object; every later call
     * returns that same object.
     */
    public static MtkTvFApiCallbackManagerImp getInstance() {
        if (null == mtkTvFApiCbMngr) {
            mtkTvFApiCbMngr = new MtkTvFApiCallbackManagerImp();
        }
        return mtkTvFApiCbMngr;
    }

    /**
     * Builds a new common object from one record's parts. For example, arg1 = 5, arg2 = "x" and an
     * arg3 holding three bytes give u32Arg 5, strArg "x", and those three bytes appended to vecArg
     * in the same order. The string is stored as the same reference, and arg3 itself is not kept,
     * only its elements. An empty list adds nothing, and a null list throws NullPointerException
     * at arg3.size().
     */
    public static MtkTvFApiEventCommonObject casting(int arg1, String arg2, ArrayList<Byte> arg3) {
        MtkTvFApiEventCommonObject commObj = new MtkTvFApiEventCommonObject();
        commObj.u32Arg = arg1;
        commObj.strArg = arg2;
        // The loop appends to vecArg rather than replacing it, so anything vecArg already holds
        // after construction stays ahead of the copied bytes.
        for (int i = 0; i < arg3.size(); i++) {
            commObj.vecArg.add(arg3.get(i));
        }

        return commObj;
    }

}
