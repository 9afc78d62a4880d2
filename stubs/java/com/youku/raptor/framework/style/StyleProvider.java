// Stand-in for the maker's UI framework (raptor): the page's colours and backgrounds by name, on
// the dark theme this app uses: light titles and subtitles, dark grey item backgrounds and a gold
// VIP gradient.
package com.youku.raptor.framework.style;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.youku.raptor.framework.model.entity.ENode;

public class StyleProvider {
    /** The colour of a style name within a scope and state; white for names it does not know. */
    public int findColor(String scope, String name, String state, ENode data) {
        if ("subtitle".equals(name)) {
            return Color.parseColor("#B3FFFFFF");
        }
        if (name != null && name.contains("VIP")) {
            return Color.parseColor("#F0D29A");
        }
        return Color.WHITE;
    }

    /** A background with these corner radii (top-left, top-right, bottom-right, bottom-left). */
    public Drawable findDrawable(String scope, String name, String state, float[] radii, ENode data) {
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

    public Drawable findDrawable(String scope, String name, String state, int width, int height, float[] radii, ENode data) {
        Drawable drawable = findDrawable(scope, name, state, radii, data);
        if (width > 0 && height > 0) {
            drawable.setBounds(0, 0, width, height);
        }
        return drawable;
    }

    // The lookups an app's provider answers from its theme; with none, no value is found here.

    public boolean findBoolean(String styleName, ENode pageNode, boolean defaultBool) {
        return defaultBool;
    }

    public String findString(String styleName, ENode pageNode, String defaultValue) {
        return defaultValue;
    }

    public String findString(String styleName, String defaultValue) {
        return defaultValue;
    }

    public String findString(String styleName) {
        return null;
    }

    public int findInt(String key, int defaultValue) {
        return defaultValue;
    }

    public String findUri(String styleName, ENode pageNode) {
        return null;
    }

    public String findUri(String partName, String partValue, String stateName, ENode data) {
        return null;
    }

    public String findUrl(String styleName) {
        return null;
    }

    public int findColor(String partName, String partValue, String stateName, ENode data, int themeColorSystem) {
        return findColor(partName, partValue, stateName, data);
    }

    public int findColor(String partName, String partValue, String stateName, String styleName, String pageName, int themeColorSystem) {
        return findColor(partName, partValue, stateName, (ENode) null);
    }

    /** alpha (0 to 255) replaces the colour's own. */
    public int findColor(String partName, String partValue, String stateName, int alpha, ENode data) {
        return (findColor(partName, partValue, stateName, data) & 0x00FFFFFF) | (alpha << 24);
    }

    public int findColor(String styleName, ENode data, int themeColorSystem) {
        return 0;
    }

    public Drawable findDrawable(String partName, String partValue, String stateName, float[] radius, GradientDrawable.Orientation orientation, ENode data) {
        return findDrawable(partName, partValue, stateName, radius, data);
    }

    public Drawable findDrawable(String partName, String partValue, String stateName, int width, int height, float[] radius, GradientDrawable.Orientation orientation, ENode data) {
        return findDrawable(partName, partValue, stateName, width, height, radius, data);
    }

    public Drawable findDrawable(String partName, String partValue, String stateName, float[] radius, String styleName, String pageName, int themeColorSystem) {
        return findDrawable(partName, partValue, stateName, radius, (ENode) null);
    }

    public Drawable findDrawable(String styleName, float[] radius, ENode data) {
        return null;
    }

    public Drawable findDrawable(String styleName, int width, int height, float[] radius, GradientDrawable.Orientation orientation, ENode data) {
        return null;
    }

    public Drawable findDrawable(String styleName, float[] radius) {
        return null;
    }

    public Drawable findDrawable(String styleName, int dpWidth, int dpHeight, float[] cornerRadius) {
        return null;
    }

    public String findGradientDesc(String partName, String partValue, String stateName, ENode data) {
        return null;
    }

    public Drawable findBorderDrawable(String partName, String partValue, String stateName, float dpWidth, float[] radius, int[] modifyIvBounds, ENode data) {
        return null;
    }

    public Drawable findBorderDrawable(String styleName, float dpWidth, float[] radius, int[] modifyIvBounds, ENode data) {
        return null;
    }

    public ISkinColor findSkinColor(String styleName, ENode data) {
        return null;
    }

    public ISkinColor findSkinColor(String partName, String partValue, String stateName, ENode data) {
        return null;
    }

    public ISkinColor findSkinColor(String styleName) {
        return null;
    }
}
