/*
 * Proxy activity whose only content is the plugin name and plugin activity class it reports to
 * PluginProxyActivity_.
 */
package com.yunos.tv.yingshi;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class WelcomeActivity extends PluginProxyActivity_ {
    @Override
    public String getActivityName() {
        return "com.yunos.tv.yingshi.WelcomeActivity";
    }

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }
}
