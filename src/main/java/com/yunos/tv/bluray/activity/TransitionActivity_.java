/*
 * Relay screen that reads a JSON string from the "data" extra and forwards to the bluray_router
 * route, using the JSON id as showId.
 */
package com.yunos.tv.bluray.activity;

import android.content.Intent;
import android.os.Bundle;

import com.calbetra.agileplugin.component.AgilePluginActivity;
import com.youku.uikit.router.ActivityJumperUtils;
import com.yunos.tv.ut.TBSInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 蓝光中转页
 */
public class TransitionActivity_ extends AgilePluginActivity {
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String data = intent.getStringExtra("data");
        try {
            JSONObject dataJson = new JSONObject(data);
            ActivityJumperUtils.startActivityByUri(TransitionActivity_.this, "yunostv_yingshi://bluray_router?showId=" + dataJson.getString("id"), new TBSInfo(), false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        finish();
    }
}
