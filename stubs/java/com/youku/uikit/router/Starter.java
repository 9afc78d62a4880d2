// Stand-in for the maker's UI framework router: opens a link or an intent as an activity, with the
// app's scheme, the registered interceptors applied and the source info as extras.
package com.youku.uikit.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.youku.android.mws.provider.dmode.DModeProxy;
import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.uikit.register.IntentInterceptorRegister;

import java.util.Map;

public class Starter {
    /**
     * clearTop brings an activity that is already open to the top, closing those above it.
     */
    public static boolean startActivity(Context context, String uri, TBSInfo tbsInfo, boolean clearTop) {
        if (uri == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return startActivity(context, intent, tbsInfo, null);
    }

    public static boolean startActivity(Context context, Intent intent, TBSInfo tbsInfo, Bundle options) {
        return startWithIntent(context, intent, options, tbsInfo);
    }

    public static boolean startWithIntent(Context context, Intent intent, Bundle options, TBSInfo tbsInfo) {
        if (context == null || intent == null) {
            return false;
        }
        if (intent.getData() != null) {
            intent.setData(Uri.parse(DModeProxy.getProxy().replaceScheme(intent.getData().toString())));
        }
        IntentInterceptorRegister.getInstance().intercept(intent);
        if (tbsInfo != null) {
            for (Map.Entry<String, String> entry : tbsInfo.toStringMap().entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent, options);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w("Starter", "no activity for " + intent, e);
            return false;
        }
    }

    /** Starts the intent from the page's context. */
    public static boolean startWithIntent(com.youku.raptor.framework.RaptorContext raptorContext, Intent intent, Bundle options, TBSInfo tbsInfo) {
        return startWithIntent(raptorContext.getContext(), intent, options, tbsInfo);
    }

    /** Opens a named entrance of the host (such as "SMART"); this app has none, so nothing opens. */
    public static boolean startEntrance(com.youku.raptor.framework.RaptorContext raptorContext, String entrance, Bundle extras) {
        return false;
    }
}
