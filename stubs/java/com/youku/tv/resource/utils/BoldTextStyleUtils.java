// Stand-in for the maker's resource helpers: bold text on focus.
package com.youku.tv.resource.utils;

import android.widget.TextView;

public class BoldTextStyleUtils {
    public static void setFakeBoldText(TextView textView, boolean bold) {
        if (textView != null) {
            textView.getPaint().setFakeBoldText(bold);
            textView.invalidate();
        }
    }
}
