// Stand-in for the maker's UI kit (uikit): sizes bitmaps for the device; this device decodes them
// at the size asked.
package com.youku.uikit.utils;

import android.graphics.Point;

public class PerformaceStrategyHelper {
    public static Point adjustBitmap(Point size) {
        return size;
    }
}
