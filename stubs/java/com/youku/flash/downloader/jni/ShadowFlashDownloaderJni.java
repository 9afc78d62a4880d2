/*
 * All task state lives in static maps guarded by one lock. The tasks map keeps insertion order,
 * which schedule follows, and running maps a vid to its worker future. Changes are made under the
 * lock on the stored item, while listener calls get copies and are made after the lock is
 * released. A run's outcome is written back only if the task is still downloading and its future
 * is still registered, so a pause or remove wins over a late finish.
 */
package com.youku.flash.downloader.jni;

import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.youku.flash.downloader.jni.model.DataItem;
import com.youku.flash.downloader.jni.model.UpsData;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the native download engine (libflash-downloader-lib) behind FlashDownloaderJni,
 * registered for Robolectric in robolectric.properties. It keeps the task list in memory, asks the
 * registered network tool for the play info of each task's vid, downloads the stream URL that the
 * answer names (an HLS playlist with its segments, or a single file) into the task's save path,
 * and reports state, progress, segments and errors through the registered CacheListener.
 * States: 0 downloading, 1 finished, 2 failed, 3 paused, 4 removed, 5 waiting.
 */
@Implements(className = "com.youku.flash.downloader.jni.FlashDownloaderJni")
public class ShadowFlashDownloaderJni {
    static final int ERROR_NO_SPACE = 340001;
    static final int ERROR_NETWORK = 340005;
    static final int ERROR_DISK = 340100;

    private static final Object lock = new Object();
    private static final Map<String, CacheTaskItem> tasks = new LinkedHashMap<>();
    private static final Map<String, Future<?>> running = new HashMap<>();
    private static final ExecutorService workers = Executors.newCachedThreadPool();
    private static final Map<String, String> headers = new HashMap<>();
    private static CacheListener listener;
    private static IYKNetwork network;
    private static IUtilTool utilTool;
    private static String rootPath;
    private static int maxCount = 2;
    private static boolean trafficMode;

    /** The stand-in is Java: there is no library to load. */
    @Implementation
    protected static void loadSo() {
    }

    @Implementation
    protected static void init(boolean withLog) {
    }

    @Implementation
    protected static void setCacheListener(CacheListener l) {
        listener = l;
    }

    @Implementation
    protected static void setNetworkTool(IYKNetwork tool) {
        network = tool;
    }

    @Implementation
    protected static void setUtilTool(IUtilTool tool) {
        utilTool = tool;
    }

    @Implementation
    protected static void setDownloadSDCardPath(String path) {
        rootPath = path;
    }

    @Implementation
    protected static void setDownloadMaxCount(int max) {
        synchronized (lock) {
            maxCount = Math.max(1, max);
        }
        schedule();
    }

    /**
     * The network type is ignored here; the count applies on every network.
     */
    @Implementation
    protected static void setDownloadMaxCountV2(int count, String networkType) {
        setDownloadMaxCount(count);
    }

    @Implementation
    protected static int getDownloadMaxCount() {
        return maxCount;
    }

    @Implementation
    protected static void setHttpHeaderInfo(Map<String, String> keyValues) {
        synchronized (lock) {
            headers.clear();
            if (keyValues != null) headers.putAll(keyValues);
        }
    }

    @Implementation
    protected static void setDataTrafficMode(boolean on) {
        // Only stored and reported here; downloads never read it.
        trafficMode = on;
    }

    @Implementation
    protected static boolean getDataTrafficMode() {
        return trafficMode;
    }

    @Implementation
    protected static void addCacheTasks(List<CacheTaskItem> items) {
        List<CacheTaskItem> added = new ArrayList<>();
        synchronized (lock) {
            for (CacheTaskItem item : items) {
                if (item == null || item.vid == null || tasks.containsKey(item.vid)) continue;
                CacheTaskItem task = copy(item);
                if (task.savePath == null) task.savePath = rootPath + "/" + task.vid + "/";
                task.state = 5;
                tasks.put(task.vid, task);
                added.add(copy(task));
            }
        }
        for (CacheTaskItem task : added) stateChanged(task);
        schedule();
    }

    @Implementation
    protected static void startAllTask(boolean isAuto) {
        List<CacheTaskItem> changed = new ArrayList<>();
        synchronized (lock) {
            for (CacheTaskItem task : tasks.values()) {
                // Failed, paused and -1 tasks go back to waiting; downloading, finished and
                // waiting ones are left as they are.
                if (task.state == 2 || task.state == 3 || task.state == -1) {
                    task.state = 5;
                    changed.add(copy(task));
                }
            }
        }
        for (CacheTaskItem task : changed) stateChanged(task);
        schedule();
    }

    @Implementation
    protected static void startTask(CacheTaskItem item) {
        CacheTaskItem changed = null;
        synchronized (lock) {
            CacheTaskItem task = tasks.get(item.vid);
            if (task != null && task.state != 0 && task.state != 1 && task.state != 5) {
                task.state = 5;
                changed = copy(task);
            }
        }
        if (changed != null) stateChanged(changed);
        schedule();
    }

    @Implementation
    protected static void pauseAllTask() {
        for (CacheTaskItem task : snapshot()) pauseTask(task);
    }

    @Implementation
    protected static void pauseTask(CacheTaskItem item) {
        CacheTaskItem changed = null;
        synchronized (lock) {
            CacheTaskItem task = tasks.get(item.vid);
            if (task != null && task.state != 1 && task.state != 3) {
                cancel(task.vid);
                task.state = 3;
                changed = copy(task);
            }
        }
        if (changed != null) stateChanged(changed);
        schedule();
    }

    @Implementation
    protected static void removeAllTask() {
        removeCacheTasks(snapshot());
    }

    @Implementation
    protected static void removeCacheTasks(List<CacheTaskItem> items) {
        for (CacheTaskItem item : new ArrayList<>(items)) removeTask(item);
    }

    @Implementation
    protected static void removeTask(CacheTaskItem item) {
        CacheTaskItem removed;
        synchronized (lock) {
            cancel(item.vid);
            removed = tasks.remove(item.vid);
        }
        if (removed == null) return;
        deleteTree(new File(removed.savePath));
        removed.state = 4;
        stateChanged(removed);
        schedule();
    }

    @Implementation
    protected static List<CacheTaskItem> getAllTasks() {
        return snapshot();
    }

    @Implementation
    protected static boolean hasDownloadingTasks() {
        for (CacheTaskItem task : snapshot()) if (task.state == 0) return true;
        return false;
    }

    @Implementation
    protected static boolean hasLivingTask() {
        for (CacheTaskItem task : snapshot()) if (task.state == 0 || task.state == 5) return true;
        return false;
    }

    @Implementation
    protected static String getCppInfoByVid(String vid) {
        CacheTaskItem task;
        synchronized (lock) {
            task = tasks.get(vid);
        }
        if (task == null) return "";
        try {
            return new JSONObject().put("vid", task.vid).put("taskId", task.taskId).put("state", task.state)
                    .put("savePath", task.savePath).put("drmType", task.drmType).put("R1", task.R1)
                    .put("encryptRServer", task.encryptRServer).put("copyrightKey", task.copyrightKey).toString();
        } catch (Exception e) {
            return "";
        }
    }

    @Implementation
    protected static String dumpTaskInfo() {
        return String.valueOf(snapshot());
    }

    @Implementation
    protected static String dumpConfigInfo() {
        return "root=" + rootPath + " max=" + maxCount + " headers=" + headers;
    }

    @Implementation
    protected static byte[] getEncryptHeaderBytes() {
        return new byte[0];
    }

    @Implementation
    protected static String PCDNCheckCompletion(String filePath, int type) {
        return "";
    }

    @Implementation
    protected static int parseJavaFormatToCpp(int format) {
        // Both conversions pass the value through unchanged here.
        return format;
    }

    @Implementation
    protected static int parseJavaStateToCpp(int state) {
        return state;
    }

    private static List<CacheTaskItem> snapshot() {
        List<CacheTaskItem> list = new ArrayList<>();
        synchronized (lock) {
            for (CacheTaskItem task : tasks.values()) list.add(copy(task));
        }
        return list;
    }

    private static void cancel(String vid) {
        Future<?> future = running.remove(vid);
        if (future != null) future.cancel(true);
    }

    /** Starts waiting tasks, in the order they were added, while fewer than maxCount run. */
    private static void schedule() {
        List<CacheTaskItem> started = new ArrayList<>();
        synchronized (lock) {
            for (CacheTaskItem task : tasks.values()) {
                if (running.size() >= maxCount) break;
                if (task.state != 5 || running.containsKey(task.vid)) continue;
                task.state = 0;
                started.add(copy(task));
                final String vid = task.vid;
                running.put(vid, workers.submit(new Runnable() {
                    @Override
                    public void run() {
                        download(vid);
                    }
                }));
            }
        }
        for (CacheTaskItem task : started) stateChanged(task);
    }

    private static void download(String vid) {
        CacheTaskItem task;
        synchronized (lock) {
            if (!tasks.containsKey(vid)) return;
            task = copy(tasks.get(vid));
        }
        int error;
        try {
            error = fetchTask(task);
        } catch (NoSpace e) {
            error = ERROR_NO_SPACE;
        } catch (DiskError e) {
            error = ERROR_DISK;
        } catch (Exception e) {
            error = ERROR_NETWORK;
        }
        if (error != 0 && !Thread.currentThread().isInterrupted() && listener != null) {
            listener.onTaskError(vid + ": " + error);
        }
        CacheTaskItem done = null;
        synchronized (lock) {
            CacheTaskItem current = tasks.get(vid);
            // an interrupted run was paused or removed; a task started again since has its own run
            if (current != null && current.state == 0 && !Thread.currentThread().isInterrupted() && running.remove(vid) != null) {
                current.state = error == 0 ? 1 : 2;
                current.errorCode = error;
                if (error == 0) current.progress = 1;
                current.totalSize = task.totalSize;
                current.downloadSize = task.downloadSize;
                done = copy(current);
            }
        }
        if (done != null) {
            if (done.state == 1 && listener != null) listener.onTaskProgress(copy(done));
            stateChanged(done);
        }
        schedule();
    }

    /** Returns 0 when the task's stream is complete on disk, else the engine error code. */
    private static int fetchTask(CacheTaskItem task) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("vid", task.vid);
        params.put("password", task.password == null ? "" : task.password);
        params.put("languageType", task.languageType == null ? "" : task.languageType);
        UpsData ups = network == null ? null : network.fireZalnoTorWithParam(params);
        // A missing answer from the network tool counts as a network error.
        if (ups == null || ups.data == null) return ERROR_NETWORK;
        JSONObject data = new JSONObject(ups.data).optJSONObject("data");
        if (data != null && data.has("data")) data = data.optJSONObject("data");
        if (data == null) return ERROR_NETWORK;
        JSONObject err = data.optJSONObject("error");
        // A nonzero play-info error code becomes the task error, made positive, so -2002 gives
        // 2002.
        if (err != null && err.optInt("code") != 0) return Math.abs(err.optInt("code"));
        String url = null;
        JSONArray streams = data.optJSONArray("stream");
        for (int i = 0; streams != null && i < streams.length() && url == null; i++) {
            JSONObject s = streams.optJSONObject(i);
            if (s != null && s.optString("m3u8_url").length() > 0) {
                url = s.optString("m3u8_url");
                task.drmType = s.optString("drm_type", task.drmType);
            }
        }
        if (url == null) return ERROR_NETWORK;
        JSONObject security = data.optJSONObject("security");
        if (security != null) {
            task.copyrightKey = security.optString("copyright_key", null);
            task.encryptRServer = security.optString("encryptR_server", null);
            task.R1 = security.optString("R1", null);
            synchronized (lock) {
                CacheTaskItem current = tasks.get(task.vid);
                if (current != null) {
                    current.copyrightKey = task.copyrightKey;
                    current.encryptRServer = task.encryptRServer;
                    current.R1 = task.R1;
                    current.drmType = task.drmType;
                }
            }
        }
        File dir = new File(task.savePath);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new DiskError("cannot create " + dir);
        byte[] head = get(url, null, task);
        String text = new String(head, StandardCharsets.UTF_8);
        // An answer starting with #EXTM3U is a playlist; anything else is saved whole as one file
        // named after the last part of the URL's path.
        boolean playlist = text.startsWith("#EXTM3U");
        if (listener != null) listener.onM3u8Response(copy(task), url, playlist ? text : "");
        if (!playlist) {
            write(new File(dir, new File(new URL(url).getPath()).getName()), head);
            return 0;
        }
        List<String> segments = new ArrayList<>();
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.length() > 0 && !line.startsWith("#")) segments.add(line);
        }
        StringBuilder local = new StringBuilder();
        int index = 0;
        for (String line : text.split("\n")) {
            line = line.trim();
            if (line.length() == 0 || line.startsWith("#")) {
                local.append(line).append('\n');
                continue;
            }
            // Segments are saved as seg0.ts, seg1.ts and so on, and the local youku.m3u8 lists
            // these names; progress is segments done over all segments, so 3 of 4 gives 0.75.
            String name = "seg" + index + ".ts";
            File out = new File(dir, name);
            get(new URL(new URL(url), line).toString(), out, task);
            index++;
            task.progress = (double) index / segments.size();
            if (listener != null) {
                DataItem item = new DataItem();
                item.url = line;
                item.path = out.getPath();
                item.size = out.length();
                listener.onDataItemFinish(copy(task), item);
                listener.onTaskProgress(copy(task));
            }
            local.append(name).append('\n');
        }
        write(new File(dir, "youku.m3u8"), local.toString().getBytes(StandardCharsets.UTF_8));
        return 0;
    }

    /** Reads url into out, or into memory when out is null. */
    private static byte[] get(String url, File out, CacheTaskItem task) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        synchronized (lock) {
            for (Map.Entry<String, String> h : headers.entrySet()) conn.setRequestProperty(h.getKey(), h.getValue());
        }
        try {
            if (conn.getResponseCode() != 200) throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
            long length = conn.getContentLengthLong();
            long free = utilTool != null ? utilTool.getDiskFreeSize(task.savePath) : new File(task.savePath).getUsableSpace();
            // Space is checked only when writing to a file; an unknown length of -1 never fails
            // this check.
            if (out != null && length > free) throw new NoSpace();
            ByteArrayOutputStream memory = new ByteArrayOutputStream();
            InputStream in = conn.getInputStream();
            OutputStream sink = out == null ? memory : new FileOutputStream(out);
            try {
                byte[] buf = new byte[64 * 1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    // A pause or remove cancels the future, which interrupts the worker, so the
                    // copy stops here.
                    if (Thread.currentThread().isInterrupted()) throw new IOException("cancelled");
                    try {
                        sink.write(buf, 0, n);
                    } catch (IOException e) {
                        throw new DiskError(e.toString());
                    }
                    task.downloadSize += n;
                    task.totalSize = Math.max(task.totalSize, task.downloadSize);
                }
            } finally {
                sink.close();
                in.close();
            }
            return memory.toByteArray();
        } finally {
            conn.disconnect();
        }
    }

    private static void write(File file, byte[] bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            throw new DiskError(e.toString());
        }
    }

    private static void stateChanged(CacheTaskItem task) {
        if (listener != null) listener.onTaskStateChange(task);
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }

    private static CacheTaskItem copy(CacheTaskItem t) {
        CacheTaskItem c = new CacheTaskItem();
        c.taskId = t.taskId; c.vid = t.vid; c.showId = t.showId; c.showName = t.showName; c.title = t.title;
        c.state = t.state; c.progress = t.progress; c.errorCode = t.errorCode; c.savePath = t.savePath;
        c.saveRootPath = t.saveRootPath; c.extraJsonStr = t.extraJsonStr; c.cacheSource = t.cacheSource;
        c.traceId = t.traceId; c.password = t.password; c.languageType = t.languageType; c.formatType = t.formatType;
        c.versionCode = t.versionCode; c.versionName = t.versionName; c.drmType = t.drmType;
        c.copyrightKey = t.copyrightKey; c.encryptRServer = t.encryptRServer; c.R1 = t.R1;
        c.totalSize = t.totalSize; c.downloadSize = t.downloadSize; c.baseSpeed = t.baseSpeed; c.vipSpeed = t.vipSpeed;
        return c;
    }

    private static class DiskError extends IOException {
        DiskError(String message) {
            super(message);
        }
    }

    private static class NoSpace extends IOException {
    }
}
