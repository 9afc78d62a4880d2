// Stand-in for the security SDK: no security service here, so it is never available (getInstance gives null).
package com.taobao.wireless.security.sdk;

import android.content.Context;

public class SecurityGuardManager {
    public static SecurityGuardManager getInstance(Context context) {
        return null;
    }

    public SecurityBodyComp getSecurityBodyComp() {
        return new SecurityBodyComp();
    }

    public static class SecurityBodyComp {
        public String getSecurityBodyData(String data, String appKey) {
            return null;
        }
    }

    public com.taobao.wireless.security.sdk.staticdataencrypt.IStaticDataEncryptComponent getStaticDataEncryptComp() {
        return null;
    }
}
