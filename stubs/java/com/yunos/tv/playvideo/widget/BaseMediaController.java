// Stand-in for the player SDK's base controller of a page's player: the bar over the full-screen
// video with the title, the seek bar and its recommended functions, shown for a while and hidden
// on BACK. OK pauses and resumes, left and right seek by ten seconds. Its menu, ads, trial and
// "see only him" views are the subclass's or not here.
package com.yunos.tv.playvideo.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.bluray.tv.R;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.media.view.MediaController;
import com.yunos.tv.media.view.SeekBar;
import com.yunos.tv.player.entity.BaricFlowAdInfo;
import com.yunos.tv.player.proxy.VideoViewProxy;

import java.util.List;

public class BaseMediaController extends MediaController {
    public static final int DEFAULT_TIMEOUT = 5000;
    public static final int SEEK_STEP = 10000;

    public Context mContext;
    public View mRoot;
    public SeekBar mSeekbar;
    public TextView mTitle;
    public TextView tvDanmuMenuTip;
    public ImageView imgDanmuMenuTip;
    public RecommendFunctionLayout mSeekRecommendFunctionLayout;
    public boolean mSeekDragging;
    public boolean mEnableVideoSnapshot;
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mHideTask = new Runnable() {
        @Override
        public void run() {
            hide(true, false);
        }
    };

    public BaseMediaController(Context context) {
        super(context);
        mContext = context;
        initRootView();
    }

    public BaseMediaController(Context context, AttributeSet attrs) {
        this(context);
    }

    /** Builds the bar's views. */
    public void initRootView() {
        mRoot = LayoutInflater.from(mContext).inflate(R.layout.detail_media_controller, this, true);
        mTitle = (TextView) mRoot.findViewById(R.id.media_controller_title);
        mSeekbar = (SeekBar) mRoot.findViewById(R.id.media_controller_seekbar);
        tvDanmuMenuTip = (TextView) mRoot.findViewById(R.id.media_controller_menu_tip);
        imgDanmuMenuTip = (ImageView) mRoot.findViewById(R.id.media_controller_menu_tip_icon);
        mSeekRecommendFunctionLayout = (RecommendFunctionLayout) mRoot.findViewById(R.id.media_controller_functions);
    }

    /** The bar's views sit in the controller itself. */
    public void setAnchorView(View view) {
    }

    /** Whether seeking shows the video's thumbnails (the SDK's; none here). */
    public void setEnableVideoSnapshot(boolean enable) {
        mEnableVideoSnapshot = enable;
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    @Override
    public VideoViewProxy getVideoView() {
        return mPlayer instanceof VideoViewProxy ? (VideoViewProxy) mPlayer : null;
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /** Shows the bar with its seek bar, and hides it after the timeout (0: stays). */
    public void show(int timeout) {
        super.show();
        setProgress();
        showSeekbar();
        mHandler.removeCallbacks(mHideTask);
        if (timeout > 0) {
            mHandler.postDelayed(mHideTask, timeout);
        }
    }

    @Override
    public void hide(boolean stopUpdate, boolean showSeekbar) {
        mHandler.removeCallbacks(mHideTask);
        super.hide(stopUpdate, showSeekbar);
        hideSeekbar();
    }

    public void showSeekbar() {
        if (mSeekbar != null) {
            mSeekbar.setVisibility(VISIBLE);
        }
    }

    public void hideSeekbar() {
        if (mSeekbar != null) {
            mSeekbar.setVisibility(GONE);
        }
    }

    /** The play position on the seek bar; it is returned. */
    public int setProgress() {
        if (mPlayer == null || mSeekbar == null) {
            return 0;
        }
        int position = mPlayer.getCurrentPosition();
        mSeekbar.setMaxValue(Math.max(1, mPlayer.getDuration()));
        mSeekbar.setProgress(position);
        return position;
    }

    public void setProgressOnSeeking(int position) {
        if (mSeekbar != null) {
            mSeekbar.setProgress(position);
        }
    }

    public void doSeekFinished(int position) {
        if (mPlayer != null) {
            mPlayer.seekTo(position);
        }
    }

    /**
     * The controller's own keys: OK pauses or resumes, left and right seek while the video plays,
     * BACK hides a shown bar. False for any other key.
     */
    public boolean dispatchKeyEvent(int what, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || mPlayer == null) {
            return false;
        }
        switch (what) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.start();
                }
                show(DEFAULT_TIMEOUT);
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (!mPlayer.isPlaying() && !mPlayer.isPause()) {
                    return false;
                }
                int target = Math.max(0, mPlayer.getCurrentPosition() + (what == KeyEvent.KEYCODE_DPAD_LEFT ? -SEEK_STEP : SEEK_STEP));
                setProgressOnSeeking(target);
                doSeekFinished(target);
                show(DEFAULT_TIMEOUT);
                return true;
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                if (isShowing()) {
                    hide(true, false);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    // The page's hooks: full screen, the menu, the trial's end, what plays.
    public void fullScreen() {
    }

    public void unFullScreen() {
    }

    public void showMenu() {
    }

    public void showMenu(int defaultShowType) {
    }

    public void hideMenu() {
    }

    public void showMenuMoreSettingTip(boolean show) {
    }

    public void onTryEndOpenCashier() {
    }

    public ProgramRBO getCurrentProgram() {
        return null;
    }

    public boolean canShowOpenVipTip() {
        return !isShowing();
    }

    /** There are no ads here: no ad time, no ads. */
    public int getBaricFlowAdTotalTime() {
        return 0;
    }

    public List<BaricFlowAdInfo> getBaricFlowAdInfos() {
        return null;
    }

    public boolean isPreAdPause() {
        return false;
    }

    public boolean isDetailActivity() {
        return false;
    }

    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        dispose();
    }
}
