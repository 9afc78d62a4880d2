package com.youku.tv.uiutils.string;

/**
 * Stand-in for the maker's string helpers.
 */
public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
