/*
 * Exposes two configuration switches read through ConfigProxy.
 */
package app.cache.activity;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.env.RunningEnvProxy;

public class DownloadFlags {

    /**
     * 离线缓存功能开关
     */
    public final static boolean enableDownload;

    static {
        // Evaluated once when the class loads, so later config changes are not seen. Without a
        // config value it is true unless the running app is an operator app.
        enableDownload = ConfigProxy.getProxy().getBoolValue("zreal_enable_download", !RunningEnvProxy.getProxy().isOperatorApp());
    }

    /**
     * 是否启用通用USB路径
     */
    public static boolean isUsbPathEnabled() {
        // Read on every call, defaulting to false.
        return ConfigProxy.getProxy().getBoolValue("zreal_common_usb_path", false);
    }
}
