package app.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.youku.android.mws.provider.OneService;
import com.youku.android.mws.provider.env.AppEnvProxy;

import app.cache.disk.settings.PlatformUtil;
import app.ui.provider.DrawableProviderLoader;

/**
 * What kind of device and install the app runs on: whether it may install updates itself, and the
 * device kinds that skip the first-run self-check.
 */
public class DeviceEnv {
    /** Installed as a system app, so it may install its own updates. */
    public static boolean isSystemInstallAllowed() {
        Context context = OneService.getAppCxt();
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /** Holds the permission to install packages without asking. */
    public static boolean isSilentInstallAllowed() {
        Context context = OneService.getAppCxt();
        return context.checkCallingOrSelfPermission("android.permission.INSTALL_PACKAGES") == PackageManager.PERMISSION_GRANTED;
    }

    /** A platform registered its own page background. */
    public static boolean isBackgroundCustomized() {
        return DrawableProviderLoader.getInstance() != null;
    }

    public static boolean isLiteDevice() {
        return AppEnvProxy.getProxy().isLiteMode();
    }

    /** A partner's device (the Haier and CIBN builds). */
    public static boolean isThirdPartyDevice() {
        return PlatformUtil.isHaierBlurayDevice() || PlatformUtil.isPidCibnDevice();
    }

    /** An operator's box; this build runs on none. */
    public static boolean isOperatorDevice() {
        return false;
    }

    /** A device with a customised system build; this build runs on none. */
    public static boolean isCustomDevice() {
        return false;
    }
}
