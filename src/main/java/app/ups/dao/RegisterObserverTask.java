/*
 * Adds an observer to the registry's two-level map, keyed first by package name and then by key.
 * It runs as a task that the registry posts to the main-thread handler, and it holds the registry
 * lock while it changes the map. An existing observer under the same package and key is replaced.
 */
package app.ups.dao;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.ups.api.UpsCallback;

import java.util.HashMap;
import java.util.Map;

public class RegisterObserverTask implements Runnable {
    public final UpsObserverRegistry registry;
    public final String packageName;
    public final String key;
    public final UpsCallback observer;

    public RegisterObserverTask(UpsObserverRegistry registry, String packageName, String key, UpsCallback observer) {
        this.registry = registry;
        this.packageName = packageName;
        this.key = key;
        this.observer = observer;
    }

    @Override
    public void run() {
        synchronized (UpsObserverRegistry.getLock(this.registry)) {
            LogProviderAsmProxy.d("ZalnoTorObserver", "register packageName = " + packageName + " , key = " + key);
            Map observers = (Map) UpsObserverRegistry.getObservers(this.registry).get(packageName);
            if (observers == null) {
                observers = new HashMap<String, UpsCallback>();
            }
            observers.put(key, observer);
            LogProviderAsmProxy.d("ZalnoTorObserver", observer.toString());
            // Needed when the package had no map yet; for an existing map it stores the same
            // reference again.
            UpsObserverRegistry.getObservers(this.registry).put(packageName, observers);
        }
    }
}
