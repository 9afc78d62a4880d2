package com.youku.uikit.widget.topBtn;

import android.content.Context;

/**
 * The message button of the top bar.
 */
public class TopBtnMsg extends TopBtnBase {
    public TopBtnMsg(Context context) {
        super(context);
    }
}
