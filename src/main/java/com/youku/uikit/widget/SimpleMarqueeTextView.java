package com.youku.uikit.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

/**
 * The marquee text with a font style of its own (Typeface.NORMAL, BOLD, ...).
 */
public class SimpleMarqueeTextView extends NormalMarqueeTextView {
    public SimpleMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFontType(int style) {
        setTypeface(Typeface.create(getTypeface(), style));
    }
}
