/*
 * Turns a binder into a DisplayApi: an in-process object is used directly, and a remote binder is
 * wrapped in DisplayApi.DisplayProxy. getService and getDefaultService look the service up by
 * instance name and then call asInterface. asInterface returns null whenever it cannot confirm the
 * display descriptor.
 */
package app.tv.factory;

import android.os.HwBinder;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.RemoteException;

import java.util.Iterator;

public final class DisplayInterfaceHelper {
    public static DisplayApi asInterface(IHwBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IHwInterface queryLocalInterface = iBinder.queryLocalInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
        // For a remote binder, the proxy is returned only if the remote side lists the display
        // descriptor. A RemoteException while asking, or a list without the descriptor, gives
        // null.
        if (queryLocalInterface == null || !(queryLocalInterface instanceof DisplayApi)) {
            DisplayApi displayProxy = new DisplayApi.DisplayProxy(iBinder);
            try {
                Iterator it = displayProxy.listInterfaces().iterator();
                while (it.hasNext()) {
                    if (it.next().equals("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay")) {
                        return displayProxy;
                    }
                }
            } catch (RemoteException e) {
            }
            return null;
        }
        return (DisplayApi) queryLocalInterface;
    }

    public static DisplayApi getService(String str, boolean z) throws RemoteException {
        // z is passed straight through as HwBinder.getService's retry flag, and a null lookup
        // gives null.
        IHwBinder service = HwBinder.getService("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay", str, z);
        if (service != null) {
            return asInterface(service);
        }
        return null;
    }

    public static DisplayApi getDefaultService(boolean z) throws RemoteException {
        return getService("default", z);
    }
}
