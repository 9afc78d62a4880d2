// Stand-in for the maker's video framework: where a float view sits beside a playing video.
package com.youku.tv.common.video;

public enum VideoFloatType {
    FLOAT_TYPE_LEFT,
    FLOAT_TYPE_RIGHT
}
