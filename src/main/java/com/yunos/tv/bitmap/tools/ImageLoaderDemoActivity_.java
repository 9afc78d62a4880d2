/*
 * Plugin-side image-loading demo screen, usable only while DebugSwitch.enabled is set.
 */
package com.yunos.tv.bitmap.tools;

import android.os.Bundle;

import com.calbetra.agileplugin.component.AgilePluginActivity;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import lib.tv.base.image.tools.DebugSwitch;
import lib.tv.base.image.tools.DemoClickListener;

public class ImageLoaderDemoActivity_ extends AgilePluginActivity {
    public static String LOG_TAG = "ImageLoaderDemo";

    public static String getLogTag() {
        return LOG_TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With debugging off the screen closes at once. Returning after finish() keeps
        // setContentView and the click wiring from running on an activity that is finishing.
        if (!DebugSwitch.enabled) {
            LogProviderAsmProxy.e(LOG_TAG, "close image load demo");
            finish();
            return;
        }
        setContentView(R.layout.activity_image_loader_demo);
        findViewById(R.id.btn_image_load_submit).setOnClickListener(new DemoClickListener(ImageLoaderDemoActivity_.this));
    }


}
