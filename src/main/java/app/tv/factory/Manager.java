/*
 * Gives client code a manager service that accepts callback registrations: the interface declares
 * three operations, and the proxy serialises them over the wrapped binder. registerCallback sends
 * the callback object as a binder reference, and linkToDeath acts locally on the binder without a
 * transaction. ManagerLoader uses the base-interface calls to confirm the remote type, and
 * toString uses them to build a label.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwParcel;
import android.os.RemoteException;

import hidl.base.support.iface.HidlBase;
import hidl.binder.HidlBinder;

import java.util.ArrayList;
import java.util.Objects;

public interface Manager extends HidlBase {
    ArrayList<String> interfaceChain() throws RemoteException;

    boolean linkToDeath(HidlBinder.DeathRecipient deathRecipient, long j) throws RemoteException;

    int registerCallback(CallbackManager callbackManager) throws RemoteException;

    public static final class ManagerProxy implements Manager {
        /**
         * Every transaction uses this same binder, and equals, hashCode and linkToDeath all act on
         * it.
         */
        public HidlBinder binder;

        public ManagerProxy(HidlBinder binder) {
            Objects.requireNonNull(binder);
            this.binder = binder;
        }

        @Override
        public HidlBinder asBinder() {
            return this.binder;
        }

        @Override
        public final boolean equals(Object other) {
            return HidlSupport.interfacesEqual(this, other);
        }

        @Override
        public final int hashCode() {
            return asBinder().hashCode();
        }

        @Override
        public String toString() {
            try {
                return interfaceDescriptor() + "@Proxy";
            } catch (RemoteException ex) {
                return "[class or subclass of vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiManager]@Proxy";
            }
        }

        @Override
        public int registerCallback(CallbackManager tmgr) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiManager");
            _hidl_request.writeStrongBinder(tmgr == null ? null : tmgr.asBinder());
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(1, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                int _hidl_out_result = _hidl_reply.readInt32();
                return _hidl_out_result;
            } finally {
                _hidl_reply.release();
            }
        }

        @Override
        public boolean linkToDeath(HidlBinder.DeathRecipient recipient, long cookie) throws RemoteException {
            // No transaction is made: the death notification is registered on the local binder
            // handle, and the boolean result comes straight from that handle.
            return this.binder.linkToDeath(recipient, cookie);
        }

        @Override
        public ArrayList<String> interfaceChain() throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("android.hidl.base@1.0::IBase");
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(256067662, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                ArrayList<String> _hidl_out_descriptors = _hidl_reply.readStringVector();
                return _hidl_out_descriptors;
            } finally {
                _hidl_reply.release();
            }
        }

        /**
         * toString calls this and falls back to its fixed label when this throws RemoteException.
         */
        public String interfaceDescriptor() throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("android.hidl.base@1.0::IBase");
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(256136003, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                String _hidl_out_descriptor = _hidl_reply.readString();
                return _hidl_out_descriptor;
            } finally {
                _hidl_reply.release();
            }
        }
    }
}
