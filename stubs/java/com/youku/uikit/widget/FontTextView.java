// Stand-in for the maker's UI kit: a text view in the kit's font; the system font draws it here.
package com.youku.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {
    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
