package com.yunos.tv.entity;

import java.io.Serializable;

/**
 * One video (episode) of a program.
 */
public class SequenceRBO implements Serializable {
    public String extVideoStrId;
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
}
