/*
 * Turns a hardware binder into a display-test interface. An in-process implementation is
 * preferred, and otherwise the binder is wrapped in a proxy that is kept only if the remote object
 * lists the test descriptor.
 */
package app.tv.factory;

import android.os.HwBinder;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public final class DisplayTest {
    public static DisplayTest2 asDisplayTest(IHwBinder iHwBinder) {
        // A null binder gives a null result at once.
        if (iHwBinder == null) {
            return null;
        }
        IHwInterface localInterface = iHwBinder.queryLocalInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplayTest");
        // A local object of the right type is returned as it is, with no transaction.
        if (localInterface != null && (localInterface instanceof DisplayTest2)) {
            return (DisplayTest2) localInterface;
        }
        DisplayTest2.DisplayTestProxy displayTestProxy = new DisplayTest2.DisplayTestProxy(iHwBinder);
        // Accept the remote object only if its interface chain includes the test interface.
        try {
            ArrayList<String> arrayList = displayTestProxy.listInterfaces();
            for (String str : arrayList) {
                if (str.equals("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplayTest")) {
                    return displayTestProxy;
                }
            }
        } catch (RemoteException unused) {

        }
        // A failing service and a non-matching one both give the caller null.
        return null;
    }
    public static DisplayTest2 getService(String name, boolean retry) throws RemoteException {
        String serviceName = name;
        return asDisplayTest(
         HwBinder.getService("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplayTest", serviceName, retry));
    }

    public static DisplayTest2 getDefaultService(boolean retry) throws RemoteException {
        // Looks up the instance named "default".
        return getService("default",retry);
    }
}
