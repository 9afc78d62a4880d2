// Stand-in for the maker's security SDK (not rebuilt here): it holds no keys or codes, so each
// answer is empty. The device's pid is the system property device.pid when one is set.
package com.youku.android.mws.provider.env;

public class SecurityEnvProxy {
    private static final SecurityEnvProxy sProxy = new SecurityEnvProxy();

    public static SecurityEnvProxy getProxy() {
        return sProxy;
    }

    public String getPid() {
        return System.getProperty("device.pid", "");
    }

    public String getAppKey() {
        return "";
    }

    public String getMwuaAuthCode() {
        return "";
    }

    public String getDrmAuthCode() {
        return "";
    }

    public String getDownloadCCode() {
        return "";
    }
}
