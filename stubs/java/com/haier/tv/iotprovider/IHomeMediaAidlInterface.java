// Stand-in for the partner's home-media service interface (an AIDL interface in package
// com.haier.tv.iotprovider): apps register a callback per message category and tell the service
// when a category has new data. The service stand-in runs in this process, so asInterface hands back
// the service's own binder.
package com.haier.tv.iotprovider;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IHomeMediaAidlInterface extends IInterface {
    /** New data of the category "messageCenter" + type: the service asks that category's callback. */
    void updateInfoWithDeviceType(String type) throws RemoteException;

    void registerCallback(String category, ITaskCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IHomeMediaAidlInterface {
        public Stub() {
            attachInterface(this, IHomeMediaAidlInterface.class.getName());
        }

        public static IHomeMediaAidlInterface asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(IHomeMediaAidlInterface.class.getName());
            return local instanceof IHomeMediaAidlInterface ? (IHomeMediaAidlInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
