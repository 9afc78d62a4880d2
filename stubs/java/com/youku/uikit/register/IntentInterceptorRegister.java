// Stand-in for the maker's UI framework register of link interceptors: each interceptor registered
// for a link host (or for all hosts) may change an intent before the router starts it.
package com.youku.uikit.register;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class IntentInterceptorRegister {
    public static final String HOST_ALL = "*";
    private static final IntentInterceptorRegister sInstance = new IntentInterceptorRegister();

    public interface IntentInterceptor {
        void onIntercept(Intent intent);
    }

    private final List<String> mHosts = new ArrayList<String>();
    private final List<IntentInterceptor> mInterceptors = new ArrayList<IntentInterceptor>();

    public static IntentInterceptorRegister getInstance() {
        return sInstance;
    }

    public synchronized void register(String host, IntentInterceptor interceptor) {
        mHosts.add(host);
        mInterceptors.add(interceptor);
    }

    public synchronized void intercept(Intent intent) {
        String host = intent.getData() == null ? null : intent.getData().getHost();
        for (int i = 0; i < mInterceptors.size(); i++) {
            if (HOST_ALL.equals(mHosts.get(i)) || mHosts.get(i).equalsIgnoreCase(host)) {
                mInterceptors.get(i).onIntercept(intent);
            }
        }
    }
}
