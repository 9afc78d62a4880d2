package com.yunos.tv.player.entity;

/**
 * One audio language of a video: its display name and its code.
 */
public class Audiolang {
    public String lang;
    public String langcode;

    public String getLang() {
        return lang;
    }

    public String getLangcode() {
        return langcode;
    }
}
