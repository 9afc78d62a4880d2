/*
 * Result bundle pairing a list of UpsItem entries with UpsTrial details, a video type string and
 * online-request state; toString prints only trial, list and showVideoType.
 */
package com.youku.bluray.ups.bean;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class UpsResultForHaier {
    public List<UpsItem> list;
    public UpsTrial trial;
    public String showVideoType;

    public String onlineParams;
    public boolean isOnline = false;//申请接口是否在线

    @Override
    public String toString() {
        return "UpsResultForHaier{" +
                "trial=" + trial +
                ", list=" + list +
                ", showVideoType='" + showVideoType + '\'' +
                '}';
    }
}
