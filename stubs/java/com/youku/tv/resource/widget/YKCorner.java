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
        this(context, null);
    }

    public YKCorner(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        mBackground.setColor(Color.rgb(0xFF, 0x66, 0x00));
        setBackground(mBackground);
        setTextColor(Color.WHITE);
        setTextSize(12);
    }

    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        mBackground.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
    }

    public void setCornerText(String text) {
        setText(text);
    }

    /** A corner picture from a link: remote pictures are not fetched here, so the corner keeps its text. */
    public void setCornerImageUrl(String url) {
        setContentDescription(url);
    }

    /** A ranking corner: the rank's number. */
    public void setRankingNo(int rank) {
        setText(String.valueOf(rank));
    }

    /** A drawable shown before the corner's text. */
    public void setPrefixDrawable(android.graphics.drawable.Drawable drawable) {
        setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /** A mark "code|text" (its text shows), a JSON mark (its "title") or plain text; isMark picks the kit's
     * tag style, which this stand-in draws as its one style. */
    public void parseMark(String mark, boolean isMark) {
        String text = mark;
        try {
            text = new JSONObject(mark).optString("title", mark);
        } catch (Exception e) {
            // a plain-text mark
            int bar = mark == null ? -1 : mark.indexOf('|');
            text = bar < 0 ? mark : mark.substring(bar + 1).trim();
        }
        setText(text);
        setVisibility(View.VISIBLE);
    }
}
