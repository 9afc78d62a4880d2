// Stand-in for the maker's UI kit: its key-value settings, read from the remote settings.
package com.youku.uikit.uniConfig;

import com.youku.android.mws.provider.config.ConfigProxy;

public class UniConfig {
    private static final UniConfig INSTANCE = new UniConfig();

    public static UniConfig getProxy() {
        return INSTANCE;
    }

    public String getKVConfig(String key, String defValue) {
        return ConfigProxy.getProxy().getValue(key, defValue);
    }
}
