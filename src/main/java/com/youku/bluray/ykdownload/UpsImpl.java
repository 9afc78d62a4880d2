/*
 * Answers play-info calls for the download engine and the player. fireZalnoTorWithParam fills
 * cached definition and trial values into the request, asks the request hub's play-info API and
 * copies the answer into the engine's UpsData. The cacheDefTry and cacheTrial calls fill the two
 * caches, and the VIP calls go to the VIP manager or to the cashier page.
 */
package com.youku.bluray.ykdownload;

import com.youku.bluray.ups.UpsApi;
import com.youku.bluray.ups.bean.UpsItem;
import com.youku.bluray.ups.bean.UpsRawData;
import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.flash.downloader.jni.model.UpsData;
import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.uikit.router.Starter;

import java.util.HashMap;
import java.util.Map;

import app.bluray.account.BlurayVipManager;
import app.bluray.data.DataRequestHub;
import app.bluray.data.RequestManager;
import app.bluray.startup.UpsCallbackAdapter;

/**
 * The play-info API that the start injects into UpsApiLoader for the download engine and the
 * player: requests go through the request hub's play-info API, with the definition and trial
 * flag cached for each video.
 */
public class UpsImpl implements UpsApi {
    public static final String VIP_CASHIER_URI = "yunostv_yingshi://vip_cashier_desk_vip_buy";
    public ENode vipNode;
    /**
     * Both maps are keyed by the value that the request's "vid" is looked up with. A value stored
     * under any other key is never applied.
     */
    public final Map<String, String> defTries = new HashMap<>();
    public final Map<String, String> trials = new HashMap<>();

    @Override
    public void gotoVipChargeActivity(RaptorContext raptorContext) {
        Starter.startActivity(raptorContext.getContext(), VIP_CASHIER_URI, new TBSInfo(), false);
    }

    /** Blocks up to 5 s; the answer's HTTP code, connect code and raw JSON. */
    @Override
    public UpsData fireZalnoTorWithParam(Map<String, String> param) {
        // A copy, so the caller's map is left unchanged when cached keys are added.
        Map<String, String> params = new HashMap<>(param);
        String vid = params.get("vid");
        // Cached values fill in only keys the caller did not give. For example, if vid "a" maps to
        // "x" and the params have no defTry, the request is sent with defTry=x.
        if (!params.containsKey("defTry") && defTries.containsKey(vid)) {
            params.put("defTry", defTries.get(vid));
        }
        if (!params.containsKey("isTrial") && trials.containsKey(vid)) {
            params.put("isTrial", trials.get(vid));
        }
        UpsRawData raw = DataRequestHub.getInstance(Raptor.getApplication()).getUpsApi().fireZalnoTorWithParam(params);
        // The raw answer is copied field by field into the engine's own type.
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
        // The request carries only the vid. UpsCallbackAdapter receives this instance along with
        // the caller's callback.
        RequestManager.getInstance().requestUpsItem(item, new UpsCallbackAdapter(this, callback));
    }

    @Override
    public void cacheTrial(String defKey, String key) {
        trials.put(defKey, key);
    }

    @Override
    public void cacheDefTry(String key, String str) {
        defTries.put(key, str);
    }
}
