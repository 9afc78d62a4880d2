package com.youku.android.mws.provider.env;

/**
 * Stand-in for the host's running environment: this is the app's own build, not an operator's.
 */
public class RunningEnvProxy {
    private static final RunningEnvProxy INSTANCE = new RunningEnvProxy();

    public static RunningEnvProxy getProxy() {
        return INSTANCE;
    }

    public boolean isOperatorApp() {
        return false;
    }
}
