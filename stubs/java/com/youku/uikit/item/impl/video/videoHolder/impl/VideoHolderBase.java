// Stand-in for the maker's UI framework (uikit): a holder that plays a video list in its video
// window. It starts the current video once it is selected and playing is enabled, stops it when
// unselected, and passes the video view's callbacks to the hooks that subclasses override.
package com.youku.uikit.item.impl.video.videoHolder.impl;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.model.entity.BaseEntity;
import com.youku.uikit.item.impl.video.entity.EVideo;
import com.youku.uikit.item.impl.video.entity.VideoList;
import com.yunos.tv.media.view.MediaCenterView;
import com.yunos.tv.media.view.MediaController;
import com.yunos.tv.media.view.TVBoxVideoView;
import com.yunos.tv.player.entity.OttVideoInfo;
import com.yunos.tv.player.error.IMediaError;
import com.yunos.tv.player.listener.OnVideoStateChangeListener;
import com.yunos.tv.player.media.IMediaPlayer;

import java.util.concurrent.ConcurrentHashMap;

public class VideoHolderBase implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnSeekCompleteListener, OnVideoStateChangeListener {
    public RaptorContext mRaptorContext;
    public TVBoxVideoView mVideoView;
    public VideoList mVideoList;
    public ViewGroup mVideoLayout;
    public ViewGroup.LayoutParams mVideoLayoutParams;
    public MediaCenterView mMediaCenterView;
    public IMediaError mMediaError;
    public OttVideoInfo mOttVideoInfo;
    public boolean mIsStartedPlay;
    public String mStoken;
    public String mPtoken;
    public boolean mSelected;
    public boolean mPlayEnabled = true;
    public boolean mFullScreen;

    public TVBoxVideoView.VideoListener mVideoListener = new TVBoxVideoView.VideoListener() {
        @Override
        public void onPlayerEvent(int what, int extra) {
            VideoHolderBase.this.onPlayerEvent(what, extra);
        }
    };
    public IMediaPlayer.OnFirstFrameListener mOnFirstFrameListener = new IMediaPlayer.OnFirstFrameListener() {
        @Override
        public void onFirstFrame() {
        }
    };
    public IMediaPlayer.OnAdRemainTimeListener mOnAdRemainTimeListener = new IMediaPlayer.OnAdRemainTimeListener() {
        @Override
        public void onAdRemainTime(int seconds) {
        }
    };
    public MediaCenterView.MediaRetryInterface mMediaRetryInterface = new MediaCenterView.MediaRetryInterface() {
        @Override
        public void doRetryAction() {
            VideoHolderBase.this.doRetryAction();
        }
    };

    public VideoHolderBase(RaptorContext raptorContext) {
        mRaptorContext = raptorContext;
    }

    /** The window holding the video view; subclasses build it. */
    public ViewGroup getVideoWindowLayout(Context context) {
        return mVideoLayout;
    }

    public boolean addToParent(ViewGroup parentView, int index, ViewGroup.LayoutParams layoutParams) {
        ViewGroup layout = getVideoWindowLayout(parentView.getContext());
        if (layout == null) {
            return false;
        }
        if (layout.getParent() instanceof ViewGroup) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        parentView.addView(layout, index, layoutParams);
        mVideoLayoutParams = layoutParams;
        return true;
    }

    public TVBoxVideoView getVideoView() {
        return mVideoView;
    }

    public MediaCenterView getCenterView() {
        return mMediaCenterView;
    }

    public String getPageName() {
        return "";
    }

    public String getVideoHolderName() {
        return getClass().getSimpleName();
    }

    public ConcurrentHashMap<String, String> getUTExtraProperties(BaseEntity entity) {
        return new ConcurrentHashMap<>();
    }

    public VideoList getVideoList() {
        return mVideoList;
    }

    public VideoList getCurrentVideoList() {
        return mVideoList;
    }

    public String getVideoName() {
        EVideo video = mVideoList == null ? null : mVideoList.getCurrentVideo();
        return video == null ? null : video.videoName;
    }

    public void setVideoList(VideoList videoList) {
        updateVideoList(videoList);
    }

    public void updateVideoList(VideoList videoList) {
        mVideoList = videoList;
        if (mSelected && mPlayEnabled) {
            playCurrent();
        }
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
        if (selected && mPlayEnabled) {
            playCurrent();
        } else if (!selected) {
            stopPlay();
        }
    }

    public void setPlayEnabled(boolean enabled) {
        mPlayEnabled = enabled;
    }

    /** Whether the video may float over the page; this stand-in's video stays in its window. */
    public void setFloatEnabled(boolean enabled) {
    }

    public void playCurrent() {
        if (mVideoList != null && mVideoList.getCurrentVideo() != null) {
            setCurrVideo(mVideoList.getCurrentVideo());
        }
    }

    public void setCurrVideo(EVideo video) {
        if (video != null && mVideoView != null) {
            setVideoInfo(video);
        }
    }

    /** Hands the video to the view; subclasses fill the playback info. */
    public boolean setVideoInfo(EVideo video) {
        return false;
    }

    public void switchToNextVideo() {
        if (mVideoList != null && mVideoList.getCurrentIndex() + 1 < mVideoList.getVideoListSize()) {
            mVideoList.setCurrentIndex(mVideoList.getCurrentIndex() + 1);
            playCurrent();
        }
    }

    public void resetPlay(int position) {
        EVideo video = mVideoList == null ? null : mVideoList.getCurrentVideo();
        if (video != null) {
            video.currTime = position;
            stopPlay();
            setCurrVideo(video);
        }
    }

    public void doRetryAction() {
        EVideo video = mVideoList == null ? null : mVideoList.getCurrentVideo();
        if (video != null) {
            resetPlay(video.currTime);
        }
    }

    public boolean stopPlay() {
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            return true;
        }
        return false;
    }

    public boolean pausePlay() {
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
            return true;
        }
        return false;
    }

    public boolean resumePlay() {
        if (mVideoView != null && mVideoView.isPause()) {
            mVideoView.start();
            return true;
        }
        return false;
    }

    public boolean releasePlay() {
        return stopPlay();
    }

    public void destroy() {
        stopPlay();
        mSelected = false;
    }

    public boolean isVideoPlaying() {
        return mVideoView != null && mVideoView.isPlaying();
    }

    public int getCurrentState() {
        return mVideoView == null ? 0 : mVideoView.getCurrentState();
    }

    public boolean isAdPlaying() {
        return mVideoView != null && mVideoView.isAdPlaying();
    }

    public boolean isFullScreen() {
        return mFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
    }

    public void switchToFullScreen(boolean anim) {
        setFullScreen(true);
    }

    public void switchToSmallWindow(boolean anim) {
        setFullScreen(false);
    }

    public void toggleVideoScreen() {
        setFullScreen(!isFullScreen());
    }

    /** The picture's aspect ratio; the video view here keeps its own. */
    public void setRatio(int ratio) {
    }

    public void setVideoWindowShown(boolean shown) {
        if (mVideoLayout != null) {
            mVideoLayout.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    public void setVideoViewVisibility(boolean visible) {
        if (mVideoView != null) {
            mVideoView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setNeedShowMediaCenterInfo(boolean showInfo, boolean showLoading) {
        if (mMediaCenterView != null) {
            mMediaCenterView.setShowProgress(showInfo);
        }
    }

    public void setScreenAlwaysOn(boolean on) {
        if (mVideoLayout != null) {
            mVideoLayout.setKeepScreenOn(on);
        }
    }

    public MediaController mediaController() {
        return mVideoView == null ? null : (MediaController) mVideoView.getMediaController();
    }

    public void setMediaCenterView() {
        if (mVideoView != null) {
            mVideoView.setMediaCenterView(mMediaCenterView);
        }
    }

    public void setupMediaCenterView(Context context, MediaCenterView centerView) {
    }

    public OttVideoInfo getOttVideoInfo() {
        return mOttVideoInfo;
    }

    public boolean needPlayTrigger() {
        return false;
    }

    public boolean handleKeyEvent(KeyEvent event) {
        return false;
    }

    public boolean handleClickEvent() {
        return false;
    }

    @Override
    public void onStateChange(int state) {
        notifyStateChanged(state);
    }

    public void notifyStateChanged(int state) {
    }

    @Override
    public boolean onError(IMediaError error) {
        mMediaError = error;
        return false;
    }

    @Override
    public void onPrepared(Object mediaPlayer) {
    }

    @Override
    public void onSeekComplete() {
        if (mOnVideoSeekListener != null) {
            mOnVideoSeekListener.onSeekComplete();
        }
    }

    public void onOttInfoUpdated(OttVideoInfo info) {
        mOttVideoInfo = info;
    }

    public void onPlayerEvent(int what, int extra) {
    }

    /** The page the holder plays on, as analytics name it. */
    public String mPageName;
    /** Whether the list scrolls smoothly to the playing item; off while switching videos. */
    public boolean smoothScrollEnabled = true;
    public com.youku.uikit.item.impl.video.interfaces.OnVideoSeekListener mOnVideoSeekListener;

    /** Whether the page's layout is done; this stand-in starts the video without waiting for it. */
    public void setLayoutReady(boolean ready) {
    }

    public void setOnVideoSeekListener(com.youku.uikit.item.impl.video.interfaces.OnVideoSeekListener listener) {
        mOnVideoSeekListener = listener;
    }

    /** The duration of the playing video, in milliseconds; 0 before it is known. */
    public int getVideoDuration() {
        return mVideoView == null ? 0 : Math.max(mVideoView.getDuration(), 0);
    }

    /** Plays the current video from the given position. */
    public void seekTo(int position) {
        resetPlay(position);
    }

    public void playFromStart() {
        resetPlay(0);
    }

    public String mVideoId;

    /** The id that the holder reports for the playing video. */
    public void updateVideoId(String videoId) {
        mVideoId = videoId;
    }

    public void showLoading() {
        if (mMediaCenterView != null) {
            mMediaCenterView.showLoading();
        }
    }
}
