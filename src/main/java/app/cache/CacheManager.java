/*
 * Acts as a single front end to a native cache engine reached through CacheHelper. Construction
 * runs init, which wires the disk manager, an event dispatcher and a network listener, and starts
 * a 20-tick timer when the player proxy already reports itself initialized. doInitYkCache then
 * configures the engine and sets inited. Many public operations are gated by
 * DownloadFlags.enableDownload and inited, and return an empty list, null, false or an empty
 * string until both hold. Task queries start from getCompletedTasks and are then narrowed by state
 * or merged per showId. Mount events with status 1 or 2 run pauseAndRestartTask on an io thread,
 * which pauses tasks into pausedTasks or restarts them.
 */
package app.cache;

import android.text.TextUtils;

import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.flash.downloader.jni.IYKCacheApiProxy;
import com.youku.flash.downloader.jni.IYKCacheImpl;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;
import com.yunos.tv.player.manager.SoLoadManager;
import com.yunos.tv.player.proxy.OTTPlayerProxy;

import app.cache.activity.DownloadFlags;
import app.cache.activity.disk.DiskManager;
import app.cache.activity.disk.DiskManagerApi;
import app.cache.activity.disk.StorageMountListener;
import app.cache.disk.settings.CacheTaskUtils;
import app.cache.disk.settings.LogReporter;
import app.cache.disk.settings.PlatformUtil;
import app.cache.task.CacheEventDispatcher;
import app.cache.task.CacheModeSwitcher;
import app.cache.task.DownloadCountListener;
import app.cache.task.NetworkChangeListener;
import app.cache.task.NetworkToolImpl;
import app.cache.task.TaskListener;
import app.cache.task.UtilToolImpl;

import app.common.util.ProgramUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheManager implements CacheService, StorageMountListener {
    /**
     * Set only at the end of doInitYkCache and never cleared in this class. Together with
     * DownloadFlags.enableDownload, it is the gate checked by most methods that call into
     * CacheHelper.
     */
    public boolean inited = false;
    public DiskManagerApi storage;
    /**
     * Init callbacks added by registerInitCallback; being a set, registering the same callback
     * twice keeps one entry.
     */
    public HashSet<CacheService.Callback> listeners = new HashSet<>();
    /**
     * Initial cache mode, chosen by PlatformUtil.isPidBlurayTrial. doInitYkCache passes it to
     * CacheModeSwitcher.setCacheMode, and setMaxDownloadCount may replace it.
     */
    public int downloadTool = PlatformUtil.isPidBlurayTrial() ? 1000 : 1001;

    /**
     * Set by startInit; init reads it so startInit is not called again once it has run.
     */
    public volatile boolean initStarted = false;
    /**
     * initDisposable holds the timer from startInit. mountDisposable holds the latest mount job
     * from onStorageMount, which disposes the previous one before replacing it.
     */
    public Disposable initDisposable, mountDisposable;
    /**
     * Tasks paused by pauseAndRestartTask for status 2, keyed by the exact path string passed in.
     * Status 1 with the same path restarts them and removes the entry.
     */
    public Map<String, List<CacheTaskItem>> pausedTasks = new HashMap<>();
    /**
     * Created in init from the disk manager. registerObserver and addStateObserver add listeners
     * to it, and doInitYkCache hands the same object to CacheHelper.setCacheListener.
     */
    public CacheEventDispatcher observerRegistry;
    /**
     * Created in init but registered with the network proxy only in doInitYkCache.
     */
    public NetworkChangeListener networkListener;

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first call to getInstance, during class
     * initialization, which the JVM runs under a lock.
     */
    private static class SingletonHolder {
        /**
         * Built with a null listener; the one-argument constructor ignores its argument and runs
         * the no-argument one, so the instance is wired by init during class initialization.
         */
        public static final CacheManager INSTANCE = new CacheManager(null);

        public static CacheManager get() {
            return INSTANCE;
        }
    }

    public static CacheManager getInstance() {
        return SingletonHolder.get();
    }

    public CacheManager(CacheInitListener listener) {
        this();
    }

    /**
     * Runs init, so every new CacheManager registers itself with the disk manager and the player
     * proxy on construction.
     */
    public CacheManager() {
        init();
    }

    /**
     * Static pass-throughs that let helper classes such as MountEventSubscriber reach members of a
     * given manager. triggerPauseAndRestart does not apply the enableDownload and inited gate that
     * onStorageMount checks.
     */
    public static void triggerStartInit(CacheManager manager) {
        manager.startInit();
    }

    public static boolean getInited(CacheManager manager) {
        return manager.inited;
    }

    public static Disposable getInitDisposable(CacheManager manager) {
        return manager.initDisposable;
    }

    public static HashSet<CacheService.Callback> getListeners(CacheManager manager) {
        return manager.listeners;
    }

    public static void triggerDoInit(CacheManager manager) {
        manager.doInitYkCache();
    }

    public static CacheEventDispatcher getObserverRegistry(CacheManager manager) {
        return manager.observerRegistry;
    }

    public static String taskSuffixOf(CacheManager manager, CacheTaskItem item) {
        return manager.extractTaskSuffix(item);
    }

    public static void triggerPauseAndRestart(CacheManager manager, int status, String path) {
        manager.pauseAndRestartTask(status, path);
    }

    /**
     * The null checks here and in the three listener methods below turn each call into a no-op if
     * observerRegistry is unassigned.
     */
    public void addStateObserver(DownloadCountListener listener) {
        if (observerRegistry != null) {
            observerRegistry.addCountListener(listener);
        }
    }

    public void removeStateObserver(DownloadCountListener listener) {
        if (observerRegistry != null) {
            observerRegistry.removeCountListener(listener);
        }
    }

    @Override
    public void registerObserver(TaskListener listener) {
        if (observerRegistry != null) {
            observerRegistry.addTaskListener(listener);
        }
    }

    @Override
    public void unregisterObserver(TaskListener listener) {
        if (observerRegistry != null) {
            observerRegistry.removeTaskListener(listener);
        }
    }

    @Override
    public void registerInitCallback(CacheService.Callback callback) {
        listeners.add(callback);
    }

    @Override
    public void unregisterInitCallback(CacheService.Callback callback) {
        listeners.remove(callback);
    }

    /**
     * Returns without setting inited when the proxy or native libraries are not ready, so a later
     * call can retry. The cache core is configured before startAllTask. inited is set last, so
     * guarded methods stay no-ops until every step has run, and stay no-ops if a step throws.
     */
    public final void doInitYkCache() {
        if (!inited) {
            Log.v("YKNCache.YKCacheManager", "doInitYkCache start");

            if (CacheHelper.isProxyMissing()) {
                Log.v("YKNCache.YKCacheManager", "Proxy is Null");
                return;
            }
            if (!SoLoadManager.instance().hasLoadFinish) {
                Log.v("YKNCache.YKCacheManager", "SoLoadManager not finished");
                return;
            }
            CacheHelper.initCache();
            CacheHelper.setNetworkTool(new NetworkToolImpl(1000));
            CacheHelper.setRootPath(DiskManager.blueRayDir);
            CacheHelper.setLogAndReport(new LogReporter());
            CacheHelper.setH265Support(false);
            // Uses the current downloadTool, so a value stored through setMaxDownloadCount before
            // init takes effect here.
            CacheModeSwitcher.setCacheMode(downloadTool);
            CacheHelper.setUtilTool(new UtilToolImpl());
            CacheHelper.setCacheListener(observerRegistry);
            NetworkProxy.getProxy().registerStateChangedListener(networkListener);
            // Loads the disk paths into the engine before startAllTask(true) starts tasks.
            refreshPcdnCacheList();
            CacheHelper.startAllTask(true);
            Log.v("YKNCache.YKCacheManager", "doInitYkCache end");
            inited = true;
        }
    }

    @Override
    public void pauseTaskItem(CacheTaskItem item) {
        Log.v("YKNCache.YKCacheManager", "addCacheTask item:" + item);
        if (DownloadFlags.enableDownload && inited) {
            List<CacheTaskItem> addList = new ArrayList<>();
            addList.add(item);
            // The root path is set from this item before the add, so the engine does not keep the
            // root left by an earlier call. The item then goes to CacheHelper.addCacheTasks as a
            // one-element list.
            CacheHelper.setRootPath(item.saveRootPath);
            CacheHelper.addCacheTasks(addList);
        }
    }

    public final void startInit() {
        initStarted = true;
        Log.d("YKNCache.YKCacheManager", "startInit");
        // Emits 0 through 19, the first at once and then one per second. The values are mapped by
        // CountIncrementFunction on an io thread and delivered to InitTimerConsumer on the main
        // thread. The sequence ends by itself after the twentieth value unless initDisposable is
        // disposed first.
        initDisposable = Observable.intervalRange(0, 20, 0, 1, TimeUnit.SECONDS)
                .map(new CountIncrementFunction(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InitTimerConsumer(this));
    }

    public void init() {
        Log.d("BlurayInitRunnable", "YKCacheManager init");
        IYKCacheApiProxy.inject(IYKCacheImpl.class);
        storage = DiskManager.getInstance();
        observerRegistry = new CacheEventDispatcher(storage);
        networkListener = new NetworkChangeListener();
        storage.addListener(this);
        OTTPlayerProxy.getInstance().registerInitListener(new CacheInitListener(this));
        boolean hasInitPlayer = OTTPlayerProxy.getInstance().hasInitted();
        Log.v("YKNCache.YKCacheManager", "OTTPlayerProxy hasInitPlayer:" + hasInitPlayer);

        // If the player proxy already reports itself initialized and no timer has started, the
        // timer starts right away; otherwise this constructor path does not start it.
        if (hasInitPlayer && !initStarted) {
            startInit();
        }
    }

    /**
     * Synchronized because it is reached both from doInitYkCache and from pauseAndRestartTask,
     * which onStorageMount runs on an io thread. For each disk, the old UUID path, when non-empty,
     * goes just before its root path. For disk A with old path /old and disk B without one, the
     * list is [/old, A's root, B's root]. The paths are loaded before refreshTasksFromDisk is
     * called.
     */
    public synchronized void refreshPcdnCacheList() {
        List<FileDiskItem> diskList = storage.getAllDisks();
        List<String> list = new ArrayList<>();

        for (FileDiskItem disk : diskList) {
            if (!TextUtils.isEmpty(disk.getOldUUIDPath())) {
                list.add(disk.getOldUUIDPath());
            }
            list.add(disk.getRootPath());
        }
        Log.d("YKNCache.YKCacheManager", "PCDNCacheList=" + list);
        CacheHelper.loadPcdnCachePaths(list);
        CacheHelper.refreshTasksFromDisk();
    }

    /**
     * Returns the part of taskId between vid and the first '#', or everything after vid when there
     * is no '#'. A taskId built by createTaskWithAuto is vid, then milliseconds, then #11, so vid
     * V1 and taskId V11234#11 give 1234. An empty taskId or vid, or a taskId not starting with
     * vid, gives the empty string.
     */
    public final String extractTaskSuffix(CacheTaskItem item) {
        if (TextUtils.isEmpty(item.taskId) || TextUtils.isEmpty(item.vid) || !item.taskId.startsWith(item.vid)) {
            return "";
        }
        return item.taskId.contains("#") ?
                item.taskId.substring(item.vid.length(), item.taskId.indexOf("#")) :
                item.taskId.substring(item.vid.length());
    }

    public void resetCppPath() {
        if (DownloadFlags.enableDownload && inited) {
            CacheHelper.replaceLastCompleteTask((String)null);
        }
    }

    public String getStoragePath() {
        if (DownloadFlags.enableDownload && inited) {
            return CacheHelper.getLastCompleteTask();
        } else {
            return null;
        }
    }

    @Override
    public List<CacheTaskItem> getTasks() {
        // Takes the USB tasks from getCompletedTasks, reorders them with sortByShowName and drops
        // states 1 and 4. The result keeps the other states, such as 0, 2, 5 and -1.
        return filterUnfinishedTasks(getCompletedTasks());
    }

    @Override
    public List<CacheTaskItem> getTasksByPath(String path) {
        // Matches the argument against showId and collects every match into a new list, in the
        // order of getCompletedTasks.
        if (DownloadFlags.enableDownload && inited) {
            List<CacheTaskItem> sourceList = getCompletedTasks();
            List<CacheTaskItem> result = new ArrayList<>();

            if (sourceList == null) {
                return result;
            }

            for (CacheTaskItem item : sourceList) {
                if (item.showId.equals(path)) {
                    result.add(item);
                }
            }
            return result;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public List<CacheTaskItem> getCompletedTasks() {
        // Fetches all tasks from the engine and removes, in place, those whose savePath the disk
        // manager does not report as a USB path. The rest are sorted with sortByStartTime. A null
        // from the engine becomes an empty list, so this never returns null.
        if (DownloadFlags.enableDownload && inited) {
            List<CacheTaskItem> tasks = CacheHelper.getAllTasks();

            if (tasks == null) {
                return new ArrayList<>();
            }

            // Walks backwards so that removing index i does not shift items still to be checked.
            for (int i = tasks.size() - 1; i >= 0; i--) {
                CacheTaskItem item = tasks.get(i);
                if (!storage.isUsbPath(item.savePath)) {
                    tasks.remove(i);
                }
            }
            sortByStartTime(tasks);
            return tasks;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public List<CacheTaskItem> getDownloadingTasks() {
        // Keeps only state-1 tasks by passing the USB task list through filterFinishedTasks.
        return filterFinishedTasks(getCompletedTasks());
    }

    /**
     * Keeps only items with state 1, removing the others from the given list itself and returning
     * that same list; null gives a new empty list. States [0, 1, 2, 1] leave the two items with
     * state 1.
     */
    public final List<CacheTaskItem> filterFinishedTasks(List<CacheTaskItem> list) {
        if (list == null) {
            return new ArrayList<>();
        }

        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).state != 1) {
                list.remove(i);
            }
        }
        return list;
    }

    /**
     * Sorts the given list with sortByShowName, then removes states 1 and 4 in place; sorting
     * first means the survivors keep the sorted order. States [0, 1, 4, 2] leave the items with 0
     * and 2.
     */
    public final List<CacheTaskItem> filterUnfinishedTasks(List<CacheTaskItem> list) {
        if (list == null) {
            return new ArrayList<>();
        }

        sortByShowName(list);
        for (int i = list.size() - 1; i >= 0; i--) {
            int state = list.get(i).state;
            if (state == 1 || state == 4) {
                list.remove(i);
            }
        }
        return list;
    }

    @Override
    public List<CacheTaskItem> getPausedTasks() {
        if (DownloadFlags.enableDownload && inited) {
            // Groups every USB task by showId.
            return mergeEpisodeTasks(getCompletedTasks());
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Folds tasks that share a showId into the first one met, which is the only one of them kept
     * in the result. Trial tasks, as judged by CacheTaskUtils.isTrial, are always kept on their
     * own and never enter the map. The kept items are the original task objects and are changed in
     * place.
     */
    public final List<CacheTaskItem> mergeEpisodeTasks(List<CacheTaskItem> tasks) {
        if (tasks == null) {
            return new ArrayList<>();
        }

        List<CacheTaskItem> result = new ArrayList<>();
        Map<String, CacheTaskItem> episodeMap = new HashMap<>(tasks.size() * 4 / 3);
        Log.d("YKNCache.YKCacheManager", "getAllMovieTasks=" + tasks.size());

        for (int i = 0; i < tasks.size(); i++) {
            CacheTaskItem task = tasks.get(i);
            String showId = task.showId;

            if (CacheTaskUtils.isTrial(task)) {
                result.add(task);
            } else if (!episodeMap.containsKey(showId)) {
                result.add(task);
                episodeMap.put(showId, task);
            } else {
                // Each later task of the same show updates the first one. Example: A (progress 30,
                // state 2), then B (80, state 1), then C (10, state 0) leave A with progress 80
                // and state 0, C's vid and taskId, and isEpisode true in its JSON.
                CacheTaskItem existing = episodeMap.get(showId);
                try {
                    // Keeps the existing JSON keys when extraJsonStr parses; a null or unparsable
                    // string is replaced by a fresh object holding only isEpisode.
                    JSONObject json = null;
                    if (existing.extraJsonStr != null) {
                        try {
                            json = new JSONObject(existing.extraJsonStr);
                        } catch (JSONException ignored) {}
                    }
                    if (json == null) {
                        json = new JSONObject();
                    }
                    json.put("isEpisode", true);
                    existing.extraJsonStr = json.toString();
                } catch (JSONException ignored) {}

                // When exactly one of the two paths contains "emulated", the kept savePath becomes
                // "-1". Once it is "-1" it no longer contains "emulated" either, so later
                // comparisons use that value.
                if (task.savePath.contains("emulated") != existing.savePath.contains("emulated")) {
                    existing.savePath = "-1";
                }

                if (task.progress > existing.progress) {
                    existing.progress = task.progress;
                }

                // Only state 0 is copied; any other state of a later task leaves the kept state as
                // it was.
                if (task.state == 0) {
                    existing.state = 0;
                    existing.vid = task.vid;
                    existing.taskId = task.taskId;
                }
            }
        }
        episodeMap.clear();
        Log.d("YKNCache.YKCacheManager", "" + result);
        return result;
    }

    @Override
    public List<CacheTaskItem> getFinishedTasks() {
        if (DownloadFlags.enableDownload && inited) {
            // Groups only the state-1 tasks from getDownloadingTasks by showId.
            return mergeEpisodeTasks(getDownloadingTasks());
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public List<CacheTaskItem> getTasksByVid(String vid) {
        return filterUnfinishedTasks(getTasksByPath(vid));
    }

    @Override
    public List<CacheTaskItem> getTaskByUrl(String url) {
        return filterFinishedTasks(getTasksByPath(url));
    }

    @Override
    public boolean isReady() {
        return inited;
    }

    /**
     * Returns the first task whose vid equals the argument, in sortByStartTime order. Returns null
     * when none matches or the gate is closed.
     */
    public CacheTaskItem getTaskByVid(String vid) {
        if (DownloadFlags.enableDownload && inited) {
            List<CacheTaskItem> tasks = getCompletedTasks();
            if (tasks == null) {
                return null;
            }
            for (CacheTaskItem item : tasks) {
                if (item.vid.equals(vid)) {
                    return item;
                }
            }
        }
        return null;
    }

    public int getTaskCount() {
        // Counts after the getTasks filtering, so states 1 and 4 are excluded; it is 0 before
        // init.
        return getTasks().size();
    }

    @Override
    public CacheTaskItem createTask(ProgramRBO rbo, int episodeNum, String path) {
        return createTaskWithAuto(rbo, episodeNum, path, false);
    }

    @Override
    public long getTaskSize(String path) {
        // Returns the available size the disk manager reports for the path, with negative values
        // clamped to 0.
        long size = storage.getAvailableSize(path);
        return size > 0 ? size : 0;
    }

    public boolean isSpeedUpEnabled() {
        if (DownloadFlags.enableDownload && inited) {
            return CacheHelper.hasDownloadingTasks();
        } else {
            return false;
        }
    }

    @Override
    public CacheTaskItem createTaskWithAuto(ProgramRBO rbo, int episodeNum, String path, boolean isAutoDownload) {
        CacheTaskItem item = new CacheTaskItem();
        String vid;
        List<SequenceRBO> sequence = rbo.getVideoSequenceRBO_GENERAL();
        // An episodeNum below 1 is marked as not an episode and treated as 1, so sequence index 0
        // is used and no multivideo_index is written. An episodeNum of 3 writes isEpisode true and
        // multivideo_index 3.
        boolean isEpisode = episodeNum >= 1;
        if (episodeNum < 1) {
            episodeNum = 1;
        }

        if (!isAutoDownload) {
            // Without auto download, the sequence must exist and hold at least episodeNum entries.
            // An episodeNum of 3 with two entries fails the size check (2 <= 2) and returns null.
            if (sequence == null) {
                Log.e("YKNCache.YKCacheManager", "rboList is empty");
                return null;
            } else if (sequence.size() <= episodeNum - 1) {
                Log.e("YKNCache.YKCacheManager", "rboList is empty");
                return null;
            }
            JSONObject json = new JSONObject();
            try {
                json.put("isEpisode", isEpisode);
                if (isEpisode) {
                    json.put("multivideo_index", episodeNum);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            fillExtraInfo(json, rbo, episodeNum);
            item.extraJsonStr = json.toString();
            // The vid comes from the chosen sequence entry, read only after the size check above.
            vid = sequence.get(episodeNum - 1).extVideoStrId;
        } else {
            // The auto path takes the vid from the show's preview field and does not check the
            // sequence. fillExtraInfo catches any out-of-range index there.
            vid = rbo.show.zxPreviewVid;
            JSONObject json = new JSONObject();
            try {
                json.put("isTrial", true);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                json.put("isEpisode", isEpisode);
                if (isEpisode) {
                    json.put("multivideo_index", episodeNum);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            fillExtraInfo(json, rbo, episodeNum);
            item.extraJsonStr = json.toString();
        }

        // The taskId is vid, then the current time in milliseconds, then #11, the form
        // extractTaskSuffix splits. cacheSource gets the same 11.
        item.taskId = vid + System.currentTimeMillis() + "#11";
        try {
            item.cacheSource = "11";
            item.traceId = rbo.traceId;
        } catch (Throwable ignored) {}

        item.title = rbo.getShow_showName();
        item.vid = vid;
        item.showName = rbo.getShow_showName();
        item.password = "";
        item.showId = rbo.getShow_showId();
        item.languageType = "";
        item.formatType = -1;
        // A new item starts in state -1, one of the states pauseAndRestartTask pauses for status
        // 2.
        item.state = -1;
        item.saveRootPath = path;
        // savePath nests a vid directory under the root, so path /mnt/a and vid X give /mnt/a/X/.
        item.savePath = path + "/" + vid + "/";
        item.versionCode = 2;
        item.versionName = "2.0";
        return item;
    }

    /**
     * Writes pic and pic_h into the given object. For a multi-video program with a non-empty
     * sequence, pic_h is replaced by the thumbnail of entry episodeNum - 1. Any exception, such as
     * an index past the end of the sequence, is caught after pic and the show's pic_h are written,
     * so the object keeps them.
     */
    public final void fillExtraInfo(JSONObject json, ProgramRBO rbo, int episodeNum) {
        try {
            if (json == null) {
                json = new JSONObject();
            }
            json.put("pic", rbo.show.showVthumbUrl);
            json.put("pic_h", rbo.show.showThumbUrl);

            if (!ProgramUtils.isSingleVideo(rbo) && rbo.getVideoSequenceRBO_GENERAL() != null && rbo.getVideoSequenceRBO_GENERAL().size() > 0) {
                json.put("pic_h", rbo.getVideoSequenceRBO_GENERAL().get(episodeNum - 1).thumbUrl);
            }
            // Logs only in debug builds. getString throws if a key is absent, for example when put
            // was given a null value, and the catch below absorbs it.
            if (DebugConfig.DEBUG) {
                Log.i("YKNCache.YKCacheManager", json.getString("pic"));
                Log.i("YKNCache.YKCacheManager", json.getString("pic_h"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setRootDir(String path) {
        // Passes the argument to CacheHelper.startTask as the vid of an otherwise empty item.
        if (DownloadFlags.enableDownload && inited) {
            CacheTaskItem item = new CacheTaskItem();
            item.vid = path;
            CacheHelper.startTask(item);
        }
    }

    @Override
    public void clearTask(String vid) {
        // Builds a bare item carrying only vid and passes it to CacheHelper.pauseTask.
        if (DownloadFlags.enableDownload && inited) {
            CacheTaskItem item = new CacheTaskItem();
            item.vid = vid;
            CacheHelper.pauseTask(item);
        }
    }

    @Override
    public void deleteTask(String vid) {
        // Removes, in one removeCacheTasks call, every USB task whose showId, not vid, equals the
        // argument; a null argument does nothing.
        if (DownloadFlags.enableDownload && inited) {
            List<CacheTaskItem> tasks = getCompletedTasks();
            if (tasks == null || vid == null) {
                return;
            }
            List<CacheTaskItem> filtered = new ArrayList<>();
            for (CacheTaskItem item : tasks) {
                if (vid.equals(item.showId)) {
                    filtered.add(item);
                }
            }
            CacheHelper.removeCacheTasks(filtered);
        }
    }

    @Override
    public void stopTask(String vid) {
        // Passes a bare item carrying only vid to CacheHelper.removeTask.
        if (DownloadFlags.enableDownload && inited) {
            CacheTaskItem item = new CacheTaskItem();
            item.vid = vid;
            CacheHelper.removeTask(item);
        }
    }

    @Override
    public void pauseAllTask() {
        if (DownloadFlags.enableDownload && inited) {
            CacheHelper.pauseAllTask();
        }
    }

    @Override
    public void setSpeedUp(boolean speedUp) {
        if (DownloadFlags.enableDownload && inited) {
            CacheHelper.setSpeedUp(speedUp);
        }
    }

    public void applySpeedUp(boolean speedUp) {
        if (DownloadFlags.enableDownload && inited) {
            // Passes the flag to startAllTask; doInitYkCache makes the same call with true.
            CacheHelper.startAllTask(speedUp);
        }
    }

    /**
     * The argument becomes the new downloadTool, the mode handed to CacheModeSwitcher, and an
     * equal value returns early. Before init the value is only stored, and doInitYkCache applies
     * it later.
     */
    @Override
    public void setMaxDownloadCount(int count) {
        Log.d("YKNCache.YKCacheManager", "setDownloadTool " + count);
        if (count == downloadTool) {
            Log.d("YKNCache.YKCacheManager", "setting is same, do not change");
            return;
        }

        downloadTool = count;
        if (DownloadFlags.enableDownload && inited) {
            CacheModeSwitcher.setCacheMode(downloadTool);
        }
    }

    @Override
    public void onStorageMount(int status, String path) {
        // Only statuses 1 and 2 are handled, the two cases pauseAndRestartTask acts on; other
        // statuses are dropped.
        if (DownloadFlags.enableDownload && inited &&
                (status == 1 || status == 2)) {

            // The previous mount job is disposed first, so mountDisposable holds at most one live
            // subscription.
            if (mountDisposable != null && !mountDisposable.isDisposed()) {
                mountDisposable.dispose();
            }

            // pauseAndRestartTask runs on an io thread, off the caller's thread.
            // CompletionConsumer receives the emitted value on that same thread, since no
            // observeOn is set.
            mountDisposable = Observable.create(new MountEventSubscriber(this, status, path))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CompletionConsumer(this));
        }
    }

    public void notifyMountChanged(int status, String path) {
        if (DownloadFlags.enableDownload && inited) {
            // Forwards the status and path to setDownloadMaxCountV2.
            CacheHelper.setDownloadMaxCountV2(status, path);
        }
    }

    @Override
    public void addCacheTasks(List<CacheTaskItem> list) {
        // A null list is ignored here, as in removeCacheTasks.
        if (DownloadFlags.enableDownload && inited && list != null) {
            CacheHelper.addCacheTasks(list);
        }
    }

    @Override
    public void removeCacheTasks(List<CacheTaskItem> list) {
        if (DownloadFlags.enableDownload && inited && list != null) {
            CacheHelper.removeCacheTasks(list);
        }
    }

    public String getCppInfo(String vid) {
        if (DownloadFlags.enableDownload && inited) {
            String info = CacheHelper.getCppInfoByVid(vid);
            Log.d("YKNCache.YKCacheManager", "cppInfo = " + info);
            return info;
        }
        // Returns an empty string, not null, while the gate is closed.
        return "";
    }

    public final void pauseAndRestartTask(int status, String path) {
        Log.d("YKNCache.YKCacheManager", "pauseAndRestartTask mountStatus = " + status + " path=" + path);

        // For status 1, the disk list is refreshed before restarting. Tasks saved under exactly
        // this path restart one by one and the entry is removed; with none saved, every task is
        // started through startAllTask(true).
        if (status == 1) {
            refreshPcdnCacheList();

            if (pausedTasks.containsKey(path)) {
                for (CacheTaskItem item : pausedTasks.get(path)) {
                    Log.d("YKNCache.YKCacheManager", "startTask = " + item.vid);
                    CacheHelper.startTask(item);
                }
                pausedTasks.remove(path);
            } else {
                CacheHelper.startAllTask(true);
            }
        } else if (status == 2) {
            List<CacheTaskItem> downloadList = new ArrayList<>();
            List<CacheTaskItem> errorList = new ArrayList<>();
            List<CacheTaskItem> allTasks = CacheHelper.getAllTasks();

            if (allTasks == null) {
                allTasks = new ArrayList<>();
            }
            Log.d("YKNCache.YKCacheManager", "getAllPauseAndRestartTask " + allTasks.size());
            for (CacheTaskItem item : allTasks) {
                Log.d("YKNCache.YKCacheManager", "state=" + item.state + " path= " + item.savePath);
                int state = item.state;
                // Matches savePath by substring, so path /mnt/usb also catches tasks under
                // /mnt/usb2/. States 0, 2 and -1 qualify on this path, while state-5 tasks are
                // taken from every path.
                if ((state == 0 || state == 2 || state == -1) && item.savePath.contains(path)) {
                    downloadList.add(item);
                }
                if (item.state == 5) {
                    errorList.add(item);
                }
            }
            // State-5 items go after the path matches; none appears twice, since 5 is not among
            // the states matched above.
            downloadList.addAll(errorList);
            for (CacheTaskItem item : downloadList) {
                Log.d("YKNCache.YKCacheManager", "pauseTask = " + item.vid);
                CacheHelper.pauseTask(item);
            }
            if (!downloadList.isEmpty()) {
                // Only a non-empty list is stored, and it replaces any earlier list for the same
                // path. A later status 1 for a path with nothing stored falls back to
                // startAllTask(true).
                pausedTasks.put(path, downloadList);
            }
            // After pausing, the root path returns to DiskManager.blueRayDir and the disk list is
            // refreshed.
            CacheHelper.setRootPath(DiskManager.blueRayDir);
            refreshPcdnCacheList();
            Log.d("YKNCache.YKCacheManager", "downloadList = " + downloadList);
        }
    }

    /**
     * Sorts in place with DescendingTaskComparator. Collections.sort is stable, so items the
     * comparator ranks equal keep their order.
     */
    public final void sortByStartTime(List<CacheTaskItem> list) {
        Collections.sort(list, new DescendingTaskComparator(this));
    }

    /**
     * Sorts in place with AscendingTaskComparator, which is also stable.
     */
    public final void sortByShowName(List<CacheTaskItem> list) {
        Collections.sort(list, new AscendingTaskComparator(this));
    }

}
