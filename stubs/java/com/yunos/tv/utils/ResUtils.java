// Stand-in for the platform library's resource helpers over the application's resources.
package com.yunos.tv.utils;

import android.content.res.AssetManager;
import android.content.res.Resources;

import com.youku.android.mws.provider.OneService;

public class ResUtils {
    public static Resources getResources() {
        return OneService.getAppCxt().getResources();
    }

    public static AssetManager getAssets() {
        return OneService.getAppCxt().getAssets();
    }

    public static int getColor(int id) {
        return getResources().getColor(id);
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    /**
     * Rounds to the nearest pixel: 1 dp at density 1.5 gives 1.5, so 2 pixels.
     */
    public static int getDimensionPixelFromDip(float dip) {
        return Math.round(dip * getResources().getDisplayMetrics().density);
    }
}
