// Stand-in for the maker's UI framework (raptor leanback): a one-row grid that scrolls sideways.
package com.youku.raptor.leanback;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalGridView extends BaseGridView {
    public HorizontalGridView(Context context) {
        this(context, null);
    }

    public HorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs, HORIZONTAL);
    }
}
