/*
 * Removes one observer from the registry under its lock, running as a task posted to the
 * main-thread handler. An unknown package or key changes nothing, and a package whose last
 * observer is removed keeps an empty map.
 */
package app.ups.dao;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import java.util.Map;

public class UnregisterObserverTask implements Runnable {
    public final UpsObserverRegistry registry;
    public final String packageName;
    public final String key;

    public UnregisterObserverTask(UpsObserverRegistry registry, String packageName, String key) {
        this.registry = registry;
        this.packageName = packageName;
        this.key = key;
    }

    @Override
    public void run() {
        synchronized (UpsObserverRegistry.getLock(this.registry)) {
            LogProviderAsmProxy.d("ZalnoTorObserver", "unregister packageName = " + packageName + " , key = " + key);
            Map observers = (Map) UpsObserverRegistry.getObservers(this.registry).get(packageName);
            if (observers != null) {
                observers.remove(key);
                // Stores the same map reference back, which leaves the registry unchanged.
                UpsObserverRegistry.getObservers(this.registry).put(packageName, observers);
            }
        }
    }
}
