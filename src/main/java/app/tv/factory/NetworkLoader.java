/*
 * Turns a raw binder, or one looked up by instance name, into a Network2, or into null when the
 * object is not a network service. An in-process implementation is returned directly; otherwise a
 * NetworkProxy2 is built and kept only if the remote interface chain lists the network descriptor.
 */
package app.tv.factory;

import android.os.HwBinder;
import android.os.RemoteException;

import hidl.binder.HidlBinder;
import hidl.binder.HidlInterface;

public final class NetworkLoader {
    public static Network2 asNetwork(HidlBinder binder) {
        if (binder == null) {
            return null;
        }
        // This succeeds only when the implementation lives in this process, and the proxy is then
        // skipped.
        HidlInterface iface = binder.queryLocalInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiNetwork");
        if (iface != null && (iface instanceof Network2)) {
            return (Network2) iface;
        }
        Network2 proxy = new Network2.NetworkProxy2(binder);
        try {
            // A single matching entry in the chain is enough to accept the proxy.
            for (String descriptor : proxy.interfaceChain()) {
                if (descriptor.equals("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiNetwork")) {
                    return proxy;
                }
            }
        } catch (RemoteException e) {
        }
        // Returns null both when no descriptor matched and when the chain query threw, since the
        // RemoteException is swallowed.
        return null;
    }

    public static Network2 getService(String name, boolean retry) throws RemoteException {
        return asNetwork(HwBinder.getService("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiNetwork", name, retry));
    }

    public static Network2 getService(boolean retry) throws RemoteException {
        // Uses the instance name "default".
        return getService("default", retry);
    }
}
