/*
 * Keep-annotated data holder for one recommendation menu entry: VIP styling flags, title and
 * subtitle prefixes, and identifiers; toString prints only name and value.
 */
package com.youku.tv.playmenu.model;

import android.support.annotation.Keep;

@Keep
public class RecommendMenuItem extends PlayMenuItemBase {

    public boolean titleDeleteLine = false;
    public boolean isVipStyle = false;

    public String titlePrefix;
    public String subtitlePrefix;

    public int id;
    public String value;
    public String agr1;
    public String spm;
    public String btnType;

    @Override
    public String toString() {
        return "PlayMenuItem{, name='" + name + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
