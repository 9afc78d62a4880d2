// Stand-in for the platform library's device facts: free bytes of the data partition.
package com.yunos.tv.common.utils;

import android.os.Environment;
import android.os.StatFs;

public class BaseAppInfo {
    public static long getAvailableDataSize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getAvailableBytes();
    }
}
