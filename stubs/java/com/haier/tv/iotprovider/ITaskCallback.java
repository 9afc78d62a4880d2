// Stand-in for the partner's callback interface (an AIDL interface in the partner's home-media
// service): the service asks a registered callback for the data of its message category. The
// service stand-in runs in this process, so a binder is the callback itself.
package com.haier.tv.iotprovider;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITaskCallback extends IInterface {
    String actionPerformed(String callbackData) throws RemoteException;

    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString) throws RemoteException;

    abstract class Stub extends Binder implements ITaskCallback {
        public Stub() {
            attachInterface(this, ITaskCallback.class.getName());
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
