package com.yunos.tv.entity;

import java.io.Serializable;

/**
 * One video (episode) of a program.
 */
public class SequenceRBO implements Serializable {
    public String extVideoStrId;
    public String thumbUrl;
    public String title;
    public int seconds;
    /** The episode's label, such as "第1集". */
    public String epStr;
}
