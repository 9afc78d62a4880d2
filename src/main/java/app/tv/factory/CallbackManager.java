package app.tv.factory;

import android.hidl.base.V1_0.DebugInfo;
import android.hidl.base.V1_0.IBase;
import android.os.HidlSupport;
import android.os.HwBinder;
import android.os.HwBlob;
import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * HIDL callback interface whose nine callbacks share one signature: an int followed by four
 * ArgRecord values. The descriptor string used throughout must match the other side exactly, or
 * the interface checks fail.
 */
public interface CallbackManager extends IBase {
    /**
     * Local binder object. Incoming transactions are decoded in onTransact and dispatched to the
     * abstract callback methods that a subclass implements.
     */
    public static abstract class Stub extends HwBinder implements CallbackManager {
        @Override
        public IHwBinder asBinder() {
            return this;
        }

        /**
         * Intentionally empty. onTransact reaches it only through a one-way call, so there is
         * never a reply to fill.
         */
        public final void setHALInstrumentation() {
        }

        /**
         * Always reports success and keeps no recipient. unlinkToDeath below mirrors this.
         */
        @Override
        public final boolean linkToDeath(IHwBinder.DeathRecipient deathRecipient, long j) {
            return true;
        }

        public final void ping() {
        }

        /**
         * Only the pid is filled in, and only as far as HidlSupport allows sharing it. ptr and
         * arch are always 0.
         */
        public final DebugInfo getDebugInfo() {
            DebugInfo debugInfo = new DebugInfo();
            debugInfo.pid = HidlSupport.getPidIfSharable();
            debugInfo.ptr = 0;
            debugInfo.arch = 0;
            return debugInfo;
        }

        /**
         * Runs on a one-way call and re-enables binder instrumentation after system properties
         * change.
         */
        public final void notifySyspropsChanged() {
            HwBinder.enableInstrumentation();
        }

        public final boolean unlinkToDeath(IHwBinder.DeathRecipient deathRecipient) {
            return true;
        }

        /**
         * Matches only the exact callback-manager descriptor. Any other string, including the
         * IBase descriptor, yields null.
         */
        @Override
        public IHwInterface queryLocalInterface(String str) {
            if ("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager".equals(str)) {
                return this;
            }
            return null;
        }

        /**
         * Publishes this object under the instance name str.
         */
        public void registerAsService(String str) throws RemoteException {
            registerService(str);
        }

        @Override
        public String toString() {
            return interfaceDescriptor() + "@Stub";
        }

        /**
         * Decodes one transaction. Callback codes 1 to 9 must arrive one-way and never get a
         * reply. IBase codes mostly require a two-way call, and each writes a status before
         * send(). A call whose direction does not match gets status Integer.MIN_VALUE.
         */
        @Override
        public void onTransact(int i, HwParcel hwParcel, HwParcel hwParcel2, int i2) throws RemoteException {
            // Reused as the loop index in the getHashChain case, then reset to 0 and used as the
            // parent blob offset.
            int i3 = 0;
            // bit 0 of the flags marks a one-way call
            boolean oneway = (i2 & 1) != 0;
            switch (i) {
                // The same pattern repeats for codes 1 to 9, changing only the target method.
                case 1 /* a_hidl_a_mtktvapi_sys_callback_fct */:
                    if (oneway) {
                        // Must run before any read, because the interface token sits ahead of the
                        // arguments in the parcel.
                        hwParcel.enforceInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager");
                        // Reads the int, then four ArgRecords in order. The sender must write them
                        // in exactly this order, since each record consumes its own slice of the
                        // parcel.
                        int i4 = hwParcel.readInt32();
                        ArgRecord argRecord = new ArgRecord();
                        argRecord.readFromParcel(hwParcel);
                        ArgRecord argRecord2 = new ArgRecord();
                        argRecord2.readFromParcel(hwParcel);
                        ArgRecord argRecord3 = new ArgRecord();
                        argRecord3.readFromParcel(hwParcel);
                        ArgRecord argRecord4 = new ArgRecord();
                        argRecord4.readFromParcel(hwParcel);
                        a_hidl_a_mtktvapi_sys_callback_fct(i4, argRecord, argRecord2, argRecord3, argRecord4);
                        break;
                    } else {
                        // Wrong call direction. The caller is sent an error status with no
                        // payload.
                        hwParcel2.writeStatus(Integer.MIN_VALUE);
                        hwParcel2.send();
                        return;
                    }
                case 2 /* a_hidl_a_mtktvapi_disp_callback_fct */:
                    if (oneway) {
                        hwParcel.enforceInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager");
                        int i4 = hwParcel.readInt32();
                        ArgRecord argRecord = new ArgRecord();
                        argRecord.readFromParcel(hwParcel);
                        ArgRecord argRecord2 = new ArgRecord();
                        argRecord2.readFromParcel(hwParcel);
                        ArgRecord argRecord3 = new ArgRecord();
                        argRecord3.readFromParcel(hwParcel);
                        ArgRecord argRecord4 = new ArgRecord();
                        argRecord4.readFromParcel(hwParcel);
                        a_hidl_a_mtktvapi_disp_callback_fct(i4, argRecord, argRecord2, argRecord3, argRecord4);
                        break;
                    } else {
                        hwParcel2.writeStatus(Integer.MIN_VALUE);
                        hwParcel2.send();
                        return;
                    }
                case 3 /* a_hidl_a_mtktvapi_disptst_callback_fct */:
                    if (oneway) {
                        hwParcel.enforceInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager");
                        int i4 = hwParcel.readInt32();
                        ArgRecord argRecord = new ArgRecord();
                        argRecord.readFromParcel(hwParcel);
                        ArgRecord argRecord2 = new ArgRecord();
                        argRecord2.readFromParcel(hwParcel);
                        ArgRecord argRecord3 = new ArgRecord();
                        argRecord3.readFromParcel(hwParcel);
                        ArgRecord argRecord4 = new ArgRecord();
                        argRecord4.readFromParcel(hwParcel);
                        a_hidl_a_mtktvapi_disptst_callback_fct(i4, argRecord, argRecord2, argRecord3, argRecord4);
                        break;
                    } else {
                        hwParcel2.writeStatus(Integer.MIN_VALUE);
                        hwParcel2.send();
                        return;
                    }
                case 4 /* a_hidl_a_mtktvapi_info_callback_fct */:
                    if (oneway) {
                        hwParcel.enforceInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager");
                        int i4 = hwParcel.readInt32();
                        ArgRecord argRecord = new ArgRecord();
                        argRecord.readFromParcel(hwParcel);
                        ArgRecord argRecord2 = new ArgRecord();
                        argRecord2.readFromParcel(hwParcel);
                        ArgRecord argRecord3 = new ArgRecord();
                        argRecord3.readFromParcel(hwParcel);
                        ArgRecord argRecord4 = new ArgRecord();
                        argRecord4.readFromParcel(hwParcel);
                        a_hidl_a_mtktvapi_info_callback_fct(i4, argRecord, argRecord2, argRecord3, argRecord4);
                        break;
                    } else {
                        hwParcel2.writeStatus(Integer.MIN_VALUE);
                        hwParcel2.send();
                        return;
                    }
                case 5 /* a_hidl_a_mtktvapi_inpsrc_callback_fct */:
                    if (oneway) {
                        hwParcel.enforceInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager");
                        int i4 = hwParcel.readInt32();
                        ArgRecord argRecord = new ArgRecord();
                        argRecord.readFromParcel(hwParcel);
                        ArgRecord argRecord2 = new ArgRecord();
                        argRecord2.readFromParcel(hwParcel);
                        ArgRecord argRecord3 = new ArgRecord();
                        argRecord3.readFromParcel(hwParcel);
                        ArgRecord argRecord4 = new ArgRecord();
                        argRecord4.readFromParcel(hwParcel);
                        a_hidl_a_mtktvapi_inpsrc_callback_fct(i4, argRecord, argRecord2, argRecord3, argRecord4);
                        break;
                    } else {
                        hwParcel2.writeStatus(Integer.MIN_VALUE);
                        hwParcel2.send();
                        return;
                    }
                case 6 /* a_hidl_a_mtktvapi_prphrl_callback_fct */:
                    if (oneway) {
                        hwParcel.enforceInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager");
                        int i4 = hwParcel.readInt32();
                        ArgRecord argRecord = new ArgRecord();
                        argRecord.readFromParcel(hwParcel);
                        ArgRecord argRecord2 = new ArgRecord();
                        argRecord2.readFromParcel(hwParcel);
                        ArgRecord argRecord3 = new ArgRecord();
                        argRecord3.readFromParcel(hwParcel);
                        ArgRecord argRecord4 = new ArgRecord();
                        argRecord4.readFromParcel(hwParcel);
                        a_hidl_a_mtktvapi_prphrl_callback_fct(i4, argRecord, argRecord2, argRecord3, argRecord4);
                        break;
                    } else {
                        hwParcel2.writeStatus(Integer.MIN_VALUE);
                        hwParcel2.send();
                        return;
                    }
                case 7 /* a_hidl_a_mtktvapi_aud_callback_fct */:
                    if (oneway) {
                        hwParcel.enforceInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager");
                        int i4 = hwParcel.readInt32();
                        ArgRecord argRecord = new ArgRecord();
                        argRecord.readFromParcel(hwParcel);
                        ArgRecord argRecord2 = new ArgRecord();
                        argRecord2.readFromParcel(hwParcel);
                        ArgRecord argRecord3 = new ArgRecord();
                        argRecord3.readFromParcel(hwParcel);
                        ArgRecord argRecord4 = new ArgRecord();
                        argRecord4.readFromParcel(hwParcel);
                        a_hidl_a_mtktvapi_aud_callback_fct(i4, argRecord, argRecord2, argRecord3, argRecord4);
                        break;
                    } else {
                        hwParcel2.writeStatus(Integer.MIN_VALUE);
                        hwParcel2.send();
                        return;
                    }
                case 8 /* a_hidl_a_mtktvapi_net_callback_fct */:
                    if (oneway) {
                        hwParcel.enforceInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager");
                        int i4 = hwParcel.readInt32();
                        ArgRecord argRecord = new ArgRecord();
                        argRecord.readFromParcel(hwParcel);
                        ArgRecord argRecord2 = new ArgRecord();
                        argRecord2.readFromParcel(hwParcel);
                        ArgRecord argRecord3 = new ArgRecord();
                        argRecord3.readFromParcel(hwParcel);
                        ArgRecord argRecord4 = new ArgRecord();
                        argRecord4.readFromParcel(hwParcel);
                        a_hidl_a_mtktvapi_net_callback_fct(i4, argRecord, argRecord2, argRecord3, argRecord4);
                        break;
                    } else {
                        hwParcel2.writeStatus(Integer.MIN_VALUE);
                        hwParcel2.send();
                        return;
                    }
                case 9 /* a_hidl_a_mtktvapi_tv_callback_fct */:
                    if (oneway) {
                        hwParcel.enforceInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager");
                        int i4 = hwParcel.readInt32();
                        ArgRecord argRecord = new ArgRecord();
                        argRecord.readFromParcel(hwParcel);
                        ArgRecord argRecord2 = new ArgRecord();
                        argRecord2.readFromParcel(hwParcel);
                        ArgRecord argRecord3 = new ArgRecord();
                        argRecord3.readFromParcel(hwParcel);
                        ArgRecord argRecord4 = new ArgRecord();
                        argRecord4.readFromParcel(hwParcel);
                        a_hidl_a_mtktvapi_tv_callback_fct(i4, argRecord, argRecord2, argRecord3, argRecord4);
                        break;
                    } else {
                        hwParcel2.writeStatus(Integer.MIN_VALUE);
                        hwParcel2.send();
                        return;
                    }
                default:
                    // IBase transaction codes. These take the opposite direction rule from the
                    // callbacks, except setHALInstrumentation and notifySyspropsChanged, which are
                    // one-way.
                    switch (i) {
                        case 256067662 /* interfaceChain */:
                            if (!oneway) {
                                hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
                                ArrayList<String> interfaceChain = interfaceChain();
                                hwParcel2.writeStatus(0);
                                hwParcel2.writeStringVector(interfaceChain);
                                hwParcel2.send();
                                return;
                            }
                            hwParcel2.writeStatus(Integer.MIN_VALUE);
                            hwParcel2.send();
                            return;
                        // Checks the IBase token and replies with status 0 and no payload.
                        case 256131655:
                            if (!oneway) {
                                hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
                                hwParcel2.writeStatus(0);
                                hwParcel2.send();
                                return;
                            }
                            hwParcel2.writeStatus(Integer.MIN_VALUE);
                            hwParcel2.send();
                            return;
                        case 256136003 /* interfaceDescriptor */:
                            if (!oneway) {
                                hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
                                String interfaceDescriptor = interfaceDescriptor();
                                hwParcel2.writeStatus(0);
                                hwParcel2.writeString(interfaceDescriptor);
                                hwParcel2.send();
                                return;
                            }
                            hwParcel2.writeStatus(Integer.MIN_VALUE);
                            hwParcel2.send();
                            return;
                        case 256398152 /* getHashChain */:
                            if (!oneway) {
                                hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
                                ArrayList<byte[]> hashChain = getHashChain();
                                hwParcel2.writeStatus(0);
                                // The 16-byte parent describes a vector. The child-buffer
                                // reference is at offset 0, the int32 element count at 8, and a
                                // false flag at 12.
                                HwBlob hwBlob = new HwBlob(16);
                                int i5 = 8;
                                int size = hashChain.size();
                                long j = (long) i5;
                                hwBlob.putInt32(j, size);
                                i5 = 12;
                                hwBlob.putBool((long) i5, false);
                                // Each hash takes 32 bytes. For the two entries returned, the
                                // child is 64 bytes and the second hash starts at offset 32.
                                HwBlob hwBlob2 = new HwBlob(size * 32);
                                while (i3 < size) {
                                    hwBlob2.putInt8Array((long) (i3 * 32), hashChain.get(i3));
                                    i3++;
                                }
                                i3 = 0;
                                // Links the child buffer at offset 0 of the parent. It must be
                                // complete before writeBuffer, which sends the parent together
                                // with its child.
                                hwBlob.putBlob((long) i3, hwBlob2);
                                hwParcel2.writeBuffer(hwBlob);
                                hwParcel2.send();
                                return;
                            }
                            hwParcel2.writeStatus(Integer.MIN_VALUE);
                            hwParcel2.send();
                            return;
                        case 256462420 /* setHALInstrumentation */:
                            // One-way, so no reply is written.
                            if (oneway) {
                                hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
                                setHALInstrumentation();
                                return;
                            }
                            hwParcel2.writeStatus(Integer.MIN_VALUE);
                            hwParcel2.send();
                            return;
                        // A two-way call breaks out of both switches and returns without writing
                        // any reply.
                        case 256660548:
                            if (!oneway) {
                                break;
                            }
                            hwParcel2.writeStatus(Integer.MIN_VALUE);
                            hwParcel2.send();
                            return;
                        case 256921159 /* ping */:
                            if (!oneway) {
                                hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
                                ping();
                                hwParcel2.writeStatus(0);
                                hwParcel2.send();
                                return;
                            }
                            hwParcel2.writeStatus(Integer.MIN_VALUE);
                            hwParcel2.send();
                            return;
                        case 257049926 /* getDebugInfo */:
                            if (!oneway) {
                                hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
                                DebugInfo debugInfo = getDebugInfo();
                                hwParcel2.writeStatus(0);
                                debugInfo.writeToParcel(hwParcel2);
                                hwParcel2.send();
                                return;
                            }
                            hwParcel2.writeStatus(Integer.MIN_VALUE);
                            hwParcel2.send();
                            return;
                        case 257120595 /* notifySyspropsChanged */:
                            if (oneway) {
                                hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
                                notifySyspropsChanged();
                                return;
                            }
                            hwParcel2.writeStatus(Integer.MIN_VALUE);
                            hwParcel2.send();
                            return;
                        case 257250372:
                            if (!oneway) {
                                break;
                            }
                            hwParcel2.writeStatus(Integer.MIN_VALUE);
                            hwParcel2.send();
                            return;
                        // Unknown codes are ignored. Nothing is read and no reply is sent.
                        default:
                            return;
                    }
            }
        }

        /**
         * Most-derived descriptor first, ending with the IBase base.
         */
        public final ArrayList<String> interfaceChain() {
            return new ArrayList<>(Arrays.asList(new String[]{"vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager", "android.hidl.base@1.0::IBase"}));
        }

        public final String interfaceDescriptor() {
            return "vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager";
        }

        /**
         * One 32-byte hash per interfaceChain entry, two in all. The writer in onTransact places
         * entries 32 bytes apart, so each must be exactly 32 bytes.
         */
        public final ArrayList<byte[]> getHashChain() {
            return new ArrayList<>(Arrays.asList(new byte[][]{new byte[]{40, 40, 76, -80, 51, 83, 94, 0, 39, 100, 41, -102, -122, 110, 17, 86, 67, -56, 124, -14, 16, -124, 89, 69, 3, -109, 50, -46, 105, -71, -58, -50}, new byte[]{-67, -38, -74, 24, 77, 122, 52, 109, -90, -96, 125, -64, -126, -116, -15, -102, 105, 111, 76, -86, 54, 17, -59, 31, 46, 20, 86, 90, 20, -76, 15, -39}}));
        }
    }

    @Override
    IHwBinder asBinder();

    /**
     * Every callback below is delivered one-way. onTransact discards any return, and a two-way
     * call is rejected before these are reached.
     */
    void a_hidl_a_mtktvapi_aud_callback_fct(int i, ArgRecord argRecord, ArgRecord argRecord2, ArgRecord argRecord3, ArgRecord argRecord4) throws RemoteException;

    void a_hidl_a_mtktvapi_disp_callback_fct(int i, ArgRecord argRecord, ArgRecord argRecord2, ArgRecord argRecord3, ArgRecord argRecord4) throws RemoteException;

    void a_hidl_a_mtktvapi_disptst_callback_fct(int i, ArgRecord argRecord, ArgRecord argRecord2, ArgRecord argRecord3, ArgRecord argRecord4) throws RemoteException;

    void a_hidl_a_mtktvapi_info_callback_fct(int i, ArgRecord argRecord, ArgRecord argRecord2, ArgRecord argRecord3, ArgRecord argRecord4) throws RemoteException;

    void a_hidl_a_mtktvapi_inpsrc_callback_fct(int i, ArgRecord argRecord, ArgRecord argRecord2, ArgRecord argRecord3, ArgRecord argRecord4) throws RemoteException;

    void a_hidl_a_mtktvapi_net_callback_fct(int i, ArgRecord argRecord, ArgRecord argRecord2, ArgRecord argRecord3, ArgRecord argRecord4) throws RemoteException;

    void a_hidl_a_mtktvapi_prphrl_callback_fct(int i, ArgRecord argRecord, ArgRecord argRecord2, ArgRecord argRecord3, ArgRecord argRecord4) throws RemoteException;

    void a_hidl_a_mtktvapi_sys_callback_fct(int i, ArgRecord argRecord, ArgRecord argRecord2, ArgRecord argRecord3, ArgRecord argRecord4) throws RemoteException;

    void a_hidl_a_mtktvapi_tv_callback_fct(int i, ArgRecord argRecord, ArgRecord argRecord2, ArgRecord argRecord3, ArgRecord argRecord4) throws RemoteException;
}
