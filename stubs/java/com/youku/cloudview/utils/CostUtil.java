// Stand-in for the template engine's cost records (CloudView, not rebuilt): the times its views and
// elements took. No engine draws here, so nothing is recorded and the report is empty.
package com.youku.cloudview.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CostUtil {
    private static final Map<String, List<String>> COSTS = new HashMap<>();

    public static synchronized String getPerformanceInfo(String type, String separator) {
        List<String> costs = COSTS.get(type);
        return costs == null ? "" : android.text.TextUtils.join(separator, costs);
    }

    public static synchronized void clear() {
        COSTS.clear();
    }
}
