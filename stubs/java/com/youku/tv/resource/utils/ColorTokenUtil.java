// Stand-in for the maker's theme colour tokens: a token names a colour resource of the app.
package com.youku.tv.resource.utils;

import android.graphics.Color;

import com.youku.android.mws.provider.OneService;

public class ColorTokenUtil {
    public static int getColorInt(String token) {
        android.content.Context context = OneService.getAppCxt();
        int id = context.getResources().getIdentifier(token, "color", context.getApplicationContext().getPackageName());
        return id == 0 ? Color.WHITE : context.getResources().getColor(id);
    }

    /**
     * alpha is 0 to 255.
     */
    public static int getColorIntWithAlpha(String token, int alpha) {
        int color = getColorInt(token);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    public static int getColorIntWithAlphaValue(String token, int alpha) {
        return getColorIntWithAlpha(token, alpha);
    }

    /**
     * The token's colour in a colour system: 1 is the light theme, whose colour is the app's colour
     * "<token>_light" where it has one; any other system takes the token's own colour.
     */
    public static int getColorInt(String token, int themeColorSystem) {
        if (themeColorSystem == 1) {
            android.content.Context context = OneService.getAppCxt();
            int id = context.getResources().getIdentifier(token + "_light", "color", context.getApplicationContext().getPackageName());
            if (id != 0) {
                return context.getResources().getColor(id);
            }
        }
        return getColorInt(token);
    }

    public static int getColorIntWithAlphaValue(String token, int alpha, int themeColorSystem) {
        int color = getColorInt(token, themeColorSystem);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }
}
