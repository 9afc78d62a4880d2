// Stand-in for the maker's launch-source tracking: the outside source is the "from" of the link that
// started the app from outside (a page tells it); there is no landing id.
package com.youku.android.mws.provider.ut;

public class SourceTrackingProxy {
    private static final SourceTrackingProxy INSTANCE = new SourceTrackingProxy();

    public static SourceTrackingProxy getProxy() {
        return INSTANCE;
    }

    public String getLandingId() {
        return null;
    }

    private String mFromOut;

    public String getFromOut() {
        return mFromOut;
    }

    /** A page opened from outside tells the link that started it. */
    public void setStartUpUri(android.net.Uri uri, TBSInfo tbsInfo) {
        mFromOut = tbsInfo != null && tbsInfo.tbsFrom != null ? tbsInfo.tbsFrom
                : uri != null && uri.isHierarchical() ? uri.getQueryParameter("from") : null;
    }
}
