/*
 * Classifies the running app and device. Package-name checks identify which app build is running,
 * comparisons of SecurityEnvProxy's pid against fixed strings narrow that to particular device
 * groups, and a chip system property separates two chip variants. Feature switches such as
 * isZrealUsbEnabled and isLowSpeedDevice combine these checks with ConfigProxy flags, so their
 * answers follow the current config. Every check is recomputed on each call.
 */
package app.cache.disk.settings;

import com.youku.android.mws.provider.OneService;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.env.DeviceEnvProxy;
import com.youku.android.mws.provider.env.DeviceExtensionProxy;
import com.youku.android.mws.provider.env.SecurityEnvProxy;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.ArrayList;
import java.util.List;

public class PlatformUtil {
    /**
     * Holds device names that isLowSpeedDevice matches exactly and case-sensitively; the static
     * initializer below fills it once.
     */
    public static final List<String> LOW_SPEED_DEVICES = new ArrayList<>();

    static {
        LOW_SPEED_DEVICES.add("HRA962_2G_WF");
        LOW_SPEED_DEVICES.add("CTH811_ALI7G_A");
    }

    // Other builds report type 3; a Haier device type of 1 is reported as 2
    public static int getDeviceType() {
        if (!PlatformUtil.isHaierBlurayDevice()) {
            return 3;
        }
        // Any value other than 1, such as 0 or 3, is returned exactly as reported.
        int deviceTypeValue = DeviceExtensionProxy.getProxy().getHaierDevice();
        return deviceTypeValue == 1 ? 2 : deviceTypeValue;
    }

    public static boolean isBlurayApp() {
        return "com.youku.bluray.tv".equals(OneService.getAppCxt().getPackageName());
    }

    public static boolean isCibnBlurayApp() {
        return "com.evvidor.bluray.tv".equals(OneService.getAppCxt().getPackageName());
    }

    /**
     * Checks run in order. The trial pid check comes first and turns USB off regardless of config.
     * On either MTK chip variant, USB stays off unless en_zreal_usb is true. Everywhere else, USB
     * is on unless zreal_devices_disable_usb is true. For example, with no config set, an MTK9653
     * device on the matching package gets false, while any other device gets true.
     */
    public static boolean isZrealUsbEnabled() {
        if (isPidBlurayTrial()) {
            return false;
        }
        if (isMtk9652Device() || isMtk9653Device()) {
            return ConfigProxy.getProxy().getBoolValue("en_zreal_usb", false);
        }
        return !ConfigProxy.getProxy().getBoolValue("zreal_devices_disable_usb", false);
    }

    /**
     * Needs both the chip property and isHaierBlurayDevice. When the property is missing, the
     * default returned does not match.
     */
    public static boolean isMtk9652Device() {
        boolean isMtk = "MTK9652".equals(com.youku.tv.uiutils.properties.SystemProperties.get("ro.yunos.product.chip", ""));
        return isHaierBlurayDevice() && isMtk;
    }

    /**
     * Unlike isMtk9652Device, this needs only the package check, not a pid match.
     */
    public static boolean isMtk9653Device() {
        boolean isMtk = "MTK9653".equals(com.youku.tv.uiutils.properties.SystemProperties.get("ro.yunos.product.chip", ""));
        return isBlurayPackage() && isMtk;
    }

    public static boolean isBlurayPackage() {
        return "com.yunos.tv.bluray".equals(OneService.getAppCxt().getPackageName());
    }

    /**
     * In each pid check the package test comes first, so the && short-circuit skips fetching the
     * pid when the package differs.
     */
    public static boolean isHaierBlurayDevice() {
        return isBlurayPackage() && "36214723575196".equals(SecurityEnvProxy.getProxy().getPid());
    }

    public static boolean isPidBlurayTrial() {
        return isBlurayApp() && "3b777e6ae3c99e26".equals(SecurityEnvProxy.getProxy().getPid());
    }

    public static boolean isPidCibnDevice() {
        return isCibnBlurayApp() && "36349632078091".equals(SecurityEnvProxy.getProxy().getPid());
    }

    /**
     * List membership only sets the default. When bluray_low_download is configured, its value
     * overrides the list either way. The device name is logged on every call.
     */
    public static boolean isLowSpeedDevice() {
        String deviceName = DeviceEnvProxy.getProxy().getDeviceName();
        boolean isLowSpeedDevice = LOW_SPEED_DEVICES.contains(deviceName);
        LogProviderAsmProxy.d("PlatformUtil","deviceName ="+deviceName+" isLowSpeed ="+isLowSpeedDevice);
        return ConfigProxy.getProxy().getBoolValue("bluray_low_download", isLowSpeedDevice);
    }

    public static boolean isPid1615Device() {
        return isBlurayApp() && "1615956514953".equals(SecurityEnvProxy.getProxy().getPid());
    }

    public static boolean isPid36335Device() {
        return isBlurayApp() && "36335832078091".equals(SecurityEnvProxy.getProxy().getPid());
    }

    public static boolean isPid36281Device() {
        return isBlurayApp() && "36281532078091".equals(SecurityEnvProxy.getProxy().getPid());
    }

    /** Viewing tickets are offered on this app's own build; the zreal_use_ticket setting overrides it. */
    public static boolean isTicketSupportedDevice() {
        return isBlurayApp();
    }
}
