package com.evvidor.tv;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.youku.tv.service.apis.bluray.IBlurayInit;
import com.youku.tv.service.apis.detail.IDetailInitializer;
import com.youku.tv.service.engine.applicationlike.IApplicationLike;
import com.youku.tv.service.engine.router.Router;

import app.stats.ut.UtAnalyticsSender;
import com.yunos.tv.config.BusinessConfig;

/**
 * The plug-in's init: starts each module of the plug-in (its application-like, found by name), then
 * runs the init services that the modules registered (the bluray module's and the detail module's).
 */
public class PluginInitTask_ implements Runnable {
    public static final String TAG = "PluginInitTask";
    public static final String[] APPLICATION_LIKES = {
            "com.youku.bluray.downloadui.applike.BlurayAppLike",
            "com.youku.tv.detailV2.applike.DetailAppLike",
            "com.youku.tv.detector.applike.DetectorAppLike",
    };

    public final Application application;
    /**
     * When true, the init is posted to the main thread instead of running in the caller.
     */
    public final boolean delayed;

    public PluginInitTask_(Application application, boolean delayed) {
        this.application = application;
        this.delayed = delayed;
    }

    @Override
    public void run() {
        if (delayed) {
            new Handler(Looper.getMainLooper()).post(new PluginInitTask_(application, false));
            return;
        }
        // The business settings (player, network and user preferences) the modules read.
        BusinessConfig.init(application, null);
        // The host hands the player stats their analytics sender.
        UtAnalyticsSender.install();
        for (String name : APPLICATION_LIKES) {
            try {
                ((IApplicationLike) Class.forName(name).newInstance()).onCreate();
            } catch (ClassNotFoundException e) {
                Log.w(TAG, "module not in this build: " + name);
            } catch (Exception e) {
                Log.e(TAG, "module start failed: " + name, e);
            }
        }
        IBlurayInit blurayInit = Router.getInstance().getService(IBlurayInit.class);
        if (blurayInit != null) {
            blurayInit.run();
        }
        IDetailInitializer detailInit = Router.getInstance().getService(IDetailInitializer.class);
        if (detailInit != null) {
            detailInit.run();
        }
    }
}
