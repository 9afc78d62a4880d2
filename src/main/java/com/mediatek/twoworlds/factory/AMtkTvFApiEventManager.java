/*
 * Keeps a list of client callbacks of type T that subclasses walk to broadcast events, plus, while
 * callBackDebug is true, a parallel list of each callback's toString text used only for logging.
 * registerListener and unregisterListener lock this manager instance, ignore null, and change both
 * lists together. CallbackList copies a begin, get-by-index, finish broadcast pattern over a plain
 * ArrayList: beginBroadcast returns the current size and finishBroadcast does nothing.
 */
package com.mediatek.twoworlds.factory;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.ArrayList;
import java.util.List;

public abstract class AMtkTvFApiEventManager <T>
{
    protected class CallbackList <E> extends ArrayList<E>
    {
        public CallbackList()
        {

        }

        public int beginBroadcast()
        {
            return size();
        }

        public E getBroadcastItem(int index)
        {
            return this.get(index);
        }

        public void finishBroadcast()
        {

        }
    }

    public final static String TAG = "AMtkTvFApiEventManager";
    public CallbackList <T> clientCallbacks = new CallbackList <T> ();
    public boolean callBackDebug = true;
    /**
     * Filled only while callBackDebug is true, so turning the flag off mid-run leaves this list
     * out of step with clientCallbacks.
     */
    public List<String> callBacks = new ArrayList<String>();
    /**
     * Only logs the recorded callback strings; neither list is cleared, so registered callbacks
     * keep receiving events.
     */
    public void destroyListener()
    {
        synchronized(this)
        {
            LogProviderAsmProxy.d(TAG, "destroyListener:");
            if(callBackDebug)
            {
                for(int i =0;i<callBacks.size();i++)
                {
                    LogProviderAsmProxy.d(TAG, callBacks.get(i));
                }
            }
        }
    }
    public void registerListener(T clientCallback)
    {
        synchronized(this)
        {
            LogProviderAsmProxy.d(TAG, "registerListener:"+clientCallback);
            if(clientCallback!=null)
            {
                // No duplicate check: registering the same callback twice adds it twice, so each
                // broadcast calls it twice.
                clientCallbacks.add(clientCallback);
                if(callBackDebug)
                {
                    callBacks.add(clientCallback.toString());
                }
            }
        }
    }
    public void unregisterListener(T clientCallback)
    {
        synchronized(this)
        {
            LogProviderAsmProxy.d(TAG, "unregisterListener:"+clientCallback);
            if(clientCallback!=null)
            {
                // ArrayList.remove(Object) drops only the first equal entry, so a callback added
                // twice needs two unregister calls.
                clientCallbacks.remove(clientCallback);
                if(callBackDebug)
                {
                    callBacks.remove(clientCallback.toString());
                }
            }
        }
    }
}
