/*
 * Delivers an error result to registered UPS callbacks on the main thread while holding the
 * registry lock. With a key, it calls onError on that one observer of the package; with a null
 * key, it calls onError on every observer of the package. Nothing happens when the package has no
 * observers.
 */
package app.ups.dao;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.ups.api.UpsCallback;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

public class UpsResultNotifier implements Runnable {
    public final UpsObserverRegistry registry;
    public final String packageName;
    public final String key;
    public final int code;
    public final int extra;
    public final String payload;

    public UpsResultNotifier(UpsObserverRegistry registry, String packname, String key, int code, int extra, String payload) {
        this.registry = registry;
        this.packageName = packname;
        this.key = key;
        this.code = code;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public void run() {
        try {
            synchronized (UpsObserverRegistry.getLock(this.registry)) {
                Map observers = (Map) UpsObserverRegistry.getObservers(this.registry).get(packageName);
                Iterator i;
                UpsCallback ob;
                if (observers != null && observers.size() > 0) {
                    i = observers.values().iterator();
                    // Targeted delivery: a missing observer is skipped, and an exception from its
                    // onError is only logged, leaving the observer registered.
                    if (key != null) {
                        ob = (UpsCallback) observers.get(key);
                        try {
                            if (ob != null) {
                                ob.onError(code, extra, payload);
                            }
                        } catch (Exception e) {
                            LogProviderAsmProxy.e("ZalnoTorObserver", e.getMessage());
                        }

                    } else {
                        // Broadcast example: observers a and b under the package and a null key;
                        // both get onError(code, extra, payload), and if only a throws, a is
                        // removed and b stays.
                        while (i.hasNext()) {
                            ob = (UpsCallback) i.next();
                            try {
                                ob.onError(code, extra, payload);
                            } catch (Exception e) {
                                // a failing observer is dropped from the registry
                                i.remove();
                            }
                        }
                    }
                }
            }
        } catch (ConcurrentModificationException e) {
            // Any failure outside the per-observer handlers is logged and ends delivery to the
            // remaining observers.
            LogProviderAsmProxy.e("ZalnoTorObserver", e.getMessage());
        } catch (Exception e) {
            LogProviderAsmProxy.e("ZalnoTorObserver", e.getMessage());
        }
    }
}
