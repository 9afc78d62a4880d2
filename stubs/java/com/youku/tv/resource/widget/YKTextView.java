// Stand-in for the maker's themed text view.
package com.youku.tv.resource.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class YKTextView extends TextView {
    public YKTextView(Context context) {
        super(context);
    }

    public void enableBoldText(boolean bold) {
        getPaint().setFakeBoldText(bold);
        invalidate();
    }

    public YKTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Font types: 0 regular, 1 medium, 2 bold. */
    public void setFontType(int fontType) {
        getPaint().setFakeBoldText(fontType >= 1);
        invalidate();
    }
}
