/*
 * Proxy activity that names the plugin package and the activity class inside it, for the plugin
 * framework to launch this screen.
 */
package com.youku.tv.home.customnav;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

/**
 * @类名: CustomNavigationActivity
 * @描述: 自定义导航插件页容器类
 */
public class CustomNavigationActivity extends PluginProxyActivity_ {
    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }

    @Override
    public String getActivityName() {
        return "com.youku.tv.home.customnav.CustomNavigationActivity";
    }
}
