// Stand-in for the maker's thread pool service locator.
package com.youku.android.mws.provider.threadpool;

public class ThreadProviderProxy {
    private static final ThreadProvider sProvider = new ThreadProvider();

    public static ThreadProvider getProxy() {
        return sProvider;
    }
}
