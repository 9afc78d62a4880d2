// Stand-in for the maker's UI kit (uikit): the page name that analytics report, the page's own.
package com.youku.uikit.helpers;

import android.content.Context;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.common.activity.BaseActivity;

public class PageTrackHelper {
    public static String getPageName(RaptorContext raptorContext, Context context) {
        if (context instanceof BaseActivity) {
            return ((BaseActivity) context).getPageName();
        }
        return "";
    }
}
