/*
 * Supplies fixed plugin and activity name strings to its plugin-proxy base activity class.
 */
package com.youku.bluray.downloadui.service;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class OnePixelActivity extends PluginProxyActivity_{
	@Override
	public String getPluginName() {
		return "com.youku.bluray.tv.plugin";
	}
	
	@Override
	public String getActivityName() {
		return "com.youku.bluray.downloadui.service.OnePixelActivity";
	}
}
