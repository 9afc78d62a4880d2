/*
 * Plays a video behind a page using three full-size layers stacked in the order they are added: a
 * CENTER_CROP picture, the TVBoxVideoView, and a mask on top, with the video and the mask hidden
 * at first. startPlay reads a videoId from the bound node's extra JSON and gives it to the video
 * window, whose listeners drive what happens next. The first frame hides the picture, and an error
 * or an unclaimed completion shows it again. Callers hear of start, first frame, stop, completion
 * and error through OnVideoActionListener, and of every raw state through IVideoStateListener.
 * unbindData stops playback and clears the picture, so the next bound node starts with none.
 */
package com.youku.uikit.item.impl.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.raptor.framework.RaptorContext;
import com.youku.uikit.item.impl.video.interfaces.OnVideoActionListener;
import com.youku.uikit.item.impl.video.videoHolder.impl.VideoHolderBase;
import com.yunos.tv.media.view.TVBoxVideoView;
import com.yunos.tv.player.data.PlaybackInfo;
import com.yunos.tv.player.error.IMediaError;
import com.yunos.tv.player.listener.OnVideoStateChangeListener;
import com.yunos.tv.player.media.IMediaPlayer;

import java.util.Map;

/**
 * A page's background that plays: the picture of the bound node behind its video window, with a
 * mask above. The video is the node's video id, played by the video window when the item may play.
 */
public class ItemVideoBackground extends ItemVideoBase {
    /** Told of each state of the video window (see TVBoxVideoView). */
    public interface IVideoStateListener {
        void onVideoStateChanged(int state);
    }

    /**
     * Shown whenever no frame is drawn: it is hidden at the first frame and shown again on
     * stopPlay(true), on error and on each setBackImageDrawable.
     */
    public ImageView mBackImage;
    public TVBoxVideoView mVideoView;
    public ImageView mVideoWindowMask;
    /**
     * Wraps this item's own video window; callers reach it through getVideoWindowHolder.
     */
    public VideoHolderBase mVideoWindowHolder;
    /**
     * Only startPlay reads this; while it is false, startPlay returns false and leaves the video
     * window untouched.
     */
    public boolean mPlayable;
    /**
     * Read by setBackImageDrawable: when true, each new non-null picture fades in.
     */
    public boolean mNeedAnim;
    /**
     * Sent with each video info to the video window and reported as biz_src; a null value is
     * written into the report as the text "null" by String.valueOf.
     */
    public String mVideoBizSrc;
    public OnVideoActionListener mOnVideoActionListener;
    public IVideoStateListener mVideoStateListener;

    public ItemVideoBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttribute() {
        // a background: its video window never takes the focus from the page
        setFocusable(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void initViews() {
        // Children draw in the order they are added, so the mask covers the video and the video
        // covers the picture.
        mBackImage = new ImageView(getContext());
        mBackImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mBackImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mVideoView = new TVBoxVideoView(getContext());
        mVideoView.setVisibility(GONE);
        addView(mVideoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mVideoWindowMask = new ImageView(getContext());
        mVideoWindowMask.setVisibility(GONE);
        addView(mVideoWindowMask, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mVideoWindowHolder = new VideoHolderBase(mRaptorContext);
        mVideoWindowHolder.mVideoView = mVideoView;
        // Only state 3 is passed to the action listener, as a start; every state, 3 included, then
        // goes to the state listener.
        mVideoView.setOnVideoStateChangeListener(new OnVideoStateChangeListener() {
            @Override
            public void onStateChange(int state) {
                if (state == 3 && mOnVideoActionListener != null) {
                    mOnVideoActionListener.onVideoStart(true, 0);
                }
                if (mVideoStateListener != null) {
                    mVideoStateListener.onVideoStateChanged(state);
                }
            }
        });
        // Keeping the picture until a real frame is drawn means no blank window shows while the
        // video loads.
        mVideoView.setOnFirstFrameListener(new IMediaPlayer.OnFirstFrameListener() {
            @Override
            public void onFirstFrame() {
                mBackImage.setVisibility(GONE);
                if (mOnVideoActionListener != null) {
                    mOnVideoActionListener.onFirstFrame();
                }
            }
        });
        mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(Object mediaPlayer) {
                // The action listener keeps control by returning true from onVideoComplete;
                // otherwise, or with no listener, stopPlay(true) stops the video and brings the
                // picture back.
                if (mOnVideoActionListener == null || !mOnVideoActionListener.onVideoComplete()) {
                    stopPlay(true);
                }
            }
        });
        mVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaError error) {
                // The picture replaces the window before the listener is told, and returning true
                // marks the error as handled.
                mVideoView.setVisibility(GONE);
                mBackImage.setVisibility(VISIBLE);
                if (mOnVideoActionListener != null) {
                    mOnVideoActionListener.onVideoError(error.getCode(), error.getErrorMsg());
                }
                return true;
            }
        });
    }

    /** The video window's surface keeps a focus of its own; clearing it leaves the page's focus alone. */
    @Override
    public void clearChildFocus(View child) {
        // A call for a child that does not hold this group's focus is dropped.
        if (getFocusedChild() == child) {
            super.clearChildFocus(child);
        }
    }

    public void setPlayable(boolean playable) {
        mPlayable = playable;
    }

    public void setNeedAnim(boolean needAnim) {
        mNeedAnim = needAnim;
    }

    public void setVideoBizSrc(String bizSrc) {
        mVideoBizSrc = bizSrc;
    }

    public void setOnVideoActionListener(OnVideoActionListener listener) {
        mOnVideoActionListener = listener;
    }

    public void setVideoStateListener(IVideoStateListener listener) {
        mVideoStateListener = listener;
    }

    public void setCurrPosListener(IMediaPlayer.OnCurrentPositionChanged listener) {
        mVideoView.setOnPositionChangedListener(listener);
    }

    public void setBackImageDrawable(Drawable drawable) {
        mBackImage.setImageDrawable(drawable);
        mBackImage.setVisibility(VISIBLE);
        // With mNeedAnim true, a new picture starts at alpha 0 and reaches 1 after 300 ms; a null
        // drawable simply clears the picture, with no fade.
        if (mNeedAnim && drawable != null) {
            mBackImage.setAlpha(0f);
            mBackImage.animate().alpha(1f).setDuration(300).start();
        }
    }

    /** Places the background at this rect of its parent. */
    public void setLayoutRect(int left, int top, int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Offsets are applied only when the current params carry margins; with no params at all, a
        // new FrameLayout.LayoutParams gets the size but no offset.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = left;
            ((ViewGroup.MarginLayoutParams) params).topMargin = top;
        }
        if (params != null) {
            params.width = width;
            params.height = height;
            setLayoutParams(params);
        } else {
            setLayoutParams(new FrameLayout.LayoutParams(width, height));
        }
    }

    public View getVideoWindowMask() {
        return mVideoWindowMask;
    }

    public VideoHolderBase getVideoWindowHolder() {
        return mVideoWindowHolder;
    }

    public void hideVideoWindowBg() {
        mBackImage.setVisibility(GONE);
    }

    /** Plays the bound node's video; false when this background may not play or has no node. */
    public boolean startPlay() {
        // mData.data is required because its s_data holds the extra that carries the video id.
        if (!mPlayable || mData == null || mData.data == null) {
            return false;
        }
        PlaybackInfo info = new PlaybackInfo();
        String videoId = null;
        // The id is read from extra.xJsonObject under "videoId". If s_data is not an
        // EItemBaseData, the extra is not an EExtra, or it has no JSON, the id stays null and null
        // goes into the info.
        Object extra = mData.data.s_data instanceof com.youku.uikit.model.entity.item.EItemBaseData
                ? ((com.youku.uikit.model.entity.item.EItemBaseData) mData.data.s_data).extra : null;
        if (extra instanceof com.youku.uikit.model.entity.EExtra && ((com.youku.uikit.model.entity.EExtra) extra).xJsonObject != null) {
            videoId = ((com.youku.uikit.model.entity.EExtra) extra).xJsonObject.optString("videoId");
        }
        info.putString("filed_id", videoId);
        // The window becomes visible and prepareStart runs before the info is set on the window.
        mVideoView.setVisibility(VISIBLE);
        if (mOnVideoActionListener != null) {
            mOnVideoActionListener.prepareStart();
        }
        mVideoView.setVideoInfo(info, mVideoBizSrc);
        return true;
    }

    /**
     * The action listener's onVideoStop runs on every call, including the one made on completion;
     * with hideVideo false, the visibility of the window and the picture is left as it is.
     */
    public void stopPlay(boolean hideVideo) {
        mVideoView.stopPlayback();
        if (hideVideo) {
            mVideoView.setVisibility(GONE);
            mBackImage.setVisibility(VISIBLE);
        }
        if (mOnVideoActionListener != null) {
            mOnVideoActionListener.onVideoStop(false, 0);
        }
    }

    public void pause() {
        mVideoView.pause();
    }

    /**
     * Calls the window's start on whatever video it already holds; no new info is set.
     */
    public void resume() {
        mVideoView.start();
    }

    public void seekTo(int position) {
        mVideoView.seekTo(position);
    }

    public int getDuration() {
        return mVideoView.getDuration();
    }

    public int getCurrentPos() {
        return mVideoView.getCurrentPosition();
    }

    @Override
    public void unbindData() {
        // Unlike stopPlay, this does not tell the action listener; the picture's drawable is
        // cleared but its visibility is left unchanged.
        mVideoView.stopPlayback();
        mVideoView.setVisibility(GONE);
        mBackImage.setImageDrawable(null);
        super.unbindData();
    }

    public void refreshContext(RaptorContext context) {
        mRaptorContext = context;
    }

    /** Reports the state of the background's video. */
    public void utReportStatus(String event, Map<String, String> properties) {
        // Writes into the caller's map, so the caller's properties gain biz_src; the map must not
        // be null.
        properties.put("biz_src", String.valueOf(mVideoBizSrc));
        UTReporter.getGlobalInstance().reportCustomizedEvent(event, properties, mVideoBizSrc, null);
    }

    /** Reports whether the background's component is selected. */
    public void notifySelectStateToUTCenter(boolean selected) {
        // Builds a fresh map holding one entry, "selected" as "true" or "false", and reports it as
        // the video_window_select_state event.
        Map<String, String> properties = new java.util.HashMap<>();
        properties.put("selected", String.valueOf(selected));
        utReportStatus("video_window_select_state", properties);
    }
}
