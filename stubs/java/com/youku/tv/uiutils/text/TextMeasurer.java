// Stand-in for the maker's UI utilities (uiutils): text width.
package com.youku.tv.uiutils.text;

import android.graphics.Paint;

public class TextMeasurer {
    public static float measureText(String text, Paint paint) {
        return text == null || paint == null ? 0 : paint.measureText(text);
    }
}
