// Stand-in for the maker's view helpers.
package com.youku.tv.uiutils.view;

import android.view.View;
import android.widget.TextView;

public class ViewUtils {
    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setBackground(View view, android.graphics.drawable.Drawable background) {
        if (view != null) {
            view.setBackground(background);
        }
    }

    public static void setFakeBoldText(TextView view, boolean bold) {
        if (view != null) {
            view.getPaint().setFakeBoldText(bold);
            view.invalidate();
        }
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    /** The view is there and visible. */
    public static boolean isVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Sets a text that is there. */
    public static void setTextIfNotNull(TextView view, CharSequence text) {
        if (view != null && text != null) {
            view.setText(text);
        }
    }

    /** Sets the text, an empty one for none. */
    public static void setTextValueIfNull(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }
}
