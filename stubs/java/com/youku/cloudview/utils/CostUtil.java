// Stand-in for the template engine's cost records (CloudView, not rebuilt): the times its views and
// elements took. No engine draws here, so nothing is recorded and the report is empty.
package com.youku.cloudview.utils;

public class CostUtil {
    public static String getPerformanceInfo(String type, String separator) {
        return "";
    }

    public static void clear() {
    }
}
