/*
 * Base listener for custom events that registers itself with the MtkTvFApiCustomEventManager
 * singleton when constructed. Subclasses override onCustomEvent to handle the events the manager
 * broadcasts.
 */
package com.mediatek.twoworlds.factory;

import android.os.RemoteException;

import com.mediatek.twoworlds.factory.model.MtkTvFApiEventCommonObject;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class MtkTvFApiCustomEventListener
{
    public static String TAG = "MtkTvFApiCustomEventListener";
    public MtkTvFApiCustomEventListener()
    {
        // Registration runs in this superclass constructor, so a subclass instance is already in
        // the manager's list before its own constructor and field initializers finish. Any
        // exception is printed and the object stays unregistered.
        synchronized (MtkTvFApiCustomEventListener.class)
        {
            try
            {
                MtkTvFApiCustomEventManager.getInstance().registerListener(this);
            }
            catch (Exception  e)
            {
                e.printStackTrace();
            }
        }
    }

  /**
   * Receive a custom event; the default implementation only logs it.
   */
    public int onCustomEvent(int eventType, MtkTvFApiEventCommonObject x,
            MtkTvFApiEventCommonObject y, MtkTvFApiEventCommonObject z,
            MtkTvFApiEventCommonObject fifthObj)
            throws RemoteException
    {
        LogProviderAsmProxy.d(TAG, "(Default) onCustomEvent: Event type =" + eventType);
        return 0;
    }

}
