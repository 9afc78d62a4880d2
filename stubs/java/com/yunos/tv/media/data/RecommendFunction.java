// Stand-in for the player SDK's media data: one function the seek bar recommends (a menu page by its
// id, with its name).
package com.yunos.tv.media.data;

public class RecommendFunction {
    public final int id;
    public final String name;
    public final boolean isSelected;
    public final boolean isVip;

    public RecommendFunction(int id, String name, boolean isSelected, boolean isVip) {
        this.id = id;
        this.name = name;
        this.isSelected = isSelected;
        this.isVip = isVip;
    }
}
