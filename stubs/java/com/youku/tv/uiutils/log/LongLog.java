// Stand-in for the maker's long-message log utility: writes to android.util.Log in pieces that the log keeps whole.
package com.youku.tv.uiutils.log;

public class LongLog {
    private static final int PIECE = 3000;

    public static void d(String tag, String msg) {
        String text = String.valueOf(msg);
        for (int i = 0; i < text.length(); i += PIECE) {
            android.util.Log.d(tag, text.substring(i, Math.min(text.length(), i + PIECE)));
        }
    }
}
