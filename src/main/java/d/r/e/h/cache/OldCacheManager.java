/*
 * Singleton that manages movies cached by the older offline downloader: it checks whether any
 * exist, deletes them, opens one in an external player and relays their status updates.
 * Construction binds the download service, and once it is connected an observer is registered
 * whose updates reach the TaskListeners on the main thread. A global preference flag records that
 * the old-cache update was handled, and shouldShowUpdate combines it with the service's movie
 * list. Unless the bluray_update_mode config is 0, it also registers a mount receiver so newly
 * mounted storage triggers the update check.
 */
package d.r.e.h.cache;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;

import com.haier.Parcelable_sub.BlurayVideoInfo;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.sp.SPProxy;
import com.youku.raptor.framework.Raptor;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.offline_downloader.model.ErrorItem;
import com.yunos.tv.offline_downloader.model.MovieItem;
import com.yunos.tv.offline_downloader.service.IDownloadServiceObserver;

import app.cache.task.TaskListener;
import app.ups.dao.UpsDao;
import com.yunos.tv.player.listener.InitListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缓存变更逻辑
 */
public class OldCacheManager implements OldCacheCallback {
    /**
     * Created in initialize; getMovies and deleteMovieFromCache go through it.
     */
    public DownloadManager downloadManager;
    /**
     * Each listener is told true by DownloadReadyCallback on every service connection; one added
     * after a connection hears only later ones.
     */
    public HashSet<InitListener> initListeners = new HashSet<>();
    /**
     * Iterated on the main thread by TaskStateNotifier; changed through addTaskListener and
     * removeTaskListener.
     */
    public HashSet<TaskListener> taskListeners = new HashSet<>();
    public BroadcastReceiver receiver = new MediaMountUpdateReceiver(this);

    /**
     * Remote observer registered under the name OldCacheManager; its methods run on a binder
     * thread, so listener work is posted to the main looper.
     */
    public IDownloadServiceObserver observer = new IDownloadServiceObserver.Stub() {
        @Override
        public void onUpdateStatus(MovieItem movieItem) throws RemoteException {
            Log.d("OldCacheManager", "onUpdateStatus " + movieItem);
            // 处理视频更新
            if (6 == movieItem.getStatus()) {
                new Handler(Looper.getMainLooper()).post(new TaskStateNotifier(OldCacheManager.this, movieItem));
            }
        }

        @Override
        public void onErrorStatus(ErrorItem errorItem) throws RemoteException {

        }

        @Override
        public void onStorageStatus(int flag) throws RemoteException {

        }
    };

    /**
     * Reads the flag that markOldUpdateDone sets; false when it was never written.
     */
    public boolean isOldUpdateMarked() {
        return SPProxy.getProxy().getGlobal().getBoolean("bluray_old_update", false);
    }

    /**
     * False when the service is unavailable, since getMovieItems then returns null.
     */
    public boolean hasOldMovies() {
        List<MovieItem> movieItems = getMovies();
        return movieItems != null && !movieItems.isEmpty();
    }

    /**
     * 判断是否需要展示更新
     * @return true 展示， false 不展示
     */
    public boolean shouldShowUpdate() {
        SharedPreferences sp = SPProxy.getProxy().getGlobal();
        if (sp.getBoolean("bluray_old_update", false)) {
            return false;
        }
        List<MovieItem> movieItems = getMovies();

        return movieItems != null && !movieItems.isEmpty();
    }

    /**
     * 标记已更新
     */
    public void markOldUpdateDone() {
        // apply writes to disk asynchronously, but later reads in this process already see true.
        SharedPreferences.Editor edit = SPProxy.getProxy().getGlobal().edit();
        edit.putBoolean("bluray_old_update", true);
        edit.apply();
    }

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and class initialization
     * ensures it is built once.
     */
    private static class SingletonHolder {
        public static final OldCacheManager INSTANCE = new OldCacheManager();

        public static OldCacheManager get() {
            return INSTANCE;
        }
    }

    /**
     * All setup, including the service bind and receiver registration, happens during
     * construction.
     */
    public OldCacheManager() {
        initialize();
    }

    public static OldCacheManager getInstance() {
        return OldCacheManager.SingletonHolder.get();
    }

    /**
     * 添加初始化监听器
     */
    public void addInitListener(InitListener listener) {
        initListeners.add(listener);
    }

    /**
     * 获取旧缓存电影
     */
    public List<MovieItem> getMovies() {
        // Passes type 0 to the service's local movie list; the result is null when no service is
        // held or the call fails.
        return downloadManager.getMovieItems(0);
    }

    /**
     * 判断下载服务是否绑定
     */
    public boolean isDownloadServiceBound() {
        // Also starts a bind when no service is held, so this check has a side effect.
        return DownloadManager.ensureService() != null;
    }

    public final void initialize() {
        downloadManager = new DownloadManager();
        DownloadManager.bindService();
        // If a service is already held the observer is registered at once; otherwise
        // DownloadReadyCallback registers it when the connection arrives.
        if (isDownloadServiceBound()) {
            downloadManager.registerObserver(observer, "OldCacheManager");
        }
        DownloadManager.addListener(new DownloadReadyCallback(this));
        // 判断是否需要监听挂载
        if (!"0".equals(ConfigProxy.getProxy().getValue("bluray_update_mode", "1"))) {
            Log.i("OldCacheManager", "注册广播");
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            // The mount broadcast carries the volume's file: URI, which only a filter with that scheme matches.
            filter.addDataScheme("file");
            // Registered with the application context, so the receiver is tied to the process
            // rather than to an activity.
            Raptor.getAppCxt().registerReceiver(receiver, filter);
        }
    }

    /**
     * 展示清理dialog
     */
    public void showClearDialog(Activity context) {
        // Uses the default layout; confirming runs ClearConfirmCallback, which calls
        // deleteOldCache.
        ClearCacheDialog.ClearDialogBuilder builder = new ClearCacheDialog.ClearDialogBuilder(context);
        builder.setCallback(new ClearConfirmCallback(this));
        builder.build().show();
    }



    /**
     * 删除视频任务监听器
     */
    public void removeTaskListener(TaskListener listener) {
        taskListeners.remove(listener);
    }

    /**
     * 删除旧的缓存
     */
    @SuppressLint("CheckResult")
    public final void deleteOldCache() {
        Log.d("OldCacheManager", "deleteOldCache");
        // Listing and deleting run on the IO scheduler and the toast on the main thread; the
        // returned Disposable is dropped, hence the CheckResult suppression.
        Observable.create(new OldMovieSubscriber(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ClearCompleteConsumer(this));
    }

    /**
     * 从旧的缓存中删除视频
     */
    public void deleteMovieFromCache(String id, boolean isChoice) {
        // Each delete targets the storage the movie was recorded on, picked by getStorageType.
        downloadManager.deleteMovie(id, getStorageType(isChoice));
    }

    /**
     *
     * @param item 影片
     * @param path 播放路径
     */
    public void gotoExternalPlayer(MovieItem item,String path) {
        // Builds a one-item video list and launches a fixed external video player activity in a
        // new task from the application context.
        Log.d("OldCacheManager", "gotoAcmePlayer" + item);
        List<BlurayVideoInfo> list = new ArrayList<>();
        String name = item.getName();
        String m3u8Local = item.getM3u8Local();
        BlurayVideoInfo video = new BlurayVideoInfo();
        video.setBluesize("1000");
        video.setPath(m3u8Local);
        video.setTitleblue(name);
        video.setMovieId(item.getId());
        video.setChoice(item.getIsChoice());
        video.setTeleplay(false);
        video.setIdx("0");

        JSONObject cacheInfo = new JSONObject();
        // The file check only logs; the launch proceeds whether or not the file exists.
        File file = new File(item.getM3u8Local());
        if (file.exists()) {
            Log.d("OldCacheManager", "file can read " + file.canRead());
        } else {
            Log.d("OldCacheManager", "file not exist");
        }
        try {
            // This JSON is stored in the video info's picUrl field; a JSONException leaves picUrl
            // unset but the launch still goes ahead.
            cacheInfo.put("mPicUrl", "");
            cacheInfo.put("showId", item.getShowId());
            cacheInfo.put("name", name);
            cacheInfo.put("isVR", false);
            cacheInfo.put("vid", item.getFileid());
            cacheInfo.put("drm_key", UpsDao.parseDrmKey(item.getExtra()));
            video.setPicUrl(cacheInfo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        list.add(video);
        Intent intent = new Intent();
        intent.setClassName("com.hrtvbic.usb.mm", "com.hrtvbic.usb.mm.videoplayer.VideoPlayerActivity");
        Uri uri = Uri.parse(m3u8Local);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "video/*");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("blurayVideoName", name);
        intent.putExtra("blurayVideoSize", "1000");
        intent.putExtra("blurayPlaymode", "continued_showing");
        Bundle bundle = new Bundle();
        // Every entry's path is replaced by the path argument, so the parcel carries that path
        // while the intent data keeps the item's m3u8 location.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setPath(path);
        }
        bundle.putParcelableArrayList("BlurayVideoList", (ArrayList<? extends Parcelable>) list);
        // Gives the bundle the loader needed to read BlurayVideoInfo parcelables back.
        bundle.setClassLoader(BlurayVideoInfo.class.getClassLoader());


        int index = 0;
        try {
            // The start index comes from multivideo_index in the item's extra JSON; a missing key
            // or unparsable extra leaves it at 0.
            JSONObject jsonObject = new JSONObject(item.getExtra());
            index = jsonObject.optInt("multivideo_index", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        intent.putExtra("BlurayVideoList", bundle);
        intent.putExtra("index", index);
        Log.d("OldCacheManager", "bundle =" + bundle.toString());
        Raptor.getAppCxt().startActivity(intent);
    }

    /**
     * 添加视频任务监听器
     */
    public void addTaskListener(TaskListener listener) {
        taskListeners.add(listener);
    }



    /**
     * Maps isChoice to the storage type that deleteMovie expects: true gives usb, false gives mem.
     */
    public static String getStorageType(boolean isChoice) {
        if (isChoice) {
            return "usb";
        }
        return "mem";
    }


}
