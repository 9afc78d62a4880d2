package com.youku.android.mws.provider.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.youku.android.mws.provider.OneService;

/**
 * Stand-in for the host's preference service: the global store is one SharedPreferences file.
 */
public class SPProxy {
    private static final SPProxy INSTANCE = new SPProxy();

    public static SPProxy getProxy() {
        return INSTANCE;
    }

    public SharedPreferences getGlobal() {
        return OneService.getAppCxt().getSharedPreferences("global_sp", Context.MODE_PRIVATE);
    }

    /** A named preference file. */
    public SharedPreferences get(String name, int mode) {
        return OneService.getAppCxt().getSharedPreferences(name, mode);
    }
}
