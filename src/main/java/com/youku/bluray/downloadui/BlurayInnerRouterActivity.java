/*
 * Proxy activity whose two overrides return the fixed plugin activity name and plugin name for the
 * inner router screen.
 */
package com.youku.bluray.downloadui;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class BlurayInnerRouterActivity extends PluginProxyActivity_ {

    @Override
    public String getActivityName() {
        return "com.youku.bluray.downloadui.BlurayInnerRouterActivity";
    }

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }
}
