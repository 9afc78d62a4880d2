// Stand-in for the maker's remote configuration service: values come from the local preference
// file "mws_config" (key -> string), and a key that is not there answers the caller's default.
package com.youku.android.mws.provider.config;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class ConfigProxy implements Config {
    public static final String PREFS_NAME = "mws_config";
    private static final ConfigProxy sProxy = new ConfigProxy();

    public static ConfigProxy getProxy() {
        return sProxy;
    }

    private static String read(String key) {
        Object value;
        try {
            Context context = ActivityThread.currentApplication();
            if (context == null || key == null) {
                return null;
            }
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            value = prefs.getAll().get(key);
        } catch (RuntimeException e) {
            // No application whose preference file could be read (a thread that outlived it):
            // the caller's default.
            return null;
        }
        return value == null ? null : String.valueOf(value);
    }

    public String getValue(String key, String defValue) {
        String value = read(key);
        return value == null ? defValue : value;
    }

    public boolean getBoolValue(String key, boolean defValue) {
        String value = read(key);
        return value == null ? defValue : ("true".equalsIgnoreCase(value) || "1".equals(value));
    }

    public int getIntValue(String key, int defValue) {
        try {
            String value = read(key);
            return value == null ? defValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public long getLongValue(String key, long defValue) {
        try {
            String value = read(key);
            return value == null ? defValue : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public float getFloatValue(String key, float defValue) {
        try {
            String value = read(key);
            return value == null ? defValue : Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
