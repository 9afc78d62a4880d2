package com.yunos.tv.bluray.activity;

import android.os.Bundle;

import com.calbetra.agileplugin.component.AgilePluginActivity;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.router.ActivityJumperUtils;
import com.yunos.tv.ut.TBSInfo;

/**
 * 蓝光中转页
 */
public class BlurayActivity_ extends AgilePluginActivity {
    /**
     * Pure redirect: opens the bluray_home URI and finishes at once, so no layout is ever set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Log.d("BlurayActivity", "call gotoBlurayHomeActivity");
        ActivityJumperUtils.startActivityByUri(BlurayActivity_.this, "yunostv_yingshi://bluray_home", new TBSInfo(), false);
        finish();
    }
}
