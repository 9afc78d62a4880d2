/*
 * Declares the calls a client makes on the bluray control service and provides the service-side
 * dispatcher. Each transaction code in onTransact reads its arguments in order, calls the matching
 * method of the implementing service and writes the reply. Callbacks arrive as binders and are
 * turned into IBlurayCallback objects through its Stub.
 */
package com.youku.tv.business.bluray.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The bluray control service's interface and its service side (Stub), as the AIDL tool writes
 * them: a client registers its callback, reads the player's state, sends the player a message and
 * asks for a login. The client side is the client's own.
 */
public interface IBlurayService extends IInterface {
    void registerCallback(IBlurayCallback callback) throws RemoteException;

    void unregisterCallback(IBlurayCallback callback) throws RemoteException;

    String getCurrentPlayerInfo() throws RemoteException;

    boolean sendMsg(String action, String json) throws RemoteException;

    String login() throws RemoteException;

    abstract class Stub extends Binder implements IBlurayService {
        private static final String DESCRIPTOR = "com.youku.tv.business.bluray.aidl.IBlurayService";
        /**
         * The codes are consecutive from FIRST_CALL_TRANSACTION. A client must use the same
         * numbering and order, because onTransact dispatches on these values.
         */
        static final int TRANSACTION_registerCallback = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_unregisterCallback = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getCurrentPlayerInfo = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_sendMsg = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_login = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes outside the first to the fifth go to Binder's default handling without
            // checking the interface token.
            if (code < TRANSACTION_registerCallback || code > TRANSACTION_login) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_registerCallback:
                    // A null binder in the parcel reaches registerCallback as null.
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
                    // The two strings are read in the order they were written: action first, then
                    // json.
                    boolean sent = sendMsg(data.readString(), data.readString());
                    reply.writeNoException();
                    // The boolean travels as an int, with 1 for true and 0 for false.
                    reply.writeInt(sent ? 1 : 0);
                    break;
                // After the range check, only the login code can reach this branch.
                default:
                    String id = login();
                    reply.writeNoException();
                    reply.writeString(id);
                    break;
            }
            return true;
        }
    }
}
