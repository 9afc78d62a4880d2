/*
 * Client-side view of the custom HIDL service, with a Proxy that forwards calls to a remote
 * binder. Each Proxy call builds a request HwParcel starting with an interface token and sends it
 * with transact under a fixed code and flags 0, a two-way call. It then checks the reply with
 * verifySuccess, reads the result and releases the reply in a finally block. Codes 256067662 and
 * 256136003 match the IBase cases that TvFApiCallback.Stub.onTransact handles.
 */
package hal.tv.fapi;

import topBarForm.tabPageManager.hidl.base.HidlBase;
import topBarForm.tabPageLoader.HidlDeathRecipientHolder;

import android.os.HidlSupport;
import android.os.HwParcel;
import android.os.RemoteException;

import java.util.ArrayList;

public interface TvFApiService extends HidlBase {

    public final class Proxy implements TvFApiService {
        /**
         * The binder every call goes through; asBinder and hashCode both use it.
         */
        public HidlDeathRecipientHolder remote;

        public Proxy(HidlDeathRecipientHolder remote) {
            // getClass on a null reference throws NullPointerException, so a Proxy is never built
            // around a null binder.
            remote.getClass();
            this.remote = remote;
        }

        @Override
        public void registerCallback(TvFApiCallback callback) throws RemoteException {
            HwParcel hidl_parcel = new HwParcel();
            hidl_parcel.writeInterfaceToken("vendor.mediatek.tv.Mm.Mm.mtktvfapicustom@1.0::IMtkTvFApiCustom");
            // A null callback is sent as a null binder; otherwise the callback's asBinder result
            // is written.
            hidl_parcel.writeStrongBinder(callback == null ? null : callback.asBinder());
            HwParcel hidl_reply = new HwParcel();
            try {
                remote.transact(1, hidl_parcel, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_parcel.releaseTemporaryStorage();
            } finally {
                // Runs whether transact succeeds or throws, so the reply parcel is released on
                // both paths.
                hidl_reply.release();
            }
        }

        @Override
        public HidlDeathRecipientHolder asBinder() {
            return this.remote;
        }

        @Override
        public final boolean equals(Object obj) {
            return HidlSupport.a(this, obj);
        }

        public String getInterfaceDescriptor() throws RemoteException {
            HwParcel hidl_parcel = new HwParcel();
            hidl_parcel.writeInterfaceToken("android.hidl.base@1.0::IBase");
            HwParcel hidl_reply = new HwParcel();
            try {
                this.remote.transact(256136003, hidl_parcel, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_parcel.releaseTemporaryStorage();
                return hidl_reply.readString();
            } finally {
                hidl_reply.release();
            }
        }

        @Override
        public final int hashCode() {
            return asBinder().hashCode();
        }

        @Override
        public int combine(int i, int j) throws RemoteException {
            HwParcel hidl_parcel = new HwParcel();
            hidl_parcel.writeInterfaceToken("vendor.mediatek.tv.Mm.Mm.mtktvfapicustom@1.0::IMtkTvFApiCustom");
            hidl_parcel.writeInt32(i);
            hidl_parcel.writeInt32(j);
            HwParcel hidl_reply = new HwParcel();
            try {
                // Arguments go in the order i then j; the result is the single int32 in the reply.
                remote.transact(2, hidl_parcel, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_parcel.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        @Override
        public boolean linkToDeath(HidlDeathRecipientHolder.DeathRecipient recipient, long j) throws RemoteException {
            // Delegates to the remote binder with the same recipient and cookie.
            return remote.linkToDeath(recipient, j);
        }

        @Override
        public ArrayList<String> getInterfaceChain() throws RemoteException {
            HwParcel hidl_parcel = new HwParcel();
            hidl_parcel.writeInterfaceToken("android.hidl.base@1.0::IBase");
            HwParcel hidl_reply = new HwParcel();
            try {
                remote.transact(256067662, hidl_parcel, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_parcel.releaseTemporaryStorage();
                return hidl_reply.readStringVector();
            } finally {
                hidl_reply.release();
            }
        }

        @Override
        public String toString() {
            try {
                // Builds the text from a remote descriptor query; if that call fails the fixed
                // fallback text is returned, so a RemoteException never escapes toString.
                return getInterfaceDescriptor() + "@Proxy";
            } catch (RemoteException e) {
                return "[class or subclass of vendor.mediatek.tv.Mm.Mm.mtktvfapicustom@1.0::IMtkTvFApiCustom]@Proxy";
            }
        }
    }

    ArrayList<String> getInterfaceChain() throws RemoteException;

    void registerCallback(TvFApiCallback cb) throws RemoteException;

    int combine(int i, int j) throws RemoteException;

    boolean linkToDeath(HidlDeathRecipientHolder.DeathRecipient recipient, long j) throws RemoteException;
}
