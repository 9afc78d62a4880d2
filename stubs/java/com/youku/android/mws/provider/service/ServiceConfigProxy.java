// Stand-in for the maker's module-config service: no module adds config here.
package com.youku.android.mws.provider.service;

import org.json.JSONObject;

public class ServiceConfigProxy {
    private static final ServiceConfigProxy INSTANCE = new ServiceConfigProxy();

    public static ServiceConfigProxy getProxy() {
        return INSTANCE;
    }

    public void fillModuleConfig(JSONObject jsonObject) {
    }
}
