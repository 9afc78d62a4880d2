package com.youku.android.mws.provider.env;

/**
 * Stand-in for the partner device extension service; no partner device is attached, so the Haier
 * device type is 0.
 */
public class DeviceExtensionProxy {
    private static final DeviceExtensionProxy INSTANCE = new DeviceExtensionProxy();

    public static DeviceExtensionProxy getProxy() {
        return INSTANCE;
    }

    public int getHaierDevice() {
        return 0;
    }
}
