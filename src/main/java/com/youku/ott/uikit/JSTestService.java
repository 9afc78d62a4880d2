/*
 * Proxy service that maps to a plugin service by returning fixed plugin and service names to
 * PluginProxyService_.
 */
package com.youku.ott.uikit;

import com.calbetra.agileplugin.proxy.PluginProxyService_;

public class JSTestService extends PluginProxyService_ {
    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }

    @Override
    public String getServiceName() {
        return "com.youku.ott.uikit.JSTestService";
    }
}
