package com.youku.flash.downloader.jni.model;

import android.support.annotation.Keep;

/**
 * One cache task as the download engine sees it. state: -1 new, 0 downloading, 1 finished,
 * 2 failed, 3 paused, 4 removed, 5 waiting. progress runs from 0 to 1.
 */
@Keep
public class CacheTaskItem {
    public String taskId;
    public String vid;
    public String showId;
    public String showName;
    public String title;
    /**
     * The default of -1 marks a task that has not been started yet.
     */
    public int state = -1;
    public double progress;
    public int errorCode;
    public String savePath;
    public String saveRootPath;
    public String extraJsonStr;
    public String cacheSource;
    public String traceId;
    public String password;
    public String languageType;
    public String streamType;
    public int formatType;
    public int versionCode;
    public String versionName;
    public String drmType;
    public String copyrightKey;
    public String encryptRServer;
    public String R1;
    /**
     * Both sizes are counts of bytes taken as longs, and progress is kept separately as a value
     * from 0 to 1.
     */
    public long totalSize;
    public long downloadSize;
    public long baseSpeed;
    public long vipSpeed;

    @Override
    public String toString() {
        // Only the ids, state, progress, error, save path and extra appear. The other fields are
        // left out of the text.
        return "CacheTaskItem{taskId=" + taskId + ", vid=" + vid + ", showId=" + showId + ", title=" + title
                + ", state=" + state + ", progress=" + progress + ", errorCode=" + errorCode
                + ", savePath=" + savePath + ", extra=" + extraJsonStr + "}";
    }
}
