/*
 * Declares a callback interface with nine methods, each taking an event number and four ArgRecord
 * values, plus Stub, a binder-side base class that receives HIDL transactions and routes them to
 * those methods. Stub.onTransact reads the transaction code. Codes 1 to 9 are one-way callbacks:
 * their arguments are decoded from the request parcel and passed to the matching abstract method.
 * A nested switch answers the IBase housekeeping codes with values from Stub's own final methods.
 * A subclass supplies the nine callbacks and publishes itself with registerAsService.
 * interfaceChain, interfaceDescriptor, queryLocalInterface and the enforceInterface calls all
 * repeat the same descriptor literal, so they must change together.
 */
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

public interface CallbackManager extends IBase {
    /**
     * Declares no fields of its own. A subclass implements the nine callbacks and inherits the
     * transaction routing and the IBase answers below.
     */
    public static abstract class Stub extends HwBinder implements CallbackManager {
        @Override
        public IHwBinder asBinder() {
            return this;
        }

        public final void setHALInstrumentation() {
        }

        @Override
        public final boolean linkToDeath(IHwBinder.DeathRecipient deathRecipient, long cookie) {
            return true;
        }

        public final void ping() {
        }

        public final DebugInfo getDebugInfo() {
            // Only pid comes from the runtime, through HidlSupport.getPidIfSharable; ptr and arch
            // are fixed at 0.
            DebugInfo debugInfo = new DebugInfo();
            debugInfo.pid = HidlSupport.getPidIfSharable();
            debugInfo.ptr = 0;
            debugInfo.arch = 0;
            return debugInfo;
        }

        public final void notifySyspropsChanged() {
            // onTransact reaches this only through code 257120595, and only as a one-way call.
            HwBinder.enableInstrumentation();
        }

        public final boolean unlinkToDeath(IHwBinder.DeathRecipient deathRecipient) {
            return true;
        }

        @Override
        public IHwInterface queryLocalInterface(String descriptor) {
            // Matches only this exact descriptor string. Any other name, including the IBase
            // descriptor that interfaceChain also lists, yields null.
            if ("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager".equals(descriptor)) {
                return this;
            }
            return null;
        }

        /**
         * Publishes this object under the instance name serviceName.
         */
        public void registerAsService(String serviceName) throws RemoteException {
            registerService(serviceName);
        }

        @Override
        public String toString() {
            // The result is the descriptor with "@Stub" appended, so printing a stub shows which
            // interface it serves.
            return interfaceDescriptor() + "@Stub";
        }

        /**
         * Routes one incoming transaction by its code. Every case except the final default checks
         * the one-way bit first. A branch reached in the other mode writes only a status of
         * Integer.MIN_VALUE and sends it, without reading the request. Branches that do read the
         * request call enforceInterface before anything else, so the interface token is consumed
         * before the arguments that follow it.
         */
        @Override
        public void onTransact(int code, HwParcel hwParcel, HwParcel reply, int flags) throws RemoteException {
            // The loop index of the getHashChain case.
            int index = 0;
            // bit 0 of the flags marks a one-way call
            boolean oneway = (flags & 1) != 0;
            // Codes 1 to 9 belong to this interface; every other code falls to the default branch
            // and its nested switch.
            switch (code) {
                // One-way only. After the token, the request holds the event int and then four
                // ArgRecord values. They are read in the order the sender wrote them; any other
                // order would hand each record the wrong bytes.
                case 1 /* a_hidl_a_mtktvapi_sys_callback_fct */:
                    if (oneway) {
                        hwParcel.enforceInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager");
                        int event = hwParcel.readInt32();
                        // Each record is a new object built for this call, so the callback may
                        // keep references to all four without later calls overwriting them.
                        ArgRecord argRecord = new ArgRecord();
                        argRecord.readFromParcel(hwParcel);
                        ArgRecord argRecord2 = new ArgRecord();
                        argRecord2.readFromParcel(hwParcel);
                        ArgRecord argRecord3 = new ArgRecord();
                        argRecord3.readFromParcel(hwParcel);
                        ArgRecord argRecord4 = new ArgRecord();
                        argRecord4.readFromParcel(hwParcel);
                        a_hidl_a_mtktvapi_sys_callback_fct(event, argRecord, argRecord2, argRecord3, argRecord4);
                        // A one-way call gets no reply; break leaves the outer switch and
                        // onTransact returns.
                        break;
                    } else {
                        // A two-way call to a callback is answered with status Integer.MIN_VALUE
                        // alone, and the callback does not run.
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                // Cases 2 to 9 repeat the code 1 decoding step for step and differ only in the
                // callback they call, so any change to the argument layout must be made in all
                // nine.
                case 2 /* a_hidl_a_mtktvapi_disp_callback_fct */:
                    if (oneway) {
                        hwParcel.enforceInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager");
                        int event = hwParcel.readInt32();
                        ArgRecord argRecord = new ArgRecord();
                        argRecord.readFromParcel(hwParcel);
                        ArgRecord argRecord2 = new ArgRecord();
                        argRecord2.readFromParcel(hwParcel);
                        ArgRecord argRecord3 = new ArgRecord();
                        argRecord3.readFromParcel(hwParcel);
                        ArgRecord argRecord4 = new ArgRecord();
                        argRecord4.readFromParcel(hwParcel);
                        a_hidl_a_mtktvapi_disp_callback_fct(event, argRecord, argRecord2, argRecord3, argRecord4);
                        break;
                    } else {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                case 3 /* a_hidl_a_mtktvapi_disptst_callback_fct */:
                    if (oneway) {
                        hwParcel.enforceInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager");
                        int event = hwParcel.readInt32();
                        ArgRecord argRecord = new ArgRecord();
                        argRecord.readFromParcel(hwParcel);
                        ArgRecord argRecord2 = new ArgRecord();
                        argRecord2.readFromParcel(hwParcel);
                        ArgRecord argRecord3 = new ArgRecord();
                        argRecord3.readFromParcel(hwParcel);
                        ArgRecord argRecord4 = new ArgRecord();
                        argRecord4.readFromParcel(hwParcel);
                        a_hidl_a_mtktvapi_disptst_callback_fct(event, argRecord, argRecord2, argRecord3, argRecord4);
                        break;
                    } else {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                case 4 /* a_hidl_a_mtktvapi_info_callback_fct */:
                    if (oneway) {
                        hwParcel.enforceInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager");
                        int event = hwParcel.readInt32();
                        ArgRecord argRecord = new ArgRecord();
                        argRecord.readFromParcel(hwParcel);
                        ArgRecord argRecord2 = new ArgRecord();
                        argRecord2.readFromParcel(hwParcel);
                        ArgRecord argRecord3 = new ArgRecord();
                        argRecord3.readFromParcel(hwParcel);
                        ArgRecord argRecord4 = new ArgRecord();
                        argRecord4.readFromParcel(hwParcel);
                        a_hidl_a_mtktvapi_info_callback_fct(event, argRecord, argRecord2, argRecord3, argRecord4);
                        break;
                    } else {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                case 5 /* a_hidl_a_mtktvapi_inpsrc_callback_fct */:
                    if (oneway) {
                        hwParcel.enforceInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager");
                        int event = hwParcel.readInt32();
                        ArgRecord argRecord = new ArgRecord();
                        argRecord.readFromParcel(hwParcel);
                        ArgRecord argRecord2 = new ArgRecord();
                        argRecord2.readFromParcel(hwParcel);
                        ArgRecord argRecord3 = new ArgRecord();
                        argRecord3.readFromParcel(hwParcel);
                        ArgRecord argRecord4 = new ArgRecord();
                        argRecord4.readFromParcel(hwParcel);
                        a_hidl_a_mtktvapi_inpsrc_callback_fct(event, argRecord, argRecord2, argRecord3, argRecord4);
                        break;
                    } else {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                case 6 /* a_hidl_a_mtktvapi_prphrl_callback_fct */:
                    if (oneway) {
                        hwParcel.enforceInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager");
                        int event = hwParcel.readInt32();
                        ArgRecord argRecord = new ArgRecord();
                        argRecord.readFromParcel(hwParcel);
                        ArgRecord argRecord2 = new ArgRecord();
                        argRecord2.readFromParcel(hwParcel);
                        ArgRecord argRecord3 = new ArgRecord();
                        argRecord3.readFromParcel(hwParcel);
                        ArgRecord argRecord4 = new ArgRecord();
                        argRecord4.readFromParcel(hwParcel);
                        a_hidl_a_mtktvapi_prphrl_callback_fct(event, argRecord, argRecord2, argRecord3, argRecord4);
                        break;
                    } else {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                case 7 /* a_hidl_a_mtktvapi_aud_callback_fct */:
                    if (oneway) {
                        hwParcel.enforceInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager");
                        int event = hwParcel.readInt32();
                        ArgRecord argRecord = new ArgRecord();
                        argRecord.readFromParcel(hwParcel);
                        ArgRecord argRecord2 = new ArgRecord();
                        argRecord2.readFromParcel(hwParcel);
                        ArgRecord argRecord3 = new ArgRecord();
                        argRecord3.readFromParcel(hwParcel);
                        ArgRecord argRecord4 = new ArgRecord();
                        argRecord4.readFromParcel(hwParcel);
                        a_hidl_a_mtktvapi_aud_callback_fct(event, argRecord, argRecord2, argRecord3, argRecord4);
                        break;
                    } else {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                case 8 /* a_hidl_a_mtktvapi_net_callback_fct */:
                    if (oneway) {
                        hwParcel.enforceInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager");
                        int event = hwParcel.readInt32();
                        ArgRecord argRecord = new ArgRecord();
                        argRecord.readFromParcel(hwParcel);
                        ArgRecord argRecord2 = new ArgRecord();
                        argRecord2.readFromParcel(hwParcel);
                        ArgRecord argRecord3 = new ArgRecord();
                        argRecord3.readFromParcel(hwParcel);
                        ArgRecord argRecord4 = new ArgRecord();
                        argRecord4.readFromParcel(hwParcel);
                        a_hidl_a_mtktvapi_net_callback_fct(event, argRecord, argRecord2, argRecord3, argRecord4);
                        break;
                    } else {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                case 9 /* a_hidl_a_mtktvapi_tv_callback_fct */:
                    if (oneway) {
                        hwParcel.enforceInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager");
                        int event = hwParcel.readInt32();
                        ArgRecord argRecord = new ArgRecord();
                        argRecord.readFromParcel(hwParcel);
                        ArgRecord argRecord2 = new ArgRecord();
                        argRecord2.readFromParcel(hwParcel);
                        ArgRecord argRecord3 = new ArgRecord();
                        argRecord3.readFromParcel(hwParcel);
                        ArgRecord argRecord4 = new ArgRecord();
                        argRecord4.readFromParcel(hwParcel);
                        a_hidl_a_mtktvapi_tv_callback_fct(event, argRecord, argRecord2, argRecord3, argRecord4);
                        break;
                    } else {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                // Codes outside 1 to 9 reach a nested switch over the IBase codes. Its branches
                // return directly, except the two that break, which end the method without a
                // reply.
                default:
                    switch (code) {
                        // Two-way only. The reply is a success status followed by the list from
                        // interfaceChain: this interface first, IBase last.
                        case 256067662 /* interfaceChain */:
                            if (!oneway) {
                                // These codes check the IBase token, not this interface's
                                // descriptor, so a caller must write the IBase token in front of
                                // them.
                                hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
                                ArrayList<String> interfaceChain = interfaceChain();
                                reply.writeStatus(HwParcel.STATUS_SUCCESS);
                                reply.writeStringVector(interfaceChain);
                                reply.send();
                                return;
                            }
                            reply.writeStatus(Integer.MIN_VALUE);
                            reply.send();
                            return;
                        // Checks the IBase token and replies with a success status and no payload.
                        case 256131655:
                            if (!oneway) {
                                hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
                                reply.writeStatus(HwParcel.STATUS_SUCCESS);
                                reply.send();
                                return;
                            }
                            reply.writeStatus(Integer.MIN_VALUE);
                            reply.send();
                            return;
                        // Replies with the same descriptor string that queryLocalInterface
                        // accepts.
                        case 256136003 /* interfaceDescriptor */:
                            if (!oneway) {
                                hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
                                String interfaceDescriptor = interfaceDescriptor();
                                reply.writeStatus(HwParcel.STATUS_SUCCESS);
                                reply.writeString(interfaceDescriptor);
                                reply.send();
                                return;
                            }
                            reply.writeStatus(Integer.MIN_VALUE);
                            reply.send();
                            return;
                        // Two-way only. The reply is a 16-byte header blob: a reference to a child
                        // blob at offset 0, the entry count at offset 8 and false at offset 12.
                        // The child gives each hash a 32-byte slot. With the two entries from
                        // getHashChain it is 64 bytes, entry 0 at offset 0 and entry 1 at offset
                        // 32.
                        case 256398152 /* getHashChain */:
                            if (!oneway) {
                                hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
                                ArrayList<byte[]> hashChain = getHashChain();
                                reply.writeStatus(HwParcel.STATUS_SUCCESS);
                                HwBlob hwBlob = new HwBlob(16);
                                int size = hashChain.size();
                                hwBlob.putInt32(8, size);
                                hwBlob.putBool(12, false);
                                HwBlob childBlob = new HwBlob(size * 32);
                                // Relies on index still being 0 from the top of onTransact,
                                // because nothing else in the method changes it.
                                while (index < size) {
                                    childBlob.putInt8Array((long) (index * 32), hashChain.get(index));
                                    index++;
                                }
                                // The child is attached only after it is filled. writeBuffer then
                                // sends the header together with its child.
                                hwBlob.putBlob(0, childBlob);
                                reply.writeBuffer(hwBlob);
                                reply.send();
                                return;
                            }
                            reply.writeStatus(Integer.MIN_VALUE);
                            reply.send();
                            return;
                        // The reverse of the two-way cases: only a one-way call runs
                        // setHALInstrumentation, and no reply follows.
                        case 256462420 /* setHALInstrumentation */:
                            if (oneway) {
                                hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
                                setHALInstrumentation();
                                return;
                            }
                            reply.writeStatus(Integer.MIN_VALUE);
                            reply.send();
                            return;
                        // For a two-way call, break exits only the nested switch, so the method
                        // returns without reading the request or sending a reply. A one-way call
                        // gets status Integer.MIN_VALUE.
                        case 256660548:
                            if (!oneway) {
                                break;
                            }
                            reply.writeStatus(Integer.MIN_VALUE);
                            reply.send();
                            return;
                        // Two-way only. Replies with a success status and no payload once ping has
                        // returned.
                        case 256921159 /* ping */:
                            if (!oneway) {
                                hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
                                ping();
                                reply.writeStatus(HwParcel.STATUS_SUCCESS);
                                reply.send();
                                return;
                            }
                            reply.writeStatus(Integer.MIN_VALUE);
                            reply.send();
                            return;
                        // After the status, the DebugInfo built by getDebugInfo is written into
                        // the reply by its own writeToParcel.
                        case 257049926 /* getDebugInfo */:
                            if (!oneway) {
                                hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
                                DebugInfo debugInfo = getDebugInfo();
                                reply.writeStatus(HwParcel.STATUS_SUCCESS);
                                debugInfo.writeToParcel(reply);
                                reply.send();
                                return;
                            }
                            reply.writeStatus(Integer.MIN_VALUE);
                            reply.send();
                            return;
                        // One-way only, like setHALInstrumentation, and nothing is sent back.
                        case 257120595 /* notifySyspropsChanged */:
                            if (oneway) {
                                hwParcel.enforceInterface("android.hidl.base@1.0::IBase");
                                notifySyspropsChanged();
                                return;
                            }
                            reply.writeStatus(Integer.MIN_VALUE);
                            reply.send();
                            return;
                        // Handled like code 256660548: a two-way call breaks out and returns with
                        // no reply.
                        case 257250372:
                            if (!oneway) {
                                break;
                            }
                            reply.writeStatus(Integer.MIN_VALUE);
                            reply.send();
                            return;
                        // Unknown codes return at once; nothing is read from the request and no
                        // reply, not even a status, is sent.
                        default:
                            return;
                    }
            }
        }

        /**
         * Lists this interface's descriptor followed by IBase. Each call builds a new ArrayList,
         * so a caller may change the list it gets.
         */
        public final ArrayList<String> interfaceChain() {
            return new ArrayList<>(Arrays.asList(new String[]{"vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager", "android.hidl.base@1.0::IBase"}));
        }

        /**
         * Must equal the literal in queryLocalInterface, interfaceChain and the enforceInterface
         * calls of cases 1 to 9, since each of those compares against its own copy of the string.
         */
        public final String interfaceDescriptor() {
            return "vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiCallbackManager";
        }

        /**
         * Returns two fixed entries in a new list. The getHashChain case of onTransact gives each
         * entry a 32-byte slot, so the entry count sets the size of the child blob.
         */
        public final ArrayList<byte[]> getHashChain() {
            return new ArrayList<>(Arrays.asList(new byte[][]{new byte[]{40, 40, 76, -80, 51, 83, 94, 0, 39, 100, 41, -102, -122, 110, 17, 86, 67, -56, 124, -14, 16, -124, 89, 69, 3, -109, 50, -46, 105, -71, -58, -50}, new byte[]{-67, -38, -74, 24, 77, 122, 52, 109, -90, -96, 125, -64, -126, -116, -15, -102, 105, 111, 76, -86, 54, 17, -59, 31, 46, 20, 86, 90, 20, -76, 15, -39}}));
        }
    }

    /**
     * Stub meets this by returning itself.
     */
    @Override
    IHwBinder asBinder();

    /**
     * Called for transaction code 7. Like every callback below, it runs only for a one-way call,
     * so the caller does not wait for it and nothing it does reaches a reply.
     */
    void a_hidl_a_mtktvapi_aud_callback_fct(int event, ArgRecord argRecord, ArgRecord argRecord2, ArgRecord argRecord3, ArgRecord argRecord4) throws RemoteException;

    /**
     * Called for transaction code 2, with the same argument decoding as code 1.
     */
    void a_hidl_a_mtktvapi_disp_callback_fct(int event, ArgRecord argRecord, ArgRecord argRecord2, ArgRecord argRecord3, ArgRecord argRecord4) throws RemoteException;

    /**
     * Called for transaction code 3.
     */
    void a_hidl_a_mtktvapi_disptst_callback_fct(int event, ArgRecord argRecord, ArgRecord argRecord2, ArgRecord argRecord3, ArgRecord argRecord4) throws RemoteException;

    /**
     * Called for transaction code 4.
     */
    void a_hidl_a_mtktvapi_info_callback_fct(int event, ArgRecord argRecord, ArgRecord argRecord2, ArgRecord argRecord3, ArgRecord argRecord4) throws RemoteException;

    /**
     * Called for transaction code 5.
     */
    void a_hidl_a_mtktvapi_inpsrc_callback_fct(int event, ArgRecord argRecord, ArgRecord argRecord2, ArgRecord argRecord3, ArgRecord argRecord4) throws RemoteException;

    /**
     * Called for transaction code 8.
     */
    void a_hidl_a_mtktvapi_net_callback_fct(int event, ArgRecord argRecord, ArgRecord argRecord2, ArgRecord argRecord3, ArgRecord argRecord4) throws RemoteException;

    /**
     * Called for transaction code 6.
     */
    void a_hidl_a_mtktvapi_prphrl_callback_fct(int event, ArgRecord argRecord, ArgRecord argRecord2, ArgRecord argRecord3, ArgRecord argRecord4) throws RemoteException;

    /**
     * Called for transaction code 1, the first case in onTransact.
     */
    void a_hidl_a_mtktvapi_sys_callback_fct(int event, ArgRecord argRecord, ArgRecord argRecord2, ArgRecord argRecord3, ArgRecord argRecord4) throws RemoteException;

    /**
     * Called for transaction code 9, the last callback code before the IBase codes.
     */
    void a_hidl_a_mtktvapi_tv_callback_fct(int event, ArgRecord argRecord, ArgRecord argRecord2, ArgRecord argRecord3, ArgRecord argRecord4) throws RemoteException;
}
