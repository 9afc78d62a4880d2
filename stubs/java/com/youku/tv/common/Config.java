// Stand-in for the maker's common settings: debug logging is off.
package com.youku.tv.common;

public class Config {
    public static boolean ENABLE_DEBUG_MODE = false;
}
