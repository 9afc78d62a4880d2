package com.youku.bluray.ykdownload;

import android.support.annotation.Keep;

import com.youku.bluray.ups.UpsApi;
import com.youku.bluray.ups.bean.UpsItem;
import com.youku.bluray.ups.bean.UpsRawData;
import com.youku.flash.downloader.jni.model.UpsData;
import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.bluray.account.BlurayVipManager;
import app.bluray.data.DataRequestHub;
import app.bluray.data.RequestManager;
import app.bluray.playability.ActivityJumper;
import app.bluray.startup.UpsCallbackAdapter;

/**
 * The module's play-info service, registered by name at module init: requests go through the data
 * layer's play-info client. The trial flag and trial definition that a download was started with
 * are kept per video, so that the engine's later requests for the same video carry them too.
 */
@Keep
public class UpsImpl implements UpsApi {
    public ENode vipNode;
    public final Map<String, String> trialCache = new ConcurrentHashMap<String, String>();
    public final Map<String, String> defTryCache = new ConcurrentHashMap<String, String>();

    @Override
    public void gotoVipChargeActivity(RaptorContext aRaptorContext) {
        ActivityJumper.openVipCharge(aRaptorContext.getContext());
    }

    @Override
    public UpsData fireZalnoTorWithParam(Map<String, String> aParam) {
        Map<String, String> params = new HashMap<String, String>(aParam);
        String vid = params.get("vid");
        if (vid != null) {
            if (!params.containsKey("isTrial") && trialCache.containsKey(vid)) {
                params.put("isTrial", trialCache.get(vid));
            }
            if (!params.containsKey("defTry") && defTryCache.containsKey(vid)) {
                params.put("defTry", defTryCache.get(vid));
            }
        }
        UpsRawData raw = DataRequestHub.getInstance(Raptor.getAppCxt()).getUpsApi().fireZalnoTorWithParam(params);
        UpsData data = new UpsData();
        data.httpCode = raw.httpCode;
        data.connectCode = raw.connectCode;
        data.data = raw.data;
        return data;
    }

    @Override
    public boolean isZRealVip() {
        return BlurayVipManager.getInstance().isVip();
    }

    @Override
    public void setVipNode(ENode mVipNode) {
        vipNode = mVipNode;
    }

    @Override
    public ENode getVipNode() {
        return vipNode;
    }

    @Override
    public void upsPlayCheck(String vid, UpsPlayCheckCallback callback) {
        UpsItem item = new UpsItem();
        item.vid = vid;
        item.isPlayCheck = true;
        RequestManager.getInstance().requestUpsItem(item, new UpsCallbackAdapter(this, callback));
    }

    @Override
    public void cacheTrial(String defKey, String key) {
        trialCache.put(defKey, key);
    }

    @Override
    public void cacheDefTry(String key, String str) {
        defTryCache.put(key, str);
    }
}
