/*
 * Plain holder for trial-viewing details, each kept as a string.
 */
package com.youku.bluray.ups.bean;

import android.support.annotation.Keep;

@Keep
public class UpsTrial {
    public String type;// 试看类型
    public String time;// 试看时间
    public String episodes;//试看期数
}
