// Stand-in for the shared TV library's timeline log: named timelines of moments (each with the
// milliseconds since the timeline's first), for the log.
package com.tmalltv.tv.lib.ali_tvsharelib.all.utils;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class TimelineLog {
    private static final Map<String, TimelineLog> TIMELINES = new HashMap<String, TimelineLog>();
    private final StringBuilder mResult = new StringBuilder();
    private long mStart = -1;

    public static synchronized TimelineLog get(String name) {
        TimelineLog log = TIMELINES.get(name);
        if (log == null) {
            log = new TimelineLog();
            TIMELINES.put(name, log);
        }
        return log;
    }

    /** A moment of the timeline; the first one starts it. */
    public synchronized void occur(String moment) {
        long now = SystemClock.uptimeMillis();
        if (mStart < 0) {
            mStart = now;
        }
        mResult.append(moment).append('@').append(now - mStart).append(' ');
    }

    public synchronized boolean isStarted() {
        return mStart >= 0;
    }

    public synchronized String getResultString() {
        return mResult.toString().trim();
    }

    /** Ends the timeline; a later moment starts it again. */
    public synchronized void stop() {
        mStart = -1;
        mResult.setLength(0);
    }

    public void close() {
        stop();
    }
}
