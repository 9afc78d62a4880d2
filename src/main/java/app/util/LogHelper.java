/*
 * Thin wrapper that sends info and error messages to LogUtils with a tag.
 */
package app.util;

import com.youku.aliplayercommon.utils.LogUtils;

public class LogHelper {
    public static void info(String tag, String msg) {
        LogUtils.a(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogUtils.e(tag, msg);
    }
}
