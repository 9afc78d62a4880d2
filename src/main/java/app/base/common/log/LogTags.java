package app.base.common.log;

import com.yunos.tv.yingshi.boutique.BuildConfig_;

/**
 * Puts the app's log tag in front of a module tag, so that one filter finds all of the app's logs.
 */
public class LogTags {
    public static String wrap(String tag) {
        return BuildConfig_.APP_LOG_TAG + "-" + tag;
    }
}
