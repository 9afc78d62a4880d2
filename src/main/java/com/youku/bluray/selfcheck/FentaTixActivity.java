/*
 * Supplies the PluginProxyActivity_ base with the same plugin package as its sibling proxies and
 * the FentaTixActivity class name as the activity name.
 */
package com.youku.bluray.selfcheck;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class FentaTixActivity extends PluginProxyActivity_ {

    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }

    @Override
    public String getActivityName() {
        return "com.youku.bluray.selfcheck.FentaTixActivity";
    }
}
