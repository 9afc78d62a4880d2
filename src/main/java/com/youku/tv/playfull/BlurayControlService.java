/*
 * Proxy service subclass that only returns a fixed plugin package name and a fixed target service
 * class name.
 */
package com.youku.tv.playfull;

import com.calbetra.agileplugin.proxy.PluginProxyService_;

public class BlurayControlService extends PluginProxyService_ {

    public String getPluginName() { 
        return  "com.youku.bluray.tv.plugin"; 
    } 

    public String getServiceName() { 
        return "com.youku.tv.playfull.BlurayControlService"; 
    } 

}
