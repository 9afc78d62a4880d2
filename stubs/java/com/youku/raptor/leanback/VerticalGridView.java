// Stand-in for the maker's UI framework (raptor leanback): a grid that scrolls up and down.
package com.youku.raptor.leanback;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalGridView extends BaseGridView {
    public VerticalGridView(Context context) {
        this(context, null);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs, VERTICAL);
    }
}
