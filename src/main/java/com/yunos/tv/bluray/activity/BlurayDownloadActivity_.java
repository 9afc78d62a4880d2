package com.yunos.tv.bluray.activity;

import android.content.Context;
import android.os.Bundle;

import com.calbetra.agileplugin.component.AgilePluginActivity;
import com.youku.uikit.router.ActivityJumperUtils;
import com.yunos.tv.ut.TBSInfo;

public class BlurayDownloadActivity_ extends AgilePluginActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startMineActivity(this);
        finish();
    }

    /**
     * Static so that other code can open the same route from any Context without creating this
     * activity.
     */
    public static void startMineActivity(final Context context) {
        ActivityJumperUtils.startActivityByUri(context, "yunostv_yingshi://bluray_mine", new TBSInfo(), false);
    }
}
