/*
 * Exposes the native downloader as static Java calls: each method forwards its arguments to the
 * matching FlashDownloaderJni method and hands back that method's result. Nearly every forwarding
 * call sits in a try block that catches any Throwable, errors included, and rethrows it unless
 * PreInstallChecker.isPreInstall() reports true. When it reports true, the failure is dropped and
 * the method returns the fallback value it set before the call (null, false, 5, -1, an empty
 * string or an empty array). No state is held here; initDownloader is the entry point that loads
 * and starts the native side.
 */
package com.youku.flash.downloader.jni;

import android.util.Log;

import com.youku.flash.downloader.jni.component.NetworkDetectCallback;
import com.youku.flash.downloader.jni.model.CacheTaskItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloaderJniFacade {
    /**
     * Reports the static isInited flag kept by FlashDownloaderJni; nothing in this class sets or
     * clears it.
     */
    public static boolean isInitialized() {
        return FlashDownloaderJni.isInited;
    }

    public static void initDownloader() {
        // The library is loaded before initDownload runs so that the native side is in place
        // first. Unlike the other methods, neither call here is guarded, so a failure propagates
        // even in pre-installed builds.
        FlashDownloaderJni.loadSo();
        FlashDownloaderJni.initDownload();
    }

    public static void setCacheListener(CacheListener cacheListener) {
        // Every guarded method below handles failure this way: in a pre-installed build a failed
        // call simply has no effect; in any other build the original Throwable reaches the caller
        // unchanged.
        try {
            FlashDownloaderJni.setCacheListener(cacheListener);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static void addCacheTasks(List<CacheTaskItem> list) {
        // list.size() runs before the guarded block, so a null list throws a NullPointerException
        // to the caller even in pre-installed builds.
        Log.d("DownloaderNativeV2", "addCacheTasks: items:" + list.size());
        try {
            FlashDownloaderJni.addCacheTasks(list);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static void removeCacheTasks(List<CacheTaskItem> list) {
        // The size is read outside the try here as well, so a null list is never swallowed by the
        // pre-install check.
        Log.d("DownloaderNativeV2", "removeCacheTasks: items:" + list.size());
        try {
            FlashDownloaderJni.removeCacheTasks(list);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static void startAllTasks(boolean autoStart) {
        Log.d("DownloaderNativeV2", "startAllTask: auto" + autoStart);
        try {
            FlashDownloaderJni.startAllTask(autoStart);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static void startTask(CacheTaskItem cacheTaskItem) {
        // cacheTaskItem.title is read for the log outside the try, so a null item fails with a
        // NullPointerException regardless of the pre-install check; pauseTask and removeTask
        // behave the same way.
        Log.d("DownloaderNativeV2", "startTask: title:" + cacheTaskItem.title);
        try {
            FlashDownloaderJni.startTask(cacheTaskItem);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static void pauseAllTasks() {
        Log.d("DownloaderNativeV2", "pauseAllTask: ");
        try {
            FlashDownloaderJni.pauseAllTask();
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static void pauseTask(CacheTaskItem cacheTaskItem) {
        Log.d("DownloaderNativeV2", "pauseTask: vid:" + cacheTaskItem.title);
        try {
            FlashDownloaderJni.pauseTask(cacheTaskItem);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    /**
     * No log line precedes the call, so the try block covers all of this method's work and there
     * is no argument to dereference.
     */
    public static void removeAllTasks() {
        try {
            FlashDownloaderJni.removeAllTask();
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static void removeTask(CacheTaskItem cacheTaskItem) {
        Log.d("DownloaderNativeV2", "removeTask: vid:" + cacheTaskItem.title);
        try {
            FlashDownloaderJni.removeTask(cacheTaskItem);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static List<CacheTaskItem> getAllTasks() {
        // Starts as null, so when a failure is swallowed in a pre-installed build the caller
        // receives null rather than an empty list and must check for it before iterating.
        List<CacheTaskItem> list = null;
        try {
            list = FlashDownloaderJni.getAllTasks();
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
        return list;
    }

    public static boolean hasDownloadingTasks() {
        // false is the fallback when the native query fails in a pre-installed build, so a
        // swallowed failure reads the same as having no downloading tasks.
        boolean z = false;
        try {
            z = FlashDownloaderJni.hasDownloadingTasks();
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
        return z;
    }

    public static boolean hasLivingTask() {
        boolean z = false;
        try {
            z = FlashDownloaderJni.hasLivingTask();
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
        return z;
    }

    public static void setDownloadSDCardPath(String path) {
        try {
            FlashDownloaderJni.setDownloadSDCardPath(path);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static void setNetworkTool(IYKNetwork iykNetwork) {
        try {
            FlashDownloaderJni.setNetworkTool(iykNetwork);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    /**
     * maxCount is passed through without any range check here; zero or negative values reach the
     * native side as given.
     */
    public static void setDownloadMaxCount(int maxCount) {
        try {
            FlashDownloaderJni.setDownloadMaxCount(maxCount);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    /**
     * Both arguments are forwarded unchanged, including a null str.
     */
    public static void setDownloadMaxCountV2(int maxCount, String str) {
        try {
            FlashDownloaderJni.setDownloadMaxCountV2(maxCount, str);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static int getDownloadMaxCount() {
        // The value 5 is returned only when the native call fails and the failure is swallowed;
        // otherwise the native value is returned as is, whatever its range.
        int i = 5;
        try {
            i = FlashDownloaderJni.getDownloadMaxCount();
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
        return i;
    }

    public static void setSpeedUp(boolean v) {
        try {
            FlashDownloaderJni.setSpeedUp(v);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static boolean isUsingVip() {
        boolean z = false;
        try {
            z = FlashDownloaderJni.isUsingVip();
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
        return z;
    }

    public static boolean getDataTrafficMode() {
        // As with isUsingVip, false doubles as the answer when the native call failed in a
        // pre-installed build.
        boolean z = false;
        try {
            z = FlashDownloaderJni.getDataTrafficMode();
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
        return z;
    }

    public static void setHttpHeaderInfo(Map<String, String> map) {
        try {
            FlashDownloaderJni.setHttpHeaderInfo(map);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static String dumpTaskInfo() {
        // Defaults to the empty string, so a swallowed failure and an empty dump look the same to
        // the caller; dumpConfigInfo follows the same pattern.
        String str = "";
        try {
            str = FlashDownloaderJni.dumpTaskInfo();
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
        return str;
    }

    public static String dumpConfigInfo() {
        String str = "";
        try {
            str = FlashDownloaderJni.dumpConfigInfo();
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
        return str;
    }

    public static void setNetworkState(int netType) {
        try {
            FlashDownloaderJni.setNetworkState(netType);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static void setUtilTool(IUtilTool iUtilTool) {
        try {
            FlashDownloaderJni.setUtilTool(iUtilTool);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    /**
     * getBuildHash and getVersion return literals held in Java; neither touches the native
     * library, so both work before initDownloader and neither goes through the pre-install check.
     */
    public static String getBuildHash() {
        return "1d89e75";
    }

    public static String getVersion() {
        return "2.2023.426.219";
    }

    /**
     * Nothing is returned here; any result has to arrive through networkDetectCallback. timeout is
     * forwarded unchanged, with no check on its sign.
     */
    public static void detectNetwork(int timeout, NetworkDetectCallback networkDetectCallback) {
        try {
            FlashDownloaderJni.detectNetwork(timeout, networkDetectCallback);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static void setAppForeground(boolean fg) {
        try {
            FlashDownloaderJni.setAppForeground(fg);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static void refreshTasksFromDisk() {
        try {
            FlashDownloaderJni.refreshTasksFromDisk();
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static int convertFormatToCpp(int format) {
        // -1 is the fallback for a swallowed failure, so callers cannot tell that case apart from
        // a native result of -1; convertStateToCpp uses the same fallback.
        int r = -1;
        try {
            r = FlashDownloaderJni.parseJavaFormatToCpp(format);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
        return r;
    }

    public static int convertStateToCpp(int state) {
        int r = -1;
        try {
            r = FlashDownloaderJni.parseJavaStateToCpp(state);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
        return r;
    }

    public static void setSlowdownSpeed(boolean enable) {
        try {
            FlashDownloaderJni.setSlowdownSpeed(enable);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static void setH265Support(boolean h265Support) {
        try {
            FlashDownloaderJni.setH265Support(h265Support);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static void setDChannelState(boolean republish) {
        try {
            FlashDownloaderJni.setDChannelState(republish);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static void setNetworkCardName(String wifiName, String cellularName) {
        try {
            FlashDownloaderJni.setNetworkCardName(wifiName, cellularName);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static void setLogAndReport(ILogAndReport logAndReport) {
        try {
            FlashDownloaderJni.setLogAndReport(logAndReport);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static byte[] getEncryptHeaderBytes() {
        // Starts as a zero-length array so the pre-installed fallback is never null; callers
        // should check the length before reading bytes.
        byte[] r = new byte[0];
        try {
            r = FlashDownloaderJni.getEncryptHeaderBytes();
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
        return r;
    }

    public static void loadPcdnCachePaths(List<String> paths) {
        try {
            FlashDownloaderJni.loadPcdnCachePaths(paths);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static String checkPcdnCompletion(String hashPath, int checkMode) {
        // hashPath and checkMode go to the native PCDNCheckCompletion unchanged; a swallowed
        // failure yields the empty string.
        String r = "";
        try {
            r = FlashDownloaderJni.PCDNCheckCompletion(hashPath, checkMode);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
        return r;
    }

    /**
     * The paths list is handed over as received; an empty list is forwarded rather than skipped.
     */
    public static void repairPcdnFinishTasks(ArrayList<String> paths) {
        try {
            FlashDownloaderJni.pcdnRepairFinishTasks(paths);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
    }

    public static String getCppInfoByVid(String vid) {
        // vid is forwarded unchanged, and an empty string comes back when a pre-installed build
        // swallows the failure.
        String r = "";
        try {
            r = FlashDownloaderJni.getCppInfoByVid(vid);
        } catch (Throwable th) {
            if (!PreInstallChecker.isPreInstall()) {
                throw th;
            }
        }
        return r;
    }
}
