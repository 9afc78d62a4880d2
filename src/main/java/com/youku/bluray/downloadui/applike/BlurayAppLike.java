/*
 * Registers the Bluray services with the Router. onCreate registers BlurayHeadRegisterImpl under
 * the simple name of IBlurayUIRegistor. It then loads the initializer class by name, calls its
 * injectProxy on a new instance through reflection, and registers that class under the simple name
 * of IBlurayInit. onStop removes both entries with the same key expressions, so the two methods
 * must keep them identical.
 */
package com.youku.bluray.downloadui.applike;

import android.support.annotation.Keep;

import com.youku.tv.service.apis.bluray.IBlurayInit;
import com.youku.tv.service.apis.bluray.IBlurayUIRegistor;
import com.youku.tv.service.engine.applicationlike.IApplicationLike;
import com.youku.tv.service.engine.router.Router;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;

import java.lang.reflect.Method;

@Keep
public class BlurayAppLike implements IApplicationLike {
    public static final String TAG = "BlurayAppLike";

    public Router router;

    public BlurayAppLike() {
        router = Router.getInstance();
    }

    /**
     * Returns null instead of throwing when loading fails, since any Throwable is caught,
     * including linkage errors; the outcome is logged only in debug builds.
     */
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
    public void onCreate() {
        Log.v(TAG, "onCreate");

        router.addServiceClass(com.calbetra.agileplugin.redirect.Class.getSimpleName(IBlurayUIRegistor.class),
                BlurayHeadRegisterImpl.class);
        Class impl = createClass("com.youku.bluray.downloadui.applike.BlurayInitlizer");
        if(impl != null) {
            try
            {
                // injectProxy is found as a no-arg declared method and invoked on a fresh instance
                // from newInstance, which needs an accessible no-arg constructor; any failure is
                // printed and onCreate carries on.
                Method method = impl.getDeclaredMethod("injectProxy");
                method.invoke(impl.newInstance());
            }catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        // Runs whether or not injectProxy succeeded, passing whatever createClass returned.
        router.addServiceClass(com.calbetra.agileplugin.redirect.Class.getSimpleName(IBlurayInit.class),impl );
    }
    @Override
    public void onStop() {
        Log.v(TAG, "onStop");

        router.removeService(com.calbetra.agileplugin.redirect.Class.getSimpleName(IBlurayUIRegistor.class));
        router.removeService(com.calbetra.agileplugin.redirect.Class.getSimpleName(IBlurayInit.class));
    }
}
