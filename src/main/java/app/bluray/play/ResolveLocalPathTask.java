/*
 * Looks up the local play address for a key and the activity's current URL through RequestManager.
 * It then hands the result to a LocalPlayStarter posted on the activity's UI thread.
 */
package app.bluray.play;

import com.youku.bluray.downloadui.play.PlayActivity_;

import app.bluray.data.RequestManager;

/**
 * 获取本地播放地址
 */
public class ResolveLocalPathTask implements Runnable {
    public final String key;
    public final PlayActivity_ activity;

    public ResolveLocalPathTask(PlayActivity_ activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void run() {
        String localValue = RequestManager.getInstance()
                .queryCachedValue(key, activity.currentUrl);
        // The lookup runs on whatever thread calls run; only the start of playback moves to the UI
        // thread.
        activity.runOnUiThread(new LocalPlayStarter(this, localValue));
    }
}
