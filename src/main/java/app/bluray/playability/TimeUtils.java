/*
 * Formats epoch-millisecond strings and durations as text, and checks strings for null or empty.
 */
package app.bluray.playability;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * Maps the values 0 to 15 to lowercase hex characters.
     */
    public static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    public static String formatDate(String date) {
        final SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd");

        // The string must be decimal epoch milliseconds; anything else throws
        // NumberFormatException.
        Long lDate = Long.valueOf(date);

        return sf.format(new Date(lDate));
    }


    public static boolean isNullOrEmpty(String string) {
        return (string == null || string.length() == 0);
    }

    public static String formatMinutesSeconds(long millis) {

        // Adding 500 rounds to the nearest second, so 59,500 ms becomes "01:00"; minutes are not
        // capped at 59.
        final long minutes = (millis + 500) / 60000;
        final long seconds = ((millis + 500) % 60000) / 1000;
        String result = "";
        if (minutes < 10) {
            result += "0";
        }
        result += minutes + ":";
        if (seconds < 10) {
            result += "0";
        }
        result += seconds;
        return result;
    }

    public static String formatHms(long millis) {

        // Truncates to whole seconds and shows hours only when nonzero: 3,725,000 ms gives
        // "01:02:05", and 125,000 ms gives "02:05".
        long timeTemp = millis / 1000;//毫秒转为秒
        int hours = (int) (timeTemp / 3600);
        int minutes = (int) ((timeTemp % 3600) / 60);
        int seconds = (int) (timeTemp % 60);
        final StringBuilder mFormatBuilder = new StringBuilder();
        if (hours > 0) {
            mFormatBuilder.append(String.format("%02d:", hours));
        }
        return mFormatBuilder
                .append(String.format("%02d:", minutes))
                .append(String.format("%02d", seconds)).toString();
    }
}
