/*
 * Plain holder for one video entry of a program, with its play data kept in a nested PlayInfo and
 * all other fields as strings.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

@SuppressWarnings("unused")
@Keep
public class BlurayVideo {
    public String seconds;
    public String videoType;
    public PlayInfo playInfo;
    public String sequence;
    public String title;
    public String thumbUrl;
    public String extType;
}
