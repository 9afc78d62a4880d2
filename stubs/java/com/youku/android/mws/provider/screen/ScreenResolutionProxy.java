// Stand-in for the host's screen service: the display's size.
package com.youku.android.mws.provider.screen;

import com.youku.android.mws.provider.OneService;

public class ScreenResolutionProxy {
    private static final ScreenResolutionProxy INSTANCE = new ScreenResolutionProxy();

    public static ScreenResolutionProxy getProxy() {
        return INSTANCE;
    }

    public int getScreenWidth() {
        return OneService.getAppCxt().getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return OneService.getAppCxt().getResources().getDisplayMetrics().heightPixels;
    }

    /** Scales a page's density as the container scales the application's: 1280 px wide at mdpi. */
    public void updateDensity(android.content.Context context) {
        com.evvidor.tv.ContainerApplication_.updateDensity(context);
    }
}
