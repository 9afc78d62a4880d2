package com.yunos.tv.entity;

import java.io.Serializable;

/**
 * One video (episode) of a program.
 */
public class SequenceRBO implements Serializable {
    public String extVideoStrId;
    /** A VIP-only video, an activity's video; a link that the entry opens instead of playing. */
    public boolean isVipVideoRBO;
    public boolean isVideoActivityRBO;
    public String jumpUri;
    public String thumbUrl;
    public String epStr;
    public java.util.List<String> stream;
    public String title;
    public int seconds;
    /** The episode's number in the program, from 1. */
    public int sequence;
    /** The video's type (see VideoTypeEnum): 1 an episode, 3 a trailer. */
    public int videoType;
    /** Why the video may not be played; empty when it may. */
    public String invalid;

    public String getVideoId() {
        return extVideoStrId;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getInvalid() {
        return invalid;
    }

    public boolean isJumpUri() {
        return jumpUri != null && jumpUri.length() > 0;
    }
}
