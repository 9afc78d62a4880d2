// Stand-in for the maker's video framework: the page's media controller, a float view of the video
// holder that binds itself to the holder's video view and tells a listener when it shows and when
// it goes away.
package com.youku.tv.common.video;

import android.app.Activity;
import android.view.KeyEvent;

import com.youku.uikit.item.impl.video.entity.VideoList;
import com.yunos.tv.media.view.IMediaCenterView;
import com.yunos.tv.media.view.MediaController;
import com.yunos.tv.media.view.TVBoxVideoView;

import app.player.api.VideoFloatView;

public class VideoMediaController extends MediaController implements VideoFloatView {
    public interface VisibilityListener {
        void show();

        void onDismiss();
    }

    /** Told when a trial ends and the cashier should open. */
    public interface OnTryEndOpenCashierListener {
        void onTryEndOpenCashier();
    }

    public android.widget.TextView tvDanmuMenuTip;

    /** The system player plays no trial, so no trial end is told. */
    public void setOnTryEndOpenCashierListener(OnTryEndOpenCashierListener listener) {
    }

    public VisibilityListener visibilityListener;

    public VideoMediaController(Activity activity) {
        super(activity);
        tvDanmuMenuTip = new android.widget.TextView(activity);
        addView(tvDanmuMenuTip);
    }

    public void setOnChangedListener(VisibilityListener listener) {
        visibilityListener = listener;
    }

    @Override
    public void show() {
        boolean wasShowing = isShowing();
        super.show();
        if (!wasShowing && isShowing() && visibilityListener != null) {
            visibilityListener.show();
        }
    }

    @Override
    public void hide(boolean anim, boolean force) {
        boolean wasShowing = isShowing();
        super.hide(anim, force);
        if (wasShowing && visibilityListener != null) {
            visibilityListener.onDismiss();
        }
    }

    public void showOnFirstPlay() {
        show();
    }

    public void showOnFirstPlay(int timeout) {
        show();
    }

    // This controller has no arrow menu and no more-settings tip to show.
    public void setArrowMenuVisible(int visibility) {
    }

    public void showMenuMoreSettingTip(boolean show) {
    }

    @Override
    public void updateVideoView(TVBoxVideoView videoView) {
        if (videoView != null) {
            videoView.setMediaController(this);
        }
    }

    @Override
    public void updateMediaCenterView(IMediaCenterView centerView) {
    }

    @Override
    public void updateVideoList(VideoList videoList) {
    }

    @Override
    public void onVideoStateChanged(int state) {
    }

    @Override
    public void show(KeyEvent event) {
        show();
    }

    @Override
    public void dismiss() {
        hide(false, true);
    }

    @Override
    public void destroy() {
        dispose();
    }
}
