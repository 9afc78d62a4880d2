/*
 * Keeps UPS callbacks per package and key, and routes both changes to them and result delivery
 * through one Handler on the main looper. Register and unregister return at once, and the map
 * changes later when the posted task runs. All tasks share that handler, so they run in posting
 * order: an observer registered before a result is posted is in place when that result is
 * delivered.
 */
package app.ups.dao;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.youku.bluray.ups.bean.UpsResultForHaier;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.ups.api.UpsCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 观察者模式，这个类中包含了需要被观察的数据对象，需要观察的观察者，以及相关的接口函数等；
 *
 */

public class UpsObserverRegistry {
    public Context context = null;
    /**
     * Set to this, so the tasks' synchronized blocks and the synchronized methods below share one
     * monitor.
     */
    public Object lock = this;
    public Map<String, Map<String, UpsCallback>> observers = new HashMap<String, Map<String, UpsCallback>>();
    public Handler handler = new Handler(Looper.getMainLooper());

    public UpsObserverRegistry(Context context) {
        this.context = context;
    }

    public static Object getLock(UpsObserverRegistry registry) {
        return registry.lock;
    }

    public static Map getObservers(UpsObserverRegistry registry) {
        return registry.observers;
    }

    /**
     * 成功之后的结果通知
     *
     * @param upsItem
     */
    public void
    notifySuccess(String packname, String key, UpsResultForHaier upsItem) {
        // A null result posts nothing, so observers get no callback for it.
        if (upsItem != null) {
            LogProviderAsmProxy.d("ZalnoTorObserver", "requestUpsSuccess upsItem = " + upsItem.toString());
            this.handler.post(new UpsNotifier(this, packname, key, upsItem));
        }
    }

    public void notifyResult(String packname, String key, int code, int extra, String payload) {
        // Unlike notifySuccess, every call posts a notifier, whatever its arguments.
        this.handler.post(new UpsResultNotifier(this, packname, key, code, extra, payload));
    }

    /**
     * 注册观察者；
     *
     * @param obv
     */
    public synchronized void registerObserver(String packname, UpsCallback obv, String key) {
        this.handler.post(new RegisterObserverTask(this, packname, key, obv));
    }

    public synchronized void unregisterObserver(String packname, String key) {
        this.handler.post(new UnregisterObserverTask(this, packname, key));
    }
}
