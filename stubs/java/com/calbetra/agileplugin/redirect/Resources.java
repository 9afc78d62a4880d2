// Stand-in for the plug-in container's resource redirect: the plug-in's resources are the app's.
package com.calbetra.agileplugin.redirect;

import android.content.res.ColorStateList;

public class Resources {
    public static android.graphics.drawable.Drawable getDrawable(android.content.res.Resources resources, int id) {
        return resources.getDrawable(id);
    }

    public static int getColor(android.content.res.Resources resources, int id) {
        return resources.getColor(id);
    }

    public static ColorStateList getColorStateList(android.content.res.Resources resources, int id) {
        return resources.getColorStateList(id);
    }

    public static String getResourceEntryName(android.content.res.Resources resources, int id) {
        return resources.getResourceEntryName(id);
    }

    public static String getString(android.content.res.Resources resources, int id) {
        return resources.getString(id);
    }
}
