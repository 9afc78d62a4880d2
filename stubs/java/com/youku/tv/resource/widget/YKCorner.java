// Stand-in for the maker's corner-mark widget: a small label in an item's corner showing the
// mark's text (the "title" of a JSON mark, else the mark itself) on a rounded background.
package com.youku.tv.resource.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

public class YKCorner extends TextView {
    /** The colour tokens of the corner styles, by corner code - 1. */
    public static final String[] sCornerTokenIndex = {
            "CornerTag_general_blue", "CornerTag_general_vip", "CornerTag_general_orange", "CornerTag_general_red"
    };

    private final GradientDrawable mBackground = new GradientDrawable();

    public YKCorner(Context context) {
        super(context);
        mBackground.setColor(Color.rgb(0xFF, 0x66, 0x00));
        setBackground(mBackground);
        setTextColor(Color.WHITE);
        setTextSize(12);
    }

    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        mBackground.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
    }

    public void parseMark(String mark, boolean show) {
        String text = mark;
        try {
            text = new JSONObject(mark).optString("title", mark);
        } catch (Exception e) {
            // a plain-text mark
        }
        setText(text);
        setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
