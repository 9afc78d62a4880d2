/*
 * Defines the one-way state feed from the service to a client over Binder. The service holds a
 * Proxy that writes the player info into a parcel and transacts it. The client's Stub reads the
 * parcel in onTransact and calls its own onStateChanged. asInterface decides whether a binder is
 * used directly or wrapped in a Proxy.
 */
package com.youku.tv.business.bluray.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client's callback of the bluray control service, as the AIDL tool writes it: the player's
 * state reaches the client through onStateChanged.
 */
public interface IBlurayCallback extends IInterface {
    void onStateChanged(String playerInfo) throws RemoteException;

    abstract class Stub extends Binder implements IBlurayCallback {
        /**
         * Both sides must carry the same descriptor. The proxy writes it as the interface token,
         * and enforceInterface checks it before the string is read.
         */
        private static final String DESCRIPTOR = "com.youku.tv.business.bluray.aidl.IBlurayCallback";
        static final int TRANSACTION_onStateChanged = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder in the same process returns the local object, so
         * calls skip parceling. Otherwise the binder is wrapped in a Proxy.
         */
        public static IBlurayCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IBlurayCallback) {
                return (IBlurayCallback) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Any other code falls through to Binder's default handling.
            if (code == TRANSACTION_onStateChanged) {
                data.enforceInterface(DESCRIPTOR);
                onStateChanged(data.readString());
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IBlurayCallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onStateChanged(String playerInfo) throws RemoteException {
                // The parcels come from a pool and are recycled in the finally block, even when
                // transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(playerInfo);
                    // Flags of 0 make this a blocking call that waits for the reply.
                    mRemote.transact(TRANSACTION_onStateChanged, data, reply, 0);
                    // Rethrows an exception that the callee wrote into the reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
