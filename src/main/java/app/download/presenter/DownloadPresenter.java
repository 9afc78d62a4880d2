/*
 * Abstract base presenter for download screens. It connects a DownloadView to the cache task
 * service, the request manager, disk mount events and the local record database. Downloads start
 * on two paths. startDownloadTask reports request parameters on an io thread. A result handed to
 * the static dispatch methods either becomes records to save and play (buildRecordsFromUps), or
 * runs a quality dialog, a disk-space check and then record creation (startSingleDownload through
 * VideoTypeCallback and MovieDownloadCallback). mergeRecordsWithCache joins stored records with
 * live cache tasks, and the delete and cancel methods remove both database rows and cache tasks.
 * detach nulls the manager references, so methods that use them must run before it.
 */
package app.download.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.download.DeleteMode;
import com.youku.bluray.downloadui.base.mtop.bean.VideoInfo;
import com.youku.bluray.ups.bean.UpsItem;
import com.youku.bluray.ups.bean.UpsResultForHaier;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.reporter.Reporter;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.reporter.BusinessReporter;
import com.youku.uikit.reporter.IReportParamGetter;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.bluray.cache.BlurayDbUtils;
import app.bluray.data.RequestManager;
import app.bluray.dialog.ActionDialog;
import app.bluray.dialog.DialogHelper;
import app.bluray.playability.ActivityJumper;
import app.cache.CacheManager;
import app.cache.CacheService;
import app.cache.activity.disk.DiskManager;
import app.cache.activity.disk.DiskManagerApi;
import app.cache.activity.disk.StorageMountListener;
import app.cache.task.TaskListener;
import app.cache.usb.ServiceLocator;
import app.loading.BasePresenter;
import app.loading.LoadingView;
import app.ups.api.UpsCallback;
import app.ups.api.UpsDefTryUtils;
import app.bluray.play.ShiftGuidManager;

public abstract class DownloadPresenter<T extends DownloadView> extends BasePresenter<T> implements StorageMountListener {
    /**
     * Passed to the cache service as its init callback in registerObservers and removed again in
     * unregisterObservers.
     */
    public CacheService.Callback downloadObserver = new RefreshCallback(this);
    public RequestManager downloadManager;
    /**
     * Registered with the request manager under showId in registerObservers; detach sets it to
     * null.
     */
    public UpsCallback cacheObserver = new UpsResultListener(this);
    /**
     * Fallback stream value handed to UpsDefTryUtils.chooseDefTry together with each episode's own
     * stream.
     */
    public String defaultStream = "9";
    public CacheService cacheTaskManager;
    /**
     * Bound to the main looper, so retryRunnable always runs on the UI thread, whichever thread
     * reported the mount event.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public DiskManagerApi mountMonitor;
    public ShiftGuidManager.RecordUpdateListener storageListener;
    public ShiftGuidManager storageManager;
    /**
     * Key for the request manager callback and for reportParams; it must be set before
     * registerObservers and stay unchanged until unregisterObservers, or the removal misses the
     * registered callback.
     */
    public String showId;
    /**
     * Disk list handed to DialogHelper.checkDownloadSpace when the user picks a quality in
     * VideoTypeCallback.
     */
    public List<FileDiskItem> cachedItems = new ArrayList();
    /**
     * Dereferenced without a null check in buildRecordsFromUps, buildDownloadParams,
     * startSingleDownload and DownloadTaskSubscriber, so it must be set before any of them runs.
     */
    public ProgramRBO program;
    public String ykScmInfo = null;
    /**
     * Posted by scheduleRetry; each post is a separate run, because Handler.postDelayed does not
     * merge repeated posts of the same Runnable.
     */
    public Runnable retryRunnable = new RefreshTask(this);

    /**
     * Implemented by each subclass to fill its screen.
     */
    public abstract void loadData();

    /**
     * Default does nothing; MovieRecordConsumer calls it for each useful record, so subclasses
     * override it to show the new entry.
     */
    public void onRecordAdded(MovieRecord movieRecord) {
    }

    /**
     * All four collaborators are process-wide singletons fetched once here; detach later nulls
     * three of the fields but not mountMonitor.
     */
    public DownloadPresenter(RaptorContext raptorContext) {
        super(raptorContext);
        this.downloadManager = RequestManager.getInstance();
        this.cacheTaskManager = CacheManager.getInstance();
        this.storageManager = ShiftGuidManager.getInstance();
        this.mountMonitor = DiskManager.getInstance();
    }

    @Override
    public void onStorageMount(int status, String path) {
        // Does nothing while no view is attached. Otherwise, when USB auth is enabled, status 1 or
        // 2 also schedules a retry after 500 ms. Other statuses only refresh.
        Log.d("IDownloadPresenter", "MSG_USB, mounted:" + status + " path:" + path + " currentThread:" + Thread.currentThread());
        if (this.view != null) {
            if (DiskManager.usbAuthEnabled) {
                if (status == 2) {
                    scheduleRetry(500);
                } else if (status == 1) {
                    scheduleRetry(500);
                }
            }
            // Runs for every status while a view is attached, in addition to any delayed retry.
            refreshTasks();
        }
    }

    public final void scheduleRetry(long delayMillis) {
        this.mainHandler.postDelayed(this.retryRunnable, delayMillis);
    }

    /**
     * Disk items are loaded on subscribeIgnoringErrors' scheduling and handed to DiskListConsumer.
     */
    public void refreshTasks() {
        subscribeIgnoringErrors(Observable.create(new DiskLoader(this)), new DiskListConsumer(this));
    }

    /**
     * Returns an empty string, never null, when the reporter is not a BusinessReporter or when it
     * has no param getter or params.
     */
    public String getPageName() {
        Reporter reporter = this.raptorContext.getReporter();
        if (reporter instanceof BusinessReporter) {
            IReportParamGetter reportParamGetter = ((BusinessReporter) reporter).getReportParamGetter();
            if (reportParamGetter == null || reportParamGetter.getReportParam() == null) {
                return "";
            }
            return reportParamGetter.getReportParam().pageName;
        }
        return "";
    }

    /**
     * Falls back to a new empty TBSInfo instead of null, so callers can read fields without a
     * check.
     */
    public TBSInfo getTbsInfo() {
        Reporter reporter = this.raptorContext.getReporter();
        if (reporter instanceof BusinessReporter) {
            IReportParamGetter reportParamGetter = ((BusinessReporter) reporter).getReportParamGetter();
            if (reportParamGetter == null || reportParamGetter.getTbsInfo() == null) {
                return new TBSInfo();
            }
            return reportParamGetter.getTbsInfo();
        }
        return new TBSInfo();
    }

    @Override // app.loading.BasePresenter
    public void detach() {
        // Only unregisters the record listener if downloadMovies created one; storageManager is
        // nulled only in that case too.
        super.detach();
        ShiftGuidManager.RecordUpdateListener recordUpdateListener = this.storageListener;
        if (recordUpdateListener != null) {
            this.storageManager.unregisterListener(recordUpdateListener);
            this.storageManager = null;
            this.storageListener = null;
        }
        this.cacheTaskManager = null;
        this.downloadManager = null;
        this.cacheObserver = null;
    }

    public void downloadMovies(List<MovieRecord> records, int index, String onlineParams) {
        // The listener is created lazily and registered once, however many times this is called
        // before detach.
        if (this.storageListener == null) {
            this.storageListener = new RecordUpdateHandler(this);
            this.storageManager.registerListener(this.storageListener);
        }
        ActivityJumper.openPlayer(records, index, onlineParams, this.ykScmInfo);
    }

    /**
     * Mirror of registerObservers: pass the same listener, and keep showId unchanged, so every
     * registration is undone.
     */
    public void unregisterObservers(TaskListener taskListener) {
        this.cacheTaskManager.unregisterObserver(taskListener);
        this.cacheTaskManager.unregisterInitCallback(this.downloadObserver);
        this.downloadManager.removeCallback(this.showId);
        this.mountMonitor.removeListener(this);
        // The locator may return null, so the extra observer is touched only when it exists.
        if (ServiceLocator.getInstance() != null) {
            ServiceLocator.getInstance().unregisterObserver(taskListener);
        }
    }

    /**
     * Call before loading so cache progress, init, request results and mount changes all reach
     * this presenter; pair with unregisterObservers.
     */
    public void registerObservers(TaskListener taskListener) {
        this.cacheTaskManager.registerObserver(taskListener);
        this.cacheTaskManager.registerInitCallback(this.downloadObserver);
        this.downloadManager.registerCallback(this.cacheObserver, this.showId);
        this.mountMonitor.addListener(this);
        if (ServiceLocator.getInstance() != null) {
            ServiceLocator.getInstance().registerObserver(taskListener);
        }
    }

    public final void buildRecordsFromUps(UpsResultForHaier upsResultForHaier) {
        UpsItem upsItem;
        // An empty list is logged and dropped. The loading dialog stays up in that case, because
        // the dismiss call comes later.
        if (upsResultForHaier.list.isEmpty()) {
            Log.e("IDownloadPresenter", "ups 数据异常");
            return;
        }
        // With two or more items the second one is used; with exactly one, the first.
        if (upsResultForHaier.list.size() > 1) {
            upsItem = upsResultForHaier.list.get(1);
        } else {
            upsItem = upsResultForHaier.list.get(0);
        }
        // An index of 1 or more means an episode of a series. In that case one record is built per
        // non-null sequence entry of the program, not only the requested episode.
        boolean isMultiEpisode = upsItem.index >= 1;
        ArrayList arrayList = new ArrayList();
        if (isMultiEpisode) {
            List<SequenceRBO> videoSequenceRBO_GENERAL = this.program.getVideoSequenceRBO_GENERAL();
            if (videoSequenceRBO_GENERAL != null && videoSequenceRBO_GENERAL.size() > 0) {
                int size = videoSequenceRBO_GENERAL.size();
                for (int i = 0; i < size; i++) {
                    MovieRecord movieRecord = new MovieRecord(this.program.show);
                    SequenceRBO sequenceRBO = videoSequenceRBO_GENERAL.get(i);
                    if (sequenceRBO != null) {
                        movieRecord.setDuration(sequenceRBO.seconds);
                        movieRecord.setVideoId(sequenceRBO.extVideoStrId);
                        // The move id combines the show id with the 1-based position. EpisodeSize
                        // is the full sequence count, including null entries that the loop
                        // skipped.
                        movieRecord.setMoveId(this.program.getShow_showId() + (i + 1));
                        movieRecord.setIndex(i + 1);
                        movieRecord.setEpisodeSize(size);
                        movieRecord.setMulti(true);
                        arrayList.add(movieRecord);
                    }
                }
            }
        } else {
            MovieRecord movieRecord = new MovieRecord(this.program.show);
            movieRecord.setVideoId(upsItem.vid);
            movieRecord.setIndex(upsItem.index);
            // The item gives milliseconds and the record stores seconds, so 125000 becomes 125.
            movieRecord.setDuration(upsItem.upsResultInfo.milliSecondsVideo / 1000L);
            arrayList.add(movieRecord);
        }
        LoadingView loadingView = this.view;
        if (loadingView != null) {
            ((DownloadView) loadingView).dismissLoadingDialog();
        }
        // The chosen item's index is passed on as the position to start from, along with the
        // result's online params.
        saveRecords(arrayList, upsItem.index, upsResultForHaier.onlineParams);
    }

    /**
     * Returns an empty list when either input is null. Otherwise it keeps stored records that have
     * a matching cache task, or that are old resources whose old cache still exists. Program
     * episodes that have no stored record are added when a cache task exists for them. Example:
     * stored A with task A is kept; episode B with task B but no row is added; episode C with no
     * task is dropped.
     */
    public List<MovieRecord> mergeRecordsWithCache(List<MovieRecord> records, List<CacheTaskItem> cacheTasks) {
        CacheTaskItem next = null;
        ArrayList arrayList = new ArrayList();
        if (!(records == null || cacheTasks == null)) {
            ProgramRBO programRBO = this.program;
            HashMap<String, MovieRecord> hashMap = new HashMap<>();
            if (programRBO != null) {
                List<SequenceRBO> videoSequenceRBO_GENERAL = programRBO.getVideoSequenceRBO_GENERAL();
                if (videoSequenceRBO_GENERAL != null && videoSequenceRBO_GENERAL.size() > 0) {
                    int size = videoSequenceRBO_GENERAL.size();
                    for (int i = 0; i < size; i++) {
                        SequenceRBO sequenceRBO = videoSequenceRBO_GENERAL.get(i);
                        MovieRecord movieRecord = new MovieRecord(programRBO.show, programRBO.isTrial);
                        movieRecord.setIndex(i + 1);
                        movieRecord.setMoveId(programRBO.show.showId + (i + 1));
                        movieRecord.setVideoId(sequenceRBO.extVideoStrId);
                        movieRecord.setEpisodeSize(size);
                        movieRecord.setDuration(sequenceRBO.seconds);
                        movieRecord.setMulti(true);
                        movieRecord.setPicUrlH(sequenceRBO.thumbUrl);
                        // Keyed by video id, so an episode repeated in the sequence keeps only its
                        // last record.
                        hashMap.put(sequenceRBO.extVideoStrId, movieRecord);
                    }
                }
            }
            Log.d("IDownloadPresenter", "CacheTaskItem size = " + cacheTasks.size() + " sql size=" + records.size());
            for (MovieRecord storedRecord : records) {
                String videoId = storedRecord.getVideoId();
                // A stored record takes precedence, so its video id leaves the map and is never
                // added twice.
                hashMap.remove(videoId);
                // Linear scan per record, so the cost grows with records times tasks; the first
                // task with an equal vid wins.
                Iterator<CacheTaskItem> it = cacheTasks.iterator();
                boolean found = false;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    next = it.next();
                    if (TextUtils.equals(next.vid, videoId)) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    storedRecord.setCacheTaskItem(next);
                    arrayList.add(storedRecord);
                } else if (storedRecord.isOldResource && storedRecord.isOldCacheExist()) {
                    arrayList.add(storedRecord);
                }
            }
            // Only episodes with no stored row are left in the map here.
            for (MovieRecord episodeRecord : hashMap.values()) {
                String episodeVideoId = episodeRecord.getVideoId();
                Iterator<CacheTaskItem> it2 = cacheTasks.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    CacheTaskItem cacheTask = it2.next();
                    if (TextUtils.equals(cacheTask.vid, episodeVideoId)) {
                        episodeRecord.setCacheTaskItem(cacheTask);
                        arrayList.add(episodeRecord);
                        break;
                    }
                }
            }
            // The order comes from RecordIndexComparator, applied after both passes so that
            // synthesized episodes interleave with stored ones.
            Collections.sort(arrayList, new RecordIndexComparator(this));
        }
        return arrayList;
    }

    public void deleteRecordAsync(DeleteMode deleteMode, MovieRecord movieRecord) {
        // Nothing happens without a view, so the loading dialog and the deletion run together or
        // not at all.
        if (this.view != null) {
            ((DownloadView) this.view).showLoadingDialog("删除中");
            subscribeIgnoringErrors(Observable.create(new DeleteTask(this, deleteMode, movieRecord)), Functions.emptyConsumer());
        }
    }

    public void showDeleteConfirm(DeleteMode deleteMode, MovieRecord movieRecord) {
        ActionDialog.Builder builder = new ActionDialog.Builder(this.raptorContext);
        builder.setTitleText("确认删除");
        builder.setSecondaryButton("取消", null);
        // The cancel button has no listener and only closes the dialog; the delete button starts
        // the removal through DeleteClickListener.
        builder.setPrimaryButton("删除", new DeleteClickListener(this, deleteMode, movieRecord));
        builder.setPrimaryTextColor(2131099785);
        builder.build().show();
    }

    public void setSpeedUp(int speedUp) {
        // Any nonzero value turns speed-up on, and zero turns it off.
        this.cacheTaskManager.setSpeedUp(speedUp != 0);
    }

    public void startDownloadAuto(String videoId, boolean isTrial) {
        // An index of -1 means no episode: the request sends index -1, and defTry is taken from
        // the first sequence entry.
        startDownloadAt(videoId, -1, isTrial);
    }

    public void startDownloadAt(String videoId, int episodeIndex, boolean isTrial) {
        startDownloadTask(videoId, episodeIndex, isTrial, false);
    }

    public void startDownloadTask(String videoId, int episodeIndex, boolean isTrial, boolean isOnline) {
        // The result is dropped; the work happens as a side effect of DownloadTaskSubscriber on an
        // io thread, and the disposable is tracked for cleanup.
        addDisposable(Observable.create(new DownloadTaskSubscriber(this, episodeIndex, videoId, isTrial, isOnline)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe());
    }

    /**
     * Builds the same base parameters as DownloadTaskSubscriber, but without the trial and online
     * flags and without caching defTry, and returns the request manager's signed URL. Example:
     * index 3 sends index "3" and reads stream from entry 2; index 0 or -1 sends "-1" and reads
     * entry 0.
     */
    public String buildDownloadParams(String videoId, int episodeIndex) {
        boolean hasEpisode;
        int episodeNumber;
        if (episodeIndex >= 1) {
            hasEpisode = true;
        } else {
            hasEpisode = false;
        }
        if (hasEpisode) {
            episodeNumber = episodeIndex;
        } else {
            episodeNumber = 1;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("vid", videoId);
        String indexParam = String.valueOf(-1);
        if (hasEpisode) {
            indexParam = String.valueOf(episodeIndex);
        }
        hashMap.put("index", indexParam);
        hashMap.put("drm_type", "3");
        List<SequenceRBO> videoSequenceRBO_GENERAL = this.program.getVideoSequenceRBO_GENERAL();
        // defTry is added only when the sequence has an entry for the episode; otherwise it is
        // simply left out of the request.
        if (videoSequenceRBO_GENERAL != null && videoSequenceRBO_GENERAL.size() >= episodeNumber) {
            Log.d("IDownloadPresenter", "support stream =" + videoSequenceRBO_GENERAL.get(episodeNumber - 1).stream);
            hashMap.put("defTry", UpsDefTryUtils.chooseDefTry(videoSequenceRBO_GENERAL.get(episodeNumber - 1).stream, this.defaultStream));
        }
        return this.downloadManager.getSignedUrl(hashMap);
    }

    public final void startSingleDownload(UpsResultForHaier upsResultForHaier) {
        if (upsResultForHaier.list.isEmpty()) {
            Log.e("IDownloadPresenter", "ups 数据异常");
            return;
        }
        // Unlike buildRecordsFromUps, this path always uses the first item.
        UpsItem upsItem = upsResultForHaier.list.get(0);
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.is4K = true;
        videoInfo.videoId = upsItem.vid;
        videoInfo.showId = this.program.getShow_showId();
        videoInfo.vid = upsItem.vid;
        videoInfo.showName = this.program.getShow_showName();
        videoInfo.defTry = upsItem.defTry;
        videoInfo.upsResultChange(upsItem.upsResultInfo);
        videoInfo.drmType = "copyrightDRM";
        if (this.program.charge != null) {
            videoInfo.needPurchase = this.program.charge.isPay;
        }
        if (!upsItem.upsResultInfo.copyright_key.isEmpty()) {
            videoInfo.dynKEY = upsItem.upsResultInfo.copyright_key.substring(0, 32);
        } else {
            videoInfo.dynKEY = upsItem.upsResultInfo.m3u8.substring(0, 32);
        }
        if (this.view != null) {
            ((DownloadView) this.view).dismissLoadingDialog();
        }
        // The flow continues asynchronously: the quality choice goes to VideoTypeCallback, then
        // the space check, then MovieDownloadCallback.
        DialogHelper.queryVideoQuality(this.raptorContext, videoInfo, new VideoTypeCallback(this, videoInfo, upsItem));
    }

    /**
     * MovieDownloadCallback passes z as true for trial items and false for single videos. The
     * record is built on an io thread, and MovieRecordConsumer handles it on the main thread.
     */
    public void recordDownloadedItem(ProgramRBO programRBO, VideoInfo videoInfo, FileDiskItem fileDiskItem, boolean z) {
        addDisposable(Observable.create(new ItemRecordCreator(this, programRBO, fileDiskItem, z, videoInfo)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MovieRecordConsumer(this)));
    }

    public void recordDownloadedEpisode(ProgramRBO programRBO, VideoInfo videoInfo, int episodeIndex, FileDiskItem fileDiskItem) {
        addDisposable(Observable.create(new EpisodeRecordCreator(this, videoInfo, episodeIndex, programRBO, fileDiskItem)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new EpisodeQueueConsumer(this, episodeIndex, programRBO)));
    }

    /**
     * Old resources are deleted through the locator, if present; others have their cache task
     * stopped by video id. The return value reflects only the database delete, not the file or
     * task removal.
     */
    public boolean deleteMovieRecord(MovieRecord movieRecord) {
        boolean deleted;
        if (movieRecord.isOldResource) {
            Log.d("IDownloadPresenter", "delete Old Resource " + movieRecord);
            if (ServiceLocator.getInstance() != null) {
                ServiceLocator.getInstance().deleteMovie(movieRecord);
            }
        } else {
            this.cacheTaskManager.stopTask(movieRecord.getVideoId());
        }
        Log.d("IDownloadPresenter", "delete  multi" + movieRecord.isMulti());
        // Multi-episode rows are removed by move id and show id; single rows by move id alone.
        if (movieRecord.isMulti()) {
            deleted = BlurayDbUtils.getInstance().removeMultiEpisode(movieRecord.getMoveId(), movieRecord.getShowId());
        } else {
            deleted = BlurayDbUtils.getInstance().deleteRecord(movieRecord.getMoveId());
        }
        Log.d("IDownloadPresenter", "delete multi=" + movieRecord.isMulti() + " isDelete=" + deleted);
        return deleted;
    }

    public void cancelMultiTasks(String showId, List<MovieRecord> list) {
        Log.d("IDownloadPresenter", "cancel multi");
        Log.d("IDownloadPresenter", "delete list = " + list.size());
        // Every database row for the show is removed first, before any files or tasks are touched.
        BlurayDbUtils.getInstance().deleteShowRecords(showId);
        ArrayList arrayList = new ArrayList();
        for (MovieRecord movieRecord : list) {
            if (movieRecord.isOldResource) {
                Log.d("IDownloadPresenter", "delete Old Resource " + movieRecord);
                if (ServiceLocator.getInstance() != null) {
                    ServiceLocator.getInstance().deleteMovie(movieRecord);
                }
            } else {
                // The placeholder item carries only the vid, which is what the batch removal
                // matches on.
                CacheTaskItem cacheTaskItem = new CacheTaskItem();
                cacheTaskItem.vid = movieRecord.getVideoId();
                arrayList.add(cacheTaskItem);
            }
        }
        Log.d("IDownloadPresenter", "removeCacheTasks " + arrayList.size());
        // Skipped when every record was an old resource, so an empty batch never reaches the
        // service.
        if (!arrayList.isEmpty()) {
            this.cacheTaskManager.removeCacheTasks(arrayList);
        }
    }

    /**
     * Only records that still need download are removed, both from the database and as cache
     * tasks. Example: five records with two unfinished remove two. The return value is the
     * database batch result.
     */
    public boolean cancelDownloadingTasks(List<MovieRecord> list) {
        Log.d("IDownloadPresenter", "cancel downloading multi list");
        Log.d("IDownloadPresenter", "all list = " + list.size());
        ArrayList<MovieRecord> arrayList = new ArrayList<>();
        for (MovieRecord movieRecord : list) {
            if (movieRecord.isNeedDownload()) {
                arrayList.add(movieRecord);
            }
        }
        boolean deleteMultiBatch = BlurayDbUtils.getInstance().deleteMultiBatch(arrayList);
        ArrayList arrayList2 = new ArrayList();
        Iterator<MovieRecord> it = arrayList.iterator();
        while (it.hasNext()) {
            CacheTaskItem cacheTaskItem = new CacheTaskItem();
            cacheTaskItem.vid = it.next().getVideoId();
            arrayList2.add(cacheTaskItem);
        }
        Log.d("IDownloadPresenter", "delete item = " + arrayList2.size());
        if (!arrayList2.isEmpty()) {
            this.cacheTaskManager.removeCacheTasks(arrayList2);
        }
        return deleteMultiBatch;
    }

    /**
     * Only playable records are passed on. The index is forwarded with them.
     */
    public void playRecords(List<MovieRecord> list, int index) {
        ArrayList arrayList = new ArrayList();
        for (MovieRecord movieRecord : list) {
            if (movieRecord.canPlay()) {
                arrayList.add(movieRecord);
            }
        }
        // The filtered list goes to RecordDeleteTask on an io thread, and then to
        // PlayMovieObserver on the main thread.
        addDisposable(Observable.create(new RecordDeleteTask(this, arrayList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new PlayMovieObserver(this, this.view, arrayList, index)));
    }

    public void saveRecords(List<MovieRecord> list, int index, String onlineParams) {
        // RecordInfoLoader runs on an io thread, and PlayListObserver then receives the same list,
        // index and online params on the main thread.
        this.addDisposable(Observable.create(new RecordInfoLoader(this, list, index)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new PlayListObserver(this, this.view, list, index, onlineParams)));
    }

    /**
     * Stored and later handed to ActivityJumper.openPlayer by downloadMovies.
     */
    public void setYkScmInfo(String info) {
        Log.d("IDownloadPresenter", "setYkScmInfo info=" + info);
        this.ykScmInfo = info;
    }

    /**
     * This static accessor and the ones below all return the current view, context or raptor
     * context, so the package's callback classes can read them. The view may be null after detach.
     */
    public static LoadingView viewOfA(DownloadPresenter downloadPresenter) {
        return downloadPresenter.view;
    }

    public static LoadingView viewOfC(DownloadPresenter downloadPresenter) {
        return downloadPresenter.view;
    }

    public static RaptorContext getRaptorContext(DownloadPresenter downloadPresenter) {
        return downloadPresenter.raptorContext;
    }

    public static LoadingView viewOfD(DownloadPresenter downloadPresenter) {
        return downloadPresenter.view;
    }

    public static LoadingView viewOfE(DownloadPresenter downloadPresenter) {
        return downloadPresenter.view;
    }

    public static LoadingView viewOfF(DownloadPresenter downloadPresenter) {
        return downloadPresenter.view;
    }

    public static LoadingView viewOfG(DownloadPresenter downloadPresenter) {
        return downloadPresenter.view;
    }

    public static LoadingView viewOfH(DownloadPresenter downloadPresenter) {
        return downloadPresenter.view;
    }

    public static LoadingView viewOfI(DownloadPresenter downloadPresenter) {
        return downloadPresenter.view;
    }

    public static LoadingView viewOfJ(DownloadPresenter downloadPresenter) {
        return downloadPresenter.view;
    }

    public static LoadingView viewOfK(DownloadPresenter downloadPresenter) {
        return downloadPresenter.view;
    }

    public static LoadingView viewOfL(DownloadPresenter downloadPresenter) {
        return downloadPresenter.view;
    }

    public static LoadingView viewOfM(DownloadPresenter downloadPresenter) {
        return downloadPresenter.view;
    }

    public static LoadingView viewOfN(DownloadPresenter downloadPresenter) {
        return downloadPresenter.view;
    }

    public static Context getContext(DownloadPresenter downloadPresenter) {
        return downloadPresenter.context;
    }

    public static LoadingView viewOfP(DownloadPresenter downloadPresenter) {
        return downloadPresenter.view;
    }

    public static LoadingView viewOfQ(DownloadPresenter downloadPresenter) {
        return downloadPresenter.view;
    }

    public static LoadingView viewOfR(DownloadPresenter downloadPresenter) {
        return downloadPresenter.view;
    }

    public static LoadingView viewOfS(DownloadPresenter downloadPresenter) {
        return downloadPresenter.view;
    }

    public static LoadingView viewOfT(DownloadPresenter downloadPresenter) {
        return downloadPresenter.view;
    }

    /**
     * Static entry points that route a result into the final record-building and single-download
     * methods.
     */
    public static void dispatchUpsResult(DownloadPresenter downloadPresenter, UpsResultForHaier upsResultForHaier) {
        downloadPresenter.buildRecordsFromUps(upsResultForHaier);
    }

    public static void dispatchSingleUps(DownloadPresenter downloadPresenter, UpsResultForHaier upsResultForHaier) {
        downloadPresenter.startSingleDownload(upsResultForHaier);
    }
}
