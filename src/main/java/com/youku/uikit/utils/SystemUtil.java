package com.youku.uikit.utils;

/**
 * System helpers of the UI kit.
 */
public class SystemUtil {
    /** The throwable's class and message on one line, for a log. */
    public static String getSimpleMsgOfThrowable(Throwable throwable) {
        if (throwable == null) {
            return "null";
        }
        return throwable.getClass().getSimpleName() + ": " + throwable.getMessage();
    }
}
