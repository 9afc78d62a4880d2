package com.yunos.tv.entity;

/**
 * A show with its full detail.
 */
public class ShowFullRBO extends ShowBaseRBO {
    public String zxPreviewVid;
}
