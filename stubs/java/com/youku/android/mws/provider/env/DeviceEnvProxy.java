package com.youku.android.mws.provider.env;

import android.os.Build;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the maker's device identity service: ids are derived from the build facts, so
 * they stay the same on one device.
 */
public class DeviceEnvProxy {
    private static final DeviceEnvProxy sProxy = new DeviceEnvProxy();

    public static DeviceEnvProxy getProxy() {
        return sProxy;
    }

    public String getUUID() {
        return UUID.nameUUIDFromBytes((Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.FINGERPRINT).getBytes())
                .toString().replace("-", "").toUpperCase();
    }

    public String getUtdid() {
        return getUUID().substring(0, 24);
    }

    public String getDeviceName() {
        return Build.MODEL;
    }

    /**
     * The device facts that gateway requests carry, as JSON text.
     */
    public String getSystemInfoStr() {
        JSONObject info = new JSONObject();
        try {
            info.put("uuid", getUUID());
            info.put("device_model", Build.MODEL);
            info.put("device_system_version", Build.VERSION.RELEASE);
            info.put("device_media", "");
        } catch (Exception e) {
            return "{}";
        }
        return info.toString();
    }
}
