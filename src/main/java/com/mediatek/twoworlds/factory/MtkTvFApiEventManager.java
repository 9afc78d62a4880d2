/*
 * Fans out factory events to every registered IMtkTvFApiEventListener through one process-wide
 * instance. Listeners are held in clientCallbacks, inherited from AMtkTvFApiEventManager, and
 * register or unregister themselves through that instance. Each notify method logs the event type,
 * then, under the instance lock, walks a broadcast of clientCallbacks and calls the handler of the
 * same category on each listener with the four parameter objects unchanged. A failure from one
 * listener is logged and the loop moves on, and each notify method returns 0 whatever the
 * listeners return.
 */
package com.mediatek.twoworlds.factory;

import android.content.Context;

import com.mediatek.twoworlds.factory.common.IMtkTvFApiEventListener;
import com.mediatek.twoworlds.factory.model.MtkTvFApiEventCommonObject;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * MtkTvFApiEventManager is a type of event manager for factory.
 * It will notify event to enabled listeners.
 * 
 *
 */
public final class MtkTvFApiEventManager extends AMtkTvFApiEventManager<IMtkTvFApiEventListener> {
    public static final String TAG = "MtkTvFApiEventManager";

    /**
     * Created eagerly when the class loads, so getInstance never returns null, and every caller,
     * including MtkTvFApiEventListener's constructor, shares this one instance and its callback
     * list.
     */
    public static final MtkTvFApiEventManager instance = new MtkTvFApiEventManager();
    public static Context mContext;
    
    public static MtkTvFApiEventManager getInstance() {
        return instance;
    }

    /**
     * The context is static and shared by all callers; each call replaces the previous value, so
     * the last caller wins.
     */
    public static void setContext (Context context) {
        mContext = context;
    }

    /**
     * Template for all nine notify methods, which differ only in the handler they call. Example:
     * with three listeners where the second throws, nCount is 3. The first and third still receive
     * the event, the second's failure is only logged, and the method returns 0.
     */
    public int notifyInputSourceEvent(int type, MtkTvFApiEventCommonObject firstParam, MtkTvFApiEventCommonObject secondParam,
            MtkTvFApiEventCommonObject thirdParam, MtkTvFApiEventCommonObject fourthParam) {
        LogProviderAsmProxy.d(TAG, "notifyInputSourceEvent type =" + type);
        // Locking on this keeps two notify calls from running a broadcast at the same time, so
        // each beginBroadcast is matched by its finishBroadcast before another one begins.
        synchronized (this) {
            // The loop visits exactly nCount items, indices 0 to nCount-1. When no listener is
            // registered, nCount is 0 and the loop body never runs, but finishBroadcast is still
            // called.
            int nCount = clientCallbacks.beginBroadcast();

            for (int i = 0; i < nCount; i++) {
                try {
                    // The log call sits inside the try, so even an exception while fetching the
                    // item for logging is caught and the loop continues.
                    LogProviderAsmProxy.d(TAG, "callback : "+clientCallbacks.getBroadcastItem(i));
                    ((IMtkTvFApiEventListener)clientCallbacks.getBroadcastItem(i)).onInputSourceEvent(type, firstParam, secondParam, thirdParam, fourthParam);
                } catch (Exception e) {
                    // Catches every Exception, not only remote ones, despite the message text; the
                    // loop then continues to the next listener.
                    LogProviderAsmProxy.d(TAG, "RemoteException:" + e.getMessage());
                }
            }
            // Must follow every beginBroadcast. Exceptions thrown by listeners are caught inside
            // the loop, so they cannot skip this line.
            clientCallbacks.finishBroadcast();
        }
        // Listener return values and failures are never reported to the caller.
        return 0;
    }

    /**
     * Same broadcast pattern as notifyInputSourceEvent, calling onNetworkEvent on each listener.
     */
    public int notifyNetworkEvent(int type, MtkTvFApiEventCommonObject firstParam, MtkTvFApiEventCommonObject secondParam,
            MtkTvFApiEventCommonObject thirdParam, MtkTvFApiEventCommonObject fourthParam) {
        LogProviderAsmProxy.d(TAG, "notifyNetworkEvent type =" + type);
        synchronized (this) {
            int nCount = clientCallbacks.beginBroadcast();

            for (int i = 0; i < nCount; i++) {
                try {
                    LogProviderAsmProxy.d(TAG, "callback : "+clientCallbacks.getBroadcastItem(i));
                    ((IMtkTvFApiEventListener)clientCallbacks.getBroadcastItem(i)).onNetworkEvent(type, firstParam, secondParam, thirdParam, fourthParam);
                } catch (Exception e) {
                    LogProviderAsmProxy.d(TAG, "RemoteException:" + e.getMessage());
                }
            }
            clientCallbacks.finishBroadcast();
        }
        return 0;
    }

    /**
     * Same broadcast pattern as notifyInputSourceEvent, calling onPeripheralEvent on each
     * listener.
     */
    public int notifyPeripheralEvent(int type, MtkTvFApiEventCommonObject firstParam, MtkTvFApiEventCommonObject secondParam,
            MtkTvFApiEventCommonObject thirdParam, MtkTvFApiEventCommonObject fourthParam) {
        LogProviderAsmProxy.d(TAG, "notifyPeripheralEvent type =" + type);
        synchronized (this) {
            int nCount = clientCallbacks.beginBroadcast();

            for (int i = 0; i < nCount; i++) {
                try {
                    LogProviderAsmProxy.d(TAG, "callback : "+clientCallbacks.getBroadcastItem(i));
                    ((IMtkTvFApiEventListener)clientCallbacks.getBroadcastItem(i)).onPeripheralEvent(type, firstParam, secondParam, thirdParam, fourthParam);
                } catch (Exception e) {
                    LogProviderAsmProxy.d(TAG, "RemoteException:" + e.getMessage());
                }
            }
            clientCallbacks.finishBroadcast();
        }
        return 0;
    }

    /**
     * Same broadcast pattern as notifyInputSourceEvent, calling onSystemEvent on each listener.
     */
    public int notifySystemEvent(int type, MtkTvFApiEventCommonObject firstParam, MtkTvFApiEventCommonObject secondParam,
            MtkTvFApiEventCommonObject thirdParam, MtkTvFApiEventCommonObject fourthParam) {
        LogProviderAsmProxy.d(TAG, "notifySystemEvent type =" + type);
        synchronized (this) {
            int nCount = clientCallbacks.beginBroadcast();

            for (int i = 0; i < nCount; i++) {
                try {
                    LogProviderAsmProxy.d(TAG, "callback : "+clientCallbacks.getBroadcastItem(i));
                    ((IMtkTvFApiEventListener)clientCallbacks.getBroadcastItem(i)).onSystemEvent(type, firstParam, secondParam, thirdParam, fourthParam);
                } catch (Exception e) {
                    LogProviderAsmProxy.d(TAG, "RemoteException:" + e.getMessage());
                }
            }
            
            clientCallbacks.finishBroadcast();
        }
        return 0;
    }

    /**
     * Same broadcast pattern as notifyInputSourceEvent, calling onTvEvent on each listener.
     */
    public int notifyTvEvent(int type, MtkTvFApiEventCommonObject firstParam, MtkTvFApiEventCommonObject secondParam,
            MtkTvFApiEventCommonObject thirdParam, MtkTvFApiEventCommonObject fourthParam) {
        LogProviderAsmProxy.d(TAG, "notifyTvEvent type =" + type);
        synchronized (this) {
            int nCount = clientCallbacks.beginBroadcast();

            for (int i = 0; i < nCount; i++) {
                try {
                    LogProviderAsmProxy.d(TAG, "callback : "+clientCallbacks.getBroadcastItem(i));
                    ((IMtkTvFApiEventListener)clientCallbacks.getBroadcastItem(i)).onTvEvent(type, firstParam, secondParam, thirdParam, fourthParam);
                } catch (Exception e) {
                    LogProviderAsmProxy.d(TAG, "RemoteException:" + e.getMessage());
                }            
            }
            
            clientCallbacks.finishBroadcast();
        }

        return 0;
    }

    /**
     * Same broadcast pattern as notifyInputSourceEvent, calling onAudioEvent on each listener.
     */
    public int notifyAudioEvent(int type, MtkTvFApiEventCommonObject firstParam, MtkTvFApiEventCommonObject secondParam,
            MtkTvFApiEventCommonObject thirdParam, MtkTvFApiEventCommonObject fourthParam) {
        LogProviderAsmProxy.d(TAG, "notifyAudioEvent type =" + type);
        synchronized (this) {
            int nCount = clientCallbacks.beginBroadcast();

            for (int i = 0; i < nCount; i++) {
                try {
                    LogProviderAsmProxy.d(TAG, "callback : "+clientCallbacks.getBroadcastItem(i));
                    ((IMtkTvFApiEventListener)clientCallbacks.getBroadcastItem(i)).onAudioEvent(type, firstParam, secondParam, thirdParam, fourthParam);
                } catch (Exception e) {
                    LogProviderAsmProxy.d(TAG, "RemoteException:" + e.getMessage());
                }              
            }
            
            clientCallbacks.finishBroadcast();
        }

        return 0;
    }

    /**
     * Same broadcast pattern as notifyInputSourceEvent, calling onDisplayEvent on each listener.
     */
    public int notifyDisplayEvent(int type, MtkTvFApiEventCommonObject firstParam, MtkTvFApiEventCommonObject secondParam,
            MtkTvFApiEventCommonObject thirdParam, MtkTvFApiEventCommonObject fourthParam) {
        LogProviderAsmProxy.d(TAG, "notifyDisplayEvent type =" + type);
        synchronized (this) {
            int nCount = clientCallbacks.beginBroadcast();

            for (int i = 0; i < nCount; i++) {
                try {
                    LogProviderAsmProxy.d(TAG, "callback : "+clientCallbacks.getBroadcastItem(i));
                    ((IMtkTvFApiEventListener)clientCallbacks.getBroadcastItem(i)).onDisplayEvent(type, firstParam, secondParam, thirdParam, fourthParam);
                } catch (Exception e) {
                    LogProviderAsmProxy.d(TAG, "RemoteException:" + e.getMessage());
                }              
            }
            clientCallbacks.finishBroadcast();
        }

        return 0;
    }

    /**
     * Same broadcast pattern as notifyInputSourceEvent, calling onDisplayTestEvent on each
     * listener.
     */
    public int notifyDisplayTestEvent(int type,
            MtkTvFApiEventCommonObject firstParam, MtkTvFApiEventCommonObject secondParam,
            MtkTvFApiEventCommonObject thirdParam, MtkTvFApiEventCommonObject fourthParam) {
        LogProviderAsmProxy.d(TAG, "notifyDisplayTestEvent type =" + type);
        synchronized (this) {
            int nCount = clientCallbacks.beginBroadcast();

            for (int i = 0; i < nCount; i++) {
                try {
                    LogProviderAsmProxy.d(TAG, "callback : "+clientCallbacks.getBroadcastItem(i));
                    ((IMtkTvFApiEventListener)clientCallbacks.getBroadcastItem(i)).onDisplayTestEvent(type, firstParam, secondParam, thirdParam, fourthParam);
                } catch (Exception e) {
                    LogProviderAsmProxy.d(TAG, "RemoteException:" + e.getMessage());
                }              
            }
            clientCallbacks.finishBroadcast();
        }
        return 0;
    }

    /**
     * This is the last of the category methods. Adding a new event category means adding a handler
     * to IMtkTvFApiEventListener, a default in MtkTvFApiEventListener, and a notify method here
     * with this same begin, loop and finish shape.
     */
    public int notifyInformationEvent(int type,
            MtkTvFApiEventCommonObject firstParam, MtkTvFApiEventCommonObject secondParam,
            MtkTvFApiEventCommonObject thirdParam, MtkTvFApiEventCommonObject fourthParam){
        LogProviderAsmProxy.d(TAG, "notifyInformationEvent type =" + type);
        synchronized (this) {
            int nCount = clientCallbacks.beginBroadcast();

            for (int i = 0; i < nCount; i++) {
                try {
                    LogProviderAsmProxy.d(TAG, "callback : "+clientCallbacks.getBroadcastItem(i));
                    ((IMtkTvFApiEventListener)clientCallbacks.getBroadcastItem(i)).onInformationEvent(type, firstParam, secondParam, thirdParam, fourthParam);
                } catch (Exception e) {
                    LogProviderAsmProxy.d(TAG, "RemoteException:" + e.getMessage());
                }              
            }
            clientCallbacks.finishBroadcast();
        }
        return 0;
    }

}
