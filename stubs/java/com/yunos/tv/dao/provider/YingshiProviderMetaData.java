// Stand-in for the platform's history and favourite content provider: its list URIs.
package com.yunos.tv.dao.provider;

import android.net.Uri;

public class YingshiProviderMetaData {
    public static final String AUTHORITY = "com.yunos.tv.yingshi.provider";
    public static final Uri CONTENT_URI_HISTORY_LIST = Uri.parse("content://" + AUTHORITY + "/history_list");
    public static final Uri CONTENT_URI_FAVOR_LIST = Uri.parse("content://" + AUTHORITY + "/favor_list");
}
