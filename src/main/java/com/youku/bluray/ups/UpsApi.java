/*
 * Contract for the UPS request layer: a request built from a parameter map that returns UpsData, a
 * membership check alongside a stored vip ENode, a play check per video id that answers through
 * UpsPlayCheckCallback, and opening the charge page from a RaptorContext.
 */
package com.youku.bluray.ups;

import android.support.annotation.Keep;

import com.youku.flash.downloader.jni.model.UpsData;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;

import java.util.Map;

/**
 * ups网络请求
 */
@Keep
public interface UpsApi {
    /**
     * 已登录但无权限
     */
    int ERROR_CODE_LOGIN_BUT_NO_RIGHT = -4012;

    /**
     * 开启会员页面
     * **/
    void gotoVipChargeActivity(RaptorContext aRaptorContext);

    /**
     * ups request
     */
    UpsData fireZalnoTorWithParam(final Map<String, String> aParam);

    /**
     * 是否为会员
     */
    boolean isZRealVip();

    void setVipNode(ENode mVipNode);

    ENode getVipNode();

    /**
     * 播放检测
     * **/
    void upsPlayCheck(String vid, UpsPlayCheckCallback callback);

    /**
     * 播放检测的回调
     */
    interface UpsPlayCheckCallback {
        void onSuccess();
        void onError(int errorCode, int errorExtra, String errorMsg);
    }

    /**
     * The two caching hooks order their strings differently: cacheTrial takes the key second,
     * cacheDefTry takes it first.
     */
    void cacheTrial(String defKey, String key);

    void cacheDefTry(String key, String str);
}
