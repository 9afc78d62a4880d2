// Stand-in for the maker's analytics source info: where a page was opened from, and its spm.
package com.youku.android.mws.provider.ut;

import java.util.HashMap;
import java.util.Map;

public class TBSInfo {
    public static final String TBS_FROM_INTERNAL = "from_internal";
    public static final String TBS_SPM = "spm-url";
    /** The link parameter that says a page was opened from outside the app. */
    public static final String TBS_FROM_OUT = "from_out";

    public String tbsFrom;
    public String spm;
    public String selfSpm;
    /** The scm info of the link that opened the page. */
    public String tbsFromYkScmInfo;
    /** The scm of the link that opened the page. */
    public String tbsFromScm;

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

    /**
     * The source info of a page opened by the intent: where from (the link's "from"), the link's
     * spm and scm, and the page's own spm.
     */
    public static TBSInfo createTbsInfo(android.content.Intent intent, String pageName, String spm, boolean isFromOut,
                                        boolean enablePreYkScmInfo) {
        TBSInfo info = new TBSInfo();
        info.selfSpm = spm;
        android.net.Uri uri = intent == null ? null : intent.getData();
        if (uri != null && uri.isHierarchical()) {
            info.tbsFrom = uri.getQueryParameter("from");
            info.spm = uri.getQueryParameter(TBS_SPM);
            info.tbsFromScm = uri.getQueryParameter("scm");
            if (enablePreYkScmInfo) {
                info.tbsFromYkScmInfo = uri.getQueryParameter("yk_scm_info");
            }
        }
        return info;
    }

    /** Copies the source info into the given one. */
    public static void copy(TBSInfo to, TBSInfo from) {
        if (to == null || from == null) {
            return;
        }
        to.tbsFrom = from.tbsFrom;
        to.spm = from.spm;
        to.selfSpm = from.selfSpm;
        to.spmNode = from.spmNode;
        to.tbsFromYkScmInfo = from.tbsFromYkScmInfo;
        to.tbsFromScm = from.tbsFromScm;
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
