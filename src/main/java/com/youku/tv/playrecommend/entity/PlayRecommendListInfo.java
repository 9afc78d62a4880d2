package com.youku.tv.playrecommend.entity;

import java.util.ArrayList;
import java.util.List;

/** The recommendations for the program that ended, in the order the gateway gives them. */
public class PlayRecommendListInfo {
    public List<PlayRecommendInfo> recommendInfos = new ArrayList<PlayRecommendInfo>();

    @Override
    public String toString() {
        return String.valueOf(recommendInfos);
    }
}
