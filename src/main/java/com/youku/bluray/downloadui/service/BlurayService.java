/*
 * Plugin proxy stub service that maps the Blu-ray service to its service class inside the plugin
 * package.
 */
package com.youku.bluray.downloadui.service;

import com.calbetra.agileplugin.proxy.PluginProxyService_;

/**
 * 桩
 */
public class BlurayService extends PluginProxyService_ {
    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }
    @Override
    public String getServiceName() {
        return "com.youku.bluray.downloadui.service.BlurayService";
    }
}
