/*
 * Lazily builds one UpsApi from a class registered at runtime. registerImpl keeps the class only
 * if an assignability check against UpsApi passes, and getInstance creates it by reflection on its
 * first call.
 */
package app.cache.net;

import com.youku.bluray.ups.UpsApi;

public class UpsApiLoader {

    public static UpsApi instance;
    public static Class implClass;

    public static void registerImpl(Class cls) {
        if (instance != null) {
            return;
        }

        if (com.calbetra.agileplugin.redirect.Class.isAssignableFrom(UpsApi.class, cls)) {
            implClass = cls;
        }
    }

    public static void ensureInstance() {
        if (instance != null || implClass == null) {
            return;
        }

        try {
            instance = (UpsApi) implClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static UpsApi getInstance() {
        ensureInstance();
        return instance;
    }
}
