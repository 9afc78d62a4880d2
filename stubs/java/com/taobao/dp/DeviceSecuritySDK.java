// Stand-in for the security SDK's device token: no security service here, so no token.
package com.taobao.dp;

import android.content.Context;

public class DeviceSecuritySDK {
    private static final DeviceSecuritySDK INSTANCE = new DeviceSecuritySDK();

    public static DeviceSecuritySDK getInstance(Context context) {
        return INSTANCE;
    }

    public String getSecurityToken() {
        return null;
    }
}
