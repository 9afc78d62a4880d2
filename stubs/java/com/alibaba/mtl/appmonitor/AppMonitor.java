package com.alibaba.mtl.appmonitor;

import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

/**
 * Stand-in for the performance monitor SDK: registrations and commits are written to the log.
 */
public class AppMonitor {
    public static void register(String module, String point, MeasureSet measures, DimensionSet dimensions) {
        android.util.Log.d("AppMonitor", "register " + module + "/" + point + " " + measures.names + " " + dimensions.names);
    }

    public static class Stat {
        public static void commit(String module, String point, DimensionValueSet dimensions, MeasureValueSet measures) {
            android.util.Log.d("AppMonitor", "commit " + module + "/" + point + " " + dimensions.values + " " + measures.values);
        }
    }
}
