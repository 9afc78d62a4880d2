/*
 * A record of one cached, offline-downloaded video that can be passed as an Android Parcel. It
 * holds the show's identity, artwork, playback position, download progress and status, disk
 * location, and DRM and stream details. A record starts from a ShowFullRBO and is then refreshed
 * from a native CacheTaskItem through setCacheTaskItem, which derives the percentage progress, the
 * m3u8 path, the disk id and the creation time. The status and progress fields drive canPlay,
 * isDownloadPlay and isNeedDownload. The free-form extra JSON string carries the last language
 * code and the last play timestamp.
 */
package com.youku.bluray.downloadui.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.flash.downloader.jni.model.CacheTaskItem;
import com.yunos.tv.entity.ShowFullRBO;

import app.bluray.playability.BlurayConfig;
import app.cache.activity.disk.DiskManager;
import app.download.speed.MovieRecordCreator;
import app.download.speed.SpeedCalculator;

import org.json.JSONObject;

/**
 * 文件缓存记录
 */
public class MovieRecord implements Parcelable {
    /**
     * Android's Parcelable contract requires this public static CREATOR field; the instances are
     * built by MovieRecordCreator.
     */
    public static final Parcelable.Creator<MovieRecord> CREATOR = new MovieRecordCreator();
    public static final String TAG = "MovieRecord";
    public String moveId;
    public String showId;
    public String videoId;
    public String picUrl;
    public String picUrlH;
    public int index;
    public int episodeSize;
    public boolean isMulti = false;
    public float lastplayPosition;
    public long duration;
    public long downloadSize;
    public long totalSize;
    public int lastPlayIndex;
    public String name;
    /**
     * Defaults to 3; canPlay, isDownloadPlay and isNeedDownload single out only the values 1 and
     * 4, so the default counts as an unfinished download.
     */
    public long status = 3L;
    public float progress;
    public String m3u8Local;
    public String localPlayUrl;
    /**
     * Starts as "0"; setCacheTaskItem may replace it with "-1" or with an id found by DiskManager,
     * and isOldCacheExist matches it against the ids of the current disks.
     */
    public String diskId = "0";
    public String extra;
    public String isVip;
    public String ykNCache = "true";
    public String defTry;

    public int cacheErrorCode; // 离线下载失败的错误码
    public String cacheStreamType; // 缓存视频流类型
    public String cacheCreateTime; // 离线下载，下载任务的创建时间

    public String epStr;
    public int movieType;
    public boolean isOldCache = false;
    public boolean isOldResource = false;
    public String drmType; // 缓存的drm算法类型
    public String drmKey; // DRM秘钥
    public String lan; // 语言版本

    public boolean isTrial = false; // 标记此条缓存是否是试看

    public boolean isDelete = false; // deletion mark

    public String savePath; // 缓存保存目录
    /**
     * Each record owns its own calculator; the calculator is never parcelled, and the field
     * initializer runs in every constructor, so a record rebuilt from a Parcel starts with fresh
     * speed statistics.
     */
    public SpeedCalculator speed = new SpeedCalculator();

    public MovieRecord() {}

    /**
     * The cache key is the show id, with "_trial" appended for a trial copy so that both copies
     * can coexist, e.g. "abc" becomes "abc_trial"; getMoveId() reads the value assigned just
     * before it.
     */
    public MovieRecord(ShowFullRBO showbo, boolean isTrialFlag) {
        moveId = showbo.showId;
        if (isTrialFlag) {
            moveId = getMoveId() + "_trial";
        }
        this.showId = showbo.showId;
        this.name = showbo.showName;
        this.picUrl = showbo.showVthumbUrl;
        this.picUrlH = showbo.showThumbUrl;
    }

    public MovieRecord(ShowFullRBO showbo) {
        this(showbo, false);
    }

    /**
     * Playable when the status is 1, or when the status is not 4 and the progress has reached
     * BlurayConfig.progressInterval; this equals status == 1 || isDownloadPlay().
     */
    public boolean canPlay() {
        return status == 1L || (status != 4L
                && progress >= BlurayConfig.progressInterval);
    }

    /**
     * The play-while-downloading case: the same progress threshold as canPlay, but status 1 is
     * excluded, so it is true only for unfinished tasks that have enough data.
     */
    public boolean isDownloadPlay() {
        return (status != 1L
                && status != 4L
                && progress >= BlurayConfig.progressInterval);
    }

    /**
     * Ignores progress entirely: any status other than 1 or 4 still needs downloading.
     */
    public boolean isNeedDownload() {
        return status != 1L
                && status != 4L;
    }

    public boolean isMulti() {
        return isMulti;
    }

    public void setMulti(boolean isMulti) {
        this.isMulti = isMulti;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setM3u8Local(String m3u8Local) {
        this.m3u8Local = m3u8Local;
    }

    public void setCacheTaskItem(CacheTaskItem item, boolean saveFlag) {
        if (!isMulti()) {
            // item.progress is a fraction scaled to 0–100. A single video always takes the latest
            // value; a multi-episode record only moves forward, so a stored 60 stays 60 when an
            // item reports 0.4.
            this.progress = (float) (item.progress * 100.0);
        } else {
            if (item.progress * 100.0 > this.progress) {
                this.progress = (float) (item.progress * 100.0);
            }
        }
        this.videoId = item.vid;
        this.status = item.state;
        // The file name is appended directly, so savePath must already end with a separator, e.g.
        // "/cache/x/" gives "/cache/x/youku.m3u8".
        this.m3u8Local = item.savePath + "youku.m3u8";
        // The sizes are updated only when the reported value is positive, so a task that reports 0
        // does not erase sizes already known.
        if (item.totalSize > 0) {
            this.totalSize = item.totalSize;
        }
        if (item.downloadSize > 0) {
            this.downloadSize = item.downloadSize;
        }
        this.drmType = item.drmType;
        this.cacheStreamType = item.streamType;
        this.lan = item.languageType;
        this.savePath = item.savePath;
        // The disk id changes only when a path is present and saveFlag is true; "-1" is copied
        // as-is, and otherwise DiskManager maps the path to a disk, keeping the old id when the
        // lookup returns null.
        if (!TextUtils.isEmpty(item.savePath)) {
            if (saveFlag) {
                if (item.savePath.equals("-1")) {
                    diskId = "-1";
                } else {
                    String id = DiskManager.getInstance().findDiskIdForPath(item.savePath);
                    if (id != null) {
                        diskId = id;
                    }
                }
            }
        }

        // taskId 以 vid 开头，其后到 "#" 之前为创建时间
        if (!TextUtils.isEmpty(item.taskId) && !TextUtils.isEmpty(item.vid) && item.taskId.startsWith(item.vid)) {
            // The part of taskId after the vid prefix is kept, cut at the first "#" if there is
            // one; e.g. vid "V1" with taskId "V112345#a" gives "12345", and "V112345" also gives
            // "12345".
            if (item.taskId.contains("#")) {
                cacheCreateTime = item.taskId.substring(item.vid.length(), item.taskId.indexOf("#"));
            } else {
                cacheCreateTime = item.taskId.substring(item.vid.length());
            }
        }
        // Copied on every refresh, so the stored code always reflects the latest report from the
        // task.
        cacheErrorCode = item.errorCode;
    }

    public void setCacheTaskItem(CacheTaskItem item) {
        // Convenience overload that always lets the save path update diskId.
        setCacheTaskItem(item, true);
    }

    public void setLocalPlayUrl(String localPlayUrl) {
        this.localPlayUrl = localPlayUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }

    public void setDiskId(String diskId) {
        this.diskId = diskId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    // 有可能获取状态为空或者解析失败
    public String getLastLangCode() {
        // Falls back to "default" when extra is empty, is not valid JSON, or has no lastLangCode
        // key.
        String lastLangCode = "default";
        try {
            if (!TextUtils.isEmpty(extra)) {
                lastLangCode = new JSONObject(extra).optString("lastLangCode", "default");
            }
        } catch (Exception e) {
        }
        return lastLangCode;
    }

    public void setLastLangCode(String langCode) {
        JSONObject json = null;
        // A null or malformed extra makes the constructor throw; the exception is swallowed and a
        // new empty object is used, which drops any non-JSON content extra held before.
        try {
            json = new JSONObject(extra);
        } catch (Exception e) {
        }
        if (json == null) {
            try {
                json = new JSONObject();
            } catch (Exception e) {
                return;
            }
        }
        try {
            // Writing into the parsed object keeps the other keys in extra, such as
            // lastPlayTimestamp; extra is replaced only if both the put and the serialisation
            // succeed.
            json.put("lastLangCode", langCode);
            extra = json.toString();
        } catch (Exception e) {
        }
    }

    public long getLastPlayTimestamp() {
        // Returns 0 when extra is empty or unparsable; optLong also gives 0 when the key is
        // absent, so 0 means "never recorded".
        if (!TextUtils.isEmpty(extra)) {
            try {
                return new JSONObject(extra).optLong("lastPlayTimestamp");
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    public void updateLastPlayTimestamp() {
        JSONObject json = null;
        try {
            json = new JSONObject(extra);
        } catch (Exception e) {
        }
        if (json == null) {
            try {
                json = new JSONObject();
            } catch (Exception e) {
                return;
            }
        }
        try {
            // Stamps the current wall-clock milliseconds, merging into the existing extra JSON in
            // the same way setLastLangCode does.
            json.put("lastPlayTimestamp", System.currentTimeMillis());
            extra = json.toString();
        } catch (Exception e) {
        }
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public void setLastplayPosition(float lastplayPosition) {
        this.lastplayPosition = lastplayPosition;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLastPlayIndex(int lastPlayIndex) {
        this.lastPlayIndex = lastPlayIndex;
    }

    public void setMovieType(int movieType) {
        this.movieType = movieType;
    }

    public void setEpisodeSize(int episodeSize) {
        this.episodeSize = episodeSize;
    }

    public void setYkNCache(String ykNCache) {
        this.ykNCache = ykNCache;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDefTry(String defTry) {
        this.defTry = defTry;
    }

    public void setDrmType(String drmType) {
        this.drmType = drmType;
    }

    public void setDrmKey(String drmKey) {
        this.drmKey = drmKey;
    }

    public void setMoveId(String moveId) {
        this.moveId = moveId;
    }

    public void setPicUrlH(String picUrlH) {
        this.picUrlH = picUrlH;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }


    public String getVideoId() {
        return videoId;
    }

    public String getLocalPlayUrl() {
        return localPlayUrl;
    }

    public long getSpeed() {
        return speed.getSpeed();
    }

    public int getStatus() {
        // The status is stored as a long but narrowed to int here.
        return (int) status;
    }

    public String getDiskId() {
        return diskId;
    }

    public String getExtra() {
        return extra;
    }

    public String getIsVip() {
        return isVip;
    }

    public String getDefTry() {
        // Maps null to "", so callers can use the value without a null check.
        return defTry != null ? defTry : "";
    }

    public float getLastplayPosition() {
        return lastplayPosition;
    }

    public int getIndex() {
        return index;
    }

    public int getLastPlayIndex() {
        return lastPlayIndex;
    }

    public int getMovieType() {
        return movieType;
    }

    public int getEpisodeSize() {
        return episodeSize;
    }

    public String getYkNCache() {
        return ykNCache;
    }

    public long getDuration() {
        return duration;
    }

    public String getShowId() {
        return showId;
    }

    public String getMoveId() {
        return moveId;
    }

    public float getProgress() {
        return progress;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getPicUrlH() {
        return picUrlH;
    }

    public String getName() {
        return name;
    }

    public String getM3u8Local() {
        return m3u8Local;
    }

    public String getDrmType() {
        return drmType;
    }

    public String getDrmKey() {
        return drmKey;
    }

    public boolean isOldCacheExist() {
        // True only when some disk currently listed by DiskManager has exactly this record's
        // diskId.
        for (FileDiskItem item : DiskManager.getInstance().getAllDisks()) {
            if (diskId.equals(item.getId())) {
                return true;
            }
        }
        return false;
    }

    public void setCacheStreamType(String cacheStreamType) {
        this.cacheStreamType = cacheStreamType;
    }

    public int getCacheErrorCode() {
        return cacheErrorCode;
    }

    @NonNull
    public String getCacheCreateTime() {
        // Never returns null; the value stays empty until setCacheTaskItem has parsed a taskId.
        return cacheCreateTime != null ? cacheCreateTime : "";
    }

    /**
     * 是否有效 true为有效，其他为无效
     */
    public boolean isUseful() {
        // Only moveId decides validity; the other fields may be empty.
        if (TextUtils.isEmpty(moveId)) {
            return false;
        }
        return true;
    }


    /**
     * 重置速度统计
     */
    public void resetSpeed() {
        speed.reset();
    }

    /**
     * 是否删除
     */
    public boolean isDelete() {
        return isDelete;
    }

    /**
     * 设置删除标记
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    /**
     * 更新评估速度
     *
     * @return 评估速度
     */
    public long updateSpeed() {
        // Delegates to this record's own SpeedCalculator, passing the record itself.
        return speed.calculateSpeed(this);
    }

    @Override
    public String toString() {
        return "MovieRecord{" +
                "moveId='" + moveId + '\'' +
                ", showId='" + showId + '\'' +
                ", videoId='" + videoId + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", picUrlH='" + picUrlH + '\'' +
                ", index=" + index +
                ", episodeSize=" + episodeSize +
                ", isMulti=" + isMulti +
                ", lastplayPosition=" + lastplayPosition +
                ", duration=" + duration +
                ", downloadSize=" + downloadSize +
                ", totalSize=" + totalSize +
                ", lastPlayIndex=" + lastPlayIndex +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", progress=" + progress +
                ", m3u8Local='" + m3u8Local + '\'' +
                ", localPlayUrl='" + localPlayUrl + '\'' +
                ", diskId='" + diskId + '\'' +
                ", extra='" + extra + '\'' +
                ", isVip='" + isVip + '\'' +
                ", ykNCache='" + ykNCache + '\'' +
                ", defTry='" + defTry + '\'' +
                ", isOldCache=" + isOldCache +
                ", isOldResource=" + isOldResource +
                ", isTrial=" + isTrial +
                ", epStr='" + epStr + '\'' +
                ", movieType=" + movieType +
                ", isDelete=" + isDelete +
                ", drmType='" + drmType + '\'' +
                ", drmKey='" + drmKey + '\'' +
                ", lan='" + lan + '\'' +
                ", savePath='" + savePath + '\'' +
                ", cacheStreamType='" + cacheStreamType + '\'' +
                ", cacheCreateTime='" + cacheCreateTime + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is the wire format and must match the Parcel constructor field for
        // field; booleans go out as a single byte. isOldCache, isOldResource, isTrial, epStr,
        // cacheErrorCode and cacheCreateTime are not written.
        out.writeString(moveId);
        out.writeString(showId);
        out.writeString(videoId);
        out.writeString(picUrl);
        out.writeString(picUrlH);
        out.writeInt(index);
        out.writeInt(episodeSize);
        out.writeByte((byte) (isMulti ? 1 : 0));
        out.writeFloat(lastplayPosition);
        out.writeLong(duration);
        out.writeLong(downloadSize);
        out.writeLong(totalSize);
        out.writeInt(lastPlayIndex);
        out.writeString(name);
        out.writeLong(status);
        out.writeFloat(progress);
        out.writeString(m3u8Local);
        out.writeString(localPlayUrl);
        out.writeString(diskId);
        out.writeString(extra);
        out.writeString(isVip);
        out.writeString(ykNCache);
        out.writeString(defTry);
        out.writeInt(movieType);
        out.writeByte((byte) (isDelete ? 1 : 0));
        out.writeString(drmType);
        out.writeString(drmKey);
        out.writeString(lan);
        out.writeString(savePath);
        out.writeString(cacheStreamType);
    }

    public MovieRecord(Parcel in) {
        // Reads in exactly the order writeToParcel used; adding a field means adding it at the
        // same position in both methods. The unwritten fields keep their initial values, e.g.
        // isTrial false and cacheErrorCode 0.
        moveId = in.readString();
        showId = in.readString();
        videoId = in.readString();
        picUrl = in.readString();
        picUrlH = in.readString();
        index = in.readInt();
        episodeSize = in.readInt();
        isMulti = in.readByte() != 0;
        lastplayPosition = in.readFloat();
        duration = in.readLong();
        downloadSize = in.readLong();
        totalSize = in.readLong();
        lastPlayIndex = in.readInt();
        name = in.readString();
        status = in.readLong();
        progress = in.readFloat();
        m3u8Local = in.readString();
        localPlayUrl = in.readString();
        diskId = in.readString();
        extra = in.readString();
        isVip = in.readString();
        ykNCache = in.readString();
        defTry = in.readString();
        movieType = in.readInt();
        isDelete = in.readByte() != 0;
        drmType = in.readString();
        drmKey = in.readString();
        lan = in.readString();
        savePath = in.readString();
        cacheStreamType = in.readString();
    }

}
