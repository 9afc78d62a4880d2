/*
 * Forwards log and report calls from native code to the app logger, under tags built from a fixed
 * prefix and the caller's suffix. The switch picks the logger method from the numeric level, and
 * any other level is dropped silently. Reports always go out at verbose, under an
 * underscore-joined tag.
 */
package app.cache.disk.settings;

import com.youku.flash.downloader.jni.ILogAndReport;
import com.youku.tv.uiutils.log.Log;

/**
 * 用于c层报告日志
 */

public class LogReporter implements ILogAndReport {
    @Override
    public void log(int level, String tag_suffix, String message) {

        String tag = "YKNCache.LogReport." + tag_suffix;
        // levels 2..6: verbose, debug, info, warn, error
        switch (level) {
            case 2:
                Log.v(tag, message);
                break;
            case 3:
                Log.d(tag, message);
                break;
            case 4:
                Log.i(tag, message);
                break;
            case 5:
                Log.w(tag, message);
                break;
            case 6:
                Log.e(tag, message);
                break;
            default:
        }
    }

    @Override
    public void report(String tag_suffix, String message) {

        String tag = "YKNCache.LogReport_" + tag_suffix;
        Log.v(tag, message);
    }
}
