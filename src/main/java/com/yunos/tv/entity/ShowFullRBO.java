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

    public int getIsDynTotal() {
        return isDynTotal;
    }

    public String getdetailMark() {
        return detailMark;
    }
}
