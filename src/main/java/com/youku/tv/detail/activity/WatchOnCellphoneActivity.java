package com.youku.tv.detail.activity;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

/**
 * Proxy entry point naming the implementing activity class and plugin package.
 */
public class WatchOnCellphoneActivity extends PluginProxyActivity_ {
    public WatchOnCellphoneActivity() {
    }

    @Override
    public String getActivityName() {
        return "com.youku.tv.detail.activity.WatchOnCellphoneActivity";
    }

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }
}
