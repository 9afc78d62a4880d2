/*
 * Static wrapper over the native cache API reached through IYKCacheApiProxy.getProxy(), plus one
 * shared-preferences value for the last completed task. Most methods forward a single call inside
 * a try that catches any Throwable. A missing proxy or a native failure therefore shows up only as
 * a printed stack trace and a default return value. Only initCache and isInited check
 * isProxyMissing first; the rest depend on that catch.
 */
package app.cache;

import android.content.SharedPreferences;

import com.youku.android.mws.provider.sp.SPProxy;
import com.youku.flash.downloader.jni.CacheListener;
import com.youku.flash.downloader.jni.ILogAndReport;
import com.youku.flash.downloader.jni.IUtilTool;
import com.youku.flash.downloader.jni.IYKCacheApiProxy;
import com.youku.flash.downloader.jni.IYKNetwork;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;

import java.util.List;

/**
 * 封装缓存相关类方法调用
 */
public class CacheHelper {

    /**
     * Log tag shared by every message from this helper.
     */
    private static final String TAG = "YKNCache.IYKCacheHelper";

    /**
     * When the proxy is absent this returns after the verbose log in isProxyMissing, without
     * throwing.
     */
    public static void initCache() {
        if (isProxyMissing())
            return;
        IYKCacheApiProxy.getProxy().init();
    }

    /**
     * 返回缓存共享库是否已经初始化.
     */
    public static boolean isInited() {
        // A missing proxy reads as not initialised, so callers cannot tell the two cases apart
        // from this result.
        if (isProxyMissing()) {
            return false;
        }
        return IYKCacheApiProxy.getProxy().isInited();
    }

    /**
     * Logs at verbose level on every call that finds no proxy, so frequent checks repeat the
     * message.
     */
    public static boolean isProxyMissing() {
        if (IYKCacheApiProxy.getProxy() == null) {
            Log.v(TAG, "IYKCacheHelper Proxy is NULL");
            return true;
        }
        return false;
    }

    /**
     * Always false, so each catch block below, guarded by !shouldLogError(), prints its stack
     * trace.
     */
    public static boolean shouldLogError() {
        return false;
    }

    /**
     * items.size() runs before the try, so a null list throws NullPointerException to the caller
     * instead of being swallowed; with a null proxy the forwarded call fails inside the try and is
     * only printed.
     */
    public static void addCacheTasks(List<CacheTaskItem> items) {
        Log.d(TAG, "addCacheTasks: items:" + items.size());
        try {
            IYKCacheApiProxy.getProxy().addCacheTasks(items);
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }

    /**
     * Same pattern as addCacheTasks: a null list fails at the size log, outside the try.
     */
    public static void removeCacheTasks(List<CacheTaskItem> items) {
        Log.d(TAG, "removeTasks: size = " + items.size());
        try {
            IYKCacheApiProxy.getProxy().removeCacheTasks(items);
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }

    public static void removeAllTask() {
        try {
            IYKCacheApiProxy.getProxy().removeAllTask();
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }

    /**
     * item.vid is read for the log before the try, so a null item throws to the caller; startTask
     * and pauseTask behave the same way.
     */
    public static void removeTask(CacheTaskItem item) {
        Log.d(TAG, "removeTask: vid:" + item.vid);
        try {
            IYKCacheApiProxy.getProxy().removeTask(item);
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }

    public static void startTask(CacheTaskItem item) {
        Log.d(TAG, "startTask: vid:" + item.vid);
        try {
            IYKCacheApiProxy.getProxy().startTask(item);
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }

    public static void startAllTask(boolean auto) {
        Log.d(TAG, "startAllTask: auto" + auto);
        try {
            IYKCacheApiProxy.getProxy().startAllTask(auto);
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }

    public static void pauseTask(CacheTaskItem item) {
        Log.d(TAG, "pauseTask: vid:" + item.vid);
        try {
            IYKCacheApiProxy.getProxy().pauseTask(item);
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }

    public static void pauseAllTask() {
        Log.d(TAG, "pauseAllTask: ");
        try {
            IYKCacheApiProxy.getProxy().pauseAllTask();
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }


    /**
     * Returns false both when nothing is downloading and when the proxy call throws, including
     * when the proxy is absent.
     */
    public static boolean hasDownloadingTasks() {
        boolean hasDownloadingTasks = false;
        try {
            hasDownloadingTasks = IYKCacheApiProxy.getProxy().hasDownloadingTasks();
            return hasDownloadingTasks;
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
        return hasDownloadingTasks;
    }

    /**
     * Returns null, not an empty list, when the proxy is absent or the call throws, so callers
     * must check for null.
     */
    public static List<CacheTaskItem> getAllTasks() {
        List<CacheTaskItem> items = null;
        try {
            items = IYKCacheApiProxy.getProxy().getAllTasks();
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
        return items;
    }

    public static void loadPcdnCachePaths(List<String> paths) {
        try {
            IYKCacheApiProxy.getProxy().loadPcdnCachePaths(paths);
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }

    /**
     * Starts from an empty string so a failed call yields ""; a successful call returns whatever
     * the proxy gives, which is not checked for null here.
     */
    public static String getCppInfoByVid(String vid) {
        String rlt = "";
        try {
            rlt = IYKCacheApiProxy.getProxy().getCppInfoByVid(vid);
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
        return rlt;
    }

    /**
     * This and the setters that follow forward one value each and report nothing back, so a failed
     * forward is visible only in the printed stack trace.
     */
    public static void setNetworkTool(IYKNetwork networkTool) {
        try {
            IYKCacheApiProxy.getProxy().setNetworkTool(networkTool);
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }

    public static void setUtilTool(IUtilTool utilTool) {
        try {
            IYKCacheApiProxy.getProxy().setUtilTool(utilTool);
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }

    public static void setLogAndReport(ILogAndReport logAndReport) {
        try {
            IYKCacheApiProxy.getProxy().setLogAndReport(logAndReport);
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }

    public static void setRootPath(String rootPath) {
        try {
            IYKCacheApiProxy.getProxy().setRootPath(rootPath);
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }

    public static void refreshTasksFromDisk() {
        try {
            IYKCacheApiProxy.getProxy().refreshTasksFromDisk();
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }

    public static void setDownloadMaxCount(int maxCount) {
        try {
            IYKCacheApiProxy.getProxy().setDownloadMaxCount(maxCount);
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }

    /**
     * Variant that takes the speed limit as a String alongside the count; the string is passed
     * through unparsed.
     */
    public static void setDownloadMaxCountV2(int maxCount, String maxSpeed) {
        try {
            IYKCacheApiProxy.getProxy().setDownloadMaxCountV2(maxCount, maxSpeed);
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }

    public static void setH265Support(boolean isH265Support) {
        try {
            IYKCacheApiProxy.getProxy().setH265Support(isH265Support);
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }

    public static void setSpeedUp(boolean enableSpeedUp) {
        try {
            IYKCacheApiProxy.getProxy().setSpeedUp(enableSpeedUp);
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }

    public static void setCacheListener(CacheListener listener) {
        try {
            IYKCacheApiProxy.getProxy().setCacheListener(listener);
        } catch (Throwable e) {
            if (!shouldLogError())
                e.printStackTrace();
        }
    }

    /**
     * Reads the key bluray_last_complete_task from the global SharedPreferences; returns null when
     * nothing has been stored, and logs the value only in debug builds.
     */
    public static String getLastCompleteTask() {
        String task = SPProxy.getProxy().getGlobal().getString("bluray_last_complete_task", null);
        if (DebugConfig.DEBUG) {
            Log.i(TAG, "getLastCompleteTask, task = " + task);
        }
        return task;
    }

    /**
     * Overwrites the same key that getLastCompleteTask reads. apply() updates the in-memory
     * preferences at once and writes to disk in the background, so an immediate read sees the new
     * value. Per SharedPreferences rules, a null task removes the key.
     */
    public static void replaceLastCompleteTask(String task) {
        if (DebugConfig.DEBUG) {
            Log.i(TAG, "replaceLastCompleteTask, task = " + task);
        }
        SharedPreferences.Editor editor = SPProxy.getProxy().getGlobal().edit();
        editor.putString("bluray_last_complete_task", task);
        editor.apply();
    }

}
