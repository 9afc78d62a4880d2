/*
 * A detail-page panel that shows the online-play, offline-download action, buy and open-VIP
 * buttons, plus a paged episode picker for multi-episode shows. bindData reads the program,
 * decides single versus episode mode, builds the episode lists and a BlurayDownloadPresenter, then
 * refreshData asks the presenter for tasks, show info and sequences. The presenter answers through
 * the DownloadDataView callbacks, which replace mMovieRecord and mRecordList and restyle the
 * buttons. Shared flags (isEpisode, isCharge, canUseTicket, isBlurayVip, disableDownload,
 * showPaid) drive both layout visibility and click routing. The host calls onResume, onPause and
 * onDestroy; onDestroy releases the presenter, context and children.
 */
package com.youku.bluray.downloadui.detail.download;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.android.mws.provider.account.AccountProxy;
import com.youku.android.mws.provider.config.ConfigProxy;
import com.youku.android.mws.provider.env.NetworkProxy;
import com.youku.android.mws.provider.xgou.IXGou;
import com.youku.arch.beast.R;
import com.youku.bluray.cache.disk.FileDiskItem;
import com.youku.bluray.downloadui.base.bean.MovieRecord;
import com.youku.bluray.downloadui.base.widget.GradientArcView;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.framework.Raptor;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.leanback.HorizontalGridView;
import com.youku.tv.common.Config;
import com.youku.tv.common.activity.BaseActivity;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.resource.widget.YKButton;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.file.SharePreferenceUtils;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.map.MapUtils;
import com.youku.uikit.router.ClickRouter;
import com.youku.uikit.widget.alertDialog.NetworkAlertDialog;
import com.yunos.tv.entity.ChargeButton;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;

import app.cache.activity.DownloadFlags;
import app.cache.disk.settings.PlatformUtil;
import app.cache.task.TaskListener;
import bluray.downloadui.LoadingDialog;
import app.bluray.account.AccountLoginHelper;
import app.bluray.account.BlurayVipManager;
import app.bluray.download.listeners.ActionLayoutUpdater;
import app.bluray.download.listeners.BlurayDownloadPresenter;
import app.bluray.download.listeners.DismissLoadingTask;
import app.bluray.download.listeners.DownloadDataView;
import app.bluray.download.listeners.DownloadFocusListener;
import app.bluray.download.listeners.DownloadTaskListener;
import app.bluray.download.listeners.EpOnlineSelectedListener;
import app.bluray.download.listeners.EpisodeGroupClickListener;
import app.bluray.download.listeners.EpisodeItemClickListener;
import app.bluray.download.listeners.EpisodeKeyListener;
import app.bluray.download.listeners.EpisodeSelectedListener;
import app.bluray.download.listeners.EpisodeTipsAnimator;
import app.bluray.download.listeners.GroupKeyListener;
import app.bluray.download.listeners.LayoutButtonsUpdater;
import app.bluray.download.listeners.PlayModeAdapter;
import app.bluray.download.listeners.RefreshDataTask;
import app.bluray.download.listeners.SelectorItemClickListener;
import app.bluray.download.listeners.ShowErrorRunnable;
import app.bluray.download.listeners.MemberInfoListener;
import app.episode.dialog.EpisodeAdapter;
import app.episode.dialog.EpisodeItem;
import app.episode.dialog.GroupAdapter;
import app.download.list.VipNodeRouter;
import app.bluray.playability.BlurayConfig;
import app.bluray.playability.FocusUtil;
import app.bluray.playability.TimeUtils;
import app.bluray.playability.ToastUtil;
import app.bluray.playability.UTUtils;
import app.common.util.ProgramUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Acts as its own click listener for the four top buttons. DownloadDataView is the callback
 * surface the presenter drives.
 */
public class BlurayDownloadView extends FrameLayout implements View.OnClickListener, DownloadDataView {
    public static final String TAG = "BlurayDownloadView";
    public static final String SP_NAME = "bluray_detail";
    public static final String SP_KEY_ONLINE = "epOnlineMode";
    /**
     * Bound to the main looper so the loading dialog's auto-dismiss runs on the UI thread.
     */
    public Handler mMainHandler;

    /**
     * 提示框
     */
    public LoadingDialog dialogLoading;
    /**
     * 工具
     */
    public Context mContext;
    public BaseActivity mActivity;
    /**
     * Passed to the login helper in checkLogin. It stays empty until bindData sets it.
     */
    public String mPageName = "";
    public RaptorContext mRaptorContext;
    /**
     * 界面相关
     */
    public BlurayDownloadPresenter mPresenter;
    /**
     * The record the action button and its tips describe. A status of -2 marks a placeholder with
     * no download behind it. Several callbacks replace this record, so code must not keep its own
     * reference across presenter callbacks.
     */
    public MovieRecord mMovieRecord;
    public ProgramRBO programRBO;

    /**
     * Per-episode download records. onAddLocalDownload inserts new entries so the list stays
     * ordered by episode index.
     */
    public List<MovieRecord> mRecordList = new ArrayList<>();
    public String mShowId;
    public boolean isEpisode = false;
    public boolean isEpisodeDownload = false;
    public boolean isBlurayVip = false;
    /**
     * Re-entry guard for onClick. It is cleared on entry and restored before each return that
     * follows it.
     */
    public boolean isOnClickEnabled = true; // view enable control on air
    /**
     * Stays -1 until bindData copies show.paid. Value 0 counts as free in isFreeShow, and value 1
     * takes the membership branches in onClick and isVideoPaid.
     */
    public int showPaid = -1;
    public boolean showPaidtoFree = false;
    /**
     * Ensures registerCallBack registers only once. onPause resets it so the next refreshData
     * registers again.
     */
    public boolean mCallBackHasRegister = false;
    public boolean mHasShowBuyTips = false;

    /*购票下载*/
    public boolean canUseTicket = false; // 是否有票
    public boolean isCharge = false;  // 是否是收费剧目
    /**
     * Taken from the first charge button in updateChargeMsg. Values 2 and 3 mark a charged show,
     * and 3 takes the monthly branch.
     */
    public int buyType = 0;
    public boolean zxGuideDownload = false;
    /**
     * A non-empty value counts as proof of purchase in isVideoPaid.
     */
    public String playingToast = null;
    /**
     * Stays -1 until the presenter reports a count. Zero makes every ticket action show a toast
     * instead of the ticket dialog, and onUseTicket decrements it.
     */
    public int mTicketCount = -1; // 可用票数量
    public boolean isShowExpiredToast = false; // 是否已提示过一条Toast（只提示一条即可）
    public IXGou ixGou;


    public ClickRouter mClickRouter = new ClickRouter();
    public MovieRecord lastPlay = null; // 上次播放历史

    /**
     * 大会员相关
     */
    public BlurayVipManager.VipStateListener vipInfoListener = new MemberInfoListener(this);

    /**
     * 空界面布局相关
     */
    public View mLayoutBuy;
    public View mBtnBuy;
    public TextView mTvYuan, mTvPrice, mTvBuy, mBuyTips, mDiscountTips;
    public View mLayoutPlay;
    public YKButton mOnlinePlay;
    public TextView mOnlinePlayTips, mEpisodeTips;
    public View mLayoutAction, mBtnAction;
    public ImageView mIvAction;
    public GradientArcView mProgressAction;
    public TextView mTvAction;
    public TextView mActionTips;
    public YKButton mTvOpenVip;
    /**
     * Starts true and is recomputed in bindData from show_zrealDownloadStatus. While true,
     * setActionButtonState shows a fixed disabled look and leaves actionState unchanged.
     */
    public boolean disableDownload = true;

    /**
     * 单多集
     */
    public View layoutButtons, layoutEpisodes; // root views
    /**
     * episodeData holds every episode, and episodes is the current page of EP_SIZE that
     * episodeAdapter shows. choosesData has one item per page, and chooses is the visible window
     * of GP_SIZE group tabs. The adapters keep references to episodes and chooses, so those lists
     * are refilled in place and never reassigned.
     */
    public List<EpisodeItem>
            episodes = new ArrayList<>(),
            episodeData = new ArrayList<>(),
            chooses = new ArrayList<>(),
            choosesData = new ArrayList<>();
    public HorizontalGridView rvEpisode, rvEpisodeGroup, rvSelector;
    /**
     * 10 episodes per page and 4 group tabs per window, so one window of tabs covers 40 episodes.
     */
    public final int EP_SIZE = 10;
    public final int GP_SIZE = 4;
    public EpisodeAdapter episodeAdapter;
    public GroupAdapter groupAdapter;
    public PlayModeAdapter episodeModeAdapter;
    /**
     * pos is the page index into episodeData, and cPos is the tab-window index. mGroupPos is the
     * selected tab within the window. mPlayPos is the zero-based last-played episode, or -1 when
     * there is none.
     */
    public int pos = 0, cPos = 0, mGroupPos = 0, mPlayPos = -1;
    public int maxSize;
    // action anim
    public int actionState = -2;
    /**
     * Kept so a new doAnim can cancel a running one before starting.
     */
    public AnimatorSet animatorSet = null;
    /**
     * Remembered focus target. getLastFocusView replaces it with getFirstFocusView when it is null
     * or no longer shown.
     */
    public View lastFocusView;
    /**
     * Stored by the setOnFocusChangeListener override instead of being installed on this frame.
     */
    public View.OnFocusChangeListener mDownloadFocusListener;
    public SharePreferenceUtils preferenceUtils;
    /**
     * Persisted under SP_KEY_ONLINE, with true as the default. It picks selector position 0 (true)
     * or 1 (false), turns on current-episode highlighting, and gates updateEpisodeSelected.
     */
    public boolean isEpOnline;

    public View.OnFocusChangeListener mOnFocusChangeListener = new DownloadFocusListener(this);
    public TaskListener mObserver = new DownloadTaskListener(this);

    /**
     * Runnable
     */
    public Runnable dismissRunnable = new DismissLoadingTask(this);

    public BlurayDownloadView(@NonNull Context context) {
        this(context, null);
    }

    public BlurayDownloadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView runs before the preferences are read. The episode-mode flag is only consumed later,
     * by createModeSelector and initEpisodeAdapter during bindData.
     */
    public BlurayDownloadView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMainHandler = new Handler(Looper.getMainLooper());

        initView();
        preferenceUtils = new SharePreferenceUtils(Raptor.getAppCxt(), SP_NAME);
        isEpOnline = preferenceUtils.getBooleanValue(SP_KEY_ONLINE, true);

    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        mContext = getContext();
        // The context must be a BaseActivity. The presenter setup, login, click reporting and VIP
        // routing all go through mActivity.
        mActivity = (BaseActivity) mContext;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The view is inflated with no parent, so the root's layout params from XML are not
        // applied. addView later gives it default frame params.
        View contentView = com.calbetra.agileplugin.redirect.LayoutInflater.inflate(inflater, 2131427692, null);

        mLayoutBuy = contentView.findViewById(R.id.layout_buy);
        mBtnBuy = contentView.findViewById(R.string.error_server_uuid_white_limit);
        mBtnBuy.setOnClickListener(this);
        FocusUtil.applyScaleFocus(mBtnBuy);
        mTvYuan = (TextView) contentView.findViewById(R.id.btn_buy_yuan_tv);
        mTvPrice = (TextView) contentView.findViewById(R.id.btn_buy_price_tv);
        mTvBuy = (TextView) contentView.findViewById(R.id.btn_buy_content_tv);
        mBuyTips = (TextView) contentView.findViewById(R.id.btn_buy_tips_tv);
        mDiscountTips = (TextView) contentView.findViewById(R.id.btn_discount_tips_tv);

        mLayoutPlay = contentView.findViewById(R.id.layout_play);
        mOnlinePlay = (YKButton) contentView.findViewById(R.id.btn_online_play);
        mOnlinePlay.setViewStyle("button_vip_large_alpha10");
        mOnlinePlay.setTitleColor(ResUtil.getColor(2131100178),
                ResUtil.getColor(com.youku.bluray.tv.R.layout.agileplugin_activity_proxy));
        mOnlinePlay.setTextSize((int) ResUtil.dp2px(21.33f));
        mOnlinePlay.setBgDrawable(ResUtil.getDrawable(2131230757),
                ResUtil.getDrawable(2131230756));
        mOnlinePlay.setTitle(ResUtil.getString(2131625064));
        mOnlinePlay.setIconDrawable(ResUtil.getDrawable(2131231072),
                ResUtil.getDrawable(2131231071), false);
        mOnlinePlay.setOnClickListener(this);
        mOnlinePlay.setOnFocusChangeListener(mOnFocusChangeListener);
        // Only this device family gets a permanent bubble tip on the online-play button.
        if (PlatformUtil.isPidCibnDevice()) {
            mOnlinePlay.setBubbleTip("升级江苏移动千兆宽带可在线流畅橎放", -11834625);
        }
        // setElevation exists only from Lollipop onward, so older systems skip the raised play
        // layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mLayoutPlay.setElevation(1.0f);
        }
        FocusUtil.applyScaleFocus(mOnlinePlay);
        mOnlinePlayTips = (TextView) contentView.findViewById(R.id.online_play_tips_tv);
        mOnlinePlayTips.setText(ResUtil.getString(2131625065));

        mLayoutAction = contentView.findViewById(R.id.layout_action);
        mBtnAction = contentView.findViewById(R.string.error_server_uuid_verify_failed);
        mIvAction = (ImageView) contentView.findViewById(R.id.iv_action);
        mProgressAction = (GradientArcView) contentView.findViewById(R.string.error_server_cache_over_expire);
        mTvAction = (TextView) contentView.findViewById(R.id.tv_action);
        mBtnAction.setOnClickListener(this);
        mBtnAction.setOnFocusChangeListener(mOnFocusChangeListener);
        FocusUtil.applyScaleFocus(mBtnAction);
        mActionTips = (TextView) contentView.findViewById(R.id.tv_action_tips);
        mActionTips.setText(ResUtil.getString(2131625056));

        mTvOpenVip = (YKButton) contentView.findViewById(R.id.btn_open_vip);
        mTvOpenVip.setViewStyle("button_vip_large_alpha10");
        mTvOpenVip.setTitleColor(ResUtil.getColor(2131099788), ResUtil.getColor(2131099691));
        mTvOpenVip.setTextSize((int) ResUtil.dp2px(21.33f));
        mTvOpenVip.setBgDrawable(ResUtil.getDrawable(2131230759),
                ResUtil.getDrawable(2131230758));
        mTvOpenVip.setTitle(ResUtil.getString(2131625011));
        mTvOpenVip.setIconDrawable(ResUtil.getDrawable(2131231103), ResUtil.getDrawable(2131231104), false);
        mTvOpenVip.setOnClickListener(this);
        mTvOpenVip.setOnFocusChangeListener(mOnFocusChangeListener);
        FocusUtil.applyScaleFocus(mTvOpenVip);

        layoutButtons = contentView.findViewById(R.id.layout_buttons_right);
        layoutEpisodes = contentView.findViewById(R.id.layout_bottom);
        rvSelector = (HorizontalGridView) contentView.findViewById(R.id.episode_mode_selector_rv);
        rvEpisode = (HorizontalGridView) contentView.findViewById(R.id.episode_single_gv);
        rvEpisodeGroup = (HorizontalGridView) contentView.findViewById(R.id.episode_group_gv);
        mEpisodeTips = (TextView) contentView.findViewById(R.id.tv_episode_tips);
        // Starts with the same default text as mOnlinePlayTips. EpisodeTipsAnimator may change it
        // during doAnim.
        mEpisodeTips.setText(ResUtil.getString(2131625065));

        addView(contentView);

    }

    /**
     * The order matters. isEpisode is set first because the visibility rules, createEpisodeData
     * and refreshData all read it. initPresenter must run before createEpisodeData, which
     * registers observers through the presenter. A "server" dataType asks the presenter for a full
     * update.
     */
    public void bindData(RaptorContext raptorContext, ProgramRBO programRBO, String pageName, String dataType) {
        if (raptorContext != null) {
            mRaptorContext = raptorContext;
        }
        this.programRBO = programRBO;
        if (!ProgramUtils.isSingleVideo(programRBO)) { // 多集
            isEpisode = true;
            int pos = 0;
            // lastPlay is usually still null on first bind, so the title falls back to episode 1
            // until onGetLastPlayHistory updates it.
            if (lastPlay != null) {
                pos = lastPlay.getLastPlayIndex();
            }
            if (pos <= 0) { // 默认index从1开始
                pos = 1;
            }
            mOnlinePlay.setTitle("第" + pos + "集");
            showOnlinePlayBtn(View.VISIBLE);

            // In episode mode the parent must be a View with layout params. Its height is set to
            // 540dp, the expanded size that doAnim animates to and from.
            ViewGroup.LayoutParams lp = ((View) getParent()).getLayoutParams();
            lp.height = (int) ResUtil.dp2px(540);
            ((View) getParent()).setLayoutParams(lp);
        }
        // The download action is hidden for episode shows and charged shows. Episodes are
        // downloaded from the picker instead.
        mLayoutAction.setVisibility(DownloadFlags.enableDownload && !isEpisode && !isCharge ? VISIBLE : GONE);
        layoutEpisodes.setVisibility(isEpisode ? VISIBLE : GONE);

        // 修复序号
        fitSequence();

        // Compared as an exact string, so a null or any other status keeps download enabled.
        disableDownload = TextUtils.equals("disabled", programRBO.getShow_zrealDownloadStatus());
        Log.d(TAG, "disableDownload=" + disableDownload);
        if (disableDownload) {
            mTvAction.setText(ResUtil.getString(2131625067));
            mIvAction.setVisibility(View.VISIBLE);
            mProgressAction.setVisibility(View.GONE);
            mIvAction.setBackgroundResource(2131231123);
        }
        mPageName = pageName;
        mShowId = programRBO.getShow_showId();

        // An existing record survives a rebind. For single shows the placeholder carries the first
        // sequence's video id, so a later download can start.
        if (mMovieRecord == null) {
            mMovieRecord = new MovieRecord(programRBO.show);
            mMovieRecord.setStatus(-2);
            if (!isEpisode) {
                List<SequenceRBO> videos = programRBO.getVideoSequenceRBO_GENERAL();
                if (videos != null && videos.size() > 0) {
                    String videoId = videos.get(0).extVideoStrId;
                    mMovieRecord.setVideoId(videoId);
                }
            }
        }
        Log.d(TAG, "bindData dataType = " + dataType);
        if (programRBO.show != null) {
            // 0:限免
            showPaid = programRBO.show.paid;
            showPaidtoFree = programRBO.show.paidToFree;
        }
        Log.i(TAG, "bindData paid = " + showPaid);
        Log.i(TAG, "bindData paidtoFree = " + showPaidtoFree);
        initPresenter();
        createEpisodeData();
        // Only the literal "server" requests a full update. Any other dataType, including null,
        // gives false.
        refreshData("server".equals(dataType));

    }

    /**
     * Renumbers sequences 1..n in list order, overwriting whatever numbers came from the server.
     * createEpisodeData also numbers episodes by list position, so the two stay aligned.
     */
    private void fitSequence() {
        List<SequenceRBO> sequences = programRBO.getVideoSequenceRBO_GENERAL();
        if (sequences != null) {
            for (int i = 0; i < sequences.size(); i++) {
                sequences.get(i).sequence = i + 1;
            }
        }
    }

    /**
     * The presenter is created once per view. Later bindData calls reuse it, and the view attaches
     * itself so callbacks can arrive.
     */
    private void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new BlurayDownloadPresenter(mRaptorContext);
            mPresenter.setYkScmInfo(mActivity.getTBSInfo().tbsFromYkScmInfo);
            mPresenter.attachView(this);
        }
    }

    /**
     * Refetches sequences, then refreshes the UI. For a single show, the play row hides once the
     * record is playable. showOnlinePlayBtn still forces it visible in episode or
     * disabled-download mode.
     */
    public final void finishDownload() {
        if (mPresenter != null) {
            mPresenter.fetchSequence(mShowId);
        }
        if (!isEpisode) {
            showOnlinePlayBtn(mMovieRecord.canPlay() ? GONE : VISIBLE);
        } else {
            updateProgress();
        }
    }

    @Override
    public void onGetDownloadMovie(@Nullable MovieRecord movieRecord) {
        if (movieRecord == null) {
            mMovieRecord = new MovieRecord(programRBO.show);
            mMovieRecord.setStatus(-2);
            List<SequenceRBO> videos = programRBO.getVideoSequenceRBO_GENERAL();
            if (videos != null && videos.size() > 0) {
                String videoId = videos.get(0).extVideoStrId;
                mMovieRecord.setVideoId(videoId);
            }
            showOnlinePlayBtn(View.VISIBLE);
            setActionButtonState(-2);
        } else {
            if (movieRecord.getStatus() == 1) {
                showOnlinePlayBtn(View.GONE);
                mMovieRecord = movieRecord;
                setActionButtonState(movieRecord.getStatus());
            } else {
                showOnlinePlayBtn(View.GONE);
                mMovieRecord = movieRecord;
                setActionButtonState(movieRecord.getStatus());
                updateProgress();
            }
        }
        checkExpire();
    }

    @Override
    public void onAddLocalDownload(MovieRecord movieRecord) {
        Log.d(TAG, "onAddLocalDownload=" + movieRecord);
        if (!movieRecord.isMulti()) {
            mMovieRecord.setExtra(movieRecord.getExtra());
        } else {
            int index = -1;
            for (int i = 0; i < mRecordList.size(); i++) {
                MovieRecord record = mRecordList.get(i);
                if (movieRecord.getIndex() < record.getIndex()) {
                    index = i;
                    break;
                }
            }
            if (index == -1) {
                index = mRecordList.size();
            }
            Log.d(TAG, "index=" + index);
            mRecordList.add(index, movieRecord);
            Log.d(TAG, "onAddLocalDownload mRecordList=" + mRecordList);
            // The new record becomes current when it is the only one, or when the current record
            // has status 1.
            if (mRecordList.size() == 1 || mMovieRecord.getStatus() == 1) {
                mMovieRecord = movieRecord;
            }
            updateProgress();
        }
    }

    public void onGetDownloadTrial(@Nullable MovieRecord movieRecord) {

    }

    @Override
    public void onGotoPlayMovie() {

    }

    @Override
    public void onLoadAvailableSize(List<FileDiskItem> list) {

    }

    /**
     * 根据播放记录显示在线播放
     */
    @Override
    public void onGetLastPlayHistory(MovieRecord lastPlay) {
        this.lastPlay = lastPlay;
        updateOnlinePlayProgress(this.lastPlay);
        mPlayPos = lastPlay == null ? -1 : lastPlay.getLastPlayIndex() - 1;
        // 选集状态更新
        if (isEpisode) {
            updateEpisodeSelected();
        }
    }

    @Override
    public void onGetDownloadEpisode(List<MovieRecord> data) {
        mMovieRecord = new MovieRecord(programRBO.show);
        mRecordList.clear();
        mRecordList.addAll(data);
        // 更新选集数据状态
        updateEpisodeData();

        if (!mRecordList.isEmpty()) {
            updateProgress();
            mMovieRecord = data.get(0);
        } else {
            mMovieRecord.setIndex(1);
        }
    }

    @Override
    public void onGetTicketCount(int ticketCount) {
        mTicketCount = ticketCount;
        if (canUseTicket && mTicketCount >= 0) {
            String tip = mTicketCount + "张可用";
            mOnlinePlay.setBubbleTip(mOnlinePlay.isFocused() ? tip : null, 0);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }
    }

    @Override
    public void showLoadingDialog(String title) {
        if (dialogLoading != null && dialogLoading.isShowing()) {
            dialogLoading.dismiss();
        }
        dialogLoading = new LoadingDialog(mContext, title);
        dialogLoading.show();
        mMainHandler.removeCallbacks(dismissRunnable);
        // auto dismiss after 10 seconds
        mMainHandler.postDelayed(dismissRunnable, 10000L);
    }

    @Override
    public void showToast(@NonNull String msg) {
        if (!TextUtils.isEmpty(msg) && mActivity != null) {
            mActivity.runOnUiThread(new ShowErrorRunnable(this, msg));
        }
    }

    /**
     * The delay gives returning screens 500ms before RefreshDataTask runs.
     */
    public void onResume() {
        Log.d(TAG, "onResume");
        postDelayed(new RefreshDataTask(this), 500L);
    }

    @Override
    public void onClick(View v) {
        if (!NetworkProxy.getProxy().isNetworkConnected()) {
            NetworkAlertDialog.showDialog(mContext);
            return;
        }
        if (!isOnClickEnabled) {
            return;
        } else {
            isOnClickEnabled = false;
        }
        if (v == mBtnBuy) {
            // With a ticket, login is required first. A count of zero shows a toast instead of
            // opening the ticket dialog.
            if (canUseTicket) {
                if (checkLogin("buy")) {
                    if (mTicketCount == 0) {
                        ToastUtil.showToast(ResUtil.getString(2131625060));
                    } else {
                        mPresenter.showTicketDialog(1, mMovieRecord);
                    }
                    utClick("button_useticketplay");
                }
            } else {
                utClick("button_buy");
                performClickXGou();
            }

        } else if (v == mBtnAction) { // 大会员离线播放
            onActionClick();

        } else if (v == mTvOpenVip) {
            utClick("button_pay");
            gotoVipChargeActivity();

        } else if (v == mOnlinePlay) { // 在线播放
            // Play directly for VIP users, paid viewers, or free shows. On 36281 devices a free
            // show also needs login. Short-circuiting means checkLogin runs only for a free show
            // on that device. Example: free, not VIP, logged out on that device: checkLogin
            // prompts login and returns false, so the condition fails, and with showPaid 0 nothing
            // else happens.
            if (isBlurayVip || isVideoPaid()
                    || (isFreeShow() && !(PlatformUtil.isPid36281Device() && !checkLogin(
                    "online_play")))) { // Vip用户或者剧目是限免的时候，直接播放
                if (isCharge) {
                    if (canUseTicket) {
                        utClick("button_useticketplay");
                        if (mTicketCount == 0) {
                            ToastUtil.showToast(ResUtil.getString(2131625060));
                        } else {
                            mPresenter.showTicketDialog(1, mMovieRecord);
                        }
                    } else {
                        utClick("button_onlineplay");
                        performClickXGou();
                    }
                } else {
                    utClick("button_onlineplay");
                    // The last-played index is clamped into episodeData. Example: lastPlayIndex 3
                    // with 10 episodes picks index 2, while 0 or 11 falls back to index 0.
                    if (isEpisode) {
                        int index = 0;
                        if (lastPlay != null) {
                            int i = lastPlay.getLastPlayIndex() - 1;
                            index = i >= 0 && i < episodeData.size() ? i : index;
                        }
                        EpisodeItem item = episodeData.get(index);
                        if (mPresenter != null) {
                            if (TextUtils.isEmpty(item.extVideoStrId) || item.extVideoStrId.equals("")) {
                                isOnClickEnabled = true;
                                return;
                            }
                            // Any status other than 1 is passed as offline=true, together with all
                            // records, so the presenter can decide how to play the item.
                            boolean isOffline = item.status != 1;
                            mPresenter.handleTaskInfo(item, mRecordList, isOffline);
                        }
                    } else {
                        mPresenter.playFirstPaidSequence();
                    }
                }
            } else if (showPaid == 1) { // 会员
                utClick("button_onlineplay");
                gotoVipChargeActivity();
            }
        }
        isOnClickEnabled = true;
    }

    public int getTicketCount() {
        return mTicketCount;
    }

    /**
     * Runs only for charged shows, and at most once per view. It fires when the action state is no
     * longer -2, meaning a download record exists, and the message depends on canUseTicket.
     */
    public void checkExpire() {

        if (isCharge && !isShowExpiredToast) {
            if (getActionButtonState() != -2) {
                // 只提示一次
                isShowExpiredToast = true;
                ToastUtil.showToast(
                        ResUtil.getString(canUseTicket ? 2131625058 : 2131625059));
            }
        }

    }

    public final boolean isFreeShow() { // 限免标志
        return showPaid == 0 || showPaidtoFree;
    }

    @Override
    public void gotoVipChargeActivity() {
        if (ixGou != null && ixGou.getChargeButtons() != null && !ixGou.getChargeButtons().isEmpty()) {
            performClickXGou();
            return;
        }
        VipNodeRouter.routeClick(mActivity.getRaptorContext(), mActivity.getTbsInfo());
    }

    /**
     * 响应点击xgou回调接口
     *
     * @param playNow 立即试看：true
     *                下载离线：false
     */
    public void onClickXGou(boolean playNow) {
        if (canUseTicket) {
            /*彻底使用影票*/
            mPresenter.useTicket(playNow ? 1 : 2, mMovieRecord);
        } else {
            if (playNow) {
                if (isEpisode) {
                    mOnlinePlay.performClick();
                } else {
                    mPresenter.playFirstPaidSequence();
                }
            } else {
                if (isEpisode) {
                    rvSelector.setSelectedPosition(1);
                    rvSelector.requestFocus();
                    if (layoutButtons.isShown()) {
                        doAnim(false);
                    }
                } else {
                    mPresenter.playFirstSequence();
                }
            }
        }
    }

    /**
     * Returns early for single shows and, with an error toast, for missing sequences or show data.
     * changeEpisode fills the first page before the adapters exist, so the notifications are
     * skipped and the adapters start from filled lists.
     */
    private void createEpisodeData() {
        if (!isEpisode) {
            Log.i(TAG, "createEpisodeData return isEpisode=" + false);
            return;
        }
        List<SequenceRBO> sequences = programRBO.getVideoSequenceRBO_GENERAL();
        if (sequences == null || sequences.isEmpty() || programRBO.show == null) {
            showToast("资源错误");
            return;
        }
        createModeSelector();
        episodeData.clear();
        int size = sequences.size();
        for (int i = 0; i < size; i++) {
            SequenceRBO rbo = sequences.get(i);
            EpisodeItem item = new EpisodeItem();
            item.index = i + 1;
            item.extVideoStrId = rbo.extVideoStrId;
            item.epStr = rbo.epStr;
            item.showId = mShowId;
            // The movie id is the show id concatenated with the one-based index, for example "abc"
            // and 3 give "abc3". It is matched against record ids to attach existing download
            // state.
            item.movieId = mShowId + item.index;
            item.showName = programRBO.show.showName;
            item.showDesc = programRBO.show.showDesc;
            for (MovieRecord record : mRecordList) {
                if (record.getMoveId().equals(item.movieId)) {
                    item.applyRecord(record);
                    break;
                }
            }
            episodeData.add(item);
        }
        changeEpisode();

        // Ceiling division: 23 episodes gives 22/10+1 = 3 groups, and 20 gives 2. The sequences
        // are non-empty here, so there is always at least one group, which chooses.get(0) below
        // relies on.
        int gpSize = (episodeData.size() - 1) / EP_SIZE + 1;
        choosesData.clear();
        for (int i = 0; i < gpSize; i++) {
            EpisodeItem item = new EpisodeItem();
            item.index = i + 1;
            choosesData.add(item);
        }
        rvEpisodeGroup.setVisibility(gpSize > 1 ? VISIBLE : GONE);
        changeChooses();
        maxSize = episodeData.size();
        // changeChooses clears every chosen flag, so the first tab must be marked after it runs.
        chooses.get(0).chosen = true;
        // episode adapter
        initEpisodeAdapter();
        rvEpisode.setOnItemClickListener(new EpisodeItemClickListener(this));
        // group adapter
        initGroupAdapter();
        rvEpisodeGroup.setOnChildViewHolderSelectedListener(new EpisodeSelectedListener(this));
        rvEpisodeGroup.setOnItemClickListener(new EpisodeGroupClickListener(this));

        if (mPresenter != null) {
            // Observers are registered here as soon as the episode lists exist, so task updates
            // reach the picker. getEpisodeData then requests the current tasks.
            mPresenter.registerObservers(mObserver);
        }
        getEpisodeData();
    }

    private void getEpisodeData() {
        if (mPresenter != null) {
            mPresenter.refreshTasks();
        }
    }

    /**
     * Copies page pos of episodeData and notifies by size difference. Example with 23 episodes:
     * moving from a full page (10) to the last page (3) removes 7 items starting at 3, then
     * changes 0..2. Going back inserts 7 at position 3.
     */
    public final void changeEpisode() {
        int oldSize = episodes.size();
        episodes.clear();
        for (int i = pos * EP_SIZE; i < (pos + 1) * EP_SIZE; i++) {
            if (i >= episodeData.size()) {
                break;
            } else {
                episodes.add(episodeData.get(i));
            }
        }
        int newSize = episodes.size();
        int apart = oldSize - newSize;
        if (episodeAdapter != null) {
            if (apart > 0) {
                episodeAdapter.notifyItemRangeRemoved(newSize, apart);
            } else if (apart < 0) {
                episodeAdapter.notifyItemRangeInserted(oldSize, -apart);
            }
            episodeAdapter.notifyItemRangeChanged(0, newSize);
        }
    }

    /**
     * Same windowing for group tabs, using cPos and GP_SIZE. Each copied tab's chosen flag is
     * cleared, so callers must mark the selected tab afterwards.
     */
    public final void changeChooses() {
        int oldSize = chooses.size();
        chooses.clear();
        for (int i = cPos * GP_SIZE; i < (cPos + 1) * GP_SIZE; i++) {
            if (i >= choosesData.size()) {
                break;
            } else {
                EpisodeItem item = choosesData.get(i);
                item.chosen = false;
                chooses.add(item);
            }
        }
        int newSize = chooses.size();
        int apart = oldSize - newSize;
        if (groupAdapter != null) {
            if (apart > 0) {
                groupAdapter.notifyItemRangeRemoved(newSize, apart);
            } else if (apart < 0) {
                groupAdapter.notifyItemRangeInserted(oldSize, -apart);
            }
            groupAdapter.notifyItemRangeChanged(0, newSize);
        }
    }

    /**
     * Current-episode highlighting follows the persisted online/offline mode.
     */
    private void initEpisodeAdapter() {
        episodeAdapter = new EpisodeAdapter(episodes);
        episodeAdapter.setHighlightCurrent(isEpOnline);
        episodeAdapter.setEdgeListener(new EpisodeKeyListener(this));
        rvEpisode.setAdapter(episodeAdapter);
    }

    private void initGroupAdapter() {
        // The group adapter gets the visible tab window, the full episode list and the total
        // count.
        groupAdapter = new GroupAdapter(chooses, episodeData);
        groupAdapter.setTotalCount(maxSize);
        groupAdapter.setEdgeListener(new GroupKeyListener(this));
        rvEpisodeGroup.setAdapter(groupAdapter);
    }

    /**
     * Position 0 is online mode and position 1 the other mode, restored from preferences.
     * onClickXGou selects position 1 for downloads.
     */
    private void createModeSelector() {
        episodeModeAdapter = new PlayModeAdapter();
        rvSelector.setAdapter(episodeModeAdapter);
        rvSelector.setOnChildViewHolderSelectedListener(new EpOnlineSelectedListener(this));
        rvSelector.setSelectedPosition(isEpOnline ? 0 : 1);
        rvSelector.setOnItemClickListener(new SelectorItemClickListener(this));
    }

    @Override
    public View focusSearch(View focused, int direction) {
        if (direction == FOCUS_UP && rvSelector.indexOfChild(focused) != -1) {
            doAnim(true);
        } else if (isEpisode && direction == FOCUS_DOWN
                && (focused == mOnlinePlay || focused == mBtnAction || focused == mTvOpenVip)) {
            doAnim(false);
        }
        return super.focusSearch(focused, direction);
    }

    /**
     * For true, the parent height goes 460→540dp, the value for the button row 0→80dp and its
     * alpha 0→1, over 300ms. For false, all three run in reverse. A running set is cancelled first
     * so fast key presses don't stack animations. The updaters receive the parent's and the button
     * row's layout params.
     */
    private void doAnim(boolean epSelect) {
        int start1 = epSelect ? (int) ResUtil.dp2px(460) : (int) ResUtil.dp2px(540);
        int end1 = epSelect ? (int) ResUtil.dp2px(540) : (int) ResUtil.dp2px(460);
        int start2 = epSelect ? (int) ResUtil.dp2px(0) : (int) ResUtil.dp2px(80);
        int end2 = epSelect ? (int) ResUtil.dp2px(80) : (int) ResUtil.dp2px(0);
        int start3 = epSelect ? 0 : 1;
        int end3 = epSelect ? 1 : 0;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        ViewGroup.LayoutParams vlp = ((View) getParent()).getLayoutParams();
        ValueAnimator animator = ValueAnimator.ofInt(start1, end1);
        animator.addUpdateListener(new ActionLayoutUpdater(this, vlp));

        ViewGroup.LayoutParams llp = layoutButtons.getLayoutParams();
        ValueAnimator animator2 = ValueAnimator.ofInt(start2, end2);
        animator2.addUpdateListener(new LayoutButtonsUpdater(this, llp));

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(layoutButtons, "alpha", start3, end3);
        animatorSet.play(animator).with(animator2).with(animator3);
        animatorSet.addListener(new EpisodeTipsAnimator(this, epSelect));
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    private boolean isHaierBeforePlayStyle() {
        if (PlatformUtil.isPidBlurayTrial()) {
            int beforePlayInterval = BlurayConfig.progressInterval;
            if (beforePlayInterval >= 2 && beforePlayInterval <= 10) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onUseTicket() {
        isCharge = false;
        canUseTicket = false;
        mTicketCount--;
        mOnlinePlay.setTitle(ResUtil.getString(2131625064));
        mOnlinePlay.setBubbleTip(null, 0);
    }

    /**
     * model must be non-null. Price, type, subtitle and tips come from its first charge button
     * only, and buyType falls back to 0 when there are none. mPresenter must already exist, since
     * ticketTip is set on it. Call after bindData.
     */
    public void updateChargeMsg(IXGou model, boolean canUseTicket, String title, boolean zxGuideDownload) {
        ixGou = model;
        // 获取价格信息
        int payPrice = -1;
        String subtitle = null;
        String rightBtnTips = null;
        List<ChargeButton> buttons = model.getChargeButtons();
        if (buttons != null && !buttons.isEmpty()) {
            buyType = buttons.get(0).buyType;
            payPrice = buttons.get(0).payPrice;
            subtitle = buttons.get(0).style4Subtitle;
            rightBtnTips = buttons.get(0).rightBtnTips;
        } else {
            buyType = 0;
        }
        // 播放toast
        playingToast = null;
        if (model.getPlayingToast() != null) {
            playingToast = model.getPlayingToast().playingToast;
            if (!TextUtils.isEmpty(playingToast)) {
                ToastUtil.showToast(playingToast);
            }
        }
        //是否收费
        this.isCharge = buyType == 2 || buyType == 3;
        Log.d(TAG, "updateChargeMsg isCharge=" + isCharge +
                " buyType=" + buyType +
                " payPrice=" + payPrice +
                " subtitle=" + subtitle +
                " zxGuideDownload=" + zxGuideDownload);
        this.zxGuideDownload = zxGuideDownload;

        /*有票标志，显示购票入口*/
        this.canUseTicket = canUseTicket;
        mPresenter.ticketTip = title;
        // Captured before any visibility change. getLastFocusView falls back to the first visible
        // button, so this is null only when nothing focusable is shown.
        View focusedChild = getLastFocusView();
        if (isCharge) {
            if (canUseTicket) { /*有票*/
                mTvYuan.setVisibility(GONE);
                mTvPrice.setVisibility(GONE);
                mTvBuy.setText(ResUtil.getString(2131625070));
                mPresenter.loadShow();
                mBuyTips.setVisibility(GONE);
            } else {/*无票*/
                if (buyType == 3) { /*包月*/
                    mTvYuan.setVisibility(GONE);
                    mTvPrice.setVisibility(GONE);
                    mTvBuy.setText(ResUtil.getString(2131625061));
                    mBuyTips.setText(rightBtnTips);
                    mBuyTips.setVisibility(VISIBLE);
                } else {/*单点*/
                    // payPrice is divided by 100 and printed with at most two decimals: 1990 gives
                    // "19.9", 500 gives "5" and 1234 gives "12.34". A negative price, including
                    // the -1 default, hides both price views.
                    if (payPrice >= 0) {
                        DecimalFormat df = new DecimalFormat("#.##");
                        String price = df.format((double) payPrice / 100d);
                        mTvPrice.setText(price);
                        mTvYuan.setVisibility(VISIBLE);
                        mTvPrice.setVisibility(VISIBLE);
                    } else {
                        mTvYuan.setVisibility(GONE);
                        mTvPrice.setVisibility(GONE);
                    }
                    // The tip line appears only for subtitles that begin with "原价".
                    if (!TextUtils.isEmpty(subtitle) && subtitle.startsWith("原价")) {
                        mBuyTips.setText(subtitle);
                        mBuyTips.setVisibility(VISIBLE);
                    } else {
                        mBuyTips.setVisibility(GONE);
                    }
                }
            }

            // A charged show shows only the buy layout. The play, open-VIP and action areas are
            // hidden, and checkExpire may show its one-time toast.
            showOnlinePlayBtn(GONE);
            mTvOpenVip.setVisibility(GONE);
            mLayoutAction.setVisibility(GONE);
            mLayoutBuy.setVisibility(VISIBLE);
            if (focusedChild != null) {
                mLayoutBuy.requestFocus();
            }
            checkExpire();
        } else {
            /*非收费剧目布局*/
            mTvOpenVip.setVisibility(isBlurayVip ? GONE : VISIBLE);
            mLayoutBuy.setVisibility(GONE);
            mLayoutAction.setVisibility(DownloadFlags.enableDownload && !isEpisode ? VISIBLE : GONE);
            layoutEpisodes.setVisibility(isEpisode ? VISIBLE : GONE);
            if (mMovieRecord != null) {
                // The play row shows only while there is no download record (status -2).
                // showOnlinePlayBtn still forces it visible for episodes or disabled download.
                showOnlinePlayBtn(mMovieRecord.getStatus() == -2 ? VISIBLE : GONE);
            } else {
                showOnlinePlayBtn(VISIBLE);
            }
            if (!isEpisode) {
                mOnlinePlay.setTitle(ResUtil.getString(2131625064));
            }

            // If the remembered focus was the now-hidden buy layout, focus moves to the first
            // visible button.
            if (focusedChild == mLayoutBuy) {
                View firstFocusView = getFirstFocusView();
                if (firstFocusView != null) {
                    firstFocusView.requestFocus();
                }
            }
        }
    }

    /**
     * Charged hides the play row outright. Disabled download or episode mode forces it visible.
     * Only otherwise is the caller's visibility applied.
     */
    public final void showOnlinePlayBtn(int visibility) {
        if (isCharge) {
            mLayoutPlay.setVisibility(GONE);
            return;
        }
        if (disableDownload || isEpisode) {
            mLayoutPlay.setVisibility(VISIBLE);
            return;
        }
        mLayoutPlay.setVisibility(visibility);
    }

    /**
     * mMovieRecord must be non-null. The arc shows 1 when the record is playable, 2 when paused
     * (state 3), and 0 otherwise. A playable record keeps the play text in the waiting,
     * downloading and paused states. Failure (2) always shows its failure text. State 1 shows the
     * play icon. Every other value, including -2 and 4, shows the download icon and label.
     */
    public void setActionButtonState(int state) {
        if (disableDownload) {
            mTvAction.setText(ResUtil.getString(2131625067));
            mIvAction.setVisibility(View.VISIBLE);
            mProgressAction.setVisibility(View.GONE);
            mIvAction.setBackgroundResource(2131231123);
            return;
        }
        actionState = state;
        int progressState = 0;
        if (mMovieRecord.canPlay()) {
            progressState = 1;
        } else if (actionState == 3) {
            progressState = 2;
        }
        mProgressAction.setState(progressState);
        mProgressAction.setProgress(mMovieRecord.getProgress());
        String text = "立即播放";
        switch (actionState) {
            case -1:
            case 5:
                text = mMovieRecord.canPlay() ? text : "等待下载";
                mIvAction.setVisibility(View.GONE);
                mProgressAction.setVisibility(View.VISIBLE);
                break;
            case 0:
                text = mMovieRecord.canPlay() ? text : "正在下载";
                mIvAction.setVisibility(View.GONE);
                mProgressAction.setVisibility(View.VISIBLE);
                break;
            case 1:
                mIvAction.setVisibility(View.VISIBLE);
                mProgressAction.setVisibility(View.GONE);
                mIvAction.setBackgroundResource(2131231128);
                break;
            case 3:
                text = mMovieRecord.canPlay() ? text : "下载暂停";
                mIvAction.setVisibility(View.GONE);
                mProgressAction.setVisibility(View.VISIBLE);
                break;
            case 2:
                text = "下载失败";
                mIvAction.setVisibility(View.GONE);
                mProgressAction.setVisibility(View.VISIBLE);
                break;
            default:
                mIvAction.setVisibility(View.VISIBLE);
                mProgressAction.setVisibility(View.GONE);
                mIvAction.setBackgroundResource(2131231124);
                text = "原盘下载";
                break;
        }
        mTvAction.setText(text);
    }

    public int getActionButtonState() {
        return actionState;
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public final void updateProgress() {
        if (isEpisode) {
            updateEpisodeData();
        } else {
            String text = null;
            setActionButtonState(mMovieRecord.getStatus());
            float progress = mMovieRecord.getProgress();
            text = progress < 5.0f ?
                    String.format("已下载%.2f%%", mMovieRecord.getProgress()) :
                    String.format("已下载%.0f%%", mMovieRecord.getProgress());
            if (getActionButtonState() == 5) {
                text = "请到下载管理页查看";
            } else if (mMovieRecord.getStatus() == 3) {
                text = String.format("下载已暂停（%s)", text);
            } else if (mMovieRecord.getStatus() == 0) {
                long speed = mMovieRecord.getSpeed();
                long totalSize = mMovieRecord.totalSize;
                long downloadSize = mMovieRecord.downloadSize;

                /*检查播放缓冲*/
                if (speed > 0) {
                    // Estimates the seconds until progressInterval percent of totalSize is
                    // downloaded. Example: total 10,000,000, interval 5, downloaded 200,000, speed
                    // 100,000 gives (500,000−200,000)/100,000 = 3s, shown as 3/60+1 = 1 minute.
                    // Results of zero or less, or an hour and over, keep the percent text.
                    long tipsSeconds = ((totalSize * BlurayConfig.progressInterval / 100) - downloadSize) / speed;
                    if (tipsSeconds > 0 && tipsSeconds < 3600) {
                        text = String.format("约%d分钟后可播放", tipsSeconds / 60 + 1);
                    }
                }
            } else if (getActionButtonState() == 1) {
                // A finished download (state 1) clears the tip line.
                text = null;
            }
            mActionTips.setText(text);
        }
    }

    /**
     * Counts as bought only for a logged-in user on member content (showPaid 1) when the server
     * marked the download guidance or sent a playing toast.
     */
    public final boolean isVideoPaid() {
        // 已经订购，跳转播放
        return AccountProxy.getProxy().isLogin() && showPaid == 1
                && (zxGuideDownload || !TextUtils.isEmpty(playingToast));
    }

    /**
     * Charged shows go through the ticket dialog (type 4) or the purchase panel. Others hand the
     * record and the full list to addDownloadRecord.
     */
    private void movieGotoPlay() {
        utClick("button_play");
        if (isCharge) {
            if (canUseTicket) {
                if (mTicketCount == 0) {
                    ToastUtil.showToast(ResUtil.getString(2131625060));
                } else {
                    mPresenter.showTicketDialog(4, mMovieRecord);
                }
            } else {
                performClickXGou();
            }
        } else {
            mPresenter.addDownloadRecord(mMovieRecord, mRecordList);
        }
    }

    /**
     * Records are matched by episode index, not by movie id. Unmatched items receive one shared
     * placeholder with status -2, so state left from an earlier list is cleared. Only the current
     * page range is notified.
     */
    private void updateEpisodeData() {
        MovieRecord record = new MovieRecord();
        record.setStatus(-2);
        for (EpisodeItem item : episodeData) {
            boolean found = false;
            for (MovieRecord temp : mRecordList) {
                if (temp.getIndex() == item.index) {
                    item.applyRecord(temp);
                    found = true;
                    break;
                }
            }
            if (!found) item.applyRecord(record);
        }
        episodeAdapter.notifyItemRangeChanged(0, episodeAdapter.getItemCount());
    }

    /**
     * Runs only in online mode with a known position. Example: mPlayPos 57 gives page 5, tab
     * window 57/40 = 1, tab 5%4 = 1 in that window, and row 7 on the page, which is episode 58.
     */
    private void updateEpisodeSelected() {
        if (isEpisode && isEpOnline && mPlayPos > -1) {
            pos = mPlayPos / EP_SIZE;
            mGroupPos = pos % GP_SIZE;
            cPos = mPlayPos / (EP_SIZE * GP_SIZE);
            changeEpisode();
            changeChooses();
            // changeChooses has just cleared every chosen flag, so the matching tab is marked and
            // redrawn here.
            chooses.get(mGroupPos).chosen = true;
            groupAdapter.notifyItemChanged(mGroupPos);
            rvEpisodeGroup.setSelectedPosition(mGroupPos);
            rvEpisode.setSelectedPosition(mPlayPos % EP_SIZE);
        }
    }

    /**
     * Expects a Map with "showid", "vid" and an Integer "index". A download starts only when the
     * show id matches this page and vid is non-empty, after focus moves to the action button.
     */
    public void handleEvent(Event event) {
        if (event.param instanceof Map) {
            String showid = (String) ((Map) event.param).get("showid");
            String vid = (String) ((Map) event.param).get("vid");
            int index = (int) ((Map) event.param).get("index");
            if (TextUtils.equals(mShowId, showid) && !TextUtils.isEmpty(vid)) {
                mBtnAction.requestFocus();
                mPresenter.startDownloadTask(vid, index, false, false);
            }
        }
    }

    /**
     * Clearing the flag lets the next refreshData register observers and the VIP listener again.
     */
    public void onPause() {
        mCallBackHasRegister = false;
        if (mPresenter != null) {
            mPresenter.unregisterObservers(mObserver);
        }
        BlurayVipManager.getInstance().unregisterListener(vipInfoListener);
    }

    /**
     * The presenter is detached and nulled, and the activity, context and purchase model are
     * dropped. removeAllViews removes the inflated content, so the frame has no children
     * afterwards.
     */
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.unregisterObservers(mObserver);
            mPresenter.detach();
            mPresenter = null;
        }
        BlurayVipManager.getInstance().unregisterListener(vipInfoListener);
        lastFocusView = null;
        mObserver = null;
        mActivity = null;
        mContext = null;
        mRaptorContext = null;
        ixGou = null;
        if (dialogLoading != null && dialogLoading.isShowing()) dialogLoading.dismiss();
        if (animatorSet != null) animatorSet.cancel();
        removeAllViews();
    }

    /**
     * lastplayPosition is treated as a percent of duration: 50 of 3600 gives 1800s for formatHms.
     * Positions of 99.6 or more, or no elapsed time, show no resume text. For multi-episode
     * records only the button title changes, and the tip text is left as it was.
     */
    private void updateOnlinePlayProgress(MovieRecord record) {
        String progress = null;
        if (record != null) {
            long totalSeconds =
                    (long) (record.getLastplayPosition() * record.getDuration() / 100f);
            if (totalSeconds > 0 && record.getLastplayPosition() < 99.6) {
                String positionStr = TimeUtils.formatHms(totalSeconds);
                if (record.isMulti() && record.getLastPlayIndex() > 0) {
                    progress = "上次观看至 " + "第" + record.getLastPlayIndex() + "集" + " " + positionStr;
                } else {
                    progress = "上次观看至 " + positionStr;
                }
            }
            if (record.isMulti()) {
                int index = record.getLastPlayIndex();
                if (index <= 0) { // 默认index从1开始
                    index = 1;
                }
                mOnlinePlay.setTitle("第" + index + "集");
                return;
            }
        }
        // Falls back to the default tip text when there is no record or no resume position.
        progress = TextUtils.isEmpty(progress)
                ? ResUtil.getString(2131625065)
                : progress;
        mOnlinePlayTips.setText(progress);

    }

    /**
     * Priority order: online play, then the action button (only while download is enabled), then
     * buy, open VIP and the episode grid. Returns null when none is shown.
     */
    public View getFirstFocusView() {
        View view = null;
        if (mOnlinePlay.isShown()) { // 默认线上播放
            view = mOnlinePlay;
        } else if (mBtnAction.isShown() && !disableDownload) {
            view = mBtnAction;
        } else if (mBtnBuy.isShown()) {
            view = mBtnBuy;
        } else if (mTvOpenVip.isShown()) {
            view = mTvOpenVip;
        } else if (rvEpisode.isShown()) {
            view = rvEpisode;
        }
        Log.d(TAG, "getFirstFocusView is " + view);
        return view;
    }

    /**
     * The cached target is replaced whenever it is null or hidden, so callers get a visible view
     * or null.
     */
    public View getLastFocusView() {
        Log.d(TAG, "lastFocusView is " + lastFocusView);
        if (lastFocusView != null) Log.d(TAG, "lastFocusView VISIBILITY " + lastFocusView.getVisibility());
        if (lastFocusView == null || !lastFocusView.isShown()) {
            lastFocusView = getFirstFocusView();
        }
        return lastFocusView;
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        View focusView = getLastFocusView();
        if (focusView != null && focusView.requestFocus()) {
            return true;
        }
        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        mDownloadFocusListener = l;
    }

    @Override
    public void updateRecord(MovieRecord record) {
        if (record.getMoveId().equals(mMovieRecord.getMoveId())) {
            mMovieRecord.setLastplayPosition(record.getLastplayPosition());
            mMovieRecord.setDuration(record.getDuration());
        }
        if (isEpisode) {
            for (MovieRecord item : mRecordList) {
                if (record.getMoveId().equals(item.getMoveId())) {
                    item.setLastplayPosition(record.getLastplayPosition());
                    item.setDuration(record.getDuration());
                    return;
                }
            }
        }
    }

    /**
     * 未登录时跳转登录并上报点击
     *
     * @param buttonName 埋点按钮名
     * @return 是否已登录
     */
    public final boolean checkLogin(String buttonName) {
        boolean isLogin = AccountProxy.getProxy().isLogin();
        if (!isLogin) {
            AccountLoginHelper.login(mContext, mPageName);
            utClick("checkLogin_" + (TextUtils.isEmpty(buttonName) ? "login" : buttonName));
            return false;
        }
        return true;
    }

    /**
     * 业务埋点
     */
    private void utClick(String button_name) {
        try {
            ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
            MapUtils.putValue(params, "button_name", button_name);
            MapUtils.putValue(params, "isCharge", isCharge);
            MapUtils.putValue(params, "id", programRBO.getProgramId());
            MapUtils.putValue(params, "name", programRBO.getShow_showName());
            UTUtils.reportClickEvent("click_4KBlueray_Detail_button", params, mActivity.getPageName(), mActivity.getTBSInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until bindData has created the presenter. VIP state is read before the
     * presenter binds the show, so isBlurayVip is current when results arrive.
     */
    public final void refreshData(boolean fullUpdate) {
        if (mPresenter == null) {
            return;
        }
        Log.d(TAG, "load data needFocus=" + fullUpdate);
        // 大会员信息
        checkVipInfo();
        // 注册界面回调
        registerCallBack();
        // 刷新下载记录
        mPresenter.refreshTasks();

        // Tasks are refreshed before the show is bound and sequences are fetched.
        mPresenter.bindShow(mShowId, isEpisode ? true : false, programRBO, fullUpdate);
        mPresenter.fetchSequence(mShowId);
    }

    /**
     * Observers and the VIP listener are registered together, guarded by mCallBackHasRegister. A
     * missing presenter leaves the flag unset, so a later call can try again.
     */
    private void registerCallBack() {
        if (!mCallBackHasRegister) {
            if (mPresenter != null) {
                mPresenter.registerObservers(mObserver);
                mCallBackHasRegister = true;
                BlurayVipManager.getInstance().registerListener(vipInfoListener);
            }
        }
    }

    /**
     * Refreshes the VIP flag and passes the VIP type to the presenter for speed-up. The open-VIP
     * button hides for VIP users or charged shows, and otherwise shows a bubble tip taken from
     * remote config. If that button was the remembered focus and is now hidden, getLastFocusView
     * substitutes the first visible view and focus moves there.
     */
    public final void checkVipInfo() {
        isBlurayVip = BlurayVipManager.getInstance().isVip();
        if (mPresenter != null) {
            mPresenter.setSpeedUp(BlurayVipManager.getInstance().getVipType());
        }
        View focusedChild = getLastFocusView();
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "isBlurayVip=" + isBlurayVip + " ,isCharge=" + isCharge + " ,focusedChild=" + focusedChild);
        }
        if (isBlurayVip || isCharge) {
            mTvOpenVip.setVisibility(GONE);
        } else {
            mTvOpenVip.setVisibility(VISIBLE);
            String tipText = ConfigProxy.getProxy().getValue("config_bluray_open_vip_tip", "");
            if (!TextUtils.isEmpty(tipText)) {
                mTvOpenVip.setBubbleTip(tipText, 0);
                if (Config.ENABLE_DEBUG_MODE) {
                    Log.d(TAG, "showBtnTip tipText:" + tipText);
                }
            }
        }
        if ((isBlurayVip || isCharge) && focusedChild == mTvOpenVip) {
            focusedChild = getLastFocusView();
            if (focusedChild != null) {
                focusedChild.requestFocus();
            }
        }
    }

    /**
     * Disabled download only shows a toast.
     */
    private void onActionClick() {
        if (disableDownload) {
            utClick("button_download");
            ToastUtil.showToast(ResUtil.getString(2131625057));
            return;
        }
        int state = getActionButtonState();
        // For charged shows with no record (-2), a paused (3), failed (2) or state-4 download, a
        // ticket opens the ticket dialog: type 2 when nothing is downloaded, else 3. Without a
        // ticket the purchase panel opens. Other states fall through to the general logic.
        if (isCharge) {
            // 收费节目， 点击试看逻辑
            if (state == -2
                    || state == 3
                    || state == 2 || state == 4) {
                if (canUseTicket) {
                    utClick("button_useticketdownload");
                    if (checkLogin("button_download")) {
                        if (mTicketCount == 0) {
                            ToastUtil.showToast(ResUtil.getString(2131625060));
                        } else {
                            int actionType = (state == -2) ? 2 : 3;
                            mPresenter.showTicketDialog(actionType, mMovieRecord);
                        }
                    }
                } else {
                    utClick("button_download");
                    performClickXGou();
                }
                return;
            }
        }
        // Users with no rights are sent to VIP purchase unless a download is already running
        // (state 0).
        if (!isBlurayVip && !isFreeShow() && !isVideoPaid() && state != 0) {
            utClick("button_download");
            gotoVipChargeActivity();
        } else {
            if (!checkLogin("button_download")) {
                return;
            }
            // No record or state 4 starts the first sequence. Finished or playable, non-failed
            // records play. Anything else is resumed through checkRecord.
            if (state == -2 || state == 4) {
                utClick("button_download");
                mPresenter.playFirstSequence();
            } else if (state == 1) {   // 播放
                movieGotoPlay();
            } else if (mMovieRecord.canPlay() && state != 2) {     // 可以播放
                movieGotoPlay();
            } else {
                utClick("button_continue");
                mPresenter.checkRecord(mMovieRecord);
            }
        }
    }

    /**
     * Acts only when a purchase model is set and valid. It sends the event id, page name, tracking
     * info and, when available, the show's thumbnail to the "playerRight" click, then reports the
     * click.
     */
    private void performClickXGou() {
        if (ixGou != null && ixGou.isValid()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("eventId", "ott_zreal_xgou");
            params.put("pageName", mActivity.getPageName());
            params.put("tbsInfo", mActivity.getTbsInfo());
            ProgramRBO program = programRBO;
            if (program != null) {
                params.put("showThumb", program.getShow_showVthumbUrl());
            }
            ixGou.performClick("playerRight", params);
            utClick("button_xgouplay");
        }
    }
}
