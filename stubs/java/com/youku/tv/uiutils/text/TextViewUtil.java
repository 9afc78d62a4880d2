// Stand-in for the maker's UI utilities: text checks.
package com.youku.tv.uiutils.text;

import android.text.TextUtils;

public class TextViewUtil {
    public static boolean isNotEmpty(CharSequence text) {
        return !TextUtils.isEmpty(text);
    }
}
