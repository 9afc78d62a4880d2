package com.youku.tv.detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A detail page's description: at least its minimum lines, an ellipsis where the text runs over.
 */
public class DetailDescTextView extends TextView {
    public DetailDescTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setDescMinLine(int lines) {
        setMinLines(lines);
    }

    /** Shows the text; focused or not, it keeps the same lines. */
    public void setAutoText(CharSequence text, boolean focused) {
        setText(text);
    }
}
