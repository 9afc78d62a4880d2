package com.youku.flash.downloader.jni.model;

import android.support.annotation.Keep;

/**
 * One downloaded piece (segment) of a cache task.
 */
@Keep
public class DataItem {
    public String url;
    public String path;
    public long size;

    @Override
    public String toString() {
        return "DataItem{url=" + url + ", path=" + path + ", size=" + size + "}";
    }
}
