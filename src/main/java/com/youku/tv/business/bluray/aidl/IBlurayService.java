package com.youku.tv.business.bluray.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The bluray control service's interface, as the AIDL tool writes it: a client registers its
 * callback, reads the player's state, sends the player a message and asks for a login.
 */
public interface IBlurayService extends IInterface {
    void registerCallback(IBlurayCallback callback) throws RemoteException;

    void unregisterCallback(IBlurayCallback callback) throws RemoteException;

    String getCurrentPlayerInfo() throws RemoteException;

    boolean sendMsg(String action, String json) throws RemoteException;

    String login() throws RemoteException;

    abstract class Stub extends Binder implements IBlurayService {
        private static final String DESCRIPTOR = "com.youku.tv.business.bluray.aidl.IBlurayService";
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getCurrentPlayerInfo = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_sendMsg = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_login = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IBlurayService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IBlurayService) {
                return (IBlurayService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < TRANSACTION_registerCallback || code > TRANSACTION_login) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_registerCallback:
                    registerCallback(IBlurayCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_unregisterCallback:
                    unregisterCallback(IBlurayCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    break;
                case TRANSACTION_getCurrentPlayerInfo:
                    String info = getCurrentPlayerInfo();
                    reply.writeNoException();
                    reply.writeString(info);
                    break;
                case TRANSACTION_sendMsg:
                    boolean sent = sendMsg(data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(sent ? 1 : 0);
                    break;
                default:
                    String id = login();
                    reply.writeNoException();
                    reply.writeString(id);
                    break;
            }
            return true;
        }

        private static class Proxy implements IBlurayService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply;
                } finally {
                    data.recycle();
                }
            }

            private Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void registerCallback(IBlurayCallback callback) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_registerCallback, data).recycle();
            }

            @Override
            public void unregisterCallback(IBlurayCallback callback) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                call(TRANSACTION_unregisterCallback, data).recycle();
            }

            @Override
            public String getCurrentPlayerInfo() throws RemoteException {
                Parcel reply = call(TRANSACTION_getCurrentPlayerInfo, start());
                String info = reply.readString();
                reply.recycle();
                return info;
            }

            @Override
            public boolean sendMsg(String action, String json) throws RemoteException {
                Parcel data = start();
                data.writeString(action);
                data.writeString(json);
                Parcel reply = call(TRANSACTION_sendMsg, data);
                boolean sent = reply.readInt() != 0;
                reply.recycle();
                return sent;
            }

            @Override
            public String login() throws RemoteException {
                Parcel reply = call(TRANSACTION_login, start());
                String id = reply.readString();
                reply.recycle();
                return id;
            }
        }
    }
}
