/*
 * Proxy activity that only supplies a fixed plugin name and a fixed activity class name to its
 * PluginProxyActivity_ base.
 */
package com.youku.message.ui;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class LottieTestActivity extends PluginProxyActivity_ {

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }

    @Override
    public String getActivityName() {
        return "com.youku.message.ui.LottieTestActivity";
    }
}
