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
}
