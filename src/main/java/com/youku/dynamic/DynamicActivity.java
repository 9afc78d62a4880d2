/*
 * Ties this activity to a plugin by returning two fixed strings: the plugin package name and this
 * class's own fully qualified name.
 */
package com.youku.dynamic;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class DynamicActivity extends PluginProxyActivity_ {

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }

    @Override
    public String getActivityName() {
        return "com.youku.dynamic.DynamicActivity";
    }
}
