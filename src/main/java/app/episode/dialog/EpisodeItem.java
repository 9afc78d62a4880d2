/*
 * Holds one episode's display and download state. applyRecord copies a stored record and applyTask
 * folds in a live cache task. reset returns the download fields to their defaults but keeps the
 * index, ids, titles and pictures. isPlayable decides from status and progress.
 */
package app.episode.dialog;

import android.support.annotation.NonNull;

import app.bluray.playability.BlurayConfig;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.flash.downloader.jni.model.CacheTaskItem;

public class EpisodeItem {
    public int index;       //剧集顺序（从1开始）
    public float progress;
    /**
     * -2 is the starting value, and reset sets it back to -2.
     */
    public int status = -2;
    public boolean chosen = false;
    public String showId;
    public String movieId;
    public String picUrl;
    public String picUrlHigh;
    public String showName;
    public String title;
    public String showDesc;
    public String extVideoStrId;
    public String epStr;
    public float lastPlayPosition;
    public String m3u8Local;
    public String diskId;
    public String extra;
    public long duration;

    public void applyRecord(MovieRecord record) {
        picUrl = record.getPicUrl();
        picUrlHigh = record.getPicUrlH();
        m3u8Local = record.getM3u8Local();
        status = record.getStatus();
        progress = record.getProgress();
        diskId = record.getDiskId();
        extra = record.getExtra();
        lastPlayPosition = record.getLastplayPosition();
        duration = record.getDuration();
    }

    public void reset() {
        m3u8Local = "";
        status = -2;
        progress = 0;
        diskId = "0";
        extra = "";
        lastPlayPosition = 0;
    }

    @Override
    @NonNull
    public String toString() {
        return "EpisodeEntity{" +
                "index=" + index +
                ", progress=" + progress +
                ", status=" + status +
                ", isChoose=" + chosen +
                ", showId='" + showId + '\'' +
                ", movieId='" + movieId + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", picUrlH='" + picUrlHigh + '\'' +
                ", showDesc='" + showDesc + '\'' +
                ", showName='" + showName + '\'' +
                ", extVideoStrId='" + extVideoStrId + '\'' +
                ", lastPlayPosition=" + lastPlayPosition +
                ", m3u8Local='" + m3u8Local + '\'' +
                ", diskId=" + diskId +
                ", extra='" + extra + '\'' +
                '}';
    }

    public void applyTask(CacheTaskItem item) {
        // savePath is joined with no separator, so it must already end with one for the playlist
        // name to land inside that folder.
        m3u8Local = item.savePath + "youku.m3u8";
        // applyTask never overwrites status 6; only applyRecord or reset can change it.
        if(status != 6){
            status = item.state;
        }
        // Scales the task progress by 100, so 0.375 becomes 37.5; isPlayable compares this value
        // against progressInterval.
        progress = (float) (item.progress * 100.0);
    }

    public boolean isPlayable() {
        // && binds tighter than ||, so status 1 is playable at any progress and status 4 never is.
        // Any other status becomes playable once progress reaches progressInterval.
        return  status == 1 ||
                status != 4 &&
                progress >= (BlurayConfig.progressInterval);  //已缓存一定比例
    }
}
