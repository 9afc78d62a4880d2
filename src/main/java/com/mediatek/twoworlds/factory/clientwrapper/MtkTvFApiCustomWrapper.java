/*
 * Keeps one connection to the HIDL TvFApiService, registers the callback manager on it, and
 * reconnects when the service dies. getMtkTvFApiCustomProxy fetches the service lazily and links
 * the death recipient with the session cookie. linkCallbackToFApiCustom then registers the
 * callback once per connection, which isCbLinked records. When serviceDied reports that cookie,
 * reconnectServices starts a thread that clears the proxy and the flag, polls for a new proxy, and
 * registers again. disconnectServices and linkCallbackToFApiCustom change the shared proxy and
 * flag under the class lock.
 */
package com.mediatek.twoworlds.factory.clientwrapper;

import hidl.base.HidlDeathRecipientHolder;

import android.os.RemoteException;

import com.mediatek.twoworlds.factory.callbackservice.MtkTvFApiCustomCallbackManagerImp;
import com.mediatek.twoworlds.factory.interfaces.IMtkTvFApiCustomWrapper;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import hal.tv.fapi.TvFApiManager;
import hal.tv.fapi.TvFApiService;

public class MtkTvFApiCustomWrapper implements IMtkTvFApiCustomWrapper {
    /**
     * Shared by every caller and null while disconnected; disconnectServices clears it, and a
     * RemoteException during fetch or linkToDeath also clears it.
     */
    public static TvFApiService customHidlproxy = null;
    public static final String TAG = "MtkTvFApiCustomWrapper";
    public static MtkTvFApiCustomWrapper mtkTvFApiCustom = null;
    /**
     * Cookie given to linkToDeath; serviceDied reconnects only when it gets this value back.
     */
    public static final int HW_HWBINDE_SESSION_ID = 9487;
    public MtkTvFApiCustomDeathRecipient recipient = null;
    /**
     * Set after registerCallback succeeds on the current proxy so repeated link calls do nothing;
     * disconnectServices clears it so the next link registers on the new proxy.
     */
    public boolean isCbLinked = false;

    public MtkTvFApiCustomWrapper() {
        recipient = new MtkTvFApiCustomDeathRecipient();
        // A -1 here, meaning no service yet, is only logged; the instance is still built, and a
        // later link call retries the fetch.
        if (linkCallbackToFApiCustom() != 0) {
            LogProviderAsmProxy.d(TAG, "MtkTvFApiCustom service not be ready.");
        }
    }

    private void disconnectServices() {
        // Same lock as linkCallbackToFApiCustom, so the flag and proxy cannot be cleared halfway
        // through a registration; the 100 ms sleep happens while the lock is held.
        synchronized (MtkTvFApiCustomWrapper.class) {
            isCbLinked = false;
            customHidlproxy = null;
            System.gc(); //NOPMD
            try {
                Thread.sleep(100);  //NOPMD
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static synchronized, so it locks the class object, the same monitor that disconnectServices
     * and linkCallbackToFApiCustom use.
     */
    public static synchronized MtkTvFApiCustomWrapper getInstance() {
        if (mtkTvFApiCustom == null) {
            mtkTvFApiCustom = new MtkTvFApiCustomWrapper();
        }
        return mtkTvFApiCustom;
    }

    private void reconnectServices() {
        new Thread("MtkTvFApiCustomWrapper## reconnectServices") {
            public void run() {
                try {
                    // The counter is never reset between outer passes, so all passes together get
                    // at most 10000 one-second polls; after that, one more link attempt runs and
                    // the thread exits.
                    int count = 0;
                    while (true) {
                        getInstance().disconnectServices();
                        while ((getInstance().getMtkTvFApiCustomProxy() == null)
                                && (count < 10000)) {
                            count++;
                            Thread.sleep(1000);
                            LogProviderAsmProxy.e(TAG, "reconnectServices, count="
                                    + count);
                        }
                        // While tries remain, a nonzero result repeats the outer loop, which
                        // disconnects again so the next pass fetches a fresh proxy before
                        // registering.
                        int ret = getInstance().linkCallbackToFApiCustom();
                        if (ret == 0 || count >= 10000) {
                            break;
                        }
                    }
                } catch (Exception e) {
                    LogProviderAsmProxy.v(TAG, "reconnectServices failed");
                }
            }
        }.start();
    }

    /**
     * Fetches only while the cached proxy is null and registers the death recipient on each new
     * proxy; when linkCallbackToFApiCustom calls it, the class lock is already held.
     */
    public TvFApiService getMtkTvFApiCustomProxy() {
        if (customHidlproxy == null) {
            try {
                customHidlproxy = TvFApiManager.getService(true);
                if (customHidlproxy != null) {
                    customHidlproxy.linkToDeath(recipient, HW_HWBINDE_SESSION_ID);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
                customHidlproxy = null;
            }
        }
        return customHidlproxy;
    }

    /**
     * Returns 0 when a link already exists or registration succeeds. Returns -1 when no proxy can
     * be fetched or registerCallback throws. The early return releases the lock.
     */
    public int linkCallbackToFApiCustom() {
        int result = 0;
        synchronized (MtkTvFApiCustomWrapper.class) {
            if (isCbLinked == false) {
                try {
                    TvFApiService proxy = getMtkTvFApiCustomProxy();
                    if (proxy == null) {
                        return -1;
                    }
                    proxy.registerCallback(MtkTvFApiCustomCallbackManagerImp.getInstance());
                    isCbLinked = true;
                } catch (RemoteException e) {
                    isCbLinked = false;
                    result = -1;
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    final class MtkTvFApiCustomDeathRecipient implements HidlDeathRecipientHolder.DeathRecipient {
        public static final String TAG = "MtkTvFApiCustomDeathRecipient";

        private MtkTvFApiCustomDeathRecipient() {
        }

        @Override
        public void serviceDied(long cookie) {
            LogProviderAsmProxy.e(TAG, "hidl service died." + "cookie:" + cookie);
            // Deaths with any other cookie are only logged.
            if (cookie == HW_HWBINDE_SESSION_ID) {
                MtkTvFApiCustomWrapper.getInstance().reconnectServices();
            }
        }
    }

    /**
     * Uses only the cached proxy and does not try to fetch one, so it returns -1 until a
     * connection exists.
     */
    public int testCustom(int a, int b) {
        int result = -1;
        try {
            TvFApiService proxy = customHidlproxy;
            if (proxy != null) {
                result = proxy.combine(a, b);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return result;
    }
}
