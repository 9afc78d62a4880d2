/*
 * Gives client code a network service with two connect operations, each of which sends a string
 * and returns the service's int32 result through a synchronous transaction on the wrapped binder.
 * Each request starts with the network interface token and carries its arguments in declaration
 * order; the request buffers are released after a successful reply, and the reply is freed in a
 * finally block. NetworkLoader uses the base-interface calls for its type check, and toString uses
 * them to build its label.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwParcel;
import android.os.RemoteException;

import hidl.base.support.iface.HidlBase;
import hidl.binder.HidlBinder;

import java.util.ArrayList;
import java.util.Objects;

public interface Network2 extends HidlBase {
    ArrayList<String> interfaceChain() throws RemoteException;

    int connect(String str) throws RemoteException;

    int connectWithFlag(String str, boolean z) throws RemoteException;

    public static final class NetworkProxy2 implements Network2 {
        /**
         * Every transaction uses this binder, as do equals and hashCode; it is public and not
         * final, so reassigning it redirects all later calls.
         */
        public HidlBinder binder;

        public NetworkProxy2(HidlBinder binder) {
            // A null binder is rejected at construction because every method dereferences it
            // without checking.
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
            // Hashing the binder keeps hashCode consistent with equals, which compares the binders
            // through HidlSupport.
            return asBinder().hashCode();
        }

        @Override
        public String toString() {
            // The remote descriptor query can block or fail; on RemoteException a fixed label is
            // returned instead.
            try {
                return interfaceDescriptor() + "@Proxy";
            } catch (RemoteException ex) {
                return "[class or subclass of vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiNetwork]@Proxy";
            }
        }

        @Override
        public int connect(String hostname) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiNetwork");
            _hidl_request.writeString(hostname);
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
        public int connectWithFlag(String ip, boolean cableConn) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiNetwork");
            _hidl_request.writeString(ip);
            _hidl_request.writeBool(cableConn);
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(2, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                int _hidl_out_result = _hidl_reply.readInt32();
                return _hidl_out_result;
            } finally {
                _hidl_reply.release();
            }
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
