/*
 * A proxy entry that gives the plugin package and the full class name of the download-management
 * activity to load from it.
 */
package com.youku.bluray.downloadui.download;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class BlurayDownloadingActivity extends PluginProxyActivity_ {
    @Override
    public String getPluginName() {
        return "com.youku.bluray.tv.plugin";
    }

    @Override
    public String getActivityName() {
        return "com.youku.bluray.downloadui.download.BlurayDownloadingActivity";
    }
}
