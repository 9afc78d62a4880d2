/*
 * Proxy entry for this page: it answers its PluginProxyActivity_ base with a fixed plugin name
 * and, as the activity name, this class's own fully qualified name.
 */
package com.youku.bluray.downloadui.mine;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class MyBlurayMultiActivity extends PluginProxyActivity_ {
    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }

    @Override
    public String getActivityName() {
        return "com.youku.bluray.downloadui.mine.MyBlurayMultiActivity";
    }

}
