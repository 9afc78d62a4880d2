package com.yunos.tv.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A show as the program data names it.
 */
public class ShowBaseRBO implements Serializable {
    public String showId;
    public String showName;
    public String showThumbUrl;
    public String showVthumbUrl;
    public int showCategory;
    public String showDesc;
    public int episodeTotal;
    public int lastSequence;
    public String updateNotice;
    public long showTotalVv;
    public String doubanScore;
    public String year;
    public List<String> performer;
    public List<String> host;
    public List<String> guest;
    public List<String> area;
    public List<String> genre;
    public String audioTrackLang;
    public int ageMonthMin;
    public int ageMonthMax;
    public String seconds;
    public String screenTag;
    public String zrealDownloadStatus;
    /** 0 free, otherwise paid. */
    public int paid;
    public boolean paidToFree;
    /** The corner mark: its picture URL, else its text. */
    public String markUrl;
    public String mark;
}
