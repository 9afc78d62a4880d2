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
}
