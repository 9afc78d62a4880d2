/*
 * Router-registered entry, keyed by IPreloadDetailByIntent, that passes a detail intent to the
 * shared DetailPreloader.
 */
package com.youku.tv.detailV2.applike;

import android.content.Intent;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.youku.tv.service.apis.detail.IPreloadDetailByIntent;
import com.youku.tv.uiutils.log.Log;

import module.media.detail.v2.preload.DetailPreloader;

@Keep
public class PreloadDetailImpl implements IPreloadDetailByIntent {

    public static final String TAG = "PreloadDetailImpl";

    @Override
    public void preload(Intent intent, String scene) {
        Log.d(TAG, "preload " + scene);
        // A null or empty scene skips preloading; otherwise the scene is only logged and the
        // intent alone goes to the preloader.
        if(!TextUtils.isEmpty(scene)){
            DetailPreloader.getInstance().preload(intent);
        }
    }

}
