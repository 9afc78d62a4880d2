package com.youku.uikit.widget.topBtn;

import android.content.Context;

/**
 * The VIP button of the IOT layout.
 */
public class TopBtnIOTVip extends TopBtnBase {
    public TopBtnIOTVip(Context context) {
        super(context);
    }
}
