// Stand-in for the platform library's device facts: read from Android's build facts and system
// properties; an operator's licence, card and channel codes are not set on this device (empty).
package com.yunos.tv.utils;

import android.os.Build;

import com.youku.tv.uiutils.properties.SystemProperties;

public class SystemProUtils {
    public static String getSystemProperties(String key) {
        return SystemProperties.get(key, "");
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getRealDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceName() {
        return Build.DEVICE;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getChip() {
        return Build.HARDWARE;
    }

    public static String getUUID() {
        return getSystemProperties("ro.aliyun.clouduuid");
    }

    public static String getLicense() {
        return getSystemProperties("ro.yunos.license");
    }

    public static String getCCode() {
        return getSystemProperties("ro.yunos.ccode");
    }

    public static String getCAId() {
        return getSystemProperties("ro.yunos.caid");
    }

    public static String getContents(String keys) {
        return getSystemProperties("ro.yunos.from");
    }

    public static String getMediaParams() {
        return getSystemProperties("ro.media.params");
    }

    public static String getAliPlayerMediaParams() {
        return getSystemProperties("ro.aliplayer.media.params");
    }
}
