// Stand-in for the maker's launch-source tracking: nothing in the build records a launch source, so
// there is no landing id and no outside source.
package com.youku.android.mws.provider.ut;

public class SourceTrackingProxy {
    private static final SourceTrackingProxy INSTANCE = new SourceTrackingProxy();

    public static SourceTrackingProxy getProxy() {
        return INSTANCE;
    }

    public String getLandingId() {
        return null;
    }

    public String getFromOut() {
        return null;
    }
}
