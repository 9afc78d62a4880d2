// Stand-in for the platform library's device facts: total memory from the activity manager.
package com.yunos.tv.common.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.youku.android.mws.provider.OneService;

public class MobileInfo {
    public static long getTotalMemory() {
        ActivityManager manager = (ActivityManager) OneService.getAppCxt().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return info.totalMem;
    }
}
