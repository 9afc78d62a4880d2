/*
 * Tells the proxy base class which plugin, and which activity class inside it, to run.
 */
package com.youku.tv.lab;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class FentaTixActivity extends PluginProxyActivity_ {

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }

    @Override
    public String getActivityName() {
        return "com.youku.tv.lab.FentaTixActivity";
    }
}
