/*
 * Proxy activity that names, by fixed strings, the plugin activity class and the plugin package it
 * stands for.
 */
package com.youku.bluray.downloadui.test;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class DownLoadTestActivity extends PluginProxyActivity_{
	@Override
	public String getActivityName() {
		return "com.youku.bluray.downloadui.test.DownLoadTestActivity";
	}

	@Override
	public String getPluginName() {
		return "com.youku.bluray.tv.plugin";
	}

}
