package com.youku.uikit.utils;

import android.content.Intent;
import android.net.Uri;

import com.youku.android.mws.provider.dmode.DModeProxy;
import com.yunos.tv.yingshi.boutique.BuildConfig_;

/**
 * Turns a link into the intent that opens it, in the app's own scheme.
 */
public class UriUtil {
    /** The app's own scheme, which the shared one maps to. */
    public static final String APP_SCHEME = BuildConfig_.YINGSHI_SCHEME;

    public static Intent getIntentFromUri(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (uri != null) {
            intent.setData(Uri.parse(DModeProxy.getProxy().replaceScheme(uri)));
        }
        return intent;
    }
}
