/*
 * A plugin proxy activity. The two strings it returns name the plugin and the activity class used
 * by the PluginProxyActivity_ base class.
 */
package com.youku.tv.diagnose;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class PlayerErrorDetectActivity extends PluginProxyActivity_ {
    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }

    @Override
    public String getActivityName() {
        return "com.youku.tv.diagnose.PlayerErrorDetectActivity";
    }
}
