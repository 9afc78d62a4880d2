// Stand-in for the platform library's device grading: level from the device's memory class
// (0 low, 1 middle, 2 high), as the callers compare it (< 2 is performance mode).
package com.yunos.tv.utils;

import com.yunos.tv.common.utils.MobileInfo;

public class MiscUtils {
    public static int getDeviceLevel() {
        long totalMb = MobileInfo.getTotalMemory() / (1024 * 1024);
        if (totalMb <= 0 || totalMb >= 1536) {
            return 2;
        }
        return totalMb >= 1024 ? 1 : 0;
    }
}
