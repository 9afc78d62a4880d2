/*
 * Turns a raw binder, or one looked up by instance name, into a Manager, and returns null when the
 * object does not implement that interface. asManager prefers an in-process implementation;
 * otherwise it wraps the binder in a proxy and confirms the type through a remote interface-chain
 * query.
 */
package app.tv.factory;

import android.os.HwBinder;
import android.os.RemoteException;

import hidl.binder.HidlBinder;
import hidl.binder.HidlInterface;

public final class ManagerLoader {
    public static Manager asManager(HidlBinder binder) {
        if (binder == null) {
            return null;
        }
        // A local interface is found only when the implementation lives in this process, and
        // returning it lets calls skip the proxy.
        HidlInterface iface = binder.queryLocalInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiManager");
        if (iface != null && (iface instanceof Manager)) {
            return (Manager) iface;
        }
        Manager proxy = new Manager.ManagerProxy(binder);
        try {
            // A match anywhere in the chain accepts the proxy, so a service that implements a
            // derived interface also passes.
            for (String descriptor : proxy.interfaceChain()) {
                if (descriptor.equals("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiManager")) {
                    return proxy;
                }
            }
        } catch (RemoteException e) {
        }
        // This is reached both when no descriptor matched and when the chain query failed, so
        // callers cannot tell an unreachable service from one of the wrong type.
        return null;
    }

    public static Manager getService(String name, boolean retry) throws RemoteException {
        return asManager(HwBinder.getService("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiManager", name, retry));
    }

    public static Manager getService(boolean retry) throws RemoteException {
        // Uses the instance name "default".
        return getService("default", retry);
    }
}
