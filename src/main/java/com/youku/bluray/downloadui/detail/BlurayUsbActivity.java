/*
 * Host-side proxy activity naming the plugin package and the plugin activity class that the
 * framework launches for it.
 */
package com.youku.bluray.downloadui.detail;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class BlurayUsbActivity extends PluginProxyActivity_ {

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }

    @Override
    public String getActivityName() {
        return "com.youku.bluray.downloadui.detail.BlurayUsbActivity";
    }
}
