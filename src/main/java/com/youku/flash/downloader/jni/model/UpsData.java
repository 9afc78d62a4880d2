package com.youku.flash.downloader.jni.model;

import android.support.annotation.Keep;

/**
 * A play-info (UPS) answer handed back to the engine: HTTP status, connection result and body.
 */
@Keep
public class UpsData {
    public int httpCode;
    public int connectCode;
    public String data;
}
