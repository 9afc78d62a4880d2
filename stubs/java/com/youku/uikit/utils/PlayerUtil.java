// Stand-in for the maker's UI kit (uikit): remembers when the viewer last asked for a video.
package com.youku.uikit.utils;

public class PlayerUtil {
    private static long sLastClickTime;

    public static void markClicked() {
        sLastClickTime = System.currentTimeMillis();
    }

    public static long getLastClickTime() {
        return sLastClickTime;
    }
}
