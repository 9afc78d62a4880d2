/*
 * Gives factory event listeners a default for every callback in IMtkTvFApiEventListener: building
 * an instance registers it with the single MtkTvFApiEventManager, and removeListener unregisters
 * it. When the manager broadcasts an event, it calls the matching on...Event method of each
 * registered listener. Here each handler only logs the event type and returns 0, so a subclass
 * overrides just the categories it handles. Registration and removal both lock on the class
 * object, so they do not interleave across instances.
 */
package com.mediatek.twoworlds.factory;

import android.os.RemoteException;

import com.mediatek.twoworlds.factory.common.IMtkTvFApiEventListener;
import com.mediatek.twoworlds.factory.model.MtkTvFApiEventCommonObject;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

/**
 * MtkTvFApiEventListener is a type of event listener for factory.
 * It decides which callback function need to use by default.
 *
 */
public class MtkTvFApiEventListener implements IMtkTvFApiEventListener{
    /** The Constant TAG. */
    public static final String TAG = "MtkTvFApiEventListener";

    /**
     * Registration happens during construction, so an event broadcast on another thread may reach
     * a subclass override before the subclass constructor has finished setting its fields. Any
     * exception from the manager is printed and swallowed, which leaves the object built but
     * possibly not registered.
     */
    public MtkTvFApiEventListener() {
        synchronized(MtkTvFApiEventListener.class) {
            try {
                MtkTvFApiEventManager.getInstance().registerListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Default handler: it logs the event type and returns 0 and ignores the four parameter
     * objects. The manager's notify methods discard the return value, so it has no effect on
     * delivery to other listeners.
     */
    @Override
    public int onInputSourceEvent(int eventType, MtkTvFApiEventCommonObject firstParam, MtkTvFApiEventCommonObject secondParam,
            MtkTvFApiEventCommonObject thirdParam, MtkTvFApiEventCommonObject fourthParam) throws RemoteException {
        LogProviderAsmProxy.d(TAG, "(Default Handler) onInputSourceEvent: Event type =" + eventType);
        return 0;
    }

    /**
     * Like every handler here, this is the only way for a subclass to act on its event category;
     * without an override, network events are just logged.
     */
    @Override
    public int onNetworkEvent(int eventType, MtkTvFApiEventCommonObject firstParam, MtkTvFApiEventCommonObject secondParam,
            MtkTvFApiEventCommonObject thirdParam, MtkTvFApiEventCommonObject fourthParam) throws RemoteException {
        LogProviderAsmProxy.d(TAG, "(Default Handler) onNetworkEvent: Event type =" + eventType);
        return 0;
    }

    @Override
    public int onPeripheralEvent(int eventType, MtkTvFApiEventCommonObject firstParam, MtkTvFApiEventCommonObject secondParam,
            MtkTvFApiEventCommonObject thirdParam, MtkTvFApiEventCommonObject fourthParam) throws RemoteException {
        LogProviderAsmProxy.d(TAG, "(Default Handler) onPeripheralEvent: Event type =" + eventType);
        return 0;
    }

    @Override
    public int onSystemEvent(int eventType, MtkTvFApiEventCommonObject firstParam, MtkTvFApiEventCommonObject secondParam,
            MtkTvFApiEventCommonObject thirdParam, MtkTvFApiEventCommonObject fourthParam) throws RemoteException {
        LogProviderAsmProxy.d(TAG, "(Default Handler) onSystemEvent: Event type =" + eventType);
        return 0;
    }

    @Override
    public int onTvEvent(int eventType, MtkTvFApiEventCommonObject firstParam, MtkTvFApiEventCommonObject secondParam,
            MtkTvFApiEventCommonObject thirdParam, MtkTvFApiEventCommonObject fourthParam) throws RemoteException {
        LogProviderAsmProxy.d(TAG, "(Default Handler) onTvEvent: Event type =" + eventType);
        return 0;
    }


    @Override
    public int onAudioEvent(int eventType, MtkTvFApiEventCommonObject firstParam, MtkTvFApiEventCommonObject secondParam,
            MtkTvFApiEventCommonObject thirdParam, MtkTvFApiEventCommonObject fourthParam) throws RemoteException {
        LogProviderAsmProxy.d(TAG, "(Default Handler) onAudioEvent: Event type =" + eventType);
        return 0;
    }


    @Override
    public int onDisplayEvent(int eventType, MtkTvFApiEventCommonObject firstParam, MtkTvFApiEventCommonObject secondParam,
            MtkTvFApiEventCommonObject thirdParam, MtkTvFApiEventCommonObject fourthParam) throws RemoteException {
        LogProviderAsmProxy.d(TAG, "(Default Handler) onDisplayEvent: Event type =" + eventType);
        return 0;
    }


    /**
     * onDisplayTestEvent and onInformationEvent keep the same log-and-return-0 default as the
     * other seven handlers.
     */
    @Override
    public int onDisplayTestEvent(int eventType, MtkTvFApiEventCommonObject firstParam, MtkTvFApiEventCommonObject secondParam,
            MtkTvFApiEventCommonObject thirdParam, MtkTvFApiEventCommonObject fourthParam)
            throws RemoteException {
        LogProviderAsmProxy.d(TAG, "(Default Handler) onDisplayTestEvent: Event type =" + eventType);
        return 0;
    }


    @Override
    public int onInformationEvent(int eventType, MtkTvFApiEventCommonObject firstParam, MtkTvFApiEventCommonObject secondParam,
            MtkTvFApiEventCommonObject thirdParam, MtkTvFApiEventCommonObject fourthParam)
            throws RemoteException {
        LogProviderAsmProxy.d(TAG, "(Default Handler) onInformationEvent: Event type =" + eventType);
        return 0;
    }
    
    /**
     * Unregisters this listener.
     */
    public void removeListener() {
        // Takes the same class lock as the constructor, so a removal cannot overlap a registration
        // by another instance. Failures are printed and swallowed, so the caller cannot tell
        // whether the listener was actually removed.
        synchronized (MtkTvFApiEventListener.class) {
            try {
                MtkTvFApiEventManager.getInstance().unregisterListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
