/*
 * Keeps one process-wide video view, built with the application context, set to 16:9 and wired to
 * the state and prepared listeners. Callers pass playback info to load content into that view.
 * pausePlayback sets the ignore-destroy flag before pausing, and resumePlayback clears it before
 * resuming.
 */
package app.demo;

import com.youku.android.mws.provider.OneService;
import com.yunos.tv.media.view.TVBoxVideoView;
import com.yunos.tv.player.data.PlaybackInfo;
import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

public class TVBoxManager {
    public PlaybackInfo playbackInfo;
    public TVBoxVideoView videoView;

    /**
     * The instance is built when this holder class is first loaded, which happens on the first
     * getInstance call, and class initialization runs only once.
     */
    private static class InstanceHolder {
        public static TVBoxManager getInstance() {
            return instance;
        }

        public static final TVBoxManager instance = new TVBoxManager();
    }

    public static TVBoxManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void setPlaybackInfo(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
        // playbackInfo must be non-null, because calling toString on it throws before the view
        // ever receives it.
        LogProviderAsmProxy.d("TVBoxManager", "setVideoInfo" + this.playbackInfo.toString());
        videoView.setVideoInfo(playbackInfo, "PlayDemoActivity");
    }

    public static TVBoxVideoView videoViewOf(TVBoxManager manager) {
        return manager.videoView;
    }

    public TVBoxVideoView getVideoView() {
        return videoView;
    }

    public final void initVideoView() {
        videoView = new TVBoxVideoView(OneService.getAppCxt());
        videoView.setDimension_16_9();
        videoView.setOnVideoStateChangeListener(new TVStateListener(this));
        videoView.setOnPreparedListener(new TVPreparedListener(this));
    }

    public TVBoxManager() {
        initVideoView();
    }

    public void pausePlayback() {
        videoView.setIgnoreDestroy(true);
        videoView.pause();
    }

    public void resumePlayback() {
        videoView.setIgnoreDestroy(false);
        videoView.resume();
    }
}
