// Stand-in for the maker's UI utilities: kinds of TV remote keys.
package com.youku.tv.uiutils.keyboard;

import android.view.KeyEvent;

public class KeyUtils {
    public static boolean isEnterKeyCode(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER;
    }

    public static boolean isDirectionKeyCode(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT;
    }
}
