package app.bluray.play;

import com.youku.bluray.downloadui.play.PlayActivity_;

import app.bluray.data.RequestManager;
import app.bluray.playability.BlurayLog;

/**
 * 使用本地播放地址开始播放
 */
public class LocalPlayStarter implements Runnable {
    public final ResolveLocalPathTask task;
    public final String key;

    public LocalPlayStarter(ResolveLocalPathTask task, String key) {
        this.task = task;
        this.key = key;
    }

    @Override
    public void run() {
        BlurayLog.logError("PlayActivity", key);
        // Runs on the UI thread; playback uses a fresh lookup of the task key against the record's
        // local m3u8.
        PlayActivity_.startPlayActivity("exampletv://play_full?video_name=xx",
                RequestManager.getInstance().queryCachedValue(task.key, task.activity.movieRecord.getM3u8Local()));
    }
}
