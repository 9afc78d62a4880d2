package app.update.core.device;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Devices too small for plug-in mode: low-RAM devices and those with under 1 GiB of memory.
 */
public class DeviceChecker {
    public static final long MIN_TOTAL_MEMORY = 1024L * 1024 * 1024;

    public static boolean isExcluded(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return am.isLowRamDevice() || (info.totalMem > 0 && info.totalMem < MIN_TOTAL_MEMORY);
    }
}
