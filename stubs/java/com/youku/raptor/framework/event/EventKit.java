// Stand-in for the maker's UI framework (raptor): an event bus that delivers events to the
// subscribers of their type on the main thread.
package com.youku.raptor.framework.event;

import android.os.Handler;
import android.os.Looper;

import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.eventBus.interfaces.ISubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EventKit {
    private static EventKit sGlobal;
    private final Map<String, List<ISubscriber>> mSubscribers = new HashMap<>();
    private final Map<String, List<Runnable>> mPending = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized EventKit getGlobalInstance() {
        if (sGlobal == null) {
            sGlobal = new EventKit();
        }
        return sGlobal;
    }

    public synchronized void subscribe(ISubscriber subscriber, String[] eventTypes, int threadMode, boolean sticky, int priority) {
        for (String type : eventTypes) {
            List<ISubscriber> list = mSubscribers.get(type);
            if (list == null) {
                mSubscribers.put(type, list = new ArrayList<>());
            }
            if (!list.contains(subscriber)) {
                list.add(subscriber);
            }
        }
    }

    public synchronized void unsubscribe(ISubscriber subscriber, String[] eventTypes) {
        for (String type : eventTypes) {
            List<ISubscriber> list = mSubscribers.get(type);
            if (list != null) {
                list.remove(subscriber);
            }
        }
    }

    public synchronized void unsubscribeAll(ISubscriber subscriber) {
        for (List<ISubscriber> list : mSubscribers.values()) {
            list.remove(subscriber);
        }
    }

    public void post(Event event, boolean sticky) {
        postDelay(event, 0, sticky);
    }

    public synchronized void postDelay(final Event event, long delay, boolean sticky) {
        if (event == null || !event.isValid()) {
            return;
        }
        final String type = event.eventType;
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                List<ISubscriber> targets;
                synchronized (EventKit.this) {
                    List<Runnable> pending = mPending.get(type);
                    if (pending != null) {
                        pending.remove(this);
                    }
                    List<ISubscriber> list = mSubscribers.get(type);
                    targets = list == null ? new ArrayList<ISubscriber>() : new ArrayList<>(list);
                }
                for (ISubscriber subscriber : targets) {
                    subscriber.onEvent(event);
                }
            }
        };
        List<Runnable> pending = mPending.get(type);
        if (pending == null) {
            mPending.put(type, pending = new ArrayList<>());
        }
        pending.add(delivery);
        mHandler.postDelayed(delivery, delay);
    }

    /** Drops the events of this type that are not delivered yet. */
    public synchronized void cancelPost(String eventType) {
        List<Runnable> pending = mPending.remove(eventType);
        if (pending != null) {
            for (Iterator<Runnable> it = pending.iterator(); it.hasNext(); ) {
                mHandler.removeCallbacks(it.next());
            }
        }
    }
}
