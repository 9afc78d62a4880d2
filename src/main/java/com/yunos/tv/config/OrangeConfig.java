package com.yunos.tv.config;

import com.youku.android.mws.provider.config.ConfigProxy;

/** The app's remote settings: a value by key from the configuration provider, else the caller's default. */
public class OrangeConfig {
    private static final OrangeConfig sInstance = new OrangeConfig();

    public static OrangeConfig getInstance() {
        return sInstance;
    }

    public String getOrangeConfValue(String key, String defValue) {
        return ConfigProxy.getProxy().getValue(key, defValue);
    }
}
