/*
 * Routes the engine's log and report calls to the verbose log, building each tag from a fixed
 * prefix plus the type string.
 */
package app.cache.activity;

import com.youku.bluray.cache.DownTestActivity_;
import com.youku.flash.downloader.jni.ILogAndReport;
import com.youku.tv.uiutils.log.Log;

public class LogReporter implements ILogAndReport{

    public final DownTestActivity_ activity;

    public LogReporter(DownTestActivity_ activity){
        this.activity = activity;
    }
    public void log(int level, String type, String info) {
        // level is never consulted, so every level logs at verbose.
        Log.v("YKDownload"+type, info);
    }

    public void report(String logType, String content) {
        Log.v("YKDownload"+logType, content);
    }
    
}
