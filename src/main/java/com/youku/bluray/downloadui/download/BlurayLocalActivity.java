/*
 * A proxy entry that gives the plugin package and the class name of the local resources activity
 * that this proxy loads.
 */
package com.youku.bluray.downloadui.download;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

/**
 * 本地资源管理页
 * */
public class BlurayLocalActivity extends PluginProxyActivity_ {
    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }

    @Override
    public String getActivityName() {
        return "com.youku.bluray.downloadui.download.BlurayLocalActivity";
    }
}
