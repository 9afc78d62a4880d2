package com.yunos.tv.yingshi.boutique;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the named preference store for the plug-in's callers.
 */
public class MMKVPluginHelpUtils {
    public static SharedPreferences change(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
