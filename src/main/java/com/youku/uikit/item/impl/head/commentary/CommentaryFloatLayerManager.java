/*
 * Keeps one shared controller for the playback overlay of a commentary head item, and routes
 * remote-key events, seek-bar changes and clicks on the go-to-play button back into the bound
 * ItemBlurayHeadCommentary. init binds the container and builds the CommentarySeekBarManager, and
 * initPlayControllerLayout finds the overlay views once per binding. dispatchKeyEvent then
 * chooses, by key and by whether the overlay is visible, to show the overlay, hide it, switch
 * video or pass the key to the seek manager. Overlay visibility is read from mPlayerCtrLayout, and
 * release drops the container and views so that the next init binds afresh.
 */
package com.youku.uikit.item.impl.head.commentary;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.raptor.framework.focus.FocusRender;
import com.youku.raptor.framework.focus.managers.EdgeAnimManager;
import com.youku.raptor.framework.focus.params.FocusParams;
import com.youku.tv.resource.widget.YKTextView;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.UIKitConfig;
import com.yunos.tv.media.view.SeekBar;

/**
 * 正片二楼播放浮层控制
 */
public class CommentaryFloatLayerManager implements CommentarySeekBarManager.OnSeekBarChangeListener, View.OnClickListener {

    public static final String TAG = "CommentaryPlayManager";
    public TextView mGoToPlay;

    public FrameLayout mPlayerCtrLayout;
    //片名
    public YKTextView mPlayerCtrMovTitle;
    //地区,年,分级，导演
    public YKTextView mPlayerCtrMovInfo;
    //演员
    public YKTextView mPlayerCtrMovActor;
    //剧情
    public YKTextView mPlayerCtrMovDesc;
    //豆瓣
    public TextView mPlayerCtrMovDouban;
    public LinearLayout mPlayerCtrDoubanLayout;

    //片名logo
    public ImageView mPlayerCtrMovTitleImg;

    public CommentarySeekBarManager mSeekManager;
    //播放进度条布局
    public FrameLayout mSeekBarLayer;
    //播放进度条
    public SeekBar mSeekBar;

    public ImageView mPlayingIcon;
    public ImageView mPauseIcon;

    /**
     * The item this manager drives; init sets it only while it is null, so a second init with
     * another item keeps the first until release clears it.
     */
    public ItemBlurayHeadCommentary mContainer;

    /**
     * Time in milliseconds of the last edge tip shown by handleReachEdge; another edge press
     * within 1500 ms of it switches video instead of showing the tip again.
     */
    public long mCurrtime;

    /**
     * Created when the class loads and shared by every caller, so its view fields outlive any one
     * item until release clears them.
     */
    public static CommentaryFloatLayerManager instance = new CommentaryFloatLayerManager();

    public static CommentaryFloatLayerManager getInstance() {
        return instance;
    }

    /**
     * Returns true when the key is consumed. Any key while the overlay is visible first restarts
     * its 3000 ms auto-hide timer, so the overlay stays up while the user keeps pressing keys.
     */
    public boolean dispatchKeyEvent(int keyCode, KeyEvent event) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "Action=" + event.getAction());
        }
        if (mContainer != null && isLayerShown()) {
            //浮层显示时，按键会刷新浮层的延迟消失时间
            mContainer.hidePlayerCtrLayer(3000);
        }

        if (KeyEvent.KEYCODE_BACK == keyCode) {
            //在浮层显示的情况下，如果当前没有在播放视频且网络已连接，按返回键调起视频层继续播放
            //否则弹起topbar浮层显示
            if (isLayerShown()) {
                if (!mContainer.isPlaying() && NetworkProxy.getProxy().isNetworkConnected()) {
                    hideSeekBar();
                    mContainer.resumePlay();
                } else {
                    mContainer.showTopBar(0);
                }
            } else {
                //浮层未显示时按返回键弹出控制浮层
                showPlayCtrLayer(mContainer, true, false);
            }
            // Back is always consumed here, whatever branch ran.
            return true;
        }

        // Down and up switch video only while the overlay is hidden; with it shown they fall
        // through to return false, so normal focus movement and the edge listeners handle them.
        if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode) {
            if (!isLayerShown()) {
                hideSeekBar();
                mContainer.playNext();
                return true;
            }
        } else if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {
            if (!isLayerShown()) {
                hideSeekBar();
                mContainer.playPre();
                return true;
            }
        } else if (KeyEvent.KEYCODE_DPAD_LEFT == keyCode || KeyEvent.KEYCODE_DPAD_RIGHT == keyCode) {
            if (mSeekManager != null) {
                if (DebugConfig.isDebug()) {
                    Log.d(TAG, "isLayerShown=" + isLayerShown());
                }
                if (isLayerShown()) {
                    // The bar is synced to the real position before the key is handed on, so a
                    // seek step starts from where playback actually is; if checkPlay fails the key
                    // is still consumed, but no seek happens.
                    updateSeekBar(mContainer.getCurrentPos());
                    if (!mContainer.checkPlay()) {
                        return true;
                    }
                    return mSeekManager.dispatchKeyEvent(keyCode, event);
                } else {
                    // The first left or right press only opens the overlay with the bar focused; a
                    // second press is needed to seek.
                    showPlayCtrLayer(mContainer, true, true);
                    updateSeekBar(mContainer.getCurrentPos());
                    return true;
                }
            }
        } else if (KeyEvent.KEYCODE_ENTER == keyCode || KeyEvent.KEYCODE_DPAD_CENTER == keyCode) {
            // Enter or centre opens the overlay with the bar visible but focus on the go-to-play
            // button.
            if (!isLayerShown()) {
                showPlayCtrLayer(mContainer, true, false);
                return true;
            }
        }
        return false;
    }

    public boolean hasFocus() {
        // False until init has created the seek manager.
        return mSeekManager != null ? mSeekManager.hasFocus() : false;
    }

    /**
     * 隐藏进度条
     */
    public void hideSeekBar() {
        // Does nothing once the overlay is already hidden, so the focus return and the exposure
        // report happen only once per hide. The overlay becomes INVISIBLE, which isLayerShown
        // reads as hidden, while the bar layer is removed from layout with GONE.
        if (isLayerShown()) {
            mPlayerCtrLayout.setVisibility(View.INVISIBLE);
            mSeekBarLayer.setVisibility(View.GONE);
            if (mContainer != null) {
                mContainer.requestFocus();
                mContainer.utExposure("exp_taohaopianquanpin", "a2o4r.taohaopian.1_3.1", false, mContainer.getCurrentSelectPos());
            }
        }
    }

    /**
     * Must run before keys or seeks arrive, since it creates mSeekBar and mSeekManager. A new seek
     * manager is created on every call, even when the container is kept.
     */
    public void init(ItemBlurayHeadCommentary commentary) {
        if (mContainer == null) {
            mContainer = commentary;
        }
        TextView value = (TextView) mContainer.findViewById(R.id.commentary_play_player_ctr_seekbar_value);
        TextView max = (TextView) mContainer.findViewById(R.id.commentary_play_player_ctr_seekbar_max);
        TextView currPos = (TextView) mContainer.findViewById(R.id.commentary_play_player_ctr_seekbar_cur);
        currPos.setVisibility(View.INVISIBLE);
        mSeekBar = (SeekBar) mContainer.findViewById(R.id.commentary_play_player_ctr_seekbar);
        // Reaching an edge of the seek bar goes to handleReachEdge; the tip passed here asks the
        // user to press down once more.
        EdgeAnimManager.setOnReachEdgeListener(mSeekBar, new EdgeAnimManager.OnReachEdgeListener() {
            @Override
            public boolean onReachEdge(int direction, int code, View view) {
                handleReachEdge(direction, "再按一次【下键】切换下个视频");
                return false;
            }
        });
        mSeekManager = new CommentarySeekBarManager(mSeekBar, currPos, value, max);
        // Registering this class routes the user's seeks to onProgressChanged.
        mSeekManager.setOnSeekBarChangeListener(this);
    }

    /**
     * 初始化播放控制浮层布局
     *
     * @param rootView 父控制器布局
     */
    public void initPlayControllerLayout(View rootView) {
        //初始化播放信息布局
        if (mPlayerCtrLayout == null && rootView != null) {
            // Runs once per binding: after the first call mPlayerCtrLayout is non-null, so later
            // calls only log until release clears it.
            mPlayerCtrLayout = (FrameLayout) rootView.findViewById(R.id.commentary_play_player_controller);

            LinearLayout top = (LinearLayout) mPlayerCtrLayout.findViewById(R.id.commentary_play_mvl_top);
            if (null != top) {
                top.setVisibility(View.VISIBLE);
            }

            mPlayerCtrDoubanLayout = (LinearLayout) mPlayerCtrLayout.findViewById(R.id.commentary_play_player_ctr_douban_layout);
            mPlayerCtrMovInfo = (YKTextView) mPlayerCtrLayout.findViewById(R.id.commentary_play_player_ctr_mov_info);
            mPlayerCtrMovDouban = (TextView) mPlayerCtrLayout.findViewById(R.id.commentary_play_player_ctr_douban);
            mPlayerCtrMovActor = (YKTextView) mPlayerCtrLayout.findViewById(R.id.commentary_play_player_ctr_mov_actor);
            mPlayerCtrMovDesc = (YKTextView) mPlayerCtrLayout.findViewById(R.id.commentary_play_player_ctr_mov_desc);
            mPlayerCtrMovTitle = (YKTextView) mPlayerCtrLayout.findViewById(R.id.commentary_play_player_ctr_mov_title);
            mPlayerCtrMovTitleImg = (ImageView) mPlayerCtrLayout.findViewById(R.id.commentary_play_player_ctr_mov_title_img);
            // The bar layer is looked up under rootView rather than inside mPlayerCtrLayout.
            mSeekBarLayer = (FrameLayout) rootView.findViewById(R.id.commentary_play_player_ctr_seekbar_layer);
            mPlayingIcon = (ImageView) mPlayerCtrLayout.findViewById(R.id.commentary_play_playing_icon);
            mPauseIcon = (ImageView) mPlayerCtrLayout.findViewById(R.id.commentary_play_pause_icon);
            mGoToPlay = (TextView) mPlayerCtrLayout.findViewById(R.id.commentary_play_btn_go_to_play);
            mGoToPlay.setOnClickListener(this);
            // Pointing left, right and up at the button itself keeps focus on it for those keys.
            mGoToPlay.setNextFocusLeftId(mGoToPlay.getId());
            mGoToPlay.setNextFocusRightId(mGoToPlay.getId());
            mGoToPlay.setNextFocusUpId(mGoToPlay.getId());
            // Reaching the button's edge goes to handleReachEdge with a tip asking the user to
            // press up once more.
            EdgeAnimManager.setOnReachEdgeListener(mGoToPlay, new EdgeAnimManager.OnReachEdgeListener() {
                @Override
                public boolean onReachEdge(int direction, int code, View view) {
                    handleReachEdge(direction, "再按一次【上键】切换上个视频");
                    return false;
                }
            });

            // Focus style for the button: it scales to 110% and its selector is drawn at the
            // bottom.
            FocusParams focusParams = new FocusParams();
            focusParams.getScaleParam().setScale(1.1f, 1.1f);
            focusParams.getScaleParam().enableScale(true);
            focusParams.getSelectorParam().setAtBottom(true);
            FocusRender.setFocusParams(mGoToPlay, focusParams);
        } else {
            if (UIKitConfig.isDebugMode()) {
                Log.i(TAG, "layout is inited.");
            }
        }
    }

    public boolean isLayerShown() {
        // Only VISIBLE counts, so the INVISIBLE state set by hideSeekBar reads as hidden; also
        // false before the layout is found.
        return mPlayerCtrLayout != null && mPlayerCtrLayout.getVisibility() == View.VISIBLE;
    }

    public boolean isSeekBarShown() {
        // Checks only the bar's own flag; updateSeekBar uses isShown instead, which also requires
        // every ancestor to be visible.
        return mSeekBar != null && mSeekBar.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == mGoToPlay.getId()) {
            // The go-to-play button opens the detail page through the container.
            mContainer.goToDetail();
        }
    }

    @Override
    public void onProgressChanged(int progress, int max) {
        if (DebugConfig.isDebug()) {
            Log.i(TAG, "onProgressChanged:" + progress + ", duration:" + max);
        }
        if (mContainer != null) {
            mContainer.seekTo(progress);
        }
    }

    public void release() {
        // Clearing the container lets the next init bind a new item. The overlay is emptied of
        // child views before it is dropped, and the seek manager is reset rather than discarded,
        // since init replaces it later.
        mContainer = null;
        if (mPlayerCtrLayout != null) {
            mPlayerCtrLayout.removeAllViews();
        }
        mPlayerCtrLayout = null;
        mSeekBar = null;
        mPlayerCtrMovTitleImg = null;
        seekBarManagerReset();
    }

    public void seekBarManagerReset() {
        if (mSeekManager != null) {
            mSeekManager.reset();
        }
    }

    public void setPauseIcon() {
        // setPauseIcon and setPlayIcon call playStateAnim with the same two icons in opposite
        // order.
        CommentaryUtils.playStateAnim(mPlayingIcon, mPauseIcon);
    }

    public void setPlayIcon() {
        CommentaryUtils.playStateAnim(mPauseIcon, mPlayingIcon);
    }

    /**
     * 设置播放器状态
     */
    public void setPlayerState(int state) {
        // Ignored until init has created the seek manager.
        if (mSeekManager != null) {
            mSeekManager.setState(state);
        }
    }

    /**
     * Shows the overlay, with or without the bar, then picks focus. For example, back with the
     * overlay hidden passes (true, false), which shows the bar and focuses the go-to-play button;
     * left or right passes (true, true), which shows and focuses the bar.
     */
    public void showPlayCtrLayer(final ItemBlurayHeadCommentary container, final boolean showSeekBar, final boolean seekBarFocus) {
        if (DebugConfig.isDebug()) {
            Log.i(TAG, "showSeekBarLayer:" + showSeekBar + " container:" + container);
        }
        if (container == null) {
            return;
        }

        // The container itself serves as the root view for the lazy view lookup.
        initPlayControllerLayout(container);

        if (showSeekBar) {
            mSeekBarLayer.setVisibility(View.VISIBLE);
        } else {
            mSeekBarLayer.setVisibility(View.GONE);
        }
        if (mPlayerCtrLayout != null) {
            mPlayerCtrLayout.setVisibility(View.VISIBLE);
        }
        setPauseIcon();

        CommentaryUtils.slideAnimation(mPlayerCtrLayout);

        if (container != null) {
            // These run after the layer is made VISIBLE: this class's updatePlayMovInfo returns
            // early while the layer is hidden, and updateSeekBar needs the bar to be shown.
            container.showWindowMask(View.INVISIBLE);
            container.hidePlayerCtrLayer(3000);
            //更新媒资信息
            container.updatePlayMovInfo();
            updateSeekBar(container.getCurrentPos());
            CommentaryTipManager.getInstance().refreshTipDismiss();
            container.utExposure("exp_taohaopianfuceng", "a2o4r.taohaopian.1_2.1", false, container.getCurrentSelectPos());
        }

        //需要显示并聚焦进度条时焦点给进度条，否则将焦点切换到去播放按钮上
        if (seekBarFocus && showSeekBar) {
            mSeekBar.requestFocus();
        } else {
            mGoToPlay.requestFocus();
        }
    }

    /**
     * Fills in the overlay's movie text and is ignored while the overlay is hidden. The title
     * appears either as text or as a logo that the container loads into the image view. An empty
     * actor or description string hides that line.
     */
    public void updatePlayMovInfo(String title, boolean isLogo, String showNameTips,
                                  String mvlActors, String mvlDesc, String doubanScore) {

        if (DebugConfig.isDebug()) {
            Log.d(TAG, "updatePlayMovInfo title=" + title + ", meta=" + showNameTips + ", actor=" + mvlActors + ", douban=" + doubanScore + ", isLogo=" + isLogo);
        }

        if (!isLayerShown()) {
            return;
        }
        //以文字或Logo形式显示片名
        if (!isLogo) {
            mPlayerCtrMovTitle.setVisibility(View.VISIBLE);
            mPlayerCtrMovTitle.setSelected(true);
            mPlayerCtrMovTitle.setText(title);
            mPlayerCtrMovTitleImg.setVisibility(View.GONE);
        } else {
            mPlayerCtrMovTitleImg.setVisibility(View.VISIBLE);
            if (mContainer != null) {
                mContainer.setNameLogo(mPlayerCtrMovTitleImg);
            }
            mPlayerCtrMovTitle.setVisibility(View.GONE);
        }
        mPlayerCtrMovInfo.setVisibility(View.VISIBLE);
        mPlayerCtrMovInfo.setText(showNameTips);

        if (TextUtils.isEmpty(mvlActors)) {
            mPlayerCtrMovActor.setVisibility(View.GONE);
        } else {
            mPlayerCtrMovActor.setVisibility(View.VISIBLE);
            mPlayerCtrMovActor.setText(mvlActors);
        }
        if (TextUtils.isEmpty(mvlDesc)) {
            mPlayerCtrMovDesc.setVisibility(View.GONE);
        } else {
            mPlayerCtrMovDesc.setVisibility(View.VISIBLE);
            mPlayerCtrMovDesc.setText(mvlDesc);
        }

        // The douban block shows only for a non-empty score other than exactly "0.0": "7.9" is
        // shown, while "0.0", null or "" hide the whole layout.
        if (!TextUtils.isEmpty(doubanScore) && !"0.0".equals(doubanScore)) {
            mPlayerCtrDoubanLayout.setVisibility(View.VISIBLE);
            mPlayerCtrMovDouban.setVisibility(View.VISIBLE);
            mPlayerCtrMovDouban.setText(doubanScore);
        } else {
            mPlayerCtrDoubanLayout.setVisibility(View.GONE);
        }

    }

    public void updateSeekBar(int progress) {
        // Position and duration reach the seek manager only while the bar and all its ancestors
        // are visible, so calls made while the overlay or bar layer is hidden are dropped.
        if (mSeekBar != null && mSeekBar.isShown()) {
            if (mContainer != null) {
                mSeekManager.onPositionChanged(progress, mContainer.getDuration());
            }
        }
    }

    /**
     * Left and right return at once. For down and up, if isNeedShowTip is false the video switches
     * at once. Otherwise the first press shows the tip and stamps mCurrtime, and another press
     * within 1500 ms switches. Example: a tip at t=10000 and a press at 11200 (1200 ms later)
     * switches; a press at 12000 (2000 ms later) shows the tip again and restarts the window.
     */
    private boolean handleReachEdge(int direction, String tips) {
        if (UIKitConfig.isDebugMode()) Log.i(TAG, "direction:" + direction + " Currtime:" + mCurrtime);
        if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
            return true;
        } else if (direction == View.FOCUS_DOWN) {
            if (!CommentaryUtils.isNeedShowTip("isShowed", 1)) {
                hideSeekBar();
                mContainer.playNext();
                return true;
            } else if (System.currentTimeMillis() - mCurrtime < 1500) {
                hideSeekBar();
                mContainer.playNext();
                return false;
            }
        } else if (direction == View.FOCUS_UP) {
            if (!CommentaryUtils.isNeedShowTip("isShowed", 1)) {
                hideSeekBar();
                mContainer.playPre();
                return true;
            } else if (System.currentTimeMillis() - mCurrtime < 1500) {
                hideSeekBar();
                mContainer.playPre();
                return false;
            }
        }
        mCurrtime = System.currentTimeMillis();
        Toast toast = Toast.makeText(mSeekBar.getContext(), tips, Toast.LENGTH_SHORT);
        // The toast sits at the bottom centre, offset 23 pixels upward.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 23);
        toast.show();
        CommentaryUtils.markShowed("isShowed");
        return false;
    }

}
