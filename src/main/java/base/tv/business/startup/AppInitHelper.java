package base.tv.business.startup;

import com.yunos.tv.config.BusinessConfig;

/** First step of BusinessConfig.init: loads the saved user settings into memory. */
public class AppInitHelper {
    public static void init() {
        BusinessConfig.initSharedPrefs();
    }
}
