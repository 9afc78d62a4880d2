package com.youku.uikit.widget.topBtn;

import android.content.Context;

/**
 * A classic top bar button: icon and title from its data.
 */
public class TopBtnClassic extends TopBtnBase {
    public TopBtnClassic(Context context) {
        super(context);
    }
}
