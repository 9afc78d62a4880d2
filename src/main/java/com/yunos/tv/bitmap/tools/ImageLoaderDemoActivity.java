/*
 * Proxy entry that returns the qualified name of the image demo activity and the plugin package
 * that hosts it.
 */
package com.yunos.tv.bitmap.tools;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class ImageLoaderDemoActivity extends PluginProxyActivity_{

	@Override
	public String getActivityName() {
		return "com.yunos.tv.bitmap.tools.ImageLoaderDemoActivity";
	}

	@Override
	public String getPluginName() {
		return "com.youku.bluray.tv.plugin";
	}
}
