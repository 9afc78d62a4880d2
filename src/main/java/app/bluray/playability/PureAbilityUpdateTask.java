/*
 * Runnable started by PlayAbilityConfig.startPureAbilityUpdate. It sends the same ability request
 * as AbilityUpdateTask plus disableAbilityV2, and saves the returned clientAbility JSON under
 * bluray_player_pure_ability in the global preferences, where getPureAbility reads it. It also
 * writes the resolved vid back to PlayAbilityConfig. Any failure, including a response without
 * data or clientAbility, is caught and printed, and the stored value stays as it was.
 */
package app.bluray.playability;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.sp.SPProxy;
import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;

import app.bluray.data.DataRequestHub;

import java.util.HashMap;

/**
 * Requests the client ability without ability v2 and stores it in the global preferences.
 */
public final class PureAbilityUpdateTask implements Runnable {

    @Override
    public void run() {
        try {
            String vid = ConfigProxy.getProxy().getValue("zreal_init_vid", PlayAbilityConfig.getZrealVid());
            PlayAbilityConfig.setZrealVid(vid);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("vid", vid);
            params.put("defTry", "9");
            params.put("isTrial", "true");
            params.put("isCheckAbility", "true");
            params.put("disableAbilityV2", "true");
            JSONObject json = JSON.parseObject(DataRequestHub.getInstance(Raptor.getAppCxt()).getUpsApi().fireZalnoTorWithParam(params).data);
            String ability = json.getJSONObject("data").getJSONObject("clientAbility").toJSONString();
            SharedPreferences sp = SPProxy.getProxy().getGlobal();
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("bluray_player_pure_ability", ability);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, without reporting whether the write failed.
            editor.apply();
            if (DebugConfig.DEBUG) {
                Log.e("UpsUtils", "updatePureClientAbility " + ability);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
