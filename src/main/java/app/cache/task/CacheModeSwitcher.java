/*
 * Chooses, from an integer cache mode, which NetworkToolImpl the cache helper uses and the
 * matching limit on parallel downloads. Each mode maps to one lazily created, statically cached
 * tool, so switching back to a mode reuses the same instance and the config it has accumulated.
 */
package app.cache.task;

import com.youku.android.mws.provider.config.ConfigProxy;

import app.cache.CacheHelper;
import app.cache.disk.settings.PlatformUtil;

public class CacheModeSwitcher {
    private static NetworkToolImpl mainTool;
    private static NetworkToolImpl secondaryTool;
    private static NetworkToolImpl tertiaryTool;

    public static void setCacheMode(int cacheMode) {
        // 1000 picks the main tool and 1001 the tertiary tool. Any other value falls through to
        // the secondary tool, which is built with type 1002.
        if (cacheMode == 1000) {
            initMainTool();
        } else if (cacheMode == 1001) {
            initTertiaryTool();
        } else {
            initSecondaryTool();
        }
    }

    private static void initMainTool() {

        if (mainTool == null) {
            mainTool = new NetworkToolImpl(1000);
        }
        CacheHelper.setNetworkTool(mainTool);
        int deviceType = PlatformUtil.getDeviceType();
        // The default limit is 2, raised to 3 for the bluray app on device type 3. The remote key
        // zreal_cache_count overrides either default when it is present.
        int maxCount = 2;
        if (PlatformUtil.isBlurayApp() && deviceType == 3) {
            maxCount = 3;
        }
        int downloadMaxCount = ConfigProxy.getProxy().getIntValue("zreal_cache_count", maxCount);
        CacheHelper.setDownloadMaxCount(downloadMaxCount);
    }

    private static void initSecondaryTool() {

        if (secondaryTool == null) {
            secondaryTool = new NetworkToolImpl(1002);
        }
        CacheHelper.setNetworkTool(secondaryTool);
        int downloadMaxCount = 1;
        PlatformUtil.getDeviceType();
        CacheHelper.setDownloadMaxCount(downloadMaxCount);
    }

    private static void initTertiaryTool() {

        if (tertiaryTool == null) {
            tertiaryTool = new NetworkToolImpl(1001);
        }
        CacheHelper.setNetworkTool(tertiaryTool);
        int downloadMaxCount = 1;
        PlatformUtil.getDeviceType();
        CacheHelper.setDownloadMaxCount(downloadMaxCount);
    }
}
