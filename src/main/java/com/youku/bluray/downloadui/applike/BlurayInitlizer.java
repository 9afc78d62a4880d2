/*
 * Sets up the Bluray download features in stages. injectProxy picks implementation classes by name
 * for the loader registries, according to device or package type. run posts mInitRunnable to the
 * main thread, schedules a DelayInitTask as a timed fallback and registers activity lifecycle
 * callbacks. delayInit does the startup work and sets mHasInit, while initAtOnce runs it at once
 * and also sets a download cap. The runnable, callbacks, account listener and login interceptor
 * are all built with this instance.
 */
package com.youku.bluray.downloadui.applike;

import android.app.Activity;
import android.app.Application;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Keep;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.passport.PassportManager;
import com.youku.raptor.framework.Raptor;
import com.youku.tv.playfull.PlayFullActivity_;
import com.youku.tv.service.apis.bluray.IBlurayInit;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.register.IntentInterceptorRegister;
import com.yunos.tv.common.utils.SystemProp;

import app.cache.CacheManager;
import app.cache.disk.settings.PlatformUtil;
import app.cache.usb.ServiceLocator;
import app.cache.net.UpsApiLoader;
import app.plugin.PluginLoader;
import app.ui.provider.DrawableProviderLoader;
import app.menu.panel.PanelFactoryRegistry;
import app.bluray.account.AccountBridge;
import app.bluray.account.AccountBridgeLoader;
import app.bluray.startup.DownloadStrategyHelper;
import bluray.init.BlurayAccountListener;
import bluray.init.BlurayInitRunnable;
import app.tv.bluray.ui.init.BlurayLifecycleCallbacks;
import bluray.init.LoginIntentInterceptor;
import bluray.init.DelayInitTask;
import app.tv.bluray.ui.startup.BlurayStartupHelper;

import java.lang.reflect.Field;

@Keep
public class BlurayInitlizer implements IBlurayInit {
    public static final String TAG = "BlurayInitRunnable";

    /**
     * Set to true as the first step of delayInit, before any init work, so it stays true even if a
     * later step throws.
     */
    public boolean mHasInit = false;

    /**
     * Field initializers pass this to each helper before the constructor body runs, so every
     * helper refers to this same initializer.
     */
    public Runnable mInitRunnable = new BlurayInitRunnable(this);

    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new BlurayLifecycleCallbacks(this);

    public AccountBridge.AccountBridgeListener userManagerCallback = new BlurayAccountListener(this);

    public BlurayInitlizer() {
    }

    public static Class createClass(String classPath) {
        Class cls = null;
        try {
            cls = Class.forName(classPath);
            if (DebugConfig.DEBUG) {
                Log.v(TAG, "create Class Succeed classPath = " + classPath);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            if (DebugConfig.DEBUG) {
                Log.v(TAG, "create Class Failed classPath = " + classPath);
            }
        }
        return cls;
    }

    @Override
    public void run() {
        // Posting to the main looper makes the init runnable run on the UI thread whatever thread
        // calls run; the log below fires once it is queued, not once it has run.
        new Handler(Looper.getMainLooper()).post(mInitRunnable);
        Log.v(TAG, "BlurayInitRunnable run done");

        // Default fallback delay of 5 * 60 * 1000 = 300000 ms, five minutes; the trial pid lowers
        // it to 0, and a bluray_delay_time config value replaces either default.
        long uikitDelayTime = 5 * 60 * 1000;
        if(PlatformUtil.isPidBlurayTrial()){
            uikitDelayTime = 0;
        }
        //延迟兜底逻辑
        long delay_time = ConfigProxy.getProxy().getLongValue("bluray_delay_time",uikitDelayTime);
        new Handler(Looper.getMainLooper()).postDelayed(new DelayInitTask(this), delay_time);
        Raptor.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Nothing here tests mHasInit, so every call repeats the whole sequence; a caller wanting
     * once-only behaviour has to check the flag first.
     */
    public final void delayInit() {
        mHasInit = true;
        Log.d(TAG, "delayInit start ");
        // Return values are discarded, so these three calls count only for what their getInstance
        // or init does when reached.
        CacheManager.getInstance();
        BlurayStartupHelper.init();
        DownloadStrategyHelper.getInstance();
        // ServiceLocator.getInstance() is called twice, so the null guard holds only while both calls
        // return the same value.
        if (PlatformUtil.isPidBlurayTrial() && ServiceLocator.getInstance()!= null) {
            Log.d(TAG, "check update");
            // Only the trial pid asks the data service for an update, passing null as the
            // argument.
            ServiceLocator.getInstance().checkDataUpdate(null);
        }
        Log.d(TAG, "delayInit end ");
    }

    /**
     * Runs delayInit synchronously, then caps downloads by activity type: a PlayFullActivity_ gets
     * 1002, and any other activity, including null, gets 1000.
     */
    public final void initAtOnce(Activity activity) {
        delayInit();
        if (activity instanceof PlayFullActivity_) {
            CacheManager.getInstance().setMaxDownloadCount(1002);
        } else {
            CacheManager.getInstance().setMaxDownloadCount(1000);
        }
    }

    /**
     * When system property debug.bluray.rebind is "1", reads PassportManager's private connection
     * field by reflection and unbinds it on the app context. Any other value, including the
     * default "0", uses unbindUnionAidl instead. Either way bindUnionAidl runs last, even after a
     * reflection failure or a null connection.
     */
    private void rebindUnion() {
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "rebindUnion start");
        }
        String rebindMode = SystemProp.get("debug.bluray.rebind", "0");
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "rebindMode=" + rebindMode);
        }
        if ("1".equals(rebindMode)) {
            try {
                Field field = null;
                field = PassportManager.class.getDeclaredField("connection");
                field.setAccessible(true);
                ServiceConnection connection = (ServiceConnection) field.get(PassportManager.getInstance());
                if (DebugConfig.DEBUG) {
                    Log.d(TAG, "rebindUnion get connection=" + connection);
                }
                if (connection != null) {
                    Raptor.getAppCxt().unbindService(connection);
                    if (DebugConfig.DEBUG) {
                        Log.d(TAG, "rebindUnion unbindService");
                    }
                }
            } catch (Exception e) {
                if (DebugConfig.DEBUG) {
                    Log.d(TAG, "rebindUnion Exception");
                }
                e.printStackTrace();
            }
        } else {
            PassportManager.getInstance().unbindUnionAidl();
        }
        PassportManager.getInstance().bindUnionAidl();
    }

    /**
     * Registers a LoginIntentInterceptor built with this instance for every host through HOST_ALL.
     */
    public final void registerLoginIntentInterceptor() {
        IntentInterceptorRegister.getInstance().register(IntentInterceptorRegister.HOST_ALL, new LoginIntentInterceptor(this));
    }

    /**
     * Each createClass result, null when loading fails, is handed straight to its registry.
     */
    public void injectProxy() {
        Log.d(TAG, "injectProxy");
        UpsApiLoader.registerImpl(createClass("com.youku.bluray.ykdownload.UpsImpl"));
        PanelFactoryRegistry.registerFactoryClass(createClass("com.youku.bluray.downloadui.episodelist.EpisodeImpl"));
        // Branches are tested in order, so a Haier device that also matches a later check takes
        // only the Haier branch; when none matches, only the two registrations above are made.
        if (PlatformUtil.isHaierBlurayDevice()) {
            PluginLoader.registerImpl(createClass("com.youku.bluray.ykdownload.HomeMediaDataImpl"));
            ServiceLocator.registerImpl(createClass("com.youku.bluray.ykdownload.DataCompatHaierImpl"));
            DrawableProviderLoader.registerImpl(createClass("com.youku.bluray.start.StartImpl"));
        } else if(PlatformUtil.isBlurayPackage()){
            ServiceLocator.registerImpl(createClass("com.youku.bluray.oldDownload.DataCompatImpl"));
        } else if(PlatformUtil.isPidBlurayTrial()) {
            ServiceLocator.registerImpl(createClass("com.youku.bluray.oldDownload.DataCompatImpl"));
            AccountBridgeLoader.registerImpl(createClass("com.youku.bluray.xgimi.GMUserManagerImpl"));
        }

        if (DebugConfig.DEBUG) {
            Log.v(TAG, " StartApiProxy:" + PluginLoader.getInstance()
                    + "\n DataCompatApiProxy:" + ServiceLocator.getInstance()
                    + "\n UpsApiProxy:" + UpsApiLoader.getInstance()
                    + "\n StartApiProxy:" + DrawableProviderLoader.getInstance()
                    + "\n UserManagerApiProxy:" + AccountBridgeLoader.getInstance());
        }
    }
}
