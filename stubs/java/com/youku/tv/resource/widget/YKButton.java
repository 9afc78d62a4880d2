// Stand-in for the maker's TV button: a title, optional icon, and colours and backgrounds for the
// focused and unfocused states.
package com.youku.tv.resource.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class YKButton extends TextView {
    private int mTitleColor, mFocusTitleColor;
    private Drawable mBg, mFocusBg, mIcon, mFocusIcon;

    public YKButton(Context context) {
        this(context, null);
    }

    public YKButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YKButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setGravity(Gravity.CENTER);
        mTitleColor = mFocusTitleColor = getCurrentTextColor();
    }

    private CharSequence mTitle, mFocusTitle;

    public void setTitle(CharSequence title) {
        setTitle(title, title);
    }

    /** A title, and another one while the button is focused. */
    public void setTitle(CharSequence title, CharSequence focusTitle) {
        mTitle = title;
        mFocusTitle = focusTitle;
        setText(isFocused() ? focusTitle : title);
    }

    public void setTextSize(int px) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setPadding(int padding) {
        setPadding(padding, 0, padding, 0);
    }

    public void setTitleColor(int color, int focusColor) {
        mTitleColor = color;
        mFocusTitleColor = focusColor;
        refreshState();
    }

    public void setBgDrawable(Drawable bg, Drawable focusBg) {
        mBg = bg;
        mFocusBg = focusBg;
        refreshState();
    }

    public void setIconDrawable(Drawable icon, Drawable focusIcon, boolean right) {
        mIcon = icon;
        mFocusIcon = focusIcon;
        refreshState();
    }

    public void setIconDrawable(Drawable icon, Drawable focusIcon) {
        setIconDrawable(icon, focusIcon, false);
    }

    /** The maker's colour theme of the button; this stand-in keeps its own colours. */
    public void setTokenTheme(int tokenTheme) {
    }

    /** A small tip over the button, such as a ticket count: here only its description. */
    public void setBubbleTip(CharSequence tip, int style) {
        setContentDescription(tip);
    }

    public void handleFocusState(boolean focused) {
        refreshState(focused);
    }

    /**
     * The named style only tells the maker's theme which look to use.
     */
    public void setViewStyle(String style) {
        setTag(style);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        refreshState();
    }

    private void refreshState() {
        refreshState(isFocused());
    }

    private void refreshState(boolean focused) {
        setTextColor(focused ? mFocusTitleColor : mTitleColor);
        if (mTitle != null) {
            setText(focused ? mFocusTitle : mTitle);
        }
        Drawable bg = focused ? mFocusBg : mBg;
        if (bg != null) {
            setBackground(bg);
        }
        Drawable icon = focused ? mFocusIcon : mIcon;
        if (icon != null) {
            setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }
    }
}
