/*
 * Caches one handle per factory HIDL service and keeps a callback registered with the manager
 * service across its restarts. getInstance creates the shared instance under the class lock.
 * Construction builds the death recipient first and then links: fetching the manager attaches that
 * recipient, and registerCallback installs the callback manager instance. Each other getter
 * fetches its service on first use and caches it. When the manager dies, the recipient starts a
 * thread that clears every cached handle and isCbLinked under the class lock, polls until the
 * manager is back, and registers the callback again; the other handles are refetched lazily by
 * their getters.
 */
package com.mediatek.twoworlds.factory.clientwrapper;

import android.os.RemoteException;

import com.mediatek.twoworlds.factory.callbackservice.MtkTvFApiCallbackManagerImp;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.tv.factory.DisplayApi;
import app.tv.factory.DisplayInterfaceHelper;
import app.tv.factory.DisplayTest;
import app.tv.factory.DisplayTestApi;
import app.tv.factory.InformationService;
import app.tv.factory.InputSource;
import app.tv.factory.InputSourceService;
import app.tv.factory.Manager;
import app.tv.factory.ManagerLoader;
import app.tv.factory.TvFactoryAudio;
import app.tv.factory.NetworkApi;
import app.tv.factory.NetworkLoader;
import app.tv.factory.PeripheralLoader;
import app.tv.factory.TvApi;
import app.tv.factory.TvFactoryAudioHelper;
import app.tv.factory.TvFactoryLoader;
import app.tv.factory.TvFactorySystem;
import app.tv.factory.TvPeripheral;
import app.tv.factory.TvSystemServices;
import app.tv.factory.Information;
import app.hidl.HidlDeathRecipientHolder;

public class MtkTvFApiManagerProxy
{
    /**
     * Shared instance; set only when construction succeeds.
     */
    public static MtkTvFApiManagerProxy mtkTvFApiMngrProxy = null;

    public final static String TAG = "MtkTvFApiManagerProxy";
    // Cookie passed to linkToDeath so serviceDied can recognise the manager service
    public final static int HW_HWBINDE_SESSION_ID = 9478;

    /**
     * Must exist before the first getMtkTvFApiManager call, which passes it to linkToDeath.
     */
    public MtkTvFApiProxyDeathRecipient recipient = null;
    public Manager mtkTvFApiMngr = null;
    public TvFactoryAudio mtkTvFApiAud = null;
    public DisplayApi mtkTvFApiDisp = null;
    public DisplayTestApi mtkTvFApiDispTst = null;
    public Information mtkTvFApiInfo = null;
    public InputSource mtkTvFApiInpSrc = null;
    public NetworkApi mtkTvFApiNet = null;
    public TvPeripheral mtkTvFApiPrphrl = null;
    public TvFactorySystem mtkTvFApiSys = null;
    public TvApi mtkTvFApiTv = null;
    /**
     * True once registerCallback has returned 0; disconnectServices resets it so the next link
     * registers again.
     */
    public boolean isCbLinked = false;

    public MtkTvFApiManagerProxy() throws RemoteException
    {
        super();
        try
        {
            // Created before linking because the link fetches the manager and attaches this
            // recipient to it.
            recipient = new MtkTvFApiProxyDeathRecipient();
            int linkRet = linkCallbackToFApiManager();
            // A -1 result means the manager handle could not be fetched. Turning it into
            // RemoteException makes getInstance return null and keep no instance.
            if(linkRet != 0)
            {
                throw new RemoteException();
            }
        }
        catch (RemoteException e)
        {
            throw e;
        }
    }

    private void disconnectServices()
    {
        // Uses the same monitor as the static synchronized getInstance and
        // linkCallbackToFApiManager, so those wait while the handles are cleared and during the
        // 100 ms pause.
        synchronized (MtkTvFApiManagerProxy.class)
        {
            // Clearing isCbLinked makes the next linkCallbackToFApiManager fetch the manager again
            // and re-register the callback.
            isCbLinked = false;
            mtkTvFApiMngr = null;
            mtkTvFApiAud = null;
            mtkTvFApiDisp = null;
            mtkTvFApiDispTst = null;
            mtkTvFApiInfo = null;
            mtkTvFApiInpSrc = null;
            mtkTvFApiNet = null;
            mtkTvFApiPrphrl = null;
            mtkTvFApiSys = null;
            mtkTvFApiTv = null;

            System.gc();

            try
            {
                Thread.sleep(100);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronized on the class. Returns null when construction fails; nothing is stored, so a
     * later call retries.
     */
    public static synchronized MtkTvFApiManagerProxy getInstance()
    {
        try {
            if (mtkTvFApiMngrProxy == null) {
                mtkTvFApiMngrProxy = new MtkTvFApiManagerProxy();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
        return mtkTvFApiMngrProxy;
    }

    private void reconnectServices()
    {
        // Runs on its own thread so serviceDied returns at once. Any exception ends the attempt
        // with one verbose log and no further retry, including an InterruptedException from the
        // sleep or a RemoteException thrown when registerCallback fails.
        Thread t1 = new Thread("MtkTvFApiManagerProxy## reconnectServices")
                    {
                        public void run()
                        {
                            try
                            {
                                int i = 0;
                                // Each pass clears the handles and polls for the manager once a
                                // second, up to 10000 tries counted across all passes (about 2.8
                                // hours). It then tries to register the callback, and a nonzero
                                // link result starts another pass while tries remain.
                                do {
                                    MtkTvFApiManagerProxy.getInstance().disconnectServices();
                                    // getMtkTvFApiManager refetches because the handle was
                                    // cleared, and on success it links the death recipient again,
                                    // so a later death triggers another reconnect.
                                    while (MtkTvFApiManagerProxy.getInstance().getMtkTvFApiManager() == null && i < 10000)
                                    {
                                        i++;
                                        Thread.sleep(1000);
                                        LogProviderAsmProxy.e(TAG,"reconnectServices, count=" + i);
                                    }
                                } while (MtkTvFApiManagerProxy.getInstance().linkCallbackToFApiManager() != 0 && i < 10000);
                            }
                            catch (Exception e)
                            {
                                LogProviderAsmProxy.v(TAG,"reconnectServices failed");
                            }
                        }
                    };
        t1.start();
    }

    public TvFactoryAudio getMtkTvFApiAudio()
    {
        // The local holds the result: the cached field, or null if fetching threw. Every getter
        // below except getMtkTvFApiManager follows this pattern.
        TvFactoryAudio mtkTvFApiAud = null;

        try
        {
            if (this.mtkTvFApiAud == null) {
                // Fetched once and cached; later calls return the cached handle without a new
                // lookup until disconnectServices clears it.
                this.mtkTvFApiAud = TvFactoryAudioHelper.getDefaultService(true);
            }
            mtkTvFApiAud = this.mtkTvFApiAud;
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
            mtkTvFApiAud = null;
        }
        return mtkTvFApiAud;
    }

    public DisplayApi getMtkTvFApiDisplay()
    {
        DisplayApi mtkTvFApiDisp = null;

        try
        {
            if (this.mtkTvFApiDisp == null) {
                this.mtkTvFApiDisp = DisplayInterfaceHelper.getDefaultService(true);
            }
            mtkTvFApiDisp = this.mtkTvFApiDisp;
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
            mtkTvFApiDisp = null;
        }
        return mtkTvFApiDisp;
    }

    public DisplayTestApi getMtkTvFApiDisplayTest()
    {
        DisplayTestApi mtkTvFApiDispTst = null;

        try
        {
            if (this.mtkTvFApiDispTst == null) {
                this.mtkTvFApiDispTst = DisplayTest.getDefaultService(true);
            }
            mtkTvFApiDispTst = this.mtkTvFApiDispTst;
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
            mtkTvFApiDispTst = null;
        }
        return mtkTvFApiDispTst;
    }

    public Information getMtkTvFApiInformation()
    {
        Information mtkTvFApiInfo = null;

        try
        {
            if (this.mtkTvFApiInfo == null) {
                this.mtkTvFApiInfo = InformationService.getDefaultService(true);
            }
            mtkTvFApiInfo = this.mtkTvFApiInfo;
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
            mtkTvFApiInfo = null;
        }
        return mtkTvFApiInfo;
    }

    public InputSource getMtkTvFApiInputSource()
    {
        InputSource mtkTvFApiInpSrc = null;

        try
        {
            if (this.mtkTvFApiInpSrc == null) {
                this.mtkTvFApiInpSrc = InputSourceService.getDefaultService(true);
            }
            mtkTvFApiInpSrc = this.mtkTvFApiInpSrc;
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
            mtkTvFApiInpSrc = null;
        }
        return mtkTvFApiInpSrc;
    }

    public Manager getMtkTvFApiManager()
    {
        Manager mtkTvFApiMngr = null;
        try
        {
            if(this.mtkTvFApiMngr == null)
            {
                this.mtkTvFApiMngr = ManagerLoader.getDefaultService(true);
                if(this.mtkTvFApiMngr != null)
                {
                    // The death link is attached only when the handle is first fetched. If
                    // linkToDeath throws, this call returns null but the handle stays cached, so
                    // the next call returns it without a death link.
                    this.mtkTvFApiMngr.linkToDeath(recipient, (long)HW_HWBINDE_SESSION_ID);
                }
            }
            mtkTvFApiMngr = this.mtkTvFApiMngr;
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
            mtkTvFApiMngr = null;
        }
        return mtkTvFApiMngr;
    }

    public NetworkApi getMtkTvFApiNetwork()
    {
        NetworkApi mtkTvFApiNet = null;

        try
        {
            if (this.mtkTvFApiNet == null) {
                this.mtkTvFApiNet = NetworkLoader.getDefaultService(true);
            }
            mtkTvFApiNet = this.mtkTvFApiNet;
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
            mtkTvFApiNet = null;
        }
        return mtkTvFApiNet;
    }

    public TvPeripheral getMtkTvFApiPeripheral()
    {
        TvPeripheral mtkTvFApiPrphrl = null;

        try
        {
            if (this.mtkTvFApiPrphrl == null) {
                this.mtkTvFApiPrphrl = PeripheralLoader.getDefaultService(true);
            }
            mtkTvFApiPrphrl = this.mtkTvFApiPrphrl;
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
            mtkTvFApiPrphrl = null;
        }
        return mtkTvFApiPrphrl;
    }

    public TvFactorySystem getMtkTvFApiSystem()
    {
        TvFactorySystem mtkTvFApiSys = null;

        try
        {
            if (this.mtkTvFApiSys == null) {
                this.mtkTvFApiSys = TvSystemServices.getDefaultService(true);
            }
            mtkTvFApiSys = this.mtkTvFApiSys;
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
            mtkTvFApiSys = null;
        }
        return mtkTvFApiSys;
    }

    public TvApi getMtkTvFApiTv()
    {
        TvApi mtkTvFApiTv = null;

        try
        {
            if (this.mtkTvFApiTv == null) {
                this.mtkTvFApiTv = TvFactoryLoader.getDefaultService(true);
            }
            mtkTvFApiTv = this.mtkTvFApiTv;
        }
        catch (RemoteException e)
        {
            e.printStackTrace();
            mtkTvFApiTv = null;
        }
        return mtkTvFApiTv;
    }

    public int linkCallbackToFApiManager() throws RemoteException
    {
        // Also 0 when the callback is already linked, in which case the call does nothing.
        int ret = 0;
        synchronized (MtkTvFApiManagerProxy.class)
        {
            if (!isCbLinked)
            {
                // Assigns the field directly; getMtkTvFApiManager has already cached it, so the
                // second call below returns the same handle.
                mtkTvFApiMngr = getMtkTvFApiManager();
                if (mtkTvFApiMngr != null) {
                    int result = getMtkTvFApiManager().registerCallback(MtkTvFApiCallbackManagerImp.getInstance());

                    // A nonzero registration result throws and leaves isCbLinked false. The
                    // constructor then fails, and the reconnect thread stops.
                    if (result != 0) {
                        LogProviderAsmProxy.e(TAG, "a_hidl_a_mtktvfapi_mngr_set_callback failed");
                        throw new RemoteException();
                    }
                    isCbLinked = true;
                } else {
                    LogProviderAsmProxy.e(TAG, "mtkTvFApiMngr is null");
                    // -1 makes the constructor fail, and makes the reconnect loop try again while
                    // tries remain.
                    ret = -1;
                }
            }
        }
        return ret;
    }

    final class MtkTvFApiProxyDeathRecipient implements HidlDeathRecipientHolder.DeathRecipient
    {
        public static final String TAG = "MtkTvFApiProxyDeathRecipient";
        private MtkTvFApiProxyDeathRecipient(){}

        @Override
        public void serviceDied(long cookie)
        {
            LogProviderAsmProxy.e(TAG, "hidl service died.cookie:" + cookie);
            // Only the manager link uses this cookie; any other cookie is logged and ignored.
            if (cookie == (long)HW_HWBINDE_SESSION_ID) {
                MtkTvFApiManagerProxy.getInstance().reconnectServices();
            }
        }
    }
}
