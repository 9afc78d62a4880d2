package com.youku.uikit.widget.topBtn;

import android.content.Context;

/**
 * The expanded VIP button of the top bar.
 */
public class TopBtnVIP extends TopBtnBase {
    public TopBtnVIP(Context context) {
        super(context);
    }

    /** Whether the VIP button may play its opening animation on this page; this app ships none. */
    public static boolean canShowVIPAnim(String pageName) {
        return false;
    }
}
