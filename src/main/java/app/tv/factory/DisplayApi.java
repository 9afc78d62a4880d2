/*
 * Declares a client binding for a remote display service that is reached through HIDL hardware
 * binder transactions. It also holds a proxy class that turns each Java call into one synchronous
 * transaction on the wrapped binder. Each proxy method writes the interface token and its
 * arguments into a request parcel, sends it under a fixed transaction code, checks the reply
 * status, and reads the results back in exactly the order the service wrote them. Methods with one
 * result return it directly, while methods with several results pass them to one of the nested
 * callback interfaces before the reply parcel is released. The proxy keeps no state beyond its
 * binder reference.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwParcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Objects;

public interface DisplayApi extends a.c.a.a.b_2 {

    /**
     * The proxy answers this with a query under the base interface token rather than the display
     * token, and returns the descriptor strings the remote object reports.
     */
    ArrayList<String> listInterfaces() throws RemoteException;

    /**
     * Results come through a callback rather than a return value because the reply holds a struct
     * followed by a status int.
     */
    void getValues(DisplayValuesCallback callback) throws RemoteException;

    void getConfig(DisplayConfigCallback callback) throws RemoteException;

    int adjustColor(int enable, int a2, int a3, int a4) throws RemoteException;

    int adjustRegion(int enable, int a2, int a3, int a4, int a5, int a6) throws RemoteException;

    int configureWindow(int winId, int x, int y, int width, int height, int flags) throws RemoteException;

    boolean isReady() throws RemoteException;

    int getStatusCode(int a2) throws RemoteException;

    int setParam(int a1, int a2) throws RemoteException;

    int getOption(int a2) throws RemoteException;

    int getCount() throws RemoteException;

    int getIndexedValue(int a2, int a3) throws RemoteException;

    int checkSupport(int a1) throws RemoteException;

    /**
     * The callback gets one boolean and three ints, in the order the reply holds them.
     */
    void getStatus(StatusCallback callback) throws RemoteException;

    void getInts(IntTripleCallback callback) throws RemoteException;

    /**
     * The byte list goes on the wire as one vector between the two ints, so the parameter order is
     * also the wire order.
     */
    int sendBytes(int a1, ArrayList<Byte> data, int a2) throws RemoteException;

    int setNamedValue(String name, int value) throws RemoteException;

    int selectSource(String source) throws RemoteException;

    /**
     * Both bytes are sent as 8-bit values, and the reply's string and status int go to the
     * callback.
     */
    void fetchLabel(byte a1, byte a2, StringIntCallback callback) throws RemoteException;

    void getDisplayInfo(DisplayInfoCallback callback) throws RemoteException;

    /**
     * Each list is sent as a separate vector of 16-bit values, in parameter order.
     */
    int setTables(ArrayList<Short> a1, ArrayList<Short> a2, ArrayList<Short> a3) throws RemoteException;

    /**
     * Every call below passes flags 0, so it is synchronous and blocks until the service replies
     * or the transport fails with a RemoteException.
     */
    final class DisplayProxy implements DisplayApi {
        /**
         * The field is public and mutable, so reassigning it redirects every later call and also
         * changes what hashCode reports.
         */
        public a.d.e_2 binder;
        public DisplayProxy(a.d.e_2 binder) {
            // A null handle is rejected at construction, so the failure shows up here and not at
            // the first transaction.
            Objects.requireNonNull(binder);
            this.binder = (a.d.e_2) binder;
        }
        @Override
        public final a.d.e_2 asBinder() {
            return this.binder;
        }
        @Override
        public final String toString() {
            try {
                // Building this text makes a live remote descriptor query, so printing the proxy
                // costs one transaction.
                return getInterfaceDescriptor()+ "@Proxy";
            } catch (RemoteException unused) {
                // If the service has died or the query fails, the RemoteException is caught and a
                // fixed descriptor text is printed instead.
                return "[class or subclass of "+ "vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay]@Proxy";
            }
        }
        @Override
        public final int hashCode() {
            // Hashing by the binder makes two proxies over the same binder object hash alike.
            return asBinder().hashCode();
        }
        @Override
        public final boolean equals(Object obj) {
            return HidlSupport.a(this, obj);
        }
        @Override
        public final void getValues(DisplayValuesCallback displayValuesCallback) throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            // The token is written before any argument so the receiving side can match the request
            // to this interface before it reads the payload.
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            HwParcel hwParcel2 = new HwParcel();
            try {
                // Transaction code 6 selects this method on the service. The codes do not follow
                // the declaration order, so each code must stay paired with its method.
                this.binder.transact(6, hwParcel, hwParcel2, 0);
                // This throws if the reply carries an error status, before any result is read.
                hwParcel2.verifySuccess();
                // The request's temporary buffers are no longer needed once the reply has arrived.
                hwParcel.releaseTemporaryStorage();
                ModelRange ModelRange = new ModelRange();
                // The struct is read first and the status int after it, and swapping these reads
                // would misparse both.
                ModelRange.readFromParcel(hwParcel2);
                // The callback runs inside the try, so an exception it throws still releases the
                // reply and then reaches the caller.
                displayValuesCallback.onValues(ModelRange, hwParcel2.readInt32());
            } finally {
                // Releasing in finally frees the reply even when transact, verifySuccess or a read
                // throws.
                hwParcel2.release();
            }
        }
        @Override
        public final void getConfig(DisplayConfigCallback displayConfigCallback) throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            HwParcel hwParcel2 = new HwParcel();
            try {
                // This follows the same flow as getValues under code 7, with the reply's struct
                // decoded into a TconInfo before the status int.
                this.binder.transact(7, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                TconInfo TconInfo = new TconInfo();
                TconInfo.readFromParcel(hwParcel2);
                displayConfigCallback.onValues(TconInfo, hwParcel2.readInt32());
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final int adjustColor(int enable, int a2, int a3, int a4) throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            // The four ints are written in parameter order and the service reads them by position,
            // so reordering the parameters changes what each one means.
            hwParcel.writeInt32(enable);
            hwParcel.writeInt32(a2);
            hwParcel.writeInt32(a3);
            hwParcel.writeInt32(a4);
            HwParcel hwParcel2 = new HwParcel();
            try {
                // Code 4 selects this method, and its single int reply is returned directly.
                this.binder.transact(4, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                return hwParcel2.readInt32();
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final int adjustRegion(int enable, int a2, int a3, int a4, int a5, int a6) throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            // Six ints are written in parameter order before the transaction under code 3.
            hwParcel.writeInt32(enable);
            hwParcel.writeInt32(a2);
            hwParcel.writeInt32(a3);
            hwParcel.writeInt32(a4);
            hwParcel.writeInt32(a5);
            hwParcel.writeInt32(a6);
            HwParcel hwParcel2 = new HwParcel();
            try {
                this.binder.transact(3, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                return hwParcel2.readInt32();
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final int configureWindow(int winId, int x, int y, int width, int height, int flags) throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            // The window id goes first, followed by the position, the size and the flags, all as
            // 32-bit ints.
            hwParcel.writeInt32(winId);
            hwParcel.writeInt32(x);
            hwParcel.writeInt32(y);
            hwParcel.writeInt32(width);
            hwParcel.writeInt32(height);
            hwParcel.writeInt32(flags);
            HwParcel hwParcel2 = new HwParcel();
            try {
                // Code 5 selects this method, and it returns one int from the reply.
                this.binder.transact(5, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                return hwParcel2.readInt32();
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final boolean isReady() throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            HwParcel hwParcel2 = new HwParcel();
            try {
                // Code 19 selects this method, and unlike the int-returning calls its reply is
                // read as a boolean.
                this.binder.transact(19, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                return hwParcel2.readBool();
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final int getStatusCode(int a2) throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            // Only the token and one int are sent.
            hwParcel.writeInt32(a2);
            HwParcel hwParcel2 = new HwParcel();
            try {
                // Code 1 selects this method.
                this.binder.transact(1, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                return hwParcel2.readInt32();
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final int setParam(int a1, int a2) throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            hwParcel.writeInt32(a1);
            hwParcel.writeInt32(a2);
            HwParcel hwParcel2 = new HwParcel();
            try {
                // Code 2 selects this method, with the two ints sent in parameter order.
                this.binder.transact(2, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                return hwParcel2.readInt32();
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final int getOption(int a2) throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            hwParcel.writeInt32(a2);
            HwParcel hwParcel2 = new HwParcel();
            try {
                // Code 15 selects this method.
                this.binder.transact(15, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                return hwParcel2.readInt32();
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final int getCount() throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            HwParcel hwParcel2 = new HwParcel();
            try {
                // Code 16 sends only the interface token, with no arguments.
                this.binder.transact(16, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                return hwParcel2.readInt32();
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final int getIndexedValue(int a2, int a3) throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            hwParcel.writeInt32(a2);
            hwParcel.writeInt32(a3);
            HwParcel hwParcel2 = new HwParcel();
            try {
                // Code 17 selects this method, with the two ints sent in parameter order.
                this.binder.transact(17, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                return hwParcel2.readInt32();
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final int checkSupport(int a1) throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            hwParcel.writeInt32(a1);
            HwParcel hwParcel2 = new HwParcel();
            try {
                // Code 21 selects this method.
                this.binder.transact(21, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                return hwParcel2.readInt32();
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final void getStatus(StatusCallback statusCallback) throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            HwParcel hwParcel2 = new HwParcel();
            try {
                // Code 9 selects this method, and its reply holds a boolean followed by three
                // ints.
                this.binder.transact(9, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                // Java evaluates arguments left to right, so the reads follow the reply order. For
                // a reply holding true, 2, 50, 0, the callback receives enabled=true, mode=2,
                // value=50 and extra=0.
                statusCallback.onValues(hwParcel2.readBool(), hwParcel2.readInt32(), hwParcel2.readInt32(), hwParcel2.readInt32());
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final void getInts(IntTripleCallback intTripleCallback) throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            HwParcel hwParcel2 = new HwParcel();
            try {
                // Code 10 selects this method.
                this.binder.transact(10, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                // The three ints reach the callback in reply order because arguments are evaluated
                // left to right.
                intTripleCallback.onValues(hwParcel2.readInt32(), hwParcel2.readInt32(), hwParcel2.readInt32());
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final int sendBytes(int a1, ArrayList<Byte> data, int a2) throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            hwParcel.writeInt32(a1);
            // The byte list sits between the two ints in the request, matching the order in which
            // the service reads them.
            hwParcel.writeInt8Vector(data);
            hwParcel.writeInt32(a2);
            HwParcel hwParcel2 = new HwParcel();
            try {
                // Code 8 selects this method.
                this.binder.transact(8, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                return hwParcel2.readInt32();
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final int setNamedValue(String name, int value) throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            // The string goes before the int, the reverse of a pattern where ints lead.
            hwParcel.writeString(name);
            hwParcel.writeInt32(value);
            HwParcel hwParcel2 = new HwParcel();
            try {
                // Code 18 selects this method.
                this.binder.transact(18, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                return hwParcel2.readInt32();
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final int selectSource(String source) throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            hwParcel.writeString(source);
            HwParcel hwParcel2 = new HwParcel();
            try {
                // Code 12 selects this method, and the request carries only the token and the
                // string.
                this.binder.transact(12, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                return hwParcel2.readInt32();
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final void fetchLabel(byte a1, byte a2, StringIntCallback stringIntCallback) throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            // Each byte is written as a single 8-bit value rather than being widened to 32 bits.
            hwParcel.writeInt8(a1);
            hwParcel.writeInt8(a2);
            HwParcel hwParcel2 = new HwParcel();
            try {
                // Code 13 selects this method.
                this.binder.transact(13, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                // The string is read before the status int, and left-to-right argument evaluation
                // keeps that order.
                stringIntCallback.onValues(hwParcel2.readString(), hwParcel2.readInt32());
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final void getDisplayInfo(DisplayInfoCallback displayInfoCallback) throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            HwParcel hwParcel2 = new HwParcel();
            try {
                // Code 11 selects this method. As in getValues, a struct comes before the trailing
                // status int.
                this.binder.transact(11, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                ExtFrcInfo ExtFrcInfo = new ExtFrcInfo();
                // The struct is filled from the reply before the status int is read.
                ExtFrcInfo.readFromParcel(hwParcel2);
                displayInfoCallback.onValues(ExtFrcInfo, hwParcel2.readInt32());
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final int setTables(ArrayList<Short> tableA, ArrayList<Short> tableB, ArrayList<Short> tableC) throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiDisplay");
            // The three vectors are written in parameter order, each one as a separate 16-bit
            // vector.
            hwParcel.writeInt16Vector(tableA);
            hwParcel.writeInt16Vector(tableB);
            hwParcel.writeInt16Vector(tableC);
            HwParcel hwParcel2 = new HwParcel();
            try {
                // Code 20 selects this method.
                this.binder.transact(20, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                return hwParcel2.readInt32();
            } finally {
                hwParcel2.release();
            }
        }
        @Override
        public final ArrayList<String> listInterfaces() throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            // This query belongs to the base interface that every HIDL service provides, so it
            // uses the base token rather than the display token.
            hwParcel.writeInterfaceToken("android.hidl.base@1.0::IBase");
            HwParcel hwParcel2 = new HwParcel();
            try {
                this.binder.transact(256067662, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                // The reply is the list of interface descriptors the remote object reports.
                return hwParcel2.readStringVector();
            } finally {
                hwParcel2.release();
            }
        }
        /**
         * This method is not declared in DisplayApi, and toString depends on it for its text.
         */
        public String getInterfaceDescriptor() throws RemoteException {
            HwParcel hwParcel = new HwParcel();
            hwParcel.writeInterfaceToken("android.hidl.base@1.0::IBase");
            HwParcel hwParcel2 = new HwParcel();
            try {
                this.binder.transact(256136003, hwParcel, hwParcel2, 0);
                hwParcel2.verifySuccess();
                hwParcel.releaseTemporaryStorage();
                // The remote descriptor is returned as one string.
                return hwParcel2.readString();
            } finally {
                hwParcel2.release();
            }
        }
    }

    @FunctionalInterface
    interface DisplayValuesCallback {
        void onValues(ModelRange range, int status);
    }

    @FunctionalInterface
    interface DisplayConfigCallback {
        void onValues(TconInfo config, int status);
    }

    @FunctionalInterface
    interface StatusCallback {
        void onValues(boolean enabled, int mode, int value, int extra);
    }

    @FunctionalInterface
    interface IntTripleCallback {
        void onValues(int width, int height, int refresh);
    }

    @FunctionalInterface
    interface StringIntCallback {
        void onValues(String label, int status);
    }

    @FunctionalInterface
    interface DisplayInfoCallback {
        void onValues(ExtFrcInfo info, int status);
    }
}
