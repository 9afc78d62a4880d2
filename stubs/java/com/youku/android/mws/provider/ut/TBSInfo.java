// Stand-in for the maker's analytics source info: where a page was opened from, and its spm.
package com.youku.android.mws.provider.ut;

import java.util.HashMap;
import java.util.Map;

public class TBSInfo {
    public static final String TBS_FROM_INTERNAL = "from_internal";
    public static final String TBS_SPM = "spm-url";

    public String tbsFrom;
    public String spm;
    public String selfSpm;
    /** The scm info of the link that opened the page. */
    public String tbsFromYkScmInfo;

    public SpmNode spmNode;

    public TBSInfo() {
    }

    /** A copy of another source info. */
    public TBSInfo(TBSInfo other) {
        if (other != null) {
            tbsFrom = other.tbsFrom;
            spm = other.spm;
            selfSpm = other.selfSpm;
            spmNode = other.spmNode;
        }
    }

    /** The spm node, an empty one until one is set. */
    public SpmNode getSpm() {
        if (spmNode == null) {
            spmNode = new SpmNode(null, null);
        }
        return spmNode;
    }

    /**
     * The node's own spm is the one reported.
     */
    public void setSpm(SpmNode spmNode) {
        this.spmNode = spmNode;
        this.spm = spmNode == null ? null : spmNode.getSpmSelf();
    }

    public void setSelfSpm(String selfSpm) {
        this.selfSpm = selfSpm;
    }

    public Map<String, String> toStringMap() {
        Map<String, String> map = new HashMap<String, String>();
        getUTFromMap(map, this);
        return map;
    }

    public static void getUTFromMap(Map<String, String> map, TBSInfo info) {
        getUTFromMap(map, info, true);
    }

    public static void getUTFromMap(Map<String, String> map, TBSInfo info, boolean overwrite) {
        if (map == null || info == null) {
            return;
        }
        put(map, TBS_FROM_INTERNAL, info.tbsFrom, overwrite);
        put(map, TBS_SPM, info.spm, overwrite);
    }

    private static void put(Map<String, String> map, String key, String value, boolean overwrite) {
        if (value != null && (overwrite || !map.containsKey(key))) {
            map.put(key, value);
        }
    }
}
