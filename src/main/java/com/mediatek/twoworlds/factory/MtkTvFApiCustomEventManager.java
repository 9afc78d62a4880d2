/*
 * Singleton event manager that fans each custom event out to every registered
 * MtkTvFApiCustomEventListener in registration order.
 */
package com.mediatek.twoworlds.factory;

import com.mediatek.twoworlds.factory.model.MtkTvFApiEventCommonObject;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiCustomEventManager extends AMtkTvFApiEventManager<MtkTvFApiCustomEventListener>
{
    public final static String TAG = "MtkTvFApiCustomEventManager";

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    public final static MtkTvFApiCustomEventManager instance = new MtkTvFApiCustomEventManager();

    public static MtkTvFApiCustomEventManager getInstance() {
        return instance;
    }

    public int notifyCustomEvent(
                    int EVENT_TYPE,
                    MtkTvFApiEventCommonObject x,
                    MtkTvFApiEventCommonObject y,
                    MtkTvFApiEventCommonObject z,
                    MtkTvFApiEventCommonObject fifthObj)
    {
        LogProviderAsmProxy.d(TAG, "notifyCustomEvent type =" + EVENT_TYPE);
        // Takes the MtkTvFApiEventManager class monitor, which is a different lock from the
        // instance lock that registerListener and unregisterListener use.
        synchronized (MtkTvFApiEventManager.class)
        {
            // The size is read once, e.g. three listeners give calls for indices 0, 1 and 2.
            int size = clientCallbacks.beginBroadcast();
            int i = 0;
            while(i < size)
            {
                try
                {
                    MtkTvFApiCustomEventListener clientCallback = (MtkTvFApiCustomEventListener)clientCallbacks.getBroadcastItem(i);
                     LogProviderAsmProxy.d(TAG, "callback : "+clientCallback);
                    clientCallback.onCustomEvent(EVENT_TYPE, x, y, z, fifthObj);
                }
                catch(Exception e)
                {
                    LogProviderAsmProxy.d(TAG, "RemoteException:"+e.getMessage());
                }

                i++;
            }
            clientCallbacks.finishBroadcast();
        }

        // Returns 0 whatever the listeners return or throw.
        return 0;
    }
}
