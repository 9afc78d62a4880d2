/*
 * Proxy activity subclass whose only work is returning a fixed plugin package name and a fixed
 * target activity class name.
 */
package com.youku.tv.fentatix;

import com.calbetra.agileplugin.proxy.PluginProxyActivity_;

public class FentaTixCheckerActivity extends PluginProxyActivity_ 
{

	public  String getPluginName() { 
		return  "com.youku.bluray.tv.plugin"; 
	} 

	public  String getActivityName() { 
		return "com.youku.tv.fentatix.FentaTixCheckerActivity"; 
	}
}
