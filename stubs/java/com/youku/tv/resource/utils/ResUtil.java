// Stand-in for the maker's resource helper: reads the app's resources through the running
// application.
package com.youku.tv.resource.utils;

import android.graphics.drawable.Drawable;

import com.youku.android.mws.provider.OneService;

public class ResUtil {
    public static int dp2px(float dp) {
        return Math.round(dp * OneService.getAppCxt().getResources().getDisplayMetrics().density);
    }

    public static android.content.res.Resources getResources() {
        return OneService.getAppCxt().getResources();
    }

    public static int getColor(int id) {
        return OneService.getAppCxt().getResources().getColor(id);
    }

    public static Drawable getDrawable(int id) {
        return OneService.getAppCxt().getResources().getDrawable(id);
    }

    public static String getString(int id) {
        return OneService.getAppCxt().getResources().getString(id);
    }

    public static int getDimensionPixelSize(int id) {
        return OneService.getAppCxt().getResources().getDimensionPixelSize(id);
    }
}
