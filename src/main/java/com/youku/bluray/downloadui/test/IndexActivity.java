/*
 * Proxy activity whose overrides give PluginProxyActivity_ the fully qualified target activity
 * name and the plugin name it belongs to.
 */
package com.youku.bluray.downloadui.test;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class IndexActivity extends PluginProxyActivity_ {
    @Override
    public String getActivityName() {
        return "com.youku.bluray.downloadui.test.IndexActivity";
    }

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }
}
