// Stand-in for the maker's launch-source tracking: keeps the landing id and outside source that are set.
package com.youku.android.mws.provider.ut;

public class SourceTrackingProxy {
    private static final SourceTrackingProxy INSTANCE = new SourceTrackingProxy();
    private String mLandingId;
    private String mFromOut;

    public static SourceTrackingProxy getProxy() {
        return INSTANCE;
    }

    public String getLandingId() {
        return mLandingId;
    }

    public void setLandingId(String landingId) {
        mLandingId = landingId;
    }

    public String getFromOut() {
        return mFromOut;
    }

    public void setFromOut(String fromOut) {
        mFromOut = fromOut;
    }
}
