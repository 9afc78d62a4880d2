package com.yunos.tv.player.entity;

/**
 * One definition (quality level) of a video and the url that plays it.
 */
public class Definition {
    public int definition;
    public String url;

    public String getUrl() {
        return url;
    }
}
