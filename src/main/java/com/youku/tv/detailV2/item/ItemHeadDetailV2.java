/*
 * Builds and drives the header block of a program detail page: title or logo, description, tags,
 * share and "more" buttons, an action-button row, and a horizontal sequence list with an optional
 * row of group tabs. bindData parses the node into a ProgramRBO, skips work for the same program
 * or after a "server" bind, fills the views and then calls bindSequenceList, which reuses or
 * creates a list adapter by videoGroupStyle and syncs playing and selected positions. Listener and
 * runnable objects are built with a reference to this item, which exposes its views and
 * group-switching methods as public members. Exposure and marquee runnables go through the
 * context's weak handler and are cancelled on pause, unbind and destroy. initViews must run before
 * any bind, since most view fields are looked up there.
 */
package com.youku.tv.detailV2.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youku.android.mws.provider.ut.TBSInfo;
import com.youku.bluray.tv.R;
import com.youku.raptor.foundation.eventBus.interfaces.Event;
import com.youku.raptor.framework.RaptorContext;
import com.youku.raptor.framework.focus.FocusRender;
import com.youku.raptor.framework.interfaces.IHoverRenderCreator;
import com.youku.raptor.framework.interfaces.IHoverRenderCreatorProxy;
import com.youku.raptor.framework.model.Item;
import com.youku.raptor.framework.model.entity.ENode;
import com.youku.raptor.leanback.HorizontalGridView;
import com.youku.tv.common.activity.BaseActivity;
import app.player.api.JujiUtil;
import com.youku.tv.detailV2.widget.AlignTextView;
import com.youku.tv.detailV2.widget.DetailV2HorizontalGridView;
import com.youku.tv.resource.utils.DimenTokenUtil;
import com.youku.tv.resource.utils.ResUtil;
import com.youku.tv.uiutils.DebugConfig;
import com.youku.tv.uiutils.drawable.DrawableUtil;
import com.youku.tv.uiutils.log.Log;
import com.youku.tv.uiutils.view.ViewUtils;
import com.youku.uikit.item.ItemBase;
import com.youku.uikit.theme.DetailStyleProvider;
import com.youku.uikit.theme.StyleFinder;
import com.youku.uikit.widget.SimpleMarqueeTextView;
import com.yunos.tv.bitmap.ImageLoader;
import com.yunos.tv.entity.ChargeButton;
import com.yunos.tv.entity.ProgramRBO;
import com.yunos.tv.entity.ProgramTag;
import com.yunos.tv.entity.SequenceRBO;
import com.yunos.tv.entity.TitleRBO;
import com.yunos.tv.entity.VideoTypeEnum;

import app.tv.module.common.ConfigCenter;
import app.tv.module.common.util.ExposureTracker;
import app.tv.module.common.util.FocusAnimator;
import app.plugin.detail.data.DetailDataHolder;
import app.tv.module.sequence.list.adapter.BaseSequenceAdapter;
import app.tv.module.sequence.list.adapter.GroupChangedListener;
import app.tv.module.sequence.list.adapter.GroupSwitchableAdapter;
import app.tv.module.sequence.list.adapter.CardSequenceAdapter;
import app.tv.module.sequence.list.adapter.JujiSequenceAdapter;
import app.tv.module.sequence.list.adapter.SequenceGroupAdapter;
import app.tv.module.sequence.list.adapter.GroupStyleSequenceAdapter;
import app.tv.module.sequence.list.adapter.SequenceStyle4Adapter;
import app.tv.module.sequence.list.adapter.DefaultSequenceAdapter;
import app.tv.module.sequence.tips.SequenceTipsManager;
import app.tv.module.detail.tag.TagAdapter;
import app.tv.module.detail.button.ButtonManager;
import app.tv.module.detail.head.DescMoreFocusListener;
import app.tv.module.detail.head.DescPostRunnable;
import app.tv.module.detail.head.ShareClickListener;
import app.tv.module.detail.head.ShareFocusListener;
import app.tv.module.detail.head.LogoLoadCallback;
import app.tv.module.detail.head.SerialsGroupChangedListener;
import app.tv.module.detail.head.GroupSelectListener;
import app.tv.module.detail.head.SequencePlaybackCallback;
import app.tv.module.detail.head.GroupClickListener;
import app.tv.module.detail.head.GroupItemClickListener;
import app.tv.module.detail.head.GroupStyleListener;
import app.tv.module.detail.head.SequenceSelectListener;
import app.tv.module.detail.head.SequenceItemClickListener;
import app.tv.module.detail.head.ArrowLeftClickListener;
import app.tv.module.detail.head.ArrowRightClickListener;
import app.tv.module.detail.head.MarqueeRunnable;
import app.tv.module.detail.head.NoticeMarqueeRunnable;
import app.tv.module.detail.head.ConVideosExpRunnable;
import app.tv.module.detail.head.SequenceListFocusListener;
import app.tv.module.detail.head.SequenceScrollListener;
import app.tv.module.detail.head.TbsExpRunnable;
import app.tv.module.detail.head.DescMoreClickListener;
import app.tv.module.detail.competition.CompetitionManager;
import app.tv.module.detail.util.ProgramRboUtil;

import java.util.List;

/**
 * Header item of the detail page; it also receives playing-position callbacks through
 * SequencePlaybackCallback so the sequence list and group row can follow playback.
 */
public class ItemHeadDetailV2 extends ItemBase implements SequencePlaybackCallback {
    /**
     * Values for the from argument of switchLastGroup and switchNextGroup; they say whether the
     * switch began on the group tab row or on the sequence list, which decides what gets selected
     * after the switch.
     */
    public static final int FROM_GROUP = 1;
    public static final int FROM_JUJI = 2;
    public BaseActivity activity;
    /**
     * Posted 3000 ms after the component is selected by startMarquee and removed again by
     * stopMarquee.
     */
    public Runnable marqueeRunnable = new MarqueeRunnable(this);
    /**
     * Posted 10000 ms after selection; shares the same start and stop path as marqueeRunnable.
     */
    public Runnable noticeMarquee = new NoticeMarqueeRunnable(this);
    /**
     * Re-registered on each bindSequenceList by a remove-then-add pair, so it is never attached
     * twice.
     */
    public RecyclerView.OnScrollListener onScrollListener = new SequenceScrollListener(this);
    public View descLay;
    public TextView descMoreBtn;
    public AlignTextView descTv;
    /**
     * Last position handed to handleFilmPositive; a later call with -1 reuses it.
     */
    public int lastFilmPosition;
    public ImageView mArrowLeft;
    public ImageView mArrowRight;
    /**
     * Program currently shown; compared in bindData to skip rebinding the same program and set to
     * null by reset.
     */
    public ProgramRBO mProgramRBO;
    /**
     * Created lazily, only when the list adapter is a GroupSwitchableAdapter and the program has
     * sequence groups; kept across binds.
     */
    public SequenceGroupAdapter mSequenceGroupAdapter;
    public HorizontalGridView mSequenceGroupList;
    public DetailV2HorizontalGridView mSequenceList;
    /**
     * Kept across binds while its style matches the program's videoGroupStyle; replaced through
     * createSequenceAdapter when the style changes.
     */
    public BaseSequenceAdapter mSequenceListAdapter;
    public View mSequenceListDivide;
    public TextView mSequenceListInfoTv;
    public FrameLayout mSequenceListLay;
    public TextView mSequenceListTitleTv;
    public SimpleMarqueeTextView mSequenceListUpdateInfoTv;
    public ImageView programLogoIv;
    public SimpleMarqueeTextView programTitleTv;
    /**
     * Null until the first showSequenceTips call, which inflates the tips stub through
     * initSequenceTips.
     */
    public SequenceTipsManager sequenceTipsManager;
    public TextView shareBtn;
    public TagAdapter tagAdapter;
    public TextView tagDescTv;
    public HorizontalGridView tagsRV;

    /**
     * Guards the one-time exposure tracking of the intro and share buttons in bindData; cleared in
     * onDestroy so the next life cycle tracks again.
     */
    public boolean tbsDescAndSharedBtn;
    /**
     * Created the first time a program with valid competitionInfo is bound, then kept and cleared
     * when a non-sport program is bound.
     */
    public CompetitionManager competitionManager;
    public View mFilmPositiveLay;
    public TextView mFilmPositiveTv;
    /**
     * Becomes true after a program whose mSrcType is "server" has been bound; from then on
     * bindData only refreshes the buttons. Cleared in onDestroy.
     */
    public boolean hasServerBind;
    /**
     * Loaded once in initProgramViews with fixed bounds and shared by the "more" and share buttons
     * in bindThemeStyle.
     */
    public Drawable arrowSmallDrawable;

    /**
     * Created in initViews; owns the action-button row and its focus, exposure and click tracking.
     */
    public ButtonManager btnManager;

    public ItemHeadDetailV2(RaptorContext context) {
        super(context);
    }

    public ItemHeadDetailV2(Context context) {
        super(context);
    }

    public ItemHeadDetailV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemHeadDetailV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called from bindStyle; paints titles with the theme focus color and secondary text, the
     * divider and the update notice with the default color. All views used here come from
     * initViews, so bindStyle must not run before it.
     */
    private void bindThemeStyle() {
        int focusColor = DetailStyleProvider.getInstance().tabColorFocus(); //焦点色
        int titleColor = DetailStyleProvider.getInstance().tabColorDefault();//描述色

        //bindStyle
        programTitleTv.setTextColor(focusColor);
        tagDescTv.setTextColor(titleColor);
        descTv.setTextColor(titleColor);
        mSequenceListTitleTv.setTextColor(focusColor);
        mSequenceListInfoTv.setTextColor(titleColor);
        mSequenceListDivide.setBackgroundColor(titleColor);
        mSequenceListUpdateInfoTv.setTextColor(titleColor);

        DetailStyleProvider.getInstance().handleTextDrawables(descMoreBtn, false, null, null, arrowSmallDrawable, null);
        DetailStyleProvider.getInstance().handleViewBgFocus(descMoreBtn, false, DimenTokenUtil.getDimension("radius_middle"));

        // shareBtn is only looked up when canShowShare is true, so the same check guards its
        // styling here.
        if(ProgramRboUtil.canShowShare(activity)) {
            DetailStyleProvider.getInstance().handleTextDrawables(shareBtn, false, null, null, arrowSmallDrawable, null);
            DetailStyleProvider.getInstance().handleViewBgFocus(shareBtn, false, DimenTokenUtil.getDimension("radius_middle"));
        }

        // mFilmPositiveTv stays null until initFilmPositive has inflated its stub; before that
        // there is nothing to style.
        if(mFilmPositiveTv != null) {
            // The tip background resource is chosen by whether the current theme is light.
            if(DetailStyleProvider.getInstance().isThemeLight()) {
                ViewUtils.setBackground(mFilmPositiveTv, ResUtil.getDrawable(2131231834));
            } else {
                ViewUtils.setBackground(mFilmPositiveTv, ResUtil.getDrawable(2131231833));
            }
            mFilmPositiveTv.setTextColor(focusColor);
        }
    }

    /**
     * True only when the program's category counts as a movie for JujiUtil and the first GENERAL
     * sequence has the EPISODE video type; a null or empty GENERAL list gives false.
     */
    public final boolean canShowFilmPositive() {
        boolean enableShow = false;
        if(mProgramRBO != null && JujiUtil.isMovieCategory(mProgramRBO.show.showCategory)) {
            List<SequenceRBO> allVideos = mProgramRBO.getVideoSequenceRBO_GENERAL();
            if(allVideos != null && !allVideos.isEmpty()) {
                SequenceRBO rbo = allVideos.get(0);
                if(rbo.videoType == VideoTypeEnum.EPISODE.ValueOf()) {
                    enableShow = true;
                }
            }
        }
        return enableShow;
    }

    /**
     * Maps videoGroupStyle to an adapter class and item spacing: 1 gives the group-style adapter
     * with 8 dp, 2 the Juji adapter, 4 the style-4 adapter, 5 the card adapter with 16 dp, and any
     * other value such as 0 or 3 the default adapter; styles 2, 4 and the default use 26.67 dp.
     * Returns null only for a null listView.
     */
    private BaseSequenceAdapter createSequenceAdapter(int style, HorizontalGridView listView) {
        if(listView == null){
            return null;
        }
        BaseSequenceAdapter adapter = null;
        int itemMargin = 0;
        switch (style) {
            case 1: {
                GroupStyleSequenceAdapter adp = new GroupStyleSequenceAdapter(mRaptorContext);
                // Only the group-style adapter gets a GroupStyleListener; the other styles need no
                // group callback here.
                adp.setGroupStyleListener(new GroupStyleListener(this));
                adapter = adp;
                itemMargin = ResUtil.dp2px(8);
                break;
            }
            case 2: {
                adapter = new JujiSequenceAdapter(mRaptorContext);
                itemMargin = ResUtil.dp2px(26.67F);
                break;
            }
            case 4: {
                adapter = new SequenceStyle4Adapter(mRaptorContext);
                itemMargin = ResUtil.dp2px(26.67F);
                break;
            }
            case 5: {
                adapter = new CardSequenceAdapter(mRaptorContext);
                itemMargin = ResUtil.dp2px(16);
                break;
            }
            default: {
                adapter = new DefaultSequenceAdapter(mRaptorContext);
                itemMargin = ResUtil.dp2px(26.67F);
                break;
            }
        }
        // Every adapter reports selection through a SequenceSelectListener bound to this item, and
        // keeps its style so bindSequenceList can later compare it with the program's
        // videoGroupStyle.
        adapter.setSelectListener(new SequenceSelectListener(this));
        adapter.setStyle(style);

        // Sizes the grid to the adapter's reported item height plus 20 dp, so the row height
        // follows the chosen style.
        ViewGroup.LayoutParams param = listView.getLayoutParams();
        if(param != null) {
            param.height = adapter.getItemHeight(41, true) + ResUtil.dp2px(20);
            listView.setLayoutParams(param);
        }

        listView.setItemMargin(itemMargin);
        listView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        listView.setAdapter(adapter);
        // Swaps in the context-wide recycled view pool so item views can be reused across lists
        // that share that context.
        listView.setRecycledViewPool(mRaptorContext.getRecycledViewPool());
        // The click listener captures this specific adapter, so a new listener is set every time
        // an adapter is created.
        listView.setOnItemClickListener(new SequenceItemClickListener(this, adapter));
        return adapter;
    }

    /**
     * Wires select, group-changed and click listeners before attaching the adapter to the group
     * row, with a shared pool and 8 dp spacing.
     */
    private SequenceGroupAdapter createSequenceGroupAdapter(HorizontalGridView listView) {
        SequenceGroupAdapter adapter = new SequenceGroupAdapter(mRaptorContext);
        adapter.setSelectListener(new GroupSelectListener(this));
        adapter.setGroupChangedListener(getSerialsGroupChangedListener());
        adapter.setGroupClickListener(new GroupClickListener(this));
        listView.setAdapter(adapter);
        listView.setRecycledViewPool(mRaptorContext.getRecycledViewPool());
        listView.setItemMargin(ResUtil.dp2px(8));
        listView.setOnItemClickListener(new GroupItemClickListener(this, adapter));
        return adapter;
    }

    /**
     * Joins the page's first two spm parts with spmD and a trailing "1"; for an spm self of
     * "a.b.c.d" and spmD "x" the result is "a.b.x.1".
     */
    private String getActivitySpm(String spmD) {
        return getPageSpmAB() + "." + spmD + ".1";
    }

    /**
     * Takes the first two dot-separated parts of the page's spm self; "a.b.c.d" gives "a.b". Any
     * exception, such as a null activity or an spm with only one part, leaves the "0.0" fallback.
     */
    private String getPageSpmAB() {
        String spmAB = "0.0";
        try {
            TBSInfo pageInfo = new TBSInfo(activity.getTBSInfo());
            String[] e = pageInfo.getSpm().getSpmSelf().split("\\.");
            spmAB = e[0] + "." + e[1];
        } catch (Exception e) {
            Log.d(TAG, "getPageSpmAB error ");
        }
        return spmAB;
    }

    private GroupChangedListener getSerialsGroupChangedListener() {
        return new SerialsGroupChangedListener(this);
    }

    /**
     * On the first call looks up both arrows, attaches click and hover handling and themes them;
     * every call then shows or hides each arrow by its flag. Callers derive the flags from the
     * group row's scroll offset and window size.
     */
    public final void handleArrowTip(boolean leftVisible, boolean rightVisible) {
        if(mArrowLeft == null && mArrowRight == null) {
            mArrowLeft = (ImageView)mSequenceListLay.findViewById(R.id.arrow_left);
            mArrowLeft.setOnClickListener(new ArrowLeftClickListener(this));
            injectHover(mArrowLeft);

            mArrowRight = (ImageView)mSequenceListLay.findViewById(R.id.arrow_right);
            mArrowRight.setOnClickListener(new ArrowRightClickListener(this));
            injectHover(mArrowRight);

            // In a light theme both arrow drawables are tinted dark; otherwise they are used as
            // loaded.
            if(StyleFinder.isThemeLight()) {
                int color = Color.parseColor("#2A2B2C");
                // the color matrix tints the drawable in place
                Drawable leftDrawable = ResUtil.getDrawable(2131230917);
                DrawableUtil.getDrawableFromColorMatrix(leftDrawable, color);
                mArrowLeft.setImageDrawable(leftDrawable);
                Drawable rightDrawable = ResUtil.getDrawable(2131230918);
                DrawableUtil.getDrawableFromColorMatrix(rightDrawable, color);
                mArrowRight.setImageDrawable(rightDrawable);
            } else {
                mArrowLeft.setImageDrawable(ResUtil.getDrawable(2131230917));
                mArrowRight.setImageDrawable(ResUtil.getDrawable(2131230918));
            }
        }

        // GONE rather than INVISIBLE, so a hidden arrow takes no space in the sequence layout.
        ViewUtils.setVisibility(mArrowLeft, (leftVisible ? View.VISIBLE : View.GONE));
        ViewUtils.setVisibility(mArrowRight, (rightVisible ? View.VISIBLE : View.GONE));
    }

    /**
     * The "more" button starts non-focusable; focusSearch turns it focusable and scales it when
     * navigation reaches it, and reset turns it off again.
     */
    private void handleDescMore() {
        descMoreBtn = (TextView)findViewById(R.id.desc_more_btn);
        descMoreBtn.setFocusable(false);
        descMoreBtn.setOnClickListener(new DescMoreClickListener(this));
        descMoreBtn.setOnFocusChangeListener(new DescMoreFocusListener(this));

        // The hover proxy may be absent; when present the button gets the shared hover listener
        // and a rounded hover shape with the middle radius.
        if(IHoverRenderCreatorProxy.getProxy() != null) {
            descMoreBtn.setOnHoverListener(IHoverRenderCreatorProxy.getProxy().getHoverListener());
            IHoverRenderCreatorProxy.getProxy().setHoverParams(descMoreBtn, new IHoverRenderCreator.HoverParam(DimenTokenUtil.getDimension("radius_middle")));
        }

        // Drops the button's focus when the window loses focus, so a stale focus state is not left
        // behind.
        FocusRender.setClearFocusOnLoseWindowFocus(descMoreBtn, true);
    }

    /**
     * Shows the film tip when position is at least 2 and the list holds more than 3 items;
     * position 5 with 10 items shows it, position 1 hides it. A position of -1 reuses
     * lastFilmPosition.
     */
    public final void handleFilmPositive(int position) {
        if (DebugConfig.DEBUG) {
            Log.e(TAG, "handleFilmPositive, position = " + position);
        }

        // The tip is anchored to the sequence list, so nothing is done until the list, its layout
        // and its adapter exist.
        if(mSequenceList == null || mSequenceListLay == null || mSequenceListAdapter == null) return;

        if (position == -1) {
            position = lastFilmPosition;
        }
        lastFilmPosition = position;

        if (position >= 2 && mSequenceListAdapter.getItemCount() > 3) {
            initFilmPositive();
            // The grid is told to clip its canvas for the tip only while the tip is visible, and
            // told to stop when it is hidden.
            mSequenceList.setNeedCanvasClipFilmTips(true);
            ViewUtils.setVisibility(mFilmPositiveLay, View.VISIBLE);
        } else {
            mSequenceList.setNeedCanvasClipFilmTips(false);
            ViewUtils.setVisibility(mFilmPositiveLay, View.GONE);
        }
    }

    /**
     * Debounces sequence exposure: a pending tbsExpRunnable is removed before reposting at 800 ms,
     * so several calls within that window run it once.
     */
    public final void handleSequenceExp(){
        if(mRaptorContext==null || mRaptorContext.getWeakHandler()==null){
            return;
        }
        mRaptorContext.getWeakHandler().removeCallbacks(tbsExpRunnable);
        mRaptorContext.getWeakHandler().postDelayed(tbsExpRunnable, 800);

    }

    /**
     * When sharing isn't allowed the method returns before the lookup, so shareBtn stays null and
     * the layout's share view is left untouched.
     */
    private void handleShareBtn() {
        if(!ProgramRboUtil.canShowShare(activity)) {
            return;
        }

        shareBtn = (TextView)findViewById(R.id.item_share_btn);
        shareBtn.setText("分享");
        shareBtn.setOnClickListener(new ShareClickListener(this));
        shareBtn.setOnFocusChangeListener(new ShareFocusListener(this));

        if(IHoverRenderCreatorProxy.getProxy() != null) {
            shareBtn.setOnHoverListener(IHoverRenderCreatorProxy.getProxy().getHoverListener());
            IHoverRenderCreatorProxy.getProxy().setHoverParams(shareBtn, new IHoverRenderCreator.HoverParam(DimenTokenUtil.getDimension("radius_middle")));
        }

        // Starts non-focusable; focusSearch makes it focusable when navigation moves onto it.
        shareBtn.setFocusable(false);
        shareBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the film tip stub once; later calls do nothing because mFilmPositiveLay is then
     * set.
     */
    private void initFilmPositive() {
        if (mFilmPositiveLay == null && mSequenceListLay != null) {
            ViewStub vs = (ViewStub)mSequenceListLay.findViewById(R.id.item_sequence_film_positive);
            if(vs != null) {
                // setLayoutInflater(null) makes the stub inflate with an inflater taken from its
                // own context.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    vs.setLayoutInflater(null);
                }
                vs.inflate();
            }
            // Looked up by the inflated layout's id, so the fields are filled even when the stub
            // was not found.
            mFilmPositiveLay = mSequenceListLay.findViewById(R.id.item_sequence_film_positive_lay);
            if(mFilmPositiveLay != null) {
                mFilmPositiveTv = (TextView)mFilmPositiveLay.findViewById(R.id.item_sequence_film_positive_text);
            }
        }
    }

    /**
     * Looks up the title, logo, tag and description views and sets up the tag grid as a
     * non-focusable row.
     */
    private void initProgramViews() {
        programLogoIv = (ImageView)findViewById(R.id.item_program_title_logo);
        programTitleTv = (SimpleMarqueeTextView)findViewById(R.id.item_program_title_text);
        tagsRV = (HorizontalGridView)findViewById(R.id.item_tags_rv);
        tagAdapter = new TagAdapter();
        tagsRV.setAdapter(tagAdapter);
        tagsRV.setItemMargin(ResUtil.dp2px(8));
        tagsRV.setFocusable(false);
        // A view cache of 0 sends views that scroll off straight to the recycled pool instead of
        // keeping them aside.
        tagsRV.setItemViewCacheSize(0);

        tagDescTv = (TextView)findViewById(R.id.item_tags_desc_tv);
        descLay = findViewById(R.id.item_desc_lay);
        descTv = (AlignTextView)findViewById(R.id.item_descTv);
        arrowSmallDrawable = ResUtil.getDrawable(R.drawable.detail_arrow_small);
        // Bounds are fixed at 5.33 by 8 dp here, since the same drawable instance is later handed
        // to both the "more" and share buttons.
        arrowSmallDrawable.setBounds(0 , 0 , ResUtil.dp2px(5.3333335F) , ResUtil.dp2px(8));

        // Both helpers look up their buttons in the inflated tree, so they run after the other
        // program views.
        handleDescMore();
        handleShareBtn();
    }

    /**
     * Both grids are kept non-focusable and do not ask for focus after laying out children; focus
     * enters them through the redirects in focusSearch.
     */
    private void initSequenceListViews() {
        mSequenceListLay = (FrameLayout)findViewById(R.id.item_sequence_lay);
        mSequenceListLay.setOnFocusChangeListener(new SequenceListFocusListener(this));
        mSequenceListTitleTv = (TextView)mSequenceListLay.findViewById(R.id.item_sequence_title);
        mSequenceListInfoTv = (TextView)mSequenceListLay.findViewById(R.id.item_sequence_info);
        mSequenceListDivide = mSequenceListLay.findViewById(R.id.item_sequence_divide);
        mSequenceListUpdateInfoTv = (SimpleMarqueeTextView)mSequenceListLay.findViewById(R.id.item_sequence_update_info);
        mSequenceList = (DetailV2HorizontalGridView)mSequenceListLay.findViewById(R.id.item_sequence_list);
        mSequenceList.setFocusable(false);
        mSequenceList.setAskFocusAfterLayoutChildren(false);
        // A view cache of 0 makes off-screen episode views go straight to the recycled pool.
        mSequenceList.setItemViewCacheSize(0);
        mSequenceGroupList = (HorizontalGridView)mSequenceListLay.findViewById(R.id.item_group_list);
        mSequenceGroupList.setFocusable(false);
        mSequenceGroupList.setAskFocusAfterLayoutChildren(false);
        mSequenceGroupList.setItemViewCacheSize(0);

        // Only prepares the film and tips stubs; inflation is deferred to initFilmPositive and
        // SequenceTipsManager.
        ViewStub vs = (ViewStub)mSequenceListLay.findViewById(R.id.item_sequence_film_positive);
        if(vs != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            vs.setLayoutInflater(null);
        }

        vs = (ViewStub)mSequenceListLay.findViewById(R.id.item_sequence_tips);
        if(vs != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            vs.setLayoutInflater(null);
        }
    }

    /**
     * Creates the tips manager once, on the tips stub, with a vertical offset read from a
     * dimension resource; it stays null while mSequenceListLay is null.
     */
    private void initSequenceTips() {
        if (sequenceTipsManager == null && mSequenceListLay != null) {
            if (DebugConfig.DEBUG) {
                Log.d(TAG, "  initSequenceTipsManager ");
            }
            sequenceTipsManager = new SequenceTipsManager((ViewStub) mSequenceListLay.findViewById(R.id.item_sequence_tips), 0);
            sequenceTipsManager.setOffset(ResUtil.getDimensionPixelSize(2131165262));
        }
    }

    /**
     * Arrows get non-focusable handling and the default hover shape, unlike the text buttons which
     * use the middle radius.
     */
    private void injectHover(View view) {
        view.setFocusable(false);
        if(IHoverRenderCreatorProxy.getProxy() != null) {
            view.setOnHoverListener(IHoverRenderCreatorProxy.getProxy().getHoverListener());
            IHoverRenderCreatorProxy.getProxy().setHoverParams(view, IHoverRenderCreator.HoverParam.HOVER_DEFAULT);
        }
    }

    /**
     * Unbinds and recycles each child that is an Item, then detaches both the adapter and the
     * shared pool from the grid.
     */
    private void recycleItem(HorizontalGridView gridView) {
        View childView;
        Item item;
        for(int i = 0, childCount = gridView.getChildCount(); i < childCount; i++) {
            childView = gridView.getChildAt(i);
            if(childView instanceof Item) {
                item = (Item)childView;
                item.unbindData();
                item.recycle();
            }
        }

        gridView.setAdapter(null);
        gridView.setRecycledViewPool(null);
    }

    /**
     * Returns the header to an empty state; the text fields are cleared rather than hidden, so
     * their visibility is left as it was.
     */
    private void reset() {
        mProgramRBO = null;

        if(tagAdapter != null){
            tagAdapter.setTags(null);
        }

        ViewUtils.setText(tagDescTv, "");
        ViewUtils.setText(descTv, "");
        // The "more" button goes back to non-focusable so it again needs a focusSearch redirect to
        // get focus.
        descMoreBtn.setFocusable(false);
        ViewUtils.setText(programTitleTv, "");
        ViewUtils.setText(mSequenceListTitleTv, "");
        ViewUtils.setText(mSequenceListInfoTv, "");
        ViewUtils.setText(mSequenceListUpdateInfoTv, "");
        ViewUtils.setVisibility(mSequenceListDivide, View.GONE);

        ViewUtils.setVisibility(programLogoIv, View.GONE);
        programLogoIv.setImageDrawable(null);

        ViewUtils.setVisibility(mFilmPositiveLay, View.GONE);
        ViewUtils.setVisibility(mArrowLeft, View.GONE);
        ViewUtils.setVisibility(mArrowRight, View.GONE);

        if(tagsRV != null){
            // The tag adapter is detached here; bindData reattaches it when it finds a different
            // adapter on the grid.
            tagsRV.setAdapter(null);
            tagsRV.setRecycledViewPool(null);
        }

        // These two tag keys are the ones notifySequencePlayingPosition fills with the playing
        // position and its video id; -1 and null mean none.
        setTag(2131297888, -1);
        setTag(2131297889, null);
    }

    /**
     * The item itself is the frame the competition view is attached to.
     */
    public FrameLayout getHeadView() {
        return this;
    }

    @Override
    public void handleClick(View view) {

    }

    @Override
    public void updateItemSelector() {

    }

    @Override
    public void onResume() {
        // Reuse is allowed while resumed and blocked while paused; onDestroy allows it again.
        mCanReuse = true;
    }

    @Override
    public void onPause() {
        stopMarquee();
        mCanReuse = false;
    }

    @Override
    public void onTrackClick(String classification) {
        if(btnManager != null) {
            btnManager.trackClick(classification);
        }
    }

    /**
     * For a sequence that is neither a VIP nor an activity entry, shows a fixed message when it
     * has an invalid reason and its title otherwise; for VIP or activity entries any tip is
     * dismissed instead.
     */
    public final void showSequenceTips(SequenceRBO rbo, View item) {
        initSequenceTips();

        if (!rbo.isVipVideoRBO && !rbo.isVideoActivityRBO) {
            if (sequenceTipsManager != null) {
                if (!TextUtils.isEmpty(rbo.getInvalid())) {
                    sequenceTipsManager.showMessage(ResUtil.getString(2131625240), item);
                } else {
                    sequenceTipsManager.showTitle(rbo.title, item);
                }
            }
            return;
        }

        if(sequenceTipsManager != null) {
            sequenceTipsManager.dismiss();
        }
    }

    /**
     * from is used both as the argument to resolveGroup and as the position selected in the group
     * row; the list only switches when the list adapter is group-switchable and the group adapter
     * accepts the group.
     */
    public final void switchGroup(int from) {
        if(mSequenceList == null || mSequenceGroupList == null) {
            return;
        }

        if(!(mSequenceListAdapter instanceof GroupSwitchableAdapter)) {
            return;
        }

        if(mSequenceGroupAdapter != null) {
            GroupSwitchableAdapter adapter = (GroupSwitchableAdapter)mSequenceListAdapter;
            int gid = mSequenceGroupAdapter.resolveGroup(from);
            if(mSequenceGroupAdapter.trySelectGroup(gid)) {
                adapter.switchToGroup(gid);
                mSequenceGroupList.setSelectedPosition(from);
            }
        }
    }

    /**
     * FROM_JUJI switches the list first and, on success, selects the same group and the list's
     * last item; FROM_GROUP needs the group adapter to accept the group before the list switches.
     * Any other from value, or a refused switch, returns false.
     */
    public final boolean switchLastGroup(int from) {
        if(mSequenceGroupAdapter == null || !(mSequenceListAdapter instanceof GroupSwitchableAdapter)) {
            return false;
        }

        GroupSwitchableAdapter adapter = (GroupSwitchableAdapter) mSequenceListAdapter;
        // The target group is whatever getPrevGroup returns for this from value.
        int gid = mSequenceGroupAdapter.getPrevGroup(from);
        if(DebugConfig.DEBUG) {
            Log.d(TAG, "switchLastGroup : " + gid + ", switchFrom = " + (from == FROM_JUJI ? "JUJI" : "GROUP"));
        }
        if (FROM_JUJI == from) {
            if(adapter.switchToGroup(gid)) {
                mSequenceGroupAdapter.trySelectGroup(gid);
                // The last index is itemCount minus one; with 30 items in the new group the list
                // selects position 29.
                mSequenceList.setSelectedPosition(mSequenceListAdapter.getItemCount() - 1);
                mSequenceGroupList.setSelectedPosition(mSequenceGroupAdapter.getSelectedGroup());
                if(DebugConfig.DEBUG) {
                    Log.d(TAG, "switchLastGroup currentSelectViewPosition : " + mSequenceGroupAdapter.getSelectedGroup());
                }
            } else {
                return false;
            }
        } else if (FROM_GROUP == from) {
            if(mSequenceGroupAdapter.trySelectGroup(gid)) {
                adapter.switchToGroup(gid);
                mSequenceGroupList.setSelectedPosition(mSequenceGroupAdapter.getSelectedGroup());
                if(DebugConfig.DEBUG) {
                    Log.d(TAG, "switchLastGroup currentSelectViewPosition : " + mSequenceGroupAdapter.getSelectedGroup());
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Mirror of switchLastGroup using getNextGroup: FROM_JUJI switches the list and selects its
     * first item, FROM_GROUP needs the group adapter to accept first. A refused switch returns
     * false; otherwise the group row is synced and true is returned.
     */
    public final boolean switchNextGroup(int from) {
        if(mSequenceGroupAdapter == null || !(mSequenceListAdapter instanceof GroupSwitchableAdapter)) {
            return false;
        }

        GroupSwitchableAdapter adapter = (GroupSwitchableAdapter) mSequenceListAdapter;
        int gid = mSequenceGroupAdapter.getNextGroup(from);
        if(DebugConfig.DEBUG) {
            Log.d(TAG, "switchNextGroup : " + gid + ", switchFrom = " + ((from == FROM_JUJI) ? "JUJI" : "GROUP"));
        }
        if (FROM_JUJI == from) {
            if(adapter.switchToGroup(gid)){
                mSequenceGroupAdapter.trySelectGroup(gid);
                mSequenceList.setSelectedPosition(0);
            }else {
                return false;
            }
        } else if (FROM_GROUP == from) {
            if(!mSequenceGroupAdapter.trySelectGroup(gid)) {
                return false;
            }
            adapter.switchToGroup(gid);
        }
        if(DebugConfig.DEBUG) {
            Log.d(TAG, "switchNextGroup currentSelectViewPosition : " + mSequenceGroupAdapter.getSelectedGroup());
        }
        // Runs after either branch, keeping the tab row's selection equal to the adapter's
        // selected group.
        mSequenceGroupList.setSelectedPosition(mSequenceGroupAdapter.getSelectedGroup());
        return true;
    }

    /**
     * Sets the playing position only when the list adapter has none yet (below 0) and position is
     * inside the GENERAL list. With old -1, position 3 and 10 videos the adapter is set to 3,
     * rebound and selected; an old value of 0 or more leaves it alone. Also skipped while the
     * button manager is busy.
     */
    @Override
    public void adjustGeneralSequencePlayingView(int position) {
        if(position < 0 || mSequenceListAdapter == null || btnManager.isBusy()) return;

        int oldPosition = mSequenceListAdapter.getPlayingPosition();
        if(DebugConfig.DEBUG) {
            Log.d(TAG, "adjustSequencePlaying old = " + oldPosition + ", new = " + position);
        }

        if(oldPosition >= 0) return;

        List<SequenceRBO> allVideos = mProgramRBO.getVideoSequenceRBO_GENERAL();
        if(allVideos == null || position >= allVideos.size()) return;

        mSequenceListAdapter.setPlayingPosition(position);
        mSequenceListAdapter.bindData(mProgramRBO, true);
        // A group-switchable adapter reports its own selected index within the current group, so
        // position is only used directly for plain adapters, and then only when in range.
        if(mSequenceListAdapter instanceof GroupSwitchableAdapter) {
            mSequenceList.setSelectedPosition(((GroupSwitchableAdapter)mSequenceListAdapter).getSelectedPosition());
        } else if(position < mSequenceListAdapter.getItemCount()) {
            mSequenceList.setSelectedPosition(position);
        }

        // The group row is updated only while it is visible.
        if(ViewUtils.isVisible(mSequenceGroupList) && mSequenceGroupAdapter != null) {
            mSequenceGroupAdapter.setPlayingPosition(position);
            mSequenceGroupAdapter.bindData(mProgramRBO, true);
            mSequenceGroupList.setSelectedPosition(mSequenceGroupAdapter.getSelectedGroup());
        }
    }

    /**
     * Binds the parsed program into the header and then the sequence list; the steps below run in
     * this order and each is skipped or hidden as its data is missing.
     */
    @Override
    public void bindData(ENode node) {
        super.bindData(node);

        // Once a server-sourced program has been bound, later binds only refresh the buttons and
        // leave the rest of the header as it is.
        if(hasServerBind) {
            if(btnManager != null) {
                btnManager.refresh();
            }
            return;
        }

        ProgramRBO programRBO = ProgramRboUtil.parseProgram(node);
        // Ignores nodes that don't parse into a program with a show, and programs that
        // isSameProgram reports as the one already shown.
        if(programRBO == null || programRBO.show == null
                || ProgramRboUtil.isSameProgram(mProgramRBO, programRBO)) {
            return;
        }

        if(DebugConfig.DEBUG) {
            Log.d(TAG, "bindData, title = " + programRBO.getShow_showName() + ", src = " + programRBO.mSrcType + ", mCanReuse = " + mCanReuse);
        }

        mProgramRBO = programRBO;

        // Recorded now but written to hasServerBind only at the end of the bind, after all views
        // have been filled.
        boolean isServerSource = "server".equals(mProgramRBO.mSrcType);

        boolean isSport = (mProgramRBO.competitionInfo != null && mProgramRBO.competitionInfo.isValid());
        if(isSport && competitionManager == null){
            competitionManager = new CompetitionManager();
        }

        TitleRBO nameLogo = mProgramRBO.show.nameLogo;
        // The logo replaces the text title only when the name logo is valid and the color system
        // is 0.
        boolean showLogo = nameLogo != null && nameLogo.isValid() && DetailStyleProvider.getInstance().getColorSystem() == 0;
        if(!showLogo) {
            // The text title is written only while empty, so an existing title is not set again.
            if(TextUtils.isEmpty(programTitleTv.getText())) {
                programTitleTv.setText(programRBO.getShow_showName());
            }
            programLogoIv.setVisibility(View.GONE);
            programTitleTv.setVisibility(View.VISIBLE);
        } else if(programLogoIv.getDrawable() == null) {
            ImageLoader.create().load(programRBO.show.nameLogo.nameUrl).into(new LogoLoadCallback(this)).start();
        } else {
            programLogoIv.setVisibility(View.VISIBLE);
            programTitleTv.setVisibility(View.GONE);
        }

        String desc;
        // Prefers the short description and falls back to the full one when the short one is
        // empty.
        if(TextUtils.isEmpty(mProgramRBO.show.showShortDesc)) {
            desc = mProgramRBO.getShow_showDesc();
        } else {
            desc = mProgramRBO.show.showShortDesc;
        }
        // Sport programs and empty descriptions hide both the description block and the "more"
        // button; the other branch does not set the button's visibility.
        if(TextUtils.isEmpty(desc) || isSport) {
            descLay.setVisibility(View.GONE);
            descMoreBtn.setVisibility(View.GONE);
        } else {
            // Identical text is not set again, which avoids a needless relayout of the aligned
            // text view.
            if(TextUtils.equals(desc, descTv.getText()) == false) {
                descTv.setText(desc);
            }
            boolean hasStar = mProgramRBO.getShow_hasStar();
            // Posted so it runs on a later turn of the UI loop, after the new text has had a
            // chance to lay out; hasStar is passed along with it.
            descTv.post(new DescPostRunnable(this, hasStar));
            descLay.setVisibility(View.VISIBLE);
        }

        if(btnManager != null) {
            btnManager.bindProgram(mProgramRBO, mProgramRBO.mSrcType);
        }

        List<ProgramTag> tags = mProgramRBO.show.tags;
        if(tags == null || tags.isEmpty()) {
            tagsRV.setVisibility(View.GONE);
        } else {
            // reset detaches the tag adapter, so it is reattached here before new tags are set.
            RecyclerView.Adapter adapter = tagsRV.getAdapter();
            if(adapter != tagAdapter) {
                tagsRV.setAdapter(tagAdapter);
            }
            tagAdapter.setTags(mProgramRBO.show.tags);
            tagsRV.setVisibility(View.VISIBLE);
        }
        // Sport programs hide the tag description as they hide the main description.
        if(TextUtils.isEmpty(mProgramRBO.show.tagDesc) || isSport) {
            tagDescTv.setVisibility(View.GONE);
        } else {
            tagDescTv.setText(mProgramRBO.show.tagDesc);
            tagDescTv.setVisibility(View.VISIBLE);
        }

        bindSequenceList();

        // The manager only exists once a sport program has been seen; it is attached for sport
        // programs and cleared for any other.
        if(competitionManager != null){
            if(isSport){
                competitionManager.attachTo(getHeadView());
                competitionManager.setCompetitionInfo(mProgramRBO.competitionInfo);
            } else {
                competitionManager.clear();
            }
        }

        hasServerBind = isServerSource;

        // Intro and share exposures are tracked once, and only for the buttons that are visible at
        // this point.
        if(btnManager != null && !tbsDescAndSharedBtn) {
            if(ViewUtils.isVisible(descMoreBtn)) {
                btnManager.trackExposure("introduce", "yingshi_detail_button_introduce", getTbsInfo(), mProgramRBO);
            }
            if(ViewUtils.isVisible(shareBtn)) {
                btnManager.trackExposure("share", "yingshi_detail_button_share", getTbsInfo(), mProgramRBO);
            }
            tbsDescAndSharedBtn = true;
        }
    }

    /**
     * Shows or hides the sequence block, picks or reuses the list adapter, binds the playing
     * position and, for "server" data, sets the arrows and tracks exposure. Does nothing without a
     * program, a show or an activity.
     */
    public void bindSequenceList() {
        if(mProgramRBO == null || mProgramRBO.show == null) {
            return;
        }

        if(activity == null) {
            return;
        }

        if(DebugConfig.DEBUG) {
            Log.d(TAG, "bindSequenceList, srcType = " + mProgramRBO.mSrcType);
        }

        List<SequenceRBO> sequenceList = mProgramRBO.getVideoSequenceRBO_ALL();
        // hideVideoGroup or an empty ALL list hides the whole block and detaches the list adapter.
        if(mProgramRBO.hideVideoGroup || (sequenceList == null || sequenceList.isEmpty())) {
            mSequenceListLay.setVisibility(View.GONE);
            mSequenceList.setAdapter(null);
            return;
        }

        mSequenceListLay.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(mProgramRBO.videoGroupTitle)) {
            // Falls back to a fixed title when videoGroupTitle is empty.
            mSequenceListTitleTv.setText("剧集列表");
        } else {
            mSequenceListTitleTv.setText(mProgramRBO.videoGroupTitle);
        }
        mSequenceListTitleTv.requestLayout();

        // Update info and notice come only with "server" data; count tracks how many are shown,
        // and the divider appears only when both are, that is when count reaches 2.
        if(TextUtils.equals("server", mProgramRBO.mSrcType)) {
            int count = 0;
            if(TextUtils.isEmpty(mProgramRBO.show.updateSeqInfo)) {
                mSequenceListInfoTv.setVisibility(View.GONE);
            } else {
                mSequenceListInfoTv.setText(mProgramRBO.show.updateSeqInfo);
                mSequenceListInfoTv.setVisibility(View.VISIBLE);
                count++;
            }
            mSequenceListInfoTv.requestLayout();
            if(TextUtils.isEmpty(mProgramRBO.show.updateNotice)) {
                mSequenceListUpdateInfoTv.setVisibility(View.GONE);
            } else {
                mSequenceListUpdateInfoTv.setFontType(0);
                mSequenceListUpdateInfoTv.setText(mProgramRBO.show.updateNotice);
                count++;
                mSequenceListUpdateInfoTv.setVisibility(View.VISIBLE);
            }
            mSequenceListUpdateInfoTv.requestLayout();
            mSequenceListDivide.setVisibility(count >= 2 ? View.VISIBLE : View.GONE);
        }

        // Remove-then-add keeps exactly one registration of the scroll listener.
        mSequenceList.removeOnScrollListener(onScrollListener);
        mSequenceList.addOnScrollListener(onScrollListener);
        mSequenceList.setNeedCanvasClipFilmTips(false);

        // An adapter whose style matches videoGroupStyle is reused and reattached with the shared
        // pool if reset or destroy detached it; any other case builds a new adapter.
        if (mSequenceListAdapter != null && mSequenceListAdapter.getStyle() == mProgramRBO.show.videoGroupStyle) {
            if(mSequenceList.getAdapter() == null) {
                mSequenceList.setAdapter(mSequenceListAdapter);
                mSequenceList.setRecycledViewPool(mRaptorContext.getRecycledViewPool());
            }
        } else {
            mSequenceListAdapter = createSequenceAdapter(mProgramRBO.show.videoGroupStyle, mSequenceList);
        }

        // The group row appears only for group-switchable adapters on programs that have sequence
        // groups.
        if (mSequenceListAdapter instanceof GroupSwitchableAdapter && ProgramRboUtil.hasSequenceGroup(mProgramRBO)) {
            if (mSequenceGroupAdapter == null) {
                mSequenceGroupAdapter = createSequenceGroupAdapter(mSequenceGroupList);
            } else if(mSequenceGroupList.getAdapter() == null) {
                mSequenceGroupList.setAdapter(mSequenceGroupAdapter);
                mSequenceGroupList.setRecycledViewPool(mRaptorContext.getRecycledViewPool());
            }
            mSequenceGroupList.setVisibility(View.VISIBLE);
        } else {
            mSequenceGroupList.setVisibility(View.GONE);
        }

        // The film tip is checked only for style 2 when the playing position is above 2; a playing
        // position of 4 on an eligible movie calls handleFilmPositive(4).
        int playingPosition = DetailDataHolder.getPlayingPosition();
        if(playingPosition > 2 && mProgramRBO.show.videoGroupStyle == 2) {
            if(canShowFilmPositive()) {
                handleFilmPositive(playingPosition);
            }
        }
        if(DebugConfig.DEBUG){
            Log.d(TAG, "bindSequenceList playingPosition = " + playingPosition);
        }
        // Sets the source and playing position before bindData so the bind can use them.
        mSequenceListAdapter.setFrom("head");
        mSequenceListAdapter.setPlayingPosition(playingPosition);
        mSequenceListAdapter.bindData(mProgramRBO, false);
        if(mSequenceListAdapter instanceof GroupSwitchableAdapter) {
            mSequenceList.setSelectedPosition(((GroupSwitchableAdapter)mSequenceListAdapter).getSelectedPosition());
        } else if(playingPosition >= 0 && playingPosition < mSequenceListAdapter.getItemCount()) {
            mSequenceList.setSelectedPosition(playingPosition);
        }

        if(ViewUtils.isVisible(mSequenceGroupList) && mSequenceGroupAdapter != null) {
            mSequenceGroupAdapter.setPlayingPosition(playingPosition);
            mSequenceGroupAdapter.bindData(mProgramRBO, true);
            mSequenceGroupList.setSelectedPosition(mSequenceGroupAdapter.getSelectedGroup());
        }

        // Arrow tips, related-video exposure and sequence exposure are handled only for "server"
        // data; other sources leave the arrows as they are, unless the group row is hidden, which
        // hides them.
        if(TextUtils.equals("server", mProgramRBO.mSrcType)) {
            if(ViewUtils.isVisible(mSequenceGroupList) && mSequenceGroupAdapter != null) {
                // end is how far the group window can scroll. With 10 groups and a window of 6,
                // end is 4. At scroll 0 only the right arrow shows; at scroll 4 only the left one
                // shows. With end of 0 or less, both arrows stay hidden.
                int end = mSequenceGroupAdapter.getRealCount() - mSequenceGroupAdapter.getWindowSize();
                int scroll = mSequenceGroupAdapter.getScrollOffset();
                handleArrowTip(scroll > 0 && end > 0, end > 0 && scroll < end);
                tbsConVideosExp();
            } else {
                ViewUtils.setVisibility(mArrowLeft, View.GONE);
                ViewUtils.setVisibility(mArrowRight, View.GONE);
            }

            ExposureTracker.trackSequence(mProgramRBO, getTbsInfo(), mProgramRBO.detailType);
            handleSequenceExp();
        }
    }

    /**
     * Applies the base style first, then this header's theme colors and drawables.
     */
    @Override
    public void bindStyle(ENode node) {
        super.bindStyle(node);
        bindThemeStyle();
    }

    /**
     * Custom focus routing: up from "more" goes to share, then to the toolbar; up from the button
     * row goes to "more" or share; up from the group row goes to the sequence list; down reverses
     * these paths. Anything else falls back to the default search.
     */
    @Override
    public View focusSearch(View focused, int direction) {//焦点查找
        if(focused == null) {
            return super.focusSearch(focused, direction);
        }

        if(View.FOCUS_UP == direction) {
            if(focused == descMoreBtn) {
                if(ViewUtils.isVisible(shareBtn)) {
                    // Share and "more" become focusable only when navigation reaches them, and are
                    // scaled to 1.1 at that moment.
                    if(shareBtn.isFocusable() == false) {
                        shareBtn.setFocusable(true);
                        FocusAnimator.animateScale(shareBtn, 1.1F, 1.1F, false);
                    }
                    return shareBtn;
                }
                // Returning null gives no target in this direction, so focus stays on "more" when
                // the toolbar is hidden.
                if (DetailDataHolder.isToolbarVisible() == false)
                {
                    Log.d("DetailRootFocusLayout", "no toolbar return");
                    return null;
                }
                View playerFragmentView = getParentRootView();
                if(playerFragmentView != null){
                    View toolbar = playerFragmentView.findViewById(R.id.item_toolbar_scroll_view);
                    Log.d("DetailRootFocusLayout", "focus to toolbar =" + toolbar);
                    if(toolbar != null){
                        return toolbar;
                    }
                }
            } else {
                // A focused button or tab is a child of a grid, so the parent's id tells which row
                // focus is in.
                ViewParent parent = focused.getParent();
                if(parent instanceof ViewGroup) {
                    int id = ((ViewGroup)parent).getId();
                    if(id == R.id.btn_group) {
                        if(ViewUtils.isVisible(descMoreBtn)) {
                            if(descMoreBtn.isFocusable() == false) {
                                descMoreBtn.setFocusable(true);
                                FocusAnimator.animateScale(descMoreBtn, 1.1F, 1.1F, false);
                            }
                            return descMoreBtn;
                        } else if(ViewUtils.isVisible(shareBtn)) {
                            if(shareBtn.isFocusable() == false) {
                                shareBtn.setFocusable(true);
                                FocusAnimator.animateScale(shareBtn, 1.1F, 1.1F, false);
                            }
                            return shareBtn;
                        }
                    } else if(id == R.id.item_group_list) {
                        // Up from the group tab row always goes to the sequence list.
                        return mSequenceList;
                    }
                }
            }
        } else if(FOCUS_DOWN == direction) {
            if(focused == shareBtn && ViewUtils.isVisible(descMoreBtn)) {
                if(!descMoreBtn.isFocusable()) {
                    descMoreBtn.setFocusable(true);
                    FocusAnimator.animateScale(descMoreBtn, 1.1F, 1.1F, false);
                }
                return descMoreBtn;
            } else {
                ViewParent parent = focused.getParent();
                if(parent instanceof ViewGroup) {
                    int id = ((ViewGroup)parent).getId();
                    // Down from the button row enters the sequence list only while its layout is
                    // visible; down from the list enters the group row only when it is visible.
                    if(id == R.id.btn_group) {
                        if(ViewUtils.isVisible(mSequenceListLay)) {
                            return mSequenceList;
                        }
                    } else if(id == R.id.item_sequence_list) {
                        if(ViewUtils.isVisible(mSequenceGroupList)) {
                            return mSequenceGroupList;
                        }
                    }
                }
            }
        }

        return super.focusSearch(focused, direction);
    }

    /**
     * Subscribed globally, so the event arrives even when it is not sent through this item's own
     * scope.
     */
    @Override
    public String[] getGlobalSubscribeEventTypes() {
        return new String[]{"event_count_down_type_reserve"};
    }

    @Override
    public String[] getSubscribeEventTypes() {
        return new String[] {
                "event.detail.first.focus",
                "event.detail.server.error",
                "item.notify.sequence.list"
        };
    }

    /**
     * Null events are dropped before the base class sees them; the base handling runs before the
     * header's own cases.
     */
    @Override
    public void handleEvent(Event event) {
        if(event == null) {
            return;
        }

        super.handleEvent(event);

        Object data = event.param;
        String eventType = event.eventType;
        switch (eventType) {
            case "event.detail.first.focus": {
                if(btnManager != null) {
                    btnManager.updateButtonState();
                }
                break;
            }
            case "item.notify.sequence.list": {
                updateSequenceList();
                break;
            }
            case "event_count_down_type_reserve": {
                if(btnManager != null) {
                    btnManager.trackExposureByKey("", ExposureTracker.SPM_KEY, ExposureTracker.SPM_VALUE);
                }
                break;
            }
            // Only a true Boolean triggers this case: buttons are rebound as if the source were
            // "server" and the sequence list is bound again.
            case "event.detail.server.error": {
                if((data instanceof Boolean) && (Boolean)data) {
                    if(btnManager != null && mProgramRBO != null) {
                        btnManager.bindProgram(mProgramRBO, "server");
                        btnManager.updateButtonState();
                    }

                    bindSequenceList();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * When the header loses focus, the focused action button is saved in mLastFocusedView and the
     * button focus state is reset.
     */
    @Override
    public void handleFocusState(boolean on) {
        super.handleFocusState(on);
        if(!on) {
            if(btnManager != null && btnManager.getFocusedButton() != null) {
                mLastFocusedView = btnManager.getFocusedButton();
                btnManager.resetFocusState();
            }
        }
    }

    /**
     * The context must be a BaseActivity, since it is cast without a check. Program views are set
     * up first, then the sequence views, then the button row.
     */
    @Override
    public void initViews() {
        activity = ((BaseActivity)(mRaptorContext.getContext()));
        initProgramViews();
        initSequenceListViews();

        HorizontalGridView btnGroup = (HorizontalGridView)findViewById(R.id.btn_group);
        // The button row fades its right edge over 10 dp.
        btnGroup.setFadingRightEdge(true);
        btnGroup.setFadingRightEdgeLength(ResUtil.dp2px(10));

        btnManager = new ButtonManager(mRaptorContext);
        btnManager.bindView(btnGroup);

        // Only prepares the buy-info stub; nothing in this class inflates it.
        ViewStub vs = (ViewStub)findViewById(R.id.item_buy_info);
        if(vs != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            vs.setLayoutInflater(null);
        }
    }

    /**
     * Stores the playing position and its video id as view tags under the keys reset clears, then
     * tells both adapters the position without rebinding them.
     */
    @Override
    public void notifySequencePlayingPosition(int position) {//选集
        setTag(2131297888, position);

        SequenceRBO rbo = null;
        if(mProgramRBO != null) {
            rbo = mProgramRBO.getSequenceRBO(position);
        }
        setTag(2131297889, rbo != null ? rbo.getVideoId() : null);

        if(DebugConfig.DEBUG) {
            Log.d(TAG, "notifySequencePlaying = " + position);
        }
        if(mSequenceListAdapter != null) {
            mSequenceListAdapter.setPlayingPosition(position);
        }
        if(mSequenceGroupAdapter != null) {
            mSequenceGroupAdapter.setPlayingPosition(position);
        }
    }

    /**
     * Before attaching, the focused button is remembered and button focus is reset, so it is not
     * restored from the previous window state.
     */
    @Override
    public void onAttachedToWindow() {
        if(btnManager != null) {
            mLastFocusedView = btnManager.getFocusedButton();
            btnManager.resetFocusState();
        }
        super.onAttachedToWindow();
    }

    /**
     * The marquees run only while the component is selected.
     */
    @Override
    public void onComponentSelectedChanged(boolean selected) {
        super.onComponentSelectedChanged(selected);

        if(selected) {
            startMarquee();
        } else {
            stopMarquee();
        }
    }

    /**
     * Order matters: reset runs first and still uses the views; then tips, scroll listener,
     * adapters, grid children and buttons are released, and the flags return to their initial
     * values so the next bind takes the full path.
     */
    @Override
    public void onDestroy() {
        activity = null;
        reset();

        if(sequenceTipsManager != null) {
            sequenceTipsManager.dismiss();
            sequenceTipsManager.release();
        }

        mSequenceList.removeOnScrollListener(onScrollListener);
        mSequenceList.setNeedCanvasClipFilmTips(false);

        if(mSequenceListAdapter != null) {
            mSequenceListAdapter.release();
        }
        if(mSequenceGroupAdapter != null) {
            mSequenceGroupAdapter.release();
        }

        recycleItem(mSequenceList);
        recycleItem(mSequenceGroupList);

        if(btnManager != null) {
            btnManager.release();
        }

        if(competitionManager != null){
            competitionManager.clear();
        }
        mFirstExpComponentIndex = -1;
        mLastExpComponentIndex = -1;

        hasServerBind = false;
        tbsDescAndSharedBtn = false;
        mCanReuse = true;
    }

    @Override
    public void onOperatorFocusByUser() {
        if(btnManager != null) {
            btnManager.onUserFocus();
        }
    }

    /**
     * Runs the internal recycle and drops the selector and theme config.
     */
    @Override
    public void recycle() {
        recycleInternal();
        mSelector = null;
        mThemeConfig = null;
    }

    /**
     * activity follows the new context and becomes null when the context is not a BaseActivity;
     * the button manager and both adapters get the new context too.
     */
    @Override
    public void refreshContext(RaptorContext context) {
        super.refreshContext(context);
        mRaptorContext = context;
        if(mRaptorContext != null && mRaptorContext.getContext() instanceof BaseActivity) {
            activity = ((BaseActivity)(mRaptorContext.getContext()));
        } else {
            activity = null;
        }

        if(btnManager != null) {
            btnManager.setContext(context);
        }

        if(mSequenceListAdapter != null) {
            mSequenceListAdapter.setContext(context);
        }

        if(mSequenceGroupAdapter != null) {
            mSequenceGroupAdapter.setContext(context);
        }
    }

    /**
     * Lets the page ask the button manager for a button to focus in the given direction; null when
     * there is no manager.
     */
    @Override
    public View requestBtnFocus(int direction) {
        return btnManager == null ? null : btnManager.getButtonView(direction);
    }

    @Override
    public void setBuyInfo(List<ChargeButton> buyInfo) {
        if(btnManager != null) {
            btnManager.setChargeButtons(buyInfo);
        }
    }

    /**
     * Runs only when the config enables the marquee or the notice, and only when the context has a
     * weak handler.
     */
    public void startMarquee() {
        if(ConfigCenter.getInstance().isMarqueeEnabled() || ConfigCenter.getInstance().isNoticeEnabled()){
            if(mRaptorContext!=null && mRaptorContext.getWeakHandler()!=null){
                mRaptorContext.getWeakHandler().postDelayed(marqueeRunnable, 3000);
                mRaptorContext.getWeakHandler().postDelayed(noticeMarquee,10000);
            }
        }
    }

    /**
     * Cancels both pending marquee runnables and stops any marquee already running on the title
     * and update notice views.
     */
    @Override
    public void stopMarquee() {
        if(mRaptorContext!=null && mRaptorContext.getWeakHandler()!=null){
            mRaptorContext.getWeakHandler().removeCallbacks(marqueeRunnable);
            mRaptorContext.getWeakHandler().removeCallbacks(noticeMarquee);
        }
        if(programTitleTv != null) {
            programTitleTv.stopMarquee();
        }
        if(mSequenceListUpdateInfoTv != null) {
            mSequenceListUpdateInfoTv.stopMarquee();
        }
    }

    @Override
    public void unbindData() {
        super.unbindData();
        stopMarquee();
    }

    /**
     * Skips when there are no related videos or no handler; otherwise posts the exposure runnable
     * 2000 ms later.
     */
    private void tbsConVideosExp(){
        if(mProgramRBO==null || mProgramRBO.conVideos==null || mProgramRBO.conVideos.isEmpty()){
            return;
        }
        if(mRaptorContext==null || mRaptorContext.getWeakHandler()==null){
            return;
        }
        mRaptorContext.getWeakHandler().postDelayed(new ConVideosExpRunnable(this),2000);
    }

    /**
     * Sends an exposure event for each jump-uri sequence in the inclusive range start to end; both
     * ends must be inside the ALL list. With start 2, end 5 and 10 items, indexes 2 to 5 are
     * checked; an end of 10 sends nothing, and start greater than end runs no loop.
     */
    public final void tbsJumpUriExp(int start, int end) {
        if(mProgramRBO == null){
            return;
        }

        List<SequenceRBO> all = mProgramRBO.getVideoSequenceRBO_ALL();
        int size = (all == null) ? 0 : all.size();
        if(start >= 0 && start < size && end >= 0 && end < size) {
            SequenceRBO rbo;
            for(int i=start; i<=end; i++) {
                rbo = all.get(i);
                if(rbo != null && rbo.isJumpUri()) {
                    ProgramRboUtil.sendEvent(mRaptorContext, "event.jump.item.exp", rbo);
                }
            }
        }
    }

    /**
     * Rebinds the existing list adapter with the current playing position without recreating it,
     * then creates or reattaches the group row and updates the arrows and film tip. Does nothing
     * until a program and a list adapter exist.
     */
    public void updateSequenceList() {
        if(mProgramRBO == null || mProgramRBO.show == null || mSequenceListAdapter == null || mSequenceList == null){
            return;
        }

        int playingPosition = DetailDataHolder.getPlayingPosition();
        mSequenceListAdapter.setFrom("head");
        mSequenceListAdapter.setPlayingPosition(playingPosition);
        mSequenceListAdapter.bindData(mProgramRBO, false);
        if(mSequenceListAdapter instanceof GroupSwitchableAdapter) {
            mSequenceList.setSelectedPosition(((GroupSwitchableAdapter)mSequenceListAdapter).getSelectedPosition());
        } else if(playingPosition >= 0 && playingPosition < mSequenceListAdapter.getItemCount()) {
            mSequenceList.setSelectedPosition(playingPosition);
        }

        if (mSequenceListAdapter instanceof GroupSwitchableAdapter && ProgramRboUtil.hasSequenceGroup(mProgramRBO)) {
            if (mSequenceGroupAdapter == null) {
                mSequenceGroupAdapter = createSequenceGroupAdapter(mSequenceGroupList);
                mSequenceGroupAdapter.setContext(mRaptorContext);
            } else if(mSequenceGroupList.getAdapter() == null){
                mSequenceGroupList.setAdapter(mSequenceGroupAdapter);
                mSequenceGroupList.setRecycledViewPool(mRaptorContext.getRecycledViewPool());
            }
            mSequenceGroupList.setVisibility(View.VISIBLE);
        } else {
            mSequenceGroupList.setVisibility(View.GONE);
        }

        if(ViewUtils.isVisible(mSequenceGroupList) && mSequenceGroupAdapter != null) {
            mSequenceGroupAdapter.setPlayingPosition(playingPosition);
            mSequenceGroupAdapter.bindData(mProgramRBO, false);
            mSequenceGroupList.setSelectedPosition(mSequenceGroupAdapter.getSelectedGroup());

            // Unlike bindSequenceList, the arrow tips are recomputed here for every source, not
            // only for "server" data.
            int end = mSequenceGroupAdapter.getRealCount() - mSequenceGroupAdapter.getWindowSize();
            int scroll = mSequenceGroupAdapter.getScrollOffset();
            handleArrowTip(scroll > 0 && end > 0, end > 0 && scroll < end);
        }

        if(playingPosition > 2 && mProgramRBO.show.videoGroupStyle == 2) {
            if(canShowFilmPositive()) {
                handleFilmPositive(playingPosition);
            }
        }
    }

    /**
     * Declared after the methods but still set at construction, before any use by
     * handleSequenceExp.
     */
    public Runnable tbsExpRunnable = new TbsExpRunnable(this);

    /**
     * Exposure index range, both -1 when unset and set back to -1 in onDestroy.
     */
    public int mFirstExpComponentIndex = -1;
    public int mLastExpComponentIndex = -1;

    public void updateVIPBanner(ProgramRBO program){}
}
