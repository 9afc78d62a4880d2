package com.youku.android.mws.provider.config;

/**
 * Stand-in for the maker's remote config service: there is no config server here, so every key
 * answers the caller's default.
 */
public class ConfigProxy {
    private static final ConfigProxy sProxy = new ConfigProxy();

    public static ConfigProxy getProxy() {
        return sProxy;
    }

    public String getValue(String key, String defValue) {
        return defValue;
    }

    public boolean getBoolValue(String key, boolean defValue) {
        return defValue;
    }

    public int getIntValue(String key, int defValue) {
        return defValue;
    }

    public long getLongValue(String key, long defValue) {
        return defValue;
    }

    public float getFloatValue(String key, float defValue) {
        return defValue;
    }
}
