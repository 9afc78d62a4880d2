/*
 * Writes the detail page's start and its properties to the log at info level, under one tag.
 */
package app.media.page.detailv2.util;

import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.ut.TBSInfo;

import java.util.Map;

/**
 * The detail page's log: its start and its page properties.
 */
public class DetailLogHelper {
    public static final String TAG = "DetailLog";

    public static void logPageStart(String pageName, String programId, TBSInfo tbsInfo) {
        // A missing TBS info logs its source as null instead of failing.
        Log.i(TAG, "page start: " + pageName + ", program " + programId + ", from " + (tbsInfo == null ? null : tbsInfo.tbsFrom));
    }

    public static void logPageProperties(Map<String, String> properties) {
        Log.i(TAG, "page properties: " + properties);
    }
}
