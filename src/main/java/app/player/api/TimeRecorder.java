/*
 * Shared static start and end timestamps plus a millisecond-precision date format.
 */
package app.player.api;

import java.text.SimpleDateFormat;

public final class TimeRecorder {
    public static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss:SSS");//设置时间格式
    public static long startTime=0;
    public static long endTime=0;
}
