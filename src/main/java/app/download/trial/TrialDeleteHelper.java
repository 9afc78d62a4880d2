/*
 * Keeps one lazily created helper that listens to the cache service and deletes a show's trial
 * record off the main thread when a non-trial task reaches state 1. Construction calls init, which
 * registers the listener at once if the service is ready and otherwise defers registration to a
 * TrialInitCallback. TrialInitCallback and TrialDeleteTask reach the helper's service and listener
 * through the static getters.
 */
package app.download.trial;

import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.cache.CacheManager;
import app.cache.CacheService;
import app.cache.task.EmptyTaskListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TrialDeleteHelper {

    public CacheService manager;

    /**
     * Field initializers run before the constructor body, so observer already exists when init
     * registers it.
     */
    public EmptyTaskListener observer = new TaskStateListener(this);

    public TrialDeleteHelper() {
        init();
    }

    public final void init() {
        manager = CacheManager.getInstance();
        if (manager.isReady()) {
            LogProviderAsmProxy.d("TrialDeleteHelper", "is init");
            manager.registerObserver(observer);
        } else {
            TrialInitCallback callback = new TrialInitCallback(this);
            manager.registerInitCallback(callback);
        }
    }

    private static class TrialDeleteHelperHolder {

        public static final TrialDeleteHelper instance = new TrialDeleteHelper();

        public static TrialDeleteHelper getInstance() {
            return instance;
        }
    }

    public static CacheService getManager(TrialDeleteHelper helper) {
        return helper.manager;
    }

    public static EmptyTaskListener getObserver(TrialDeleteHelper helper) {
        return helper.observer;
    }

    public static TrialDeleteHelper getInstance() {
        return TrialDeleteHelperHolder.getInstance();
    }

    public final void deleteTrialRecord(CacheTaskItem item) {

        // The delete runs on the RxJava io scheduler, and the argument-less subscribe() starts it
        // without consuming any result.
        Observable.create(new TrialDeleteTask(this, item))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public static void handleTaskState(TrialDeleteHelper helper, CacheTaskItem taskItem) {
        helper.deleteTrialRecord(taskItem);
    }

}
