/*
 * Host-side proxy whose overrides name the plugin package and the plugin activity class that the
 * proxy framework opens.
 */
package com.youku.bluray.downloadui.auth;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class DownLoadAuthActivity extends PluginProxyActivity_ {
    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }

    @Override
    public String getActivityName() {
        return "com.youku.bluray.downloadui.auth.DownLoadAuthActivity";
    }
}
