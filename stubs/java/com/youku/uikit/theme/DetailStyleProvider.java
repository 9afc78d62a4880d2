// Stand-in for the maker's UI kit (uikit): the detail page's colours in the dark theme: titles
// white, other texts a lighter white, buttons a faint white that turns blue with the focus, VIP
// entries gold (dark text on gold when focused).
package com.youku.uikit.theme;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.youku.raptor.framework.RaptorContext;

public class DetailStyleProvider {
    private static final DetailStyleProvider INSTANCE = new DetailStyleProvider();
    public static final int COLOR_FOCUS = 0xFFFFFFFF;
    public static final int COLOR_DEFAULT = 0xB3FFFFFF;
    public static final int COLOR_BG = 0x33FFFFFF;
    public static final int COLOR_BG_FOCUS = 0xFF1E7BE6;
    public static final int COLOR_VIP = 0xFFE8C58A;
    public static final int COLOR_VIP_FOCUS = 0xFF3B2A10;

    public static DetailStyleProvider getInstance() {
        return INSTANCE;
    }

    /** A page starts using the styles; the dark theme needs nothing of it. */
    public void init(RaptorContext raptorContext, boolean light) {
    }

    public boolean isThemeLight() {
        return false;
    }

    /** The theme's colour system: 0, the default. */
    public int getColorSystem() {
        return 0;
    }

    public int tabColorFocus() {
        return COLOR_FOCUS;
    }

    public int tabColorDefault() {
        return COLOR_DEFAULT;
    }

    public int tabColorVipSelect() {
        return COLOR_VIP;
    }

    public int tabColorVipSelectFocus() {
        return COLOR_VIP_FOCUS;
    }

    /** The focused background of a VIP entry, with the corners' radius. */
    public Drawable tabBgSVipFocus(float radius) {
        return round(COLOR_VIP, radius);
    }

    /** A text button's drawables, in its text colour. */
    public void handleTextDrawables(TextView view, boolean focused, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (view == null) {
            return;
        }
        view.setTextColor(focused ? COLOR_FOCUS : COLOR_DEFAULT);
        view.setCompoundDrawables(left, top, right, bottom);
    }

    /** A button's background, focused or not, with the corners' radius. */
    public void handleViewBgFocus(View view, boolean focused, float radius) {
        if (view != null) {
            view.setBackgroundDrawable(round(focused ? COLOR_BG_FOCUS : COLOR_BG, radius));
        }
    }

    private static Drawable round(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
