// Stand-in for the module router: modules register service classes under a name, and a caller gets
// one instance of each, made on first use.
package com.youku.tv.service.engine.router;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Router {
    private static final Router sInstance = new Router();
    private final Map<String, Class> mClasses = new HashMap<String, Class>();
    private final Map<String, Object> mServices = new HashMap<String, Object>();

    public static Router getInstance() {
        return sInstance;
    }

    public synchronized void addServiceClass(String name, Class cls) {
        mClasses.put(name, cls);
        mServices.remove(name);
    }

    public synchronized void removeService(String name) {
        mClasses.remove(name);
        mServices.remove(name);
    }

    public synchronized <T> T getService(Class<T> service) {
        String name = com.calbetra.agileplugin.redirect.Class.getSimpleName(service);
        Object instance = mServices.get(name);
        Class cls = mClasses.get(name);
        if (instance == null && cls != null) {
            try {
                instance = cls.newInstance();
                mServices.put(name, instance);
            } catch (Exception e) {
                Log.w("Router", "cannot create " + cls, e);
            }
        }
        return service.isInstance(instance) ? service.cast(instance) : null;
    }
}
