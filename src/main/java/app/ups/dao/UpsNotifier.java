/*
 * Hands one UpsResultForHaier to the observers stored in the owner's registry under key, holding
 * the registry's lock for the whole delivery. A non-null subKey targets one observer. Otherwise
 * every observer is called, and any that throws is dropped. Any other exception is only logged.
 */
package app.ups.dao;

import com.youku.bluray.ups.bean.UpsResultForHaier;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.ups.api.UpsCallback;

import java.util.Iterator;
import java.util.Map;

public class UpsNotifier implements Runnable {

    public final String key;
    public final UpsObserverRegistry owner;
    public final UpsResultForHaier result;
    public final String subKey;

    public UpsNotifier(UpsObserverRegistry mger, String key, String subKey, UpsResultForHaier upsResultForHaier) {
        this.owner = mger;
        this.key = key;
        this.subKey = subKey;
        this.result = upsResultForHaier;
    }

    @Override
    public void run() {
        try {

            // Observers run while this lock is held.
            synchronized (UpsObserverRegistry.getLock(owner)) {

                Map observers = (Map) UpsObserverRegistry.getObservers(owner).get(key);

                if (observers != null && observers.size() > 0) {

                    Iterator it = observers.values().iterator();

                    if (subKey != null) {

                        // An exception from this single observer is not caught here. It reaches
                        // the outer handler, and the observer stays registered.
                        UpsCallback observer = (UpsCallback) observers.get(subKey);
                        if (observer != null) {
                            observer.onSuccess(result);
                        }
                    } else {

                        while (it.hasNext()) {
                            UpsCallback observer = (UpsCallback) it.next();
                            try {
                                observer.onSuccess(result);
                            } catch (Exception e) {
                                // Removing through the values iterator deletes the failing
                                // observer's entry so later runs skip it, while the loop goes on
                                // to the rest.
                                it.remove();
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            LogProviderAsmProxy.e("ZalnoTorObserver", e.getMessage());
        }
    }
}
