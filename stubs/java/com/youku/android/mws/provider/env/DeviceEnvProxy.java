// Stand-in for the maker's device-identity service: answers from this device (Build, a UUID made
// once and kept in preferences).
package com.youku.android.mws.provider.env;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class DeviceEnvProxy {
    private static final DeviceEnvProxy sProxy = new DeviceEnvProxy();

    public static DeviceEnvProxy getProxy() {
        return sProxy;
    }

    public synchronized String getUUID() {
        Context context = ActivityThread.currentApplication();
        if (context == null) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences("device_env", Context.MODE_PRIVATE);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    public String getGUID() {
        return getUUID();
    }

    public String getUtdid() {
        return getUUID();
    }

    public String getDeviceName() {
        return Build.MODEL;
    }

    public String getSystemInfoStr() {
        JSONObject info = new JSONObject();
        try {
            info.put("uuid", getUUID());
            info.put("device_model", Build.MODEL);
            info.put("device_name", getDeviceName());
            info.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        } catch (JSONException e) {
            // not reached: keys and values are plain strings
        }
        return info.toString();
    }
}
