/*
 * A media controller for the detail player that adds key rules on top of VideoMediaController.
 * While an ad plays, every key is consumed. Down and Menu presses, and Up presses while the video
 * plays, make the controller hide itself. All other keys go on to dispatchKeyEvent. Each show also
 * hides the arrow menu and the more-settings tip.
 */
package com.youku.bluray.downloadui.detail.play;

import android.view.KeyEvent;
import android.view.View;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.common.video.VideoMediaController;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;

public class DetailMediaController extends VideoMediaController {
    public static final String TAG = "DetailMediaController";
    public boolean isShowMenuTip = false;
    public RaptorContext mRaptorContext;

    public DetailMediaController(BaseActivity activity, RaptorContext context) {
        super(activity);
        mRaptorContext = context;
    }

    /**
     * Returns false when no player is attached.
     */
    public boolean isPaused() {
        return mPlayer != null && mPlayer.isPause();
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        if(getVideoView() != null && getVideoView().isAdPlaying()) return true;// consume keys while an ad is playing

        boolean isDown = (event.getAction() == KeyEvent.ACTION_DOWN);
        boolean isUp = (event.getAction() == KeyEvent.ACTION_UP);
        int	keyCode = event.getKeyCode();

        // Down and Menu are always consumed and act only on the down action. Up is consumed only
        // on its down action while the video plays, and otherwise falls through to
        // dispatchKeyEvent, like Left, Right and every other key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_MENU:
                if (isDown) { //展示浮层
                    showMenuFloat();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (getVideoView() != null && getVideoView().isPlaying()) { //展示浮层
                    if (isDown) {
                        showMenuFloat();
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if(isUp) {
                    hideMenuFloat();
                }
                break;
        }
        return dispatchKeyEvent(event);
    }

    public void showMenuTip(boolean isShow) {
        isShowMenuTip = isShow;
    }

    private void hideMenuFloat() {

    }

    private void showMenuFloat() {
        // Here, showing the menu float means hiding this controller through the base hide(false,
        // true).
        hide(false, true);
    }

    @Override
    public void show() {
        super.show();
        if(DebugConfig.DEBUG) {
            Log.d(TAG, "Mediacontroll show");
        }
        // These calls run after super.show, so they override whatever the base show set for the
        // arrow menu and the settings tip.
        setArrowMenuVisible(View.GONE);
        showMenuMoreSettingTip(false);
    }

    @Override
    public void showOnFirstPlay(int timeoutNanos) {
        // Neither first-play override calls super, so the base first-play display never runs and
        // only a log line is written.
        Log.d(TAG, "showOnFirstPlay timeout=");
    }

    @Override
    public void showOnFirstPlay() {
        Log.d(TAG, "showOnFirstPlay=");
    }
}
