// Stand-in for the maker's analytics page interface.
package com.youku.android.mws.provider.ut;

import java.util.Map;

public interface IUTPageTrack {
    String getPageName();

    Map<String, String> getPageProperties();

    String getReferPage();
}
