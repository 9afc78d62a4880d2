package com.youku.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The marquee text that says whether its text is longer than its line (only then it need scroll).
 */
public class UnifiedMarqueeTextView extends NormalMarqueeTextView {
    public UnifiedMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isNeedMarquee() {
        CharSequence text = getText();
        return text != null && getWidth() > 0
                && getPaint().measureText(text.toString()) > getWidth() - getPaddingLeft() - getPaddingRight();
    }
}
