// Stand-in for the maker's remote configuration service: the reading interface (ConfigProxy implements it).
package com.youku.android.mws.provider.config;

public interface Config {
    String getValue(String key, String defValue);

    boolean getBoolValue(String key, boolean defValue);

    int getIntValue(String key, int defValue);
}
