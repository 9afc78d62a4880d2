// Stand-in for the host's font service: the system's default typeface.
package com.youku.android.mws.provider.font;

import android.graphics.Typeface;

public class FontModelProxy {
    private static final FontModelProxy INSTANCE = new FontModelProxy();

    public static FontModelProxy getProxy() {
        return INSTANCE;
    }

    public Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;
    }
}
