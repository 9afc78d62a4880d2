/*
 * Proxy activity whose two overrides return the fixed plugin activity name and plugin name for the
 * router screen.
 */
package com.youku.bluray.downloadui;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class BlurayRouterActivity extends PluginProxyActivity_ {
    @Override
    public String getActivityName() {
        return "com.youku.bluray.downloadui.BlurayRouterActivity";
    }

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }
}
