/*
 * Proxy activity whose two overrides return the fixed plugin activity name and plugin name for the
 * main screen.
 */
package com.youku.bluray.downloadui;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class MainActivity extends PluginProxyActivity_ {
    @Override
    public String getActivityName() {
        return "com.youku.bluray.downloadui.MainActivity";
    }

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }
}
