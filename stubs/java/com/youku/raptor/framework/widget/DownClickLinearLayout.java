// Stand-in for the maker's UI framework (raptor): a row that clicks when OK or Enter goes down.
package com.youku.raptor.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.LinearLayout;

public class DownClickLinearLayout extends LinearLayout {
    private boolean mEnableDownClick = true;
    public DownClickLinearLayout(Context context) {
        super(context);
    }

    public DownClickLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownClickLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableDownClick(boolean enable) {
        mEnableDownClick = enable;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mEnableDownClick && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) && event.getRepeatCount() == 0) {
            return performClick();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mEnableDownClick && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public boolean enableDownClick() {
        return mEnableDownClick;
    }
}
