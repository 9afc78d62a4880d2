// Stand-in for the maker's UI utilities: text checks.
package com.youku.tv.uiutils.text;

import android.text.TextUtils;

public class TextViewUtil {
    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }

    /** Shows the text struck through, in the given share of the view's text size. */
    public static void setStrikethroughSpan(android.widget.TextView view, String text, float sizeProportion) {
        if (view == null || text == null) {
            return;
        }
        android.text.SpannableString span = new android.text.SpannableString(text);
        span.setSpan(new android.text.style.StrikethroughSpan(), 0, text.length(), 0);
        span.setSpan(new android.text.style.RelativeSizeSpan(sizeProportion), 0, text.length(), 0);
        view.setText(span);
    }
}
