/*
 * Gives client code a way to drive a hardware-binder input-source service. The interface lists
 * fifteen remote operations and one callback type for each multi-value result, and the proxy turns
 * each call into a synchronous binder transaction. Every proxy method follows the same path: write
 * the interface token, append the arguments in a fixed order, call transact with the operation's
 * code, check the reply status, then read the results in the order the service wrote them.
 * Single-int results are returned directly, while pairs and structures go to a callback before the
 * method returns. The proxy holds only the binder it wraps, so equality and hashing follow that
 * binder.
 */
package app.tv.factory;

import android.os.HidlSupport;
import android.os.HwParcel;
import android.os.RemoteException;

import hidl.base.support.iface.HidlBase;
import hidl.binder.HidlBinder;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Results with more than one value come back through the callback interfaces below rather than as
 * return values, because each of those calls yields data plus a trailing int.
 */
public interface InputSource extends HidlBase {
    ArrayList<String> interfaceChain() throws RemoteException;

    int computeValue(int i, int i2) throws RemoteException;

    int getState() throws RemoteException;

    int getValue(int i) throws RemoteException;

    /**
     * The pairing is crossed: queryByte takes ByteIntCallbackB and queryByteB takes
     * ByteIntCallback, though both callbacks have the same shape.
     */
    void queryByte(ByteIntCallbackB byteIntCallbackB) throws RemoteException;

    void queryByteB(ByteIntCallback byteIntCallback) throws RemoteException;

    void queryGa(GaValuesCallback gaValuesCallback) throws RemoteException;

    void queryPairA(int i, IntPairCallbackA intPairCallbackA) throws RemoteException;

    void queryPairB(IntPairCallbackB intPairCallbackB) throws RemoteException;

    void queryPairC(IntPairCallbackC intPairCallbackC) throws RemoteException;

    void queryPairD(IntPairCallbackD intPairCallbackD) throws RemoteException;

    void queryT(TValuesCallback tValuesCallback) throws RemoteException;

    void queryV(int i, VValuesCallback vValuesCallback) throws RemoteException;

    void queryW(int i, WValuesCallback wValuesCallback) throws RemoteException;

    int setInputParams(int i, int i2, int i3, int i4) throws RemoteException;

    int setInputParamsExt(int i, int i2, int i3, int i4, int i5, int i6, int i7) throws RemoteException;

    /**
     * Each callback is its own functional interface even where signatures match, so a lambda binds
     * to whichever type the receiving query declares; the proxy calls it once, on the calling
     * thread, before the query returns.
     */
    @FunctionalInterface
    public interface ByteIntCallback {
        void onValues(byte b, int i);
    }

    @FunctionalInterface
    public interface ByteIntCallbackB {
        void onValues(byte b, int i);
    }

    @FunctionalInterface
    public interface GaValuesCallback {
        void onValues(VideoFormat videoFormat, int i);
    }

    @FunctionalInterface
    public interface IntPairCallbackA {
        void onValues(int i, int i2);
    }

    @FunctionalInterface
    public interface IntPairCallbackB {
        void onValues(int i, int i2);
    }

    @FunctionalInterface
    public interface IntPairCallbackC {
        void onValues(int i, int i2);
    }

    @FunctionalInterface
    public interface IntPairCallbackD {
        void onValues(int i, int i2);
    }

    @FunctionalInterface
    public interface TValuesCallback {
        void onValues(DemodInfo demodInfo, int i);
    }

    @FunctionalInterface
    public interface VValuesCallback {
        void onValues(RgbGainOffset rgbGainOffset, int i);
    }

    @FunctionalInterface
    public interface WValuesCallback {
        void onValues(RgbPhase rgbPhase, int i);
    }

    public static final class InputSourceProxy implements InputSource {
        /**
         * This is the only state the proxy holds, and every transaction, as well as equals and
         * hashCode, goes through it; it is public and not final, so reassigning it redirects all
         * later calls.
         */
        public HidlBinder binder;

        public InputSourceProxy(HidlBinder binder) {
            // A null binder is rejected here because every method dereferences it without
            // checking.
            Objects.requireNonNull(binder);
            this.binder = binder;
        }

        @Override
        public HidlBinder asBinder() {
            return this.binder;
        }

        @Override
        public final boolean equals(Object other) {
            // HidlSupport.interfacesEqual compares the underlying binders, so two proxies over the
            // same binder are equal.
            return HidlSupport.interfacesEqual(this, other);
        }

        @Override
        public int getValue(int rgbOption) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            // The token has to be written before any argument, so that the service can match it
            // against its own descriptor before it reads the rest.
            _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiInputSource");
            _hidl_request.writeInt32(rgbOption);
            HwParcel _hidl_reply = new HwParcel();
            try {
                // Flag 0 makes this a two-way call, so transact blocks until the reply parcel is
                // filled.
                this.binder.transact(1, _hidl_request, _hidl_reply, 0);
                // verifySuccess throws if the reply carries an error status, so nothing is read
                // from a failed reply.
                _hidl_reply.verifySuccess();
                // The request buffers are no longer needed once a successful reply has arrived.
                _hidl_request.releaseTemporaryStorage();
                return _hidl_reply.readInt32();
            } finally {
                // The reply is released in finally, so it is freed whether the read succeeds or an
                // exception escapes.
                _hidl_reply.release();
            }
        }

        @Override
        public void queryT(TValuesCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiInputSource");
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(2, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                DemodInfo t_out = new DemodInfo();
                // The structure must be read before the trailing int, matching the order the
                // service writes them; reading the int first would misparse both.
                t_out.readFromParcel(_hidl_reply);
                int _hidl_out_ret = _hidl_reply.readInt32();
                // The callback runs inside the try, so the reply is still released if the callback
                // throws.
                _hidl_cb.onValues(t_out, _hidl_out_ret);
            } finally {
                _hidl_reply.release();
            }
        }

        @Override
        public void queryByteB(ByteIntCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiInputSource");
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(4, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                // Reads one signed byte and then an int32: a reply holding byte 5 and then 0
                // produces onValues(5, 0).
                byte _hidl_out_b = _hidl_reply.readInt8();
                int _hidl_out_c = _hidl_reply.readInt32();
                _hidl_cb.onValues(_hidl_out_b, _hidl_out_c);
            } finally {
                _hidl_reply.release();
            }
        }

        @Override
        public void queryByte(ByteIntCallbackB _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiInputSource");
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(3, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                byte _hidl_out_a = _hidl_reply.readInt8();
                int _hidl_out_b = _hidl_reply.readInt32();
                _hidl_cb.onValues(_hidl_out_a, _hidl_out_b);
            } finally {
                _hidl_reply.release();
            }
        }

        @Override
        public int setInputParams(int src_type, int out_width, int out_height, int out_fps) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiInputSource");
            _hidl_request.writeInt32(src_type);
            _hidl_request.writeInt32(out_width);
            _hidl_request.writeInt32(out_height);
            _hidl_request.writeInt32(out_fps);
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(5, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                return _hidl_reply.readInt32();
            } finally {
                _hidl_reply.release();
            }
        }

        @Override
        public int setInputParamsExt(int srcType, int outWidth, int outHeight, int crop1, int crop2, int crop3, int crop4) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiInputSource");
            _hidl_request.writeInt32(srcType);
            _hidl_request.writeInt32(outWidth);
            _hidl_request.writeInt32(outHeight);
            _hidl_request.writeInt32(crop1);
            _hidl_request.writeInt32(crop2);
            _hidl_request.writeInt32(crop3);
            _hidl_request.writeInt32(crop4);
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(6, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                return _hidl_reply.readInt32();
            } finally {
                _hidl_reply.release();
            }
        }

        @Override
        public void queryW(int submode, WValuesCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiInputSource");
            _hidl_request.writeInt32(submode);
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(7, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                RgbPhase w_out = new RgbPhase();
                w_out.readFromParcel(_hidl_reply);
                int _hidl_out_ret = _hidl_reply.readInt32();
                _hidl_cb.onValues(w_out, _hidl_out_ret);
            } finally {
                _hidl_reply.release();
            }
        }

        @Override
        public void queryV(int win_type, VValuesCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiInputSource");
            _hidl_request.writeInt32(win_type);
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(8, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                RgbGainOffset v_out = new RgbGainOffset();
                v_out.readFromParcel(_hidl_reply);
                int _hidl_out_ret = _hidl_reply.readInt32();
                _hidl_cb.onValues(v_out, _hidl_out_ret);
            } finally {
                _hidl_reply.release();
            }
        }

        @Override
        public int getState() throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiInputSource");
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(9, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                return _hidl_reply.readInt32();
            } finally {
                _hidl_reply.release();
            }
        }

        @Override
        public int computeValue(int inputSrc, int paramType) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiInputSource");
            _hidl_request.writeInt32(inputSrc);
            _hidl_request.writeInt32(paramType);
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(10, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                return _hidl_reply.readInt32();
            } finally {
                _hidl_reply.release();
            }
        }

        @Override
        public void queryPairA(int deviceId, IntPairCallbackA _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiInputSource");
            _hidl_request.writeInt32(deviceId);
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(11, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                int out_a = _hidl_reply.readInt32();
                int out_b = _hidl_reply.readInt32();
                _hidl_cb.onValues(out_a, out_b);
            } finally {
                _hidl_reply.release();
            }
        }

        @Override
        public void queryPairB(IntPairCallbackB _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiInputSource");
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(12, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                int out_a = _hidl_reply.readInt32();
                int out_b = _hidl_reply.readInt32();
                _hidl_cb.onValues(out_a, out_b);
            } finally {
                _hidl_reply.release();
            }
        }

        @Override
        public void queryPairC(IntPairCallbackC _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiInputSource");
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(13, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                int out_a = _hidl_reply.readInt32();
                int out_b = _hidl_reply.readInt32();
                _hidl_cb.onValues(out_a, out_b);
            } finally {
                _hidl_reply.release();
            }
        }

        @Override
        public void queryGa(GaValuesCallback _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiInputSource");
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(14, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                VideoFormat Ga_out = new VideoFormat();
                Ga_out.readFromParcel(_hidl_reply);
                int _hidl_out_ret = _hidl_reply.readInt32();
                _hidl_cb.onValues(Ga_out, _hidl_out_ret);
            } finally {
                _hidl_reply.release();
            }
        }

        @Override
        public void queryPairD(IntPairCallbackD _hidl_cb) throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiInputSource");
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(15, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                int out_a = _hidl_reply.readInt32();
                int out_b = _hidl_reply.readInt32();
                _hidl_cb.onValues(out_a, out_b);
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
                return _hidl_reply.readStringVector();
            } finally {
                _hidl_reply.release();
            }
        }

        /**
         * This is not declared in InputSource; toString uses it to ask the service for its
         * descriptor string.
         */
        public String interfaceDescriptor() throws RemoteException {
            HwParcel _hidl_request = new HwParcel();
            _hidl_request.writeInterfaceToken("android.hidl.base@1.0::IBase");
            HwParcel _hidl_reply = new HwParcel();
            try {
                this.binder.transact(256136003, _hidl_request, _hidl_reply, 0);
                _hidl_reply.verifySuccess();
                _hidl_request.releaseTemporaryStorage();
                return _hidl_reply.readString();
            } finally {
                _hidl_reply.release();
            }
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
                return "[class or subclass of vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiInputSource]@Proxy";
            }
        }
    }
}
