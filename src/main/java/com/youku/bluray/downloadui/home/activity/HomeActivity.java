/*
 * Declares a plugin proxy activity that hands its own class name and a fixed plugin package name
 * to its proxy base class.
 */
package com.youku.bluray.downloadui.home.activity;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class HomeActivity extends PluginProxyActivity_ {
    @Override
    public String getActivityName() {
        return HomeActivity.class.getName();
    }

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }
}
