// Stand-in for the maker's video framework: the tabs of the player's menu, each with its id and
// the title it shows.
package com.youku.tv.common.video;

public enum VideoMenuItem {
    ITEM_TYPE_xuanji(0, "选集"),
    ITEM_TYPE_lanuage(1, "语言"),
    ITEM_TYPE_hdr_type(2, "HDR"),
    ITEM_TYPE_audio_effect(3, "音效"),
    ITEM_TYPE_ratio(4, "比例"),
    ITEM_TYPE_more(5, "更多"),
    ITEM_TYPE_speed(6, "倍速"),
    ITEM_TYPE_recommend(7, "推荐");

    private final int mId;
    private final String mName;

    VideoMenuItem(int id, String name) {
        mId = id;
        mName = name;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
