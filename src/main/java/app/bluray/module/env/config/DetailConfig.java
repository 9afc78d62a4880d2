package app.bluray.module.env.config;

import com.youku.android.mws.provider.config.ConfigProxy;

/**
 * Switches of the detail page from the remote config.
 */
public class DetailConfig {
    public static boolean isTitleUpdateEnabled() {
        return ConfigProxy.getProxy().getBoolValue("detail_title_update", true);
    }
}
