// Stand-in for the player SDK's row under the seek bar that names the functions the menu offers.
package com.yunos.tv.playvideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yunos.tv.media.data.RecommendFunction;

import java.util.List;

public class RecommendFunctionLayout extends LinearLayout {
    public RecommendFunctionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Shows the functions' names; none clears the row. */
    public void setRecommendFunctions(List<RecommendFunction> functions) {
        removeAllViews();
        if (functions == null) {
            return;
        }
        for (RecommendFunction function : functions) {
            TextView view = new TextView(getContext());
            view.setText(function.name);
            view.setTextColor(0xCCFFFFFF);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            view.setPadding(0, 0, (int) (24 * getResources().getDisplayMetrics().density), 0);
            addView(view);
        }
    }
}
