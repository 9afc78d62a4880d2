package com.youku.tv.playrecommend.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * One recommended program of the end-of-play page: the program, the video that plays of it, and the
 * analytics values its reports carry.
 */
public class PlayRecommendInfo {
    public String programId;
    public String programName;
    /** A line of facts under the name: year, category and score. */
    public String desc;
    public String picUrl;
    public RecommendVideoInfo recommendVideoInfo;
    public Map<String, String> recommendReportMap = new HashMap<String, String>();

    /** The recommended video of the program. */
    public static class RecommendVideoInfo {
        public String extVideoStrId;
        public String title;
    }

    @Override
    public String toString() {
        return programName + "(" + programId + ")";
    }
}
