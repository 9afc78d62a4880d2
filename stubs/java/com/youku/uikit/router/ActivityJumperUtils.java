// Stand-in for the maker's UI framework jump helper: the same as Starter.
package com.youku.uikit.router;

import android.content.Context;
import android.content.Intent;

import com.yunos.tv.ut.TBSInfo;

public class ActivityJumperUtils {
    public static boolean startActivityByUri(Context context, String uri, TBSInfo tbsInfo, boolean clearTop) {
        return Starter.startActivity(context, uri, tbsInfo, clearTop);
    }

    public static boolean startActivityByIntent(Context context, Intent intent, TBSInfo tbsInfo, boolean clearTop) {
        if (intent != null && clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return Starter.startActivity(context, intent, tbsInfo, null);
    }
}
