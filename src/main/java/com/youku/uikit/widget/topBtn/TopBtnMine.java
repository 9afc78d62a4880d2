package com.youku.uikit.widget.topBtn;

import android.content.Context;

/**
 * The "mine" button of the top bar.
 */
public class TopBtnMine extends TopBtnBase {
    public TopBtnMine(Context context) {
        super(context);
    }
}
