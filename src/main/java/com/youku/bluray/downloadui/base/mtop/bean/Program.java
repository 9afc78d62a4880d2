/*
 * Plain holder for one program entry with every field kept as a string; toString prints only the
 * name and id.
 */
package com.youku.bluray.downloadui.base.mtop.bean;

import android.support.annotation.Keep;

@SuppressWarnings("unused")
@Keep
public class Program {
    public String showName;
    public String showId;
    public String showType;
    public String showSubtitle;
    public String mark;
    public String showThumbUrl;
    public String showVthumbUrl;
    public String score;
    public String playSet;
    public String vodFullPrice;
    public String vodTicket;
    public String lastSequence;
    public String showCategory;
    public String payTypeStr;
    public String episodeTotal;

    @Override
    public String toString() {
        return "Program{" + "showName='" + showName + '\'' + ", showId='" + showId + '\'' + '}';
    }
}
