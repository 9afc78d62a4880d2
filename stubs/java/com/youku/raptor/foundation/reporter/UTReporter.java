// Stand-in for the analytics reporter: events are written to the log; its own thread runs the work handed to it.
package com.youku.raptor.foundation.reporter;

import android.os.Handler;
import android.os.HandlerThread;

import com.youku.android.mws.provider.ut.TBSInfo;

import java.util.Map;

public class UTReporter {
    private static UTReporter instance;
    private Handler handler;

    public static synchronized UTReporter getGlobalInstance() {
        if (instance == null) {
            instance = new UTReporter();
        }
        return instance;
    }

    private synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("UTReporter");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public void runOnUTThread(Runnable runnable) {
        handler().post(runnable);
    }

    public void reportCustomizedEvent(String eventName, Map<String, String> params, String pageName, TBSInfo tbsInfo) {
        android.util.Log.i("UTReporter", pageName + " " + eventName + " " + params);
    }

    public void reportExposureEvent(String eventName, Map<String, String> params, String pageName, TBSInfo tbsInfo) {
        android.util.Log.i("UTReporter", pageName + " exposure " + eventName + " " + params);
    }

    public void reportClickEvent(String eventName, Map<String, String> params, String pageName, TBSInfo tbsInfo) {
        android.util.Log.i("UTReporter", pageName + " click " + eventName + " " + params);
    }

    /** A page came on the screen, with its page properties. */
    public void pageAppear(Object page, Map<String, String> properties) {
        android.util.Log.i("UTReporter", "page appear " + page + " " + properties);
    }

    /** A page left the screen, with its page properties. */
    public void pageDisAppear(Object page, Map<String, String> properties) {
        android.util.Log.i("UTReporter", "page disappear " + page + " " + properties);
    }
}
