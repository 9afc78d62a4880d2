/*
 * Proxy entry that returns the qualified name of the multi-video list activity and the plugin
 * package that hosts it.
 */
package com.yunos.tv.bluray.activity;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class BlurayMultiVideoListAvtivity extends PluginProxyActivity_ {

    @Override
    public String getActivityName() {
        return "com.yunos.tv.bluray.activity.BlurayMultiVideoListAvtivity";
    }

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }
}
