/*
 * Plain holder for a raw response: header map, body string, R1 value, HTTP status and connection
 * code.
 */
package com.youku.bluray.ups.bean;

import android.support.annotation.Keep;

import java.util.Map;

@Keep
public class UpsRawData {

    public Map<String, String> header;
    public String data;
    public String R1;
    public int httpCode;
    public int connectCode;
}
