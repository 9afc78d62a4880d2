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

    public int getIsDynTotal() {
        return isDynTotal;
    }

    public String getdetailMark() {
        return detailMark;
    }
}
