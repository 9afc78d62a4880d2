// Stand-in for the maker's UI framework (raptor): the page's colours and backgrounds by name, on
// the dark theme this app uses: light titles and subtitles, dark grey item backgrounds and a gold
// VIP gradient.
package com.youku.raptor.framework.style;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class StyleProvider {
    /** The colour of a style name within a scope and state; white for names it does not know. */
    public int findColor(String scope, String name, String state, Object themeConfig) {
        if ("subtitle".equals(name)) {
            return Color.parseColor("#B3FFFFFF");
        }
        if (name != null && name.contains("VIP")) {
            return Color.parseColor("#F0D29A");
        }
        return Color.WHITE;
    }

    /** A background with these corner radii (top-left, top-right, bottom-right, bottom-left). */
    public Drawable findDrawable(String scope, String name, String state, float[] radii, Object themeConfig) {
        GradientDrawable drawable;
        if (name != null && name.contains("VIP")) {
            drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#F6DDB0"), Color.parseColor("#D8A867")});
        } else if ("focus".equals(state)) {
            drawable = new GradientDrawable();
            drawable.setColor(Color.WHITE);
        } else {
            drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor("#33FFFFFF"));
        }
        if (radii != null && radii.length == 4) {
            drawable.setCornerRadii(new float[]{radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3]});
        }
        return drawable;
    }

    public Drawable findDrawable(String scope, String name, String state, int width, int height, float[] radii, Object themeConfig) {
        Drawable drawable = findDrawable(scope, name, state, radii, themeConfig);
        if (width > 0 && height > 0) {
            drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }
}
