// Stand-in for the maker's player SDK: the playback controller shown over a video view (its title);
// it shows, hides and forwards keys to its player.
package com.yunos.tv.media.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class MediaController extends FrameLayout {
    public TVBoxVideoView mPlayer;
    public TextView titleView;
    public boolean needShow = true;

    public MediaController(Context context) {
        super(context);
        titleView = new TextView(context);
        addView(titleView);
        setVisibility(View.GONE);
    }

    public void setMediaPlayer(TVBoxVideoView player) {
        mPlayer = player;
    }

    public TVBoxVideoView getVideoView() {
        return mPlayer;
    }

    public MediaCenterView getMediaCenterView() {
        return mPlayer == null ? null : mPlayer.getMediaCenterView();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    // This controller shows only the title: no seek bar, seek thumbnails or definition here.

    /** The thumbnails shown while seeking; null for none. */
    public void setVideoSnapshot(com.yunos.tv.media.data.VideoSnapshot snapshot) {
    }

    /** How far the video is downloaded, in percent, shown behind the play progress. */
    public void setSecondProgress(int progress) {
    }

    public void setDefinition(int definition) {
    }

    public void setOnMediaSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
    }

    public void setNeedShowMediaController(boolean need) {
        needShow = need;
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        if (needShow) {
            setVisibility(View.VISIBLE);
        }
    }

    public void hide(boolean anim, boolean force) {
        setVisibility(View.GONE);
    }

    public void reset() {
    }

    public void dispose() {
        hide(false, true);
        mPlayer = null;
    }

    /** Center and enter toggle pause while the controller shows. */
    public boolean handleKeyEvent(KeyEvent event) {
        return dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        if (mPlayer != null && event.getAction() == KeyEvent.ACTION_UP
                && (code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER)) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
            } else {
                mPlayer.start();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
