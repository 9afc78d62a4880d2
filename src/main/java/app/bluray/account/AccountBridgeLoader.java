/*
 * Resolves one shared AccountBridge lazily: registerImpl stores an implementation class, and
 * getInstance builds it through loadImpl on first use. On the trial build path with no class
 * stored, loadImpl first runs the initializer's proxy injection, which is expected to call
 * registerImpl, and then reads loaderClass again.
 */
package app.bluray.account;

import com.youku.bluray.downloadui.applike.BlurayInitlizer;

import app.cache.disk.settings.PlatformUtil;

public class AccountBridgeLoader {
    public static AccountBridge instance;
    public static Class loaderClass;

    /**
     * Ignored once an instance exists, so a later registration cannot replace the bridge already
     * in use.
     */
    public static void registerImpl(Class cls) {
        if (instance == null && com.calbetra.agileplugin.redirect.Class.isAssignableFrom(AccountBridge.class, cls)) {
            loaderClass = cls;
        }
    }

    public static void loadImpl() {
        if (instance == null) {
            if (loaderClass != null) {
                try {
                    // A failed instantiation leaves instance null, so the next getInstance call
                    // tries again.
                    instance = (AccountBridge) loaderClass.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                if (PlatformUtil.isPidBlurayTrial()) {
                    // injecting the proxy is expected to register an implementation class
                    BlurayInitlizer initlizer = new BlurayInitlizer();
                    initlizer.injectProxy();
                    Class cls = loaderClass;
                    if (cls != null) {
                        try {
                            instance = (AccountBridge) cls.newInstance();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    public static AccountBridge getInstance() {
        loadImpl();
        return instance;
    }
}
