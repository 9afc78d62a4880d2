// Stand-in for the maker's analytics source info: where a page was opened from.
package com.yunos.tv.ut;

import java.util.Map;

public class TBSInfo {
    public static final String TBS_FROM_INTERNAL = "from_internal";
    public static final String TBS_FROM_OUT = "from_out";

    public String tbsFrom;
    public String tbsFromOut;

    public static void getUTFromMap(Map<String, String> map, TBSInfo info) {
        getUTFromMap(map, info, true);
    }

    public static void getUTFromMap(Map<String, String> map, TBSInfo info, boolean overwrite) {
        if (map == null || info == null) {
            return;
        }
        put(map, TBS_FROM_INTERNAL, info.tbsFrom, overwrite);
        put(map, TBS_FROM_OUT, info.tbsFromOut, overwrite);
    }

    private static void put(Map<String, String> map, String key, String value, boolean overwrite) {
        if (value != null && (overwrite || !map.containsKey(key))) {
            map.put(key, value);
        }
    }
}
