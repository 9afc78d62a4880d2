/*
 * Runs as an Android bound service whose binder lets clients queue, resume, pause, delete and list
 * downloads, joining cache tasks from the cache task manager with movie records from the local
 * database. The add calls check login and then load detail data. The listeners they create call
 * back through the static forwarders, which run download work on the IO scheduler and broadcast
 * items or errors as JSON intents. onCreate runs initialize once to wire the managers, the task
 * observer and the heartbeat thread. release undoes that wiring, and unbinding the last client
 * ends the process through quitApplication.
 */
package com.youku.bluray.downloadui.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;
import android.support.v4.content.ContextCompat;

import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.mtop.bean.VideoInfo;
import com.youku.bluray.downloadui.service.model.BlurayItem;
import com.youku.bluray.downloadui.service.model.BulrayError;
import com.youku.bluray.ups.bean.UpsItem;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.ott.ottarchsuite.booter.api.BooterApiBu;
import com.youku.tv.uiutils.map.MapUtils;
import com.yunos.tv.entity.ProgramRBO;
import com.youku.android.mws.provider.ut.TBSInfo;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.bluray.data.RequestManager;
import app.bluray.cache.BlurayDbUtils;
import app.detail.data.loader.DetailDataLoader;
import app.bluray.service.AddDownloadSubscriber;
import app.bluray.service.AddDownloadsSubscriber;
import app.bluray.service.BluraySequenceCallback;
import app.bluray.service.CacheTaskListener;
import app.bluray.service.DownloadAllObserver;
import app.bluray.service.DownloadEnqueueConsumer;
import app.bluray.service.HeartbeatThread;
import app.bluray.service.ItemIndexComparator;
import app.bluray.service.VideoInfoCallback;
import app.cache.CacheManager;
import app.cache.CacheService;
import app.cache.task.TaskListener;
import app.bluray.playability.GsonUtil;
import app.bluray.playability.ShowDataUtils;
import app.bluray.playability.UTUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class BlurayService_ extends Service {
    /**
     * Concurrent map because helper classes reach it through getProgramCache and may touch it from
     * other threads; nothing in this class reads it directly.
     */
    public ConcurrentHashMap<String, ProgramRBO> mProgramMap = new ConcurrentHashMap<>();
    /**
     * Stays null until the first addDisposable call, so clearDisposables must tolerate null.
     */
    public CompositeDisposable disposables;
    /**
     * Guards onCreate so initialize, and with it runningThread.start, runs at most once; starting
     * the same Thread twice would throw.
     */
    public boolean mIsStarted = false;
    public boolean mIsBound = false;
    /**
     * Built when the service is constructed but only started at the end of initialize; release
     * interrupts it and drops the reference.
     */
    public Thread runningThread = new HeartbeatThread(this);
    public RequestManager downloadHelper;
    public CacheService cacheTaskManager;
    public BlurayDbUtils movieDbIns;
    /**
     * Registered with the cache manager in initialize and unregistered in release, so cache task
     * events reach this service only between those calls.
     */
    public TaskListener taskObserver = new CacheTaskListener(this);

    /**
     * Binder returned from onBind; each method reaches service state through BlurayService_.this,
     * and add requests finish asynchronously through broadcasts rather than return values.
     */
    public IBlurayInterface.Stub binder = new IBlurayInterface.Stub() {
        @Override // com.youku.bluray.downloadui.service.IBlurayInterface
        public void addEpisodeList(List<BlurayItem> list) throws RemoteException {
            LogProviderAsmProxy.d("BlurayService", "addEpisodeList" + list);
            // A null or empty list is rejected with error 1113 before get(0) could fail.
            if (list == null || list.isEmpty()) {
                BlurayService_.this.broadcastError(new BulrayError(1113, "数据错误"));
                return;
            }
            // Show id and trial definition come from the first item only; every item in the list
            // is assumed to belong to the same show.
            String showId = list.get(0).getShowId();
            String tryDef = list.get(0).getTryDef();
            // Unlike addMovie, this path only broadcasts error 1114 and does not call unionLogin.
            if (!AccountProxy.getProxy().isLogin()) {
                BlurayService_.this.broadcastError(new BulrayError(1114, "请先登录", showId, 0));
                return;
            }
            DetailDataLoader loader = new DetailDataLoader(showId, null, tryDef);
            // BluraySequenceCallback receives the whole list and the service, so the episodes are
            // handled once detail data arrives.
            loader.setListener(new BluraySequenceCallback(BlurayService_.this, list, showId));
            loader.loadData();
        }

        @Override // com.youku.bluray.downloadui.service.IBlurayInterface
        @SuppressLint("CheckResult")
        public void addMovie(BlurayItem item) throws RemoteException {
            // Both a null item and an item with no show id are rejected with error 1113.
            if (item == null || item.getShowId() == null) {
                BlurayService_.this.broadcastError(new BulrayError(1113, "数据错误"));
                return;
            }
            LogProviderAsmProxy.d("BlurayService", "addMovie" + item.toString());
            String showId = item.getShowId();
            int index = item.getIndex();
            if (!AccountProxy.getProxy().isLogin()) {
                // Starts the login flow and also broadcasts error 1114 carrying the show id and
                // index, so the request is dropped rather than retried after login.
                AccountProxy.getProxy().unionLogin();
                BlurayService_.this.broadcastError(new BulrayError(1114, "请先登录", showId, index));
            } else {
                DetailDataLoader loader = new DetailDataLoader(showId, null, item.getTryDef());
                // VideoInfoCallback gets the show id, index and original item so it can enqueue
                // the right movie once detail data is loaded.
                loader.setListener(new VideoInfoCallback(BlurayService_.this, showId, index, item));
                loader.loadData();
            }
        }

        @Override // com.youku.bluray.downloadui.service.IBlurayInterface
        public void activeMovie(String showId, int index) throws RemoteException {
            MovieRecord movieRecord;
            LogProviderAsmProxy.d("BlurayService", "activeMovie showId=" + showId + "index=" + index);
            MovieRecord record = BlurayService_.this.movieDbIns.getRecordByMovieId(showId);
            // No database record for the show means nothing can be resumed; error 1001 is
            // broadcast with the show id and index.
            if (record == null) {
                BlurayService_.this.broadcastError(new BulrayError(1001, "因版权受限，视频暂时无法播放", showId, index));
                return;
            }
            if (!record.isMulti()) {
                movieRecord = record;
            } else {
                MovieRecord record2 = BlurayService_.this.movieDbIns.getMultiByMovieId(showId + index);
                if (record2 == null) {
                    return;
                }
                movieRecord = record2;
            }
            // Passes the resolved record's video id to setRootDir, then reports the
            // button_continue click.
            BlurayService_.this.cacheTaskManager.setRootDir(movieRecord.getVideoId());
            BlurayService_.this.reportClick("button_continue", showId, movieRecord.getName(), index);
        }

        @Override // com.youku.bluray.downloadui.service.IBlurayInterface
        public void pauseMovie(String showId, int index) throws RemoteException {
            MovieRecord movieRecord;
            LogProviderAsmProxy.d("BlurayService", "pauseMovie showId=" + showId + "index=" + index);
            MovieRecord record = BlurayService_.this.movieDbIns.getRecordByMovieId(showId);
            if (record == null) {
                BlurayService_.this.broadcastError(new BulrayError(1001, "因版权受限，视频暂时无法播放", showId, index));
                return;
            }
            // Same record resolution as activeMovie: a single record is used directly, otherwise
            // the per-episode record keyed by show id plus index.
            if (!record.isMulti()) {
                movieRecord = record;
            } else {
                MovieRecord record2 = BlurayService_.this.movieDbIns.getMultiByMovieId(showId + index);
                if (record2 == null) {
                    return;
                }
                movieRecord = record2;
            }
            // Passes the episode or movie video id to clearTask and reports the button_pause
            // click.
            BlurayService_.this.cacheTaskManager.clearTask(movieRecord.getVideoId());
            BlurayService_.this.reportClick("button_pause", showId, movieRecord.getName(), index);
        }

        @Override // com.youku.bluray.downloadui.service.IBlurayInterface
        public void deleteMovie(String showId, int index) throws RemoteException {
            LogProviderAsmProxy.d("BlurayService", "deleteMovie showId=" + showId + "index=" + index);
            MovieRecord record = BlurayService_.this.movieDbIns.getRecordByMovieId(showId);
            if (record == null) {
                BlurayService_.this.broadcastError(new BulrayError(1001, "因版权受限，视频暂时无法播放", showId, index));
                return;
            }
            // A single movie is stopped by video id and its record removed by movie id; a
            // multi-episode show is deleted as a whole by show id, so index does not limit the
            // deletion.
            if (!record.isMulti()) {
                BlurayService_.this.cacheTaskManager.stopTask(record.getVideoId());
                BlurayDbUtils.getInstance().deleteRecord(record.getMoveId());
            } else {
                BlurayService_.this.cacheTaskManager.deleteTask(record.getShowId());
                BlurayDbUtils.getInstance().deleteShowRecords(record.getShowId());
            }
            BlurayService_.this.reportClick("button_cancel", showId, record.getName(), index);
        }

        @Override // com.youku.bluray.downloadui.service.IBlurayInterface
        public List<BlurayItem> getEpisodeList(String showId) throws RemoteException {
            BlurayItem download;
            LogProviderAsmProxy.d("BlurayService", "getEpisodeList showId=" + showId);
            List<BlurayItem> allTasks = new ArrayList<>();
            List<CacheTaskItem> downloads = BlurayService_.this.cacheTaskManager.getTasksByPath(showId);
            if (downloads != null) {
                List<MovieRecord> fromDbList = BlurayDbUtils.getInstance().getMultiRecordsByShowId(showId);
                LogProviderAsmProxy.d("BlurayService", downloads.size() + "sql" + fromDbList.size());
                // Each task is paired with the first database record whose video id equals
                // task.vid; tasks with no match are left out. For example, three tasks with two
                // matching records yield two items.
                for (CacheTaskItem task : downloads) {
                    LogProviderAsmProxy.d("BlurayService", task.toString());
                    BlurayItem download2 = new BlurayItem(task);
                    int j = 0;
                    while (true) {
                        if (j >= fromDbList.size()) {
                            break;
                        } else if (task.vid.equals(fromDbList.get(j).getVideoId())) {
                            download = download2;
                            download.setMovieRecord(fromDbList.get(j));
                            allTasks.add(download);
                            break;
                        } else {
                            j++;
                        }
                    }
                }
                // Ordering is delegated to ItemIndexComparator, which is built with the service.
                Collections.sort(allTasks, new ItemIndexComparator(BlurayService_.this));
            }
            return allTasks;
        }

        @Override // com.youku.bluray.downloadui.service.IBlurayInterface
        public BlurayItem getMovie(String showId, int index) throws RemoteException {
            BlurayItem download = null;
            LogProviderAsmProxy.d("BlurayService", "getMovie showId=" + showId + "index=" + index);
            List<CacheTaskItem> downloads = BlurayService_.this.cacheTaskManager.getTasksByPath(showId);
            // Null when the show has no cache tasks.
            if (downloads == null || downloads.isEmpty()) {
                return download;
            }
            MovieRecord record = BlurayService_.this.movieDbIns.getRecordByMovieId(showId);
            if (record == null) {
                // With no database record, an item built from the first task is returned without a
                // MovieRecord attached.
                return new BlurayItem(downloads.get(0));
            }
            for (CacheTaskItem task : downloads) {
                if (task.vid.equals(record.getVideoId())) {
                    download = new BlurayItem(task);
                    break;
                }
            }
            // Null when no task's vid matches the record's video id.
            if (download == null) {
                return download;
            }
            download.setMovieRecord(record);
            return download;
        }

        @Override // com.youku.bluray.downloadui.service.IBlurayInterface
        public List<BlurayItem> getMovieList() throws RemoteException {
            LogProviderAsmProxy.i("BlurayService", "getMovieList");
            List<BlurayItem> allTasks = new ArrayList<>();
            // Only paused tasks are joined here, matched to records by show id instead of video
            // id.
            List<CacheTaskItem> downloads = BlurayService_.this.cacheTaskManager.getPausedTasks();
            List<MovieRecord> fromDbList = BlurayDbUtils.getInstance().getAllMovieRecords();
            for (MovieRecord movie : fromDbList) {
                boolean exist = false;
                if (downloads != null) {
                    LogProviderAsmProxy.i("BlurayService", "CacheTaskItem size = " + downloads.size() + "sql size=" + fromDbList.size());
                    Iterator<CacheTaskItem> it = downloads.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            CacheTaskItem task = it.next();
                            // The first paused task with the same show id is attached and the
                            // search stops; two records sharing a show id would each pick that
                            // same task.
                            if (task.showId.equals(movie.getShowId())) {
                                exist = true;
                                BlurayItem download = new BlurayItem(task);
                                download.setMovieRecord(movie);
                                allTasks.add(download);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // A legacy record with no matching task still appears when its old cache exists.
                // Its fields are copied from the record and the size is parsed from the record
                // extra. For example, one record with a task and one legacy record with cache give
                // two items.
                if (movie.isOldResource && !exist && movie.isOldCacheExist()) {
                    BlurayItem old = new BlurayItem();
                    old.setShowId(movie.getShowId());
                    old.setName(movie.getName());
                    old.setStatus(movie.getStatus());
                    old.setProgress(movie.getProgress());
                    old.setVideoSize(ShowDataUtils.getVideoSize(movie.getExtra()));
                    old.setMovieRecord(movie);
                    allTasks.add(old);
                }
            }
            LogProviderAsmProxy.i("BlurayService", "getMovieList result + " + allTasks);
            return allTasks;
        }

        @Override // com.youku.bluray.downloadui.service.IBlurayInterface
        public void stopDownload() throws RemoteException {
            LogProviderAsmProxy.i("BlurayService", "stopDownload");
            // Pauses every task in the cache manager, not only those started by this service.
            BlurayService_.this.cacheTaskManager.pauseAllTask();
        }
    };

    // Accessors and forwarders used by the helper classes of the service package.
    public static boolean isBound(BlurayService_ service) {
        return service.mIsBound;
    }

    public static CacheService getCacheTaskManager(BlurayService_ service) {
        return service.cacheTaskManager;
    }

    public static BlurayDbUtils getMovieRecordStore(BlurayService_ service) {
        return service.movieDbIns;
    }

    public static ConcurrentHashMap getProgramCache(BlurayService_ service) {
        return service.mProgramMap;
    }

    public static RequestManager getDownloadHelper(BlurayService_ service) {
        return service.downloadHelper;
    }

    public static void sendError(BlurayService_ service, BulrayError error) {
        service.broadcastError(error);
    }

    public static void reportClick(BlurayService_ service, String buttonName, String id, String name, int subItem) {
        service.reportClick(buttonName, id, name, subItem);
    }

    public static void sendItem(BlurayService_ service, BlurayItem item) {
        service.broadcastItem(item);
    }

    public static void addProgram(BlurayService_ service, ProgramRBO program, VideoInfo item, int index) {
        service.subscribeProgram(program, item, index);
    }

    public static void addEpisodes(BlurayService_ service, List episodes, ProgramRBO program) {
        service.subscribeEpisodes(episodes, program);
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // Marks the service bound so quitIfUnbound will not end the process while a client holds
        // the binder.
        this.mIsBound = true;
        return this.binder;
    }

    @Override // android.app.Service
    public boolean onUnbind(Intent intent) {
        LogProviderAsmProxy.d("BlurayService", "BlurayService onUnbind");
        LogProviderAsmProxy.d("BlurayService", "BlurayService onUnbind start");
        // The flag is cleared before quitIfUnbound runs, so that check always takes the quit path
        // here: after all clients unbind, the process is killed.
        this.mIsBound = false;
        quitIfUnbound();
        LogProviderAsmProxy.d("BlurayService", "BlurayService onUnbind end");
        return super.onUnbind(intent);
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogProviderAsmProxy.d("BlurayService", "-----BlurayService----- onStartCommand start");
        // Only logs; start requests add no behaviour beyond the superclass.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        if (!this.mIsStarted) {
            LogProviderAsmProxy.d("BlurayService", "BlurayService init");
            this.mIsStarted = true;
            initialize();
            LogProviderAsmProxy.i("BlurayService", "BlurayService:onCreate.forcePreFirstActivity == start");
            // Called once, right after initialize, inside the same mIsStarted guard.
            BooterApiBu.api().booter().c();
            LogProviderAsmProxy.i("BlurayService", "BlurayService:onCreate.forcePreFirstActivity == end");
        }
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        LogProviderAsmProxy.d("BlurayService", "onDestroy");
        release();
    }

    public void quitIfUnbound() {
        LogProviderAsmProxy.d("BlurayService", "-----quitApplication----- BlurayService isQuitApplication start");
        // Quits when the binder is null or no client is bound.
        if (this.binder == null || !this.mIsBound) {
            LogProviderAsmProxy.d("DownloadService", "-----quitApplication----- BlurayService isQuitApplication mBinder is not alive ");
            quitApplication();
        }
        LogProviderAsmProxy.d("BlurayService", "-----quitApplication----- BlurayService isQuitApplication end");
    }

    public final void initialize() {
        // The cache manager is fetched and the observer registered first, because release later
        // unregisters from this same instance.
        this.cacheTaskManager = CacheManager.getInstance();
        this.cacheTaskManager.registerObserver(this.taskObserver);
        this.downloadHelper = RequestManager.getInstance();
        this.movieDbIns = BlurayDbUtils.getInstance();
        try {
            // Zero is the grant result for the storage permission. Without it, OnePixelActivity_
            // is launched, and a failure there is swallowed so initialization goes on.
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                LogProviderAsmProxy.d("BlurayService", "有权限");
            } else {
                LogProviderAsmProxy.d("BlurayService", "没有权限");
                Intent in = new Intent(this, OnePixelActivity_.class);
                // This flag value is the new-task flag, which starting an activity from a service
                // context requires.
                in.setFlags(268435456);
                startActivity(in);
            }
        } catch (Exception e) {
        }
        // Heartbeat starts last, after the managers it may reach through the service are assigned.
        this.runningThread.start();
    }

    public void quitApplication() {
        LogProviderAsmProxy.d("BlurayService", "quitApplication");
        // Releases resources before stopping, then kills this process by its own pid, ending every
        // thread in it, including the heartbeat.
        release();
        stopSelf();
        Process.killProcess(Process.myPid());
    }

    public void release() {
        LogProviderAsmProxy.d("BlurayService", "-----BlurayService----- onDestroy");
        // Cancels pending download subscriptions before the managers they use are nulled.
        clearDisposables();
        this.cacheTaskManager.unregisterObserver(this.taskObserver);
        // After release, cacheTaskManager and movieDbIns are null, so binder calls that reach them
        // would fail.
        this.cacheTaskManager = null;
        this.movieDbIns = null;
        if (this.runningThread != null) {
            this.runningThread.interrupt();
            this.runningThread = null;
        }
    }

    public final void clearDisposables() {
        if (this.disposables != null) {
            // clear disposes every tracked subscription but keeps the container usable, so later
            // addDisposable calls still work.
            this.disposables.clear();
        }
    }

    public final void reportClick(String buttonName, String id, String name, int subItem) {
        try {
            // Every parameter is sent as a string, so the subItem index is converted first, e.g.
            // index 2 becomes "2".
            ConcurrentHashMap<String, String> p = new ConcurrentHashMap<>();
            MapUtils.putValue(p, "button_name", buttonName);
            MapUtils.putValue(p, "id", id);
            MapUtils.putValue(p, "name", name);
            MapUtils.putValue(p, "subItem", "" + subItem);
            UTUtils.reportClickEvent("click_4KBlueray_Bluray_Service", p, "BlurayService", new TBSInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void subscribeProgram(ProgramRBO program, VideoInfo item, int index) {
        // Download work runs on the IO scheduler and its result is consumed on the main thread;
        // the disposable is tracked so release can cancel it.
        addDisposable(Observable.create(new AddDownloadSubscriber(this, index, program, item)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DownloadEnqueueConsumer(this, program, index)));
    }

    public final void subscribeEpisodes(List<UpsItem> episodes, ProgramRBO program) {
        LogProviderAsmProxy.d("BlurayService", "添加剧集列表");
        // Same threading as subscribeProgram, but for a list of episodes handled by one observer.
        addDisposable(Observable.create(new AddDownloadsSubscriber(this, episodes, program)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DownloadAllObserver(this, null, program)));
    }

    public final void broadcastError(BulrayError error) {
        LogProviderAsmProxy.d("BlurayService", "发送广播" + error);
        // Errors and items share one action; each intent carries both the errorJson and data
        // extras, and only one of them holds JSON.
        Intent mIntent = new Intent("com.youku.bluray.tv.download");
        mIntent.putExtra("errorJson", GsonUtil.toJson(error));
        mIntent.putExtra("data", "");
        sendBroadcast(mIntent);
    }

    public final void broadcastItem(BlurayItem item) {
        LogProviderAsmProxy.d("BlurayService", "发送广播" + item);
        Intent mIntent = new Intent("com.youku.bluray.tv.download");
        // The item is serialized as JSON so receivers in other processes need no parcelable type.
        mIntent.putExtra("data", GsonUtil.toJson(item));
        mIntent.putExtra("errorJson", "");
        sendBroadcast(mIntent);
    }

    public final void addDisposable(Disposable disposable) {
        // Created lazily on first use; nothing here resets it to null after clearDisposables, so
        // the same container is reused.
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }
        this.disposables.add(disposable);
    }
}
