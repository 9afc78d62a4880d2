/*
 * Thin logging facade. Every method forwards to a LogUtils method under the fixed tag "Ap_ups",
 * and the varargs forms pass their arrays on unchanged.
 */
package app.ups.util;

import com.youku.aliplayercommon.utils.LogUtils;

public class UpsLog {

    private static final String TAG= "Ap_ups";
    public static void info(String msg) {
        LogUtils.a(TAG, msg);
    }

    // Logs long messages in chunks of at most 2000 characters.
    public static void infoChunked(String msg){
        // Does nothing unless the static LogUtils.e field is true. A null message is also skipped.
        if (LogUtils.e) {

            if (msg == null) {
                return;
            } else  {
                int max = 2000;
                int length  = msg.length();

                // Each pass logs up to 2000 characters. A 4500-character message becomes three
                // calls covering 0-2000, 2000-4000 and 4000-4500, and the last slice ends at
                // length, so substring stays within bounds.
                for ( int i = 0 ; i< length ; i+=2000) {
                    info(  msg.substring(i, length > i+max ?  i+max: length)   );
                }

            }
        }
    }

    public static void warnAll(String... msg) {
        LogUtils.b(TAG, msg);
    }

    public static void warn(String msg) {
        LogUtils.b(TAG, msg);
    }

    public static void debugAll(String... msg) {
        LogUtils.c(TAG, msg);
    }

    public static void debug(String msg) {
        LogUtils.c(TAG, msg);
    }

    public static void verbose(String msg) {
        LogUtils.d(TAG, msg);
    }

    public static void error(String msg) {
        LogUtils.e(TAG, msg);
    }

    public static void infoAll(String... msg) {
        LogUtils.a(TAG, msg);
    }
}
