// Stand-in for the maker's analytics: a page that carries its analytics info.
package com.yunos.tv.ut;

public interface ISpm {
    com.youku.android.mws.provider.ut.TBSInfo getTBSInfo();

    String getSpm();
}
