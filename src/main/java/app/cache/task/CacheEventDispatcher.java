/*
 * Receives download engine callbacks through CacheListener and relays them to registered
 * TaskListener and DownloadCountListener objects on the main thread. Each callback first logs and
 * does any synchronous work on the calling thread, such as saving DRM info, starting a count query
 * or checking the save path. It then posts a notifier Runnable to mainHandler, and that notifier
 * reads the listener set back through the package-private getters when it runs. State changes also
 * start an asynchronous task count query, whose result reaches the count listeners on the main
 * thread. lastProgressTime is state shared with ProgressNotifier, which uses it to space out
 * storage refreshes.
 */
package app.cache.task;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.cache.CacheHelper;
import app.download.drm.DrmKeyUtils;
import app.cache.activity.disk.DiskManagerApi;

import com.youku.flash.downloader.jni.CacheListener;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.flash.downloader.jni.model.DataItem;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.properties.SystemProperties;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class CacheEventDispatcher implements CacheListener {
    /**
     * Extra detail logs are written only in debug builds and only when the system property
     * debug.bluray.detail equals 1. The default of 0, or any other value, turns them off.
     */
    private static final boolean detailDebugEnabled = DebugConfig.DEBUG
            && SystemProperties.getInt("debug.bluray.detail", 0) == 1;

    private DiskManagerApi storage;

    //！任务状态监听和下载数量监听
    private Set<TaskListener> taskListeners = new CopyOnWriteArraySet<>();
    /**
     * Copy-on-write sets let notifiers iterate a snapshot on the main thread while listeners are
     * added or removed on other threads. Adding the same listener twice keeps one entry.
     */
    private Set<DownloadCountListener> countListeners = new CopyOnWriteArraySet<>();

    //！通知回调线程
    Handler mainHandler;
    /**
     * Time in milliseconds of the last storage refresh started by ProgressNotifier. Its starting
     * value of 0 makes the first progress event refresh at once.
     */
    private long lastProgressTime = 0;

    /**
     * Keeps the storage used for the save path check and for refreshes. mainHandler is bound to
     * the main looper, so every notifier posted through it runs on the main thread, whatever
     * thread the engine calls back on.
     */
    public CacheEventDispatcher(DiskManagerApi storage) {

        this.storage = storage;
        //! 用于处理更新通知
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * DataItem下载完成
     * @param cacheTaskItem 当前的下载任务的所有信息
     * @param item 当前的下载任务
     */
    @Override
    public void onDataItemFinish(CacheTaskItem cacheTaskItem, DataItem item) {

        if (detailDebugEnabled) {
            Log.d("YKNCache.YKCacheListener", "onDataItemFinish" + item.toString());
        }

        Log.v("YKNCache.YKCacheListener", "onDataItemFinish"
                + " VID:" + cacheTaskItem.vid
                + ", state:" + cacheTaskItem.state
                + " errorCode:" + cacheTaskItem.errorCode
        );
    }

    /**
     * 下载链接获取完成
     * @param cacheTaskItem 当前的下载任务的所有信息
     */
    @Override
    public void onM3u8Response(CacheTaskItem cacheTaskItem, String m3u8Url, String drmKeyStr) {

        if (detailDebugEnabled) {
            Log.d("YKNCache.YKCacheListener", "onM3u8Response = " + cacheTaskItem.toString());
        }
        //! 更新对应状态的任务
        Log.v("YKNCache.YKCacheListener", "onM3u8Response"
                + " DRM VID:" + cacheTaskItem.vid
                + ", state:" + cacheTaskItem.state
                + " errorCode:" + cacheTaskItem.errorCode
                + ",drmType:" + cacheTaskItem.drmType
        );

        // DRM info is saved on the calling thread before the notifier is posted, so it is stored
        // before any listener hears of the response.
        DrmKeyUtils.saveDrmInfo(cacheTaskItem.vid, cacheTaskItem.copyrightKey, cacheTaskItem.encryptRServer, cacheTaskItem.R1);

        // drmKeyStr is passed on as the notifier's m3u8Text argument, and listeners receive it as
        // their third parameter.
        mainHandler.post(new M3u8Notifier(this, cacheTaskItem, m3u8Url, drmKeyStr));
    }

    /**
     * 下载错误
     * @param error 错误字符串
     */
    @Override
    public void onTaskError(String error) {

        Log.d("YKNCache.YKCacheListener", "onTaskError = " + error);
        mainHandler.post(new ErrorNotifier(this, error));
    }

    /**
     * 下载进度更新
     * @param taskItem 下载任务的所有信息
     */
    @Override
    public void onTaskProgress(CacheTaskItem taskItem) {

        Log.d("YKNCache.YKCacheListener", "onTaskProgress = " + taskItem.toString());
        mainHandler.post(new ProgressNotifier(this, taskItem));
    }

    /**
     * 下载状态更新
     * @param taskItem 下载任务的所有信息
     */
    @SuppressLint("CheckResult")
    @Override
    public void onTaskStateChange(CacheTaskItem taskItem) {

        Log.v("YKNCache.YKCacheListener", "onTaskStateChange"
                + " VID:" + taskItem.vid
                + ", state:" + taskItem.state
                + " errorCode:" + taskItem.errorCode
        );
        Log.d("YKNCache.YKCacheListener", "onTaskStateChange = " + taskItem.toString());

        // 请求正在下载的任务数量
        requestDownloadingCount();

        //! 判断当前下载路径所在的磁盘是否存在
        boolean userPricePath = storage.isUsbPath(taskItem.savePath);
        // The count query above runs before this check, so count listeners are refreshed even when
        // storage.isUsbPath rejects the save path. In that case task listeners get no state change
        // and no completed name is recorded.
        if (!userPricePath) {
            Log.i("YKNCache.YKCacheListener", "disk not exist");
            return;
        }

        // Only state value 1 records the show name through showNotification, and this happens
        // before listeners are notified.
        if (taskItem.state == 1) {
            //!更新最近缓存完成的节目名称
            showNotification(taskItem);
        }

        //! 更新状态的接口通知回调
        mainHandler.post(new StateChangeNotifier(this, taskItem));
    }

    //！移除更新任务状态接口
    public synchronized void removeTaskListener(TaskListener listener) {
        taskListeners.remove(listener);
    }

    //！添加更新任务状态接口
    public synchronized void addTaskListener(TaskListener listener) {
        taskListeners.add(listener);
    }

    //！移除更新下载数量状态接口
    public synchronized void removeCountListener(DownloadCountListener listener) {
        countListeners.remove(listener);
    }

    //！添加更新下载数量状态接口
    public synchronized void addCountListener(DownloadCountListener listener) {
        countListeners.add(listener);
    }

    /**
     * Returns the live set, not a copy. Notifiers iterate it when they run, so a listener added
     * after an event was posted but before it runs still receives that event.
     */
    Set<TaskListener> getTaskListeners() {
        return taskListeners;
    }

    Set<DownloadCountListener> getCountListeners() {
        return countListeners;
    }

    DiskManagerApi getStorage() {
        return storage;
    }

    public long getLastProgressTime() {
        return lastProgressTime;
    }

    public void setLastProgressTime(long lastProgressTime) {
        this.lastProgressTime = lastProgressTime;
    }


    //！请求获取下载数量
    public void requestDownloadingCount() {

        // The count is read on the IO scheduler and delivered on the main thread, so
        // DownloadCountConsumer calls the count listeners on the UI thread.
        Observable.create(new DownloadCountSource(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadCountConsumer(this));
    }

    /**
     * 更新最近缓存完成的节目名称，剧集带上集数
     */
    private void showNotification(CacheTaskItem taskItem) {

        // Falls back to the title when the show name is null or empty.
        String showName = taskItem.showName;
        if (TextUtils.isEmpty(showName)) {
            showName = taskItem.title;
        }
        boolean isEpisode = false;
        int multIndex = 0;
        String extraJson = taskItem.extraJsonStr;
        // Missing keys give false and 0 through optBoolean and optInt. Malformed JSON is printed
        // and leaves both defaults, so no episode suffix is added.
        if (!TextUtils.isEmpty(extraJson)) {
            try {
                JSONObject jsonObject = new JSONObject(extraJson);
                isEpisode = jsonObject.optBoolean("isEpisode");
                multIndex = jsonObject.optInt("multivideo_index");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Example: showName "Drama" with extra JSON {"isEpisode":true,"multivideo_index":5}
        // becomes "Drama 第5集". An index of 0 or isEpisode false leaves the name unchanged.
        if (isEpisode && multIndex != 0) {// 是剧集并且集数不是0
            showName = showName + " 第" + multIndex + "集";
        }


        CacheHelper.replaceLastCompleteTask(showName);
    }
}
