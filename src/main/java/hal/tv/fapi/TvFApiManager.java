/*
 * Obtains a TvFApiService for the custom service descriptor: getService looks the binder up by
 * instance name through HwBinder.getService and asInterface wraps it. asInterface returns an
 * in-process implementation directly when queryLocalInterface yields one. Otherwise it builds a
 * Proxy and keeps it only if the remote interface chain lists the service descriptor; a null
 * binder gives null.
 */
package hal.tv.fapi;

import topBarForm.tabPageLoader.HidlDeathRecipientHolder;
import topBarForm.tabPageLoader.IInterface2;

import android.os.HwBinder;
import android.os.RemoteException;

public final class TvFApiManager {

    public static TvFApiService asInterface(HidlDeathRecipientHolder binder) {
        if (binder == null)
            return null;
        IInterface2 iface = binder.queryLocalInterface("vendor.mediatek.tv.Mm.Mm.mtktvfapicustom@1.0::IMtkTvFApiCustom");
        if (iface != null && iface instanceof TvFApiService)
            return (TvFApiService) iface;
        TvFApiService proxy = new TvFApiService.Proxy(binder);
        try {
            for (String descriptor : proxy.getInterfaceChain()) {
                if (descriptor.equals("vendor.mediatek.tv.Mm.Mm.mtktvfapicustom@1.0::IMtkTvFApiCustom")) {
                    return proxy;
                }
            }
        } catch (RemoteException e) {
        }
        return null;
    }

    public static TvFApiService getService(String serviceName, boolean startIfMissing) throws RemoteException {
        HidlDeathRecipientHolder base = HwBinder.getService("vendor.mediatek.tv.Mm.Mm.mtktvfapicustom@1.0::IMtkTvFApiCustom", serviceName, startIfMissing);
        return asInterface(base);
    }

    public static TvFApiService getService(boolean startIfMissing) throws RemoteException {
        // Uses the instance name "default".
        return getService("default", startIfMissing);
    }

}
