// Stand-in for the maker's tag widget: the colour tokens of the tag styles, by tag code - 1.
package com.youku.tv.resource.widget;

public class YKTag {
    public static final String[] sTagTokenIndex = {
            "TagTag_general_blue", "TagTag_general_grey", "TagTag_general_orange", "TagTag_general_vip"
    };
}
