/*
 * Declares the peripheral factory HIDL interface as blocking remote calls and implements it with
 * Proxy, which sends each call over a HidlDeathRecipientHolder binder as an HwParcel. Each remote
 * call in Proxy writes an interface token and then its arguments in parameter order. It sends the
 * parcel with a fixed transaction code, checks the reply status and reads the results in the order
 * the server wrote them. A call with one result returns it. A call with two results passes them to
 * one of the nested functional callbacks before the reply parcel is released.
 */
package app.tv.factory;

import hidl.base.HidlBase;
import hidl.binder.HidlDeathRecipientHolder;
import android.os.HidlSupport;
import android.os.HwParcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Objects;

public interface TvPeripheral extends HidlBase {

    /**
     * Receives the int8 and then the int32 that requestByteForName reads from its reply.
     */
    @FunctionalInterface
    interface ByteResultCallback {
        void onValues(byte p0, int p1);
    }

    /**
     * Receives the int8 vector and then the int32 that requestShortList reads from its reply.
     */
    @FunctionalInterface
    interface ByteListCallback {
        void onValues(ArrayList<Byte> p0, int p1);
    }

    /**
     * Has the same shape as ByteResultCallback but is a separate type, used by requestByteStatus,
     * so a lambda must target the type the called method declares.
     */
    @FunctionalInterface
    interface ByteStatusCallback {
        void onValues(byte p0, int p1);
    }

    /**
     * Receives the two int32 values that requestInts reads back, first value first.
     */
    @FunctionalInterface
    interface IntPairCallback {
        void onValues(int p0, int p1);
    }

    /**
     * Receives the int16 and then the int32 that requestShorts reads from the reply.
     */
    @FunctionalInterface
    interface ShortIntCallback {
        void onValues(short p0, int p1);
    }

    /**
     * Has the same signature as IntPairCallback but is a separate type; requestIntPairResult
     * passes its two reply ints here.
     */
    @FunctionalInterface
    interface IntPairResultCallback {
        void onValues(int p0, int p1);
    }

    /**
     * Receives the EdidData filled from the reply and the int32 that follows it in the parcel.
     */
    @FunctionalInterface
    interface EdidResultCallback {
        void onValues(EdidData p0, int p1);
    }

    /**
     * The result comes from a single int8 in the reply, so it is a signed byte in the range -128
     * to 127.
     */
    byte getByte(int p0, int p1) throws RemoteException;

    int queryByte(byte p0) throws RemoteException;

    int setByteParams(byte p0, byte p1, int p2) throws RemoteException;

    int setByteFlag(byte p0, boolean p1) throws RemoteException;

    int setIntByte(int p0, byte p1) throws RemoteException;

    int setIntByteList(int p0, byte p1, int p2, ArrayList<Byte> p3) throws RemoteException;

    int setShortLists(int p0, short p1, ArrayList<Byte> p2, short p3, ArrayList<Byte> p4) throws RemoteException;

    int setLongPair(long p0, long p1) throws RemoteException;

    int setByteList(ArrayList<Byte> p0) throws RemoteException;

    int setEnabled(boolean p0) throws RemoteException;

    int configure(boolean p0, byte p1, byte p2, byte p3) throws RemoteException;

    int setNamedFlag(boolean p0, String p1) throws RemoteException;

    /**
     * Returns the descriptors the remote object reports, read as a string vector; the Proxy sends
     * this call under the base interface token.
     */
    ArrayList<String> getInterfaceChain() throws RemoteException;

    void requestIntPairResult(int p0, int p1, IntPairResultCallback p2) throws RemoteException;

    void requestByteStatus(int p0, ByteStatusCallback p1) throws RemoteException;

    void requestEdidResult(int p0, EdidResultCallback p1) throws RemoteException;

    void requestShortList(int p0, short p1, short p2, ArrayList<Byte> p3, short p4, ByteListCallback p5) throws RemoteException;

    void requestInts(IntPairCallback p0) throws RemoteException;

    void requestByteForName(String p0, ByteResultCallback p1) throws RemoteException;

    void requestShorts(short p0, short p1, ShortIntCallback p2) throws RemoteException;

    int setIntTriple(int p0, int p1, int p2) throws RemoteException;

    int setStringPair(String p0, String p1) throws RemoteException;

    int setDisabled(boolean p0) throws RemoteException;

    /**
     * Takes the same argument types as configure, but the reply is read as a boolean instead of an
     * int32.
     */
    boolean isConfigured(boolean p0, byte p1, byte p2, byte p3) throws RemoteException;

    int getIntStatus(int p0) throws RemoteException;

    boolean hasNamedValue(String p0, int p1) throws RemoteException;

    int getIntValue(int p0) throws RemoteException;

    int getIntPairValue(int p0, int p1) throws RemoteException;

    int getFlagValue(boolean p0) throws RemoteException;

    int getFlagStatus(boolean p0) throws RemoteException;

    boolean isFlagSet(boolean p0) throws RemoteException;

    /**
     * Client-side stub over a remote binder; remote is its only state, so each call is an
     * independent two-way transaction.
     */
    public static final class Proxy implements TvPeripheral {

        /**
         * Public and mutable, so assigning it redirects later calls and changes hashCode.
         */
        public HidlDeathRecipientHolder remote;

        /**
         * A null binder is rejected with NullPointerException, so remote starts out non-null.
         */
        public Proxy(HidlDeathRecipientHolder binder) {
            Objects.requireNonNull(binder);
            this.remote = binder;
        }

        @Override
        public HidlDeathRecipientHolder asBinder() {
            return remote;
        }

        @Override
        public final boolean equals(Object other) {
            return HidlSupport.a(this, other);
        }

        /**
         * The hash follows the wrapped binder, so two proxies over the same binder hash the same.
         */
        @Override
        public final int hashCode() {
            return this.asBinder().hashCode();
        }

        @Override
        public String toString() {
            // Costs a round trip to the remote object; only RemoteException is caught here, and it
            // falls through to the fixed string below.
            try {
                return this.interfaceDescriptor() + "@Proxy";
            } catch (RemoteException ex) {
            }
            return "[class or subclass of vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral]@Proxy";
        }

        /**
         * Sends the name as a HIDL string with code 8. The int8 and int32 from the reply go to
         * resultCallback on the calling thread, before the reply is released.
         */
        @Override
        public void requestByteForName(String param0, TvPeripheral.ByteResultCallback resultCallback) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            // The token must come before the arguments, because the server checks it before
            // unmarshalling the rest.
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeString(param0);
            hidl_reply = new HwParcel();
            try {
                // Flags 0 make this a two-way call: transact returns only after the server has
                // filled hidl_reply.
                this.remote.transact(8, hidl_request, hidl_reply, 0);
                // Throws if the reply carries a failure status, so nothing below runs and the
                // callback is not invoked.
                hidl_reply.verifySuccess();
                // The request's temporary buffers are needed only until the transaction finishes,
                // so they are freed before the reply is read.
                hidl_request.releaseTemporaryStorage();
                // Reads must follow the server's write order; swapping these two reads would
                // misread the parcel.
                byte byte1 = hidl_reply.readInt8();
                int int1 = hidl_reply.readInt32();
                // A null resultCallback fails here with NullPointerException, after the
                // transaction has already completed.
                resultCallback.onValues(byte1, int1);
            } finally {
                // Runs on success and on any exception, so the reply is freed even when
                // verifySuccess or the callback throws.
                hidl_reply.release();
            }
        }

        /**
         * Writes int32, int8, int32 and then the list as an int8 vector under code 29, and returns
         * the int32 reply unchanged.
         */
        @Override
        public int setIntByteList(int param0, byte param1, int param2, ArrayList<Byte> param3) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeInt32(param0);
            hidl_request.writeInt8(param1);
            hidl_request.writeInt32(param2);
            // A HIDL vector carries its length, so the server sees exactly param3.size() bytes.
            hidl_request.writeInt8Vector(param3);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(29, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Sends a string and an int32 under code 2; the reply is a HIDL bool, read with readBool
         * rather than as an int.
         */
        @Override
        public boolean hasNamedValue(String param0, int param1) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeString(param0);
            hidl_request.writeInt32(param1);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(2, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readBool();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Takes one int32 and returns one int32 under code 10; it has the same wire layout as
         * getIntValue, which uses code 9.
         */
        @Override
        public int getIntStatus(int param0) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeInt32(param0);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(10, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Both values go out as 64-bit fields, so nothing is narrowed on the client side; code 25.
         */
        @Override
        public int setLongPair(long param0, long param1) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeInt64(param0);
            hidl_request.writeInt64(param1);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(25, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Sends only the interface token under code 17 and passes the two reply ints to intPair in
         * the order they are read.
         */
        @Override
        public void requestInts(TvPeripheral.IntPairCallback intPair) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(17, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                int int1 = hidl_reply.readInt32();
                int int2 = hidl_reply.readInt32();
                intPair.onValues(int1, int2);
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Code 14. Sends one int32, then reads an int8 followed by an int32 and passes both to
         * byteStatus.
         */
        @Override
        public void requestByteStatus(int param0, TvPeripheral.ByteStatusCallback byteStatus) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeInt32(param0);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(14, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                byte byte1 = hidl_reply.readInt8();
                int int1 = hidl_reply.readInt32();
                byteStatus.onValues(byte1, int1);
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Both ints are sent in argument order under code 21, and the two int32 values in the
         * reply reach result in the order read.
         */
        @Override
        public void requestIntPairResult(int param0, int param1, TvPeripheral.IntPairResultCallback result) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeInt32(param0);
            hidl_request.writeInt32(param1);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(21, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                int int1 = hidl_reply.readInt32();
                int int2 = hidl_reply.readInt32();
                result.onValues(int1, int2);
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Writes the flag as a HIDL bool under code 26 and returns the reply int32. getFlagStatus
         * (24), setDisabled (7) and setEnabled (16) send the same single bool, so only the code
         * tells them apart on the wire.
         */
        @Override
        public int getFlagValue(boolean param0) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeBool(param0);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(26, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Same request layout as getFlagValue but with code 6, and the reply is read as a bool.
         */
        @Override
        public boolean isFlagSet(boolean param0) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeBool(param0);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(6, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readBool();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Sends one int8 under code 31 and returns the reply int32 as is.
         */
        @Override
        public int queryByte(byte param0) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeInt8(param0);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(31, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Writes the two strings in argument order under code 15 and returns the int32 reply.
         */
        @Override
        public int setStringPair(String param0, String param1) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeString(param0);
            hidl_request.writeString(param1);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(15, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Sends two int16 values under code 19; the reply gives an int16 and then an int32, which
         * go to shortInt.
         */
        @Override
        public void requestShorts(short param0, short param1, TvPeripheral.ShortIntCallback shortInt) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeInt16(param0);
            hidl_request.writeInt16(param1);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(19, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                short short1 = hidl_reply.readInt16();
                int int1 = hidl_reply.readInt32();
                shortInt.onValues(short1, int1);
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Sends one bool under code 24 and returns the reply int32.
         */
        @Override
        public int getFlagStatus(boolean param0) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeBool(param0);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(24, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Sends two int32 values under code 30 and returns one int8 from the reply.
         */
        @Override
        public byte getByte(int param0, int param1) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeInt32(param0);
            hidl_request.writeInt32(param1);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(30, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                // readInt8 yields a signed Java byte, so the bit pattern 0xC8 comes back as -56;
                // applying & 0xFF gives 200 for callers that need 0 to 255.
                return hidl_reply.readInt8();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Writes a bool followed by three int8 values under code 3. isConfigured sends the same
         * layout under code 1 but reads a bool back.
         */
        @Override
        public int configure(boolean param0, byte param1, byte param2, byte param3) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeBool(param0);
            hidl_request.writeInt8(param1);
            hidl_request.writeInt8(param2);
            hidl_request.writeInt8(param3);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(3, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Request order is int32, int16, int16, int8 vector, int16, under code 11; the reply's
         * byte vector and int32 go to byteList.
         */
        @Override
        public void requestShortList(int param0, short param1, short param2, ArrayList<Byte> param3, short param4, TvPeripheral.ByteListCallback byteList) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeInt32(param0);
            hidl_request.writeInt16(param1);
            hidl_request.writeInt16(param2);
            hidl_request.writeInt8Vector(param3);
            hidl_request.writeInt16(param4);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(11, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                // The vector comes before the int32 in the reply, so it has to be read first.
                ArrayList<Byte> arrayList1 = hidl_reply.readInt8Vector();
                int int1 = hidl_reply.readInt32();
                byteList.onValues(arrayList1, int1);
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Interleaves int16 values with two int8 vectors (int32, int16, vector, int16, vector)
         * under code 12; the server reads them in this order.
         */
        @Override
        public int setShortLists(int param0, short param1, ArrayList<Byte> param2, short param3, ArrayList<Byte> param4) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeInt32(param0);
            hidl_request.writeInt16(param1);
            hidl_request.writeInt8Vector(param2);
            hidl_request.writeInt16(param3);
            hidl_request.writeInt8Vector(param4);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(12, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Sends two int32 values under code 13 and returns the reply int32.
         */
        @Override
        public int getIntPairValue(int param0, int param1) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeInt32(param0);
            hidl_request.writeInt32(param1);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(13, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Writes int8 then bool under code 27. The byte comes first here, while setNamedFlag puts
         * the bool first.
         */
        @Override
        public int setByteFlag(byte param0, boolean param1) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeInt8(param0);
            hidl_request.writeBool(param1);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(27, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Sends a single bool under code 7 and returns the reply int32.
         */
        @Override
        public int setDisabled(boolean param0) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeBool(param0);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(7, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Writes a bool and then a string under code 23, and returns the reply int32.
         */
        @Override
        public int setNamedFlag(boolean param0, String param1) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeBool(param0);
            hidl_request.writeString(param1);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(23, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Same four-field request as configure, sent with code 1; the reply is read as a HIDL
         * bool.
         */
        @Override
        public boolean isConfigured(boolean param0, byte param1, byte param2, byte param3) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeBool(param0);
            hidl_request.writeInt8(param1);
            hidl_request.writeInt8(param2);
            hidl_request.writeInt8(param3);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(1, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readBool();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Uses the base interface token and code 256067662 instead of a peripheral code. Every
         * HIDL interface extends the base one, so whatever object is behind the binder can answer.
         * The reply is a string vector of descriptors.
         */
        @Override
        public ArrayList<String> getInterfaceChain() throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("android.hidl.base@1.0::IBase");
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(256067662, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readStringVector();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Sends only the int8 vector under code 4 and returns the reply int32.
         */
        @Override
        public int setByteList(ArrayList<Byte> param0) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeInt8Vector(param0);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(4, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Sends one int32 under code 28. EdidData reads its fields from the reply first, then the
         * trailing int32 is read, and both reach result.
         */
        @Override
        public void requestEdidResult(int param0, TvPeripheral.EdidResultCallback result) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeInt32(param0);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(28, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                EdidData edidData1 = new EdidData();
                // readFromParcel has to move the parcel past the struct, or the readInt32 below
                // would read the wrong bytes.
                edidData1.readFromParcel(hidl_reply);
                int int1 = hidl_reply.readInt32();
                result.onValues(edidData1, int1);
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Writes int8, int8 and int32 under code 5 and returns the reply int32.
         */
        @Override
        public int setByteParams(byte param0, byte param1, int param2) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeInt8(param0);
            hidl_request.writeInt8(param1);
            hidl_request.writeInt32(param2);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(5, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Writes an int32 and then an int8 under code 22.
         */
        @Override
        public int setIntByte(int param0, byte param1) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeInt32(param0);
            hidl_request.writeInt8(param1);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(22, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Takes one int32 and returns one int32 under code 9, the same layout as getIntStatus.
         */
        @Override
        public int getIntValue(int param0) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeInt32(param0);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(9, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Writes three int32 values in argument order under code 20 and returns the reply int32.
         */
        @Override
        public int setIntTriple(int param0, int param1, int param2) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeInt32(param0);
            hidl_request.writeInt32(param1);
            hidl_request.writeInt32(param2);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(20, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * Sends a single bool under code 16 and returns the reply int32.
         */
        @Override
        public int setEnabled(boolean param0) throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiPeripheral");
            hidl_request.writeBool(param0);
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(16, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readInt32();
            } finally {
                hidl_reply.release();
            }
        }

        /**
         * toString depends on this call. It sends the base interface token with code 256136003 and
         * returns the descriptor string the remote object reports.
         */
        public String interfaceDescriptor() throws RemoteException {
            HwParcel hidl_reply;
            HwParcel hidl_request;
            hidl_request = new HwParcel();
            hidl_request.writeInterfaceToken("android.hidl.base@1.0::IBase");
            hidl_reply = new HwParcel();
            try {
                this.remote.transact(256136003, hidl_request, hidl_reply, 0);
                hidl_reply.verifySuccess();
                hidl_request.releaseTemporaryStorage();
                return hidl_reply.readString();
            } finally {
                hidl_reply.release();
            }
        }
    }
}
