// Stand-in for the maker's resource helpers: bold text on focus.
package com.youku.tv.resource.utils;

import android.widget.TextView;

public class BoldTextStyleUtils {
    public static void setFakeBoldText(TextView textView, boolean bold) {
        com.youku.tv.uiutils.view.ViewUtils.setFakeBoldText(textView, bold);
    }
}
