/*
 * Proxy activity whose two overrides name the activity class and plugin that the inherited proxy
 * base should load.
 */
package com.youku.tv.detail.activity;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class DetailActivity extends PluginProxyActivity_ {
    public DetailActivity() {
    }

    @Override
    public String getActivityName() {
        return "com.youku.tv.detail.activity.DetailActivity";
    }

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }
}
