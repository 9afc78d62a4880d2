/*
 * Turns a hardware binder into an MtkTvFactoryAudio, and can look one up by instance name.
 * getService fetches the binder registered under the fixed descriptor and passes it to
 * asInterface. asInterface returns a local implementation if the binder has one. Otherwise it
 * wraps the binder in a proxy and keeps that proxy only when the remote side lists the same
 * descriptor string.
 */
package app.tv.factory;

import android.os.HwBinder;
import android.os.RemoteException;

import hw.binder.IHwBinder;
import hw.binder.IInterface;

public final class TvFactoryAudioHelper {
    public static MtkTvFactoryAudio asInterface(IHwBinder iHwBinder) {
        if (iHwBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iHwBinder.queryLocalInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio");
        if (queryLocalInterface != null && (queryLocalInterface instanceof MtkTvFactoryAudio)) {
            return (MtkTvFactoryAudio) queryLocalInterface;
        }
        MtkTvFactoryAudio proxy = new MtkTvFactoryAudio.Proxy(iHwBinder);
        try {
            for (String name : proxy.getStringList()) {
                if (name.equals("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio")) {
                    return proxy;
                }
            }
        } catch (RemoteException ignored) {
            // The remote side could not be queried; treated as not matching.
        }
        // Reached when no listed name matches or the remote query threw; a null binder returns
        // null earlier.
        return null;
    }

    public static MtkTvFactoryAudio getService(String str, boolean z) throws RemoteException {
        return asInterface(HwBinder.getService("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiAudio", str, z));
    }

    public static MtkTvFactoryAudio getService(boolean z) throws RemoteException {
        // Uses the instance name "default" and passes z through unchanged as the last argument to
        // HwBinder.getService.
        return getService("default", z);
    }
}
