/*
 * Fetches an Android system service binder by name through reflection on
 * android.os.ServiceManager, so callers get an IBinder without linking against that class when
 * compiling.
 */
package com.mediatek.twoworlds.tv;

import android.os.IBinder;

import java.lang.reflect.Method;

/**
 * @class TVCommonUtil
 * @brief Other common util.
 */

public class TVCommonUtil {
    public static final String TAG = "TVCommonUtil";

    /**
     * @brief get service instance.
     *
     * @param serviceName : Android system service name.
     *
     * @return return : IBinder instance.
     */
    public static IBinder getService(String serviceName) {
        Class<?> clzServiceManager = null;
        Method mGetService = null;

        try {
            clzServiceManager = Class.forName("android.os.ServiceManager");
            Class<?>[] paramTypes = new Class[1];
            paramTypes[0] = String.class;
            try {
                // If either lookup step fails, the error is only printed and mGetService stays
                // null, so the invoke step below is skipped.
                mGetService = clzServiceManager.getDeclaredMethod("getService", paramTypes);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        if (mGetService != null) {
            try {
                // The receiver is null because getService is static. Any invoke or cast error is
                // printed, and the method falls through to return null.
                Object retObj = mGetService.invoke(null, serviceName);
                return ((IBinder) retObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
