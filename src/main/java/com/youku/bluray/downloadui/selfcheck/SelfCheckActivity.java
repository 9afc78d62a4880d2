/*
 * Plugin proxy stub activity that maps the self-check screen to its activity class inside the
 * plugin package.
 */
package com.youku.bluray.downloadui.selfcheck;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class SelfCheckActivity extends PluginProxyActivity_ {

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }
    @Override
    public String getActivityName() {
        return "com.youku.bluray.downloadui.selfcheck.SelfCheckActivity";
    }
}
