/*
 * Proxy activity that points at a plugin activity by returning fixed plugin and activity names to
 * PluginProxyActivity_.
 */
package com.youku.ott.uikit;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class MultiItemShowActivity extends PluginProxyActivity_ {

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }

    @Override
    public String getActivityName() {
        return "com.youku.ott.uikit.MultiItemShowActivity";
    }

}
