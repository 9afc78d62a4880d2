// Stand-in for the maker's UI framework (raptor): click and exposure events of a page, written to
// the log.
package com.youku.raptor.framework.reporter;

import android.util.Log;

import java.util.Map;

public class Reporter {
    public void reportClickEvent(String eventName, Map<String, String> params, String pageName, Object tbsInfo) {
        Log.i("Reporter", "click " + pageName + " " + eventName + " " + params);
    }

    public void reportExposureEvent(String eventName, Map<String, String> params, String pageName, Object tbsInfo) {
        Log.i("Reporter", "exposure " + pageName + " " + eventName + " " + params);
    }
}
