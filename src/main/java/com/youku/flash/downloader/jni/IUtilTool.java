/*
 * Host utilities given to native code via setUtilTool: free disk space for a path, plus a string
 * key-value store.
 */
package com.youku.flash.downloader.jni;

import android.support.annotation.Keep;

@Keep
public interface IUtilTool {
    long getDiskFreeSize(String path);

    void setValForKey(String key, String value);

    String getValByKey(String key);
}
