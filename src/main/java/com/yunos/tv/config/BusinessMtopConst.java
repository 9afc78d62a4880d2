package com.yunos.tv.config;

/** The gateway app key, taken from BusinessConfig once it knows the build's mode. */
public class BusinessMtopConst {
    public static String APP_KEY;

    public static void initAppKey() {
        APP_KEY = BusinessConfig.getAppKey();
    }
}
