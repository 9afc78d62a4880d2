/*
 * Plugin proxy activity that only reports the plugin package, and the activity class name inside
 * it, to its base class.
 */
package com.youku.tv.playfull;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class PlayFullActivity extends PluginProxyActivity_ {

    @Override
    public String getActivityName() {
        return "com.youku.tv.playfull.PlayFullActivity";
    }

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }
}
