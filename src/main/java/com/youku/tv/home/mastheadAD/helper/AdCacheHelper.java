/*
 * Caches masthead ad state in one shared instance. It keeps a lazily loaded control list and ad
 * info, each behind its own lock, and a set of cached ad file paths that a file observer watches
 * for deletions. It also holds a FIFO queue of file add and remove tasks. addAdFile and
 * removeAdFile post to a main-looper handler, and executeAdFileTasks takes one task per call, sets
 * the state to EXECUTING and posts the file work to TaskExecutor. Pausing makes the next
 * executeAdFileTasks call go IDLE, and resuming restarts the queue through a delayed handler
 * message.
 */
package com.youku.tv.home.mastheadAD.helper;

import android.graphics.drawable.Drawable;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.alimm.xadsdk.base.model.AdvInfo;
import com.alimm.xadsdk.base.model.AdvItem;
import com.youku.tv.home.mastheadAD.MastheadADConst;
import com.youku.tv.home.mastheadAD.entity.EAdControlList;
import com.youku.tv.home.mastheadAD.entity.EAdInfoItem;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.uikit.UIKitConfig;
import com.yunos.tv.bitmap.ImageLoader;
import com.yunos.tv.bitmap.ImageUser;
import com.yunos.tv.bitmap.Ticket;

import app.tv.home.module.masthead.AdConfigKeys;
import app.tv.home.module.masthead.AdConstants;
import app.tv.home.module.masthead.storage.CacheStorage;
import app.tv.home.module.masthead.storage.DefaultCacheStorage;
import app.tv.home.module.masthead.storage.TaskCallback;
import app.tv.home.module.masthead.helper.AddFileRunnable;
import app.tv.home.module.masthead.helper.AdItemListRunnable;
import app.tv.home.module.masthead.helper.BrsLoadCallback;
import app.tv.home.module.masthead.helper.CacheFileObserver;
import app.tv.home.module.masthead.helper.CacheHandler;
import app.tv.home.module.masthead.helper.ClearAdvInfoRunnable;
import app.tv.home.module.masthead.helper.ClearCacheRunnable;
import app.tv.home.module.masthead.helper.ClearControlListRunnable;
import app.tv.home.module.masthead.helper.DefaultTaskCallback;
import app.tv.home.module.masthead.helper.EnqueueTaskRunnable;
import app.tv.home.module.masthead.helper.ReAddFileRunnable;
import app.tv.home.module.masthead.helper.RemoveFileRunnable;
import app.tv.home.module.masthead.helper.SetAdvInfoRunnable;
import app.tv.home.module.masthead.helper.SetControlListRunnable;
import app.tv.home.module.masthead.listener.CacheListener;
import app.tv.home.module.utils.LogUtil;
import app.tv.home.module.utils.TaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdCacheHelper {
    public static final String TAG = AdConstants.LOG_TAG;

    public static AdCacheHelper sInstance = null;

    /**
     * Builds the instance on the first call and returns that same one afterwards; the handler,
     * callback and storage fields are created as part of that construction.
     */
    public static AdCacheHelper getInstance() {
        if (sInstance == null) {
            sInstance = new AdCacheHelper();
        }
        return sInstance;
    }

    public static String getLogTag() {
        return TAG;
    }

    // 供任务、回调等外部类访问内部状态
    public static void accessExecuteAdFileTasks(AdCacheHelper helper) {
        helper.executeAdFileTasks();
    }

    public static CacheStorage accessCacheStorage(AdCacheHelper helper) {
        return helper.cacheStorage;
    }

    public static Handler accessHandler(AdCacheHelper helper) {
        return helper.handler;
    }

    public static TaskCallback accessTaskCallback(AdCacheHelper helper) {
        return helper.taskCallback;
    }

    public static long accessTaskStartTime(AdCacheHelper helper) {
        return helper.taskStartTime;
    }

    public static Ticket accessLoadTicket(AdCacheHelper helper) {
        return helper.loadTicket;
    }

    public static List<AdFileTask> accessFileTasks(AdCacheHelper helper) {
        return helper.fileTasks;
    }

    public static boolean accessPaused(AdCacheHelper helper) {
        return helper.paused;
    }

    public static AdFileTaskState accessFileTaskState(AdCacheHelper helper) {
        return helper.getFileTaskState();
    }

    public static void accessAddCachedAdFilePath(AdCacheHelper helper, String absoluteFilePath) {
        helper.addCachedAdFilePath(absoluteFilePath);
    }

    public static String accessToAbsoluteFilePath(AdCacheHelper helper, String filePath) {
        return helper.toAbsoluteFilePath(filePath);
    }

    public static void accessRemoveCachedAdFilePath(AdCacheHelper helper, String absoluteFilePath) {
        helper.removeCachedAdFilePath(absoluteFilePath);
    }

    public static void accessNotifyListeners(AdCacheHelper helper, String absoluteFilePath, boolean downloaded) {
        helper.notifyListeners(absoluteFilePath, downloaded);
    }

    /**
     * Stores the pair and returns the same pair, so the caller can assign it and use it in one
     * expression.
     */
    public static Pair<String, Drawable> accessSetResourcePair(AdCacheHelper helper, Pair<String, Drawable> resourcePair) {
        helper.resourcePair = resourcePair;
        return resourcePair;
    }

    public static boolean accessIsPathUnused(AdCacheHelper helper, String absolutePath, EAdInfoItem priorityItem,
                                             List<EAdInfoItem> infoItemList) {
        return helper.isPathUnused(absolutePath, priorityItem, infoItemList);
    }

    public static void accessSetFileTaskState(AdCacheHelper helper, AdFileTaskState state) {
        helper.setFileTaskState(state);
    }

    // 控制列表缓存
    public final Object controlListLock = new Object();
    /**
     * Null means not loaded yet or cleared; the next getAdControlList call then reads it again
     * from storage.
     */
    public EAdControlList adControlList;
    // 广告数据
    public final Object advInfoLock = new Object();
    /**
     * Same lazy rule as the control list: null makes the next getAdvInfo call read it from
     * storage.
     */
    public AdvInfo advInfo;
    // 指定广告item缓存的BRS资源
    public Pair<String, Drawable> resourcePair;
    // 广告文件操作
    public final Object cachedPathsLock = new Object();
    /**
     * Stays null until getCachedAdFilePaths first runs; until then isCachedAdFilePath returns
     * false and adding or removing a path does nothing.
     */
    public Set<String> cachedFilePaths;
    public FileObserver fileObserver;

    /**
     * Has no lock of its own; enqueueing goes through the handler, and executeAdFileTasks takes
     * tasks from index 0, so they run in the order they were added.
     */
    public List<AdFileTask> fileTasks = new ArrayList<>();
    /**
     * Moves from IDLE to PENDING (set by resumeAdFileTask) and to EXECUTING when a task starts;
     * executeAdFileTasks puts it back to IDLE when paused or out of tasks.
     */
    public AdFileTaskState taskState = AdFileTaskState.IDLE;
    public boolean paused;
    public Set<CacheListener> listeners = new HashSet<>();
    /**
     * Bound to the main looper, so runnables posted with it run on the UI thread; resumeAdFileTask
     * sends message 101 to it.
     */
    public Handler handler = new CacheHandler(this, Looper.getMainLooper());
    public TaskCallback taskCallback = new DefaultTaskCallback(this);
    public CacheStorage cacheStorage = new DefaultCacheStorage();

    public Ticket loadTicket;
    public long taskStartTime;

    /**
     * The check looks only at the cached-path set and not at queued tasks, so two calls for the
     * same path before its download finishes queue two ADD tasks.
     */
    public void addAdFile(String sourceUrl, String absoluteFilePath) {
        if (!isCachedAdFilePath(absoluteFilePath)) {
            enqueueAdFileTask(new AdFileTask(AdFileTaskType.ADD, sourceUrl, absoluteFilePath));
        }
    }

    /**
     * Before the cached-path set is loaded no path counts as cached, so no REMOVE task is queued.
     */
    public void removeAdFile(String absoluteFilePath) {
        if (isCachedAdFilePath(absoluteFilePath)) {
            enqueueAdFileTask(new AdFileTask(AdFileTaskType.REMOVE, null, absoluteFilePath));
        }
    }

    /**
     * Only sets the flag; a task that is already running goes on, and the next executeAdFileTasks
     * call sees the flag and sets the state to IDLE.
     */
    public void pauseAdFileTask() {
        LogUtil.d(TAG, "pauseAdFileTask: isPaused = " + paused);
        if (!paused) {
            paused = true;
        }
    }

    public void resumeAdFileTask() {
        LogUtil.d(TAG, "resumeAdFileTask: isPaused = " + paused);
        if (paused) {
            paused = false;
            // Restarts only a stopped queue that has work. Any earlier message 101 is removed
            // before a new one is sent with a 2000 ms delay, so several resumes within two seconds
            // lead to one delayed message.
            if (getFileTaskState() == AdFileTaskState.IDLE && fileTasks.size() > 0) {
                setFileTaskState(AdFileTaskState.PENDING);
                handler.removeMessages(101);
                handler.sendEmptyMessageDelayed(101, 2000L);
            }
        }
    }

    /**
     * Trims the list so the priority item plus the others fit within MAX_ITEM_COUNT. Example with
     * max 3 and a priority item: a list of 5 that includes it drops it to 4, and since 4 >= 3 it
     * keeps the first 2, which is 3 with the priority. With no priority, a list of 5 keeps its
     * first 3. A max of 0 or less clears both, but the runnable is still posted.
     */
    public void handleAdItemList(final EAdInfoItem priorityAdItem,
                                 final List<EAdInfoItem> adItemList) {
        if (adItemList == null || (priorityAdItem == null && adItemList.size() == 0)) {
            return;
        }
        // Works on a copy so the remove, clear and subList calls never change the caller's list.
        List<EAdInfoItem> list = new ArrayList<>(adItemList);
        if (DebugConfig.isDebug()) {
            LogUtil.d(TAG, "handleAdItemList: priorityAdItem = " + priorityAdItem + ", adItemList.size = " + adItemList.size());
        }
        EAdInfoItem priority = priorityAdItem;
        int maxItemCount = AdConfigKeys.MAX_ITEM_COUNT.get();
        if (maxItemCount <= 0) {
            priority = null;
            list.clear();
        } else if (priorityAdItem != null) {
            list.remove(priorityAdItem);
            if (list.size() >= maxItemCount) {
                list = list.subList(0, maxItemCount - 1);
            }
        } else if (list.size() > maxItemCount) {
            list = list.subList(0, maxItemCount);
        }
        TaskExecutor.post(handler, new AdItemListRunnable(this, priority, list));
    }

    /**
     * If storage returns null, the field stays null and the next call tries to load it again.
     */
    public EAdControlList getAdControlList() {
        synchronized (controlListLock) {
            if (adControlList == null) {
                adControlList = cacheStorage.loadAdControlList();
            }
            return adControlList;
        }
    }

    /**
     * The in-memory value changes at once under the lock, and saving it is posted to run later, so
     * readers see the new list before it is saved.
     */
    public void setAdControlList(EAdControlList adControlList) {
        synchronized (controlListLock) {
            this.adControlList = adControlList;
        }
        TaskExecutor.post(new SetControlListRunnable(this, adControlList));
    }

    public void clearAdControlList() {
        synchronized (controlListLock) {
            adControlList = null;
        }
        TaskExecutor.post(new ClearControlListRunnable(this));
    }

    public AdvInfo getAdvInfo() {
        synchronized (advInfoLock) {
            if (advInfo == null) {
                advInfo = cacheStorage.loadAdvInfo();
            }
            return advInfo;
        }
    }

    public void setAdvInfo(AdvInfo advInfo) {
        synchronized (advInfoLock) {
            this.advInfo = advInfo;
        }
        TaskExecutor.post(new SetAdvInfoRunnable(this, advInfo));
    }

    public void clearAdvInfo() {
        synchronized (advInfoLock) {
            advInfo = null;
        }
        TaskExecutor.post(new ClearAdvInfoRunnable(this));
    }

    /**
     * Cancels any earlier load first, so only one backup-resource load is in progress and the old
     * resourcePair is dropped. The start time is measured only in debug builds; otherwise 0 is
     * passed.
     */
    public void cacheBRSResource(final String url, ImageUser user) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        cancelCacheTask();
        if (DebugConfig.isDebug()) {
            LogUtil.d(TAG, "cacheBRSResource: url = " + url);
        }
        final long startTime = DebugConfig.isDebug() ? SystemClock.uptimeMillis() : 0L;
        // The ticket is kept so cancelCacheTask can stop this load later.
        loadTicket = ImageLoader.create(UIKitConfig.getAppContext()).load(url).
                into(new BrsLoadCallback(this, url, startTime, user)).start();
    }

    public void cancelCacheTask() {
        if (loadTicket != null) {
            loadTicket.cancel();
            loadTicket = null;
        }
        resourcePair = null;
    }

    public String getResourceLocalPath(AdvItem adItem, String url) {
        return cacheStorage.resolveLocalPath(adItem, url);
    }

    public boolean isCachedAdFilePath(String absoluteFilePath) {
        if (TextUtils.isEmpty(absoluteFilePath)) {
            return false;
        }
        synchronized (cachedPathsLock) {
            if (cachedFilePaths != null) {
                return cachedFilePaths.contains(absoluteFilePath);
            }
            return false;
        }
    }

    /**
     * The first call loads the set from storage, logs it, refreshes storage and starts the
     * deletion observer; since this sits inside the null check, the observer is started only once.
     * A copy is returned so callers cannot change the internal set.
     */
    public Set<String> getCachedAdFilePaths() {
        synchronized (cachedPathsLock) {
            if (cachedFilePaths == null) {
                cachedFilePaths = new HashSet<>(cacheStorage.loadCachedFilePaths());
                if (DebugConfig.isDebug()) {
                    LogUtil.d(TAG, "initCachedAdFilePaths");
                }
                logCachedFiles();
                cacheStorage.refreshCache();
                getFileObserver().startWatching();
            }
            return new HashSet<>(cachedFilePaths);
        }
    }

    public void clearAllAdFileCache() {
        LogUtil.d(TAG, "clearAllAdFileCache");
        TaskExecutor.post(handler, new ClearCacheRunnable(this));
    }

    /**
     * Reads cachedFilePaths without taking the lock; every caller here holds cachedPathsLock and
     * has already checked that the set is non-null.
     */
    public final void logCachedFiles() {
        if (!DebugConfig.isDebug()) {
            return;
        }
        LogUtil.i(TAG, "================= all cached files =================");
        for (String path : cachedFilePaths) {
            LogUtil.i(TAG, "path: " + toRelativeFilePath(path));
        }
        LogUtil.i(TAG, "====================================================");
    }

    /**
     * Example: with cache directory /c/ad, the path /c/ad/x/y.mp4 becomes x/y.mp4, and a path
     * outside the directory is returned unchanged.
     */
    public final String toRelativeFilePath(final String absoluteFilePath) {
        String root = cacheStorage.getCacheDirectory() + File.separator;
        if (absoluteFilePath.startsWith(root)) {
            return absoluteFilePath.substring(root.length());
        }
        return absoluteFilePath;
    }

    /**
     * Made once and bound to the cache directory for DELETE events only, so files created or
     * changed there are not reported.
     */
    public final FileObserver getFileObserver() {
        if (fileObserver == null) {
            fileObserver = new CacheFileObserver(this,
                    cacheStorage.getCacheDirectory(), FileObserver.DELETE);
        }
        return fileObserver;
    }

    public final AdFileTaskState getFileTaskState() {
        return taskState;
    }

    /**
     * Assigns and logs only when the state really changes, so setting the same state again does
     * nothing.
     */
    public final void setFileTaskState(final AdFileTaskState state) {
        if (taskState != state) {
            if (DebugConfig.isDebug()) {
                LogUtil.d(TAG, "update file task state from " + taskState + " to " + state);
            }
            taskState = state;
        }
    }

    public final void enqueueAdFileTask(final AdFileTask task) {
        // Posted to the handler so changes to the task queue happen on the main looper.
        TaskExecutor.post(handler, new EnqueueTaskRunnable(this, task));
    }

    /**
     * Runs at most one task per call. A task whose type matches no branch is removed without
     * running and without changing the state.
     */
    public final void executeAdFileTasks() {
        if (paused || fileTasks.size() <= 0) {
            setFileTaskState(AdFileTaskState.IDLE);
            return;
        }
        if (DebugConfig.isDebug()) {
            LogUtil.d(TAG, "executeAdFileTasks: size = " + fileTasks.size());
        }
        AdFileTask task = fileTasks.remove(0);
        AdFileTaskType type = task.type;
        if (type == AdFileTaskType.ADD) {
            executeAddAdFileTask(task);
        } else if (type == AdFileTaskType.REMOVE) {
            executeRemoveAdFileTask(task);
        } else if (type == AdFileTaskType.REMOVE_ADD) {
            executeReAddAdFileTask(task);
        }
    }

    public final void executeAddAdFileTask(final AdFileTask task) {
        if (DebugConfig.isDebug()) {
            LogUtil.d(TAG, "executeAddAdFileTask: task = " + task);
            taskStartTime = SystemClock.uptimeMillis();
        }
        setFileTaskState(AdFileTaskState.EXECUTING);
        TaskExecutor.post(new AddFileRunnable(this, task));
    }

    public final void executeReAddAdFileTask(final AdFileTask task) {
        if (DebugConfig.isDebug()) {
            LogUtil.d(TAG, "executeReAddAdFileTask: task = " + task);
            taskStartTime = SystemClock.uptimeMillis();
        }
        setFileTaskState(AdFileTaskState.EXECUTING);
        TaskExecutor.post(new ReAddFileRunnable(this, task));
    }

    public final void executeRemoveAdFileTask(AdFileTask task) {
        if (DebugConfig.isDebug()) {
            LogUtil.d(TAG, "executeRemoveAdFileTask: task = " + task);
            taskStartTime = SystemClock.uptimeMillis();
        }
        setFileTaskState(AdFileTaskState.EXECUTING);
        // The path leaves the in-memory set before the delete is posted, so isCachedAdFilePath is
        // already false and another removeAdFile for it queues nothing.
        removeCachedAdFilePath(task.absoluteFilePath);
        TaskExecutor.post(new RemoveFileRunnable(this, task));
    }

    /**
     * Does nothing before the set is loaded, so a download that finishes earlier is not recorded
     * here.
     */
    public final void addCachedAdFilePath(String absoluteFilePath) {
        synchronized (cachedPathsLock) {
            if (cachedFilePaths != null) {
                if (DebugConfig.isDebug()) {
                    LogUtil.d(TAG, "addCachedAdFilePath: filePath = " + toRelativeFilePath(absoluteFilePath));
                }
                cachedFilePaths.add(absoluteFilePath);
                logCachedFiles();
            }
        }
    }

    public final void removeCachedAdFilePath(String absoluteFilePath) {
        synchronized (cachedPathsLock) {
            if (cachedFilePaths != null) {
                if (DebugConfig.isDebug()) {
                    LogUtil.d(TAG, "removeCachedAdFilePath: filePath = " + toRelativeFilePath(absoluteFilePath));
                }
                cachedFilePaths.remove(absoluteFilePath);
                logCachedFiles();
            }
        }
    }

    /**
     * Example: a.jpg becomes the cache directory plus the separator plus a.jpg; null or empty
     * input is returned as it is.
     */
    public final String toAbsoluteFilePath(final String filePath) {
        if (!TextUtils.isEmpty(filePath)) {
            return cacheStorage.getCacheDirectory() + File.separator + filePath;
        }
        return filePath;
    }

    public final void notifyListeners(String absoluteFilePath, boolean downloaded) {
        if (DebugConfig.isDebug()) {
            LogUtil.d(TAG, (downloaded ? "notify ad file downloaded": "notify ad file deleted")
                    + ", listeners.size = " + listeners.size());
        }
        if (listeners.size() == 0) {
            return;
        }
        // Iterates over a copy so listeners can register or unregister during a callback without
        // changing the set being looped over; null entries are skipped.
        final List<CacheListener> tmp = new ArrayList<>(listeners);
        for (CacheListener listener : tmp) {
            if (listener == null) {
                continue;
            }
            if (downloaded) {
                listener.onAdFileDownloaded(absoluteFilePath);
            } else {
                listener.onAdFileDeleted(absoluteFilePath);
            }
        }
    }

    /**
     * Returns true when no item given here refers to the path. A backup-resource path always
     * counts, and a main-resource path counts only when the display style is MASTHEAD_STYLE_NONE.
     */
    public final boolean isPathUnused(String absolutePath, EAdInfoItem priorityItem,
                                      List<EAdInfoItem> infoItemList) {
        boolean used = false;
        // && binds tighter than ||, so the style check applies only to the RSLocalPath comparison.
        if (priorityItem != null && (TextUtils.equals(absolutePath, priorityItem.BRSLocalPath)
                || AdConfigKeys.DISPLAY_STYLE.get() == MastheadADConst.MASTHEAD_STYLE_NONE
                && TextUtils.equals(absolutePath, priorityItem.RSLocalPath))) {
            // 优先广告使用该文件
            used = true;
        } else if (infoItemList != null && infoItemList.size() > 0) {
            // Stops at the first item that uses the path.
            for (EAdInfoItem item : infoItemList) {
                if (TextUtils.equals(absolutePath, item.BRSLocalPath)
                        || AdConfigKeys.DISPLAY_STYLE.get() == MastheadADConst.MASTHEAD_STYLE_NONE
                        && TextUtils.equals(absolutePath, item.RSLocalPath)) {
                    // 列表中的广告使用该文件
                    used = true;
                    break;
                }
            }
        }
        return !used;
    }

    /**
     * Holds one queued file operation; sourceUrl is null for REMOVE tasks.
     */
    public static class AdFileTask {
        public AdFileTaskType type;
        public String sourceUrl;
        public String absoluteFilePath;

        public AdFileTask(AdFileTaskType type, String sourceUrl, String absoluteFilePath) {
            this.type = type;
            this.sourceUrl = sourceUrl;
            this.absoluteFilePath = absoluteFilePath;
        }

        /**
         * REMOVE needs only a path, while ADD and REMOVE_ADD also need a source URL; for example,
         * an ADD task with an empty URL is invalid.
         */
        public boolean isValid() {
            return type != null && !TextUtils.isEmpty(absoluteFilePath)
                    && (type == AdFileTaskType.REMOVE || !TextUtils.isEmpty(sourceUrl));
        }

        @Override
        public String toString() {
            return "[" + type + "|" + absoluteFilePath + "]";
        }
    }

    /**
     * executeAdFileTasks sends REMOVE_ADD to ReAddFileRunnable, ADD to AddFileRunnable and REMOVE
     * to RemoveFileRunnable.
     */
    public enum AdFileTaskType {
        ADD,
        REMOVE,
        REMOVE_ADD
    }

    public enum AdFileTaskState
    {
        IDLE,
        PENDING,
        EXECUTING
    }
}
