package com.ut.mini;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics SDK (no analytics server here): the tracker writes each event to
 * the log.
 */
public class UTAnalytics {
    private static final UTAnalytics sInstance = new UTAnalytics();
    private final Tracker tracker = new Tracker();

    public static UTAnalytics getInstance() {
        return sInstance;
    }

    public Tracker getDefaultTracker() {
        return tracker;
    }

    public static class Tracker {
        public void send(Map<String, String> hit) {
            Log.i("UTAnalytics", String.valueOf(hit));
        }
    }
}
