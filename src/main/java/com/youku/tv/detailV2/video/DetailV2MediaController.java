/*
 * Detail-page playback controller that adds a play menu dialog, optional SeeTa section handling
 * and event-bus notices on top of the base media controller. The main constructor links
 * MenuFactory and PlayMenuDialog to each other and creates a SeeTaManager only when the config
 * enables it, so SeeTa calls are guarded by null checks. Show and hide overrides post controller
 * and menu visibility events through the RaptorContext event kit, cancelling pending posts of both
 * events before posting. Key handling forwards keys to a visible message popup first, then falls
 * back to menu and full-screen exit keys. Progress and seek callbacks are mirrored into the SeeTa
 * manager, and onDestroy tears down the dialog and manager.
 */
package com.youku.tv.detailV2.video;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.event.EventKit;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.common.video.VideoMenuItem;
import com.youku.tv.playmenu.PlayMenuDialog;
import com.youku.tv.playmenu.model.PlayMenuPageItem;
import com.youku.tv.playmenu.model.RecommendMenuItem;
import com.youku.tv.playmenu.model.seeta.SeeTaArtistData;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.media.data.RecommendFunction;
import com.yunos.tv.player.entity.BaricFlowAdInfo;
import com.yunos.tv.player.proxy.VideoViewProxy;
import com.yunos.tv.playvideo.widget.BaseMediaController;

import core.tv.app.event.key.KeyCodeEvent;
import app.tv.module.common.ConfigCenter;
import core.tv.app.detail.menu.MenuFactory;
import core.tv.app.detail.menu.SeeTaCallback;
import core.tv.app.detail.video.ShowChangeListener;
import core.tv.app.detail.video.VideoHolder;
import core.tv.app.feature.seeta.SeeTaManager;
import core.tv.app.feature.seeta.factory.SeeTaManagerFactory;
import core.media.player.ad.time.AdTimeUtil;
import core.media.player.track.vip.Tracker;
import core.tv.base.common.json.JsonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DetailV2MediaController extends BaseMediaController {
    public static final String TAG = "DetailV2MediaController";
    public boolean isSingleLoop = false;
    public SeeTaManager mSeeTaManager;
    /**
     * Per-video cache for the ad total time: first holds the video id, second the total AdTimeUtil
     * computed for it.
     */
    public Pair<String, Integer> mBaricFlowAdTotalTime = null;
    public MenuFactory mFactory;
    public PlayMenuDialog mMenuDialog;
    public RaptorContext mRaptorContext;
    public VideoHolder mVideoHolder;
    public ProgramRBO mProgramRBO;

    /**
     * Order matters here: the factory is built before the dialog so the dialog can receive it, and
     * the dialog is then handed back to the factory. ShowChangeListener lets the dialog report its
     * show changes back to this controller.
     */
    public DetailV2MediaController(Context context, RaptorContext mRaptorContext) {
        super(context);
        this.mRaptorContext = mRaptorContext;
        mFactory = new MenuFactory(mRaptorContext, this);
        mMenuDialog = new PlayMenuDialog(mRaptorContext, mFactory);
        mMenuDialog.setShowChangeListener(new ShowChangeListener(this));
        mFactory.setMenuDialog(mMenuDialog);
        if (ConfigCenter.getInstance().isSeeTaEnabled()) {
            mSeeTaManager = SeeTaManagerFactory.create(new SeeTaCallback(this));
        }
        setEnableVideoSnapshot(true);
    }

    /**
     * With this constructor mFactory, mMenuDialog, mRaptorContext and mSeeTaManager stay null.
     */
    public DetailV2MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The SeeTa total time is narrowed to int; 0 when SeeTa is disabled.
     */
    public int getTotalSectionTime() {
        return mSeeTaManager != null ? (int) mSeeTaManager.getTotalTime() : 0;
    }

    public int getSeeTaArtistSelectedPos() {
        return mSeeTaManager != null ?  mSeeTaManager.getSeeTaArtistSelectedPos() : 0;
    }

    /**
     * Sends the selected artist together with the current playback position, or 0 when there is no
     * player.
     */
    public void onSeeTaItemSelected(SeeTaArtistData selectData) {
        if (mSeeTaManager != null) {
            mSeeTaManager.onItemSelected(selectData, mPlayer == null ? 0 : mPlayer.getCurrentPosition());
        }
    }

    /**
     * If the dialog is still showing, nothing is posted. Otherwise pending menu hide and show
     * posts are cancelled, and then one hide event is posted.
     */
    public void onMenuHide() {
        if (mMenuDialog != null && mMenuDialog.isShowing()) {
            return;
        }
        if (mRaptorContext != null && mRaptorContext.getEventKit() != null) {
            mRaptorContext.getEventKit().cancelPost("item.menu.hide");
            mRaptorContext.getEventKit().cancelPost("item.menu.show");
            mRaptorContext.getEventKit().post(new Event("item.menu.hide", null), false);
        }
    }

    /**
     * Counterpart of onMenuHide: the show event is posted only while the dialog is actually
     * visible.
     */
    public void onMenuShow() {
        if (mMenuDialog != null && mMenuDialog.isShowing()) {
            if (mRaptorContext != null && mRaptorContext.getEventKit() != null) {
                mRaptorContext.getEventKit().cancelPost("item.menu.hide");
                mRaptorContext.getEventKit().cancelPost("item.menu.show");
                mRaptorContext.getEventKit().post(new Event("item.menu.show", null), false);
            }
        }
    }

    public boolean isShowingMenuOrController() {
        return isShowing() || mMenuDialog != null && mMenuDialog.isShowing();
    }

    /**
     * Called at the end of show(int); it posts only if the controller is visible at that point.
     */
    public void onControllerShow() {
        if (!isShowing()) {
            return;
        }
        if (mRaptorContext != null && mRaptorContext.getEventKit() != null) {
            mRaptorContext.getEventKit().cancelPost("item.controller.hide");
            mRaptorContext.getEventKit().cancelPost("item.controller.show");
            mRaptorContext.getEventKit().post(new Event("item.controller.show", null), false);
        }
    }

    /**
     * Called from hide after the base hide; if the controller is still visible, nothing is posted.
     */
    public void onControllerHide() {
        if (isShowing()) {
            return;
        }
        if (mRaptorContext != null && mRaptorContext.getEventKit() != null) {
            mRaptorContext.getEventKit().cancelPost("item.controller.hide");
            mRaptorContext.getEventKit().cancelPost("item.controller.show");
            mRaptorContext.getEventKit().post(new Event("item.controller.hide", null), false);
        }
    }

    /**
     * At the end of a trial, posts event.detail.xgou.perform.click with payload trialEnd, then
     * records a custom tracking event that carries the program serialized to text.
     */
    @Override
    public void onTryEndOpenCashier() {
        if (mRaptorContext != null && mRaptorContext.getEventKit() != null) {
            mRaptorContext.getEventKit().cancelPost("event.detail.xgou.perform.click");
            mRaptorContext.getEventKit().post(new Event("event.detail.xgou.perform.click", "trialEnd"), false);
        }
        // Any exception from serializing or tracking is swallowed, so it cannot undo or interrupt
        // the event post above.
        try {
            Tracker.trackCstm("ott-vip-guide", "6102",
                    String.format("试看结束曝光 >> tryType->tryEndInController # program->%s # spm->detail.viewend",
                            JsonUtils.toText(mProgramRBO)));
        } catch (Exception e) {
        }
    }

    @Override
    public ProgramRBO getCurrentProgram() {
        return mProgramRBO;
    }

    @Override
    public void hide(boolean stopUpdate, boolean showSeekbar) {
        super.hide(stopUpdate, showSeekbar);
        onControllerHide();
    }

    /**
     * Returns null when the context is missing or is not a BaseActivity; the instanceof test alone
     * already rejects null.
     */
    private BaseActivity getBaseActivity() {
        if (mRaptorContext != null && mRaptorContext.getContext() != null
                && mRaptorContext.getContext() instanceof BaseActivity) {
            BaseActivity base = (BaseActivity) mRaptorContext.getContext();
            return base;
        }
        return null;
    }

    /**
     * Works in two stages. While a message popup is visible and the open_fly_handle_keycode config
     * allows it (default true), each key-down goes to the global event kit as a KeyCodeEvent, and
     * Menu, Back and Escape are consumed there. All other keys go to the base controller, and the
     * fallbacks below run only when the base declines the key.
     */
    @Override
    public boolean dispatchKeyEvent(int what, KeyEvent event) {
        // 消息弹窗显示时转发按键事件
        int keyCode = event.getKeyCode();
        int action = event.getAction();
        BaseActivity activity = getBaseActivity();
        if (mHandler != null && null != activity && activity.isMsgPopupShow()
                && ConfigProxy.getProxy().getBoolValue("open_fly_handle_keycode", true)) {
            // Only key-down is forwarded; key-up events skip the post but still reach the consume
            // check below.
            boolean isDown = event.getAction() == KeyEvent.ACTION_DOWN;
            if (DebugConfig.DEBUG) {
                Log.d(TAG, "handleKeyEvent side show=" + isDown + ",mHandler=" + mHandler);
            }
            if (isDown) {
                EventKit.getGlobalInstance().cancelPost("event_msg_popup_key_code");
                EventKit.getGlobalInstance().post(new KeyCodeEvent(keyCode), true);
            }
            // These three keys are consumed on both down and up, so they never reach the base
            // controller or the fallbacks.
            if (keyCode == KeyEvent.KEYCODE_MENU
                    || keyCode == KeyEvent.KEYCODE_BACK
                    || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                return true;
            }
        }
        boolean handle = super.dispatchKeyEvent(what, event);
        if (handle) {
            return handle;
        } else {
            // Key code 452 closes the menu, but handle stays false, so the key is still reported
            // as unhandled.
            if (keyCode == 452) {
                hideMenu();
            } else if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (action == KeyEvent.ACTION_DOWN) {
                    showMenu();
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_ESCAPE) {
                // Back or Escape leaves full screen only when the video view is full screen;
                // otherwise the method returns false.
                if (action == KeyEvent.ACTION_DOWN) {
                    if (getVideoView() != null && getVideoView().isFullScreen()) {
                        unFullScreen();
                        return true;
                    }
                }
            }
        }
        return handle;
    }

    @Override
    public void unFullScreen() {
        EventKit.getGlobalInstance().cancelPost("event.detail.unfullscreen.play");
        EventKit.getGlobalInstance().post(new Event("event.detail.unfullscreen.play", "click"), false);
    }

    @Override
    public void fullScreen() {
        EventKit.getGlobalInstance().cancelPost("event.detail.fullscreen.play");
        EventKit.getGlobalInstance().post(new Event("event.detail.fullscreen.play", "click"), false);
    }

    @Override
    public void show(int timeout) {
        if (getVideoView() != null) {
            setTitle(getVideoView().getVideoName());
        }
        super.show(timeout);
        onControllerShow();
    }

    @Override
    public void doSeekFinished(int position) {
        super.doSeekFinished(position);
        if (mSeeTaManager != null) {
            mSeeTaManager.onSeekFinished(position);
        }
    }

    public void setProgramRBO(ProgramRBO program) {
        mProgramRBO = program;
    }

    /**
     * Also keeps the menu factory's holder the same as this controller's.
     */
    public void setVideoHolder(VideoHolder videoHolder) {
        mVideoHolder = videoHolder;
        if (mFactory != null) {
            mFactory.setVideoHolder(videoHolder);
        }
    }

    @Override
    public boolean canShowOpenVipTip() {
        return !isShowing() && !(mMenuDialog != null && mMenuDialog.isShowing());
    }

    public int getSelectPos() {
        if (mVideoHolder != null) {
            return mVideoHolder.getSelectedIndex();
        }
        return 0;
    }

    @Override
    public int getBaricFlowAdTotalTime() {
        VideoViewProxy videoViewProxy = getVideoView();
        if (videoViewProxy != null && videoViewProxy.getVideoInfo() != null) {
            String videoId = videoViewProxy.getVideoInfo().getVideoId();
            if (mBaricFlowAdTotalTime != null && TextUtils.equals(mBaricFlowAdTotalTime.first, videoId)) {
                return mBaricFlowAdTotalTime.second;
            }
            int totalTime = AdTimeUtil.totalTime(videoViewProxy.getVideoInfo().getBFAdInfo());
            mBaricFlowAdTotalTime = new Pair<String, Integer>(videoId, totalTime);
            return totalTime;
        }
        return 0;
    }

    @Override
    public List<BaricFlowAdInfo> getBaricFlowAdInfos() {
        VideoViewProxy videoViewProxy = getVideoView();
        if (videoViewProxy != null && videoViewProxy.getVideoInfo() != null) {
            return videoViewProxy.getVideoInfo().getBFAdInfo();
        }
        return null;
    }

    @Override
    public void initRootView() {
        super.initRootView();
        mRoot.findViewById(2131297320).setBackgroundResource(2131231829);
        mRoot.findViewById(2131297291).setBackgroundResource(2131231435);
        mRoot.findViewById(2131297321).setBackgroundResource(2131231829);
        mRoot.findViewById(2131297292).setBackgroundResource(2131231435);
    }

    @Override
    public void setAnchorView(View view) {
        super.setAnchorView(view);
        if (mRoot == null || mSeeTaManager == null) {
            return;
        }
        LinearLayout lltBannerContainer = (LinearLayout) mRoot.findViewById(2131297430);
        TextView tvBannerText = (TextView) mRoot.findViewById(2131298132);
        TextView tvEndBannerText = (TextView) mRoot.findViewById(2131298550);
        mSeeTaManager.bindViews(tvEndBannerText, lltBannerContainer, mSeekbar, tvBannerText);
    }

    @Override
    public void showSeekbar() {
        super.showSeekbar();
        if (tvDanmuMenuTip != null) {
            tvDanmuMenuTip.setVisibility(View.GONE);
        }
        if (mSeekRecommendFunctionLayout != null && mFactory != null) {
            List<RecommendMenuItem> recommendItems = mFactory.getRecommendItems();
            if (recommendItems == null || recommendItems.isEmpty()) {
                List<PlayMenuPageItem> list = mFactory.getItems();
                if (list.isEmpty()) {
                    mFactory.setMenuData();
                }
                mSeekRecommendFunctionLayout.setRecommendFunctions(getMenuTitleFunctions());
            } else {
                mSeekRecommendFunctionLayout.setRecommendFunctions(getRecommendFunctions(recommendItems));
            }
        }
    }

    @Override
    public void hideSeekbar() {
        // Passing null clears the recommend-function row along with the seek bar.
        super.hideSeekbar();
        if (mSeekRecommendFunctionLayout != null) {
            mSeekRecommendFunctionLayout.setRecommendFunctions(null);
        }
    }

    /**
     * Each recommend item becomes one function with the shared recommend type id, its own name and
     * both flags false. Order follows the input, and an empty input gives an empty list.
     */
    private List<RecommendFunction> getRecommendFunctions(List<RecommendMenuItem> items) {
        List<RecommendFunction> functions = new ArrayList<RecommendFunction>();
        Iterator<RecommendMenuItem> it = items.iterator();
        while (it.hasNext()) {
            RecommendMenuItem item = it.next();
            RecommendFunction function = new RecommendFunction(VideoMenuItem.ITEM_TYPE_recommend.getId(),
                    item.name, false, false);
            functions.add(function);
        }
        return functions;
    }


    /**
     * Same shape as getRecommendFunctions, but each menu page item keeps its own type id. Without
     * a factory it returns an empty list.
     */
    private List<RecommendFunction> getMenuTitleFunctions() {
        if (mFactory == null) {
            return new ArrayList<RecommendFunction>();
        }
        List<PlayMenuPageItem> items = mFactory.getItems();
        List<RecommendFunction> functions = new ArrayList<RecommendFunction>();
        Iterator<PlayMenuPageItem> it = items.iterator();
        while (it.hasNext()) {
            PlayMenuPageItem item = it.next();
            RecommendFunction function = new RecommendFunction(item.id.getId(),
                    item.name, false, false);
            functions.add(function);
        }
        return functions;
    }

    /**
     * The loop state lives in the video holder: false when no holder is set, and setSingleLoop
     * does nothing then.
     */
    public boolean isSingleLoop() {
        return mVideoHolder != null ? mVideoHolder.isSingleLoopEnabled() : false;
    }

    public void setSingleLoop(boolean able) {
        if (mVideoHolder != null) {
            mVideoHolder.setSingleLoop(able);
        }
    }

    @Override
    public void showMenu() {
        showMenu(VideoMenuItem.ITEM_TYPE_recommend.getId());
    }

    @Override
    public void showMenu(int defaultShowType) {
        VideoViewProxy videoViewProxy = getVideoView();
        if (videoViewProxy == null) {
            Log.d(TAG, "not showPlayerMenu: videoView is null");
            return;
        }
        if (!videoViewProxy.isFullScreen()) {
            Log.d(TAG, "not showPlayerMenu: videoView is not fullscreen");
            return;
        }
        if (videoViewProxy.isPlaying() || videoViewProxy.isPause()) {
            if ("3".equals(mVideoHolder.getPlayType()) ||
                    !(videoViewProxy.isAdPlaying() || !videoViewProxy.isAdComplete())) {
                if (isShowing()) {
                    hide(false, true);
                }
                if (mMenuDialog != null && !mMenuDialog.isShowing()) {
                    mMenuDialog.show(defaultShowType);
                }
            } else {
                Log.d(TAG, "not showPlayerMenu: is play ad");
            }
        } else {
            Log.d(TAG, "not showPlayerMenu: videoView is not ready");
        }
    }

    @Override
    public void setProgressOnSeeking(int position) {
        super.setProgressOnSeeking(position);
        if (mSeeTaManager != null) {
            mSeeTaManager.onSeekingProgress(position);
        }
    }

    @Override
    public void showMenuMoreSettingTip(boolean show) {
        super.showMenuMoreSettingTip(show);
        if (mSeeTaManager != null) {
            mSeeTaManager.bindDanmuTip(tvDanmuMenuTip, imgDanmuMenuTip);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMenuDialog != null) {
            mMenuDialog.setShowChangeListener(null);
            mMenuDialog.destroy();
        }
        if (mSeeTaManager != null) {
            mSeeTaManager.release();
        }
        mRaptorContext = null;
    }

    @Override
    public int setProgress() {
        int position = super.setProgress();
        if (mSeeTaManager != null && !mSeekDragging) {
            mSeeTaManager.onProgress(position);
        }
        return position;
    }

    @Override
    public boolean isPreAdPause() {
        return mVideoHolder != null ? mVideoHolder.isPreAdPauseState() : super.isPreAdPause();
    }

    public boolean isMenuShowing() {
        return mMenuDialog != null && mMenuDialog.isShowing();
    }

    /**
     * SeeTa is attached only when the controller's context is an Activity and SeeTa is enabled.
     */
    public void notifyVideoPrepared() {
        if (mContext instanceof Activity) {
            if (mSeeTaManager != null) {
                mSeeTaManager.attachActivity((Activity) mContext, false);
            }
        }
    }

    @Override
    public void hideMenu() {
        if (mMenuDialog != null && mMenuDialog.isShowing()) {
            mMenuDialog.dismiss();
        }
    }

    @Override
    public boolean isDetailActivity() {
        return true;
    }
}
