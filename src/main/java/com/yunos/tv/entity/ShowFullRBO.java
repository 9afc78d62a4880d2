package com.yunos.tv.entity;

/**
 * A show with its full detail.
 */
public class ShowFullRBO extends ShowBaseRBO {
    public String zxPreviewVid;
    public String fullScreenPic;
    public long playSet;
    public int isDynTotal;
    public String detailMark;
    /** Where the show comes from, its view tags (space separated), its owner and its episode list style. */
    public int from;
    public String viewTag;
    public int belong;
    public int videoGroupStyle;
    /** The short description, the tags and their summary, the episodes' update info. */
    public String showShortDesc;
    public java.util.List<ProgramTag> tags;
    public String tagDesc;
    public String updateSeqInfo;
    /** The title logo, and the badges of the head: badge pictures, quality text, size text. */
    public TitleRBO nameLogo;
    public java.util.List<String> defIcons;
    public java.util.List<String> hqIcons;
    public String resolution;
    public String bitRate;
    public String frameRate;
    public String showCapacity;

    public int getIsDynTotal() {
        return isDynTotal;
    }

    public String getdetailMark() {
        return detailMark;
    }
}
