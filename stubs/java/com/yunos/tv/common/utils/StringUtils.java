// Stand-in for the platform library's string helpers.
package com.yunos.tv.common.utils;

public class StringUtils {
    /** The first (fromEnd false) or last (fromEnd true) length chars of text; shorter text whole. */
    public static String getSubStr(String text, int length, boolean fromEnd) {
        if (text == null || text.length() <= length) {
            return text;
        }
        return fromEnd ? text.substring(text.length() - length) : text.substring(0, length);
    }
}
