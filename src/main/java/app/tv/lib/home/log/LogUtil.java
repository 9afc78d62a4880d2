package app.tv.lib.home.log;

import com.youku.tv.uiutils.log.Log;

/** The home pages' log. */
public class LogUtil {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
