package app.bluray.play;

import com.youku.bluray.downloadui.play.PlayActivity_;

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
        // Runs on the UI thread; the record plays from the local url that the task looked up.
        task.activity.movieRecord.setLocalPlayUrl(key);
        PlayActivity_.startPlayActivity(task.activity.movieRecord);
    }
}
