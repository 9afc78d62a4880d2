/*
 * Module lifecycle hook for the detail feature: onCreate registers four implementation classes
 * with the shared Router, each under a key built from its service interface, and onStop removes
 * the same four keys. The preload, initializer, first-activity and detail API services in this
 * package are reached only through these registrations. Removal runs in a different order from
 * registration but covers the same set.
 */
package com.youku.tv.detailV2.applike;

import android.support.annotation.Keep;

import com.youku.tv.service.apis.detail.IDetailApi;
import com.youku.tv.service.apis.detail.IDetailFirstActivityCreateDone;
import com.youku.tv.service.apis.detail.IDetailInitializer;
import com.youku.tv.service.apis.detail.IPreloadDetailByIntent;
import com.youku.tv.service.engine.applicationlike.IApplicationLike;
import com.youku.tv.service.engine.router.Router;
import com.youku.tv.uiutils.log.Log;

import module.media.detail.v2.api.DetailApiImpl;

@Keep
public class DetailAppLike implements IApplicationLike {

    public static final String TAG = "DetailAppLike";

    public Router router;

    public DetailAppLike() {
        // The router is a shared singleton, so the registrations live beyond this object until
        // onStop removes them.
        router = Router.getInstance();
    }

    @Override
    public void onCreate() {
        Log.v(TAG, "onCreate");
        router.addServiceClass(com.calbetra.agileplugin.redirect.Class.getSimpleName(IPreloadDetailByIntent.class), PreloadDetailImpl.class);
        router.addServiceClass(com.calbetra.agileplugin.redirect.Class.getSimpleName(IDetailInitializer.class), DetailInitializerImpl.class);
        router.addServiceClass(com.calbetra.agileplugin.redirect.Class.getSimpleName(IDetailFirstActivityCreateDone.class), DetailFirstActivityDoneImpl.class);
        router.addServiceClass(com.calbetra.agileplugin.redirect.Class.getSimpleName(IDetailApi.class), DetailApiImpl.class);
    }

    @Override
    public void onStop() {
        Log.v(TAG, "onStop");
        // Each key here must match one used in onCreate, or that service stays registered.
        router.removeService(com.calbetra.agileplugin.redirect.Class.getSimpleName(IDetailApi.class));
        router.removeService(com.calbetra.agileplugin.redirect.Class.getSimpleName(IPreloadDetailByIntent.class));
        router.removeService(com.calbetra.agileplugin.redirect.Class.getSimpleName(IDetailInitializer.class));
        router.removeService(com.calbetra.agileplugin.redirect.Class.getSimpleName(IDetailFirstActivityCreateDone.class));
    }
}
