// Stand-in for the maker's video framework: the page's media controller, which tells a listener
// when it shows and when it goes away.
package com.youku.tv.common.video;

import android.app.Activity;
import android.view.View;

import com.yunos.tv.media.view.MediaController;

public class VideoMediaController extends MediaController implements app.player.api.JujiView {
    /** Told when a trial ends and the cashier should open. */
    public interface OnTryEndOpenCashierListener {
        void onTryEndOpenCashier();
    }

    public OnTryEndOpenCashierListener tryEndOpenCashierListener;
    public android.widget.TextView tvDanmuMenuTip;

    public void setOnTryEndOpenCashierListener(OnTryEndOpenCashierListener listener) {
        tryEndOpenCashierListener = listener;
    }

    @Override
    public void show(android.view.KeyEvent event) {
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

    @Override
    public void onVideoStateChanged(int state) {
    }

    @Override
    public void updateVideoList(com.youku.uikit.item.impl.video.entity.VideoList videoList) {
    }

    @Override
    public void updateMediaCenterView(com.yunos.tv.media.view.IMediaCenterView mediaCenterView) {
    }

    @Override
    public void updateVideoView(com.yunos.tv.media.view.TVBoxVideoView videoView) {
        setMediaPlayer(videoView);
        if (videoView != null) {
            videoView.setMediaController(this);
        }
    }

    public interface VisibilityListener {
        void show();

        void onDismiss();
    }

    public VisibilityListener visibilityListener;
    public int arrowMenuVisibility = View.GONE;
    public boolean menuMoreSettingTip;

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

    public void setArrowMenuVisible(int visibility) {
        arrowMenuVisibility = visibility;
    }

    public void showMenuMoreSettingTip(boolean show) {
        menuMoreSettingTip = show;
    }
}
