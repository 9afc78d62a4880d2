// Stand-in for the maker's common settings: debug logging is off, and the main thread keeps its
// priority during animations.
package com.youku.tv.common;

public class Config {
    public static boolean ENABLE_DEBUG_MODE = false;
    public static boolean ENABLE_CHANGE_MAIN_THREAD_PRIORITY = false;
    public static int MAIN_THREAD_PRIORITY_ON_ANIM = android.os.Process.THREAD_PRIORITY_DISPLAY;
}
