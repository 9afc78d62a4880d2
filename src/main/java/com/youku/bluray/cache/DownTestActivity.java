/*
 * Supplies fixed plugin and activity name strings to the plugin proxy activity it extends.
 */
package com.youku.bluray.cache;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class DownTestActivity extends PluginProxyActivity_ {

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }

    @Override
    public String getActivityName() {
        return "com.youku.bluray.cache.DownTestActivity";
    }

}
