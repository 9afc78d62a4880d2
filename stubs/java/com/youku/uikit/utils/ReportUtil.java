// Stand-in for the maker's UI kit (uikit): the page's analytics info, as the page hands it out.
package com.youku.uikit.utils;

import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.common.activity.BaseActivity;

public class ReportUtil {
    public static TBSInfo getTbsInfo(RaptorContext raptorContext) {
        if (raptorContext != null && raptorContext.getContext() instanceof BaseActivity) {
            return ((BaseActivity) raptorContext.getContext()).getTBSInfo();
        }
        return null;
    }
}
