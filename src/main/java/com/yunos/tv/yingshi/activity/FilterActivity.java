/*
 * Proxy activity whose sole job is to report its plugin name and its plugin activity class name.
 */
package com.yunos.tv.yingshi.activity;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class FilterActivity extends PluginProxyActivity_ {

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }

    @Override
    public String getActivityName() {
        return "com.yunos.tv.yingshi.activity.FilterActivity";
    }
}
