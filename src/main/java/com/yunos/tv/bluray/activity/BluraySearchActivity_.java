package com.yunos.tv.bluray.activity;

import android.content.Context;
import android.os.Bundle;

import com.calbetra.agileplugin.component.AgilePluginActivity;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.router.ActivityJumperUtils;
import com.yunos.tv.ut.TBSInfo;

/**
 * 蓝光中转页
 */
public class BluraySearchActivity_ extends AgilePluginActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startSearchActivity(BluraySearchActivity_.this);
        finish();
    }

    /**
     * Static so that any Context can open the search route. It logs the call and then starts the
     * route with a fresh TBSInfo.
     */
    public static void startSearchActivity(final Context context) {
        Log.d("BluraySearchActivity", "call gotoSearchActivity");
        ActivityJumperUtils.startActivityByUri(context, "yunostv_yingshi://search", new TBSInfo(), false);
    }
}
