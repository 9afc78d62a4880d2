package com.youku.uikit.widget.topBtn;

import android.content.Context;

/**
 * A classic button of the IOT layout, made for one button type.
 */
public class TopBtnIOTClassic extends TopBtnBase {
    public TopBtnIOTClassic(Context context, int buttonType) {
        super(context);
    }
}
