/*
 * Server side of a HIDL callback interface: a HwBinder stub that receives transactions and
 * dispatches them in onTransact. Transaction 1 carries the custom event, decoded as an int
 * followed by four CallbackArgs and passed to the abstract a_hidl_mtktvfapi_on_custom_callback_fct
 * that implementers supply. The other codes answer the standard IBase queries (interface chain,
 * descriptor, hash chain, debug info, ping) from the fixed values in the Stub's own methods. Each
 * case first checks that the call's oneway bit matches what that code expects and answers a
 * mismatch with status Integer.MIN_VALUE. An implementation is published with registerAsService.
 */
package hal.tv.fapi;

import topBarForm.tabPageManager.hidl.base.HidlBase;
import topBarForm.tabPageManager.hidl.base.HidlDebugInfo;
import topBarForm.tabPageLoader.HidlDeathRecipientHolder;
import topBarForm.tabPageLoader.IInterface2;

import android.os.HidlSupport;
import android.os.HwBinder;
import android.os.HwBlob;
import android.os.HwParcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;

public interface TvFApiCallback extends HidlBase {

    public static abstract class Stub extends HwBinder implements TvFApiCallback {

        public final HidlDebugInfo getDebugInfo() {
            HidlDebugInfo debugInfo = new HidlDebugInfo();
            // The pid comes from HidlSupport.getPidIfSharable; pointer and architecture are
            // reported as 0.
            debugInfo.pid = HidlSupport.getPidIfSharable();
            debugInfo.ptr = 0L;
            debugInfo.arch = 0;
            return debugInfo;
        }

        /**
         * Returns a new list of two 32-byte arrays on each call; case 256398152 serializes them.
         */
        public final ArrayList<byte[]> getHashChain() {
            return new ArrayList<>(Arrays.asList(
                    new byte[] { -96, -36, -121, 69, -42, -91, 13, 65, 87, -56, -31, 1, 48, -5, 68, -115, 73, 67, 103, -10, 72, -126, 25, 80, -103, -97, -79, -112, -21, 77, 112, 12 },
                    new byte[] { -67, -38, -74, 24, 77, 122, 52, 109, -90, -96, 125, -64, -126, -116, -15, -102, 105, 111, 76, -86, 54, 17, -59, 31, 46, 20, 86, 90, 20, -76, 15, -39 }));
        }

        /**
         * Most specific descriptor first, base IBase last; case 256067662 sends this list as a
         * string vector.
         */
        public final ArrayList<String> interfaceChain() {
            return new ArrayList<>(Arrays.asList(
                    "vendor.mediatek.tv.Mm.Mm.mtktvfapicustom@1.0::IMtkTvFApiCallbackCustom",
                    "android.hidl.base@1.0::IBase"));
        }

        /**
         * Here a properties-changed notification only calls HwBinder.enableInstrumentation.
         */
        public final void notifySyspropsChanged() {
            HwBinder.enableInstrumentation();
        }

        @Override
        public void onTransact(int code, HwParcel parcel, HwParcel reply, int flags) throws RemoteException {
            // Bit 1 of flags marks a oneway call; each code accepts only its own kind.
            switch (code) {

                // The custom callback must arrive oneway: a call without bit 1 set gets the error
                // status and its payload is never decoded.
                case 1: {
                    if ((flags & 1) != 1) {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                    // The caller's interface token is checked before any payload is read.
                    parcel.enforceInterface("vendor.mediatek.tv.Mm.Mm.mtktvfapicustom@1.0::IMtkTvFApiCallbackCustom");
                    // Fields are read in wire order, event first and then the four records;
                    // reordering these reads would misalign every later field.
                    int event = parcel.readInt32();
                    CallbackArgs arg0 = new CallbackArgs();
                    arg0.readFromParcel(parcel);
                    CallbackArgs arg1 = new CallbackArgs();
                    arg1.readFromParcel(parcel);
                    CallbackArgs arg2 = new CallbackArgs();
                    arg2.readFromParcel(parcel);
                    CallbackArgs arg3 = new CallbackArgs();
                    arg3.readFromParcel(parcel);
                    // Oneway call, so nothing is written to reply after the handler returns.
                    a_hidl_mtktvfapi_on_custom_callback_fct(event, arg0, arg1, arg2, arg3);
                    break;
                }

                // Interface chain query; two-way, so status 0 is written before the payload.
                case 256067662: {
                    if ((flags & 1) != 0) {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                    parcel.enforceInterface("android.hidl.base@1.0::IBase");
                    ArrayList<String> interfaceChain = interfaceChain();
                    reply.writeStatus(0);
                    reply.writeStringVector(interfaceChain);
                    reply.send();
                    break;
                }

                case 256131655: {
                    if ((flags & 1) != 0) {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                    parcel.enforceInterface("android.hidl.base@1.0::IBase");
                    reply.writeStatus(0);
                    reply.send();
                    break;
                }

                case 256136003: {
                    if ((flags & 1) != 0) {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                    parcel.enforceInterface("android.hidl.base@1.0::IBase");
                    String descriptor = interfaceDescriptor();
                    reply.writeStatus(0);
                    reply.writeString(descriptor);
                    reply.send();
                    break;
                }

                case 256398152: {
                    if ((flags & 1) != 0) {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                    parcel.enforceInterface("android.hidl.base@1.0::IBase");
                    ArrayList<byte[]> hashchain = getHashChain();
                    reply.writeStatus(0);
                    // The 16-byte vector header holds the data pointer at 0, the element count at
                    // 8 and an ownership flag at 12, set false here.
                    HwBlob hashBlob = new HwBlob(16);
                    int hashChainSize = hashchain.size();
                    hashBlob.putInt32(8L, hashChainSize);
                    hashBlob.putBool(12L, false);
                    // The data blob holds the arrays back to back, 32 bytes each; with the two
                    // entries from getHashChain it is 64 bytes and entry i starts at i * 32.
                    HwBlob hashBlob2 = new HwBlob(hashChainSize * 32);
                    for (int i = 0; i < hashChainSize; i++) {
                        hashBlob2.putInt8Array(i * 32, hashchain.get(i));
                    }
                    // Linking the data blob at offset 0 makes it an embedded buffer of the header,
                    // so one writeBuffer sends both.
                    hashBlob.putBlob(0L, hashBlob2);
                    reply.writeBuffer(hashBlob);
                    reply.send();
                    break;
                }

                // This code and 257120595 are oneway, so neither writes a reply.
                case 256462420: {
                    if ((flags & 1) != 1) {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                    parcel.enforceInterface("android.hidl.base@1.0::IBase");
                    setHALInstrumentation();
                    break;
                }

                case 256660548: {
                    if ((flags & 1) != 0) {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                    break;
                }

                // ping does nothing here; the status-0 reply itself is the answer the caller gets.
                case 256921159: {
                    if ((flags & 1) != 0) {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                    parcel.enforceInterface("android.hidl.base@1.0::IBase");
                    ping();
                    reply.writeStatus(0);
                    reply.send();
                    break;
                }

                case 257049926: {
                    if ((flags & 1) != 0) {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                    parcel.enforceInterface("android.hidl.base@1.0::IBase");
                    HidlDebugInfo debugInfo = getDebugInfo();
                    reply.writeStatus(0);
                    debugInfo.writeToParcel(reply);
                    reply.send();
                    break;
                }

                case 257120595: {
                    if ((flags & 1) != 1) {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                    parcel.enforceInterface("android.hidl.base@1.0::IBase");
                    notifySyspropsChanged();
                    break;
                }

                case 257250372: {
                    if ((flags & 1) != 0) {
                        reply.writeStatus(Integer.MIN_VALUE);
                        reply.send();
                        return;
                    }
                    break;
                }

            }
        }

        /**
         * Returns this stub only for the callback's own descriptor; any other descriptor gives
         * null.
         */
        @Override
        public IInterface2 queryLocalInterface(String descriptor) {
            if ("vendor.mediatek.tv.Mm.Mm.mtktvfapicustom@1.0::IMtkTvFApiCallbackCustom".equals(descriptor)) {
                return this;
            }
            return null;
        }

        /**
         * Publishes this stub under serviceName through HwBinder.registerService.
         */
        public void registerAsService(String serviceName) throws RemoteException {
            registerService(serviceName);
        }

        @Override
        public String toString() {
            return interfaceDescriptor() + "@Stub";
        }

        public final void setHALInstrumentation() {
        }

        /**
         * Returns true without storing the recipient or cookie; unlinkToDeath likewise returns
         * true.
         */
        @Override
        public final boolean linkToDeath(HidlDeathRecipientHolder.DeathRecipient recipient, long cookie) {
            return true;
        }

        public final void ping() {
        }

        public final boolean unlinkToDeath(HidlDeathRecipientHolder.DeathRecipient recipient) {
            return true;
        }

        @Override
        public HidlDeathRecipientHolder asBinder() {
            return this;
        }

        public final String interfaceDescriptor() {
            return "vendor.mediatek.tv.Mm.Mm.mtktvfapicustom@1.0::IMtkTvFApiCallbackCustom";
        }

    }

    /**
     * Invoked from case 1 of onTransact with the event code and the four decoded records in the
     * order they were read.
     */
    void a_hidl_mtktvfapi_on_custom_callback_fct(int event, CallbackArgs arg1, CallbackArgs arg2, CallbackArgs arg3, CallbackArgs arg4) throws RemoteException;

    @Override
    HidlDeathRecipientHolder asBinder();

}
