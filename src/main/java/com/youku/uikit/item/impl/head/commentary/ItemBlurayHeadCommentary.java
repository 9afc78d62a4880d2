/*
 * Drives a full-screen head item that plays a vertical list of short commentary videos behind a
 * fading top bar. parseItemData copies the child nodes into mRecommendDataList and reads the
 * paging request parameters, and bindRecommendData hands that list to a ScrollContentAdapter.
 * Focus moves in the list are debounced into a position-change message;
 * handleRecommendItemPosChange (also called directly by playNext and playPre) loads the backdrop
 * image, and handleBackImageLoaded attaches the shared ItemVideoBackground and starts delayed
 * playback. myHandler runs timed top-bar hide/show, seek-bar hide, tip dismissal and paging, where
 * nearing the end of the list triggers an asynchronous MTop request whose pages are appended to
 * the list. CommentaryFloatLayerManager is a singleton holding the player controls, and many
 * methods here forward state to it.
 */
package com.youku.uikit.item.impl.head.commentary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.android.mws.provider.mtop.MTopProxy;
import com.youku.android.mws.provider.mtop.MTopRequest;
import com.youku.android.mws.provider.mtop.MTopResponseCallback;
import com.youku.android.mws.provider.mtop.MTopResult;
import com.youku.android.mws.provider.screen.ScreenResolutionProxy;
import com.youku.android.mws.provider.ut.SpmNode;
import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.foundation.reporter.UTReporter;
import com.youku.raptor.foundation.xjson.impl.TypeGetter;
import com.youku.raptor.foundation.xjson.impl.XJsonObject;
import com.youku.raptor.foundation.xjson.interfaces.IXJsonObject;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRender;
import com.youku.raptor.framework.focus.managers.EdgeAnimManager;
import com.youku.raptor.framework.focus.params.FocusParams;
import com.youku.raptor.framework.focus.params.impl.ScaleParam;
import com.youku.raptor.framework.focus.selectors.FocusShadowSelector;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.EData;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.framework.model.entity.EReport;
import com.youku.raptor.framework.model.holder.ItemHolder;
import com.youku.raptor.framework.resource.ResourceKit;
import com.youku.raptor.leanback.BaseGridView;
import com.youku.raptor.leanback.GridLayoutManager;
import com.youku.raptor.leanback.OnChildViewHolderSelectedListener;
import com.youku.raptor.leanback.VerticalGridView;
import com.youku.tv.resource.utils.BoldTextStyleUtils;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKTextView;
import com.youku.tv.shortvideo.data.FeedItemData;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.log.Log;
import com.youku.uikit.R;
import com.youku.uikit.UIKitConfig;
import com.youku.uikit.defination.EventDef;
import com.youku.uikit.form.impl.adapter.BaseListAdapter;
import com.youku.uikit.item.ItemBase;
import com.youku.uikit.item.ItemScrollExposure;
import com.youku.uikit.item.impl.classic.ItemClassicBase;
import com.youku.uikit.item.impl.head.ItemHeadBase;
import com.youku.uikit.item.impl.list.adapter.ScrollContentAdapter;
import com.youku.uikit.item.impl.video.ItemVideoBackground;
import com.youku.uikit.item.impl.video.ItemVideoBase;
import com.youku.uikit.item.impl.video.interfaces.OnVideoActionListener;
import com.youku.uikit.model.entity.EExtra;
import com.youku.uikit.model.entity.EResult;
import com.youku.uikit.model.entity.item.EItemBaseData;
import com.youku.uikit.model.entity.item.EItemClassicData;
import com.youku.uikit.recycler.RecycledStrategyProvider;
import com.youku.uikit.widget.GridSpacingItemDecoration;
import com.youku.uikit.widget.TabListHorizontalView;
import com.youku.uikit.widget.alertDialog.NetworkAlertDialog;
import com.yunos.tv.bitmap.ImageLoader;
import com.yunos.tv.bitmap.ImageUser;
import com.yunos.tv.bitmap.Loader;
import com.yunos.tv.bitmap.Ticket;
import com.yunos.tv.player.media.IMediaPlayer;

import network.mtop.request.api.config.MtopApiVersion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Two positions are tracked: mCurrentRecommendItemSelectPos follows the focused list entry, while
 * mCurrentRecommendItemValidPos is the entry whose backdrop and video were last applied;
 * handleRecommendItemPosChange compares them to decide whether any visual work is needed.
 */
public class ItemBlurayHeadCommentary extends ItemHeadBase {

    public static final String TAG = "ItemBlurayHeadCommentary";
    /**
     * Fade duration in milliseconds passed to every CommentaryUtils fade call in fadeIn and
     * fadeOut.
     */
    public static final long ANIM_DURATION = 350;
    /**
     * Counts how many times playNext has wrapped from the last entry back to the first;
     * releaseRecommendItemEffect resets it to 0.
     */
    public int mVideoAutoPlayTimes = 0;
    /**
     * startPlay posts mStartPlayRunnable with this delay after removing any earlier post, so a
     * burst of selections within 600 ms ends in a single start attempt.
     */
    public int mStartDelayTime = 600; // 视频列表启动视频播放延迟时间
    /**
     * Next page to request when loading more; starts at 1 and is advanced only by
     * updateCommentaryList after a response with a non-null video list.
     */
    public int mPageNo;
    public int mPageSize;
    /**
     * Guards loadMore so only one paging request is in flight; cleared by the response callback or
     * when building the request throws.
     */
    private boolean mIsLoadingMore;
    /**
     * Built once in getScrollListView; unbindData clears all scroll listeners, so bindData
     * re-registers this one.
     */
    private RecyclerView.OnScrollListener mFadeScrollListener;
    public static final String MTOP_WENYU_VIDEO_SHORTVIDEO = "mtop.wenyu.video.shortvideo";
    /**
     * True from bindData until unbindData; the list's focus listener only schedules the top-bar
     * hide while this is set.
     */
    public boolean isBind;
    public boolean isWindowFocused;
    /**
     * Set when leaving for a detail page or when the window loses focus; the next bindData or
     * parseItemData call clears it and skips its work once, so returning does not rebuild the
     * list.
     */
    public boolean isGoToOther;
    /**
     * Holds 5 * 1000 = 5000 ms; used as the inactivity delay before the top bar fades out.
     */
    public static final int DELAY_15S = 5 * 1000;
    /**
     * compType and compId are read from the first child node by parseReqParams and sent with every
     * load-more request.
     */
    public String mComType;
    public String mComId;

    /**
     * The constructors assign these 1 to 6, and handleMessage switches on the same literal
     * numbers, so the two must be changed together.
     */
    public final int MSG_HIDE_TOPBAR;
    public final int MSG_SHOW_TOPBAR;
    public final int MSG_LOAD_MORE;
    public final int MSG_HIDE_SEEKBAR;
    public final int MSG_HIDE_REFRESH_TIP;
    public final int MSG_CHANGE_VIDEO;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the item; all top-bar and seek-bar timers go through it.
     */
    @SuppressLint("HandlerLeak")
    public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "handleMessage:" + msg.what);
            switch (msg.what) {
                // Fades the top bar out only while the item is visible and the list is shown, then
                // brings up the play-control layer; a list already hidden means full-screen mode
                // is active and nothing is done.
                case 1: // MSG_HIDE_TOPBAR
                    if (getVisibility() != View.VISIBLE) {
                        return;
                    }

                    if (!isScrollListViewShown()) {//mScrollListView = null or mScrollListView is invisiable
                        Log.d(TAG, "ScrollListView is invisiable");
                        return;
                    }

                    fadeOut();
                    CommentaryFloatLayerManager.getInstance().showPlayCtrLayer(ItemBlurayHeadCommentary.this, true, false);

                    break;
                // Showing the bar hides the seek bar, restores the playing icon on the current
                // entry and the window mask, and then re-arms the 5000 ms hide, so the bar
                // disappears again without further input.
                case 2: // MSG_SHOW_TOPBAR
                    if (getVisibility() != View.VISIBLE) {
                        return;
                    }
                    CommentaryFloatLayerManager.getInstance().hideSeekBar();
                    fadeIn();
                    setWaveIcon(mCurrentRecommendItemSelectPos);
                    showWindowMask(View.VISIBLE);
                    hideTopBar(DELAY_15S);
                    break;
                case 3: // MSG_LOAD_MORE
                    loadMore();
                    break;
                // After the seek bar hides, the change-video tip is queued 2 seconds later;
                // removing any earlier MSG_CHANGE_VIDEO keeps only one tip pending.
                case 4: // MSG_HIDE_SEEKBAR
                    if (CommentaryFloatLayerManager.getInstance().isLayerShown()) {
                        CommentaryFloatLayerManager.getInstance().hideSeekBar();
                        removeMessages(MSG_CHANGE_VIDEO);
                        sendEmptyMessageDelayed(MSG_CHANGE_VIDEO, 2 * 1000);
                    }
                    break;
                case 5: // MSG_HIDE_REFRESH_TIP
                    CommentaryTipManager.getInstance().refreshTipDismiss();
                    break;
                case 6: // MSG_CHANGE_VIDEO
                    CommentaryUtils.showChangeVideoTip(mRaptorContext.getApplicationContext());
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * All four constructors set the same starting state; mPreSelectedPos of -1 means no earlier
     * selection exists, so the first selection reports no exposure.
     */
    public ItemBlurayHeadCommentary(RaptorContext raptorContext) {
        super(raptorContext);
        this.MSG_HIDE_TOPBAR = 1;
        this.MSG_SHOW_TOPBAR = 2;
        this.MSG_LOAD_MORE = 3;
        this.MSG_HIDE_SEEKBAR = 4;
        this.MSG_HIDE_REFRESH_TIP = 5;
        this.MSG_CHANGE_VIDEO = 6;
        mPageNo = 1;
        mPageSize = 10;
        isBind = false;
        isWindowFocused = false;
        isGoToOther = false;
        mPreSelectedPos = -1;
    }

    /**
     * Acts only while the float layer holds focus. Passing false toggles: a playing video is
     * paused, otherwise playback resumes. Pausing cancels the pending seek-bar hide so the
     * controls stay up while paused; resuming schedules the hide 3000 ms later.
     */
    public void videoPauseOrResume(boolean pause) {
        if (!CommentaryFloatLayerManager.getInstance().hasFocus()) {
            return;
        }
        if (mItemVideoBackground != null) {
            if (pause || isPlaying()) {
                mItemVideoBackground.pause();
                CommentaryFloatLayerManager.getInstance().setPlayIcon();
                myHandler.removeMessages(MSG_HIDE_SEEKBAR);
            } else {
                resumePlay();
                hidePlayerCtrLayer(3000);
            }
            mItemVideoBackground.hideVideoWindowBg();

        }
    }

    /**
     * On gaining focus the entry becomes the selection, only that bound view is marked activated,
     * and the position-change message is debounced: the first selection after a release waits
     * UIKitConfig.VALUE_DELAY_HEAD_SELECT, later ones 500 ms.
     */
    @Override
    public void handleRecommendItemFocusChange(int position, boolean hasFocus) {
        if (hasFocus) {
            mCurrentRecommendItemSelectPos = position;

            // findViewHolderForAdapterPosition returns null for entries not currently laid out, so
            // only on-screen views have their activated state changed.
            for (int index = 0; index < mAdapter.getItemCount(); index++) {
                RecyclerView.ViewHolder tmpVH = mScrollListView.findViewHolderForAdapterPosition(index);
                if ((tmpVH != null) && (tmpVH.itemView != null)) {
                    if (position == index) {
                        tmpVH.itemView.setActivated(true);
                    } else {
                        tmpVH.itemView.setActivated(false);
                    }
                }
            }

            // Cancelling the initial-effect runnable stops a pending component-selection effect
            // from overriding this explicit focus move.
            if (mRaptorContext.getWeakHandler() != null) {
                mRaptorContext.getWeakHandler().removeCallbacks(mInitRecommendItemEffectRunnable);
            }

            int delayTime = mIsFirstSelectChanged ?
                    UIKitConfig.VALUE_DELAY_HEAD_SELECT : 500;
            if (UIKitConfig.isDebugMode()) {
                Log.d(TAG, "mIsFirstSelectChanged = " + mIsFirstSelectChanged + ", delay = "
                        + delayTime);
            }
            mItemHandler.removeMessages(MSG_RECOMMEND_POS_CHANGE);
            mItemHandler.sendEmptyMessageDelayed(MSG_RECOMMEND_POS_CHANGE, delayTime);
            mIsFirstSelectChanged = false;
            // Prefetches the next page once focus is within 6 entries of the end; with 10 entries,
            // focusing position 4 gives 4 + 6 = 10 >= 10, so a load is scheduled 1000 ms later.
            if ((mCurrentRecommendItemSelectPos + 6) >= mRecommendDataList.size()) {
                myHandler.removeMessages(MSG_LOAD_MORE);
                myHandler.sendEmptyMessageDelayed(MSG_LOAD_MORE, 1000);
            }
        }
    }

    /**
     * Receives every selection change of the list and forwards it to
     * handleRecommendItemFocusChange.
     */
    public OnChildViewHolderSelectedListener mOnChildViewHolderSelectedListener = new OnChildViewHolderSelectedListener() {
        @Override
        public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition,
                                              boolean hasFocus) {
            super.onChildViewHolderSelected(parent, child, position, subposition, hasFocus);
            if (UIKitConfig.isDebugMode()) {
                Log.i(TAG, "onChildViewHolderSelected: position=" + position + ", subposition=" + subposition
                        + ", isSelected=" + hasFocus);
            }

            handleRecommendItemFocusChange(position, hasFocus);

            // Cancelling before posting means a quick series of focus moves produces one
            // region-change event, 500 ms after the last move.
            if (hasFocus) {
                mRaptorContext.getEventKit().cancelPost("item_regionChange");
                mRaptorContext.getEventKit().postDelay(new EventDef.EventItemRegionChange(), 500, false);
            }
        }
    };

    public ItemBlurayHeadCommentary(Context context) {
        super(context, null);
        this.MSG_HIDE_TOPBAR = 1;
        this.MSG_SHOW_TOPBAR = 2;
        this.MSG_LOAD_MORE = 3;
        this.MSG_HIDE_SEEKBAR = 4;
        this.MSG_HIDE_REFRESH_TIP = 5;
        this.MSG_CHANGE_VIDEO = 6;
        mPageNo = 1;
        mPageSize = 10;
        isBind = false;
        isWindowFocused = false;
        isGoToOther = false;
        mPreSelectedPos = -1;
    }

    public ItemBlurayHeadCommentary(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.MSG_HIDE_TOPBAR = 1;
        this.MSG_SHOW_TOPBAR = 2;
        this.MSG_LOAD_MORE = 3;
        this.MSG_HIDE_SEEKBAR = 4;
        this.MSG_HIDE_REFRESH_TIP = 5;
        this.MSG_CHANGE_VIDEO = 6;
        mPageNo = 1;
        mPageSize = 10;
        isBind = false;
        isWindowFocused = false;
        isGoToOther = false;
        mPreSelectedPos = -1;
    }

    public ItemBlurayHeadCommentary(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.MSG_HIDE_TOPBAR = 1;
        this.MSG_SHOW_TOPBAR = 2;
        this.MSG_LOAD_MORE = 3;
        this.MSG_HIDE_SEEKBAR = 4;
        this.MSG_HIDE_REFRESH_TIP = 5;
        this.MSG_CHANGE_VIDEO = 6;
        mPageNo = 1;
        mPageSize = 10;
        isBind = false;
        isWindowFocused = false;
        isGoToOther = false;
        mPreSelectedPos = -1;
    }

    /**
     * False when the list is null or not VISIBLE; callers treat false as full-screen mode, where
     * the top bar is hidden.
     */
    private boolean isScrollListViewShown() {
        return mScrollListView != null && mScrollListView.getVisibility() == View.VISIBLE;
    }

    /**
     * Does nothing while the item is hidden or the list is already hidden; a null list still lets
     * the hide be queued, and the message handler then ignores it.
     */
    public void hideTopBar(int delayTime) {
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        if (mScrollListView != null && !isScrollListViewShown()) {
            return;
        }


        // Removing a pending show first keeps an older show from undoing this hide when it fires.
        myHandler.removeMessages(MSG_SHOW_TOPBAR);

        myHandler.removeMessages(MSG_HIDE_TOPBAR);
        myHandler.sendEmptyMessageDelayed(MSG_HIDE_TOPBAR, delayTime);

        if (UIKitConfig.isDebugMode()) {
            Log.i(TAG, "hideTopBar delay:" + delayTime);
        }
    }

    /**
     * The focus shadow is made visible at once; the bar itself appears when MSG_SHOW_TOPBAR fires,
     * and that handler re-arms the hide timer.
     */
    public void showTopBar(int delayTime) {
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        ((FocusShadowSelector) FocusRender.getGlobalSelector()).setDrawableVisible(true);
        myHandler.removeMessages(MSG_SHOW_TOPBAR);
        myHandler.sendEmptyMessageDelayed(MSG_SHOW_TOPBAR, delayTime);
        if (UIKitConfig.isDebugMode()) {
            Log.i(TAG, "showTopBar:" + delayTime);
        }
    }

    private void fadeIn() {
        // The tab list's parent is forced VISIBLE before the fade so it can be seen again after an
        // earlier fade-out.
        if (mTablistView != null && mTablistView.getParent() != null) {
            ((View) mTablistView.getParent()).setVisibility(View.VISIBLE);
            CommentaryUtils.fadeIn((View) mTablistView.getParent(), ANIM_DURATION, 0);
        }
        CommentaryUtils.fadeIn(mScrollListView, ANIM_DURATION, 1);
        CommentaryUtils.fadeIn(mItemInfoLayout, ANIM_DURATION, 2);
    }

    /**
     * The three views are faded only when the tab list view has been found and attached; until
     * findCommentaryTabView locates it, nothing fades.
     */
    private void fadeOut() {
        if (mTablistView != null && mTablistView.getParent() != null) {
            CommentaryUtils.fadeOut((View) mTablistView.getParent(), ANIM_DURATION, 0);
            CommentaryUtils.fadeOut(mScrollListView, ANIM_DURATION, 1);
            CommentaryUtils.fadeOut(mItemInfoLayout, ANIM_DURATION, 2);
        }
    }

    public void resumePlay() {
        // Resumes only a loaded, paused video and swaps the float layer's icon to the pause state.
        if (mItemVideoBackground != null && !isPlaying()) {
            CommentaryFloatLayerManager.getInstance().setPauseIcon();
            mItemVideoBackground.resume();
        }
    }

    /**
     * Any queued start is cancelled first, even when nothing is playing, so a delayed start cannot
     * fire after a stop; the seek bar is reset only when a started playback is actually stopped.
     */
    private void stopPlay() {
        if (UIKitConfig.isDebugMode()) {
            Log.i(TAG, "stopPlay: mIsStartedPlay = " + mIsStartedPlay);
        }

        if (mRaptorContext.getWeakHandler() != null) {
            mRaptorContext.getWeakHandler().removeCallbacks(mStartPlayRunnable);
        }

        if (!mIsStartedPlay) {
            return;
        }
        if (mItemVideoBackground == null) {
            mIsStartedPlay = false;
            return;
        }

        mItemVideoBackground.stopPlay(true);
        mIsStartedPlay = false;
        CommentaryFloatLayerManager.getInstance().seekBarManagerReset();
    }

    private void startPlay() {
        if (UIKitConfig.isDebugMode()) {
            Log.i(TAG, "startPlay: mIsStartedPlay = " + mIsStartedPlay + ", ENABLE_MOVIE_HEAD_MODULE = "
                    + UIKitConfig.ENABLE_MOVIE_HEAD_MODULE);
        }

        // Playback is disabled when ENABLE_MOVIE_HEAD_MODULE is non-zero or the
        // "commentary_auto_play" config flag is false; the flag defaults to true.
        if (UIKitConfig.ENABLE_MOVIE_HEAD_MODULE != 0) {
            return;
        }

        boolean enableAutoPlay = ConfigProxy.getProxy().getBoolValue(
                "commentary_auto_play", true);
        if (!enableAutoPlay) {
            return;
        }

        // Marks a start as pending; mStartPlayRunnable clears the flag when it runs.
        setAnimPlaying(true);

        // Stopping first ensures the previous video ends before the new delayed start is queued.
        stopPlay();

        if (mRaptorContext.getWeakHandler() != null) {
            mRaptorContext.getWeakHandler().removeCallbacks(mStartPlayRunnable);
            boolean tmp = mRaptorContext.getWeakHandler().postDelayed(mStartPlayRunnable, mStartDelayTime);
            Log.d(TAG, "startPlay tmp=" + tmp + ", mStartDelayTime=" + mStartDelayTime);
            // postDelayed returns false when the handler's looper is exiting; the start then runs
            // synchronously so playback is not lost.
            if (!tmp) {
                Log.d(TAG, "startPlay, postDelayed failed, run directly");
                mStartPlayRunnable.run();
            }
        }
    }

    /**
     * Runs mStartDelayTime after startPlay. It bails out when neither the item nor its component
     * is selected, when playback already started, or when the video view or data is missing, and
     * reports that skip with the three flags as UT status.
     */
    public Runnable mStartPlayRunnable = new Runnable() {
        @Override
        public void run() {
            setAnimPlaying(false);
            boolean isSelected = isSelected();
            if ((!isSelected && !mbComponentSelected) || mIsStartedPlay || mItemVideoBackground == null || mData == null) {
                if (UIKitConfig.isDebugMode()) {
                    Log.d(TAG, "startPlay, ignore, isSelected(): " + isSelected
                            + ", mbComponentSelected: " + mbComponentSelected
                            + ", mIsStartedPlay: " + mIsStartedPlay
                            + ", mItemVideoBack: " + mItemVideoBackground
                            + ", mData = null: " + (mData == null));
                }

                Map<String, String> utMap = new HashMap<>();
                utMap.put("ui_selected", String.valueOf(isSelected));
                utMap.put("ui_is_start_play", String.valueOf(mIsStartedPlay));
                utMap.put("ui_component_selected", String.valueOf(mbComponentSelected));

                if (mItemVideoBackground != null) {
                    mItemVideoBackground.utReportStatus(
                            "video_window_skip_playing", utMap);
                }
                return;
            }

            // mIsStartedPlay records whether the video view accepted the start, which stopPlay
            // later relies on.
            mIsStartedPlay = mItemVideoBackground.startPlay();

            if (UIKitConfig.isDebugMode()) {
                Log.i(TAG, "startPlay: " + mIsStartedPlay);
            }
        }
    };

    /**
     * Builds a list node for one fetched feed entry, using the first existing node as a template
     * for parent, extra JSON and report; mRecommendDataList must be non-empty. Returns null when
     * that first node is not an item node carrying EItemBaseData.
     */
    private ENode createItemNode(FeedItemData dataInfo) {
        //找到数据
        ENode data = mRecommendDataList.get(0);
        if (!(data.isItemNode() && data.data != null && data.data.s_data instanceof EItemBaseData)) {
            return null;
        }

        ENode item = new ENode();
        item.level = 3;
        item.parent = data.parent;
        item.type = "0";
        item.level = 3;
        EItemClassicData sourceData = (EItemClassicData) data.data.s_data;
        item.data = new EData(sourceData.extra.xJsonObject);
        EItemClassicData itemData = new EItemClassicData();
        item.data.s_data = itemData;
        //数据转换
        itemData.bizType = "PROGRAM";
        itemData.bgPic = dataInfo.show.showVthumbUrl;
        itemData.focusPic = dataInfo.show.showthumbUrl;
        itemData.extra = new EExtra();
        // The template's extra JSON is serialised and reparsed so that writing the feed fields
        // below builds a separate object for this node rather than writing into the template's
        // one.
        XJsonObject xJsonObject = new XJsonObject(sourceData.extra.xJsonObject.toJsonString());
        itemData.extra.xJsonObject = xJsonObject;
        itemData.extra.xJsonObject.put("programId", dataInfo.programId);
        itemData.extra.xJsonObject.put("videoId", dataInfo.videoId);
        itemData.extra.xJsonObject.put("videoName", dataInfo.title);
        itemData.extra.xJsonObject.put("name", dataInfo.show.showName);
        itemData.extra.xJsonObject.put("nameLogo", dataInfo.show.nameLogo);
        itemData.extra.xJsonObject.put("nameLogoShape", dataInfo.show.nameLogoShape);
        itemData.extra.xJsonObject.put("zrealTitleDesc", dataInfo.show.zrealTitleDesc);
        itemData.extra.xJsonObject.put("doubanScore", dataInfo.show.doubanScore);
        itemData.extra.xJsonObject.put("showCategory", dataInfo.show.showCategory);
        itemData.extra.xJsonObject.put("showSubtitle", dataInfo.show.showSubtitle);
        // Person names are joined with "/": ["A", "B", "C"] becomes "A/B/C"; a null or empty list
        // leaves "showActor" as inherited from the template.
        ArrayList<String> list = dataInfo.show.personNames;
        if (list != null && list.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (i != 0) {
                    stringBuilder.append("/");
                }
                stringBuilder.append(list.get(i));
            }
            itemData.extra.xJsonObject.put("showActor", stringBuilder.toString());
        }
        //report
        item.report = new EReport(data.report);
        if (item.report.xJsonObject == null) {
            item.report.xJsonObject = new XJsonObject();
        }

        return item;
    }

    /**
     * Appends each fetched entry both to mRecommendDataList and to the batch passed to
     * adapter.updateList, keeping the adapter and this list in the same order. A null response or
     * video list leaves mPageNo unchanged, so the next load asks for the same page again.
     */
    private void updateCommentaryList(CommentaryList commentaryList) {
        if (commentaryList == null || commentaryList.videoList == null) {
            return;
        }

        ArrayList<ENode> list = new ArrayList<>();
        for (FeedItemData dataInfo : commentaryList.videoList) {
            ENode node = createItemNode(dataInfo);
            mRecommendDataList.add(node);
            list.add(node);
        }
        mAdapter.updateList(list);
        mPageNo++;
    }

    /**
     * Requests page mPageNo with request type 3 for the current component; a request already in
     * flight makes this a no-op.
     */
    private void loadMore() {
        if (UIKitConfig.isDebugMode()) {
            Log.d(TAG, "loadMore");
        }
        if (mIsLoadingMore) {
            return;
        }
        mIsLoadingMore = true;
        try {
            requestCommentaryList(mPageNo, mPageSize, 3, mComId, mComType);
        } catch (Exception e) {
            mIsLoadingMore = false;
            e.printStackTrace();
        }
    }

    /**
     * Sends one asynchronous MTop page request with page number, size, type and component id/type
     * as JSON parameters. Types 2 and 3 use the "property" key and all others "systemInfo". The
     * callback clears mIsLoadingMore for any result and appends data only on success.
     */
    public void requestCommentaryList(int pageNo, int pageSize, int requestType, String compId, String compType) throws Exception {
        JSONObject slideParams = new JSONObject();
        slideParams.put("pageNo", pageNo);
        slideParams.put("pageSize", pageSize);
        slideParams.put("type", requestType);
        slideParams.put("compId", compId);
        slideParams.put("compType", compType);
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "more_request:" + slideParams.toString());
        }
        String property = "systemInfo";
        if (requestType == 2 || requestType == 3) {
            property = "property";
        }
        MTopRequest request = new MTopRequest.Builder(MTOP_WENYU_VIDEO_SHORTVIDEO)
                .fillTag(true)
                .version(MtopApiVersion.VERSION)
                .params(slideParams)
                .propertyKey(property)
                .domain(MTopProxy.getProxy().getDomain(true))
                .build();
        MTopProxy.getProxy().asyncRequestMTop(request, new MTopResponseCallback() {
            @Override
            public void onResponse(MTopResult mTopResult) {
                mIsLoadingMore = false;
                if ((mTopResult != null) && mTopResult.success) {
                    CommentaryList data =
                            EResult.deserializeResult(mTopResult.data, new TypeGetter<EResult<CommentaryList>>() {
                            });
                    if (DebugConfig.isDebug()) {
                        Log.e(TAG, "response:" + data.toString());
                    }
                    updateCommentaryList(data);
                }
            }
        });
    }

    /**
     * Edge listener installed on every focusable view of this item; it currently adds nothing
     * beyond the delegate's behaviour.
     */
    public class OnReachEdgeListenerHeadMovieList extends Item.OnReachEdgeListenerDelegate {
        public OnReachEdgeListenerHeadMovieList(View view) {
            super(view);
        }

        @Override
        public boolean onReachEdge(int direction, int rect, View focused) {
            return super.onReachEdge(direction, rect, focused);
        }
    }

    /**
     * Runs once per instance; it collects the focusable descendants present at that moment and
     * gives each its own edge listener, so views added later get none.
     */
    @Override
    public void updateItemReachEdgeListener() {
        if (!mHasSetItemReachEdgeListener) {
            mHasSetItemReachEdgeListener = true;
            ArrayList<View> focusableViews = new ArrayList<>();
            Item.updateFocusableViews(this, focusableViews);
            for (int i = 0; i < focusableViews.size(); i++) {
                EdgeAnimManager.setOnReachEdgeListener(focusableViews.get(i),
                        new OnReachEdgeListenerHeadMovieList(focusableViews.get(i)));
            }
        }
    }

    /**
     * Lazily creates the list adapter; before each child binds, flag 8 is removed from any
     * ItemBase child.
     */
    @Override
    public ItemScrollExposure.ItemScrollAdapter getContentAdapter() {
        if (mAdapter == null) {
            mAdapter = new ScrollContentAdapter(mRaptorContext) {

                @Override
                public void beforeChildBindData(ItemHolder holder, int position, ENode eNode) {
                    if (holder.itemView instanceof ItemBase) {
                        ((ItemBase) holder.itemView).removeFlag(8);
                    }
                }
            };
        }
        return mAdapter;
    }

    /**
     * Tears down in order: pending messages, exposure tracking, the refresh tip, playing icons,
     * scroll listeners, then the float layer. fadeIn restores the bar so the next bind starts with
     * it visible. Child items and the shared view pool are released only when data was bound.
     */
    @Override
    public void unbindData() {
        Log.d(TAG, "unbindData mData=" + mData);
        isBind = false;
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }

        mPreSelectedPos = -1;
        mSelectedStartTime = 0;
        sendHideRefreshMsg(0);
        setWaveIcon(-1);
        mScrollListView.clearOnScrollListeners();
        fadeIn();

        CommentaryFloatLayerManager.getInstance().release();

        if (mData != null) {//mData 可能为空
            if (mMovieTitleTicket != null) {
                mMovieTitleTicket.cancel();
            }
            mMovieTitle.setText("");

            int childCount = mScrollListView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = mScrollListView.getChildAt(i);
                if (child instanceof Item) {
                    boolean unbind = false;
                    RecyclerView.ViewHolder vh = mScrollListView.getChildViewHolder(child);
                    // Children bound through the data-handle delegate are unbound by it; the rest
                    // unbind themselves.
                    if (vh instanceof ItemHolder && mDataHandleDelegate != null) {
                        unbind = true;
                        mDataHandleDelegate.unBindData((ItemHolder) vh);
                    }
                    if (!unbind) {
                        ((Item) child).unbindData();
                    }
                }
            }
            if (mAdapter != null) {
                mAdapter.setDataHandleDelegate(null);
            }
            // Detaching the shared pool here pairs with bindRecommendData, which attaches the
            // context's pool again.
            mScrollListView.setRecycledViewPool(null);
        }

        super.unbindData();

        //restore
        mCurrentRecommendItemSelectPos = -1;
        mCurrentRecommendItemValidPos = -1;
    }

    /**
     * Finds the info-panel views and creates the single ItemVideoBackground reused for every
     * entry, then wires its callbacks to the float layer's seek bar and play state.
     */
    @Override
    public void initHeadViews() {
        super.initHeadViews();
        mItemInfoLayout = (LinearLayout) findViewById(R.id.head_head_layout);
        mMovDoubanLayout = (LinearLayout) findViewById(R.id.uikit_movie_douban_layout);
        mMovieTitle = (YKTextView) mItemInfoLayout.findViewById(R.id.movie_title);
        mMovieTitle.setSelected(true);
        BoldTextStyleUtils.setFakeBoldText(mMovieTitle, true);
        mMovieDoubanScore = (TextView) mItemInfoLayout.findViewById(R.id.horizontal_movie_detail_ratings);
        mItemMetaView = (YKTextView) mItemInfoLayout.findViewById(R.id.uikit_tagname);
        mItemMetaView.setVisibility(View.VISIBLE);
        mItemBriefDescView = (YKTextView) mItemInfoLayout.findViewById(R.id.uikit_item_meta);
        mItemBriefDescView.setVisibility(View.VISIBLE);

        mItemVideoBackground = (ItemVideoBackground) ItemBase.createInstance(mRaptorContext, R.layout.uikit_layout_head_video_back);
        // The video is playable only when video items are enabled, the head-module flag is 0 and
        // the small window has not been closed.
        mItemVideoBackground.setPlayable(UIKitConfig.ENABLE_VIDEO_ITEM
                && UIKitConfig.ENABLE_MOVIE_HEAD_MODULE == 0
                && !ItemVideoBase.isSmallWindowClosed());

        mItemVideoBackground.setOnVideoActionListener(new OnVideoActionListener() {

            @Override
            public void onVideoStart(boolean isSeek, int position) {
                CommentaryFloatLayerManager.getInstance().updateSeekBar(0);
            }

            @Override
            public void onVideoStop(boolean isPause, int position) {

            }

            // An error while offline raises the network dialog; every error is reported with its
            // code and message.
            @Override
            public void onVideoError(int errCode, String errMsg) {
                if (UIKitConfig.isDebugMode()) {
                    Log.i(TAG, "onVideoError:" + errCode + ", dec = " + errMsg);
                }
                if (!NetworkProxy.getProxy().isNetworkConnected()) {
                    NetworkAlertDialog.showDialog(mRaptorContext.getContext());
                }
                utPlayError("VideoError", errCode, errMsg);
            }

            // Returns true when completion is handled here: offline shows the dialog, and while
            // the component is selected and the item focused the next entry plays. Otherwise it
            // returns false.
            @Override
            public boolean onVideoComplete() {
                if (UIKitConfig.isDebugMode()) {
                    Log.i(TAG, "onVideoComplete: mbComponentSelected = " + mbComponentSelected
                            + ", hasFocus = " + hasFocus());
                }
                if (!NetworkProxy.getProxy().isNetworkConnected()) {
                    NetworkAlertDialog.showDialog(mRaptorContext.getContext());
                    return true;
                } else if (mbComponentSelected && hasFocus()) {
                    stopPlay();
                    playNext();
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onFirstFrame() {

            }

            @Override
            public void onAdCountDown(int countDown) {

            }

            @Override
            public void prepareStart() {

            }
        });

        mItemVideoBackground.setVideoStateListener(new ItemVideoBackground.IVideoStateListener() {

            @Override
            public void onVideoStateChanged(int state) {
                CommentaryFloatLayerManager.getInstance().setPlayerState(state);
            }
        });

        mItemVideoBackground.setTag("pageBgBack");

        mItemVideoBackground.setVideoBizSrc("ItemHeadMovie");

        // The position listener is created once and reused across re-initialisation; each tick
        // moves the float layer's seek bar.
        if (mOnCurrPosListener == null) {
            mOnCurrPosListener = new IMediaPlayer.OnCurrentPositionChanged() {

                @Override
                public void onPositionChanged(int position, int duration) {
                    CommentaryFloatLayerManager.getInstance().updateSeekBar(position);
                }
            };
        }

        mItemVideoBackground.setCurrPosListener(mOnCurrPosListener);
    }

    /**
     * A 1.0 scale keeps the item from enlarging on focus. The list is a single column that caches
     * 15 views, spaces rows 8 dp apart and remembers focus, and the float layer manager is
     * initialised with this item.
     */
    @Override
    public void initViews() {
        super.initViews();

        FocusParams selParams = new FocusParams();
        ScaleParam scaleParam = new ScaleParam();
        scaleParam.setScale(1.0f, 1.0f);
        selParams.setScaleParam(scaleParam);
        FocusRender.setFocusParams(this, selParams);

        mScrollListView.setNumColumns(1);

        mScrollListView.setItemViewCacheSize(15);

        GridSpacingItemDecoration mGridSpacingItemDecoration;
        mGridSpacingItemDecoration = new GridSpacingItemDecoration(0, ResUtil.dp2px(8));
        mScrollListView.addItemDecoration(mGridSpacingItemDecoration);

        mScrollListView.setForceRememberFocus(true);
        mScrollListView.setAskFocusAfterLayoutChildren(false);

        mScrollListView.setOnChildViewHolderSelectedListener(mOnChildViewHolderSelectedListener);

        if (mScrollListView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) mScrollListView.getLayoutManager()).setFocusAlignedItems(2);
        }

        CommentaryFloatLayerManager.getInstance().init(ItemBlurayHeadCommentary.this);
    }

    /**
     * Stops any playing video after the base class binds its extra data.
     */
    @Override
    public void bindExtraData() {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "bindExtraData");
        }
        super.bindExtraData();
        stopPlay();
    }

    /**
     * Re-adds the fade listener (removing first avoids a double registration), resets exposure
     * timing, and skips the bind once when returning from another page.
     */
    @Override
    public void bindData(ENode data) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "bindData=" + data);
        }
        isBind = true;
        if (mScrollListView != null && mFadeScrollListener != null) {
            mScrollListView.removeOnScrollListener(mFadeScrollListener);
            mScrollListView.addOnScrollListener(mFadeScrollListener);
        }
        mSelectedStartTime = 0;
        mPreSelectedPos = -1;
        if (isGoToOther) {
            Log.d(TAG, "do not need bindData");
            isGoToOther = false;
            return;
        }
        super.bindData(data);
        //UT
        if (data.parent != null && data.parent.report != null && data.parent.report.getMap() != null) {
            data.parent.report.getMap().put(KEY_PLAYABLE,
                    String.valueOf(UIKitConfig.ENABLE_VIDEO_ITEM
                            && UIKitConfig.ENABLE_MOVIE_HEAD_MODULE == 0)
            );
            data.parent.report.getMap().put(KEY_ITEM_TYPE, String.valueOf(2053));
        }
    }

    /**
     * Replaces mRecommendDataList with the node's children and reads the paging parameters from
     * them; a node without children leaves the list as it was and only logs.
     */
    @Override
    public void parseItemData(ENode data) {
        if (DebugConfig.isDebug()) {
            Log.d(TAG, "parseItemData=" + data);
        }
        if (isGoToOther) {
            Log.d(TAG, "do not need parseItemData");
            isGoToOther = false;
            return;
        }
        super.parseItemData(data);
        if (data != null && data.hasNodes()) {
            mRecommendDataList.clear();
            mRecommendDataList.addAll(data.nodes);
            parseReqParams(data);
        } else {
            Log.w(TAG, "parseItemData size=" + ((data != null && data.nodes != null) ? data.nodes.size() : 0));
        }
    }

    /**
     * Does nothing for an empty list. The first bind sets the adapter on the list; a rebind with
     * no selection moves the list back to position 0.
     */
    @Override
    public void bindRecommendData() {
        if (mRecommendDataList == null || mRecommendDataList.size() == 0) {
            Log.w(TAG, "RecommendDataList is empty");
            return;
        }

        if (DebugConfig.isDebug()) {
            Log.d(TAG, "bindRecommendData=" + mRecommendDataList.size());
        }

        if (mRaptorContext.getRecycledViewPool() != null) {
            mScrollListView.setRecycledViewPool(mRaptorContext.getRecycledViewPool());
        }
        mScrollListView.setOnRecycledStrategyProvider(new RecycledStrategyProvider(mScrollListView));

        // The recommend entry size passed to the adapter is 168 by 224.
        mRecommendItemWidth = 168;
        mRecommendItemHeight = 224;

        if (mAdapter != null) {
            mAdapter.setDataHandleDelegate(mDataHandleDelegate);
            mAdapter.setData(mRecommendDataList);
            mAdapter.setWidth(mRecommendItemWidth);
            mAdapter.setHeight(mRecommendItemHeight);

            if (mScrollListView.getAdapter() != mAdapter) {
                mScrollListView.setAdapter(mAdapter);
            } else {
                if (mCurrentRecommendItemSelectPos == -1) {
                    mScrollListView.setSelectedPosition(0);
                }
            }
        }

        ((FocusShadowSelector) FocusRender.getGlobalSelector()).setDrawableVisible(true);
    }

    /**
     * Propagates a new context to the adapter and the video view.
     */
    @Override
    public void refreshContextInternal(RaptorContext context) {
        super.refreshContextInternal(context);
        if (mAdapter != null) {
            mAdapter.setContext(context);
        }
        if (mItemVideoBackground != null) {
            mItemVideoBackground.refreshContext(context);
        }
    }

    /**
     * Undoes the selection effect: the next focus uses the longer first-selection delay, the
     * backdrop load and playback stop, the loop counter resets and the page background is
     * re-enabled. The video view is detached on a later handler turn. Any exception is logged and
     * swallowed.
     */
    @Override
    public void releaseRecommendItemEffect() {
        super.releaseRecommendItemEffect();
        try {
            mIsFirstSelectChanged = true;
            if (mPageBackgroundTicket != null) {
                mPageBackgroundTicket.cancel();
            }
            stopPlay();
            setWaveIcon(-1);
            mVideoAutoPlayTimes = 0;
            mRaptorContext.getEventKit().cancelPost(EventDef.EventBackgroundEnable.getEventType());
            mRaptorContext.getEventKit().post(new EventDef.EventBackgroundEnable(true), false);
            mItemVideoBackground.unbindData();
            setAnimPlaying(false);
            mRaptorContext.getWeakHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (mItemVideoBackground.getParent() instanceof ViewGroup) {
                        ((ViewGroup) mItemVideoBackground.getParent()).removeView(mItemVideoBackground);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Opens the selected entry (position 0 when none) through the router and sets isGoToOther so
     * returning skips one rebind; invalid node data aborts silently.
     */
    @SuppressWarnings("unused")
    public void goToDetail() {
        if (UIKitConfig.isDebugMode()) {
            Log.i(TAG, "play:" + mCurrentRecommendItemSelectPos);
        }
        if (mCurrentRecommendItemSelectPos < 0) {
            mCurrentRecommendItemSelectPos = 0;
        }
        if (mRecommendDataList != null && mRecommendDataList.size() > mCurrentRecommendItemSelectPos) {
            ENode enode = mRecommendDataList.get(mCurrentRecommendItemSelectPos);
            if (!isItemDataValid(enode)) {
                Log.i(TAG, "isItemDataInValid:" + enode);
                return;
            }
            mRaptorContext.getRouter().start(mRaptorContext, enode, getTbsInfo());
            isGoToOther = true;
            utClick("click_kanzhengpian", "a2o4r.taohaopian.1_2.1", null);
        }
    }

    /**
     * Returns true if a video is already playing; otherwise queues a delayed start and returns
     * false, even though playback may begin shortly.
     */
    public boolean checkPlay() {
        if (isPlaying()) {
            return true;
        } else {
            startPlay();
            return false;
        }
    }

    /**
     * True until the first selection after a release; selects the longer debounce delay in
     * handleRecommendItemFocusChange.
     */
    public boolean mIsFirstSelectChanged = true;
    /**
     * Load handle for the current backdrop image; cancelled before each new load and on release.
     */
    public Ticket mPageBackgroundTicket;

    public static final String EVENT_REFRESH_TAB = "event_refresh_tab";
    public IMediaPlayer.OnCurrentPositionChanged mOnCurrPosListener;
    public ItemVideoBackground mItemVideoBackground;
    public long mSelectedStartTime;
    public int mPreSelectedPos;
    public int mNameLogoShape;
    public String mNameLogoUrl;
    public String mItemMovTitleStr;
    public String mItemMovMetaStr;
    public String mItemMovActorStr;
    public String mItemMovDescStr;
    public String mItemDoubanScoreStr;
    public YKTextView mMovieTitle;
    public YKTextView mItemMetaView;
    public YKTextView mItemBriefDescView;
    public TextView mMovieDoubanScore;
    public Ticket mMovieTitleTicket;
    public ScrollContentAdapter mAdapter;
    public VerticalGridView mScrollListView;
    public View mTablistView;
    public LinearLayout mItemInfoLayout;
    public LinearLayout mMovDoubanLayout;
    /**
     * True only between a start accepted by the video view and the next stopPlay.
     */
    public boolean mIsStartedPlay;

    public View mCommentaryTopView;

    {
        mIsStartedPlay = false;
    }

    /**
     * True only when the video view and its window holder exist and the holder reports playing;
     * logs on every call.
     */
    public boolean isPlaying() {
        boolean flag = mItemVideoBackground != null
                && mItemVideoBackground.getVideoWindowHolder() != null
                && mItemVideoBackground.getVideoWindowHolder().isVideoPlaying();
        Log.i(TAG, "isPlaying:" + flag);
        return flag;
    }

    public void seekTo(int position) {
        if (mItemVideoBackground != null) {
            mItemVideoBackground.seekTo(position);
        }
    }

    public int getDuration() {
        if (mItemVideoBackground != null) {
            return mItemVideoBackground.getDuration();
        } else {
            return 0;
        }
    }

    public int getCurrentPos() {
        if (mItemVideoBackground != null) {
            return mItemVideoBackground.getCurrentPos();
        } else {
            return 0;
        }
    }

    /**
     * Lazily looks up the list view and installs its focus, click and fade-scroll listeners the
     * first time, so they are registered once per instance.
     */
    @Override
    public VerticalGridView getScrollListView() {
        if (mScrollListView == null) {
            mScrollListView = (VerticalGridView) findViewById(R.id.horizontal_frame_list);
            mScrollListView.setOnFocusChangeListener(new OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (DebugConfig.isDebug()) {
                        Log.i(TAG, "onFocusChange=" + hasFocus + " isBind=" + isBind);
                    }

                    // Focus changes are ignored while the window lacks focus, so dialogs or other
                    // pages do not start top-bar timers.
                    if (!isWindowFocused) {
                        Log.i(TAG, "Window is not Focused, so skip.");
                        return;
                    }

                    // Focus returning to a bound list re-arms the 5000 ms hide and restores the
                    // playing icon.
                    if (hasFocus && isBind) {
                        hideTopBar(5000);
                        setWaveIcon(mCurrentRecommendItemSelectPos);
                    }

                    // While the commentary tab view itself is focused and visible, all pending
                    // timers are dropped so the bar stays up.
                    if (mCommentaryTopView != null && mCommentaryTopView.isFocused()
                            && mCommentaryTopView.getVisibility() == View.VISIBLE) {
                        myHandler.removeCallbacksAndMessages(null);
                    }
                }
            });

            mScrollListView.setOnItemClickListener(new BaseGridView.OnItemClickListener() {

                // A click while offline only shows the network dialog; otherwise it hides the
                // focus shadow and the top bar immediately, entering full-screen mode.
                @Override
                public void onItemClick(RecyclerView parent, View view, int position) {
                    Log.i(TAG, "isNetworkConnected:" + NetworkProxy.getProxy().isNetworkConnected());
                    if (!NetworkProxy.getProxy().isNetworkConnected()) {
                        NetworkAlertDialog.showDialog(mRaptorContext.getContext());
                        return;
                    }

                    FocusRender.getGlobalSelector().setAlpha(0);
                    ((FocusShadowSelector) FocusRender.getGlobalSelector()).setDrawableVisible(false);
                    hideTopBar(0);
                    utClick("click_taohaopian", "a2o4r.taohaopian.1_1.1", null);
                }
            });

            // On each scroll, the first visible entry is dimmed to 0.5 alpha unless it is
            // completely visible; later entries are reset to 1. The loop stops before lastPos, so
            // the last visible entry is not touched.
            mFadeScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    GridLayoutManager lm = (GridLayoutManager) recyclerView.getLayoutManager();
                    if (lm != null) {
                        int firstPos = lm.getFirstVisiblePos();
                        int lastPos = lm.getLastVisiblePos();
                        for (int i = firstPos; i < lastPos; i++) {
                            View v = lm.findViewByPosition(i);
                            if (v != null) {
                                if (firstPos == i) {// 需要改变透明度的第一个
                                    // With completelyVisible true and end-point inclusion false,
                                    // this is true only when the view lies fully inside the list;
                                    // a first row cut off at the top gets 0.5.
                                    boolean isPartiallyVisible = recyclerView.getLayoutManager().isViewPartiallyVisible(v, true,
                                            false);
                                    v.setAlpha(isPartiallyVisible ? 1f : 0.5f);
                                } else {
                                    v.setAlpha(1f);
                                }
                            }
                        }
                    }
                }
            };
            mScrollListView.addOnScrollListener(mFadeScrollListener);
        }

        return mScrollListView;
    }

    /**
     * Any key first dismisses a showing refresh tip, then full-screen handling may consume the key
     * before the base class sees it.
     */
    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        sendHideRefreshMsg(0);
        //fullscreen status
        if (handleFullScreenState(event)) {
            return true;
        }
        return super.handleKeyEvent(event);
    }

    /**
     * Handles only key-down. With the list shown, every key re-arms the 5000 ms hide; in
     * full-screen mode the float layer sees the key first, and Enter or D-pad centre toggles
     * pause. Back with the list shown shows the refresh tip for 5000 ms. Returns true only when
     * the float layer consumed the key.
     */
    private boolean handleFullScreenState(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            if (isScrollListViewShown()) {
                hideTopBar(DELAY_15S);
            }

            if (DebugConfig.isDebug()) {
                Log.d(TAG, "handleKeyEvent keyCode=" + keyCode);
            }

            if (mScrollListView != null && !isScrollListViewShown()) {
                if (CommentaryFloatLayerManager.getInstance().dispatchKeyEvent(keyCode, event)) {
                    return true;
                }

                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    videoPauseOrResume(false);
                }

            } else if (KeyEvent.KEYCODE_BACK == keyCode) {
                CommentaryTipManager.getInstance().showRefreshTip(mCommentaryTopView);
                sendHideRefreshMsg(5000);
            }
        }

        return false;
    }

    /**
     * Shows the playing icon on the entry at position and hides it on the rest; -1 hides all. Only
     * views currently laid out are updated.
     */
    private void setWaveIcon(int position) {
        if (UIKitConfig.isDebugMode()) {
            Log.d(TAG, "setWaveIcon=" + position);
        }

        for (int index = 0; index < mAdapter.getItemCount(); index++) {
            View itemView;
            RecyclerView.ViewHolder tmpVH = mScrollListView.findViewHolderForAdapterPosition(index);
            if (tmpVH != null) {
                itemView = tmpVH.itemView;

                if (itemView instanceof ItemClassicBase) {
                    if (index == position) {
                        ((ItemClassicBase) itemView).showPlayingIcon();
                    } else {
                        ((ItemClassicBase) itemView).hidePlayingIcon();
                    }
                }
            }
        }
    }

    /**
     * Selecting the component finds the tab view and schedules the initial effect after the
     * component-selected delay (both branches use the same delay). Deselecting releases the effect
     * and records the selection as the valid position.
     */
    @Override
    public void onComponentSelectedChanged(boolean isSelected, boolean isFromTabChange, boolean isFromActivityStateChange) {
        super.onComponentSelectedChanged(isSelected, isFromTabChange, isFromActivityStateChange);

        if (UIKitConfig.isDebugMode()) {
            Log.i(TAG, "componentSelected: " + isSelected + ", isFromTabChange = "
                    + isFromTabChange + ", isFromActivityStateChange = " + isFromActivityStateChange);
        }

        if (isSelected) {
            findCommentaryTabView();
        }

        if (mItemVideoBackground != null) {
            mItemVideoBackground.notifySelectStateToUTCenter(isSelected);
        }

        if (mRaptorContext.getWeakHandler() != null) {
            mRaptorContext.getWeakHandler().removeCallbacks(mInitRecommendItemEffectRunnable);
        }

        if (isSelected && mRaptorContext.getWeakHandler() != null) {
            boolean tmp;
            if (isFromTabChange) {
                tmp = mRaptorContext.getWeakHandler().postDelayed(mInitRecommendItemEffectRunnable,
                        getComponentSelectedDelay());
            } else {
                tmp = mRaptorContext.getWeakHandler().postDelayed(mInitRecommendItemEffectRunnable,
                        getComponentSelectedDelay());
            }
            // When posting fails the effect runs at once so the component still gets its initial
            // effect.
            if (!tmp) {
                Log.d(TAG, "postDelayed failed, run directly");
                mInitRecommendItemEffectRunnable.run();
            }
        } else {
            releaseRecommendItemEffect();
            mCurrentRecommendItemValidPos = mCurrentRecommendItemSelectPos;
        }
    }

    /**
     * Losing window focus sets isGoToOther so the next bind is skipped, and drops every pending
     * top-bar and tip message.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (UIKitConfig.isDebugMode()) {
            Log.d(TAG, "onWindowFocusChanged=" + hasWindowFocus + " " + getVisibility());
        }
        isWindowFocused = hasWindowFocus;
        if (myHandler != null && !hasWindowFocus) {
            if (getVisibility() != View.VISIBLE) {
                showTopBar(0);
            }
            isGoToOther = true;
            myHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Finds the tab list by its "tag_TabList" tag in the activity window once, creating the click
     * handler that posts a refresh event; mRaptorContext's context must be an Activity for the
     * cast to work.
     */
    private void findCommentaryTabView() {
        if (mTablistView == null) {
            mTablistView = ((Activity) mRaptorContext.getContext())
                    .getWindow().getDecorView().findViewWithTag("tag_TabList");

            mTopBarClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkProxy.getProxy().isNetworkConnected()) {
                        NetworkAlertDialog.showDialog(mRaptorContext.getContext());
                    }
                    refreshRecommendData();
                }
            };
        }

        if (mTablistView instanceof TabListHorizontalView) {
            TabListHorizontalView tabListHorizontalView = (TabListHorizontalView) mTablistView;

            // Child index i is taken to match adapter position i; the child whose item id equals
            // "3208" becomes the commentary tab view and receives the refresh click handler.
            for (int i = 0; i < tabListHorizontalView.getChildCount(); i++) {
                String dataId = ((BaseListAdapter) tabListHorizontalView.getAdapter()).getItem(i).id;
                if ("3208".equals(dataId)) {
                    mCommentaryTopView = tabListHorizontalView.getChildAt(i);
                    break;
                }
            }

            if (mCommentaryTopView != null) {
                mCommentaryTopView.setOnClickListener(mTopBarClickListener);
            }
        }
    }

    public View.OnClickListener mTopBarClickListener;

    /**
     * Ignored unless the component is selected, data is bound and pos is in range. Every accepted
     * call reports exposure for the previous position and restarts the selection timer; the
     * backdrop and video are reloaded only when pos differs from the valid position or the effect
     * was released.
     */
    @Override
    public void handleRecommendItemPosChange(int pos) {
        if (UIKitConfig.isDebugMode()) {
            Log.i(TAG, "handleRecommendItemPosChange: selectPos = " + pos + ", validPos = " + mCurrentRecommendItemValidPos
                    + ", videoBack has parent = " + (mItemVideoBackground.getParent() != null));
        }
        if (!mbComponentSelected || mData == null || pos < 0 || pos >= mRecommendDataList.size()) {
            Log.i(TAG, "handleRecommendItemPosChange: selectPos is invalid");
            return;
        }

        // Example: valid position 3 and pos 3 with no release gives false, so only the exposure
        // bookkeeping runs.
        boolean allowEffect = pos != mCurrentRecommendItemValidPos || mIsRecommendEffectReleased;

        if (DebugConfig.isDebug()) {
            Log.i(TAG, "mPreSelectedPos:" + mPreSelectedPos);
        }
        if (mPreSelectedPos >= 0 && mPreSelectedPos != pos) {
            utExposure("exp_taohaopian", "a2o4r.taohaopian.1_1.1", true, mPreSelectedPos);
        }
        mPreSelectedPos = pos;
        mSelectedStartTime = System.currentTimeMillis();

        if (!allowEffect) {
            return;
        }

        try {
            if (getParentRootView() != null) {
                mIsRecommendEffectReleased = false;
                mCurrentRecommendItemValidPos = pos;
                setWaveIcon(pos);
                if (mPageBackgroundTicket != null) {
                    mPageBackgroundTicket.cancel();
                }

                final ENode data = mRecommendDataList.get(pos);
                if (!isItemDataValid(data)) {
                    return;
                }
                EItemClassicData itemData = (EItemClassicData) data.data.s_data;
                final String picBgUrl = itemData.focusPic;

                // The backdrop is loaded at most at screen size; a failure or an empty URL still
                // continues with a null drawable, which later falls back to the style's wallpaper.
                if (!TextUtils.isEmpty(picBgUrl)) {
                    int width = ScreenResolutionProxy.getProxy().getScreenWidth();
                    int height = ScreenResolutionProxy.getProxy().getScreenHeight();
                    if (UIKitConfig.isDebugMode()) {
                        Log.d(TAG, "load image: picBgUrl = " + picBgUrl + ", reduction ratio = "
                                + UIKitConfig.UI_HIGH_REDUCTION_RATIO + ", width = " + width
                                + ", height = " + height);
                    }
                    mPageBackgroundTicket = ImageLoader.create(getContext())
                            .load(picBgUrl)
                            .limitSize(width, height)
                            .into(new ImageUser() {
                                @Override
                                public void onLoadFail(Exception e, Drawable errorDrawable) {
                                    Log.w(TAG, "image load failed: " + e.getMessage());
                                    handleBackImageLoaded(data, pos, null);
                                }

                                @Override
                                public void onImageReady(Drawable drawable) {
                                    handleBackImageLoaded(data, pos, drawable);
                                }
                            }).start();
                } else {
                    handleBackImageLoaded(data, pos, null);
                }

            }
        } catch (Exception e) {
            Log.e(TAG, "handleRecommendItemPosChange failed", e);
        }
    }

    /**
     * Applies a finished backdrop load. Results for a position that is no longer selected are
     * dropped, so a slow load cannot override a newer choice. Then it ensures the video view is
     * the first child of the root view at full screen, updates the info panel and starts playback.
     */
    private void handleBackImageLoaded(ENode data, int pos, Drawable drawable) {
        if (data == null) {
            return;
        }

        if (pos < 0 || pos >= mRecommendDataList.size()) {
            return;
        }

        if (mCurrentRecommendItemSelectPos >= 0 && pos != mCurrentRecommendItemSelectPos) {
            return;
        }

        // The video view is moved from any other parent into mRootView at index 0, under the other
        // content; the window mask is configured only when it is newly attached.
        if (mItemVideoBackground.getParent() != mRootView) {
            if (mItemVideoBackground.getParent() instanceof ViewGroup) {
                Log.w(TAG, "mItemVideoBack parent is not rootView");
                ((ViewGroup) mItemVideoBackground.getParent()).removeView(mItemVideoBackground);
            }
            if (mItemVideoBackground.getParent() == null) {
                Log.i(TAG, "mItemVideoBack parent is null: add it");
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mRootView.addView(mItemVideoBackground, 0 , params);
                mItemVideoBackground.setLayoutRect(0, 0, ScreenResolutionProxy.getProxy().getScreenWidth(),
                        ScreenResolutionProxy.getProxy().getScreenHeight());
                ImageView windowMask = (ImageView) mItemVideoBackground.getVideoWindowMask();
                windowMask.setScaleType(ImageView.ScaleType.FIT_START);
                windowMask.setVisibility(View.VISIBLE);
                windowMask.setImageResource(R.drawable.uikit_view_commentary_window_mask);
                setLayerBg(windowMask);
            }
        }

        //背景
        mRaptorContext.getEventKit().cancelPost(EventDef.EventBackgroundEnable.getEventType());
        // Cancelling before posting leaves one pending disable event, which turns off the page
        // background while the video backdrop is shown.
        mRaptorContext.getEventKit().post(new EventDef.EventBackgroundEnable(false), false);

        updateMovieInfo(data);

        mScrollListView.setSelectedPositionSmooth(pos);

        // A null drawable falls back to the "wallpaper" drawable from the style provider.
        mItemVideoBackground.setBackImageDrawable(drawable == null ?
                getStyleProvider().findDrawable(null, "wallpaper", null, null, mData) :
                drawable);
        mItemVideoBackground.bindData(data);

        startPlay();

        // 展示音浪动效
        if (UIKitConfig.ENABLE_VIDEO_ITEM && UIKitConfig.ENABLE_MOVIE_HEAD_MODULE == 0) {
            // The playing icon is refreshed only when video playback is enabled by both config
            // flags.
            setWaveIcon(pos);
        }
    }

    /**
     * Draws the mask as two dark-to-transparent gradients in a LayerDrawable: one fading downward
     * from the top edge, one fading upward from the bottom edge.
     */
    private void setLayerBg(View windowMask) {
        GradientDrawable drawableTop = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0xff111111,0x00000000});
        drawableTop.setShape(GradientDrawable.RECTANGLE);
        drawableTop.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        GradientDrawable drawableBottom = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{0xff111111,0x00000000});
        drawableBottom.setShape(GradientDrawable.RECTANGLE);
        drawableBottom.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        Drawable[] drawables = new Drawable[]{drawableTop, drawableBottom};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // The top layer is inset 550 dp from the bottom and the bottom layer 550 dp from the top;
        // if 550 dp converts to 825 px on a 1080 px mask, the top gradient covers 0–255 px and the
        // bottom 825–1080 px.
        int topH =  mRaptorContext.getResourceKit().dpToPixel(550);
        int bottomH =  mRaptorContext.getResourceKit().dpToPixel(550);
        //布局
        layerDrawable.setLayerInset(0, 0,
                0, 0,
                topH);     // top
        layerDrawable.setLayerInset(1, 0, bottomH, 0,0); // bottom

        windowMask.setBackgroundDrawable(layerDrawable);
    }

    /**
     * Copies the entry's display fields from its extra JSON into the title, meta and description
     * views and the cached strings that updatePlayMovInfo forwards; a missing extra JSON leaves
     * the title null and the other cached strings unchanged.
     */
    private void updateMovieInfo(final ENode data) {
        if (data == null || !isItemDataValid(data)) {
            return;
        }

        EItemClassicData mainData = (EItemClassicData) data.data.s_data;

        String upText = null;
        String nameLogo = null;
        mNameLogoShape = -1;
        IXJsonObject xJsonObject = mainData.extra != null ? mainData.extra.xJsonObject : null;
        if (xJsonObject != null) {
            upText = xJsonObject.optString("name");
            nameLogo = xJsonObject.optString("nameLogo");
            mNameLogoShape = xJsonObject.optInt("nameLogoShape");
            mItemMovMetaStr = xJsonObject.optString("zrealTitleDesc");
            mItemMovActorStr = xJsonObject.optString("showActor");
            mItemMovDescStr = xJsonObject.optString("showSubtitle");
            mItemDoubanScoreStr = xJsonObject.optString("doubanScore");
        }

        mItemMovTitleStr = upText;
        mMovieTitle.setText(upText);
        mItemMetaView.setText(mItemMovMetaStr);
        mItemBriefDescView.setText(mItemMovDescStr);
        mNameLogoUrl = nameLogo;

        mMovieTitle.setVisibility(View.VISIBLE);
        // The Douban score row is shown only for a non-empty score other than "0.0".
        if (!TextUtils.isEmpty(mItemDoubanScoreStr) && !"0.0".equals(mItemDoubanScoreStr)) {
            mMovDoubanLayout.setVisibility(View.VISIBLE);
            mMovieDoubanScore.setText(mItemDoubanScoreStr);
        } else {
            mMovDoubanLayout.setVisibility(View.GONE);
        }

        if (CommentaryFloatLayerManager.getInstance().isLayerShown()) {
            updatePlayMovInfo();
        }
    }

    /**
     * Forwards the cached info strings to the float layer; the name-logo flag is true only for a
     * non-empty logo URL.
     */
    public void updatePlayMovInfo() {
        boolean showNameLogo = !TextUtils.isEmpty(mNameLogoUrl);
        CommentaryFloatLayerManager.getInstance().updatePlayMovInfo(mItemMovTitleStr,
                showNameLogo, mItemMovMetaStr, mItemMovActorStr, mItemMovDescStr, mItemDoubanScoreStr);
    }

    @SuppressWarnings("unused")
    public void setNameLogo(ImageView nameTv) {
        setNameLogo(nameTv, mNameLogoUrl, mNameLogoShape);
    }



    /**
     * Cancels the previous logo load and sizes the view by shape: 1 is 264 × 100 dp fitted to
     * start, 2 is 160 × 160 dp fitted to end, 3 is 110 × 220 dp fitted to end, and any other value
     * 160 × 160 dp with the scale type left as it was. The image is decoded at most at that pixel
     * size.
     */
    private void setNameLogo(final ImageView nameTv, String nameLogoImage, int nameUrlShape) {

        if (mMovieTitleTicket != null) {
            mMovieTitleTicket.cancel();
        }

        ViewGroup.LayoutParams lp = nameTv.getLayoutParams();
        if (UIKitConfig.isDebugMode()) {
            Log.i(TAG, "nameUrlShape=" + nameUrlShape);
        }
        switch (nameUrlShape) {
            case 2:
                lp.height = ResourceKit.getGlobalInstance().dpToPixel(160);
                lp.width = ResourceKit.getGlobalInstance().dpToPixel(160);
                nameTv.setScaleType(ImageView.ScaleType.FIT_END);
                break;
            case 1:
                lp.height = ResourceKit.getGlobalInstance().dpToPixel(100);
                lp.width = ResourceKit.getGlobalInstance().dpToPixel(264);
                nameTv.setScaleType(ImageView.ScaleType.FIT_START);
                break;
            case 3:
                lp.height = ResourceKit.getGlobalInstance().dpToPixel(220);
                lp.width = ResourceKit.getGlobalInstance().dpToPixel(110);
                nameTv.setScaleType(ImageView.ScaleType.FIT_END);
                break;
            default:
                lp.height = ResourceKit.getGlobalInstance().dpToPixel(160);
                lp.width = ResourceKit.getGlobalInstance().dpToPixel(160);
        }
        nameTv.setLayoutParams(lp);
        Loader loader = ImageLoader.create(mRaptorContext.getContext())
                .load(nameLogoImage)
                .into(new ImageUser() {
                    @Override
                    public void onLoadFail(Exception e, Drawable errorDrawable) {
                        if (DebugConfig.DEBUG && e != null) {
                            Log.e(TAG, "onLoadFail2: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onImageReady(Drawable drawable) {
                        nameTv.setImageDrawable(drawable);
                    }
                });
        loader.limitSize(
                lp.width,
                lp.height
        );
        mMovieTitleTicket = loader.start();
    }

    /**
     * Event posted to request a refresh of the tab's data; its type string is EVENT_REFRESH_TAB.
     */
    public static class EventRefreshTab extends Event {
        public EventRefreshTab() {
            eventType = getEventType();
        }

        public static String getEventType() {
            return EVENT_REFRESH_TAB;
        }
    }

    /**
     * Queues the tip dismissal only while the tip is showing; earlier queued dismissals are not
     * removed.
     */
    private void sendHideRefreshMsg(int delay) {
        if (myHandler != null && CommentaryTipManager.getInstance().isShowing()) {
            myHandler.sendEmptyMessageDelayed(MSG_HIDE_REFRESH_TIP, delay);
            if (DebugConfig.isDebug()) {
                Log.d(TAG, "MSG_HIDE_REFRESH_TIP delay=" + delay);
            }
        }
    }

    /**
     * Dismisses the tip and posts one refresh event, cancelling any still pending.
     */
    private void refreshRecommendData() {
        if (UIKitConfig.isDebugMode()) {
            Log.i(TAG, "refreshData");
        }

        sendHideRefreshMsg(0);

        if (mRaptorContext != null && mRaptorContext.getEventKit() != null) {
            mRaptorContext.getEventKit().cancelPost(EventRefreshTab.getEventType());
            mRaptorContext.getEventKit().post(new EventRefreshTab(), false);
        }
    }

    public int getCurrentSelectPos() {
        return mCurrentRecommendItemSelectPos;
    }

    /**
     * Reads compId and compType from the first child's extra JSON; without that JSON the previous
     * values stay, and a failed cast or lookup is only logged.
     */
    private void parseReqParams(ENode data) {
        if (data == null || !data.hasNodes()) {
            Log.w(TAG, "parseReqParams fail.");
            return;
        }
        try {
            EItemClassicData itemClassicData = (EItemClassicData) data.nodes.get(0).data.s_data;
            IXJsonObject xJsonObject = null;
            if (itemClassicData.extra != null) {
                xJsonObject = itemClassicData.extra.xJsonObject;
            }
            if (xJsonObject != null) {
                mComId = xJsonObject.optString("compId");
                mComType = xJsonObject.optString("compType");
            }
        } catch (Exception e) {
            Log.w(TAG, "parseReqParams err.", e);
        }

    }

    /**
     * Reports a click with the selected entry's show id, video id, name and ts, the milliseconds
     * since that entry was selected. With no selection only the optional button name is sent. If
     * mSelectedStartTime is still 0, ts is the full current clock value.
     */
    private void utClick(String event, String spmSelf, String controlName) {
        ConcurrentHashMap<String, String> stringStringMap = new ConcurrentHashMap<>();
        if (mRecommendDataList != null && mRecommendDataList.size() > 0
                && mCurrentRecommendItemSelectPos >= 0 && mCurrentRecommendItemSelectPos < mRecommendDataList.size()) {
            EItemClassicData itemClassicData = (EItemClassicData) mRecommendDataList.get(mCurrentRecommendItemSelectPos).data.s_data;
            IXJsonObject xJsonObject = null;
            if (itemClassicData.extra != null) {
                xJsonObject = itemClassicData.extra.xJsonObject;
            }
            stringStringMap.put("show_id", xJsonObject.optString("showId", "null"));
            stringStringMap.put("video_id", xJsonObject.optString("videoLongId", "null"));
            stringStringMap.put("content_name", xJsonObject.optString("name", "null"));
            long diff = System.currentTimeMillis() - mSelectedStartTime;
            stringStringMap.put("ts", String.valueOf(diff));
            if (DebugConfig.isDebug()) {
                Log.i(TAG, "utClick:" + event + ", videoLongId=" + xJsonObject.optString("videoLongId", "")
                        + ", showId=" + xJsonObject.optString("showId", "")
                        + ", ts=" + diff
                        + ", title:" + xJsonObject.optString("name", ""));
            }
        }
        if (!TextUtils.isEmpty(controlName)) {
            stringStringMap.put("button_name", controlName);
        }
        TBSInfo tbsInfo = getTbsInfo();
        SpmNode spm = tbsInfo.getSpm();
        spm.setSpmSelf(spmSelf);
        tbsInfo.setSpm(spm);

        UTReporter.getGlobalInstance().reportClickEvent(event, stringStringMap, "taohaopian", tbsInfo);
    }

    /**
     * Advances to the entry after the valid position and applies it at once, without the focus
     * debounce. Example with 10 entries: valid 4 selects 5; valid 9 wraps to 0 while
     * NUMBER_MOVIE_HEAD_PLAY is negative or the incremented wrap count stays below it, so with a
     * limit of 3 the third wrap leaves the selection unchanged.
     */
    public void playNext() {
        int videoCount = mRecommendDataList.size();
        //当前片段不是最后一个片段
        if (mCurrentRecommendItemValidPos < videoCount - 1) {
            mCurrentRecommendItemSelectPos = mCurrentRecommendItemValidPos + 1;
        } else {//当前片段是最后一个片段,循环播放
            //循环次数达到 NUMBER_MOVIE_HEAD_PLAY 时截止(负数：不截止)
            if (UIKitConfig.NUMBER_MOVIE_HEAD_PLAY < 0
                    || (++mVideoAutoPlayTimes < UIKitConfig.NUMBER_MOVIE_HEAD_PLAY)) {
                mCurrentRecommendItemSelectPos = 0;
            }
        }
        if (UIKitConfig.isDebugMode()) {
            Log.i(TAG, "playNext:" + mCurrentRecommendItemValidPos);
        }
        // A selection past the end is clamped to the last entry, and the last-video tip appears
        // only when it exceeded the count; a new entry clears the cached logo URL and title.
        if (mCurrentRecommendItemSelectPos >= videoCount) {
            if (mCurrentRecommendItemSelectPos > videoCount) {
                CommentaryUtils.showTip(mRaptorContext.getApplicationContext(), "当前已是最后一个视频");
            }
            mCurrentRecommendItemSelectPos = videoCount - 1;
        } else {
            mNameLogoUrl = "";
            mItemMovTitleStr = "";
        }
        handleRecommendItemPosChange(mCurrentRecommendItemSelectPos);
        mScrollListView.setSelectedPosition(mCurrentRecommendItemSelectPos);

        // Same prefetch rule as focus changes: within 6 entries of the end a page load is queued,
        // here after 500 ms.
        if ((mCurrentRecommendItemSelectPos + 6) >= videoCount) {
            myHandler.removeMessages(MSG_LOAD_MORE);
            myHandler.sendEmptyMessageDelayed(MSG_LOAD_MORE, 500);
        }

        // In full-screen mode the play-control layer is shown so the switch is visible.
        if (!isScrollListViewShown()) {//mScrollListView = null or mScrollListView is invisiable
            CommentaryFloatLayerManager.getInstance().showPlayCtrLayer(this, false, false);
        }
        utClick("click_taohaopianqiehuan", "a2o4r.taohaopian.1_3.1", "down");

    }

    /**
     * Steps back from the valid position and applies it at once. Valid 0 gives -1, which shows the
     * first-video tip and clamps to 0; valid 1 gives 0 without the tip and keeps the cached logo
     * and title.
     */
    public void playPre() {
        //选中上一个片段
        mCurrentRecommendItemSelectPos = mCurrentRecommendItemValidPos - 1;

        if (mCurrentRecommendItemSelectPos <= 0) {
            if (mCurrentRecommendItemSelectPos < 0) {
                CommentaryUtils.showTip(mRaptorContext.getApplicationContext(), "当前已是第一个视频");
            }
            mCurrentRecommendItemSelectPos = 0;
        } else {
            mNameLogoUrl = "";
            mItemMovTitleStr = "";
        }
        if (UIKitConfig.isDebugMode()) {
            Log.i(TAG, "playPre:" + mCurrentRecommendItemValidPos);
        }
        handleRecommendItemPosChange(mCurrentRecommendItemSelectPos);

        mScrollListView.setSelectedPosition(mCurrentRecommendItemSelectPos);

        CommentaryFloatLayerManager.getInstance().showPlayCtrLayer(this, false, false);

        utClick("click_taohaopianqiehuan", "a2o4r.taohaopian.1_3.1", "up");
    }

    /**
     * Schedules MSG_HIDE_SEEKBAR, replacing any earlier one; when it fires the seek bar hides and
     * the change-video tip is queued.
     */
    public void hidePlayerCtrLayer(int delayTime) {
        if (getVisibility() != View.VISIBLE) {
            return;
        }

        if (myHandler != null) {
            myHandler.removeMessages(MSG_HIDE_SEEKBAR);
            myHandler.sendEmptyMessageDelayed(MSG_HIDE_SEEKBAR, delayTime);
            if (UIKitConfig.isDebugMode()) {
                Log.d(TAG, "hidePlayerCtrLayer delay:" + delayTime);
            }
        }
    }

    public void showWindowMask(int visibility) {
        mItemVideoBackground.getVideoWindowMask().setVisibility(visibility);
    }

    /**
     * Reports exposure of the entry at position (negatives become 0); ts is added only when needST
     * is true and measures milliseconds since the last selection. The report is sent with a new
     * TBSInfo built from the item's, with its spm self set first.
     */
    public void utExposure(String event, String spmSelf, boolean needST, int position) {
        if (position < 0) {
            position = 0;
        }
        ConcurrentHashMap<String, String> stringStringMap = new ConcurrentHashMap<>();
        if (mRecommendDataList != null && mRecommendDataList.size() > 0
                && position >= 0 && position < mRecommendDataList.size()) {
            EItemClassicData itemClassicData = (EItemClassicData) mRecommendDataList.get(position).data.s_data;
            IXJsonObject xJsonObject = null;
            if (itemClassicData.extra != null) {
                xJsonObject = itemClassicData.extra.xJsonObject;
            }
            stringStringMap.put("show_id", xJsonObject.optString("showId", "null"));
            stringStringMap.put("video_id", xJsonObject.optString("videoLongId", "null"));
            stringStringMap.put("content_name", xJsonObject.optString("name", "null"));
            long diff = 0;
            if (needST) {
                diff = System.currentTimeMillis() - mSelectedStartTime;
                stringStringMap.put("ts", String.valueOf(diff));
            }
            if (DebugConfig.isDebug()) {
                Log.i(TAG, "utExposure:" + event + ", videoLongId=" + xJsonObject.optString("videoLongId", "")
                        + ", showId=" + xJsonObject.optString("showId", "")
                        + ", ts=" + diff
                        + ", title:" + xJsonObject.optString("name", ""));
            }
        }

        TBSInfo tbsInfo = getTbsInfo();
        SpmNode spm = tbsInfo.getSpm();
        spm.setSpmSelf(spmSelf);
        tbsInfo.setSpm(spm);
        TBSInfo tbsInfoCopy = new TBSInfo(tbsInfo);
        UTReporter.getGlobalInstance().reportExposureEvent(event, stringStringMap, "taohaopian", tbsInfoCopy);
    }

    /**
     * Reports a playback error with its code and message plus the selected entry's ids;
     * out-of-range selections send an empty map.
     */
    public void utPlayError(String event, int errorCode, String errorMsg) {
        ConcurrentHashMap<String, String> stringStringMap = new ConcurrentHashMap<>();
        if (mRecommendDataList != null && mRecommendDataList.size() > 0
                && mCurrentRecommendItemSelectPos >= 0 && mCurrentRecommendItemSelectPos < mRecommendDataList.size()) {
            EItemClassicData itemClassicData = (EItemClassicData) mRecommendDataList.get(mCurrentRecommendItemSelectPos).data.s_data;
            IXJsonObject xJsonObject = null;
            if (itemClassicData.extra != null) {
                xJsonObject = itemClassicData.extra.xJsonObject;
            }
            stringStringMap.put("errorCode", String.valueOf(errorCode));
            stringStringMap.put("dec", errorMsg);
            stringStringMap.put("show_id", xJsonObject.optString("showId", ""));
            stringStringMap.put("video_id", xJsonObject.optString("videoLongId", ""));
            stringStringMap.put("content_name", xJsonObject.optString("name", ""));

            if (DebugConfig.isDebug()) {
                Log.i(TAG, "utPlayError videoLongId1=" + xJsonObject.optString("videoLongId", "")
                        + ", showId1=" + xJsonObject.optString("showId", ""));
            }
        }
        UTReporter.getGlobalInstance().reportCustomizedEvent(event, stringStringMap, "taohaopian", getTbsInfo());
    }
}
