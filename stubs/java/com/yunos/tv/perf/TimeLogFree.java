// Stand-in for the maker's timing log: writes each split with the time since the step started.
package com.yunos.tv.perf;

import android.os.SystemClock;

public class TimeLogFree {
    public final String tag;
    public final String step;
    public final long startTime = SystemClock.elapsedRealtime();

    public TimeLogFree(String tag, String step) {
        this.tag = tag;
        this.step = step;
    }

    public void addSplit(String split) {
        android.util.Log.d(tag, step + " " + split + " +" + (SystemClock.elapsedRealtime() - startTime) + "ms");
    }
}
