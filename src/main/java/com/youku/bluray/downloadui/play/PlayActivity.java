/*
 * Plugin proxy stub activity that names the plugin package and the plugin activity class to load
 * for playback.
 */
package com.youku.bluray.downloadui.play;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

/**
 * 播放桩
 */
public class PlayActivity extends PluginProxyActivity_ {

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }
    @Override
    public String getActivityName() {
        return "com.youku.bluray.downloadui.play.PlayActivity";
    }
}
