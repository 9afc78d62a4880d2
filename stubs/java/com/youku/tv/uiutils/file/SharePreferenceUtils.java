// Stand-in for the maker's UI utilities (uiutils): one named SharedPreferences file.
package com.youku.tv.uiutils.file;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtils {
    private final SharedPreferences mPrefs;

    public SharePreferenceUtils(Context context, String name) {
        mPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putInt(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        mPrefs.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public int getIntValue(String key, int def) {
        return mPrefs.getInt(key, def);
    }

    public long getLongValue(String key, long def) {
        return mPrefs.getLong(key, def);
    }

    public String getStringValue(String key, String def) {
        return mPrefs.getString(key, def);
    }

    public boolean getBooleanValue(String key, boolean def) {
        return mPrefs.getBoolean(key, def);
    }
}
