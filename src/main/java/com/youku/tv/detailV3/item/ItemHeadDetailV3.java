/*
 * Renders the episode-list section of a detail page head: a title, episode info and update-notice
 * texts, a horizontal episode list, and an optional group row with left and right arrows.
 * initViews must run first, because it finds every view these methods use. bindData parses a
 * ProgramRBO from the node and, when the program changed, calls bindSequenceList, which picks a
 * list adapter by videoGroupStyle, attaches the group adapter when groups exist, applies the
 * playing position from DetailDataHolder and, for server data, schedules exposure runnables.
 * Listener and runnable objects are built with this instance, and the public switch, tip, film-tip
 * and exposure methods are the entry points open to them. onDestroy releases both adapters,
 * detaches the grids and clears the bind latch so the item can be bound again.
 */
package com.youku.tv.detailV3.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.interfaces.IHoverRenderCreator;
import com.youku.raptor.framework.interfaces.IHoverRenderCreatorProxy;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.leanback.HorizontalGridView;
import com.youku.raptor.leanback.OnChildViewHolderSelectedListener;
import com.youku.tv.common.activity.BaseActivity;
import app.player.api.JujiUtil;
import com.youku.tv.detailV2.widget.DetailV2HorizontalGridView;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.drawable.DrawableUtil;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.view.ViewUtils;
import com.youku.uikit.item.ItemBase;
import com.youku.uikit.theme.DetailStyleProvider;
import com.youku.uikit.theme.StyleFinder;
import com.youku.uikit.widget.SimpleMarqueeTextView;
import com.yunos.tv.entity.ChargeButton;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.SequenceRBO;
import com.yunos.tv.entity.VideoTypeEnum;

import app.tv.module.common.ConfigCenter;
import app.tv.module.common.util.ExposureTracker;
import app.plugin.detail.data.DetailDataHolder;
import app.tv.module.detail.head.SequencePlaybackCallback;
import app.tv.module.detail.util.ProgramRboUtil;
import app.tv.module.sequence.list.adapter.BaseSequenceAdapter;
import app.tv.module.sequence.list.adapter.CardSequenceAdapter;
import app.tv.module.sequence.list.adapter.DefaultSequenceAdapter;
import app.tv.module.sequence.list.adapter.GroupChangedListener;
import app.tv.module.sequence.list.adapter.GroupStyleSequenceAdapter;
import app.tv.module.sequence.list.adapter.GroupSwitchableAdapter;
import app.tv.module.sequence.list.adapter.JujiSequenceAdapter;
import app.tv.module.sequence.list.adapter.SequenceGroupAdapter;
import app.tv.module.sequence.list.adapter.SequenceStyle4Adapter;
import app.tv.module.sequence.tips.SequenceTipsManager;
import app.tv.module.detail.head.ArrowLeftClickListener;
import app.tv.module.detail.head.ArrowRightClickListener;
import app.tv.module.detail.head.GroupStyleListener;
import app.base.core.head.listener.MarqueeRunnable;
import app.tv.module.detail.head.SequenceSelectListener;
import app.tv.module.detail.head.GroupClickListener;
import app.tv.module.detail.head.GroupItemClickListener;
import app.tv.module.detail.head.GroupSelectListener;
import app.tv.module.detail.head.SequenceItemClickListener;
import app.base.core.head.listener.SequenceItemSelectedListener;
import app.tv.module.detail.head.SequenceScrollListener;
import app.tv.module.detail.head.SerialsGroupChangedListener;
import app.base.core.head.listener.TbsConVideosExpRunnable;
import app.base.core.head.listener.TbsExposureRunnable;

import java.util.List;

/**
 * As a SequencePlaybackCallback it takes playing-position updates through
 * notifySequencePlayingPosition and adjustGeneralSequencePlayingView, which push the position into
 * the adapters that already exist.
 */
public class ItemHeadDetailV3 extends ItemBase implements SequencePlaybackCallback {
    public static final String TAG = "ItemHeadDetailV3";
    /**
     * FROM_GROUP and FROM_JUJI are the values passed as from to switchLastGroup and
     * switchNextGroup; they decide which adapter switches first and where the episode selection
     * lands.
     */
    public static final int FROM_GROUP = 1;
    public static final int FROM_JUJI = 2;

    public BaseActivity activity;

    public FrameLayout mSequenceListLay;
    public TextView mSequenceListTitleTv;  //剧集标题

    public TextView mSequenceListInfoTv; //剧集信息

    public View mSequenceListDivide;

    public SimpleMarqueeTextView mSequenceListUpdateInfoTv; //剧集更新信息

    public SequenceTipsManager sequenceTipsManager;

    public DetailV2HorizontalGridView mSequenceList;   // 剧集列表
    public ProgramRBO mProgramRBO;
    public BaseSequenceAdapter mSequenceListAdapter;

    /**
     * 退片正片tips
     */
    public View mFilmPositiveLay;
    public TextView mFilmPositiveTv;
    /**
     * Remembered by handleFilmPositive so that a later call with -1 reuses the last real position;
     * it starts at 0.
     */
    public int lastFilmPosition;

    /**
     * 剧集的分组列表
     */
    public SequenceGroupAdapter mSequenceGroupAdapter;
    /**
     * Shown only when the list adapter is a GroupSwitchableAdapter and the program has groups;
     * otherwise it is GONE.
     */
    public HorizontalGridView mSequenceGroupList;

    public ImageView mArrowLeft;

    public ImageView mArrowRight;

    /**
     * Latch set when the bound program's mSrcType equals "server"; while true, bindData returns at
     * once, so later nodes cannot replace server data. onDestroy clears it.
     */
    public boolean hasServerBind; //服务器数据是否替换

    /**
     * One shared instance, so that stopMarquee's removeCallbacks matches what startMarquee posted.
     */
    public Runnable noticeMarquee = new MarqueeRunnable(this);

    /**
     * Kept as a field so bindSequenceList and onDestroy remove the same object they added.
     */
    public RecyclerView.OnScrollListener onScrollListener = new SequenceScrollListener(this);

    /**
     * Same reason as the scroll listener: the remove-then-add in bindSequenceList needs one stable
     * instance.
     */
    public OnChildViewHolderSelectedListener mOnChildViewHolderSelectedListener = new SequenceItemSelectedListener(this);

    public ItemHeadDetailV3(RaptorContext context) {
        super(context);
    }

    public ItemHeadDetailV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ItemHeadDetailV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHeadDetailV3(Context context) {
        super(context);
    }

    /**
     * The RaptorContext's context is cast to BaseActivity before the views are looked up;
     * bindSequenceList does nothing while activity is null.
     */
    @Override
    public void initViews() {
        activity = (BaseActivity) mRaptorContext.getContext();
        initSequenceListViews();
    }

    /**
     * ItemBase is a FrameLayout here, so the item itself serves as the head view.
     */
    public FrameLayout getHeadView() {
        return this;
    }

    /**
     * The base style is bound first, then the theme colors; it needs initViews to have found the
     * text views, since they are used without null checks.
     */
    @Override
    public void bindStyle(ENode itemNode) {
        super.bindStyle(itemNode);
        bindThemeStyle();
    }

    //绑定样式
    private void bindThemeStyle() {
        //标题执行焦点
        final int FOCUS = DetailStyleProvider.getInstance().tabColorFocus();
        //剧集信息执行默认颜色
        final int DEFAULT = DetailStyleProvider.getInstance().tabColorDefault();

        // The title takes the focus color; info, update notice and divider take the default color,
        // the divider as its background.
        mSequenceListTitleTv.setTextColor(FOCUS);

        mSequenceListInfoTv.setTextColor(DEFAULT);

        mSequenceListDivide.setBackgroundColor(DEFAULT);

        mSequenceListUpdateInfoTv.setTextColor(DEFAULT);

        // The tip view exists only after initFilmPositive has inflated it, so before that this
        // block is skipped and the tip keeps its layout defaults.
        if (mFilmPositiveTv != null) {
            if (DetailStyleProvider.getInstance().isThemeLight()) {
                // The background drawable is chosen by whether the detail theme is light.
                ViewUtils.setBackground(mFilmPositiveTv, ResUtil.getDrawable(2131231834));
            } else {
                ViewUtils.setBackground(mFilmPositiveTv, ResUtil.getDrawable(2131231833));
            }
            //退片正片颜色
            mFilmPositiveTv.setTextColor(FOCUS);
        }
        //箭头的颜色改变，在创建的时候，做特殊处理
    }

    /**
     * Every view is looked up inside mSequenceListLay, so that layout must exist in the item's
     * content.
     */
    private void initSequenceListViews() {
        mSequenceListLay = (FrameLayout) findViewById(com.youku.bluray.tv.R.id.item_sequence_lay);
        mSequenceListTitleTv = (TextView) mSequenceListLay.findViewById(com.youku.bluray.tv.R.id.item_sequence_title);  //剧集标题

        mSequenceListInfoTv = (TextView) mSequenceListLay.findViewById(2131296760); //剧集信息

        mSequenceListDivide = mSequenceListLay.findViewById(com.youku.bluray.tv.R.id.item_sequence_divide);

        mSequenceListUpdateInfoTv = (SimpleMarqueeTextView) mSequenceListLay.findViewById(2131296767); //剧集更新信息

        mSequenceList = (DetailV2HorizontalGridView) mSequenceListLay.findViewById(2131296762); //剧集列表
        // The list itself is not focusable. An item view cache of 0 sends views that scroll off
        // straight to the recycled pool.
        mSequenceList.setFocusable(false);
        mSequenceList.setAskFocusAfterLayoutChildren(false);
        mSequenceList.setItemViewCacheSize(0);

        mSequenceGroupList = (HorizontalGridView) mSequenceListLay.findViewById(com.youku.bluray.tv.R.id.item_group_list); //剧集分组列表
        // Unlike the episode list, the group row is focusable itself.
        mSequenceGroupList.setFocusable(true);
        mSequenceGroupList.setAskFocusAfterLayoutChildren(false);
        mSequenceGroupList.setItemViewCacheSize(0);

        ViewStub stub = (ViewStub) mSequenceListLay.findViewById(2131296758); //正片退片tip
        // On API 16 and later, setting a null inflater makes ViewStub.inflate fall back to
        // LayoutInflater.from of its context; the stubs are inflated later by initFilmPositive or
        // handed to SequenceTipsManager.
        if (stub != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            stub.setLayoutInflater(null);
        }

        stub = (ViewStub) mSequenceListLay.findViewById(2131296763); //剧集tips
        if (stub != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            stub.setLayoutInflater(null);
        }
    }

    /**
     * Builds the list adapter for a style: 1 is group style with an 8dp margin, 2 is Juji, 4 is
     * Style4, 5 is card with a 16dp margin, and any other value, including 3, is the default
     * adapter. Styles other than 1 and 5 keep the 26.67dp margin. Returns null only when the grid
     * is null.
     */
    private BaseSequenceAdapter createSequenceAdapter(int listStyle, HorizontalGridView horizontalGridView) {
        if (horizontalGridView == null) {
            return null;
        }
        int marginSpace = ResUtil.dp2px(26.67f);
        BaseSequenceAdapter baseSequenceAdapter;
        switch (listStyle) {
            case 1:
                GroupStyleSequenceAdapter groupStyleAdapter = new GroupStyleSequenceAdapter(mRaptorContext);
                groupStyleAdapter.setGroupStyleListener(new GroupStyleListener(this));
                baseSequenceAdapter = groupStyleAdapter;
                marginSpace = ResUtil.dp2px(8f);
                break;
            case 2:
                baseSequenceAdapter = new JujiSequenceAdapter(mRaptorContext);
                break;
            case 4:
                baseSequenceAdapter = new SequenceStyle4Adapter(mRaptorContext);
                break;
            case 5:
                baseSequenceAdapter = new CardSequenceAdapter(mRaptorContext);
                marginSpace = ResUtil.dp2px(16f);
                break;
            default:
                baseSequenceAdapter = new DefaultSequenceAdapter(mRaptorContext); //default style
                break;
        }
        // Every style gets the same select listener and records its style, so bindSequenceList can
        // compare getStyle with videoGroupStyle to decide whether to reuse the adapter.
        baseSequenceAdapter.setSelectListener(new SequenceSelectListener(this));
        baseSequenceAdapter.setStyle(listStyle);
        ViewGroup.LayoutParams params = horizontalGridView.getLayoutParams();
        if (params != null) {
            // The grid height is 20dp plus the adapter's item height for (41, true); for example,
            // 30px for the 20dp plus a 100px item gives 130px.
            params.height = ResUtil.dp2px(20f) + baseSequenceAdapter.getItemHeight(41, true);
            horizontalGridView.setLayoutParams(params);
        }
        horizontalGridView.setItemMargin(marginSpace);
        // The cap of 10 for view type 0 goes on the pool the grid holds at this point; the pool
        // from RaptorContext, which the group row also uses, is installed after the adapter.
        horizontalGridView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        horizontalGridView.setAdapter(baseSequenceAdapter);
        horizontalGridView.setRecycledViewPool(mRaptorContext.getRecycledViewPool());
        // The click listener is tied to this adapter instance, so a style change that builds a new
        // adapter also gets a new listener.
        horizontalGridView.setOnItemClickListener(new SequenceItemClickListener(this, baseSequenceAdapter));
        return baseSequenceAdapter;
    }

    /**
     * Appends the given C part and ".1" to the page's a.b; with spmSelf "x.y.z.w" and spmC "list"
     * the result is "x.y.list.1".
     */
    private String getActivitySpm(String spmC) {
        return getPageSpmAB() + "." + spmC + ".1";
    }

    // spm a.b of the current page, "0.0" when it can't be read
    private String getPageSpmAB() {
        try {
            // Splits on a literal dot. Any exception, including an spm with fewer than two parts,
            // ends in the catch and gives "0.0".
            String[] spmParts = new TBSInfo(activity.getTBSInfo()).getSpm().getSpmSelf().split("\\.");
            return spmParts[0] + "." + spmParts[1];
        } catch (Exception e) {
            Log.d(TAG, "getPageSpmAB error ");
            return "0.0";
        }
    }

    /**
     * This head offers no button to focus, so it always answers null.
     */
    @Override
    public View requestBtnFocus(int direction) {
        return null;
    }

    @Override
    public View focusSearch(View focused, int direction) {
        if (focused == null) {
            return super.focusSearch(focused, direction);
        }
        return super.focusSearch(focused, direction);
    }

    /**
     * Each call builds a new listener; only createSequenceGroupAdapter uses it.
     */
    private GroupChangedListener getSerialsGroupChangedListener() {
        return new SerialsGroupChangedListener(this);
    }

    /**
     * After the base bind, it returns at once once server data has been bound. It rebinds only
     * when the parsed program has a show and isSameProgram reports a different program from
     * mProgramRBO. For example, a first node from "server" binds and latches, and any later call
     * returns early until onDestroy.
     */
    @Override
    public void bindData(ENode itemNode) {
        super.bindData(itemNode);
        if (hasServerBind) {
            return;
        }

        ProgramRBO entity = null;
        if ((entity = ProgramRboUtil.parseProgram(itemNode)) != null && entity.show != null) {
            if (!ProgramRboUtil.isSameProgram(mProgramRBO, entity)) {
                if (DebugConfig.DEBUG) {
                    Log.d(TAG, "bindData, title = " + entity.getShow_showName() + ", src = " + entity.mSrcType + ", mCanReuse = " + mCanReuse);
                }
                mProgramRBO = entity;
                bindSequenceList();
                String serverSrc = "server";
                // The latch is set only after bindSequenceList has run for this program.
                hasServerBind = serverSrc.equals(mProgramRBO.mSrcType) ? true : false;
            }
        }
    }

    /**
     * Needs a program with a show and a live activity; refreshContext sets activity to null when
     * the context is not a BaseActivity, which makes this return.
     */
    public void bindSequenceList() {
        if (mProgramRBO == null || mProgramRBO.show == null || activity == null) {
            return;
        }

        if (DebugConfig.DEBUG) {
            Log.d(TAG, "bindSequenceList, srcType = " + mProgramRBO.mSrcType + ", hideVideoGroup = " + mProgramRBO.hideVideoGroup);
        }

        List<SequenceRBO> videoSequenceRBO_ALL = mProgramRBO.getVideoSequenceRBO_ALL();
        // With groups hidden or no sequences, the section goes GONE and the adapter is detached,
        // but the adapter object stays in mSequenceListAdapter so that a later bind reattaches it
        // in the branch further down.
        if (mProgramRBO.hideVideoGroup || videoSequenceRBO_ALL == null || videoSequenceRBO_ALL.isEmpty()) {
            //hide video group layout
            mSequenceListLay.setVisibility(View.GONE);
            mSequenceList.setAdapter(null);
            return;
        } else {
            mSequenceListLay.setVisibility(View.VISIBLE);
        }

        // Falls back to a fixed title when the program has none.
        if (TextUtils.isEmpty(mProgramRBO.videoGroupTitle))
            mSequenceListTitleTv.setText("剧集列表");
        else
            mSequenceListTitleTv.setText(mProgramRBO.videoGroupTitle);
        mSequenceListTitleTv.requestLayout();

        // Only server data drives the info text, the update notice and the divider; for other
        // sources these views keep what they last showed.
        boolean isSequenceForServer = "server".equals(mProgramRBO.mSrcType);
        if (isSequenceForServer) {
            // Counts how many of the two texts are shown. The divider appears only at 2: info plus
            // notice gives 2 and it is visible, info alone gives 1 and it is GONE.
            int sequenceValidCount = 0;

            // seq info (info like as 全963期)
            if (TextUtils.isEmpty(mProgramRBO.show.updateSeqInfo)) {
                mSequenceListInfoTv.setVisibility(View.GONE);
            } else {
                mSequenceListInfoTv.setText(mProgramRBO.show.updateSeqInfo);
                mSequenceListInfoTv.setVisibility(View.VISIBLE);
                sequenceValidCount++;
            }
            mSequenceListInfoTv.requestLayout();

            // seq update info (更新tip)
            if (TextUtils.isEmpty(mProgramRBO.show.updateNotice)) {
                mSequenceListUpdateInfoTv.setVisibility(View.GONE);
            } else {
                mSequenceListUpdateInfoTv.setFontType(0);
                mSequenceListUpdateInfoTv.setText(mProgramRBO.show.updateNotice);
                sequenceValidCount++;
                mSequenceListUpdateInfoTv.setVisibility(View.VISIBLE);
            }

            mSequenceListUpdateInfoTv.requestLayout();

            // seq divide
            mSequenceListDivide.setVisibility((sequenceValidCount >= 2) ? View.VISIBLE : View.GONE);
        }

        //update selected callback
        mSequenceList.removeOnScrollListener(onScrollListener);
        // Together with the scroll-listener removal above, removing before adding keeps each
        // listener registered once, however many times this method runs.
        mSequenceList.removeOnChildViewHolderSelectedListener(mOnChildViewHolderSelectedListener);
        mSequenceList.addOnScrollListener(onScrollListener);
        mSequenceList.addOnChildViewHolderSelectedListener(mOnChildViewHolderSelectedListener);
        // Clipping for the film tip stays off until handleFilmPositive decides to show the tip.
        mSequenceList.setNeedCanvasClipFilmTips(false);

        // A new adapter is built when there is none or the style changed, for example 2 to 5
        // builds a CardSequenceAdapter. With the same style but a detached grid, after the hidden
        // path or recycleItem, the old adapter and shared pool are reattached.
        if (mSequenceListAdapter == null || (mSequenceListAdapter.getStyle() != mProgramRBO.show.videoGroupStyle)) {
            mSequenceListAdapter = createSequenceAdapter(mProgramRBO.show.videoGroupStyle, mSequenceList);
        } else if (mSequenceList.getAdapter() == null) {
            //reset adapter
            mSequenceList.setAdapter(mSequenceListAdapter);
            mSequenceList.setRecycledViewPool(mRaptorContext.getRecycledViewPool());
        }
        // The group adapter is created once and reattached after detachment, in the same way as
        // the list adapter.
        if (mSequenceListAdapter instanceof GroupSwitchableAdapter &&
                ProgramRboUtil.hasSequenceGroup(mProgramRBO)) {
            if (mSequenceGroupAdapter == null) {
                mSequenceGroupAdapter = createSequenceGroupAdapter(mSequenceGroupList);
            } else if (mSequenceGroupList.getAdapter() == null){
                mSequenceGroupList.setAdapter(mSequenceGroupAdapter);
                mSequenceGroupList.setRecycledViewPool(mRaptorContext.getRecycledViewPool());
            }
            mSequenceGroupList.setVisibility(VISIBLE);
        } else {
            mSequenceGroupList.setVisibility(GONE);
        }

        // The playing position comes from DetailDataHolder, not from this item's tags.
        int playingPosition = DetailDataHolder.getPlayingPosition();
        //退片正片tip处理 首次进入
        if (playingPosition > 2 && mProgramRBO.show.videoGroupStyle == 2 && canShowFilmPositive()) {
            handleFilmPositive(playingPosition);
        }

        if (DebugConfig.DEBUG) {
            Log.d(TAG, "bindSequenceList playingPosition = " + playingPosition);
        }
        // from and the playing position are set on the adapter before bindData runs.
        mSequenceListAdapter.setFrom("head");
        mSequenceListAdapter.setPlayingPosition(playingPosition);
        mSequenceListAdapter.bindData(mProgramRBO, false);
        // Group-switchable adapters report their own selected position. Others select
        // playingPosition only within range, so with 10 items a playing position of 12 or -1
        // leaves the selection as it was.
        if (mSequenceListAdapter instanceof GroupSwitchableAdapter) {
            mSequenceList.setSelectedPosition(((GroupSwitchableAdapter) mSequenceListAdapter).getSelectedPosition());
        } else {
            if (playingPosition >= 0 && playingPosition < mSequenceListAdapter.getItemCount()) {
                mSequenceList.setSelectedPosition(playingPosition);
            }
        }
        // The group row is synced to the same playing position only while it is visible.
        if (ViewUtils.isVisible(mSequenceGroupList)) {
            if (mSequenceGroupAdapter != null) {
                mSequenceGroupAdapter.setPlayingPosition(playingPosition);
                mSequenceGroupAdapter.bindData(mProgramRBO, true);
                mSequenceGroupList.setSelectedPosition(mSequenceGroupAdapter.getSelectedGroup());
            }
        }

        // Arrows and exposure tracking happen only for server data.
        if (isSequenceForServer) {
            if (ViewUtils.isVisible(mSequenceGroupList) && mSequenceGroupAdapter != null) {
                // Valid groups are real groups minus hidden ones. With 5 real and 1 hidden there
                // are 4: at index 0 only the right arrow shows, at index 3 only the left, and with
                // a single group neither.
                int validGroupsNum = mSequenceGroupAdapter.getRealCount() - mSequenceGroupAdapter.getHiddenGroupCount();
                int validGroupsNumIndex = mSequenceGroupAdapter.getSelectedGroup();
                handleArrowTip(validGroupsNumIndex > 0 && validGroupsNum > 1,
                        (validGroupsNum > 1 && validGroupsNumIndex < validGroupsNum - 1));
                // The conVideos exposure runs after 2 s; the sequence exposure is posted 800 ms
                // later by handleSequenceExp.
                tbsConVideosExp();
            } else {
                // Without a visible group row both arrows are hidden.
                ViewUtils.setVisibility(mArrowLeft, View.GONE);
                ViewUtils.setVisibility(mArrowRight, View.GONE);
            }
            //剧集的服务器数据曝光
            ExposureTracker.trackSequence(mProgramRBO, getTbsInfo(), mProgramRBO.detailType);
            handleSequenceExp();
        }
    }

    /**
     * Arrows are made unfocusable, and hover is wired only when a hover proxy exists.
     */
    private void injectHover(View view) {
        view.setFocusable(false);
        if (IHoverRenderCreatorProxy.getProxy() != null) {
            view.setOnHoverListener(IHoverRenderCreatorProxy.getProxy().getHoverListener());
            IHoverRenderCreatorProxy.getProxy().setHoverParams(view, IHoverRenderCreator.HoverParam.HOVER_DEFAULT);
        }
    }

    /**
     * The first call, while both arrows are null, finds them, attaches click and hover handling
     * and sets the drawables; later calls only toggle visibility.
     */
    public final void handleArrowTip(boolean showLeft, boolean showRight) {
        if (mArrowLeft == null && mArrowRight == null) {
            mArrowLeft = (ImageView) mSequenceListLay.findViewById(2131296736);
            mArrowLeft.setOnClickListener(new ArrowLeftClickListener(this));

            injectHover(mArrowLeft);


            mArrowRight = (ImageView) mSequenceListLay.findViewById(2131296737);
            mArrowRight.setOnClickListener(new ArrowRightClickListener(this));
            injectHover(mArrowRight);

            // In the light theme both arrow drawables go through the color-matrix helper with a
            // dark gray before being set; in the dark theme they are set as loaded.
            if (StyleFinder.isThemeLight()) {
                int color = Color.parseColor("#2A2B2C");
                Drawable leftarrowDrawable = ResUtil.getDrawable(2131230917);
                Drawable rightarrowDrawable = ResUtil.getDrawable(2131230918);

                DrawableUtil.getDrawableFromColorMatrix(leftarrowDrawable, color);
                DrawableUtil.getDrawableFromColorMatrix(rightarrowDrawable, color);

                mArrowLeft.setImageDrawable(leftarrowDrawable);
                mArrowRight.setImageDrawable(rightarrowDrawable);

            } else {
                mArrowLeft.setImageDrawable(ResUtil.getDrawable(2131230917));
                mArrowRight.setImageDrawable(ResUtil.getDrawable(2131230918));
            }
        }
        ViewUtils.setVisibility(mArrowLeft, showLeft ? View.VISIBLE : View.GONE);
        ViewUtils.setVisibility(mArrowRight, showRight ? View.VISIBLE : View.GONE);
    }

    /**
     * Wires select, group-change and click listeners, an 8dp margin and the shared pool, and
     * attaches the adapter to the given grid.
     */
    private SequenceGroupAdapter createSequenceGroupAdapter(HorizontalGridView horizontalGridView) {
        // The adapter uses the activity's RaptorContext, while the pool comes from this item's
        // mRaptorContext.
        SequenceGroupAdapter groupAdapter = new SequenceGroupAdapter(activity.getRaptorContext());
        groupAdapter.setSelectListener(new GroupSelectListener(this));
        groupAdapter.setGroupChangedListener(getSerialsGroupChangedListener());
        groupAdapter.setGroupClickListener(new GroupClickListener(this));
        horizontalGridView.setAdapter(groupAdapter);
        horizontalGridView.setRecycledViewPool(mRaptorContext.getRecycledViewPool());
        horizontalGridView.setItemMargin(ResUtil.dp2px(8f));
        horizontalGridView.setOnItemClickListener(new GroupItemClickListener(this, groupAdapter));
        return groupAdapter;
    }

    /**
     * Empty, as is handleClick below; item clicks go to the listeners set on each grid by the
     * create methods.
     */
    @Override
    public void onTrackClick(String arg) {
    }

    @Override
    public void handleClick(View v) {
    }

    /**
     * Removing before posting debounces the exposure: calls at 0 ms and 500 ms lead to a single
     * run at 1300 ms.
     */
    public final void handleSequenceExp() {
        if (mRaptorContext != null && mRaptorContext.getWeakHandler() != null) {
            mRaptorContext.getWeakHandler().removeCallbacks(tbsExpRunnable);
            mRaptorContext.getWeakHandler().postDelayed(tbsExpRunnable, 800);
        }
    }

    /**
     * One runnable instance, so that removeCallbacks in handleSequenceExp matches the earlier
     * post.
     */
    public Runnable tbsExpRunnable = new TbsExposureRunnable(this);
    /**
     * -1 means no component index has been recorded; onDestroy restores both values to -1.
     */
    public int mFirstExpComponentIndex = -1;
    public int mLastExpComponentIndex = -1;

    /**
     * The marquee runs only while the component is selected: selection schedules it and
     * deselection cancels it.
     */
    @Override
    public void onComponentSelectedChanged(boolean selected) {
        super.onComponentSelectedChanged(selected);
        if (selected) {
            startMarquee();
        } else {
            stopMarquee();
        }
    }

    /**
     * The position is stored as a tag together with its video id, or null when there is no
     * sequence at that position; reset writes -1 and null. Both adapters get the new position, but
     * neither is rebound or reselected here.
     */
    @Override
    public void notifySequencePlayingPosition(int position) {
        setTag(2131297888, position);
        SequenceRBO itemRBO = mProgramRBO == null ? null : mProgramRBO.getSequenceRBO(position);
        setTag(2131297889, (itemRBO != null ? itemRBO.getVideoId() : null));
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "notifySequencePlaying = " + position);
        }
        if (mSequenceListAdapter != null) {
            mSequenceListAdapter.setPlayingPosition(position);
        }
        if (mSequenceGroupAdapter != null) {
            mSequenceGroupAdapter.setPlayingPosition(position);
        }
    }

    /**
     * Acts only when the list adapter has no playing position yet. For example, old -1 and new 3
     * with 8 general items sets 3, rebinds, and selects in both grids; an old value of 2 leaves
     * everything unchanged.
     */
    @Override
    public void adjustGeneralSequencePlayingView(int videoPosition) {
        if (videoPosition < 0 || mSequenceListAdapter == null) {
            return;
        }
        int sequencePosition = mSequenceListAdapter.getPlayingPosition();
        if (DebugConfig.DEBUG) {
            Log.d(TAG, "adjustSequencePlaying old = " + sequencePosition + ", new = " + videoPosition);
        }
        if (sequencePosition < 0) {
            // The bound is checked against the general sequence list rather than the full list
            // used by bindSequenceList.
            List<SequenceRBO> list = mProgramRBO.getVideoSequenceRBO_GENERAL();
            if (list != null && videoPosition < list.size()) {
                mSequenceListAdapter.setPlayingPosition(videoPosition);
                mSequenceListAdapter.bindData(mProgramRBO, true);
                if (mSequenceListAdapter instanceof GroupSwitchableAdapter) {
                    mSequenceList.setSelectedPosition(((GroupSwitchableAdapter) mSequenceListAdapter).getSelectedPosition());
                } else {
                    if (videoPosition < mSequenceListAdapter.getItemCount()) {
                        mSequenceList.setSelectedPosition(videoPosition);
                    }
                }
                if (ViewUtils.isVisible(mSequenceGroupList)) {
                    if (mSequenceGroupAdapter != null) {
                        mSequenceGroupAdapter.setPlayingPosition(videoPosition);
                        mSequenceGroupAdapter.bindData(mProgramRBO, true);
                        mSequenceGroupList.setSelectedPosition(mSequenceGroupAdapter.getSelectedGroup());
                    }

                }
            }
        }
    }

    /**
     * After the internal recycle, the selector and theme config fields of the base class are
     * dropped.
     */
    @Override
    public void recycle() {
        recycleInternal();
        mSelector = null;
        mThemeConfig = null;
    }

    /**
     * Adapters that already exist are moved to the new context. activity follows the new context
     * only if it is a BaseActivity; otherwise it is null and bindSequenceList becomes a no-op.
     */
    @Override
    public void refreshContext(RaptorContext raptorContext) {
        super.refreshContext(raptorContext);
        mRaptorContext = raptorContext;
        if (mRaptorContext != null && mRaptorContext.getContext() instanceof BaseActivity) {
            activity = (BaseActivity) mRaptorContext.getContext();
        } else {
            activity = null;
        }
        if (mSequenceListAdapter != null) {
            mSequenceListAdapter.setContext(raptorContext);
        }
        if (mSequenceGroupAdapter != null) {
            mSequenceGroupAdapter.setContext(raptorContext);
        }
    }

    /**
     * Clears the program, texts, divider, film tip, arrows and the two playing-position tags, so
     * the next bindData compares against a null program.
     */
    private void reset() {
        mProgramRBO = null;

        ViewUtils.setText(mSequenceListTitleTv, "");
        ViewUtils.setText(mSequenceListInfoTv, "");
        ViewUtils.setText(mSequenceListUpdateInfoTv, "");

        ViewUtils.setVisibility(mSequenceListDivide, View.GONE);

        ViewUtils.setVisibility(mFilmPositiveLay, View.GONE);
        ViewUtils.setVisibility(mArrowLeft, View.GONE);
        ViewUtils.setVisibility(mArrowRight, View.GONE);
        setTag(2131297888, -1);
        setTag(2131297889, null);
    }

    /**
     * Tears down in order: views reset, tips dismissed and released, listeners removed, adapters
     * released, then both grids recycled. Finally the exposure indices, the server latch and
     * mCanReuse are reset so the item can be bound again.
     */
    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy");
        activity = null;
        reset();

        if (null != sequenceTipsManager) {
            sequenceTipsManager.dismiss();
            sequenceTipsManager.release();
        }


        //remove update selected callback
        mSequenceList.removeOnScrollListener(onScrollListener);
        // Clipping is turned off because the film tip was hidden by reset.
        mSequenceList.removeOnChildViewHolderSelectedListener(mOnChildViewHolderSelectedListener);
        mSequenceList.setNeedCanvasClipFilmTips(false);

        if (mSequenceListAdapter != null) {
            mSequenceListAdapter.release();
        }
        if (mSequenceGroupAdapter != null) {
            mSequenceGroupAdapter.release();
        }

        //recycle children
        recycleItem(mSequenceList);
        // Both grids end with no adapter and no pool, which is what the reattach branches in
        // bindSequenceList and updateSequenceList check for.
        recycleItem(mSequenceGroupList);
        mFirstExpComponentIndex = -1;
        mLastExpComponentIndex = -1;
        hasServerBind = false;
        mCanReuse = true;
    }

    /**
     * Only children that are Item views are unbound and recycled; other children are left to
     * RecyclerView when the adapter is removed.
     */
    private void recycleItem(HorizontalGridView horizontalGridView) {
        int viewCount = horizontalGridView.getChildCount();
        for (int i = 0; i < viewCount; i++) {
            View itemView = horizontalGridView.getChildAt(i);
            if (itemView != null && itemView instanceof Item) {
                Item item = (Item) itemView;
                item.unbindData();
                item.recycle();
            }
        }
        horizontalGridView.setAdapter(null);
        horizontalGridView.setRecycledViewPool(null);
    }

    @Override
    public void updateItemSelector() {
    }

    /**
     * Three event types are subscribed; handleEvent below acts on two of them, and the banner
     * animation event reaches only the base class.
     */
    @Override
    public String[] getSubscribeEventTypes() {
        return new String[]{"start_detail_head_banner_amin", "event.detail.server.error",
                "item.notify.sequence.list"
        };
    }

    /**
     * A null event is dropped before the base class sees it.
     */
    @Override
    public void handleEvent(Event event) {
        if (event == null) {
            return;
        }
        super.handleEvent(event);
        final Object params = event.param;
        switch (event.eventType) {
            case "event.detail.server.error":
                // Only a Boolean true triggers a rebind; false or a different param type is
                // ignored.
                if (params instanceof Boolean && (Boolean)params) {
                    bindSequenceList();
                }
                break;
            case "item.notify.sequence.list":
                updateSequenceList();
                break;
        }
    }

    /**
     * A lighter rebind driven by the "item.notify.sequence.list" event. It leaves visibility,
     * title and server texts alone, reuses the current adapters, and computes arrows whenever the
     * group row is visible, whatever the data source.
     */
    public void updateSequenceList() {
        if (mProgramRBO == null || mProgramRBO.show == null ||
                mSequenceListAdapter == null || mSequenceList == null) {
            return;
        }
        // As in bindSequenceList, from and the playing position are set before bindData.
        int playingPosition = DetailDataHolder.getPlayingPosition();
        mSequenceListAdapter.setFrom("head");
        mSequenceListAdapter.setPlayingPosition(playingPosition);
        mSequenceListAdapter.bindData(mProgramRBO, false);
        if (mSequenceListAdapter instanceof GroupSwitchableAdapter) {
            mSequenceList.setSelectedPosition(((GroupSwitchableAdapter) mSequenceListAdapter).getSelectedPosition());
        } else {
            if (playingPosition >= 0 && playingPosition < mSequenceListAdapter.getItemCount()) {
                mSequenceList.setSelectedPosition(playingPosition);
            }
        }
        if (mSequenceListAdapter instanceof GroupSwitchableAdapter &&
                ProgramRboUtil.hasSequenceGroup(mProgramRBO)) {
            if (mSequenceGroupAdapter == null) {
                mSequenceGroupAdapter = createSequenceGroupAdapter(mSequenceGroupList);
            } else if (mSequenceGroupList.getAdapter() == null){
                mSequenceGroupList.setAdapter(mSequenceGroupAdapter);
                mSequenceGroupList.setRecycledViewPool(mRaptorContext.getRecycledViewPool());
            }
            mSequenceGroupList.setVisibility(VISIBLE);
        } else {
            mSequenceGroupList.setVisibility(GONE);
        }

        if (ViewUtils.isVisible(mSequenceGroupList)) {
            if (mSequenceGroupAdapter != null) {
                mSequenceGroupAdapter.setPlayingPosition(playingPosition);
                // The group adapter is bound here with false, whereas bindSequenceList and
                // adjustGeneralSequencePlayingView pass true.
                mSequenceGroupAdapter.bindData(mProgramRBO, false);
                mSequenceGroupList.setSelectedPosition(mSequenceGroupAdapter.getSelectedGroup());
                int validGroupsNum = mSequenceGroupAdapter.getRealCount() - mSequenceGroupAdapter.getHiddenGroupCount();
                int validGroupsNumIndex = mSequenceGroupAdapter.getSelectedGroup();
                // Same arrow rule as in bindSequenceList: left when past the first valid group,
                // right when before the last.
                handleArrowTip(validGroupsNumIndex > 0 && validGroupsNum > 1,
                        (validGroupsNum > 1 && validGroupsNumIndex < validGroupsNum - 1));
            }
        }

        if (playingPosition > 2 && mProgramRBO.show.videoGroupStyle == 2 && canShowFilmPositive()) {
            handleFilmPositive(playingPosition);
        }
    }

    @Override
    public void onOperatorFocusByUser() {
    }

    /**
     * Pausing stops the marquee and marks the item as not reusable; onResume restores reuse.
     */
    @Override
    public void onPause() {
        stopMarquee();
        mCanReuse = false;
    }

    @Override
    public void onResume() {
        mCanReuse = true;
    }

    /**
     * Shows or hides the film tip for a playing position and turns clipping on or off to match.
     */
    public final void handleFilmPositive(int position) {
        if (DebugConfig.DEBUG) {
            Log.e(TAG, "handleFilmPositive, position = " + position);
        }
        if (mSequenceList == null || mSequenceListLay == null || mSequenceListAdapter == null) {
            return;
        }

        // -1 means reuse the last position handleFilmPositive received.
        if (position == -1) {
            position = lastFilmPosition;
        }

        lastFilmPosition = position;

        // The tip needs a position of at least 2 and more than 3 items: position 5 with 10 items
        // shows it, position 1 or a list of 3 items hides it.
        if (position < 2 || mSequenceListAdapter.getItemCount() <= 3) {
            mSequenceList.setNeedCanvasClipFilmTips(false);
            ViewUtils.setVisibility(mFilmPositiveLay, View.GONE);
        } else {
            initFilmPositive();
            mSequenceList.setNeedCanvasClipFilmTips(true);
            ViewUtils.setVisibility(mFilmPositiveLay, View.VISIBLE);
        }
    }

    /**
     * Inflates the tip only once; after inflation the layout is found by its own id and the text
     * view is taken from it.
     */
    private void initFilmPositive() {
        if (mFilmPositiveLay == null && mSequenceListLay != null) {
            ViewStub stub = (ViewStub) mSequenceListLay.findViewById(2131296758); //正片退片tip
            if (stub != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    stub.setLayoutInflater(null);
                }
                // A ViewStub removes itself when inflated, so later lookups of the stub return
                // null; the null check on mFilmPositiveLay keeps this step from running twice.
                stub.inflate();
            }

            mFilmPositiveLay = mSequenceListLay.findViewById(2131296981);
            if (mFilmPositiveLay != null) {
                mFilmPositiveTv = (TextView) mFilmPositiveLay.findViewById(2131296983);
            }
        }
    }

    public void startMarquee() {
        // The marquee is scheduled only if either the sequence or the notice marquee flag is
        // enabled in ConfigCenter, and then starts 10 s later.
        if (ConfigCenter.getInstance().isSequenceMarqueeEnabled() || ConfigCenter.getInstance().isNoticeMarqueeEnabled()) {
            if (mRaptorContext != null
                    && mRaptorContext.getWeakHandler() != null) {
                mRaptorContext.getWeakHandler().postDelayed(noticeMarquee, 10 * 1000);
            }
        }
    }

    /**
     * Cancels a pending marquee start and stops any marquee already running on the update text.
     */
    @Override
    public void stopMarquee() {
        if (mRaptorContext != null
                && mRaptorContext.getWeakHandler() != null) {
            mRaptorContext.getWeakHandler().removeCallbacks(noticeMarquee);
        }
        if (mSequenceListUpdateInfoTv != null) {
            mSequenceListUpdateInfoTv.stopMarquee();
        }
    }

    /**
     * Unbinding also stops the marquee, so no delayed start runs for data that was unbound.
     */
    @Override
    public void unbindData() {
        super.unbindData();
        stopMarquee();
    }

    public void updateVIPBanner(ProgramRBO entity) {
    }

    /**
     * sequenceRBO must not be null. VIP or activity videos dismiss the tip; an invalid entry shows
     * a fixed message, and any other entry shows its title next to the given view.
     */
    public final void showSequenceTips(SequenceRBO sequenceRBO, View view) {
        initSequenceTips();
        if (sequenceRBO.isVipVideoRBO || sequenceRBO.isVideoActivityRBO) {
            if (sequenceTipsManager != null) {
                sequenceTipsManager.dismiss();
            }
        } else {
            if (null != sequenceTipsManager) {
                if (!TextUtils.isEmpty(sequenceRBO.getInvalid())) {
                    sequenceTipsManager.showMessage(ResUtil.getString(2131625240), view);
                } else {
                    sequenceTipsManager.showTitle(sequenceRBO.title, view);
                }
            }
        }
    }

    /**
     * The manager is created once from the tips stub, with an offset from a dimension resource.
     */
    private void initSequenceTips() {
        if (sequenceTipsManager == null && mSequenceListLay != null) {
            if (DebugConfig.DEBUG) {
                Log.d(TAG, "  initSequenceTipsManager ");
            }
            sequenceTipsManager = new SequenceTipsManager((ViewStub) mSequenceListLay.findViewById(2131296763), 0);
            sequenceTipsManager.setOffset(ResUtil.getDimensionPixelSize(2131165262));
        }
    }

    /**
     * True only for a series category whose first general sequence is of EPISODE type; a null
     * program or an empty general list gives false.
     */
    public final boolean canShowFilmPositive() {
        if (mProgramRBO != null && JujiUtil.isSeriesCategory(mProgramRBO.show.showCategory)) {
            List<SequenceRBO> sequenceRBOs = mProgramRBO.getVideoSequenceRBO_GENERAL();
            if (sequenceRBOs != null && !sequenceRBOs.isEmpty()
                    && sequenceRBOs.get(0).videoType == VideoTypeEnum.EPISODE.ValueOf()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 切换到分组列表中指定位置的分组
     */
    public final void switchGroup(int position) {
        // Only with a group-switchable list adapter and a group adapter: the row position is
        // mapped to a group index, and the list switches only if the group adapter accepts that
        // group.
        if (mSequenceList != null && mSequenceGroupList != null && mSequenceListAdapter instanceof GroupSwitchableAdapter) {
            if (mSequenceGroupAdapter != null) {
                int groupIndex = mSequenceGroupAdapter.resolveGroup(position);
                if (mSequenceGroupAdapter.trySelectGroup(groupIndex)) {
                    ((GroupSwitchableAdapter) mSequenceListAdapter).switchToGroup(groupIndex);
                    mSequenceGroupList.setSelectedPosition(position);
                }
            }
        }
    }

    /**
     * 左切换
     */
    public final boolean switchLastGroup(int from) {
        // Goes to the previous group and returns true only when a switch happened.
        if (mSequenceGroupAdapter != null && mSequenceListAdapter instanceof GroupSwitchableAdapter) {
            GroupSwitchableAdapter sequencePlayboardAdapter = (GroupSwitchableAdapter) mSequenceListAdapter;
            int switchPosition = mSequenceGroupAdapter.getPrevGroup(from);

            if (DebugConfig.DEBUG) {
                Log.d(TAG, "switchLastGroup : " + switchPosition + ", switchFrom = " + (from == FROM_JUJI ? "JUJI" : "GROUP"));
            }

            // Coming from the episode list, the list switches first and the group adapter follows
            // only if the list changed.
            if (from == FROM_JUJI) {
                boolean changed = sequencePlayboardAdapter.switchToGroup(switchPosition);
                if (changed) {
                    mSequenceGroupAdapter.trySelectGroup(switchPosition);
                    // Moving left off a group's first episode lands on the last item of the
                    // previous group, for example from the 31–60 group to the end of the 1–30
                    // group.
                    mSequenceList.setSelectedPosition(mSequenceListAdapter.getItemCount() - 1);
                    mSequenceGroupList.setSelectedPosition(mSequenceGroupAdapter.getSelectedGroup());
                    if (DebugConfig.DEBUG) {
                        Log.d(TAG, "switchLastGroup currentSelectViewPosition : " + mSequenceGroupAdapter.getSelectedGroup());
                    }
                    return true;
                }
            } else if (from == FROM_GROUP) {
                // Coming from the group row, the group adapter decides first and the list follows.
                boolean changed = mSequenceGroupAdapter.trySelectGroup(switchPosition);
                if (changed) {
                    sequencePlayboardAdapter.switchToGroup(switchPosition);
                    mSequenceGroupList.setSelectedPosition(mSequenceGroupAdapter.getSelectedGroup());
                    if (DebugConfig.DEBUG) {
                        Log.d(TAG, "switchLastGroup currentSelectViewPosition : " + mSequenceGroupAdapter.getSelectedGroup());
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 右切换
     */
    public final boolean switchNextGroup(int from) {
        // Mirrors switchLastGroup towards the next group.
        if (mSequenceGroupAdapter != null && mSequenceListAdapter instanceof GroupSwitchableAdapter) {
            GroupSwitchableAdapter sequencePlayboardAdapter = (GroupSwitchableAdapter) mSequenceListAdapter;
            int switchPosition = mSequenceGroupAdapter.getNextGroup(from);

            if (DebugConfig.DEBUG) {
                Log.d(TAG, "switchNextGroup : " + switchPosition + ", switchFrom = " + (from == FROM_JUJI ? "JUJI" : "GROUP"));
            }

            if (from == FROM_JUJI) {
                boolean changed = sequencePlayboardAdapter.switchToGroup(switchPosition);
                if (changed) {
                    mSequenceGroupAdapter.trySelectGroup(switchPosition);
                    // Moving right from the list lands on the first item of the next group.
                    mSequenceList.setSelectedPosition(0);
                } else {
                    return false;
                }
            } else if (from == FROM_GROUP) {
                // From the group row, nothing changes unless the group adapter accepts the new
                // group.
                if (!mSequenceGroupAdapter.trySelectGroup(switchPosition)) {
                    return false;
                }
                sequencePlayboardAdapter.switchToGroup(switchPosition);
            }
            if (DebugConfig.DEBUG) {
                Log.d(TAG, "switchNextGroup currentSelectViewPosition : " + mSequenceGroupAdapter.getSelectedGroup());
            }
            mSequenceGroupList.setSelectedPosition(mSequenceGroupAdapter.getSelectedGroup());
            return true;
        }
        return false;
    }

    @Override
    public void setBuyInfo(List<ChargeButton> chargeButtons) {
    }

    /**
     * Posts a new runnable each call, with a 2 s delay, and only when the program has conVideos.
     */
    private void tbsConVideosExp() {
        if (mProgramRBO != null && mProgramRBO.conVideos != null && !mProgramRBO.conVideos.isEmpty()
                && mRaptorContext != null && mRaptorContext.getWeakHandler() != null) {
            mRaptorContext.getWeakHandler().postDelayed(new TbsConVideosExpRunnable(this), 2000);
        }
    }

    /**
     * Sends a jump exposure event for each jump-URI sequence in the inclusive range start..end of
     * the full list.
     */
    public final void tbsJumpUriExp(int start, int end) {
        if (mProgramRBO == null) {
            return;
        }
        List<SequenceRBO> list = mProgramRBO.getVideoSequenceRBO_ALL();
        int count = (list == null) ? 0 : list.size();
        // Both ends must lie in [0, count). With 10 items, 2..5 checks indices 2 to 5, while 2..10
        // returns at once; a start greater than end sends nothing.
        if (start < 0 || start >= count || end < 0 || end >= count) {
            return;
        }
        for (int i = start; i <= end; i++) {
            SequenceRBO sequenceRBO = list.get(i);
            if (sequenceRBO != null && sequenceRBO.isJumpUri()) {
                ProgramRboUtil.sendEvent(mRaptorContext, "event.jump.item.exp", sequenceRBO);
            }
        }
    }
}
