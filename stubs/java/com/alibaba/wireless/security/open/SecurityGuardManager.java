package com.alibaba.wireless.security.open;

import android.content.Context;

/**
 * Stand-in for the device security SDK (not rebuilt): it holds no keys, so encryption refuses.
 */
public class SecurityGuardManager {
    private static final SecurityGuardManager sInstance = new SecurityGuardManager();

    public static SecurityGuardManager getInstance(Context context) {
        return sInstance;
    }

    public StaticDataEncryptComp getStaticDataEncryptComp() {
        return new StaticDataEncryptComp();
    }

    public static class StaticDataEncryptComp {
        public String staticSafeEncrypt(int mode, String keyIndex, String data, String authCode) throws Exception {
            throw new Exception("no key " + keyIndex + " on this device");
        }
    }
}
