/*
 * Runnable that refreshes the player's client ability. It requests the ability from the ups api
 * for the configured vid and passes the clientAbility JSON to the player through commonApi. It
 * then compares the app media ability read before and after that call. A change is either
 * broadcast locally at once or parked in PlayAbilityConfig.abilityChanged until a later run that
 * is allowed to broadcast.
 */
package app.bluray.playability;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.raptor.framework.Raptor;
import com.yunos.tv.config.BusinessConfig;
import com.yunos.tv.player.proxy.OTTPlayerProxy;

import app.bluray.data.DataRequestHub;

import java.util.HashMap;

/**
 * ability update task
 */
public final class AbilityUpdateTask implements Runnable {

    /**
     * When false, a detected change is only recorded in PlayAbilityConfig.abilityChanged, so a
     * later broadcasting run can still deliver it.
     */
    public final boolean sendBroadcastOnChange;

    public AbilityUpdateTask(boolean broadcast) {
        sendBroadcastOnChange = broadcast;
    }

    @Override
    public void run() {
        try {
            String oldAbility = BusinessConfig.getAppMediaAbility();
            // Remote config overrides the stored vid, and the result is written back so later runs
            // start from it.
            String vid = ConfigProxy.getProxy().getValue("zreal_init_vid", PlayAbilityConfig.getZrealVid());
            PlayAbilityConfig.setZrealVid(vid);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("vid", vid);
            params.put("defTry", "9");
            params.put("isTrial", "true");
            params.put("isCheckAbility", "true");
            JSONObject json = JSON.parseObject(DataRequestHub.getInstance(Raptor.getAppCxt()).getUpsApi().fireZalnoTorWithParam(params).data);
            // If data or clientAbility is absent, fastjson returns null and the chained call
            // throws; the catch below only prints it, so neither the flag nor a broadcast changes.
            String ability = json.getJSONObject("data").getJSONObject("clientAbility").toJSONString();

            OTTPlayerProxy.getInstance().commonApi(116, ability);


            String newAbility = BusinessConfig.getAppMediaAbility();

            // Example: a run with broadcast false sees the ability change and sets the flag; a
            // later run with broadcast true and no change of its own still broadcasts, then clears
            // the flag.
            if (sendBroadcastOnChange && (PlayAbilityConfig.abilityChanged || !TextUtils.equals(oldAbility, newAbility))) {
                Intent intent = new Intent("com.youku.bluray.playability.update");
                LocalBroadcastManager.getInstance(Raptor.getAppCxt()).sendBroadcast(intent);
                PlayAbilityConfig.abilityChanged = false;
            } else if (!TextUtils.equals(oldAbility, newAbility)) {
                PlayAbilityConfig.abilityChanged = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
