/*
 * Router-registered initializer for the detail module, added by DetailAppLike under the
 * IDetailInitializer key; run sets up the preloader singleton, then the startup helper, then the
 * warmup helper.
 */
package com.youku.tv.detailV2.applike;

import android.support.annotation.Keep;

import com.youku.tv.service.apis.detail.IDetailInitializer;
import com.youku.tv.uiutils.log.Log;

import module.media.detail.common.DetailStartupHelper;
import module.media.detail.common.DetailWarmupHelper;
import module.media.detail.v2.preload.DetailPreloader;

@Keep
public class DetailInitializerImpl implements IDetailInitializer {

    public static final String TAG = "DetailInitializerImpl";

    @Override
    public void run() {
        Log.d(TAG, "run");
        // The same DetailPreloader singleton that PreloadDetailImpl.preload hands intents to.
        DetailPreloader.getInstance().init();
        DetailStartupHelper.init();
        DetailWarmupHelper.init();
    }

}
