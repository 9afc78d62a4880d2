package com.youku.bluray.downloadui.history;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

/**
 * Proxy activity whose only behavior is returning a fixed activity class name and plugin name to
 * its plugin-proxy base class.
 */
public class MyHistoryActivity extends PluginProxyActivity_ {
    @Override
    public String getActivityName() {
        return "com.youku.bluray.downloadui.history.MyHistoryActivity";
    }

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }
}
