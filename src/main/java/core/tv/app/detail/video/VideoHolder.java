package core.tv.app.detail.video;

import android.text.TextUtils;

import com.youku.raptor.framework.RaptorContext;
import com.youku.uikit.item.impl.video.entity.EVideo;
import com.youku.uikit.item.impl.video.interfaces.IVideoHolder;
import com.yunos.tv.entity.Program;

import app.detail.video.holder.DetailVideoHolder;

/**
 * The program page's video window (the detail page's video holder): it plays the program's
 * episodes, one of them in a loop when asked, and pauses while its page is away. The program's last
 * played video, when known, lets the player go on from there.
 */
public class VideoHolder extends DetailVideoHolder implements IVideoHolder {
    public Program program;
    public boolean singleLoop;
    public boolean pausedByPage;

    public VideoHolder(RaptorContext raptorContext) {
        super(raptorContext);
    }

    /** The index of the episode that plays (or was picked). */
    public int getSelectedIndex() {
        return mVideoList == null ? 0 : mVideoList.getCurrentIndex();
    }

    public boolean isSingleLoopEnabled() {
        return singleLoop;
    }

    public void setSingleLoop(boolean enable) {
        singleLoop = enable;
    }

    /** How the current video plays: "3" from its own link, "1" by its id. */
    public String getPlayType() {
        EVideo video = getCurrentVideo();
        return video != null && TextUtils.isEmpty(video.videoId) && !TextUtils.isEmpty(video.playUrl) ? "3" : "1";
    }

    /** Whether play waits paused before an ad; there are no ads here. */
    public boolean isPreAdPauseState() {
        return false;
    }

    @Override
    public void handleCompletion(Object mediaPlayer) {
        if (singleLoop) {
            replayCurrent();
        } else {
            super.handleCompletion(mediaPlayer);
        }
    }

    /** The page left: a playing video pauses; it goes on when the page is back. */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus && isVideoPlaying()) {
            pausedByPage = pausePlay();
        } else if (hasFocus && pausedByPage) {
            pausedByPage = false;
            resumePlay();
        }
    }
}
