/*
 * Resolves a binder for the peripheral service into a TvPeripheral: the in-process implementation
 * when there is one, otherwise a TvPeripheral.Proxy whose getInterfaceChain reply lists the
 * peripheral descriptor. If neither applies, or the chain query throws, the result is null.
 */
package app.tv.factory;

import android.os.HwBinder;
import android.os.RemoteException;

import hidl.binder.HidlBinder;
import hidl.binder.HidlInterface;

public final class PeripheralLoader {
    public static TvPeripheral asPeripheral(HidlBinder binder) {
        if (binder == null) {
            return null;
        }
        // A local interface is returned only when the service object lives in this process.
        HidlInterface iface = binder.queryLocalInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
        if (iface != null && (iface instanceof TvPeripheral)) {
            return (TvPeripheral) iface;
        }
        TvPeripheral proxy = new TvPeripheral.Proxy(binder);
        try {
            // This uses the proxy's getInterfaceChain, and a single matching descriptor is enough
            // to accept the proxy.
            for (String descriptor : proxy.getInterfaceChain()) {
                if (descriptor.equals("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral")) {
                    return proxy;
                }
            }
        } catch (RemoteException e) {
        }
        // Returns null both when no descriptor matched and when the remote query failed.
        return null;
    }

    public static TvPeripheral getService(String name, boolean retry) throws RemoteException {
        // Returns null rather than throwing when the service lookup yields no binder, because
        // asPeripheral checks for null first.
        return asPeripheral(HwBinder.getService("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral", name, retry));
    }

    public static TvPeripheral getService(boolean retry) throws RemoteException {
        return getService("default", retry);
    }
}
