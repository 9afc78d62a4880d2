// Stand-in for the maker's UI kit: a vertical tab list that tells when a held up/down key starts
// and stops moving the selection (a repeated key event is a long press; its key-up ends it).
package com.youku.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.youku.raptor.leanback.VerticalGridView;

public class TabListVerticalView extends VerticalGridView {
    public interface OnUpDownKeyLongPressedCallback {
        void onUpDownKeyLongPressedBegin();

        void onUpDownKeyLongPressedEnd();
    }

    private OnUpDownKeyLongPressedCallback mLongPressedCallback;
    private boolean mUpDownKeyLongPressed;

    public TabListVerticalView(Context context) {
        super(context);
    }

    public TabListVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpDownKeyLongPressedFinishedCallback(OnUpDownKeyLongPressedCallback callback) {
        mLongPressedCallback = callback;
    }

    public boolean isUpDownKeyLongPressed() {
        return mUpDownKeyLongPressed;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        if (code == KeyEvent.KEYCODE_DPAD_UP || code == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() > 0 && !mUpDownKeyLongPressed) {
                mUpDownKeyLongPressed = true;
                if (mLongPressedCallback != null) {
                    mLongPressedCallback.onUpDownKeyLongPressedBegin();
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP && mUpDownKeyLongPressed) {
                mUpDownKeyLongPressed = false;
                if (mLongPressedCallback != null) {
                    mLongPressedCallback.onUpDownKeyLongPressedEnd();
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }
}
