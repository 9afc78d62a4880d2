package com.youku.tv.common.mtop;

/**
 * Stand-in for the maker's gateway API constants.
 */
public class MTopAPI {
    public static final String API_VERSION_V1 = "1.0";
}
