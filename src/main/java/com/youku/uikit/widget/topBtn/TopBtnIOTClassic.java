package com.youku.uikit.widget.topBtn;

import android.content.Context;

/**
 * A classic button of the IOT layout, made for one button type.
 */
public class TopBtnIOTClassic extends TopBtnBase {
    public final int mButtonType;

    public TopBtnIOTClassic(Context context, int buttonType) {
        super(context);
        mButtonType = buttonType;
    }

    @Override
    public int getButtonType() {
        return mButtonType;
    }
}
